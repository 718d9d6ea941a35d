package order

import com.elmerio.models.OfferModel

/** The product page's call for [BankOffersViewHolder.bindOffers]. */
fun BankOffersViewHolder.bind(offers: ArrayList<OfferModel>?, singleOfferMode: Boolean) = bindOffers(offers, singleOfferMode)
