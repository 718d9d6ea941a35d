/*
 * Builds one settings row in code, with a title at the start and a fixed glyph icon at the end,
 * laid out by relative rules on a white background. Both children get their ids from the property
 * initializers, which run before the init block. This lets the title's rule refer to the icon.
 * setData changes only the title text, so the icon looks the same on every row.
 */
package app.settings.quateTra

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import app.filters.LayoutSize
import app.filters.codePointToString
import app.filters.createRelativeLayoutParams
import app.filters.dpToPixels
import app.filters.resolveColor
import com.elmerio.views.widgets.ElmerioIcons as IconTextView
import com.elmerio.R
import com.elmerio.models.QuateTra
import com.elmerio.views.widgets.ElmerioTextView
import java.util.Locale

class QuateTraRowView(context: Context) : RelativeLayout(context) {
	
	private val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
		id = View.generateViewId()
		setTextColor(context.resolveColor(R.color.colorBlack))
		includeFontPadding = false
		setTextSize(16F)
		gravity = Gravity.CENTER
		textAlignment = View.TEXT_ALIGNMENT_VIEW_START
	}
	
	private val iconView: IconTextView = IconTextView(context, null).apply {
		text = if (Locale.getDefault().language == "ar")
			60004.codePointToString()
		else
			60014.codePointToString()
		setTextSize(14F)
		setTextColor(context.resolveColor(R.color.borderVeryLightGrayColor))
		// The icon font is loaded from the app assets again for each row that is built.
		typeface =
			Typeface.create(
				Typeface.createFromAsset(
					context.assets,
					"fonts/remixicon.ttf"
				), Typeface.NORMAL
			)
		// This id is generated before init runs, because the title's START_OF rule needs it to
		// stop the title from running under the icon.
		id = View.generateViewId()
		gravity = Gravity.CENTER
	}
	
	internal fun setData(item: QuateTra) {
		titleView.text = item.name
	}
	
	init {
		addView(titleView)
		addView(iconView)
		
		setBackgroundColor(Color.WHITE)
		
		titleView.layoutParams = createRelativeLayoutParams(
			LayoutSize.WRAP, LayoutSize.FILL
		).apply {
			addRule(RelativeLayout.ALIGN_PARENT_START)
			addRule(RelativeLayout.CENTER_VERTICAL)
			addRule(RelativeLayout.START_OF, iconView.id)
			setMargins(15F.dpToPixels, 0, 15F.dpToPixels, 0)
		}
		
		iconView.layoutParams = createRelativeLayoutParams(
			LayoutSize.WRAP, LayoutSize.FILL
		).apply {
			addRule(RelativeLayout.ALIGN_PARENT_END)
			addRule(RelativeLayout.CENTER_VERTICAL)
			setMargins(20F.dpToPixels, 0, 16F.dpToPixels, 0)
		}
		layoutParams = createRelativeLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
		// Rows grow with their content but are never shorter than 41dp.
		minimumHeight = 41F.dpToPixels
		
	}
	
}
