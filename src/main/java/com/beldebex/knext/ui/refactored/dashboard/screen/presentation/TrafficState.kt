/*
 * Holds rx and tx traffic counts; EMPTY is both set to zero.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

data class TrafficState(
    val rx: Long,
    val tx: Long
) {
    companion object {
        val EMPTY = TrafficState(0, 0)
    }
}
