/*
 * Callers compare ordinals, so reordering or inserting entries shifts what each number means.
 */
package steps

/**
 * The step of an order's rating (RatingDetailsFragment, StepperView): the store, then the
 * shipping, then the products, then done. ClickDispatcher's send button reads the ordinal (0 store,
 * 1 shipping, 2 products).
 */
enum class RatingStatus {
    RateStore,
    RateShipping,
    RateProduct,
    CompletedRating,
}
