/*
 * Click handler passing an image's videoUrl, or an empty string, and its type, or Video when null,
 * to the holder's onMediaClick.
 */
package app.ui.viewholders

import android.view.View
import com.elmerio.models.ProductDetails

class VideoClickAction(val holder: MediaViewHolder, val image : ProductDetails.Image) : (View) -> Unit {
    override fun invoke(p1: View) {

        holder.onMediaClick?.invoke(image.videoUrl.orEmpty(),image.type ?: ProductDetails.ImageType.Video )

    }
}
