/*
 * Builds its binding from the menu_search layout together with the injected LanguageWords, and
 * lists results in a MultiTypeListAdapter. Each keyboard search resets the view model's pagination
 * to page 1 before asking. Results come back as a ProductsLoadedEvent through handleAction, which
 * replaces the list and toggles the empty state. On every start it tells the host the screen has
 * changed.
 */
package com.elmerio.features.menuTheme.search

import android.view.KeyEvent
import adapters.MultiTypeListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.state.ArticlesResult
import app.productscategory.events.ProductsLoadedEvent
import com.elmerio.bases.MenuThemeBaseFragment
import app.databinding.ProductSearchBinding
import androidx.core.view.isVisible
import com.elmerio.R
import com.elmerio.models.LanguageWords
import javax.inject.Inject
import events.ScreenChangedAction
import events.ScreenType
import com.elmerio.models.Product
import menuactions.TimestampItem

/**
 * The menu's search (its host's search button): the typed name is searched when the keyboard's
 * search key is pressed (TaskDispatcher kind 27: from the first page), and the products found are
 * listed as in the menu, each with its add button (TimestampItem to the host).
 */
class MenuSearchFragment : MenuThemeBaseFragment<ProductSearchBinding, MenuSearchViewModel>() {

    /**
     * This must be set before createBinding reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @get:JvmName("viewModelDelegate")
    val viewModel: MenuSearchViewModel by viewModels()

    override fun getViewModel() = viewModel

    /**
     * The tapped item is cast to Product, and its id goes to the host to be added.
     */
    val adapter = MultiTypeListAdapter(10).apply { onItemClick = { sendAction(TimestampItem((it as Product).id), false) } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductSearchBinding(inflater.inflate(R.layout.menu_search, container, false), languageWords)

    override fun onStart() {
        super.onStart()
        // The host shows its back button on every screen but the menu.
        sendAction(ScreenChangedAction(ScreenType.NONE), false)
    }

    override fun setupViews() {
        binding?.run {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            searchInput.setOnEditorActionListener { _, actionId, event ->
                val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
                if (search) {
                    // A new term always starts from the first page.
                    viewModel.pagination.currentPage = 1
                    viewModel.search(searchInput.text.toString())
                }
                // Returns true only for a search, so any other editor action falls through to
                // default handling.
                search
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        if (action is ProductsLoadedEvent) {
            // Null data shows an empty list, and the whole list is replaced on each search.
            adapter.submitList(action.productsCategory.data ?: arrayListOf())
            // With nothing found, the empty state says so.
            binding?.emptyState?.isVisible = adapter.items.isEmpty()
        }
    }
}
