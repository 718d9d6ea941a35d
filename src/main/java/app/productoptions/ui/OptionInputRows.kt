/*
 * Builds the option rows answered by a time, a date and time, a picture, a file or a colour, plus
 * the click handlers that route their buttons to the owner's callbacks. Time and date rows write
 * the picked value into the option's inputField before notifying, so the option itself carries the
 * answer. The picture row builds its views in code and hides the uploaded part when there is no
 * image URL. The file and colour rows only forward taps, through FileActionClick and
 * openColorChoice.
 */
package app.productoptions.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerItemBinding
import app.databinding.DateTimeInputContainerBinding
import app.databinding.ProductCardBinding2
import app.databinding.TimeInputBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.markRequired
import app.filters.themeColor
import app.storage.LanguageWordsLoader
import app.ui.viewholders.BaseCardView
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView
import javax.inject.Inject

/*
 * The rows of a product's options list (ProductOptionsAdapter) for the options answered by a time,
 * a date and time, a picture, a file or a colour.
 */

/** A time option: its name and the time picker; [onSetTime] gets the time picked, which is the option's answer. */
class TimeOptionView(context: Context, defStyleAttr: Int) : BaseCardView(context, defStyleAttr) {
    /**
     * Nothing is bound until the owner sets a binding; setData does nothing while it is null.
     */
    var binding: TimeInputBinding? = null
    internal var onSetTime: ((String) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    internal fun setData(item: ProductOption) {
        binding?.apply {
            textLabel.text = item.name
            if (item.required == true) markRequired(textLabel)
            // The option is updated first, so a listener that reads the option already sees the
            // new time.
            timeView.onSetTime = { time ->
                item.inputField = time
                onSetTime?.invoke(time)
            }
            // An earlier answer is put back on rebind; an empty one leaves the picker as it is.
            if (item.inputField.isNotEmpty()) timeView.setText(item.inputField)
        }
    }
}

/** A date and time option: its name and the date and time pickers; [onSetTime] gets both, which are the option's answer. */
class DatetimeOptionView(context: Context) : BaseCardView(context) {
    var binding: DateTimeInputContainerBinding? = null
    internal var onSetTime: ((String) -> Unit)? = null

    internal fun setData(item: ProductOption) {
        binding?.apply {
            titleText.text = item.name
            if (item.required == true) markRequired(titleText)
            // Unlike the time row, this row does not show a saved answer again on rebind.
            dateTimeInput.onSetTime = { dateTime ->
                item.inputField = dateTime
                onSetTime?.invoke(dateTime)
            }
        }
    }
}

/**
 * A picture option: its name, the select button ([onUploadImageClick] with the option's id, as
 * ImageClickAction reports it) and the uploaded picture with its remove button
 * ([onRemoveImageClick]).
 */
class ImageOptionView(context: Context) : LinearLayout(context) {
    var onUploadImageClick: ((Long?) -> Unit)? = null
    var onRemoveImageClick: ((Long?) -> Unit)? = null

    private val words = LanguageWordsLoader(context).load()
    private val title = ElmerioTextView(context, null).apply { textSize = 16f }
    private val select = ElmerioTextView(context, null).apply {
        setTextColor(themeColor)
        setPadding(0, dpToPixels(8f), 0, dpToPixels(8f))
    }
    private val picture = ImageView(context)
    private val remove = ElmerioTextView(context, null).apply { text = "×" }

    init {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, dpToPixels(8f), 0, dpToPixels(8f))
        addView(title)
        addView(select)
        // The picture and its remove button share this one row, so hiding the row hides both.
        val uploaded = LinearLayout(context)
        uploaded.addView(picture, LayoutParams(dpToPixels(56f), dpToPixels(56f)))
        uploaded.addView(remove)
        addView(uploaded)
    }

    fun setData(option: ProductOption) {
        title.text = option.name
        if (option.required == true) markRequired(title)
        select.text = words.common.elements["select"]
        val url = option.imagesUrl?.firstOrNull()?.url
        (picture.parent as View).visibility = if (url == null) View.GONE else View.VISIBLE
        picture.loadImage(url)
        // Each tap builds a new ImageClickAction; select uses kind 0 and remove uses kind 1.
        select.setOnClickListener { ImageClickAction(this, option, 0).invoke() }
        remove.setOnClickListener { ImageClickAction(this, option, 1).invoke() }
    }
}

/**
 * A file option (ProductCardBinding2): [useCustomer] is asked for a file for the option, and
 * [onRemove] takes the chosen file away.
 */
class FileOptionViewHolder(val binding: ProductCardBinding2) : RecyclerView.ViewHolder(binding.root) {
    var onRemove: (() -> Unit)? = null
    var useCustomer: ((Any?) -> Unit)? = null
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context).load()

    init {
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
    }
}

/** The file option's select button ([kind] 0: the holder asks for a file) and remove button (any other kind). */
class FileActionClick(
    private val holder: FileOptionViewHolder,
    private val option: ProductOption,
    private val binding: ProductCardBinding2,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 hands the option to useCustomer; every other kind calls onRemove, so any non-zero
        // kind removes.
        if (kind == 0) holder.useCustomer?.invoke(option) else holder.onRemove?.invoke()
    }
}

/** A colour option: its name and the colour chosen; a tap asks for a colour ([onSelectionChanged] with the option's id and name). */
class ColorPickerOptionView(val binding: ColorPickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var onSelectionChanged: ((Long?, String?) -> Unit)? = null

    init {
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        // The colour swatch starts white.
        binding.viewSelectedColor.setBackgroundColor(Color.WHITE)
    }
}

/*
 * A colour option's row tapped (moved here from ClickDispatcher kind 4, which calls it).
 */
internal fun openColorChoice(holder: ColorPickerOptionView, option: ProductOption) {
    // Passes only the option's id and name; the colour itself is picked wherever the owner handles
    // the callback.
    holder.onSelectionChanged?.invoke(option.id, option.name)
}
