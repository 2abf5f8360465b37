// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served).
package com.google.firebase.remoteconfig;

/** A failure to fetch or to listen for values. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
