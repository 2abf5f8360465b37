package com.beldebex.knext.managers.deviceControl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.GetTags
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.complex.GetLogsCommand
import com.beldebex.knext.commands.command.complex.SystemRebootCommand
import com.beldebex.knext.commands.command.router.system.StartDeviceCoalaAgent
import com.beldebex.knext.commands.command.router.system.SystemResetCommand
import com.beldebex.knext.commands.command.router.user.DeleteUser
import com.beldebex.knext.commands.command.router.user.GetUsers
import com.beldebex.knext.commands.command.router.user.SaveUser
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.ktExtensions.hasSupportModes
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.WhoamiInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.ShowTagsModel
import com.beldebex.knext.models.show.rc.RcServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class contains API to system control
 */
@Singleton
class DeviceSystemControlManager @Inject constructor(private val deviceSystemControlManagerParser: DeviceSystemControlManagerParser,
                                                     private val commandDispatchersPool: ICommandDispatchersPool,
                                                     private val gson: Gson
) {

    /**
     * Function returns router mode information
     * @param deviceModel device of which we retrieves mode
     */
    fun getRouterMode(deviceModel: DeviceModel): Observable<RouterModeInfo> {
        // Devices without mode support are reported as "router" for both fields without contacting
        // the device. The same schedulers are applied so callers see the same threading either
        // way.
        if (deviceModel.hasSupportModes().not()) {
            LogHelper.i("Router don't support modes")
            return Observable.just(RouterModeInfo("router", "router"))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

        // Every method follows the same pattern: obtain a dispatcher for the device, send one
        // command and transform the response. subscribeOn(io) keeps the network work off the main
        // thread, and observeOn(mainThread) delivers results on the Android main thread.
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/show/system/mode",
                            CommandType.GET)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseRouterMode(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function requests system information of the device
     * @param deviceModel device on which the command is sent
     */
    fun getSystemDeviceInfo(deviceModel: DeviceModel?): Observable<SystemDeviceInfo> {
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/show/system",
                            CommandType.GET)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseSingleSystemDeviceInfo(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Sends reboot command to particular device
     * @param deviceModel device which will be rebooted
     */
    fun reboot(deviceModel: DeviceModel?): Observable<Int> {
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(SystemRebootCommand())
                }
                .flatMap {
                    // The reboot response is discarded, and each response is turned into the value
                    // 0 as a success signal.
                    Observable.just(0)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Sends command to clear logs on device
     * @param device on which we want to clear logs
     */
    fun clearLogs(device: DeviceModel?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/system/log/clear",
                            CommandType.POST))
                }
                .flatMap {
                    // The clear response is discarded, and each response emits 0 to signal
                    // success.
                    Observable.just(0)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function returns list of DeviceLogEntry from device
     * @param device from which we want to get logs
     * @param maxLogsSize size of logs
     */
    fun getLogs(device: DeviceModel?, maxLogsSize: Int): Observable<ArrayList<DeviceLogEntry>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    // maxLogsSize is forwarded unchanged to GetLogsCommand.
                    it.sendCommand(
                            GetLogsCommand(maxLogsSize)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseGetLogs(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function for device reset
     * @param device on which we want reset
     * @param version firmware version on device
     */
    fun resetDevice(device: DeviceModel?, version: String?): Observable<Int> {
        // Firmware older than 3.0 is reset in two requests, erasing startup-config and then
        // rebooting, while 3.0 and newer use the single SystemResetCommand. version must be
        // non-null here, because the !! throws a NullPointerException before any request is built.
        return if (DeviceVersionHelper.versionLess(DeviceVersionHelper.parseVersionFromString(version!!),3, 0)) {
            commandDispatchersPool
                    .getDispatcher(device)
                    .flatMap {
                        it.sendCommand(CommandBuilder("",
                                "/rci/erase",
                                CommandType.POST)
                                .addParam("filename", "startup-config")
                        )
                    }
                    .flatMap {
                        // The reboot is sent only after the erase request emits a response, so the
                        // configuration is cleared before the device restarts. It fetches its own
                        // dispatcher, and every erase response would trigger one reboot.
                        commandDispatchersPool
                                .getDispatcher(device)
                                .flatMap {
                                    it.sendCommand(
                                        CommandBuilder(
                                            "",
                                            "/rci/system/reboot",
                                            CommandType.POST
                                        )
                                    )
                                }
                    }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        } else {
            commandDispatchersPool
                    .getDispatcher(device)
                    .flatMap {
                        it.sendCommand(
                                SystemResetCommand()
                        )
                    }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Function sends command to the subsystem Coala Agent to start
     * @param deviceModel device to which the command is sent to
     */
    fun startDeviceCoalaAgent(deviceModel: DeviceModel?): Observable<Int> {
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(
                            StartDeviceCoalaAgent()
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function sends a command to receive user information on the specified equipment and returns its responses or errors
     * @param deviceModel Device on which the command is sent
     */
    fun getWhoami(deviceModel: DeviceModel?): Observable<WhoamiInfo> {
        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/whoami",
                            CommandType.GET)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseWhoami(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function sending GET command to device
     * @param deviceModel device on which the command is sent to
     * @param uri rci command to execute on the device
     */
    fun sendCmd(deviceModel: DeviceModel?, uri: String): Observable<JsonObject> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(CommandBuilder("",
                    (if (uri.startsWith("/")) "/rci" else "/rci/") + uri,
                    CommandType.GET)
                )
            }
    }

    /**
     * Function is designed to download files from the router
     * @param device device on which the command is sent to
     * @param fileName file name on router
     * @param tokenForDownload token to authorize the download
     * @param isSecureScheme http or https connection used. True - https
     */
    fun getFile(device: DeviceModel?, fileName: String, tokenForDownload: ByteArray?, isSecureScheme: Boolean = true): Observable<ByteArray> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    // Files are fetched from the "/ci/" path as raw bytes instead of parsed JSON.
                    // fileName is appended as-is, so "log.txt" requests "/ci/log.txt", and any
                    // slash in it becomes part of the path.
                    it.sendCommandGetByteArray(CommandBuilder("",
                            "/ci/$fileName",
                            CommandType.GET),
                            true,
                            tokenForDownload,
                            isSecureScheme
                    )
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function for deleting file on the router
     * @param device device on which the command is sent to
     * @param fileName name of erase file
     */
    fun eraseFile(device: DeviceModel?, fileName: String?): Completable {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/erase",
                            CommandType.POST)
                            .addParam("filename", fileName)
                    )
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function returns router currents date
     * @param device - device from which we want to get date
     */
    fun getClock(device: DeviceModel?): Single<ShowClockModel> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(
                        CommandBuilder("",
                            "/rci/show/clock/date",
                            CommandType.GET)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseGetClock(it)
                }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function calls command GetUsers
     * @param device - device from which we want to get list of users
     */
    fun getUsers(device: DeviceModel?): Observable<ArrayList<RouterUserInfo>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(
                            GetUsers()
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseRouterUsers(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function calls command GetTags
     * @param device - device from which we want to get list of tags
     */
    fun getTags(device: DeviceModel?): Observable<ShowTagsModel> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(
                    GetTags()
            )
        }.map {
            // Tags are deserialized directly with Gson into ShowTagsModel instead of going through
            // the parser.
            gson.fromJson(it, ShowTagsModel::class.java)
        }.composeBase()
    }

    /**
     * Function calls command DeleteUser
     * @param device - device on which we want to delete user
     */
    fun deleteUser(device: DeviceModel?, userName: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(
                            DeleteUser(userName)
                    )
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function calls command SaveUser
     * @param editableUser to edit user
     */
    fun saveUser(device: DeviceModel, editableUser: RouterUserInfo): Observable<Int> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    // The second argument is the result of device.isHigherOrEr against
                    // "4.03.A.8.0-1", so the request SaveUser builds depends on the firmware
                    // version.
                    it.sendCommand(SaveUser(editableUser, device.isHigherOrEr("4.03.A.8.0-1")))
                }
                .map {0}
                .composeBase()
    }

    /**
     * Function requests ndns information
     * @param device - device from which we want to get ndns
     */
    fun getNdns(device: DeviceModel?): Observable<NdnsModel> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("",
                            "/rci/show/ndns",
                            CommandType.GET)
                    )
                }
                .map {
                    deviceSystemControlManagerParser.parseShowNdns(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function requests the rc service state of the device and parses it into RcServiceModel.
     */
    fun getRcService(device: DeviceModel?): Observable<RcServiceModel> {
        return commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder("",
                    "/rci/show/rc/service",
                    CommandType.GET)
                )
            }
            .map {
                deviceSystemControlManagerParser.parseGetRcService(it)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Function lists the given directory on the router, or the default one when directory is null
     */
    fun getLs(device: DeviceModel?, directory: String?): Observable<LsModel> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    val commandBuilder = CommandBuilder("",
                            "/rci/ls",
                            CommandType.POST)
                    // The directory parameter is left out entirely when directory is null, so the
                    // device lists its default directory.
                    if (directory != null) commandBuilder.addParam("directory", directory)
                    it.sendCommand(commandBuilder)
                }
                .map {
                    deviceSystemControlManagerParser.parseGetLs(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
}
