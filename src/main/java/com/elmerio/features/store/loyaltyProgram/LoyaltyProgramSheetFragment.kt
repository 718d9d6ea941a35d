/*
 * Shows the points list in a sheet-style screen backed by its own LoyaltyProgramViewModel and a
 * LoyaltyPointsAdapter2. initViews asks the view model to load through i() and sets up the close
 * button and texts. Results arrive in onAction. EmptyBrandItem closes the screen, and
 * LoyaltyProgramSuccess fills the adapter and attaches it to the list. The adapter's two click
 * listeners are wired in initListeners.
 */
package com.elmerio.features.store.loyaltyProgram

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.state.ArticlesResult as Actions
import app.language.getWord as wordFor
import app.databinding.BaseIconListBinding as LoyaltyProgramSheetBinding
import app.filters.isLanguageSupported
import app.loyalty.ui.EmptyBrandItem
import app.loyalty.ui.LoyaltyProgramSuccess as LoyaltyProgramActions
import app.loyalty.ui.OpenSheetPrizeProductHandler
import app.loyalty.ui.ShowSheetPrizeDetailsHandler
import app.loyalty.ui2.LoyaltyPointsAdapter2 as LoyaltyPointsAdapter
import app.loyalty.ui.ibClose
import app.loyalty.ui.itemOnActionClickListener
import app.loyalty.ui.itemOnPointsClickListener
import app.loyalty.ui.mrvPoints
import app.loyalty.ui.tv2
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyProgramSheetFragment : Hilt_LoyaltyProgramSheetFragment<LoyaltyProgramSheetBinding, LoyaltyProgramViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    private val adapter = LoyaltyPointsAdapter()

    /**
     * viewModels() scopes this instance to this fragment, so it is not the one
     * LoyaltyProgramFragment holds.
     */
    private val viewModelDelegate = viewModels<LoyaltyProgramViewModel>()

    override val createViewModel: LoyaltyProgramViewModel
        get() = viewModelDelegate.value


    override fun onAction(action: Actions) {
        super.onAction(action)
        when (action) {
            is EmptyBrandItem -> {
                findNavController().navigateUp()
            }

            is LoyaltyProgramActions -> {
                adapter.loyaltyProgram = action.loyaltyProgram
                // The adapter is attached only when data arrives, so the list stays empty until
                // the first success, and each later success reattaches it and rebinds every row.
                binding?.mrvPoints?.adapter = adapter
            }
        }
    }

    /***
     * Initiate customized [RecyclerView.Adapter] listeners
     */
    override fun initListeners() {
        super.initListeners()
        adapter.run {
            // The labelled this is needed because inside run a bare this is the adapter.
            itemOnPointsClickListener = OpenSheetPrizeProductHandler(fragment = this@LoyaltyProgramSheetFragment)
            itemOnActionClickListener = ShowSheetPrizeDetailsHandler(fragment = this@LoyaltyProgramSheetFragment)
        }
    }


    override fun initViews() {
        val viewModel = viewModelDelegate.value
        viewModel.i()
        binding?.let {
            it.ibClose.setOnClickListener {
                findNavController().navigateUp()
            }
            // One of two icon glyphs is chosen, depending on isLanguageSupported().
            val iconText = if (isLanguageSupported()) "\uea6c" else "\uea60"

            it.ibClose.text = iconText
            // The label comes from languageWords under the key "exchange_points".
            it.tv2.text = languageWords.wordFor("exchange_points")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoyaltyProgramSheetBinding.inflate(inflater, container, false)

}
