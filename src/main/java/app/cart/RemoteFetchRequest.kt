/*
 * Runs a products API brand search for the given query and page, with a fixed 15.
 */
package app.cart

class RemoteFetchRequest(private val offerRepository: ProductsRepository, private val query: String, private val page: Int){

    suspend operator fun invoke(): Any? {
        return offerRepository.productsApi.searchBrands(query, page, 15)
    }
}
