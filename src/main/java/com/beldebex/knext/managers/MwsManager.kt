/*
 * Wraps the router's MWS command paths: it reads members, zones, transition logs and the
 * candidate/member device list, sends zone restrictions and member add, remove and revisit
 * commands, and keeps a per-network node order in local storage. Each network call gets a
 * dispatcher for the device from the pool, flatMaps a built command onto it, and maps the JSON
 * reply through Gson or manual parsing. Every chain subscribes on the io scheduler and observes on
 * the main thread. The ordering methods touch only IStorage, and both use the same key scheme.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.models.show.mws.MwsItemModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wifiSystem.Backhaul
import com.beldebex.knext.models.wifiSystem.MwsZone
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MwsManager @Inject constructor(
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val iStorage: IStorage) {

    /**
     * Reads the member array and passes isNeedIgnoreErrors straight to the dispatcher. Because
     * observeOn comes before map, the Gson parse into MwsItemModel runs on the main thread.
     */
    fun getShowMwsMemberList(deviceModel: DeviceModel, isNeedIgnoreErrors: Boolean = false): Observable<List<MwsItemModel>> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommandGetArray(CommandBuilder("", "/rci/show/mws/member", CommandType.GET), isNeedIgnoreErrors) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson<List<MwsItemModel>>(it, object: TypeToken<List<MwsItemModel>>() {}.type) }

    /**
     * Works like getShowMwsMemberList, but the dispatcher's default error handling for array
     * requests applies.
     */
    fun getMwsZoneList(deviceModel: DeviceModel): Observable<List<MwsZone>> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap{ it.sendCommandGetArray(CommandBuilder("", "/rci/mws/zone", CommandType.GET)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { gson.fromJson<List<MwsZone>>(it, object: TypeToken<List<MwsZone>>() {}.type) }


    /**
     * Builds one POST "mws" command at /rci/ with a nested "zone" subcommand (cid and mac) for
     * each restriction. An empty list still sends the bare "mws" command. firstOrError plus
     * ignoreElement makes the Completable finish after the first save reply, or fail if no reply
     * arrives.
     */
    fun setMwsZone(deviceModel: DeviceModel, wifiNodeRestrictions: List<WifiNodeRestrictions>): Completable =
         CommandBuilder("mws", "/rci/", CommandType.POST).let { cmd ->
            wifiNodeRestrictions.forEach { record ->
                CommandBuilder("zone")
                    .addParam("cid", record.mwsZone.cid)
                    .addParam("mac", record.mwsZone.mac)
                    .apply {
                        /**
                         * An enabled restriction gets the "no = false" variant and a disabled one
                         * gets "no = true".
                         */
                        if (record.isEnabled) addNoFalseParam()
                        else addNoTrueParam()
                    }.let { cmd.addCommand(it) }
            }

            commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(cmd)
                }
                .flatMap {
                    // The save command is sent only after the zone command emits, through a
                    // dispatcher fetched again from the pool, so a failed zone write never gets
                    // saved.
                    commandDispatchersPool
                        .getDispatcher(deviceModel)
                        .flatMap { it.sendCommand(SaveConfigurationCommand()) }
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    fun getTransitionLogs(deviceModel: DeviceModel?): Observable<ArrayList<TransitionLogEntry>> {
        // Sent as max-lines, so the device returns at most this many log lines.
        val lines = 100

        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/mws/log").addParam("max-lines", lines)) }
            .map{ jsonObject ->
                if (jsonObject != null && jsonObject.has("log")) {
                    // The "log" field is an object keyed by integer index. Only its values are
                    // kept and the keys are dropped. A missing or null reply gives an empty list
                    // instead of an error.
                    val logs: HashMap<Int?, TransitionLogEntry?> = gson.fromJson(
                        jsonObject.getAsJsonObject("log"),
                        object : TypeToken<Map<Int, TransitionLogEntry>>() {}.type
                    )
                    ArrayList<TransitionLogEntry>(logs.values)
                } else ArrayList()
            }
            .map { transitionLogEntries ->
                transitionLogEntries.reverse()
                // reverse works in place, so [a, b, c] becomes [c, b, a].
                transitionLogEntries
            }
            .zipWith(
                connectedDevicesManager
                    .getSimpleConnectedDevicesList(null, false)
            ) { transitionLogEntries, connectedDevices ->
                val devicesMap: HashMap<String?, String?> = HashMap()
                // Maps each MAC to its visible name. If a MAC appears twice, the later device
                // wins.
                connectedDevices.forEach {
                    devicesMap[it.mac] = it.visibleName
                }
                transitionLogEntries.forEach {
                    // Entries whose MAC matches no connected device keep whatever name they
                    // already had.
                    if (devicesMap.containsKey(it.mac)) {
                        it.setDeviceName(devicesMap[it.mac])
                    }
                }
                transitionLogEntries
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Asks for candidates and members in one show/mws request and builds a WifiSystemDevicesModel
     * where each entry is tagged with its role.
     */
    fun getWiFiSystemDevices(deviceModel: DeviceModel) =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/mws")
                .addCommand(CommandBuilder("candidate"))
                .addCommand(CommandBuilder("member"))
                , true
            )}
            .map { jsonObject ->

                val result = WifiSystemDevicesModel()

                // A key that is missing or not an array is skipped. An element that is not an
                // object makes asJsonObject throw, and the error goes downstream.
                if (jsonObject.has("candidate") && jsonObject["candidate"].isJsonArray) {
                    with (jsonObject["candidate"].asJsonArray) {
                        for(i in 0 until size()) {
                            with (this[i].asJsonObject) {
                                val entry = parseWifiSystemDevice(this)
                                entry.role = WifiSystemDeviceEntry.Role.CANDIDATE
                                result.addCandidate(entry)
                            }
                        }
                    }
                }

                if (jsonObject.has("member") && jsonObject["member"].isJsonArray) {
                    with (jsonObject.getAsJsonArray("member")) {
                        for(i in 0 until size()) {
                            with (this[i].asJsonObject) {
                                val entry = parseWifiSystemDevice(this)
                                entry.role = WifiSystemDeviceEntry.Role.MEMBER
                                result.addMember(entry)
                            }
                        }
                    }
                }
                // The controller is not in the reply. It is built from the DeviceModel, with title
                // used as the version.
                val controller = WifiSystemDeviceEntry()
                controller.mac = deviceModel.mac
                controller.cid = deviceModel.cid
                controller.name = deviceModel.name
                controller.version = deviceModel.title
                controller.role = WifiSystemDeviceEntry.Role.CONTROLLER
                result.controller = controller
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * "mac" is required: if it is absent, the null element throws. All other fields are optional
     * and keep their defaults when absent. backhaul is decoded by Gson.
     */
    private fun parseWifiSystemDevice(jsonElement: JsonObject): WifiSystemDeviceEntry {
        val entry = WifiSystemDeviceEntry()

        entry.mac = jsonElement["mac"].asString

        if (jsonElement.has("fw")) {
            entry.version = jsonElement["fw"].asString
        }

        if (jsonElement.has("cid")) {
            entry.cid = jsonElement["cid"].asString
        }

        if (jsonElement.has("known-host")) {
            entry.knownHost = jsonElement["known-host"].asString
        }

        if (jsonElement.has("associations")) {
            entry.numberOfClients = jsonElement["associations"].asInt
        }

        if (jsonElement.has("backhaul")) {
            entry.backhaul = gson.fromJson(
                jsonElement["backhaul"].asJsonObject,
                Backhaul::class.java)
        }

        return entry
    }

    /**
     * Sends member with no = true and maps each reply to 0, so callers only get a completion
     * signal.
     */
    fun removeMwsMember(deviceModel: DeviceModel?, mac: String?) =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(
                CommandBuilder("", "/rci/mws/member")
                .addParam("member", mac)
                .addParam("no", true))
        }.map {
            0
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Sends revisit with eula-accept for the candidate, then polls until that candidate reports
     * firmware.
     */
    fun checkMwsMember(deviceModel: DeviceModel, mac: String) = commandDispatchersPool.getDispatcher(deviceModel).flatMap {
        it.sendCommand(
            CommandBuilder("", "/rci/mws/revisit")
            .addParam("candidate", mac)
            .addParam("eula-accept", true))
    }.flatMap { _ ->
        // Polls the device list up to three times until the candidate reports a firmware version
        val isOk = AtomicBoolean(false)
        // intervalRange(1, 3, 0, 10 s) starts polls at 0, 10 and 20 seconds, and count grows once
        // per finished poll, whether it succeeded or failed. Trace: poll 1 finds no version, so
        // count is 1 and filter drops it; poll 2 finds a version, so 1 is emitted and take(1) ends
        // the chain. If no poll finds one, the third poll brings count to 3, false passes the
        // filter, and map throws.
        val count = AtomicInteger()
        Observable.intervalRange(1, 3, 0, 10, TimeUnit.SECONDS)
            .flatMap { _ ->
                getWiFiSystemDevices(deviceModel).map { model ->
                    count.getAndIncrement()
                    // Once a match has been seen, later polls return false without scanning.
                    if (!isOk.get()) {
                        model.candidates.forEach {
                            // A match needs the same MAC and a version that is both non-null and
                            // non-empty.
                            if (it.mac == mac && it.version!=null && it.version!!.isNotEmpty()) {
                                isOk.set(true)
                                return@map true
                            }
                        }
                    }
                    false
                }
                    .onErrorReturn {
                        // A failed poll counts as a miss, not a stream error, so the remaining
                        // polls still run.
                        LogHelper.d("Try to check mws once, error: ${it.message}")
                        count.getAndIncrement()
                        false
                    }
                    .filter { it || count.get() == 3 }
                    .map {
                        // Reached only on a match or after the third poll, so this emits 1 or
                        // fails with "Can't check status".
                        if (!isOk.get()) throw RuntimeException("Can't check status") else 1
                    }
            }
            .take(1)
    }
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Sends acquire with eula-accept for the candidate and maps each reply to 0, like
     * removeMwsMember.
     */
    fun addMwsMember(deviceModel: DeviceModel?, mac: String?) =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(
                CommandBuilder("", "/rci/mws/acquire")
                    .addParam("candidate", mac)
                    .addParam("eula-accept", true))
        }.map {
            0
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun changeMwsPosition(
        network: String,
        currentOrder: List<WifiSystemDeviceEntry>,
        oldPosition: Int,
        newPosition: Int
    ) {
        val newOrder = currentOrder.toMutableList()
        // newPosition indexes the list after removal. For [A, B, C, D], moving from 0 to 2 gives
        // [B, C, A, D]. An out-of-range index throws IndexOutOfBoundsException.
        newOrder.add(newPosition, newOrder.removeAt(oldPosition))
        // Only the cids are stored, under a key made from the prefix and the network, which is the
        // same key getCurrentMwsOrderForNetwork reads.
        iStorage.put("WIFI_SYSTEM_ON_NETWORK_" + network, newOrder.map { it.cid })
    }

    /**
     * Returns whatever IStorage holds for this network's key, decoded as a list of cid strings.
     */
    fun getCurrentMwsOrderForNetwork(network: String): List<String> =
        iStorage
            .get("WIFI_SYSTEM_ON_NETWORK_" + network,
                object: TypeToken<List<String>>() {}.type)

    interface CidContainingObject {
        val cid: String?
    }
}
