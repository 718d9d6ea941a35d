/*
 * Acts on a tapped earning point according to its type: some types need a signed-in user and then
 * open a screen or share a link, while others send the parent to the home page.
 */
package app.loyalty.ui

import app.actions.NavigateToHomePageAction
import app.actions.DismissAction
import app.filters.shareText
import app.language.getWord as labelFor
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.LoyaltyProgram.PointTypeValue.*

class PointTypeActionHandler(
    private val fragment: LoyaltyProgramFragment
) : (LoyaltyProgram.Point) -> Unit {

    override fun invoke(point: LoyaltyProgram.Point) {
        // A point without a type is ignored, as are types not listed below.
        when (point.type ?: return) {

            ONLINE_SHOPPING -> {
                // A signed-out user gets a DismissAction sent to the activity instead of the
                // navigation.
                if (!fragment.getUserShared().isLoggedIn()) {
                    fragment.sendActionToActivity(DismissAction)
                    return
                }
                fragment.navigateTo(R.id.action_loyaltyProgramFragment_to_storeFragment)
            }

            UNION_CARD -> {
                if (!fragment.getUserShared().isLoggedIn()) {
                    fragment.sendActionToActivity(DismissAction)
                    return
                }
                fragment.navigateTo(R.id.action_loyaltyProgramFragment_to_linkUnionCardFragment)
            }

            POINTS_PURCHASES,
            REVIEWS,
            LINK,
            CASH_MULTIPLE -> {
                // These four types skip the login check and all go to the home page through the
                // parent.
                fragment.sendActionToParent(NavigateToHomePageAction(false), false)
            }

            INVITE -> {
                if (!fragment.getUserShared().isLoggedIn()) {
                    fragment.sendActionToActivity(DismissAction)
                    return
                }
                // Shares shareStoreUrl as text, titled with the language word for share, only when
                // the fragment has an activity.
                fragment.activity?.shareText(
                    point.shareStoreUrl.toString(),
                    fragment.languageWords.labelFor("share")
                )
            }

            else -> Unit
        }
    }
}
