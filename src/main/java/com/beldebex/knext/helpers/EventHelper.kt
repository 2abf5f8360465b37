/*
 * Implements EventLogger by forwarding events to AppAnalytics. The key/value overload wraps its
 * pair in a new map and goes through the map overload.
 */
package com.beldebex.knext.helpers

import com.beldebex.api.interfaces.EventLogger
import com.beldebex.knext.multipleFlavor.AppAnalytics

import java.util.HashMap

class EventHelper :EventLogger{

    override fun logEvent(name: String, eventParams: HashMap<String, String>) {
        AppAnalytics.logEvent(name, eventParams)
    }

    override fun logEvent(name: String, key: String, value: String) {
        val params = HashMap<String, String>()
        params[key] = value
        logEvent(name, params)
    }

}
