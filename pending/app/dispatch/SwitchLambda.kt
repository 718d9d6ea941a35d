/*
 * Holds one zero-argument function object whose body is chosen by an integer case index, so many
 * small callbacks share a single class. Each case casts the stored target to the type that case
 * expects, then reads fragment arguments, fires listeners, builds objects, or returns computed
 * values. Three cases do more work: one notifies and clears change scopes under a lock, one
 * creates and wires a NavHostController for a NavHostFragment, and one collects classpath roots by
 * walking plain directories and opening jar files as zip archives. The class keeps no state of its
 * own beyond the target and the index given at construction.
 */
package app.dispatch

import app.auth.socialTypeOf
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.navigation.L_2
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.y
import app.actions.LoadingAction
import app.auth.backToLogin
import app.callbacks.DispatchRunnable
import app.cart.ClearCartAction
import app.collections.ListUtils
import app.compat.ContextCompatUtils
import app.descriptors.BuiltDescriptor
import app.descriptors.ContextualDescriptor
import app.descriptors.Descriptor
import app.descriptors.PolymorphicKinds
import app.files.PathFactory
import app.flow.ChannelOwner
import app.flow.LoadEvent
import app.flow.LoadType
import app.flow.PagingEvent
import app.flow.PagingHolder
import app.flow.PagingState
import app.io.SourceUtils
import app.io.ZipArchiveFileSystem
import app.lambda.ValueHolder
import app.navigation.FragmentDialogNavigator
import app.navigation.StateSaver
import app.product.cell.ProductCellView
import app.product.cell.ProductCellView2
import app.provider.ValueProvider
import app.serialization.PolymorphicSerializerHolder
import app.state.SlotEntry
import app.state.SlotHolder
import app.state.StateContainer
import app.tracking.ChangeTracker
import app.typeface.TypefaceUtils
import app.ui.viewholders.ProductCardView
import app.util.DescriptorFactory
import app.zip.CentralDirectoryEnd
import app.zip.ClassLoaderFileSystem
import app.zip.EntryPredicate
import app.zip.ZipEntryRecord
import app.zip.ZipReader
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.CustomField
import com.elmerio.views.FiltersView
import io.sentry.internal.debugmeta.c_2
import kotlin.jvm.internal.Lambda
import product.details.adapter.ProductDetailsAdapter
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections

/**
 * The target and caseIndex must be paired by the caller: invoke casts target to the type the
 * chosen branch expects, so a mismatched pair fails with ClassCastException only when the function
 * is invoked, not when it is built.
 */
class SwitchLambda(val target: Any, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? {
        // Branches that only cause side effects end in Unit, so every branch yields a value of
        // type Any?.
        return when (caseIndex) {
            0 -> {
                val arguments = (target as ReportCommentSheetFragment).arguments
                // Yields 0L when the fragment has no arguments, and Bundle.getLong also returns 0L
                // when comment_id is absent, so callers cannot tell a missing id from a zero id.
                if (arguments != null) arguments.getLong("comment_id") else 0L
            }
            1 -> {
                val valueHolder = target as ValueHolder
                val definition = valueHolder.definition
                val value = valueHolder.value
                // Precondition: the holder's value must be set before this runs; the definition's
                // function is never called with a null value.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                ((definition as c_2).e as Function2<Any?, Any?, Any?>).invoke(valueHolder, value)
            }
            2 -> {
                (target as NavHostController).r()
                Unit
            }
            3 -> {
                val onWishlistClick = (target as ProductDetailsAdapter).onWishlistClick
                onWishlistClick?.invoke()
                Unit
            }
            4 -> {
                // The whole notification pass repeats for as long as SlotHolder.drainChanges
                // returns true after a pass, so changes that arrive while notifying are handled
                // before invoke returns.
                do {
                    val slotHolder = target as SlotHolder
                    // Locks on the entries collection itself, so any other code that synchronizes
                    // on the same object is kept out while scopes are walked and cleared.
                    synchronized(slotHolder.entries) {
                        // Guards against re-entry: if an onChanged callback leads back into this
                        // case on the same holder, the inner call skips the pass instead of
                        // walking entries that are already being iterated.
                        if (!slotHolder.isNotifying) {
                            slotHolder.isNotifying = true
                            try {
                                val entries = slotHolder.entries
                                val size = entries.size
                                // The inner do-while runs its body before checking the index, so
                                // this check is what keeps an empty entry list from reading
                                // content[0].
                                if (size > 0) {
                                    val content = entries.content
                                    var index = 0
                                    do {
                                        val slotEntry = content[index] as SlotEntry
                                        val scopes = slotEntry.scopes
                                        val elements = scopes.elements
                                        val metadata = scopes.metadata
                                        // Metadata is read in 8-byte words, one per group of eight
                                        // slots, and groups 0 to metadata.size - 2 are scanned.
                                        // For example, 3 words give lastGroup 1, so groups 0 and 1
                                        // are visited; fewer than 2 words skip the scan entirely.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Skip groups whose control bytes hold no occupied slot
                                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                    // For group < lastGroup, (group - lastGroup).inv()
                                                    // is non-negative and its top bit is 0, giving 8
                                                    // slots. For group == lastGroup it is -1, the shift
                                                    // gives 1, and only 7 slots are read.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // Only the low byte of the shifted word is tested; a
                                                        // value below 128 means the matching element is
                                                        // passed to onChanged, and any byte with its high
                                                        // bit set is skipped.
                                                        if ((word and 0xffL) < 128L) {
                                                            // Slot index is group * 8 + slot. For example, group
                                                            // 2, slot 5 reads elements[21].
                                                            val element = elements[(group shl 3) + slot]
                                                            slotEntry.onChanged.invoke(element)
                                                        }
                                                        // Shifting by 8 moves the next slot's control byte
                                                        // into the low byte for the next test.
                                                        word = word shr 8
                                                    }
                                                    // Only the last group yields fewer than 8 slots, so
                                                    // this break ends the scan after that group, before
                                                    // the group == lastGroup check is reached.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Each entry's scopes are cleared after its callbacks run,
                                        // so every element is reported at most once per pass.
                                        // Entries whose scan was skipped are cleared too.
                                        scopes.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                // Resetting in finally means an exception thrown by onChanged does
                                // not leave the holder stuck with notifications turned off.
                                slotHolder.isNotifying = false
                            }
                        }
                    }
                } while (SlotHolder.drainChanges(slotHolder))
                Unit
            }
            5 -> {
                val navHostFragment = target as NavHostFragment
                // Creating the controller needs a context, so this case fails if it runs before
                // the fragment is attached.
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                navController.F(navHostFragment)
                val viewModelStore = navHostFragment.viewModelStore
                navController.G(viewModelStore)
                val navigatorProvider = navController.v
                val contextRequireContext = navHostFragment.requireContext()
                val childFragmentManager = navHostFragment.childFragmentManager
                // Both navigators take the fragment's childFragmentManager, so dialog and fragment
                // destinations are hosted inside this fragment rather than its parent.
                navigatorProvider.a(FragmentDialogNavigator(contextRequireContext, childFragmentManager))
                val contextRequireContext2 = navHostFragment.requireContext()
                val childFragmentManager2 = navHostFragment.childFragmentManager
                val id = navHostFragment.id
                // An id of 0 or -1 is replaced by a fixed resource id as the container for
                // fragment destinations; any other id means the fragment's own view id is used.
                val containerId = if (id == 0 || id == -1) 2131363007 else id
                val fragmentNavigator = FragmentNavigator(contextRequireContext2, childFragmentManager2, containerId)
                navController.v.a(fragmentNavigator)
                // Saved controller state is read, and if present passed to navController.y, before
                // a StateSaver is registered under the same key. The order matters because
                // registering first would replace the provider for the state being restored.
                val bundleA = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (bundleA != null) {
                    navController.y(bundleA)
                }
                navHostFragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", StateSaver(navController, 0))
                // A graph id saved in state takes priority, because it overwrites the fragment's f
                // field before f is read below.
                val bundleA2 = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (bundleA2 != null) {
                    navHostFragment.f = bundleA2.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry.c("android-support-nav:fragment:graphId", StateSaver(navHostFragment, 1))
                val graphId = navHostFragment.f
                val lazy = navController.C
                // When no graph id was saved, the id and start-destination bundle come from the
                // fragment arguments. If both sources give 0, no graph is set on the controller
                // here.
                if (graphId != 0) {
                    navController.B((lazy.value as L_2).b(graphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val argumentGraphId = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                    val bundle = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.B((lazy.value as L_2).b(argumentGraphId), bundle)
                    }
                }
                navController
            }
            // Yields the symbol of the card's user currency.
            6 -> (target as ProductCardView).userCurrency.symbol()
            7 -> {
                val kind = PolymorphicKinds.OPEN
                val typeParameters = arrayOf<Descriptor>()
                val polymorphicSerializerHolder = target as PolymorphicSerializerHolder
                // Builds an open polymorphic descriptor with no type parameters. The builder
                // passed is DispatchLambda over the same holder with index 11.
                val descriptor = DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    typeParameters,
                    DispatchLambda(polymorphicSerializerHolder, 11)
                )
                val baseClass = polymorphicSerializerHolder.baseClass
                // Wraps the descriptor with the holder's baseClass, so the result is tied to that
                // class.
                ContextualDescriptor(descriptor, baseClass)
            }
            8 -> {
                val pagingState = ((target as PagingHolder).differ.stateHolder as StateContainer).state as PagingState
                // Only the newest event is checked, and a null value is given for an empty list.
                val event = ListUtils.lastOrNull(pagingState.events()) as PagingEvent?
                if (event is LoadEvent) {
                    if (event.loadType == LoadType.REFRESH) {
                        return event
                    }
                }
                null
            }
            9 -> {
                val signals = (target as ChannelOwner).signals
                // trySend does not suspend, and its result is discarded, so whether the Unit
                // signal was delivered is not reported to the caller.
                signals.trySend(Unit)
                Unit
            }
            10 -> {
                val arguments2 = (target as BlogsByTagFragment).arguments
                // A missing tag_id key yields the empty string from the default argument.
                arguments2?.getString("tag_id", "").toString()
            }
            11 -> {
                val builtDescriptor = target as BuiltDescriptor
                TypefaceUtils.combine(builtDescriptor, builtDescriptor.typeParameters)
            }
            12 -> {
                val arguments3 = (target as BrandDetailsFragment).arguments
                if (arguments3 != null) {
                    // From SDK 33 the brand is read through BundleArgs.readBrand; older versions
                    // use the deprecated untyped getParcelable with the same key, cast to Brand.
                    val brand = (if (Build.VERSION.SDK_INT >= 33) BundleArgs.readBrand(arguments3)
                    else arguments3.getParcelable<Parcelable>("brand")) as Brand?
                    if (brand != null) {
                        return brand
                    }
                }
                // A default Brand is returned when there are no arguments or no stored brand, so
                // this case never yields null.
                Brand()
            }
            13 -> {
                val brandDetailsViewModel = target as BrandDetailsViewModel
                // The flag is cleared before LoadingAction(false) is sent, so handlers of that
                // action see isLoading already false.
                brandDetailsViewModel.isLoading = false
                brandDetailsViewModel.sendAction(LoadingAction(false))
                Unit
            }
            14 -> {
                val arguments4 = (target as Image3dBottomSheetFragment).arguments
                // Yields null when there are no arguments or no html_body entry.
                arguments4?.getString("html_body")
            }
            15 -> {
                val arguments5 = (target as QuickOrderSheetFragment).arguments
                // Falls back to 0L the same way as case 0: no arguments, or no product_id key.
                if (arguments5 != null) arguments5.getLong("product_id") else 0L
            }
            16 -> {
                (target as ClearCartAction).perform()
                Unit
            }
            17 -> {
                val arguments6 = (target as CustomFieldsSheetFragment).arguments
                // Reads custom_field with the same SDK 33 split as case 12, but yields null when
                // arguments or the field are missing, with no default object.
                if (arguments6 != null) {
                    (if (Build.VERSION.SDK_INT >= 33) BundleArgs.readCustomField(arguments6)
                    else arguments6.getParcelable<Parcelable>("custom_field")) as CustomField?
                } else {
                    null
                }
            }
            18 -> {
                val brandsFragment = target as BrandsFragment
                val yVar2 = y(brandsFragment.requireContext())
                // The drawable is assigned to yVar2.a only when the lookup returns non-null;
                // otherwise the field is left as it was.
                val drawableB = ContextCompatUtils.getDrawable(brandsFragment.requireContext(), 2131231584)
                if (drawableB != null) {
                    yVar2.a = drawableB
                }
                yVar2
            }
            19 -> {
                val brandsViewModel = target as BrandsViewModel
                brandsViewModel.isLoading = false
                // Same order as case 13: the flag is cleared before the action is sent.
                brandsViewModel.sendAction(LoadingAction(false))
                Unit
            }
            20 -> {
                val mainLooper = Looper.getMainLooper()
                // Posting to a Handler on the main looper always defers the work. Even when invoke
                // runs on the main thread, DispatchRunnable(filtersView, 22) runs on a later loop
                // turn.
                val handler = Handler(mainLooper)
                val filtersView = target as FiltersView
                handler.post(DispatchRunnable(filtersView, 22))
                Unit
            }
            // Delegates to the provider and returns whatever it supplies.
            21 -> (target as ValueProvider).provide()
            // Returns what socialTypeOf computes for the login fragment.
            22 -> socialTypeOf(target as LoginBySocialFragment)
            23 -> {
                val loader = target as ClassLoaderFileSystem
                val classLoader = loader.classLoader
                // Each classpath URL returned for the empty resource name that uses the file
                // protocol becomes a pair of the system file system and the matching path. URLs
                // with other protocols are dropped.
                val resources = classLoader.getResources("")
                val listList: Iterable<URL> = Collections.list(resources)
                val arrayList = ArrayList<Pair<Any, Any>>()
                val fileSystem = loader.systemFileSystem
                for (url in listList) {
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair<Any, Any>(fileSystem, PathFactory.toPath(File(url.toURI())))
                    }
                    if (pair != null) {
                        arrayList.add(pair)
                    }
                }
                // Every manifest found on the classpath stands for one archive root. Only URLs
                // that pass the jar:file: check are opened, and the rest are dropped.
                val resources2 = classLoader.getResources("META-INF/MANIFEST.MF")
                val listList2: Iterable<URL> = Collections.list(resources2)
                val arrayList2 = ArrayList<Pair<Any, Any>>()
                for (url2 in listList2) {
                    val string2 = url2.toString()
                    var pair2: Pair<Any, Any>? = null
                    if (kotlin.text.q_2.s(string2, "jar:file:", false)) {
                        val bangIndex = kotlin.text.u_2.E("!", string2, 6)
                        if (bangIndex != -1) {
                            // Index 4 is just past the four characters of "jar:", so the substring
                            // runs from the inner file URI up to bangIndex. That URI is turned
                            // into the archive's path.
                            val zipPath = PathFactory.toPath(File(URI.create(string2.substring(4, bangIndex))))
                            val predicate = EntryPredicate.INSTANCE
                            val fileHandle = fileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                // The backward scan starts 22 bytes before the end of the file. A
                                // file shorter than that makes the offset negative and is rejected
                                // as not a zip.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan goes back at most 65536 bytes, clamped at 0. For
                                // example, a 100-byte file gives scanOffset 78 and stopOffset 0,
                                // so offsets 78 down to 0 are tried.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var commentLength = 0
                                lateinit var record: CentralDirectoryEnd
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    // A fresh buffered source is opened at each candidate offset,
                                    // and the finally closes it whether or not the signature
                                    // matched.
                                    val source = SourceUtils.buffer(fileHandle.sourceAt(scanOffset))
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // Two-byte fields are masked with 0xffff so values of
                                            // 32768 and above are read as unsigned rather than
                                            // negative.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val directoryDisk = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Archives spread over several disks are rejected: the
                                            // entries on this disk must equal the total, and both
                                            // disk numbers must be 0.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || directoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the four-byte field that precedes the central
                                            // directory offset, which is read as unsigned 32-bit.
                                            source.skip(4L)
                                            val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentLength = source.readShortLe().toInt() and 0xffff
                                            record = CentralDirectoryEnd(commentLength, entryCount, directoryOffset)
                                            // The archive comment is read only to consume it, and
                                            // its text is discarded.
                                            source.readUtf8(commentLength.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // Moves back one byte per attempt, so a comment of n bytes
                                    // takes about n + 1 reads before the record is found.
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator may precede the record
                                val locatorOffset = scanOffset - 20
                                // The locator, if present, sits 20 bytes before the record found
                                // above, and is only looked for when that offset is positive.
                                if (locatorOffset > 0L) {
                                    SourceUtils.buffer(fileHandle.sourceAt(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val directoryDisk = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The same spanned-archive rule applies to the zip64
                                            // locator: it must point at disk 0 and report a total
                                            // of 1 disk.
                                            if (locator.readIntLe() != 1 || directoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceUtils.buffer(fileHandle.sourceAt(zip64RecordOffset)).use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected " + ZipReader.hex(101075792) + " but was " + ZipReader.hex(signature))
                                                }
                                                // Skips the 12 bytes that follow the signature and
                                                // come before the disk numbers.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val zip64DirectoryDisk = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || zip64DirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips 8 bytes before the 64-bit directory offset.
                                                zip64Source.skip(8L)
                                                val directoryOffset = zip64Source.readLongLe()
                                                // The zip64 record replaces the entry count and
                                                // directory offset, but keeps the comment length
                                                // from the first record.
                                                record = CentralDirectoryEnd(commentLength, entryCount, directoryOffset)
                                            }
                                        }
                                    }
                                }
                                val arrayList3 = ArrayList<ZipEntryRecord>()
                                SourceUtils.buffer(fileHandle.sourceAt(record.directoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    while (entryIndex < entryCount) {
                                        val entry = ZipReader.readEntry(directory)
                                        // Every local header must start before the central
                                        // directory; an entry pointing at or past it aborts the
                                        // whole archive with an IOException.
                                        if (entry.headerOffset >= record.directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries accepted by EntryPredicate.INSTANCE are
                                        // kept, but every entry is still read so the directory
                                        // stream stays in step.
                                        if (predicate.invoke(entry) as Boolean) {
                                            arrayList3.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                val entryIndexMap = ZipReader.buildIndex(arrayList3)
                                ZipArchiveFileSystem(zipPath, fileSystem, entryIndexMap)
                            } catch (error: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    error.addSuppressed(closeError)
                                }
                                throw error
                            }
                            // On success the handle is closed once the index is built, and any
                            // close failure is ignored.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each opened archive is paired with ClassLoaderFileSystem.ROOT rather
                            // than a path inside the archive.
                            pair2 = Pair(zipFileSystem, ClassLoaderFileSystem.ROOT)
                        }
                    }
                    if (pair2 != null) {
                        arrayList2.add(pair2)
                    }
                }
                // Directory roots are passed to ListUtils.plus first and jar roots second.
                ListUtils.plus(arrayList, arrayList2)
            }
            24 -> {
                val changeTracker = target as ChangeTracker
                val lastSeenCount = changeTracker.lastSeenCount
                val changeCount = changeTracker.changeCount
                // The counter is bumped only when lastSeenCount still matches it. For example,
                // with both at 4 it becomes 5, and further calls leave it at 5 until lastSeenCount
                // moves to 5.
                if (lastSeenCount == changeCount.get()) {
                    changeCount.set(changeCount.get() + 1)
                }
                Unit
            }
            25 -> {
                val arguments8 = (target as SelectGiftMessagesSheetFragment).arguments
                if (arguments8 != null) {
                    val string3 = arguments8.getString("old_gift_text")
                    if (string3 != null) {
                        return string3
                    }
                }
                ""
            }
            // Same currency symbol lookup as case 6, for the first cell view type.
            26 -> (target as ProductCellView).userCurrency.symbol()
            // Same lookup again, for the second cell view type.
            27 -> (target as ProductCellView2).userCurrency.symbol()
            // Delegates to backToLogin and returns its result.
            28 -> backToLogin(target as RegisterNewUserFragment)
            else -> {
                // Any caseIndex not matched above, including negative values and values over 28,
                // lands here and casts the target to ImageSliderZoomSheetFragment.
                val arguments9 = (target as ImageSliderZoomSheetFragment).arguments
                // Position defaults to 0 when there are no arguments or no position key.
                if (arguments9 != null) arguments9.getInt("position", 0) else 0
            }
        }
    }
}
