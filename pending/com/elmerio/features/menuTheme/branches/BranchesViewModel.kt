package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.BaseViewModel
import app.cart.BranchRepository
import app.cart.StoreRepository

class BranchesViewModel(
    private val branchesRepository: BranchRepository,
    private val storeRepository: StoreRepository
) : BaseViewModel() {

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
