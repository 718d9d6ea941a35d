package app.cart

import app.api.OrdersApi
import app.data.BaseRepository

/**
 * The user's orders; the order screens' request lambdas call [ordersApi] through it.
 */
class OrdersRepository(val ordersApi: OrdersApi) : BaseRepository()
