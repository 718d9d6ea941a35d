/*
 * A RecyclerView row for a multi-choice option that shows a localized "select" label above a list
 * of values. The holder keeps the option's values in options so that a checkbox click or a result
 * from the selection sheet can be matched back by id. A click flips the matched value's isSelected
 * and forwards it through onOptionChanged. SelectedItemsHandler calls onSelectionChanged. Nothing
 * matches until the caller fills options.
 */
package app.productoptions.ui

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionSectionBinding as CheckBoxSectionBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.product.options2.OptionValuesAdapter2 as CheckBoxValuesAdapter
import app.storage.LanguageWordsLoader
import com.elmerio.utils.SpacingItemDecoration
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption

class CheckBoxSectionViewHolder(
    val binding: CheckBoxSectionBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var onOptionChanged:
            ((ProductOption.OptionValue, Boolean) -> Unit)? = null

    var onSelectionChanged:
            ((ArrayList<CheckBoxOptionValue>) -> Unit)? = null

    /**
     * Loaded once when the holder is created; SelectedItemsHandler reuses it to build the title
     * text.
     */
    val languageWords: LanguageWords =
        LanguageWordsLoader(binding.root.context, 1).load()

    val adapter = CheckBoxValuesAdapter()

    val options = ArrayList<ProductOption.OptionValue>()

    init {
        binding.root.layoutParams = createSize(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )

        val selectText =
            (languageWords.common.elements as HashMap<String, String>)["select"]

        binding.tvSelectOptionName.text = selectText

        binding.rvOptions.apply {
            adapter = this@CheckBoxSectionViewHolder.adapter

            val spacing = dpToPixels(4f)

            addItemDecoration(
                SpacingItemDecoration(
                    top = 0,
                    left = 0,
                    right = spacing,
                    bottom = spacing
                )
            )
        }
    }

    override fun onClick(view: View?) {
        val selected = view as? CheckBox
        // The checkbox's view id is used as the option value id. Any view that is not a CheckBox
        // gives a null tag, so no value matches and nothing happens.
        val tag = selected?.id?.toLong()

        val option = options.find { item ->
            item.id == tag
        }

        if (option != null) {
            option.isSelected = selected?.isChecked ?: false
            onOptionChanged?.invoke(option, selected?.isChecked ?: false)
        }
    }
}
