/*
 * Predicate that matches offers whose type equals offerType, where null matches null.
 */
package app.filters

import com.elmerio.models.OfferModel

class OfferTypeMatcher(val offerType : OfferModel.OfferType?) :
    Function1<OfferModel, Boolean> {
    override fun invoke(offerModel: OfferModel): Boolean {
        return offerModel.type == offerType
    }
}
