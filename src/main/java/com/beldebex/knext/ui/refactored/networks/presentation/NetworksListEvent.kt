/*
 * Lists the one-off events the networks list screen can emit, each an MVIUIEvent.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

sealed class NetworksListEvent : MVIUIEvent {
    /**
     * Carries the source and target positions of an item move.
     */
    data class AdapterSwapEvent(val from: Int, val to: Int) : NetworksListEvent()
    object OpenProfileScreenEvent : NetworksListEvent()
    data class OpenLink(val link: String) : NetworksListEvent()

    object ShowNotificationPermissionRequest : NetworksListEvent()
}
