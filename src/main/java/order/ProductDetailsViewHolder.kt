/*
 * Shows a comments block: a title, an action button and a CommentsAdapter list. Texts come from
 * language words loaded at construction, and the button label depends on the product details
 * design in AppThemeConfig. bind hides the list when there are no comments and routes the button
 * to onShowAllCommentsClick.
 */
package order

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.appArchitecture.ComponentsStyle
import comments.CommentsAdapter
import app.databinding.AbstractTitleListBinding
import decoration.SpacingItemDecoration
import tint.ViewTintHelper
import com.elmerio.models.Comment
import android.view.View
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import app.filters.AppThemeConfig
import app.filters.dpToPixels
import app.filters.themeColor

class ProductDetailsViewHolder(val binding: AbstractTitleListBinding) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((String) -> Unit)? = null
    var onViewAllClick: (() -> Unit)? = null

    private val languageWords = LanguageWordsLoader(binding.root.context, 1).loadWords()
    /**
     * Language and settings are read once when the holder is built, so an existing holder does not
     * see later changes.
     */
    private val supportedSchema = LanguagePrefs(binding.root.context).getLanguage()
    private val appSetting = SchemaStore(binding.root.context).getSettings2()

    private val adapter = CommentsAdapter()

    init {
        binding.title.text = languageWords.blocks.comments["title"]

        // The new design labels the button with the more_from footer word and the comments title,
        // joined by a space. Other designs use display_all.
        if (AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.NewDesign) {
            val moreFrom = languageWords.blocks.footer["more_from"]
            val related = languageWords.blocks.comments["title"]
            binding.action.text = "$moreFrom $related"
        } else {
            binding.action.text = languageWords.blocks.home["display_all"]
        }

        ViewTintHelper.applyTint(binding.action, ColorStateList.valueOf(themeColor))

        val dp12 = dpToPixels(12f)
        val dp4 = dpToPixels(4f)
        val itemDecoration = SpacingItemDecoration(dp12, dp12, dp4, dp4)
        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            adapter = this@ProductDetailsViewHolder.adapter
        }
    }

    /*
     * The product page's reviews row (ProductDetailsAdapter's position 9, default design): the
     * newest comments; "display all" opens all of them, a comment's tap reports it.
     */
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onCommentClick: ((Comment) -> Unit)? = null

    fun bind(comments: ArrayList<Comment>?) {
        // Copied on each bind, so a change to onCommentClick made after bind reaches the adapter
        // only at the next bind.
        adapter.onCommentClick = onCommentClick
        // A null list is passed as empty, and a null isFeedbackReportingEnabled counts as
        // disabled.
        adapter.setData(comments.orEmpty(), languageWords, supportedSchema.rtl, appSetting.isFeedbackReportingEnabled ?: false)
        binding.recyclerView.visibility = if (comments.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.action.setOnClickListener { onShowAllCommentsClick?.invoke() }
    }
}

/* The views of title_list under the names this row gives them. */
val AbstractTitleListBinding.title get() = categoryTitle
val AbstractTitleListBinding.action get() = viewMoreButton
val AbstractTitleListBinding.recyclerView get() = productsList
