/*
 * Runs the auth API's verify call, with the lowercased auth type name as method and params built
 * from authModel.
 */
package app.cart

import com.elmerio.models.AuthModel

class AuthTypeRequest(private val authRepository: AuthRepository, private val authModel: AuthModel) {

    suspend operator fun invoke(): Any? {
        val methodName = authModel.authType.name.lowercase()
        val authData = AuthRepository.buildAuthParams(authModel, null)
        return authRepository.authApi.verify(methodName, authData)
    }
}
