/*
 * Implements a one-argument function object whose behaviour is fixed by caseIndex at construction,
 * so one class serves many unrelated callbacks. These include view clicks forwarded to nullable
 * listeners, navigation, size and colour conversion, an offscreen border renderer with cached
 * bitmap, canvas and path, a drag accumulator that carries a remainder, and map-entry disposal.
 * invoke casts target and param for the chosen case and returns either Unit or a computed value
 * that the caller uses. The secondary constructor sets caseIndex to 29, which no listed case
 * matches, so those instances always take the final branch.
 */
package app.ui.callbacks

import app.auth.onRegistered
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Build
import android.view.View
import app.databinding.GiftingBinding
import app.filters.jumpToState
import app.filters.openUrl
import app.gifting.GiftingStep
import app.links.LinkViewHolder
import app.product.holders.ActionViewHolder
import app.productoptions.ui.ProductOptionsAdapter
import app.productscategory.events.ProductsCategoryArguments
import app.state.EmptyListState
import com.elmerio.R
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoginModel
import com.elmerio.models.StoreCategory
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/** Kinds of ViewCallbackLambda (src/main/java/app/ui/callbacks/ViewCallbackLambda.kt) that are not in the build. */
// One-argument callback whose behaviour is selected by caseIndex.
class ViewCallbackLambda(@JvmField val target: Any, @JvmField val caseIndex: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    // The second argument is not kept.
    constructor(owner: Z5.a_2, callbackOwner: c.h_2) : this(owner, 29)

    /**
     * Dispatches on caseIndex; each branch casts target and param to the types that case expects,
     * so a wrong pairing fails with ClassCastException at the cast, not later. Any caseIndex
     * outside 0..28 falls to the last branch.
     */
    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            1 ->{
                val p0 = param as View
                val this_ = target as TagView
                // A null onTagItemClick makes the click do nothing, and Unit is still returned.
                this_.onTagItemClick?.invoke()
                return Unit
            }
            3 ->{
                val p0 = param as View
                (target as LoginFragment).navigateTo(R.id.forgetPasswordController)
                return Unit
            }
            4 ->{
                // The result is whatever onPathResult gives for this path, with the operation
                // labelled listRecursively.
                return (target as Nf.v_2).onPathResult(param as Nf.J_2, "listRecursively")
            }
            5 ->{
                val p0 = param as P0.D_2
                val this_ = target as P0.c_2
                // g receives the value first; the optional listener i is called with the same
                // value only afterwards.
                this_.g(p0)
                val onValueChange = this_.i
                onValueChange?.invoke(p0)
                return Unit
            }
            10 ->{
                val p0 = param as String?
                if (p0 != null){
                // The URL is opened with the context of the holder's content view, so it needs the
                // binding to be set.
                val context = (target as LinkViewHolder).binding.contentView.context
                context.openUrl(p0)
                }
                return Unit
            }
            12 ->{
                // A value equal to the target itself is shown as "(this)", which avoids recursing
                // into its own text.
                return if (param === (target as T.B_2)) "(this)" else param.toString()
            }
            13 ->{
                // If e has no entry for param, the packed size falls back to 0L, and it is wrapped
                // again in a new u1.l_2.
                val anchoredState = (target as V.r_2).e[param] as t0.b1_2?
                val packedSize = if (anchoredState != null) (anchoredState.value as u1.l_2).a else 0L
                return u1.l_2(packedSize)
            }
            14 ->{
                val p0 = param as W.q_2
                // b and alpha are clamped to 0..1; c and d are clamped to -0.5..0.5 before the
                // colour is built.
                val b = p0.b.coerceIn(0f, 1f)
                val c = p0.c.coerceIn(-0.5f, 0.5f)
                val d = p0.d.coerceIn(-0.5f, 0.5f)
                val alpha = p0.a.coerceIn(0f, 1f)
                val color = L0.t_2.a(L0.M_2.b(b, c, d, alpha, M0.d_2.t), target as M0.c_2)
                return L0.t_2(color)
            }
            15 ->{
                val p0 = param as Throwable
                val this_ = target as V0.J_2
                // Because of the safe call, a target whose f is already null ignores the
                // throwable.
                this_.f?.l(p0)
                // f is cleared after being notified, so later throwables do not reach it.
                this_.f = null
                return Unit
            }
            17 ->{
                val p0 = param as View
                val this_ = target as ActionViewHolder
                this_.onPrimaryClick?.invoke()
                return Unit
            }
            18 ->{
                val p0 = (param as Number).toInt()
                val this_ = target as ProductOptionsAdapter
                // The number is cut to Int with toInt, so a value such as 2.7 reaches
                // onItemSelected as 2.
                this_.onItemSelected?.invoke(p0)
                return Unit
            }
            19 ->{
                val value = (param as u1.l_2).a
                // The packed Long is converted once here for the comparison, and converted again
                // below when it is stored in p.
                val size = com.bumptech.glide.d_2.J(value)
                val this_ = target as X.h_2
                // K0.f_2.b reports whether the new size equals p, and the redraw flag is its
                // negation.
                val shouldRedraw = !K0.f_2.b(size, this_.p)
                this_.p = com.bumptech.glide.d_2.J(value)
                // shouldRedraw is computed before p is overwritten, so it compares the new size
                // with the previous one; when they match, no setSize call or redraw happens.
                if (shouldRedraw) {
                    // The Long packs width in the high 32 bits and height in the low 32 bits; for
                    // example 0x0000006400000032 gives width 100 and height 50.
                    val width = (value shr 32).toInt()
                    val height = (value and 0xFFFFFFFFL).toInt()
                    this_.c.setSize(width, height)
                    this_.d.setSize(width, height)
                    // e, f, j and k take the size with width and height swapped, while c, d, h and
                    // i take it as given.
                    this_.e.setSize(height, width)
                    this_.f.setSize(height, width)
                    this_.h.setSize(width, height)
                    this_.i.setSize(width, height)
                    this_.j.setSize(height, width)
                    this_.k.setSize(height, width)
                }
                // i() and e() run only after every setSize above has been applied.
                if (shouldRedraw) {
                    this_.i()
                    this_.e()
                }
                return Unit
            }
            20 ->{
                val p0 = param as I0.c_2
                val this_ = target as X.r_2
                // t is the unscaled border width; the check below multiplies it by p0.c().
                val borderWidth = this_.t
                val evt: I0.f_2
                // The border is drawn only when the scaled border width is non-negative and the
                // smaller side of the size is positive; otherwise the result comes from X.o_2.i.
                if (p0.c() * borderWidth >= 0f && K0.f_2.d(p0.d.g()) > 0f) {
                    val widthPx: Float
                    // A border width equal to zero maps to a width of 1 instead of ceil(0) = 0.
                    if (u1.f_2.a(this_.t, 0f)) {
                        widthPx = 1f
                    } else {
                        val currentWidth = this_.t
                        // Non-zero widths are scaled by p0.c() and rounded up; for example t = 1.5
                        // with c() = 2 gives 3.
                        widthPx = ceil(p0.c() * currentWidth)
                    }
                    val minDimension = K0.f_2.d(p0.d.g())
                    // The width is capped at half the smaller side, rounded up; for example a
                    // width of 12 on a 20 x 8 area gives min(12, 4) = 4.
                    val radiusPx = min(widthPx, ceil(minDimension / 2f))
                    // borderSize is half the capped width, so a radiusPx of 4 gives 2, used for
                    // both parts of borderStroke.
                    val borderSize = radiusPx / 2f
                    val borderStroke = M1.d_2.e(borderSize, borderSize)
                    // topLeft is the area size minus radiusPx on each axis; on a 20 x 8 area with
                    // radiusPx 4 it is 16 x 4.
                    val topLeft = b4.a_2.d(
                        K0.f_2.e(p0.d.g()) - radiusPx,
                        K0.f_2.c(p0.d.g()) - radiusPx
                    )
                    // cornerRadius is twice the capped width; with radiusPx 4 on a 20 x 8 area it
                    // is 8, which equals the smaller side, so usePath stays false.
                    val cornerRadius = radiusPx * 2f
                    // usePath is true when twice the width exceeds the smaller side, meaning the
                    // stroke would fill the shape.
                    val usePath = cornerRadius > K0.f_2.d(p0.d.g())
                    // The shape in v builds the outline for this size and layout direction, and
                    // the outline's kind picks one of three branches below.
                    val outline: L0.I_2 = this_.v.createOutline_Pq9zytI(
                        p0.d.g(),
                        p0.d.layoutDirection,
                        p0
                    )
                    // For a generic path outline, usePath draws the outline path in one event;
                    // otherwise the border is drawn into a cached offscreen bitmap.
                    if (outline is L0.F_2) {
                        val color = this_.u
                        if (usePath) {
                            evt = p0.a(W.X_2(9, outline, color))
                        } else {
                            // A solid L0.U_2 colour gets bitmap config 1 and a colour filter with
                            // mode 5, built through L0.n_2 on API 29 and above and as a
                            // PorterDuffColorFilter below that; any other colour uses config 0 and
                            // no filter.
                            val bitmapConfig: Int
                            val colorFilter: L0.l_2?
                            if (color is L0.U_2) {
                                val solidColor = color.a
                                colorFilter = L0.l_2(
                                    solidColor,
                                    5,
                                    if (Build.VERSION.SDK_INT >= 29) L0.n_2.a.a(solidColor, 5)
                                    else PorterDuffColorFilter(L0.M_2.E(solidColor), L0.M_2.G(5))
                                )
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val outlinePath = outline.a as L0.h_2
                            // The RectF is created once and kept on the path, then reused for
                            // every bounds computation.
                            if (outlinePath.b == null) {
                                outlinePath.b = RectF()
                            }
                            val rect = outlinePath.b!!
                            // The outline's Android Path bounds are written into the reused RectF,
                            // and left and top are kept for the translate further down.
                            outlinePath.a.computeBounds(rect, true)
                            val left = rect.left
                            val top = rect.top
                            val pathBounds = K0.d_2(left, top, rect.right, rect.bottom)
                            // s is created on first use and then holds the reused bitmap, canvas,
                            // draw scope and path in a, b, c and d across calls.
                            if (this_.s == null) this_.s = X.n_2()
                            val canvas = this_.s!!
                            var borderPath = canvas.d
                            if (borderPath == null) {
                                borderPath = L0.M_2.h()
                                canvas.d = borderPath
                            }
                            val inner = borderPath as L0.h_2
                            inner.g()
                            inner.b(pathBounds)
                            // Combines the bounds rectangle with the outline using op 0, and
                            // stores the result in the reused inner path.
                            inner.f(inner, outline.a, 0)
                            val bitmapRef = Ref.ObjectRef<L0.e_2>()
                            // The rounded-up width and height of the bounds are packed into one
                            // Long, which is unpacked below with shr 32 and a low 32-bit mask.
                            val bitmapSize = com.bumptech.glide.d_2.d(
                                ceil(pathBounds.c()).toInt(),
                                ceil(pathBounds.b()).toInt()
                            )
                            val cache = this_.s!!
                            var imageBitmap = cache.a
                            var bitmapCanvas = cache.b
                            val currentConfig = if (imageBitmap != null) L0.C_2(imageBitmap.a()) else null
                            val configMatches: Boolean
                            // A cached bitmap of config 0 always counts as a match; any other
                            // cached config must equal bitmapConfig.
                            if (currentConfig == null || !L0.C_2.a(currentConfig.a, 0)) {
                                val existingConfig = if (imageBitmap != null) L0.C_2(imageBitmap.a()) else null
                                configMatches = existingConfig is L0.C_2 && bitmapConfig == existingConfig.a
                            } else {
                                configMatches = true
                            }
                            // The cached bitmap and canvas are reused unless one is missing, the
                            // size is larger than the bitmap, or the config differs.
                            if (imageBitmap == null || bitmapCanvas == null ||
                                K0.f_2.e(p0.d.g()) > imageBitmap.a.width ||
                                K0.f_2.c(p0.d.g()) > imageBitmap.a.height ||
                                !configMatches
                            ) {
                                // A new bitmap is made at the packed size with bitmapConfig, and a
                                // canvas over it replaces the cached pair, so both always stay in
                                // step.
                                imageBitmap = L0.M_2.f(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xFFFFFFFFL).toInt(),
                                    bitmapConfig
                                )
                                cache.a = imageBitmap
                                bitmapCanvas = L0.M_2.a(imageBitmap)
                                cache.b = bitmapCanvas
                            }
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = N0.b_2()
                                cache.c = drawScope
                            }
                            val drawSize = com.bumptech.glide.d_2.J(bitmapSize)
                            val layoutDirection = p0.d.layoutDirection
                            val drawParams = drawScope.d
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            // The draw parameters are swapped to point at the offscreen canvas;
                            // the previous values are restored below, so callers see them
                            // unchanged.
                            drawParams.a = p0
                            drawParams.b = layoutDirection
                            drawParams.c = bitmapCanvas
                            drawParams.d = drawSize
                            // f on bitmapCanvas is paired with m after all drawing into the bitmap
                            // is done.
                            bitmapCanvas.f()
                            // L0.t_2.b is drawn over the whole drawSize from offset 0 before the
                            // outline is drawn.
                            N0.e_2.k0(drawScope, L0.t_2.b, 0L, drawSize, 0f, 58)
                            // Translating by the negated bounds origin puts the top-left of the
                            // path at the bitmap origin; the matching opposite translate below
                            // undoes it.
                            val translateX = -left
                            val translateY = -top
                            val drawContext = drawScope.e
                            (drawContext.e as r4.f_2).G(translateX, translateY)
                            val outlineStroke = N0.i(cornerRadius, 0f, 0, 0, 30)
                            // The outline is stroked with width cornerRadius, so radiusPx of the
                            // stroke lies on each side of the path.
                            N0.e_2.u0(drawScope, outline.a, color, 0f, outlineStroke, 52)
                            val drawWidth = K0.f_2.e(drawScope.g())
                            // Scales up by one pixel on each axis around the centre; for example a
                            // width of 99 gives a scale of 100 / 99.
                            val scaleX = (drawWidth + 1f) / K0.f_2.e(drawScope.g())
                            val scaleY = (K0.f_2.c(drawScope.g()) + 1f) / K0.f_2.c(drawScope.g())
                            val center = drawScope.n0()
                            val previousDrawSize = drawContext.n()
                            // The save here and the restore below keep the scale from reaching
                            // later drawing.
                            drawContext.k().f()
                            (drawContext.e as r4.f_2).E(scaleX, scaleY, center)
                            // borderPath, the bounds combined with the outline, is drawn with no
                            // stroke argument while the slight scale-up is active.
                            N0.e_2.u0(drawScope, borderPath, color, 0f, null, 28)
                            drawContext.k().m()
                            // v puts back the draw size that was read before the save.
                            drawContext.v(previousDrawSize)
                            (drawContext.e as r4.f_2).G(-translateX, -translateY)
                            bitmapCanvas.m()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // The bitmap is handed over through an ObjectRef, so the draw event
                            // reads the final bitmap.
                            imageBitmap.a.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            // The event gets the bounds, the bitmap reference, the packed size and
                            // the colour filter chosen above.
                            evt = p0.a(X.p_2(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is L0.H_2) {
                        val color = this_.u
                        // When a.a_2.I reports the rounded rect as simple, one X.q_2 event is
                        // built from the values computed above, with a stroke of width radiusPx.
                        val isSimple = a.a_2.I(outline.a)
                        val rrect = outline.a
                        if (isSimple) {
                            val radiusX = rrect.e
                            val stroke = N0.i(radiusPx, 0f, 0, 0, 30)
                            evt = p0.a(
                                X.q_2(
                                    usePath,
                                    color,
                                    radiusX,
                                    borderSize,
                                    radiusPx,
                                    borderStroke,
                                    topLeft,
                                    stroke
                                )
                            )
                        } else {
                            if (this_.s == null) this_.s = X.n_2()
                            val canvas = this_.s!!
                            var bounds = canvas.d
                            if (bounds == null) {
                                bounds = L0.M_2.h()
                                canvas.d = bounds
                            }
                            val inner = bounds as L0.h_2
                            inner.g()
                            // The reused path is reset with g and then filled with the rounded
                            // rect through c.
                            inner.c(rrect)
                            // When the stroke does not fill the shape, the inner rounded rect is
                            // inset by the width and combined with the outline, which leaves a
                            // ring.
                            if (!usePath) {
                                val outerPath = L0.M_2.h()
                                // The inset rect starts at radiusPx on both axes and ends at b()
                                // minus radiusPx and a() minus radiusPx.
                                val width = rrect.b() - radiusPx
                                val height = rrect.a() - radiusPx
                                // Each inset corner radius comes from p8.l_2.M applied to the
                                // width and that corner's original radius.
                                val topLeftRadius = p8.l_2.M(radiusPx, rrect.e)
                                val topRightRadius = p8.l_2.M(radiusPx, rrect.f)
                                val bottomLeftRadius = p8.l_2.M(radiusPx, rrect.h)
                                val bottomRightRadius = p8.l_2.M(radiusPx, rrect.g)
                                // The radii go to K0.e_2 in the order top left, top right, bottom
                                // right, bottom left, so bottom right comes from g and bottom left
                                // from h.
                                outerPath.c(
                                    K0.e_2(
                                        radiusPx,
                                        radiusPx,
                                        width,
                                        height,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                   ))
                                inner.f(inner, outerPath, 0)
                            }
                            // The rounded-rect path, either the ring or the full shape, is drawn
                            // with code 10, whereas a generic path outline uses 9.
                            evt = p0.a(W.X_2(10, inner, color))
                        }
                    } else {
                        if (outline !is L0.G_2) {
                            // The outline has to be one of the three L0 outline kinds; anything
                            // else throws.
                            throw NoWhenBranchMatchedException()
                        }
                        val color = this_.u
                        // For a rectangle outline, usePath fills the whole area from offset
                        // K0.c_2.b with style N0.h_2.a; otherwise a stroke of width radiusPx is
                        // drawn from borderStroke with size topLeft.
                        val offset = if (usePath) K0.c_2.b else borderStroke
                        val size = if (usePath) p0.d.g() else topLeft
                        val style: N0.f_2 = if (usePath) N0.h_2.a else N0.i(radiusPx, 0f, 0, 0, 30)
                        evt = p0.a(V.F_2(color, offset, size, style, 1))
                    }
                } else {
                    evt = p0.a(X.o_2.i)
                }
                return evt
            }
            21 ->{
                val p0 = param as K0.c_2
                val this_ = target as X.z_2
                // u is invoked only while s is true; otherwise the call does nothing and returns
                // Unit.
                if (this_.s) {
                    this_.u.invoke()
                }
                return Unit
            }
            22 ->{
                val p0 = param as Y0.s_2
                val this_ = target as X.U_2
                if (this_.p) {
                    this_.q.invoke(p0)
                    // The parent callback is looked up again only while p is still true after q
                    // has run.
                    val parentCallback = if (this_.p) this_.f(X.S_2.a) as Function1<Any?, Any?>? else null
                    parentCallback?.invoke(p0)
                }
                return Unit
            }
            23 ->{
                val p0 = (param as Number).toFloat()
                val this_ = target as X.I0_2
                // Adds the carried-over remainder e to the new delta, then clamps the total to
                // 0..d.
                val consumed = this_.a.g() + p0 + this_.e
                // With a at 10, e at 0 and d at 12, a delta of 5 gives 15, which is clamped to 12,
                // so startDragDiff is 2 and 2 is returned instead of 5.
                val clampedConsumed = consumed.coerceIn(0f, this_.d.g())
                val consumedDragDiff = (consumed != clampedConsumed)
                val state: t0.f0_2 = this_.a
                val startDragDiff = clampedConsumed - state.g()
                val dragDiff = qf.c_2.c(startDragDiff)
                // Only the part given by qf.c_2.c is applied to the state; the remainder is stored
                // in e for the next call.
                state.h(state.g() + dragDiff)
                this_.e = startDragDiff - dragDiff
                // When clamping took effect, the delta actually applied is returned; otherwise the
                // whole input is reported.
                val availableDragDiff = if (consumedDragDiff) startDragDiff else p0
                return availableDragDiff
            }
            24 ->{
                val list = param as ArrayList<*>
                (target as CustomDesignCategoriesFragment).navigateTo(R.id.defaultAllCategoriesController)
                // The destination is the same whatever the list holds, so its contents do not
                // affect navigation.
                return Unit
            }
            26 ->{
                val p0 = param as V0.u_2
                // V0.s_2.h is called with false and its result is wrapped in K0.c_2, so target
                // receives the input together with that wrapped value.
                val executing = V0.s_2.h(p0, false)
                val c = K0.c_2(executing)
                (target as Function2<Any?, Any?, Any?>).invoke(p0, c)
                // p0.a() runs after the target has received the value.
                p0.a()
                return Unit
            }
            27 ->{
                // A null render effect is stored as it is, which sets w to null.
                val renderEffect = param as Y0.s_2?
                (target as Y.E0_2).D.w = renderEffect
                return Unit
            }
            28 ->{
                val dc = param as Map.Entry<*, *>
                val key = dc.key
                val value = dc.value as Y0.a0_2
                val this_ = target as Y0.E_2
                // A negative index from p.i falls outside the kept range, so that entry is
                // disposed as well.
                val index = this_.p.i(key)
                // Entries whose key index lies inside 0 until h are kept. Any other entry is
                // disposed, and true is returned for it.
                if (index >= 0 && index < this_.h) {
                    return false
                }
                else {
                    value.dispose()
                    return true
                }
            }
            else ->{
            // Cases not listed, such as 0, 2, 6 to 9, 11, 16, 25 and the 29 set by the secondary
            // constructor, land here; param must still be a t0.G_2, and the result is a new Z5.b_2
            // built from the target with 0.
            val p0 = param as t0.G_2
            val this_ = target as Z5.a_2
            return Z5.b_2(this_, 0)
            }
        }
    }
}
