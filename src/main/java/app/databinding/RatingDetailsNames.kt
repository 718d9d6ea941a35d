/*
 * Each property returns a RatingDetailsBinding field unchanged, so the screen's names and the
 * binding's names always reach the same object. storeRating and storeItem both return the store's
 * card, and shippingRating and shippingItem both return the shipping's card.
 */
package app.databinding

/* An order's rating (RatingDetailsBinding, StoreRatingBinding) under the names its screen and its step button give its views. */

val RatingDetailsBinding.storeRating get() = rateStore
val RatingDetailsBinding.shippingRating get() = storeRate
val RatingDetailsBinding.storeItem get() = rateStore
val RatingDetailsBinding.shippingItem get() = storeRate
val RatingDetailsBinding.layoutRatingDone get() = emptyStateStoreRating
val RatingDetailsBinding.layoutGroup get() = rateNoDataParentView
val RatingDetailsBinding.motionLayout get() = motionLayoutStoreRating
val RatingDetailsBinding.ratingList get() = storeRatingRec
val RatingDetailsBinding.titleView get() = storeRatingReturnIcon
val RatingDetailsBinding.stepper get() = rateStoreOrderStepperView
val RatingDetailsBinding.orderRating get() = orderDetailsRating

/** A card's hint under a too short comment. */
val RatingItemBinding.tvWriteOpinion get() = dateText
