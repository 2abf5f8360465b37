/*
 * Reads plain strings, formatted strings and string arrays from the given context's resources.
 */
package com.beldebex.knext.managers

import android.content.Context
import android.content.res.Resources

class AndroidStringManager(private val context: Context) {
    val resources: Resources get() = context.resources
    fun getString(resId: Int): String = context.getString(resId)
    /**
     * The args fill the resource's format placeholders in order, so a %d placeholder called with 3
     * shows 3.
     */
    fun getString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)
    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
