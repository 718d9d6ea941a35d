/*
 * Builds the loyalty screen's header row once per holder. It gives the container and border
 * rounded 12dp gradient backgrounds, tints the icon with the theme color, and adds two tabs, earn
 * points and rewards, tagged false and true. A LoyaltyTabSelection listener receives this holder,
 * the tab layout and 2, while onTabChange and onRetry are callbacks for callers to set.
 * createTabTitle supplies each tab's custom title view.
 */
package app.loyalty.ui3

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.language.getWord as translate
import app.databinding.BaseLoyaltyBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveDimension
import app.loyalty.ui3.LoyaltyTabSelection as TabSelectionHandler
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import app.loyalty.ui.border
import app.loyalty.ui.container
import app.loyalty.ui.icon
import app.filters.createGradientDrawable
import app.views.ViewBuilders
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.R

class LoyaltyTabsHolder(val binding: BaseLoyaltyBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded when the holder is built and handed to the binding in init for its layout's text.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
    val viewFactory = UserSession(binding.root.context)

    var onTabChange: ((Int) -> Unit)? = null
    var onRetry: (() -> Unit)? = null

    /**
     * Runs once per holder, so rebinding a recycled row never adds more tabs or listeners.
     */
    init {
        binding.languageWords = languageWords
        with(binding.container) {
            background = ViewFactory.createGradientDrawable(
                backgroundColor = resolveDimension(R.color.white),
                cornerRadius = 12f.applyDimension(DimensionUnit.DP),
            )
        }
        // Uses the same 12dp corners as the container, with a 1dp outline.
        with(binding.border) {
            background = ViewFactory.createGradientDrawable(
                strokeWidth = 1f.dpToPixels,
                strokeColor = resolveDimension(R.color.stroke_primary),
                backgroundColor = resolveDimension(R.color.surface),
                cornerRadius = 12f.applyDimension(DimensionUnit.DP),
            )
        }
        binding.tabLayout.apply {
            setBackgroundColor(resolveDimension(R.color.white))
        }
        binding.icon.apply {
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            setBackgroundColor(themeColor)
        }
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(themeColor)

            // Registered before any tab exists, so it is attached when TabLayout auto-selects the
            // first tab added.
            addOnTabSelectedListener(TabSelectionHandler(this@LoyaltyTabsHolder, this, 2))
            // The tab tag tells whether the rewards tab is selected
            addTab(
                newTab().apply {
                    // Added first, so it sits at position 0, the index LoyaltySectionHolder.bind
                    // treats as points.
                    tag = false
                    setCustomView(createTabTitle(languageWords.translate("earn_points")))
                },
            )
            addTab(
                newTab().apply {
                    tag = true
                    setCustomView(createTabTitle(languageWords.translate("rewards")))
                },
            )
        }
    }

    /**
     * A null title becomes empty text, each call gets a fresh view id, and long titles are cut
     * with an ellipsis at the end.
     */
    fun createTabTitle(title: String?): ElmerioTextView = ViewBuilders.createTextView(
        binding.tabLayout.context, title.orEmpty(),
        id = View.generateViewId(),
        truncateAt = TextUtils.TruncateAt.END,
        textColorValue = binding.tabLayout.resolveDimension(R.color.text_unselected),
        paddingVertical = 8f.dpToPixels,
        paddingHorizontal = 16f.dpToPixels,
        fontTypeface = FontTypeface.MEDIUM,
    )
}
