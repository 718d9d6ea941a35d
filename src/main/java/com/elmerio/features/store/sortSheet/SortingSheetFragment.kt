/*
 * Builds a radio list of sort options from the fragment arguments and reports the chosen position
 * through onSortSelected. onViewReady sets the localized title and makes the close image dismiss
 * the sheet. It adds one styled radio button per option, using the option's position as the view
 * id, and pre-checks the button that matches selectedId. Only then does it attach the change
 * listener.
 */
package com.elmerio.features.store.sortSheet

import app.databinding.RadioSelectionBinding

import app.filters.ViewFactory
import app.filters.LayoutSize
import app.filters.DimensionUnit
import app.filters.FontHelper
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveDimension
import app.filters.setMargins

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import com.elmerio.R

@AndroidEntryPoint
class SortingSheetFragment : Hilt_SortingSheetFragment<RadioSelectionBinding, EmptyViewModel>() {
    /**
     * The callback receives the button id, which is the option's index in sortOptions, not the
     * option's own id.
     */
    var onSortSelected: ((Int) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    private val selectedId: String by lazy {
        // This defaults to an empty string when the argument is absent, which means there is no
        // prior choice.
        requireArguments().getString("selected_id", "")
    }



    private val sortOptions: ArrayList<ProductsCategory.SortOption> by lazy {
        // requireArguments throws when no arguments were set, and the cast throws when
        // sort_options is missing or is not a list.
        requireArguments().getSerializable("sort_options") as ArrayList<ProductsCategory.SortOption>
    }

    private val viewModels: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel {
        return viewModels
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RadioSelectionBinding {
        return RadioSelectionBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        var title =
            (languageWords.pages.categories as HashMap<String, String>)["sorting"] + " " + (languageWords.pages.rating as HashMap<String, String>)["products"]

        binding?.titleView?.text = title
        binding?.imageView?.setOnClickListener {
            dismiss()
        }

        binding?.radioGroup?.orientation = LinearLayout.VERTICAL

        // A single enabled state is mapped to themeColor, so every enabled button tints its circle
        // with the theme color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                themeColor
            )
        )

        sortOptions.forEachIndexed { index, item ->
            val button = AppCompatRadioButton(requireContext(), null).apply {
                layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
                id = index
                FontHelper.applyDefaultTypeface(this)
                val padding = dpToPixels(12f)
                setPadding(padding, padding, padding, padding)

                background =
                    ViewFactory.createGradientDrawable(
                        cornerRadius = applyDimension(8f, DimensionUnit.DP),
                        fillColor = context.getColor(R.color.surface)
                    )
                setMargins(
                    bottom = dpToPixels(8f)
                )

                // With no prior choice the first option starts checked. Otherwise the option whose
                // id equals selectedId starts checked, and if none matches, nothing is checked.
                // For example, with options a, b and c and selectedId "b", button id 1 starts
                // checked.
                if (index == 0 && selectedId.isEmpty()) {
                    isChecked = true
                } else if (selectedId.isNotEmpty() && selectedId == item.id) {
                    isChecked = true
                }

                textSize = 14f
                setTextColor(resolveDimension(R.color.sort_option_text))
                supportButtonTintList = colorStateList
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                text = item.name ?: ""
            }
            binding?.radioGroup?.addView(button)
        }


        // The listener is set after the buttons are added, so the pre-check above does not fire
        // onSortSelected. A later tap on c sends 2.
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            onSortSelected?.invoke(checkedId)
        }
    }
}
