/*
 * Runs a per-order rating flow with store, shipping and product steps, shown through a
 * MotionLayout and a stepper. onViewReady sets up the product list, puts the stepper on the store
 * step and asks the view model to load this order's ratings. Results come back as actions to
 * handleAction. OrderRatingLoaded sizes and lays out the stepper, fills the product adapter and
 * the finished-rating panel, and stores the model in the binding, then calls updateRatingUi to
 * choose the current step. UpdateRatingUi later re-runs that choice from the stored model, and
 * ShowErrorMessage leaves the screen.
 */
package com.elmerio.features.store.ratingDetails

import app.databinding.RatingDetailsBinding as RatingDetailsFragmentBinding
import app.databinding.layoutGroup
import app.databinding.layoutRatingDone
import app.databinding.motionLayout
import app.databinding.ratingList
import app.databinding.shippingRating
import app.databinding.stepper
import app.databinding.storeRating
import app.databinding.titleView

import app.storage.LanguagePrefs

import app.filters.dpToPixels
import utils.hide
import app.filters.isLanguageSupported
import app.filters.setConstraintBias
import app.filters.setConstraintSides
import utils.show
import utils.visibleIf

import components.ToastType as MessageType

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.R
import com.elmerio.bases.HiltFragment as BaseBindingFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.CustomToast

import com.elmerio.features.mainActivity.MainActivity

import actions.OrderRatingLoaded
import actions.ShowErrorMessage
import actions.UpdateRatingUi

import adapters.RatingProductsAdapter

import steps.RatingStatus

import com.elmerio.utils.SpacingItemDecoration
import app.clicklisteners.sendRatingStep

import app.base.state.ArticlesResult as BaseAction
import app.errors.ErrorEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt-injected fragment; the base class calls createBinding, getViewModel, onViewReady and
 * handleAction, so the bindings and injected fields below are in place before those methods read
 * them.
 */
@AndroidEntryPoint
class RatingDetailsFragment: BaseBindingFragment<RatingDetailsFragmentBinding, RatingDetailsViewModel>(){

    /**
     * Supplies the current language; its rtl flag sets the star gravity and is passed to the
     * adapter.
     */
    @Inject
    lateinit var languageShared: LanguagePrefs

    private val vm: RatingDetailsViewModel by viewModels()

    /**
     * Created once per fragment instance, so the same adapter is reattached in onViewReady and is
     * queried by updateRatingUi through getRatings().
     */
    val ratingAdapter = RatingProductsAdapter()

    /**
     * Read once on first use; with no arguments the id is 0, and that 0 is still passed to
     * getOrderRatings.
     */
    internal val orderId: Long by lazy {
        arguments?.getLong("orderId") ?: 0L
    }
    /**
     * Holds the loaded products; the same list is flagged expanded and then given to the adapter.
     */
    var ratedProducts: ArrayList<OrderDetailsRating.RatingProductModel>? = null
    /**
     * Injected word tables; their maps are indexed by key for titles, subtitles and button text.
     */
    @Inject
    lateinit var languageWords:LanguageWords

    /**
     * Sets the UI for one step in two passes: the first sets titles and subtitles, the second sets
     * visibility, the animation and the stepper step.
     */
    fun updateRatingUi(orderDetailsRating: OrderDetailsRating)
    {
        // The step is chosen by priority: store, then shipping, then products, then done. For
        // example, with testimonials disabled and shipping enabled with a company and no shipping
        // feedback, the result is RateShipping. Products count as rated once the adapter reports
        // non-null ratings.
        val status: RatingStatus = if (orderDetailsRating.testimonialsEnabled && orderDetailsRating.store?.feedback == null) RatingStatus.RateStore
            else if (orderDetailsRating.shippingEnabled && orderDetailsRating.shipping?.company != null && orderDetailsRating.shipping?.feedback == null) RatingStatus.RateShipping
            else if (orderDetailsRating.productsEnabled && ratingAdapter.getRatings() == null) RatingStatus.RateProduct
            else RatingStatus.CompletedRating

        // Flags for whether a shipping or product step follows; these choose the wording of the
        // title.
        val shipping = if (orderDetailsRating.shippingEnabled && orderDetailsRating.shipping?.company != null) 1 else 0
        val product = if (orderDetailsRating.productsEnabled) 1 else 0

        // The cast needs the rating words to be a HashMap at runtime, or it throws.
        val ratingLanguageWords = languageWords.pages.rating as HashMap<String, String>
        binding?.apply {

            when(status)
            {
                RatingStatus.RateStore ->
                {
                    if(shipping == 1)
                    {
                        // The title names the step that comes after the current one; with no later
                        // step it falls back to the send_ratings text.
                        titleView.title = "${this@RatingDetailsFragment.languageWords.pages.rating["rate"]} ${ratingLanguageWords["shipping"]}"
                        // The ":chars" placeholder in the minimum-length message is replaced by 4
                        // and appended to the prompt.
                        storeRating.subtitleText.text = ratingLanguageWords["write_store_rate"] + " ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"]?.replace(":chars", "4")}"
                    }
                    else if(product == 1)
                    {
                        titleView.title = "${this@RatingDetailsFragment.languageWords.pages.rating["rate"]} ${ratingLanguageWords["products"]}"
                        storeRating.subtitleText.text = ratingLanguageWords["write_store_rate"] + " ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"]?.replace(":chars", "4")}"
                    }
                    else
                        titleView.title = ratingLanguageWords["send_ratings"]
                }

                RatingStatus.RateShipping ->
                {
                    if(product == 1)
                    {
                        titleView.title = "${this@RatingDetailsFragment.languageWords.pages.rating["rate"]} ${ratingLanguageWords["products"]}"
                        shippingRating.subtitleText.text = ratingLanguageWords["write_shipping_rate"] + " ${this@RatingDetailsFragment.languageWords.common.errors["not_less_than_chars"]?.replace(":chars", "4")}"
                    }
                    else
                        titleView.title = ratingLanguageWords["send_ratings"]
                }

                RatingStatus.RateProduct ->
                {
                    titleView.title = ratingLanguageWords["send_ratings"]

                    storeRating.subtitleText.text = "TEST5"
                }

                // Once every step is rated, the stepper's own view is hidden.
                RatingStatus.CompletedRating -> stepper.binding.mainView.hide()
            }
        }


            binding?.apply {

                // INVISIBLE rather than GONE, so the group keeps its space in the layout.
                layoutGroup.visibility = if (status == RatingStatus.CompletedRating) View.INVISIBLE else View.VISIBLE

                when(status)
                {
                    RatingStatus.RateProduct ->
                    {
                        // currentStep is read before updateStatus below changes it, so this still
                        // sees the previous step. Coming straight from the store step selects
                        // motionSecondShipping; from any other step it selects
                        // motionSecondProduct.
                        if(stepper.currentStep == RatingStatus.RateStore)
                        {
                            animateToState(R.id.motionSecondShipping)
                        }
                        else
                            animateToState(R.id.motionSecondProduct)

                        stepper.updateStatus(RatingStatus.RateProduct)
                    }

                    RatingStatus.RateShipping ->
                    {
                        animateToState(R.id.motionFirst)
                        stepper.updateStatus(RatingStatus.RateShipping)
                    }

                    RatingStatus.CompletedRating ->
                    {
                        layoutGroup.visibility = View.INVISIBLE

                        layoutRatingDone.show()

                        motionLayout.hide()
                    }

                    else ->{}
                }
            }
    }

    /**
     * Starts a new transition from wherever the motion layout currently is to the given state,
     * sets it to 500 ms and plays it to the end, so it works from any earlier state.
     */
    fun animateToState(id: Int)
    {
        binding?.apply {
            motionLayout.let {
                it.setTransition(it.currentState, id)
                it.setTransitionDuration(500)
                it.transitionToEnd()
            }
        }
    }

    /**
     * The base handling runs first, then each known action type is handled; other types fall
     * through with nothing more done.
     */
    override fun handleAction(action: BaseAction) {
        super.handleAction(action)
        when(action) {

            is ErrorEvent -> handleErrorEvent(ErrorEvent(action.error))

            is OrderRatingLoaded ->
            {
                val orderDetailsRating = action.rating

                // The motion layout is made visible only once data has arrived.
                binding?.motionLayout?.visibility = View.VISIBLE

                binding?.stepper?.apply {

                    // Reset to three steps on every load so repeated loads do not decrement the
                    // count twice; the step counter follows this order's rating settings.
                    this.orderDetailsRating = orderDetailsRating
                    // Starts the count at 3; each step flag that is true below removes one.
                    currentStepNumber = 1
                    totalSteps = 3

                    // Each flag is true when its step does not apply. For example, testimonials
                    // off with no store feedback sets hasStore, and with shipping and products
                    // both enabled totalSteps ends at 2.
                    val hasStore = !orderDetailsRating.testimonialsEnabled && orderDetailsRating.store?.feedback == null
                    val hasShipping = !(orderDetailsRating.shippingEnabled && orderDetailsRating.shipping?.company != null) && orderDetailsRating.shipping?.feedback == null
                    val hasProduct = !orderDetailsRating.productsEnabled && orderDetailsRating.products == null

                    if (hasStore) totalSteps--
                    if (hasShipping) totalSteps--
                    if (hasProduct) totalSteps--
                    if (totalSteps == 0) binding.mainView.hide()

                    binding.tvFirstName.visibleIf(!hasStore)
                    binding.tvSecondName.visibleIf(!hasShipping)
                    binding.tvThirdName.visibleIf(!hasProduct)

                    binding.firstPointView.visibleIf(!hasStore)
                    binding.secondPointView.visibleIf(!hasShipping)
                    binding.thirdPointView.visibleIf(!hasProduct)

                    // The first line is shown unless the store step is dropped or both later steps
                    // are dropped. The second line is shown only when shipping and products both
                    // remain.
                    binding.firstLine.visibleIf(!(hasStore || (hasShipping && hasProduct)))
                    binding.secondLine.visibleIf(!(hasShipping || hasProduct))

                    // Re-anchor the remaining points and lines depending on which steps are skipped
                    if (hasShipping && !hasStore && !hasProduct) {
                        // Only shipping is dropped: the first line is joined to the third point
                        // with an 8 dp margin, closing the gap.
                        binding.mainView.setConstraintSides(binding.firstLine.id, binding.thirdPointView.id, ConstraintSet.END, ConstraintSet.START, dpToPixels(8f))
                    }

                    if (hasStore && !hasShipping && !hasProduct) {
                        binding.mainView.setConstraintSides(binding.secondPointView.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.START, 0)
                    }

                    if (!hasStore && hasShipping && hasProduct) {
                        binding.mainView.setConstraintSides(binding.firstPointView.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0)
                    }

                    if (!hasProduct && hasShipping && hasStore) {
                        binding.mainView.setConstraintSides(binding.thirdPointView.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                    }

                    if (!hasStore && !hasShipping && hasProduct) {
                        binding.mainView.setConstraintSides(binding.secondPointView.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.END, 0)
                    }

                    // When any step is dropped, the outer points are centred; with all three shown
                    // they sit at 0.3 and 0.7 across.
                    if (hasProduct || hasStore || hasShipping) {
                        binding.mainView.setConstraintBias(binding.thirdPointView.id, 0.5f, ConstraintSet.HORIZONTAL)
                        binding.mainView.setConstraintBias(binding.firstPointView.id, 0.5f, ConstraintSet.HORIZONTAL)
                    } else {
                        binding.mainView.setConstraintBias(binding.thirdPointView.id, 0.7f, ConstraintSet.HORIZONTAL)
                        binding.mainView.setConstraintBias(binding.firstPointView.id, 0.3f, ConstraintSet.HORIZONTAL)
                    }
                }


                // The model kept here is what UpdateRatingUi later reads back. Until a load has
                // happened that read is null and nothing updates.
                binding?.let { binding ->

                    binding.orderDetailsRating = orderDetailsRating
                }

                ratedProducts = orderDetailsRating.products

                // Every product card starts expanded.
                ratedProducts?.forEach {
                    it.isExpanded = true
                }

                // A null product list is sent as an empty list.
                ratingAdapter.submitList(ratedProducts?: arrayListOf(), languageWords = languageWords, isRtl = languageShared.getLanguage().rtl)


                binding?.layoutRatingDone?.apply {

                    // Each <br...> or </br> tag becomes a space, so "Thanks<br/>for rating"
                    // becomes "Thanks for rating".
                    setTextMessage(orderDetailsRating.thanksMessage.replace("<br[^>]*>|</br>".toRegex(), " "))
                    setImageDrawable(R.drawable.no_orders)
                    setButtonText((this@RatingDetailsFragment.languageWords.pages.offer as HashMap<String, String>)["continue_shopping"])
                    setButtonAction {
                        // Continuing closes the whole activity, not just this screen.
                        requireActivity().finish()
                    }
                }

                // Runs last, so the stepper, adapter and bound model are all set before the step
                // is chosen.
                updateRatingUi(orderDetailsRating)
            }

            is ShowErrorMessage -> {
                val context = requireContext()
                // The toast is shown only when the context is a MainActivity, since it needs its
                // fragment manager; the screen is popped either way.
                if (context is MainActivity) {
                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        putString("message", action.message)
                        putSerializable("type", MessageType.DANGER)
                    }
                    // Not cancelable, so it cannot be dismissed by back or by touching outside.
                    toast.isCancelable = false
                    toast.show(context.supportFragmentManager, "MessagesDialog")
                }
                findNavController().popBackStack()
            }
            is UpdateRatingUi ->
            {
                // Re-evaluates the step from the stored model after a step has been sent.
                binding?.let { binding ->
                    binding.orderDetailsRating?.let { updateRatingUi(it) }
                }
            }
        }
    }

    /**
     * Inflates without attaching to the container, gives the layout the word tables and sets this
     * fragment as lifecycle owner so bound values refresh with it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RatingDetailsFragmentBinding {
        return RatingDetailsFragmentBinding.inflate(inflater, container, false).apply {
            languageWords = this@RatingDetailsFragment.languageWords
            this.lifecycleOwner = this@RatingDetailsFragment
        }
    }

    /**
     * Returns the fragment-scoped view model that the base class observes for actions.
     */
    override fun getViewModel(): RatingDetailsViewModel  = vm

    override fun onViewReady() {

        binding?.apply {

            // The zero-decoration check stops decorations from stacking when this runs again. If
            // ratingList is null the comparison is false and none of this block runs, including
            // the load request.
            if (ratingList?.itemDecorationCount == 0) {

                binding?.apply {
                    ratingList?.apply {
                        // 6 dp, used for two of the four spacing values; the other two are 12 dp.
                        val spacing10: Int = dpToPixels(6f)
                        addItemDecoration(
                            SpacingItemDecoration(
                                dpToPixels(12f),
                                dpToPixels(12f),
                                spacing10,
                                spacing10
                            )
                        )
                        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                            // The non-null assertion throws if the divider drawable cannot be
                            // loaded.
                            setDrawable(ContextCompat.getDrawable(context, R.drawable.items_divider)!!)
                        })
                        adapter = ratingAdapter
                    }
                }

                // Uses the full display height from system resources, not the fragment's own size.
                val height = Resources.getSystem().displayMetrics.heightPixels
                binding?.ratingList?.layoutParams?.height = height

                binding?.apply {

                    // Comparing with true treats a null rtl as left-to-right.
                    val isRTL = languageShared.getLanguage().rtl == true

                    if (isRTL) {
                        shippingRating.ratingBar.gravity = SimpleRatingBar.Gravity.Right
                        storeRating.ratingBar.gravity = SimpleRatingBar.Gravity.Right
                    } else {
                        shippingRating.ratingBar.gravity = SimpleRatingBar.Gravity.Left
                        storeRating.ratingBar.gravity = SimpleRatingBar.Gravity.Left
                    }

                    // Any star change stores the typed text and the star count, truncated to an
                    // int, into the bound store model, then moves to products.
                    // The stars are kept with the comment when the step is sent (the step button,
                    // ClickDispatcher kind 14), which then moves the screen on (UpdateRatingUi).
                    storeRating.ratingBar.setOnRatingBarChangeListener { _, _, _ -> /*
                        binding?.let { binding ->
                            binding.orderDetailsRating?.store?.apply {

                                feedback = storeRating.subtitleText.text.toString()

                                reting = storeRating.ratingBar.rating.toInt()
                            }
                        }
                        this@RatingDetailsFragment.binding?.motionLayout?.transitionToState(
                            R.id.motionSecondProduct, 500
                        )
                        stepper.updateStatus(RatingStatus.RateProduct)
                    */ }
                    shippingRating.ratingBar.setOnRatingBarChangeListener { _, _, _ -> /*
                        binding?.let { binding ->
                            binding.orderDetailsRating?.shipping?.apply {
                                feedback = shippingRating.subtitleText.text.toString()

                                reting = shippingRating.ratingBar.rating.toInt()
                            }
                        }

                        this@RatingDetailsFragment.binding?.motionLayout?.transitionToState(
                            R.id.motionSecondShipping, 500
                        )

                        binding?.stepper?.updateStatus(RatingStatus.RateStore)
                    */ }
                }
                // The store step is set and the start animation played before loading, so the
                // screen starts at its first state until OrderRatingLoaded moves it on.
                this@RatingDetailsFragment.binding?.stepper?.updateStatus(RatingStatus.RateStore)

                animateToState(R.id.motionOnStart)

                vm.getOrderRatings(orderId)
                // The title doubles as the send control, passing this binding and fragment to
                // sendRatingStep.
                titleView.setOnClickListener { sendRatingStep(this, this@RatingDetailsFragment) }
            }
        }

        // Chooses between two icon-font glyphs depending on isLanguageSupported.
        if (isLanguageSupported())
            binding?.titleView?.setIcon("\uea64")
        else
            binding?.titleView?.setIcon("\uea6e")
    }

}
