/*
 * Chooses the first LargeImage model on tablets, or the first MediumImage model otherwise, and
 * loads its image. It passes null when no model matches.
 */
package app.intro

import android.content.Context
import app.filters.loadImage
import app.filters.isTablet
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.IntroModel

class IntroImageView(context: Context) : ShapeableImageView(context) {

    internal fun setData(item: ArrayList<IntroModel>) {
        val imageUrl = if (context.isTablet()) item.firstOrNull { data -> data.type == IntroModel.ImageType.LargeImage }
        else item.firstOrNull { data -> data.type == IntroModel.ImageType.MediumImage }

        loadImage(imageUrl?.image)
    }
}
