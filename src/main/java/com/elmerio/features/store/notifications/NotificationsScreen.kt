/*
 * Forwarding aliases for the notifications screen: each name calls one member of the binding,
 * BaseFragment, AnalyticsEvents or BaseViewModel with the same arguments and adds no step.
 */
package com.elmerio.features.store.notifications

import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.databinding.AbstractLoadingListBinding
import app.events.AnalyticsEvents
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Product
import com.elmerio.views.NewEmptyStateView

/** The names NotificationsFragment and its view model call, on the base API's members. */
val AbstractLoadingListBinding.notificationEmptyState: NewEmptyStateView get() = emptyStateView

fun BaseFragment<*, *>.openProductDetailsDefault(product: Product) = openProductDetails(product)

/** A guest's "sign in" button: the activity shows the login sheet. */
fun BaseFragment<*, *>.openLogin() = sendActionToActivity(ResetSignIn)

fun AnalyticsEvents.logScreenView(screenClass: String, screenName: String) = trackScreen(screenClass, screenName)

/**
 * The action takes the handleDelegate path, the same one the view models here use for their
 * results.
 */
fun BaseViewModel.sendAction(action: ArticlesResult) = handleDelegate(action)
