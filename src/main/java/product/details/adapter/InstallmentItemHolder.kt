/*
 * An adapter that builds each installment row in code, a logo beside a weighted title, and fills
 * it by handing the installment to a data binding; a null list shows no rows.
 */
package product.details.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InstallmentBinding2
import app.filters.dpToPixels
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The product page's installment offers (ProductDetailsViewHolder's list): a row each, its
 * provider's logo and title (InstallmentBinding2); a tap goes to [onInstallmentClick].
 */
class InstallmentItemHolder : RecyclerView.Adapter<InstallmentItemHolder.RowHolder>() {

    var installmentList: ArrayList<ProductDetails.ServicesBlocks.Installment>? = null
        set(value) {
            field = value
            // Any new list, or null, redraws every row, with no diff between old and new.
            notifyDataSetChanged()
        }
    var onInstallmentClick: ((ProductDetails.ServicesBlocks.Installment) -> Unit)? = null

    override fun getItemCount(): Int = installmentList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = dpToPixels(8f)
            setPadding(0, padding, 0, padding)
        }
        val logo = AppCompatImageView(parent.context)
        val title = ElmerioTextView(parent.context, null).apply { setPadding(dpToPixels(8f), 0, dpToPixels(8f), 0) }
        row.addView(logo, LinearLayout.LayoutParams(dpToPixels(40f), dpToPixels(24f)))
        // Zero width with weight 1 lets the title take whatever space the 40 by 24 dp logo leaves.
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return RowHolder(InstallmentBinding2(null, row, logo, title))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The !! holds because the count is zero while the list is null, and the setter notifies
        // on every change.
        val installment = installmentList!![position]
        holder.binding.mInstallment = installment
        // invalidateAll followed by executePendingBindings applies the new installment now, so a
        // reused row does not keep the previous offer's logo or title.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onInstallmentClick?.invoke(installment) }
    }

    /** One installment offer's row. */
    class RowHolder(val binding: InstallmentBinding2) : RecyclerView.ViewHolder(binding.root)
}
