/*
 * Runs the fragment's one-off startup sequence as a suspending extension, so it must be called
 * from a coroutine, and the delays space the steps apart. It refreshes the views, hides ads, loads
 * ads and notices, and reports setup complete to the parent. It then starts each third-party
 * service present in appSettings.
 */
package app.actions

import android.view.View
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor
import app.filters.setOnClick
import app.ralbeza.handleAction
import app.actions.HideAdsAction as ParcelSingletonTen
import app.ralbeza.SupportClickListener
import app.integrations.IntegrationHelper
import app.uievents.SetupCompleteEvent
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import kotlinx.coroutines.delay

suspend fun RalbeZaFragment.runRalbeZaStartup() {
    delay(250)
    RalbeZaFragment.refreshViews(this, false, 15)
    handleAction(this, ParcelSingletonTen)
    // The store's ads load once the shell's own are collapsed; the home page's then show.
    getViewModel().loadAds()
    showStoreNotices()
    delay(1000)
    sendActionToParent(SetupCompleteEvent, false)
    appSettings.services?.intercom?.let { intercom ->
        IntegrationHelper.setupIntercom(intercom, activity?.application)
    }
    appSettings.services?.zendesk?.let { zendesk ->
        IntegrationHelper.setupZendesk(
            data = zendesk, application = activity?.application
        )
        // The support icon is shown only when Zendesk is configured. It gets a theme-coloured
        // stroke and a 180dp corner radius so it renders fully rounded.
        binding?.icons?.let {
            it.visibility = View.VISIBLE
            it.background = ViewFactory.createGradientDrawable(
                cornerRadius = applyDimension(180f, DimensionUnit.DP), strokeColor = themeColor
            )
            it.setOnClick(SupportClickListener(it,this))
        }
    }

    appSettings.services?.smartLook?.let { smartLook ->
        smartLook.apiKey?.takeIf { it.isNotEmpty() }?.let {
            SmartlookBase.setupAndStartRecording(smartLook.apiKey)
        }
    }
    // push messages (OneSignal): the device is registered with the store, a tapped push opens its screen
    appSettings.services?.oneSignal?.appId?.let { app.push.startPush(this, it) }
    delay(1000)
}
