package com.elmerio.features.menuTheme.branches

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.elmerio.bases.BaseViewModel
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.cart.BranchRepository
import app.cart.StoreRepository
import app.cart.BranchRemoveCall
import branchactions.LocationsUpdated
import com.elmerio.models.Branch
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BranchesViewModel(
    private val branchesRepository: BranchRepository,
    private val storeRepository: StoreRepository
) : BaseViewModel() {

    /** The branches repository under the name the screens and their lambdas read. */
    val repository: BranchRepository get() = branchesRepository

    /** What the requests hand the screen (its handleAction): their loading state and results. */
    private val _action = contentData

    /** The store's branches (the screen's name for loadBranches). */
    fun getBranches() = loadBranches()

    /** The signed-in customer's addresses (the screen's name for loadMyAddress). */
    fun getUserLocations() = loadMyAddress()

    /** Removes the customer's address [branch] on the store; the remaining ones come as LocationsUpdated. */
    fun removeLocation(branch: Branch) {
        val id = branch.id ?: return
        val remove = BranchRemoveCall(branchesRepository, id.toLong())
        launchWithCallbacks(flow { emit(remove()) }, onSuccess = {
            contentData.value = LocationsUpdated(branchesRepository.branchesOf(it as JsonObject))
        })
    }

    /**
     * Collects [request]: its loading state and the event that [callBack] makes of each answer go
     * to [onAction] (the answer's event last, so it is what the screen keeps); a failure goes to
     * the screen's error handling.
     */
    fun <T> launchRequest(request: Flow<T>, onAction: ((ArticlesResult) -> Unit)? = null, callBack: (T) -> Any?): Job =
        viewModelScope.launch {
            onAction?.invoke(LoadingAction(true))
            try {
                request.flowOn(Dispatchers.IO).collect { answer ->
                    onAction?.invoke(LoadingAction(false))
                    (callBack(answer) as? ArticlesResult)?.let { onAction?.invoke(it) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onAction?.invoke(LoadingAction(false))
                errorState.value = LoadState.Error(e)
            }
        }

    /** Runs [block]; a failure in it is logged and gives null. */
    fun <R> safeCall(block: () -> R): R? = try {
        block()
    } catch (e: RuntimeException) {
        Log.w("BranchesViewModel", "an answer could not be read", e)
        null
    }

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

}
