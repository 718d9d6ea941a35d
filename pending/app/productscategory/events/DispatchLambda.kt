/*
 * Serves as one shared single-argument function object for many unrelated callbacks: the branch
 * number picks which body invoke runs, and captured holds the one object that body works on, such
 * as a view model, a scroll state, a network call or a fragment. Each body casts captured and the
 * argument to the types it expects, so a branch paired with the wrong objects throws
 * ClassCastException. Most branches only forward to a method of the captured object. The grid,
 * list and pager scroll branches are the longest: they try to shift already measured items in
 * place and fall back to a remeasure when a shift could move content across the viewport edges.
 * What invoke returns depends on the branch: a Boolean, a consumed scroll amount as Float, a
 * DisposeResult or Unit.
 */
package app.productscategory.events

import auth.ParcelSingletonAbDefault
import branches.BranchAdapter
import collection.MutableKeyedMap
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.closePaymentDisableSheet
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.Tag
import dispatch.TwoArgDispatchLambda
import effects.DisposeResult
import events.InputEvent
import graphics.DrawCanvas
import graphics.TransformMatrix
import handlers.InputEventHandler
import io.sentry.Q_2
import io.sentry.SpanStatus
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import lazygrid.DateFormatter
import lazygrid.GridItemAnimation
import lazygrid.GridMeasureResult
import lazygrid.GridMeasuredItem
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import listeners.ListenerHolder
import app.loyalty.ui.onLoyaltyTabSelected
import app.loyalty.ui3.ListSectionHolder
import app.loyalty.ui3.LoyaltyTabsHolder
import measure.ItemSlot
import measure.MeasuredElement
import measure.NodeLookup
import measure.RemeasureHandle
import messages.MessageWrapper
import node.ClickListenerWrapper
import node.CoordinatorCallbacks
import node.LayoutNodeWrapper
import okhttp3.Call
import okhttp3.Response
import pager.ModifierHolder
import pager.PageDragHandler
import pager.PagerMeasureResult
import pager.PagerMeasuredPage
import pinning.PinnedItemHandle
import pinning.PinnedItemList
import platform.AndroidViewsOwner
import platform.FrameScheduler
import platform.PlatformController
import properties.PropertyHolder
import properties.PropertyReceiver
import properties.PropertyWriter
import ratings.RatingsState
import requests.RequestTracker
import scrolling.BoundedScrollState
import state.EffectScope
import state.FloatValue
import state.MutableFloatValue
import tasks.CancellableTask
import work.FutureCallbackHolder

/**
 * Arity 1 goes to Lambda because invoke always takes exactly one argument, even in branches such
 * as 6, 7, 8 and 27 that ignore it.
 */
class DispatchLambda(
    val captured: Any?,
    val branch: Int,
) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Each case ends in its own return; any branch number without a case, negative or above 28,
     * runs the final loyalty-tabs retry body.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val option = p1 as StoreCategory
                val selected = captured as StoreCategory
                // Matches by id only, so two distinct StoreCategory objects with equal ids count
                // as the same selection.
                return option.id == selected.id
            }

            1 -> {
                val result = p1 as InputEvent
                val listener = captured as InputEventHandler
                listener.handle(result)
                // The event is always reported as handled with true, whatever the handler did with
                // it.
                return true
            }

            2 -> {
                val canvas = p1 as DrawCanvas
                val wrapper = captured as LayoutNodeWrapper
                // Only an attached node is drawn. The draw itself is a TwoArgDispatchLambda of
                // branch 12 over this wrapper and canvas, and it is handed to observeReads
                // together with onDrawCommit.
                if (wrapper.layoutNode.isAttached()) {
                    val owner = (ClickListenerWrapper.requireOwner(wrapper.layoutNode) as AndroidViewsOwner).snapshotObserver
                    owner.observeReads(
                        wrapper,
                        CoordinatorCallbacks.onDrawCommit,
                        TwoArgDispatchLambda(
                            12,
                            wrapper,
                            canvas
                        )
                    )
                    // drawSkipped records the outcome: false once the observed draw has been
                    // handed off, true when the node was detached and the canvas was left
                    // untouched.
                    wrapper.drawSkipped = false
                } else {
                    wrapper.drawSkipped = true
                }
                return Unit
            }

            3 -> {
                val authState = p1 as BaseModel
                val viewModel = captured as ForceUpdateMobileNumberViewModel

                // The shared ParcelSingletonAbDefault instance reaches the delegate before the
                // response message is posted as an action; authState contributes only its message.
                viewModel.handleDelegate(ParcelSingletonAbDefault.instance)

                viewModel.postAction(MessageWrapper(authState.message))

                return Unit
            }

            4 -> {
                val slot = p1 as ItemSlot
                @Suppress("UNCHECKED_CAST")
                val selectedInput = captured as Array<ItemSlot>
                // Element 0 is overwritten on each call, so the captured array holds only the most
                // recent slot; an empty array would throw ArrayIndexOutOfBoundsException.
                selectedInput[0] = slot
                return Unit
            }

            5 -> {
                val measured = p1 as EffectScope
                val consumer = captured as PlatformController
                // The scope argument is not read; only the captured controller and the fixed code
                // 1 go into the DisposeResult, while branches 11 and 12 use codes 4 and 5 for
                // pinned items.
                return DisposeResult(consumer, 1)
            }

            6 -> {
                // compareAndSet lets only the call that flips scheduled from false to true
                // complete the holder; every later call does nothing while the flag stays true.
                if (FrameScheduler.scheduled.compareAndSet(false, true)) {
                    (captured as ListenerHolder).complete(Unit)
                }
                return Unit
            }

            7 -> {
                // The argument is ignored; the captured value is handed unchanged to
                // closePaymentDisableSheet.
                closePaymentDisableSheet(captured)
                return Unit
            }

            8 -> {
                val dataBinding = captured as DeleteAccountSheetFragment
                dataBinding.closeSheet()
                return Unit
            }

            9 -> {
                val param = (p1 as Number).toFloat()
                val scrollState = captured as ListScrollState
                // The list variant relies on tryScrollWithoutRemeasure of its measure results
                // instead of the per-item edge checks in branch 14.
                return justScrollWithRefresh(param, scrollState)
            }

            10 -> {
                val throwable = p1 as Throwable?
                val controller = captured as RequestTracker
                // The active request is cleared on every completion, whether throwable is null or
                // not.
                controller.activeRequest = null
                return Unit
            }

            11 -> {
                val measured = p1 as EffectScope
                val consumer = captured as PinnedItemHandle
                return DisposeResult(consumer, 4)
            }

            12 -> {
                val measured = p1 as EffectScope
                val consumer = captured as PinnedItemList
                return DisposeResult(consumer, 5)
            }

            13 -> {
                val throwable = p1 as Throwable?
                val httpClient = captured as Call
                try {
                    // Any exception from OkHttp's cancel is swallowed, so this completion handler
                    // never throws and the throwable plays no part.
                    httpClient.cancel()
                } catch (e: Throwable) {
                }
                return Unit
            }

            14 -> {
                // The drag amount is negated into scroll direction and negated back on return, so
                // the caller gets the consumed drag in its own sign; a blocked direction consumes
                // nothing.
                var delta = -(p1 as Number).toFloat()
                val scrollState = captured as DateFormatter
                if (delta < 0f && !scrollState.canScrollBackward() || delta > 0f && !scrollState.canScrollForward()) {
                    delta = 0f
                } else {
                    // A remainder above half a pixel must have been cleared by the reset at the
                    // end of an earlier call; otherwise check throws IllegalStateException with
                    // the pending value.
                    check(abs(scrollState.pendingScroll) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${scrollState.pendingScroll}"
                    }
                    scrollState.pendingScroll += delta
                    run applyScroll@{
                        // Scrolls of half a pixel or less only accumulate in pendingScroll and
                        // wait for a later call.
                        if (abs(scrollState.pendingScroll) > 0.5f) {
                            val layoutInfoState = scrollState.layoutInfoState
                            val result = layoutInfoState.value as GridMeasureResult
                            val pending = scrollState.pendingScroll
                            // roundToInt turns the pending amount into a whole-pixel shift, for
                            // example 10.4 into 10.
                            val intDelta = pending.roundToInt()
                            if (!result.remeasureNeeded) {
                                val items = result.visibleItems
                                // The in-place path needs a measure result that does not already
                                // require remeasuring, with visible items, a first line and item
                                // offsets; any miss falls through to the remeasure below.
                                if (!items.isEmpty() && result.firstLineItems.size != 0) {
                                    val offsets = result.itemOffsets
                                    if (offsets.size != 0) {
                                        // The shift is applied in place only while no item crosses the viewport edges
                                        var fitsWithoutRemeasure = true
                                        for (index in 0 until items.size) {
                                            val item = items[index] as GridMeasuredItem
                                            // An item that cannot scroll, or whose offset would
                                            // change sign, such as offset 5 with intDelta -10
                                            // ending at -5, forces a remeasure.
                                            if (item.nonScrollable ||
                                                (item.mainAxisOffset() <= 0) != (item.mainAxisOffset() + intDelta <= 0)
                                            ) {
                                                fitsWithoutRemeasure = false
                                                break
                                            }
                                            val itemOffset = item.mainAxisOffset()
                                            val start = result.viewportStartOffset
                                            val size = item.mainAxisSizeWithSpacing
                                            // An item reaching over the start edge blocks the
                                            // shift when the move would carry its remaining extent
                                            // fully past that edge: with start 0, offset -30, size
                                            // 50 and intDelta -20, the test 20 <= 20 holds and the
                                            // remeasure path is taken.
                                            if (itemOffset <= start &&
                                                (if (intDelta < 0) item.mainAxisOffset() + size - start <= -intDelta
                                                else start - item.mainAxisOffset() <= intDelta)
                                            ) {
                                                fitsWithoutRemeasure = false
                                                break
                                            }
                                            val itemEnd = item.mainAxisOffset() + size
                                            val end = result.viewportEndOffset
                                            // Same test against the viewport end, using the item's
                                            // end position.
                                            if (itemEnd >= end &&
                                                (if (intDelta < 0) item.mainAxisOffset() + size - end <= -intDelta
                                                else end - item.mainAxisOffset() <= intDelta)
                                            ) {
                                                fitsWithoutRemeasure = false
                                                break
                                            }
                                        }
                                        if (fitsWithoutRemeasure) {
                                            for (i in 0 until offsets.size) {
                                                offsets[i] -= intDelta
                                            }
                                            for (index in 0 until items.size) {
                                                val item = items[index] as GridMeasuredItem
                                                if (!item.nonScrollable) {
                                                    val offset = item.offset
                                                    // Only the main-axis half of the packed offset moves
                                                    // by intDelta: y for vertical items, x for
                                                    // horizontal ones.
                                                    val vertical = item.isVertical
                                                    // The offset packs x in the high and y in the low 32 bits
                                                    item.offset = com.bumptech.glide.c_2.c(
                                                        if (vertical) (offset shr 32).toInt()
                                                        else (offset shr 32).toInt() + intDelta,
                                                        if (vertical) (offset and 0xffffffffL).toInt() + intDelta
                                                        else (offset and 0xffffffffL).toInt()
                                                    )
                                                    for (i in 0 until item.placeables.size) {
                                                        val animations = item.animator.keyToItemInfo as MutableKeyedMap
                                                        if (animations.size != 0) {
                                                            animations.get(item.key) as GridItemAnimation?
                                                        }
                                                    }
                                                }
                                            }
                                            // consumedScroll holds the whole-pixel shift, and
                                            // scrolledForward is only ever raised here, never
                                            // cleared.
                                            result.consumedScroll = intDelta
                                            if (!result.scrolledForward && intDelta > 0) {
                                                result.scrolledForward = true
                                            }
                                            // After the shifted result is applied, scrollNotifier
                                            // is written, and prefetch receives pending minus
                                            // whatever pendingScroll holds afterwards.
                                            scrollState.applyMeasureResult(result, true)
                                            scrollState.scrollNotifier.value = Unit
                                            scrollState.notifyPrefetch(pending - scrollState.pendingScroll, result)
                                            return@applyScroll
                                        }
                                    }
                                }
                            }
                            (scrollState.remeasurement as androidx.compose.ui.node.a_2?)?.k()
                            // Fallback after the remeasurement handle, if any, has been called:
                            // prefetch gets the same difference, measured against a fresh read of
                            // the layout info.
                            scrollState.notifyPrefetch(
                                pending - scrollState.pendingScroll,
                                layoutInfoState.value as GridMeasureResult
                            )
                        }
                    }
                    // A remainder above half a pixel counts as unconsumed and is dropped. From p1
                    // -10.4, delta is 10.4; if 0.4 is left pending, -10.4 is returned, but if all
                    // 10.4 is still pending, delta drops to 0.
                    if (!(abs(scrollState.pendingScroll) <= 0.5f)) {
                        delta -= scrollState.pendingScroll
                        scrollState.pendingScroll = 0f
                    }
                }
                return -delta
            }

            15 -> {
                val response = p1 as ResponseListModel<*>
                val viewModel = captured as RatingViewModel
                // A null data list becomes an empty ArrayList, so the delegate always gets a
                // RatingsState built on a list.
                val ratings = RatingsState(response.data ?: ArrayList())
                viewModel.handleDelegate(ratings)
                return Unit
            }

            16 -> {
                val param = (p1 as Number).toFloat()
                val scrollState = captured as ModifierHolder
                val position = scrollState.scrollPosition
                val page = (position.pageState as FloatValue).floatValue()
                val fractionState = position.pageOffsetFractionState as MutableFloatValue
                val owner = position.owner as ModifierHolder
                // current rebuilds the scroll position in whole pixels from the page index and
                // offset fraction: page 2, fraction 0.1 and 100 px per page give 210.
                val current = ((fractionState.floatValue() + page) * owner.pageSizeWithSpacing()).roundToInt().toFloat()
                // The sub-pixel remainder from the previous call is added before clamping, so
                // fractions accumulate instead of being lost.
                val target = current + param + scrollState.scrollRemainder
                // With current 210, param 15 and remainder 0.3, the target 225.3 stays as is and
                // consumed is 15.3; with a max of 220 it clamps to 220 and consumed is 10. A
                // negative maxScrollOffset makes coerceIn throw.
                val clamped = target.coerceIn(0f, scrollState.maxScrollOffset)
                val wasClamped = target != clamped
                val consumed = clamped - current
                scrollState.lastDelta = consumed
                // The direction state keeps its last value when nothing was consumed.
                if (abs(consumed) != 0f) {
                    scrollState.scrollingForwardState.value = consumed > 0f
                }
                val intDelta = consumed.roundToInt()
                val result = scrollState.layoutInfoState.value as PagerMeasureResult
                // shift is the pixel move applied to page offsets, opposite in sign to the
                // consumed scroll.
                val shift = -intDelta
                val pageSizeWithSpacing = result.pageSize + result.pageSpacing
                if (!result.remeasureNeeded) {
                    val pages = result.visiblePages
                    if (!pages.isEmpty() && result.firstVisiblePage != null) {
                        val newOffset = result.firstVisiblePageOffset - shift
                        // The first page's new offset must stay within one page: offset 30 with
                        // shift -15 gives 45, which is valid for 100 px pages.
                        if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                            // A zero page size gives no fraction change instead of a division by
                            // zero.
                            val fractionDelta = if (pageSizeWithSpacing != 0) {
                                shift.toFloat() / pageSizeWithSpacing
                            } else {
                                0f
                            }
                            val newFraction = result.currentPageOffsetFraction - fractionDelta
                            // The new fraction must stay strictly between -0.5 and 0.5; a shift of
                            // -15 on 100 px pages raises it by 0.15, and reaching 0.5 or beyond
                            // takes the remeasure path.
                            if (result.currentPage != null && !(newFraction >= 0.5f) && !(newFraction <= -0.5f)) {
                                val first = pages.first() as PagerMeasuredPage
                                val last = pages.last() as PagerMeasuredPage
                                val end = result.viewportEndOffset
                                val start = result.viewportStartOffset
                                // The pages are shifted in place only while they stay inside the viewport
                                if (if (shift < 0) {
                                        min(first.offset + pageSizeWithSpacing - start, last.offset + pageSizeWithSpacing - end) > -shift
                                    } else {
                                        min(start - first.offset, end - last.offset) > shift
                                    }
                                ) {
                                    result.currentPageOffsetFraction -= fractionDelta
                                    result.firstVisiblePageOffset -= shift
                                    for (index in 0 until pages.size) {
                                        val visiblePage = pages[index] as PagerMeasuredPage
                                        visiblePage.offset += shift
                                        val offsets = visiblePage.placeableOffsets
                                        for (i in 0 until offsets.size) {
                                            val vertical = visiblePage.isVertical
                                            // Only odd indices shift for vertical pages and only
                                            // even ones for horizontal pages, each by the same
                                            // shift as the page offset.
                                            if (vertical && i % 2 == 1 || !vertical && i % 2 == 0) {
                                                offsets[i] += shift
                                            }
                                        }
                                    }
                                    if (!result.scrolledForward && shift > 0) {
                                        result.scrolledForward = true
                                    }
                                    scrollState.applyMeasureResult(result, true)
                                    scrollState.scrollNotifier.value = Unit
                                    // The rounding leftover, 0.3 in the example above, is carried
                                    // to the next call.
                                    scrollState.scrollRemainder = consumed - intDelta
                                    // An unclamped scroll reports the full param even though
                                    // consumed also holds the old remainder; a clamped one reports
                                    // only consumed.
                                    return if (wasClamped) consumed else param
                                }
                            }
                        }
                    }
                }
                // Fallback: the offset-fraction state takes the whole-pixel move, guarded against
                // a zero page size, before any remeasurement handle is called.
                val fractionDelta = if (owner.pageSizeWithSpacing() == 0) 0f else intDelta.toFloat() / owner.pageSizeWithSpacing()
                fractionState.setFloatValue(fractionState.floatValue() + fractionDelta)
                val remeasurement = scrollState.remeasurementState.value as RemeasureHandle?
                (remeasurement as androidx.compose.ui.node.a_2?)?.k()
                scrollState.scrollRemainder = consumed - intDelta
                return if (wasClamped) consumed else param
            }

            17 -> {
                val param = (p1 as Number).toFloat()
                val holder = captured as PageDragHandler
                // The raw argument becomes the drag value unchanged.
                holder.target.dragState.setFloatValue(param)
                return Unit
            }

            18 -> {
                val listener = p1 as PropertyReceiver
                val loader = captured as PropertyHolder
                // The holder's current value is written to the receiver passed as argument.
                PropertyWriter.write(listener, loader.value)
                return Unit
            }

            19 -> {
                val coordinates = (p1 as TransformMatrix).values
                val drawScope = captured as MeasuredElement
                // The matrix's values array goes, together with the element, to transformToRoot of
                // the element's owner.
                NodeLookup.ownerOf(drawScope).transformToRoot(drawScope, coordinates)
                return Unit
            }

            20 -> {
                val delta = (p1 as Number).toFloat()
                val wrapper = captured as BoundedScrollState
                val targetValue = wrapper.offsetState.floatValue() + delta
                val maxValue = wrapper.maxState
                // The result keeps the offset within 0..max, checking the upper bound first:
                // offset 90, max 100 and delta 25 give 10 and an offset of 100; offset 5 and delta
                // -8 give -5 and an offset of 0.
                val boundedDelta = when {
                    targetValue > maxValue.floatValue() -> maxValue.floatValue() - wrapper.offsetState.floatValue()
                    targetValue < 0f -> -wrapper.offsetState.floatValue()
                    else -> delta
                }
                wrapper.offsetState.setFloatValue(wrapper.offsetState.floatValue() + boundedDelta)
                return boundedDelta
            }

            21 -> {
                val throwable = p1 as Throwable?
                val callback = captured as FutureCallbackHolder
                // A null throwable means normal completion and requires the future to be done
                // already, or IllegalArgumentException is thrown; a CancellationException cancels
                // it with true; any other failure is passed on as its cause, or as itself when it
                // has none.
                if (throwable == null) {
                    require(callback.future.isDone)
                } else if (throwable is CancellationException) {
                    callback.future.cancel(true)
                } else {
                    callback.future.setFailure(throwable.cause ?: throwable)
                }
                return Unit
            }

            22 -> {
                val throwable = p1 as Throwable?
                val job = captured as CancellableTask
                // The task is cancelled with false on every completion, successful or not.
                job.cancel(false)
                return Unit
            }

            23 -> {
                (captured as LoyaltyProgramFragment).onLoyaltyTabSelected((p1 as Number).toInt())
                return Unit
            }

            24 -> {
                val scope = p1 as Q_2
                val httpResponse = captured as Response
                // The status code goes in under the key http.response.status_code on every call.
                // Only when scope.a() returns null is a SpanStatus derived from the code passed to
                // b.
                scope.o(httpResponse.code, "http.response.status_code")
                if (scope.a() == null) {
                    scope.b(SpanStatus.fromHttpStatusCode(httpResponse.code))
                }
                return Unit
            }

            25 -> {
                // The number is converted to Long before it is stored, which truncates any
                // fraction.
                val value = (p1 as Number).toLong()
                val user = captured as io.sentry.protocol.n_2
                user.k = value
                return Unit
            }

            26 -> {
                val value = (p1 as Number).toLong()
                val sdk = captured as io.sentry.protocol.p_2
                sdk.g = value
                return Unit
            }

            27 -> {
                val adapter = captured as BranchAdapter
                val callback = adapter.onClick
                // A null onClick makes the click a no-op; branch 28 and the final branch skip a
                // null callback the same way.
                callback?.invoke()
                return Unit
            }

            28 -> {
                val section = p1 as Tag
                val holder = captured as ListSectionHolder
                val callback = holder.onSectionAction
                callback?.invoke(section)
                return Unit
            }

            else -> {
                // Every branch value without its own case lands here, so it must come with a
                // LoyaltyTabsHolder or the cast throws ClassCastException.
                val holder = captured as LoyaltyTabsHolder
                val callback = holder.onRetry
                callback?.invoke()
                return Unit
            }
        }
    }

    /**
     * Scrolls a lazy list by a drag amount and returns the consumed part in the drag's sign,
     * following the same pending-scroll and remainder rules as branch 14.
     */
    private fun justScrollWithRefresh(p1: Float, scrollState: ListScrollState): Float {
        var delta = -p1

        // Nothing is consumed when the list can't move further in this direction
        if (delta < 0f && !scrollState.canScrollBackward() || delta > 0f && !scrollState.canScrollForward()) {
            delta = 0f
        } else {
            check(abs(scrollState.pendingScroll) <= 0.5f) {
                "entered drag with non-zero pending scroll: ${scrollState.pendingScroll}"
            }
            scrollState.pendingScroll += delta
            if (abs(scrollState.pendingScroll) > 0.5f) {
                val outerState = scrollState.layoutInfoState.value as ListMeasureResult
                val pending = scrollState.pendingScroll
                val intDelta = pending.roundToInt()
                val previous = scrollState.previousResult
                // The outer result tries the shift with !lookaheadActive. previousResult, when
                // present, is tried only after the outer one accepts, always with true, and both
                // must accept for the in-place path.
                val outerDelta = outerState.tryScrollWithoutRemeasure(intDelta, !scrollState.lookaheadActive)
                val performScroll = if (outerDelta && previous != null) {
                    previous.tryScrollWithoutRemeasure(intDelta, true)
                } else {
                    outerDelta
                }
                if (performScroll) {
                    // The outer result is applied with lookaheadActive passed through, and
                    // prefetch gets the amount taken out of pendingScroll.
                    scrollState.applyMeasureResult(outerState, scrollState.lookaheadActive, true)
                    scrollState.scrollNotifier.value = Unit
                    scrollState.notifyPrefetch(pending - scrollState.pendingScroll, outerState)
                } else {
                    (scrollState.remeasurement as androidx.compose.ui.node.a_2?)?.k()
                    // In the fallback, prefetch is measured against layoutInfo() instead of the
                    // outer result that was rejected.
                    scrollState.notifyPrefetch(pending - scrollState.pendingScroll, scrollState.layoutInfo())
                }
            }
            // A leftover above half a pixel is taken off delta and dropped, so it is not reported
            // as consumed.
            if (!(abs(scrollState.pendingScroll) <= 0.5f)) {
                delta -= scrollState.pendingScroll
                scrollState.pendingScroll = 0f
            }
        }
        return -delta
    }

}
