/*
 * Builds a horizontal toolbar in code and swaps its content when the search screen needs it. At
 * construction it adds a weighted search box and a QR button. setupSearchView later removes both
 * and adds the lazily built searchBar with the caller's callbacks. setOnBtnBackClick inserts a
 * back button at index 0. showLoading reads searchBar, so calling it first creates the search
 * field even when that field was never added.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.DimensionUnit
import app.filters.dpToPixels
import app.filters.themeColor
import app.language.LanguageWordsHelper
import app.storage.LanguageWordsLoader
import com.elmerio.R
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The toolbar of the custom categories design: a search box, in the store's word for search, and
 * a QR code button; [setCategoriesUI] colours them as the design sets. The search screen
 * (SearchFragment) puts its search field ([searchBar]) in their place and adds a back button.
 */
class CustomToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val searchBox = ElmerioTextView(context, null)
    private val qrCodeButton = ElmerioTextView(context, null)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Horizontal padding is 12 dp and vertical padding is half of that; the search box reuses
        // the same values.
        val padding = dpToPixels(12f)
        setPadding(padding, padding / 2, padding, padding / 2)
        // The label is looked up under the key "search" in the word list that LanguageWordsLoader
        // loads when the view is built.
        searchBox.text = LanguageWordsHelper.getWord(LanguageWordsLoader(context).load(), "search")
        searchBox.setPadding(padding, padding / 2, padding, padding / 2)
        searchBox.background = ViewFactory.createGradientDrawable(
            cornerRadius = applyDimension(8f, DimensionUnit.DP),
            fillColor = context.getColor(R.color.search_background)
        )
        // A width of 0 with weight 1 lets the search box take all the room the QR button leaves.
        addView(searchBox, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        qrCodeButton.text = "QR"
        qrCodeButton.setPadding(padding, 0, 0, 0)
        // themeColor is only the starting colour; setCategoriesUI can replace it later.
        qrCodeButton.setTextColor(themeColor)
        addView(qrCodeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Colours the QR code button with the design's colour of a selected category. */
    fun setCategoriesUI(design: CustomCategoriesModel.CategoriesDesign) {
        // toInt() keeps the low 32 bits of the Long, which hold the ARGB value; a null colour
        // falls back to themeColor.
        qrCodeButton.setTextColor(design.selectedCategoryColor?.toInt() ?: themeColor)
    }

    /** A tap on the search box runs [onSearchClick]. */
    fun setSearchClick(onSearchClick: () -> Unit) {
        searchBox.setOnClickListener { onSearchClick() }
    }

    /** A tap on the QR code button runs [onClick]. */
    fun setOnQrCodeClicked(onClick: () -> Unit) {
        qrCodeButton.setOnClickListener { onClick() }
    }

    /** The search screen's field, in place of the search box once [setupSearchView] is called. */
    val searchBar by lazy { CustomSearchView(context, null) }

    /**
     * The back button is built eagerly but added to the toolbar only when setOnBtnBackClick runs.
     */
    private val backButton = ElmerioTextView(context, null)

    /** Shows a back button, in the store's word for back, whose tap runs [onClick]. */
    fun setOnBtnBackClick(onClick: () -> Unit) {
        backButton.text = LanguageWordsHelper.getWord(LanguageWordsLoader(context).load(), "back")
        backButton.setPadding(0, 0, dpToPixels(12f), 0)
        // The parent check stops a second call from adding the view again, which would throw.
        // Index 0 places the button before the search content.
        if (backButton.parent == null) addView(backButton, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        backButton.setOnClickListener { onClick() }
    }

    /**
     * Puts the search field in place of the search box and QR code button, with the search
     * screen's listeners: the QR code button, the text after a pause in typing, the field cleared,
     * the Enter key (with the query) and the change between suggestions and full results.
     */
    fun setupSearchView(
        onQrCodeClicked: () -> Unit,
        onTextChanged: (String) -> Unit,
        onTextCleared: () -> Unit,
        onEnterClicked: (String) -> Unit,
        displayFullSearchResult: (Boolean) -> Unit,
    ) {
        // Removing views that are already gone does nothing, and the parent check below keeps
        // searchBar from being added twice, so repeated calls are harmless.
        removeView(searchBox)
        removeView(qrCodeButton)
        if (searchBar.parent == null) addView(searchBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Each call replaces the previous callbacks; onTextCleared is stored in the field named
        // callbackHolder.
        searchBar.qrCodeClickListener = onQrCodeClicked
        searchBar.onTextChanged = onTextChanged
        searchBar.callbackHolder = onTextCleared
        searchBar.onEnterClicked = onEnterClicked
        searchBar.onSearchStateChanged = displayFullSearchResult
    }

    /** Shows or hides the search field's spinner. */
    fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no room inside the field.
        searchBar.binding.progressBar.visibility = if (show) VISIBLE else GONE
    }
}
