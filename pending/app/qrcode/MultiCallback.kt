/*
 * One object implements many unrelated callback interfaces. The constructor's kind is fixed and
 * selects the branch that runs inside each method that switches on it, and target is cast to
 * whatever type that branch expects, so pairing a kind with the wrong target fails with
 * ClassCastException only when the callback fires. Methods without a switch delegate straight to
 * target whatever kind is. Beyond those two constructor values the object holds no state. One
 * chain runs inside the class: execute with kind 15 builds a second instance with kind 19, whose
 * apply walks a cursor and records the rows about to be deleted as dropped events.
 */
package app.qrcode

import accumulators.Accumulator
import actions.ArticlesResult
import activityresult.ActivityResultData
import activityresult.ResultCallback
import android.app.Application
import android.content.Intent
import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.dispatch.BundleReader
import app.dispatch2.TaskDispatcher
import app.ui.callbacks2.CallbackDispatcher
import androidx.databinding.ViewDataBinding as BindingInflater
import bundles.BundleBuilder
import camera.CompactProductsAdapter
import captions.CuesOutput
import characteristics.CharacteristicsSource
import collectors.Cache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import app.profile.onHostEditProfileResult
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.MapLocation
import com.elmerio.models.StoreCategory
import consumers.ValueConsumer
import coroutines.CoroutineLauncher
import databinding.FragmentQrCodeBinding
import databinding.FragmentSearchBinding
import databinding.SheetHowToEarnPointsBinding
import delegates.ViewModelDelegate
import downloads.FileDownloadTask
import downloads.ParcelableEntry
import encoding.CueSerializer
import eventstore.EventStore
import eventstore.StoreFunction
import futures.Completer
import futures.CompleterResolver
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.sentry.C0_2
import io.sentry.G0_2
import io.sentry.M_2
import io.sentry.S_2
import io.sentry.android.core.I_2
import io.sentry.android.navigation.SentryNavigationListener
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import metrics.DropReason
import metrics.MetricsSnapshot
import navigation.NavigationHelper
import okhttp3.AsyncDns
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import permissions.PermissionRationale
import profileactions.EmptyHashCodeItem
import queries.StoreQuery
import refresh.RefreshCallback
import search.actions.OpenQrCodeCoroutine
import search.actions.SearchFragmentLambda
import session.SessionController
import subtitles.EncodedSample
import subtitles.SubtitleTranscoder
import subtitles.TimedCues
import synchronization.GuardedWork
import transport.DeliveryContext
import uploads.LongPairItem
import uploads.UploadTask

// Shared callback for many interfaces; kind selects the behaviour and target is the captured object.
class MultiCallback(
    val target: Any?,
    val kind: Int
) : RefreshCallback, FragmentResultListener, ResultCallback, OnCompleteListener<Any?>, G0_2, C0_2, ValueConsumer, GuardedWork, StoreFunction, CharacteristicsSource, Dns, EventListener.Factory, CompleterResolver {

    /**
     * Kind 3 forwards the activity result to IntercomSheetActivity, kind 12 handles camera
     * permissions for SearchFragment, and every other kind handles location permissions for
     * HowToEarnPointsSheetFragment.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            3 -> {
                IntercomSheetActivity.g(target as IntercomSheetActivity, result as ActivityResultData)
            }
            12 -> {
                val permissionsMap = result as Map<String, Boolean>
                val fragment = target as SearchFragment
                // Access counts as granted when no value is false, so an empty map also takes the
                // granted path and launches the QR-code coroutine in the fragment's lifecycle
                // scope.
                if (!permissionsMap.containsValue(false)) {
                    CoroutineLauncher.launch(fragment.lifecycleScope, null, null, OpenQrCodeCoroutine(fragment, null), 3)
                } else {
                    // The rationale is shown only when binding, container and activity are all
                    // present, for example after the view is gone; otherwise the denial is dropped
                    // silently.
                    val binding = fragment.binding as FragmentSearchBinding?
                    if (binding != null) {
                        val container = binding.container
                        if (container != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val msg = (fragment.languageWords.mobileApp.strings as HashMap<String, Any?>)["get_camera_permission"] as String?
                                PermissionRationale.show(activity, fragment.requiredPermissions, container, msg, SearchFragmentLambda(fragment, 0))
                            }
                        }
                    }
                }
            }
            else -> {
                val permissionsMap = result as Map<String, Boolean>
                val fragment = target as HowToEarnPointsSheetFragment
                if (!permissionsMap.containsValue(false)) {
                    // With no selected location the granted path does nothing at all.
                    val coordinate = fragment.selectedLocation ?: return
                    val lat = coordinate.latitude
                    val lng = coordinate.longitude
                    val gmmIntentUri = Uri.parse("geo:$lat,$lng")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Restricting the intent to one maps package makes resolveActivity return null
                    // when that app is missing, which sends control to the in-app MapFragment
                    // dialog instead.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                        fragment.startActivity(mapIntent)
                    } else {
                        val dialogFragment = MapFragment()
                        val mapLocation = MapLocation(lat, lng, "", false)
                        val show = fragment.languageWords.common.elements["show"]
                        val location = fragment.languageWords.common.elements["location"]
                        // If either localized word is missing, the string template writes "null"
                        // in its place, for example "null location".
                        val title = "$show $location"
                        val args = arrayOf(
                            Pair("location_details", mapLocation),
                            Pair("is_read_only", true),
                            Pair("title", title),
                            Pair("is_full_screen", true)
                        )
                        dialogFragment.setArguments(BundleBuilder.build(*args))
                        dialogFragment.show(fragment.parentFragmentManager, "MapFragment")
                    }
                } else {
                    val binding: BindingInflater? = fragment.binding as SheetHowToEarnPointsBinding?
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val msg = (fragment.languageWords.mobileApp.strings as HashMap<String, Any?>)["location_rationale"] as String?
                                PermissionRationale.show(activity, fragment.locationPermissions, root, msg, CallbackDispatcher(fragment, 0))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The value must be TimedCues for every kind: kind 20 encodes it into the transcoder, and any
     * other kind passes it to a CuesOutput unchanged.
     */
    override fun accept(value: Any?) {
        val gestureType = value as TimedCues
        when (kind) {
            20 -> {
                val transcoder = target as SubtitleTranscoder
                val timestampMs = gestureType.startTimeUs
                val units = CueSerializer.encode(gestureType.cues, gestureType.durationUs)
                val gesture = EncodedSample(timestampMs, units)
                // Each sample is stored, even when it is not emitted right away.
                transcoder.samples.add(gesture)
                // -9223372036854775807L marks an unset start time
                if (transcoder.outputStartTimeUs != -9223372036854775807L) {
                    // Once a start time is set, only cues starting at or after it are emitted;
                    // with a start of 5,000,000 µs, a cue at 4,000,000 µs is stored but not
                    // emitted.
                    if (gestureType.startTimeUs >= transcoder.outputStartTimeUs) {
                        transcoder.outputSample(gesture)
                    }
                } else {
                    transcoder.outputSample(gesture)
                }
            }
            else -> {
                (target as CuesOutput).onCues(gestureType)
            }
        }
    }

    /**
     * Kind 13 returns the download task it received; every other kind treats the value as a cursor
     * and returns null after consuming it.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            13 -> {
                val entryCollectionProto = value as FileDownloadTask
                target as ParcelableEntry
                return entryCollectionProto
            }
            else -> {
                val cursor = value as Cursor
                val self = target as EventStore
                // Each row must have an int in column 0 and a string in column 1, and every row is
                // logged with MESSAGE_TOO_OLD; when called from kind 15, these columns are the
                // per-transport count of expired events and the transport name.
                while (cursor.moveToNext()) {
                    val logEventDroppedId = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    val reason = DropReason.MESSAGE_TOO_OLD
                    self.recordLogEventDropped(logEventDroppedId, reason, logSource)
                }
                return null
            }
        }
    }

    override fun b(c: ViewModelDelegate) {
        val newConsentStatusUpdateEvent = ViewModelDelegate(13)
        (target as M_2).s(newConsentStatusUpdateEvent)
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CompactProductsAdapter).get(key)
    }

    override fun create(call: Call): EventListener {
        return _UtilJvmKt.b(target as EventListener, call)
    }

    /**
     * Each database branch runs inside a transaction that the finally block ends; if anything
     * throws before setTransactionSuccessful, SQLite rolls back every change in that branch.
     */
    override fun execute(): Any? {
        when (kind) {
            14 -> {
                val store = target as EventStore
                val accumulator = Accumulator(10)
                val droppedCounts = HashMap<Any?, Any?>()
                val db = store.getDb()
                db.beginTransaction()
                try {
                    val cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                    val result = EventStore.tryWithCursor(cursor, Cache(store, droppedCounts, accumulator, 18)) as MetricsSnapshot
                    db.setTransactionSuccessful()
                    return result
                } finally {
                    db.endTransaction()
                }
            }
            15 -> {
                val store = target as EventStore
                // Despite its name, this value is a cutoff timestamp: with a time of 1,000,000 ms
                // and a clean-up age of 600,000 ms, events stamped before 400,000 ms are counted
                // and deleted.
                val countToDelete = store.clock.getTime() - store.config.eventCleanUpAge
                val db = store.getDb()
                db.beginTransaction()
                try {
                    val whereArgs = arrayOf(countToDelete.toString())
                    val cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs)
                    // The counting must run before the delete and use the same whereArgs, so that
                    // the dropped-event records match exactly the rows removed.
                    EventStore.tryWithCursor(cursor, MultiCallback(store, 19))
                    // The number of deleted rows becomes the return value.
                    val deletedRows = db.delete("events", "timestamp_ms < ?", whereArgs)
                    db.setTransactionSuccessful()
                    return deletedRows
                } finally {
                    db.endTransaction()
                }
            }
            16 -> {
                val store = (target as UploadTask).eventStore as EventStore
                val db = store.getDb()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock time is written into the SQL text in the same transaction
                    // that clears the dropped-event log, so both changes are committed together or
                    // not at all.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val self = target as LongPairItem
                // Each DeliveryContext returned by the store query is handed to the scheduler one
                // by one, after the query itself has finished.
                val iterable = (self.eventStore as EventStore).inTransaction(StoreQuery(4)) as Iterable<DeliveryContext>
                for (eventInternal in iterable) {
                    self.scheduler.schedule(eventInternal, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Each kind reads from or registers on the scope passed in; kind 5 publishes the scope's user
     * through the shared AtomicReference for the caller to read.
     */
    override fun h(scope: M_2) {
        when (kind) {
            5 -> {
                val user = scope.user
                val ref = target as AtomicReference<Any?>
                ref.set(user)
            }
            6 -> {
                val self = target as I_2
                // The session start is copied only while the held value is still 0L, so the first
                // recorded time is kept and later calls leave it alone.
                if (self.d.get() == 0L) {
                    val session = scope.session
                    val startDate = session?.d
                    if (startDate != null) {
                        val cloned = startDate.clone()
                        if (cloned != null) {
                            self.d.set((cloned as Date).time)
                        }
                    }
                }
            }
            7 -> {
                val self = target as io.sentry.android.core.internal.gestures.e_2
                scope.o(TaskDispatcher(13, self, scope))
            }
            8 -> {
                val transaction = target as Ref.ObjectRef<Any?>
                transaction.element = scope.v()
            }
            9 -> {
                val self = target as S_2
                scope.o(io.sentry.android.core.f_2(scope, self))
            }
            else -> {
                val self = target as SentryNavigationListener
                scope.o(TaskDispatcher(14, self, scope))
            }
        }
    }

    /**
     * Kind 2 forwards the bundle to the profile result handler; the other two kinds read an
     * "action" parcelable and pass it to the fragment's handleAction.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            2 -> onHostEditProfileResult(target as HostEditProfileFragment, bundle)
            22 -> {
                val fragment = target as HostBranchesFragment
                // API 33 and above read the action through BundleReader, while older versions use
                // the untyped getParcelable lookup; a missing or null action is ignored.
                val action = (if (Build.VERSION.SDK_INT >= 33) {
                    BundleReader.readAction(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("action")
                }) as ArticlesResult?
                action?.let { fragment.handleAction(it) }
            }
            else -> {
                val fragment = target as HostMenuFragment
                val action = (if (Build.VERSION.SDK_INT >= 33) {
                    BundleReader.readAction(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("action")
                }) as ArticlesResult?
                action?.let { fragment.handleAction(it) }
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return AsyncDns.Companion.a(target as Array<AsyncDns>, hostname)
    }

    override fun onComplete(task: Task<Any?>) {
        IntercomFcmMessengerService.b(target as Application, task)
    }

    override fun onRefresh() {
        when (kind) {
            0 -> {
                // Kind 0 only stops the refresh spinner and reloads nothing.
                val self = target as QrCodeFragment
                (self.binding as FragmentQrCodeBinding?)?.swipeRefresh?.isRefreshing = false
            }
            1 -> {
                val self = target as RatingFragment
                (self.viewModel as RatingViewModel).refresh()
            }
            else -> {
                val self = target as ProductsListRestaurantFragment
                // Products are reloaded for the fragment's category with a fresh Pagination
                // object.
                self.viewModel.loadProducts(self.category as StoreCategory, BaseModel.Pagination())
            }
        }
    }

    /**
     * The work is queued on the controller's executor and runs later; the fixed label is returned
     * at once, before that work has run.
     */
    override fun updateSessionConfig(o1: Completer): Any {
        val self = target as SessionController
        val task = io.sentry.cache.f_2(13, self, o1)
        self.executor.execute(task)
        return "updateSessionConfigAsync"
    }
}
