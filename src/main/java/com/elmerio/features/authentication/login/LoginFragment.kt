/*
 * Builds the sign-in screen. A tab strip switches between phone and email entry, and a social
 * button appears for each configured provider. A guest row and a terms line are shown depending on
 * the settings, and the login button hands this fragment and the binding to submitLogin. Each text
 * edit updates the view model's phone or email value and records the field's validity in
 * isProcessing or isRequesting. Results come back through handleAction: loading toggles the
 * button's state, an auth result opens activation, a social action opens provider sign-in, and a
 * guest action lets an enclosing HostLoginFragment continue or pops this screen.
 */
package com.elmerio.features.authentication.login

import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.auth.GuestLoginAction
import app.auth.SocialLoginAction
import app.auth.submitLogin
import app.base.state.ArticlesResult as UiAction
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBinding
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.themeColor
import app.filters.setLink
import app.filters.setOnClick
import app.filters.setSpan
import app.filters.typeface
import javax.inject.Inject
import app.auth.AuthResult
import app.views.ViewBuilders
import app.filters.showKeyboard
import com.elmerio.features.authentication.hostLogin.HostLoginFragment

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginBinding, LoginViewModel>() {

    @get:JvmName("viewModelDelegate")
    val viewModel: LoginViewModel by viewModels()
    override fun getViewModel(): LoginViewModel = viewModel
    /**
     * Holds whether the phone number was valid after its last edit; isRequesting is the email
     * counterpart.
     */
    var isProcessing = false
    var isRequesting = false
    /**
     * Starts true, and each tab selection overwrites it with whether the mobile tab is the one
     * selected.
     */
    var isEnabledByDefault = true

    /**
     * Provides isAllowAuthViaMobile, which, together with the auth settings, decides whether the
     * mobile tab exists and which input gets focus.
     */
    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Returns null when the binding or tab layout is gone, so the tab then gets no custom view; a
     * null text becomes an empty label.
     */
    fun createTitleView(text: String?): ElmerioTextView? {
        binding?.tabLayout?.let { tab ->
            return ViewBuilders.createTextView(
                context = tab.context,
                text = text ?: "",
                id = View.generateViewId(),
                truncateAt = TextUtils.TruncateAt.END,
                textColorValue = tab.resolveDimension(R.color.text_primary),
                paddingHorizontal = 6f.dpToPixels,
                fontTypeface = FontTypeface.NORMAL
            )
        }
        return null
    }

    /**
     * Runs the base handling first, then reacts only to the actions listed; the else branch
     * ignores every other action.
     */
    override fun handleAction(action: UiAction) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                binding?.loginButton?.setLoading(
                    action.isLoading,
                    true
                )
            }

            is AuthResult -> {
                // Hides the activation view, then navigates to activation with the auth model,
                // is_update set to false and the localized title.
                binding?.activationView?.isVisible = false
                navigateTo(
                    R.id.actionToActivation,
                    bundleOf(
                        "auth_model" to action.authModel,
                        "is_update" to false,
                        "arg_title" to languageWords.mobileApp.strings["activation"]
                    )
                )
            }

            // A social button opens the provider's sign-in (LoginBySocialFragment).
            is SocialLoginAction -> navigateTo(R.id.actionToSocialLogin, bundleOf("social_type" to action.provider))

            // The guest button: the screen that asked for sign-in goes on without an account.
            is GuestLoginAction -> (parentFragment?.parentFragment as? HostLoginFragment)?.continueAsGuest()
                ?: findNavController().popBackStack(R.id.loginFragment, true)

            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginBinding.inflate(inflater, container, false).apply { setWords(languageWords) }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title is sent to the activity again each time the user comes
        // back to this screen.
        sendActionToActivity(SetTitleAction(languageWords.blocks.header["login"]))
    }

    override fun onViewReady() {
        binding?.let { loginBinding ->
            loginBinding.logo.setImageResource(R.drawable.ic_elmerio_logo_green_square)
            binding?.tabLayout?.let { tab ->
                // A tab's tag tells whether it is the mobile tab (true) or the email tab (false)
                tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // The listener is registered before any tab is added, and TabLayout selects
                    // the first tab added, so this runs once during setup and shows the matching
                    // input.
                    override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                        // The tag is compared with true, so a tab tagged false or with no tag
                        // counts as the email tab.
                        val isMobile = selectedTab?.tag == true
                        isEnabledByDefault = isMobile
                        binding?.phoneNumberView?.isVisible = isMobile
                        binding?.emailView?.isVisible = !isMobile
                    }

                    override fun onTabUnselected(unselectedTab: TabLayout.Tab?) = Unit

                    override fun onTabReselected(reselectedTab: TabLayout.Tab?) = Unit
                })
                // The mobile tab is added first, and only when both the app data and the auth
                // settings allow mobile sign-in; otherwise email is the only tab and is selected
                // on setup.
                if (appData.isAllowAuthViaMobile == true && appSetting.auth?.mobileAllowed == true)
                    tab.newTab().run {
                        setTag(true)
                        setCustomView(createTitleView(languageWords.common.elements["mobile"]))
                        tab.addTab(this)
                    }

                tab.newTab().run {
                    setTag(false)
                    setCustomView(createTitleView(languageWords.common.elements["email"]))
                    tab.addTab(this)
                }
            }

            // The divider shows whenever the provider list has any entry, even if none of its
            // entries matches one of the three buttons below.
            val socials = appSetting.providers
            binding?.providersDivider?.isVisible = !socials.isNullOrEmpty()
            // Each button keeps its layout visibility unless its provider name is in the list;
            // when it is, the button is shown and its click passes that name to the view model.
            socials?.find { it == "apple" }?.let { provider ->
                binding?.appleButton?.let { button ->
                    button.isVisible = true
                    button.setOnClick { viewModel.loginWithSocial(provider) }
                }
            }
            socials?.find { it == "google" }?.let { provider ->
                binding?.googleButton?.let { button ->
                    button.isVisible = true
                    button.setOnClick { viewModel.loginWithSocial(provider) }
                }
            }
            socials?.find { it == "facebook" }?.let { provider ->
                binding?.facebookButton?.let { button ->
                    button.isVisible = true
                    button.setOnClick { viewModel.loginWithSocial(provider) }
                }
            }
            // Keeps the view model's fields in step with every edit rather than reading them only
            // on submit.
            // The number and the address are checked as they are typed (the login button's flags).
            loginBinding.phoneNumberView.doAfterTextChanged = { _, _ ->
                isProcessing = loginBinding.phoneNumberView.isValid()
                viewModel.phone.value = loginBinding.phoneNumberView.phoneNum
            }
            // Listens on the inner input of the email view, and stores the email's validity in
            // isRequesting.
            loginBinding.emailView.input.doAfterTextChanged {
                isRequesting = loginBinding.emailView.isValid()
                viewModel.email.value = it.toString()
            }

            loginBinding.forcedView.run {
                // The guest row appears only when the auth settings mark sign-in as forced; its
                // click asks the view model for a guest login.
                isVisible = appSetting.auth?.forced == true
                setOnClick { viewModel.loginWithGuest() }
            }

            loginBinding.loginButton.setOnClickListener { submitLogin(this, loginBinding) }

            val termsUrl = "https://store.example/p/%D9%85%D9%86-%D9%86%D8%AD%D9%86"
            val termsCheckBox = loginBinding.termsCheckBox
            // Because termsUrl is a non-empty constant, visibility here follows the
            // feedback-reporting setting alone; the text below uses the same test.
            termsCheckBox.isVisible =
                termsUrl.isNotEmpty() && appSetting.isFeedbackReportingEnabled == true
            termsCheckBox.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
            termsCheckBox.buttonTintList =
                ColorStateList.valueOf(themeColor)
            val termsText = loginBinding.termsText
            // Joins the agreement phrase and the terms phrase with a space; the terms phrase is
            // then styled, linked and made clickable on its own.
            termsText.text =
                "${languageWords.mobileApp.strings["user_agreement"]} ${languageWords.pages.checkout["terms_and_conditions"]}"
            termsText.isVisible =
                termsUrl.isNotEmpty() && appSetting.isFeedbackReportingEnabled == true
            termsText.typeface(languageWords.pages.checkout["terms_and_conditions"], FontTypeface.MEDIUM)
            termsText.setLink(languageWords.pages.checkout["terms_and_conditions"])
            // Tapping the terms phrase opens termsUrl with an ACTION_VIEW intent, in whatever app
            // handles that address.
            termsText.setSpan(
                languageWords.pages.checkout["terms_and_conditions"],
                termsText.resolveDimension(R.color.text_primary)
            ) { termsText.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))) }

            // Uses the same condition as the mobile tab, so the keyboard opens on the phone input
            // when that tab exists and was selected first; otherwise it opens on the email input.
            if (appData.isAllowAuthViaMobile == true && appSetting.auth?.mobileAllowed == true)
                binding?.phoneNumberView?.binding?.inputView?.showKeyboard()
            else (binding?.emailView?.input as ElmerioEditText?)?.showKeyboard()
        }
    }
}
