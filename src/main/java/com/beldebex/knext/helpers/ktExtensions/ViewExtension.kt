/*
 * Kotlin helpers for Android views: a one-shot callback after the next global layout pass, a
 * height taken from a dimension resource, recursive collection of a view hierarchy, and a Boolean
 * switch between VISIBLE and GONE.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.children

fun View.waitForLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewTreeObserver.isAlive) {
                // Removing the listener on its first call makes the action run once, and the
                // isAlive check skips an observer that is no longer usable.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.invoke()
            }
        }
    })
}

fun View.setHeight(res: Int) {
    with(layoutParams as ViewGroup.LayoutParams) {
        // The dimension is truncated to whole pixels, and assigning layoutParams back makes the
        // view request a new layout.
        height = resources.getDimensionPixelOffset(res)
        layoutParams = this
    }
}

fun View.getAllChildren(): List<View> =
    arrayListOf<View>().apply {
        if (this@getAllChildren is ViewGroup) {
            (children.toList()).forEach {
                addAll(it.getAllChildren())
            }
            // Descendants come first, depth first, with the parent last, so a group with two leaf
            // children yields [child1, child2, group].
            add(this@getAllChildren)
        } else {
            add(this@getAllChildren)
        }
    }.toList()

fun View.getAllViewGroups(): List<View> =
    arrayListOf<View>().apply {
        if (this@getAllViewGroups is ViewGroup) {
            // Each group comes before its descendants and leaf views are left out, so a plain View
            // returns an empty list.
            add(this@getAllViewGroups)
            (children.toList()).forEach {
                addAll(it.getAllViewGroups())
            }
        }
    }.toList()

/**
 * Shown (VISIBLE) or gone (GONE).
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // false means GONE rather than INVISIBLE, so the hidden view also takes no layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }
