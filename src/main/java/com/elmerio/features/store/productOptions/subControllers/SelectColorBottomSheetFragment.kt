/*
 * Lets the user pick a colour and hands it to `onColorSelected` as hex text without the leading
 * '#'. The picker and the hex field keep each other in step: picker changes rewrite the field, and
 * each edit of the field that parses as a colour moves the picker. The starting colour and the
 * title come from the fragment arguments. Tapping submit reads whatever the field holds, then
 * closes the sheet.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractColorPickerBinding
import javax.inject.Inject

@AndroidEntryPoint
class SelectColorBottomSheetFragment :
    Hilt_SelectColorBottomSheetFragment<AbstractColorPickerBinding, EmptyViewModel>() {

    /**
     * Receives the chosen colour with its leading '#' removed, e.g. "3366CC". Text typed without a
     * '#' is passed on unchanged.
     */
    var onColorSelected: ((String) -> Unit?)? = null
    @Inject
    lateinit var languageWords: LanguageWords
    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()
    /**
     * Must be empty or text that `Color.parseColor` accepts, such as "#3366CC", because it is
     * parsed without a catch.
     */
    private val initialColor: String? by lazy { arguments?.getString("arg_color") }
    private val title: String? by lazy { arguments?.getString("arg_title") }

    override fun onViewReady() {
        BaseBottomSheetFragment.expandOnShow(this)
        binding?.apply {
            setupInitialColor()
            setupColorPicker()
            setupListeners()
        }
    }

    /**
     * Sets the colour listener before `setupListeners` adds the text watcher.
     */
    private fun AbstractColorPickerBinding.setupInitialColor() {
        titleView.text = title
        initialColor?.let {
            if (it.isNotEmpty()) {
                colorPicker.setInitialColor(Color.parseColor(it))
            }
        }
        // `hexCode` is ARGB, so dropping two characters removes the alpha. "FF3366CC" becomes
        // "#3366CC".
        colorPicker.setColorListener(ColorEnvelopeListener { envelope, _ ->
            etHexaColor.setText("#" + envelope?.hexCode?.drop(2))
        })
    }

    private fun AbstractColorPickerBinding.setupColorPicker() {
        colorPicker.attachAlphaSlider(alphaSlideBar)
        colorPicker.attachBrightnessSlider(brightnessSlideBar)
    }

    private fun AbstractColorPickerBinding.setupListeners() {
        // Partial input such as "#33" fails to parse and is skipped. The picker only moves once a
        // full colour is typed.
        etHexaColor.doAfterTextChanged {
            try {
                colorPicker.pureColor = Color.parseColor(it.toString())
            } catch (e: Exception) {
                // incomplete or invalid hex input is ignored while typing
            }
        }
        iconEnd.setOnClickListener { dialog?.cancel() }
        iconStart.setOnClickListener {
            // `toHexString` of an opaque colour gives eight digits, e.g. 0xFF3366CC gives
            // "ff3366cc". Dropping the first two leaves "#3366cc".
            etHexaColor.setText("#" + Integer.toHexString(colorPicker.color).drop(2))
        }
        submitButton.setOnClickListener {
            val inputColor = etHexaColor.text.toString()
            // "#3366CC" is passed on as "3366CC".
            if (inputColor.startsWith("#")) onColorSelected?.invoke(inputColor.drop(1)) else onColorSelected?.invoke(
                inputColor
            )
            this@SelectColorBottomSheetFragment.dialog?.cancel()
        }
        // Returning true consumes every touch before the picker sees it. The colour can then
        // change only through the field, the sliders and the start icon.
        colorPicker.setOnTouchListener { _, _ -> true }
    }

    override fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AbstractColorPickerBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@SelectColorBottomSheetFragment.languageWords
            // Makes the binding re-evaluate its expressions with the words just set.
            invalidateAll()
        }
}
