/*
 * Handles an option selection by storing the selected id on the fragment and passing the non-null
 * names of the chosen option values, through buildAcceptedMimeTypes, to the fragment's options
 * view.
 */
package app.productdetails.events

import app.filters.buildAcceptedMimeTypes
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.ProductOption

class OptionSelectedCallback(private val fragment: ProductDetailsFragment) :
    (Long?, ArrayList<ProductOption.OptionValue>?) -> Unit {

    override fun invoke(selectedId: Long?, attributes: ArrayList<ProductOption.OptionValue>?) {
        // A null id is stored as 0.
        fragment.productId = selectedId ?: 0L

        // A null attributes list gives an empty list.
        val options = ArrayList<String>()
            .apply { attributes?.forEach { opt -> opt.name?.let(::add) } }

        fragment.optionsView.setOptions(buildAcceptedMimeTypes(options))
    }
}
