/*
 * Shows a bottom sheet for choosing a store scope (branch, city or country) from a list passed in
 * the arguments, or for showing availability across scopes when the availability flag is set.
 * bindViews reads the arguments, the injected settings and word tables, and the stored scope, then
 * fills the header, fills the list and wires the search box to the adapter's filter. Picking a
 * list item updates selectedScope and the selected-branch views. When a true BooleanWrapper action
 * arrives, onAction passes selectedScope to onScopeSelected and closes the sheet.
 */
package com.elmerio.features.ralbeZaFragment.branches

import adapters.ScopesAdapter
import app.clicklisteners.ClickDispatcher
import base.BaseAction
import branches.BooleanWrapper
import app.databinding.ProfileFormBinding
import app.filters.themeColor
import app.storage.CartCounter
import app.storage.StoreScopeShared
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.AppSetting.ProductScope
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import javax.inject.Inject
import com.elmerio.R

class BranchesSheetFragment : Hilt_BranchesSheetFragment<ProfileFormBinding, BranchesViewModel>() {
    /**
     * The JVM getter for this delegate is named viewModelDelegate instead of getViewModel.
     * createViewModel hands the same instance to the base class.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: BranchesViewModel by viewModels()

    /**
     * Each argument flag is read from the arguments once, on first access. A missing key or
     * missing arguments gives false.
     */
    val isDialogExpanded by lazy { arguments?.getBoolean("isDialogExpanded") ?: false }
    val isBranchSelectedLazy by lazy { arguments?.getBoolean("isBranchSelectedLazy") ?: false }

    val isAvailabilityEnabled by lazy { arguments?.getBoolean("availabilityFlag") ?: false }
    /**
     * This is the list shown in the sheet. It is null when the argument is absent, and the
     * empty-list branch in bindViews handles that case.
     */
    val scopesList by lazy { arguments?.getParcelableArrayList<StoreScope>("scopesList") }

    /**
     * Assigned only when the scope list is non-empty. For that reason the search watcher checks
     * isInitialized before it filters.
     */
    lateinit var scopesAdapter: ScopesAdapter

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var scopeShared: StoreScopeShared

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var cartShared: CartCounter

    override fun bindViews() {
        val isExpanded = isDialogExpanded
        // The expand flag is captured before the listener runs. When it is set, the sheet's
        // internal view is forced to STATE_EXPANDED when the dialog shows. The !! throws if that
        // view is not found.
        dialog?.setOnShowListener { dialog ->
            if (isExpanded) {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheetInternal!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding?.let {
            it.coverImage.setImageDrawable(requireContext().let { context ->
                val color = themeColor
                VectorDrawableCompat.create(context.resources, R.drawable.ic_scope_store, context.theme)!!.apply {
                    setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            })

            it.avatarImage.setImageDrawable(requireContext().let { context ->
                val color = themeColor
                VectorDrawableCompat.create(context.resources, R.drawable.ic_scope_pin, context.theme)!!.apply {
                    setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            })

            it.actionIcon.setOnClickListener { dismiss() }

            // In availability mode the header shows availability wording. Otherwise it asks the
            // user to select a branch.
            it.countryText.text = if (isAvailabilityEnabled) {
                languageWords.pages.products["availability"]
            } else {
                languageWords.pages.products["select_branch"]
            }

            // selectedScope starts as the stored scope. If the user confirms without tapping
            // anything, the current scope is reported.
            initialScope = scopeShared.getScope()
            selectedScope = initialScope

            it.cityText.text = if (isAvailabilityEnabled) {
                // Takes the availability label of the list entry whose id matches the stored
                // scope. It is null if no entry matches or the list is absent.
                scopesList?.find { s -> s.id == initialScope?.id }?.availability?.label
            } else {
                languageWords.blocks.scope["you_are_browse_store_from"]
            }

            if (isBranchSelectedLazy) {
                it.zipText.text = selectedScope?.name
            }
            // The title and the selected-branch layout are shown one at a time. When the flag is
            // set, the branch name replaces the title.
            it.tvBranchesTitle.visibility = if (isBranchSelectedLazy) View.GONE else View.VISIBLE
            it.layoutSelectedBranch.visibility = if (isBranchSelectedLazy) View.VISIBLE else View.GONE

            // The cart warning shows only if the cart has items and availability mode is off. For
            // example, a count of 3 with the flag off gives VISIBLE, and a null cart counts as 0,
            // which gives GONE.
            it.tvAlertEmptyCart.visibility =
                if ((cartShared.getCart()?.count ?: 0) > 0 && !isAvailabilityEnabled) View.VISIBLE else View.GONE

            it.btnConfirm.setOnClickListener(ClickDispatcher(7, this, it))
            it.btnConfirm.visibility = if (isAvailabilityEnabled) View.GONE else View.VISIBLE

            // When stockManagement is null, this whole block is skipped, so the change-branch
            // text, the title and the search hint keep their layout defaults.
            appSetting.stockManagement?.let { settings ->
                if (!isAvailabilityEnabled) {
                    it.tvChangeBranch.visibility = View.VISIBLE
                }

                it.tvChangeBranch.text = if (isAvailabilityEnabled) {
                    languageWords.blocks.scope["search_for_availability_in_other_branches"]
                } else {
                    // The when covers all four ProductScope values. ALL yields an empty string,
                    // and each other value picks its own word-table key.
                    when (settings.browseProductsScope) {
                        ProductScope.ALL -> ""
                        ProductScope.BRANCH -> languageWords.blocks.scope["shopping_from_another_branch"]
                        ProductScope.CITY -> languageWords.blocks.scope["shopping_from_another_city"]
                        ProductScope.COUNTRY -> languageWords.blocks.scope["shopping_from_another_country"]
                    }
                }

                it.tvBranchesTitle.text = when (settings.browseProductsScope) {
                    ProductScope.ALL -> ""
                    ProductScope.BRANCH -> languageWords.blocks.scope["choose_branch_that_you_want_to_shop_from"]
                    ProductScope.CITY -> languageWords.blocks.scope["choose_city_that_you_want_to_shop_from"]
                    ProductScope.COUNTRY -> languageWords.blocks.scope["choose_country_that_you_want_to_shop_from"]
                }

                it.phoneText.hint = when (settings.browseProductsScope) {
                    ProductScope.ALL -> ""
                    ProductScope.BRANCH -> languageWords.blocks.scope["searching_for_a_branch"]
                    ProductScope.CITY -> languageWords.pages.checkout["search_for_city"]
                    ProductScope.COUNTRY -> languageWords.pages.checkout["search_for_country"]
                }
            }

            val scopes: ArrayList<StoreScope>? = scopesList

            if (!scopes.isNullOrEmpty()) {
                // Marks the scope currently in use as selected
                for (i in scopes.indices) {
                    // scopes and the adapter's list are the same lazily created object, so flags
                    // set here are seen by the adapter.
                    scopes[i].selected = scopes[i].id == selectedScope?.id
                }
                scopesAdapter = ScopesAdapter(scopesList ?: arrayListOf(), isAvailabilityEnabled, languageWords)
                // A plain item click only records the scope. The selected flags and the visible
                // views are updated only by onItemSelected.
                scopesAdapter.onItemClick = { scope ->
                    selectedScope = scope
                }

                // Moves the selected flag to the chosen id and clears the search text, which runs
                // the filter again through the watcher. It then redraws the list and shows the
                // chosen name in place of the title.
                scopesAdapter.onItemSelected = { scope ->
                    for (i in scopes.indices) {
                        scopes[i].selected = scopes[i].id == scope.id
                    }
                    it.phoneText.text?.clear()
                    scopesAdapter.notifyDataSetChanged()
                    selectedScope = scope

                    it.zipText.text = selectedScope?.name
                    it.tvBranchesTitle.visibility = View.GONE
                    it.layoutSelectedBranch.visibility = View.VISIBLE
                    it.tvAlertEmptyCart.visibility = if ((cartShared.getCart()?.count ?: 0) > 0 && !isAvailabilityEnabled) View.VISIBLE else View.GONE
                }

                it.rvBranches.layoutManager = LinearLayoutManager(it.rvBranches.context)
                it.rvBranches.adapter = scopesAdapter
                it.layoutNoBranchFound.visibility = View.GONE
                it.btnConfirm.visibility = if (isAvailabilityEnabled) View.GONE else View.VISIBLE
                it.rvBranches.visibility = View.VISIBLE
            } else {
                // With no scopes there is nothing to confirm, so the confirm button is hidden. The
                // list is made INVISIBLE rather than GONE.
                it.layoutNoBranchFound.visibility = View.VISIBLE
                it.btnConfirm.visibility = View.GONE
                it.rvBranches.visibility = View.INVISIBLE
            }

            // Focusing the search field brings back the title and hides the selected-branch row,
            // so the user can search again.
            it.phoneText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.tvBranchesTitle.visibility = View.VISIBLE
                    it.layoutSelectedBranch.visibility = View.GONE
                }
            }

            // Filters the scopes by the typed text
            it.phoneText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // The adapter exists only when the list was non-empty. Without this check,
                    // typing into an empty sheet would throw on the lateinit.
                    if (::scopesAdapter.isInitialized) {
                        scopesAdapter.filter.filter(s)
                    }
                }
            })
        }
    }

    override fun onAction(action: BaseAction) {
        super.onAction(action)
        when (action) {
            is BooleanWrapper -> {
                // Only a true value reports the scope and closes the sheet, and a null
                // selectedScope skips the callback but still dismisses. In both the true and false
                // cases, the confirm button's progress is turned off and it becomes clickable
                // again.
                if (action.value) {
                    selectedScope?.let {
                        onScopeSelected?.invoke(it)
                    }
                    dismiss()
                }
                binding?.btnConfirm?.showProgress(visibleProgress = false, clickable = true)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileFormBinding {
        // Passes the injected word table to the binding's languageWords property. No other binding
        // property is set here.
        return ProfileFormBinding.inflate(inflater, container, false).apply {
            languageWords = this@BranchesSheetFragment.languageWords
        }
    }

    /**
     * Holds the user's current choice. It is reset to the stored scope on each bindViews and
     * changed by list clicks.
     */
    var selectedScope: StoreScope? = null
    var initialScope: StoreScope? = null

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Set by the caller. It receives the confirmed scope just before the sheet dismisses, and when
     * it is null nothing is reported.
     */
    var onScopeSelected: ((StoreScope) -> Unit)? = null
}
