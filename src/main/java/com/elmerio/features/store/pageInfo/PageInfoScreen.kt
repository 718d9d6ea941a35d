package com.elmerio.features.store.pageInfo

import app.actions.ResetSignIn
import app.base.state.ArticlesResult

/** The signed-in customer's session (the comment field's sign-in link asks a guest to sign in). */
internal fun PageInfoFragment.getSessionManager() = pageFeedbackHelper

/** The comment field's sign-in link: the activity shows the login sheet; the page reloads after it. */
internal fun PageInfoFragment.navigate(pageId: String) = sendActionToActivity(ResetSignIn)

/** Hands [action] to the store shell (the page's title goes to its toolbar). */
internal fun PageInfoFragment.dispatchAction(action: ArticlesResult, toSecondParent: Boolean) = sendActionToParent(action, toSecondParent)
