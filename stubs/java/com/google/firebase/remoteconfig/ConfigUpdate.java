// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served).
package com.google.firebase.remoteconfig;

import java.util.Set;

/** The keys whose values changed on the server. */
public final class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
