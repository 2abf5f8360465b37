package com.beldebex.knext.core.navigation

/**
 * Returning false leaves the back press to the caller's default handling.
 */
interface OnBackPressListener {

    /**
     * Notifies if fragment want to handle back press
     */
    fun onBackPress(): Boolean

}
