/*
 * Base for bottom-sheet dialogs that pair a ViewBinding with a BaseViewModel. The view is inflated
 * once per fragment instance, the view model's loading and error streams are observed on each new
 * view, and onViewReady runs once. Errors and actions travel upward as fragment results under the
 * "action" key, to the activity's fragment manager or to a parent's or grandparent's, and onStart
 * reports a title under "set_title". Companion helpers install dialog show listeners and open a
 * product details sheet whose destination depends on the theme.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import io.sentry.SentryLevel
import kotlinx.coroutines.launch
import logging.logError
import app.filters.AppThemeConfig
import app.filters.isMenuTheme
import app.base.state.ArticlesResult
import app.errors.ErrorEvent
import app.actions.LoadingAction
import common.LongPairItem
import common.ExpandOnShowListener
import common.ApplyOnShowListener

abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {
	var binding: VB? = null

	/**
	 * Guards onViewReady so it runs once per fragment instance, even when the view is created
	 * again.
	 */
	private var isInitialized = false

	abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
	abstract fun getViewModel(): VM

	open fun onViewReady() {}

	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The binding is cleared only in onDestroy, not onDestroyView, so a recreated view reuses
		// the same root.
		if (binding == null) binding = createBinding(inflater, container)
		return binding?.root
	}

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	final override fun onStart() {
		super.onStart()
		val arguments = arguments
		// The "title" key is read both ways: getInt gives 0 when it is absent or holds a String,
		// and getString gives null when it holds an Int. For example, an Int resource id resolves
		// to that string, the String "Menu" is used as is, and no key yields "".
		val title: Int = arguments?.getInt("title") ?: 0
		var subTitle: String? = arguments?.getString("title")
		subTitle = when {
			title > 0 -> getString(title)
			!subTitle.isNullOrEmpty() -> subTitle
			else -> ""
		}
		// The result goes to the fragment manager that holds the parent fragment; with no parent,
		// nothing is sent.
		parentFragment?.parentFragmentManager?.setFragmentResult(
			"set_title",
			bundleOf("set_title" to subTitle)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers are tied to viewLifecycleOwner, so they are registered again for every new
		// view and dropped with the old one.
		observeViewModel()
		if (!isInitialized) {
			isInitialized = true
			onViewReady()
		}
	}

	open fun observeViewModel() {
		getViewModel().loadingState.observe(viewLifecycleOwner) {
			if (it) handleAction(LoadingAction(true))
			else handleAction(LoadingAction(false))
		}
		getViewModel().errorState.observe(viewLifecycleOwner) {
			handleError(it)
		}
	}

	open fun handleAction(action: ArticlesResult) {}

	fun handleError(errorState: LoadState.Error) {
		// Loading is cleared first, so any error also hides the progress state.
		handleAction(LoadingAction(false))
		errorState.error.let { throwable ->
			if (throwable is ApplicationError) {
				sendActionToActivity(ErrorEvent(throwable))
				// An ApplicationError passes through as is, and code 417 is also logged at DEBUG;
				// any other throwable is wrapped with only its message.
				if (throwable.errorCode == 417) logError(throwable, SentryLevel.DEBUG)
			} else sendActionToActivity(ErrorEvent(ApplicationError(throwable.localizedMessage)))
		}
	}

	fun sendActionToActivity(mainAction: ArticlesResult) {
		activity?.supportFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to mainAction)
		)
	}

	/**
	 * true targets the manager holding the grandparent, false the one holding the parent; a
	 * missing ancestor makes the call do nothing.
	 */
	fun sendActionToParent(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) {
		if (isNeedToSendToSecondParent) parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to action)
		)

		else parentFragment?.parentFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to action)
		)

	}

	fun launchWithArgs(
		fragment: Int,
		bundle: Bundle? = null,
		id: Int? = null
	) {
		// Runs in lifecycleScope, so the navigation does not run once the fragment's lifecycle is
		// destroyed.
		lifecycleScope.launch {
			// [id], when given, is the view of the nav host that navigates (every caller names the
			// shell's container, R.id.nav_host_container, or the menu's), else this screen's own host
			val navController = id?.let { activity?.findViewById<View>(it) }?.let { Navigation.findNavController(it) } ?: findNavController()
			navController.navigate(fragment, bundle)
		}
	}

	companion object {
		@JvmStatic
		fun setupShowListener(
			fragment: BaseBottomSheetFragment<*, *>,
			hideProgress: Boolean = true,
			forceProductReview: Boolean = true
		) {
			// dialog is null until the dialog is created, so calling this earlier does nothing;
			// each of these helpers replaces any show listener set before, so only the last call
			// takes effect.
			fragment.dialog?.setOnShowListener(
				LongPairItem(
					hideProgress = hideProgress,
					forceProductReview = forceProductReview,
					isSetStateExpanded = false
				)
			)
		}

		@JvmStatic
		fun expandOnShow(fragment: BaseBottomSheetFragment<*, *>) {
			fragment.dialog?.setOnShowListener(ExpandOnShowListener(isSetStateExpanded = true))
		}

		@JvmStatic
		fun applyOnShowListener(
			fragment: BaseBottomSheetFragment<*, *>,
			hideProgress: Boolean = true,
			peekHeight: Int = 0,
		) {
			fragment.dialog?.setOnShowListener(
				ApplyOnShowListener(
					hideProgress = hideProgress,
					peekHeight = peekHeight
				)
			)
		}

		@JvmStatic
		fun openProductSheet(
			fragment: BaseBottomSheetFragment<*, *>,
			product: Product,
			id: Int? = null
		) {
			val styleIsDigitalCards =
				AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards
			// The digital cards sheet is chosen when the details style is DigitalCards or the menu
			// theme is on; for example, the default style with the menu theme still picks
			// productDetailsDigitalCardsBottomSheet.
			val isDigitalCardsTheme = styleIsDigitalCards || isMenuTheme()
			val destination: Int =
				if (isDigitalCardsTheme) R.id.productDetailsDigitalCardsBottomSheet
				else R.id.productDetailsBottomSheet
			// Both flags are set on the caller's product object before conversion, so the caller
			// sees the change too.
			product.isAvailable = true
			product.isAvailableForProductDetails = true
			val bundle: Bundle = bundleOf(
				"arg_title" to product.name,
				"product" to product.convertProductModelToProductDetails(),
				"is_digital_cards" to isDigitalCardsTheme
			)
			fragment.launchWithArgs(destination, bundle, id)
		}
	}
}
