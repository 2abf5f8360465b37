/*
 * Writes each message to Android's Log at the matching level. Every message is tagged with the
 * caller's simple class name, method and line number, read from the current stack trace; d also
 * splits long messages into numbered chunks.
 */
package com.beldebex.knext.helpers.logging

import android.util.Log
import com.beldebex.coala.helpers.logging.ILogger
import com.beldebex.knext.helpers.ktExtensions.minInt

class AndroidStandardILogger : ILogger {
    override fun v(message: String) {
        Log.v(tag, message)
    }

    // Long messages are split into 1500-char chunks, each prefixed with a short hash id and the chunk index
    override fun d(message: String) {
        // The id is the leading digits of the absolute hash code, with its length bounded through
        // minInt(4), so every chunk of one message carries the same prefix.
        val messageId = Math.abs(message.hashCode()).toString().subSequence(0, Math.abs(message.hashCode()).toString().length.minInt(4))

        // The bound is inclusive: a 3200-char message gives i = 0, 1, 2, with chunks 0–1500,
        // 1500–3000 and 3000–3200. The id and the index are joined with no separator.
        for (i in 0..(message.length / 1500)) {
            val m = message.substring(i * 1500, if ((i + 1) * 1500 > message.length) message.length else (i + 1) * 1500)
            Log.d(tag, "$messageId$i $m")
        }
    }

    override fun i(message: String) {
        Log.i(tag, message)
    }

    override fun w(message: String) {
        Log.w(tag, message)
    }

    override fun e(message: String) {
        Log.e(tag, message)
    }


    private val tag: String get() {
        // A fixed frame index selects the reported caller, so adding another call layer in front
        // of these methods changes which frame is named.
        val element = Thread.currentThread().stackTrace[5]
        val clazz = element.className
        return clazz.substring(clazz.lastIndexOf(".") + 1) + "." + element.methodName + "():" + element.lineNumber
    }
}
