/*
 * On a tap it works out the item's position, clears selection on every sibling in the parent and
 * selects the tapped view. It then passes that position's item to the adapter's titles callback.
 */
package attachmentactions

import android.view.View
import android.view.ViewGroup
import app.listeners.ContentAdapter
import attachments.AttachmentViewHolder
import com.elmerio.models.ImageModel
import java.util.ArrayList

/**
 * A picture of ContentAdapter's list tapped (kind 0, the one kind the adapter makes): it is the
 * chosen one, framed alone among its list's rows, and handed to the adapter's choice callback
 * (titles). The holder's own position is read at the tap, as pictures added in front move it from
 * the [position] it was bound at.
 */
class AttachmentClickListener(
    private val adapter: ContentAdapter,
    private val holder: AttachmentViewHolder,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // bindingAdapterPosition is -1 (NO_POSITION) while the holder is unbound or its update is
        // pending, and the bound position is used then.
        val at = holder.bindingAdapterPosition.takeIf { it != -1 } ?: position
        (view.parent as? ViewGroup)?.let { list -> for (i in 0 until list.childCount) list.getChildAt(i).isSelected = false }
        view.isSelected = true
        @Suppress("UNCHECKED_CAST")
        (adapter.titles as ((ImageModel?) -> Unit)?)?.invoke((adapter.items as ArrayList<ImageModel?>)[at])
    }
}
