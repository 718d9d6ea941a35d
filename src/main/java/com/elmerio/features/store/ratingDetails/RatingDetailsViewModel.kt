package com.elmerio.features.store.ratingDetails

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 35) with what it
 * reads from the object graph. Its members come with the screen.
 */
class RatingDetailsViewModel(
    val repository: StoreRepository,
    val languageWords: LanguageWords,
) : BaseViewModel()
