package app.cart

// Fetch block that requests the cart offers for the id held by the repository.
suspend fun IdFetchLambda(repo: CartRepository) = repo.cartService.getCartOffers(repo.cartIdShared.getCartId())
