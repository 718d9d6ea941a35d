/*
 * Shows a sheet that explains how to earn one loyalty point item, read from the fragment
 * arguments, and wires its controls. bindViews fills the texts from the injected language words
 * and hides the instructions and branch sections when their lists are null or empty. It also
 * builds a branch table row by row and styles the action button by completion state. Tapping a
 * branch address stores its coordinates in selectedLocation and then requests both location
 * permissions; the result callback passes that stored location to onLocationSelected only when all
 * requested permissions are granted. The steps-or-conditions list goes into the shared adapter
 * before the button is styled.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import app.loyalty.ui2.LoyaltyStepsAdapter

import android.Manifest
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.android.gms.maps.model.LatLng
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.BaseOrderBinding

import app.filters.DimensionUnit
import extensions.buildTitle
import app.filters.codePointToString
import app.filters.ViewFactory.createGradientDrawable
import app.filters.ViewFactory.createHorizontalDivider
import app.filters.createRemixIconFont
import app.filters.ViewFactory.createVerticalDivider
import app.filters.darkenColor
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveColor
import app.filters.resolveDimension
import app.filters.scaleByDensity
import extensions.setFontTypeface
import extensions.setLabel
import extensions.setLeadingIcon
import app.filters.ViewFactory.styleTableRow
import extensions.traverseChildren

import app.storage.UserCurrency
import javax.inject.Inject
import com.elmerio.R

/**
 * Expects a parcelable "point_item" argument and optionally a "TITLE_TEXT" string; both are read
 * lazily the first time bindViews uses them.
 */
@AndroidEntryPoint
class HowToEarnPointsSheetFragment :
    Hilt_HowToEarnPointsSheetFragment<BaseOrderBinding, EmptyViewModel>() {

    /**
     * Injected before the views are bound; every label and the steps adapter read their words from
     * it.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    var userCurrency: UserCurrency? = null

    /**
     * Set by the host; called only from the permission result, with the coordinates of the last
     * tapped branch address.
     */
    var onLocationSelected: ((LatLng) -> Unit)? = null

    /**
     * Carries the tapped location from the address click to the asynchronous permission result.
     * Each tap overwrites it and nothing clears it, so a later grant reuses the last value.
     */
    var selectedLocation: LatLng? = null

    private val viewModel: EmptyViewModel by viewModels()

    /**
     * A missing "point_item" argument makes the !! throw on first access.
     */
    private val point by lazy { requireArguments().getParcelable<LoyaltyProgram.Point>("point_item")!! }

    /**
     * Unlike point, a missing title argument does not throw.
     */
    private val titleText by lazy { requireArguments().getString("TITLE_TEXT") ?: "" }

    internal val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    val adapter = LoyaltyStepsAdapter()

    /**
     * Registered during field initialization, because the Activity Result API only accepts
     * registration before the fragment reaches the created state.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all { it.value }
            if (granted) {
                // Does nothing when no address was tapped or no listener is set.
                selectedLocation?.let { onLocationSelected?.invoke(it) }
            }
        }

    override fun bindViews() {
        expandOnShow()

        binding?.apply {
            startText.text = languageWords.pages.loyaltyProgram["start"]
            encourageText.text = languageWords.pages.loyaltyProgram["encourage"]
            posBranchesText.text = languageWords.pages.loyaltyProgram["pos_branches"]
            posDescText.text = languageWords.pages.loyaltyProgram["pos_desc"]

            infoButton.setOnClickListener {
                dismiss()
            }
            recyclerView.apply {
                // Named explicitly because inside apply a bare adapter would refer to the
                // RecyclerView's own property.
                adapter = this@HowToEarnPointsSheetFragment.adapter
                setItemViewCacheSize(5)
                // Tells the RecyclerView that adapter changes do not alter its own size, so it can
                // skip a relayout on item updates.
                setHasFixedSize(true)
            }

            titleWithIcon.apply {
                setTitle(buildTitle(point, titleText, languageWords))

                val color = resolveColor(R.color.brand_light)
                val background = createGradientDrawable(
                    cornerRadius = resolveDimension(4f, DimensionUnit.DP),
                    color = color
                )
                setBackground(background)
            }

            layoutInstructions.apply {
                // Null and empty step lists both hide the instructions block.
                visibility =
                    if (!point.steps.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            layoutBranches.apply {
                visibility =
                    if (!point.branches.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Builds rows from point.branches; the table must still be empty here for the last-row
            // divider check to work.
            setupBranchesTable(point)

            setupIconView(point)
            firstOrderRewardText.apply {
                text = languageWords.pages.loyaltyProgram["first_order_reward_desc"]
                // Only the FirstOrder and CompletePersonalInformation point types show the
                // first-order reward text.
                visibility =
                    if (point.key == LoyaltyProgram.PointType.FirstOrder ||
                        point.key == LoyaltyProgram.PointType.CompletePersonalInformation
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            setupName(point)
            setupActionButton(point)
        }
    }

    private fun BaseOrderBinding.setupActionButton(point: LoyaltyProgram.Point){
        // The lambda runs before the button is styled. Steps take precedence over conditions: a
        // point with two steps and three conditions lists only the two steps. Only condition
        // entries carry points, and with neither list the adapter gets an empty list.
        setupActionButton(point) {
            val items = when {
                !point.steps.isNullOrEmpty() -> {
                    point.steps?.map { step ->
                        LoyaltyProgram.CombinedConditionsAndSteps(
                            name = step.name,
                            key = step.key
                        )
                    }?.toMutableList() ?: mutableListOf()
                }

                !point.conditions.isNullOrEmpty() -> {
                    point.conditions?.map { condition ->
                        LoyaltyProgram.CombinedConditionsAndSteps(
                            name = condition.name,
                            points = condition.points,
                            key = condition.key
                        )
                    }?.toMutableList() ?: mutableListOf()
                }

                else -> {
                    mutableListOf()
                }
            }
            adapter.updateItems(items, languageWords)

            val actionClickListener =
                View.OnClickListener {
                    // Only dismisses; in the completed state the button is disabled, so a tap
                    // never reaches this.
                    dismiss()
                }

            btnAction.setOnClickListener(actionClickListener)
        }
    }

    private fun BaseOrderBinding.setupName(point: LoyaltyProgram.Point) {
        nameText.text = point.name.toString()
    }

    private fun BaseOrderBinding.setupIconView(point: LoyaltyProgram.Point) {
        // A null icon leaves the icon view with empty text.
        val iconText = point.icon?.codePointToString()
        iconView.apply {
            text = iconText
            val color = resolveColor(R.color.brand_light)
            background = createGradientDrawable(
                cornerRadius = resolveDimension(250f, DimensionUnit.DP),
                color = color
            )
        }
    }

    /**
     * Adds one row per branch: a name cell, a vertical divider and an address cell. The name and
     * address cells each appear only when that field is non-null.
     */
    private fun setupBranchesTable(point: LoyaltyProgram.Point) {

        binding?.branchesTable?.apply {
            visibility = if (!point.branches.isNullOrEmpty()) View.VISIBLE else View.GONE


            point.branches?.let { branches ->
                branches.forEach { branch ->
                    val size = branches.size

                    // Create a new row for the table
                    val row = TableRow(binding?.branchesTable?.context).apply {
                        layoutParams = TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER
                    }

                    // Add branch name text view
                    branch.name?.let { name ->
                        val nameTextView = TextView(binding?.branchesTable?.context).apply {
                            // Zero width with weight 1 lets the name and address cells split the
                            // free width equally.
                            layoutParams = TableRow.LayoutParams(
                                0,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            gravity = Gravity.CENTER
                            setPadding(
                                dpToPixels(12f),
                                dpToPixels(8f),
                                dpToPixels(12f),
                                dpToPixels(8f)
                            )
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
                            setTextSize( 14f)
                            setFontTypeface(FontTypeface.NORMAL)
                            text = name
                        }
                        row.addView(nameTextView)
                    }

                    // Add a vertical divider
                    val divider = (binding?.branchesTable?.context ?: requireContext()).createVerticalDivider()
                    row.addView(divider)

                    // Add branch address TextView (clickable)
                    branch.address?.let { address ->

                        val latLng = LatLng(branch.location?.lat ?: 0.0, branch.location?.lon ?: 0.0)
                        val addressTextView = ElmerioTextView(binding?.branchesTable?.context ?: requireContext(), null).apply {
                            id = View.generateViewId()
                            layoutParams = TableRow.LayoutParams(
                                0,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                            maxLines = 2
                            setTextSize( 14f)
                            ellipsize = TextUtils.TruncateAt.END // Ensures ellipsis at the end if text overflows
                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            gravity = Gravity.CENTER
                            setTextColor(resolveColor(R.color.text_primary))
                            setFontTypeface(FontTypeface.MEDIUM)
                            setPadding(
                                dpToPixels(12f),
                                dpToPixels(8f),
                                dpToPixels(12f),
                                dpToPixels(8f)
                            )
                            // Draws an icon-font glyph, tinted with the primary text color and
                            // sized 14dp, as the cell's leading icon.
                            setLeadingIcon(context.createRemixIconFont("\uef0a".codePointAt(0), ContextCompat.getColor(requireContext(), R.color.text_primary), resolveDimension(14f, DimensionUnit.DP)))
                            compoundDrawablePadding = scaleByDensity(8f).toInt()
                            text = address
                            setLabel(address)
                            setLabel(address)


                            setOnClickListener {
                                // Skips the request once the fragment is detached, since the
                                // launcher cannot be used then. The location is stored before the
                                // launch so that the result callback reads this branch.
                                if (isAdded) {
                                    this@HowToEarnPointsSheetFragment.selectedLocation = latLng
                                    permissionLauncher.launch(locationPermissions)
                                }
                            }


                        }
                        row.addView(addressTextView)
                    }

                    row.styleTableRow(size, requireContext(), binding?.branchesTable, R.color.white, R.color.gray_100)
                    binding?.branchesTable?.addView(row)


                    // Every row except the last one gets a horizontal divider
                    if (binding?.branchesTable?.childCount != size) {

                        // childCount matches the loop position only because the table started
                        // empty. With three branches, the first two rows see counts 1 and 2 and
                        // get a divider; the third sees 3 and does not. The divider is added
                        // inside the row, after its cells.
                        val divider = (binding?.branchesTable?.context ?: requireContext()).createHorizontalDivider()
                        row.addView(divider)
                    }
                }
            }
        }
    }

    /**
     * Runs the list setup first, then styles btnAction from point.isCompleted.
     */
    private fun BaseOrderBinding.setupActionButton(
        point: LoyaltyProgram.Point,
        onSetupRecyclerView: () -> Unit
    ) {
        onSetupRecyclerView()
        btnAction.apply {
            // A null isCompleted counts as not completed.
            val clicked = point.isCompleted == true
            if (clicked) {
                background = createGradientDrawable(
                    cornerRadius = resolveDimension(8f, DimensionUnit.DP),
                    color = ContextCompat.getColor(requireContext(), R.color.completed_background)
                )
                tvAction.text = languageWords.pages.loyaltyProgram["completed"]
                // Disabling the button stops the dismiss listener set during the list setup from
                // firing.
                isEnabled = false
                tvAction.setTextColor(resolveColor(R.color.completed_text))
            } else {
                background = createGradientDrawable(
                    cornerRadius = resolveDimension(8f, DimensionUnit.DP),
                    color = themeColor
                )
                tvAction.apply {
                    text = point.description
                    // The text ends up white, because the next line replaces this darkened theme
                    // color.
                    setTextColor(darkenColor(0.6f, themeColor))
                }
                tvAction.setTextColor(resolveColor(R.color.white))
                root.traverseChildren { }
            }
        }
    }

    /**
     * Inflated with attachToParent false, so the container only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseOrderBinding =
        BaseOrderBinding.inflate(inflater, container, false)

    /**
     * Returns the fragment-scoped view model obtained through viewModels().
     */
    override fun provideViewModel(): BaseViewModel = viewModel

}
