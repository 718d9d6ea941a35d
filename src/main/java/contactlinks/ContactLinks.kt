/*
 * Defines the about data the contact sheet receives, the callback contract of its lists, and an
 * adapter that turns each about entry into a padded text row whose tap goes to the listener.
 */
package contactlinks

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.state.ArticlesResult
import app.filters.dpToPixels
import com.elmerio.models.QuateTra
import kotlinx.parcelize.Parcelize

/** The store's about data (store/about), as the contact sheet receives it. */
@Parcelize
data class QuateTraListItem(val aboutItems: ArrayList<QuateTra>?) : ArticlesResult()

/** What a contact list tells its screen: a tab or an entry tapped. */
interface ContactsInterface {
    fun onTabClicked(tabPosition: Int)
    fun onItemClicked(item: QuateTra)
}

/** The store's contact links on the contact sheet: a row a link, its name; a tap tells the listener. */
class ContactLinksAdapter : RecyclerView.Adapter<ContactLinksAdapter.Holder>() {

    /**
     * Filled by the caller; this adapter never notifies itself, so changes appear only after the
     * caller notifies it.
     */
    val items = arrayListOf<QuateTra>()
    var listener: ContactsInterface? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(dpToPixels(16f), dpToPixels(12f), dpToPixels(16f), dpToPixels(12f))
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        // Set on every bind with the row's current item, so a recycled row reports what it shows
        // now; with no listener a tap does nothing.
        holder.text.setOnClickListener { listener?.onItemClicked(item) }
    }
}
