package com.beldebex.knext.managers

import android.annotation.SuppressLint
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.internetSafety.SetInternetSafetyProfileToConnectedDeviceCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.deviceControl.Association
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.router.internetSafety.InternetSafetyAssignedHost
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.router.ip.RcIpHotspotHostModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

open class DeviceControlManager(private val deviceControlManagerParser: DeviceControlManagerParser,
                                private val commandDispatchersPool: ICommandDispatchersPool,
                                private val gson: Gson) {

    //Hosts
    @SuppressLint("CheckResult")
    fun getKnownHost(deviceModel: DeviceModel?): Observable<HashMap<String, String>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(CommandBuilder("", "/rci/show/rc/known/host", CommandType.GET))
                    }
                    .map {
                        val hosts = HashMap<String, String>()

                        // Keeps only entries that are JSON objects with a "mac" field. The map
                        // goes from the entry key to its MAC, so two keys with the same MAC stay
                        // as two entries.
                        it.entrySet()?.forEach { host ->
                            if (host.value.isJsonObject && host.value.asJsonObject.has("mac")) {
                                hosts[host.key] = host.value.asJsonObject.get("mac").asString
                            }
                        }

                        hosts
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    @SuppressLint("CheckResult")
    fun getAssociations(deviceModel: DeviceModel?): Observable<ArrayList<Association>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(CommandBuilder("", "/rci/show/associations", CommandType.GET))
                    }
                    .map {
                        // A response without "station" gives an empty list, not an error.
                        if (it.has("station")) {
                            gson.fromJson<ArrayList<Association>>(it.getAsJsonArray("station"), object : TypeToken<ArrayList<Association>>() {}.type) as ArrayList<Association>
                        } else {
                            ArrayList<Association>()
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    fun haveDispatcherForCid(cid: String): Boolean = this.commandDispatchersPool.haveDispatcherForCid(cid)

    /**
     * Ignores the error and gives an empty list, so callers see a failed lookup as "no devices".
     */
    private fun emptyAdditionalModeDevices(error: Throwable): List<ConnectedDeviceInRouterAdditionalMode> = arrayListOf()

    // Builds one entry per association, then matches known hosts by MAC: a match gets the host's name,
    // a host without an association is appended as its own entry.
    private fun buildAdditionalModeDevices(deviceMainModel: DeviceModel, hosts: HashMap<String, String>, associationsResponse: ArrayList<Association>): List<ConnectedDeviceInRouterAdditionalMode> {
        val associations = arrayListOf<ConnectedDeviceInRouterAdditionalMode>()

        // Every association is added first, so the host loop below can find it by MAC.
        associationsResponse.forEach {
            associations.add(ConnectedDeviceInRouterAdditionalMode(
                    it.component1()!!,
                    null,
                    true,
                    it.component2(),
                    it.component12(),
                    it.component9(),
                    it.component13(),
                    it.component14(),
                    it.component4(),
                    it.component15(),
                    deviceMainModel.name,
                    deviceMainModel.cid
            ))
        }

        // Entries appended in this loop also take part in later lookups. With hosts
        // {"a":"m1","b":"m1"} and no association for m1, one entry is appended and the second host
        // renames it. Which name wins depends on HashMap iteration order.
        hosts.entries.forEach { host ->
            val mutableAssociation = associations.lastOrNull { it.mac == host.value }

            // A known host with no association is added with the flag false and no link data.
            if (mutableAssociation == null) {
                associations.add(ConnectedDeviceInRouterAdditionalMode(
                        host.value,
                        host.key,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        deviceMainModel.name,
                        deviceMainModel.cid
                ))
            } else {
                // Overwrites whatever name the association entry had before.
                mutableAssociation.name = host.key
            }
        }

        return associations
    }

    /**
     * The MAC is sent as given, including null.
     */
    fun wol(device: DeviceModel?, mac: String?): Observable<Int> = commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/ip/hotspot/wake", CommandType.POST)
                        .addParam("mac", mac))
            }
            .flatMap { Observable.just(0) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun showIFaceStat(device: DeviceModel?, iFaceName: String?): Observable<Pair<Long, Long>> = commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/show/interface/stat", CommandType.POST)
                        .addParam("name", iFaceName))
            }.map {
                deviceControlManagerParser.parseShowIFaceStat(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    @SuppressLint("CheckResult")
    fun getInternetSafetyAssignedHosts(device: DeviceModel): Observable<List<InternetSafetyAssignedHost>> {
        // One POST to /rci/show/rc carries a sub-command for every installed safety service. If
        // none is installed, the batch is sent with no sub-commands.
        val ises = CommandBuilder("", "/rci/show/rc", CommandType.POST)
        InternetSafetyType.values().forEach {
            // Types whose component name is null or empty are skipped, so isComponentInstalled
            // never gets an empty name.
            if (it.getComponentName()?.isNotEmpty() == true && device.isComponentInstalled(it.getComponentName()!!)) {
                ises.addCommand(CommandBuilder(it.getServiceName()))
            }
        }

        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(ises)
                }
                .map {
                    deviceControlManagerParser.parseISAssignedHosts(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun setInternetSafetyProfile(
            device: DeviceModel?,
            connectedDevice: ConnectedDevice,
            service: BaseInternetSafetyModel
    ): Completable {
        // A model that is not a service, or has no default profile, completes at once without
        // contacting the router.
        return if (service.isService() && service.defaultProfile != null) {
            commandDispatchersPool.getDispatcher(device)
                    .flatMap {
                        it.sendCommand(SetInternetSafetyProfileToConnectedDeviceCommand(connectedDevice, service))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()
        } else {
            // Completes with no side effect, the same as a successful call.
            Observable.just(0).firstOrError().ignoreElement()
        }
    }

    @SuppressLint("CheckResult")
    fun getInternetStatus(device: DeviceModel?): Observable<InternetStatus> = commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/show/internet/status", CommandType.POST))
            }
            .map {
                deviceControlManagerParser.parseIntenetStatus(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    //Redirects

    @SuppressLint("CheckResult")
    fun getIpStatic(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    // Requests an array response, which parseIpStatic reads as a list.
                    it.sendCommandGetArray(CommandBuilder("", "/rci/ip/static", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseIpStatic(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun getUpnpRedirectEntry(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("", "/rci/show/upnp/redirect", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseUpnpRedirectEntry(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    //Security

    @SuppressLint("CheckResult")
    fun getShowIpHotspotHost(device: DeviceModel?): Observable<ArrayList<IpHotspotHost>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/ip/hotspot/host", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowIpHotspotHost(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun getShowRcIpHotspotHost(device: DeviceModel?): Observable<ArrayList<RcIpHotspotHostModel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/rc/ip/hotspot/host", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowRcIpHotspotHost(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getShowIpArp(device: DeviceModel?): Observable<ArrayList<IpArp>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/ip/arp", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowIpArp(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
}
