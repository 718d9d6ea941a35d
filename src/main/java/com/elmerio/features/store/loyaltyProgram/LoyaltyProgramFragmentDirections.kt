/*
 * Provides the loyalty screen's navigation action to the login flow.
 */
package com.elmerio.features.store.loyaltyProgram

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elmerio.R

/** The loyalty screen's directions in its graph (nav_account): a guest's sign-in. */
class LoyaltyProgramFragmentDirections private constructor() {
    companion object {
        /**
         * An action-only direction, so the destination receives no arguments.
         */
        fun actionLoyaltyProgramFragmentToLoginFlowFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyProgramFragment_to_loginFlowFragment)
    }
}
