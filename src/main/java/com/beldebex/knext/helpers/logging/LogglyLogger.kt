/*
 * Sends only warnings and errors to Loggly, each under the key "message" with a caller tag in
 * front; verbose, debug and info calls are dropped. Each construction configures and starts the
 * Loggly client and attaches os, cid, app and bundle values to every entry.
 */
package com.beldebex.knext.helpers.logging

import android.content.Context
import com.inrista.loggliest.Loggly
import com.beldebex.coala.helpers.logging.ILogger
import com.beldebex.knext.helpers.DeviceHelper

class LogglyLogger(context: Context, os: String, cid: String, app: String) : ILogger {
    init {
        // Uploads every 30 seconds, with a 60-second idle setting and a 1 MiB limit on disk
        // storage.
        Loggly
                .with(context, "LOGGLY_TOKEN_PLACEHOLDER")
                .uploadIntervalSecs(30)
                .idleSecs(60)
                .maxSizeOnDisk(1024 * 1024)
                .appendStickyInfo("os", os)
                .appendStickyInfo("cid", cid)
                .appendStickyInfo("app", app)
                .appendStickyInfo("bundle", DeviceHelper.getAppId())
                .tag("Android")
                .init()
    }

    override fun v(message: String) {}

    override fun d(message: String) {}

    override fun i(message: String) {}

    override fun w(message: String) {
        Loggly.w("message", getLogString(message))
    }

    override fun e(message: String) {
        Loggly.e("message", getLogString(message))
    }

    /**
     * Removes newlines and doubles each %, so "a\n50%" becomes "a50%%".
     */
    private fun getLogString(message: String) = "$tag:${message.replace("\n", "").replace("%", "%%")}"

    companion object {
        private val tag: String get() {
            // The fixed frame index selects the reported caller. The tag is built as NDM., the
            // third dot-separated segment, the simple class name, the method and the line, so
            // a.b.c.Foo gives NDM.c.Foo.m():12. A class name with fewer than three segments makes
            // clazz[2] throw.
            val element = Thread.currentThread().stackTrace[7]
            val clazz = element.className.split("\\.".toRegex()).toTypedArray()
            return "NDM." + clazz[2] + "." + clazz[clazz.size - 1] + "." + element.methodName + "():" + element.lineNumber
        }
    }
}
