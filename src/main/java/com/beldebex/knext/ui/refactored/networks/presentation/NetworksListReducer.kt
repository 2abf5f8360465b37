/*
 * Folds each NetworksListChange into the next NetworksListState. Most branches use copy, so only
 * the fields that the change names are replaced. Both list updates also clear the progress flag.
 * One branch instead writes into the state's mutable events-counter map and returns the same state
 * object.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIReducer

class NetworksListReducer : MVIReducer<NetworksListState, NetworksListChange> {
    override fun reduce(
        state: NetworksListState,
        change: NetworksListChange
    ): NetworksListState {
        return when (change) {
            is NetworksListChange.ProgressChange -> {
                state.copy(showProgress = change.showProgress)
            }
            is NetworksListChange.RememberNetwork -> state.copy(
                rememberNetwork = change.isRemember
            )
            is NetworksListChange.NetworksUpdate -> state.copy(
                showProgress = false,
                networks = change.networks,
                networksTags = change.networksTags,
                checkedTags = change.checkedTags
            )
            is NetworksListChange.NetworkUidsForShownUpdate -> state.copy(
                showProgress = false,
                networkUidsForShown = change.networkUidsForShown,
                currentSearchQuery = change.currentSearchQuery
            )
            // Matched by equality because this change carries no data; it only clears the
            // first-try flag.
            NetworksListChange.AddKeeneticStartedOnEmptyNetwork -> state.copy(
                isFirstTryOfGetNetworks = false
            )
            is NetworksListChange.NetworkEventCount -> state.apply {
                // apply returns the same instance, so the count is stored in place and any holder
                // of the previous state sees it too; a repeated uid overwrites its earlier count.
                this.networksEventsCounterList.put(
                    change.networkUid,
                    change.eventsCount
                )
            }
            is NetworksListChange.NetworksTagChanged -> {
                val newTags =
                    if (change.isChecked)
                        // plus and minus build new lists: plus appends even if the tag is already
                        // there, and minus drops only the first equal element. For example, [a]
                        // with b checked gives [a, b], and then unchecking a gives [b].
                        state.checkedTags + change.tag
                    else
                        state.checkedTags - change.tag

                state.copy(
                    checkedTags = newTags
                )
            }
            is NetworksListChange.InEditModeChange -> state.copy(
                isInEditMode = change.inEditMode
            )
        }
    }
}
