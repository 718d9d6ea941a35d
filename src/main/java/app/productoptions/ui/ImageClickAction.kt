/*
 * Image option click action: kind 0 asks for an upload for the option id, and any other kind asks
 * for removal.
 */
package app.productoptions.ui

import com.elmerio.models.ProductOption

class ImageClickAction(
    private val owner: ImageOptionView,
    private val option: ProductOption,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> owner.onUploadImageClick?.invoke(option.id)
            else -> owner.onRemoveImageClick?.invoke(option.id)
        }
    }
}
