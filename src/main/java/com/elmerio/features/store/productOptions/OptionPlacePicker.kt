/*
 * Opens the map as a dialog in its confirm-address mode. The confirmed place is written straight
 * into the given option object, so when onPicked runs the caller's own option already holds the
 * result.
 */
package com.elmerio.features.store.productOptions

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.elmerio.features.store.map.Const
import com.elmerio.features.store.map.MapFragment
import com.elmerio.models.ProductOption

/**
 * A place option's place, chosen on the map (MapFragment in its confirm mode): its latitude and
 * longitude become the option's inputValues and its address (else the coordinates) its text;
 * then [onPicked] runs.
 */
fun pickOptionPlace(fragmentManager: FragmentManager, option: ProductOption, onPicked: () -> Unit) {
    MapFragment().apply {
        // The option's name goes to the map along with the confirm flag.
        arguments = bundleOf(Const.MAP_CONFIRM_ADDRESS_MODE to true, Const.LOCATION_BUNDLE_NAME to option.name)
        addressCallback = { place, address ->
            option.inputValues?.apply {
                // Clearing first leaves exactly two values, latitude then longitude, in that
                // order. A null inputValues list stays null, and only the text is set.
                clear()
                add(ProductOption.OptionValue(name = place.latitude.toString()))
                // Example: place 24.7, 46.6 with a blank address gives the values "24.7" and
                // "46.6" and the text "24.7,46.6".
                add(ProductOption.OptionValue(name = place.longitude.toString()))
            }
            option.inputField = address.ifBlank { "${place.latitude},${place.longitude}" }
            onPicked()
        }
    }.show(fragmentManager, "MapFragment")
}
