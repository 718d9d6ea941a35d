package com.elmerio.models

import kotlinx.parcelize.Parcelize

/** The server's answer to a product details request: the product and the loyalty prize tied to it. */
@Parcelize
data class ProductDetailsResponseModel(
    val data: ProductDetails? = null,
    val loyaltyPrize: LoyaltyPrize? = null,
) : BaseModel()
