/*
 * Manages the router's mws feature through RCI commands. Each public method takes a command
 * dispatcher for the given device from the pool, sends one command, and maps the JSON reply into
 * models or a status code. It subscribes on the io scheduler and delivers on the Android main
 * thread. getWiFiSystemDevices parses the candidate and member lists with parseWifiSystemDevice
 * and adds the router itself as the controller, and checkMwsMember calls it again to poll after a
 * revisit. No state outlives a single call apart from the injected collaborators.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wifiSystem.Backhaul
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds only the injected collaborators, so one instance can serve any number of devices and
 * calls.
 */
class WifiSystemManager(
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val deviceControlManagerParser: DeviceControlManagerParser) {

    /**
     * Asks for at most 100 log lines and turns the "log" object, whose keys are indexes, into a
     * list. It then reverses the list and zips it with the connected devices list to fill in
     * device names by MAC.
     */
    fun getTransitionLogs(deviceModel: DeviceModel?): Observable<ArrayList<TransitionLogEntry>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher -> onTapCommandDispatcher.sendCommand(CommandBuilder("", "/rci/show/mws/log").addParam("max-lines", 100)) }
                .map {
                    // A null reply or one with no "log" key gives an empty list instead of an
                    // error, so the zip below still runs.
                    if (it != null && it.has("log")) {
                        // The entries come out in the HashMap's iteration order, and the next step
                        // reverses that order.
                        gson.fromJson<HashMap<Int, TransitionLogEntry>>(
                                it.getAsJsonObject("log"), object : TypeToken<Map<Int, TransitionLogEntry>>() {}.type)
                                .values.toCollection(ArrayList())
                    } else {
                        arrayListOf<TransitionLogEntry>()
                    }
                }
                .map {
                    // reverse works in place, and also hands back the same list object.
                    it.also { logList ->
                        logList.reverse()
                    }
                }
                .zipWith(connectedDevicesManager.getSimpleConnectedDevicesList(null, false))
                { transitionLogEntries, connectedDevices ->
                    val hashMap = hashMapOf<String?, String?>()
                    // If two devices share a MAC, the later one's name wins. A null MAC is a valid
                    // key because the map allows nullable keys.
                    connectedDevices.forEach {
                        hashMap[it.mac] = it.visibleName
                    }

                    transitionLogEntries.forEach {
                        // Entries whose MAC is not among the connected devices keep their own
                        // name. A known MAC whose name is null still calls setDeviceName(null).
                        if (hashMap.containsKey(it.mac)) {
                            it.setDeviceName(hashMap[it.mac])
                        }
                    }

                    transitionLogEntries
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends one command with "candidate" and "member" subcommands, so a single reply carries both
     * lists.
     */
    fun getWiFiSystemDevices(deviceModel: DeviceModel): Observable<WifiSystemDevicesModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher ->
                    onTapCommandDispatcher.sendCommand(
                            CommandBuilder("", "/rci/show/mws")
                                    .addCommand(CommandBuilder("candidate")).addCommand(CommandBuilder("member")), true)
                }
                .map {
                    val wifiSystemDevicesModel = WifiSystemDevicesModel()
                    // If a section is missing or is not an array, it adds nothing to the model.
                    if (it.has("candidate") && it["candidate"].isJsonArray) {

                        with(it["candidate"].asJsonArray) {
                            if (size() > 0) {
                                forEach {
                                    // Each array element must be a JSON object. Otherwise
                                    // asJsonObject throws, and the Observable ends in an error.
                                    val wifiSystemDeviceEntry = parseWifiSystemDevice(it.asJsonObject)
                                    wifiSystemDeviceEntry.role = WifiSystemDeviceEntry.Role.CANDIDATE
                                    wifiSystemDevicesModel.addCandidate(wifiSystemDeviceEntry)
                                }
                            }
                        }
                    }

                    if (it.has("member") && it["member"].isJsonArray) {
                        with(it.getAsJsonArray("member")) {
                            if (size() > 0) {
                                forEach {
                                    val wifiSystemDeviceEntry = parseWifiSystemDevice(it.asJsonObject)
                                    wifiSystemDeviceEntry.role = WifiSystemDeviceEntry.Role.MEMBER
                                    wifiSystemDevicesModel.addMember(wifiSystemDeviceEntry)
                                }
                            }
                        }
                    }

                    // The controller entry comes from the local DeviceModel, not from the reply,
                    // and its version is the model's title.
                    wifiSystemDevicesModel.controller = WifiSystemDeviceEntry().apply {
                        mac = deviceModel.mac
                        name = deviceModel.name
                        version = deviceModel.title
                        role = WifiSystemDeviceEntry.Role.CONTROLLER
                    }

                    wifiSystemDevicesModel
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * "mac" is required: if it is absent, the lookup gives null and asString throws. Each optional
     * field that is missing keeps whatever default WifiSystemDeviceEntry gives it.
     */
    private fun parseWifiSystemDevice(jsonElement: JsonObject): WifiSystemDeviceEntry {
        return WifiSystemDeviceEntry().apply {
            mac = jsonElement["mac"].asString
            if (jsonElement.has("fw")) {
                version = jsonElement["fw"].asString
            }
            if (jsonElement.has("cid")) {
                cid = jsonElement["cid"].asString
            }
            if (jsonElement.has("associations")) {
                // A value in "associations" that is not numeric makes asInt throw, which fails the
                // whole device list.
                numberOfClients = jsonElement["associations"].asInt
            }
            if (jsonElement.has("backhaul")) {
                backhaul = gson.fromJson(jsonElement["backhaul"].asJsonObject, Backhaul::class.java)
            }
        }
    }

    /**
     * Sends the member command with the "no" flag. The reply is ignored, and the method emits 0
     * once the command succeeds.
     */
    fun removeMwsMember(deviceModel: DeviceModel?, mac: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher ->
                    onTapCommandDispatcher.sendCommand(
                            CommandBuilder("", "/rci/mws/member").addParam("member", mac).addParam("no", true))
                }
                .map {
                    0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends a revisit for the candidate, then emits 1 once a later device list shows that
     * candidate with a non-empty firmware version. It errors if three polls pass without that.
     */
    fun checkMwsMember(deviceModel: DeviceModel, mac: String): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher -> onTapCommandDispatcher.sendCommand(CommandBuilder("", "/rci/mws/revisit").addParam("candidate", mac).addParam("eula-accept", true)) }
                .flatMap {
                    // These are created once per revisit reply and shared by all three poll ticks.
                    // The ticks read them to know when the last attempt has been counted.
                    val success = AtomicBoolean(false)
                    val requestsSend = AtomicInteger()
                    // Poll the device list up to three times, ten seconds apart, until the candidate reports its firmware
                    Observable.intervalRange(1, 3, 0, 10, TimeUnit.SECONDS)
                            .flatMap {
                                // Each tick runs a full getWiFiSystemDevices request, including
                                // its own thread switching.
                                getWiFiSystemDevices(deviceModel)
                                        .map { wifiSystemsDeviceModel ->
                                            requestsSend.getAndIncrement()
                                            // Only the candidates list is searched, so a device
                                            // that already shows up as a member does not count as
                                            // success.
                                            wifiSystemsDeviceModel.candidates.forEach { entry ->
                                                if (entry.mac == mac && entry.version != null && entry.version!!.isNotEmpty()) {
                                                    success.set(true)
                                                    return@map true
                                                }
                                            }
                                            return@map false
                                        }
                                        .onErrorReturn { throwable ->
                                            LogHelper.d("Try to check mws once, error: ${throwable.message}")
                                            // A failed poll still counts as an attempt, so a third
                                            // failure can still end the polling with an error.
                                            requestsSend.getAndIncrement()
                                            return@onErrorReturn false
                                        }
                                        .filter { isVendorMatch ->
                                            isVendorMatch || requestsSend.get() == 3
                                        }
                                        .map {
                                            // Worked case: ticks 1 and 2 find no firmware (count
                                            // 1, then 2) and are filtered out. Tick 3 finds none
                                            // (count 3), passes the filter and throws. If tick 2
                                            // finds it instead, 1 is emitted and take(1) stops the
                                            // interval.
                                            if (!success.get()) {
                                                throw RuntimeException("Can't check status")
                                            }

                                            1
                                        }
                            }
                            .take(1)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends acquire for the candidate with eula-accept set. The reply is discarded and 0 is
     * emitted on success.
     */
    fun addMwsMember(deviceModel: DeviceModel?, mac: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher ->
                    onTapCommandDispatcher.sendCommand(
                            CommandBuilder("", "/rci/mws/acquire").addParam("candidate", mac).addParam("eula-accept", true))
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the service list with a GET. The first entry named SERVICE_NAME decides the result,
     * which is true only when its status is ON.
     */
    fun isServiceEnabled(deviceModel: DeviceModel?): Observable<Boolean> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { onTapCommandDispatcher -> onTapCommandDispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/service", CommandType.GET)) }
                .map {
                    deviceControlManagerParser.parseServices(it).forEach { applicationInfo ->
                        if (applicationInfo.name == SERVICE_NAME) {
                            return@map applicationInfo.status == ApplicationInfo.Status.ON
                        }
                    }
                    // No service with that name gives false instead of an error.
                    return@map false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * Compared against each parsed service name in isServiceEnabled.
         */
        private const val SERVICE_NAME = "mws"
    }
}
