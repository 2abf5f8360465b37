package com.beldebex.knext.managers

import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearAdslSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearVdslSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearWispSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveAdslCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveOpenVpnCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveVdslCommand
import com.beldebex.knext.commands.command.router.segment.RemoveSegmentNetworkCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateNotRouterCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateSetDhcpConfigCommand
import com.beldebex.knext.commands.command.router.segment.SegmentDeleteCommand
import com.beldebex.knext.commands.command.router.segment.SegmentRenameCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetAdditionalModeIpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetDhcpConfigCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetNatCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRouterIpCommand
import com.beldebex.knext.commands.command.router.segment.SetPPPoEPassthroughCommand
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Each method gets the dispatcher for the given device and sends the work on the IO scheduler.
 * Results are delivered on the Android main thread, and any failure arrives as an error signal.
 */
open class DeviceControlManager(private val commandDispatchersPool: ICommandDispatchersPool) {

    fun clearAdslSettings(deviceModel: DeviceModel?, interfaces: List<OneInterface>): Observable<Int> {
        // The Int carries no data. Each device response becomes a 0, so subscribers learn only
        // that the command succeeded or failed.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(ClearAdslSettingsCommand(interfaces)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun saveAdsl(deviceModel: DeviceModel?, profile: AdslManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SaveAdslCommand(profile)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun saveVdsl(
            deviceModel: DeviceModel?,
            profile: VdslManagerProfile,
            segmentList: ArrayList<OneSegment>,
            interfaces: List<OneInterface>): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SaveVdslCommand(profile, segmentList, interfaces)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun saveModem(deviceModel: DeviceModel?, profile: ModemManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(
                SaveModemCommand(profile)) }.map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun clearVdslSettings(
        deviceModel: DeviceModel?,
        profile: VdslManagerProfile,
        segmentList: ArrayList<OneSegment>,
    ): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(ClearVdslSettingsCommand(profile, segmentList)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun saveOpenVpn(deviceModel: DeviceModel?, profile: OpenVpnManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SaveOpenVpnCommand(profile)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun clearWispSettings(deviceModel: DeviceModel?, profile: WispManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(ClearWispSettingsCommand(profile)) }.map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun createSegment(deviceModel: DeviceModel, segmentName: String?, segmentIndex: Int, ipAddress: String?, mask: String?):
            Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable { dispatcher ->
                val segmentCommand: CommandBuilder
                val dhcpConfigCommand: CommandBuilder

                // Router devices get a segment with its own address and DHCP setup. Other devices
                // get a bridge segment that only needs a name and index.
                if (deviceModel.isRouterType) {
                    // A null name, address or mask throws here inside the mapper. The Completable
                    // then fails before anything is sent to the device.
                    segmentCommand = SegmentCreateCommand(segmentName!!, segmentIndex, ipAddress!!, mask!!)
                    // The address is already known to be non-null after the check on the line
                    // above.
                    dhcpConfigCommand = SegmentCreateSetDhcpConfigCommand(segmentIndex, ipAddress)
                } else {
                    // Non-router devices get a bridge segment with empty IP settings
                    segmentCommand = SegmentCreateNotRouterCommand(segmentName!!, segmentIndex)
                    // The interface name follows the index, so index 2 targets "Bridge2".
                    dhcpConfigCommand = SegmentSetAdditionalModeIpCommand(
                        "Bridge$segmentIndex",
                        null,
                        null,
                        null,
                        arrayListOf()
                    )
                }

                // The segment must be created before its addressing is set, and the config save
                // goes last so it persists both. Only the first response counts. If the device
                // sends no response, the Completable fails.
                dispatcher.sendCommand(
                    MultiCommandBuilder(type = CommandType.POST)
                        .addCommand(segmentCommand)
                        .addCommand(dhcpConfigCommand)
                        .addCommand(SystemConfigSaveCommand())
                ).firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun deleteSegment(deviceModel: DeviceModel?, segment: OneSegment): Completable {
        // The batch is built when this method is called, not on subscribe. It reflects the
        // segment's Wi-Fi interfaces as they are at call time.
        val multiCommandBuilder = MultiCommandBuilder(type = CommandType.POST)

        multiCommandBuilder.addCommand(SegmentDeleteCommand(segment))

        // Each Wi-Fi band's network is removed only when the segment has an interface on that
        // band. A missing band adds no command.
        segment.wifi2Interface?.let {
            multiCommandBuilder.addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
        }

        segment.wifi5Interface?.let {
            multiCommandBuilder.addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
        }

        // The save is appended after all removals so the stored config matches the deleted state.
        multiCommandBuilder
            .addCommand(SystemConfigSaveCommand())
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                it.sendCommand(multiCommandBuilder).firstOrError().ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            }
    }

    /**
     * A null segment or name fails the Completable before any command reaches the device.
     */
    fun renameSegment(deviceModel: DeviceModel?, segment: OneSegment?, newName: String?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                val multiCommandBuilder = MultiCommandBuilder()
                it.sendCommand(
                        multiCommandBuilder.addCommand(SegmentRenameCommand(segment!!, newName!!))
                                .addCommand(SystemConfigSaveCommand())
                ).firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Both interface names are passed through as given, even when null.
     */
    fun savePPPoEConfig(deviceModel: DeviceModel?, srcInterface: String?, dstInterface: String?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                it.sendCommand(MultiCommandBuilder()
                        .addCommand(SetPPPoEPassthroughCommand(srcInterface, dstInterface))
                        .addCommand(SystemConfigSaveCommand()))
                        .firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun saveRouterIpParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        ipAddress: String?,
        mask: String?,
        nat: Boolean,
        dhcpConfig: DhcpInfo?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                // All the non-null checks run while the batch is being built. So a null segment,
                // address, mask or DHCP config fails before sending, and no partial change is
                // applied. The IP is set before NAT and DHCP, and the save comes last.
                it.sendCommand(MultiCommandBuilder()
                        .addCommand(SegmentSetRouterIpCommand(segment!!, ipAddress!!, mask!!))
                        .addCommand(SegmentSetNatCommand(segment, nat))
                        .addCommand(SegmentSetDhcpConfigCommand(segment, dhcpConfig!!))
                        .addCommand(SystemConfigSaveCommand()))
                        .firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun saveAdditionalModeIpParams(
            deviceModel: DeviceModel?,
            segmentName: String?,
            ipAddress: String?,
            mask: String?,
            gateway: String?,
            dns: List<String>): Completable {
        // The 15-second limit covers both the dispatcher lookup and the save. If the limit is
        // exceeded, the Completable fails with a TimeoutException.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    saveAdditionalModeIpParamsLambda96(
                        segmentName,
                        ipAddress,
                        mask,
                        gateway,
                        dns,
                        it
                    )
                }
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

}
