package app.productoptions.args

import androidx.core.os.bundleOf
import com.elmerio.models.ProductOption

/** The arguments of an option's values sheet (SelectOptionBottomSheetFragment). */
object SelectOptionArgs {
    /** [option]'s values, [isRequired] whether one must stay chosen, [notMoreThanOne] a single choice. */
    fun create(option: ProductOption, isRequired: Boolean, notMoreThanOne: Boolean) = bundleOf(
        "arg_item" to option,
        "arg_is_required" to isRequired,
        "arg_is_multiple" to !notMoreThanOne,
    )
}
