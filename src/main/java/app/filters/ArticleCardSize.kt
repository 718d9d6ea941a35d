package app.filters

import android.view.ViewGroup

/** Layout params of [width] pixels and a [heightSize] (the home page's article card). */
fun createSize(heightSize: LayoutSize, width: Int): ViewGroup.MarginLayoutParams =
    ViewGroup.MarginLayoutParams(width, heightSize.value)

/** This many pixels, as pxToPixels. */
fun Float.pxToPixels(): Int = pxToPixels(this)

/** ViewFactory.createGradientDrawable, called without its object (the home page's article card). */
fun createGradientDrawable(cornerRadius: Float, fillColor: Int) =
    ViewFactory.createGradientDrawable(cornerRadius = cornerRadius, fillColor = fillColor)
