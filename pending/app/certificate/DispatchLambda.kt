/*
 * Bundles many unrelated zero-argument bodies into one Function0 class. invoke switches on kind
 * and casts target to the type that body needs, so a kind paired with a target of another type
 * throws ClassCastException. Kinds 0 to 3 decode parts of a certificate from ASN.1, several kinds
 * read fragment arguments with a branch at SDK 33, and the rest run view, input-method or state
 * callbacks. SerialNumber, for one, passes kind 0 to lazy so its value is decoded on first access.
 */
package app.certificate

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient

import asn1.Asn1Integer
import asn1.Asn1Reader
import asn1.Asn1Sequence

import bundles.BundleParcels

import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderTrackingWebViewFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.models.OrderProduct

import header.TagClass
import header.TagForm

import input.ViewWrapper

import java.math.BigInteger
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.time.AbstractLongTimeSource

import menu.EmptyTimestampItem

import o1.x_2

import order.ui.OrderProductView

import r0.F0_2

import store.StoreViewModel

import storeinfo.StoreInfo

import t0.B0_2
import t0.N_2
import t0.O_2
import t0.W_2
import t0.l0_2
import t0.p_2
import t0.u0_2

import y1.r_2

/** One function object for many bodies: [kind] picks the body, [target] is its captured receiver. */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(target: p_2, extra: W_2) : this(target, 14)

    /**
     * The result is typed Any?, so each caller casts it to what its kind yields; kinds that only
     * cause side effects return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val source = target as SerialNumber
                // Kind 0 hands back the value of the wrapped Asn1Integer, which SerialNumber reads
                // through lazy.
                source.source.value
            }

            1 -> {
                val source = target as ExtensionList
                val index = source.startIndex
                val length = source.length
                // Asn1Reader.read gets the element's startIndex and length and must return a
                // sequence; each child is wrapped in ExtensionEntry, so a child that is not a
                // sequence throws ClassCastException.
                val parsed = Asn1Reader.read(index, length) as Asn1Sequence
                parsed.values.map { ExtensionEntry(it as Asn1Sequence) }
            }

            // The result is null when no element matches and also when the match is not an
            // ExtensionList, because as? never throws.
            2 -> {
                val source = target as CertificateBody
                // first context-specific, constructed element with tag number 3
                source.value.values.firstOrNull {
                    it.tag.tagClass == TagClass.ContextSpecific &&
                        it.tag.tagForm == TagForm.Constructed &&
                        it.tag.number == BigInteger.valueOf(3L)
                } as? ExtensionList
            }

            3 -> {
                val source = target as VersionElement
                val index = source.startIndex
                val length = source.length
                val parsed = Asn1Reader.read(index, length) as Asn1Integer
                // The stored integer counts from zero, so one is added: a stored 2 yields 3.
                parsed.value.toInt() + 1
            }

            4 -> {
                val fragment = target as HowToEarnPointsSheetFragment
                fragment.userCurrency.code
            }

            5 -> {
                val fragment = target as SelectCurrencySheetFragment
                fragment.getArguments()?.let {
                    // Both branches yield null when the fragment has no arguments; the branch
                    // taken depends only on the running SDK level.
                    if (33 <= Build.VERSION.SDK_INT) {
                        BundleParcels.currencyList(it)
                    } else {
                        it.getParcelableArrayList<Parcelable>("currency_list")
                    }
                }
            }

            6 -> {
                val wrapper = target as ViewWrapper
                val view = wrapper.view as View
                // The string is the standard input-method service name; if getSystemService
                // returns null the non-null cast throws.
                view.getContext().getSystemService("input_method") as InputMethodManager
            }

            7 -> {
                val holder = target as x_2
                // The false argument asks for a connection that is not a full editor.
                BaseInputConnection(holder.a, false)
            }

            8 -> {
                val fragment = target as SelectLanguageSheetFragment
                val bundle = fragment.getArguments()
                // The result is null, not false, when the fragment has no arguments.
                bundle?.getBoolean("from_settings", false)
            }

            9 -> {
                val state = target as p0.k_2
                // True only when both observed values are non-null.
                state.j.value != null &&
                    state.k.value != null
            }

            10 -> {
                val fragment = target as HostMenuFragment
                fragment.handleAction(EmptyTimestampItem.EMPTY)
                Unit
            }

            11 -> {
                val state = target as q0.a_2
                // Flips the stored Boolean; a value of another type makes the cast throw.
                val current = state.m.value as Boolean
                state.m.value = !current
                Unit
            }

            12 -> {
                val state = target as F0_2
                // A missing density throws IllegalArgumentException before Z is called.
                val density = state.d
                    ?: throw IllegalArgumentException("SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?")
                density.Z(125)
            }

            13 -> {
                val state = target as s1.b_2
                var result: Any? = null
                // result stays null when the value's a equals K0.f_2.c or when K0.f_2.f reports
                // true for it; only otherwise is state.d.b asked for a result.
                if ((state.f.value as K0.f_2).a != K0.f_2.c) {
                    val offsetState = state.f
                    if (!K0.f_2.f((offsetState.value as K0.f_2).a)) {
                        val offset = (offsetState.value as K0.f_2).a
                        result = state.d.b(offset)
                    }
                }
                result
            }

            14 -> {
                throw NullPointerException()
            }

            15 -> {
                val source = target as l0_2
                // entries grouped by their int key, or by (key, object) when an object is set
                val keys = HashMap<Any, LinkedHashSet<O_2>>()
                // For example, entries with a = 1 and b = null, and a = 1 and b = x, land under
                // keys 1 and N_2(1, x) as two groups. Each LinkedHashSet keeps insertion order and
                // drops entries equal to one already held, while the HashMap's key order is
                // unspecified.
                for (keyEntryIndex in 0 until source.a.size) {
                    val entry = source.a[keyEntryIndex] as O_2
                    val objectKey = entry.a
                    val key: Any = if (entry.b != null) N_2(objectKey, entry.b) else objectKey
                    val elements = keys
                        .getOrPut(key) { LinkedHashSet() }
                    elements.add(entry)
                }
                keys
            }

            16 -> {
                val source = target as B0_2
                val untilNextFrameAwaiter: Continuation<Unit>?
                synchronized(source.b) {
                    untilNextFrameAwaiter = source.t()
                    if (source.r.value <= u0_2.ShuttingDown) {
                        val throwable = source.d
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                        ).also { it.initCause(throwable) }
                    }
                }
                // Resuming happens after the lock is released, so the continuation never runs
                // while the lock is held; a null awaiter means there is nothing to resume.
                untilNextFrameAwaiter?.resumeWith(Result.success(Unit))
                Unit
            }

            17 -> {
                val fragment = target as SettingsCurrencySheetFragment
                fragment.getArguments()?.let {
                    if (33 <= Build.VERSION.SDK_INT) {
                        BundleParcels.currencyList(it)
                    } else {
                        it.getParcelableArrayList<Parcelable>("currency_list")
                    }
                }
            }

            18 -> {
                // The cast only checks the target's type; the result is always 0L.
                target as AbstractLongTimeSource
                0L
            }

            19 -> {
                val fragment = target as SortingSheetFragment
                // Yields an empty string when there are no arguments or the key is absent.
                fragment.getArguments()?.getString("selected_sort") ?: ""
            }

            20 -> {
                val view = target as OrderProductView
                view.getUserCurrency().code
            }

            21 -> {
                val fragment = target as UpdateUserInfoFragment
                val bundle = fragment.getArguments()
                // True only when arguments exist and is_update_phone is false or missing.
                bundle != null && !bundle.getBoolean("is_update_phone", false)
            }

            22 -> {
                val callback = target as WebChromeClient.CustomViewCallback
                // Tells the web client the full-screen custom view has been hidden.
                callback.onCustomViewHidden()
                Unit
            }

            23 -> {
                val fragment = target as OrderOptionsSheetFragment
                fragment.getArguments()?.let {
                    if (33 <= Build.VERSION.SDK_INT) {
                        BundleParcels.actionList(it)
                    } else {
                        it.getParcelableArrayList<Parcelable>("actions_list")
                    }
                }
            }

            24 -> {
                val fragment = target as OrderProductOptionsSheetFragment
                fragment.getArguments()?.let {
                    if (33 <= Build.VERSION.SDK_INT) {
                        // The outer cast to OrderProduct? throws if the stored Parcelable is of
                        // another type.
                        BundleParcels.product(it) as Parcelable?
                    } else {
                        it.getParcelable<Parcelable>("product")
                    }
                } as OrderProduct?
            }

            25 -> {
                val fragment = target as OrderTrackingWebViewFragment
                val bundle = fragment.getArguments()
                // With arguments but no key the default empty string comes back; with no arguments
                // the chain is null and toString turns it into the text "null".
                bundle?.getString("trackingUrl", "").toString()
            }

            26 -> {
                val fragment = target as WalletFragment
                fragment.userCurrency.code
            }

            27 -> {
                val viewModel = target as StoreViewModel
                // The nullable cast passes null through but throws on a non-null value that is not
                // a StoreInfo.
                viewModel.storeInfo.value as StoreInfo?
            }

            28 -> {
                val viewModel = target as SplashViewModel
                // The flag is set before loadData is called, so the load runs with isRetry already
                // true.
                viewModel.isRetry = true
                viewModel.loadData()
                Unit
            }

            else -> {
                val layout = target as r_2
                // Every kind not listed above, negative ones included, lands here; true only when
                // both r_2.d(layout) and popupContentSize are non-null.
                r_2.d(layout) != null && layout.popupContentSize != null
            }
        }
    }
}
