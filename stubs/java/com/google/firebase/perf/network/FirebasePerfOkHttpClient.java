// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, not served): the calls
// run through OkHttp as they are, without network metrics.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Runs an OkHttp call (the real one also records its timing). */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
