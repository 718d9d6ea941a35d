/*
 * Lets the customer switch between the delivery and pickup toggles, pick a branch from the list
 * and manage saved addresses, then opens the home screen for the chosen branch. BranchesViewModel
 * loads branches, addresses and the home page, and its results come back as ViewAction objects
 * through handleAction, which feeds the three adapters. Fragment-result listeners registered in
 * onCreate react to a newly kept address, a sign-in, and the address sheet's edit or remove
 * choice. The checkout button acts on selectedBranch. cachedBranch remembers the last tapped
 * branch, so switching to pickup can restore it. Adding an address passes through a
 * location-permission check before the map screen opens.
 */
package com.elmerio.features.menuTheme.branches

import adapters.BranchesAdapter
import adapters.LocationsAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.actions.ResetSignIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import branchactions.BranchSelected
import branchactions.BranchesLoaded
import branchactions.HomePageLoaded
import branchactions.LocationsFetched
import branchactions.LocationsUpdated
import com.elmerio.R
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BranchesBinding as FragmentBranchesBinding
import decorations.SpaceItemDecoration
import events.ScreenName
import events.ScreenStarted
import events.TrackScreen
import events.UpdateButtonTitle
import events.ViewAction
import app.filters.DimensionUnit
import extensions.color
import extensions.convertToPx
import extensions.cornerRadiusArray
import extensions.fromDpToPx
import extensions.shapeDrawable
import app.storage.BranchShared
import app.storage.UserSession as UserShared
import slider.PhotosSliderAdapter
import javax.inject.Inject

@AndroidEntryPoint
class BranchesFragment : Hilt_BranchesFragment<FragmentBranchesBinding, BranchesViewModel>() {

    private val branchesViewModel: BranchesViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserShared

    @Inject
    lateinit var branchShared: BranchShared

    private val photosSliderAdapter = PhotosSliderAdapter()

    private val branchesAdapter = BranchesAdapter()

    private val locationsAdapter = LocationsAdapter()

    /**
     * The branch the checkout button hands to BranchSelected. When it is null, the button is given
     * a false state.
     */
    private var selectedBranch: Branch? = null

    /**
     * The last branch tapped in the list. Unlike selectedBranch, the delivery toggle does not
     * clear it, which is why pickup can restore it.
     */
    private var cachedBranch: Branch? = null

    /**
     * addLocation opens the map screen directly only when both permissions are granted.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun getViewModel(): BranchesViewModel = branchesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The requestKey check repeats the key this listener is already registered under, so it
        // always passes.
        setFragmentResultListener("add_new_location") { requestKey, _ ->
            // A kept address (the map screen's result) is listed again from the store.
            if (requestKey == "add_new_location") getViewModel().getUserLocations()
        }

        // Registered on the activity's fragment manager but bound to this fragment's lifecycle, so
        // a sign-in posted from another screen reloads the branches. The resulting BranchesLoaded
        // then loads the addresses in handleAction.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this
        ) { _, _ -> getViewModel().getBranches() }

        // The address sheet's choice: edit the address on the map, or remove it on the store.
        parentFragmentManager.setFragmentResultListener("edit_or_remove_location", this) { _, bundle ->
            val location = BundleCompat.getParcelable(bundle, "branch", Branch::class.java) ?: return@setFragmentResultListener
            if (bundle.getBoolean("remove")) getViewModel().removeLocation(location)
            else {
                // The sheet is still the shown destination when it posts: it goes before the map opens.
                findNavController().popBackStack(R.id.branchesFragment, false)
                BranchesFragmentDirections.actionBranchesFragmentToSelectLocationFragment(location = location)
                    .navigateSafe(R.id.branchesFragment)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        sendEvent(ScreenStarted, false)
        sendEvent(TrackScreen(ScreenName.BRANCHES), false)
    }

    override fun onResume() {
        super.onResume()
        // Sign-in state is refreshed on every resume, since signing in happens on another screen.
        locationsAdapter.isLoggedIn = userShared.isLoggedIn()
        // Only the last row is rebound. Per setupViews, that row is the one that adds an address.
        locationsAdapter.notifyItemChanged(locationsAdapter.locations.size - 1)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBranchesBinding {
        // languageWords is set on the binding before it is returned, so layout expressions can
        // read the page texts.
        val binding: FragmentBranchesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_branches, container, false)
        binding.languageWords = languageWords
        return binding
    }

    override fun setListeners() {
        super.setListeners()
        locationsAdapter.locationListener = { addLocation() }
        // A branch's details sheet, and the restaurant's contact links.
        branchesAdapter.detailsListener = { navigateTo(R.id.branchDetailsSheet, bundleOf("branch" to it)) }
        binding?.root?.findViewById<View>(R.id.contact_restaurant)?.setOnClickListener { navigateTo(R.id.contactRestaurantSheet) }
        // A guest is asked to sign in before adding an address.
        locationsAdapter.signInListener = { sendActionToActivity(ResetSignIn) }
        // Editing opens the map screen with the address. Deleting opens the removal sheet with the
        // address.
        locationsAdapter.editLocationDetailListener = {
            BranchesFragmentDirections.actionBranchesFragmentToSelectLocationFragment(location = it)
                .navigateSafe(R.id.branchesFragment)
        }
        locationsAdapter.deleteLocationListener = {
            BranchesFragmentDirections.actionBranchesFragmentToRemoveLocationBottomSheetFragment(it)
                .navigateSafe(R.id.branchesFragment)
        }
        // A tap on a branch card selects it through locationSuggestionClickListener.
        branchesAdapter.suggestionClickListener = ::locationSuggestionClickListener
        branchesAdapter.supplierSearchCompletedListener = {}
    }

    override fun handleAction(action: ViewAction) {
        super.handleAction(action)
        // Signed in since the screen showed (user_login_successful reloads the branches): the
        // customer's addresses and the add row follow.
        if (action is BranchesLoaded && userShared.isLoggedIn() && !locationsAdapter.isLoggedIn) {
            // The flag is set before the request, so a later BranchesLoaded does not fetch the
            // addresses again.
            locationsAdapter.isLoggedIn = true
            getViewModel().getUserLocations()
        }

        when (action) {
            is UpdateButtonTitle -> {
                // The button state follows selectedBranch. After a delivery tap, for example,
                // selectedBranch is null, so the button gets "" and false.
                binding?.checkoutButton?.setButtonState(action.title, selectedBranch != null)
            }
            is HomePageLoaded -> {
                // Only the first PhotosSlider component is used. With none, the placeholder stays
                // visible.
                val photosSlider = action.components
                    .find { it.type == HomePageModel.ComponentType.PhotosSlider }
                if (photosSlider != null) {
                    binding?.sliderPlaceholder?.visibility = View.GONE
                    val photos = photosSlider.settings.imagesUrl
                    val photosDesign = photosSlider.settings.design?.photosSliderDesign
                    val imagesDimension = photosSlider.settings.design?.imageDimension

                    photosSliderAdapter.setData(photos, photosDesign, imagesDimension)

                    binding?.run {
                        photosSliderRecycler.apply {
                            visibility = View.VISIBLE
                            adapter = photosSliderAdapter
                            setHasFixedSize(true)
                            setItemViewCacheSize(5)
                            layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            // Snapping makes each swipe settle on a single photo.
                            PagerSnapHelper().attachToRecyclerView(this)

                            val spaceOfItem = 8f.fromDpToPx()
                            val spaceOfSliderItem = 4f.fromDpToPx()
                            // Sides spaces items by 4dp, Boxed by 8dp, and any other design gets
                            // no decoration.
                            if (photosSlider.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Sides)
                                addItemDecoration(SpaceItemDecoration(spaceOfSliderItem, spaceOfSliderItem))
                            else if (photosSlider.settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.Boxed)
                                addItemDecoration(SpaceItemDecoration(spaceOfItem, spaceOfItem))
                        }

                        // The indicator's page count is read from the adapter after setData has
                        // filled it.
                        pagerIndicator.attach(photosSliderRecycler, photosSliderAdapter.items.size, true)
                    }
                }
            }
            is BranchesLoaded -> {
                if (action.branches != null)
                    // A null list leaves the adapter untouched.
                    branchesAdapter.addNewData(action.branches)
            }
            is LocationsFetched -> {
                if (action.locations != null)
                    locationsAdapter.addSuggestedLocations(action.locations)
            }
            is BranchSelected -> {
                // The branch is persisted through BranchShared before the home screen opens.
                branchShared.saveBranch(action.branch)
                navigateTo(R.id.homeFragment, optionNavId = R.id.branchesFragment)
            }
            is LocationsUpdated -> {
                // Handled the same way as LocationsFetched.
                if (action.locations != null)
                    locationsAdapter.addSuggestedLocations(action.locations)
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * result API requires. An empty result, such as a cancelled request, counts as a denial along
     * with any refused permission. The alert listener gets true here and false from addLocation's
     * rationale case.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.isEmpty() || permissions.values.any { it == false })
                locationsAdapter.showDeniedPermissionAlertListener.invoke(true)
            else BranchesFragmentDirections.actionBranchesFragmentToSelectLocationFragment()
                .navigateSafe(R.id.branchesFragment)
        }

    override fun setupViews() {
        val model = getViewModel()
        // When load(false) reports true, the addresses are requested. A signed-in user also
        // triggers a request two lines below, so the two requests run independently.
        model.launchRequest(model.repository.load(false)) { if (it) model.getUserLocations() }
        getViewModel().getBranches()
        if (userShared.isLoggedIn()) getViewModel().getUserLocations()

        binding?.run {
            // The label comes from the checkout page map. A missing key yields null, and the
            // String cast then throws.
            deliveryView.setData(
                "\uef32",
                (this@BranchesFragment.languageWords.pages.checkout as HashMap<*, *>)["delivery_option"] as String
            )

            pickupView.setData(
                "\ue95f",
                (this@BranchesFragment.languageWords.pages.checkout as HashMap<*, *>)["pickup_option"] as String
            )

            // The customer's addresses, then the row that adds one.
            locationsRecycler.adapter = locationsAdapter

            branchesRecycler.apply {
                adapter = branchesAdapter
                val space = 4f.fromDpToPx()
                val spaceWidth = 14f.fromDpToPx()
                // 14dp goes to the first two spacing arguments and 4dp to the last two.
                addItemDecoration(SpaceItemDecoration(spaceWidth, spaceWidth, space, space))
            }

            // Rounded only on the top corners
            val topCornerRadius = 18f.convertToPx(DimensionUnit.DP)
            val drawable = shapeDrawable(
                2f.fromDpToPx(),
                bottomContainer.color(R.color.mainDark),
                32f.convertToPx(DimensionUnit.DP),
                bottomContainer.color(R.color.grayLine)
            )
            // The radii array gives the top corners 18dp and the bottom corners 0.
            drawable.setCornerRadii(cornerRadiusArray(topCornerRadius, topCornerRadius, 0f, 0f))
            bottomContainer.background = drawable

            checkoutButton.background = shapeDrawable(
                cornerRadius = 8f.convertToPx(DimensionUnit.DP),
                backgroundColor = checkoutButton.color(R.color.grayHorLine)
            )
            // With no selected branch, the tap does nothing.
            checkoutButton.setOnClickListener {
                // The chosen branch is kept and the menu opens (BranchSelected).
                selectedBranch?.let { handleAction(BranchSelected(it)) }
                /* Another form: opens the cart with an empty string argument.
                BranchesFragmentDirections.actionBranchesFragmentToCartFragment("")
                    .navigateSafe(R.id.branchesFragment)
                */
            }

            // Delivery clears the selection and the adapter's highlight but keeps cachedBranch.
            // The button reset goes through UpdateButtonTitle back into handleAction.
            deliveryView.setOnClickListener {
                selectedBranch = null

                deliveryView.isSelected = true
                pickupView.isSelected = false

                branchesRecycler.run {
                    visibility = View.VISIBLE
                    branchesAdapter.selectedBranch = null
                }

                sendEvent(UpdateButtonTitle(""), false)
            }

            // Pickup restores cachedBranch, so the button is enabled only if a branch was tapped
            // earlier.
            pickupView.setOnClickListener {
                deliveryView.isSelected = false
                pickupView.isSelected = true

                branchesRecycler.visibility = View.GONE
                selectedBranch = cachedBranch

                checkoutButton.setButtonState("", selectedBranch != null)
            }
        }
    }

    /**
     * Both fields are set so the choice survives a switch to delivery and back to pickup.
     */
    private fun locationSuggestionClickListener(branch: Branch) {
        selectedBranch = branch
        cachedBranch = branch

        branchesAdapter.selectLocation(branch)
    }

    /**
     * The checks run in order. If both permissions are granted, the map screen opens. If a
     * rationale is owed for both, the denied alert is shown with false. Otherwise the system
     * prompt appears, and its answer lands in permissionLauncher.
     */
    private fun addLocation() {
        when {
            locationPermissions.all {
                requireActivity().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            } -> {
                BranchesFragmentDirections.actionBranchesFragmentToSelectLocationFragment()
                    .navigateSafe(R.id.branchesFragment)
            }

            locationPermissions.all {
                requireActivity().shouldShowRequestPermissionRationale(it)
            } -> {
                locationsAdapter.showDeniedPermissionAlertListener.invoke(false)
            }

            else -> {
                permissionLauncher.launch(locationPermissions)
            }
        }
    }
}
