/*
 * The ordinals are the view types, so moving or inserting a constant renumbers every later row
 * type. Currently CartHeader is 0, Totals is 7 and Summary is 9.
 */
package cart

/** The kinds of row of the cart's list (CartItemsAdapter); a row's view type is its ordinal. */
enum class CartItemType {
    CartHeader,
    /** The alert of a cart holding a sold-out line. */
    ProductOptions,
    OfferList,
    CartItems,
    Suggested,
    Loyalty,
    Coupon,
    Totals,
    Empty,
    Summary,
}
