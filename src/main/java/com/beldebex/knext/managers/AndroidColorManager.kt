/*
 * Resolves color resource IDs to color ints via ContextCompat with the injected context.
 */
package com.beldebex.knext.managers

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject

class AndroidColorManager @Inject constructor(private val context: Context) {
    fun getColor(colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
