/*
 * Each afterTextChanged cancels the holder's pending runnable and posts a fresh task. Watchers
 * given the same holder share its handler and pendingRunnable, so typing in either field cancels a
 * task the other one posted.
 */
package filterlist

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PriceFilterBinding
import com.elmerio.models.BaseModel

/**
 * Watches one of the price filter's fields ([bound] 0 the from field, 1 the to field): after an
 * edit it replaces the holder's pending task with a new one, posted on the holder's handler
 * [DELAY_MS] later, so the range is applied once typing pauses.
 */
class PriceTextWatcher(
    private val holder: PriceFilterViewHolder,
    private val binding: PriceFilterBinding,
    private val filter: BaseModel.Filter,
    private val callback: (BaseModel.Filter) -> Unit,
    private val bound: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        holder.handler.removeCallbacks(holder.pendingRunnable)
        // Any bound other than 0 picks the retry task.
        holder.pendingRunnable = if (bound == 0) PriceFilterApplyTask(holder, filter, binding, callback)
        else PriceFilterRetryTask(holder, filter, binding, callback)
        // Keys typed 300 ms apart keep pushing the task back; it runs 800 ms after the last one.
        holder.handler.postDelayed(holder.pendingRunnable, DELAY_MS)
    }

    companion object {
        const val DELAY_MS = 800L
    }
}
