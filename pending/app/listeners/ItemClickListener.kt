/*
 * Sends a RecyclerView row click to an action on the adapter that created the listener. The
 * adapter, the row position and a case id are fixed when the listener is made. onClick casts the
 * adapter to the type that id expects and reads that adapter's own list at the stored position.
 * Most cases pass the row's item, or one field of it, to a nullable callback on the adapter, so a
 * null callback makes the click do nothing. Any id the when does not list falls to the order-line
 * branch.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoryAdapter
import app.filters.ViewRunnable
import app.loyalty.ui2.LoyaltyPointsAdapter
import branches.BranchAdapter
import com.elmerio.models.Branch
import com.elmerio.models.CustomField
import com.elmerio.models.OrderProduct
import com.elmerio.models.QuateTra
import adapters.MultiTypeListAdapter
import orders.OrderProductAdapter
import quatetra.QuateTraAdapter
import java.util.ArrayList

/** Kinds of ItemClickListener (src/main/java/app/listeners/ItemClickListener.kt) whose owners are not in the build. */
class ItemClickListener(@JvmField val adapter: RecyclerView.Adapter<*>, @JvmField val position: Int, @JvmField val id: Int) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when(id) {
            0 -> {
                val newPosition = position
                // values and selectedIndex share indexes with the adapter position bound into this
                // listener.
                with (adapter as OptionsAdapter) {
                    if (newPosition != selectedIndex) {
                        // Reselecting the current value skips selectValue but still closes the
                        // sheet.
                        Controller.selectValue(controller, values[newPosition])
                    }
                    controller.bottomSheetDialog.dismiss()
                }
            }
            // Only the CustomField's id reaches onItemClick, not the item itself, and the item
            // must be a CustomField or the cast throws.
            1 -> { (adapter as CategoryAdapter).onItemClick?.invoke(((adapter as CategoryAdapter).items[position] as CustomField).id)  }
            // An attachment's remove button: app/listeners/RemoveAttachment.kt
            2 -> removeAttachment(adapter as ContentAdapter, position)
            // Unlike case 1, the whole loyalty item at the position is passed to the callback.
            3 -> { (adapter as LoyaltyPointsAdapter).onItemClick?.invoke(adapter.items[position]) }
            4 -> {
                with (adapter as BranchAdapter) {
                    /*Deselect old selected if any*/
                    val selectedItem = branches.firstOrNull { (it as Branch).id == selectedId } as Branch?
                    selectedItem?.apply { isSelected = false }

                    /*Select the new selected item*/
                    (branches[position] as Branch).isSelected = true
                    // selectedId is updated before onBranchSelected runs, so the callback already
                    // sees the new selection in the adapter.
                    selectedId = (branches[position] as Branch).id
                    onBranchSelected?.invoke(branches[position])
                    // A full refresh is needed because both the old and the new selected rows
                    // change.
                    notifyDataSetChanged()
                    // A null view throws here, after the selection and the callback have already
                    // been applied.
                    val clickedView = v!!
                    // Posting with zero delay runs the runnable after the refresh pass, not during
                    // this click.
                    clickedView.postDelayed(ViewRunnable(clickedView, 0), 0L)
                }
            }
            5 -> with (adapter as QuateTraAdapter) {
                onLinkClick?.invoke((items[position] as QuateTra).url)
            }
            else  -> (adapter as  OrderProductAdapter).apply {
                (items[position] as OrderProduct).product?.let {
                    // Reached for any id other than 0 to 5, with the adapter cast to
                    // OrderProductAdapter; an order line whose product is null sends nothing.
                    onProductClick?.invoke(it)
                }
            }
        }
    }
}
