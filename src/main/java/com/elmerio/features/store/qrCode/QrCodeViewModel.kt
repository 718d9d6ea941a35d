package com.elmerio.features.store.qrCode

import app.cart.ProductsRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 34) with what it
 * reads from the object graph. Its members come with the screen.
 */
class QrCodeViewModel(
    val repository: ProductsRepository,
) : BaseViewModel()
