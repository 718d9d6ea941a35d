/*
 * Turns the address screen's taps into results posted on contentData. The search button only posts
 * SearchPlace. A save checks the name, builds a map body, and chooses add or update by whether the
 * branch has an id. It then parses the store's answer back into a Branch.
 */
package com.elmerio.features.menuTheme.addNewAddress

import address.AddressAdded
import address.AddressNameRequired
import address.AddressUpdated
import address.SearchPlace
import app.cart.BranchRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Branch
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

/**
 * The view model of the map screen that adds or edits an address, built by
 * ViewModelProviderFactory (index 0) with what it reads from the object graph.
 */
class AddNewAddressViewModel(
    val repository: BranchRepository,
) : BaseViewModel() {

    /** The map's search button: the screen opens the place search. */
    fun onSearchClick() {
        contentData.value = SearchPlace
    }

    /**
     * Keeps the address named [name] at [lat], [lng] on the store: a new one, or [branch] edited.
     * A name is required; the store's answer comes as AddressAdded or AddressUpdated.
     */
    fun saveAddress(branch: Branch?, name: String, lat: Double?, lng: Double?) {
        // A name of only whitespace counts as blank, so nothing is sent and AddressNameRequired is
        // posted instead.
        if (name.isBlank()) {
            contentData.value = AddressNameRequired
            return
        }
        // The name is trimmed, and a coordinate that is null is left out of the body rather than
        // sent as null.
        val body = hashMapOf<String, Any>("name" to name.trim())
        lat?.let { body["lat"] = it }
        lng?.let { body["lng"] = it }
        // The id is read once, so the request and the success handler agree on add or update.
        val id = branch?.id
        val call = flow {
            emit(if (id == null) repository.addressApi.addAddress(body) else repository.addressApi.updateAddress(id.toLong(), 0, body))
        }
        // On success, the answer's "data" field is parsed by Gson into a Branch; the same id check
        // then picks AddressAdded or AddressUpdated.
        launchWithCallbacks(
            call,
            onSuccess = {
                val saved = Gson().fromJson((it as JsonObject).get("data"), Branch::class.java)
                contentData.value = if (id == null) AddressAdded(saved) else AddressUpdated(saved)
            }
        )
    }
}
