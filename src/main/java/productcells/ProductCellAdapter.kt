/*
 * Extends the shared products page adapter so that one holder, a ProductHolder around a
 * ProductCellView2, serves both layouts. The view type is the cell type's ordinal, and
 * onCreateViewHolder turns it back into the view's compact flag.
 */
package productcells

import android.view.ViewGroup
import adapters.ProductsPageAdapter
import app.product.cell.ProductCellView2
import com.elmerio.models.Brand
import com.elmerio.models.Product

/** How ProductCellAdapter draws its cards: as the grid's cards or as a list's compact ones. */
enum class CellType { PRODUCT_CELL, PRODUCT_CELL_AS_LIST }

/**
 * A brand's products as product cards (ProductsPageAdapter) in one adapter for both layouts:
 * [cellType] picks the grid's cards or the list's compact ones. [brand] is the brand shown.
 */
class ProductCellAdapter : ProductsPageAdapter(compactOnly = false) {
    var cellType = CellType.PRODUCT_CELL
    var brand: Brand? = null
    var onNotify: ((Long, Product.AvailabilityNotify) -> Any)? = null
    /**
     * Read through a getter, so a callback assigned to onNotify later is still seen.
     */
    override val notifyMe: ((Long, Product.AvailabilityNotify) -> Any)? get() = onNotify

    /**
     * Every position gives the current cellType's ordinal, e.g. 1 for PRODUCT_CELL_AS_LIST, which
     * onCreateViewHolder reads as true for the compact flag.
     */
    override fun getItemViewType(position: Int): Int = cellType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(ProductCellView2(parent.context, viewType == CellType.PRODUCT_CELL_AS_LIST.ordinal))
}
