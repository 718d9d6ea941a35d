package app.cart

// Fetch block that loads the record for the given id.
suspend fun ResponseFetchLambda(repo: OrdersRepository, orderId: Long) = repo.ordersApi.getOrder(orderId)
