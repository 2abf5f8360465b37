// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served).
package com.google.firebase.remoteconfig;

/** Told when values change on the server, or when listening fails. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
