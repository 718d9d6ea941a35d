/*
 * Packs many unrelated zero-argument actions into one function. kind, fixed at construction,
 * selects the action, and target is cast to the type that action needs. The actions include
 * building restored-state holders, reading zip entries, screen actions on fragments, activities
 * and view models, decoding ASN.1 values, text-layout helpers and swipe-anchor positions. The
 * result type depends on kind: screen actions return Unit and node invalidations return true. A
 * target of the wrong type for its kind fails with ClassCastException.
 */
package app.ui.lambdas

import asn1.Asn1Boolean
import asn1.Asn1Decoder
import asn1.Asn1Identifier
import asn1.Asn1Integer
import asn1.Asn1Sequence
import asn1.Asn1String
import asn1.Asn1Time
import bytes.ByteChain
import bytes.ByteSlice
import callbacks.CallbackHolder
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.search.SearchViewModel
import data.FetchCall
import data.RemoteRequest
import flows.RequestFlow
import geometry.Offsets
import handles.HandlePositionSource
import holders.TextPair
import ids.CompositeId
import java.math.BigInteger
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Lambda
import kotlin.text.Charsets
import main.MainViewModelCallback
import main.MainViewModelErrorHandler
import main.NavigationTarget
import material.DrawerPosition
import material.DrawerSwipeState
import material.SheetPosition
import material.SheetSwipeState
import motion.MotionSpec
import nodes.NodeInvalidation
import paragraph.ParagraphText
import rating.RatingLoading
import runtime.ValueHolder
import search.SearchLoading
import textinput.InputFieldNode
import textinput.InputTextNode
import textlayout.LayoutMetrics
import textlayout.TextLayoutHolder
import textutil.WordBoundaries
import util.ListUtils
import util.MapUtils
import widgets.SpecAnimation
import widgets.ValueProvider
import youtube.VideoPlayerController

class MultiActionLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 0 returns a holder over an empty map. Kind 1 returns the stream's next entry, which
        // is null once the zip stream has no entries left.
        return when (kind) {
            // holder without restored values
            0  -> RestoredStateHolder(target as SaveableRegistry?, MapUtils.emptyMap())

            // next entry of the zip stream
            1  -> (target as ZipInputStream).nextEntry

            // rating screen: show loading
            2  -> {
                val data = RatingLoading(true)
                val f = target as RatingFragment
                f.onStateChanged(data, false)
                Unit
            }

            // main screen: request data through the view model
            3  -> {
                val viewModel = (target as MainActivity).mainViewModel()
                val store = viewModel.repository
                val call = FetchCall(store, null)
                // The flow wraps a fetch on the repository. Results go to the view-model callback
                // and failures go to the error handler. The numbers 2 and 9 are passed through as
                // they are.
                BaseViewModel.request(
                    viewModel,
                    RequestFlow(RemoteRequest(null, null, null, 0L, call, null), 2),
                    MainViewModelCallback(viewModel, 0),
                    MainViewModelErrorHandler(viewModel, null),
                    null,
                    9
                )
                Unit
            }

            // player for the video id passed in the intent
            4  -> {
                val selektor = target as YoutubeFullScreenActivity
                // A missing videoId extra becomes an empty id instead of null, so the controller
                // is built either way.
                val id = selektor.intent.getStringExtra("videoId") ?: ""
                VideoPlayerController(selektor, id)
            }

            // three 32-bit parts combined into one BigInteger
            5  -> {
                val s = target as CompositeId
                // Each part gets its own 32-bit field. For non-negative parts below 2^32, high=1,
                // middle=0 and low=2 give 2^64 + 2.
                BigInteger.valueOf(s.high.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(s.middle.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(s.low.toLong()))
            }

            // Returns false both when the fragment has no arguments and when the flag is absent.
            6  -> (target as HostEditProfileFragment).arguments?.getBoolean("is_update_phone") ?: false

            7  -> (target as ValueHolder).value as List<*>

            8  -> (target as ValueProvider).current()

            9  -> SpecAnimation(target as MotionSpec, 0F)

            // word boundaries for the layout text in the paint's locale
            10 -> {
                val property = (target as TextPair).paragraph as ParagraphText
                val onDevice = property.textPaint
                val text    = target.layoutHolder as TextLayoutHolder
                // The locale comes from the paragraph's paint and the text from the laid-out
                // layout. Both come from the same TextPair, whose parts must be a ParagraphText
                // and a TextLayoutHolder.
                WordBoundaries(onDevice.textLocale, text.layout.text)
            }

            // ASN.1 INTEGER
            12 -> {
                val source = target as Asn1Integer
                try {
                    val tag = source.bytes.get(0).toInt()
                    // A first byte of 0 or -1 (0xFF) only logs a warning, and decoding still goes
                    // on.
                    if (tag == 0 || source.bytes.get(0).toInt() == -1) {
                        source.context.warn("ASN1Integer", "Needlessly long format")
                    }
                    val data = ListUtils.toByteArray(ListUtils.toList(source.bytes))
                    // The bytes are read as big-endian two's complement. [0x00, 0x80] gives 128
                    // (with the warning) and [0x80] gives -128.
                    BigInteger(data)
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    // Reading past the input surfaces as IllegalStateException, the same as in
                    // kinds 11, 13 and 14.
                    throw IllegalStateException("End of input reached before message was fully decoded", exception)
                }
            }

            // ASN.1 BOOLEAN: true when any byte is non-zero
            11 -> {
                try {
                    target as Asn1Boolean
                    // [0x00] gives false, while [0x01] or [0xFF] gives true. An empty value gives
                    // false.
                    target.bytes.any { it.toInt() != 0 }
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    throw IllegalStateException("End of input reached before message was fully decoded", exception)
                }
            }

            // reads every content byte
            13 -> {
                try {
                    val source = target as Asn1String
                    for (next in source.content as ByteSlice) {
                        next.toByte()
                    }
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    throw IllegalStateException("End of input reached before message was fully decoded", exception)
                }
            }

            14 -> {
                try {
                    val s = target as Asn1Identifier
                    Asn1Identifier.parse(s, s.bytes)
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    throw IllegalStateException("End of input reached before message was fully decoded", exception)
                }
            }

            15 -> {
                val source = target as Asn1String
                val list = source.content as ByteSlice
                // Kinds 15 and 16 both copy the whole content slice and differ only in the charset
                // used to decode it.
                String(list.copyBytes(0, list.size), Charsets.e)
            }

            16 -> {
                val source = target as Asn1String
                val list = source.content as ByteSlice
                String(list.copyBytes(0, list.size), Charsets.d)
            }

            // ASN.1 sequence: decodes the elements one after another
            17 -> {
                val list = ArrayList<Any?>()
                val source = target as Asn1Sequence
                var i = 0

                // i marks where the next element starts. Each pass reads that element's header
                // from the remaining bytes, decodes exactly headerLength + length bytes and moves
                // past them. With a 2-byte header and length 3, the next element begins 5 bytes
                // later.
                while (i < source.bytes.size) {
                    val bytes = source.bytes
                    val rest = bytes.range(i, bytes.size)
                    val header = Asn1Decoder.readHeader(rest, source.context)
                    list.add(Asn1Decoder.decode(rest.range(0, header.headerLength + header.length), source.context))
                    i += header.headerLength + header.length
                }
                list
            }

            // ASN.1 time: 13 bytes use a two-digit year
            18 -> {
                val source = target as Asn1Time
                var format = "yyyyMMddHHmmss'Z'"
                // 13 bytes fit the short form: a two-digit year plus month, day, hour, minute and
                // second make 12 digits, followed by Z. Every other size is parsed with a
                // four-digit year, which needs 15 bytes. A yy year is read by DateTimeFormatter as
                // 2000 to 2099.
                if (source.bytes.size == 13) {
                    format = "yyMMddHHmmss'Z'"
                }

                val formatter = DateTimeFormatter.ofPattern(format)
                val data = ListUtils.toByteArray(ListUtils.toList(source.bytes))
                val text = String(data, Charsets.UTF_8)
                val date = LocalDateTime.parse(text, formatter)
                // The pattern holds only a literal Z and no offset, so the parsed local time is
                // taken as UTC.
                date.toInstant(ZoneOffset.UTC)
            }

            19 -> {
                val f = target as LoyaltyProgramFragment
                f.navigateTo(NavigationTarget.LOGIN)
                Unit
            }

            // clears the state and invalidates the node
            20 -> {
                val f = target as InputFieldNode
                // After the overlay state is set to null, measurement, semantics and draw are each
                // invalidated before true is returned. Kind 21 does the same for an InputTextNode.
                f.overlayState.value = null
                NodeInvalidation.invalidateMeasurement(f)
                NodeInvalidation.invalidateSemantics(f)
                NodeInvalidation.invalidateDraw(f)
                true
            }

            21 -> {
                val f = target as InputTextNode
                f.overlayState.value = null
                NodeInvalidation.invalidateMeasurement(f)
                NodeInvalidation.invalidateSemantics(f)
                NodeInvalidation.invalidateDraw(f)
                true
            }

            22 -> LayoutMetrics((target as TextLayoutHolder).layout)

            // total size of all parts
            23 -> {
                var totalLength = 0
                // Sums each part's size: an empty chain gives 0, and parts of sizes 3 and 4 give
                // 7.
                for (index in (target as ByteChain).parts) {
                    totalLength += index.size
                }
                totalLength
            }

            24 -> {
                val f = target as SearchViewModel
                f.loading = false
                f.postState(SearchLoading(false))
                Unit
            }

            25 -> Offsets.toOffset((target as HandlePositionSource).position())

            // login first when the user is not logged in
            26 -> {
                val f = target as BranchesFragment
                val data = f.userShared
                // A logged-out user is sent to login and the launcher does not start. Only a
                // logged-in user reaches launch with the fragment's launchInput.
                if (!data.isLoggedIn()) {
                    f.navigateTo(NavigationTarget.LOGIN)
                } else {
                    f.launcher.launch(f.launchInput)
                }
                Unit
            }

            27 -> {
                // Nothing runs when callback is null. Any result of the callback is dropped and
                // Unit is returned.
                val f = target as CallbackHolder
                (f.callback as Function0<*>?)?.invoke()
                Unit
            }

            // Returns the anchor position of the closed drawer. The final else branch does the
            // same for the hidden sheet and takes every kind above 28 or below 0.
            28 -> DrawerSwipeState.draggableState(target as DrawerSwipeState).positionOf(DrawerPosition.CLOSED)

            else -> SheetSwipeState.draggableState(target as SheetSwipeState).positionOf(SheetPosition.HIDDEN)
        }
    }
}
