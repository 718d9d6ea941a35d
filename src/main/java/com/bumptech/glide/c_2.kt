/*
 * Styles views with standalone static helpers that share no state: rounding image corners in dp,
 * loading a URL through Glide or showing a fixed resource, tinting a Lottie animation with the
 * theme color, setting text on custom widgets, and building a bordered gradient background. All
 * but j return at once in edit mode, so layout previews skip the work.
 */
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.localizedCornerRadii
import app.filters.setCornerRadii
import app.filters.themeColor

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextWithIconView

/**
 * The app's binding adapters: the generated bindings call these as static methods
 * (c_2.z(view, ...)) to style views from layout attributes.
 */
class c_2 {
    companion object {
        @JvmStatic
        fun h(
            roundedImageView: ShapeableImageView,
            roundedCorner: Float,
            borderWidth: Float,
            borderMargin: Float,
        ) {
            if (roundedImageView.isInEditMode) return
            // A zero roundedCorner switches to the first two radius arguments being borderWidth
            // and borderMargin, with the last two zero; for example borderWidth 12 and
            // borderMargin 4 give radii of 12dp, 4dp, 0 and 0.
            if (roundedCorner == 0.0f) {
                val unit = DimensionUnit.DP
                roundedImageView.setCornerRadii(
                    applyDimension(borderWidth, unit),
                    applyDimension(borderMargin, unit),
                    applyDimension(0.0f, unit),
                    applyDimension(0.0f, unit)
                )
                return
            }
            // Any nonzero roundedCorner gives all four corners the same dp radius, and borderWidth
            // and borderMargin are then ignored.
            val radius = applyDimension(roundedCorner, DimensionUnit.DP)
            roundedImageView.setCornerRadii(radius, radius, radius, radius)
        }

        @JvmStatic
        fun i(
            imageView: ImageView,
            imageUrl: String?,
            placeholder: Drawable?,
            placeholderId: Int,
        ) {
            if (imageView.isInEditMode) return
            // A nonzero placeholderId wins and no load starts, so imageUrl and the placeholder
            // drawable are ignored.
            if (placeholderId != 0) {
                imageView.setImageResource(placeholderId)
                return
            }
            // The application context ties the request to the application rather than to one
            // screen; dontAnimate drops the fade-in, and RESOURCE keeps only the decoded image in
            // the disk cache.
            Glide.with(imageView.context.applicationContext).load(imageUrl)
                .placeholder(placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        }

        @JvmStatic
        fun j(lottieAnimationView: LottieAnimationView) {
            // The "**" key path matches every element of the animation, so the whole animation
            // takes the theme color.
            lottieAnimationView.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback { SimpleColorFilter(themeColor) }
            )
        }

        @JvmStatic
        fun k(view: ElmerioButtonView, title: String) {
            if (view.isInEditMode) return
            view.setText(title)
        }

        @JvmStatic
        fun l(view: ElmerioTextWithIconView, title: String?) {
            if (view.isInEditMode) return
            view.setTitle(title)
        }

        @JvmStatic
        fun z(
            roundedView: View,
            roundedColor: Int,
            roundedCorner: Float,
            borderColor: Int,
            cornerRounded: Float,
            topLeft: Float,
            topRight: Float,
            bottomRight: Float,
            bottomLeft: Float,
        ) {
            if (roundedView.isInEditMode) return
            val unit = DimensionUnit.DP
            // roundedCorner is the border width and cornerRounded the corner radius; a zero radius
            // switches to per-corner radii.
            val borderSizePx = applyDimension(cornerRounded, unit)
            // The border width goes through dpToPixels while the corner radius goes through
            // applyDimension.
            val shape = ViewFactory.createGradientDrawable(dpToPixels(roundedCorner), borderColor, borderSizePx, roundedColor)
            // Only a zero corner radius replaces the radii with the four per-corner dp values; for
            // example topLeft 8 with the other three at 0 rounds only that corner.
            if (cornerRounded == 0.0f) {
                shape.setCornerRadii(
                    localizedCornerRadii(
                        applyDimension(topLeft, unit), applyDimension(topRight, unit), applyDimension(bottomRight, unit), applyDimension(bottomLeft, unit)
                    )
                )
            }
            // This replaces any background the view already had.
            roundedView.setBackground(shape)
        }
    }
}
