/*
 * Function object that appends a new pinning interceptor to a client builder's application
 * interceptors.
 */
package certificates

import interceptors.CertificatePinningInterceptor
import network.HttpClientBuilder

internal object CertificateTransparencyConfigurator : (HttpClientBuilder) -> Unit {
    override fun invoke(clientBuilder: HttpClientBuilder) {
        // Repeated invocations on one builder add duplicates.
        clientBuilder.applicationInterceptors += CertificatePinningInterceptor()
    }
}
