package tabs

import android.content.Context
import android.util.AttributeSet
import com.elmerio.views.widgets.ElmerioTextView

/** A tab of TabView: a text (an icon font glyph) that TabView colours when it is selected. */
open class TabItemView(context: Context, attrs: AttributeSet?) : ElmerioTextView(context, attrs)
