/*
 * Ships log messages to an Elasticsearch bulk endpoint in batches. Each severity call turns the
 * message, its severity, a timestamp and any default parameters into a JSON document and adds it
 * to a concurrent queue. A background thread started by the constructor drains that queue every 30
 * seconds into one newline-delimited body. It hands the body to a single-thread executor, which
 * posts it to an index named after the current date. Basic credentials are added only when the
 * server answers with an authentication challenge.
 */
package com.beldebex.infrastructure.logging;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

public class ElasticSearchLogger implements ILogger {
    private static final String URL_TEMPLATE = "https://logs.example:9200/logstash-%s/logs-android/_bulk";
    private static final String LOGIN = "logstash";
    private static final String PASSWORD = "<PASSWORD>";
    private static final int LOG_SENDING_PERIOD_IN_MILLISECONDS = 1000*30;
    private static final String METADATA = "{\"index\":{}}";

    private Gson gson;
    private Map<String, String> defaultParameters = new HashMap<>();
    private OkHttpClient client;
    private ExecutorService networkThreadPool = Executors.newSingleThreadExecutor();
    /**
     * Shared between the caller threads that add entries and the sending thread that polls them,
     * which is why it is a concurrent queue.
     */
    private ConcurrentLinkedQueue<String> queue = new ConcurrentLinkedQueue<>();

    public ElasticSearchLogger(Gson gson) {
        this.gson = gson;
        this.client = new OkHttpClient.Builder()
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        // OkHttp calls this after a 401 response, and the retried request carries
                        // the basic Authorization header.
                        String credential = Credentials.basic(LOGIN, PASSWORD);
                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .build();
                    }
                })
                .build();
        startSending();
    }

    public void setDefaultParameters(Map<String, String> defaultParameters) {
        // The map is stored by reference; null is allowed and means entries carry no defaults.
        this.defaultParameters = defaultParameters;
    }

    @Override
    public void v(String message) {
        queue("v", message);
    }

    @Override
    public void d(String message) {
        queue("d", message);
    }

    @Override
    public void i(String message) {
        queue("i", message);
    }

    @Override
    public void w(String message) {
        queue("w", message);
    }

    @Override
    public void e(String message) {
        queue("e", message);
    }

    private void queue(String severity, String message) {
        Map<String, Object> m = new HashMap<>();
        if (defaultParameters != null)
            m.putAll(defaultParameters);
        // Written after the defaults, so these three keys override default parameters of the same
        // name.
        m.put("severity", severity);
        m.put("message", message);
        // Seconds, not milliseconds: 12345 ms since the epoch becomes 12.
        m.put("timestamp", System.currentTimeMillis() / 1000L);
        String json = gson.toJson(m);
        queue.add(json);
    }

    private void startSending() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    StringBuilder stringBody = new StringBuilder();
                    // Everything queued so far goes into one batch. Each document is preceded by
                    // an index action line, so two entries give four lines, each ending in a
                    // newline as the bulk format requires.
                    while (!queue.isEmpty()) {
                        stringBody.append(METADATA).append("\n")
                                .append(queue.poll()).append("\n");
                    }
                    // An empty queue sends nothing.
                    if (stringBody.length() > 0) {
                        send(stringBody.toString());
                    }
                    try {
                        Thread.sleep(LOG_SENDING_PERIOD_IN_MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }).start();
    }

    private void send(final String stringBody) {
        networkThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/x-ndjson; charset=utf-8"),
                        stringBody);
                Request request = new Request.Builder()
                        .url(String.format(URL_TEMPLATE, dateString()))
                        .post(body)
                        .build();
                try {
                    // The response is closed to release its connection. On IOException the stack
                    // trace is printed and the batch is dropped, not requeued.
                    FirebasePerfOkHttpClient.execute(client.newCall(request)).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String dateString() {
        // A new formatter is built on each call, so none is shared across threads. The local-time
        // day selects the index, so batches sent after local midnight go to a new index.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date());
    }
}
