/*
 * Shows one custom field's entries as a two-column table, read from the "custom_field" argument.
 * onViewCreated sets the title from the field's name and makes the submit button dismiss the
 * sheet. It then calls addTableRow once per entry, passing the total entry count. Each row pairs a
 * name cell from createValueView with either a value cell or, for Url and File entries, a tappable
 * cell from createActionView that opens the entry's value with an ACTION_VIEW intent. The entry
 * count goes to ViewFactory.styleTableRow and to the check that decides which rows get a bottom
 * divider.
 */
package com.elmerio.features.store.productDetails.subControllers.customFields

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import androidx.core.content.ContextCompat as ColorResolver
import app.databinding.OrderProductOptionsSheetBinding
import app.language.LanguageWordsHelper as HtmlUtils
import app.filters.DateFormatter
import app.filters.DimensionUnit
import app.filters.FontHelper
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createRemixIconFont
import app.filters.dpToPixels
import app.filters.isLanguageSupported
import app.filters.resolveDimension
import app.filters.scaleByDensity
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomFieldsSheetFragment :
    Hilt_CustomFieldsSheetFragment<OrderProductOptionsSheetBinding, EmptyViewModel>() {

    /**
     * Injected by Hilt before the view is built, so createBinding and the browse/download labels
     * can read it.
     */
    @Inject
    lateinit var languageWords: LanguageWords
    var selectedValue: String = ""

    /**
     * Parsed lazily on first access. When the argument is missing this is null: the title gets
     * null text and no rows are built.
     */
    private val customFieldLazy by lazy {
        arguments?.getParcelable<CustomField>("custom_field")
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The property's getter would compile to getViewModel(), which clashes with the overridden
     * function below. Renaming the JVM getter avoids that clash.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    /**
     * The rows are added after super.onViewCreated, so the binding and its contentTableLayout are
     * already inflated when addTableRow reads them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            submitButtonView.setOnClickListener { dismiss() }
            titleView.text = customFieldLazy?.name
        }
        customFieldLazy?.apply {
            fields.forEach { field ->
                addTableRow(field, fields.size)
            }
        }
    }
    // Create and decide where the Row this value will be shown.
    private fun addTableRow(
        field: CustomField.Field,
        fieldsSize: Int
    ) {

        // The row is full width, and its height wraps the taller of its cells. It takes the
        // table's context so the new views share the table's theme.
        val tr = TableRow(binding?.contentTableLayout?.context).apply {
            layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
        }

        // The first cell always shows the entry's name in the normal typeface. Passing
        // showBoldFont false also keeps a Date entry's name out of DateFormatter.
        tr.addView(
            createValueView(
                text = field.name,
                field = field,
                showBoldFont = false,
                khacFontTypeFace = FontTypeface.NORMAL
            )
        )
        // A vertical divider separates the name and value cells. If the table's context is
        // unavailable, the fragment's context is used instead.
        tr.addView(ViewFactory.createVerticalDivider(binding?.contentTableLayout?.context ?: requireContext()))
        tr.run {
            // The second cell depends on the entry type. Any other type gets no second cell, so
            // its row holds only the name and the divider.
            when (field.type) {
                // A Url entry gets a "browse" action cell. One of two icon glyphs is chosen by
                // isLanguageSupported().
                CustomField.Type.Url -> {
                    addView(
                        createActionView(
                            field.value,
                            if (isLanguageSupported()) "\uEA70" else "\uEA66",
                            field.type
                        )
                    )
                }

                // Plain types are shown as text in the medium typeface. With showBoldFont true, a
                // Date value is passed through DateFormatter.formatDate first.
                CustomField.Type.Text,
                CustomField.Type.Number,
                CustomField.Type.Date -> {
                    addView(
                        createValueView(
                            text = field.value,
                            field = field,
                            showBoldFont = true,
                            khacFontTypeFace = FontTypeface.MEDIUM
                        )
                    )
                }

                CustomField.Type.File -> {
                    addView(
                        createActionView(
                            field.value,
                            "\uEC5A",
                            field.type
                        )
                    )
                }

                else -> Unit
            }
            // Styling gets the row, the total entry count, the table, and the brand and bg colors.
            ViewFactory.styleTableRow(
                tr,
                fieldsSize,
                requireContext(),
                binding?.contentTableLayout,
                R.color.brand,
                R.color.bg
            )
        }
        binding?.contentTableLayout?.addView(tr)
        // Once the row is added, childCount equals fieldsSize only for the last entry, provided
        // the table starts with no other children. With 3 entries, rows 1 and 2 get a divider
        // inside the row and row 3 does not.
        if(binding?.contentTableLayout?.childCount != fieldsSize)
            tr.addView(ViewFactory.createHorizontalDivider(binding?.contentTableLayout?.context ?: requireContext()))
    }

    // Small function to create the value for every custom field type.
    fun createValueView(text: String?, field: CustomField.Field, showBoldFont: Boolean, khacFontTypeFace : FontTypeface) =
        TextView(binding?.contentTableLayout?.context).apply {
            // Width 0 with weight 1 makes both cells share the row's width equally once the
            // divider's width is taken out.
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Long values wrap to two lines, then end in an ellipsis.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            gravity = Gravity.CENTER
            // The padding is 12dp left and right and 8dp top and bottom, converted to pixels. It
            // matches the action cells, so the columns line up.
            setPadding(dpToPixels(12f), dpToPixels(8f), dpToPixels(12f), dpToPixels(8f))

            setTextColor(ColorResolver.getColor(requireContext(), R.color.font_secondary))

            textSize = 14f

            // The typeface comes from the caller: NORMAL for name cells and MEDIUM for value
            // cells.
            FontHelper.applyTypeface(
                this,
                khacFontTypeFace
            )

            // format the value when it is a date filled by the merchant
            setText(if (field.type == CustomField.Type.Date && showBoldFont) DateFormatter.formatDate(text) else text)
        }

    // Small function to create the action for every custom field type.
    // Ex: Add Button for download instead of the value.
    fun createActionView(value: String?, icon: String, type : CustomField.Type) =
        ElmerioTextView(binding?.contentTableLayout?.context ?: requireContext(), null).apply {
            // A generated id gives each action cell a unique view id within the row.
            id = View.generateViewId()
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f
            )
            maxLines = 2
            textSize = 14f
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER
            setTextColor(resolveDimension(R.color.text_primary))
            FontHelper.applyTypeface(
                this,
                FontTypeface.MEDIUM
            )
            setPadding(dpToPixels(12f), dpToPixels(8f), dpToPixels(12f), dpToPixels(8f))
            // Icon
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                createRemixIconFont(
                    context,
                    icon.codePointAt(0),
                    ColorResolver.getColor(requireContext(), R.color.font_secondary),
                    applyDimension(14f, DimensionUnit.DP)
                ), null, null, null
            )
            // An 8dp gap, scaled by screen density, separates the leading icon from the label.
            compoundDrawablePadding =
                scaleByDensity(8f).toInt()
            // Url cells are labelled with the "browse" word looked up through HtmlUtils. Every
            // other type, which here is File, uses the "download" word from pages.thankYou.
            when(type) {
                CustomField.Type.Url ->{
                    // Browse
                    val browseText = HtmlUtils.getWord(this@CustomFieldsSheetFragment.languageWords, "browse") as String?
                    text = browseText

                    setOnClickListener{
                        // Value is parsed as-is. An empty value or one no activity can handle
                        // is ignored.
                        if (value.isNullOrEmpty()) return@setOnClickListener
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
                else -> {
                    // Download
                    val downloadText = languageWords.pages.thankYou["download"] as String?
                    text = downloadText
                    // The same empty-value and no-handler rules apply as for browse. The intent is
                    // started through the fragment rather than the view's context.
                    setOnClickListener{
                        if (value.isNullOrEmpty()) return@setOnClickListener
                        try {
                            this@CustomFieldsSheetFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

        }

    /**
     * The binding receives the injected words so the layout's own expressions can resolve
     * localized text.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrderProductOptionsSheetBinding.inflate(inflater, container, false).apply {
            languageWords = this@CustomFieldsSheetFragment.languageWords
        }
}
