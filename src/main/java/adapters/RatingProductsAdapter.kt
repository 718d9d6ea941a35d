package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatingFormBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * The products of an order's rating (RatingDetailsFragment): a row each (RatingFormBinding) with
 * the product, its stars and a comment; a product rated already shows its kept rating. What the
 * customer gives is kept by product, for the send button (collectItems).
 */
class RatingProductsAdapter : RecyclerView.Adapter<RatingProductsAdapter.RatingRow>() {

    private var items: List<OrderDetailsRating.RatingProductModel> = emptyList()
    private var languageWords: LanguageWords? = null
    private var isRtl = false
    private val stars = HashMap<Long, Float>()
    private val comments = HashMap<Long, String>()

    fun submitList(list: ArrayList<OrderDetailsRating.RatingProductModel>, languageWords: LanguageWords, isRtl: Boolean?) {
        items = list
        this.languageWords = languageWords
        this.isRtl = isRtl == true
        stars.clear()
        comments.clear()
        list.forEach { item ->
            val id = item.product?.id ?: return@forEach
            item.feedback?.let { stars[id] = it.rating ?: 0f; comments[id] = it.comment.orEmpty() }
        }
        notifyDataSetChanged()
    }

    /** Each product's stars once every product has some, else null. */
    fun getRatings(): List<Float>? = items.map { stars[it.product?.id ?: 0L] ?: 0f }.takeIf { list -> list.none { it <= 0f } }

    /** Each product's rating for rating/products ({product_id, rating, comment}) once every product has stars, else null. */
    fun collectItems(): List<JsonObject>? {
        if (getRatings() == null) return null
        return items.map { item ->
            JsonObject().apply {
                addProperty("product_id", item.product?.id)
                addProperty("rating", stars[item.product?.id ?: 0L])
                addProperty("comment", comments[item.product?.id ?: 0L].orEmpty())
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RatingRow(RatingFormBinding(LayoutInflater.from(parent.context).inflate(R.layout.rating_form, parent, false)))

    override fun onBindViewHolder(holder: RatingRow, position: Int) {
        val item = items[position]
        val id = item.product?.id ?: 0L
        holder.binding.apply {
            ratingProduct = item
            languageWords = this@RatingProductsAdapter.languageWords
            invalidateAll()
            executePendingBindings()
            ratingBar.setGravity(if (isRtl) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left)
            ratingBar.setOnRatingBarChangeListener(null)
            ratingBar.rating = stars[id] ?: 0f
            ratingBar.setOnRatingBarChangeListener { _, rating, _ -> stars[id] = rating }
            holder.commentWatcher = null
            commentInput.setText(comments[id].orEmpty())
            holder.commentWatcher = { comments[id] = it }
        }
    }

    class RatingRow(val binding: RatingFormBinding) : RecyclerView.ViewHolder(binding.root) {
        var commentWatcher: ((String) -> Unit)? = null

        init {
            binding.commentInput.doAfterTextChanged { commentWatcher?.invoke(it?.toString().orEmpty()) }
        }
    }
}
