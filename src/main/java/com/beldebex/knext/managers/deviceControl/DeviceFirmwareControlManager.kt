/*
 * Sends firmware-related RCI requests to a device and turns the replies into firmware models.
 * Every method gets a dispatcher for the device from the pool and sends one command; most of them
 * also map the reply through the parser. Requests are subscribed on the io scheduler and results
 * are delivered on the Android main thread. The component, update-check and release-notes loaders
 * resubscribe the whole chain on ContinuationException. The update check shares a per-device
 * marker in InRamStorage that limits forced checks to one per day.
 */
package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.firmware.ChangeAutoUpdateSandboxCommand
import com.beldebex.knext.commands.command.router.firmware.ReleaseNotesCommand
import com.beldebex.knext.commands.command.router.firmware.SetAutoUpdateSchedule
import com.beldebex.knext.commands.command.router.firmware.SetFirmwareAutoUpdateStatusCommand
import com.beldebex.knext.commands.command.router.firmware.UpdateFirmwareCommand
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser
import com.beldebex.knext.infrastructure.storage.InRamStorage
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Holds no state of its own; the parser, the dispatcher pool and the in-memory storage are passed
 * in and shared by all calls.
 */
open class DeviceFirmwareControlManager(
        private val deviceFirmwareControlManagerParser: DeviceFirmwareControlManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val storage: InRamStorage) {

    /**
     * A null sandboxType leaves the URL without a query; for example, a value of "x" gives
     * "/rci/components/list?sandbox=x".
     */
    fun loadComponents(device: DeviceModel?, sandboxType: String?): Observable<FirmwareSummaryInfo> {
        val sandbox = if (sandboxType == null)
            ""
        else String.format("?sandbox=%s", sandboxType)

        val firmwareControlUrl = "/rci/components/list$sandbox"

        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommand(CommandBuilder("", firmwareControlUrl, CommandType.POST)) }
                .map { deviceFirmwareControlManagerParser.parseComponents(it) }
                .retryWhen { errorsObservable ->
                    errorsObservable.flatMap { t ->
                        if (t is ContinuationException) {
                            // Emitting any item makes retryWhen resubscribe upstream, so
                            // getDispatcher runs again and the command is resent; this operator
                            // sets no retry limit.
                            Observable.just(Any())
                        } else {
                            // Any other error ends the stream and reaches the subscriber
                            // unchanged.
                            Observable.error(t)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Updates the passed device model as a side effect before the info is emitted; a null device
     * throws inside doOnNext, and the subscriber gets that as onError.
     */
    fun loadCurrentFirmwareAndUpdateDeviceModel(device: DeviceModel?): Observable<FirmwareCurrentInfo> {
        val currentFirmwarePartUrl = "/rci/show/version"

        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommand(CommandBuilder("", currentFirmwarePartUrl, CommandType.POST)) }
                .map { deviceFirmwareControlManagerParser.parseCurrentFirmware(it) }
                .doOnNext { deviceFirmwareControlManagerParser.updateDeviceModel(device!!, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Forces a fresh update check at most once per 24 hours per device, and sends a plain check
     * otherwise.
     */
    fun getAvailableUpdateInfo(device: DeviceModel?): Observable<AvailableUpdateInfo> {
        val availableUpdateInfoPartLoadUrl = "/rci/components/check-update"

        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    val builder = CommandBuilder("", availableUpdateInfoPartLoadUrl, CommandType.POST)
                    // The marker key is built from the device cid; a null device makes the key end
                    // in "null", so all null devices share one marker.
                    val key = "components_force_checked_${device?.cid}"

                    // A forced check is sent only when no unexpired marker is stored for this device
                    val forceChecked: Boolean? =
                        if (storage.getDataList().containsKey(key)) {
                            // The stored entry is read as a Pair of an expiry time in milliseconds
                            // and a value; an expired entry counts as absent and forcing happens
                            // again.
                            if (((storage.getDataList()[key] as Pair<*, *>).first as Number).toLong() >= System.currentTimeMillis()) {
                                (storage.getDataList()[key] as Pair<*, *>?)?.second!! as? Boolean
                            } else null
                        } else null
                    // For example, the first call finds no marker, so it adds force=true and
                    // stores the marker; a second call inside the window reads true and sends no
                    // force. The marker is stored before the command is sent, so a failed request
                    // still suppresses forcing, and a ContinuationException retry re-runs this
                    // block without force.
                    if (forceChecked == null) {
                        builder.addParam("force", true)
                        // 60 * 60 * 24 * 1000 = 86,400,000 ms, which is one day of validity for
                        // the marker.
                        storage.add(key, true, 60 * 60 * 24 * 1000L)
                    }

                    it.sendCommand(builder)
                }
                .map { deviceFirmwareControlManagerParser.parseAvailableUpdateInfo(it) }
                .retryWhen { errorsObservable ->
                    errorsObservable.flatMap { t ->
                        if (t is ContinuationException) {
                            Observable.just(Any())
                        } else {
                            Observable.error(t)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Completes after the first reply and discards its content; the scheduler operators are
     * applied to the resulting Completable.
     */
    fun changeAutoUpdateSandBox(device: DeviceModel?, sandbox: String) =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap { it.sendCommand(ChangeAutoUpdateSandboxCommand(sandbox)) }
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Runs updateDeviceModel a second time on the same info already applied in the inner doOnNext,
     * and emits that call's result as the DeviceModel.
     */
    fun updateCurrentDeviceModelByShowVersion(device: DeviceModel?): Observable<DeviceModel> {
        return loadCurrentFirmwareAndUpdateDeviceModel(device)
                .map { deviceFirmwareControlManagerParser.updateDeviceModel(device!!, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * isForInstall picks the install or remove endpoint; the component name is sent as the
     * "component" parameter and also given to the parser to check the reply.
     */
    fun changeFirmwareComponentStatus(device: DeviceModel?, componentInfo: ComponentInfo): Observable<String> {
        val url = if (componentInfo.isForInstall) "/rci/components/install" else "/rci/components/remove"
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommand(CommandBuilder("", url, CommandType.POST).addParam("component", componentInfo.name)) }
                .map { deviceFirmwareControlManagerParser.parseChangeFirmwareComponentStatus(it, componentInfo.name) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Here observeOn and subscribeOn come before firstOrError, so completion follows the first
     * reply and its value is dropped.
     */
    fun setFirmwareAutoUpdateStatus(deviceModel: DeviceModel?, isChecked: Boolean) =
        commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SetFirmwareAutoUpdateStatusCommand(isChecked)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()

    /**
     * Uses GET, unlike the POST requests elsewhere here, and maps the reply to the auto-update
     * enabled state.
     */
    fun getFirmwareAutoUpdate(deviceModel: DeviceModel?) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/components/auto-update", CommandType.GET)) }
                    .map { deviceFirmwareControlManagerParser.parseFirmwareAutoUpdateEnable(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * scheduleId must be non-null when the dispatcher emits; otherwise the !! throws and the
     * Completable errors.
     */
    fun setFirmwareAutoUpdateSchedule(deviceModel: DeviceModel?, scheduleId: String?) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(SetAutoUpdateSchedule(scheduleId!!)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Starts a firmware update with the command's default settings and completes on the first
     * reply.
     */
    fun updateFirmware(deviceModel: DeviceModel?) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(UpdateFirmwareCommand()) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Sends the same update command as a GET to read progress or status rather than start an
     * update, then parses the reply.
     */
    fun updateFirmwareStatus(deviceModel: DeviceModel?) =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { device ->
                        device.sendCommand(UpdateFirmwareCommand(CommandType.GET))
                    }
                    .map { deviceFirmwareControlManagerParser.parseUpdateFirmwareStatus(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Both ver and channel must be non-null at send time; this chain uses the same
     * ContinuationException resubscription as the other loaders.
     */
    fun getCurrentFirmwareReleaseNotes(device: DeviceModel?, ver: String?, channel: String?): Observable<ReleaseNotesModel> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    // The language code, for example "en", is read inside flatMap, so each retry
                    // picks up the current default locale.
                    val locale = Locale.getDefault().language
                    it.sendCommand(ReleaseNotesCommand(ver!!, locale, channel!!))
                }
                .map { deviceFirmwareControlManagerParser.parseCurrentFirmwareReleaseNotes(it) }
                .retryWhen { errorsObservable ->
                    errorsObservable.flatMap { t ->
                        if (t is ContinuationException) {
                            Observable.just(Any())
                        } else {
                            Observable.error(t)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
