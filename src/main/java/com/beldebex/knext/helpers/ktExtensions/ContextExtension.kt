/*
 * Reads the app's own version name and version code from the package manager and returns fixed
 * marker strings if the package lookup fails. It also converts pixels to dp.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

val Context.versionName: String?
    get() {
        return try {
            packageManager.getPackageInfo(packageName, 0)
                .versionName ?: 68.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "vnInitErr"
        }
    }

val Context.versionCode: String
    @SuppressLint("DefaultLocale")
    get() {
        return try {
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists only from API 28 (P) on, so older releases read the int
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                packageInfo.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "cvInitErr"
        }
    }

fun Context.convertPxToDp(px: Int): Int =
    (px / resources.displayMetrics.density + 0.5).toInt()
