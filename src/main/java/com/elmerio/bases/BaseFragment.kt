package com.elmerio.bases

import app.actions.ShowAdsAction
import app.productdetails.events.AdItem
import app.filters.AppThemeConfig
import app.filters.isMenuTheme
import app.storage.AdStorage
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import localehelper.AppFlags
import io.sentry.SentryLevel
import logging.logError
import app.base.state.ArticlesResult
import app.errors.ErrorEvent
import app.actions.LoadingAction
import app.actions.SetTitleAction
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
	var binding: VB? = null

	private var isInitialized = false

	abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
	abstract fun getViewModel(): VM

	open fun onViewReady() {}

	/** Sets the screen's list listeners, once, before [onViewReady]. */
	open fun setupAdapterListener() {}

	/** [setupAdapterListener] under the name the prize page (LoyaltyPrizeDetailsFragment) gives it. */
	open fun setupAdapters() = setupAdapterListener()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		if (binding == null) binding = createBinding(inflater, container)
		// The view is made once and shown again after a detach. A tab's screen that the store
		// shell detaches before it first shows (the tabs other than the first) keeps the
		// transparency the fragment manager gives a view until it shows, so it starts opaque.
		else binding?.root?.alpha = 1f
		return binding?.root
	}

	override fun onDestroy() {
		binding = null
		super.onDestroy()
	}

	override fun onStart() {
		super.onStart()
		val arguments = arguments
		// Unlike the bottom sheet, this class reads "arg_title", the key openProductDetails writes
		// the product name under.
		val title: Int = arguments?.getInt("arg_title") ?: 0
		// A String under "arg_title" reads as 0 from getInt, so it falls through to the string
		// branch; a missing key yields "".
		val subTitle: String? = arguments?.getString("arg_title","")
		val currentSubTitle: String = when {
			title > 0 -> getString(title)
			!subTitle.isNullOrEmpty() -> subTitle
			else -> ""
		}
		// The title goes to the direct parent's parent manager as a SetTitleAction, not under the
		// "set_title" key.
		sendActionToParent(SetTitleAction(currentSubTitle),false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeViewModel()
		if (!isInitialized) {
			isInitialized = true
			setupAdapters()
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
		// Subclasses overriding observeViewModel must call super to keep loading, error, content
		// and empty-data handling.
		getViewModel().contentState.observe(viewLifecycleOwner) {
			handleAction(it)
		}

		getViewModel().emptyData.observe(viewLifecycleOwner) {
			sendActionToActivity(it)
		}
	}

	open fun handleAction(action: ArticlesResult) {}

	fun handleError(errorState: LoadState.Error) {
		handleAction(LoadingAction(false))
		errorState.error.let { throwable ->
			if (throwable is ApplicationError) {
				sendActionToActivity(ErrorEvent(throwable))
				if (throwable.errorCode == 417) logError(throwable, SentryLevel.DEBUG)
			} else sendActionToActivity(ErrorEvent(ApplicationError(throwable.localizedMessage)))
		}
	}

	fun sendActionToChild(action: ArticlesResult) {
		// The key is spelled "child_cation"; listeners in child fragments must use the same
		// string.
		childFragmentManager.setFragmentResult("child_cation", bundleOf("child_cation" to action))
	}

	fun sendActionToActivity(mainAction: ArticlesResult) {
		activity?.supportFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to mainAction)
		)
	}

	/**
	 * Sends [action] as an "action" result to the fragment manager that holds this fragment's
	 * parent, or, when [isNeedToSendToSecondParent] (the default, for a screen inside a container
	 * screen), to the one that holds its grandparent.
	 */
	fun sendActionToParent(action: ArticlesResult, isNeedToSendToSecondParent: Boolean = true) {
		if (isNeedToSendToSecondParent) parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to action)
		)

		else parentFragment?.parentFragmentManager?.setFragmentResult(
			"action",
			bundleOf("action" to action)
		)

	}

	fun handleListState(
		refreshState: LoadState,
		appendState: LoadState,
		adapterItemCount: Int,
		onEmpty: (isEmptyList: Boolean) -> Unit
	) {
		// Order sets priority: a refresh error wins over append states, and append states win over
		// a refresh in progress.
		when {
			refreshState is LoadState.Error -> {
				// On refresh error the empty state shows only if no items were loaded, so old
				// items stay visible.
				onEmpty(adapterItemCount == 0)
				handleError(refreshState)
			}

			appendState is LoadState.Error -> handleError(appendState)
			appendState is LoadState.Loading -> handleAction(LoadingAction(true))
			refreshState is LoadState.Loading -> {
				// The empty state is hidden while a refresh is loading.
				onEmpty(false)
				handleAction(LoadingAction(true))
			}

			refreshState is LoadState.NotLoading -> {
				onEmpty(adapterItemCount == 0)
				handleAction(LoadingAction(false))
			}
		}
	}

	fun openProductDetails(product: Product, id: Int? = null, isQuickView: Boolean = false) {
		val styleIsDigitalCards =
			AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards
		val isDigitalCardsTheme = styleIsDigitalCards || isMenuTheme()
		// Quick view picks a quick-view fragment; otherwise a bottom sheet, each in a
		// digital-cards or standard form.
		val fragment: Int = when {
			isQuickView && isDigitalCardsTheme -> R.id.productDigitalCardsDetailsQuickViewFragment
			isQuickView && !isDigitalCardsTheme -> R.id.productDetailsQuickViewFragment
			!isQuickView && isDigitalCardsTheme -> R.id.productDetailsDigitalCardsBottomSheet
			else -> R.id.productDetailsBottomSheet
		}
		product.isAvailable = true
		product.isAvailableForProductDetails = true
		val bundle: Bundle = bundleOf(
			"arg_title" to product.name,
			"product" to product.convertProductModelToProductDetails(),
			"is_digital_cards" to isDigitalCardsTheme
		)
		launchWithArgs(fragment, bundle, id)
	}


	/** Whether the app holds [permission]. */
	fun permissionGranted(permission: String): Boolean =
		ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

	fun launchWithArgs(
		fragment: Int,
		bundle: Bundle? = null,
		id: Int? = null
	) {
		lifecycleScope.launch {
			// [id], when given, is the view of the nav host that navigates (every caller names the
			// shell's container, R.id.nav_host_container, or the menu's), else this screen's own host
			val navController = id?.let { activity?.findViewById<View>(it) }?.let { Navigation.findNavController(it) } ?: findNavController()
			navController.navigate(fragment, bundle)
		}
	}


	/** Opens [destination] with [args], as launchWithArgs: only while [optionNavId], when given, is the current destination. */
	fun navigateTo(destination: Int, args: Bundle? = null, optionNavId: Int? = null) {
		if (optionNavId == null || findNavController().currentDestination?.id == optionNavId) launchWithArgs(destination, args)
	}

	// Sets the app language
	fun setLocale(locale: Locale) {
		(activity as? MainActivity)?.run {
			val localeManager = localeManager

			val isLocaleHelperEnabled = AppFlags.isLocaleHelperEnabled

			// Persist the selected locale
			if (locale != null) {
				val editor =
					getSharedPreferences(AppFlags::class.java.name, Context.MODE_PRIVATE).edit()
				editor.putString("Locale.Helper.Selected.Language", locale.language)
				editor.putString("Locale.Helper.Selected.Country", locale.country)
				editor.apply()
			}
			// The process default, the app flags and the locale manager are all updated before
			// recreate, so the recreated activity starts with the new locale.
			Locale.setDefault(locale)

			AppFlags.applyLocale(this, locale)
			localeManager.selectedLocale = locale

			recreate()
		}
	}
	fun showAdsForPage(pageName: String) {
		context?.let { it1 ->
			AdStorage(it1).getAll().forEach { ad ->
				if (ad.pages.orEmpty().contains("all") || ad.pages.orEmpty()
						.contains(pageName)
				)
					// Ads closed on this page are skipped; a matched ad is sent both to the parent
					// and to this fragment's handleAction.
					if (!ad.closeIn.contains(pageName)) {
						// The ad object is changed in place to record the page it is shown on.
						ad.currentPage = pageName
						sendActionToParent(ShowAdsAction(ad), false)
						handleAction(AdItem(ad))
					}
			}
		}
	}
}
