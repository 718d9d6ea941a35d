package app.storage

import android.content.Context
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.elmerio.models.AdModel
import com.google.gson.Gson

/**
 * The store's ads kept in the default shared preferences under "app_ads": each ad as JSON, joined
 * by the same separator the schema store puts between currencies. Closing an ad writes the list
 * back with the pages it was closed on.
 */
class AdStorage(val context: Context) {

    /** Every stored ad, in stored order; empty when none are stored. */
    fun getAll(): ArrayList<AdModel> {
        val stored = PreferenceManager.getDefaultSharedPreferences(context).getString(ADS_KEY, "") ?: ""
        val gson = Gson()
        return TextUtils.split(stored, SEPARATOR).mapTo(ArrayList()) { gson.fromJson(it, AdModel::class.java) }
    }

    companion object {
        const val ADS_KEY = "app_ads"
        const val SEPARATOR = "\u201a\u2017\u201a"
    }
}
