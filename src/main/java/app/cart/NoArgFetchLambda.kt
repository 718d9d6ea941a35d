package app.cart

// Fetch block without arguments.
suspend fun NoArgFetchLambda(holder: StoreRepository) = holder.storeService.getProductCategories()
