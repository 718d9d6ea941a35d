/*
 * Wraps many unrelated jobs in one class; the integer kind, fixed by whichever constructor runs,
 * picks the job, and the same three fields primary, secondary and flag hold that job's state. The
 * jobs include guarding an ImageReader with a lock object, registering a connectivity callback,
 * keeping a depth-ordered set of layout nodes with optional depth checks, and restarting tracked
 * requests. Others handle channel transport events, build media codecs, pick an object constructor
 * for a type, and look up pointer entries. Each method casts the fields to the types its own job
 * expects, so it must only be called on a holder built for that job. The companion object adds
 * dynamic range resolution helpers, a lazily built singleton, and helpers that flush pending
 * listeners or commit focus states.
 */
package app.core.holder

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import audio.Receiver
import audio.Surface2
import app.callbacks.BundleUtils
import camera.DynamicRange
import camera.ImageListenerWrapper
import app.callbacks.PendingTask
import app.callbacks.ScannerController
import app.callbacks.StringFormatter
import characteristics.CameraCharacteristicsHolder
import checks.StubLogger
import codec.CodecWrapper
import codecs.CodecStrategyHdr
import codecs.ConnectionHolder
import com.google.gson.internal.ObjectConstructor
import connectivity.ConnectivityWatcher
import constraints.ConstraintSource
import creators.ConsumerCreator
import creators.Preferences
import enums.EnumMapCreator
import errors.FailingCreator
import executors.DeviceHandlers
import factories.SetCreator
import focus.FocusHelpers
import focusing.ClearCartAction
import focusing.FocusTarget
import formats.CodecSupport
import futures.TaskCallback
import imaging.ClickListenerWrapper
import imaging.FileCopier
import input.PointerEntry
import input.PointerIds
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.functions.Function0
import layout.DepthComparator
import layout.DepthMapFactory
import layout.DepthSortedSet
import mapcreators.ConcurrentMapCreator
import media.LayoutSize
import media.Trace
import mediacodec.CodecConfig
import mediacodec.CodecCreator
import mediacodec.CodecStrategy
import mediacodec.CodecStrategyDefault
import mediacodec.ThreadSupplier
import network.NetworkStateCallback
import parsing.ParserHolder
import pending.PendingTaskHolder
import pools.SizedPool
import providers.FixedValueProvider
import reflect.TypeToken
import app.jalribex.cache.StubMediaComponents
import requests.TrackedRequest
import results.ResultSink
import rpc.ConnectionRef
import rpc.Status
import selection.IdLabelFormatter
import app.storage.LanguageWordsLoader
import app.support.AppHelpers
import support.HandlerThreadHolder
import text.SelectionInfo
import transport.ChannelImpl
import transport.ConnectionHandle
import transport.ShutdownNowTask
import transport.TransportCallback
import transport.TransportStatusCallback
import transport.TransportTask
import util.CollectionUtils
import util.ConnectivityWatcherSource

/**
 * Every override casts primary or secondary to the type its role needs, so calling a method on a
 * holder built by a different constructor throws ClassCastException instead of doing nothing.
 */
class MultiTypeHolder : ClickListenerWrapper, TaskCallback, CodecCreator, TransportStatusCallback, TransportCallback {
    // Selects the role this holder plays; the other fields are reused per role.
    @JvmField
    val kind: Int
    /**
     * Main object of the role, such as the ImageReader for kind 1, the ConnectivityWatcher for
     * kind 0 or the creators map for kind 10; it is set once in the constructor.
     */
    @JvmField
    val primary: Any?
    @JvmField
    var secondary: Any? = null
    @JvmField
    var flag: Boolean = false

    /**
     * General constructor for roles that need only two values; flag always starts false here.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.kind = kind
        this.secondary = secondaryValue
        flag = false
        this.primary = primaryValue
    }

    /**
     * Sets all four fields directly, for roles whose flag is known when the holder is built.
     */
    constructor(primaryValue: Any?, flag: Boolean, kind: Int, secondaryValue: Any?) {
        this.kind = kind
        this.flag = flag
        this.primary = primaryValue
        this.secondary = secondaryValue
    }

    /**
     * The byte argument only selects this overload. Kind 5 gets an ordered map plus a function
     * array of initial size 16 for clearAll. Kind 9 gets a lazily built depth map plus a
     * DepthSortedSet. Every other kind gets a weak-key set of active items plus a strong HashSet
     * of parked ones, so active entries that nothing else references can be collected.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = ArrayOfFunctions(arrayOfNulls<Function0<*>>(16))
            }
            9 -> {
                flag = false
                // NONE mode means the depth map is built without locking, so kind 9 holders must
                // stay on one thread.
                this.primary = lazy(LazyThreadSafetyMode.NONE, DepthMapFactory.INSTANCE)
                val comparator = DepthComparator(1)
                this.secondary = DepthSortedSet(comparator)
            }
            else -> {
                this.primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                this.secondary = HashSet<Any?>()
            }
        }
    }

    /**
     * Kind 7; the ConnectionHolder in secondary supplies the entries that hasFrameAt scans.
     */
    constructor(storage: PendingTaskHolder, event: ConnectionHolder) {
        kind = 7
        this.primary = storage
        this.secondary = event
    }

    /**
     * Kind 3; keeps the application context rather than the given one, and builds a Receiver that
     * unregisterReceiver2 later removes from that context.
     */
    constructor(context: Context, handler: Handler, listener: Surface2) {
        kind = 3
        this.primary = context.applicationContext
        this.secondary = Receiver(
            this, handler, listener
        )
    }

    /**
     * Kind 8 only stores two strings and a flag; no method here reads them.
     */
    constructor(primaryValue: String, secondaryValue: String, flag: Boolean) {
        kind = 8
        this.primary = primaryValue
        this.secondary = secondaryValue
        this.flag = flag
    }

    /**
     * Kind 1; the fresh Object in secondary is the monitor held by every ImageReader call below,
     * and flag starts true because no listener is installed yet.
     */
    constructor(reader: ImageReader) {
        kind = 1
        this.secondary = Any()
        flag = true
        this.primary = reader
    }

    /**
     * Kind 10; createConstructor reads the creators map and filter list, and flag decides whether
     * the unsafe fallback may be used.
     */
    constructor(creators: Map<*, *>, flag: Boolean, filters: List<*>) {
        kind = 10
        this.primary = creators
        this.flag = flag
        this.secondary = filters
    }

    /**
     * Kind 0; secondary starts empty, and registerNetworkCallback does nothing until something
     * adds to it.
     */
    constructor(context: Context) {
        kind = 0
        this.secondary = HashSet<Any?>()
        val loader = LanguageWordsLoader(context, 3, false)
        val source = ConnectivityWatcherSource(loader)
        val connectivityCallback = ConnectivityCallback(this)
        this.primary = ConnectivityWatcher(source, connectivityCallback)
    }

    /**
     * Kind 15; flag is true only when the capability array holds the ten-bit dynamic range value,
     * and a missing array counts as false.
     */
    constructor(characteristics: CameraCharacteristicsHolder) {
        kind = 15

        this.primary = characteristics
        this.secondary = AppHelpers.parseCharacteristics(characteristics)
        // The safe call and elvis operator turn a null capability array into false instead of
        // throwing.
        flag = (characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?)
            ?.contains(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT
            ) ?: false
    }

    /**
     * Kind 6; the two suppliers give the callback thread and the queueing thread used by
     * createCodec, and flag true lets createCodec consider the HDR strategy.
     */
    constructor(trackType: Int) {
        kind = 6
        val callbackThreads = ThreadSupplier(trackType, 0)
        val queueingThreads = ThreadSupplier(trackType, 1)
        this.primary = callbackThreads
        this.secondary = queueingThreads
        flag = true
    }

    /**
     * Kind 14 keeps one value; secondary stays null and flag stays false.
     */
    constructor(value: Any?) {
        kind = 14
        this.primary = value
    }

    /**
     * Holds the same lock as every other reader call so installing a listener cannot interleave
     * with an acquire or close; flag false marks a listener as present, and callbacks come in on
     * the main handler.
     */
    override fun setImageListener(listener: FileCopier, executor: Executor) {
        synchronized(secondary as Any) {
            flag = false
            (primary as ImageReader).setOnImageAvailableListener(ImageListenerWrapper(
                this, executor, listener
            ), DeviceHandlers.main())
        }
    }
    /**
     * Returns at once if already registered or if nothing is waiting in secondary. It records
     * whether a network is active before registering, so the watcher starts from a known state. A
     * RuntimeException from registration is logged at warning level (5 is Log.WARN) only when that
     * tag is loggable, and flag stays false so a later call tries again.
     */
    fun registerNetworkCallback() {
        if (flag || (secondary as HashSet<*>).isEmpty()) {
            return
        }
        val watcher = primary as ConnectivityWatcher
        val provider = watcher.connectivityManagerSupplier as ValueSupplier
        watcher.isConnected = (provider.get() as ConnectivityManager).activeNetwork != null

        flag = try {
            (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(watcher.networkCallback as NetworkStateCallback)
            true
        } catch (ex: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                SentryLogcatAdapter.w("ConnectivityMonitor", "Failed to register callback", ex)
            }
            false
        }
    }
    /**
     * Kind 9 only; rejects unattached nodes. With checks on, the depth taken out of the map must
     * equal node.depth when the set held the node and null when it did not; for example, removing
     * a node of depth 3 whose stored depth is 2 raises an error.
     */
    fun removeNode(node: androidx.compose.ui.node.LayoutNode): Boolean {
        if (!node.isAttached) {
            error("DepthSortedSet.remove called on an unattached node")
        }

        val set = secondary as DepthSortedSet<androidx.compose.ui.node.LayoutNode>
        val removed = set.remove(node)

        if (flag) {
            val depths = (primary as Lazy<MutableMap<androidx.compose.ui.node.LayoutNode, Int>>).value
            val storedDepth = depths.remove(node)

            val expectedDepth = if (removed) node.depth else null

            if (storedDepth != expectedDepth) {
                error("invalid node depth")
            }
        }

        return removed
    }
    /**
     * Walks a snapshot so clear and begin can change the live set without a concurrent
     * modification error. Finished or already cleared requests are skipped. Every other request is
     * cleared and then either parked in secondary while paused (flag true) or started again at
     * once.
     */
    fun cleanupRequests() {
        val requests = CollectionUtils.getSnapshot(primary as Set<*>) as ArrayList<TrackedRequest>

        for (request in requests) {
            if (request.isComplete() || request.isCleared()) {
                continue
            }

            request.clear()

            if (flag) {
                (secondary as HashSet<TrackedRequest>).add(request)
            } else {
                request.begin()
            }
        }
    }
    /**
     * flag tracks registration, so a second call does nothing instead of unregistering the
     * receiver twice, which Android rejects.
     */
    fun unregisterReceiver2() {
        if (flag) {
            (primary as Context).unregisterReceiver(secondary as Receiver)
            flag = false
        }
    }
    /**
     * Locks on primary and stores the future only while flag is false; once flag is set, a late
     * future is dropped.
     */
    fun setFuture(future: ScheduledFuture<*>) {
        synchronized(primary as Any) {
            if (!flag) {
                secondary = future
            }
        }
    }
    /**
     * flag true records that no listener is installed; passing a null listener and a null handler
     * detaches callbacks from the reader.
     */
    override fun clearImageListener() {
        synchronized(secondary as Any) {
            flag = true
            (primary as ImageReader).setOnImageAvailableListener(null, null)
        }
    }
    /**
     * Read under the lock so the surface is not fetched while close runs on another thread.
     */
    override fun getSurface2(): Surface {
        synchronized(secondary as Any) {
            return (primary as ImageReader).surface
        }
    }
    /**
     * Hands the state change and this connection's handle to the channel's executor instead of
     * acting on the calling thread.
     */
    override fun updateState(z: Boolean) {
        val impl = secondary as ChannelImpl
        impl.executor.execute(androidx.lifecycle.j0_2(
            impl, z, 1, primary as ConnectionHandle
        ))
    }
    /**
     * Read under the reader lock like the other accessors.
     */
    override fun getMaxImages2(): Int {
        synchronized(secondary as Any) {
            return (primary as ImageReader).maxImages
        }
    }
    /**
     * A RuntimeException whose message is exactly the uninitialized-context text is treated as no
     * image and returns null; any other exception is rethrown. A real image is wrapped before
     * returning.
     */
    override fun acquireNextImage2(): PendingTask? {
        synchronized(secondary as Any) {
            var image: Image?
            try {
                image = (primary as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if (!"ImageReaderContext is not initialized".equals(e.message)) {
                    throw e
                }
                image = null
            }
            return if (image != null) BundleUtils(image) else null
        }
    }
    /**
     * Copies the list so the caller's list is left unchanged; with flag set, removeAll with a
     * singleton drops every null entry, so [a, null, b, null] becomes [a, b]. It completes the
     * sink before cancelling the timeout future, with interruption.
     */
    override fun onSuccess(o: Any?) {
        val selectedTracks = ArrayList<Any?>(o as List<*>)
        if (flag) {
            selectedTracks.removeAll(Collections.singleton(null))
        }
        (primary as ResultSink).complete(selectedTracks)
        (secondary as ScheduledFuture<*>).cancel(true)
    }
    /**
     * Closing under the lock keeps it from racing an acquire or a size query on the same reader.
     */
    override fun close() {
        synchronized(secondary as Any) {
            (primary as ImageReader).close()
        }
    }
    /**
     * Logs at level 2 and sets flag before queueing the shutdown task; onTerminated checks that
     * flag, so shutdown must run first.
     */
    override fun shutdown(status: Status) {
        val impl = secondary as ChannelImpl
        impl.channelLogger.logFormat(2, "{0} SHUTDOWN with {1}", (primary as ConnectionHandle).logId(), ChannelImpl.formatStatus(status))
        flag = true
        impl.executor.execute(ShutdownNowTask(19, this, status))
    }
    /**
     * A null entry counts as removed and returns true. Both sets are always checked because the
     * active removal is done before the condition. The entry is cleared only when one of the sets
     * held it.
     */
    fun removeEntry(entry: TrackedRequest?): Boolean {
        if (entry == null) {
            return true
        }
        val removedFromActive = (primary as MutableSet<TrackedRequest>).remove(entry)
        var removed = false
        // The secondary removal is the left operand, so it runs even when the active set already
        // held the entry.
        if ((secondary as HashSet<TrackedRequest>).remove(entry) || removedFromActive) {
            removed = true
        }
        if (removed) {
            entry.clear()
        }
        return removed
    }
    /**
     * Read under the reader lock like the other accessors.
     */
    override fun getHeight(): Int {
        synchronized(secondary as Any) {
            return (primary as ImageReader).height
        }
    }
    /**
     * Read under the reader lock like the other accessors.
     */
    override fun getWidth(): Int {
        synchronized(secondary as Any) {
            return (primary as ImageReader).width
        }
    }
    /**
     * With checks on, the first add stores the node's depth, and a later add with another depth
     * raises an error; for example, stored 2 and current 4 fails. The node then joins the
     * comparator-ordered set.
     */
    fun addNode(node: androidx.compose.ui.node.LayoutNode) {
        if (!node.isAttached) {
            error("DepthSortedSet.add called on an unattached node")
        }

        if (flag) {
            val depths = (primary as Lazy<MutableMap<androidx.compose.ui.node.LayoutNode, Int>>).value
            val storedDepth = depths[node]

            if (storedDepth == null) {
                depths[node] = node.depth
            } else if (storedDepth != node.depth) {
                error("invalid node depth")
            }
        }

        (secondary as DepthSortedSet<androidx.compose.ui.node.LayoutNode>).add(node)
    }
    /**
     * Logs readiness at level 2, then queues transport task 0 on the channel executor.
     */
    override fun onReady() {
        val impl = this.secondary as ChannelImpl
        impl.channelLogger.log(2, "READY")
        impl.executor.execute(TransportTask(this, 0))
    }
    /**
     * With checks on, membership in the set and in the depth map must agree; a node in one but not
     * the other raises an error.
     */
    fun containsNode(node: androidx.compose.ui.node.LayoutNode): Boolean {
        val contains = (secondary as DepthSortedSet<androidx.compose.ui.node.LayoutNode>).contains(node)
        if (flag) {
            val depthsContainKey = (primary as Lazy<MutableMap<androidx.compose.ui.node.LayoutNode, Int>>).value.containsKey(node)

            if (contains != depthsContainKey) {
                error("inconsistency in TreeSet")
            }
        }

        return contains
    }
    /**
     * Same error handling as acquireNextImage2, but asks for the newest image, and ImageReader
     * discards older queued images to get it.
     */
    override fun acquireLatestImage2(): PendingTask? {
        synchronized(secondary as Any) {
            var image: Image?
            try {
                image = (primary as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if (!"ImageReaderContext is not initialized".equals(e.message)) {
                    throw e
                }
                image = null
            }
            return if (image != null) BundleUtils(image) else null
        }
    }
    /**
     * The first call runs the Runnable in primary once and sets flag so it never runs again. Each
     * call then polls the head of the nested message deque, which gives null once the deque is
     * empty.
     */
    override fun next(): InputStream? {
        if (!flag) {
            (primary as Runnable).run()
            flag = true
        }
        return (((secondary as ParserHolder).source as ParserHolder).messages as ArrayDeque<*>).poll() as InputStream?
    }
    /**
     * Read under the reader lock like the other accessors.
     */
    override fun getImageFormat2(): Int {
        synchronized(secondary as Any) {
            return (primary as ImageReader).imageFormat
        }
    }
    /**
     * A failure is not passed on: the sink gets an empty unmodifiable list, and the timeout future
     * is cancelled as in onSuccess.
     */
    override fun onFailure(th: Throwable) {
        (primary as ResultSink).complete(Collections.unmodifiableList(Collections.emptyList<Any>()))
        (secondary as ScheduledFuture<*>).cancel(true)
    }
    /**
     * Picks the HDR strategy with configure flag 4 only when flag is set, the SDK level is at
     * least 34 and the format is video; otherwise it uses the default strategy on the queueing
     * thread with flag 0. The trace section covers creation only and ends before initialize. On
     * any exception the wrapper is released if it was built, else the raw codec, and the exception
     * is rethrown.
     */
    @Throws(IOException::class)
    override fun createCodec(codecConfig: CodecConfig): CodecWrapper {
        val codecName = codecConfig.codecInfo.name
        var result: CodecWrapper? = null
        var codec: MediaCodec? = null
        try {
            Trace.begin("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)

            val strategy: CodecStrategy
            val flags: Int
            if (flag &&
                LayoutSize.sdk >= 34 &&
                CodecSupport.isVideo(codecConfig.format.sampleMimeType)
            ) {
                strategy = CodecStrategyHdr(codec, 14)
                flags = 4
            } else {
                strategy = CodecStrategyDefault(codec, (secondary as HandlerThreadHolder).get() as HandlerThread)
                flags = 0
            }

            result = CodecWrapper(
                codec,
                (primary as HandlerThreadHolder).get() as HandlerThread,
                strategy
            )
            Trace.end()

            CodecWrapper.initialize(
                result,
                codecConfig.mediaFormat,
                codecConfig.surface,
                codecConfig.crypto,
                flags
            )
            return result
        } catch (e: Exception) {
            if (result == null) {
                codec?.release()
            } else {
                result.release()
            }

            throw e
        }
    }
    /**
     * Needs flag to have been set by shutdown. It removes this connection from the channel
     * registry by its log id, then queues a state update with false followed by transport task 1,
     * in that order, on the same executor.
     */
    override fun onTerminated() {
        com.bumptech.glide.c_2.x("transportShutdown() must be called before transportTerminated().", flag)
        val impl = secondary as ChannelImpl
        val handle: ConnectionRef = primary as ConnectionHandle
        impl.channelLogger.logFormat(2, "{0} Terminated", handle.logId())
        impl.registry.connections.remove(java.lang.Long.valueOf(handle.logId().id)) as ConnectionRef?
        val executor = impl.executor
        executor.execute(androidx.lifecycle.j0_2(
            impl, false, 1, handle
        ))
        executor.execute(TransportTask(this, 1))
    }
    /**
     * Only kinds 9, 4, 10 and 11 get a custom text; every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            9 ->
                return (secondary as DepthSortedSet<androidx.compose.ui.node.LayoutNode>).toString()
            4 ->
                return super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + flag + "}"

            10 ->
                return (primary as Map<*, *>).toString()
            11 ->
                return "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + IdLabelFormatter.describe((secondary as SelectionInfo).crossed()) + ", info=\n\t" + secondary as SelectionInfo + ")"
        }

        return super.toString()
    }
    /**
     * Tries sources in a fixed order and returns the first that yields a creator: the creators
     * map, then EnumSet and EnumMap, then the filter list, then a no-arg constructor, then default
     * collection and map creators, then an error for interfaces and abstract classes, and last the
     * unsafe path or a failing creator.
     */
    fun createConstructor(typeToken: TypeToken<*>): ObjectConstructor<*> {
        val type = typeToken.type
        val rawType = typeToken.rawType
        val creators = primary as Map<*, *>
        com.appsflyer.internal.h_2.z(creators[type])
        com.appsflyer.internal.h_2.z(creators[rawType])

        val enumCreator: ObjectConstructor<*>? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            Preferences(type, 15)
        } else {
            if (rawType == EnumMap::class.java) {
                EnumMapCreator(type)
            } else {
                null
            }
        }

        if (enumCreator != null) {
            return enumCreator
        }

        com.google.gson.internal.d_2.g(secondary as List<*>)

        val noArgCreator: ObjectConstructor<*>? = run noArg@{
            // Abstract types skip the constructor lookup and fall through, so an abstract
            // collection type can still get a default creator.
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@noArg null
            }
            val noArgConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@noArg null
            }
            val accessor = StubMediaComponents.accessor

            // A failure to make the constructor accessible becomes an error message that is handed
            // on instead of being thrown here.
            val errorMessage = try {
                noArgConstructor.isAccessible = true
                null
            } catch (e: Exception) {
                "Failed making constructor '" + StubMediaComponents.constructorToString(noArgConstructor) + "' accessible; " +
                        "either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message +
                        StubMediaComponents.troubleshootingSuffix(e)
            }

            if (errorMessage != null) {
                com.google.gson.internal.f_2(errorMessage, 1)
            } else {
                Preferences(noArgConstructor, 16)
            }
        }

        if (noArgCreator != null) {
            return noArgCreator
        }

        var collectionCreator: ObjectConstructor<*>? = null
        // Checks more specific interfaces first: a TreeSet matches SortedSet before Set, and a
        // ConcurrentSkipListMap matches ConcurrentNavigableMap before ConcurrentMap and SortedMap.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionCreator = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                ConsumerCreator(21)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SetCreator(21)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                io.sentry.hints.i(21)
            } else {
                SizedPool(21)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            collectionCreator = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                FixedValueProvider(0)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                ConcurrentMapCreator()
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                ConsumerCreator(22)
            } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                    TypeToken.get(type.actualTypeArguments[0]).rawType
                )
            ) {
                SetCreator(22)
            } else {
                io.sentry.hints.i(22)
            }
        }

        if (collectionCreator != null) {
            return collectionCreator
        }

        val instantiationError = getInstantiationError(rawType)
        if (instantiationError != null) {
            return com.google.gson.internal.f_2(instantiationError, 0)
        }

        // The unsafe path is used only when flag allows it; otherwise the returned creator carries
        // the explanatory message.
        return if (flag) {
            com.google.gson.internal.e_2(rawType)
        } else {
            var message = "Unable to create instance of $rawType; usage of JDK Unsafe is disabled. " +
                    "Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args " +
                    "constructor, or enabling usage of JDK Unsafe may fix this problem."

            // The R8 hint is added only when the class has no declared constructors at all.
            if (rawType.declaredConstructors.isEmpty()) {
                message = StringFormatter.concat(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
            }

            FailingCreator(message, false)
        }
    }
    /**
     * Scans entries in order for the first one whose id matches through sameId, and returns its
     * hasFrame value, or false when none match.
     */
    fun hasFrameAt(id: Long): Boolean {
        val entries = (secondary as ConnectionHolder).entries as List<*>
        val size = entries.size
        var index = 0
        var match: Any?
        while (true) {
            if (index >= size) {
                match = null
                break
            }
            match = entries[index]
            if (PointerIds.sameId((match as PointerEntry).id, id)) {
                break
            }
            index++
        }
        return (match as PointerEntry?)?.hasFrame ?: false
    }

    companion object {
        /**
         * Volatile so the double-checked lock in getInstance sees a fully built holder.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * Requires constraints to be non-empty. An empty resolver set means no limit and leaves
         * them unchanged. Otherwise constraints keep only their intersection; a copy is saved
         * first for the message, so existing {A, B} against resolver {C} leaves nothing and
         * throws, listing both sets.
         */
        @JvmStatic
        fun retainConstraints(constraints: HashSet<DynamicRange>, dynamicRange: DynamicRange, resolver: AppHelpers) {
            StubLogger.check(
                "Cannot update already-empty constraints.",
                !constraints.isEmpty()
            )
            val resolverConstraints = (resolver.resolver as ConstraintSource).get(dynamicRange)

            if (resolverConstraints.isEmpty()) {
                return
            }

            val copy = HashSet(constraints)

            constraints.retainAll(resolverConstraints)

            if (!constraints.isEmpty()) {
                return
            }

            val resolverString = TextUtils.join("\n  ", resolverConstraints)
            val constraintsString = TextUtils.join("\n  ", copy)

            throw IllegalArgumentException(
                "Constraints of dynamic range cannot be combined with existing constraints." +
                        "\nDynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + resolverString +
                        "\nExisting constraints:\n  " + constraintsString
            )
        }

        // Runs every pending listener, then drops the recorded state.
        @JvmStatic
        fun clearAll(holder: MultiTypeHolder) {
            val listeners = holder.secondary as ArrayOfFunctions
            val size = listeners.size
            // The guard is needed because do-while runs its body once even when size is zero.
            if (size > 0) {
                val items = listeners.items
                var index = 0

                do {
                    (items[index] as Function0<*>).invoke()
                } while (++index < size)
            }

            // Listeners are all invoked before anything is cleared, so a listener can still read
            // the map during the loop.
            listeners.clear()
            (holder.primary as LinkedHashMap<*, *>).clear()
            holder.flag = false
        }

        /**
         * Requires other to be fully specified. Encoding 0 in range matches any encoding, and
         * encoding 2 matches any except 1; other encodings must be equal. A range bit depth of 0
         * matches any depth. For example, range (2, 10) against other (3, 10) is compatible, while
         * (2, 10) against (1, 10) is not.
         */
        @JvmStatic
        fun isRangeCompatible(range: DynamicRange, other: DynamicRange): Boolean {
            StubLogger.check(
                "Fully specified range is not actually fully specified.",
                other.isFullySpecified()
            )

            val encoding = range.encoding
            val otherEncoding = other.encoding

            if (encoding == 2 && otherEncoding == 1) {
                return false
            }
            if (encoding != 2 && encoding != 0 && encoding != otherEncoding) {
                return false
            }
            val bitDepth = range.bitDepth
            return !(bitDepth != 0 && bitDepth != other.bitDepth)
        }

        /**
         * A candidate outside the constraint set is logged and rejected before the compatibility
         * test runs.
         */
        @JvmStatic
        fun isCandidateValid(range: DynamicRange, candidate: DynamicRange, constraints: HashSet<DynamicRange>): Boolean {
            if (!constraints.contains(candidate)) {
                ScannerController.log(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints." +
                            "\nDynamic range to resolve:\n  " + range + "\nCandidate dynamic range:\n  " + candidate
                )
                return false
            }

            return isRangeCompatible(range, candidate)
        }

        /**
         * Returns null when the type is neither an interface nor abstract, which lets
         * createConstructor go on to its final fallback.
         */
        @JvmStatic
        fun getInstantiationError(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers

            return when {
                Modifier.isInterface(modifiers) -> {
                    "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.name
                }
                Modifier.isAbstract(modifiers) -> {
                    "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                            rawType.name + "\nSee " + com.google.gson.internal.d_2.e("r8-abstract-class")
                }
                else -> null
            }
        }
        /**
         * Double-checked locking creates at most one holder; it is built from the application
         * context, so it does not keep the caller's context.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiTypeHolder {
            if (instance == null) {
                synchronized(MultiTypeHolder::class.java) {
                    if (instance == null) {
                        instance = MultiTypeHolder(context.applicationContext)
                    }
                }
            }
            return instance as MultiTypeHolder
        }

        /**
         * For each recorded target, reads the pending state from the map reached through
         * FocusHelpers for that target and assigns it. A target with no entry there throws. The
         * recorded map is cleared and flag reset only after every target succeeds.
         */
        @JvmStatic
        fun commitTransaction(holder: MultiTypeHolder) {
            val states = holder.primary as LinkedHashMap<FocusTarget, ClearCartAction>

            for (target in states.keys) {
                val state: ClearCartAction? = (FocusHelpers.getFocusBounds(target).primary as LinkedHashMap<FocusTarget, ClearCartAction>).get(target)

                if (state == null) {
                    throw IllegalStateException("committing a node that was not updated in the current transaction")
                }

                target.focusState = state
            }

            states.clear()
            holder.flag = false
        }

        /**
         * A request with encoding 1 is never resolved. Otherwise it returns the first supported
         * range, in insertion order, that is non-null, fully specified, not encoding 1, inside the
         * constraints and compatible; null means none qualified.
         */
        @JvmStatic
        fun resolveDynamicRange(dynamicRange: DynamicRange, supportedDynamicRanges: LinkedHashSet<DynamicRange>, constraints: HashSet<DynamicRange>): DynamicRange? {
            if (dynamicRange.encoding == 1) {
                return null
            }

            for (candidate in supportedDynamicRanges) {
                StubLogger.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.")
                StubLogger.check("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified())

                if (candidate.encoding == 1 || !isCandidateValid(dynamicRange, candidate, constraints)) {
                    continue
                }

                return candidate
            }
            return null
        }
    }
}
