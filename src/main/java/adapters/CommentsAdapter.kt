package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The comments of a product or a page (written from its callers: the product page's comments tab,
 * the all-comments screen and the page screen): each row shows the writer and date, the text and
 * rating, a like with its count and, when the store takes reports, a report link.
 */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {

    val comments: ArrayList<Comment> = arrayListOf()
    private var languageWords: LanguageWords? = null
    private var isRtl: Boolean? = null
    private var isReportingEnabled = false

    /** A report tap on a comment. */
    var onCommentClick: ((Comment) -> Unit)? = null
    /** The page screen's form of the report tap: the comment's id. */
    var listener: ((Any) -> Unit)? = null
    /** A like tap: the comment's id and whether it is now liked. */
    var onLikeClick: ((Long, Boolean) -> Unit)? = null

    fun setData(comments: List<Comment>, languageWords: LanguageWords, isRtl: Boolean?, isReportingEnabled: Boolean) {
        this.comments.clear()
        this.comments.addAll(comments)
        this.languageWords = languageWords
        this.isRtl = isRtl
        this.isReportingEnabled = isReportingEnabled
        notifyDataSetChanged()
    }

    fun update(comments: List<Comment>, languageWords: LanguageWords, isRtl: Boolean?, isReportingEnabled: Boolean) =
        setData(comments, languageWords, isRtl, isReportingEnabled)

    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()

    /* The paged form of the list (AllCommentsFragment): a page of comments, and its load states. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
    }

    /** Shows the comments of [pagingData] (all of it loaded), then tells the load state listeners. */
    suspend fun submitData(pagingData: PagingData<Comment>) {
        comments.clear()
        comments.addAll(pagingData.items)
        notifyDataSetChanged()
        val states = CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true))
        loadStateListeners.toList().forEach { it(states) }
    }

    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(parent)

    override fun onBindViewHolder(holder: CommentHolder, position: Int) = holder.bind(comments[position])

    inner class CommentHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        setPadding(0, dpToPixels(6f), 0, dpToPixels(6f))
    }) {
        private val row = itemView as LinearLayout
        val nameText = text()
        val commentText = text()
        private val actions = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        val likeText = text(actions)
        val reportText = text(actions)

        init {
            row.addView(actions)
            reportText.setPadding(dpToPixels(16f), 0, 0, 0)
            likeText.setTextColor(themeColor)
            reportText.setTextColor(themeColor)
        }

        private fun text(parent: LinearLayout = row) = ElmerioTextView(row.context, null).also { parent.addView(it) }

        fun bind(comment: Comment) {
            if (isRtl != null) row.layoutDirection = if (isRtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            val words = languageWords?.blocks?.comments
            nameText.text = listOfNotNull(comment.name, comment.createdAt).joinToString(" · ")
            commentText.text = listOfNotNull(comment.rating?.let { "★".repeat(it) }, comment.comment ?: comment.content).joinToString("  ")
            val liked = comment.isLiked == true
            likeText.text = "${if (liked) "♥" else "♡"} ${words?.get("like").orEmpty()} (${comment.likes ?: 0})"
            likeText.setOnClickListener { comment.id?.let { id -> onLikeClick?.invoke(id, !liked) } }
            reportText.text = words?.get("report").orEmpty()
            reportText.visibility = if (isReportingEnabled) View.VISIBLE else View.GONE
            reportText.setOnClickListener {
                onCommentClick?.invoke(comment) ?: comment.id?.let { id -> listener?.invoke(id) }
            }
        }
    }
}
