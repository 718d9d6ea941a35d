/*
 * Row holder for the custom price range: on creation it loads language words, reads the stored
 * currency symbol and fills the labels and hints. Its companion turns the two typed prices into a
 * manual price selection on the filter and reports it through the callback. PriceFilterApplyTask
 * and PriceFilterRetryTask call applyPriceFilter with fields they read when they run.
 */
package filterlist

import app.language.LanguageWordsHelper
import app.databinding.PriceFilterBinding
import app.storage.LanguageWordsLoader
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioEditText

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

class PriceFilterViewHolder(val binding: PriceFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords
    val currencySymbol: String
    val handler: Handler
    /**
     * Starts as an empty Runnable so the field is never null before something assigns a real task.
     */
    var pendingRunnable: Runnable
    init {
        val context: Context = binding.root.getContext()
        languageWords = LanguageWordsLoader(context, 1).load()
        val context1: Context = binding.root.getContext()
        // Falls back to "SAR" both when the key is absent and when the stored string is null.
        currencySymbol = PreferenceManager.getDefaultSharedPreferences(context1)
            .getString("current_symbol", "SAR") ?: "SAR"
        handler = Handler(Looper.getMainLooper())
        pendingRunnable = Runnable {}
        binding.tvTo.setText(LanguageWordsHelper.getWord(languageWords, "to"))
        binding.tvCustom.setText(languageWords.common.filters["custom"])
        // With the default symbol both hints read "00 SAR".
        binding.etPriceFrom.setHint("00 " + currencySymbol)
        binding.etPriceTo.setHint("00 " + currencySymbol)
    }

    companion object {
        fun applyPriceFilter(
            filterList: PriceFilterViewHolder,
            filter: BaseModel.Filter,
            etPriceTo: ElmerioEditText?,
            etPriceFrom: ElmerioEditText?,
            callback: (BaseModel.Filter) -> Unit,
        ) {
            var priceTo: String = etPriceTo?.text.toString().trim()
            var priceFrom: String = etPriceFrom?.text.toString().trim()
            // Nothing changes unless both trimmed fields are non-empty; with one side empty the
            // filter is left as it was and the callback is not called.
            if (priceTo.length > 0 && priceFrom.length > 0) {
                // Swap the bounds when the lower price exceeds the upper one
                if (etPriceFrom?.text.toString().length > 0 && etPriceTo?.text.toString().length > 0 && etPriceFrom?.text.toString().trim().toInt() > etPriceTo?.text.toString().trim().toInt()) {
                    val temp = etPriceFrom?.text.toString()
                    etPriceFrom?.setText(etPriceTo?.text.toString())
                    etPriceTo?.setText(temp)
                    val tempPrice = priceFrom
                    priceFrom = priceTo
                    priceTo = tempPrice
                }
                filter.isManualPrice = true
                // The lower bound is stored as an Int and the upper bound as the trimmed String.
                filter.selectedPrice = Pair(priceFrom.toInt(), priceTo)
                callback.invoke(filter)
            }
        }
    }
}
