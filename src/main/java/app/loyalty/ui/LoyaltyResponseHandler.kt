/*
 * Routes a response to the view model by the responseType fixed at construction: 0 saves loyalty
 * points, 1 syncs the user's total and emits the program, and any other value is a cart result.
 * Each branch first casts data to ResponseModel, so data of another type throws.
 */
package app.loyalty.ui

import app.actions.MessageWrapper
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel

class LoyaltyResponseHandler(
    private val viewModel: LoyaltyProgramViewModel,
    private val responseType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (responseType) {

            // loyalty points response
            0 -> {
                ((data as ResponseModel<*>).data as LoyaltyPoints?)?.let { points ->
                    viewModel.apply {
                        // Points are stamped with the current user's id, or null when there is no
                        // user, and with the save time before being persisted.
                        points.userId = userSession.currentUser()?.id
                        points.updatedDate = System.currentTimeMillis()
                        userSession.saveLoyaltyPoints(points)
                    }
                }
            }

            // loyalty program response
            1 -> {
                ((data as ResponseModel<*>).data as LoyaltyProgram?)?.let { program ->
                    viewModel.apply {
                        userSession.currentUser()?.let {
                            // Missing customer data sets the stored total to 0; with no current
                            // user nothing is saved, but the program is still emitted.
                            it.loyaltyProgramPoints = program.customer?.loyaltyProgramPoints ?: 0L
                            userSession.saveUser(it)
                        }
                        handleDelegate(LoyaltyProgramSuccess(program))
                    }
                }
            }

            // cart response
            else -> {
                // A null cart still posts a message, sends AnalyticsEvents and reloads points.
                val cart = (data as ResponseModel<*>).data as CartModel?
                viewModel.apply {
                    postAction(MessageWrapper(cart?.message))
                    handleDelegate(AnalyticsEvents)
                    loadLoyaltyPoints()
                }
            }
        }
    }
}
