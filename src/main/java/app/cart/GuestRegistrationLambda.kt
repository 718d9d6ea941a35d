/*
 * Sends a quick-checkout request for a guest, dropping one leading '+' from the phone and sending
 * null product ids as an empty list.
 */
package app.cart

suspend fun ProductsRepository.registerGuest(countryCode: String, phone: String, email: String, fullName: String, productIds: ArrayList<Any>?) = productsApi.quickCheckout(hashMapOf<String, Any>().apply {
    // An empty phone throws NoSuchElementException from first().
    put("full_phone", if (phone.first() == '+') phone.drop(1) else phone)
    put("countryCode", countryCode)
    put("email", email)
    put("full_name",fullName)
    put("product_ids",productIds ?: arrayListOf<Any>())
})
