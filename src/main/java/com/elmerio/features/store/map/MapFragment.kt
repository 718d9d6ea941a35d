/*
 * Shows a map in a sheet where the user picks a spot by panning the camera. A marker follows the
 * camera centre, and the confirm button passes that centre and the latest geocoded address text to
 * addressCallback. Arguments choose confirm, preview or normal mode and supply the start location
 * and placeholder text. The permission result drives initMap, which builds the MapView once and
 * requests the map asynchronously. onMapReady then centres the camera and, outside preview mode,
 * redraws the marker each time the camera stops. With a Maps API key, Places is initialised and an
 * optional autocomplete search feeds PlaceListener.
 */
package com.elmerio.features.store.map

import android.Manifest
import android.graphics.Color
import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.MapLocationBinding
import app.filters.dpToPixels
import app.language.LanguageWordsHelper.getWord
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import places.PlaceListener
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<MapLocationBinding, EmptyViewModel>(), OnMapReadyCallback {
    /**
     * Null until onMapReady runs; every use goes through safe calls, so map actions before then do
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    private var myLocationEnabled = false
    /**
     * updateCenterMarker adds the new marker before removing the previous one, so after each call
     * only one centre marker is left.
     */
    private var lastMarker: Marker? = null
    private var currentMarker: Marker? = null
    /**
     * Receives the chosen coordinates and addressText when the confirm button is tapped; its
     * return value is ignored.
     */
    var addressCallback: ((LatLng, String) -> Any)? = null
    @Inject
    lateinit var settings: AppSetting
    @Inject
    @Named("word")
    lateinit var languageWords: LanguageWords
    /**
     * Written only by onAddressesFound, so it stays empty until a geocoded address arrives, and
     * the callback may then get an empty string.
     */
    var addressText = ""
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val mapLocation by lazy { arguments?.getParcelable<MapLocation?>(Const.LOCATION_DATA_BUNDLE_NAME) }

    private val isPreviewMode by lazy { arguments?.getBoolean(Const.IS_PREVIEW_BUNDLE_NAME, false) ?: false }
    private val isConfirmMode by lazy { arguments?.getBoolean(Const.MAP_CONFIRM_ADDRESS_MODE, false) ?: false }
    private val placeholderText by lazy { arguments?.getString(Const.LOCATION_BUNDLE_NAME).orEmpty() }

    /**
     * Confirm mode shows the content full screen without the title or map frame. Normal mode sets
     * up the bottom sheet. Preview mode skips both branches.
     */
    override fun onViewReady() {
        if (isConfirmMode) {
            setFullScreen(true)
            binding?.contentLayout?.isVisible = true
            binding?.titleText?.isVisible = false
            binding?.mapFrame?.isVisible = false
        }
        else if (!isPreviewMode) {
            setupBottomSheet()
            setTitle()
        }


        binding?.firstIcon?.setOnClickListener { dismiss() }
        binding?.mapFrame?.setOnClickListener {
            permissionLauncher.launch(locationPermissions)
        }


        binding?.titleText?.text = placeholderText
        binding?.subtitleText?.text = placeholderText

        if(isPreviewMode) {
            binding?.actionButton?.isVisible = false
        }

        // A missing services block or empty key skips Places entirely, so the search layout stays
        // hidden.
        val services = settings.services

        val apiKey = services?.googleMaps?.apiKey
        if (!apiKey.isNullOrEmpty()) {

            Places.initialize(
                requireContext(), apiKey
            )

            val mapLocation = mapLocation
            if (mapLocation != null && mapLocation.isSupportLocationPlaces == true) {
                binding?.searchLayout?.isVisible = true
                // The layout must hold an AutocompleteSupportFragment under this id; otherwise the
                // cast throws.
                val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

                autocompleteFragment.view?.setBackgroundColor(Color.WHITE)

                // Only name and coordinates are requested, so the listener can rely on nothing
                // else in the Place.
                autocompleteFragment.setPlaceFields(listOf(Place.Field.NAME, Place.Field.LAT_LNG))

                // Set up a PlaceSelectionListener to handle the response.
                autocompleteFragment.setOnPlaceSelectedListener(placeListener)


                autocompleteFragment.setActivityMode(AutocompleteActivityMode.OVERLAY)

            }
        }

        binding?.actionButton?.apply {
            // Runs once while the button is being set up, not on click; this is what normally
            // first reaches initMap.
            permissionLauncher.launch(locationPermissions)

            text = getWord(languageWords, "confirm_address") as String?
            setOnClickListener {
                // Picks the location in priority order: the current camera centre, then the one
                // passed in arguments, then the same fixed default used in onMapReady.
                addressCallback?.invoke(googleMap?.cameraPosition?.target ?: getMapLocationLatLng() ?: LatLng(24.1033273, 46.0391843), addressText)
                dismiss()
            }
        }
    }

    /**
     * Registered in a property initialiser so it exists before the fragment starts, as
     * registerForActivityResult requires. The map loads whether or not permission is granted.
     * Granting either permission enables my-location: coarse granted and fine denied still gives
     * true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            initMap(result.values.any { it })
        }

    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()

    /**
     * Builds a comma separated address text from the first geocoded address
     * and publishes it on the main thread.
     */
    fun onAddressesFound(addresses: List<Address>, latLng: LatLng) {
        // An empty list leaves addressText and the subtitle unchanged.
        if (addresses.isNotEmpty()) {
            val address = addresses[0]
            val builder = StringBuilder()
            val maxAddressLineIndex = address.maxAddressLineIndex
            // Covers indexes 0 to maxAddressLineIndex; when maxAddressLineIndex is -1 the loop
            // does not run.
            for (i in 0..maxAddressLineIndex) {
                val addressLine = address.getAddressLine(i)
                if (!addressLine.isNullOrEmpty()) {
                    builder.append(address.getAddressLine(i))
                    // Address lines get a bare comma and the other parts get a comma and space.
                    // Lines ["Main St"], locality "Town", country "Land" and no postal code give
                    // "Main St,Town, Land, ".
                    builder.append(",")
                }
            }
            if (!address.premises.isNullOrEmpty()) {
                builder.append(address.premises)
                builder.append(", ")
            }
            if (!address.subAdminArea.isNullOrEmpty()) {
                builder.append(address.subAdminArea)
                builder.append(",")
            }
            if (!address.locality.isNullOrEmpty()) {
                builder.append(address.locality)
                builder.append(", ")
            }
            if (!address.adminArea.isNullOrEmpty()) {
                builder.append(address.adminArea)
                builder.append(", ")
            }
            if (!address.countryName.isNullOrEmpty()) {
                builder.append(address.countryName)
                builder.append(", ")
            }
            if (!address.postalCode.isNullOrEmpty()) {
                builder.append(address.postalCode)
            }
            addressText = builder.toString()
            val latitude = latLng.latitude
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.subtitleText?.text = addressText
            }
        }
    }

    /**
     * Both coordinates must be present; either one missing gives null, and callers then use the
     * fixed default.
     */
    fun getMapLocationLatLng(): LatLng? {
        val lat = mapLocation?.lat
        val lng = mapLocation?.lng
        if (lat != null && lng != null) {
            return LatLng(lat, lng)
        }
        return null
    }

    /**
     * Loads the map once, remembering whether the user's location may be shown.
     */
    fun initMap(isLocationEnabled: Boolean) {
        // Both the map frame click and the action button setup launch the permission request, so
        // the result can arrive more than once; this guard keeps the MapView from being created
        // and bound a second time, and a later answer only turns the my-location layer on or off.
        myLocationEnabled = isLocationEnabled
        if (binding?.mapView?.isActivated == true) {
            googleMap?.isMyLocationEnabled = if (isPreviewMode) false else myLocationEnabled
            return
        }
        binding?.mapView?.apply {
            isActivated = true
            // The MapView lifecycle is driven by hand here; only onDestroy is forwarded later.
            onCreate(null)
            onResume()
            getMapAsync(this@MapFragment)
        }
    }

    fun updateCenterMarker() {
        // Returns early before the map is ready, so no marker is drawn then.
        val target = googleMap?.cameraPosition?.target ?: return

        currentMarker = googleMap?.addMarker(
            MarkerOptions().position(LatLng(target.latitude, target.longitude)).icon(BitmapDescriptorFactory.defaultMarker())
        )

        lastMarker?.remove()

        lastMarker = currentMarker
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.uiSettings?.isMyLocationButtonEnabled = true

        this.googleMap?.isMyLocationEnabled = if (isPreviewMode) false else myLocationEnabled

        // Converts dp to pixels. The padding also moves the point the camera target refers to, so
        // the centre marker sits in the middle of the padded area, 80dp from the top and 60dp from
        // the bottom.
        this.googleMap?.setPadding(dpToPixels(10f), dpToPixels(80f), dpToPixels(10f), dpToPixels(60f))

        // Moves the camera without animation and draws the marker straight away, because the
        // camera-idle listener is not registered yet.
        getMapLocationLatLng()?.also {
            centerMapOn(it)
        } ?: run {
            // Falls back to a fixed default location.
            centerMapOn(LatLng(24.1033273, 46.0391843))
        }


        if (!isPreviewMode) {
            // Registered after the first centring, so preview mode keeps only the initial marker
            // while normal mode tracks every pan.
            this.googleMap?.setOnCameraIdleListener { updateCenterMarker() }
        }
    }

    companion object {
        /**
         * Declared as a MapFragment extension inside the companion, so it can reach the private
         * googleMap. It uses zoom 17.
         */
        private fun MapFragment.centerMapOn(it: LatLng) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 17f))
            updateCenterMarker()
        }
    }

    override fun onDestroy() {
        // Needed because onCreate was called on the MapView by hand in initMap.
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MapLocationBinding {
        return MapLocationBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): EmptyViewModel {
        return viewModel
    }

    /**
     * Created when the fragment is constructed and holds this fragment; onViewReady passes it to
     * the autocomplete fragment as its selection listener.
     */
    private val placeListener = PlaceListener(this)
}
