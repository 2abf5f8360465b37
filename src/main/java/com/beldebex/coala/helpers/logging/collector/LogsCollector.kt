package com.beldebex.coala.helpers.logging.collector

import com.beldebex.coala.helpers.logging.ILogger
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale

/**
 * Keeps the last MAX_ENTRIES lines (verbose ones excepted) for the test page, newest first.
 */
class LogsCollector private constructor() : ILogger {

    private val entries = ArrayDeque<LogEntry>()

    val logs: List<LogEntry>
        get() = synchronized(entries) { entries.toList() }

    fun clearLogs() {
        synchronized(entries) { entries.clear() }
    }

    override fun v(message: String) {}

    override fun d(message: String) = collect(message)

    override fun i(message: String) = collect(message)

    override fun w(message: String) = collect(message)

    override fun e(message: String) = collect(message)

    private fun collect(text: String) {
        val time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US).format(Date())
        synchronized(entries) {
            entries.addFirst(LogEntry(time, text))
            if (entries.size > MAX_ENTRIES) entries.removeLast()
        }
    }

    companion object {
        private const val MAX_ENTRIES = 300
        private val collector by lazy { LogsCollector() }

        @JvmStatic
        fun getInstance(): LogsCollector = collector
    }
}
