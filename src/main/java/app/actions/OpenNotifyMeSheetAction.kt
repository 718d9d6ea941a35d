package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize

/** Asks the store shell to subscribe to a product's availability, through the notify-me sheet for guests. */
@Parcelize
data class OpenNotifyMeSheetAction(val productId: Long, val optionId: Long, val notifyMe: Product.AvailabilityNotify) : ArticlesResult() {
    /** For a product without options (optionId 0), as the product lists send it. */
    constructor(productId: Long, notifyMe: Product.AvailabilityNotify) : this(productId, 0L, notifyMe)
}
