/*
 * Declares the product page's row kinds and a holder for rows that need no binding. The kinds are
 * used by ordinal, so inserting or reordering entries renumbers every later view type; for
 * example, ProductInfo is 0 and QASendQuestion 12.
 */
package product.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row kinds of the product page (ProductDetailsAdapter's view types, by ordinal). The names
 * are not what the rows show: ProductTypes is the header, Specifications the product group,
 * Bestsellers the quick order, SpecialPrice the bank offers, MoreProducts the other offers,
 * QATitleCell the products you may like, and QASendQuestion an empty row.
 */
enum class ProductDetailsSection {
    ProductInfo,
    ProductTypes,
    Details,
    Specifications,
    Bestsellers,
    SpecialPrice,
    MoreProducts,
    BranchAvailability,
    BrandData,
    Reviews,
    AddReviewView,
    QATitleCell,
    QASendQuestion,
}

/** A row of the product page with nothing bound to it. */
class BasicViewHolder(view: View) : RecyclerView.ViewHolder(view)
