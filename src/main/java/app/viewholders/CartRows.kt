package app.viewholders

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartOfferSummaryBinding
import app.databinding.CartSoldOutAlertBinding
import app.databinding.CartTotalsBinding
import app.language.LanguageWordsHelper
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails

/** The alert row of a cart holding a sold-out line. */
class SoldOutAlertViewHolder(val binding: CartSoldOutAlertBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()
}

/** The cart's summary row: the products' total, the discount and the final total. */
class CartTotalsViewHolder(val binding: CartTotalsBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 1).load()

    init {
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** The summary row of the cart's offer: how many items and what amount it counts, and whether one is free. */
class OfferSummaryViewHolder(
    val binding: CartOfferSummaryBinding,
    val onPriceAction: ((Int) -> Unit)?,
    val languageWords: LanguageWords,
    val onFooterAction: ((Int?) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(offer: OfferModel?, amount: Double, itemsCount: Int, hasAnyFreeItem: Boolean) {
        val free = if (hasAnyFreeItem) " ${LanguageWordsHelper.getWord(languageWords, "free").orEmpty()}" else ""
        binding.tvOfferSummary.text = offer?.title?.let { "$it ($itemsCount) ${Price(amount).formatPrice()}$free" }
    }
}

/** The products suggested with the cart; the cart fills no suggestions yet. */
class SuggestedProductsView(context: Context) : FrameLayout(context) {
    var data: ArrayList<ProductDetails> = arrayListOf()
}
