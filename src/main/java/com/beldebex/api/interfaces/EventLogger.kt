/*
 * Logging contract taking one key/value pair or a parameter map.
 */
package com.beldebex.api.interfaces

import java.util.HashMap

interface EventLogger {
    fun logEvent(name: String, key: String, value: String)
    fun logEvent(name: String, eventParams: HashMap<String, String>)
}
