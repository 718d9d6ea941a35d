/*
 * Opens one bottom sheet of option values, in two modes that differ in callback and arguments. A
 * radio option gets a single-choice sheet whose pick goes to SingleSelectBottomSheetPick with the
 * section holder. A checkbox option gets a multi-choice sheet whose changes go to
 * SelectedItemsHandler with the group holder. Both build a fresh sheet, set its callback and
 * arguments before showing it, and show it on the hosting MainActivity's fragment manager under
 * the same tag.
 */
package app.productoptions.ui

import android.view.View
import app.filters.findActivity
import app.productoptions.args.SelectOptionArgs
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

/*
 * The values sheet (SelectOptionBottomSheetFragment) of an option folded for its many values: a
 * radio option's label (SingleSelectItemClick) and a checkbox option's (ClickDispatcher kind 5)
 * open it over the screen.
 */

/**
 * A folded radio option's label tapped: its values in the sheet, one to choose; the choice is the
 * row's (SingleSelectBottomSheetPick). The class of this name in pending/ is another
 * form of SingleSelectChange.
 */
class SingleSelectItemClick(
    private val option: ProductOption,
    private val holder: OptionSectionViewHolder,
    private val available: Boolean,
) : (View) -> Unit {
    /**
     * Each tap builds and shows a new sheet; the tapped view is used only to reach its context
     * and, through it, the activity.
     */
    override fun invoke(view: View) {
        val sheet = SelectOptionBottomSheetFragment()
        // The pick handler also holds the sheet, so it can act on the sheet that reported the
        // choice.
        sheet.onOptionSelected = SingleSelectBottomSheetPick(holder, option, sheet)
        // Required follows option.required, with null counting as false; notMoreThanOne = true is
        // what makes this the single-choice mode.
        sheet.arguments = SelectOptionArgs.create(option, isRequired = option.required == true, notMoreThanOne = true).apply {
            // The first value with isSelected goes in as arg_old_item; it is null when nothing is
            // selected or the values list is null.
            putParcelable("arg_old_item", option.values?.firstOrNull { it.isSelected })
            // The available flag given to the constructor reaches the sheet under
            // arg_is_selectable.
            putBoolean("arg_is_selectable", available)
        }
        (view.context.findActivity() as? MainActivity)?.supportFragmentManager?.let { sheet.show(it, "SelectOptionBottomSheetFragment") }
    }
}

/** A folded checkbox option's label tapped (ClickDispatcher kind 5): its values in the sheet, any to choose. */
internal fun openOptionValuesSheet(option: ProductOption, holder: OptionGroupViewHolder) {
    val sheet = SelectOptionBottomSheetFragment()
    // The handler gets both the holder and the sheet, so choices made in the sheet can
    // reach the row that opened it.
    sheet.onItemChanged = SelectedItemsHandler(holder, sheet)
    // Both flags are false here, so this sheet doesn't require a choice and doesn't
    // cap it at one.
    sheet.arguments = SelectOptionArgs.create(option, isRequired = false, notMoreThanOne = false)

    // Get context through view binding
    val context = holder.binding.root.context

    // If the context doesn't lead to a MainActivity, activity is null and the sheet is
    // never shown.
    val activity = context.findActivity() as? MainActivity

    // The multi-choice sheet uses the same tag as the single-choice one, so either is found under
    // one name.
    activity?.supportFragmentManager?.let { sheet.show(it, "SelectOptionBottomSheetFragment") }
}
