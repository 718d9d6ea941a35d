/*
 * Shows a horizontal row of products with a title and a display_all button. The row height is
 * fixed at creation from the product cell image size in AppThemeConfig plus 80dp, and the texts
 * are loaded from language words once. bind fills SubProductsAdapter, sends a card tap to
 * onRelatedClick and sends a button tap to onBrowseClick with the same list.
 */
package order

import product.details.adapter.SubProductsAdapter
import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.databinding.ConsistedProductsBinding as SubProductsBinding
import com.elmerio.models.Product
import decoration.SpacingItemDecoration
import app.storage.LanguageWordsLoader
import tint.ViewTintHelper
import app.filters.AppThemeConfig
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor

class SubProductsViewHolder(val binding: SubProductsBinding) : RecyclerView.ViewHolder(binding.root) {

    private val subProductsAdapter = SubProductsAdapter()

    var onItemClick: ((String) -> Unit)? = null
    var onViewAllClick: ((String?) -> Unit)? = null

    init {
        val words = LanguageWordsLoader(binding.root.context, 1).loadWords()

        // Large images size the row from productCategoryHeigh; every other image size uses
        // productCategoryWidth.
        val imageSizeRes = when (AppThemeConfig.productCellStyle.imageSize) {
            ComponentsStyle.ProductCellImageSize.Large -> R.dimen.productCategoryHeigh
            else -> R.dimen.productCategoryWidth
        }

        // Calculate cell height = image height + dp overhead
        val imageDimension = binding.root.resources.getDimension(imageSizeRes).toInt()
        val dp80 = dpToPixels(dp = 80f)

        // The height is the truncated image dimension plus 80dp. For example, at density 2 a 240px
        // image plus 160px gives a 400px row.
        binding.root.layoutParams = createSize(
            widthValue = LayoutSize.FILL,
            fixedHeight = imageDimension + dp80
        )

        binding.let { views ->
            views.title.text = words.pages.orders["sub_products"]
            views.action.text = words.blocks.home["display_all"]
            ViewTintHelper.applyTint(views.action, ColorStateList.valueOf(themeColor))

            views.recyclerView.apply {
                // Up to 20 scrolled-off item views are kept ready to reuse without rebinding.
                setItemViewCacheSize(20)

                views.root.context.apply {
                    // Adds 6dp above and below each card and none at the sides. The context apply
                    // blocks only scope the code; the decoration and the layout manager go on the
                    // RecyclerView.
                    val margin = dpToPixels(6f)
                    addItemDecoration(
                        SpacingItemDecoration(
                            bottom = margin,
                            top = margin,
                            left = 0,
                            right = 0
                        )
                    )
                }

                adapter = subProductsAdapter

                views.root.context.apply {
                    layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                }
            }
        }
    }

    /*
     * The product page's product group row (ProductDetailsAdapter's position 3): the group's
     * products side by side, a card's tap to [onRelatedClick]; "display all" lists them all
     * ([onBrowseClick]).
     */
    var onRelatedClick: ((Product) -> Unit)? = null
    var onLikeClick: ((Long) -> Unit)? = null
    var onBrowseClick: ((ArrayList<Product>) -> Unit)? = null

    fun bind(products: ArrayList<Product>?) {
        // A null list shows an empty row. The two trailing flags are passed to SubProductsAdapter
        // as false and true.
        subProductsAdapter.setItems(products ?: arrayListOf<Product>(), false, true)
        // The lambda reads onRelatedClick when tapped, so a later change to onRelatedClick still
        // applies.
        subProductsAdapter.onItemClick = { onRelatedClick?.invoke(it) }
        // Hands over the bound list itself, or a new empty list when it was null.
        binding.action.setOnClickListener { onBrowseClick?.invoke(products ?: arrayListOf()) }
    }
}
