/*
 * Callback through which the license screen reports that the user confirmed.
 */
package com.beldebex.knext.ui.eula

interface OnEulaConfirmListener {
    fun onEulaConfirmed()
}
