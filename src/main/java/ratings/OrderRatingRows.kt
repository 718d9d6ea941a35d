package ratings

import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.base.parcel.BaseEvent
import app.databinding.ItemOrderRatingBinding
import com.elmerio.R
import com.elmerio.features.store.rating.RatingFragment
import kotlinx.parcelize.Parcelize
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.setOnClick
import app.language.LanguageWordsHelper
import app.language.LanguageWordsHelper as StringFormatter
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating
import utils.getColorCompat

/** A rounded drawable of [color] with corners of [radius] pixels. */
internal fun ViewFactory.createRoundedDrawable(radius: Float, color: Int) = ViewFactory.createGradientDrawable(cornerRadius = radius, fillColor = color)

/**
 * An order's row of the ratings list (MultiTypeAdapter's mode 1, moved here unchanged): the
 * holder's adapter holds the language words (onValueClick) and a row's tap (onItemClick).
 */
@Suppress("UNCHECKED_CAST")
internal fun bindOrderRating(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
        val ratingHolder = holder as RatingViewHolder
        val rating = items[position] as OrderRating
        val binding = ratingHolder.binding
        binding.rating = rating
        binding.languageWords = ratingHolder.adapter.onValueClick as LanguageWords?

        binding.root.setOnClick {
            (ratingHolder.adapter.onItemClick as? (OrderRating) -> Unit)?.invoke(rating)
        }

        binding.ratingIcon.apply {
            val backgroundColor = getColorCompat(R.color.gray_100)
            background = ViewFactory.createRoundedDrawable(
                radius = 100f.applyDimension(DimensionUnit.DP),
                color = backgroundColor
            )
            setTextColor(getColorCompat(R.color.black))
        }
        binding.titleWithIcon.apply {
            (ratingHolder.adapter.onValueClick as LanguageWords?)?.let { word ->
                setTitle(
                    if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                        "${LanguageWordsHelper.getCommonWord(word, "add")} ${word.pages.rating["rate"]}"
                    } else {
                        "${LanguageWordsHelper.getCommonWord(word, "show")} ${StringFormatter.getPageWord(word, "rating")}"
                    }
                )
            }

            // Waiting ratings get one icon glyph and all other statuses another, matching
            // the "add rate" versus "show rating" titles.
            setIcon(if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                "\uea13"
            } else {
                "\uECB5"
            })
        }
        // Text is only set when LanguageWords is present; without it the view keeps
        // whatever text it had from a previous binding.
        binding.statusText.apply {
            (ratingHolder.adapter.onValueClick as LanguageWords?)?.let { word ->
                text = if (rating.feedbackStatus == OrderRating.FeedbackStatusType.Waiting) {
                    "${LanguageWordsHelper.getCommonWord(word, "not_done")} ${StringFormatter.getPageWord(word, "rating")}"
                } else {
                    word.pages.rating["rated"]
                }
            }
        }
}

/** A row of the ratings list and the adapter that holds it. */
class RatingViewHolder(val adapter: MultiTypeAdapter, val binding: ItemOrderRatingBinding) : RecyclerView.ViewHolder(binding.root)

/** The customer's delivered orders and their ratings (GET rating). */
@Parcelize
data class ShowRatingsAction(val items: List<OrderRating>) : BaseEvent()

/** A row's tap on the ratings screen: the order's rating steps (their form shows what is rated already). */
class RatingClickListener(private val fragment: RatingFragment) : (OrderRating) -> Unit {
    override fun invoke(rating: OrderRating) {
        fragment.navigateTo(
            R.id.writeRatingFragment,
            androidx.core.os.bundleOf(
                "orderId" to rating.id,
                "arg_title" to "${fragment.languageWords.pages.rating["rate_order"].orEmpty()} #${rating.id}",
            )
        )
    }
}
