package app.settings.callbacks

import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.QuateTra
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel

/**
 * Handles two response kinds, chosen by slot. Slot 0 stores the loyalty
 * points of a [ResponseModel] for the current user; any other slot posts the
 * data of a [ResponseListModel] as a [ListResult].
 */
class SettingsResponseHandler(private val viewModel: SettingsViewModel, private val slot: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        val settingsViewModel = viewModel
        when (slot) {
            0 -> {
                // Both casts throw ClassCastException when the event type does not match the slot.
                val responseModel = event as ResponseModel<*>
                val pointsObject = responseModel.data as LoyaltyPoints?
                if (pointsObject != null) {
                    // userId stays null when no user is stored. updatedDate is in epoch
                    // milliseconds.
                    pointsObject.userId = settingsViewModel.userSession.currentUser()?.id
                    pointsObject.updatedDate = System.currentTimeMillis()
                    settingsViewModel.userSession.saveLoyaltyPoints(pointsObject)
                }
            }

            else -> {
                val response = event as ResponseListModel<QuateTra>
                // Null data posts an empty list rather than skipping the update.
                settingsViewModel.runDelegate(ListResult(response.data ?: arrayListOf()))
            }
        }
    }
}
