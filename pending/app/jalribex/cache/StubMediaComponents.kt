/*
 * Bundles many media, caching, DRM, font and attachment interfaces into one object, most of whose
 * members return fixed answers, do nothing or throw. The real work sits in three areas: subtitle
 * MIME handling, typeface resolution and attachment cache files. For subtitles, supportsFormat
 * checks a format, and getTrackType and createSubtitleDecoder then map it, so callers should check
 * first because the other two throw for unknown types. For attachments, createCacheFileForUri
 * builds its directory with getCacheDirectory and its file with buildCacheFile. The companion
 * helpers are static and share no state beyond the nullable instance field.
 */
package app.jalribex.cache

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaDrmException
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import attachments.BelvedereLogger
import app.adapters.ParcelPayloadK
import bitmappool.BitmapTarget
import caching.CacheWriter
import com.google.gson.internal.ObjectConstructor
import crypto.DrmKeyResponse
import decoding.DecoderFactory
import drm.ClearCartAction
import drm.ParsedFrames
import drm.TrackSource
import dvb.DvbDecoder
import encoding.DecodeOptions
import encoding.ImageDecoder
import extractors.CartErrorCallback
import extractors.Decoder
import extractors.NullDecoder
import extractors.ThumbnailSource
import filepaths.FileCopier
import filepaths.HexFormat
import fonts.FontFamily
import fonts.FontProvider
import fonts.FontStyle
import fonts.FontUtils
import formats.Format
import holders.Holder
import hooks.DecodeCallbacks
import imaging.ImageCodec
import imaging.ImageResult
import imaging.NamedMapItem
import io.sentry.android.core.s_2
import io.sentry.config.a_2
import menus.CacheEntry
import menus.MediaDrmSupplier
import parcels.ParcelableEntry
import pathsupport.LongPairItem
import pathsupport.PathSeparators
import providers.ProviderSource
import selection.SelectionHolder
import ssa.SsaDecoder
import subrip.SubripDecoder
import subtitleparsers.EmailInputState
import subtitleparsers.PgsDecoder
import subtitles.SubtitleDecoder
import subtitles.SubtitleDecoderFactory
import svg.SvgData
import ttml.TtmlDecoder
import tx3g.Tx3gDecoder
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Each interface member is answered in place: subtitle and font members compute results, while
 * cache, bitmap and selection hooks are empty and most DRM and key members throw
 * IllegalStateException.
 */
class StubMediaComponents() : DecoderFactory,
    ParcelableEntry,
    ImageCodec,
    DecodeCallbacks,
    ClearCartAction,
    ImageDecoder<SvgData>,
    CacheWriter,
    ProviderSource,
    ThumbnailSource,
    MediaDrmSupplier,
    ObjectConstructor<Any>,
    FontProvider,
    SubtitleDecoderFactory
{

    constructor(ignored: Any?) : this()

    // Returns 3 for any options, without reading them.
    override fun getTypeCount(options: DecodeOptions): Int {
        return 3
    }

    // Hands back a new NullDecoder for every id and type pair, so no real decoding happens through
    // this factory.
    override fun createDecoder(id: Int, type: Int): Decoder {
        return NullDecoder()
    }

    // Accepts exactly eight subtitle MIME types; a null sampleMimeType matches none of them and
    // yields false.
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return "text/x-ssa" == mimeType
                || "text/vtt" == mimeType
                || "application/x-mp4-vtt" == mimeType
                || "application/x-subrip" == mimeType
                || "application/x-quicktime-tx3g" == mimeType
                || "application/pgs" == mimeType
                || "application/dvbsubs" == mimeType
                || "application/ttml+xml" == mimeType
    }

    // Splits the same eight types into two groups, 1 and 2; for example "application/pgs" gives 2
    // and "text/vtt" gives 1. Any other type, including null, throws IllegalArgumentException.
    override fun getTrackType(format: Format): Int {
        return when (format.sampleMimeType) {
            "text/x-ssa", "text/vtt", "application/x-subrip", "application/ttml+xml" -> 1
            "application/x-mp4-vtt", "application/x-quicktime-tx3g", "application/pgs", "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
    }

    // Builds a fresh decoder per call; the SSA, tx3g and DVB decoders receive the format's
    // initializationData, while the others take none or a fixed integer argument.
    override fun createSubtitleDecoder(format: Format): SubtitleDecoder {
        return when (format.sampleMimeType) {
            "text/x-ssa" -> SsaDecoder(format.initializationData)
            "text/vtt" -> EmailInputState(24)
            "application/x-mp4-vtt" -> Holder(17)
            "application/x-subrip" -> SubripDecoder()
            "application/x-quicktime-tx3g" -> Tx3gDecoder(format.initializationData)
            "application/pgs" -> PgsDecoder()
            "application/dvbsubs" -> DvbDecoder(format.initializationData)
            "application/ttml+xml" -> TtmlDecoder()
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
    }

    // This overload takes no format and always throws, unlike the Format overload above.
    override fun getTrackType(): TrackSource {
        throw IllegalStateException()
    }

    override fun parseFrames(
        data: ByteArray?,
        offset: List<ByteArray?>?,
        length: Int,
        timeUs: HashMap<Long, Int>?
    ): ParsedFrames {
        throw IllegalStateException()
    }

    override fun onPrepare(callback: CartErrorCallback) {}

    // Expects a MutableList; any other argument fails the cast with ClassCastException before
    // anything is cleared.
    override fun clearItems(items: Any) {
        items as MutableList<*>
        items.clear()
    }

    override fun attachListener(holder: SelectionHolder) {}

    // Fails with the checked MediaDrmException rather than IllegalStateException, so callers
    // opening a session get a catchable DRM error.
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    // Reports every entry as absent, so callers always take the uncached path.
    override fun isCached(entry: CacheEntry): Boolean {
        return false
    }

    override fun attach(entry: CacheEntry, closeAll: Boolean) {}

    override fun provideKeyResponse(mediaDrmSession: ByteArray, pairs: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun restore(sessionId: ByteArray?, keySetId: ByteArray?) {
        throw IllegalStateException()
    }

    override fun onAttach(activity: Activity) {}

    override fun priority(): Int {
        return 1
    }

    // Returns a new empty ConcurrentHashMap on each call; such a map rejects null keys and values,
    // so deserialized data containing nulls fails on insertion.
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    // A null result means nothing is found for any key, which matches store below keeping nothing.
    override fun getProvider(key: NamedMapItem): ImageResult? {
        return null
    }

    override fun store(key: NamedMapItem, bitmap: Bitmap, cacheEntry: Map<*, *>, i: Int) {}

    override fun setLevel(level: Int) {}

    // Only logs and returns false, so no SVG is ever written to the file.
    override fun encode(
        data: SvgData,
        file: File,
        options: DecodeOptions
    ): Boolean {
        Log.d("SvgEncoder", "Attempting to encode SVG resource")
        return false
    }

    override fun verify(src: String?, data: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    override fun parse(data: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    override fun release() {}

    override fun reset() {}

    override fun removeKeys(byteArray: ByteArray) {
        throw IllegalStateException()
    }

    override fun decode(data: ByteArray?): DrmKeyResponse {
        throw IllegalStateException()
    }

    override fun onKeysUpdate(keySetId: ByteArray) {}

    override fun recycle(bitmap: Bitmap, listener: BitmapTarget) {}

    override fun clear() {}

    companion object {

        @JvmField
        var instance: StubMediaComponents? = null

        /**
         * Builds a typeface from a family name, a FontStyle weight and an integer style, with null
         * and empty names treated alike.
         */
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontStyle,
            style: Int
        ): Typeface {
            // Shortcut case: plain style, normal weight and no family gives Typeface.DEFAULT
            // directly.
            if (FontUtils.styleEquals(style, 0) && weight == FontStyle.NORMAL
                && (familyName == null || familyName.isEmpty()
                        )
            ) {
                return Typeface.DEFAULT
            }
            // The platform style for every other case comes from a_2.p applied to weight and
            // style.
            val fontStyle = a_2.p(weight, style)
            return if (familyName == null || familyName.isEmpty()) {
                Typeface.defaultFromStyle(fontStyle)
            } else {
                Typeface.create(familyName, fontStyle)
            }
        }

        /**
         * Takes the last path segment and reports whether it lacks a ".class" ending, ignoring
         * case, so "A.CLASS" gives false.
         */
        @JvmStatic
        fun isNotClassFile(path: FileCopier): Boolean {
            var name = path.bytes
            // Looks for a forward slash first and only checks for a backslash when none is
            // present.
            var slashIndex = HexFormat.lastIndexOf(name, PathSeparators.SLASH)
            if (slashIndex == -1) {
                slashIndex = HexFormat.lastIndexOf(name, PathSeparators.BACKSLASH)
            }
            if (slashIndex != -1) {
                // Keep only the part after the last separator.
                name = HexFormat.substring(name, slashIndex + 1, 0, 2)
            } else if (path.volumeLetter() != null && name.size() == 2) {
                // A bare two-byte path with a volume letter has no file name part, so it becomes
                // empty and counts as not a class file.
                name = HexFormat.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        /**
         * An empty or null suffix adds nothing, so the name alone becomes the file name under
         * directory.
         */
        @JvmStatic
        fun buildCacheFile(name: String?, directory: File?, suffix: String?): File {
            return File(directory, name + (if (TextUtils.isEmpty(suffix)) "" else suffix))
        }

        /**
         * Resolves the jalribex-data-v2 folder under the app cache dir, optionally with one
         * subfolder; for example "media" gives <cacheDir>/jalribex-data-v2/media/.
         */
        @JvmStatic
        fun getCacheDirectory(context: Context?, subDirectory: String?): File? {
            val folderName = if (!TextUtils.isEmpty(subDirectory)) {
                subDirectory + File.separator
            } else {
                ""
            }
            // context must be non-null here, or the !! throws NullPointerException.
            val path = context!!.cacheDir.absolutePath +
                    File.separator +
                    "jalribex-data-v2" +
                    File.separator +
                    folderName
            val cacheDirectory = File(path)
            // mkdirs is allowed to fail; the isDirectory check below decides the result.
            if (!cacheDirectory.isDirectory) {
                cacheDirectory.mkdirs()
            }
            // Null signals that the folder could not be created or is a plain file.
            return if (cacheDirectory.isDirectory) {
                cacheDirectory
            } else {
                null
            }
        }

        /**
         * Chooses a cache file for a content or file Uri under "user/<userFolder>" or "media", or
         * returns null when the folder or name is unusable.
         */
        @JvmStatic
        fun createCacheFileForUri(uri: Uri?, context: Context, userFolder: String?): File? {
            val uriRoot = if (!TextUtils.isEmpty(userFolder)) {
                "user" + File.separator + userFolder
            } else {
                "media"
            }
            val cacheDirectory = getCacheDirectory(context, uriRoot)
            var suffix: String? = null
            if (cacheDirectory == null) {
                BelvedereLogger.error("Error creating cache directory")
                return null
            }
            // Stays empty for schemes other than content and file, which sends control to the
            // generated-name branch below.
            var fileName: String? = ""
            val scheme = uri!!.scheme
            // For content Uris, only the first row's DISPLAY_NAME is read, and the cursor is
            // closed even if reading throws.
            if ("content" == scheme) {
                val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
                val contentResolver = context.contentResolver
                val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            fileName = cursor.getString(0)
                        }
                    } finally {
                        cursor.close()
                    }
                }
            } else if ("file" == scheme) {
                fileName = uri.lastPathSegment
            }
            // A suffix is only added to generated names, so a display name such as "photo.jpg"
            // keeps its own extension untouched.
            if (TextUtils.isEmpty(fileName)) {
                val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)
                fileName = "attachment_" + sdf.format(Date(System.currentTimeMillis()))
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val stringUri = uri.scheme
                val extension: String? = if ("content" == stringUri) {
                    mimeTypeMap.getExtensionFromMimeType(context.contentResolver.getType(uri))
                } else if ("file" == stringUri) {
                    val pathSegment = uri.lastPathSegment
                    val index = pathSegment!!.lastIndexOf(".")
                    if (index != -1) {
                        pathSegment.substring(index + 1, pathSegment.length)
                    } else {
                        "tmp"
                    }
                } else {
                    "tmp"
                }
                // Content Uris get the extension mapped from their MIME type. File Uris get the
                // text after the last dot, so "a.tar.gz" gives ".gz" and a name with no dot gives
                // ".tmp".
                suffix = ".$extension"
            }
            val cacheFile = buildCacheFile(fileName, cacheDirectory, suffix)
            // Names like "../x" canonicalize to a path outside cacheDirectory and are rejected
            // here, so no file is created outside the cache folder.
            if (!isInsideDirectory(cacheFile, cacheDirectory)) {
                BelvedereLogger.error("Invalid attachment file name")
                return null
            }
            return cacheFile
        }

        /**
         * Appends a separator so that a sibling such as "media2" does not pass as inside "media".
         * Any IOException during canonicalization counts as outside.
         */
        private fun isInsideDirectory(file: File, directory: File): Boolean {
            return try {
                file.canonicalPath.startsWith(directory.canonicalPath + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Only content Uris are queried; every other scheme gets size -1, an empty name and an
         * empty MIME type. The Uri fills both Uri slots, and the last two longs are fixed at -1.
         */
        @JvmStatic
        fun getUriMetadata(context: Context, uri: Uri?): ParcelPayloadK {
            var fileSize = -1L
            var fileName: String? = ""
            val uriMimeType: String?
            val scheme = uri!!.scheme
            if ("content" == scheme) {
                val projection =
                    arrayOf(MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME)
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(uri, projection, null, null, null)
                uriMimeType = contentResolver.getType(uri)
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                            fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor.close()
                    }
                }
            } else {
                // These repeat the initial values, but uriMimeType is a val that must be assigned
                // on every branch.
                fileSize = -1L
                fileName = ""
                uriMimeType = ""
            }
            return ParcelPayloadK(
                null,
                uri,
                uri,
                fileName,
                uriMimeType,
                fileSize,
                -1L,
                -1L
            )
        }

        /**
         * Strips base's UTF-8 text from the front of path and normalizes backslashes before
         * resolving against LongPairItem.ROOT; for example "C:\a\b" with base "C:\a" gives "\b",
         * then "/b". If path does not start with the base, removePrefix leaves it whole.
         */
        @JvmStatic
        fun relativeToBase(path: FileCopier, base: FileCopier): FileCopier {
            val prefix = base.bytes.utf8()
            return LongPairItem.ROOT.resolve(
                path.bytes.utf8().removePrefix(prefix).replace('\\', '/')
            )
        }

        /**
         * Returns a FileProvider Uri, or null when the file lies outside the provider's configured
         * paths.
         */
        @JvmStatic
        fun getFileProviderUri(context: Context, file: File): Uri? {
            val fileProviderMetaData = context.getString(2132017199)
            // The authority is the package name followed by a string resource read by id, so it
            // must match the provider declared in the manifest.
            val authority = context.packageName + fileProviderMetaData
            try {
                // IllegalArgumentException means the file is not shareable; it is logged only when
                // BelvedereLogger logging is enabled, and the method falls through to return null.
                return FileProvider.getUriForFile(context, authority, file)
            } catch (e: IllegalArgumentException) {
                val message = "The selected file can't be shared " + file.toString()

                if (BelvedereLogger.config.enabled) {
                    s_2.c("Jalribex", message)
                }
            } catch (e: NullPointerException) {
                // A NullPointerException here is treated as a missing provider setup: the long
                // setup message is logged and the method then throws, not returning null.
                val message = "=====================\nFileProvider failed to retrieve file uri. There might be an issue with the FileProvider \nPlease make sure that manifest-merger is working, and that you have defined the applicationId (package name) in the build.gradle\nManifest merger: http://tools.android.com/tech-docs/new-build-system/user-guide/manifest-merger\nIf your are not able to use gradle or the manifest merger, please add the following to your AndroidManifest.xml:\n        <provider\n            android:name=\"com.zendesk.jalribex.JalribexFileProvider\"\n            android:authorities=\"\${applicationId}" +
                    authority +
                    "\"\n            android:exported=\"false\"\n            android:grantUriPermissions=\"true\">\n            <meta-data\n                android:name=\"android.support.FILE_PROVIDER_PATHS\"\n                android:resource=\"@xml/jalribex_attachment_storage_v2\" />\n        </provider>\n====================="

                s_2.d("Jalribex", message, e)
                BelvedereLogger.logError(message, e)
                throw RuntimeException("Please specify your application id")
            }

            return null
        }
    }

    // Tries a weight-suffixed family name first, then the plain family name.
    override fun resolveTypeface(
        family: FontFamily, weight: FontStyle, style: Int
    ): Typeface {
        // Append a weight suffix to the family name.
        var lookup = family.name
        // Buckets the numeric weight by hundreds; for example 300 gives 3, which appends "-light",
        // and 550 gives 5, which appends "-medium".
        when (weight.weight / 100) {
            0, 1 -> lookup = lookup + "-thin"
            2, 3 -> lookup = lookup + "-light"
            4 -> {}
            5 -> lookup = lookup + "-medium"
            // Weights 400 and 600 to 799 add no suffix, and weights of 1100 or more match no
            // branch and also add none.
            6, 7 -> {}
            8, 9, 10 -> lookup = lookup + "-black"
        }
        var found: Typeface? = null
        // Guards against an empty family name producing a bare suffix such as "-thin".
        if (lookup.length != 0) {
            val typeface = createTypeface(lookup, weight, style)
            // Typeface.create falls back to a default face when the family is unknown, so equality
            // with the default for this style means the suffixed name was not found.
            val resultIsDefault = typeface ==
                    Typeface.create(
                        Typeface.DEFAULT,
                        a_2.p(weight, style)
                    )
            // The second check also rejects the result of createTypeface with no family, which is
            // Typeface.DEFAULT for plain normal weight.
            if (!resultIsDefault && typeface != createTypeface(null, weight, style)) {
                // Use the typeface we found on the system.
                found = typeface
            }
        }

        // Otherwise fall back to the plain family name.
        return found ?: createTypeface(family.name, weight, style)
    }

    // Delegates with a null family, giving Typeface.DEFAULT or the default face for the computed
    // style.
    override fun getDefault(weight: FontStyle, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }


}
