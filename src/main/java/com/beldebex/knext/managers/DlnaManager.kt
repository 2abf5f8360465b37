/*
 * DlnaManager reads and changes a device's DLNA media server settings by sending RCI commands
 * through a dispatcher taken from the pool for that device. Every method follows the same path:
 * get the dispatcher, send one command or a batch, map the response, do the work on the io
 * scheduler and deliver results on the Android main thread. getDlnaInfo joins four batched
 * responses with a storage listing so that paths show storage labels instead of raw identifiers.
 * The rescan and save methods emit true for each response, and the directory and segment methods
 * complete on the first response.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.applications.ChangeDlnaDbDirectoryCommand
import com.beldebex.knext.commands.command.router.applications.ChangeDlnaDirectoryCommand
import com.beldebex.knext.commands.command.router.applications.ChangeDlnaIncludeSegListCommand
import com.beldebex.knext.commands.command.router.applications.DlnaCommand
import com.beldebex.knext.commands.command.router.applications.SaveDlnaCommand
import com.beldebex.knext.commands.command.router.applications.ShowDlnaCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.DlnaManagerParser
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class DlnaManager(
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val dlnaManagerParser: DlnaManagerParser,
    private val deviceControlManagerParser: DeviceControlManagerParser,
    private val deviceSystemControlManager: DeviceSystemControlManager,
) {

    companion object {
        /**
         * Name of the entry looked up in the "show rc service" response to decide whether DLNA is
         * active.
         */
        private const val SERVICE_NAME = "dlna"
    }

    fun getDlnaInfo(deviceModel: DeviceModel): Observable<DlnaInfo> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // The order of commands in this batch matters, because the map step below reads
                // results back by position 0 to 3. Adding or reordering commands shifts those
                // indices.
                it.sendCommand(
                    MultiCommandBuilder("/rci/", CommandType.POST)
                        .addCommand(DlnaCommand())
                        .addCommand(ShowDlnaCommand())
                        .addCommand(
                            CommandBuilder("show", "/rci/")
                            .addCommand(
                                CommandBuilder("rc")
                                    .addCommand(
                                        CommandBuilder("service")
                                    )
                            )
                        ).addCommand(
                            CommandBuilder("show", "/rci/")
                                .addCommand(
                                    CommandBuilder("version")
                                )
                        )
                )
            }.map {
                // The positions are 0 for dlna, 1 for show dlna, 2 for the rc service list
                // (reduced to the dlna active flag) and 3 for show version (parsed as device
                // info).
                dlnaManagerParser.getDlnaInfo(
                    it.getResByPos(0),
                    it.getResByPos(1),
                    deviceControlManagerParser.getServiceActiveStatus(it.getResByPos(2), SERVICE_NAME),
                    deviceControlManagerParser.parseDeviceInfo(it.getResByPos(3))
                )
            }.zipWith(
                deviceSystemControlManager.getLs(deviceModel, null),
                BiFunction<DlnaInfo, LsModel, DlnaInfo> { dlnaInfo, lsModel ->
                    // Replace the storage id in paths with the storage label (or uuid) from the ls result
                    dlnaInfo.dbDir = lsModel.entry?.entries?.find {
                        // A storage entry matches on its key, on its label, or on its label with
                        // colons removed, so a dbDir of "Media:" matches the label "Media". If
                        // nothing matches or the label is empty, dbDir stays as it was. There is
                        // no uuid fallback here, unlike the media directories below.
                        it.key == dlnaInfo.dbDir || it.value.label == dlnaInfo.dbDir
                                || it.value.label == dlnaInfo.dbDir.replace(":", "")
                    }?.value?.label.takeIf { !it.isNullOrEmpty() } ?: dlnaInfo.dbDir

                    dlnaInfo.dlnaDirInfoList.forEach { item ->
                        val items = item.dir.split("/", limit = 2)
                        // The label is preferred and the uuid is used when the label is null or
                        // empty. A colon is added back when the first segment had one. If the
                        // entry key equals "abc:", its label is "Media" and the dir is
                        // "abc:/Movies", the result is "Media:/Movies". A bare "abc:" becomes
                        // "Media:/". With no match, or with neither label nor uuid, item.dir is
                        // left unchanged.
                        item.dir = lsModel.entry?.entries?.find {
                                it.key == items[0] || it.value.label == items[0]
                                        || it.value.label == items[0].replace(":", "")
                        }?.value.let { it?.label.takeIf { !it.isNullOrEmpty() } ?: it?.uuid }?.let { label ->
                           return@let if (items.size >= 2 && items[1].isNotEmpty()) {
                                "$label${if(items[0].contains(":")) ":" else ""}/${items[1]}"
                            } else
                                "$label${if (items[0].contains(":")) ":" else ""}/"
                        } ?: item.dir
                    }

                    // zipWith pairs each DlnaInfo with one LsModel, so nothing is emitted until
                    // both have emitted, and an error from either fails the stream. The object is
                    // changed in place and then returned.
                    dlnaInfo
                }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Checks each directory by batching one ls command per entry and treats an entry as reachable
     * unless its response text contains the failure message. Map keys are the directory strings,
     * so duplicate entries in dirList collapse into one key that holds the last result.
     */
    fun getDlnaDirInfoCrutch(deviceModel: DeviceModel, dirList: List<String>): Observable<HashMap<String, Boolean>> =
        MultiCommandBuilder("/rci/", CommandType.POST).let { builder ->
            dirList.forEach {
                // Responses come back in the same order as dirList, and the index-based lookup at
                // the map step depends on that.
                builder.addCommand(CommandBuilder("ls").addParam("directory", it))
            }
            return@let builder
        }.let { mainBuilder ->
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(mainBuilder) }
                .map { res ->
                    val map = hashMapOf<String, Boolean>()
                    // The check is a substring match on the stringified response, so any other
                    // error text still counts as true.
                    dirList.forEachIndexed { index, element ->
                        map[element] = !res.getResByPos(index).toString().contains("failed to get a file list.")
                    }

                    return@map map
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

    fun isDlnaDbDirMounted(deviceModel: DeviceModel, dir: String): Observable<Boolean> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(CommandBuilder("", "/rci/ls/entry", CommandType.GET)) }
            .map {
                // The entries are scanned in iteration order, and the first one whose non-empty
                // label is a prefix of dir decides the result. For example, dir "Media/db" with
                // label "Media" and mounted "yes" gives true. If no label matches, the result is
                // false.
                for (key in it.entrySet()) {
                    val item = key.value.asJsonObject
                    // A missing label becomes empty, so the entry is skipped. A missing mounted
                    // field counts as "no".
                    val label = if (item.has("label")) item["label"].asString else ""
                    val isMounted = if (item.has("mounted")) item["mounted"].asString else "no"
                    if (!label.isNullOrEmpty() && dir.startsWith(label))
                        return@map "yes" == isMounted
                }
                return@map false
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun startReindex(deviceModel: DeviceModel): Observable<Boolean> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // The "full" parameter with an empty value is the only thing that separates a full
                // reindex from startSearchNewFiles. That method posts to the same rescan endpoint
                // without it.
                it.sendCommand(
                    CommandBuilder("", "/rci/dlna/rescan", CommandType.POST)
                    .addParam("full", "")
                )
            }.map { true }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun startSearchNewFiles(deviceModel: DeviceModel): Observable<Boolean> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/dlna/rescan", CommandType.POST)
                )
            }.map { true }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * True is emitted regardless of the response body, so failures only show up through onError.
     */
    fun saveDlna(deviceModel: DeviceModel, dlnaInfo: DlnaInfo): Observable<Boolean> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    SaveDlnaCommand(dlnaInfo)
                )
            }.map { true }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * firstOrError takes the first response and turns an empty stream into a
     * NoSuchElementException. ignoreElement then reduces the result to completion or error. The
     * true flag selects removal, while addMediaDirectory relies on the default.
     */
    fun removeMediaDirectory(deviceModel: DeviceModel, dirList: List<DlnaDirInfo>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(
                ChangeDlnaDirectoryCommand(dirList,true)
            ) }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun addMediaDirectory(deviceModel: DeviceModel, dirList: List<DlnaDirInfo>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(
                ChangeDlnaDirectoryCommand(dirList)
            ) }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same single-response completion pattern as the media directory methods, applied to
     * the database directory path.
     */
    fun changeDbDirectory(deviceModel: DeviceModel, dbDirPath: String): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(
                ChangeDlnaDbDirectoryCommand(dbDirPath)
            ) }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Passing true removes the given segment names from the include list.
     */
    fun removeSegFromIncludeList(deviceModel: DeviceModel, segNameList: List<String>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(
                ChangeDlnaIncludeSegListCommand(segNameList, true)
            ) }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Without the flag, the command adds the names to the include list, despite the "From" in the
     * method name.
     */
    fun addSegFromIncludeList(deviceModel: DeviceModel, segNameList: List<String>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { it.sendCommand(
                ChangeDlnaIncludeSegListCommand(segNameList)
            ) }
            .firstOrError()
            .ignoreElement()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

}
