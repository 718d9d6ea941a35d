/*
 * Reads the filter list passed to the filters sheet under the "filter_list" argument key. It
 * returns null when the fragment has no arguments or the key is absent.
 */
package app.storefilter

import android.os.Build
import androidx.core.os.BundleCompat
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.models.BaseModel

class FilterListArgumentProvider(
    private val fragment: FiltersBottomSheetFragment
) : () -> ArrayList<BaseModel.Filter>? {

    override fun invoke(): ArrayList<BaseModel.Filter>? {
        fragment.arguments?.let { bundle ->
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelableArrayList(bundle, "filter_list", BaseModel.Filter::class.java)
            } else {
                bundle.getParcelableArrayList<BaseModel.Filter>("filter_list")
            }
        }
        return null
    }
}
