/*
 * Flattens a DashboardState into the ordered DashboardItem list that the dashboard screen draws,
 * paired with the network name. mapStateToModel builds the sections in a fixed order: password
 * alert, traffic, mesh (MWS) device rows, Wi-Fi system settings, the other device rows, MWS alert,
 * network features and then the connected-device section. Connected devices go through
 * groupConnectedDevices, which picks one grouping helper per group mode. Each helper builds header
 * items, lets calcCdConnections add per-connection-type counts onto each header, drops the rows of
 * collapsed groups, then sorts and wraps the rest. When no router-type device exists, a separate
 * path groups the lighter additional-mode records by host device instead.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.StateToModelMapper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.ktExtensions.sortWithOrder
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceConnectionStatus
import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.WiFiManager
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.HotspotPolicy
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.show.mws.MwsItemModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType.ADAPTER
import com.beldebex.knext.models.userAccount.device.DeviceType.AP
import com.beldebex.knext.models.userAccount.device.DeviceType.EXTENDER
import com.beldebex.knext.models.userAccount.device.DeviceType.REPEATER
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.IPSortRule
import java.util.Locale

/**
 * Resources come from two sources: stringsProvider supplies the access-group titles, and context
 * supplies the not-active group name and segment names. storage is only passed on to icon
 * descriptions, and activeConnectionProvider picks the current uplink from a device's interfaces.
 */
class DashboardStateToModelMapper(
    private val stringsProvider: AndroidStringManager,
    private val mwsManager: MwsManager,
    private val activeConnectionProvider: IConnectionsProvider,
    private val context: Context,
    private val storage: IStorage
) : StateToModelMapper<DashboardState, DashboardPresentationModel> {
    /**
     * The item list is rebuilt from scratch on every call, so the output depends only on the given
     * state and on what the providers return at that moment. The network-features item is the only
     * entry that is always added; every other entry depends on a condition.
     */
    override fun mapStateToModel(state: DashboardState): DashboardPresentationModel {
        val trafficState = DashboardItem.TrafficItem(
            state.trafficState.rx,
            state.trafficState.tx
        )

        // Devices with an installed, active MWS form the mesh block. The non-MWS list below takes
        // the complement, so every device lands in exactly one of the two blocks.
        val mwsDevices = state.devices.filter { it.isMwsInstalledAndActive() }
        // The stable sortedByDescending moves router-type devices to the front and keeps the saved
        // network order among the rest. The order is looked up with the first device's network; a
        // network with no devices has no MWS devices to order.
        val sortedMwsDevices = (mwsDevices.sortWithOrder(
            mwsManager.getCurrentMwsOrderForNetwork(state.devices.firstOrNull()?.network.orEmpty())
        )).sortedByDescending { it.isRouterType }
        // Position marks where a row sits in the mesh block: a single device gets null, two get
        // TOP and BOTTOM, three get TOP, MIDDLE and BOTTOM, and every further inner index gets
        // MIDDLE.
        val mwsDevicesCheck = sortedMwsDevices.mapIndexed { index, device ->
            val position = when {
                sortedMwsDevices.size == 1 -> null
                index == 0 -> DevicePosition.TOP
                index == sortedMwsDevices.size - 1 -> DevicePosition.BOTTOM
                else -> DevicePosition.MIDDLE
            }
            // An update is flagged only when release info exists for the cid, the update info has
            // a non-empty title, and that title differs from the release's releaseTitle. Missing
            // release info gives false.
            val isHaveInfo =
                state.deviceReleasesInfo[device.cid]?.let {
                    !state.deviceUpdateInfo[device.cid]?.title.isNullOrEmpty()
                            && it.releaseTitle != state.deviceUpdateInfo[device.cid]?.title
                }
                    ?: false
            // isCptJackSparrow is true only when a licenseCheck exists and is inactive, so a
            // device without licenseCheck gives false. isFailSafeEnabled is null when failSafeData
            // has no entry for the cid, which keeps "not loaded" apart from a loaded false.
            // isInterfaceLoaded only checks that deviceInterfaces has an entry for the cid.
            DashboardItem.DeviceItem(
                cid = device.cid,
                name = device.name,
                firmwareVersion = state.deviceReleasesInfo[device.cid]?.title,
                hasFirmwareUpdate = isHaveInfo,
                connectionDetails = getConnectionDetails(state, device),
                isMainDevice = device.isRouterType,
                position = position,
                device = device,
                isInterfaceLoaded = state.deviceInterfaces.containsKey(device.cid),
                isCptJackSparrow = !(device.licenseCheck?.isActive ?: true),
                isFailSafeEnabled = if (state.failSafeData.containsKey(device.cid)) state.failSafeData[device.cid]?.isActive else null
            )

        }

        // Non-MWS devices keep their order from state.devices and always get a null position.
        val devicesCheck = state.devices.filter { !it.isMwsInstalledAndActive() }.map {

            // The update counts when release info exists, the update info's release field is
            // non-empty, and the release's releaseTitle differs from the update info's title.
            // Missing release info gives false.
            val isHaveInfo =
                state.deviceReleasesInfo[it.cid]?.let { info ->
                    !state.deviceUpdateInfo[it.cid]?.release.isNullOrEmpty()
                            && info.releaseTitle != state.deviceUpdateInfo[it.cid]?.title
                }
                    ?: false
            DashboardItem.DeviceItem(
                cid = it.cid,
                name = it.name,
                firmwareVersion = state.deviceReleasesInfo[it.cid]?.title,
                hasFirmwareUpdate = isHaveInfo,
                connectionDetails = getConnectionDetails(state, it),
                isMainDevice = it.isRouterType,
                position = null,
                device = it,
                isInterfaceLoaded = state.deviceInterfaces.containsKey(it.cid),
                isCptJackSparrow = !(it.licenseCheck?.isActive ?: true),
                isFailSafeEnabled = if (state.failSafeData.containsKey(it.cid)) state.failSafeData[it.cid]?.isActive else null

            )
        }

        // copy gets three positional arguments, which fill the first three parameters in order.
        // The second is replaced by whether any device is router-type, while count and visible are
        // passed back unchanged. isRouterOnline is true when any device, router or not, was last
        // seen through a direct or proxy connection.
        val networkFeatures = DashboardItem.NetworkFeaturesItem(
            fp = state.familyProfiles.copy(
                state.familyProfiles.count,
                isNetworkContainsRouter(state),
                state.familyProfiles.visible
            ),
            apps = state.apps,
            events = state.events,
            usb = state.usb,
            isRouterOnline = isNetworkContainOnlineDevice(state)
        )

        val model = mutableListOf<DashboardItem>().also { list ->
            // A compromised router takes precedence over any other compromised device
            (state.devices.firstOrNull { it.isRouterType && it.isPasswordCompromised }
                ?: state.devices.firstOrNull { it.isPasswordCompromised })?.let {
                // Only one alert is added, even when several devices have compromised passwords.
                list.add(DashboardItem.WeakPasswordAlertItem(it))
            }

            // The traffic row appears only when the network has a router-type or controller
            // device.
            if (state.devices.any { it.isRouterType || it.isController }) {
                list.add(trafficState)
            }
            list.addAll(mwsDevicesCheck)


            // mainRouter is the first router-type device in state.devices. The settings entry
            // needs it to run an active MWS, and it carries that device's online flag.
            val mainRouter = state.devices.firstOrNull { it.isRouterType }
            if (mainRouter != null && mainRouter.isMwsInstalledAndActive() && isNetworkContainsRouter(state)) {
                list.add(DashboardItem.WifiSystemSettingsItem(mainRouter.isOnline))
            }

            list.addAll(devicesCheck)
            // The MWS alert follows the non-MWS rows and needs three things: at least one such
            // row, the showMwsAlert flag, and some device with active MWS in controller status.
            if (devicesCheck.isNotEmpty()) {
                if (state.showMwsAlert && state.devices.any { it.isMwsInstalledAndActive() && it.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.CONTROLLER }) {
                    list.add(DashboardItem.MWSAlertItem)
                }
            }
            list.add(networkFeatures)
            // With a router-type device, the section uses full ConnectedDevice records with
            // settings, search, grouping modes and an archive entry. Without one, it uses the
            // additional-mode records, a different text template, no settings, and grouping by
            // host device only.
            if (state.connectedDevicesVisible) {
                if (isNetworkContainsRouter(state)) {
                    // The counts always cover the whole connectedDevices list, even while a search
                    // narrows the rows shown below.
                    val countCDTotal = state.connectedDevices.size
                    val countCDOnline = state.connectedDevices.count { it.isOnline }

                    list.add(
                        DashboardItem.ConnectedDeviceSettingsItem(
                            cdCount = countCDTotal,
                            onlineCdCount = countCDOnline,
                            isShowLoading = state.isConnectedDevicesLoadingAtProgress,
                            isNeedShowSettings = true
                        )
                    )
                    if (state.isShowSearch) {
                        list.add(DashboardItem.CDSearchItem(state.currentSearchQuery))
                    }
                    list.addAll(groupConnectedDevices(state))
                    // The archive item always closes the router-path section, even when there are
                    // no connected devices.
                    list.add(DashboardItem.ConnectedDeviceArchiveItem)
                } else {
                    // Additional-mode counts use isOnline, the same flag that later decides
                    // whether a record goes to the not-active group.
                    val countCDTotal = state.connectedDevicesAdditionalMode.size
                    val countCDOnline = state.connectedDevicesAdditionalMode.count { it.isOnline }

                    list.add(
                        DashboardItem.ConnectedDeviceSettingsItem(
                            cdCount = countCDTotal,
                            onlineCdCount = countCDOnline,
                            isShowLoading = state.isConnectedDevicesLoadingAtProgress,
                            isNeedShowSettings = false,
                            textTemplateToShown = R.string.fragment_dashboard_item_cd_additional_mode
                        )
                    )


                    list.addAll(
                        groupConnectedDevicesInAdditionalMode(
                            state.devices,
                            state.connectedDevicesAdditionalMode,
                            state.cdGroupState
                        )
                    )

                }


            }
        }

        // A null network name becomes an empty string.
        return DashboardPresentationModel(state.network.networkName.orEmpty(), model)
    }

    /**
     * Only the three listed statuses count as online; any other lastAvailableDeviceStatus value
     * makes a device count as offline.
     */
    private fun isNetworkContainOnlineDevice(state: DashboardState): Boolean =
        state.devices.any {
            listOf(
                DeviceConnectionStatus.DIRECT_LOCAL,
                DeviceConnectionStatus.DIRECT_REMOTE,
                DeviceConnectionStatus.PROXY
            ).contains(it.lastAvailableDeviceStatus)
        }

    private fun isNetworkContainsRouter(state: DashboardState): Boolean =
        state.devices.any { it.isRouterType }

    /**
     * Picks the source list and hands it to one grouping helper per group mode. NONE skips headers
     * and returns a single sorted, wrapped list.
     */
    private fun groupConnectedDevices(state: DashboardState): List<DashboardItem> {
        val groupMode = state.connectedDevicesDisplaySettings.groupMode
        val sortMode = state.connectedDevicesDisplaySettings.sortMode
        val displayMode = state.connectedDevicesDisplaySettings.displayMode
        // During a search, cdToShow holds the rows to show; when it is null, the full list is used
        // instead.
        val cdSourceList = if (state.isShowSearch) {
            state.cdToShow ?: state.connectedDevices
        } else {
            state.connectedDevices
        }
        // Only the KEENETIC mode needs the managed devices, which it uses to name groups and order
        // them by device position.
        val devices = state.devices

        // This when is used as an expression without else, so it must cover every group mode; a
        // new mode needs its own branch here.
        return when (groupMode) {
            ConnectedDeviceGroupMode.NONE -> {
                wrapConnectedDevice(
                    sortGroup(
                        cdSourceList,
                        sortMode
                    ), displayMode
                )
            }

            ConnectedDeviceGroupMode.ACCESS -> {
                groupByAccess(cdSourceList, sortMode, displayMode, state.cdGroupState)
            }

            ConnectedDeviceGroupMode.SEGMENT -> {
                groupBySegment(cdSourceList, sortMode, displayMode, state.cdGroupState)
            }

            ConnectedDeviceGroupMode.KEENETIC -> {
                groupByKeenetic(devices, cdSourceList, sortMode, displayMode, state.cdGroupState)
            }

            ConnectedDeviceGroupMode.ICON_TYPE -> {
                groupByIconType(cdSourceList, sortMode, displayMode, state.cdGroupState)
            }

            ConnectedDeviceGroupMode.ICON_GROUP -> {
                groupByIconGroup(cdSourceList, sortMode, displayMode, state.cdGroupState)
            }
        }

    }

    /**
     * Splits connected devices into three access groups and emits them in the fixed order not
     * registered, registered, blocked. A group with no devices is left out entirely, header
     * included.
     */
    private fun groupByAccess(
        devices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode,
        displayMode: ConnectedDeviceDisplayMode,
        cdGroupExpandState: Map<String, Boolean>
    ): List<DashboardItem> {

        val registeredTitle =
            stringsProvider.getString(R.string.activity_connected_devices_registered)
        val notRegisteredTitle =
            stringsProvider.getString(R.string.activity_connected_devices_not_registered)
        val blockedTitle = stringsProvider.getString(R.string.activity_connected_devices_blocked)


        val registeredGroup =
            DashboardItem.ConnectedDeviceGroupHeaderItem(
                registeredTitle,
                cdGroupExpandState
            )
        val notRegisteredGroup =
            DashboardItem.ConnectedDeviceGroupHeaderItem(
                notRegisteredTitle,
                cdGroupExpandState
            )
        val blockedGroup = DashboardItem.ConnectedDeviceGroupHeaderItem(
            blockedTitle,
            cdGroupExpandState
        )
        // A hash map is enough here because the output order is written out explicitly below and
        // never taken from iteration.
        val groupedByAccess = hashMapOf(
            registeredGroup to mutableListOf<ConnectedDevice>(),
            notRegisteredGroup to mutableListOf(),
            blockedGroup to mutableListOf()
        )

        for (device in devices) {
            when {
                // DENY is checked first, so a registered device with a deny policy is listed as
                // blocked, not as registered.
                device.hotspotPolicy == HotspotPolicy.DENY -> {
                    groupedByAccess[blockedGroup]?.add(device)
                }

                device.isRegistered -> {
                    groupedByAccess[registeredGroup]?.add(device)
                }

                else -> {
                    groupedByAccess[notRegisteredGroup]?.add(device)
                }
            }
        }

        val result = mutableListOf<DashboardItem>()

        if (!groupedByAccess[notRegisteredGroup].isNullOrEmpty()) {
            result.add(notRegisteredGroup)
            // calcCdConnections runs before the expand filter, so a collapsed header still carries
            // its connection-type counts. The isExpand filter keeps either all rows or none, so a
            // collapsed group contributes only its header. Example: two registered devices in a
            // collapsed group give one header with counts and no rows.
            calcCdConnections(groupedByAccess[notRegisteredGroup]!!, notRegisteredGroup)
                .filter { notRegisteredGroup.isExpand }
                .let {
                    result.addAll(
                        wrapConnectedDevice(
                            sortGroup(it, sortMode),
                            displayMode
                        )
                    )
                }

        }

        if (!groupedByAccess[registeredGroup].isNullOrEmpty()) {
            result.add(registeredGroup)
            calcCdConnections(groupedByAccess[registeredGroup]!!, registeredGroup)
                .filter { registeredGroup.isExpand }
                .let {
                    result.addAll(
                        wrapConnectedDevice(
                            sortGroup(it, sortMode),
                            displayMode
                        )
                    )
                }

        }

        if (!groupedByAccess[blockedGroup].isNullOrEmpty()) {
            result.add(blockedGroup)
            // Blocked devices are counted and sorted the same way as the other groups; the deny
            // policy does not keep them out of the header counts.
            calcCdConnections(groupedByAccess[blockedGroup]!!, blockedGroup)
                .filter { blockedGroup.isExpand }
                .let {
                    result.addAll(
                        wrapConnectedDevice(
                            sortGroup(it, sortMode),
                            displayMode
                        )
                    )
                }

        }


        return result


    }

    /**
     * Groups connected devices by network segment, using DisplayStringHelper's display name for
     * active devices. Every inactive device goes into one not-active group, whatever its segment.
     */
    private fun groupBySegment(
        devices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode,
        displayMode: ConnectedDeviceDisplayMode,
        cdGroupExpandState: Map<String, Boolean>
    ): List<DashboardItem> {

        val notActiveGroupName = context.getString(R.string.na_interface_default_displayed_name)

        val groupedBySegments = linkedMapOf<DashboardItem.ConnectedDeviceGroupHeaderItem, MutableList<ConnectedDevice>>()
        devices.forEach { device ->
            val groupName = if (device.isActive) {
                DisplayStringHelper.getSegmentNameForDisplay(context.resources, device.segment, device.segmentDescription)
            } else {
               notActiveGroupName
            }
            val header = DashboardItem.ConnectedDeviceGroupHeaderItem(
                groupName,
                cdGroupExpandState
            )
            // A header is built per device and used as a map key, so devices share a group only
            // when their headers compare equal; getOrPut then appends to the existing list.
            groupedBySegments.getOrPut(header) { mutableListOf() }.add(device)
        }

        val result = mutableListOf<DashboardItem>()
        // Headers are ordered by title, except that the not-active group always goes last.
        // Example: the titles Home, the not-active name and Guest sort to Guest, Home, not-active.
        groupedBySegments.keys.sortedWith { o1, o2 ->
            when {
                o1.groupTitle == o2.groupTitle -> 0
                o1.groupTitle == notActiveGroupName -> 1
                o2.groupTitle == notActiveGroupName -> -1
                else -> o1.groupTitle.compareTo(o2.groupTitle)
            }
        }.forEach { group ->
            if (!groupedBySegments[group].isNullOrEmpty()) {
                result.add(group)
                calcCdConnections(groupedBySegments[group]!!, group)
                    .filter { group.isExpand }
                    .let {
                        result.addAll(
                            wrapConnectedDevice(
                                sortGroup(it, sortMode),
                                displayMode
                            )
                        )
                    }

            }

        }

        return result

    }

    /**
     * Groups connected devices by the managed device they hang off. The header id carries that
     * device's cid, and inactive devices go into one not-active group with an empty id.
     */
    private fun groupByKeenetic(
        devices: List<DeviceModel>,
        connectedDevices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode,
        displayMode: ConnectedDeviceDisplayMode,
        cdGroupExpandState: Map<String, Boolean>
    ): List<DashboardItem> {

        val notActiveGroupName = context.getString(R.string.na_interface_default_displayed_name)

        val groupedByKeenetic =
            linkedMapOf<DashboardItem.ConnectedDeviceGroupHeaderItem, MutableList<ConnectedDevice>>()

        // An active connected device without deviceName or deviceCid falls back to the first
        // device with isRouter set. devices must then contain one, because first throws
        // NoSuchElementException otherwise.
        connectedDevices.forEach { connectedDevice ->
            val groupName =
                if (connectedDevice.isActive) connectedDevice.deviceName
                    ?: devices.first { it.isRouter }.name else notActiveGroupName
            val id =
                if (connectedDevice.isActive) connectedDevice.deviceCid ?: devices.first { it.isRouter }.cid else ""
            val header = DashboardItem.ConnectedDeviceGroupHeaderItem(
                groupName,
                cdGroupExpandState,
                id
            )
            groupedByKeenetic.getOrPut(header) { mutableListOf() }.add(connectedDevice)
        }

        val result = mutableListOf<DashboardItem>()
        // The not-active group goes last. The other groups follow the order of their host devices
        // in devices when the first managed device is an MWS controller; each host is found
        // through the deviceCid of the group's first member. If either host is not found, or the
        // first device is not a controller, titles are compared instead.
        groupedByKeenetic.entries.sortedWith { o1, o2 ->
            when {
                o1.key.groupTitle == notActiveGroupName -> {
                    1
                }

                o2.key.groupTitle == notActiveGroupName -> {
                    -1
                }

                else -> {
                    // devices[0] is read only when two groups other than the not-active one are
                    // compared.
                    if (devices[0].mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.CONTROLLER) {
                        val device1 = devices.firstOrNull { dev ->
                            dev.cid == o1.value[0].deviceCid
                        }
                        val device2 = devices.firstOrNull { dev ->
                            dev.cid == o2.value[0].deviceCid
                        }
                        if (device1 != null && device2 != null) {
                            // Example: with devices ordered as controller A and then satellite B,
                            // the group whose first member points at B sorts after the group of A,
                            // whatever their titles.
                            devices.indexOf(device1).compareTo(devices.indexOf(device2))
                        } else {
                            when {
                                o1.key.groupTitle == o2.key.groupTitle -> 0
                                else -> {
                                    o1.key.groupTitle.compareTo(o2.key.groupTitle)
                                }
                            }
                        }
                    } else {
                        when {
                            o1.key.groupTitle == o2.key.groupTitle -> 0
                            else -> {
                                o1.key.groupTitle.compareTo(o2.key.groupTitle)
                            }
                        }
                    }

                }
            }
        }.forEach { group ->
            if (!groupedByKeenetic[group.key].isNullOrEmpty()) {
                result.add(group.key)
                calcCdConnections(groupedByKeenetic[group.key]!!, group.key)
                    .filter { group.key.isExpand }
                    .let {
                        result.addAll(
                            wrapConnectedDevice(
                                sortGroup(it, sortMode),
                                displayMode
                            )
                        )
                    }

            }

        }

        return result
    }

    /**
     * Groups by classification name. Devices whose classification name is missing fall into a
     * group titled with an empty string, which sorts before any non-empty title.
     */
    private fun groupByIconType(
        devices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode,
        displayMode: ConnectedDeviceDisplayMode,
        cdGroupExpandState: Map<String, Boolean>
    ): List<DashboardItem> {

        val groupedByIconType =
            linkedMapOf<DashboardItem.ConnectedDeviceGroupHeaderItem, MutableList<ConnectedDevice>>()

        devices.forEach { connectedDevice ->
            val groupName = connectedDevice.classif?.name ?: ""
            val header = DashboardItem.ConnectedDeviceGroupHeaderItem(
                groupName,
                cdGroupExpandState
            )
            groupedByIconType.getOrPut(header) { mutableListOf() }.add(connectedDevice)
        }

        val result = mutableListOf<DashboardItem>()
        groupedByIconType.keys.sortedBy { it.groupTitle }.forEach { group ->
            if (!groupedByIconType[group].isNullOrEmpty()) {
                result.add(group)
                calcCdConnections(groupedByIconType[group]!!, group)
                    .filter { group.isExpand }
                    .let {
                        result.addAll(
                            wrapConnectedDevice(
                                sortGroup(it, sortMode),
                                displayMode
                            )
                        )
                    }

            }

        }

        return result
    }

    /**
     * Works like groupByIconType but is keyed on the classification's group field instead of its
     * name; a missing group likewise yields an empty, first-sorted title.
     */
    private fun groupByIconGroup(
        devices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode,
        displayMode: ConnectedDeviceDisplayMode,
        cdGroupExpandState: Map<String, Boolean>
    ): List<DashboardItem> {

        val groupedByIconGroup =
            linkedMapOf<DashboardItem.ConnectedDeviceGroupHeaderItem, MutableList<ConnectedDevice>>()

        devices.forEach { connectedDevice ->
            val groupName = connectedDevice.classif?.group ?: ""
            val header = DashboardItem.ConnectedDeviceGroupHeaderItem(
                groupName,
                cdGroupExpandState
            )
            groupedByIconGroup.getOrPut(header) { mutableListOf() }.add(connectedDevice)
        }

        val result = mutableListOf<DashboardItem>()
        groupedByIconGroup.keys.sortedBy { it.groupTitle }.forEach { group ->
            if (!groupedByIconGroup[group].isNullOrEmpty()) {
                result.add(group)
                calcCdConnections(groupedByIconGroup[group]!!, group)
                    .filter { group.isExpand }
                    .let {
                        result.addAll(
                            wrapConnectedDevice(
                                sortGroup(it, sortMode),
                                displayMode
                            )
                        )
                    }

            }

        }

        return result
    }


    /**
     * Adds each active device's connection type to the header's counters and returns the devices
     * unchanged. Because the header is changed in place, calling this twice for one header would
     * double its counts. Inactive devices are not counted, and WIFI2_PLUS_WIFI5 counts only under
     * MLO, not under 2 GHz or 5 GHz. Example: an active LAN, an active WIFI5 and an inactive WIFI5
     * device give cdCountLan 1 and cdCount5ghz 1.
     */
    private fun calcCdConnections(
        devices: List<ConnectedDevice>,
        group: DashboardItem.ConnectedDeviceGroupHeaderItem,
    ): List<ConnectedDevice> = devices
        .map {
            if (it.isActive) {
                if (it.connectionType == ConnectedDevice.ConnectionType.LAN) group.cdCountLan++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI2) group.cdCount2ghz++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI5) group.cdCount5ghz++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI2_PLUS_WIFI5) group.cdCountMLO++
            }
            it
        }



    /**
     * Every mode except IP puts active devices first, because false orders before true for
     * !isActive; ties are then broken by the mode's own key. IP leaves the whole ordering to
     * IPSortRule.
     */
    private fun sortGroup(
        devices: List<ConnectedDevice>,
        sortMode: ConnectedDeviceSortMode
    ): List<ConnectedDevice> {
        return when (sortMode) {
            // Names are compared lower-cased in the default locale, so letter case does not affect
            // the order.
            ConnectedDeviceSortMode.NAME -> {
                devices.sortedWith(
                    compareBy<ConnectedDevice> { !it.isActive }
                        .thenBy { it.visibleName.lowercase(Locale.getDefault()) }
                )
            }

            // MAC strings compare lexicographically, exactly as they are stored.
            ConnectedDeviceSortMode.MAC -> {
                devices.sortedWith(
                    compareBy<ConnectedDevice> { !it.isActive }
                        .thenBy { it.mac }
                )

            }

            ConnectedDeviceSortMode.IP -> {
                devices.sortedWith(IPSortRule())
            }

            // Within the active block and within the inactive block, larger lastAvailable values
            // come first, and equal values fall back to the case-insensitive name.
            ConnectedDeviceSortMode.LAST_AVAILABLE -> {
                devices.sortedWith(
                    compareBy<ConnectedDevice> { !it.isActive }
                        .thenByDescending { it.lastAvailable }
                        .thenBy { it.visibleName.lowercase(Locale.getDefault()) }
                )
            }
        }
    }

    /**
     * Builds one row per connected device, keeping the given order; the text of the second line
     * depends on the display mode.
     */
    private fun wrapConnectedDevice(
        devices: List<ConnectedDevice>,
        displayMode: ConnectedDeviceDisplayMode
    ): List<DashboardItem.ConnectedDeviceItem> {
        return List(devices.size) { index ->
            val device = devices[index]
            // IP mode shows an empty string when no IP is known. VENDOR mode shows the
            // classification vendor and falls back to the MAC when the vendor is missing or empty.
            val deviceSecondLine = when (displayMode) {
                ConnectedDeviceDisplayMode.IP -> {
                    device.ip ?: ""
                }

                ConnectedDeviceDisplayMode.MAC -> {
                    device.mac
                }

                ConnectedDeviceDisplayMode.VENDOR -> {
                    if (device.classif?.vendor.isNullOrEmpty()) device.mac else device.classif!!.vendor!!
                }
            }
            // hasInternetFilter is true when the content filter is enabled, or otherwise when the
            // DNS engine counts as filtering. A null dnsEngine, or one that fromString maps to
            // null, gives false.
            DashboardItem.ConnectedDeviceItem(
                mac = device.mac,
                name = device.visibleName,
                deviceDetails = deviceSecondLine,
                connectionType = device.connectionType,
                deviceStatus = device.deviceStatus,
                isActive = device.isActive,
                isRegistered = device.isRegistered,
                hasFixedIp = device.isFixedIp,
                hasFamilyProfile = device.isHaveFamilyProfile,
                hasSchedule = device.isHaveSchedule,
                isBlockedBySchedule = device.isBlockedBySchedule(),
                iconUrl = device.classif?.icon,
                iconContentDescription = IconsManager.getIconContentDescription(device.classif?.icon, storage),
                wifiSignalLevel = WiFiManager.calculateSignalLevel(device.rssi),
                hasInternetFilter = device.contentFilter?.isEnable ?: false || (device.dnsEngine?.let {
                    // The elvis operator binds tighter than ||, so the content-filter part
                    // defaults to false on its own before this DNS check is or-ed in.
                    Filter.EngineType.fromString(it)?.let { engineType ->
                        when (engineType) {
                            // DISABLED and INTERCEPTOR never count as filtering, whatever profile
                            // is set.
                            Filter.EngineType.DISABLED,
                            Filter.EngineType.INTERCEPTOR -> {
                                false
                            }

                            Filter.EngineType.PUBLIC -> {
                                // A null profile name also differs from "default", so PUBLIC with
                                // no profile name counts as filtered.
                                device.dnsProfileName != "default"
                            }

                            else -> {
                                // Any other engine counts only when it is paid and has a non-empty
                                // profile name.
                                engineType.isPaid() && !device.dnsProfileName.isNullOrEmpty()
                            }
                        }
                    }
                } ?: false),
                hasSpeedLimit = device.trafficShape?.hasLimit() ?: false,
                hasAlarm = device.isTrack
            )
        }
    }

    /**
     * Overload for additional-mode records. It has no display mode and only passes on MAC, name,
     * online flag, connection type and raw rssi, in input order.
     */
    private fun wrapConnectedDevice(
        devices: List<ConnectedDeviceInRouterAdditionalMode>
    ): List<DashboardItem.ConnectedDeviceAdditionalModeItem> {
        return List(devices.size) { index ->
            val device = devices[index]

            DashboardItem.ConnectedDeviceAdditionalModeItem(
                mac = device.mac,
                name = device.name,
                isOnline = device.isOnline,
                connectionType = device.connectionType,
                rssi = device.rssi
            )
        }
    }

    /**
     * Groups additional-mode records by host device name, like groupByKeenetic but keyed on
     * isOnline, with no fallback host and no sorting inside a group, so rows keep their input
     * order.
     */
    private fun groupConnectedDevicesInAdditionalMode(
        devices: List<DeviceModel>,
        connectedDevices: List<ConnectedDeviceInRouterAdditionalMode>,
        cdGroupState: Map<String, Boolean>
    ): List<DashboardItem> {

        val notActiveGroupName = context.getString(R.string.na_interface_default_displayed_name)

        val groupedByDevice =
            linkedMapOf<DashboardItem.ConnectedDeviceGroupHeaderItem, MutableList<ConnectedDeviceInRouterAdditionalMode>>()

        // Offline records go into the not-active group with an empty id.
        connectedDevices.forEach { cd ->

            val groupName = if (cd.isOnline) cd.deviceName else notActiveGroupName
            val id = if (cd.isOnline) cd.deviceCid else ""
            val header = DashboardItem.ConnectedDeviceGroupHeaderItem(
                groupName,
                cdGroupState,
                id
            )
            groupedByDevice.getOrPut(header) { mutableListOf() }.add(cd)
        }

        val result = mutableListOf<DashboardItem>()

        // Uses the same ordering as groupByKeenetic: the not-active group last, host-device order
        // when the first device is an MWS controller and both hosts are found, otherwise by title.
        groupedByDevice.entries.sortedWith { o1, o2 ->
            when {
                o1.key.groupTitle == notActiveGroupName -> {
                    1
                }

                o2.key.groupTitle == notActiveGroupName -> {
                    -1
                }

                else -> {
                    if (devices[0].mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.CONTROLLER) {
                        val device1 = devices.firstOrNull { dev ->
                            dev.cid == o1.value[0].deviceCid
                        }
                        val device2 = devices.firstOrNull { dev ->
                            dev.cid == o2.value[0].deviceCid
                        }

                        if (device1 != null && device2 != null) {
                            devices.indexOf(device1).compareTo(devices.indexOf(device2))
                        } else {
                            when {
                                o1.key.groupTitle == o2.key.groupTitle -> 0
                                else -> {
                                    o1.key.groupTitle.compareTo(o2.key.groupTitle)
                                }
                            }
                        }
                    } else {
                        when {
                            o1.key.groupTitle == o2.key.groupTitle -> 0
                            else -> {
                                o1.key.groupTitle.compareTo(o2.key.groupTitle)
                            }
                        }
                    }

                }
            }
        }.forEach { entry ->
            if (!groupedByDevice[entry.key].isNullOrEmpty()) {
                result.add(entry.key)
                // The header is counted before the expand filter, so a collapsed group shows
                // counts but no rows.
                calcCdAdditionalModeConnections(
                    groupedByDevice[entry.key]!!,
                    entry.key
                )
                    .filter { entry.key.isExpand }
                    .also {
                        result.addAll(wrapConnectedDevice(it))
                    }
            }
        }
        return result
    }

    /**
     * Counts the same way as calcCdConnections but keyed on isOnline. It changes the header in
     * place and passes the records through unchanged.
     */
    private fun calcCdAdditionalModeConnections(
        devices: List<ConnectedDeviceInRouterAdditionalMode>,
        group: DashboardItem.ConnectedDeviceGroupHeaderItem,
    ): List<ConnectedDeviceInRouterAdditionalMode> = devices
        .map {
            if (it.isOnline) {
                if (it.connectionType == ConnectedDevice.ConnectionType.LAN) group.cdCountLan++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI2) group.cdCount2ghz++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI5) group.cdCount5ghz++
                if (it.connectionType == ConnectedDevice.ConnectionType.WIFI2_PLUS_WIFI5) group.cdCountMLO++
            }
            it
        }


    /**
     * Returns a default DeviceConnectionDetails when the device's interfaces are not loaded or the
     * provider reports no current connection. Otherwise it builds a title and a status drawable
     * from that connection.
     */
    private fun getConnectionDetails(
        state: DashboardState,
        deviceModel: DeviceModel
    ): DeviceConnectionDetails {
        state.deviceInterfaces[deviceModel.cid]?.let { interfaces ->
            activeConnectionProvider.getCurrentConnection(interfaces)?.let { currentConnection ->

                if ("Bridge" == currentConnection.type) {
                    // A "Bridge" type is blanked on the connection object itself before the title
                    // is built, so both title branches below see an empty type.
                    currentConnection.type = ""
                }
                // The branch is chosen by the device type from the interfaces list, not from
                // deviceModel.
                val title = when (interfaces.deviceModel.deviceType) {
                    AP, ADAPTER, REPEATER, EXTENDER -> {
                        val connectionString = getConnectionType(
                            deviceModel,
                            interfaces,
                            state.mwsMemberList
                        )
                        String.format("%s %s", currentConnection.address, connectionString)
                            .trim()
                    }

                    else -> {
                        DisplayStringHelper.getConnectionName(
                            currentConnection,
                            interfaces
                        )
                    }
                }
                // The current connection is requested again here for the status icon. red_circle
                // is used when the provider or getInterfaceState yields nothing.
                val statusDrawableResId = activeConnectionProvider
                    .getCurrentConnection(interfaces)
                    ?.getInterfaceState()?.statusDrawableResId ?: R.drawable.red_circle

                return DeviceConnectionDetails(
                    connectionName = title,
                    connectionStatusColor = statusDrawableResId
                )
            }
        }
        return DeviceConnectionDetails()
    }

    /**
     * Returns the uplink label "Wi-Fi" or "LAN", or an empty string. MWS satellites decide from
     * the member list. Every other device decides from its interfaces, except adapters and
     * repeaters, which always get an empty string.
     */
    private fun getConnectionType(
        device: DeviceModel,
        deviceInterfaces: InterfacesList,
        mwsMemberList: List<MwsItemModel>
    ): String {
        val isMwsInstalledAndActive = device.isMwsInstalledAndActive()
        var mwsPortAvailable = false
        if (isMwsInstalledAndActive) {
            // For a satellite, a member entry with the same cid whose backhaul has a non-null ap
            // means Wi-Fi; a member entry without one means LAN.
            if (device.mws?.mwsStatus == ShortDeviceModel.MWS.MwsStatus.SATELLITE) {
                var isMwsMember = false
                mwsMemberList.let { mwsItemModelList ->
                    mwsItemModelList.forEach {
                        if (it.cid == device.cid) {
                            // The inner loop rescans the whole list for the same cid, so any
                            // matching entry with an ap backhaul sets the flag, not only the one
                            // found by the outer loop.
                            isMwsMember = true
                            mwsItemModelList.forEach { mwsItemModel ->
                                if (mwsItemModel.cid == device.cid) {
                                    mwsItemModel.backhaul?.let { backhaulModel ->
                                        if (null != backhaulModel.ap)
                                            mwsPortAvailable = true
                                    }
                                }
                            }
                        }
                    }
                }

                // A satellite missing from the member list has no known uplink
                if (!isMwsMember) {
                    return ""
                }

                return if (mwsPortAvailable) {
                    "Wi-Fi"
                } else {
                    "LAN"
                }
            }
        }

        var wifiStationAvailable = false
        deviceInterfaces.interfaceList.forEach {
            // A station interface counts only when its id contains "WifiStation" and its connected
            // value is "yes" in any letter case; a null connected value never matches.
            if (it.id.contains("WifiStation") && it.connected?.lowercase(Locale.getDefault()) == "yes") {
                wifiStationAvailable = true
            }
        }
        // Adapters and repeaters get an empty label even when a station interface is connected.
        return when (device.deviceType) {
            ADAPTER,
            REPEATER -> {
                return ""
            }

            else -> {
                if (wifiStationAvailable)
                    "Wi-Fi"
                else
                    "LAN"
            }
        }
    }

    companion object {
        const val LENGTH_OF_SEARCH_TEXT_TO_SEARCH_SUBSTRING = 3
        const val NUMBER_OF_CD_TO_SHOW_SEARCH = 15
    }
}
