/*
 * Runs the DLNA settings screen for one device. Once a device model is set and the view attaches,
 * a timer calls update() at once and then every 5 seconds; update() zips the IP services, DLNA
 * info and interfaces and hands them to proceedData, which rebuilds the whole row list and pushes
 * it to the view. The header row is built once and then edited in place through the change
 * listeners and default buttons, and saveData copies it into the cached DlnaInfo and sends that.
 * Folder, database path and segment actions call DlnaManager, and most of them refresh through
 * update() when they complete. For device releases older than 3.0, extra timers patch mount status
 * into copies of the list.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import android.view.View
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DlnaManager
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirType
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import kotlin.text.toIntOrNull

@InjectViewState
class DlnaPresenter @Inject constructor(
    private val dlnaManager: DlnaManager,
    private val stringManager: AndroidStringManager,
    private val torrentManager: TorrentManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IDlnaScreen>() {

    /**
     * Set by setDeviceModel before attachView; every request method dereferences it with !!, so it
     * must be non-null before any of them runs.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Last info received by proceedData; saveData edits and sends this same object, and it stays
     * null until the first poll succeeds.
     */
    private var dlnaInfo: DlnaInfo? = null

    /**
     * True while the device reports a non-empty scanning value; the reindex row is built with its
     * negation.
     */
    private var scanningInProgress = false

    /**
     * Holds the polling timer, the current update request, and the search, reindex and save calls;
     * detachView clears it, which stops polling.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var displayName: String
    /**
     * Used when the device reports an empty port string, when the edited port does not parse as an
     * integer, and by onDefaultPortClick.
     */
    private val defaultPort = 8200
    /**
     * Rows currently shown; whole new lists are assigned, but the header and segment models inside
     * them are also mutated in place.
     */
    private var list = ArrayList<DlnaListItem>()
    /**
     * Created on the first proceedData and reused by later polls, so unsaved port and name edits
     * survive refreshes.
     */
    private lateinit var headerModel: DlnaListItem.HeaderModel
    /**
     * Segment rows, filled only while empty, so their checkbox states come from the first
     * successful poll and then change only through onIncludeSegCheckChange.
     */
    private val segList = ArrayList<DlnaListItem>()
    /**
     * Set when the folder menu is built; onMediatekaMenuItemClick acts on it.
     */
    private lateinit var lastSelectedDirInfo: DlnaDirInfo
    /**
     * Folder whose content type is being changed; onTypeSelected does nothing while it is null.
     */
    private var editDirType: DlnaDirInfo? = null
    /**
     * Holds the mount status timers; runUpdateDirsMountStatusCrutch clears it first, so only one
     * set of these timers runs at a time.
     */
    private var updateDirsMountStatusDisposableCrutch =
        CompositeDisposable()
    /**
     * Supplies the header's error resource, which is read only when the header is first built.
     */
    private var applicationInfo: ApplicationInfo? = null


    /**
     * The zip request in flight, disposed before the next one starts.
     */
    private var updateDisposable: Disposable? = null

    /**
     * Without a device model the screen closes instead of loading.
     */
    override fun attachView(view: IDlnaScreen) {
        super.attachView(view)
        deviceModel?.let {
            displayName = it.name
            list.add(DlnaListItem.LoadingModel)
            viewState.showDlnaDirInfo(list)
            compositeDisposable.add(Observable.interval(
                0, 5, TimeUnit.SECONDS
            ).subscribe { update() })
        } ?: kotlin.run {
            viewState.close()
        }
    }

    fun setDeviceModel(deviceModel: DeviceModel?) {
        if (deviceModel == null) viewState.close()
        else this.deviceModel = deviceModel
    }

    fun onFindLick() {
        viewState.showLoading()
        compositeDisposable.add(
            dlnaManager.startSearchNewFiles(deviceModel!!)
                .subscribe({
                    viewState.hideLoading()
                    viewState.showSearchNewFilesStartedNotification()
                }, this::onRequestError)
        )
    }

    /**
     * Unlike onFindLick it does not show loading first. On success it disables the reindex row at
     * once rather than waiting for the next poll.
     */
    fun onReindexClick() {
        compositeDisposable.add(dlnaManager.startReindex(deviceModel!!)
            .subscribe({
                viewState.hideLoading()

                scanningInProgress = true
                // Copies every row and swaps only ReindexModel for one built with
                // !scanningInProgress, which is now false.
                val list = ArrayList<DlnaListItem>()
                this.list.forEach {
                    if (it is DlnaListItem.ReindexModel) list.add(
                        DlnaListItem.ReindexModel(
                            !scanningInProgress
                        )
                    )
                    else list.add(it)
                }
                this.list = list
                viewState.showDlnaDirInfo(this.list)
            }, this::onRequestError))

    }

    /**
     * A segment is checked when the include list holds either its innerName or its name.
     */
    private fun ifaceLoad(interfacesList: InterfacesList, dlnaInfo: DlnaInfo) {
        segList.clear()

        interfacesList.segments.forEach {

            segList.add(
                DlnaListItem.IncludeSegmentModel(
                    it.name,
                    DisplayStringHelper.getSegmentNameForDisplay(
                        stringManager.resources,
                        it.innerName,
                        it.description
                    ),
                    dlnaInfo.includeSegList.contains(it.innerName) || dlnaInfo.includeSegList.contains(
                        it.name
                    )
                )
            )
        }
    }

    /**
     * Disposing the previous request first means a slow earlier response can no longer reach
     * proceedData after a newer poll has started.
     */
    private fun update() {
        updateDisposable.let {
            if (it != null) {
                if (!it.isDisposed) it.dispose()
                compositeDisposable.remove(it)
            }
        }
        val observable = Observable.zip<List<ServiceModel>, DlnaInfo, InterfacesList, Unit>(
            deviceControlManager.getIpService(deviceModel!!),
            dlnaManager.getDlnaInfo(deviceModel!!),
            deviceInterfacesControlManager.getInterfaces(deviceModel!!),
            { ipService: List<ServiceModel>, dlnaInfo: DlnaInfo, interfacesList: InterfacesList ->
                if (segList.isEmpty()) ifaceLoad(interfacesList, dlnaInfo)

                proceedData(dlnaInfo, ipService)
            })
        // Errors are reported and loading is hidden here; the empty error consumer in subscribe
        // keeps RxJava from raising OnErrorNotImplementedException.
        updateDisposable = observable.doOnError {
            handleThrowable(it)
            viewState.hideLoading()
        }.subscribe({}, {})
        compositeDisposable.add(updateDisposable!!)

    }

    /**
     * Row order: header, segment title and rows, scanning title and text if scanning, media
     * library title and text, folder rows, add-folder row, then database title, text, database row
     * and reindex row; the rows that depend on dbDir appear only when it is non-empty.
     */
    private fun proceedData(
        dlnaInfo: DlnaInfo,
        ipService: List<ServiceModel>
    ) {

        this.dlnaInfo = dlnaInfo


        list = ArrayList()

        if (!::headerModel.isInitialized) {
            headerModel = DlnaListItem.HeaderModel(
                dlnaInfo.isActive,
                dlnaInfo.isConfigured,
                dlnaInfo.portString.let { if (it.isEmpty()) defaultPort.toString() else it },
                stringManager.getString(
                    R.string.activity_dlna_port_default,
                    defaultPort.toString()
                ),
                true,
                ipService.filter { it.serviceName != "DLNA" && it.protocol == "tcp" && listOf("all", "ipv4").contains(it.family) }.mapNotNull { it.port },
                dlnaInfo.displayName.takeUnless { it.isEmpty() } ?: displayName,
                stringManager.getString(
                    R.string.activity_dlna_displayName_default,
                    displayName
                ),
                true,
                applicationInfo?.errorResourceToShown
            )
        }

        list.add(headerModel)
        list.add(
            DlnaListItem.TitleModel(
                stringManager.getString(
                    R.string.activity_dlna_title_item_include_seg
                )
            )
        )

        list.addAll(segList)

        if (dlnaInfo.dbDir.isNotEmpty()) {
            // Scanning is only re-evaluated when dbDir is set; otherwise the previous value stays.
            scanningInProgress = !dlnaInfo.scanning.isNullOrEmpty()
            if (scanningInProgress) {
                list.add(
                    DlnaListItem.TitleModel(
                        stringManager.getString(
                            R.string.activity_dlna_title_item_scanning_title
                        )
                    )
                )
                list.add(
                    DlnaListItem.DescriptionModel(
                        stringManager.getString(
                            R.string.activity_dlna_title_item_scanning_desc,
                            dlnaInfo.scanning
                        )
                    )
                )
            }
        }

        list.add(
            DlnaListItem.TitleModel(
                stringManager.getString(
                    R.string.activity_dlna_title_item_mediateka
                )
            )
        )
        list.add(
            DlnaListItem.DescriptionModel(
                stringManager.getString(
                    R.string.activity_dlna_title_item_mediateka_desc
                )
            )
        )

        if (dlnaInfo.dbDir.isNotEmpty()) {

            dlnaInfo.dlnaDirInfoList.forEach {
                list.add(
                    DlnaListItem.DlnaDirModel(it, null)
                )
            }
        }
        list.add(DlnaListItem.AddMediaFolderModel())
        // A null or empty release is treated as "3.0", which compares equal to "3.0" and so starts
        // no extra polling.
        if (dlnaInfo.dbDir.isNotEmpty()) {
            // On releases older than 3.0 the mount status of the directories is polled separately
            if (DeviceVersionHelper.parseVersionFromString("3.0")
                    .compareTo(
                        DeviceVersionHelper.parseVersionFromString(deviceModel!!.release.let { if (!it.isNullOrEmpty()) it else "3.0" })
                    ) > 0
            ) {
                val dirList = ArrayList<String>()
                dlnaInfo.dlnaDirInfoList.forEach { dirList.add(it.dir) }
                // This runs on every poll, so the mount timers are torn down and restarted each
                // time proceedData runs.
                runUpdateDirsMountStatusCrutch(dlnaInfo.dbDir, dirList)
            }
            list.add(
                DlnaListItem.TitleModel(
                    stringManager.getString(
                        R.string.activity_dlna_title_item_db
                    )
                )
            )
            list.add(
                DlnaListItem.DescriptionModel(
                    stringManager.getString(
                        R.string.activity_dlna_title_item_db_desc
                    )
                )
            )
            // Mount status is null here; the mount timer fills the third argument later.
            list.add(
                DlnaListItem.DbDirModel(
                    dlnaInfo.dbDir,
                    dlnaInfo.isDbDirMounted,
                    null
                )
            )


            list.add(
                DlnaListItem.ReindexModel(
                    !scanningInProgress
                )
            )
        }
        // Loading is hidden after each rebuild, including the one that follows a save or folder
        // change.
        viewState.showDlnaDirInfo(list)
        viewState.hideLoading()
    }

    /**
     * Each SerialDisposable.set disposes the previous request, so each timer has at most one
     * database check and one folder check in flight.
     */
    private fun runUpdateDirsMountStatusCrutch(
        dbDir: String,
        dirList: ArrayList<String>
    ) {
        updateDirsMountStatusDisposableCrutch.clear()
        val dbMounted = SerialDisposable()
        val dirsMounted = SerialDisposable()
        updateDirsMountStatusDisposableCrutch.addAll(dbMounted, dirsMounted)
        if (dbDir.isNotEmpty()) {
            updateDirsMountStatusDisposableCrutch.add(Observable.interval(
                0, 5, TimeUnit.SECONDS
            ).subscribe {
                dbMounted.set(
                    dlnaManager.isDlnaDbDirMounted(deviceModel!!, dbDir)
                        .subscribe({
                            // Works on a copy of list and shows it without storing it, so the next
                            // proceedData starts again without the patched status.
                            val newItems = ArrayList(list)
                            // The index is taken before removal so the new database row can return
                            // to the same slot, or go to the end if there was none.
                            val dbDirIndex = newItems.indexOfFirst { item -> item is DlnaListItem.DbDirModel }
                            newItems.iterator().apply {
                                while (this.hasNext()) {
                                    val item = this.next()
                                    if (item is DlnaListItem.DbDirModel) newItems.remove(item)
                                }
                            }
                            // The updated database row is put back where the old one stood, before
                            // the reindex row, as proceedData places it.
                            newItems.add(
                                if (dbDirIndex >= 0) dbDirIndex else newItems.size,
                                DlnaListItem.DbDirModel(
                                    dlnaInfo!!.dbDir, dlnaInfo!!.isDbDirMounted, it
                                )
                            )
                            viewState.showDlnaDirInfo(newItems)
                        }, this::handleThrowable)
                )
            })
        }
        if (dirList.isNotEmpty())
            updateDirsMountStatusDisposableCrutch.add(Observable.interval(
                0, 5, TimeUnit.SECONDS
            ).subscribe {
                dirsMounted.set(
                    dlnaManager.getDlnaDirInfoCrutch(deviceModel!!, dirList)
                        .subscribe({ res ->
                            val newItems = ArrayList(list)
                            // Folder rows whose dir is a key in the result are replaced at the
                            // same index with a copy that carries the returned status; other rows
                            // are left unchanged.
                            for (i in 0 until newItems.size) {
                                if (newItems[i] is DlnaListItem.DlnaDirModel
                                    && res.containsKey((newItems[i] as DlnaListItem.DlnaDirModel).dlnaDirInfo.dir)
                                ) {
                                    val item =
                                        (newItems[i]) as DlnaListItem.DlnaDirModel
                                    newItems.remove(item)
                                    newItems.add(
                                        i,
                                        DlnaListItem.DlnaDirModel(
                                            item.dlnaDirInfo, res[item.dlnaDirInfo.dir]
                                        )
                                    )
                                }
                            }
                            viewState.showDlnaDirInfo(newItems)
                        }, this::handleThrowable)
                )
            })
        // These timers are not in compositeDisposable, so detachView does not stop them; they end
        // when the presenter is destroyed or on the next call here.
        addOnDestroyDisposable(updateDirsMountStatusDisposableCrutch)
    }

    /**
     * Without info yet it polls instead of saving. Otherwise it sends nothing while the port or
     * name is marked invalid, then copies the header into dlnaInfo; for example, an empty port
     * string is saved as 8200.
     */
    fun saveData() {
        dlnaInfo.let {
            if (it == null) {
                update()
            } else {
                if (!headerModel.isPortValid) return
                if (!headerModel.isDisplayNameValid) return
                it.isActive = headerModel.isActive
                it.port = headerModel.port.toIntOrNull() ?: defaultPort
                it.displayName = headerModel.displayName

                // Loading shows on subscribe; results go to saveSuccess or saveUnsuccess through
                // the doOn hooks, and the empty subscribe handlers only absorb the stream's end.
                compositeDisposable.add(dlnaManager.saveDlna(deviceModel!!, it)
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doOnNext { saveSuccess(it) }
                    .doOnError { saveUnsuccess(it) }
                    .subscribe({}, {}))
            }
        }
    }

    /**
     * res is only logged; the success toast shows whatever its value.
     */
    private fun saveSuccess(res: Boolean) {
        LogHelper.d("saveSuccess, res:$res")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveUnsuccess(th: Throwable) {
        LogHelper.d("saveUnsuccess, th:$th")
        onRequestError(th)
    }

    /**
     * Every request failure also hides loading, so the spinner never outlives a failed call.
     */
    private fun onRequestError(th: Throwable) {
        handleThrowable(th)
        viewState.hideLoading()
    }

    fun onAddMediaFolderClick() {
        viewState.showStorageDialog(torrentManager, deviceModel!!)
    }

    /**
     * New folders are added with content type ALL, and the list refreshes through update() once
     * the call completes.
     */
    fun addNewFolder(path: String) {
        val dirList = ArrayList<DlnaDirInfo>()
        dirList.add(DlnaDirInfo(path, DlnaDirType.ALL))
        dlnaManager.addMediaDirectory(deviceModel!!, dirList).doOnSubscribe {
            viewState.showLoading()
        }.doOnComplete {
            viewState.showToast(R.string.global_msg_savedSuccessfully)
            update()
        }.subscribe({}, this::onRequestError).also { addOnDestroyDisposable(it) }
    }

    fun addNewFolderError(error: String) {
        viewState.showError(error)
    }

    fun onDirMenuClick(dirInfo: DlnaDirInfo, v: View) {
        viewState.showMediatekaPopup(dirInfo, v)
    }

    private fun onRemoveMediaDirClick(dirInfo: DlnaDirInfo) {
        val dirList = ArrayList<DlnaDirInfo>()
        dirList.add(dirInfo)
        dlnaManager.removeMediaDirectory(deviceModel!!, dirList).doOnSubscribe {
            viewState.showLoading()
        }.doOnComplete {
            viewState.showToast(R.string.global_msg_savedSuccessfully)
            update()
        }.subscribe({}, this::onRequestError).also { addOnDestroyDisposable(it) }
    }

    /**
     * The dialog lists every DlnaDirType in entries order and preselects the folder's type; for
     * example, a folder with the third entry gives pos 2.
     */
    private fun onChangeDirContentClick(dirInfo: DlnaDirInfo) {
        editDirType = dirInfo
        val menuList = ArrayList<String>()
        var pos = 0
        for (i in DlnaDirType.entries.indices) {
            menuList.add(stringManager.getString(DlnaDirType.entries[i].nameForShowRes))
            if (dirInfo.dirType == DlnaDirType.entries[i]) pos = i
        }
        viewState.showMediatekaDirContentTypeChangeDialog(menuList, pos)
    }

    fun onTypeSelected(pos: Int) {
        val dirInfo = editDirType ?: return
        val dirList = ArrayList<DlnaDirInfo>()
        // Re-adding the same dir with the chosen type sends the change; pos indexes entries in the
        // same order as the dialog.
        dirList.add(DlnaDirInfo(dirInfo.dir, DlnaDirType.entries[pos]))
        dlnaManager.addMediaDirectory(deviceModel!!, dirList).doOnSubscribe {
            viewState.showLoading()
        }.doOnComplete {
            viewState.showToast(R.string.global_msg_savedSuccessfully)
            update()
        }.subscribe({}, this::onRequestError).also { addOnDestroyDisposable(it) }
    }

    fun onDbChangeCLick() {
        viewState.showDbChangeStorageDialog(torrentManager, deviceModel!!)
    }

    /**
     * path must be non-null, as it is dereferenced with !!.
     */
    fun changeDbPath(path: String?) {
        dlnaManager.changeDbDirectory(deviceModel!!, path!!).doOnSubscribe {
            viewState.showLoading()
        }.doOnComplete {
            viewState.showToast(R.string.global_msg_savedSuccessfully)
            update()
        }.subscribe({}, this::onRequestError).also { addOnDestroyDisposable(it) }
    }

    fun changeDbPathError(error: String) {
        viewState.showError(error)
    }


    /**
     * pos indexes list, the full row list, not segList. Rows that are not segments are ignored,
     * and an unchanged state returns early. The model is flipped before the request, and the error
     * handler flips it back.
     */
    fun onIncludeSegCheckChange(pos: Int, isChecked: Boolean) {

        list[pos].let {
            if (it is DlnaListItem.IncludeSegmentModel) {
                it.let { model ->
                    if (model.isChecked == isChecked) return@onIncludeSegCheckChange
                    model.isChecked = isChecked

                    addOnDestroyDisposable(
                        if (isChecked) {
                            dlnaManager.addSegFromIncludeList(
                                deviceModel!!, listOf(model.segId)
                            ).doOnComplete {
                                viewState.showToast(R.string.global_msg_savedSuccessfully)
                            }.subscribe({}, { model.isChecked = !isChecked; handleThrowable(it) })
                        } else dlnaManager.removeSegFromIncludeList(
                            deviceModel!!, listOf(model.segId)
                        ).doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                        }.subscribe({}, { model.isChecked = !isChecked; handleThrowable(it) })
                    )
                }
            }
        }
    }

    /**
     * Ids 0 and 1 match the branches in onMediatekaMenuItemClick.
     */
    fun getMediatekaMenuList(dirInfo: DlnaDirInfo): List<ListBottomSheetDialog.MenuItem> {
        lastSelectedDirInfo = dirInfo
        return listOf(
            ListBottomSheetDialog.MenuItem(
                stringManager.getString(R.string.activity_dlna_mediateka_menu_content), 0
            ),
            ListBottomSheetDialog.MenuItem(
                stringManager.getString(R.string.activity_dlna_mediateka_menu_delete), 1
            )
        )
    }

    fun onMediatekaMenuItemClick(menuItem: ListBottomSheetDialog.MenuItem) {
        when (menuItem.id) {
            0 -> onChangeDirContentClick(lastSelectedDirInfo)
            1 -> onRemoveMediaDirClick(lastSelectedDirInfo)
        }
    }

    /**
     * Puts a header copy at the old header's index, which indexOf takes from list before the copy
     * replaces it; for example, a header at 0 stays at 0.
     */
    fun onDefaultPortClick() {
        dlnaInfo?.port = defaultPort
        headerModel.copy(port = defaultPort.toString(), isPortValid = true).run {
            val newList = ArrayList(list)
            newList.removeAll(newList.filterIsInstance<DlnaListItem.HeaderModel>())
            newList.add(list.indexOf(headerModel), this)
            list = newList
            headerModel = this
        }
        viewState.showDlnaDirInfo(list)
        viewState.onDataChanged()
    }

    /**
     * Resets to the device model's name captured in attachView, using the same replace-at-index
     * steps as onDefaultPortClick.
     */
    fun onDefaultNameClick() {
        dlnaInfo?.displayName = displayName
        headerModel.copy(displayName = displayName, isDisplayNameValid = true).run {
            val newList = ArrayList(list)
            newList.removeAll(newList.filterIsInstance<DlnaListItem.HeaderModel>())
            newList.add(list.indexOf(headerModel), this)
            list = newList
            headerModel = this
        }
        viewState.showDlnaDirInfo(list)
        viewState.onDataChanged()
    }

    /**
     * Mutates the header in place without re-rendering; the values wait for saveData, which checks
     * isValid.
     */
    fun onPortChangeListener(port: String, isValid: Boolean) {
        this.headerModel.port = port
        this.headerModel.isPortValid = isValid
    }

    fun onNameChangeListener(name: String, isValid: Boolean) {
        headerModel.displayName = name
        headerModel.isDisplayNameValid = isValid
    }


    /**
     * Has effect only if it is set before the first successful poll builds the header.
     */
    fun setAppInfo(applicationInfo: ApplicationInfo) {
        this.applicationInfo = applicationInfo
    }

    /**
     * Clears only compositeDisposable; calls passed to addOnDestroyDisposable and the mount timers
     * are not part of this clear.
     */
    override fun detachView(view: IDlnaScreen) {
        super.detachView(view)
        compositeDisposable.clear()
    }
}
