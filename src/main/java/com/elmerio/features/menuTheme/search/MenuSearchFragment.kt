package com.elmerio.features.menuTheme.search

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.state.ArticlesResult
import app.productscategory.events.ProductsLoadedEvent
import com.elmerio.bases.MenuThemeBaseFragment
import com.elmerio.features.menuTheme.productsListRestaurant.MenuProductsAdapter
import common.MenuSearchBinding
import events.ScreenChangedAction
import events.ScreenType
import menuactions.TimestampItem

/**
 * The menu's search (its host's search button): the typed name is searched when the keyboard's
 * search key is pressed (TaskDispatcher kind 27: from the first page), and the products found are
 * listed as in the menu, each with its add button (TimestampItem to the host).
 */
class MenuSearchFragment : MenuThemeBaseFragment<MenuSearchBinding, MenuSearchViewModel>() {

    @get:JvmName("viewModelDelegate")
    val viewModel: MenuSearchViewModel by viewModels()

    override fun getViewModel() = viewModel

    val adapter = MenuProductsAdapter { sendAction(TimestampItem(it.id), false) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuSearchBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        // The host shows its back button on every screen but the menu.
        sendAction(ScreenChangedAction(ScreenType.NONE), false)
    }

    override fun setupViews() {
        binding?.run {
            searchResults.layoutManager = LinearLayoutManager(requireContext())
            searchResults.adapter = adapter
            searchInput.setOnEditorActionListener { _, actionId, event ->
                val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
                if (search) {
                    viewModel.pagination.currentPage = 1
                    viewModel.search(searchInput.text.toString())
                }
                search
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        if (action is ProductsLoadedEvent) adapter.submitList(action.productsCategory.data ?: arrayListOf())
    }
}
