/*
 * Is shared through the activity, so every menu page and the host get the same instance. liveData
 * and getLiveData return one backing MutableLiveData. menuData returns a new copy of cartItems, so
 * changing that copy leaves the cart list alone.
 */
package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmerio.features.menuTheme.hostMenu.ElmerioAction
import com.elmerio.models.ProductDetails
import com.elmerio.models.SharedMenuViewModel
import events.LiveEvent

/**
 * What the menu theme's screens share through the activity: the cart's lines as the menu last read
 * them (posted to the pages as [liveData]), the toolbar's taps for the host ([actions]), and a
 * cleared cart.
 */
class SharedViewModel : ViewModel() {

    /**
     * This is a plain list that is not observable, so observers see its contents only when someone
     * posts them through liveData.
     */
    val cartItems = ArrayList<ProductDetails>()

    /** A tab's products, or the cart's lines once it is cleared. */
    val cartClearedLiveData: LiveData<SharedMenuViewModel> = MutableLiveData()

    /**
     * This private field backs both getLiveData and liveData.
     */
    private val menuItems = MutableLiveData<ArrayList<Any>>()

    fun getLiveData(): MutableLiveData<ArrayList<Any>> = menuItems

    /** [getLiveData] as MenuDataPublisher names it; the menu's pages follow it (their in-cart counts). */
    @get:JvmName("menuLiveData")
    val liveData: MutableLiveData<ArrayList<Any>> get() = menuItems

    /** What the menu posts to its pages: the cart's lines. */
    val menuData: ArrayList<Any> get() = ArrayList(cartItems)

    val actions = LiveEvent<ElmerioAction>(1)

    /**
     * Hands the toolbar's tap to whatever observes actions.
     */
    fun triggerAction(action: ElmerioAction) {
        actions.value = action
    }
}
