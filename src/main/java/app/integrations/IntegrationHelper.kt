/*
 * Starts the support SDKs from the store's settings. Each setup returns at once when the
 * application is null and otherwise passes the settings' keys to its SDK.
 */
package app.integrations

import android.app.Application
import com.elmerio.models.AppSetting
import io.intercom.android.sdk.Intercom
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Starts the support services that the store's settings name: Intercom's messenger and Zendesk's
 * support requests. Without an application nothing is started.
 */
object IntegrationHelper {

    /** Initialises Intercom with the store's api key and app id. */
    fun setupIntercom(data: AppSetting.Services.Intercom, application: Application?) {
        application ?: return
        Intercom.initialize(application, data.apiKey, data.appId)
    }

    /**
     * Initialises Zendesk with the store's url, app id and client id for an anonymous customer,
     * then its support screens (the request screen of the support icon).
     */
    fun setupZendesk(data: AppSetting.Services.Zendesk, application: Application?) {
        application ?: return
        Zendesk.INSTANCE.init(application, data.url, data.appId, data.clientId)
        // Every customer is identified anonymously, so no user details go to Zendesk here.
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        // Support is given the Zendesk instance only after that instance has been initialised and
        // given its identity.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
