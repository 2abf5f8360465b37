/*
 * Declares the closed set of state changes for the networks list, each an MVIStateChange carrying
 * the data for one kind of update, so a when over them can be exhaustive.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange
import com.beldebex.knext.ui.refactored.networks.models.NetworkModelWithAdditionalData

sealed class NetworksListChange : MVIStateChange {
    data class ProgressChange(val showProgress: Boolean) : NetworksListChange()
    /**
     * The event count is held as a String, keyed by the network's uid.
     */
    data class NetworkEventCount(val networkUid: String, val eventsCount: String) : NetworksListChange()
    data class RememberNetwork(val isRemember: Boolean) : NetworksListChange()
    data class InEditModeChange(val inEditMode: Boolean) : NetworksListChange()
    /**
     * Pairs the search query with the uid list it goes with; that list may be null.
     */
    data class NetworkUidsForShownUpdate(val currentSearchQuery: String, val networkUidsForShown: List<String>?) : NetworksListChange()
    /**
     * Delivers the networks, every tag and the checked tags together in one change.
     */
    data class NetworksUpdate(
        val networks: List<NetworkModelWithAdditionalData>,
        val networksTags: List<String>,
        val checkedTags: List<String>,
    ) : NetworksListChange()
    data class NetworksTagChanged(val tag:String, val isChecked:Boolean) : NetworksListChange()
    object AddKeeneticStartedOnEmptyNetwork : NetworksListChange()
}
