package ratings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.parcel.BaseEvent
import app.databinding.ItemOrderRatingBinding
import com.elmerio.R
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating
import kotlinx.parcelize.Parcelize

/**
 * The ratings screen's list (RatingFragment), MultiTypeAdapter's mode 1: the customer's delivered
 * orders, each with whether its rating is done. [onValueClick] holds the language words and
 * [onItemClick] a row's tap.
 */
class OrderRatingsAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<Any> = arrayListOf()
    var onItemClick: Any? = null
    var onValueClick: Any? = null

    fun update(list: List<OrderRating>, languageWords: LanguageWords) {
        items = ArrayList(list)
        onValueClick = languageWords
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RatingViewHolder(this, DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_rating, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindOrderRating(holder, items, position)
}

/** A row of the ratings list and the adapter that holds it. */
class RatingViewHolder(val adapter: OrderRatingsAdapter, val binding: ItemOrderRatingBinding) : RecyclerView.ViewHolder(binding.root)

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
