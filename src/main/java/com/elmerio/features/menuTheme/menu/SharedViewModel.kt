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
 * them, the toolbar's taps for the host ([actions]), and a cleared cart.
 */
class SharedViewModel : ViewModel() {

    val cartItems = ArrayList<ProductDetails>()

    /** A tab's products, or the cart's lines once it is cleared. */
    val cartClearedLiveData: LiveData<SharedMenuViewModel> = MutableLiveData()

    private val menuItems = MutableLiveData<ArrayList<Any>>()

    fun getLiveData(): MutableLiveData<ArrayList<Any>> = menuItems

    val actions = LiveEvent<ElmerioAction>(1)

    fun triggerAction(action: ElmerioAction) {
        actions.value = action
    }
}
