package app.home.ui

import android.view.View
import app.databinding.ivArticleImage
import app.filters.loadImage
import app.filters.setOnClick
import com.elmerio.models.BlogArticle

/**
 * Binds an article card (MultiTypeListAdapter mode 5's row, moved here for the home page's blogs
 * section): the article's name, date, author and picture; a tap goes to [onClick].
 */
fun ArticleViewHolder.bindArticle(item: BlogArticle, onClick: (View) -> Unit) {
                    binding.apply {
                        subtitleText.text = item.name
                        titleText.text = item.createdAt
                        iconText.setTitle(item.author)
                        // When the image is empty nothing is loaded, so a recycled holder keeps
                        // the previous article's picture.
                        if(!item.image.isNullOrEmpty()){
                            ivArticleImage.loadImage(item.image)
                        }
                        root.setOnClick(onClick)
                    }
}
