/*
 * View visibility shortcuts, a lambda-based text watcher, display names for network segments, and
 * max and min helpers that tolerate null. show and hide delegate to setVisible, which uses GONE
 * rather than INVISIBLE.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.OneSegment
import kotlin.math.max
import kotlin.math.min

private const val HOME_INTERFACE_NAME = "Home"
private const val GUEST_INTERFACE_NAME = "Guest"


fun View.setVisible(isVisible: Boolean) {
    this.visibility = if(isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    this.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.show() = this.setVisible(true)
fun View.hide() = this.setVisible(false)

/**
 * Each callback gets the current text as a String, and the watcher is returned so the caller can
 * later pass it to removeTextChangedListener.
 */
fun EditText.textChangeListener(
        beforeTextChanged: ((String) -> Unit)? = null,
        onTextChanged: ((String) -> Unit)? = null,
        afterTextChanged: ((String) -> Unit)? = null
): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s.toString())
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s.toString())
        }
    }

    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * A non-empty description is shown as is, except that the stock Home and Guest descriptions are
 * swapped for localized strings; an empty description falls back to name.
 */
fun OneSegment.getSegmentNameForDisplay(stringsProvider: AndroidStringManager) = when{
    description.isNotEmpty() -> {
        when {
            innerName == HOME_INTERFACE_NAME && description == "Home network" -> stringsProvider.getString(R.string.home_interface_default_displayed_name  )
            innerName == GUEST_INTERFACE_NAME && description == "Guest network" -> stringsProvider.getString(R.string.guest_interface_default_displayed_name)
            else -> description
        }
    }
    else -> name
}

/**
 * Returns the larger value and ignores a null side, so only two nulls give null; for example
 * (null, 5) gives 5.
 */
fun maxLong(a: Long?, b: Long?): Long? {
    if(a == null && b == null) return null

    if(b == null) return a

    if(a == null) return b

    return max(a, b)
}

/**
 * A null receiver yields b: null.maxInt(3) is 3 and 7.maxInt(3) is 7; minInt works the same way.
 */
fun Int?.maxInt(b: Int) = this?.let {max(it, b)} ?: b
fun maxInt(a: Int, b: Int) = max(a, b)
fun Int?.minInt(b: Int) = this?.let { min(it, b) } ?: b
