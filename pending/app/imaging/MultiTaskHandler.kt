/*
 * Implements many callback, function and predicate interfaces in one class and chooses each
 * method's behaviour from the integer type fixed at construction. Depending on type, it converts
 * colour values between linear and sRGB, releases or logs from task callbacks, maps or extracts
 * fields, tests predicates, and reflectively finds FLAC or MIDI extractor constructors. Each
 * method has a default branch, so an unrecognised type code still runs the last case instead of
 * failing. The companion decodes image bytes and rotates the bitmap to match its EXIF orientation.
 */
package app.imaging

import M2.T_2
import M2.x_2
import app.setup.Setup
import S2.o_2
import Ue.u_2
import app.bindings.BindingAdapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils

import androidx.media3.exoplayer.image.ImageDecoderException

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import io.sentry.android.core.s_2

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.RandomAccess

import l7.I_2
import l7.U_2
import l7.V_2
import l7.e0_2

class MultiTaskHandler(val type: Int) : B2.l_2, OnFailureListener, I2.l_2, OnSuccessListener<Any?>, M0.h_2,
    k7.h_2, B2.d_2, H7.a_2, Ne.b_2, Ne.a_2, Ne.c_2, Ne.d_2 {

    /**
     * Sets type to 0 whatever the arguments are.
     */
    constructor(source: EventSource, name: String) : this(0)

    /**
     * Sets type to 7 whatever setup is.
     */
    constructor(setup: Setup) : this(7)

    override fun a(value: Double): Double {
        return when (this.type) {
            // sRGB encoding: linear to gamma-corrected
            8 -> {
                // The curve is applied to the magnitude and the sign is restored afterwards, so
                // negative inputs mirror positive ones.
                var magnitude: Double = if (value < 0.0) -value else value
                val divisor: Double
                // Below the threshold the linear segment divides by 0.0774, for example 0.001
                // becomes about 0.0129. Above it the 1/2.4 power curve applies, so 0.214 becomes
                // about 0.5.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                Math.copySign(magnitude / divisor, value)
            }

            // sRGB decoding: gamma-corrected to linear
            9 -> {
                val magnitude: Double = if (value < 0.0) -value else value
                // Inverse of type 8. For example, 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.214.
                Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357, value
                )
            }

            else -> value
        }
    }

    @Override
    public override fun accept(t: Any?) {
        when (this.type) {
            12 -> (t as T_2).b.release()
            19 -> s_2.c("FIAM.Headless", "Impression store write failure")
            21 -> s_2.c("FIAM.Headless", "Rate limiter client write failure")
            26 -> BindingAdapters.logDebug("Event Triggered: $t")
            else -> BindingAdapters.logInfo("App foreground rate limited ? : $t")
        }
    }

    @Override
    public override fun apply_2(t: Any?): Any? {
        return when (this.type) {
            11 -> {
                // Takes b from each input's m(), then wraps it with a type-13 handler whose
                // apply_2 returns field c. U_2 is chosen when b is RandomAccess and V_2 otherwise.
                val b: e0_2 = (t as x_2).m().b
                val handler = MultiTaskHandler(13)
                I_2.p(if (b is RandomAccess) U_2(b, handler) else V_2(b, handler))
            }
            13 -> (t as y2.T_2).c
            14 -> (t as o3.a_2).b
            15 -> (t as o3.a_2).c
            23 -> (t as p8.d_2).r()
            24 -> {
                val list = t as List<*>
                Pe.c_2.a(list, "source is null")
                u_2(list, 1)
            }

            else -> (t as p8.b_2).s()
        }

    }

    @Throws(
        ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getExtractorConstructor(): Constructor<out o_2>? {
        return when (this.type) {
            // Comparing with true means a null or non-Boolean result counts as unavailable and
            // returns null.
            16 -> if (Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(
                    null
                ) == true
            ) {
                // The FLAC extractor is looked up with a single int constructor. The MIDI branch
                // below uses the no-argument constructor, and a missing class throws
                // ClassNotFoundException.
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(
                    o_2::class.java
                )
                    .getConstructor(Integer.TYPE)
            } else null

            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(
                o_2::class.java
            )
                .getConstructor()
        }
    }

    /**
     * Each branch only casts p1, so a non-LongPairItem argument throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (this.type) {
            0 -> {
                (p1 as LongPairItem)::class.java

            }

            1 -> {
                (p1 as LongPairItem)::class.java
            }

            else -> {
                (p1 as LongPairItem)::class.java
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val message = exception.message
        // A null exception message is logged as an empty string.
        s_2.c("QR Code", message ?: "")
    }

    @Override
    public override fun onSuccess(result: Any?) {
        BindingAdapters.logInfo("Starting InAppMessaging runtime with Installation ID $result")
    }

    override fun release() {
    }

    public override fun run() {
        when (this.type) {
            20 -> BindingAdapters.logDebug("Impression store write success")
            else -> BindingAdapters.logDebug("Rate limiter client write success")

        }
    }

    public override fun test(`object`: Any?): Boolean {
        when (this.type) {
            28 -> return !(`object` as Boolean)
            else -> {
                val item = `object` as U7.d_2
                // TextUtils.isEmpty treats null as empty, so both fields must be non-null and
                // non-empty.
                return !TextUtils.isEmpty(item.a) && !TextUtils.isEmpty(item.b.a)
            }
        }
    }

    companion object {

        /**
         * Decodes the given image data, rotating it according to its EXIF orientation.
         *
         * @param data The data of the encoded image.
         * @param length The length of the image data.
         */
        @Throws(ImageDecoderException::class)
        fun decodeOrientedBitmap(
            data: ByteArray, length: Int
        ): Bitmap {
            // A null result means BitmapFactory could not decode the bytes. The exception reports
            // both the array size and the requested length.
            var bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length)
            if (bitmap == null) {
                throw ImageDecoderException(
                    StringBuilder("Could not decode image data with BitmapFactory. (data.length = ")
                        .append(data.size)
                        .append(", input length = " as String)
                        .append(length)
                        .append(")")
                        .toString()
                )
            }
            val exif: o2.g_2
            try {
                // EXIF data is parsed from the same byte range in a second stream, which use
                // closes.
                exif = ByteArrayInputStream(data, 0, length).use { bais ->
                    o2.g_2(bais)
                }
            } catch (e: IOException) {
                // The IOException is wrapped so callers handle only ImageDecoderException.
                throw ImageDecoderException(e)
            }
            var rotationDegrees: Int = 0
            // Orientations 3 and 4 map to 180, 6 and 7 to 90, and 8 and 5 to 270. Any other value
            // leaves the bitmap unrotated, and no flip is applied.
            when (exif.c(1, "Orientation")) {
                3, 4 -> rotationDegrees = 180
                6, 7 -> rotationDegrees = 90
                8, 5 -> rotationDegrees = 270
            }
            if (rotationDegrees != 0) {
                val matrix: Matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // This creates a new bitmap. A 90 or 270 rotation swaps its dimensions, so 400×300
                // becomes 300×400.
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false as Boolean
                )
            }
            return bitmap
        }

    }
}
