/*
 * Presents product pictures in a bottom sheet made of a snapping main slider, a thumbnail strip
 * and a page indicator. The URL list and starting index are read lazily from the arguments built
 * by newInstance. onViewReady wires the parts together: a thumbnail tap scrolls the slider, the
 * indicator's page changes scroll the strip, and both adapters are fed the same list. The
 * thumbnails adapter needs the injected app colour, so it is created in onViewReady rather than at
 * construction.
 */
package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import databinding.ImageSliderZoomBinding
import gallery.ImageSliderAdapter
import app.gallery.ProductImagesAdapter
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.models.appArchitecture.AppData
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import app.filters.setOnClick

/**
 * A bottom sheet fragment that allows users to view product images in detail.
 * Features include:
 * - An image viewer with swipe navigation.
 * - A thumbnail strip for quick navigation.
 * - automatic page indicator updates.
 */
@AndroidEntryPoint
internal class ImageSliderZoomSheetFragment : HiltBottomSheetFragment<ImageSliderZoomBinding, EmptyViewModel>() {

    // UI Components & Adapters
    private val imagesAdapter = ImageSliderAdapter().apply {
        // The adapter starts with an empty list until submitList fills it in onViewReady.
        items = ArrayList()
    }
    /**
     * This is assigned in onViewReady because its colour comes from the injected appData.
     */
    private lateinit var thumbnailsAdapter: ProductImagesAdapter
    @Inject
    lateinit var appData: AppData

    /**
     * Missing arguments give an empty list, so both adapters and the indicator then show nothing.
     */
    private val imageUrls by lazy {
        arguments?.getStringArrayList(IMAGE_URLS) ?: ArrayList()
    }
    /**
     * A missing key yields 0 from getInt, and missing arguments also give 0.
     */
    private val initialPosition by lazy { arguments?.getInt(INITIAL_POSITION) ?: 0 }

    private val emptyViewModel: EmptyViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageSliderZoomBinding {
        return ImageSliderZoomBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): EmptyViewModel = emptyViewModel

    override fun onViewReady() {
        BaseBottomSheetFragment.applyOnShowListener(this)

        // A null appColor falls back to 0xFFFFFF.
        val colorInt = appData.appColor?.toInt() ?: 0xFFFFFF
        thumbnailsAdapter = ProductImagesAdapter(colorInt)

        binding?.let { binding->
            binding.btnClose.setOnClick { dismiss() }

            // 1. Setup Thumbnails Strip
            binding.rvImages.adapter = thumbnailsAdapter

            // 2. Setup Main Image Slider
            val snapHelper = PagerSnapHelper()
            // The snap helper settles the slider on exactly one picture after each fling, which
            // gives it pager behaviour.
            binding.rvImageSlider.run {
                snapHelper.attachToRecyclerView(this)
                adapter = imagesAdapter
            }

            // Populate data
            imagesAdapter.submitList(imageUrls)

            // Tapping a picture in the main slider does nothing.
            imagesAdapter.onClick = {}

            imagesAdapter.onThumbnailSelected = { position, _ ->
                binding.rvImageSlider.scrollToPosition(position)
            }

            // A thumbnail's tap shows its picture in the main slider.
            thumbnailsAdapter.onImageSelected = binding.rvImageSlider.run {
                { position, _ -> scrollToPosition(position) }
            }
            // The strip receives the same list as the slider, so a strip index and a slider index
            // refer to the same picture.
            thumbnailsAdapter.submitList(imageUrls)


            // The indicator follows the slider with a count equal to the number of URLs. Each page
            // change scrolls the strip to the same index, keeping the strip in view of the current
            // picture.
            binding.pagerIndicator.run {
                updateIndicator(binding.rvImageSlider, imageUrls.size, true)
                onPageChangedListener = indicator.PageChangeListener { position ->
                    binding.rvImages.scrollToPosition(position)
                }
            }

            // The start index is used only when it is below the list size. For example, with three
            // URLs and position 5 the slider stays on the first picture.
            initialPosition.let {position->
                if (position < imageUrls.size) {
                    binding.rvImageSlider.scrollToPosition(position)
                }
            }

        }
    }

    companion object {
        const val IMAGE_URLS = "image_urls"
        const val INITIAL_POSITION = "initial_position"

        /** The sheet for the pictures at [urls], opening on the one at [position]. */
        fun newInstance(urls: ArrayList<String>, position: Int) = ImageSliderZoomSheetFragment().apply {
            // The URLs and the start index are stored under the keys that the lazy properties read
            // back.
            arguments = bundleOf(IMAGE_URLS to urls, INITIAL_POSITION to position)
        }
    }
}
