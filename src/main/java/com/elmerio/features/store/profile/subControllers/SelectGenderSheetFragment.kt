package com.elmerio.features.store.profile.subControllers

import app.databinding.GenderSelectionBase

import app.filters.DimensionUnit
import app.filters.applyDimension
import filters.applyFont
import app.filters.ViewFactory.createGradientDrawable
import app.filters.themeColor
import app.filters.resolveColor

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.User

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectGenderSheetFragment : Hilt_SelectGenderSheetFragment<GenderSelectionBase,EmptyViewModel>(){

    @Inject
    lateinit var languageWords: LanguageWords

    override fun bindViews() {
        binding?.apply {

            // An 8 dp corner radius converted to pixels for the current screen density.
            val radius = applyDimension(8.0f, DimensionUnit.DP)
            sheetContainer.background = createGradientDrawable(cornerRadius = radius, color = sheetContainer.resolveColor(2131100948))
            // One state and one colour, so every enabled radio button is tinted with the theme
            // colour.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val colors = intArrayOf(themeColor)
            val colorStateList = ColorStateList(states, colors)
            rbMale.supportButtonTintList = colorStateList /**Set Color For Radio Button*/
            rbMale.applyFont()
            // Compares an enum constant with null, which is never true, so Male always starts
            // unchecked.
            rbMale.isChecked = User.GenderType.Male == null
                // The listener only evaluates the constant and stores nothing, so checking a
                // button changes no state.
                rbMale.setOnCheckedChangeListener { buttonView, isChecked ->
                    User.GenderType.Male
                }

            rbFemale.supportButtonTintList = colorStateList  /**Set Color For Radio Button*/
            rbFemale.applyFont()

            // Like Male, this comparison is never true, so Female also starts unchecked.
            rbFemale.isChecked = User.GenderType.Female == null
                rbFemale.setOnCheckedChangeListener { buttonView, isChecked ->
                    User.GenderType.Female
                }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val genderBinding = GenderSelectionBase.inflate(inflater, container, false)
        genderBinding.languageWords = languageWords
        return genderBinding
    }

    override fun getViewModel(): BaseViewModel {
        // Any caller that asks this sheet for a view model gets an exception rather than a value.
        throw NullPointerException()
    }

}
