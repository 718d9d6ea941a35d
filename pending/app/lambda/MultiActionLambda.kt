/*
 * Packs many unrelated single-argument callbacks into one Function1 class. The constructor fixes
 * caseIndex and three captured values, and invoke picks a branch by caseIndex and casts those
 * values, plus its own argument p1, to the types that branch needs. The instance keeps no mutable
 * state; every change goes to the objects it captured. Some branches return a handle, a
 * DispatchLambda or DisposeHandle, for the caller to keep, others a computed value such as an
 * Origin or true, and the rest Unit. A value of the wrong type for a case fails at the first cast
 * that reads it.
 */
package app.lambda

import android.text.TextUtils
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.preference.PreferenceManager
import animation.EnterSpecImpl
import animation.ExitSpecImpl
import animation.VisibilityPhase
import app.callbacks.ScannerController
import app.cart.BranchRemoveCall
import app.cart.CacheFirstFetchLambdaAlt
import app.cart.WrappedFlow
import app.databinding.ProductOptionsBinding
import app.product.cell.ProductCellView
import app.product.cell.ProductCellView2
import app.storage.CacheType
import app.ui.lambdas.DrawerStateImpl
import app.ui.lambdas.DrawerValue
import app.ui.lambdas.IndicatorSizes
import appstate.ListenerHolder
import appupdate.Flags
import appupdate.ResultHelper
import appupdate.UpdateInfo
import backhandler.BackCallback
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.ralbeZaFragment.views.closeAd
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Branch
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioIcons
import compare.SelectionHelper2
import composeactions.ActionLambda
import coroutines.Cancellable
import coroutines.CoroutineLauncher
import coroutines.TaskScope
import dimens.SizePacker
import dispose.DisposeHandle
import drawing.CanvasScope
import drawing.FillMode
import effects.ClipEffect
import events.ListenerWrapper
import flows.LambdaFlow
import geometry.Point
import graphics.Colors
import graphics.DrawPath
import graphics.LayerScope
import graphics.Origin
import graphics.PaintCanvas
import graphics.Paths
import graphics.ShadowSpec
import handlers.ResultCallback
import helpers.RangeFactory
import imagesize.PreDrawHolder
import imagesize.PreDrawListener
import layouts.ArrangePolicy
import layouts.ArrangedChildren
import layouts.OffsetLambdaNode
import layouts.OffsetNode
import layouts.PaddingNode
import layouts.PathRangeAction
import layouts.PositionNode
import lazylist.IconFontProvider
import lazylist.ListItem
import lazylist.ListScrollState
import lookup.ParagraphLookup
import measure.MeasureContext
import measure.Placer
import measure.Squeeze
import navcore.NavEntry
import navcore.NavSettings
import navcore.StateTrackerHolder
import popup.PopupWindowLayout
import rects.SelectionHelper3
import runtime.AnimatedValue
import runtime.MutableValue
import scrolling.ScrollAction
import scrolling.ScrollNode
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import style.Decoration
import style.EmptyForeground
import text.ParagraphSet
import text.StyledText
import text.TextRangeHelper
import textfield.TextFieldStateHolder
import textinput.OffsetMapper
import textinput.TabsState
import ui.HostActivity
import units.Direction
import units.IntPosition
import views.ViewUtils
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/* Kinds of MultiActionLambda (src/main/java/app/lambda/MultiActionLambda.kt) that are not in the build. */
/**
 * Single-argument callback whose behaviour is selected by [caseIndex];
 * [receiver], [argument] and [extra] hold the captured values.
 */
class MultiActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * This maps to case 20. The list, the selected effect and the invalidation value become
     * receiver, argument and extra; the flag is not kept.
     */
    constructor(list: ArrayList<*>, selected: ClipEffect?, flag: Boolean, invalidation: MutableValue<*>) : this(
        list,
        selected,
        invalidation,
        20
    )

    /**
     * This maps to the last case. The popup, the dismiss request and the layout direction become
     * receiver, argument and extra; the test tag is not kept.
     */
    constructor(popup: PopupWindowLayout, onDismissRequest: Function0<*>, testTag: String, layoutDirection: Direction) : this(
        popup,
        onDismissRequest,
        layoutDirection,
        29
    )

    /**
     * The unchecked casts are to generic types such as MutableList<Any?> and MutableValue<Any?>;
     * only the raw type is checked at runtime, so a wrong element type would surface only where
     * the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 20 and 29 are the only ones the secondary constructors create. Any index not
        // listed falls through to the popup case.
        return when (caseIndex) {
            // p1 is ignored here; the holder, key and entry all come from construction, so one
            // instance registers one key. Calling the same instance twice throws on the second
            // call, because the first call left the key in registryHolders.
            0 -> {
                val map = receiver as KeyHolder
                val k = argument
                // Each key may be registered only once while its holder is live. A duplicate fails
                // here before the saved state is dropped or any entry is overwritten.
                if (map.registryHolders.containsKey(k)) {
                    throw IllegalArgumentException("Key $k was used multiple times ")
                }
                // Saved state for this key is discarded once a live entry takes its place, so it
                // cannot be restored a second time.
                map.savedStates.remove(k)
                val entry = extra as RegistryEntry
                map.registryHolders[k] = entry
                // The returned handle captures the entry, the map and the key, so the same key can
                // be unregistered later.
                DispatchLambda(entry, map, k, 0)
            }
            // Unlike case 0 there is no duplicate check and p1 is ignored: MutableList.add
            // appends, so running this twice with the same key leaves the key in the list twice
            // and yields two handles.
            1 -> {
                val list = receiver as MutableList<Any?>
                val k = argument
                // The key is added before the handle is built, so the handle refers to a key that
                // is already in the list.
                list.add(k)
                DispatchLambda(extra, k, list, 1)
            }
            3 -> {
                val owner = p1
                val host = receiver as FragmentNavigator
                val fragment = argument as Fragment
                // A fragment whose tag is already in host.g is skipped, so the same fragment never
                // gets a second observer.
                val isTagExists: Boolean = host.g.any { it.first == fragment.tag }

                // The owner is checked first, so a null p1 returns Unit before
                // fragment.viewLifecycleOwner is read; that property throws when the fragment has
                // no view. Only tags are compared, so two fragments with the same tag, or both
                // with a null tag, count as the same.
                if (owner != null && !isTagExists) {
                    val fragmentLifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is attached only once the view lifecycle has reached CREATED;
                    // before that the fragment's view lifecycle owner is not used.
                    if (fragmentLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = extra as NavBackStackEntry
                        fragmentLifecycle.a(host.i.invoke(entry) as LifecycleObserver)
                    }
                }
                Unit
            }
            4 -> {
                val entry = p1 as NavEntry
                val extras = extra as NavSettings
                // Whatever mapEntry returns is the result of this case; p1 supplies the entry, and
                // both settings objects were captured at construction.
                StateTrackerHolder.mapEntry(receiver as StateTrackerHolder, entry, argument as NavSettings, extras)
            }
            5 -> {
                val tracker = receiver as ScannerController
                val manager = argument as ResultHelper
                // task.result is read without checking for success first. Task.getResult throws
                // when the task has not completed or has failed, so this case needs a task that
                // completed successfully.
                val task = extra as Task<*>
                // With availability 3, the type-1 flow is tried first. If it starts, or if it is
                // merely eligible, this returns, so the type-0 flow below never runs for that
                // result.
                if ((task.result as UpdateInfo).availability == 3) {
                    // For example, availability 3 with intents for both types starts only type 1.
                    // Availability 3 with only a type-0 intent falls through and starts type 0
                    // with the listener registered.
                    val info = task.result as UpdateInfo
                    if (info.intentFor(Flags.forType(1)) != null) {
                        if ((task.result as UpdateInfo).availability != 2 && (task.result as UpdateInfo).availability != 3) {
                            return Unit
                        }
                        val current = task.result as UpdateInfo
                        if (current.intentFor(Flags.forType(1)) != null) {
                            // tracker.activity must be a HostActivity, or the cast throws before
                            // any flow starts.
                            ResultHelper.startFlow(
                                task.result as UpdateInfo,
                                1,
                                tracker.activity as HostActivity
                            )
                        }
                        return Unit
                    }
                }
                // This is reached for availability 2, or for 3 when no type-1 intent exists. Flow
                // type 0 then starts only if an intent for it is present.
                if ((task.result as UpdateInfo).availability == 2 || (task.result as UpdateInfo).availability == 3) {
                    val info = task.result as UpdateInfo
                    if (info.intentFor(Flags.forType(0)) != null) {
                        // The listener is stored and registered before the flow starts, so no
                        // status change raised by startFlow is missed.
                        val listener = ListenerWrapper(manager)
                        ListenerHolder.listener = listener
                        // Both the manager and its registry are locked, in that order, while the
                        // listener list is changed and observers are notified. Other code taking
                        // both locks must use the same order.
                        synchronized(manager) {
                            val registry = manager.registry
                            synchronized(registry) {
                                registry.logger.debug("registerListener")
                                registry.listeners.add(listener)
                                registry.notifyChanged()
                            }
                        }
                        ResultHelper.startFlow(
                            task.result as UpdateInfo,
                            0,
                            tracker.activity as HostActivity
                        )
                    }
                }
                // Any other availability, for example 1, skips both blocks and starts no flow.
                Unit
            }
            6 -> {
                val holder = receiver as PreDrawHolder
                val observer = argument as ViewTreeObserver
                val listener = extra as PreDrawListener
                // A dead ViewTreeObserver cannot be used, so the listener is removed through the
                // view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    // holder.view.viewTreeObserver is read at call time, so removal goes through
                    // the observer the view reports now rather than the captured one.
                    holder.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }
            7 -> {
                val cell = receiver as ProductCellView
                val product = argument as Product
                // Logging comes first and happens even when argOnAddToCartClick is null, because a
                // null callback skips only the invoke. The icon view passed as extra supplies the
                // context.
                cell.analyticsEvents.logAddToCart(product, (extra as ElmerioIcons).context)
                cell.argOnAddToCartClick?.invoke(
                    product.id,
                    product.type
                )
                Unit
            }
            // Same steps as case 7, for ProductCellView2 instead of ProductCellView.
            8 -> {
                val cell = receiver as ProductCellView2
                val product = argument as Product
                cell.analyticsEvents.logAddToCart(product, (extra as ElmerioIcons).context)
                cell.argOnAddToCartClick?.invoke(
                    product.id,
                    product.type
                )
                Unit
            }
            10 -> {
                // p1 is ignored; each call returns a new DispatchLambda over the same three
                // captured values.
                DispatchLambda(receiver, argument, extra)
            }
            11 -> {
                val layer = p1 as LayerScope
                // Each missing animated value falls back to its identity: alpha 1, scale 1 and the
                // centre origin.
                val sx = receiver as AnimatedValue<*>?
                layer.setAlpha(if (sx != null) (sx.value as Number).toFloat() else 1.0f)
                // One value drives both axes, so scaling here is always uniform: a value of 0.5
                // sets scaleX and scaleY both to 0.5. Values are cast to Number, so a Double or a
                // Float animated value both work.
                val sy = argument as AnimatedValue<*>?
                layer.setScaleX(if (sy != null) (sy.value as Number).toFloat() else 1.0f)
                layer.setScaleY(if (sy != null) (sy.value as Number).toFloat() else 1.0f)
                val originState = extra as AnimatedValue<*>?
                val origin = if (originState != null) (originState.value as Origin).packed else Origin.CENTER
                layer.setOrigin(origin)
                Unit
            }
            12 -> {
                val ordinal = (p1 as VisibilityPhase).ordinal
                // Phase ordinal 0 prefers the enter scale's origin, 2 prefers the exit scale's,
                // and each falls back to the other. Ordinal 1 uses the captured origin. With no
                // origin at all, the centre is used.
                val origin: Origin? = when (ordinal) {
                    0 -> {
                        // For example, in phase 0 an enter spec with no scale, paired with an exit
                        // scale that has an origin, yields the exit scale's origin.
                        val enterScale = (argument as EnterSpecImpl).data.scale
                        if (enterScale != null) {
                            Origin(enterScale.origin)
                        } else {
                            val exitScale = (extra as ExitSpecImpl).data.scale
                            if (exitScale != null) Origin(exitScale.origin) else null
                        }
                    }
                    1 -> receiver as Origin?
                    2 -> {
                        val exitScale = (extra as ExitSpecImpl).data.scale
                        if (exitScale != null) {
                            Origin(exitScale.origin)
                        } else {
                            val enterScale = (argument as EnterSpecImpl).data.scale
                            if (enterScale != null) Origin(enterScale.origin) else null
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The result is always a new Origin holding a packed value, so callers never
                // receive null here.
                Origin(if (origin != null) origin.packed else Origin.CENTER)
            }
            13 -> {
                val scrollAmount = (p1 as Number).toFloat()
                // This sign flips both the delta passed to scrollBy and the consumed amount it
                // returns, so the comparison below works in the caller's own direction.
                val direction = if ((receiver as ScrollNode).positiveSign) 1f else -1f
                // For example, with positiveSign false and a request of 10, scrollBy receives -10;
                // if it returns -10, the consumed amount becomes 10 and nothing is cancelled.
                val delta = direction * scrollAmount
                val availableScroll = (argument as ScrollAction).scrollBy(delta) * direction

                // The shortfall is measured after direction has been applied both ways, so only
                // magnitudes are compared. For example, a request of 10 with 4 consumed gives 4 <
                // 10, which cancels the animation instead of letting it keep asking for scroll
                // that never happens.
                if (abs(availableScroll) < abs(scrollAmount)) {
                    // The message shows both amounts after the sign is corrected, for example 4.0
                    // < 10.0.
                    val exception = CancellationException("Scroll animation cancelled because scroll was not consumed (" + availableScroll + " < " + scrollAmount + ")")
                    // The cause is set to null explicitly, so the exception carries only the
                    // message built above.
                    exception.initCause(null)
                    (extra as Cancellable).cancel(exception)
                }
                Unit
            }
            // The node, child and measure context are vals fixed at construction, and only the
            // placement scope comes from p1, so a new instance is needed whenever the node or
            // child changes.
            14 -> {
                val scope = p1 as Placer
                val size = receiver as OffsetNode
                val child = argument as Squeeze
                val measureScope = extra as MeasureContext
                // placeRelative mirrors x in right-to-left layouts; place always uses x as given.
                if (size.rtlAware) {
                    Placer.placeRelative(scope, child, measureScope.roundToPx(size.x), measureScope.roundToPx(size.y))
                } else {
                    Placer.place(scope, child, measureScope.roundToPx(size.x), measureScope.roundToPx(size.y))
                }
                Unit
            }
            15 -> {
                val scope = p1 as Placer
                val size = receiver as OffsetLambdaNode
                // The packed position holds x in the high 32 bits and y in the low 32 bits. For
                // example, 0x0000000A_00000014 places the child at (10, 20).
                val packed = (size.offset.invoke(argument as MeasureContext) as IntPosition).packed
                if (size.rtlAware) {
                    // Both halves are turned back into signed Ints, so negative values survive: a
                    // low half of 0xFFFFFFFF gives y = -1, and shr 32 followed by toInt returns
                    // the high half unchanged, negative x included.
                    Placer.placeRelativeWithLayer(scope, extra as Squeeze, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    Placer.placeWithLayer(scope, extra as Squeeze, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            // Identical to case 14, but x, y and rtlAware are read from a PositionNode instead of
            // an OffsetNode.
            16 -> {
                val scope = p1 as Placer
                val size = receiver as PositionNode
                val child = argument as Squeeze
                val measureScope = extra as MeasureContext
                if (size.rtlAware) {
                    Placer.placeRelative(scope, child, measureScope.roundToPx(size.x), measureScope.roundToPx(size.y))
                } else {
                    Placer.place(scope, child, measureScope.roundToPx(size.x), measureScope.roundToPx(size.y))
                }
                Unit
            }
            17 -> {
                val scope = p1 as Placer
                val node = extra as PaddingNode
                val insets = node.insets
                val direction = argument as MeasureContext
                // The left inset comes from the start edge for the current layout direction, so
                // padding follows right-to-left layouts.
                val left = direction.roundToPx(insets.start(direction.layoutDirection))
                // Only the start and top insets move the child here; the end and bottom insets
                // play no part in this placement.
                val top = direction.roundToPx(node.insets.top())
                Placer.place(scope, receiver as Squeeze, left, top)
                Unit
            }
            18 -> {
                val state = p1 as Placer
                // p1 is the placement scope; the layout direction is read from the captured
                // measure context each time the children are placed.
                val layoutDirection = (extra as MeasureContext).layoutDirection
                val children = argument as ArrangedChildren
                (receiver as ArrangePolicy).placeChildren(state, children, 0, layoutDirection)
                Unit
            }
            19 -> {
                val dispatcher = receiver as OnBackPressedDispatcher
                val owner = argument as LifecycleOwner
                val callback = extra as BackCallback
                // Adding with an owner ties the callback to that owner's lifecycle: it takes part
                // in back dispatch only while the owner is started and is dropped when the owner
                // is destroyed. If the owner is already DESTROYED, the callback is never added.
                dispatcher.addCallback(owner, callback)
                // The returned handle is expected to remove the callback again when it is
                // disposed.
                DisposeHandle(callback, 3)
            }
            20 -> {
                val drawScope = p1 as Placer
                val effect = receiver as List<*>
                val count = effect.size
                val selected = argument as ClipEffect?
                for (index in 0 until count) {
                    val clipEffect = effect[index] as ClipEffect
                    // Effects are compared by identity, so an equal but distinct object is not
                    // treated as the selected one.
                    if (clipEffect !== selected) {
                        clipEffect.place(drawScope)
                    }
                }
                selected?.place(drawScope)
                (extra as MutableValue<*>).value
                Unit
            }
            22 -> {
                val targetIndex = (p1 as Number).toInt()
                // receiver is invoked on every call, so the index is checked against the current
                // item count, not one captured at construction.
                val state = (receiver as Function0<*>).invoke() as ListItem
                // Valid targets are 0 up to but not including the item count. A list with no items
                // rejects every index.
                if (targetIndex >= 0 && targetIndex < state.getItemCount()) {
                    // The scroll runs in a coroutine launched on the captured scope, so true is
                    // returned as soon as the coroutine is started, not when scrolling ends.
                    CoroutineLauncher.launch(argument as TaskScope, null, null, IconFontProvider(extra as ListScrollState, targetIndex, null), 3)
                    true
                } else {
                    // For example, with 5 items an index of 5 or -1 fails, and the message ends in
                    // [0, 5).
                    throw IllegalArgumentException("Can't scroll to index $targetIndex, it is out of bounds [0, ${state.getItemCount()})")
                }
            }
            23 -> {
                val newValue = p1 as TabsState
                (argument as MutableValue<Any?>).value = newValue
                val textState = extra as MutableValue<Any?>
                // The callback fires only when the text itself changes. The tabs state is stored
                // on every call, so a selection-only change updates state without notifying.
                val isChanged = (textState.value as String?) != newValue.text.content
                val text = newValue.text
                // textState is updated before the callback runs, so a callback that reads it sees
                // the new text rather than the old.
                textState.value = text.content
                if (isChanged) {
                    (receiver as Function1<Any?, Any?>).invoke(text.content)
                }
                Unit
            }
            24 -> {
                // Draws the selection highlight, then the text, clipped when it overflows its layout bounds.
                val drawScope = p1 as CanvasScope
                val fieldState = receiver as TextFieldStateHolder
                val layoutHolder = fieldState.layoutResult()
                // When no layout result is available, nothing is drawn: neither the highlight nor
                // the text.
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val value = argument as TabsState
                    val collapsed = TextRangeHelper.isCollapsed(value.selection)
                    val result = layoutHolder.result
                    // A collapsed selection, a plain cursor, skips the highlight; the text below
                    // is still drawn.
                    if (!collapsed) {
                        val selection = value.selection
                        val mapper = extra as OffsetMapper
                        // Selection offsets refer to the original text; the mapper converts them
                        // to offsets in the transformed text that was laid out, which the range
                        // check and the path then use.
                        val start = mapper.toTransformed(TextRangeHelper.startOf(selection))
                        val end = mapper.toTransformed(TextRangeHelper.endOf(selection))
                        // An empty range after mapping draws no highlight, even if the raw
                        // selection was not collapsed.
                        if (start != end) {
                            val paragraphs = result.paragraphs
                            val intrinsics = paragraphs.intrinsics
                            // The mapped range must lie inside the laid-out text's length, with
                            // start no greater than end; otherwise drawing stops with an
                            // exception.
                            if (start < 0 || start > end || end > (intrinsics.source as StyledText).content.length) {
                                // For example, with laid-out text of length 5 a mapped range of
                                // 2..5 passes, while 3..2 or 4..6 throws.
                                throw IllegalArgumentException(
                                    "Start($start) or End($end) is out of range [0.." +
                                        (intrinsics.source as StyledText).content.length + "), or start > end!"
                                )
                            }
                            val path: DrawPath
                            if (start == end) {
                                path = Paths.create()
                            } else {
                                path = Paths.create()
                                ParagraphLookup.forEachInRange(
                                    paragraphs.paragraphInfos,
                                    RangeFactory.packRange(start, end),
                                    PathRangeAction(path, start, end, 3)
                                )
                            }
                            // The highlight is drawn before the text further down, so the glyphs
                            // paint over it.
                            canvas.drawPath(path, fieldState.selectionPaint)
                        }
                    }
                    val layoutSize = result.size
                    val paragraphs = result.paragraphs
                    // Overflow means the laid-out text is wider or taller than the layout size, or
                    // it hit the line limit. Width sits in the high 32 bits of the size and height
                    // in the low 32.
                    val overflows = (layoutSize shr 32).toInt() < paragraphs.width ||
                        paragraphs.exceededMaxLines ||
                        (layoutSize and 0xffffffffL).toInt() < paragraphs.height
                    val input = result.input
                    val clip = overflows && !SelectionHelper2.matches(input.overflow, 3)
                    if (clip) {
                        val size = result.size
                        // The clip starts at the origin and has the layout size, so anything
                        // painted right of the width or below the height is cut off.
                        val clipRect = SelectionHelper3.fromOrigin(
                            Point.ORIGIN,
                            SizePacker.pack((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // The canvas is saved only when it is clipped, and the finally block below
                        // restores it under the same condition, so save and restore stay paired
                        // even if painting throws.
                        canvas.save()
                        PaintCanvas.clipRect(canvas, clipRect)
                    }
                    val spanAttributes = input.style.spanAttributes
                    // A missing decoration, shadow or draw mode falls back to its NONE or DEFAULT
                    // value, so the painting calls never receive null for them.
                    val decoration = spanAttributes.decoration ?: Decoration.NONE
                    val foreground = spanAttributes.foreground
                    val shadow = spanAttributes.shadow ?: ShadowSpec.NONE
                    val drawMode = spanAttributes.drawMode ?: FillMode.DEFAULT
                    try {
                        // A foreground with a brush is painted through paintWithBrush with its
                        // alpha; one without a brush is painted with a single color.
                        val brush = foreground.brush()
                        if (brush != null) {
                            // When the foreground is the empty marker, painting uses alpha 1 or an
                            // unspecified color.
                            val alpha = if (foreground !== EmptyForeground.VALUE) foreground.alpha() else 1.0f
                            ParagraphSet.paintWithBrush(result.paragraphs, canvas, brush, alpha, shadow, decoration, drawMode)
                        } else {
                            val color = if (foreground !== EmptyForeground.VALUE) foreground.color() else Colors.UNSPECIFIED
                            ParagraphSet.paintWithColor(result.paragraphs, canvas, color, shadow, decoration, drawMode)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            25 -> {
                val isSelected = p1 as Boolean
                val bottomSheet = extra as EditOrRemoverBranchBottomSheetFragment
                val branch = argument as Branch
                val fragment = receiver as BranchesFragment

                // Choosing the selected action records the branch and opens the launcher.
                // Otherwise the branch is removed through a request that reads the MyAddress cache
                // first.
                if (isSelected) {
                    // selectedBranch is set before launch is called, so code that reads it after
                    // the launch finds this branch.
                    fragment.selectedBranch = branch
                    fragment.launcher.launch(fragment.launchInput)
                    bottomSheet.s()
                } else {
                    // A branch without an id sends no request, and the bottom sheet stays open.
                    branch.id?.let { branchId ->
                        val viewModel: BranchesViewModel = fragment.getViewModel()
                        // The repository and its cache store both come from the fragment's view
                        // model, so the removal call and the cache-first fetch wrapped around it
                        // use the same repository.
                        val repository = viewModel.repository
                        val cacheType = CacheType.MyAddress
                        val removeCall = BranchRemoveCall(repository, branchId.toLong())
                        val cacheStore = repository.cacheStore
                        val fetch = CacheFirstFetchLambdaAlt(cacheStore, null, cacheType, 0L, removeCall, null)
                        val flow = LambdaFlow(fetch, 2)
                        BaseViewModel.sendWrapperRequest(
                            viewModel,
                            WrappedFlow(flow, 0),
                            ResultCallback(viewModel, 0),
                            null,
                            null,
                            13
                        )
                        bottomSheet.s()
                    }
                }
                Unit
            }
            26 -> {
                val scope = p1 as Placer
                val label = receiver as Squeeze
                val layoutDirection = argument as MeasureContext
                // The wider inset is used only when the label is more than twice the base size.
                // The label's top is moved up by half its height, so it is centred on the icon's
                // top edge.
                val animationInset = if (label.width > layoutDirection.roundToPx(IndicatorSizes.baseSize) * 2) IndicatorSizes.wideOffset else IndicatorSizes.narrowOffset
                val icon = extra as Squeeze
                Placer.placeRelative(scope, icon, 0, 0)
                // The label starts after the icon's width plus the chosen inset. For example, if
                // the base size rounds to 20 px, a label 50 px wide exceeds 40 and gets the wide
                // inset, while one exactly 40 px wide gets the narrow one. A label 24 px tall sits
                // at y = -12, and with integer division a 25 px label also sits at -12.
                Placer.placeRelative(
                    scope,
                    label,
                    layoutDirection.roundToPx(animationInset) + icon.width,
                    -label.height / 2
                )
                Unit
            }
            27 -> {
                val semanticsReceiver = p1 as SemanticsReceiver
                // The pane title is set on every call, whatever the drawer state, and it may be
                // null because receiver is cast to String?.
                SemanticsKeys.paneTitle.assign(semanticsReceiver, receiver as String?)
                val drawerState = argument as DrawerStateImpl
                // The dismiss action is offered to accessibility services only while the drawer is
                // open.
                if ((drawerState.anchoredState.currentValueState.value as DrawerValue) == DrawerValue.Open) {
                    val scope = extra as TaskScope
                    // The dismiss action is built from the same drawer state and scope that were
                    // captured for this case.
                    val dismissAction = ActionLambda(27, drawerState, scope)
                    val key = ActionKeys.dismiss
                    val action = LabeledAction(null, dismissAction)
                    (semanticsReceiver as SemanticsConfig).put(key, action)
                }
                Unit
            }
            // Unlike case 11 there are no fallbacks: all three values are cast to non-null types,
            // so a null one makes this case throw. The origin comes from a MutableValue rather
            // than an animated value and is passed in its packed form.
            28 -> {
                val layer = p1 as LayerScope
                val scale = argument as AnimatedValue<*>
                layer.setScaleX((scale.value as Number).toFloat())
                layer.setScaleY((scale.value as Number).toFloat())
                layer.setAlpha(((extra as AnimatedValue<*>).value as Number).toFloat())
                layer.setOrigin(((receiver as MutableValue<*>).value as Origin).packed)
                Unit
            }
            else -> {
                val popup = receiver as PopupWindowLayout
                // p1 is ignored; windowParams is read before the view is added, so the popup
                // enters the window manager with those parameters.
                val params = popup.windowParams
                // The popup is added to the window manager before its parameters are updated. The
                // returned handle is meant to take it back out.
                popup.windowManager.addView(popup, params)
                popup.updateParameters(argument as () -> Unit, extra as Direction)
                DisposeHandle(popup, 8)
            }
        }
    }
}
