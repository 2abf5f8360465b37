/*
 * Contract for a view that shows either a given error text or a message that takes no text.
 */
package com.beldebex.knext.core.arch

interface ErrorView {
    fun showErrorText(text: String)
    fun showSomethingGoesWrong()
}
