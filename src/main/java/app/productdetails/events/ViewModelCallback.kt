/*
 * Routes a request's raw answer to the product view model by kind. Kind 3 arrives as an already
 * parsed list; every other kind arrives as a JsonObject, which Gson turns into a model before it
 * is handed on as an event.
 */
package app.productdetails.events

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.CustomField
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ResponseListModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The answers of the product page's requests, by [kind]: 1 the product's details (through
 * ProductResponseHandler), 2 the products the customer may like (GetMaybeYouLikeProductsEvent),
 * 3 the price calculation's offers (OfferList, read), 6 the custom fields (GetCustomFieldsEvent).
 */
class ViewModelCallback(private val viewModel: ProductDetailsViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // The offers arrive read already, their free products filled in (OfferCollector).
        if (kind == 3) return viewModel.handleDelegate(OfferList(ArrayList((response as ResponseListModel<*>).data.orEmpty().filterIsInstance<OfferModel>())))
        // Every kind other than 3 must receive a JsonObject, or this cast throws.
        val json = response as JsonObject
        when (kind) {
            1 -> {
                val details = Gson().fromJson(json, ProductDetailsResponseModel::class.java)
                // This is captured before onProductLoaded runs, so the handler gets the value as
                // it stood before this answer was applied.
                val isSubsequentLoad = viewModel.isSubsequentLoad
                viewModel.onProductLoaded(details.data)
                ProductResponseHandler(viewModel, isSubsequentLoad, false, viewModel.productId).invoke(details)
            }
            2 -> viewModel.handleDelegate(GetMaybeYouLikeProductsEvent(list<Product>(json)))
            else -> viewModel.handleDelegate(GetCustomFieldsEvent(list<CustomField>(json)))
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type, and the reified T makes it
     * concrete; a missing data list becomes an empty one.
     */
    private inline fun <reified T> list(json: JsonObject): ArrayList<T> =
        Gson().fromJson<ResponseListModel<T>>(json, object : TypeToken<ResponseListModel<T>>() {}.type).data ?: arrayListOf()
}
