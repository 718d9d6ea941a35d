package app.cart

/**
 * One chosen option sent with an item added to the cart (the body's "options" list): the option's
 * id and what was chosen, as the cart later answers it in the item's selected options (a value id,
 * a list of ids, or a list holding the text, file url or coordinates), and a place's name.
 */
data class AddItemRequestOption(
    val id: Long? = null,
    val value: Any? = null,
    val mapDescription: String? = null,
)
