package com.beldebex.infrastructure.logging;

import com.beldebex.infrastructure.logging.collector.LogsCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each message to every logger; the collector keeps the latest ones for the logs screen.
 * The loggers are called directly from here, so their stack depth finds the caller of LogHelper.
 */
public class LogHelper {
    private static final List<ILogger> loggers = new CopyOnWriteArrayList<>();

    static {
        loggers.add(LogsCollector.getInstance());
    }

    private LogHelper() {
    }

    public static void v(String text) {
        for (ILogger logger : loggers) logger.v(text);
    }

    public static void d(String text) {
        for (ILogger logger : loggers) logger.d(text);
    }

    public static void i(String text) {
        for (ILogger logger : loggers) logger.i(text);
    }

    public static void w(String text) {
        for (ILogger logger : loggers) logger.w(text);
    }

    public static void e(String text) {
        for (ILogger logger : loggers) logger.e(text);
    }
}
