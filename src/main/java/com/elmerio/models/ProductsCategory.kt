package com.elmerio.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A page of a category's products (products/category/{category_id} and the other product lists):
 * the products, the category's page title and the sort options it offers; paging comes from
 * [BaseModel]. Only these three fields go through a Parcel.
 */
@Parcelize
data class ProductsCategory(
    val data: ArrayList<Product>? = null,
    val category: Category? = null,
    val sortOptions: ArrayList<SortOption>? = null,
) : BaseModel() {
    /** The category the products belong to, with the title of its page. */
    @Parcelize
    data class Category(val pageTitle: String? = null) : Parcelable

    /** A way to sort the products: its id (the sort order requested) and name. */
    @Parcelize
    data class SortOption(
        val id: String? = null,
        val name: String? = null,
    ) : Parcelable, Serializable
}
