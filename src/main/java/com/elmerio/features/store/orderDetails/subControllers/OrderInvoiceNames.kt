package com.elmerio.features.store.orderDetails.subControllers

import app.base.state.ArticlesResult

/** The invoice screen's calls by the names the base has for them: an event for the activity (an error to show). */
internal fun OrderInvoiceWebViewFragment.postEvent(event: ArticlesResult) = sendActionToActivity(event)

/** An event for the screen's parent (the loading indicator). */
internal fun OrderInvoiceWebViewFragment.sendEvent(event: ArticlesResult, toSecondParent: Boolean) =
    sendActionToParent(event, toSecondParent)
