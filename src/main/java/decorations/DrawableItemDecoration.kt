package decorations

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider under the rows of a vertical list, in the theme's list divider. */
class DrawableItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
