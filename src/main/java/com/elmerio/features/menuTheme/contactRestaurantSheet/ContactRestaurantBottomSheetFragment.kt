/*
 * Shows the restaurant's contact links as a list inside a full-screen dialog. setupViews sets the
 * adapter's click listener, asks ContactUsRestaurantViewModel to load the contacts and attaches
 * that same adapter to the recycler view with a divider. The loaded data comes back through
 * handleAction, which replaces the adapter's items with those of the ContactLinks entry.
 */
package com.elmerio.features.menuTheme.contactRestaurantSheet

import actions.ArticlesResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseFullScreenDialogFragment
import app.filters.openUrl
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.QuateTra
import compat.ContextCompatUtils
import contactlinks.ContactLinksAdapter
import contactlinks.ContactsInterface
import contactlinks.QuateTraListItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.ContactRestaurantBottomSheetBinding

@AndroidEntryPoint
class ContactRestaurantBottomSheetFragment :
    /* BaseBottomSheetFragment<ContactRestaurantBottomSheetBinding, ContactUsRestaurantViewModel>() { */
    BaseFullScreenDialogFragment<ContactRestaurantBottomSheetBinding, BaseViewModel>() {

    /**
     * Renamed on the JVM because a property called viewModel would otherwise get a getter named
     * getViewModel(), clashing with the override below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ContactUsRestaurantViewModel by viewModels()
    /**
     * One adapter per fragment; setupViews gives it its listener and handleAction edits its items
     * in place.
     */
    private val adapter = ContactLinksAdapter()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ContactRestaurantBottomSheetBinding {
        return ContactRestaurantBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        adapter.listener = object : ContactsInterface {
            // Tab clicks do nothing in this sheet.
            override fun onTabClicked(tabPosition: Int) {
            }

            override fun onItemClicked(item: QuateTra) {
                // The tapped link opens (CallbackDispatcher kind 3).
                item.url?.let { url -> context?.openUrl(url) }
            }

        }
        // The request starts before the recycler is attached; its answer only arrives later
        // through handleAction.
        viewModel.loadContacts()

        binding?.let { binding ->

            // setup recycler view
            binding.recyclerView?.apply {
                // the divider is only added when its drawable can be loaded
                ContextCompatUtils.getDrawable(
                    context, R.drawable.custom_divider
                )?.let { drawable ->
                    addItemDecoration(
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                            setDrawable(drawable)
                        }
                    )
                }
                // The qualified this is needed because inside apply a bare adapter would mean the
                // RecyclerView's own adapter property.
                adapter = this@ContactRestaurantBottomSheetFragment.adapter
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        if (action is QuateTraListItem) {
            val currentList = adapter.items
            // If no entry has the ContactLinks type, the list is left unchanged; if that entry has
            // null items, the list ends up empty.
            action.aboutItems?.find { about ->
                about.type == QuateTra.ContactType.ContactLinks
            }?.let { aboutList ->
                currentList.clear()
                currentList.addAll(aboutList.items ?: arrayListOf())
                // The whole data set is redrawn because every item was replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
