/*
 * Keeps the latest 300 log entries in memory for the whole process, through one lazily created
 * instance. When the buffer is full, each new entry evicts the oldest, and verbose messages are
 * not kept.
 */
package com.beldebex.infrastructure.logging.collector;

import com.beldebex.infrastructure.logging.ILogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.queue.CircularFifoQueue;

public class LogsCollector implements ILogger {
    private static LogsCollector instance;
    private CircularFifoQueue<LogEntry> queue = new CircularFifoQueue<>(300);

    public static synchronized LogsCollector getInstance() {
        if (instance == null) {
            instance = new LogsCollector();
        }
        return instance;
    }

    private LogsCollector() {

    }

    public synchronized void clearLogs() {
        queue.clear();
    }

    public synchronized List<LogEntry> getLogs() {
        List<LogEntry> list = new ArrayList<>(queue);
        // Copies under the lock, then reverses so the newest entry comes first: entries A, B, C
        // come back as C, B, A.
        Collections.reverse(list);
        return list;
    }

    @Override
    public void v(String text) {
    }

    @Override
    public void d(String text) {
        collect(text);
    }

    @Override
    public void i(String text) {
        collect(text);
    }

    @Override
    public void w(String text) {
        collect(text);
    }

    @Override
    public void e(String text) {
        collect(text);
    }

    private synchronized void collect(String text) {
        // Stamped with local time to the millisecond when collected, and any exception thrown by
        // the add is swallowed.
        String timestamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date());
        try {
            queue.add(new LogEntry(text, timestamp));
        } catch (Exception ignored) {}
    }
}
