package productlist

/** The rows of a products list with a footer (MultiTypeAdapter mode 2), by their view type's ordinal. */
enum class ItemViewType { ITEM_VIEW, LOAD_MORE_BUTTON, EMPTY }
