package com.elmerio.features.menuTheme.contactRestaurantSheet

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 12) with what it
 * reads from the object graph. Its members come with the screen.
 */
class ContactUsRestaurantViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
