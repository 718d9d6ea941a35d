/*
 * Binds one option row of an order line. It sets the name and attaches the value and download
 * listeners. It then shows the value in one of four ways: a colour swatch, a file name with a
 * download link, a place with an icon, or text in which date-like strings are reformatted.
 * Out-of-stock options use the error colour. Last, it stores the caller's two handlers on the
 * holder, where the listeners read them at tap time.
 */
package order.ui

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.filters.EllipsizeMode
import app.filters.isParsableDate
import app.language.LanguageWordsHelper as HtmlUtils
import com.elmerio.R
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextWithIconView
import options.OptionClickListener
import utils.getColorCompat
import utils.toStringCardDateFormat
import utils.toStringCardDateTimeFormat
import utils.toStringCardTimeFormat
import java.io.File

/** The option's name, as the option rows call it. */
val SelectedOption.optionName: String? get() = name

/** The title's ellipsis (setEllipsize), under the name the option rows call. */
fun ElmerioTextWithIconView.setEllipsizeMode(mode: EllipsizeMode) = setEllipsize(mode)

/**
 * An order line's option row (MultiTypeAdapter's selected-options mode, moved here unchanged): the
 * option's name and value (a colour's swatch, a file's name and download, a place with its icon,
 * a date in the card's format); a tap on the value or the download goes to the holder's handlers,
 * [onItemClick] and [onValueClick] (OptionClickListener).
 */
@Suppress("UNCHECKED_CAST")
internal fun bindSelectedOption(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int, onItemClick: Any?, onValueClick: Any?) {
                // In this mode onItemClick and onValueClick are the click and long-click handlers
                // for a SelectedOption.
                val optionHolder = holder as OrderProductViewHolder
                // Both casts throw if the holder or the item is of another type, so only option
                // rows of this holder type may be routed here.
                val option = items[position] as SelectedOption
                // The template prints a null name as the text null, giving "null :".
                val title = "${option.optionName} :"
                val binding = optionHolder.binding
                binding.tvOptionName.text = title

                val tvValueName = binding.tvValueName
                // Long values are cut at the end with an ellipsis.
                tvValueName.setEllipsizeMode(EllipsizeMode.END)
                // Putting the option first makes the value listener; putting the holder first,
                // below, makes the download listener.
                tvValueName.setOnClickListener(OptionClickListener(option, optionHolder))

                val optionClickListener = OptionClickListener(optionHolder, option)
                val tvDownloadFile = binding.tvDownloadFile
                tvDownloadFile.setOnClickListener(optionClickListener)
                // Hidden on every bind because holders are reused; only the file branch shows it
                // again.
                tvDownloadFile.isVisible = false
                val ivColor = binding.ivColor
                // Color and radio-color options show a swatch instead of text; file, map and plain
                // options show text, in that priority.
                if (!option.isColor && !option.isRadioColor) {
                    if (option.isFile) {
                        ivColor.isVisible = false
                        tvDownloadFile.isVisible = true
                        // The word lookup's result is cast, so anything but a String throws here.
                        tvDownloadFile.setTitle(HtmlUtils.getWord(optionHolder.languageWords, "browse") as String)
                        tvValueName.apply {
                            isVisible = true
                            // Without a value name, one bracket pair is stripped from the raw
                            // value's text. File.name then keeps the part after the last slash, so
                            // "[docs/menu.pdf]" shows "menu.pdf".
                            setTitle(
                                File(
                                    option.valueName
                                        ?: option.value.toString().removePrefix("[").removeSuffix("]")
                                ).name
                            )
                            // An in-stock option uses the primary text colour and an out-of-stock
                            // one the error colour; every text branch keeps this rule.
                            setTitleColor(
                                getColorCompat(if (!option.isOutOfStock) R.color.text_primary else R.color.color_error)
                            )
                        }
                    } else if (option.isMap) {
                        ivColor.isVisible = false
                        tvValueName.apply {
                            isVisible = true
                            // A place shows its value name when set, and otherwise the raw value's
                            // text.
                            setTitle(option.valueName ?: option.value.toString())
                            setIcon("\uED3B")
                            setIconColor(
                                getColorCompat(if (option.isOutOfStock) R.color.color_error else R.color.text_primary)
                            )
                            setTitleColor(
                                getColorCompat(if (!option.isOutOfStock) R.color.text_primary else R.color.color_error)
                            )
                        }
                    } else {
                        ivColor.isVisible = false
                        tvValueName.apply {
                            isVisible = true
                            // The value name wins over the raw value, and a null raw value prints
                            // as the text null.
                            val valueTitle = option.valueName ?: option.value.toString()
                            setTitle(
                                when {
                                    // Patterns go from fullest to barest: a value with both date
                                    // and time takes the first format, a bare date the second, a
                                    // bare time the third, and anything else shows unchanged.
                                    valueTitle.isParsableDate("yyyy-MM-dd hh:mm aa") -> valueTitle.toStringCardDateTimeFormat()
                                    valueTitle.isParsableDate("yyyy-MM-dd") -> valueTitle.toStringCardDateFormat()
                                    valueTitle.isParsableDate("hh:mm aa") -> valueTitle.toStringCardTimeFormat()
                                    else -> valueTitle
                                }
                            )
                            setTitleColor(
                                getColorCompat(if (!option.isOutOfStock) R.color.text_primary else R.color.color_error)
                            )
                        }
                    }
                } else {
                    // Both views' visibility is set on every bind, since a reused holder may have
                    // shown the other one.
                    tvValueName.isVisible = false
                    ivColor.isVisible = true
                    // valueName must be a color string Color.parseColor accepts, or it throws
                    // IllegalArgumentException; a null name leaves the background unchanged.
                    option.valueName?.let { ivColor.setBackgroundColor(Color.parseColor(it)) }
                }
                /* The decompiled casts, which the holder's handler types refuse:
                optionHolder.onItemClicked = onItemClick as Function1<SelectedOption, Unit>?
                optionHolder.onItemLongClicked = onValueClick as Function2<SelectedOption, Any?, Unit>?
                */
                optionHolder.onItemClicked = onItemClick as ((Any) -> Unit)?
                optionHolder.onItemLongClicked = onValueClick as ((Any, Any) -> Unit)?
}
