/*
 * Holds an icon-and-label settings row that fills the width and wraps its height; the start icon
 * starts hidden in the disabled colour, with one of two glyph code points chosen by whether the
 * locale language is Arabic.
 */
package app.settings.quateTra

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelBinding
import app.filters.LayoutSize
import app.filters.codePointToString
import app.filters.createSize
import app.filters.resolveColor
import com.elmerio.R
import java.util.Locale

class SettingsIconViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root) {
	
	init {
		binding.root.layoutParams = createSize(
			LayoutSize.FILL, LayoutSize.WRAP
		)
		binding.endIcon.setTextSize(20F)
		binding.startIcon.apply {
			text = if (Locale.getDefault().language == "ar")
				60004.codePointToString()
			else
				60014.codePointToString()
			setTextSize(14F)
			visibility = View.GONE
			setTextColor(resolveColor(R.color.disabled))
		}
	}
}
