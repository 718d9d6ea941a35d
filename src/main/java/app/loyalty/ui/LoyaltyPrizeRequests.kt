/*
 * Loads a prize's products or brands by id. The ids become indexed source_value[N] query entries,
 * the request asks for the "selected" source limited to the number of ids, and Gson parses the
 * reply's data array.
 */
package app.loyalty.ui

import app.cart.ProductsRepository
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/*
 * A loyalty prize's products and brands (LoadLoyaltyProductsCoroutine, LoadLoyaltyBrandsCoroutine):
 * the store's products and brands of the given ids (source "selected", source_value[N]).
 */

private fun selected(ids: ArrayList<*>) =
    ids.withIndex().associateTo(LinkedHashMap()) { (index, id) -> "source_value[$index]" to (id as Number).toLong() }

/**
 * A reply with no data, or with null data, gives an empty list instead of null.
 */
private inline fun <reified T> listIn(reply: JsonObject): ArrayList<T> =
    Gson().fromJson(reply.get("data"), object : TypeToken<ArrayList<T>>() {}.type) ?: ArrayList()

/**
 * For ids [7, 9], the query holds source_value[0]=7 and source_value[1]=9 with a limit of 2; an id
 * that is not a Number fails the cast in selected.
 */
suspend fun ProductsRepository.fetchPrizeProducts(ids: ArrayList<*>): ArrayList<Product> =
    listIn(productsApi.getProductsLimited(selected(ids), "selected", ids.size))

suspend fun ProductsRepository.fetchPrizeBrands(ids: ArrayList<*>): ArrayList<Brand> =
    listIn(productsApi.getBrands(selected(ids), "selected", ids.size))
