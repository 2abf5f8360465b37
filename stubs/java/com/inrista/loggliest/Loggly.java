// Stand-in for loggliest (com.inrista.loggliest, not served). The real library uploads log entries
// to Loggly; this one keeps them, as JSON lines with the sticky fields, in a file in the app's
// files directory, dropping the older half when the file passes the size limit.
package com.inrista.loggliest;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Set up once with with(...)...init(); then Loggly.w/e record entries. */
public final class Loggly {
    private static Loggly instance;

    private final File file;
    private final long maxSizeOnDisk;
    private final Map<String, String> sticky;
    private final String tag;

    private Loggly(Builder builder) {
        file = new File(builder.context.getFilesDir(), "loggly-" + builder.token.hashCode() + ".log");
        maxSizeOnDisk = builder.maxSizeOnDisk;
        sticky = builder.sticky;
        tag = builder.tag;
    }

    public static Builder with(Context context, String token) {
        return new Builder(context.getApplicationContext(), token);
    }

    public static void w(String key, String message) {
        log("warning", key, message);
    }

    public static void e(String key, String message) {
        log("error", key, message);
    }

    private static void log(String level, String key, String message) {
        Loggly loggly = instance;
        if (loggly != null) loggly.write(level, key, message);
    }

    private synchronized void write(String level, String key, String message) {
        try {
            JSONObject entry = new JSONObject();
            for (Map.Entry<String, String> e : sticky.entrySet()) entry.put(e.getKey(), e.getValue());
            entry.put("tag", tag);
            entry.put("level", level);
            entry.put("timestamp", System.currentTimeMillis());
            entry.put(key, message);
            if (file.length() > maxSizeOnDisk) dropOlderHalf();
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write((entry + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            Log.w("Loggly", "entry not kept", e);
        }
    }

    private void dropOlderHalf() throws IOException {
        byte[] all;
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            all = new byte[(int) raf.length()];
            raf.readFully(all);
        }
        int from = all.length / 2;
        while (from < all.length && all[from - 1] != '\n') from++;
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(all, from, all.length - from);
        }
    }

    public static final class Builder {
        private final Context context;
        private final String token;
        private final Map<String, String> sticky = new LinkedHashMap<>();
        private long maxSizeOnDisk = 500 * 1024;
        private String tag = "";

        private Builder(Context context, String token) {
            this.context = context;
            this.token = token;
        }

        /** Upload timing of the real library; entries here are written at once. */
        public Builder uploadIntervalSecs(int seconds) {
            return this;
        }

        /** Upload timing of the real library; entries here are written at once. */
        public Builder idleSecs(int seconds) {
            return this;
        }

        public Builder maxSizeOnDisk(long bytes) {
            maxSizeOnDisk = bytes;
            return this;
        }

        /** A field added to every entry. */
        public Builder appendStickyInfo(String key, String value) {
            sticky.put(key, value);
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public void init() {
            instance = new Loggly(this);
        }
    }
}
