/*
 * A list adapter for store notifications that diffs them by id and content and also publishes a
 * simple load state. Pages come in through submitData, which swaps the list and moves the state
 * from loading to not loading once the new rows are committed. Read and unread rows look
 * different. A tap marks a row read locally, redraws it, reports it through markRead and may open
 * a product.
 */
package notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import app.databinding.NotificationItemBinding
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product
import com.elmerio.models.StoreNotification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Two notifications are the same item when their ids are; the same content when all fields are. */
object NotificationDiff : DiffUtil.ItemCallback<StoreNotification>() {
    override fun areItemsTheSame(oldItem: StoreNotification, newItem: StoreNotification) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: StoreNotification, newItem: StoreNotification) = oldItem == newItem
}

/** The load state of the notifications list, as the screen reads it. */
class NotificationLoadStates(val refresh: LoadState)

/**
 * The notifications list (NotificationsFragment): a row shows a notification's title, text and
 * date, bold until it is read. A tap marks it read ([markRead]) and, for a notification that
 * names a product, opens it ([notificationClickCallback]).
 */
class NotificationsAdapter(diff: DiffUtil.ItemCallback<StoreNotification>) :
    ListAdapter<StoreNotification, NotificationsAdapter.Holder>(diff) {

    var notificationClickCallback: ((Product) -> Unit)? = null
    var markRead: ((StoreNotification) -> Unit)? = null

    private val states = MutableStateFlow(NotificationLoadStates(LoadState.Loading))
    val loadStateFlow: StateFlow<NotificationLoadStates> = states

    /** Shows [notifications] (a page the store sent) and tells the load-state collectors it is in. */
    suspend fun submitData(notifications: Any?) {
        // A value that is not a list becomes an empty list, so the screen still leaves the loading
        // state.
        @Suppress("UNCHECKED_CAST")
        submitList((notifications as? List<StoreNotification>).orEmpty()) {
            // Runs after the new list is committed, so collectors hear of the load only once the
            // rows are in place.
            states.value = NotificationLoadStates(LoadState.NotLoading(true))
        }
    }

    class Holder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.titleView.text = item.title
        holder.binding.bodyView.text = item.body
        holder.binding.dateView.text = item.createdAt
        holder.binding.titleView.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
        /**
         * INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
         */
        holder.binding.unreadDot.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            // The row's notification now: a list loaded again since the bind holds other objects.
            val pos = holder.bindingAdapterPosition
            // A row that is being removed or not yet laid out has no position, so its tap is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(pos)
            if (!item.isRead) {
                // The flag is set on the list's own object, so the rebind shows the row as read at
                // once, before any reload.
                item.isRead = true
                notifyItemChanged(holder.bindingAdapterPosition)
                markRead?.invoke(item)
            }
            // A missing or non-numeric value gives null, so nothing opens; a value of "12" on a
            // product notification opens product 12.
            val id = item.value?.toLongOrNull()
            if (item.type == DeepLinking.DeepLinkType.PRODUCT && id != null) {
                notificationClickCallback?.invoke(Product(id = id, name = item.title))
            }
        }
    }
}
