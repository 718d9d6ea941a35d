/*
 * Declares the types the menu's host and pages exchange: toolbar actions as a sealed hierarchy, so
 * a when over them can be exhaustive, and a product choice that is parcelable and can travel in a
 * bundle.
 */
package com.elmerio.features.menuTheme.hostMenu

import android.os.Parcelable
import app.actions.LoadingAction
import kotlinx.parcelize.Parcelize

/** What the menu's toolbar asks the host for, through the shared view model. */
sealed class ElmerioAction {
    /** The store's support web page, under the event names [enName] and [arName]. */
    data class OpenCSSWeb(val enName: String, val arName: String) : ElmerioAction()
    /**
     * Actions without data are singletons, so repeated taps deliver the same instance.
     */
    object OpenSearch : ElmerioAction()
    object OpenSettings : ElmerioAction()
    object OpenMenu : ElmerioAction()
}

/** A product's page hands back the product the customer chose ("get_product_details"). */
@Parcelize
data class ProductInformation(val productId: Long, val quantity: Int = 1) : Parcelable

/** Whether the loading indicator shows, under the name the host reads. */
val LoadingAction.visible: Boolean get() = isLoading
