package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.util.AttributeSet

/**
 * The category tabs of the home page's search header (HomeSearchBinding's categories, beside its
 * search view): the search toolbar's category tabs under the name that header gives them.
 */
class CategoriesHomePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CategoriesAndSearchView(context, attrs)
