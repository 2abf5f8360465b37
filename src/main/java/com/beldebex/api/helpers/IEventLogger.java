/*
 * Logs named events with one parameter pair or a parameter map.
 */
package com.beldebex.api.helpers;

import java.util.HashMap;

public interface IEventLogger {
    void logEvent(String eventName, String paramName, String paramValue);

    void logEvent(String eventName, HashMap<String, String> params);
}
