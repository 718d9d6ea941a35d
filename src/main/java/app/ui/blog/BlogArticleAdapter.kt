/*
 * Paged list adapter that shows blog articles as rows of name, summary, creation time, author and
 * picture. Rows are created from ProfileBinding inside ArticleViewHolder, pages arrive through
 * storeArticles, and the owner sets onArticleClick and onSectionClick to receive row and section
 * taps.
 */
package app.ui.blog

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBinding
import app.filters.loadImage
import app.filters.setOnClick
import article.ArticleViewHolder
import com.elmerio.models.BlogArticle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.databinding.ivArticleImage
import app.databinding.tvDescription
import app.databinding.tvName
import app.databinding.tvReadingTime
import app.databinding.tvTiming

class BlogArticleAdapter : PagingDataAdapter<BlogArticle, RecyclerView.ViewHolder>(AnalyticsEvents) {


    /**
     * Called with the bound BlogArticle when its row is tapped.
     */
    var onArticleClick: ((Any?) -> Unit)? = null
    /**
     * Handed to each bound holder as its onItemClick; it is read at bind time, so a later change
     * reaches only rows bound afterwards.
     */
    var onSectionClick: ((Any?) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ProfileBinding.inflate(layoutInflater, parent, false)

        return ArticleViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns only ArticleViewHolder.
        val viewHolder = holder as ArticleViewHolder
        // Requires the item at this position to be loaded; a null placeholder item throws here.
        val mSection: BlogArticle = getItem(position)!!

        viewHolder.binding.apply {
            tvName.text = mSection.name
            tvDescription.text = mSection.summary
            tvTiming.text = mSection.createdAt
            tvReadingTime.setTitle(mSection.author)

            // With no image, the old image is cleared, so a recycled row does not keep another
            // article's picture.
            if (!mSection.image.isNullOrEmpty()) {
                ivArticleImage.loadImage(mSection.image)
            } else {
                ivArticleImage.setImageDrawable(null)
            }

            root.setOnClick {
                onArticleClick?.invoke(mSection)
            }
            viewHolder.onItemClick = onSectionClick

        }
    }

    /** Shows [articles] in the list (PagingDataAdapter.submitData). */
    suspend fun storeArticles(articles: PagingData<BlogArticle>) = submitData(articles)

    /** Tells [listener] the list's load states (PagingDataAdapter.addLoadStateListener). */
    fun observe(listener: (CombinedLoadStates) -> Unit) = addLoadStateListener(listener)
}
