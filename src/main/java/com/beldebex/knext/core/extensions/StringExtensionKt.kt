/*
 * Wraps a string in a Spannable with one underline span covering all of its characters.
 */
package com.beldebex.knext.core.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

fun String.underLineString() : Spannable {
    val ss = SpannableString(this)
    val underlineSpan = UnderlineSpan()
    ss.setSpan(underlineSpan, 0, ss.length, 0)
    return ss
}
