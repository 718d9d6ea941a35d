/*
 * Keeps ads as separator-joined JSON in one preference string. getAll splits the string and parses
 * each piece. saveAll replaces the stored ads with new ones but carries over each stored ad's
 * closeIn, matched by type, so closing survives a refresh.
 */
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
        // A missing key reads as empty text.
        val stored = PreferenceManager.getDefaultSharedPreferences(context).getString(ADS_KEY, "") ?: ""
        val gson = Gson()
        // Each piece is parsed on its own; empty text splits into no pieces, so nothing stored
        // gives an empty list.
        return TextUtils.split(stored, SEPARATOR).mapTo(ArrayList()) { gson.fromJson(it, AdModel::class.java) }
    }

    /** The stored ads, as the ads view reads them when one is closed. */
    fun loadAds(): ArrayList<AdModel> = getAll()

    /**
     * Keeps the store's [ads] (the advertisements answer) in place of those stored; an ad already
     * stored keeps the pages it was closed on.
     */
    fun saveAll(ads: List<AdModel>) {
        // closeIn is remembered per ad type; when two stored ads share a type, the later one wins.
        val closed = getAll().associate { it.type to it.closeIn }
        val gson = Gson()
        val kept = ads.map { ad ->
            val json = gson.toJsonTree(ad).asJsonObject
            // The stored closeIn for this type comes first, then the new ad's own closeIn, then an
            // empty list; a stored ad closed on ["home"] keeps ["home"] even if the new copy has
            // none.
            json.add("closeIn", gson.toJsonTree(closed[ad.type] ?: (json.get("closeIn") ?: gson.toJsonTree(emptyList<String>()))))
            json.toString()
        }
        // The new set replaces the old one, so stored ads that are missing from ads are dropped.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(ADS_KEY, TextUtils.join(SEPARATOR, kept)).apply()
    }

    companion object {
        const val ADS_KEY = "app_ads"
        /**
         * Used both to join and to split, so changing it stops earlier stored text from splitting
         * into its ads.
         */
        const val SEPARATOR = "\u201a\u2017\u201a"
    }
}
