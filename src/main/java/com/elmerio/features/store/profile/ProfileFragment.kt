/*
 * Edits the signed-in customer's profile. `ProfileViewModel` loads and saves the profile and
 * reports back through `handleAction`, which fills the form from each loaded or updated user. The
 * `gender` field is shared state: loading the user, tapping a radio button and the gender sheet
 * (`onGenderSelected`) all set it, and `saveProfile` sends it. Photo picking uses the
 * activity-result launcher, while phone and password changes navigate to `UpdateInfoDirections`.
 * Results, refresh and picked images go to `ProfileResultListener`.
 */
package com.elmerio.features.store.profile

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.errors.ErrorEvent
import app.events.AnalyticsEvents
import android.util.Patterns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.elmerio.domain.responseHandler.ApplicationError
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.viewModels
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.User
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.databinding.ProfileBindingBase
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createImagePickerIntent
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.parseColorOrWhite
import app.filters.themeColor
import app.filters.resolveDimension
import profileactions.AccountDeletedAction
import profileactions.ProfileClickListener
import profileactions.ProfileResultListener
import profileactions.ProfileUpdateAction
import profileactions.UserLoadedAction
import updateinfo.UpdateInfoDirections
import java.io.File
import java.util.Locale

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileBindingBase, ProfileViewModel>(),
    View.OnClickListener {

    private companion object {
        /**
         * Background for the checked gender button. `selectMale` and `selectFemale` swap it with
         * `createRadioBackground`.
         */
        fun createCardBackground() = ViewFactory.createGradientDrawable(
            1.5F.dpToPixels,
            themeColor,
            applyDimension(8F, DimensionUnit.DP),
            parseColorOrWhite("#FCF9FF")
        )
    }

    @Inject
     lateinit var languageWords: LanguageWords
    @Inject
     lateinit var analyticsEvents: AnalyticsEvents
    @get:JvmName("viewModelDelegate")
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Defaults to Male until a user loads or a choice is made.
     */
    private var gender = User.GenderType.Male
    var avatarPath: String? = null
    /**
     * Public so code outside this class can set it. `saveProfile` passes it as it is, null
     * included.
     */
    var avatarFile: File? = null
    /**
     * Registered as a property initializer, so it exists before the fragment is created, which the
     * activity-result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultListener(this))

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the parent's title is restored when returning to this screen.
        sendActionToParent(SetTitleAction(languageWords.common.titles["profile"]), false)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProfileBindingBase.inflate(inflater, container, false).apply {
            setLanguageWords(this@ProfileFragment.languageWords)
        }

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created. A locale change reaches it only when the view is
        // created again.
        binding?.root?.layoutDirection =
            if (Locale.getDefault().language == "ar") View.LAYOUT_DIRECTION_RTL
            else View.LAYOUT_DIRECTION_LTR
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.swipeRefresh?.isRefreshing = action.isLoading
            is UserLoadedAction -> {
                binding?.apply {
                    val user = action.user
                    // A null field leaves what the form already shows.
                    user.avatar?.let { ivUserImage.loadImage(it) }
                    user.firstName?.let { firstName.setText(it) }
                    user.lastName?.let { lastName.setText(it) }
                    user.email?.let { email.setText(it) }
                    // The round trip through Long rewrites the number as plain digits, so a
                    // leading zero is lost.
                    user.phone?.number?.toLong()?.let { phone.setText(it.toString()) }
                    user.birthday?.let {
                        // Marks the field as a date option before its text is set.
                        birth.setData(ProductOption(isDate = true))
                        birth.setText(it)
                    }
                    // A user with no gender is treated as Male.
                    this@ProfileFragment.gender = user.gender ?: User.GenderType.Male
                    if (this@ProfileFragment.gender == User.GenderType.Male){
                        gender.check(R.id.male_btn)
                        // `RadioGroup.check` does not call the listener when the id is already
                        // checked, so the styling is applied here directly.
                        selectMale()
                    }
                    else{gender.check(R.id.female_btn)
                        selectFemale()}
                }
            }

            is ProfileUpdateAction -> {
                analyticsEvents.logEvent("profile_update", "ProfileFragment")
                // Refills the form through the same path as a freshly loaded user.
                handleAction(UserLoadedAction(action.user))
            }

            is AccountDeletedAction -> {
                // Signed out: the screens that show the customer's data reload it, as after a sign-in.
                requireActivity().supportFragmentManager.setFragmentResult("user_login_successful", Bundle())
                // Leaves this screen once the other screens have been told to reload.
                findNavController().navigateUp()
            }

            else -> {}
        }
    }

    override fun onViewReady() {
        // Nothing is shown in the form until the view model answers with a `UserLoadedAction`.
        viewModel.loadProfile(false)
        binding?.apply {
            // The index tells the shared listener which view was tapped: 0 back, 1 theme box, 2
            // save, 3 gender title.
            backBtn.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            swipeRefresh.setOnRefreshListener(ProfileResultListener(this@ProfileFragment))
            ivUserImage.setOnClickListener(this@ProfileFragment)
            // For Arabic the gender icon sits on the right end, otherwise on the left. The padding
            // of 20 is in pixels.
            if (Locale.getDefault().language == "ar") {
                rbMale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_male, 0)
            } else {
                rbMale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_male, 0, 0, 0)
            }
            rbMale.setCompoundDrawablePadding(20)
            if (Locale.getDefault().language == "ar") {
                rbFemale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_female, 0)
            } else {
                rbFemale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female, 0, 0, 0)
            }
            rbFemale.setCompoundDrawablePadding(20)
            // Fires for taps and for `check` calls from `handleAction` and `onGenderSelected`, so
            // styling and state follow every change.
            gender.setOnCheckedChangeListener { _, resourceCheckedId ->
                when (resourceCheckedId) {
                    R.id.male_btn -> selectMale()
                    R.id.female_btn -> selectFemale()
                }
                // A button tapped on the form is the gender the next save sends, as the gender
                // sheet's choice is (onGenderSelected).
                when (resourceCheckedId) {
                    R.id.male_btn -> this@ProfileFragment.gender = User.GenderType.Male
                    R.id.female_btn -> this@ProfileFragment.gender = User.GenderType.Female
                }
            }
            leftUpdatePhoto.setOnClickListener(this@ProfileFragment)
            // The `!!` requires `themeBox` to contain a `tvDeleteAccount` view.
            themeBox.findViewById<ElmerioTextView>(R.id.tvDeleteAccount)!!
                .setTextColor(themeBox.resolveDimension(R.color.buttonsColor))
            themeBox.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            updatePhone.setOnClickListener(this@ProfileFragment)
            updatePassword.setOnClickListener(this@ProfileFragment)
            saveButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            genderTitle.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
        }
    }

    /**
     * The save button: the first and last names are required and an e-mail must be a valid
     * address, else the store's words say so and nothing is sent; then the profile goes to the
     * store (profile/update).
     */
    fun saveProfile() {
        // With no view there is nothing to read, so nothing is sent.
        val binding = binding ?: return
        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val email = binding.email.text.toString().trim()
        val error = when {
            firstName.isEmpty() || lastName.isEmpty() -> languageWords.common.messages["required_fields"]
            email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> languageWords.mobileApp.strings["incorrect_email"]
            else -> null
        }
        if (error != null) {
            sendActionToActivity(ErrorEvent(ApplicationError(error)))
            return
        }
        // The birth text is sent as the field holds it. Gender comes from the shared field, and
        // `avatarFile` may be null.
        viewModel.updateProfile(firstName, lastName, email, binding.birth.getText(), gender, avatarFile)
    }

    /** The gender the form holds, which the gender sheet shows checked. */
    fun selectedGender(): User.GenderType = gender

    /** The gender sheet's choice checks its radio button, so the next save sends it. */
    fun onGenderSelected(selected: User.GenderType) {
        gender = selected
        // If the button was already checked, no listener runs, which is why `gender` was set just
        // above.
        binding?.gender?.check(if (selected == User.GenderType.Male) R.id.male_btn else R.id.female_btn)
    }

    /**
     * Mirror of `selectMale`. The checked button gets the theme colour, tint and card background,
     * and the other gets the hint colour and the plain background. New drawables are built on each
     * call.
     */
    fun selectFemale() {
        binding?.apply {
            rbFemale.setTextColor(themeColor)
            rbMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint))
            rbMale.background = createRadioBackground()
            rbFemale.background = createCardBackground()
            CompoundButtonCompat.setButtonTintList(rbFemale, ColorStateList.valueOf(themeColor))
            CompoundButtonCompat.setButtonTintList(
                rbMale,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.hint))
            )
        }
    }

    fun selectMale() {
        binding?.apply {
            rbMale.setTextColor(themeColor)
            rbFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint))
            rbMale.background = createCardBackground()
            rbFemale.background = createRadioBackground()
            CompoundButtonCompat.setButtonTintList(rbMale, ColorStateList.valueOf(themeColor))
            CompoundButtonCompat.setButtonTintList(
                rbFemale,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.hint))
            )
        }
    }

    /**
     * An instance method because its colours need `requireContext`.
     */
    private fun createRadioBackground() = ViewFactory.createGradientDrawable(
        1.5F.dpToPixels,
        ContextCompat.getColor(requireContext(), R.color.stroke_primary),
        applyDimension(8F, DimensionUnit.DP),
        ContextCompat.getColor(requireContext(), R.color.white),
    )

    override fun onClick(v: View?) {
        binding?.apply {
            // Matches by view identity. The boolean passed to `UpdateInfoDirections` separates the
            // phone screen from the password screen.
            when (v) {
                updatePhone -> findNavController().navigate(UpdateInfoDirections(false))
                updatePassword -> findNavController().navigate(UpdateInfoDirections(true))
                leftUpdatePhoto, ivUserImage -> {
                    launcher.launch(createImagePickerIntent())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's fragment manager with this fragment as lifecycle owner.
        // "user_info_updated" results arrive while the fragment is started, and the listener is
        // removed when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_info_updated",
            this,
            ProfileResultListener(this)
        )
    }

}
