@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.internal.IMPLEMENTATIONS

/**
 * Exception utilities
 */
open class ThrowableUtils() {

    constructor(ignored: Int) : this()

    companion object {

        /**
         * Add an exception to the suppressed exceptions, unless both are the same throwable.
         * @param source Source throwable
         * @param toSuppress Throwable to suppress
         */
        @JvmStatic
        fun addSuppressedException(source: Throwable, toSuppress: Throwable) {
            // Adding a throwable as suppressed to itself is skipped; Throwable.addSuppressed
            // rejects self-suppression with an IllegalArgumentException.
            if (source !== toSuppress) IMPLEMENTATIONS.addSuppressed(source, toSuppress)
        }

        /**
         * Convert a Throwable to String.
         *
         * @return Throwable message as string including the stack trace.
         */
        @JvmStatic
        fun stackTraceToString(source: Throwable): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            source.printStackTrace(printWriter)
            // PrintWriter buffers output, so it is flushed before the StringWriter contents are
            // read.
            printWriter.flush()
            return stringWriter.toString()
        }
    }
}
