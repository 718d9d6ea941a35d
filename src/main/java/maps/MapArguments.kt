package maps

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.features.store.map.Const
import com.elmerio.models.MapLocation

/** The map screen's arguments: the place to show and whether the map only shows it. */
@Suppress("UNUSED_PARAMETER")
fun buildMapArguments(location: MapLocation, isPreview: Boolean, showDirections: Boolean): Bundle = bundleOf(
    Const.LOCATION_DATA_BUNDLE_NAME to location,
    Const.IS_PREVIEW_BUNDLE_NAME to isPreview,
)
