package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import app.cart.BranchRepository
import app.cart.StoreRepository
import app.cart.BranchRemoveCall
import branchactions.BranchesLoaded
import branchactions.LocationsFetched
import branchactions.LocationsUpdated
import com.elmerio.models.Branch
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.flow

class BranchesViewModel(
    private val branchesRepository: BranchRepository,
    private val storeRepository: StoreRepository
) : BaseViewModel() {

    /** The branches repository under the name the screens and their lambdas read. */
    val repository: BranchRepository get() = branchesRepository

    /** The store's branches, handed to the screen as BranchesLoaded. */
    fun getBranches() {
        launchWithCallbacks(branchesRepository.getBranches(), onSuccess = {
            contentData.value = BranchesLoaded(branchesOf(it as JsonObject))
        })
    }

    /** The signed-in customer's addresses from the store, handed to the screen as LocationsFetched. */
    fun getUserLocations() {
        launchWithCallbacks(branchesRepository.getMyAddress(true), onSuccess = {
            contentData.value = LocationsFetched(branchesOf(it as JsonObject))
        })
    }

    /** Removes the customer's address [branch] on the store; the remaining ones come as LocationsUpdated. */
    fun removeLocation(branch: Branch) {
        val id = branch.id ?: return
        val remove = BranchRemoveCall(branchesRepository, id.toLong())
        launchWithCallbacks(flow { emit(remove()) }, onSuccess = {
            contentData.value = LocationsUpdated(branchesOf(it as JsonObject))
        })
    }

    private fun branchesOf(json: JsonObject): ArrayList<Branch> =
        Gson().fromJson(json.get("data"), object : TypeToken<ArrayList<Branch>>() {}.type) ?: arrayListOf()

    /* Another form of getBranches and getUserLocations (a launchRequest with the repository's own
       answer handlers, which no file holds):
    fun loadBranches() {
        // Loading state is forwarded through _action, and the result handling runs inside
        // safeCall, so an exception there does not escape the callback.
        launchRequest(
            branchesRepository.getBranches(),
            onAction = { action ->
                _action.value = action
            },
            callBack = { result ->
                safeCall {
                    branchesRepository.handleBranchesResponse(result)
                }
            }
        )
    }

    fun loadMyAddress() {
        launchRequest(
            branchesRepository.getMyAddress(),
            onAction = { action ->
                _action.value = action
            },
            callBack = { result ->
                safeCall {
                    // After the address request returns, the result is handed to the repository to
                    // refresh the cart.
                    branchesRepository.refreshCartAfterAddressChange(result)
                }
            }
        )
    }
    */
}
