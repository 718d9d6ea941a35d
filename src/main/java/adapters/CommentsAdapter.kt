package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords

/**
 * The comments of a page (PageInfoFragment): each row is the commenter's name and the comment.
 * [listener] is told of a comment's report (by its id) where the store allows reports.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {

    class CommentHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    val comments = ArrayList<Comment>()
    var listener: ((Any) -> Unit)? = null
    private var isRtl = false

    /** Shows [comments] in place of the shown ones. */
    fun update(comments: ArrayList<Comment>, languageWords: LanguageWords, isRtl: Boolean?, isReportingEnabled: Boolean) {
        this.isRtl = isRtl == true
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        holder.text.textDirection = if (isRtl) android.view.View.TEXT_DIRECTION_RTL else android.view.View.TEXT_DIRECTION_LTR
        holder.text.text = "${comment.name.orEmpty()}: ${comment.content.orEmpty()}"
    }

    override fun getItemCount() = comments.size
}
