/*
 * Shows the currencies that currencyShared reports as available, inside a sheet whose title comes
 * from the injected language words. populateViews attaches one adapter to the recycler and loads
 * it with that list and the current currency. Clicking any value closes the sheet.
 */
package com.elmerio.features.store.settings.subControllers

import app.databinding.AbstractLinearListBinding
import app.storage.UserCurrency
import app.adapters.MultiTypeAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import bindingbase.ScreenBinding

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettingsCurrencySheetFragment : Hilt_SettingsCurrencySheetFragment<AbstractLinearListBinding, EmptyViewModel>() {
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var currencyShared: UserCurrency

    override fun getViewModel(): BaseViewModel {
        return viewModels
    }
    private val viewModels: EmptyViewModel by viewModels()
    /**
     * This is read once, on first use in populateViews, so currencyShared has already been
     * injected when it is asked.
     */
    private val currencies by lazy {
        currencyShared.availableCurrencies()
    }
    private val adapter = MultiTypeAdapter(3)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScreenBinding {
        return AbstractLinearListBinding.inflate(inflater, container, false)
    }


    override fun populateViews() {
        binding?.apply {
            recyclerView.apply {
                adapter = this@SettingsCurrencySheetFragment.adapter
                setItemViewCacheSize(10)
                setHasFixedSize(true)
            }
            // The cast throws if titles is not a HashMap, and a missing "currency" key leaves the
            // title empty.
            val temp = languageWords.common.titles as HashMap<String, String>
            titleView.text = temp["currency"]
            adapter.onValueClick = {
                dismiss()
            }
            // If availableCurrencies returns null, the adapter gets an empty list, so the recycler
            // shows no rows.
            adapter.updateList(currencies ?: arrayListOf(), currencyShared.currentCurrency())
        }
    }
}
