/*
 * Serves two unrelated lists from one RecyclerView adapter, with the mode fixed in id by the
 * constructor that runs. With a controller (id 0), it shows playback settings rows from parallel
 * arrays of titles, subtitles held in extra, and icons, and collapses rows the player cannot act
 * on. With no arguments (id 1), it shows image attachments from a list that starts empty. Count,
 * view type, holder creation and binding all branch on id, so items, titles and extra are cast to
 * a different type in each mode.
 */
package app.listeners

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters.ImageUtils
import attachmentactions.AttachmentClickListener
import attachments.AttachmentViewHolder
import androidx.databinding.DataBindingUtil
import com.elmerio.models.ImageModel
import databinding.AttachmentItemBinding
import playerbase.AbstractPlaybackApi
import java.util.ArrayList
import com.elmerio.R

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In attachments mode controller stays null, so isEnabledAt must not be called; its cast of a
     * null controller would throw.
     */
    constructor() : super() {
        this.id = 1
        this.items = ArrayList<Any>()
    }
    constructor(controller: Controller, data: Array<String>, icons: Array<Drawable?>) : super() {
        this.id = 0
        this.controller = controller
        this.titles = data
        // extra starts all null and as long as titles, so every row's subtitle stays hidden until
        // a string is written at its index. icons must be at least as long as titles, because
        // binding indexes it by the same position.
        this.extra = arrayOfNulls<String>(data.size)
        this.items = icons
    }

    @JvmField val id: Int
    @JvmField val items: Any
    @JvmField var controller: Any? = null
    @JvmField var titles: Any? = null
    @JvmField var extra: Any? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when(this.id) {
            // Each attachment position is its own view type; for example, three items give types
            // 0, 1 and 2, so recycled holders are reused only at the position they were made for.
            1 -> position
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return when(this.id) {
            0 -> (this.titles as Array<String>).size
            else -> (this.items as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.id) {
            0 -> with (holder as SettingViewHolder) {
                if (this@ContentAdapter.isEnabledAt(position)) {
                    itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    // A disabled row stays in the list with 0×0 layout params, so positions remain
                    // aligned with titles and with the row checks in ClickDispatcher kind 2.
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                this.titleView.text = (this@ContentAdapter.titles as Array<String>)[position]
                (this@ContentAdapter.extra as Array<String?>)[position]?.let { text ->
                    this.subtitleView.text = text
                    this.subtitleView.visibility = View.VISIBLE
                } ?: run { this.subtitleView.visibility = View.GONE }
                (this@ContentAdapter.items as Array<Drawable?>)[position]?.let { icon ->
                    this.iconView.setImageDrawable(icon)
                } ?: run { this.iconView.visibility = View.GONE }
            }
            else  -> with (holder as AttachmentViewHolder) {
                // Kind 0 is used, and the listener receives this adapter, the holder and the
                // position captured at bind time.
                this.binding.root.setOnClickListener(AttachmentClickListener(this@ContentAdapter, this, position, 0))
                val item = (this@ContentAdapter.items as ArrayList<ImageModel?>)[position]
                with (this.binding) {
                    ImageUtils.loadImage(ivAttachment, item?.url)
                    // The remove icon shows only when the item or its id is null; for example, an
                    // item with id 7 hides it.
                    ivRemoveImage.visibility = if (item?.id == null) View.VISIBLE else View.GONE
                    ivRemoveImage.setOnClickListener { removeAttachment(this@ContentAdapter, position) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.id) {
            0 -> SettingViewHolder(this.controller as Controller, LayoutInflater.from((this.controller as Controller).context).inflate(R.layout.settings_list_item, parent, false))
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // The view is inflated with no parent, so its root gets no layout params from the
                // RecyclerView at this point.
                val binding = DataBindingUtil.inflate(inflater, R.layout.attachment_item, null, false, null) as AttachmentItemBinding
                AttachmentViewHolder(binding)
            }
        }
    }

    fun isEnabledAt(position: Int): Boolean {
        val controller = this.controller as Controller
        // Without a player every row is disabled; otherwise row 0 needs command 13, row 1 needs
        // both 30 and 29, and any other row is always enabled.
        val player = controller.player ?: return false
        return when(position) {
            0 -> (player as AbstractPlaybackApi).hasCommand(13)
            1 -> {
                (player as AbstractPlaybackApi).hasCommand(30)
                && (controller.player as AbstractPlaybackApi).hasCommand(29)
            }
            else -> true
        }
    }
}
