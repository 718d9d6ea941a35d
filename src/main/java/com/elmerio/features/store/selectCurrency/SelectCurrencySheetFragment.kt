/*
 * Shows a bottom sheet of currencies as radio buttons and passes the chosen one to
 * onCurrencySelected when Confirm is tapped. onViewReady picks the source list and builds one
 * button per named entry through addCurrencyButton. The source is the currency_list argument, or
 * the stored currencies when that argument is missing or empty. Each button carries its Currency
 * in its tag, and the group's check listener copies that into selectedCurrency. addCurrencyButton
 * also presets selectedCurrency for the entry that matches the user's stored code or symbol.
 * Loading actions drive the Confirm button's loading state, and the layout direction follows the
 * stored language.
 */
package com.elmerio.features.store.selectCurrency

import app.storage.UserCurrency
import app.storage.SchemaStore
import app.storage.LanguagePrefs
import app.databinding.BaseSaveBinding
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.filters.applyFont
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.getCurrencyIconRes
import app.filters.parseColorOrWhite
import app.filters.resolveDimension
import app.filters.scaleByDensity
import com.elmerio.R
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels

@AndroidEntryPoint
class SelectCurrencySheetFragment : HiltBottomSheetFragment<BaseSaveBinding, EmptyViewModel>() {

    @Inject
    lateinit var currencySharedPreferences: UserCurrency

    @Inject
    lateinit var schemaShare: SchemaStore

    @Inject
    lateinit var languageShared: LanguagePrefs

    @Inject
    lateinit var languageWords: LanguageWords

    private val viewModelDelegate = viewModels<EmptyViewModel>()
    private var selectedCurrency: Currency? = null
    private val currencyList by lazy {
        // The list is read once, on first use. It is null when there are no arguments or no list
        // under that key, and in that case onViewReady uses the stored currencies.
        arguments?.getParcelableArrayList<Currency>("currency_list")
    }
    /**
     * This is set from outside; while it is null, tapping Confirm has no effect.
     */
    var onCurrencySelected: ((Currency) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BaseSaveBinding =
        BaseSaveBinding
            .inflate(inflater, container, false)
            .apply {
                // A null rtl flag counts as left-to-right.
                root.layoutDirection =
                    if (languageShared.getLanguage().rtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                setLanguageWords(languageWords)
            }

    override fun getViewModel() = viewModelDelegate.value
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        // Only loading actions reach the Confirm button; the base class handles everything else.
        if (action is LoadingAction) binding?.btnConfirm?.setLoading(action.isLoading, true)
    }

    override fun onViewReady() {
        expandOnShow(this)
        binding?.tvTitle?.text = languageWords.blocks.header["change_currency"]
        binding?.btnClose?.setOnClickListener { dismiss() }
        // With no preset match and no user pick, a default-constructed Currency is sent.
        binding?.btnConfirm?.setOnClickListener { onCurrencySelected?.invoke(selectedCurrency ?: Currency()) }
        // Radio ids are list indexes, and the tag holds the Currency the button was built for. A
        // button checked as it is added is not in the group yet: addCurrencyButton chose it.
        binding?.rgCurrencies?.setOnCheckedChangeListener { group, checkedId ->
            val button = group.findViewById<RadioButton>(checkedId)
            if (button != null) selectedCurrency = button.tag as Currency
        }

        // Both the empty-list branch and the missing-argument fallback read the same stored list.
        // Entries without a name are skipped but keep their index, so ids can have gaps. For
        // example, a three-item list whose middle item has no name gives buttons with ids 0 and 2.
        currencyList?.let { list ->
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, currency ->
                    if (currency.name != null) {
                        addCurrencyButton(currency, index)
                    }
                }
            } else {
                schemaShare.getCurrencies2().forEachIndexed { index, currency ->
                    if (currency.name != null) {
                        addCurrencyButton(currency, index)
                    }
                }
            }
        } ?: schemaShare.getCurrencies2().forEachIndexed { index, currency ->
            if (currency.name != null) {
                addCurrencyButton(currency, index)
            }
        }
    }

    fun addCurrencyButton(
        currency: Currency,
        index: Int,
    ) {
        // The same accent is used for both states, so the radio circle keeps its color when the
        // button is disabled.
        val accent = AppThemeConfig.accentColor

        val tintList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled), // Enabled
                    intArrayOf(-android.R.attr.state_enabled), // Disabled
                ),
                intArrayOf(
                    accent, // color when enabled
                    accent, // color when disabled
                ),
            )

        val radioButton =
            AppCompatRadioButton(requireContext(), null).apply {
                id = index
                includeFontPadding = false
                applyFont()
                setPadding(12f.dpToPixels)
                tag = currency
                textSize = 14f
                setButtonTintList(tintList)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                setTextColor(resolveDimension(R.color.text_primary))
                typeface =
                    ViewFactory.resolveTypeface(
                        context,
                        fontTypeface = FontTypeface.MEDIUM,
                    )
                layoutParams =
                    createSize(
                        widthValue = LayoutSize.FILL,
                        heightValue = LayoutSize.WRAP,
                    ).apply {
                        bottomMargin = 8f.dpToPixels
                    }
                compoundDrawablePadding = scaleByDensity(12f).toInt()

                text = currency.name
                // A match on either the code or the symbol preselects the entry. If several
                // entries match, each one overwrites selectedCurrency. Adding a checked button to
                // the group also unchecks the previous one, so the last match ends up both checked
                // and selected.
                if (currency.code == currencySharedPreferences.currencyCode() || currency.symbol == currencySharedPreferences.currencySymbol()) {
                    selectedCurrency = currency
                    isChecked = true
                } else {
                    isChecked = false
                }
            }

        val iconResId =
            try {
                // A null code falls back to the "sar" icon name. Any exception from the lookup or
                // load leaves the button without an icon, and so does a null drawable.
                val drawable = ContextCompat.getDrawable(radioButton.context, getCurrencyIconRes(radioButton.context, currency.code?.lowercase() ?: "sar"))
                drawable
            } catch (e: Exception) {
                null
            }

        iconResId?.let { drawable ->
            val context = radioButton.context
            val bitmap =
                if (drawable is BitmapDrawable) {
                    drawable.bitmap
                } else {
                    // Drawables that are not bitmaps are drawn into a new bitmap at their
                    // intrinsic size.
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                        val canvas = Canvas(it)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }
            // Clip the icon into a rounded 60x60 bitmap
            val roundedBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(roundedBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val rect = Rect(0, 0, 60, 60)
            paint.isAntiAlias = true
            // The 120 radius is more than half the 60-pixel side, so the rounded rect is drawn as
            // a full circle, which then acts as the mask.
            canvas.drawRoundRect(RectF(rect), 120f, 120f, paint)
            // SRC_IN keeps the icon's pixels only where the circle was drawn, so everything
            // outside it is cut away.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // A null source rect scales the whole icon into the 60x60 box. These sizes are raw
            // pixels, so the icon's on-screen size changes with screen density.
            canvas.drawBitmap(bitmap, null, rect, paint)
            val roundedDrawable = BitmapDrawable(context.resources, roundedBitmap)

            // Placing the icon at the relative start puts it on the right in right-to-left
            // layouts.
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(roundedDrawable, null, null, null)
        }

        // Each button gets its own near-white background with 8dp corners, which does not change
        // with its checked state.
        radioButton.setBackground(
            ViewFactory
                .createGradientDrawable(
                    fillColor = parseColorOrWhite("#FCFCFC"),
                    cornerRadius = applyDimension(8f, DimensionUnit.DP),
                ),
        )

        // Add to the RadioGroup
        binding?.rgCurrencies?.addView(radioButton)
    }
}
