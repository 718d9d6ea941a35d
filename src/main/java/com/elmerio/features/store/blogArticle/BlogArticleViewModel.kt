package com.elmerio.features.store.blogArticle

import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 3) with what it
 * reads from the object graph. Its members come with the screen.
 */
class BlogArticleViewModel(
    val repository: StoreRepository,
) : BaseViewModel()
