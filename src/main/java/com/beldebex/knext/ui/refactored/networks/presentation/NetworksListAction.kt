/*
 * Lists, as a closed sealed hierarchy of MVIAction types, every action this networks list can
 * emit, so a when expression over them can be exhaustive and must change when a type is added.
 * Actions without payload are singletons; the rest carry the positions, items, text, flags or
 * network model their handler needs.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.core.arch.mvi.MVIAction
import com.beldebex.knext.models.userAccount.NetworkModel

sealed class NetworksListAction: MVIAction {
    object BackPress: NetworksListAction()
    object ProfileClick: NetworksListAction()
    data class SearchTextChanged(val searchText: String): NetworksListAction()
    /**
     * Carries both adapter positions and the items at them, so the handler receives indices and
     * items together; OnNetworkMoveDone is sent separately to mark the end of a move.
     */
    data class NetworkMove(val oldAdapterPos: Int,
                           val newAdapterPos: Int,
                           val oldPosItem: NetworksListItem,
                           val newPosItem: NetworksListItem): NetworksListAction()
    object OnNetworkMoveDone: NetworksListAction()
    object AddKeeneticClicked: NetworksListAction()
    data class NetworkSettingsClick(val network: NetworkModel): NetworksListAction()
    data class NetworkClick(val network: NetworkModel): NetworksListAction()
    /**
     * Unlike its plain object siblings, a data object gets a readable toString and type-based
     * equals.
     */
    data object OnNCBannerClick: NetworksListAction()
    object OnEditClick: NetworksListAction()
    data class OnTagCheckChanged(val tagId: String, val isChecked: Boolean): NetworksListAction()
    data class RememberNetworkSwitched(val rememberNetwork: Boolean): NetworksListAction()
    object TechnicalSupportClick: NetworksListAction()
    object TelegramClick: NetworksListAction()
    object WarrantyClick: NetworksListAction()
}
