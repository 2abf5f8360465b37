package com.beldebex.coala.helpers.logging

import com.beldebex.coala.helpers.logging.collector.LogsCollector
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each line to every registered logger. The collector of the test page is always one of
 * them; lines below the set level are dropped.
 *
 * Loggers that read the caller from the stack (AndroidStandardILogger, frame 5) rely on the call
 * depth here: v/d/i/w/e -> log -> logger.
 */
object LogHelper {

    enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }

    private val loggers = CopyOnWriteArrayList<ILogger>(listOf(LogsCollector.getInstance()))

    @Volatile
    private var logLevel = LogLevel.VERBOSE

    fun addLogger(logger: ILogger) {
        loggers.addIfAbsent(logger)
    }

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun v(message: String) = log(LogLevel.VERBOSE, message)

    fun d(message: String) = log(LogLevel.DEBUG, message)

    fun i(message: String) = log(LogLevel.INFO, message)

    fun w(message: String) = log(LogLevel.WARNING, message)

    fun e(message: String) = log(LogLevel.ERROR, message)

    private fun log(level: LogLevel, message: String) {
        if (level < logLevel) return
        for (logger in loggers) {
            when (level) {
                LogLevel.VERBOSE -> logger.v(message)
                LogLevel.DEBUG -> logger.d(message)
                LogLevel.INFO -> logger.i(message)
                LogLevel.WARNING -> logger.w(message)
                LogLevel.ERROR -> logger.e(message)
            }
        }
    }
}
