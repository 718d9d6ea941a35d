/*
 * DiffUtil item callback for blog articles, keyed by id.
 */
package app.ui.blog

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.BlogArticle

/** The blog articles' item callback (BlogArticleAdapter's), under the name the adapter gives it: an article is its id. */
object AnalyticsEvents : DiffUtil.ItemCallback<BlogArticle>() {
    override fun areItemsTheSame(oldItem: BlogArticle, newItem: BlogArticle) = oldItem.id == newItem.id
    /**
     * Compares with equals, so rows whose articles are not equal get rebound.
     */
    override fun areContentsTheSame(oldItem: BlogArticle, newItem: BlogArticle) = oldItem == newItem
}
