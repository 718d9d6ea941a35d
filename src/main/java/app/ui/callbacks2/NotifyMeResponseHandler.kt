/*
 * Casts the response to BaseModel and posts its message as an action. It then hands the dismiss
 * action, imported as NotifyMeAction, to the view model's delegate.
 */
package app.ui.callbacks2

import app.actions.DismissAction as NotifyMeAction
import app.actions.MessageWrapper
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.models.BaseModel

/**
 * The notify-me sheet's accepted request (CallbackDispatcher kind 7): echo the response message,
 * then report completion, which closes the sheet.
 */
internal fun handleNotifyMeResponse(vm: NotifyMeSheetViewModel, arg: Any?) {
    // The message is posted before the completion action, so it is queued first.
    vm.postAction(MessageWrapper((arg as BaseModel).message))
    vm.handleDelegate(NotifyMeAction)
}
