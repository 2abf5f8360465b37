/*
 * Turns a NetworksListState into the presentation model, chiefly by building the ordered rows the
 * screen shows. Rows go top to bottom: an optional tag bar, then either a loading row, an
 * empty-state row, or the network group with optional search, remember and add rows. Networks pass
 * the search uid filter first and then the tag filter. Each network's devices are tallied into
 * online, offline and problem counts.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.StateToModelMapper
import com.beldebex.knext.managers.DeviceConnectionStatus
import com.beldebex.knext.ui.refactored.networks.models.NetworkModelWithAdditionalData

class NetworksListStateToModelMapper : StateToModelMapper<NetworksListState, NetworksListPresentationModel> {

    companion object {
        /**
         * Number of shown networks from which the search row appears: with 6 networks and an empty
         * query it stays hidden, with 7 it shows, and a non-empty query keeps it shown at any
         * count.
         */
        const val MIN_SIZE_FOR_SEARCH = 7
    }

    /**
     * editBtnTextVisibility is true only when networks is non-null and non-empty.
     */
    override fun mapStateToModel(state: NetworksListState): NetworksListPresentationModel {
        // The edit button label is read through KNextApplication.instance, so the application
        // instance must exist before mapping.
        return NetworksListPresentationModel(
            showProgress = state.showProgress,
            showBanner = state.showBanner,
            statusBarColorResId = if (state.showBanner) R.color.banner_statusBar else R.color.statusBar,
            item = getNetworksItems(state),
            editBtnText = KNextApplication.instance.getString(if (state.isInEditMode) R.string.activity_profile_editDone else R.string.activity_profile_edit),
            editBtnTextVisibility = !state.networks.isNullOrEmpty(),
            isInEditMode = state.isInEditMode
        )
    }

    private fun getNetworksItems(state: NetworksListState): List<NetworksListItem> {
        val items = mutableListOf<NetworksListItem>()

        // The tag bar is left out in edit mode. Each Tag keeps the raw string, which is the value
        // matched against checkedTags, plus a trimmed copy; so " home " is checked only if " home
        // " itself is in checkedTags.
        if (state.networksTags.isNotEmpty() && !state.isInEditMode) {
            val tags = mutableListOf<NetworksListItem.NetworksTagsItem.Tag>()
            for(tag in state.networksTags)
                tags.add(
                    NetworksListItem.NetworksTagsItem.Tag(
                        tag,
                        tag.trim(),
                        state.checkedTags.contains(tag)
                    )
                )
            items.add (
                NetworksListItem.NetworksTagsItem(tags)
            )
        }

        val networks = state.networks

        if (networks == null) {
            // сети ещё не получены, показываем загрузку
            items.add(NetworksListItem.LoadingItem)
        } else {
            if (networks.isNotEmpty()) {
                // Filtering runs only when at least one network is loaded; a loaded empty list
                // goes to the no-networks branch instead.
                val networksForShowing = getNetworksForShowing(state)
                // определим нужно ли показать строку поиска
                val showSearch = !state.isInEditMode && (networksForShowing.size >= MIN_SIZE_FOR_SEARCH || state.currentSearchQuery.isNotEmpty())
                // обработка для возможности показа пустого списка
                val noNetworksForShow = state.networkUidsForShown != null && networksForShowing.isEmpty()

                val networksItems = ArrayList<NetworksListItem.NetworkEditItem>(networksForShowing.size)
                networksForShowing.forEach { network ->
                    // подсчитаем количество устройств в разных статусах
                    var activeDevices = 0
                    var notActiveDevices = 0
                    var invalidDevices = 0

                    // A device counts as online only when isActive is true. When it is null or
                    // false, its last status decides: the three key or credential errors count as
                    // problems, and any other status counts as offline. For example, [active,
                    // WRONG_LOGIN_OR_PASSWORD, other] gives 1, 1 and 1.
                    network.deviceModelList.forEach { device ->
                        when {
                            device.isActive == true -> activeDevices++
                            else -> when (device.lastAvailableDeviceStatus) {
                                DeviceConnectionStatus.PEER_KEY_MISMATCH,
                                DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD,
                                DeviceConnectionStatus.EMPTY_PASSWORD ->
                                    invalidDevices++
                                else -> notActiveDevices++
                            }
                        }
                    }

                    // A missing uid yields an empty counter, and showEventsCounter is false both
                    // for a missing entry and for an empty one.
                    val netEventsCount = state.networksEventsCounterList[network.uid] ?: ""
                    networksItems.add(
                        NetworksListItem.NetworkEditItem(
                            isCurrent = state.currentNetworkUid == network.uid,
                            network = network,
                            eventsCounter = netEventsCount,
                            showEventsCounter = !state.networksEventsCounterList[network.uid].isNullOrEmpty(),
                            onlineDeviceCount = activeDevices,
                            showOnlineDeviceCount = activeDevices > 0,
                            offlineDeviceCount = notActiveDevices,
                            showOfflineDeviceCount = notActiveDevices > 0,
                            problemDeviceCount = invalidDevices,
                            showProblemDeviceCount = invalidDevices > 0,
                            hasManager = network.networkManagers.isNotEmpty(),
                            hasNote = !network.note.isNullOrEmpty(),
                            note = network.note ?: "",
                            showTags = !network.tags.isNullOrEmpty(),
                            tags = network.tags ?: listOf(),
                            inEditMode = state.isInEditMode
                        )
                    )
                }
                // В edit mode отображаем список для редактирования и не показываем поиск
                if (state.isInEditMode) {
                    items.add(NetworksListItem.NetworksEditGroupItem(networksItems))
                } else {
                    // показываем строку поиска, если соответствующий условиям
                    if (showSearch) {
                        items.add(NetworksListItem.SearchItem(state.currentSearchQuery))
                    }
                    // иначе показываем обычный список
                    items.add(NetworksListItem.NetworksGroupItem(networksItems, noNetworksForShow))
                }

                items.add(NetworksListItem.RememberNetworkItem(state.rememberNetwork))
                // The add row gets true only while no search filter is set, that is, while
                // networkUidsForShown is null.
                items.add(NetworksListItem.AddKeeneticItem(state.networkUidsForShown == null))
                items.add(NetworksListItem.BottomGroupItem)
            } else {
                // A loaded but empty list shows only the empty-state and bottom rows, without the
                // remember or add rows.
                items.add(NetworksListItem.NoNetworksItem)
                items.add(NetworksListItem.BottomGroupItem)
            }
        }

        return items
    }

    /**
     * A null uid list keeps every network, while a non-null one keeps only the listed uids, so an
     * empty one keeps none. The tag filter then keeps a network if any of its tags is checked, and
     * drops untagged networks whenever any tag is checked. For example, with checked [work], tags
     * [home, work] pass and null tags fail.
     */
    private fun getNetworksForShowing(state: NetworksListState): List<NetworkModelWithAdditionalData> {
        if (state.networks == null) {
            return listOf()
        }

        return state.networks!!
            .filter {
                return@filter if (state.networkUidsForShown != null)
                    state.networkUidsForShown!!.contains(it.uid)
                else
                    true
            }
            .filter {
                if (state.checkedTags.isNotEmpty()) {
                    return@filter when {
                        it.tags.isNullOrEmpty() -> false
                        else -> {
                            for (tag in it.tags!!)
                                if (state.checkedTags.contains(tag))
                                    return@filter true
                            return@filter false
                        }
                    }
                }
                return@filter true
            }
    }
}
