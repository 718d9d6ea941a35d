/*
 * Extension aliases that map the zoom sheet's thumbnail names onto the generated binding's fields,
 * plus read-write access to the mDirtyFlags field of ProductImageBinding3.
 */
package app.gallery

import app.databinding.ProductImageBinding3
import app.databinding.ProductImageBindingBase

/* The views of product_image3 under the names the zoom sheet's thumbnails give them. */
val ProductImageBindingBase.shapeableImageView get() = shapeableImage
/**
 * btnPlayOverlay is firstImage and iv3d is secondImage of the shared binding base.
 */
val ProductImageBindingBase.btnPlayOverlay get() = firstImage
val ProductImageBindingBase.iv3d get() = secondImage

/** The binding's dirty flags, which a thumbnail's new picture marks. */
var ProductImageBinding3.dirtyFlags: Long
    get() = mDirtyFlags
    set(value) { mDirtyFlags = value }
