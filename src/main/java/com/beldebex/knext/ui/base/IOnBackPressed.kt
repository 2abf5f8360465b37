/*
 * Back-press hook whose implementer returns a Boolean outcome.
 */
package com.beldebex.knext.ui.base

interface IOnBackPressed {

    fun onBackPressed(): Boolean
}
