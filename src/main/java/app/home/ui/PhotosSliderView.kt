/*
 * Card view with no behavior of its own that only holds the slider's app data, design, image and
 * overlay for other code to fill in.
 */
package app.home.ui

import android.content.Context
import android.view.View
import app.ui.viewholders.BaseCardView
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData

class PhotosSliderView(
    context: Context?,
    style: Int,
) : BaseCardView(context, style) {
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var appData: AppData
    var photosSliderDesign: HomePageModel.PhotosSliderDesign? = null
    var sliderImage: ShapeableImageView? = null
    var sliderOverlay: View? = null
}
