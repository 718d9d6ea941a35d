/*
 * Routes many unrelated callback interfaces through one class: the integer kind, fixed at
 * construction, picks which behaviour runs, and target is the object that behaviour casts and acts
 * on. Methods with several behaviours branch on kind with a when, and any kind not listed falls to
 * the else branch. Methods with one behaviour ignore kind. Each branch casts target (and often the
 * argument) with a plain as-cast, so pairing a kind with a target of another runtime type throws
 * ClassCastException when the callback fires, not at construction.
 */
package app.dispatch3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Display
import android.webkit.WebChromeClient
import androidx.fragment.app.w0_2
import androidx.lifecycle.f0_2
import app.cart.actions.CartSetFlagLambda
import app.categories.CategoriesResultHandler
import app.databinding.WebViewBinding
import app.filters.FileCopier
import app.filters.FontHelper
import app.filters.LayoutSize
import app.filters.createFrameLayoutParams
import app.filters.dpToPixels
import app.filters.shouldRefreshLoyaltyPoints
import app.gifting.giftingImagePicked
import app.productoptions.ui.ProductOptionItemView
import app.restaurant.RestaurantAction
import app.uploads.CartImageUpload
import B2.F_2
import Ba.l4_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.messaging.x_2
import com.google.firebase.messaging.z_2
import com.elmerio.bases.BaseFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.hostRestaurantFragment.HostRestaurantFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.session.model.UserProperties
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask
import io.sentry.android.core.s_2
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.launch
import l7.C_2
import l7.G_2
import l7.I_2
import l7.e0_2
import l7.r_2
import O2.m_2
import U7.L_2
import U7.X_2
import U7.Y_2
import Y6.k_2
import y2.T_2

/** Shared callback holder; [kind] selects which behaviour runs against [target]. */
class DelegatingCallback(target: Any, kind: Int) : z7.c_2, e.b_2, F.a_2, X3.i, z1.i, m_2, k_2, Ne.b_2, Z7.a_2,
    w0_2, S2.f_2, Je.e_2, GoogleMap.OnMapClickListener, lf_2.b_2, Continuation<Any?, Any?>,
    OnCompleteListener<Any?> {

    /**
     * Read only by a, a(o), accept, onComplete and onRefresh to choose a branch; it cannot change
     * after construction, so one instance always runs the same branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Its runtime type must match what the selected branch casts it to, such as CartFragment for
     * onRefresh with kind 3.
     */
    @JvmField
    val target: Any = target

    override fun a(): String {
        // Kinds 20 to 23 each pass target to a different SmartlookBase call with the matching
        // argument type; every other kind treats target as an Exception.
        return when (kind) {
            20 -> SmartlookBase.O(target as EventTrackingMode)
            21 -> SmartlookBase.I(target as UserProperties)
            22 -> SmartlookBase.B(target as RenderingMode)
            23 -> SmartlookBase.c(target as RecordingMask)
            else -> SmartlookBridgeBase.D0(target as Exception)
        }
    }

    override fun a(o: Any?) {
        // Kinds 1, 7 and 9 take o as an e.a_2 result. Any other kind forwards o unchanged to the
        // one-argument function held in the target's value.
        when (kind) {
            // The gifting sheet's picked picture: app/gifting/GiftingImageUpload.kt
            1 -> giftingImagePicked(target as GiftingSystemSheetFragment, o as e.a_2)
            // Kind 7 passes the result code and data intent through parseResult to the web view's
            // pending file chooser callback, then clears that callback so a later result cannot
            // reach it again.
            7 -> {
                val result = o as e.a_2
                val fragment: BaseFragment = target as RegistrationWebViewFragment
                // A missing binding or web view drops the result without calling the callback.
                val binding = fragment.binding as WebViewBinding?
                if (binding != null) {
                    val webView = binding.webView
                    if (webView != null) {
                        val resultCode = result.d
                        val callback = webView.filePathCallback
                        callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result.e))
                        webView.filePathCallback = null
                    }
                }
            }
            // Kind 9 copies the picked content URI into a file and starts the cart image upload in
            // the scope that f0_2.i returns for the fragment; a null intent, null URI or null
            // context ends the branch quietly.
            9 -> {
                val result = o as e.a_2
                val fragment = target as UploadImagesSheetFragment
                val intent = result.e
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        val context = fragment.context
                        if (context != null) {
                            // The fragment's context must be of type j_2, or this cast throws.
                            val file = FileCopier.copyUriToFile(uri, context as dagger.hilt.android.internal.managers.j_2)
                            f0_2.i(fragment).launch(block = CartImageUpload(context, file, fragment, null))
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ((target as t0.b1_2).value as Function1<Any?, Unit>).invoke(o)
            }
        }
    }

    override fun accept(o: Any?) {
        val kind = this.kind
        // The cast comes before the kind check, so o must be a p8.j_2 in both branches.
        val campaigns = o as p8.j_2
        when (kind) {
            // Kind 10 collects every non-empty trigger name across all campaigns; the HashSet
            // drops duplicates before the set goes to manager.c.m.
            10 -> {
                val manager = target as U7.b_2
                val triggers = HashSet<String>()
                val iterator = campaigns.t().iterator()
                while (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    for (trigger in (iterator.next() as o8.c_2).w() as Iterable<K7.j_2>) {
                        if (!TextUtils.isEmpty(trigger.q().r())) {
                            triggers.add(trigger.q().r())
                        }
                    }
                }
                // Only a message is logged here when more than 50 distinct names were found; the
                // set passed below is the one built above.
                if (triggers.size > 50) {
                    D.e_2.i0("Too many contextual triggers defined - limiting to 50")
                }
                D.e_2.h0("Updating contextual triggers for the following analytics events: $triggers")
                manager.c.m(triggers)
            }
            else -> {
                // Once helper.b is true, every later call does nothing.
                val helper = target as Y_2
                if (!helper.b) {
                    val freshInstall = helper.c
                    val store: X_2 = helper.a
                    // The counter only advances while the fresh-install flag is set, because &&
                    // skips ++ otherwise. With d starting at 0, calls one to four leave the flag
                    // on, and the fifth clears it and stores false.
                    if (freshInstall && ++helper.d >= 5) {
                        helper.c = false
                        store.a("fresh_install", false)
                    }
                    val iterator = campaigns.t().iterator()
                    // Scans the campaigns until one reports t() as true; if none does, the method
                    // returns without marking the device.
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                    } while (!(iterator.next() as o8.c_2).t())
                    helper.b = true
                    store.a("test_device", true)
                    D.e_2.i0("Setting this device as a test device")
                }
            }
        }
    }

    /**
     * The argument is ignored; the result is always the target's j.
     */
    override fun apply(o: Any?): p7.o_2 {
        return (target as A.t_2).j
    }

    override fun b(l: Long): Long {
        val seekMap = target as S2.u_2
        // Scales l by seekMap.e over one million, multiplying first, and passes 0 and j - 1 as the
        // other two arguments to F_2.i. For example, l = 2,000,000 with e = 44,100 gives 88,200
        // before that call.
        return F_2.i(l * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    /**
     * Calls provider.get() once, at this moment, and stores the value in holder.a.
     */
    override fun c(provider: Z7.b_2) {
        val holder = target as L_2
        holder.a = provider.get()
    }

    override fun d() {
        val view = target as ProductOptionItemView
        // Nothing happens without a listener. A null option still fires it, with null id and name
        // and the flag true.
        val callback = view.onOptionSelected
        if (callback != null) {
            val id = view.option?.id
            val name = view.option?.name
            callback.invoke(id, name, true)
        }
    }

    fun e(display: Display?) {
        val helper = target as Q2.u_2
        // The period in nanoseconds is one billion over the refresh rate, and l is 80 percent of
        // it: 60 Hz gives k = 16,666,666 and l = 13,333,332.
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            B2.a_2.y("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same large negative value after the failure
            // is logged.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    override fun f(tab: Y6.h_2, position: Int) {
        val fragment = target as SizeGuideSheetFragment
        // getOrNull leaves the tab unchanged when position is past the list or the guide has no
        // name. sizeGuides must be an ArrayList, or the cast throws.
        val guide = (fragment.sizeGuides as ArrayList<*>).getOrNull(position) as ProductDetails.SizeGuides?
        if (guide != null) {
            val name = guide.name
            if (name != null) {
                val context = tab.h.context
                val view = ElmerioTextView(context, null)
                view.text = name
                view.gravity = 17
                val padding = dpToPixels(5.0f)
                val appData: AppData = fragment.appData
                // Uses -1 when the assistant bar, category bar or colour is missing.
                val unselectedItemColor: Number = appData.assistantBar?.categoryBar?.unselectedItemColor ?: -1
                view.setTextColor(unselectedItemColor.toInt())
                view.setPadding(padding, 0, padding, 0)
                FontHelper.applyTypeface(view, FontTypeface.MEDIUM)
                val params = createFrameLayoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                // The negative bottom margin is converted from -10 dp, just as the padding is from
                // 5 dp.
                params.bottomMargin = dpToPixels(-10.0f)
                view.layoutParams = params
                tab.c(view)
            }
        }
    }

    override fun i(container: l4_2): Any? {
        return FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
    }

    override fun j(bundle: Bundle, requestKey: String) {
        val fragment = target as HostRestaurantFragment
        // The getParcelable overload that takes a class exists only from API 33, so older devices
        // use the untyped call. A missing or null action is ignored, and requestKey is not read.
        val action = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("action", RestaurantAction::class.java) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>("action")
        }) as RestaurantAction?
        if (action != null) {
            fragment.handleAction(action)
        }
    }

    /**
     * Builds one O2.f_2 for each of the group.a tracks, pairing track i with support[i], so
     * support needs at least group.a entries. Elements are appended to an array that starts with
     * four slots.
     */
    override fun k(rendererIndex: Int, group: T_2, support: IntArray): e0_2 {
        val emptyIterator: G_2 = I_2.e
        r_2.c(4, "initialCapacity")
        var elements = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var size = 0
        while (trackIndex < group.a) {
            val trackSupport = support[trackIndex]
            val parameters = target as O2.i
            val info = O2.f_2(rendererIndex, group, trackIndex, parameters, trackSupport)
            val newSize = size + 1
            // When the array is full, it is copied to the size C_2.g returns; with six tracks this
            // first happens when the fifth entry is added.
            if (elements.size < newSize) {
                elements = Arrays.copyOf(elements, C_2.g(elements.size, newSize))
            } else if (false) {
                elements = elements.clone()
            }
            elements[size] = info
            trackIndex++
            size = newSize
        }
        return I_2.j(size, elements)
    }

    override fun m(event: Te.i) {
        (target as s8.b_2).d as U7.G_2
    }

    override fun onComplete(task: Task<Any?>) {
        // The task argument is not read by any branch. Any kind other than 27 or 28 cancels the
        // future with mayInterruptIfRunning false, so a run already in progress is not
        // interrupted.
        when (kind) {
            27 -> x_2.b(target as Intent)
            28 -> (target as z_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onRefresh() {
        when (kind) {
            // Kind 3 reloads the cart and then launches CartSetFlagLambda with true, after both
            // load requests have been issued.
            3 -> {
                val fragment = target as CartFragment
                fragment.viewModel.loadCart()
                val userShared = fragment.userShared
                // A null loyaltyProgram setting counts as false, because of the == true
                // comparison.
                if (shouldRefreshLoyaltyPoints(userShared, fragment.storeSettings.loyaltyProgram == true, false)) {
                    fragment.viewModel.loadLoyaltyProgram(false)
                }
                val model: CartViewModel = fragment.viewModel
                model.launch(block = CartSetFlagLambda(model, true, null))
            }
            else -> {
                // Any kind other than 3 requests the categories again, passing true to
                // getCategories, and hands the response to CategoriesResultHandler.
                val fragment = target as DefaultCategoriesFragment
                val value = fragment.viewModel as CategoriesViewModel
                value.launchRequest(value.repository.getCategories(true), CategoriesResultHandler(value, 0))
            }
        }
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // A result from task.n() that is not a Bundle throws SERVICE_NOT_AVAILABLE.
        val bundle = task.n() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = bundle.getString("registration_id")
        // registration_id wins, then unregistered; error is read only when both are absent.
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                // RST becomes INSTANCE_ID_RESET, and any other error string becomes the exception
                // message. A bundle with none of the three keys is logged and then treated as
                // SERVICE_NOT_AVAILABLE.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                s_2.u("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    override fun u(completer: z1.h_2): Any? {
        (target as O.s_2).k.set(completer)
        // Stores the completer in the target's k and returns a fixed label string.
        return "textureViewImpl_waitForNextFrame"
    }
}
