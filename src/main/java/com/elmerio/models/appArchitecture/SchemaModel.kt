package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency

/**
 * The store's mobile-app schema (GET mobile-app/schema): its look, settings, currencies and
 * languages. The splash caches it in app.storage.SchemaStore.
 */
@Parcelize
data class SchemaModel(
    val appData: AppData? = null,
    val settings: AppSetting? = null,
    val currencies: ArrayList<Currency>? = null,
    val languages: Languages? = null,
) : Parcelable {
    /** The languages the store offers. */
    @Parcelize
    data class Languages(val supported: ArrayList<Supported>? = null) : Parcelable

    /** One offered language: its name, direction and ISO code ("ar", "en"). */
    @Parcelize
    data class Supported(
        val name: String? = null,
        val rtl: Boolean? = null,
        val isoCode: String? = null,
    ) : Parcelable
}
