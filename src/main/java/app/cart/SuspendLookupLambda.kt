/*
 * Suspending shortcut that fetches translations for a token from the store service.
 */
package app.cart

suspend fun StoreRepository.suspendLookup(token: String) = storeService.getTranslations(token)
