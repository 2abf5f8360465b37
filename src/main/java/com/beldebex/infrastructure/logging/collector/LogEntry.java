package com.beldebex.infrastructure.logging.collector;

/** One collected log line with the time it was written. */
public class LogEntry {
    private final String text;
    private final String time;

    public LogEntry(String text, String time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
