/*
 * String helpers for underlining text, for collapsing null or empty strings into a default or
 * null, and for prefix and suffix concatenation.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan

fun String.underLineString(): Spannable {
    val spannable: Spannable = SpannableString(this)
    spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
    return spannable
}

/**
 * Both null and "" give defaultValue, and any other string is returned unchanged.
 */
fun String?.ifNullOrEmptyReturnDefault(defaultValue: String) = this.let {
    if(this.isNullOrEmpty()) defaultValue else this
}

fun String?.ifNullOrEmptyReturnNull() = this.let {
    if(this.isNullOrEmpty()) null else this
}

fun String.prepend(prefix: String) = prefix + this
fun String.append(suffix: String) = this + suffix
