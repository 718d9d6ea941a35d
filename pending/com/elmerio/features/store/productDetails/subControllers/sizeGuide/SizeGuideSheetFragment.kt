package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import Ba.SizeGuideSheetBinding
import Dc.WishlistsTabAdapter
import Fd.getColorCompat
import app.filters.themeColor
import Rc.TabStyleListener
import V0.x_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import c4.a_2
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.AppData
import javax.inject.Inject

class SizeGuideSheetFragment :
    Hilt_SizeGuideSheetFragment<SizeGuideSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData : AppData

    private val sizeGuideTabs : ArrayList<ProductDetails.SizeGuides> by lazy {
        // The "size_guides" list is required; each entry becomes one tab and one pager page, in
        // the same order.
        requireArguments().getParcelableArrayList<ProductDetails.SizeGuides>("size_guides")!!
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        val b = binding ?: return

        b.svClose.setOnClickListener { dismiss() }

        // With a single guide the tab strip is hidden, since there is nothing to switch between.
        b.tabLayout.visibility = if (sizeGuideTabs.size > 1) View.VISIBLE else View.GONE
        b.tabLayout.setSelectedTabIndicatorColor(themeColor)
        b.tabLayout.setTabTextColors(b.tabLayout.getColorCompat(2131099795), themeColor)
        b.tabLayout.addOnTabSelectedListener(TabStyleListener(b.tabLayout, 0))

        b.viewPager.apply {
            adapter = WishlistsTabAdapter(this@SizeGuideSheetFragment, sizeGuideTabs)
            // Keeps up to four neighbouring pages alive, so moving between guides does not reload
            // their content.
            offscreenPageLimit = 4
            isSaveEnabled = true
            // Swiping is off; the tabs are the only way to change page.
            isUserInputEnabled = false
        }

        // Tab titles are read by position from the list the adapter uses, so both must stay the
        // same list; a null title becomes an empty label.
        x_2(
            b.tabLayout,
            b.viewPager
        ) { tab, position ->
            tab.text = sizeGuideTabs[position].title.orEmpty()
        }.c()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        val sheetBinding = SizeGuideSheetBinding.inflate(inflater, container, false)
        sheetBinding.languageWords = languageWords
        return sheetBinding
    }
}
