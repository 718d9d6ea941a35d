package com.elmerio.features.store.filter

import androidx.lifecycle.MutableLiveData as K_2
import androidx.lifecycle.ViewModel
import com.elmerio.models.BaseModel

/**
 * Activity-scoped state shared between the filter sheet and the screens that react to it.
 */
class FiltersSharedViewModel : ViewModel() {
    val filterResults = K_2<ArrayList<BaseModel.Filter>>()
    val filterEnabled = K_2<Boolean>()

    init {
        // Filtering starts off before any sheet reports a choice.
        filterEnabled.setValue(false)
    }

    fun updateFilterState(enabled: Boolean) {
        filterEnabled.postValue(enabled)
        // Each state change also resets filterResults to an empty list.
        filterResults.postValue(arrayListOf())
    }
}
