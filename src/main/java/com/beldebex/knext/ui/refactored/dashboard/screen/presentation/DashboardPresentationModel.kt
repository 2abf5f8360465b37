/*
 * Holds the dashboard's network name and item list, and reports itself as not loggable.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class DashboardPresentationModel(
    val networkName: String,
    val items: List<DashboardItem>,
) : MVIUIModel {
    override fun isLoggable(): Boolean = false
}
