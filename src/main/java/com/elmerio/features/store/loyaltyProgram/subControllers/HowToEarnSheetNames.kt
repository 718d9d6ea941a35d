/*
 * Each declaration forwards a call to a member that has another name; only updateItems adds a step
 * of its own, replacing the adapter's whole list.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import app.databinding.BaseOrderBinding
import app.loyalty.ui2.LoyaltyStepsAdapter
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

/*
 * The names the how-to-earn sheet (HowToEarnPointsSheetFragment) calls for what the app holds
 * under other names.
 */

/** The sheet opens expanded (BaseBottomSheetFragment.expandOnShow). */
fun BaseBottomSheetFragment<*, *>.expandOnShow() = BaseBottomSheetFragment.expandOnShow(this)

/** The close button (the binding's first icon, OrderDetailsBinding's linesList). */
val BaseOrderBinding.infoButton get() = linesList

/** The steps or conditions of a way to earn points, listed anew. */
@Suppress("UNUSED_PARAMETER")
fun LoyaltyStepsAdapter.updateItems(list: List<LoyaltyProgram.CombinedConditionsAndSteps>, languageWords: LanguageWords) {
    // Clearing first makes a call replace the rows instead of appending, so calling it twice with
    // the same list shows each step once.
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
}
