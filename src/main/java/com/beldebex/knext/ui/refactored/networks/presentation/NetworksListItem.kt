/*
 * Defines every row type a networks list can show as one sealed hierarchy, so a `when` over
 * NetworksListItem can cover each case. Most rows are data classes or singletons. NetworkEditItem
 * carries the per-network display state and overrides equality, so two items match when the shown
 * network contents match. Group items wrap lists of NetworkEditItem, and LoadingItem and
 * NoNetworksItem each keep one mutable height shared by all uses of that singleton.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.ui.refactored.networks.models.NetworkModelWithAdditionalData

sealed class NetworksListItem {

    object BottomGroupItem : NetworksListItem()

    data class NetworkEditItem(
        val isCurrent: Boolean,
        val network: NetworkModelWithAdditionalData,
        val eventsCounter: String,
        val showEventsCounter: Boolean = false,
        val onlineDeviceCount: Int,
        val showOnlineDeviceCount: Boolean,
        val offlineDeviceCount: Int,
        val showOfflineDeviceCount: Boolean,
        val problemDeviceCount: Int,
        val showProblemDeviceCount: Boolean,
        val hasManager: Boolean,
        val hasNote: Boolean,
        val note: String,
        val showTags: Boolean,
        val tags: List<String>,
        val inEditMode: Boolean
    ) : NetworksListItem() {
        // Compares the network contents item by item; device counters and note flags are not part of equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class check lets the cast below succeed on every path that reaches it.
            if (javaClass != other?.javaClass) return false

            other as NetworkEditItem

            if (showEventsCounter != other.showEventsCounter) return false
            if (eventsCounter != other.eventsCounter) return false
            if (isCurrent != other.isCurrent) return false
            if (network.uid != other.network.uid) return false
            if(network.order != other.network.order) return false
            if (network.name != other.network.name) return false
            if (network.networkName != other.network.networkName) return false
            if (network.note != other.network.note) return false
            if (network.owner != other.network.owner) return false
            if (inEditMode != other.inEditMode) return false

            if (network.deviceModelList.size != other.network.deviceModelList.size)
                return false
            else {
                // forEachIndexed is inline, so return false exits equals itself. Devices are
                // matched by position, so the same devices in another order are unequal.
                network.deviceModelList.forEachIndexed { index, deviceModel ->
                    if (!deviceModel.deepEquals(other.network.deviceModelList[index]))
                        return false
                }
            }

            // Null and empty tag lists differ here: a null size against 0 gives false.
            if(network.tags?.size != other.network.tags?.size)
                return false
            else {
                // Tags are matched ignoring order, so ["a","b"] equals ["b","a"]. With duplicates,
                // ["a","a","b"] also equals ["a","b","b"], since the sizes match and each of the
                // other's tags is present. When this list is null the check yields null, not
                // false, and passes, because the size check above has already required the other
                // list to be null too.
                if(network.tags?.containsAll(other.network.tags.orEmpty()) == false)
                    return false
            }

            // Managers are compared by position, each with its own equals.
            if(network.networkManagers.size != other.network.networkManagers.size)
                return false
            else {
                network.networkManagers.forEachIndexed { index, manager ->
                    if(manager != other.network.networkManagers[index])
                        return false
                }
            }

            // Unlike tags, a null and an empty cid order compare as equal, since both count as
            // size 0. The getOrNull below keeps indexing in range.
            if((network.orderOfMwsByCid?.size ?: 0) != (other.network.orderOfMwsByCid?.size ?: 0))
                return false
            network.orderOfMwsByCid?.forEachIndexed { index, orderCid ->
                if(orderCid != other.network.orderOfMwsByCid?.getOrNull(index))
                    return false
            }

            return true
        }

        /**
         * Combines isCurrent with the network's own hash using the usual 31 multiplier. No other
         * field changes the hash.
         */
        override fun hashCode(): Int {
            var result = isCurrent.hashCode()
            result = 31 * result + network.hashCode()
            return result
        }
    }

    data class NetworksEditGroupItem(val networks: List<NetworkEditItem>): NetworksListItem()

    data class NetworksGroupItem(val networks: List<NetworkEditItem>, val showEmptySearch: Boolean): NetworksListItem()

    object EmptySearchItem: NetworksListItem()

    data class DividerItem(val isFullWidth: Boolean = false): NetworksListItem()

    object LoadingItem: NetworksListItem() {
        /**
         * This lives on the singleton, so any value set here is seen by every list holding
         * LoadingItem until it is set again.
         */
        var maxHeight: Int? = null
    }

    object NoNetworksItem: NetworksListItem() {
        /**
         * As with LoadingItem, one value is shared by every holder of this singleton.
         */
        var maxHeight: Int? = null
    }

    data class AddKeeneticItem(val isShowAddKeenetic: Boolean): NetworksListItem()

    data class RememberNetworkItem(val isChecked: Boolean): NetworksListItem()

    /**
     * Each Tag row carries its own checked state, keyed by tagId.
     */
    data class NetworksTagsItem(val tags: List<Tag>): NetworksListItem() {
        data class Tag(
            val tagId: String,
            val tagName: String,
            val isChecked: Boolean
        )
    }
    object TagsTitleItem: NetworksListItem()
    
    data class SearchItem(val currentQuery: String): NetworksListItem()

    data class HelpItem(
        val email: String?,
        val link: String?,
        val isLinkZendesk: Boolean?,
        val tg: String?
    ): NetworksListItem()
}
