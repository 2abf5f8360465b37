// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, not served): traces are
// timed and written to the log instead of being sent to Firebase.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/** Makes named traces. */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
