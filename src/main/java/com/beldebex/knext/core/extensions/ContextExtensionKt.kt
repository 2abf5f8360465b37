/*
 * Reads this app's own version name and version code from the package manager and returns them as
 * strings, or a fixed marker string if the package lookup fails.
 */
package com.beldebex.knext.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.getVersionName(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "vnInitErr"
    }
}

fun Context.getVersionCode(): String {
    return try {
        // From API 28 the long version code is read; older levels fall back to the deprecated int
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager
                .getPackageInfo(packageName, 0)
                .longVersionCode
                .toString()
        } else {
            @Suppress("DEPRECATION")
            packageManager
                .getPackageInfo(packageName, 0)
                .versionCode
                .toString()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "cvInitErr"
    }
}
