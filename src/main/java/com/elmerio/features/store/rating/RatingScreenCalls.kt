/*
 * Thin extensions on RatingFragment: one passes an action to the parent, and the other looks up
 * navigation and gives null instead of throwing.
 */
package com.elmerio.features.store.rating

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.state.ArticlesResult

/** Sends [action] to the store shell, as BaseFragment.sendActionToParent does. */
fun RatingFragment.sendAction(action: ArticlesResult, toSecondParent: Boolean = true) = sendActionToParent(action, toSecondParent)

/** The navigation of the graph this screen is in, or null when it is in none. */
fun RatingFragment.findNavControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        // Only IllegalStateException, which the lookup throws when no controller is found, is
        // turned into null.
        null
    }
