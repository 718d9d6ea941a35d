/*
 * Packs many unrelated callbacks into one function class: each instance stores a captured owner
 * and an integer kind, and invoke picks the branch for that kind. The branch casts the owner and
 * the argument to the types it expects and then calls into them. The branches cover adapter, sheet
 * and view-holder clicks, view-model events, building serializer descriptors and handing state to
 * listeners. The only state is the two constructor values, so an instance does the same thing on
 * every call. Any locking or ordering comes from the branch itself, such as the lock in kind 7 or
 * the handler posts in kinds 12 and 16.
 */
package app.dispatch

import Ba.PaymentSheetBinding
import Bb.ArticleItem
import D0.C_2
import D0.t_2
import Dc.ProductDetailsAdapter
import Dc.ProductImagesAdapter
import F3.K1_2
import F3.x_2
import Fc.AnimationRunnable
import Fc.ProductDetailsViewHolder
import Fc.QuickCheckoutViewHolder
import Gb.BlogsByTagEvent
import If.X_2
import If.j0_2
import If.w_2
import Ka.SchemaResponseHandler
import L0.M_2
import L0.O_2
import L0.T_2
import t0.S0_2
import t0.Z_2
import t0.v_2
import xf.A0_2
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.paymentSheetFragment.showPageLoading
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.models.ArticleModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseModel
import com.elmerio.views.CartTotalView
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.FragmentNavigator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [owner] is the captured receiver.
 */
class DispatchLambda(val owner: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * A kind outside 0 to 28 falls through to the CartTotalView branch. A wrong owner or argument
     * type throws ClassCastException when the branch casts it. The return value varies by branch:
     * Unit, Boolean, String or whatever the called method returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (owner as ReportCommentSheetFragment).s() }
        1 -> articleLoaded(owner, p1)
        2 -> { showPageLoading(owner as PaymentSheetFragment, p1 as Boolean); Unit }
        // A state that is not a t_2 fails require with IllegalArgumentException. A null value
        // skips the mapping function and passes null to v_2.z together with the state's c().
        3 -> { val sourceState = p1 as Z_2<*>; require(sourceState is t_2<*>); val snapshotValue = if (sourceState.value != null) ((owner as io.sentry.internal.debugmeta.c_2).f as Function1<Any, Any?>).invoke(sourceState.value!!) else null; v_2.z(snapshotValue, sourceState.c() as S0_2<Any?>) }
        // Yields true when c is null and also when a(p1) returns null.
        4 -> { (owner as C0.k_2).c?.a(p1) ?: true }
        // The same controller that receives the bundle through y is the one returned.
        5 -> { val savedState = p1 as Bundle; val controller = Z3.h_2.h(owner as Context); controller.y(savedState); controller }
        6 -> { val link = p1 as String; (owner as ProductDetailsAdapter).onShareClick?.invoke(link); Unit }
        // Does nothing while observer.h is set. Under the observer.f lock, the reads collection is
        // created once per entry and registered through entry.f.j before first use. The !!
        // assertions throw if i or b is null.
        7 -> { val value = p1; val observer = owner as C_2; if (!observer.h) { synchronized(observer.f) { val entry = observer.i!!; val scope = entry.b!!; val token = entry.d; var reads = entry.c; if (reads == null) { reads = T.u_2<Any>(); entry.c = reads; entry.f.j(scope, reads) }; entry.c(value, token, scope, reads) } }; Unit }
        8 -> { val entry = p1 as androidx.navigation.l_2; D3.k_2(0, owner as FragmentNavigator, entry) }
        9 -> { val link = p1 as String; (owner as ProductImagesAdapter).onItemClick?.invoke(link); Unit }
        10 -> { (owner as Df.i).b(); Unit }
        // Adds two elements, "type" and "value", in that order. For an a.b() of "X", the value
        // descriptor is named kotlinx.serialization.Polymorphic<X>.
        11 -> { val builder = p1 as Gf.a_2; Ff.a_2.c(String.Companion); Gf.a_2.a(builder, "type", j0_2.b); val holder = owner as Ef.c_2; Gf.a_2.a(builder, "value", p8.l_2.t("kotlinx.serialization.Polymorphic<" + holder.a.b() + ">", Gf.l_2.b, emptyArray<Gf.g_2>(), Gf.k_2.h)); builder.b = holder.b; Unit }
        // When the flag is false, the state goes to each listener on the calling thread. Otherwise
        // the pending runnable is removed before it is reposted, so several calls before it runs
        // leave one post, with the newest state stored in the AtomicReference.
        12 -> { val state = p1 as x_2; val differ = owner as F3.i; if (!((differ.e as A0_2<*>).value as Boolean)) { for (listener in differ.i as CopyOnWriteArrayList<Function1<x_2, Unit>>) { listener.invoke(state) } } else { val handler = (differ.k as Lazy<Handler>).value; val runnable = differ.l as F.e_2; handler.removeCallbacks(runnable); (runnable.e as AtomicReference<x_2>).set(state); handler.post(runnable) }; Unit }
        13 -> { ((owner as B.c_2).f as xf.l0_2).c(null); Unit }
        14 -> { (owner as K1_2).c(null); Unit }
        15 -> { (owner as ProductDetailsViewHolder).onViewAllClick?.invoke(); Unit }
        // A new main-looper Handler is made on every call, and the runnable runs after a 500 ms
        // delay.
        16 -> { Handler(Looper.getMainLooper()).postDelayed(AnimationRunnable(owner as QuickCheckoutViewHolder, 0), 500L); Unit }
        17 -> { val articles = p1 as F3.b1_2<ArticleModel>; (owner as BlogsByTagViewModel).postEvent(BlogsByTagEvent(articles)); Unit }
        // An index of 2 formats as f[2] + ": " + g[2].a(). An index out of range throws.
        18 -> { val index = (p1 as Number).toInt(); with(owner as Gf.h_2) { "${this.f[index]}: ${this.g[index].a()}" } }
        19 -> { (p1 as H0.g_2).M0(owner as h8.c_2); true }
        // Only the first barcode with a non-blank r() reaches the callback, because the loop
        // breaks after it. A null list throws through !!.
        20 -> { val data = p1 as List<w8.a_2?>?; for (barcode in data!!) { if (barcode != null) { val source = barcode.a; val rawValue = source.r(); if (rawValue != null && !rawValue.trim().isBlank()) { ((owner as s8.b_2).d as Function1<String, Unit>).invoke(source.r() ?: ""); break } } }; Unit }
        21 -> { (owner as Image3dBottomSheetFragment).s() }
        22 -> openGroupProduct(owner as ProductGroupSheetFragment, p1 as Product)
        23 -> { (p1 as Gf.a_2).b = (owner as w_2).d as List<Annotation>; Unit }
        24 -> { val index = (p1 as Number).toInt(); with(owner as X_2) { "${this.e[index]}: ${this.i(index).a()}" } }
        // The call order fixes the element indices: first is 0, second is 1 and third is 2.
        25 -> { val builder = p1 as Gf.a_2; val triple = owner as If.l0_2; Gf.a_2.a(builder, "first", triple.a.descriptor); Gf.a_2.a(builder, "second", triple.b.descriptor); Gf.a_2.a(builder, "third", triple.c.descriptor); Unit }
        26 -> previewVerified(owner)
        27 -> { val node = p1 as Jf.m_2; with(owner as Kf.o_2) { this.P(hf.n_2.O(this.a) as String, node) }; Unit }
        // Fields with no setter call change only when they differ, and each such change ORs its
        // own bit into builder.d. For example, h=1 and t=2 adds 8 to d and sets h to 2, while
        // equal values leave d alone. The field t is compared with M_2.s instead of !=.
        28 -> { val builder = p1 as O_2; val state = owner as T_2; builder.d(state.q); builder.e(state.r); builder.a(state.s); if (builder.h != state.t) { builder.d = builder.d or 8; builder.h = state.t }; if (builder.i != state.u) { builder.d = builder.d or 0x10; builder.i = state.u }; builder.f(state.v); if (builder.m != state.w) { builder.d = builder.d or 0x100; builder.m = state.w }; if (builder.n != state.x) { builder.d = builder.d or 0x200; builder.n = state.x }; if (builder.o != state.y) { builder.d = builder.d or 0x400; builder.o = state.y }; if (builder.p != state.z) { builder.d = builder.d or 0x800; builder.p = state.z }; builder.j(state.A); builder.h(state.B); if (builder.s != state.C) { builder.d = builder.d or 0x4000; builder.s = state.C }; if (null != null) { builder.d = builder.d or 0x20000 }; builder.b(state.D); builder.i(state.E); if (!M_2.s(builder.t, state.F)) { builder.d = builder.d or 0x8000; builder.t = state.F }; Unit }
        else -> { (owner as CartTotalView).onSpecialPrice?.invoke(); Unit }
    }
}
