/*
 * Keeps an in-memory list of one device's segments in step with the device. loadSegments fetches
 * interfaces, IP info and version data together and fills the list. Each mutating call sends its
 * request through a manager and, only after it completes, edits the local segment objects and
 * republishes. Within this class, putSegments and removeSegment are the only places that change
 * currentSegments, and both emit that same list instance through a BehaviorSubject. createSegment
 * reads interfacesList with a non-null assertion, so loadSegments must have completed before it is
 * called.
 */
package com.beldebex.knext.interactors.segments

import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.UnregisteredDeviceConnectionPolicies
import com.beldebex.knext.models.deviceControl.oneInteraceParams.NameServer
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

class SegmentsInteractor(
        private val deviceModel: DeviceModel,
        private val deviceControlManager: DeviceControlManager,
        private val deviceSegmentsControlManager: DeviceSegmentsControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val connectedDevicesManager: ConnectedDevicesManager,
        private val deviceControlManagerParser: DeviceControlManagerParser
) {
    /**
     * The list object itself is never replaced: putSegments clears and refills it. Any reference
     * held elsewhere therefore sees every change.
     */
    val currentSegments: MutableList<OneSegment> = mutableListOf()
    /**
     * Emits the currentSegments instance itself, not a copy. A new subscriber immediately receives
     * the last emitted list.
     */
    private val currentSegmentsSubject: BehaviorSubject<MutableList<OneSegment>> = BehaviorSubject.create()
    /**
     * Assigned only inside loadSegments, so it stays null until the first load delivers its zipped
     * result.
     */
    var interfacesList: InterfacesList? = null
        private set(value) {
            field = value
        }

    fun currentSegmentsObservable() : Observable<MutableList<OneSegment>> = currentSegmentsSubject.composeBase()

    /**
     * Clears the list before adding, so the argument must not be currentSegments itself.
     * updateSegment builds a separate list with map first, so nothing is lost when the clear runs.
     */
    private fun putSegments(segments: List<OneSegment>) {
        currentSegments.clear()
        currentSegments.addAll(segments)
        currentSegmentsSubject.onNext(currentSegments)
    }

    /**
     * Matching is by innerName. If no segment matches, the same contents are republished. If two
     * segments share the innerName, both are replaced by the given one.
     */
    fun updateSegment(segment: OneSegment) {
        putSegments(currentSegments.map { if (it.innerName == segment.innerName) segment else it }.toMutableList())
    }

    private fun removeSegment(segment: OneSegment) {
        // Emits only when at least one entry was actually removed. Deleting an unknown segment
        // therefore produces no emission.
        if (currentSegments.removeAll { it.innerName == segment.innerName }) {
            currentSegmentsSubject.onNext(currentSegments)
        }
    }


    // API
    fun loadSegments(): Completable =
            Observable.zip(
                    deviceInterfacesControlManager.getInterfaces(deviceModel),
                    deviceControlManager.getIp(deviceModel),
                    deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                    Function3<InterfacesList, IpInfo, DeviceModel, Unit> { interfacesLists, ipInfo, _ ->
                        interfacesList = interfacesLists
                        // IP info is merged into the interfaces list before segments are read from
                        // it, so the published segments come from the merged list. The third
                        // zipped value is ignored here.
                        interfacesList!!.addIpInfo(ipInfo)
                        // Only the first zipped emission is used, because of firstOrError below.
                        // If any of the three sources completes without emitting, the Completable
                        // fails instead.
                        putSegments(interfacesList!!.segments)
                    }

            )
                    .firstOrError()
                    .ignoreElement()

    fun createSegment(segmentName: String): Completable {
        // The index, VLAN id and address are all derived from the segments currently in memory.
        // They should reflect a fresh load, or they may collide with values already used on the
        // device.
        val newIndex: Int = InterfaceHelper.getEmptySegmentIndex(currentSegments, interfacesList)
        val vlanId: Int = InterfaceHelper.getEmptyVlanIndex(currentSegments)
        val ipAddress: String = NetHelper.getNextSubnetIp("192.168", currentSegments, interfacesList?.interfaceList)
        // Every new segment gets a /24 mask, with its address chosen from the 192.168 range.
        val subnetMask = "255.255.255.0"

        // Only LAN switch ports are bound to the new segment. A port is skipped when link
        // aggregation is supported and enabled but that port is not the master. For example, ports
        // 1, 2 and 3, where 3 is an aggregated non-master, give "1,2". After creation, interfaces
        // are fetched once more (retried once on error, result discarded), and then loadSegments
        // rebuilds the whole list.
        return deviceSegmentsControlManager.createSegment(deviceModel, segmentName, newIndex, ipAddress, subnetMask, vlanId, deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList!!, deviceModel).filter { it.type == Switch.TYPE.LAN && !(it.linkAggregation?.supported == true && it.linkAggregation?.enabled == true && it.linkAggregation?.master != true) }.joinToString(",") { it.port })
                .andThen(deviceInterfacesControlManager.getInterfaces(deviceModel)
                        .retryOnError(1)
                        .firstOrError()
                        .ignoreElement())
                .andThen(loadSegments())

    }

    /**
     * The local removal happens only after the device confirms the deletion. On error,
     * currentSegments is left untouched.
     */
    fun deleteSegment(segment: OneSegment): Completable =
            deviceSegmentsControlManager.deleteSegment(deviceModel, segment)
                    .doOnComplete {
                        removeSegment(segment)
                    }

    /**
     * The rename is applied to the object before the request is sent. If segment is an instance
     * held in currentSegments, list holders see the new name before the device answers.
     */
    fun renameSegment(segment: OneSegment, newSegmentName: String): Completable {
        val oldSegmentName = segment.description
        segment.description = newSegmentName
        return deviceSegmentsControlManager.renameSegment(deviceModel, segment, newSegmentName)
                .doOnError {
                    // Restores the earlier description so the object matches the device again
                    // after a failed request.
                    segment.description = oldSegmentName
                }
                .doOnComplete {
                    updateSegment(segment)
                }
    }

    /**
     * Local fields change only after a successful save. dhcpInfoOnLoad is passed to the manager
     * but not stored.
     */
    fun updateSegmentIpConfig(segment: OneSegment, ipAddress: String, mask: String, nat: Boolean, dhcpConfig: DhcpInfo, isSystemAccessEnabled: Boolean, isMdnsEnabled: Boolean, dhcpInfoOnLoad: DhcpInfo?): Completable =
            deviceSegmentsControlManager
                    .saveRouterIpParams(deviceModel, segment, ipAddress, mask, nat, dhcpConfig, isSystemAccessEnabled, isMdnsEnabled, dhcpInfoOnLoad)
                    .doOnComplete {
                        segment.ipAddress = ipAddress
                        segment.mask = mask
                        segment.isNatEnabled = nat
                        if (dhcpConfig.dhcpStatus == OneSegment.DhcpStatus.Disabled) {
                            // A disabled DHCP config is reset before it is stored. This mutates
                            // the caller's dhcpConfig object as well.
                            dhcpConfig.reset()
                        }
                        segment.dhcpInfo = dhcpConfig
                        // The access flag is stored as a security level string: true gives
                        // "private", false gives "protected".
                        segment.securityLevel = if (isSystemAccessEnabled) "private" else "protected"
                        updateSegment(segment)
                    }



    fun updateSegmentIpConfigAdditionalMode(segment: OneSegment, ipAddress: String?, mask: String?, gateway: String?, dns: List<String>, ipConfiguration: IpConfiguration): Completable =
            deviceSegmentsControlManager
                    .saveAdditionalModeIpParams(deviceModel, segment.name, ipAddress, mask, gateway, dns, ipConfiguration)
                    .doOnComplete {
                        // Each mode rewrites a different set of fields. NONE clears the DHCP
                        // marker, address, gateway and DNS but leaves mask. AUTOMATIC sets dhcp to
                        // a new Any() and keeps the given DNS list. STATIC stores the given
                        // address, mask, gateway and DNS, any of which may be null. If segment.ip
                        // or its address is null, those writes are skipped, but updateSegment
                        // still runs.
                        when(ipConfiguration) {
                            IpConfiguration.NONE -> {
                                segment.ip?.address?.dhcp = null
                                segment.ip?.address?.address = null
                                segment.ip?.gateway = null
                                segment.ip?.nameServer = null
                            }
                            IpConfiguration.AUTOMATIC -> {
                                segment.ip?.address?.dhcp = Any()
                                segment.ip?.nameServer = dns.map { NameServer(it) }
                                segment.ip?.address?.address = null
                                segment.ip?.gateway = null
                            }
                            IpConfiguration.STATIC -> {
                                segment.ip?.address?.dhcp = null
                                segment.ip?.address?.address = ipAddress
                                segment.ip?.address?.mask = mask
                                segment.ip?.gateway = gateway
                                segment.ip?.nameServer = dns.map { NameServer(it) }
                            }
                        }


                        updateSegment(segment)
                    }

    fun updateSegmentRoamingSettings(segment: OneSegment, fastTransitionMode: OneSegment.FastTransitionMode, mobilityDomainId: String, mobilityDomainKey: String, isRrmBssEnabled: Boolean, bandSteeringPreference: BandSteeringPreference?, isPeerIsolation: Boolean): Completable {
       return deviceSegmentsControlManager
                .saveRouterRoamingParams(deviceModel, segment, fastTransitionMode, mobilityDomainId, mobilityDomainKey, isRrmBssEnabled, bandSteeringPreference, isPeerIsolation)
                .doOnComplete {
                    // Fast transition is enabled on this interface for ENABLED_ON_BOTH,
                    // ENABLED_ON_BOTH_SEPARATELY and ENABLED_ON_WIFI2. For any other mode it is
                    // disabled with an empty mdid. For example, ENABLED_ON_WIFI5 disables it here
                    // but enables it on the Wifi5 interface below. rrm is set whenever the
                    // interface exists.
                    segment.mainWifi2Interface?.let { iface ->
                        iface.rrm = isRrmBssEnabled
                        iface.interfaceFastTransition?.let {
                            when(fastTransitionMode) {
                                OneSegment.FastTransitionMode.ENABLED_ON_BOTH,
                                OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY,
                                OneSegment.FastTransitionMode.ENABLED_ON_WIFI2 -> {
                                    it.enable = true
                                    it.mdid = mobilityDomainId
                                }
                                else -> {
                                    it.enable = false
                                    it.mdid = ""
                                }
                            }

                        }
                    }
                    // Mirrors the Wifi2 block, with ENABLED_ON_WIFI5 in place of ENABLED_ON_WIFI2.
                    // mobilityDomainKey is sent to the device but never stored locally.
                    segment.mainWifi5Interface?.let { iface ->
                        iface.rrm = isRrmBssEnabled
                        iface.interfaceFastTransition?.let {
                            when(fastTransitionMode) {
                                OneSegment.FastTransitionMode.ENABLED_ON_BOTH,
                                OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY,
                                OneSegment.FastTransitionMode.ENABLED_ON_WIFI5 -> {
                                    it.enable = true
                                    it.mdid = mobilityDomainId
                                }
                                else -> {
                                    it.enable = false
                                    it.mdid = ""
                                }
                            }

                        }
                    }

                    // A null preference is recorded on the segment as DISABLED.
                    segment.bandSteeringPreference = bandSteeringPreference ?: BandSteeringPreference.DISABLED
                    segment.peerIsolation = isPeerIsolation

                    // The WifiMaster1 entry in interfacesList gets the raw argument, which may be
                    // null, and only if it already had a preference. Unlike the segment, it does
                    // not receive the DISABLED default.
                    this.interfacesList?.interfacesList?.firstOrNull { oneInterface -> oneInterface.interfaceName == "WifiMaster1" }?.let {
                        if (it.bandSteeringPreference != null) {
                            it.bandSteeringPreference = bandSteeringPreference
                        }
                    }

                    updateSegment(segment)
                }
    }

    fun updateSegmentIgmp(segment: OneSegment, isIgmpEnabled: Boolean, upstreamInterface: OneInterface, igmpProtocol: IgmpInfo.IgmpProtocol): Completable =
            deviceSegmentsControlManager
                    .saveSegmentIgmpParams(deviceModel, segment, isIgmpEnabled, upstreamInterface, igmpProtocol)
                    .doOnComplete {
                        // The enabled flag is always written. The upstream interface id and
                        // protocol are written only when igmpInfo is non-null.
                        segment.isIgmpEnabled = isIgmpEnabled
                        segment.igmpInfo?.igmpInterfaceName = upstreamInterface.id
                        segment.igmpInfo?.igmpProtocol = igmpProtocol
                        updateSegment(segment)
                    }

    /**
     * Passes straight through to the manager and touches no local state.
     */
    fun getUnregisteredDevicePolicy(): Single<UnregisteredDeviceConnectionPolicies> =
            connectedDevicesManager.getUnregisteredDevicePolicy(deviceModel)

    /**
     * Saves on the device only. Neither the segment nor the list is updated or republished
     * afterwards.
     */
    fun saveUnregisteredDevicePolicy(segment: OneSegment, newPolicy: ConnectionPolicy): Completable =
            connectedDevicesManager.setUnregisteredDevicePolicy(deviceModel, segment, newPolicy)

    fun saveSegmentRestrictions(segment: OneSegment, trafficLimit: Int?, trafficLimitUpstream: Int?, schedule: String?): Completable =
            deviceSegmentsControlManager.saveSegmentRestrictions(deviceModel, segment, trafficLimit, trafficLimitUpstream, schedule)
                    .doOnComplete {
                        // A null downstream limit is stored as 0, while a null upstream limit and
                        // a null schedule are stored as null.
                        segment.segmentTrafficShapeLimit = trafficLimit ?: 0
                        segment.segmentTrafficUpstreamLimit = trafficLimitUpstream
                        segment.schedule = schedule

                        updateSegment(segment)
                    }

}
