/*
 * Five status severities as a plain enum with no string resources attached.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

enum class StatusLevel {
    DONE, INFO, ERROR, SPECIAL, WARNING
}
