package branddetails

import app.base.parcel.BaseEvent
import com.elmerio.models.Brand
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize

/** A page of a brand's products (brands/{brand_id}), with the brand the server names. */
@Parcelize
data class BrandProductsLoaded(val products: ArrayList<Product>, val brand: Brand?) : BaseEvent()
