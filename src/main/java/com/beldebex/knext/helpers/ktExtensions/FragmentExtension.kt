/*
 * Fragment helpers for toasts, resources, host lookup and the soft keyboard. Toasts pass through
 * showToast and are skipped when there is no context, while the resource helpers call
 * requireContext and throw once the fragment is detached.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.beldebex.knext.R

fun Fragment.showGeneralError() {
    showToast { Toast.makeText(it, R.string.general_error_message, Toast.LENGTH_SHORT) }

}

fun Fragment.showText(text: String) {
    showToast { Toast.makeText(it, text, Toast.LENGTH_SHORT) }
}

private fun Fragment.showToast(createToast: (Context) -> Toast) {
    context?.let {
        createToast(it).show()
    }
}

fun Fragment.getStringArray(@ArrayRes resId: Int) = requireContext().resources.getStringArray(resId)

/**
 * Walks up the parent fragment chain and returns the nearest ancestor of type T. If none matches,
 * the context must be a T, or an IllegalStateException listing the checked fragments is thrown.
 * The fragment itself is never checked.
 */
inline fun <reified T> Fragment.typeCastParent(): T {
    val checkedFragments = mutableListOf<Fragment>()

    var parentFragment: Fragment = this

    while (parentFragment.parentFragment != null) {
        parentFragment = parentFragment.requireParentFragment()
        if (parentFragment is T) return parentFragment

        checkedFragments.add(parentFragment)
    }

    if (context !is T) throw IllegalStateException("Host (" +
            "$checkedFragments or $context" +
            ") must implement ${T::class.java}!")

    return context as T
}

fun Fragment.getColor(@ColorRes colorId: Int) = ContextCompat.getColor(requireContext(), colorId)


/**
 * Hides the keyboard using the window token of the activity's focused view, or of this fragment's
 * view when nothing has focus, then clears that focus.
 */
fun Fragment.hideKeyboard() {

    val imm = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    val view = this.activity?.currentFocus

    if (imm != null){
        if(view == null){
            imm.hideSoftInputFromWindow((this.view ?: View(this.activity)).windowToken, 0)
        }else{
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    view?.clearFocus()

}
