/*
 * Bottom sheet that lists size guides as tabs over a ViewPager2, with one page per guide built by
 * SizeGuidesTabAdapter. The guide list is loaded lazily on its first use in onViewCreated. The tab
 * strip, the adapter and the mediator all index this same list, so tab position n always labels
 * page n.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import app.databinding.SizeGuideBinding as SizeGuideSheetBinding
import app.filters.resolveDimension
import app.filters.themeColor
import ui.TabStyleListener
import com.google.android.material.tabs.TabLayoutMediator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.AppData
import javax.inject.Inject
import ui.SizeGuideListLoader
import com.elmerio.R

@AndroidEntryPoint
class SizeGuideSheetFragment :
    Hilt_SizeGuideSheetFragment<SizeGuideSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData : AppData

    // The "size_guide_list" list (empty when missing); each entry becomes one tab and one pager
    // page, in the same order.
    private val sizeGuideTabs : ArrayList<ProductDetails.SizeGuides> by lazy(SizeGuideListLoader(this))

    /**
     * Renamed on the JVM so the property getter does not collide with the getViewModel() override.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the null check on binding, so the sheet is set to open expanded even when
        // no views were bound.
        BaseBottomSheetFragment.expandOnShow(this)
        val b = binding ?: return

        b.svClose.setOnClickListener { dismiss() }

        // With one guide, for example, the tabs are hidden and only its single page shows; an
        // empty list also hides them.
        b.tabLayout.visibility = if (sizeGuideTabs.size > 1) View.VISIBLE else View.GONE
        b.tabLayout.setSelectedTabIndicatorColor(themeColor)
        b.tabLayout.setTabTextColors(b.tabLayout.resolveDimension(R.color.text_secondary), themeColor)
        b.tabLayout.addOnTabSelectedListener(TabStyleListener(b.tabLayout, 0))

        b.viewPager.apply {
            adapter = SizeGuidesTabAdapter(this@SizeGuideSheetFragment, sizeGuideTabs)
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild their content.
            offscreenPageLimit = 4
            isSaveEnabled = true
            // Swiping is turned off, so the page changes only when a tab is selected through the
            // mediator.
            isUserInputEnabled = false
        }

        // attach() must run after the adapter is set, because TabLayoutMediator throws when the
        // pager has no adapter; a null guide title gives an empty tab label.
        TabLayoutMediator(
            b.tabLayout,
            b.viewPager
        ) { tab, position ->
            tab.text = sizeGuideTabs[position].title.orEmpty()
        }.attach()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SizeGuideSheetBinding {
        val sheetBinding = SizeGuideSheetBinding.inflate(inflater, container, false)
        // Setting a binding variable only schedules an update, and invalidateAll marks every
        // expression as dirty so all the texts bound to languageWords are re-evaluated.
        sheetBinding.words = languageWords
        sheetBinding.invalidateAll()
        return sheetBinding
    }
}
