package app.cart

/**
 * The cart handler that the product page's rows take (ProductDetailsAdapter.cartHandler, handed to
 * the header and the offers' rows); the page sets none and the rows call none of its members.
 */
class CartHandler
