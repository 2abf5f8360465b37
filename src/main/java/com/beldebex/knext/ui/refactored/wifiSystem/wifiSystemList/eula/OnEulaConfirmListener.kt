/*
 * Single-method callback that implementers receive when the EULA is confirmed.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula

interface OnEulaConfirmListener {
    fun onEulaConfirmed()
}
