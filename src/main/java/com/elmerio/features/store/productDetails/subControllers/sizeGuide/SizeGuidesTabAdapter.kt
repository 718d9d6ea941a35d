/*
 * Feeds a ViewPager2 with one page per size guide. Each page is built on demand from the guide at
 * its position.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.models.ProductDetails

/** The size guide sheet's pages: a SizeGuideDetailsFragment for each of [guides], in order. */
class SizeGuidesTabAdapter(
    fragment: Fragment,
    private val guides: ArrayList<ProductDetails.SizeGuides>,
) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows the list given at construction, and the adapter itself never changes
     * that list.
     */
    override fun getItemCount(): Int = guides.size

    override fun createFragment(position: Int): Fragment = SizeGuideDetailsFragment().apply {
        // The whole SizeGuides object is stored under "content_html". bundleOf throws for a type a
        // Bundle cannot hold, so the object must be storable there.
        arguments = bundleOf("content_html" to guides[position])
    }
}
