/*
 * Listens to the map screen's place search and moves the camera once the map is ready, instantly
 * rather than animated.
 */
package places

import com.elmerio.features.store.map.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/** The map screen's place search: the chosen place's position becomes the map's centre. */
class PlaceListener(private val fragment: MapFragment) : PlaceSelectionListener {
    override fun onPlaceSelected(place: Place) {
        // A place without coordinates, or a screen with no binding or map view, leaves the map as
        // it is.
        val latLng = place.latLng ?: return
        fragment.binding?.mapView?.getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f)) }
    }
}
