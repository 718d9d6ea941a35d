/*
 * A sheet that asks how the user wants to hear when a product is available again. newInstance
 * stores the product id, the option id and the product's notice options in the arguments. The lazy
 * properties read them back through the Bundle extensions at the end, so the sheet must be built
 * through newInstance. onViewReady shows only the e-mail and phone fields the options allow, and
 * submit hands the form to submitNotifyMe. The view model's LoadingAction then drives the button's
 * spinner, and its DismissAction closes the sheet.
 */
package com.elmerio.features.store.notifyMe

import app.actions.DismissAction
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.clicklisteners.submitNotifyMe
import app.filters.FontHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ContactFormBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotifyMeSheetFragment : Hilt_NotifyMeSheetFragment<ContactFormBinding, NotifyMeSheetViewModel>() {

    @Inject
    internal lateinit var languageWords: LanguageWords

    internal val viewModelDelegate = viewModels<NotifyMeSheetViewModel>()
    override fun getViewModel(): NotifyMeSheetViewModel = viewModelDelegate.value

    /**
     * requireArguments throws when the sheet has no arguments, and the extension's !! throws when
     * the options are missing; both fire on first read, which is in onViewReady.
     */
    internal val availabilityNotifyDelegate: Product.AvailabilityNotify by lazy { requireArguments().availabilityNotify }
    /**
     * emailSheetDelegate holds the PRODUCT_ID value and smsSheetDelegate holds the OPTION_ID
     * value, both 0 when the key is absent.
     */
    internal val emailSheetDelegate by lazy { requireArguments().emailRequestForm }
    internal val smsSheetDelegate by lazy { requireArguments().smsRequestForm }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding =
        ContactFormBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun onViewReady() {
        binding?.run {
            // A null flag counts as off, so only an explicit true shows the field.
            etEmail.visibility = if (availabilityNotifyDelegate.email == true) View.VISIBLE else View.GONE
            etPhoneNumber.visibility = if (availabilityNotifyDelegate.sms == true) View.VISIBLE else View.GONE

            val title = languageWords.pages.checkout[LANGUAGE_WORD_EMAIL_STRING_KEY]
            tvEmail.text = title

            val subtitle = languageWords.pages.checkout[LANGUAGE_WORD_MOBILE_STRING_KEY]
            tvMobile.run {
                text = subtitle
                FontHelper.applyDefaultTypeface(this)
            }

            FontHelper.applyDefaultTypeface(tvEmail)

            iconView.setOnClickListener {
                this@NotifyMeSheetFragment.dismiss()
            }

            submitButton.setOnClickListener {
                // Inside binding.run, this is the binding, so the helper gets both the form's
                // views and the fragment.
                submitNotifyMe(this, this@NotifyMeSheetFragment)
            }
        }
    }

    /** The view model's actions (the request's end closes the sheet) and messages. */
    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers follow viewLifecycleOwner, so delivery stops once the sheet's view is
        // destroyed; messages go on to the activity rather than being shown here.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
        getViewModel().emptyData.observe(viewLifecycleOwner) { sendActionToActivity(it) }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {

            is LoadingAction -> {
                binding?.submitButton?.setLoading(action.isLoading, true)
            }

            is DismissAction -> {
                dismiss()
            }

        }
    }

    companion object {
        private const val LANGUAGE_WORD_EMAIL_STRING_KEY = "email"
        private const val LANGUAGE_WORD_MOBILE_STRING_KEY = "mobile"

        /** The sheet for the product [productId] (its option [optionId], 0 for none). */
        fun newInstance(productId: Long, optionId: Long, notifyMe: Product.AvailabilityNotify) = NotifyMeSheetFragment().apply {
            arguments = Bundle().apply {
                // An optionId of 0 means no option; getLong also returns 0 for a missing key.
                putLong(PRODUCT_ID, productId)
                putLong(OPTION_ID, optionId)
                putParcelable(AVAILABILITY_NOTIFY, notifyMe)
            }
        }
    }

}

/**
 * File-private keys shared by newInstance and the Bundle extensions below; a change must keep both
 * sides matching.
 */
private const val PRODUCT_ID = "product_id"
private const val OPTION_ID = "option_id"
private const val AVAILABILITY_NOTIFY = "availability_notify"

/** What the product's notice offers (e-mail, sms), as newInstance put it. */
internal val Bundle.availabilityNotify: Product.AvailabilityNotify
    get() = androidx.core.os.BundleCompat.getParcelable(this, AVAILABILITY_NOTIFY, Product.AvailabilityNotify::class.java)!!

/** The product whose availability the request asks about. */
internal val Bundle.emailRequestForm: Long
    get() = getLong(PRODUCT_ID)

/** The product's option the request asks about (0 for none). */
internal val Bundle.smsRequestForm: Long
    get() = getLong(OPTION_ID)
