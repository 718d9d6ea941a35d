/*
 * Shows a gender picker with two radio buttons on a white sheet with 8 dp rounded corners, with
 * both buttons tinted in the theme colour. The caller sets gender and onGenderSelected before the
 * view is ready. onViewReady checks the matching button first and only then attaches the
 * listeners. When either button becomes checked, the choice goes through select, which reports it
 * and dismisses the sheet.
 */
package com.elmerio.features.store.profile.subControllers

import app.databinding.GenderSelectionBase

import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.applyFont
import app.filters.ViewFactory.createGradientDrawable
import app.filters.themeColor
import app.filters.resolveColor

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.User

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.elmerio.R

@AndroidEntryPoint
class SelectGenderSheetFragment : Hilt_SelectGenderSheetFragment<GenderSelectionBase,EmptyViewModel>(){

    @Inject
    lateinit var languageWords: LanguageWords

    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<EmptyViewModel>()

    /** The gender shown checked, set by the caller (the profile's). */
    var gender: User.GenderType? = null

    /** Set by the caller; receives the gender checked, and the sheet closes. */
    var onGenderSelected: ((User.GenderType) -> Unit)? = null

    override fun onViewReady() {
        binding?.apply {

            val radius = applyDimension(8.0f, DimensionUnit.DP)
            sheetContainer.background = createGradientDrawable(cornerRadius = radius, fillColor = sheetContainer.context.resolveColor(R.color.white))
            // There is one entry and no wildcard state, so ColorStateList uses its first colour as
            // the default, and the tint is themeColor whether or not the button is enabled.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val colors = intArrayOf(themeColor)
            val colorStateList = ColorStateList(states, colors)
            rbMale.supportButtonTintList = colorStateList /**Set Color For Radio Button*/
            rbMale.applyFont()
            // The caller's gender starts checked.
            rbMale.isChecked = gender == User.GenderType.Male
                // Checking a button hands its gender to the caller.
                rbMale.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) select(User.GenderType.Male)
                }

            rbFemale.supportButtonTintList = colorStateList  /**Set Color For Radio Button*/
            rbFemale.applyFont()

            // The checked state is set before the listener is attached. Without that order, the
            // preselected gender would call select at once and close the sheet as soon as it
            // opened.
            rbFemale.isChecked = gender == User.GenderType.Female
                rbFemale.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) select(User.GenderType.Female)
                }
        }
    }

    /**
     * Both listeners call this only when a button becomes checked, so unchecking is ignored. With
     * a null callback the sheet still dismisses and the choice is lost.
     */
    private fun select(selected: User.GenderType) {
        onGenderSelected?.invoke(selected)
        dismiss()
    }

    /**
     * The binding receives languageWords here, so the layout's texts can come from it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenderSelectionBase {
        val genderBinding = GenderSelectionBase.inflate(inflater, container, false)
        genderBinding.setLanguageWords(languageWords)
        return genderBinding
    }

    override fun getViewModel(): EmptyViewModel = viewModel

}
