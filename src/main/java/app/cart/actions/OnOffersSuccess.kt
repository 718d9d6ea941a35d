/*
 * Parcelable BaseEvent holding an offers list, which may be null.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.OfferModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnOffersSuccess(val offers: ArrayList<OfferModel>?): BaseEvent()
