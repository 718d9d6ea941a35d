package app.filters

import android.content.Context
import android.view.View
import com.elmerio.models.Order

/*
 * The forms the order screens call these helpers in: on the value or view they read, where the
 * helpers of this package take it as an argument.
 */

/** Whether this colour is light ([isLightColor]). */
fun Int.isLightColor(): Boolean = isLightColor(this)

/** The colour resource [colorRes] in this view's theme. */
fun View.resolveColor(colorRes: Int): Int = context.resolveColor(colorRes)

/** The colour an order in this status is shown in ([getOrderStatusColor]). */
fun Order.Slug?.getOrderStatusColor(context: Context): Int = getOrderStatusColor(this, context)
