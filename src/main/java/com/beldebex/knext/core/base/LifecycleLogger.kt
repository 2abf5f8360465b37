/*
 * Writes verbose log lines for the create, start, stop and destroy callbacks of its owner, tagged
 * with the owner's class name; BaseFragment calls them by hand.
 */
package com.beldebex.knext.core.base

import android.util.Log
import androidx.lifecycle.LifecycleOwner

class LifecycleLogger(private val owner: LifecycleOwner) {

    private val TAG: String = "LifecycleLogger: " + owner.javaClass.simpleName

    fun onCreate() = Log.v(TAG, "onCreate() $owner")

    fun onStart() = Log.v(TAG, "onStart() $owner")

    fun onStop() = Log.v(TAG, "onStop() $owner")

    fun onDestroy() = Log.v(TAG, "onDestroy() $owner")
}
