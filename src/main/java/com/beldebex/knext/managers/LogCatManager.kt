/*
 * Holds two logcat commands: -c clears the log buffer and -d dumps it.
 */
package com.beldebex.knext.managers

class LogCatManager {

    companion object {
        const val CMD_CLEAR_LOGS = "logcat -c"
        const val CMD_GET_LOGS = "logcat -d"
    }
}
