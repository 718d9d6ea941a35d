/*
 * Shows a titled list of options passed in the fragment arguments and reports taps back through
 * two callbacks. The list and the parent QuateTra are read lazily from the serialized arguments
 * when onViewReady first uses them. The OK button sends "about" through onConfirm, and a tap on
 * the list forwards the tapped item through onItemSelected.
 */
package com.elmerio.features.store.settings.subControllers

import databinding.SettingsOptionsSheetBinding

import adapters.MultiTypeListAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.QuateTra

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettingsOptionsSheetFragment : Hilt_SettingsOptionsSheetFragment<SettingsOptionsSheetBinding, EmptyViewModel>() {
    @Inject lateinit var languageWords: LanguageWords
    /**
     * Both callbacks are optional, and if a caller leaves one null, the matching tap does nothing.
     */
    var onConfirm: ((String) -> Unit)? = null
    var onItemSelected: ((Any?) -> Unit)? = null

    private val viewModels: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel {
        return viewModels
    }

    private val options by lazy {
        // as? yields null when the argument is missing or is not an ArrayList, and onViewReady
        // turns that null into an empty list.
        arguments?.getSerializable("store_about_list") as? ArrayList<*>
    }

    private val quateTra by lazy {
        // The same rule applies here: a missing or mistyped parent leaves the title empty.
        arguments?.getSerializable("parent_store_about") as? QuateTra
    }
    private val adapter = MultiTypeListAdapter(8)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsOptionsSheetBinding {
        return SettingsOptionsSheetBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.apply {
            recyclerView.apply {
                adapter = this@SettingsOptionsSheetFragment.adapter
                setItemViewCacheSize(5)
                setHasFixedSize(true)
            }
            titleView.text = quateTra?.name.orEmpty()

            aboutButton.text = languageWords.common.elements["ok"]
            aboutButton.setOnClickListener {
                onConfirm?.invoke("about")
            }
            adapter.updateList(options ?: arrayListOf<Any>(), languageWords)
            adapter.onItemClick = {
                onItemSelected?.invoke(it)
            }
        }
    }


}
