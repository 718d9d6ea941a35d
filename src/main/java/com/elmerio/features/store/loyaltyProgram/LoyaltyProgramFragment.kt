/*
 * Shows the loyalty program in a RecyclerView driven by a LoyaltyAdapter that lives as long as the
 * fragment, not its view. onViewReady runs initViews, which starts the first load, and only then
 * initListeners, which wires the adapter's handlers and its onRefresh. View model results come
 * back through handleAction, which moves the refreshing state to the swipe layout and the program
 * into the adapter. A login result set on the activity's fragment manager is handled by
 * LoyaltyProgramFragmentListener, and while shouldNotifyLogin is true onStop passes that result on
 * to this fragment's parent.
 */
package com.elmerio.features.store.loyaltyProgram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.base.state.ArticlesResult as Actions
import app.actions.SetTitleAction
import app.actions.LoadingAction as SwipeRefreshActions
import app.databinding.LoyaltyProgramFragmentBinding
import app.decorations.SpacingItemDecoration
import app.filters.dpToPixels
import app.filters.shouldRefreshLoyaltyPoints
import app.loyalty.ui.LoyaltyProgramSuccess as LoyaltyProgramActions
import app.loyalty.ui.LoyaltyProgramFragmentListener
import app.loyalty.ui.OpenPrizeProductHandler
import app.loyalty.ui.PointTypeActionHandler
import app.loyalty.ui.ShowHowToEarnPointsHandler
import app.loyalty.ui.itemOnActionClickListener
import app.loyalty.ui.itemOnPointsClickListener
import app.loyalty.ui.navigateTo
import app.loyalty.ui.isRefreshing
import app.loyalty.ui.onLoginActionClicked
import app.loyalty.ui.onPrizeActionItemListener
import app.loyalty.ui.onPrizeItemListener
import app.loyalty.ui.onLoyaltyTabSelected
import app.loyalty.ui.sendAction
import app.loyalty.ui.ShowPrizeDetailsHandler
import app.loyalty.ui2.LoyaltyAdapter
import app.storage.UserSession
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment<LoyaltyProgramFragmentBinding, LoyaltyProgramViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Created with the fragment, so the loaded program outlives a destroyed view and onStart can
     * tell whether a load has already happened.
     */
    val loyaltyAdapter = LoyaltyAdapter()

    private val viewModelDelegate = viewModels<LoyaltyProgramViewModel>()

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var appSettings: AppSetting

    /***
     * if user asked early before login this will true and notify parent
     */
    var shouldNotifyLogin = false

    /**
     * viewModel and getViewModel() both return this same lazily created instance.
     */
    val createViewModel: LoyaltyProgramViewModel
        get() = viewModelDelegate.value

    override fun getViewModel() = createViewModel

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getViewModel() override
     * above; getUserShared below avoids the same clash with userShared's getter.
     */
    @get:JvmName("loyaltyViewModel")
    val viewModel get() = createViewModel

    @JvmName("loyaltyUserShared")
    fun getUserShared() = userShared

    override fun onViewReady() {
        initViews()
        initListeners()
        loyaltyAdapter.onTabSelected = { onLoyaltyTabSelected(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so results are only delivered while it
        // is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this,
            LoyaltyProgramFragmentListener(fragment = this)
        )
    }

    override fun handleAction(action: Actions) {
        super.handleAction(action)
        when (action) {
            is SwipeRefreshActions -> {
                binding?.swipeRefreshListener?.isRefreshing = action.isRefreshing
            }
            is LoyaltyProgramActions -> {
                // Only rows 0 and 1 are rebound; any other row keeps showing the previous program.
                loyaltyAdapter.loyaltyProgram = action.loyaltyProgram
                loyaltyAdapter.notifyItemChanged(0)
                loyaltyAdapter.notifyItemChanged(1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A missing "loyalty_program" title gives a null title.
        sendAction(SetTitleAction(languageWords.common.titles["loyalty_program"] as String?), false)
        // Back from a prize's page, whose exchange spent points: the program and points are read again.
        if (loyaltyAdapter.loyaltyProgram != null) loyaltyAdapter.onRefresh?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // notify parent we receive user login
        if (shouldNotifyLogin)
            setFragmentResult("user_login_successful", bundleOf())
    }




    /***
     * Initiate customized [RecyclerView.Adapter] listeners
     */
    fun initListeners() {

        loyaltyAdapter.itemOnActionClickListener = PointTypeActionHandler(fragment = this)

        loyaltyAdapter.itemOnPointsClickListener = ShowHowToEarnPointsHandler(fragment = this)
        loyaltyAdapter.onPrizeItemListener = OpenPrizeProductHandler(fragment = this)
        loyaltyAdapter.onPrizeActionItemListener = ShowPrizeDetailsHandler(fragment = this)
        // i() runs on every refresh; h() runs only when shouldRefreshLoyaltyPoints agrees, and an
        // unset loyaltyProgram setting counts as false.
        loyaltyAdapter.onRefresh = {
            createViewModel.i()
            if (userShared.shouldRefreshLoyaltyPoints(
                    hasLoyalty = appSettings.loyaltyProgram == true,
                    isLoyaltyFragment = true
                )
            ) {
                createViewModel.h()
            }
        }

        // Login action clicked
        loyaltyAdapter.onLoginActionClicked = {
            navigateTo(LoyaltyProgramFragmentDirections.actionLoyaltyProgramFragmentToLoginFlowFragment())
        }
    }

    fun initViews() {
        binding?.let {

            // The same listener class that handles login results also serves as the swipe refresh
            // listener.
            it.swipeRefreshListener.setOnRefreshListener(LoyaltyProgramFragmentListener(fragment = this))

            val itemRadiiSize = dpToPixels(16f)
            it.mrvLoyalty.apply {
                adapter = loyaltyAdapter
                // Each view creation gets a new RecyclerView, so one decoration is added per list
                // and they do not pile up.
                addItemDecoration(SpacingItemDecoration(dy = itemRadiiSize))
            }
            createViewModel.i()

            // The unnamed true fills the isLoyaltyFragment parameter, the same as the named call
            // in onRefresh.
            if (userShared.shouldRefreshLoyaltyPoints(
                    hasLoyalty = appSettings.loyaltyProgram == true, true
                    // check if loyalty program is enabled from app settings
                )
            ) {
                createViewModel.h()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoyaltyProgramFragmentBinding.inflate(inflater, container, false)
}
