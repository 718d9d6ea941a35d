package cart

import com.elmerio.models.OfferModel
import order.BankOffersViewHolder

/** The cart's footer items in the bank offers row: the bank offers among them. */
fun BankOffersViewHolder.bindOffers(footerItems: ArrayList<Any>?, singleOfferMode: Boolean) =
    bindOffers(footerItems?.filterIsInstanceTo(ArrayList<OfferModel>()), singleOfferMode)
