/*
 * Pairs one feature's count with separate enabled and visible flags.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

data class FeatureItem(
    val count: Int,
    val isEnable: Boolean,
    val visible: Boolean
)
