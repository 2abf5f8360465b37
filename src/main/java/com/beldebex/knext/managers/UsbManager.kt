/*
 * Collects USB storage information from the devices of one network and sends USB commands to a
 * single device. Only devices whose release is at least 3.4 and that have the "storage" component
 * installed take part. For each of them a dispatcher from the pool sends a request, and usbParser
 * turns the reply into models tagged with the device cid. The read paths either stream per-device
 * results as they arrive or wait for every device and emit one combined list. All public streams
 * run their work on the io scheduler and deliver results on the Android main thread.
 */
package com.beldebex.knext.managers

import com.google.gson.JsonObject
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.usb.MountUsbPartitionsCommand
import com.beldebex.knext.commands.command.router.usb.UnmountUsbPartitionsCommand
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.parsing.UsbParser
import com.beldebex.knext.models.usb.UsbDeviceModel
import com.beldebex.knext.models.usb.UsbDeviceWithMediaModel
import com.beldebex.knext.models.usb.UsbMediaModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class UsbManager(
    private val deviceRepository: DeviceRepository,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val usbParser: UsbParser
) {

    /**
     * True when at least one device of the network passes deviceSupportUsb, so an empty network
     * gives false.
     */
    fun canShowUsbForNetwork(networkUid: String) = deviceRepository
        .getDevicesForNetwork(networkUid)
        .any { deviceSupportUsb(it) }

    fun getUsbCountForNetwork(networkUid: String): Observable<Int> {
        if (!canShowUsbForNetwork(networkUid)) {
            return Observable.just(0)
        }

        // Keeps a running total and emits it after each device's media list arrives, so the last
        // value is the network-wide count. For example, a device with 2 partitioned media followed
        // by one with 1 emits 2, then 3; the order follows which device answers first.
        return Observable.create<Int> { emitter ->
            var usbCount = 0
            Observable
                .merge(getListOfUsbMediaObservables(networkUid))
                .map { it.filter { it.partition.isNotEmpty() }.size }
                .subscribe({
                    // A device whose request fails has already been turned into an empty list in
                    // getUsbMediaListForDevice, so it adds 0 here.
                    usbCount += it
                    emitter.onNext(usbCount)
                }, {
                    emitter.onError(it)
                }, {
                    emitter.onComplete()
                })
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The return inside let leaves the function with the command stream. The elvis branch is
     * reached only when the repository has no such device.
     */
    fun ejectUsbDevice(networkUid: String, deviceCid: String, usbName: String): Completable {
        return deviceRepository.getDevice(networkUid, deviceCid)
                ?.let { device ->
                    return getDispatcher(device)
                            .flatMap {
                                // POSTs the eject request with the USB name as its "name"
                                // parameter. firstOrError takes the first reply and fails if the
                                // dispatcher stream ends without one. ignoreElement then drops the
                                // reply's content.
                                it.sendCommand(CommandBuilder("",
                                        "/rci/system/eject",
                                        CommandType.POST)
                                        .addParam("name", usbName))
                            }
                            .firstOrError()
                            .ignoreElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                }
                ?: return Completable.error(Throwable("Device model is null"))
    }

    /**
     * Same flow as ejectUsbDevice, but sends MountUsbPartitionsCommand built from the given
     * partition uids.
     */
    fun mountUsbDevice(networkUid: String, deviceCid: String, partitionsUid: List<String>): Completable {
        return deviceRepository.getDevice(networkUid, deviceCid)
                ?.let { device ->
                    return getDispatcher(device)
                            .flatMap {
                                it.sendCommand(MountUsbPartitionsCommand(partitionsUid))
                            }
                            .firstOrError()
                            .ignoreElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                }
        ?: Completable.error(Throwable("Device model is null"))
    }

    /**
     * Mirror of mountUsbDevice that sends UnmountUsbPartitionsCommand for the given partition
     * uids.
     */
    fun unmountUsbDevice(networkUid: String, deviceCid: String, partitionsUid: List<String>): Completable {
        return deviceRepository.getDevice(networkUid, deviceCid)
                ?.let { device ->
                    return getDispatcher(device)
                            .flatMap { it.sendCommand(UnmountUsbPartitionsCommand(partitionsUid)) }
                            .firstOrError()
                            .ignoreElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                }
        ?: Completable.error(Throwable("Device model is null"))
    }

    /**
     * Emits one combined list per supporting device as soon as that device's pair of requests
     * finishes, instead of one network-wide list. When no device qualifies, it emits a single
     * empty list.
     */
    fun getFullUsbListForNetworkAsync(networkUid: String): Observable<List<UsbDeviceWithMediaModel>> {
        if (!canShowUsbForNetwork(networkUid)) {
            return Observable.just(mutableListOf())
        }
        return Observable.create<List<UsbDeviceWithMediaModel>> { emitter ->
            deviceRepository
                    .getDevicesForNetwork(networkUid)
                    .filter { deviceSupportUsb(it) }
                    .forEach {
                        // zip waits for both the USB list and the media list of the same device
                        // before combining them. Each side falls back to an empty list on error,
                        // so a failing request still lets the pair complete.
                        Observable
                                .zip(getUsbDeviceListForDevice(it),
                                        getUsbMediaListForDevice(it),
                                        BiFunction { usbDeviceList: List<UsbDeviceModel>, usbMediaList: List<UsbMediaModel> ->
                                            usbParser.combineUsbData(usbDeviceList, usbMediaList)
                                        })
                                .subscribe { usbList ->
                                    emitter.onNext(usbList)
                                }
                    }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Waits for every supporting device to answer, then combines all USB and media models at once
     * and emits a single list. When no device qualifies, both sides produce empty lists, and
     * combineUsbData receives (empty, empty).
     */
    fun getFullUsbListForNetworkSync(networkUid: String): Observable<List<UsbDeviceWithMediaModel>> {
        return Observable
                .zip(getUsbDeviceListForNetwork(networkUid),
                        getUsbMediaListForNetwork(networkUid),
                        BiFunction { usbDeviceList: List<UsbDeviceModel>, usbMediaList: List<UsbMediaModel> ->
                            usbParser.combineUsbData(usbDeviceList, usbMediaList)
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    private fun getDispatcher(device: DeviceModel): Observable<CommandDispatcher> = commandDispatchersPool
            .getDispatcher(device)

    /**
     * Compares parsed versions. A device with a null release is treated as "3.0", which is below
     * 3.4, so it is rejected. A device on "3.4" with "storage" installed passes.
     */
    private fun deviceSupportUsb(device: DeviceModel): Boolean {
        val minRequireVersion = DeviceVersionHelper
            .parseVersionFromString("3.4")

        val deviceVersion = DeviceVersionHelper
            .parseVersionFromString(device.release ?: "3.0")

        return minRequireVersion <= deviceVersion && device.isComponentInstalled("storage")
    }

    private fun getUsbMediaListForDevice(device: DeviceModel): Observable<List<UsbMediaModel>> {
        return getDispatcher(device)
                .flatMap {
                    // Fetches the media list with a GET to /rci/show/media. The parser is given
                    // device.cid so each entry records which device it came from. onErrorReturn
                    // sits after flatMap, so it covers both dispatcher failures and request
                    // failures.
                    it.sendCommand(CommandBuilder("",
                            "/rci/show/media",
                            CommandType.GET))
                }
                .map { usbParser.parseUsbMedia(it, device.cid) }
                .onErrorReturn { mutableListOf() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    private fun getUsbDeviceListForDevice(device: DeviceModel): Observable<List<UsbDeviceModel>> {
        return getDispatcher(device)
                .flatMap {
                    // Same pattern as the media fetch, but for /rci/show/usb, parsed into
                    // UsbDeviceModel entries.
                    it.sendCommand(CommandBuilder("",
                            "/rci/show/usb",
                            CommandType.GET))
                }
                .map { usbParser.parseUsbDevice(it, device.cid) }
                .onErrorReturn { mutableListOf() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds one request stream per supporting device. The streams are only created here; each
     * runs when it is subscribed through merge.
     */
    private fun getListOfUsbMediaObservables(networkUid: String): List<Observable<List<UsbMediaModel>>> {
        return deviceRepository
                .getDevicesForNetwork(networkUid)
                .filter { deviceSupportUsb(it) }
                .map { getUsbMediaListForDevice(it) }
    }

    private fun getListOfUsbDeviceObservables(networkUid: String): List<Observable<List<UsbDeviceModel>>> {
        return deviceRepository
                .getDevicesForNetwork(networkUid)
                .filter { deviceSupportUsb(it) }
                .map { getUsbDeviceListForDevice(it) }
    }

    /**
     * toList waits until every device stream completes, and flatten then concatenates the lists.
     * For example, [[a, b], [c]] becomes [a, b, c], in the order the devices answered.
     */
    private fun getUsbMediaListForNetwork(networkUid: String): Observable<List<UsbMediaModel>> {
        return Observable
                .merge(getListOfUsbMediaObservables(networkUid))
                .toList()
                .toObservable()
                .map { it.flatten() }
    }

    /**
     * Device-model counterpart of getUsbMediaListForNetwork, collecting and flattening the USB
     * lists of all supporting devices.
     */
    private fun getUsbDeviceListForNetwork(networkUid: String): Observable<List<UsbDeviceModel>> {
        return Observable
                .merge(getListOfUsbDeviceObservables(networkUid))
                .toList()
                .toObservable()
                .map { it.flatten() }
    }
}
