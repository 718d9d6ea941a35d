package com.elmerio.features.ralbeZaFragment.views

import android.text.TextUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.preference.PreferenceManager
import com.elmerio.models.AdModel
import com.google.gson.Gson
import views.ViewUtils

/**
 * An ad's close button (MultiActionLambda kind 21, which runs this): [receiver] the ads view,
 * [argument] the ad closed, [extra] the ad's container, hidden.
 */
fun closeAd(receiver: Any?, argument: Any?, extra: Any?) {
            val appAdsView = receiver as AppAdsView
            val adsShared = appAdsView.adsShared
            val adToClose = argument as AdModel
            val allAds = adsShared.loadAds()

            // The closed ad (the stored ad of the same type, as AdStorage keys them) records the
            // page in closeIn, where it shows on all pages or on this one.
            allAds.find { ad ->
                ad.type == adToClose.type && (ad.pages?.contains("all") == true || ad.pages?.contains(adToClose.currentPage) == true)
            }?.closeIn?.add(adToClose.currentPage)

            val prefs = PreferenceManager.getDefaultSharedPreferences(adsShared.context)
            val gson = Gson()

            // Every ad is written back as JSON joined by the separator string, replacing the
            // whole stored list. Anything that reads "app_ads" must split on the same
            // separator.
            prefs.edit()
                .putString(
                    "app_ads",
                    TextUtils.join(
                        "\u201a\u2017\u201a",
                        allAds.map { gson.toJson(it) }.toTypedArray<String>()
                    )
                )
                .apply()

            appAdsView.onAdClosed?.invoke()
            ViewUtils.setVisible(3, extra as LinearLayoutCompat, false)
}
