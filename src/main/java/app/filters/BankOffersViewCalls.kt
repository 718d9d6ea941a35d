package app.filters

import android.view.View

/** [createSize] with the sizes named width and height, as the bank offers' row names them. */
fun createSize(width: LayoutSize, height: LayoutSize) = createSize(widthValue = width, heightValue = height)

/** The colour [colorRes] in [view]'s theme ([View.resolveDimension]). */
fun resolveDimension(view: View, colorRes: Int): Int = view.resolveDimension(colorRes)

/** [createLinearLayoutParams] with the sizes named width and height, as the offers' rows name them. */
fun createLinearLayoutParams(width: LayoutSize, height: LayoutSize) = createLinearLayoutParams(widthValue = width, heightValue = height)

