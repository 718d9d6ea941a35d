/*
 * A card for a date option. setData writes a chosen date into the option's inputField and forwards
 * it with the option id (0 when null) through onSetDate, then styles the label and the box. It
 * does nothing while binding is null.
 */
package app.productoptions.ui

import android.content.Context
import app.databinding.DateInputBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.markRequired as applyRequiredStyle
import app.filters.dpToPixels
import androidx.core.content.ContextCompat as ColorResolver
import app.ui.viewholders.BaseCardView
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import javax.inject.Inject
import com.elmerio.R

class DateOptionView(
    context: Context,
    defStyleAttr: Int
) : BaseCardView(context, defStyleAttr) {

    var binding: DateInputBinding? = null

    internal var onSetDate: ((String, Long) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    internal fun setData(item: ProductOption) {
        binding?.apply {

            // This listener becomes the date view's callback when a date is set: the date is the
            // option's answer.
            val dateSetter: (String) -> Unit = { date ->
                item.inputField = date
                onSetDate?.invoke(date, item.id ?: 0L)
            }

            val title = item.name
            dateView.onSetDate = dateSetter
            dateView.setData(item)

            textLabel.text = title

            // Only an explicit true marks the label required; a null required counts as optional.
            if (item.required == true) {
                applyRequiredStyle(textLabel)
            }

            // fill and border color resources of the input box
            val boxColor = ColorResolver.getColor(context, R.color.white)
            val borderColor = ColorResolver.getColor(context, R.color.stroke_primary)

            // The border width goes through dpToPixels, while the corner radius uses
            // applyDimension with DP units; both values are given in dp.
            val borderWidth = 1.5f
            val cornerRadiusDp = 4f

            val gradientDrawable = ViewFactory.createGradientDrawable(
                dpToPixels(borderWidth),
                borderColor,
                cornerRadiusDp.applyDimension(DimensionUnit.DP),
                boxColor
            )

            rootLayout.background = gradientDrawable

            val inputValue = item.inputField

            // A stored answer is shown as text. Otherwise the hint is the option's description, or
            // the localized select_date word when the description is null or empty, so
            // languageWords must already be injected. If that key is missing, the hint is an empty
            // string.
            if (inputValue.isNotEmpty()) {
                String.format(item.inputField)
                    .let(dateView::setText)
            } else {
                val description = item.description

                dateView.setHint((if (description.isNullOrEmpty()) {
                    (languageWords.pages.products as HashMap<String, String>)["select_date"]
                } else {
                    item.description
                }).orEmpty())
            }
        }
    }
}
