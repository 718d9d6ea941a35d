/*
 * Shows the customer's wallet balance and movements. onViewReady builds WalletApi from the app
 * component's Retrofit and hands it to WalletViewModel before the first loadWallet; a pull to
 * refresh calls loadWallet again. In handleAction, WalletItem fills the balance text, the list and
 * the empty state, and the end of a LoadingAction stops the refresh spinner. Tapping a movement
 * navigates to the details page with the movement under "transaction".
 */
package com.elmerio.features.store.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.base.state.ArticlesResult
import app.databinding.WalletBinding
import app.filters.AppComponentHolder
import app.filters.formatTwoDecimals
import app.settings.callbacks.WalletItem
import app.storage.UserCurrency
import app.wallet.WalletApi
import androidx.core.os.bundleOf
import app.quatetra.ui.WalletAdapter
import com.elmerio.R
import com.elmerio.bases.HiltFragment
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The customer's wallet (the account tab's wallet row): the balance in the customer's currency and
 * the wallet's movements, or the empty state when there are none; pull to refresh loads it again;
 * a movement opens its page.
 */
@AndroidEntryPoint
class WalletFragment : HiltFragment<WalletBinding, WalletViewModel>() {

    @Inject
    lateinit var userCurrency: UserCurrency

    @Inject
    lateinit var languageWords: LanguageWords

    @get:JvmName("viewModelDelegate") private val viewModel: WalletViewModel by viewModels()

    /**
     * Created with the fragment and outlives its views. onViewReady reattaches it and sets its
     * currency and click handler each time.
     */
    private val adapter = WalletAdapter()

    override fun getViewModel(): WalletViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WalletBinding =
        DataBindingUtil.inflate<WalletBinding>(inflater, R.layout.wallet, container, false).apply {
            words = languageWords
        }

    /**
     * Runs on every start, so the parent's title is set again whenever this screen returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        sendActionToParent(SetTitleAction(languageWords.pages.wallet["wallet"]), false)
    }

    override fun onViewReady() {
        adapter.currency = userCurrency.currencySymbol()
        // A movement opens its page (WalletDetailsFragment).
        adapter.onItemClick = { navigateTo(R.id.walletDetailsFragment, bundleOf("transaction" to it)) }
        // Must come before loadWallet below, because the view model's walletApi is lateinit and is
        // read inside the request.
        getViewModel().walletApi = AppComponentHolder.from(requireContext()).component.retrofit().create(WalletApi::class.java)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener { getViewModel().loadWallet() }
        getViewModel().loadWallet()
    }

    /**
     * Only the end of loading is acted on here, turning off the pull-to-refresh spinner.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> if (!action.isLoading) binding?.refreshLayout?.isRefreshing = false
            is WalletItem -> binding?.run {
                // A null balance is formatted as 0.0, followed by the currency symbol read at this
                // moment.
                titleView.text = "${(action.wallet.balance ?: 0.0).formatTwoDecimals()} ${userCurrency.currencySymbol()}"
                val movements = action.wallet.transactions.orEmpty()
                adapter.submitList(movements)
                // A null or empty movement list shows the empty state over an empty list.
                emptyState.visibility = if (movements.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
