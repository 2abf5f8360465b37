/*
 * Reports whether the app holds a given permission by asking PermissionChecker about the injected
 * context.
 */
package com.beldebex.knext.managers

import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker
import javax.inject.Inject

class AndroidPermissionsManager @Inject constructor(val context: Context) {
    /**
     * Only PERMISSION_GRANTED yields true, so PERMISSION_DENIED and PERMISSION_DENIED_APP_OP both
     * give false on either SDK branch.
     */
    fun isPermissionGranted(permission: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker.checkSelfPermission(
                context,
                permission
            ) == PermissionChecker.PERMISSION_GRANTED
        } else {
            // Below API 23 permissions are granted at install time; check them the same way.
            PermissionChecker.checkSelfPermission(
                context,
                permission
            ) == PermissionChecker.PERMISSION_GRANTED
        }
    }
}
