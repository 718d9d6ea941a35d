package extensions

import android.widget.TextView
import app.filters.FontHelper
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** The app's font in [fontTypeface]'s weight (FontHelper.applyTypeface). */
fun TextView.applyTypeface(fontTypeface: FontTypeface) = FontHelper.applyTypeface(this, fontTypeface)

/** The app's font in its regular weight. */
fun TextView.applyDefaultTypeface() = FontHelper.applyTypeface(this, FontTypeface.NORMAL)

/** The app's font in its regular weight, as the gift messages' choices call it. */
fun TextView.applyDefaultFont() = applyDefaultTypeface()

/** Draws [view]'s text again in the app's font (the gift text's title once its words change). */
fun FontHelper.refreshText(view: TextView) = applyTypeface(view, FontTypeface.NORMAL)
