/*
 * Adapts one object to many single-method callback interfaces by pairing a type code with a target
 * object. Each override casts the target to the class it expects and forwards the event to it, so
 * the target decides what the callback does. Some overrides branch on the type: onImageAvailable,
 * invoke, onRefresh and attachCompleter. The others assume one target class whatever the type.
 * Both fields are set once in a constructor, and a mismatched pairing fails with
 * ClassCastException only when the callback fires.
 */
package app.callbacks

import actions.LoginActions
import analytics.EventTimeInfo
import analytics.StatsAccumulator
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.w0_2
import androidx.media3.common.PlaybackException
import app.databinding.AppPreviewQrCodeBinding
import app.databinding.CustomFieldsSheetBinding
import app.databinding.DependencyContainer
import codec.CodecDescriptor
import codec.CodecLookup
import codec.CodecScorer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.elmerio.R
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.utils.AppConfig
import compat.BundleHelpers
import completion.FutureCompleter
import completion.FutureResolver
import components.ComponentCreator
import concurrent.ObservableFuture
import customfields.CustomFieldsCallback
import display.MessageDisplayCallbacks
import app.auth.onHostLoginResult
import exoplayer.DecoderStats
import exoplayer.PlayerCore
import app.tasks.FutureUtils
import app.storage.SchemaStore as AppDataService
import app.storage.UnreadableSchemaReport
import helpers.PermissionDialogs
import helpers.StorageHelper
import imagereader.ImageAvailableListener
import imagereader.ImageSource
import inapp.InAppMessageHost
import io.sentry.G0_2
import io.sentry.ScopeCallback
import io.sentry.Scope
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.fragment.FragmentLifecycleState
import java.io.IOException
import listeners.ListenerEvent
import media.FormatInfo
import media.MetadataInfo
import media.PlaybackParamsInfo
import media.PlayerListener
import media.TrackInfo
import model.TriggeredMessage
import navigation.NavigationExt
import processing.DeferredSurface
import processing.OutputEdge
import processing.OutputSpec
import processing.SurfaceOutputHandle
import refresh.RefreshListener
import registration.ObserverRegistration
import result.ActivityResultHandler
import rx.ValueConsumer
import sheets.SheetAction
import snapshots.SnapshotRegistry
import source.LoadData
import source.LoadInfo
import text.CueGroupInfo

/**
 * An instance is safe to hand out only as the interface that matches its target. Calling any other
 * override casts the target to the wrong class and throws.
 */
class CallbackWrapper : ResultListener, ImageAvailableListener, G0_2, FutureResolver, ListenerEvent, ScopeCallback,
    RefreshListener, OnCompleteListener<Any?>, ActivityResultHandler, TransformListener, CodecScorer,
    ValueConsumer, ObserverRegistration, w0_2, ComponentCreator {

    // Selects which of the callbacks below this instance stands for.
    val type: Int
    /**
     * Object that every override casts and delegates to. Its required class depends on which
     * override is called and, in the branching overrides, on type.
     */
    val target: Any?

    constructor(eventTime: EventTimeInfo, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        this.type = 15
        this.target = loadData
    }

    /**
     * Keeps type and target exactly as given, the same as the two-argument form.
     */
    constructor(eventTime: EventTimeInfo, target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Handles a map result by its values. If any value is false, it re-requests storage
     * permissions with a rationale anchored on the sheet. Otherwise it downloads the pending file.
     * An empty map contains no false value, so it takes the download branch.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<*, *>
        val fragment = target as CustomFieldsSheetFragment
        if (map.containsValue(false)) {
            // If the sheet's binding or anchor view is gone, or the fragment has no activity, the
            // denial is dropped and no dialog appears.
            val binding = fragment.sheetBinding as CustomFieldsSheetBinding?
            if (binding != null) {
                val anchorView = binding.anchorView
                if (anchorView != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val permissions = StorageHelper.storagePermissions
                        val message = fragment.getString(2132017976)
                        PermissionDialogs.requestWithRationale(activity, permissions, anchorView, message, CustomFieldsCallback(fragment, 0))
                    }
                }
            }
        } else if (fragment.pendingFileUrl.length > 0) {
            val fileUrl = fragment.pendingFileUrl
            val context = fragment.requireContext()
            StorageHelper.downloadFile(fileUrl, context, CustomFieldsCallback(fragment, 1))
        }
    }

    /**
     * Shows a triggered in-app message only when the host has a display attached; otherwise the
     * message is dropped. The display callbacks get the host's dependencies together with the
     * message and its triggering event.
     */
    override fun accept(value: Any?) {
        val triggered = value as TriggeredMessage
        val host = target as InAppMessageHost
        val display = host.display
        if (display != null) {
            val message = triggered.message
            val dependencies = host.dependencies
            val metricsLoggerClient = dependencies.metricsLoggerClient
            val dataCollectionHelper = dependencies.dataCollectionHelper
            val triggeringEvent = triggered.triggeringEvent
            val impressionStorageClient = dependencies.impressionStorageClient
            val clock = dependencies.clock
            val schedulers = dependencies.schedulers
            val rateLimiterClient = dependencies.rateLimiterClient
            val appForegroundRateLimit = dependencies.appForegroundRateLimit
            // MessageDisplayCallbacks takes its arguments by position, so this order must follow
            // its constructor.
            display.displayMessage(
                message,
                MessageDisplayCallbacks(
                    impressionStorageClient, clock, schedulers, rateLimiterClient, appForegroundRateLimit,
                    metricsLoggerClient, dataCollectionHelper, message, triggeringEvent
                )
            )
        }
    }

    /**
     * Configures crash-reporting options before initialisation. The cast to SentryAndroidOptions
     * throws if plain options are passed. The fragment integration is told to track only the
     * CREATED and DESTROYED lifecycle states.
     */
    override fun b(options: SentryOptions) {
        val androidOptions: SentryOptions = options as SentryAndroidOptions
        val app = target as AppConfig
        androidOptions.setRelease("5.0.15")
        androidOptions.setEnvironment("production")
        androidOptions.addIntegration(
            FragmentLifecycleIntegration(
                app,
                setOf(FragmentLifecycleState.CREATED, FragmentLifecycleState.DESTROYED),
                true
            )
        )
    }

    /**
     * Returns 1 or 0 for a codec against the target format. For example, a format with
     * sampleMimeType "video/avc" scores 1 with an "video/avc" codec that supports it. A
     * "video/hevc" codec scores 0 unless that is the format's alternative MIME type.
     */
    override fun score(codecInfo: Any?): Int {
        val codec = codecInfo as CodecDescriptor
        val format = target as FormatInfo
        val sampleMimeType = format.sampleMimeType
        val mimeType = codec.mimeType
        // 1 only when the codec handles the format's MIME type (or its alternative) and supports the format
        return if ((mimeType == sampleMimeType || mimeType == CodecLookup.alternativeMimeType(format)) &&
            codec.supportsFormat(format, false)
        ) 1 else 0
    }

    /**
     * Plain relay: the result reaches the target listener unchanged.
     */
    override fun onResult(result: ResultData) {
        (target as ResultListener).onResult(result)
    }

    /**
     * Unregisters the target observer. Under the registry lock the list is rebuilt without the
     * observer's first occurrence, so an observer added twice needs two disposals. Code still
     * holding the old list keeps iterating it unchanged. Disposing an absent observer just
     * installs an equal copy.
     */
    override fun dispose() {
        val observer = target as Function2<*, *, *>
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = (SnapshotRegistry.applyObservers as Iterable<*>) - observer
        }
    }

    override fun onTransformUpdated(info: TransformInfo) {
        for ((key, value) in target as Map<*, *>) {
            // Relative rotation per output. For example, a transform of 90 with a spec of 270
            // gives -180, which normalises to 180. Kotlin's % keeps the dividend's sign, hence the
            // +360 before the second %. Mirroring flips the sign first: 0 minus 90 gives -90,
            // which becomes 90.
            var rotation = info.rotationDegrees - (key as OutputSpec).rotationDegrees
            if (key.mirrored) {
                rotation = -rotation
            }
            // Normalize into 0..359
            val normalized = (rotation % 360 + 360) % 360
            (value as OutputEdge).updateTransform(normalized, -1)
        }
    }

    /**
     * Type 1 feeds the image to the target analyzer. Any other type drains the source and closes
     * whatever it acquired, so the image is released instead of held.
     */
    override fun onImageAvailable(source: ImageSource) {
        when (type) {
            1 -> {
                val analyzer = target as FrameAnalyzer
                synchronized(analyzer.lock) {
                    // Only the counter update is guarded. processImage runs after the lock is
                    // released.
                    analyzer.pendingImages++
                }
                analyzer.processImage(source)
            }
            else -> {
                try {
                    val image = source.acquireLatestImage()
                    if (image != null) {
                        ThreadChecks.checkMainThread()
                        CameraLogger.warn(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $image"
                        )
                        // Closing returns the image to its source.
                        image.close()
                    } else {
                        ImageCaptureException("Failed to acquire latest image", null)
                        ThreadChecks.checkMainThread()
                    }
                } catch (error: IllegalStateException) {
                    ImageCaptureException("Failed to acquire latest image", error)
                    ThreadChecks.checkMainThread()
                }
            }
        }
    }

    // Type 3: SchemaStore's report of an unreadable cached schema, written once in
    // UnreadableSchemaReport.
    override fun run(scope: Scope) = UnreadableSchemaReport(target as AppDataService).run(scope)

    /**
     * Builds the in-app messaging component from the dependency container through the registrar's
     * helper.
     */
    override fun create(container: DependencyContainer): Any? {
        return FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
    }

    /**
     * Dispatches by type. Types 6 to 10 notify a PlayerListener, and 13, 14 and every other value
     * update a StatsAccumulator. Example for type 14: 3 dropped frames plus a counter of 2 leaves
     * 5, and skipped frames add up the same way.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            6 -> (listener as PlayerListener).onMetadataChanged(target as MetadataInfo)
            7 -> (listener as PlayerListener).onTrackInfoChanged(target as TrackInfo)
            8 -> (listener as PlayerListener).onCueGroupChanged(target as CueGroupInfo)
            // Type 9 reads the metadata from the player's playbackInfo when dispatch happens, not
            // from a value captured earlier.
            9 -> (listener as PlayerListener).onMetadataChanged((target as PlayerCore).playbackInfo.metadata)
            10 -> (listener as PlayerListener).onPlaybackParamsChanged(target as PlaybackParamsInfo)
            13 -> (listener as StatsAccumulator).playbackError = target as PlaybackException
            14 -> {
                val stats = listener as StatsAccumulator
                val droppedFrames = stats.droppedFrames
                val counters = target as DecoderStats
                stats.droppedFrames = droppedFrames + counters.droppedFrames
                stats.skippedFrames += counters.skippedFrames
            }
            else -> {
                val stats = listener as StatsAccumulator
                stats.loadDataType = (target as LoadData).dataType
            }
        }
    }

    /**
     * Passes the result bundle to the host-login handler together with the target fragment.
     */
    override fun j(bundle: Bundle, requestKey: String) {
        onHostLoginResult(target as HostLoginFragment, bundle)
    }

    /**
     * Closes the captured image whether the task succeeded or failed; the task itself is not
     * inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        val image: AutoCloseable = target as CapturedImage
        image.close()
    }

    /**
     * Type 17 reloads the brand. Any other type only stops the refresh spinner on the QR preview,
     * and does nothing if that view's binding is gone.
     */
    override fun onRefresh() {
        when (type) {
            17 -> {
                val brandDetailsFragment = target as BrandDetailsFragment
                // Paging goes back to page 1 before the brand is fetched again by its id as a
                // string.
                brandDetailsFragment.viewModel.paging.setCurrentPage(1)
                brandDetailsFragment.viewModel.fetchBrand(brandDetailsFragment.brand.id.toString())
            }
            else -> {
                val appPreviewQrCodeFragment = target as AppPreviewQrCodeFragment
                val binding = appPreviewQrCodeFragment.binding as AppPreviewQrCodeBinding?
                val swipeRefresh = if (binding != null) binding.swipeRefresh else null
                if (swipeRefresh != null) {
                    swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Hands the completer to the target chosen by type and returns a string that describes the
     * attachment. Type 5 links a future to the completer, type 20 stores the completer on a
     * deferred surface, and any other type stores it as a surface output's close completer.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        return when (type) {
            5 -> {
                val executor = com.bumptech.glide.c_2.C()
                val future = target as ObservableFuture
                // The false flag goes with the returned tag, which marks this link as not
                // propagating cancellation.
                FutureUtils.propagate(false, future, completer, executor)
                "nonCancellationPropagating[$future]"
            }
            20 -> {
                val surface = target as DeferredSurface
                // Storing the completer lets the surface settle its future later. A second attach
                // replaces the earlier completer.
                surface.completer = completer
                "SettableFuture hashCode: " + surface.hashCode()
            }
            else -> {
                (target as SurfaceOutputHandle).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }
}
