package com.beldebex.knext.managers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.segment.GetConnectionPoliciesCommand
import com.beldebex.knext.commands.command.router.segment.GetPPPoEPassthroughCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetAdditionalModeIpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetEapRadiusCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetIgmpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRestrictionsCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRoamingCommand
import com.beldebex.knext.commands.command.router.segment.SegmentWifiAccessPointCommand
import com.beldebex.knext.commands.command.router.segment.SetUnregisteredDevicesConnectionPolicyCommand
import com.beldebex.knext.commands.command.router.segment.SetupSegmentIsegParamCommand
import com.beldebex.knext.models.connectedDevice.SimpleConnectionPolicy
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.UnregisteredDeviceConnectionPolicies
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Public methods subscribe on the io scheduler and deliver results on the Android main thread.
 * Each save batch ends with SystemConfigSaveCommand.
 */
class DeviceControlManager(
    private val commandDispatchersPool: ICommandDispatchersPool
) {
    /**
     * The command is built when this method is called, not on subscribe, so a null segment, mode,
     * domain id or key throws NullPointerException to the caller instead of reaching the
     * Completable as an error.
     */
    fun saveRouterRoamingParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        fastTransitionModeOptions: OneSegment.FastTransitionMode?,
        domainId: String?,
        domainKey: String?,
        isRrmBssEnabled: Boolean,
        bandSteeringPreference: BandSteeringPreference?
    ): Completable =
        SegmentSetRoamingCommand(
            segment!!, fastTransitionModeOptions!!, domainId!!, domainKey!!, isRrmBssEnabled, bandSteeringPreference
        ).addCommand(
            SystemConfigSaveCommand()
        ).run {
            // subscribeOn sets where getDispatcher is subscribed. observeOn only moves delivery to
            // the main thread, so the two calls can go in either order.
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    // Only the first response counts and its content is dropped. A stream that
                    // ends without one fails with NoSuchElementException.
                    it.sendCommand(this)
                        .firstOrError()
                        .ignoreElement()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    /**
     * Segment, upstream interface and protocol are checked when the command is built, so a null
     * one throws at the call site.
     */
    fun saveSegmentIgmpParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        isIgmpEnabled: Boolean,
        upstreamInterface: OneInterface?,
        igmpProtocol: IgmpInfo.IgmpProtocol?
    ): Completable =
        SegmentSetIgmpCommand(
            segment!!, isIgmpEnabled,
            upstreamInterface!!, igmpProtocol!!
        ).addCommand(
            SystemConfigSaveCommand()
        ).run {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    it.sendCommand(this)
                        .firstOrError()
                        .ignoreElement()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    /**
     * Null limit, isolation or home-app flags are passed through as they are and are not checked
     * here.
     */
    fun saveSegmentRestrictions(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        trafficLimit: Int?,
        peerIsolation: Boolean?,
        accessToHomeApps: Boolean?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            // Unlike saveRouterRoamingParams, this batch is built inside flatMap, so a null
            // segment fails the Completable with NullPointerException instead of throwing at the
            // call site.
            MultiCommandBuilder()
                .addCommand(
                    SegmentSetRestrictionsCommand(
                        segment!!,
                        trafficLimit,
                        peerIsolation,
                        accessToHomeApps
                    )
                )
                .addCommand(SystemConfigSaveCommand())
                .let { commandBuilder ->
                    it.sendCommand(commandBuilder)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Emits the raw JSON of the first response, with no parsing.
     */
    fun getPPPoEConfig(deviceModel: DeviceModel?): Single<JsonObject> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(GetPPPoEPassthroughCommand())
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    // Combines the hotspot policy list with the known connection policies
    fun getUnregisteredDevicePolicy(deviceModel: DeviceModel?): Single<UnregisteredDeviceConnectionPolicies> =
        Observable.zip(
            commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                // The hotspot policy list comes back as a JSON array, which is why it uses
                // sendCommandGetArray and not sendCommand.
                CommandBuilder(
                    "",
                    "/rci/show/rc/ip/hotspot/policy",
                    CommandType.GET
                ).let { commandBuilder ->
                    it.sendCommandGetArray(commandBuilder)
                }
            },
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(GetConnectionPoliciesCommand()) },
            { policies: JsonArray?, connectionPolicies: JsonObject? ->
                UnregisteredDeviceConnectionPolicies.parseJson(connectionPolicies!!, policies!!)
            }
        )
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * A null segment or policy fails the stream inside flatMap, and nothing is sent.
     */
    fun setUnregisteredDevicePolicy(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        connectionPolicy: ConnectionPolicy?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            MultiCommandBuilder()
                .addCommand(
                    SetUnregisteredDevicesConnectionPolicyCommand(
                        segment!!,
                        connectionPolicy!!
                    )
                )
                .addCommand(SystemConfigSaveCommand())
                .let { commandBuilder ->
                    it.sendCommand(commandBuilder)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * A null response makes json!! throw inside map, which fails the Single.
     */
    fun getConnectionPolicies(deviceModel: DeviceModel?): Single<List<SimpleConnectionPolicy>> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(GetConnectionPoliciesCommand())
            }
            .firstOrError()
            .map { json ->
                SimpleConnectionPolicy.parseConnectionPolicies(json!!)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun saveAccessPoint(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        wpaEap: WpaEap?,
        iFace: OneInterface?,
        isSupportWpa3: Boolean,
        isHomeSegment: Boolean
    ): Completable =
        MultiCommandBuilder().apply {
            // A null wpaEap skips the RADIUS command, and segment is then never checked, so a null
            // segment is accepted on that path.
            wpaEap?.run { addCommand(SegmentSetEapRadiusCommand(segment!!, this)) }
            // iFace is checked while the batch is built, before any subscription, so a null iFace
            // throws to the caller right away.
            addCommand(SegmentWifiAccessPointCommand(iFace!!, isSupportWpa3, isHomeSegment))
            // The save goes last so the device persists its configuration only after every change
            // above has been applied.
            addCommand(SystemConfigSaveCommand())
        }
            .let { multiCommandBuilder ->
                commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                    it.sendCommand(multiCommandBuilder)
                }
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }

    /**
     * Only bridgeName must be non-null. The other values go to the command as they are, nulls
     * included.
     */
    fun setSegmentSegParam(
        deviceModel: DeviceModel?,
        bridgeName: String?,
        include: String?,
        vlanPort: String?,
        vlan: String?,
        port: String?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            MultiCommandBuilder()
                .addCommand(SetupSegmentIsegParamCommand(bridgeName!!, include, vlanPort, vlan, port))
                .addCommand(SystemConfigSaveCommand())
                .run {
                    it.sendCommand(this)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * This helper changes no schedulers and uses the dispatcher it is given, so the caller chooses
     * the threads.
     */
    private fun saveAdditionalModeIpParamsDispatch(ip: String, mask: String?,
                                                   gate: String?, dhcpMode: String?, listDns: List<String>, commandDispatcher: CommandDispatcher): Completable {
        return MultiCommandBuilder()
                .addCommand(SegmentSetAdditionalModeIpCommand(ip, mask, gate, dhcpMode, listDns))
                .addCommand(SystemConfigSaveCommand())
                .run {
                    commandDispatcher.sendCommand(this)
                            .firstOrError()
                            .ignoreElement()
                }
    }

}
