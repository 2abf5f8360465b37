/*
 * Drives the DLNA settings screen for one device. Once a device model is set and a view attaches,
 * it polls the DLNA info and the interface list every five seconds, zips the two replies and
 * rebuilds a flat list of DlnaListItem rows for the view to render. The segment rows are built
 * once from the first interface reply and reused on later polls, so their checked state carries
 * over between refreshes. Each user action (search, reindex, add or remove a folder, change a
 * folder's type, move the database, toggle a segment, save) calls DlnaManager and then either
 * refreshes the rows or patches them in place. setDeviceModel must run before attachView, or the
 * screen closes.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import android.view.View
import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DlnaManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirType
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

@InjectViewState
class DlnaPresenter(private val dlnaManager: DlnaManager,
                    private val stringManager: AndroidStringManager,
                    private val torrentManager: TorrentManager,
                    private val deviceControlManager: DeviceControlManager) : BasePresenter<IDlnaScreen>() {

    /**
     * Null until setDeviceModel receives a non-null model; the later methods dereference it with
     * !!, so they depend on that call having happened.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Last info received. It stays null until the first poll succeeds, so proceedData shows the
     * header info only once and saveData asks for an update instead of saving.
     */
    private var dlnaInfo: DlnaInfo? = null
    /**
     * Holds the polling timer and the action requests tied to the attached view; clearing it on
     * detach stops the five-second poll.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The current info-plus-interfaces request, which is disposed and replaced on each poll so at
     * most one runs at a time.
     */
    private var updateDisposable: Disposable? = null
    /**
     * Timers and requests for the separate mount-status polling, cleared and rebuilt by each call
     * to runUpdateDirsMountStatusCrutch.
     */
    private val updateDirsMountStatusDisposableCrutch: CompositeDisposable = CompositeDisposable()
    /**
     * Folder whose content type is being edited, kept between onChangeDirContentClick and
     * onTypeSelected.
     */
    private var editDirType: DlnaDirInfo? = null
    private var scanningInProgress: Boolean = false
    /**
     * Rows as last built by proceedData or onReindexClick; the positions passed to
     * onIncludeSegCheckChange index into this list.
     */
    private var list = ArrayList<DlnaListItem>()
    /**
     * Segment rows built by ifaceLoad and added by reference into every rebuilt list, so changing
     * isChecked on one model shows up in each list that holds it.
     */
    private val segList = ArrayList<DlnaListItem>()

    override fun detachView(view: IDlnaScreen) {
        super.detachView(view)
        // clear, unlike dispose, leaves the container usable, so a later attachView can add a new
        // timer to it.
        compositeDisposable.clear()
    }

    override fun attachView(view: IDlnaScreen) {
        super.attachView(view)
        // Without a device model none of the requests can run, so the screen closes instead of
        // polling.
        if (deviceModel == null) {
            viewState.close()
            return
        }

        viewState.showLoading()
        // With zero initial delay the first update runs at once, then every five seconds until
        // detach.
        compositeDisposable.add(Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe({
                    update()
                }))
        viewState.addOnChangeListeners()
    }

    fun setDeviceModel(deviceModel: DeviceModel?) {
        if (deviceModel == null) {
            viewState.close()
            return
        }
        this.deviceModel = deviceModel
    }

    /**
     * Loading stays visible until the device acknowledges the search; on failure onRequestError
     * hides it.
     */
    fun onFindLick() {
        viewState.showLoading()
        compositeDisposable.add(dlnaManager.startSearchNewFiles(deviceModel!!)
                .subscribe({
                    viewState.hideLoading()
                    viewState.showSearchNewFilesStartedNotification()
                }, { th -> onRequestError(th) }))
    }

    /**
     * Once the reindex starts, the ReindexModel row is swapped for one built with false (scanning
     * is now true), so the reindex row turns disabled before the next poll confirms it. All other
     * rows are copied unchanged.
     */
    fun onReindexClick() {
        compositeDisposable.add(dlnaManager.startReindex(deviceModel!!)
                .subscribe({
                    viewState.hideLoading()
                    scanningInProgress = true
                    val newList = ArrayList<DlnaListItem>()
                    list.forEach {
                        if (it is DlnaListItem.ReindexModel) {
                            newList.add(DlnaListItem.ReindexModel(!scanningInProgress))
                        } else newList.add(it)
                    }
                    list = newList
                    viewState.showDlnaDirInfo(list)
                }, { th -> onRequestError(th) }))
    }

    /**
     * One row per interface segment, checked when the include list names the segment by either its
     * inner name or its name.
     */
    private fun ifaceLoad(interfacesList: InterfacesList, dlnaInfo: DlnaInfo) {
        segList.clear()

        interfacesList.segments.forEach { seg ->
            segList.add(DlnaListItem.IncludeSegmentModel(
                    seg.name,
                    DisplayStringHelper.getSegmentNameForDisplay(stringManager.resources, seg.innerName, seg.description),
                    dlnaInfo.includeSegList.contains(seg.innerName) || dlnaInfo.includeSegList.contains(seg.name))
            )
        }
    }

    /**
     * zipWith waits for both replies, so a failure of either request reaches doOnError. The
     * subscriber's own handlers are empty, so doOnError is the only place errors are handled.
     */
    private fun update() {
        updateDisposable?.let {
            if (!it.isDisposed) it.dispose()
            compositeDisposable.remove(it)
        }
        updateDisposable = dlnaManager.getDlnaInfo(deviceModel!!)
                .zipWith(deviceControlManager.getInterfaces(deviceModel!!),
                        BiFunction<DlnaInfo, InterfacesList, Unit> { info, iList ->
                            if(segList.isEmpty()) ifaceLoad(iList,info)
                            proceedData(info)
                        })
                .doOnError {
                    handleThrowable(it)
                    // Session errors go to handleThrowable only and are not shown as a message.
                    if (it !is SessionThrowable)
                        viewState.showError(it)
                    viewState.hideLoading()
                }
                .subscribe({ }, { })
    }

    /**
     * Rebuilds every row in a fixed order: segment title and segment rows; then, only when a
     * database directory is set, the reindex row, the optional scanning title and text, the media
     * library title and text, one row per folder and the add-folder row; and last the database
     * title, text and database row.
     */
    private fun proceedData(dlnaInfo: DlnaInfo) {
        // The view gets the info itself only for the first reply, not on every poll.
        if (this.dlnaInfo == null) {
            viewState.showDlnaInfo(dlnaInfo)
        }
        this.dlnaInfo = dlnaInfo

        list = ArrayList()

        val includePosTitle = stringManager.getString(R.string.activity_dlna_title_item_include_seg)
        list.add(DlnaListItem.TitleModel(includePosTitle))
        list.addAll(segList)

        val len: Int = dlnaInfo.dbDir.length
        // With an empty database directory the reindex, scanning and media library rows are all
        // left out.
        if (len != 0) {
            // Both a null and an empty scanning string count as idle. Any other value means a scan
            // is running, and that value is shown in the description.
            if (dlnaInfo.scanning != null && dlnaInfo.scanning!!.length > 0) {
                scanningInProgress = true
            } else
                scanningInProgress = false
            // The reindex row is enabled only while no scan is running.
            list.add(DlnaListItem.ReindexModel(!scanningInProgress))

            if (scanningInProgress) {
                val scanningTitle = stringManager.getString(R.string.activity_dlna_title_item_scanning_title)
                list.add(DlnaListItem.TitleModel(scanningTitle))

                val scanningDesc = stringManager.getString(R.string.activity_dlna_title_item_scanning_desc, dlnaInfo.scanning)
                list.add(DlnaListItem.DescriptionModel(scanningDesc))
            }

            val medTitle = stringManager.getString(R.string.activity_dlna_title_item_mediateka)
            list.add(DlnaListItem.TitleModel(medTitle))

            val medDesc = stringManager.getString(R.string.activity_dlna_title_item_mediateka_desc)
            list.add(DlnaListItem.DescriptionModel(medDesc))

            for (dirInfo in dlnaInfo.dlnaDirInfoList) {
                // Mount status starts as null; on older firmware the separate polling fills it in.
                list.add(DlnaListItem.DlnaDirModel(dirInfo, null))
            }

            list.add(DlnaListItem.AddMediaFolderModel())

            // Firmware older than 3.0 gets the mount status polled separately
            val currentVersion = DeviceVersionHelper.parseVersionFromString("3.0")
            // A missing or empty release counts as 3.0, which is not lower than 3.0, so no extra
            // polling starts.
            val deviceCurrentVersion = if (deviceModel!!.release != null && deviceModel!!.release!!.isNotEmpty()) deviceModel!!.release!!
            else "3.0"
            if (currentVersion > DeviceVersionHelper.parseVersionFromString(deviceCurrentVersion)) {
                val dirList = ArrayList<String>()
                for (dirInfo in dlnaInfo.dlnaDirInfoList) {
                    dirList.add(dirInfo.dir)
                }
                // Reached on every poll, so the mount-status timers are torn down and restarted
                // every five seconds, each firing at once.
                runUpdateDirsMountStatusCrutch(dlnaInfo.dbDir, dirList)
            }
        }

        val dbTitle = stringManager.getString(R.string.activity_dlna_title_item_db)
        list.add(DlnaListItem.TitleModel(dbTitle))

        val dbDesc = stringManager.getString(R.string.activity_dlna_title_item_db_desc)
        list.add(DlnaListItem.DescriptionModel(dbDesc))

        // The last argument is the polled mount flag, null until the separate polling supplies it.
        list.add(DlnaListItem.DbDirModel(dlnaInfo.dbDir, dlnaInfo.isDbDirMounted, null))

        viewState.showDlnaDirInfo(list)
        viewState.hideLoading()
        viewState.setActiveEnabled(dlnaInfo.isConfigured)
    }

    /**
     * Starts two five-second timers: one checks the database directory and one checks all media
     * folders, and each is skipped when its input is empty. A SerialDisposable makes each tick
     * replace the previous request. Results are applied to a copy of list and shown, so list
     * itself never gets mount flags and the next rebuild starts from null again.
     */
    @Suppress("LocalVariableName")
    private fun runUpdateDirsMountStatusCrutch(dbDir: String, dirList: ArrayList<String>) {
        // Disposes the timers and requests from the previous call before the new ones start.
        updateDirsMountStatusDisposableCrutch.clear()
        val dbMountedDisposable = SerialDisposable()
        val dirsMountedDisposable = SerialDisposable()
        updateDirsMountStatusDisposableCrutch.addAll(dbMountedDisposable, dirsMountedDisposable)
        if (dbDir.isNotEmpty()) updateDirsMountStatusDisposableCrutch.add(
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .subscribe({
                            dbMountedDisposable.set(
                                    dlnaManager.isDlnaDbDirMounted(deviceModel!!, dbDir)
                                            .subscribe({ mounted: Boolean ->
                                                val l = ArrayList<DlnaListItem>(list)
                                                // Drops the database row and appends a new one with
                                                // the polled flag. proceedData puts that row last,
                                                // so appending keeps it in the same place.
                                                l.filter { it is DlnaListItem.DbDirModel }.forEach { l.remove(it) }
                                                l.add(DlnaListItem.DbDirModel(dlnaInfo!!.dbDir, dlnaInfo!!.isDbDirMounted, mounted))
                                                viewState.showDlnaDirInfo(l)
                                            }, { th ->
                                                viewState.showError(th)
                                                handleThrowable(th)
                                            })
                            )
                        })
        )
        if (!dirList.isEmpty()) updateDirsMountStatusDisposableCrutch.add(
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .subscribe({
                            dirsMountedDisposable.set(
                                    dlnaManager.getDlnaDirInfoCrutch(deviceModel!!, dirList)
                                            .subscribe({ res: Map<String, Boolean> ->
                                                val l = ArrayList<DlnaListItem>(list)
                                                // Each folder row whose path appears in the result
                                                // map is replaced at the same index, so the order
                                                // holds. Folders missing from the map keep the row
                                                // they already had.
                                                for (i in 0..(l.size - 1)) {
                                                    if (l[i] is DlnaListItem.DlnaDirModel) {
                                                        val model: DlnaListItem.DlnaDirModel = l[i] as DlnaListItem.DlnaDirModel
                                                        if (res.containsKey(model.dlnaDirInfo.dir)) {
                                                            l.remove(model)
                                                            l.add(i, DlnaListItem.DlnaDirModel(model.dlnaDirInfo, res[model.dlnaDirInfo.dir]))
                                                        }
                                                    }
                                                }
                                                viewState.showDlnaDirInfo(l)
                                            }, { th ->
                                                viewState.showError(th)
                                                handleThrowable(th)
                                            })
                            )
                        })
        )
        addDisposable(updateDirsMountStatusDisposableCrutch)
    }

    /**
     * Writes the active flag and the parsed port into the cached info before checking them, then
     * sends the info only if the port text is non-empty and the number lies within 1..65535. For
     * example "70000" gets the out-of-bounds error and "" gets the empty-port error.
     */
    fun saveData(isActive: Boolean, portStr: String) {
        viewState.clearErrors()

        if (dlnaInfo == null) {
            update()
            return
        }

        this.dlnaInfo!!.isActive = isActive
        this.dlnaInfo!!.port = NumberParseHelper.getIntFromString(portStr, -1)!!

        var isValidated = true

        if (portStr.isEmpty()) {
            isValidated = false
            viewState.showPortError(R.string.activity_dlna_error_port_empty)
        } else if (this.dlnaInfo!!.port < 1 || this.dlnaInfo!!.port > 65535) {
            isValidated = false
            viewState.showPortError(R.string.activity_dlna_error_port_outOfBounds)
        }

        if (!isValidated) return
        viewState.showLoading()
        compositeDisposable.add(
                dlnaManager.saveDlna(deviceModel!!, dlnaInfo!!)
                        .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                        .subscribe({ res -> saveSuccess(res) },
                                { th -> saveUnsuccess(th) })
        )
    }

    /**
     * Runs for each Boolean that saveDlna emits: it tells the view the data were saved and hides
     * loading.
     */
    private fun saveSuccess(res: Boolean) {
        LogHelper.d("saveSuccess, res:$res")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveUnsuccess(th: Throwable) {
        LogHelper.d("saveUnsuccess, th:$th")
        viewState.showError()
        viewState.hideLoading()
        handleThrowable(th)
    }

    /**
     * Shared error path for the actions: it always hides loading and shows the error unless it is
     * a SessionThrowable.
     */
    private fun onRequestError(th: Throwable) {
        viewState.hideLoading()
        handleThrowable(th)
        if (th !is SessionThrowable) viewState.showError(th)
    }

    fun onAddMediaFolderClick() {
        viewState.showStorageDialog(torrentManager, deviceModel!!)
    }

    /**
     * Sends one folder with type ALL; when that completes, update rebuilds the rows so the new
     * folder appears.
     */
    fun addNewFolder(path: String) {
        val dirList = ArrayList<DlnaDirInfo>()
        dirList.add(DlnaDirInfo(path, DlnaDirType.ALL))
        addOnDestroyDisposable(dlnaManager.addMediaDirectory(deviceModel!!, dirList)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    update()
                }
                .subscribe({ }, { th -> onRequestError(th) }))
    }

    fun addNewFolderError(error: String) {
        viewState.showError(error)
    }

    fun onDirMenuClick(dirInfo: DlnaDirInfo, v: View) {
        viewState.showMediatekaPopup(dirInfo, v)
    }

    /**
     * Removes one folder, then refreshes the rows when the call completes.
     */
    fun onRemoveMediaDirClick(dirInfo: DlnaDirInfo) {
        val dirList = ArrayList<DlnaDirInfo>()
        dirList.add(dirInfo)
        dlnaManager.removeMediaDirectory(deviceModel!!, dirList)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    update()
                }
                .subscribe({ }, { th -> onRequestError(th) })
    }

    /**
     * Lists the display names of all DlnaDirType values in declaration order and preselects the
     * current type. For example, if the folder's type is the third value, suv is 2.
     */
    fun onChangeDirContentClick(dirInfo: DlnaDirInfo) {
        editDirType = dirInfo
        var suv = 0
        val list = ArrayList<String>()
        for (i in 0..(DlnaDirType.values().size - 1)) {
            list.add(stringManager.getString(DlnaDirType.values()[i].nameForShowRes))
            if (dirInfo.dirType == DlnaDirType.values()[i]) suv = i
        }
        viewState.showMediatekaDirContentTypeChangeDialog(list, suv)
    }

    /**
     * pos indexes DlnaDirType.values() in the same order the dialog was given. The change is sent
     * through addMediaDirectory with the same path and the chosen type.
     */
    fun onTypeSelected(pos: Int) {
        if (editDirType == null) return

        val dirList = ArrayList<DlnaDirInfo>()
        dirList.add(DlnaDirInfo(editDirType!!.dir, DlnaDirType.values()[pos]))
        dlnaManager.addMediaDirectory(deviceModel!!, dirList)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    update()
                }
                .subscribe({ }, { th -> onRequestError(th) })
    }

    fun onDbChangeCLick() {
        viewState.showDbChangeStorageDialog(torrentManager, deviceModel!!)
    }

    fun changeDbPath(path: String?) {
        // path must not be null here; the !! throws otherwise.
        dlnaManager.changeDbDirectory(deviceModel!!, path!!)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    update()
                }.subscribe({ }, { th -> onRequestError(th) })
    }

    fun changeDbPathError(error: String) {
        viewState.showError(error)
    }

    /**
     * Ignores positions that are not segment rows, and states that have not changed. The flag is
     * set before the request and flipped back if it fails. Because segList holds the same model
     * object, the restored flag also carries into later rebuilds.
     */
    fun onIncludeSegCheckChange(pos: Int, isChecked: Boolean) {
        if (list[pos] !is DlnaListItem.IncludeSegmentModel) return
        val model = (list[pos] as DlnaListItem.IncludeSegmentModel)
        if (model.isChecked == isChecked) return
        model.isChecked = isChecked
        val seg = ArrayList<String>()
        seg.add(model.segId)

        val disp = if(isChecked) {
            dlnaManager.addSegFromIncludeList(deviceModel!!, seg)
                    .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                    .subscribe({ }, { th ->
                        model.isChecked = !isChecked
                        onRequestError(th)
                    })
        } else {
            dlnaManager.removeSegFromIncludeList(deviceModel!!, seg)
                    .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                    .subscribe({ }, { th ->
                        model.isChecked = !isChecked
                        onRequestError(th)
                    })
        }
        addDisposable(disp)
    }
}
