/*
 * Gathers unrelated callbacks into one class that carries kind plus two untyped slots, first and
 * second, which each method casts to the types its branch expects. The behaviours include reading
 * event batches and their metadata from SQLite, deleting uploaded events, recording dropped
 * counts, checking camera capture surfaces, filling Sentry baggage, writing an ANR marker file,
 * instrumented stream reads and writes, building tab views, swipe-to-refresh handlers, launching
 * the in-app review flow and traced component creation. The caller must pair kind with slot values
 * of the matching types, because a mismatch fails with ClassCastException at the first cast. One
 * instance can create another: h builds a kind 18 dispatcher holding options and scope, and that
 * layout is exactly what b expects.
 */
package app.dispatch2

import common.DependencyContainer
import common.MenuSearchBinding
import common.NotificationsBinding
import common.OrdersBinding
import common.SearchBinding

import camera.CaptureSurface

import app.filters.LayoutSize
import ui.ViewUtils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Trace
import android.text.TextUtils
import android.view.View

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.models.StoreCategory
import com.elmerio.views.widgets.ElmerioTextView
import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode
import com.smartlook.sdk.smartlook.core.api.annotation.RenderingModeOption
import com.smartlook.sdk.smartlook.core.video.sensitivity.model.SmartlookSensitivity

import io.sentry.C0_2
import io.sentry.E0_2
import io.sentry.G0_2
import io.sentry.G_2
import io.sentry.M_2
import io.sentry.S_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.w_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.b0_2
import io.sentry.b1_2
import io.sentry.h0_2
import io.sentry.p1_2
import io.sentry.protocol.D_2
import io.sentry.protocol.t_2
import io.sentry.u1_2

import async.ObservableFuture
import baggage.BaggageHeader
import builders.CompositeBuilder
import callbacks.ScopeAction
import capture.CaptureSession
import collection.KeyedMap
import components.ComponentSpec
import components.InstanceFactory
import delivery.Urgency
import futures.AsyncTransform
import futures.FutureFactory
import futures.ImmediateFuture
import guard.GuardedAction
import integration.TraceHolder
import logging.CameraLog
import metrics.DropReason
import platform.LibraryVersion
import refresh.RefreshListener
import review.ReviewClient
import reviewflow.ReviewDetails
import reviewflow.ReviewDetailsImpl
import reviewflow.ReviewResultReceiver
import app.storage.UserSession as UserShared
import storage.DatabaseFunction
import storage.EventMetadata
import storage.EventStore
import tabs.TabConfigurer
import tabs.TabEntry
import tracing.TraceContext
import transport.Destination
import upload.Uploader
import versions.VersionExtractor

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

// Shared callback implementation; [kind] selects which behaviour each call performs.
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : lf_2.b_2, OnCompleteListener<Any?>, Continuation<Any?, Any?>, InstanceFactory, b0_2, E0_2, G0_2,
    io.sentry.instrumentation.file.a_2, C0_2, RefreshListener, GuardedAction, DatabaseFunction, TabConfigurer,
    AsyncTransform {

    /**
     * Loads up to loadBatchSize events for the destination, then fills any remaining room from the
     * same backend and extras at the other priorities. For example, with a batch size of 50 where
     * the first query returns 30, the next priority is asked for 20 more. If it supplies them, the
     * loop stops at the priority after that.
     */
    override fun applyTo(obj: Any?): Any? {
        val database = obj as SQLiteDatabase
        val store = first as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val destination = second as Destination
        val events = store.loadEvents(database, destination, batchSize)
        // Priorities are visited in Urgency declaration order, and the destination's own priority
        // is skipped because it was already loaded.
        for (priority in Urgency.values()) {
            if (priority != destination.priority) {
                val size = events.size
                val remaining = config.loadBatchSize - size
                // Once the batch is full, no further priorities are queried.
                if (remaining <= 0) {
                    break
                }
                val destinationBuilder = Destination.builder()
                destinationBuilder.setName(destination.backendName)
                destinationBuilder.setPriority(priority)
                destinationBuilder.payload = destination.extras
                events.addAll(store.loadEvents(database, destinationBuilder.build(), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds the id filter by hand; for example, ids 4, 7 and 9 give event_id IN (4,7,9).
        val selection = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            selection.append(events[index].id)
            if (index < events.size - 1) {
                selection.append(',')
            }
        }
        val closedSelection = selection.append(')')
        // The columns are requested in the order event_id, name, value, which is why the reads
        // below use indices 0, 1 and 2.
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), closedSelection.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups the metadata rows by event id, creating each id's set the first time that
                // id appears.
                var entries = metadataById[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadataById[eventId] = entries
                }
                entries.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // Events are replaced in place through ListIterator.set, so the order is kept, and events
        // without metadata keep their original object.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadataById.containsKey(event.id)) {
                continue
            }
            val recordBuilder = event.record.toBuilder()
            val eventId = event.id
            for (entry in metadataById[eventId]!!) {
                recordBuilder.addMetadata(entry.name, entry.value)
            }
            val record = recordBuilder.build()
            // The rebuilt event keeps its id and destination; only the record gains the metadata
            // entries.
            iterator.set(storage.StoredEvent(eventId, event.destination, record))
        }
        return events
    }

    /**
     * Checks the resolved surfaces in order. If any is null, the future fails with
     * SurfaceClosedException for the surface at the first null's index in second. An empty list
     * fails with IllegalArgumentException. Otherwise the same list is returned as an already
     * completed future.
     */
    override fun apply(obj: Any?): ObservableFuture {
        val surfaces = obj as List<*>
        val session = first as CaptureSession
        CameraLog.debug("SyncCaptureSessionBase", "[$session] getSurface...done")
        val result: ImmediateFuture
        if (surfaces.contains(null)) {
            val index = surfaces.indexOf(null)
            val surface = (second as List<*>)[index] as CaptureSurface
            val error = SurfaceClosedException("Surface closed", surface)
            result = ImmediateFuture(error, 1)
        } else if (surfaces.isEmpty()) {
            val error = IllegalArgumentException("Unable to open capture session without surfaces")
            result = ImmediateFuture(error, 1)
        } else {
            result = FutureFactory.immediate(surfaces)
        }
        return result
    }

    /**
     * Kinds 0 through 2 pick a Smartlook call whose argument types match first and second. Every
     * other kind treats first as a String and second as a ViewState.
     */
    override fun a(): String =
        when (kind) {
            0 -> SmartlookBase.b0(first as RenderingMode, second as RenderingModeOption)
            1 -> SmartlookBase.X(first as SmartlookSensitivity, second as Array<Class<*>>)
            2 -> SmartlookBase.D(first as SmartlookSensitivity, second as Array<View>)
            else -> SmartlookBase.C0(first as String, second as ViewState)
        }

    /**
     * Creates the baggage on the context if it is missing. It is filled from options and scope
     * only while it is still mutable and is then frozen, so later calls leave the stored values
     * untouched.
     */
    override fun b(context: TraceContext) {
        var baggage = context.baggage as BaggageHeader?
        val options = first as p1_2
        if (baggage == null) {
            baggage = BaggageHeader(options.getLogger())
            context.baggage = baggage
        }
        if (baggage.mutable) {
            val scope = second as M_2
            val traceContext = scope.i()
            val user: D_2? = scope.getUser()
            baggage.set("sentry-trace_id", (traceContext.traceId as t_2).toString())
            // The public key is whatever CompositeBuilder produces from the DSN with argument 17.
            baggage.set("sentry-public_key", CompositeBuilder(options.getDsn(), 17).payload as String?)
            baggage.set("sentry-release", options.getRelease())
            baggage.set("sentry-environment", options.getEnvironment())
            // The user segment is only derived when the scope has a user; otherwise the entry is
            // set to null.
            baggage.set("sentry-user_segment", if (user != null) BaggageHeader.userSegmentOf(user) else null)
            // These three entries are set to null explicitly rather than left out.
            baggage.set("sentry-transaction", null)
            baggage.set("sentry-sample_rate", null)
            baggage.set("sentry-sampled", null)
            baggage.mutable = false
        }
    }

    /**
     * Writes the ANR event's timestamp as text to last_anr_report in the cache directory,
     * replacing any earlier content. A null timestamp is written as the text null. Write failures
     * are logged and not rethrown. The first message uses the logger from second, and the later
     * ones use the logger from the cache's options.
     */
    fun writeAnrMarker(obj: Any?) {
        val anrEvent = obj as w_2
        val cache: io.sentry.cache.c_2 = first as io.sentry.android.core.cache.a_2
        val timestamp: Long? = anrEvent.g
        val logger: G_2 = (second as SentryAndroidOptions).getLogger()
        logger.o(b1_2.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp)
        val options = cache.d
        val cacheDirPath = options.getCacheDirPath()
        if (cacheDirPath == null) {
            options.getLogger().o(b1_2.DEBUG, "Cache dir path is null, the ANR marker will not be written")
        } else {
            val file = File(cacheDirPath, "last_anr_report")
            try {
                val stream: OutputStream = FileOutputStream(file)
                // use closes the stream after the write and flush, including when either one
                // throws.
                stream.use {
                    it.write(timestamp.toString().toByteArray(io.sentry.cache.c_2.j))
                    it.flush()
                }
            } catch (e: Throwable) {
                options.getLogger().j(b1_2.ERROR, "Error writing the ANR marker to the disk", e)
            }
        }
    }

    /**
     * Kind 15 reads into the buffer in second and returns the count from read, which is -1 at end
     * of stream. Kind 16 reads one value, stores it in the AtomicInteger and returns 1, or 0 once
     * -1 signals the end. Every other kind writes the whole array and returns its length.
     */
    @Throws(Exception::class)
    override fun call(): Any =
        when (kind) {
            15 -> {
                val input = first as io.sentry.instrumentation.file.d_2
                input.d.read(second as ByteArray)
            }
            16 -> {
                val input = first as io.sentry.instrumentation.file.d_2
                val read = input.d.read()
                (second as AtomicInteger).set(read)
                if (read != -1) 1 else 0
            }
            else -> {
                val output = first as io.sentry.instrumentation.file.e_2
                val data = second as ByteArray
                output.d.write(data)
                data.size
            }
        }

    /**
     * Calls scope.g() only when the given span matches the one held in first. Kinds 10 and 13
     * compare by identity (===), while the navigation listener branch compares with equals (==).
     */
    override fun d(span: S_2?) {
        when (kind) {
            10 -> {
                if (span === first as u1_2) (second as M_2).g()
            }
            13 -> {
                if (span === (first as io.sentry.android.core.internal.gestures.e_2).h) (second as M_2).g()
            }
            else -> {
                val listener = first as SentryNavigationListener
                val scope = second as M_2
                if (span == listener.g) scope.g()
            }
        }
    }

    /**
     * Tries a0 first, falls back to R if that throws, then to f0. An exception from f0 propagates
     * to the caller.
     */
    override fun e(): Any? {
        val reader = second as h0_2
        var result: Any? = reader
        try {
            result = reader.a0()
        } catch (e: Exception) {
            try {
                result = reader.R()
            } catch (e: Exception) {
                result = reader.f0()
            }
        }

        return result
    }

    /**
     * Kind 21 deletes all the given events with one statement. It skips the statement when the
     * collection is empty, so no empty id list is compiled. Every other kind records each map
     * value as a dropped count under its key, widening it from Int to Long.
     */
    override fun execute(): Any? =
        when (kind) {
            21 -> {
                val store = (first as Uploader).eventStore as EventStore
                val savedEvents = (second as Iterable<*>)
                if (savedEvents.iterator().hasNext()) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " +
                            EventStore.toIdList(savedEvents)).execute()
                }
                null
            }
            else -> {
                val uploader = first as Uploader
                for (entry in (second as Map<*, *>).entries) {
                    (uploader.metricsStore as EventStore).recordDropped(
                        (entry.value as Int).toLong(),
                        DropReason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                null
            }
        }

    /**
     * position indexes straight into the category list in first, so it must be within that list's
     * range. A category with a null name leaves the tab without a custom view.
     */
    override fun configureTab(tab: TabEntry, position: Int) {
        val categories = (first as ArrayList<StoreCategory>)
        val category: StoreCategory = categories[position]
        val name = category.getName()
        if (name != null) {
            val context: Context = tab.view.getContext()
            val view = ElmerioTextView(context, null)
            view.setText(name)
            view.setGravity(17)
            view.setMaxLines(1)
            view.setEllipsize(TextUtils.TruncateAt.END)
            // 5 dp is converted to pixels and used as the left and right padding. Top and bottom
            // padding stay 0.
            val padding = ViewUtils.dpToPx(5.0f)
            view.setTextColor(ViewUtils.getColor(view, 2131099752))
            view.setPadding(padding, 0, padding, 0)
            view.setLayoutParams(ViewUtils.layoutParams(LayoutSize.WRAP, LayoutSize.FILL, 0, 0, 12))
            tab.setContent(view)
        }
    }

    /**
     * Kind 12 hands scope.o a ScopeAction built from first, the scope and the span in second.
     * Every other kind stores on the TraceHolder the result of scope.n, given a kind 18 dispatcher
     * whose options and scope match what b casts.
     */
    override fun h(scope: M_2) {
        when (kind) {
            12 -> (first as io.sentry.android.core.internal.gestures.e_2)
                .run { scope.o(ScopeAction(this, scope, second as S_2, 14)) }
            else -> (first as TraceHolder).run {
                traceContext = scope.n(TaskDispatcher(18, second as p1_2, scope))
            }
        }
    }

    /**
     * Kind 7 builds a LibraryVersion from the name in first and the version extracted from the
     * container's Context. Every other kind wraps the component factory call in a system trace
     * section named by first.
     */
    override fun create(container: DependencyContainer): Any? =
        when (kind) {
            7 -> {
                val context = container.get(Context::class.java) as Context
                val version = (second as VersionExtractor).extract(context)
                LibraryVersion(first as String, version)
            }
            else -> {
                val name = first as String
                val component = second as ComponentSpec
                try {
                    Trace.beginSection(name)
                    component.factory.create(container)
                } finally {
                    // Ending the section in finally keeps the begin and end calls paired even when
                    // the factory throws.
                    Trace.endSection()
                }
            }
        }

    /**
     * Kind 4 forwards the Intent in second to the messaging object in first. Every other kind
     * continues the in-app review flow, and only when task.q() is true.
     */
    override fun onComplete(task: Task<Any?>) {
        val extra = second
        val owner = first
        when (kind) {
            4 -> (owner as com.google.firebase.messaging.f_2).a(extra as Intent)
            else -> {
                val manager = owner as ReviewClient
                val activity = extra as MainActivity
                if (task.q()) {
                    val reviewInfo = task.m() as ReviewDetails
                    Objects.toString(reviewInfo)
                    val details = reviewInfo as ReviewDetailsImpl
                    // A no-op review skips the dialog and uses a task from Tasks.f(null).
                    // Otherwise the wrapper activity is started with the confirmation intent, the
                    // window's system UI visibility flags and a result receiver. That receiver is
                    // bound to the client's handler and to a TaskCompletionSource, and source.a
                    // serves as the review task.
                    val reviewTask: Task<Any?> = if (details.noOp) {
                        Tasks.f<Any?>(null)
                    } else {
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", details.confirmationIntent)
                        intent.putExtra(
                            "window_flags",
                            activity.getWindow().getDecorView().getWindowSystemUiVisibility()
                        )
                        val source = TaskCompletionSource<Any?>()
                        intent.putExtra(
                            "result_receiver",
                            ReviewResultReceiver(manager.handler as Handler, source)
                        )
                        activity.startActivity(intent)
                        source.a
                    }

                    // In both branches a ServiceProvider of kind 16 is passed to the review task's
                    // b.
                    reviewTask.b(ServiceProvider(16))
                }
            }
        }
    }

    /**
     * Kind 20 shows the spinner and fetches again with the current query and filter, passing 0xF
     * when filters are applied and 7 otherwise. Kind 24 refreshes only for a logged-in user;
     * otherwise it turns the spinner off so it does not stay visible. Kind 27 resets pagination to
     * page 1 before searching again with the input text. Every other kind reloads orders.
     */
    override fun onRefresh() {
        when (kind) {
            20 -> {
                val binding = first as SearchBinding
                val searchFragment = second as SearchFragment
                binding.swipeRefresh.setRefreshing(true)
                SearchViewModel.fetch(
                    searchFragment.viewModel,
                    searchFragment.currentQuery,
                    searchFragment.currentFilter,
                    if (searchFragment.filtersApplied) 0xF else 7
                )
            }
            24 -> {
                val notificationsFragment = first as NotificationsFragment
                val binding2 = second as NotificationsBinding
                val userShared: UserShared = notificationsFragment.userShared
                if (userShared.isLoggedIn()) {
                    notificationsFragment.viewModel.refresh()
                    binding2.swipeRefresh.setRefreshing(true)
                } else binding2.swipeRefresh.setRefreshing(false)
            }
            27 -> {
                val orderMaterialFragment = first as MenuSearchFragment
                val orderMaterialBinding = second as MenuSearchBinding
                orderMaterialFragment.viewModel.pagination.setCurrentPage(1)
                val text: CharSequence? = orderMaterialBinding.searchInput.getText()
                orderMaterialFragment.viewModel.search(text.toString())
            }
            else -> {
                val orderMaterialFragment = first as OrdersFragment
                val binding3 = second as OrdersBinding
                val userShared: UserShared = orderMaterialFragment.userShared
                // When the user is logged out nothing happens, and the spinner is left as it is.
                // The fragment's own binding may be null, in which case the safe calls skip the
                // spinner but orders still load.
                if (userShared.isLoggedIn()) {
                    (orderMaterialFragment.binding as OrdersBinding?)?.swipeRefresh?.setRefreshing(true)
                    // Tab 0 loads the main orders list, and any other selected tab loads the other
                    // orders.
                    if (binding3.tabLayout.getSelectedTabPosition() == 0) {
                        orderMaterialFragment.viewModel.loadOrders()
                    } else {
                        orderMaterialFragment.viewModel.loadOtherOrders()
                    }
                }
            }
        }
    }

    /**
     * Removes key from the messaging object's map while holding that object's monitor, so other
     * code that locks the same object sees a consistent map. The same task is returned unchanged,
     * and kind is not consulted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val messaging = first as com.google.firebase.messaging.g_2
        val key = second as String
        synchronized(messaging) {
            (messaging.b as KeyedMap<Any?, Any?>).remove(key)
            return task
        }
    }
}
