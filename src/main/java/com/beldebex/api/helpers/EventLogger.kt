/*
 * Records named events, with either one key-value pair or an optional map of parameters.
 */
package com.beldebex.api.helpers

import java.util.HashMap

interface EventLogger {
    // singe param
    fun logEvent(name: String, key: String, value: String)

    fun logEvent(name: String, eventParams: HashMap<String, String>?)

}
