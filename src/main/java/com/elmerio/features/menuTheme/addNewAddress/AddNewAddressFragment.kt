/*
 * Lets the user pick a location on a map and save it as a named address for a branch. The camera
 * starts at the branch's saved coordinates or, when permitted, at the device's last known
 * location; a place search also moves it. placeMarker keeps a single marker at the camera centre.
 * Confirming opens AddAddressNameSheetFragment, whose callback sends the branch, the name and the
 * marker position to saveAddress. The view model replies through handleAction, where AddressAdded
 * and AddressUpdated publish the "add_new_location" result and leave the screen.
 */
package com.elmerio.features.menuTheme.addNewAddress

import actions.BaseFeatureAction
import actions.LoadingAction
import actions.ScreenChangedAction
import actions.ScreenType
import address.AddressAdded
import address.AddressNameRequired
import android.view.View
import app.errors.ErrorEvent
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import address.AddressUpdated
import address.SearchPlace
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.language.LanguageWordsHelper.getWord
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.elmerio.bases.MenuThemeBaseFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MapBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor
import javax.inject.Inject
import javax.inject.Named
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class AddNewAddressFragment :
    MenuThemeBaseFragment<MapBinding, AddNewAddressViewModel>(),
    OnMapReadyCallback {

    /**
     * Set only in onMapReady and cleared in onDestroyView. Every use goes through ?., so map calls
     * are skipped before the map is ready and after the view is gone.
     */
    private var googleMap: GoogleMap? = null
    /**
     * After placeMarker runs, this and newMarker point to the same marker. This one is removed on
     * the next placement, while newMarker is the position the confirm flow reads. If no marker was
     * ever placed, saveAddress receives null coordinates.
     */
    private var currentMarker: Marker? = null
    private var newMarker: Marker? = null
    /**
     * Taken only from the "isHavePermissions" argument. It decides both the my-location layer and
     * the last-location lookup.
     */
    private var isHavePermissions: Boolean = false

    @get:JvmName("viewModelDelegate")
    private val viewModel: AddNewAddressViewModel by viewModels()

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment is started. A cancelled search, or a place without coordinates, leaves
     * the map unchanged.
     */
    private val placeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val latLng = Autocomplete.getPlaceFromIntent(data).latLng
                if (latLng != null) {
                    moveCamera(latLng.latitude, latLng.longitude)
                }
            }
        }

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    @Named("word")
    lateinit var languageWords: LanguageWords

    /**
     * Read lazily from the "data" argument and null when that argument is missing. Its lat and lng
     * choose the first camera position, and it is passed unchanged to saveAddress.
     */
    private val branch: Branch? by lazy {
        arguments?.getParcelable("data")
    }

    /**
     * Replaced on every confirm tap, so sendResult only reaches the most recently opened sheet.
     */
    private var nameSheetFragment: AddAddressNameSheetFragment? = null


    /**
     * Any exception while creating the client, such as calling requireActivity while detached,
     * becomes null, and the last-location lookup is then skipped.
     */
    private val locationClient: FusedLocationProviderClient? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            LocationServices.getFusedLocationProviderClient(requireActivity())
        } catch (_: Exception) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isHavePermissions = arguments?.getBoolean("isHavePermissions") ?: false

        // Without a key, Places stays uninitialised, and the SearchPlace branch in handleAction
        // does nothing.
        val apiKey = appSetting.services?.googleMaps?.apiKey
        if (!apiKey.isNullOrEmpty()) {
            Places.initialize(requireContext(), apiKey)
        }

        // Actions forwarded by the parent screen open the place search
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation",
            this
        ) { _, _ ->
            viewModel.onSearchClick()
        }
    }

    override fun onStart() {
        super.onStart()
        sendAction(ScreenChangedAction(ScreenType.ADD_NEW_ADDRESS), false)
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.mapView?.onDestroy()
        // Late callbacks, such as a place result or a last-location success, then find a null map
        // and change nothing.
        googleMap = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MapBinding.inflate(inflater, container, false)

    override fun provideViewModel() = viewModel

    override fun setupViews() {

        binding?.run {
            // Passing null avoids restoring map state; onResume is called right away, and the
            // fragment's resume, pause and view destruction are forwarded to the map as well.
            mapView.onCreate(null)
            mapView.onResume()
            mapView.getMapAsync(this@AddNewAddressFragment)

            val btnBg = ViewFactory.createGradientDrawable(
                radius = 8f.applyDimension(DimensionUnit.DP),
                color = themeColor
            )
            actionButton.background = btnBg
            // The cast fails at runtime if the lookup does not return a String.
            actionButton.text = getWord(languageWords, "confirm_address") as String
            // The place search (the menu host's search button sends it to the child screens too).
            root.findViewById<View>(R.id.search_place)?.setOnClickListener { viewModel.onSearchClick() }
            actionButton.setOnClickListener {
                nameSheetFragment = AddAddressNameSheetFragment { name ->
                    val result = newMarker?.position
                    viewModel.saveAddress(branch, name, result?.latitude, result?.longitude)
                }
                nameSheetFragment?.show(childFragmentManager, null)
            }
        }
    }

    private fun moveCamera(lat: Double, lng: Double) {
        googleMap?.d(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14f))
        placeMarker()
    }

    /**
     * The result is set on this fragment's parent fragment manager under "add_new_location".
     * isNewAddress lets the receiver tell an add from an update, and the branch goes along with
     * it.
     */
    private fun sendResult(branch: Branch, isNewAddress: Boolean) {
        setFragmentResult("add_new_location", bundleOf("isNewAddress" to isNewAddress, "data" to branch))
        nameSheetFragment?.s()
        findNavController().navigateUp()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The Maps SDK throws a SecurityException if this is set to true without the location
        // permission actually granted, so the argument must match the real grant.
        googleMap.isMyLocationEnabled = isHavePermissions

        val lat = branch?.lat
        val lng = branch?.lng
        // Saved coordinates take priority. For example, a branch at lat 30.0, lng 31.2 opens there
        // at zoom 14 even when permission was given. The last location is used only when either
        // coordinate is null.
        if (lat != null && lng != null) {
            moveCamera(lat, lng)
        } else if (isHavePermissions) {
            // lastLocation can succeed with a null location when no fix is cached. The camera then
            // stays at the map's default position and no marker is placed.
            locationClient?.lastLocation?.takeIf { it != null }?.addOnSuccessListener {
                if (it != null) {
                    moveCamera(
                        it.latitude,
                        it.longitude
                    )
                    placeMarker()
                }
            }
        }

        this.googleMap?.e { placeMarker() }
    }

    private fun placeMarker() {
        // No marker is placed when the map, its camera target or the context is missing, for
        // example after the fragment has been detached.
        googleMap?.cameraPosition?.run {
            target?.run {
                if (context != null) {
                    val markerOptions = MarkerOptions().position(LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .anchor(0.5f, 0.5f)
                    newMarker = googleMap?.addMarker(markerOptions)
                    // The new marker is added before the old one is removed, so one marker stays
                    // visible throughout.
                    currentMarker?.remove()
                    currentMarker = newMarker
                }
            }
        }
    }

    override fun handleAction(action: BaseFeatureAction) {

        // The base class handles the action first, and the branches below then add this screen's
        // own reactions.
        super.handleAction(action)

        when (action) {
            is LoadingAction -> {
                // Shows the loading state on the confirm button while a save is running.
                binding?.actionButton?.setLoading(action.isLoading, true)
            }

            is AddressAdded -> {
                sendResult(action.branch, true)
            }

            is AddressUpdated -> {
                sendResult(action.branch, false)
            }

            is SearchPlace -> {
                // If Places was never initialised because no key was set, a search request is
                // silently ignored.
                if (Places.isInitialized()) {
                    val intent = Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY,
                        listOf(Place.Field.NAME, Place.Field.LAT_LNG)
                    ).build(requireContext())

                    placeLauncher.launch(intent)
                }
            }

            // The address has no name: the app's own check refuses it before the store is asked.
            is AddressNameRequired -> sendActionToActivity(ErrorEvent(ApplicationError(getWord(languageWords, "required_fields"))))

            else -> {}
        }
    }
}
