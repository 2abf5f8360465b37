package com.beldebex.coala.helpers.logging.collector

/**
 * One collected log line and the local time it was written.
 */
class LogEntry(val time: String, val text: String)
