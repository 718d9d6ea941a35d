/*
 * Styles the order tabs and swaps the one RecyclerView between the all-orders and pending-orders
 * adapters. On selection the tab's ElmerioTextView gets the selected color in bold, and on
 * unselection the secondary text color in medium weight. For a logged-in user, an adapter with no
 * items triggers a view-model fetch, and an adapter with items hides the empty-state view.
 */
package app.orders

import android.view.View
import app.databinding.NewEmptyTabbedListBinding
import app.filters.applyFontTypeface
import app.filters.resolveDimension
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

internal class OrderTabListener(
    private val fragment: OrdersFragment,
    private val binding: NewEmptyTabbedListBinding,
    private val selectedColor: Int
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val fragment2 = fragment
        // A tab without a ElmerioTextView custom view skips styling but can still switch lists.
        val t = tab?.customView as? ElmerioTextView
        if (t != null) {
            t.setTextColor(selectedColor)
            applyFontTypeface(t, FontTypeface.BOLD)
        }
        // A logged-out user still gets the tab styling, but the list adapter is left unchanged.
        if (fragment2.userShared.isLoggedIn()) {
            val binding2 = binding
            // The first tab shows all orders, any other tab the pending ones
            if (tab != null && tab.position == 0) {
                binding2.recyclerView.adapter = fragment2.ordersAdapter
                // Data already loaded is kept when switching back to a tab, and a fetch is made
                // only while itemCount is 0.
                if (fragment2.ordersAdapter.itemCount == 0) {
                    fragment2.viewModel.getOrders()
                } else {
                    binding2.ordersEmptyState.visibility = View.GONE
                }
            } else {
                // A null tab also ends up here and shows the pending list.
                binding2.recyclerView.adapter = fragment2.pendingAdapter
                if (fragment2.pendingAdapter.itemCount == 0) {
                    fragment2.viewModel.getPendingOrders()
                } else {
                    binding2.ordersEmptyState.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reselecting a tab does nothing, so a fetch only happens when a different tab is selected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val f = tab!!.customView as? ElmerioTextView
        if (f != null) {
            f.setTextColor(resolveDimension(f, R.color.text_color_secondary))
            applyFontTypeface(f, FontTypeface.MEDIUM)
        }
    }
}
