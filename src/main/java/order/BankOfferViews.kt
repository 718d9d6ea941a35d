/*
 * Extension properties that give binding fields other names, so code written against those names
 * compiles as is; each returns the underlying view on every read.
 */
package order

import app.databinding.OfferCardBinding
import app.databinding.OfferListBinding2

/* The views of the bank offers' row (bank_offers, cell_bank_offer) under the names BankOffersViewHolder gives them. */
val OfferListBinding2.topSeparator get() = emptyStateView
val OfferListBinding2.titleText get() = titleTextView
val OfferListBinding2.subtitleText get() = subtitleTextView
val OfferListBinding2.rvBankOffers get() = recyclerView
val OfferCardBinding.layoutBankOffer get() = topLayout
val OfferCardBinding.ivBankLogo get() = imageView
val OfferCardBinding.tvDiscountValue get() = cornerLabel
val OfferCardBinding.rvPaymentMethods get() = recyclerView
