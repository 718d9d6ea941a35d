/*
 * A vertical layout that shows a single-select option as a title above a horizontal list of its
 * values. titleView and adapter are public so click handlers such as SingleSelectChange can update
 * the title and redraw the list. onItemClick receives the new value and the previous one.
 * formatTitle builds the title text and adds a red asterisk for required options.
 */
package app.productoptions.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.LayoutSize
import app.filters.applyFont
import app.filters.createFrameLayoutParams
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.product.options2.SingleSelectValuesAdapter
import com.elmerio.utils.SpacingItemDecoration
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.R

class SingleSelectOptionView(context: Context) : LinearLayoutCompat(context) {

    val titleView: ElmerioTextView
    val adapter: SingleSelectValuesAdapter

    internal var onItemClick:
            ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    init {
        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            // title text color resource
            setTextColor(resolveDimension(R.color.text_primary))
            textSize = 16f
        }

        adapter = SingleSelectValuesAdapter().apply {
            // Stable ids let RecyclerView match rows across the notifyDataSetChanged calls that
            // the click handlers make after each selection.
            setHasStableIds(true)
        }

        val recyclerView = RecyclerView(context).apply {
            setHasFixedSize(true)
            // Keeps up to 20 offscreen rows cached rather than rebinding them while the list
            // scrolls horizontally.
            setItemViewCacheSize(20)
            adapter = this@SingleSelectOptionView.adapter
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            layoutParams = createFrameLayoutParams(
                LayoutSize.FILL,
                LayoutSize.WRAP
            ).apply {
                // An 8dp top margin separates the value list from the title above it.
                setMargins(
                    0,
                    dpToPixels(8f),
                    0,
                    0
                )

                val spacing = dpToPixels(12f)

                // clipToPadding and the spacing decoration act on the RecyclerView: each row gets
                // 12dp on its left and 8dp on its right.
                clipToPadding = false

                addItemDecoration(
                    SpacingItemDecoration(
                        top = 0,
                        left = spacing,
                        right = dpToPixels(8f),
                        bottom = 0
                    )
                )
            }
        }

        orientation = VERTICAL

        addView(titleView)
        addView(recyclerView)

        // Fills the parent's width, and the height wraps the title plus the list.
        layoutParams = createLinearLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    companion object {
        // option name, followed by a red asterisk when the option is required
        fun formatTitle(option: ProductOption) =
            SpannableStringBuilder()
                .append(option.name)
                .also { title ->
                    if (option.required == true) {
                        // The span covers only the appended " *". For example, the name "Size"
                        // gives start 4, and the red span runs from 4 to 6.
                        val start = title.length
                        title.append(" *")
                        title.setSpan(
                            ForegroundColorSpan(Color.RED),
                            start,
                            title.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
    }
}
