/*
 * Shows the parcelables passed in the "options" argument as rows of a list, with a divider drawn
 * between rows. A single multi-type adapter is created with the fragment and filled once the view
 * is ready. Item clicks are switched off by clearing the adapter's click handler.
 */
package com.elmerio.features.store.orderDetails.subControllers

import adapters.MultiTypeListAdapter
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.OrderOptionsBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.elmerio.R

@AndroidEntryPoint
class OrderOptionsSheetFragment: Hilt_OrderOptionsSheetFragment<OrderOptionsBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Stable ids are switched on at construction, before the adapter is attached to any list, as
     * RecyclerView requires.
     */
    private val adapter = MultiTypeListAdapter(11).apply { setHasStableIds(true) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderOptionsBinding {
        return OrderOptionsBinding.inflate(inflater, container, false).apply {
            // The binding has a languageWords field of its own, which a bare name would read.
            words = this@OrderOptionsSheetFragment.languageWords
        }
    }

    override fun onViewReady() {
        adapter.onItemClick = null
        // With no "options" argument the adapter keeps what it had; otherwise the items are copied
        // into a fresh ArrayList of Any.
        optionsList?.let { adapter.updateAdapter(ArrayList<Any>(it)) }
        binding?.list?.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded. Each onViewReady call
                // adds one more decoration to the list it finds.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.items_divider)!!)
            })
            adapter = this@OrderOptionsSheetFragment.adapter
        }
    }

    override fun getViewModel() = emptyViewModel
    private val emptyViewModel by viewModels<EmptyViewModel>()
    /**
     * Read from the arguments on first use and then cached; null when there are no arguments or no
     * "options" key.
     */
    private val optionsList by lazy {
        arguments?.getParcelableArrayList<Parcelable>("options")
    }
}
