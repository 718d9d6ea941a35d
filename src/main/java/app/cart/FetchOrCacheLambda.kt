package app.cart

import com.google.gson.JsonElement

// Calls the add or the remove endpoint for the given id.
suspend fun FetchOrCacheLambda(
    add: Boolean,
    repo: ProductsRepository,
    id: Long
): JsonElement? = if (add) repo.productsApi.addFavorite(id)
                  else repo.productsApi.removeFavorite(id)
