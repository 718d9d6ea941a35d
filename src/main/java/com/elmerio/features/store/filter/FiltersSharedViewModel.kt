/*
 * Holds filter state shared within an activity. filterEnabled is set to false synchronously in
 * init, and updateFilterState posts the new flag along with an empty result list, which clears any
 * earlier results.
 */
package com.elmerio.features.store.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmerio.models.BaseModel

class FiltersSharedViewModel : ViewModel() {
    val filterResults = MutableLiveData<ArrayList<BaseModel.Filter>>()
    val filterEnabled = MutableLiveData<Boolean>()

    init {
        filterEnabled.setValue(false)
    }

    fun updateFilterState(enabled: Boolean) {
        filterEnabled.postValue(enabled)
        filterResults.postValue(arrayListOf())
    }
}
