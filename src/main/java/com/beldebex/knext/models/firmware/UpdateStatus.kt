/*
 * Firmware update-check results, each holding a localized label read from application resources
 * when the enum first initializes, so the application instance must already exist then.
 */
package com.beldebex.knext.models.firmware

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

enum class UpdateStatus(val status: String) {
    UPDATE_AVAILABLE(KNextApplication.instance.resources.getString(R.string.firmware_update_available)),
    UPDATE_UNAVAILABLE(KNextApplication.instance.resources.getString(R.string.firmware_update_unavailable)),
    CHECK_UPDATE_FAILED(KNextApplication.instance.resources.getString(R.string.firmware_check_update_failed)),
}
