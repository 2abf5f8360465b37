/*
 * Holds what the networks list screen renders: the loaded networks (null until fetched), the uids
 * a search keeps (null when no search filter applies), tag filters, edit and progress flags, and
 * event counts keyed by network uid.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIState
import com.beldebex.knext.ui.refactored.networks.models.NetworkModelWithAdditionalData

data class NetworksListState(
    val showProgress: Boolean,
    val rememberNetwork: Boolean,
    val currentNetworkUid: String?,
    var networks: List<NetworkModelWithAdditionalData>?,
    var networkUidsForShown: List<String>?,
    val isFirstTryOfGetNetworks: Boolean,
    val currentSearchQuery: String,
    val networksEventsCounterList: MutableMap<String, String>,
    var showBanner: Boolean,
    val networksTags: List<String>,
    var checkedTags: List<String> = listOf(),
    val isInEditMode: Boolean
) : MVIState
