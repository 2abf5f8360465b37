/*
 * View helpers that run an action once after the next global layout and set a view's height from a
 * dimension resource.
 */
package com.beldebex.knext.core.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

fun View.waitForLayout(action: () -> Unit) {
     viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling the action, so the action runs only once.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    })
}

fun View.setHeight(res: Int) {
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = resources.getDimensionPixelOffset(res)
    layoutParams = params
}
