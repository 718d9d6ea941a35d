/*
 * Draws the selection indicator behind a bottom tab bar with up to five slots (bg0 to bg4). At
 * construction, every slot is styled according to appData.tabBar.elementDesign: a top dash, a
 * bottom dash, a dot, or a full pill background. An unknown or missing design hides the whole
 * list. Slot 0 is then selected. Afterwards, callers move the highlight with setSelectedIndicator
 * and hide unused slots with setTabsSize.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ViewTabbarBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.ui.viewholders.BaseCardView
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import javax.inject.Inject

class CustomBackgroundBottomTabsView(context: Context,attr: AttributeSet?) : BaseCardView(context,attr,13) {

    @Inject
    lateinit var appData: AppData

    /**
     * The layout is inflated and attached to this card, so the bg slots are its children.
     */
    val binding: ViewTabbarBinding? =  ViewTabbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A null tabBar or a null design falls through to the else branch and hides the
        // indicators.
        when(appData.tabBar?.elementDesign){
            TabBar.TabBarDesign.DashTop -> binding?.apply {
                itemsList.gravity = Gravity.TOP
                bg0.setDashTopMode()
                bg1.setDashTopMode()
                bg2.setDashTopMode()
                bg3.setDashTopMode()
                bg4.setDashTopMode()
            }

            TabBar.TabBarDesign.DashBottom -> binding?.apply {
                itemsList.gravity = Gravity.BOTTOM
                val params = itemsList.layoutParams as? ViewGroup.MarginLayoutParams
                // Lifts the bottom dashes 10dp above the bar's bottom edge.
                params?.setMargins(0,0,0,dpToPixels(10f))
                itemsList.layoutParams = params
                bg0.setDashBottomMode()
                bg1.setDashBottomMode()
                bg2.setDashBottomMode()
                bg3.setDashBottomMode()
                bg4.setDashBottomMode()
            }

            TabBar.TabBarDesign.Dot -> binding?.apply {
                itemsList.gravity = Gravity.BOTTOM
                val params = itemsList.layoutParams as? ViewGroup.MarginLayoutParams
                // Dots sit 6dp above the bottom edge, a smaller gap than the dashes.
                params?.setMargins(0,0,0,dpToPixels(6f))
                itemsList.layoutParams = params
                bg0.setBottomMode()
                bg1.setBottomMode()
                bg2.setBottomMode()
                bg3.setBottomMode()
                bg4.setBottomMode()
            }

            TabBar.TabBarDesign.Background -> binding?.apply {
                itemsList.gravity = Gravity.CENTER
                bg0.setBackgroundMode()
                bg1.setBackgroundMode()
                bg2.setBackgroundMode()
                bg3.setBackgroundMode()
                bg4.setBackgroundMode()
            }
            else -> {
                binding?.itemsList?.visibility = GONE
            }
        }
        // Highlights the first tab from the start; if there is no tab bar or no selected color,
        // black is used.
        setSelectedIndicator(0,appData.tabBar?.selectedTabColor?.toInt() ?: Color.BLACK)

    }

    private fun View.setBackgroundMode() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // A 52x36dp pill that sits behind the tab icon.
        params?.height = dpToPixels(36f)
        params?.width = dpToPixels(52f)
        layoutParams = params
        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background){
            alpha = 0.25f
        }
    }

    private fun View.setBottomMode() {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // A 6x6dp square, which the 8dp corner radius of the selection drawable renders as a
        // circle.
        params?.height = dpToPixels(6f)
        params?.width = dpToPixels(6f)
        layoutParams = params
    }

    private fun View.setDashBottomMode(){
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        params?.height = dpToPixels(1.5f)
        params?.width = dpToPixels(30f)
        layoutParams = params
    }

    private fun View.setDashTopMode(){
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Only the width is set, so the height stays whatever the layout defines.
        params?.width = dpToPixels(44f)
        layoutParams = params
    }

    fun setSelectedIndicator(index: Int, color: Int) {
        // A new rounded drawable with an 8dp radius is built on every call, filled with the given
        // color.
        val gradientDrawable = ViewFactory.createGradientDrawable(
            cornerRadius = applyDimension(8f, DimensionUnit.DP),
            fillColor = color
        )
        binding?.apply {
            // All slots are cleared first, so at most one is highlighted at a time.
            bg0.background = null
            bg1.background = null
            bg2.background = null
            bg3.background = null
            bg4.background = null
        }
        // For example, index 2 paints only bg2; an index outside 0..4 leaves every slot cleared.
        when (index) {
            0 -> binding?.bg0?.background = gradientDrawable
            1 -> binding?.bg1?.background = gradientDrawable
            2 -> binding?.bg2?.background = gradientDrawable
            3 -> binding?.bg3?.background = gradientDrawable
            4 -> binding?.bg4?.background = gradientDrawable
        }
    }

    // Hides the indicator slots beyond the given number of tabs.
    internal fun setTabsSize(count:Int){
        binding?.apply {
            // Containers are hidden rather than the bg views, so a hidden slot also takes up no
            // space. For example, count 3 keeps bg0 to bg2, count 0 hides all five, and any count
            // of 5 or more shows every slot.
            bg0Container.visibility = if (count<1) GONE else VISIBLE
            bg1Container.visibility = if (count<2) GONE else VISIBLE
            bg2Container.visibility = if (count<3) GONE else VISIBLE
            bg3Container.visibility = if (count<4) GONE else VISIBLE
            bg4Container.visibility = if (count<5) GONE else VISIBLE
        }
    }

}
