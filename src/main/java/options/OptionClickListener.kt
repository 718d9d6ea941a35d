/*
 * Serves both views of an option row; the argument order chooses which one, and that choice is
 * fixed at construction.
 */
package options

import android.view.View
import com.elmerio.models.SelectedOption
import order.ui.OrderProductViewHolder

/**
 * The taps of an order line's option row (order/ui/SelectedOptionRow.kt), written from its two
 * calls: on the value ([option] first), a place's value goes to the holder's onItemLongClicked
 * with the option's name (the order details open the map on it); on the download ([holder]
 * first), a file's address goes to its onItemClicked.
 */
class OptionClickListener private constructor(
    private val holder: OrderProductViewHolder,
    private val option: SelectedOption,
    private val onValue: Boolean,
) : View.OnClickListener {

    constructor(option: SelectedOption, holder: OrderProductViewHolder) : this(holder, option, true)

    constructor(holder: OrderProductViewHolder, option: SelectedOption) : this(holder, option, false)

    override fun onClick(v: View?) {
        // A null value makes either tap do nothing.
        val value = option.value ?: return
        // The download tap strips one leading and one trailing bracket from the value's text, so
        // "[a.pdf]" becomes "a.pdf". A value tap on an option that is not a place does nothing.
        if (!onValue) holder.onItemClicked?.invoke(value.toString().removePrefix("[").removeSuffix("]"))
        else if (option.isMap) holder.onItemLongClicked?.invoke(value, option.name.orEmpty())
    }
}
