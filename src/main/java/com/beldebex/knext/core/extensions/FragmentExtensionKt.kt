/*
 * Fragment helpers for toasts, resources, colours, hiding the keyboard and finding a parent or
 * host of a given type. Toasts are silently skipped without a context, while the resource helpers
 * use requireContext and need an attached fragment.
 */
package com.beldebex.knext.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldebex.knext.R

fun Fragment.showGeneralError() =
    showToast { context ->
        Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT)
    }

fun Fragment.showText(text: String) =
        showToast { context ->
            Toast.makeText(context, text, Toast.LENGTH_SHORT)
        }

private fun Fragment.showToast(createToast: (Context) -> Toast) {
    context?.let {
        createToast(it).show()
    }
}

fun Fragment.getStringArray(resId: Int): Array<String> {
    return requireContext().resources.getStringArray(resId)
}

/**
 * Walks up the parent fragment chain and returns the nearest parent of type T. If none matches,
 * the context is tried, and otherwise the error lists every parent visited.
 */
inline fun <reified T> Fragment.typeCastParent(): T {
    val parents = arrayListOf<Any>()
    var currentFragment: Fragment = this
    while (currentFragment.parentFragment != null) {
        currentFragment = currentFragment.requireParentFragment()
        (currentFragment as? T)?.let { fragment -> return fragment }
        parents.add(currentFragment)
    }
    return context as? T ?: throw IllegalStateException("Host ($parents or $context) must implement ${T::class.java}!")
}

fun Fragment.getColor(colorId: Int): Int {
    return ContextCompat.getColor(requireContext(), colorId)
}

fun Fragment.hideKeyboard() {
    val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val currentFocus = activity?.currentFocus
    inputMethodManager?.hideSoftInputFromWindow(
            (currentFocus ?: view ?: View(activity)).windowToken,
            0
    )
    currentFocus?.clearFocus()
}
