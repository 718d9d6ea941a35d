/*
 * Shows the user's store ratings in a pull-to-refresh list, with an empty state that leads back to
 * the home screen. Ratings are fetched through the view model on each resume and on each
 * pull-to-refresh. Results come back as actions to handleAction: LoadingAction drives the refresh
 * spinner, and ShowRatingsAction fills the adapter and toggles the empty state. Item clicks go to
 * a RatingClickListener built with this fragment.
 */
package com.elmerio.features.store.rating

import databinding.FragmentRatingBinding

import app.filters.dpToPixels

import app.adapters.MultiTypeAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ratings.RatingClickListener
import ratings.ShowRatingsAction

import com.elmerio.utils.SpacingItemDecoration

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment<FragmentRatingBinding, RatingViewModel>() {

    @get:JvmName("viewModelDelegate") private val viewModel by viewModels<RatingViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords
    private val adapter = MultiTypeAdapter(1)

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentRatingBinding =
        FragmentRatingBinding.inflate(layoutInflater, viewGroup, false).apply {
            // The layout receives the localized words through this binding variable before the
            // binding is returned.
            value = languageWords
        }

    override fun getViewModel(): RatingViewModel = viewModel
    override fun onViewReady() {
        binding?.run {
            // The spinner this starts is stopped only when a LoadingAction later arrives with
            // isLoading false.
            refreshLayout.setOnRefreshListener { viewModel.fetchRatings() }
            recyclerView.adapter = adapter
            val smallSpacing = dpToPixels(4.0f)
            val largeSpacing = dpToPixels(12.0f)
            recyclerView.addItemDecoration(SpacingItemDecoration(largeSpacing, largeSpacing, smallSpacing, smallSpacing))
            emptyState.buttonText = languageWords.pages.offer["continue_shopping"]
            // If no nav controller is found, the tap does nothing.
            emptyState.setButtonAction { findNavControllerOrNull()?.navigate(com.elmerio.R.id.homeFragment) }
            emptyState.textMessage = languageWords.pages.rating["no_ratings"]
        }
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter.onItemClick = RatingClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        sendAction(SetTitleAction(languageWords.common.titles["rating"]), false)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once at creation reloads the list each time the screen becomes
        // visible again.
        viewModel.fetchRatings()
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                // The safe calls skip the update when the view binding is already gone.
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }

            is ShowRatingsAction -> {
                adapter.update(action.items, languageWords)
                // The empty state is shown only when there are no ratings
                binding?.emptyState?.isVisible = action.items.isEmpty()
            }
        }
    }
}
