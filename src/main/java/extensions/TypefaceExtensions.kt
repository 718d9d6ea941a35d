package extensions

import android.widget.TextView
import app.filters.FontHelper
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** The app's font in [fontTypeface]'s weight (FontHelper.applyTypeface). */
fun TextView.applyTypeface(fontTypeface: FontTypeface) = FontHelper.applyTypeface(this, fontTypeface)

/** The app's font in its regular weight. */
fun TextView.applyDefaultTypeface() = FontHelper.applyTypeface(this, FontTypeface.NORMAL)
