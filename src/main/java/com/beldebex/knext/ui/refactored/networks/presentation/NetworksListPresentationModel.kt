/*
 * Holds the whole render state of the networks list screen as an immutable MVIUIModel.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIModel

data class NetworksListPresentationModel(
    val showProgress: Boolean,
    val showBanner: Boolean,
    val statusBarColorResId: Int,
    val item: List<NetworksListItem>,
    val editBtnText: String,
    val editBtnTextVisibility: Boolean,
    val isInEditMode: Boolean
) : MVIUIModel {
    /**
     * Always returns false, so this model reports itself as not loggable.
     */
    override fun isLoggable(): Boolean {
        return false
    }
}
