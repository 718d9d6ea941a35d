/*
 * Builds a card-style search bar. It inflates its layout and colors the frame and QR button stroke
 * from the app bar icon color. It then wires the clear, QR, text-change and key handlers to the
 * edit field. Callbacks are nullable fields set from outside, and any that stay null are skipped.
 * The text watcher and key listener both receive this view, and the watcher also gets a timer
 * holder created here. bindListeners turns on the tappable placeholder layout, while setSearchText
 * and clearSearch push text into the field and report the new state.
 */
package com.elmerio.features.store.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.brands.search.CustomSearchTextWatcher
import android.os.CountDownTimer
import app.databinding.SearchBarBindingBase
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.setOnClick
import app.searchbar.SearchKeyListener
import app.ui.viewholders.BaseCardView
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class CustomSearchView(
    context: Context,
    attrs: AttributeSet?,
) : BaseCardView(context, attrs) {
    internal val binding: SearchBarBindingBase
    internal var searchQuery: String
    internal var onSearchStateChanged: ((Boolean) -> Unit)? = null
    internal var onTextChanged: ((String) -> Unit)? = null
    internal var qrCodeClickListener: (() -> Unit)? = null
    /**
     * setSearchText raises this flag before setting the text, so it is already true when the
     * field's text listeners run inside that setText; nothing in this class lowers it again.
     */
    internal var isTextSetProgrammatically = false

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData
    internal var callbackHolder: (() -> Unit)? = null

    /** The Enter key's listener (app.searchbar.SearchKeyListener calls it with the query). */
    internal var onEnterClicked: ((String) -> Unit)? = null

    init {
        // Initialize the binding
        binding = SearchBarBindingBase.inflate(LayoutInflater.from(context), this, true)

        searchQuery = ""

        // With no app bar or no icon color, both backgrounds keep whatever the layout gives them.
        appData.appBar?.iconsColor?.let { iconsColor ->
            val color = iconsColor.toInt()

            binding.searchFrame.background =
                ViewFactory.createGradientDrawable(
                    strokeWidth = 1.5f.dpToPixels(),
                    strokeColor = color,
                    cornerRadius = applyDimension(4f, DimensionUnit.DP),
                )

            binding.btnQrCode.background =
                ViewFactory.createGradientDrawable(
                    strokeWidth = 1.5f.dpToPixels(),
                    strokeColor = color,
                    cornerRadius = applyDimension(4f, DimensionUnit.DP),
                )

            binding.btnQrCode.setTextColor(color)
        }

        binding.etSearch.hint = languageWords.blocks.header["search_placeholder"]

        // Set up the clear button (X)
        binding.btnClearSearch.setOnClick {
            clearSearch()
        }

        // The listener is read at click time, so a value assigned later through bindListeners
        // still takes effect.
        binding.btnQrCode.setOnClick {
            qrCodeClickListener?.invoke()
        }

        // Shared state for the text watcher: the wait after the last edit
        val debounceTimer = Ref.ObjectRef<CountDownTimer?>()

        // The holder starts empty, and only the watcher uses it, so the same timer reference
        // survives from one text change to the next.
        binding.etSearch.addTextChangedListener(
            CustomSearchTextWatcher(this, binding.etSearch, debounceTimer)
        )

        // Handle key presses in the search field
        binding.etSearch.setOnKeyListener(
            SearchKeyListener(binding.etSearch, this)
        )
    }

    // Binds UI components and click listeners
    fun bindListeners(
        onQrCodeClicked: () -> Unit,
        onSearchClicked: () -> Unit,
    ) {
        qrCodeClickListener = onQrCodeClicked
        binding.fakeLayout.setOnClick {
            onSearchClicked()
        }
        binding.fakeLayout.visibility = VISIBLE

        // This replaces the icons-color stroke set in init with the bg_chip_filter color, so the
        // frame's look depends on whether this method was called.
        binding.searchFrame.background =
            ViewFactory.createGradientDrawable(
                strokeWidth = 1.5f.dpToPixels(),
                strokeColor = resolveDimension(R.color.bg_chip_filter),
                cornerRadius = applyDimension(4f, DimensionUnit.DP),
            )
    }

    // Clears search text and notifies appropriate listeners
    private fun clearSearch() {
        // Setting empty text runs the field's text watcher before the callbacks below fire, and
        // focus goes back to the field.
        binding.etSearch.setText("")
        binding.etSearch.requestFocus()
        onSearchStateChanged?.invoke(false)
        onTextChanged?.invoke("")
    }

    // Programmatically sets search text and triggers relevant callbacks
    fun setSearchText(text: String) {
        isTextSetProgrammatically = true
        binding.etSearch.setText(text)
        // Focus is dropped after the field is filled, and the host is told a search is active with
        // the new text, the reverse of clearSearch.
        binding.etSearch.clearFocus()
        onSearchStateChanged?.invoke(true)
        onTextChanged?.invoke(text)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
