/*
 * Bundles many single-method callbacks from Smartlook, Sentry, Firebase, Intercom, Lottie and the
 * app's text-selection code into one class whose only state is kind, the integer fixed at
 * construction. Methods with several behaviours switch on kind, while the rest, such as encode,
 * transform and getValue, act the same for every instance. The selection path takes a
 * SelectionState and returns a TextSelection that covers the whole layout, a word, a paragraph or
 * a dragged handle's new bounds. The factory path builds either a Firebase Installations component
 * or a VersionPublisher that shares one process-wide VersionRegistry.
 */
package app.dispatch2

import common.DependencyContainer

import selectionstate.SelectionState

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.SystemClock

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.SmartlookSegmentIntegration

import io.intercom.android.sdk.state.State
import io.intercom.android.sdk.store.Store
import io.sentry.D0_2
import io.sentry.G0_2
import io.sentry.K0_2
import io.sentry.M_2
import io.sentry.android.core.P_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.b0_2
import io.sentry.p1_2
import io.sentry.w1_2

import components.ComponentKey
import components.InstanceFactory
import delivery.PayloadEncoder
import hooks.ScopeTask
import messaging.MessagingEvent
import platform.LibraryVersion
import platform.VersionPublisher
import platform.VersionRegistry
import selection.SelectionAnchor
import selection.SelectionBoundary
import selection.TextSelection
import selectionhelpers.SelectionHelper
import textlayout.SelectableInfo
import textselection.SelectionAdjuster
import ui.ViewUtils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Objects

@Suppress("UNCHECKED_CAST")
class ServiceProvider(val kind: Int) : lf_2.b_2, InstanceFactory, Continuation<Any?, Any?>, PayloadEncoder,
    SelectionAdjuster, OnCompleteListener<Any?>, Store.Selector, b0_2, D0_2, io.sentry.util.c_2,
    io.sentry.transport.f_2, K0_2, G0_2, com.airbnb.lottie.value.e_2 {

    /**
     * Kinds 0 through 9 each map to one SmartlookBase call, for example kind 3 returns
     * SmartlookBase.u0(). Every other kind, including negative ones, falls through to
     * SmartlookSegmentIntegration.b().
     */
    override fun a(): String? = when (kind) {
        0 -> SmartlookBase.t()
        1 -> SmartlookBase.n()
        2 -> SmartlookBase.y()
        3 -> SmartlookBase.u0()
        4 -> SmartlookBase.A0()
        5 -> SmartlookBase.h0()
        6 -> SmartlookBase.e0()
        7 -> SmartlookBase.r0()
        8 -> SmartlookBase.w0()
        9 -> SmartlookBase.B0()
        else -> SmartlookSegmentIntegration.b()
    }

    /**
     * Accepts the event and does nothing with it.
     */
    override fun a(event: w1_2) = Unit

    /**
     * The argument must be a MessagingEvent, or the cast throws ClassCastException. An IOException
     * from the serializer is swallowed, so the bytes already written to the buffer before the
     * failure are returned, which is an empty array if nothing was written.
     */
    override fun encode(obj: Any?): Any? {
        val messagingEvent = obj as MessagingEvent
        val serializer = com.google.firebase.messaging.l_2.a
        val messageOut = ByteArrayOutputStream()
        try {
            serializer.encode(messagingEvent, messageOut)
        } catch (e: IOException) {
            // Do nothing
        }
        return messageOut.toByteArray()
    }

    override fun b(sentryOptions: p1_2) {
        val options = sentryOptions as SentryAndroidOptions
        val state = P_2.b
    }

    /**
     * Builds a new io.sentry.metrics.b_2 on every call instead of reusing one.
     */
    override fun c() = io.sentry.metrics.b_2()

    /**
     * Kind 26 selects from the layout's start to end offset, 27 expands to the enclosing word and
     * 28 to the enclosing paragraph. Any other kind moves one handle of the existing selection.
     */
    override fun adjust(state: SelectionState): TextSelection? = when (kind) {
        26 -> {
            val layout = state.layout as SelectableInfo
            val selection = TextSelection(
                layout.anchorAt(layout.startOffset),
                layout.anchorAt(layout.endOffset),
                layout.crossStatus() == 1
            )
            selection
        }
        28 -> {
            val selection = SelectionHelper.expandToBoundary(state, SelectionBoundary.PARAGRAPH)
            selection
        }
        27 -> {
            val selection = SelectionHelper.expandToBoundary(state, SelectionBoundary.WORD)
            selection
        }
        else -> {
            // With no earlier selection there is no handle to move, so the result falls back to
            // word expansion.
            var selection = state.previousSelection as TextSelection?
            if (selection == null) selection = SelectionHelper.expandToBoundary(state, SelectionBoundary.WORD)
            else {
                val layout = state.layout as SelectableInfo
                val isStartHandle = state.isStartHandle
                // Dragging the end handle compares the adjusted anchor against the old end. When
                // the start handle is dragged, previousAnchor is reassigned to the old start so
                // the check below compares the moved handle's old position.
                var previousAnchor = selection.end
                val start = selection.start
                val adjusted: SelectionAnchor
                val newStart: SelectionAnchor
                val newEnd: SelectionAnchor
                if (isStartHandle) {
                    adjusted = SelectionHelper.adjustAnchor(state, layout, start)
                    newStart = adjusted
                    newEnd = previousAnchor
                    previousAnchor = start
                } else {
                    adjusted = SelectionHelper.adjustAnchor(state, layout, previousAnchor)
                    newStart = start
                    newEnd = adjusted
                }
                // If the handle did not move, the earlier selection is returned as it was and is
                // not normalized.
                if (adjusted != previousAnchor) {
                    // Because && binds tighter than ||, this reads as status 1, or status 3 with
                    // reversed offsets. For example, status 3 with newStart at 12 and newEnd at 5
                    // counts as crossed, while status 3 with 5 and 12 does not.
                    val crossed = layout.crossStatus() == 1 ||
                            layout.crossStatus() == 3 && newStart.offset > newEnd.offset
                    selection = SelectionHelper.normalize(TextSelection(newStart, newEnd, crossed), state)
                }
            }
            selection
        }
    }

    override fun e(): Any? = null

    override fun g(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) = false

    /**
     * Uptime since boot, which stops during deep sleep, so it suits measuring intervals but not
     * wall-clock time.
     */
    override fun getCurrentTimeMillis() = SystemClock.uptimeMillis()

    /**
     * Creates a new filter on each call. SRC_ATOP paints the accent colour only where the target
     * already has opaque pixels, which keeps the target's shape.
     */
    override fun getValue(): PorterDuffColorFilter =
        PorterDuffColorFilter(ViewUtils.accentColor(), PorterDuff.Mode.SRC_ATOP)

    override fun h(scope: M_2) {
        scope.n(ScopeTask(scope, 0xB))
    }

    /**
     * Kind 11 delegates to the Firebase Installations registrar. Every other kind builds a
     * VersionPublisher from all LibraryVersion components that the container holds.
     */
    @Suppress("DEPRECATION")
    override fun create(container: DependencyContainer): Any? = when (kind) {
        11 -> FirebaseInstallationsRegistrar.a(container)
        else -> {
            val versions = container.getAll(ComponentKey.of(LibraryVersion::class.java))
            // Double-checked creation: the lock is only taken when no registry exists yet. The
            // second check inside the lock stops a thread that waited from replacing an instance
            // that another thread created in the meantime.
            val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                VersionRegistry.instance ?: VersionRegistry(0b0, false).also {
                    VersionRegistry.instance = it
                }
            }
            VersionPublisher(versions, registry)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        task.m().apply {
            Objects.toString(this)
        }
    }

    /**
     * The task is ignored, and the result depends only on kind: 0xC gives 0x193 and every other
     * kind gives -1.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        0xC -> 0x193
        else -> -0x1
    }

    /**
     * The argument must be an Intercom State, or the cast throws ClassCastException.
     */
    override fun transform(obj: Any) = (obj as State).programmaticCarouselState()
}
