package gifting

import android.os.Parcelable
import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The gifting sheet's steps: the gift (its card text and picture), then its receiver. */
enum class GiftingStep { STEP_1, STEP_2 }

/** How the gifting stepper draws a step: done, current or to come. */
enum class GiftingStepState { Competed, OnProgress, NotCompeted }

/** The gift order taken: [item] is the checkout page of its cart, which the product page opens. */
@Parcelize
data class SearchHistoryItem(val item: String) : ArticlesResult(), Parcelable

/** A gift picture the customer uploaded: [query] is its address, shown first among the pictures. */
@Parcelize
data class SearchQuery(val query: String?) : ArticlesResult(), Parcelable
