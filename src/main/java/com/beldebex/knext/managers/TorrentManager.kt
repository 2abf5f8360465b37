/*
 * Manages a router's torrent service through the pool's command dispatchers: it reads and writes
 * the service settings, checks whether the service is enabled and its storage is present, lists,
 * starts, stops, removes and adds torrents, and browses storage directories. Each request first
 * gets a dispatcher for the device from the pool and then sends a CommandBuilder through it.
 * Torrent operations go through sendTask, which turns a DaemonTask into a POST to /rci/torrent/rpc
 * and unwraps the reply. Most public chains subscribe on the io scheduler and deliver on the
 * Android main thread. The companion holds torrent bytes and a Uri shared by all instances, and
 * addTorrentByFilename uses the stored bytes once and then clears them.
 */
package com.beldebex.knext.managers

import android.net.Uri
import android.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.router.applications.ChangeApplicationActiveStatusCommand
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.show.torrent.StatusModel
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.TorrentStorageFile
import com.beldebex.knext.models.torrents.TorrentStorageFileInPath
import com.beldebex.knext.models.torrents.tasks.DaemonTask
import com.beldebex.knext.models.torrents.tasks.GetFileListTask
import com.beldebex.knext.models.torrents.tasks.SessionGetTask
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask.State
import com.beldebex.knext.models.torrents.tasks.TorrentRemoveTask
import com.beldebex.knext.models.torrents.tasks.TorrentStartTask
import com.beldebex.knext.models.torrents.tasks.TorrentStopTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Stateless apart from the companion; every method builds a fresh Observable chain from the
 * injected pool, parser and managers.
 */
class TorrentManager(private val commandDispatchersPool: ICommandDispatchersPool,
                     private val gson: Gson,
                     private val deviceControlManagerParser: DeviceControlManagerParser,
                     private val deviceSystemControlManager: DeviceSystemControlManager) {
    /**
     * checkTransmissionState yields only ENABLED or STORAGE_UNPLUGGED.
     */
    enum class TorrentState {
        DISABLED, STORAGE_UNPLUGGED, ENABLED
    }

    companion object {

        /**
         * Sentinel id: when buildTorrentRequestObject receives it, no "ids" parameter is added to
         * the RPC arguments.
         */
        private const val FOR_ALL = -1L
        private const val TORRENT_SERVICE_NAME = "torrent"
        /**
         * Compared against a byte count after multiplying by 1024, so 548 allows at most 561152
         * bytes; being a public var, it can be changed anywhere at runtime.
         */
        var MAX_TORRENT_SIZE_KB = 548

        fun storeTorrentFile(torrentFile: ByteArray?) {
            savedTorrentFile = torrentFile
        }

        fun storeTorrentData(torrentData: Uri?) {
            storedTorrentData = torrentData
        }

        /**
         * Process-wide stash with a private setter; addTorrentByFilename reads it for content and
         * file URIs and clears it after each use.
         */
        var savedTorrentFile: ByteArray? = null
            private set

        var storedTorrentData: Uri? = null
            private set
    }

    /**
     * Zips the configured download directory with the root storage listing: ENABLED if the
     * directory starts with the name of any USB device, e.g. directory "Disk1:/dl" and device
     * "Disk1". Every error becomes STORAGE_UNPLUGGED, so this stream does not emit an error.
     */
    fun checkTransmissionState(deviceModel: DeviceModel?): Observable<TorrentState> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher ->
                        commandDispatcher.sendCommand(CommandBuilder("", "/rci/torrent", CommandType.GET))
                    }
                    .map {
                        // Throwing here fails the zip, which onErrorReturn below turns into
                        // STORAGE_UNPLUGGED.
                        if (!it.has("directory")) {
                            throw RuntimeException("Answer don\'t contains directory")
                        }
                        it.get("directory").asString
                    }
                    .zipWith(getTorrentStorageFilesByPath("", deviceModel),
                            BiFunction<String, TorrentStorageFileInPath, TorrentState> { directory: String, path: TorrentStorageFileInPath ->
                                if (path.torrentStorageFileList
                                                .any { file ->
                                                    file.fileType == TorrentStorageFile.FileType.Device && directory.startsWith(file.fileName)
                                                }) {
                                    TorrentState.ENABLED
                                } else {
                                    TorrentState.STORAGE_UNPLUGGED
                                }
                            }
                    )
                    .onErrorReturn { error: Throwable ->
                        LogHelper.w("Error: $error")
                        TorrentState.STORAGE_UNPLUGGED
                    }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * A null task fails at once without contacting the device; otherwise the task becomes an RPC
     * command, and a reply carrying a "response" string is reparsed into the JSON it contains.
     */
    private fun sendTask(deviceModel: DeviceModel?, task: DaemonTask?): Observable<JsonObject> {
        if (task == null) {
            LogHelper.w("Try to send null task")
            return Observable.error(Throwable("Try to send null task"))
        }

        LogHelper.d("TransmissionManager sendTask() " + task.javaClass.simpleName)

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher -> commandDispatcher.sendCommand(getCommandFromTask(task)) }
                .map { jsonObject ->
                    LogHelper.d("jsonObject: $jsonObject")
                    if (jsonObject.has("response")) {
                        // The embedded JSON arrives as a string that may still have escaped
                        // quotes, so \" is replaced with " before parsing, e.g.
                        // {\"result\":\"success\"} becomes {"result":"success"}.
                        gson.fromJson(jsonObject.get("response").asString.replace("\\\"", "\""), JsonObject::class.java)
                    } else {
                        jsonObject
                    }
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Sends the list request only when the service is enabled, a directory is set and the storage
     * is reported as mounted; otherwise it emits an empty list without an RPC call.
     */
    fun getTorrentsList(deviceModel: DeviceModel): Observable<ArrayList<TorrentModel>> =
            getTorrentsSettings(deviceModel)
                    .flatMap {
                        // Comparing with true and false makes a null isEnable or a null
                        // statusModel fail the check.
                        if(it.isEnable == true && !it.directory.isNullOrEmpty() && it.statusModel?.isUnmount() == false) {
                            getTorrentsListUnsafe(deviceModel)
                        } else {
                            Observable.just(ArrayList())
                        }
                    }

    /**
     * Assumes the reply has arguments.torrents and every listed field; a missing one throws, is
     * logged and reaches the subscriber as an error.
     */
    private fun getTorrentsListUnsafe(deviceModel: DeviceModel): Observable<ArrayList<TorrentModel>> =
            sendTask(deviceModel, GetFileListTask())
                    .map { jsonObject ->
                        try {
                            val torrentsJson = jsonObject.getAsJsonObject("arguments").getAsJsonArray("torrents")
                            val torrents = ArrayList<TorrentModel>()
                            for (i in 0 until torrentsJson.size()) {
                                val torrentObject = torrentsJson.get(i).asJsonObject
                                val torrent = TorrentModel(torrentObject.get("id").asLong)
                                torrent.name = torrentObject.get("name").asString
                                torrent.totalSize = torrentObject.get("totalSize").asLong
                                // A nonzero error code overrides the status with ERROR; otherwise
                                // the numeric status is mapped by parseString.
                                torrent.currentStatus = if (torrentObject.get("error").asLong != 0L) TorrentModel.Status.ERROR else TorrentModel.Status.parseString(torrentObject.get("status").asInt)
                                // The daemon reports a fraction; scaling gives a percentage, e.g.
                                // 0.425 becomes 42.5.
                                torrent.percentDone = (torrentObject.get("percentDone").asDouble * 100).toFloat()
                                torrent.rateDownload = torrentObject.get("rateDownload").asLong
                                torrent.rateUpload = torrentObject.get("rateUpload").asLong
                                torrents.add(torrent)
                            }
                            torrents
                        } catch (e: Exception) {
                            LogHelper.e("Can't receive torrents list: " + e.localizedMessage)
                            throw Exceptions.propagate(e)
                        }
                    }

    /**
     * Start, stop and delete ignore the reply content and always emit 0; only a failed request
     * reaches the subscriber as an error.
     */
    fun startTorrent(deviceModel: DeviceModel, torrent: TorrentModel): Observable<Int> =
            sendTask(deviceModel, TorrentStartTask(torrent)).map { 0 }

    fun stopTorrent(deviceModel: DeviceModel, torrent: TorrentModel): Observable<Int> =
            sendTask(deviceModel, TorrentStopTask(torrent)).map { 0 }

    fun deleteTorrent(deviceModel: DeviceModel, torrent: TorrentModel, isWithFiles: Boolean?): Observable<Int> =
            sendTask(deviceModel, TorrentRemoveTask(torrent, isWithFiles ?: false)).map { 0 }

    fun addTorrentByUrl(deviceModel: DeviceModel, url: String, directory: String): Observable<State> {
        LogHelper.d("addTorrentByUrl url:$url, directory:$directory")
        return sendTask(deviceModel, TorrentAddTask(url, directory)).map { jsonObject -> parseTorrentAddAnswer(jsonObject) }
    }

    /**
     * Only "result" equal to "success" is examined further; the first non-empty key under
     * arguments decides the state, so torrent-added gives SUCCESS, torrent-duplicate gives
     * DUPLICATE, and any other key, or no key, gives INVALID.
     */
    private fun parseTorrentAddAnswer(jsonObject: JsonObject): State {
        if (jsonObject.has("result") && "success" == jsonObject.get("result").asString) {
            for ((key1) in jsonObject.getAsJsonObject("arguments").entrySet()) {
                val key: String? = key1
                if (key != null && key.isNotEmpty()) {
                    when (key) {
                        "torrent-added" -> return State.SUCCESS
                        "torrent-duplicate" -> return State.DUPLICATE
                        else -> return State.INVALID
                    }
                }
            }
        }
        return State.INVALID
    }

    /**
     * Reads the torrent bytes, rejects unreadable or oversized files locally, and sends only files
     * within the limit to the daemon.
     */
    fun addTorrentByFilename(deviceModel: DeviceModel, torrentData: Uri, directory: String): Observable<State> {
        val file: ByteArray? = when (torrentData.scheme) {
            "content", "file" -> {
                // For content and file URIs, bytes stored earlier through storeTorrentFile take
                // precedence over reading the Uri again.
                var file = savedTorrentFile
                if (file == null) {
                    file = FileHelper.readTorrentFile(torrentData)
                }
                // Cleared even when the bytes came from the Uri, so a stashed file is used at most
                // once and cannot leak into the next add.
                storeTorrentFile(null)
                file
            }
            else -> FileHelper.readTorrentFile(torrentData)
        }

        if (file == null) {
            // Unreadable data yields INVALID without any request.
            return Observable.just(State.INVALID)
        }

        LogHelper.d("addTorrentByFilename file:${file.size}, directory:$directory")
        // E.g. 600000 bytes exceeds 548 * 1024 = 561152, so LARGE_FILE is emitted and nothing is
        // sent.
        return if (file.size > MAX_TORRENT_SIZE_KB * 1024) {
            Observable.just(State.LARGE_FILE)
        } else {
            sendTask(deviceModel, TorrentAddTask(file, directory)).map { jsonObject -> parseTorrentAddAnswer(jsonObject) }
        }
    }

    /**
     * Runs the steps in order and mutates one TorrentSettings object: base config, enabled flag
     * from the service list, status, and then the daemon's download directory only when enabled,
     * configured and mounted. An error in any of the first three steps fails the whole chain.
     */
    fun getTorrentsSettings(deviceModel: DeviceModel): Observable<TorrentSettings> =
            getMainTorrentSettings(deviceModel).flatMap { settings ->
                getIfTorrentEnabled(deviceModel).flatMap { isEnabled ->
                    settings.isEnable = isEnabled
                    Observable.just(settings)
                }
            }.flatMap { settings ->
                getTorrentStatus(deviceModel).map {
                    settings.statusModel = it
                    settings
                }
            }.flatMap { settings ->
                if (settings.isEnable == true && !settings.directory.isNullOrEmpty() && settings.statusModel?.isUnmount() == false) {
                    // Replaces the copy of directory set in getMainTorrentSettings; when the check
                    // fails, directoryToDownload stays equal to directory.
                    getDownloadDir(deviceModel).flatMap { dir ->
                        settings.directoryToDownload = dir
                        Observable.just(settings)
                    }
                } else {
                    Observable.just(settings)
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Accepts both peer-port shapes shown below; rpc-port must be an object with port and public,
     * or parsing throws and the chain errors.
     */
    private fun getMainTorrentSettings(deviceModel: DeviceModel): Observable<TorrentSettings> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        dispatcher.sendCommand(CommandBuilder("", "/rci/torrent", CommandType.GET))
                                .map { jsonObject ->
                                    val settings = TorrentSettings()
                                    // "peer-port":{"port":51413,"random":false,"public":false},
                                    // or "peer-port":51413,
                                    settings.incomingPort = if (jsonObject.get("peer-port").isJsonObject)
                                        jsonObject.getAsJsonObject("peer-port").get("port").asInt
                                    else
                                        jsonObject.getAsJsonPrimitive("peer-port").asInt

                                    settings.webadminPort = jsonObject.getAsJsonObject("rpc-port").get("port").asInt
                                    settings.isAllowAccessFromInternet = jsonObject.getAsJsonObject("rpc-port").get("public").asBoolean

                                    if (jsonObject.has("directory")) {
                                        settings.directory = jsonObject.get("directory").asString
                                    } else {
                                        // An empty directory makes the later enabled checks treat
                                        // the service as unconfigured.
                                        settings.directory = ""
                                    }
                                    settings.directoryToDownload = settings.directory
                                    settings
                                }
                    }

    /**
     * The whole status reply is deserialized into StatusModel by Gson.
     */
    private fun getTorrentStatus(deviceModel: DeviceModel): Observable<StatusModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        dispatcher.sendCommand(CommandBuilder("", "/rci/show/torrent/status", CommandType.GET))
                                .map { jsonObject -> gson.fromJson<StatusModel>(jsonObject, StatusModel::class.java) }
                    }

    /**
     * True only if a service named "torrent" is listed with status ON; if it is absent, the result
     * is false.
     */
    private fun getIfTorrentEnabled(deviceModel: DeviceModel): Observable<Boolean> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/service", CommandType.GET))
                                .map { jsonObject ->
                                    deviceControlManagerParser.parseServices(jsonObject).firstOrNull { it.name == TORRENT_SERVICE_NAME }?.status == ApplicationInfo.Status.ON
                                }
                    }


    /**
     * Errors become an empty string, so a failed session query does not fail getTorrentsSettings.
     */
    private fun getDownloadDir(deviceModel: DeviceModel): Observable<String> =
            sendTask(deviceModel, SessionGetTask())
                    .map { jsonObject ->
                        jsonObject.getAsJsonObject("arguments").get("download-dir").asString
                    }
                    .onErrorReturn {
                        LogHelper.w("Can't get download dir: $it")
                        ""
                    }

    /**
     * Sends three requests in sequence: the config POST, a configuration save, then the service
     * active-state change. Replies are ignored, and any error stops the rest. Precondition:
     * settings.isEnable must be non-null, or the last step throws.
     */
    fun setTorrentsSettings(settings: TorrentSettings, deviceModel: DeviceModel?): Observable<Int> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        val command = CommandBuilder("", "/rci/torrent", CommandType.POST)
                                .addCommand(CommandBuilder("rpc-port", "")
                                        .addParam("port", settings.webadminPort.toString())
                                        .addParam("public", settings.isAllowAccessFromInternet)
                                )

                        // At or above the version passed to isHigherOrEr, peer-port is sent as a
                        // plain value; with a null device or older firmware it is nested as an
                        // object with port, matching the two shapes read in
                        // getMainTorrentSettings.
                        if (deviceModel != null && deviceModel.isHigherOrEr("4.02.A.9")) {
                            command.addParam("peer-port", settings.incomingPort)
                        } else {
                            command.addCommand(CommandBuilder("peer-port", "")
                                    .addParam("port", settings.incomingPort))
                        }

                        command.addParam("directory", settings.directory)
                        dispatcher.sendCommand(command)
                    }
                    .flatMap { jsonObject ->
                        commandDispatchersPool.getDispatcher(deviceModel)
                                .flatMap { dispatcher -> dispatcher.sendCommand(SaveConfigurationCommand()) }
                    }
                    .flatMap { jsonObject ->
                        commandDispatchersPool.getDispatcher(deviceModel)
                                .flatMap { dispatcher -> dispatcher.sendCommand(ChangeApplicationActiveStatusCommand(TORRENT_SERVICE_NAME, settings.isEnable!!)) }
                    }
                    .map { jsonObject -> 0 }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun isTorrentFile(intentData: String?): Boolean {
        return intentData != null && (intentData.endsWith(".torrent") || intentData.startsWith("content://"))
    }

    fun isMagnetUrl(intentData: String?): Boolean {
        return intentData != null && intentData.startsWith("magnet:")
    }

    /**
     * E.g. "Disk1:/Downloads/" becomes "/tmp/mnt/Disk1:/Downloads/", then
     * "/tmp/mnt/Disk1/Downloads/" after every colon is removed, then loses one trailing slash.
     */
    fun getDirectoryForSaveFromPath(path: String): String {
        var saveDir = if (path.contains("/tmp/mnt/")) path else "/tmp/mnt/" + path
        saveDir = saveDir.replace(":", "")
        if (saveDir.endsWith("/")) {
            saveDir = saveDir.substring(0, saveDir.length - 1)
        }
        return saveDir
    }

    /**
     * Builds a POST to /rci/torrent/rpc with the task's method name and a nested arguments object
     * holding the torrent id, or no id for FOR_ALL, the task extras, and the requested fields only
     * when the task asks for some.
     */
    private fun getCommandFromTask(task: DaemonTask): CommandBuilder {
        val torrent: TorrentModel? = task.targetTorrent
        LogHelper.v("getJsonFromTask $task $torrent")

        val command = CommandBuilder("", "/rci/torrent/rpc", CommandType.POST)
                .addParam("method", task.getSendName())
        val arguments = buildTorrentRequestObject(if (torrent != null) torrent.id else FOR_ALL, task.getExtras())
        if (!task.getRequestedFields().isEmpty()) {
            arguments.addParams("fields", buildRequestedFields(task))
        }
        command.addCommand(arguments)
        command.setNeedWrapByRequest(true)
        return command
    }

    private fun buildRequestedFields(task: DaemonTask): List<String> {
        val fields = ArrayList<String>()
        // Copies the requested fields and drops null entries.
        fields.addAll(task.getRequestedFields().filterNotNull())
        return fields
    }

    /**
     * Extras are added in list order after the optional ids; null extras add nothing.
     */
    private fun buildTorrentRequestObject(torrentID: Long, extras: ArrayList<Pair<String, Any>>?): CommandBuilder {
        LogHelper.d("buildTorrentRequestObject, id: $torrentID")

        val arguments = CommandBuilder("arguments", "")

        if (torrentID != FOR_ALL) {
            LogHelper.d("buildTorrentRequestObject add id: $torrentID")
            arguments.addParam("ids", torrentID)
        } else {
            LogHelper.d("buildTorrentRequestObject FOR_ALL")
        }

        if (extras != null) {
            for (entry in extras) {
                arguments.addParam(entry.first, entry.second)
            }
        }

        LogHelper.d("buildTorrentRequestObject, object: ${arguments.build().commandJson}")

        return arguments
    }

    /**
     * Lists a router directory through /rci/ls and keeps regular files, directories and USB
     * volumes, skipping swap entries and every other type; without an "entry" object the list is
     * empty.
     */
    fun getTorrentStorageFilesByPath(directoryPath: String?, deviceModel: DeviceModel?): Observable<TorrentStorageFileInPath> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        dispatcher.sendCommand(
                                CommandBuilder("", "/rci/ls", CommandType.POST)
                                        .addParam("directory", directoryPath)
                        )
                    }
                    .map { result ->
                        val torrentStorageFiles = mutableListOf<TorrentStorageFile>()
                        // Strips a trailing ":" or ":/" from the relative path, e.g. "Disk1:/" and
                        // "Disk1:" both become "Disk1".
                        var relativePath = result.get("rel").asString
                        if (relativePath.endsWith(":")) {
                            relativePath = relativePath.substring(0, relativePath.length - 1)
                        }
                        if (relativePath.endsWith(":/")) {
                            relativePath = relativePath.substring(0, relativePath.length - 2)
                        }
                        if (result.has("entry")) {
                            val entries = result.getAsJsonObject("entry").entrySet()
                            for ((key, value) in entries) {
                                val fileObject = value.asJsonObject
                                val fstype = if (fileObject.has("fstype")) fileObject.get("fstype").asString else ""
                                if ("swap" == fstype) {
                                    continue
                                }
                                // "type" is required; an entry without it throws and fails the
                                // listing.
                                val type = fileObject.get("type").asString
                                val torrentStorageFile = TorrentStorageFile()
                                when (type) {
                                    "R" -> {
                                        torrentStorageFile.fileType = TorrentStorageFile.FileType.File
                                    }
                                    "D" -> {
                                        torrentStorageFile.fileType = TorrentStorageFile.FileType.Directory
                                    }
                                    "V" -> {
                                        // Only volumes whose subsystem is usb are kept, as Device
                                        // entries.
                                        val subsystem = fileObject.get("subsystem").asString
                                        if ("usb" != subsystem) {
                                            continue
                                        }
                                        torrentStorageFile.fileType = TorrentStorageFile.FileType.Device
                                    }
                                    else -> continue
                                }

                                // The display name is the label if non-empty, else "name", else
                                // the entry key.
                                val label: String? = if (fileObject.has("label")) fileObject.get("label").asString else null
                                if (label == null || label.isEmpty()) {
                                    if (fileObject.has("name")) {
                                        torrentStorageFile.fileName = fileObject.get("name").asString
                                    } else {
                                        torrentStorageFile.fileName = key
                                    }
                                } else {
                                    torrentStorageFile.fileName = label
                                }
                                if (fileObject.has("size")) {
                                    torrentStorageFile.fileSize = fileObject.get("size").asLong
                                }
                                if (fileObject.has("mounted")) {
                                    torrentStorageFile.setMounted(fileObject.get("mounted").asString)
                                }
                                torrentStorageFiles.add(torrentStorageFile)
                            }
                        }
                        TorrentStorageFileInPath(relativePath, torrentStorageFiles)
                    }

    fun getUsers(deviceModel: DeviceModel): Observable<java.util.ArrayList<RouterUserInfo>> {
        // Prints the stack trace on error; the error is still passed on to the subscriber.
        return deviceSystemControlManager.getUsers(deviceModel).doOnError { throwable: Throwable -> throwable.printStackTrace() }
    }

}
