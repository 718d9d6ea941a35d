/*
 * Shows the onboarding slider of intro images and leads the user into the app. The images come
 * from AppData and are paged horizontally one at a time. A scroll listener swaps the skip button
 * for the start button once the last page is reached. Both buttons end in onIntroFinished, which
 * stores that the intro was seen and navigates to a home destination chosen by the theme type.
 */
package com.elmerio.features.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import app.databinding.OnboardingBinding
import app.filters.setOnClick
import app.storage.BranchShared
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import product.details.adapter.OfferAdapter

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<OnboardingBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var introShared: BranchShared

    companion object {
        // Marks the intro as seen and opens the home screen that fits the theme.
        fun IntroFragment.onIntroFinished(){
            // The flag goes into the default shared preferences, reached through the context of
            // the injected BranchShared; apply() writes it asynchronously, so navigation does not
            // wait for the disk.
            PreferenceManager.getDefaultSharedPreferences(introShared.context)
                .edit().putBoolean("is_open_intro_images", true).apply()
            // The Menu theme opens the store screen; every other theme type, including any added
            // later, opens the new home screen.
            if (appData.themeType == AppData.ThemeType.Menu)
                // The function is an extension on IntroFragment, so it reads the fragment's
                // injected fields and calls its navigateTo through the receiver.
                navigateTo(R.id.storeFragment)
            else navigateTo(R.id.newHomeFragment)
        }
    }

    private val viewModelDelegate = viewModels<EmptyViewModel>()
    /**
     * The viewModels delegate is lazy, so the EmptyViewModel is only created on the first call
     * here.
     */
    override fun getViewModel(): EmptyViewModel = viewModelDelegate.value
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): OnboardingBinding {
        return (OnboardingBinding.inflate(inflater, parent, false) as OnboardingBinding).also {
            // Gives the layout its localized strings before the view is shown.
            it.setWords(languageWords)
        }
    }

    private val offerAdapter = OfferAdapter(4)

    override fun onViewReady() {
        binding?.apply {
            binding?.pagerIndicator?.binding?.indicatorView?.background = null
            // A missing image list becomes an empty one. The slider then has nothing to scroll,
            // the listener never fires, and the buttons keep their layout-defined visibility.
            val items = appData.introImages ?: arrayListOf()
            offerAdapter.updateItems(items)
            val layoutManager = PreCachingLayoutManager(root.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }

            slider.apply {
                this.layoutManager = layoutManager
                // Makes each fling or drag settle on exactly one page, so scrolling behaves like a
                // pager.
                PagerSnapHelper().attachToRecyclerView(this)
                // The indicator gets one dot per image, e.g. 3 images give 3 dots.
                binding?.pagerIndicator?.updateIndicator(this, items.size, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // While the user is still moving between pages, skip is offered and
                            // start is hidden.
                            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                binding?.skipButton?.visibility = View.VISIBLE
                                binding?.startAppButton?.visibility = View.GONE
                            }
                        }
                        // This runs after the state branch. For example, with 3 images, settling
                        // on the third page makes canScrollHorizontally(1) false, so start appears
                        // and skip disappears.
                        if (recyclerView.canScrollHorizontally(1)) {
                            binding?.startAppButton?.visibility = View.GONE
                        } else {
                            binding?.startAppButton?.visibility = View.VISIBLE
                            binding?.skipButton?.visibility = View.GONE
                        }
                    }
                })
                // The adapter is set last, after the layout manager, snap helper and listener are
                // in place.
                adapter = offerAdapter
            }
            startAppButton.setOnClick {  onIntroFinished() }
            skipButton.setOnClick {  onIntroFinished() }
        }
    }

}
