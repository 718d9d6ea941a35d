/*
 * A frame layout that inflates the ad layout, shows one ad at a time through setData, and forwards
 * taps and closes. The tap and close listeners are set again on each setData and capture that ad.
 * Closing goes to closeAd, which works on adsShared and then calls onAdClosed. analyticsEvents is
 * looked up from the app component each time it is read.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.AppAdsBinding
import app.events.AnalyticsEvents
import app.filters.AppComponentHolder
import app.filters.loadImage
import app.filters.setOnClick
import app.storage.AdStorage
import com.elmerio.R
import com.elmerio.models.AdModel
import kotlin.jvm.JvmOverloads

/**
 * The store's ad banner (written from its callers: the store shell's ads stub, the product page's
 * toolbar, the payment sheet): [setData] shows an ad, a tap hands it to [onAdClick], and its close
 * button records the page it was closed on (MultiActionLambda kind 21, [closeAd]) and hides it.
 */
class AppAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated without attaching and then added by hand, so the root keeps the
     * layout params from its XML.
     */
    val binding = AppAdsBinding(LayoutInflater.from(context).inflate(R.layout.app_ads, this, false)).also { addView(it.root) }

    /** Where the ads are kept, with the pages each was closed on. */
    val adsShared = AdStorage(context)

    val analyticsEvents: AnalyticsEvents
        get() = AppComponentHolder.from(context).component.instanceOf(AnalyticsEvents::class.java) as AnalyticsEvents

    /** Called once an ad is closed. */
    var onAdClosed: (() -> Unit)? = null

    /** Called with the ad that was tapped. */
    var onAdClick: ((AdModel) -> Unit)? = null

    var ad: AdModel? = null
        private set

    /** Shows [ad]: its words and picture, open at its full height. */
    fun setData(ad: AdModel) {
        this.ad = ad
        isVisible = true
        // closeAd hides the container, so each new ad makes it visible again and resets its height
        // before showing.
        binding.adContainer.isVisible = true
        binding.adContainer.layoutParams = binding.adContainer.layoutParams.apply { height = LayoutParams.WRAP_CONTENT }
        binding.adTitle.text = ad.title
        binding.adImage.loadImage(ad.image)
        binding.root.setOnClick { onAdClick?.invoke(ad) }
        binding.closeButton.setOnClick { closeAd(this, ad, binding.adContainer) }
    }
}
