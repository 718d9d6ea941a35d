/*
 * Lists the special offers passed in the "offers" argument inside a NestedAdapter and forwards
 * every adapter event to an externally set SpecialOfferListener. onViewReady styles the list with
 * a rounded stroked background, sets the title and close button, and wires the adapter callbacks.
 * It then submits the offers and only after that marks the adapter ready. The sheet makes no
 * decisions of its own: selection, removal and changes are all handled by whoever sets
 * offerListener.
 */
package com.elmerio.features.store.cart.subControllers

import product.details.adapter.NestedAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpecialOfferBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.resolveDimension
import javax.inject.Inject
import listeners.SpecialOfferListener
import app.language.LanguageWordsHelper as WordResolver
import com.elmerio.R

@AndroidEntryPoint
class SpecialOfferSheetFragment : Hilt_SpecialOfferSheetFragment<SpecialOfferBinding, CartViewModel>() {

    @Inject lateinit var languageWords: LanguageWords

    @Suppress("UNCHECKED_CAST")
    private val offers: ArrayList<Any>? by lazy {
        // This gives null if the argument is missing or is not an ArrayList; the element types are
        // not checked.
        arguments?.getSerializable("offers") as? ArrayList<Any>
    }
    var offerListener: SpecialOfferListener? = null

    /**
     * Stable ids are enabled when the adapter is built, before it is attached to the RecyclerView,
     * because RecyclerView rejects this change once the adapter has observers.
     */
    private val adapter = NestedAdapter().apply { setHasStableIds(true) }

    /**
     * This view model is scoped to this fragment, so it is a separate instance from any
     * CartViewModel held by other screens.
     */
    private val cartViewModel: CartViewModel by viewModels()

    override fun getViewModel(): CartViewModel = cartViewModel

    override fun onViewReady() {
        expandOnShow(this)

        binding?.recyclerView?.apply {
            adapter = this@SpecialOfferSheetFragment.adapter
            val backgroundColor = resolveDimension(R.color.surface)
            val strokeColor = resolveDimension(R.color.stroke_primary)
            val radius = applyDimension(16f, DimensionUnit.DP)
            // The background combines a surface fill, the primary stroke colour, a 1.5dp stroke
            // width and a 16dp corner radius.
            background = ViewFactory.createStrokedDrawable(dpToPixels(1.5f), strokeColor, radius, 16, backgroundColor)
        }
        binding?.titleView?.text = WordResolver.getWord(languageWords, "special_offer") as CharSequence
        binding?.closeView?.setOnClickListener {
            dismiss()
        }

        // If offerListener is null when an event fires, the event is dropped.
        adapter.onClick = { i, _ -> offerListener?.onSelect(i) }
        adapter.onLongClick = { i, _ -> offerListener?.onLongClick(i) }
        adapter.onSelect = { data -> offerListener?.onSelect(data) }
        adapter.onRemove = { offerListener?.onRemove() }
        adapter.onChange = { offerListener?.onChange(it) }

        // If the offers are missing, an empty list is submitted, so the sheet still opens with an
        // empty list.
        adapter.submit(offers ?: arrayListOf())
        adapter.ready = true
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SpecialOfferBinding {
        return SpecialOfferBinding.inflate(inflater, container, false)
    }
}
