/*
 * Handles the app schema reply during splash. The argument must be a ResponseModel whose data is a
 * SchemaModel or null. With a schema, it saves the schema through the repository, saves the
 * display currency symbol to default shared preferences as "current_symbol", and posts the
 * notification sounds. In every case it then emits LoadData with the reply's app data or the
 * stored one.
 */
package app.splash

import androidx.preference.PreferenceManager
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import notifications.NotificationSounds

/**
 * The splash view model's schema response (CallbackDispatcher kind 20): persist the schema and the
 * currency symbol, post the notification sounds and emit LoadData.
 */
internal fun handleSchemaResponse(vm: SplashViewModel, arg: Any?) {
    // A null data value skips all persistence steps, but LoadData is still emitted
    // below.
    val schema = (arg as ResponseModel<*>).data as SchemaModel?
    val schemaObj = schema
    if (schemaObj != null) {
        // The schema is saved before the currency and the sounds are handled.
        vm.repository.saveSchemaModel(schemaObj)
        val currencies = schemaObj.currencies
        // The symbol is chosen as follows: no currencies gives "SAR", and one currency
        // gives its symbol. With several, the one whose code matches the saved code is
        // used, otherwise the first. Any missing symbol falls back to "SAR".
        val availCurrency =
            if (currencies.isNullOrEmpty()) "SAR"
            else if (currencies.size == 1) currencies[0].symbol ?: "SAR"
            else {
                // The code saved earlier is compared with each currency's code.
                val saved = vm.currency.currencyCode()
                // With USD and EUR and a saved code of EUR, EUR's symbol is used; with a saved
                // GBP, USD's symbol is used, or "SAR" if USD has none.
                currencies.firstOrNull { it.code == saved }?.symbol ?: currencies[0].symbol ?: "SAR"
            }
        // apply() writes asynchronously, so a read made right afterwards through this
        // same preferences instance already sees the value.
        PreferenceManager.getDefaultSharedPreferences(vm.currency.context)
            .edit()
            .putString("current_symbol", availCurrency)
            .apply()
        // A missing sound list is posted as empty, so observers always receive a list.
        val sounds = schemaObj.appData?.notificationsSound ?: arrayListOf()
        // Sounds are posted only when a schema arrived; with no schema none are posted.
        vm.postAction(NotificationSounds(sounds))
    }
    // Falls back to the stored AppData when the response carries none.
    val appData = ((arg as ResponseModel<*>).data as SchemaModel?)?.appData
        ?: vm.repository.getAppData2()
    // LoadData is emitted on every call, whether or not a schema arrived.
    vm.handleDelegate(LoadData(appData))
}
