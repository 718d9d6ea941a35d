/*
 * Shows one branch's contact rows, weekly hours and location map in a sheet, built from the Branch
 * passed under the "branch" argument. bindBranch hides each row whose value is null or empty and
 * wires the remaining rows to open WhatsApp or the dialer, then fills the hours list through
 * WorkingHoursAdapter. When both coordinates exist, it drives the embedded SupportMapFragment's
 * lifecycle by hand and asks for the map. onMapReady then centres the camera on the branch and
 * adds a default marker there. Only bindBranch requests the map, so onMapReady never runs unless
 * bindBranch has run first.
 */
package com.elmerio.features.menuTheme.branchDetailsSheet

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import branchdetails.WorkingHoursAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import app.language.getWord as getWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.BranchDetailsSheetBinding
import app.filters.setOnClick
import javax.inject.Inject

@AndroidEntryPoint
class BranchDetailsSheetFragment :
    Hilt_BranchDetailsSheetFragment<BranchDetailsSheetBinding, EmptyViewModel>(),
    OnMapReadyCallback {

    /**
     * Set only in onMapReady, so it stays null until the map has been delivered.
     */
    var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Read once, on first access. With no "branch" argument the hours and map sections are hidden,
     * while the contact rows and both titles keep the state the layout gives them.
     */
    private val branch: Branch? by lazy { arguments?.getParcelable("branch") }

    private val workingHoursAdapter = WorkingHoursAdapter()

    private val emptyViewModel: EmptyViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BranchDetailsSheetBinding {
        return BranchDetailsSheetBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel = emptyViewModel

    override fun bindBranch() {
        // The map fragment is looked up among the child fragments, so the layout must host it
        // under this id. A missing fragment gives null, and every later call on it is skipped.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?

        branch?.contacts?.let { contacts ->
            if (contacts.whatsapp.isNullOrEmpty()) {
                // A null value and an empty string both hide the row.
                binding?.whatsappView?.visibility = View.GONE
            } else {
                binding?.whatsappView?.apply {
                    // The !! cannot fail here, because the isNullOrEmpty check above has already
                    // ruled out null.
                    setTitle(contacts.whatsapp!!)
                    setOnClick {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${contacts.whatsapp}"))
                        )
                    }
                }
            }

            // Both titles are only set inside the contacts block, so a branch without contacts
            // keeps the layout's text for them.
            binding?.workingHoursTitle?.text = languageWords.getWords("working_hours")
            binding?.contactTitle?.text = languageWords.getWords("contact_information")

            if (contacts.phone.isNullOrEmpty()) {
                binding?.phoneView?.visibility = View.GONE
            } else {
                binding?.phoneView?.setTitle(contacts.phone!!)
                binding?.phoneView?.setOnClick {
                    // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                    // permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contacts.phone}")))
                }
            }

            if (contacts.telephone.isNullOrEmpty()) {
                binding?.telephoneView?.visibility = View.GONE
            } else {
                binding?.telephoneView?.setTitle(contacts.telephone!!)
                binding?.telephoneView?.setOnClick {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contacts.telephone}")))
                }
            }
        }

        // A null list and an empty list both hide the title and the recycler together.
        if (branch?.workingHours.isNullOrEmpty()) {
            binding?.workingHoursTitle?.visibility = View.GONE
            binding?.workingHoursRecycler?.visibility = View.GONE

        } else {
            // The arrayListOf() fallback is never reached, because this branch runs only for a
            // non-empty list.
            workingHoursAdapter.setList(branch?.workingHours ?: arrayListOf())
            binding?.workingHoursRecycler?.apply {
                adapter = workingHoursAdapter
                // Keeps up to 20 off-screen rows bound instead of rebinding them on scroll.
                setItemViewCacheSize(20)
            }
        }

        // Both coordinates are required. If either is missing, the whole map container is hidden,
        // the map is never requested and onMapReady never runs.
        if (branch?.location?.lat == null || branch?.location?.lng == null) {
            binding?.mapContainer?.visibility = View.GONE
        } else {
            // The fragment's lifecycle calls are made directly, with no saved state, before
            // getMapAsync. getMapAsync then hands the map to onMapReady on the main thread.
            mapFragment?.onCreate(null)
            mapFragment?.onResume()
            mapFragment?.getMapAsync(this)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // The checked RemoteException from the remote call is rethrown as the unchecked
        // RuntimeRemoteException, so a failure ends the callback instead of being ignored.
        map.uiSettings?.let { settings ->
            try {
                settings.a.r0(false)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // This repeats the coordinate check from bindBranch, which keeps the !! below from
        // failing. Zoom 17 frames the streets around the branch.
        if (branch?.location?.lat != null && branch?.location?.lng != null) {
            this.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(branch?.location?.lat!!, branch?.location?.lng!!),
                    17F
                )
            )
            // moveCamera applies at once, so the target read back here is the branch position, and
            // the marker lands on it.
            val target = this.map?.cameraPosition?.target
            target?.let {
                this.map?.addMarker(
                    MarkerOptions()
                        .position(LatLng(it.latitude, it.longitude))
                        .icon(BitmapDescriptorFactory.defaultMarker())
                )
            }
        }
    }
}
