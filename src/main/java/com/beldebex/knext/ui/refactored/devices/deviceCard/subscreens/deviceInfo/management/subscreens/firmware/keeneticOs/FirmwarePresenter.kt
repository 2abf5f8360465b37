/*
 * Runs the firmware screen for one device. It loads the current firmware, the available update,
 * the auto-update settings, schedules, a components summary, internet status and last-change state
 * in parallel, then merges them into one header row for the view's list. It also handles user
 * actions that change the update channel, auto-update and schedule. setData must run first,
 * because most methods dereference deviceModel with !!. An update starts from the alert
 * component's confirm callback, is committed with updateFirmware, and is then polled every three
 * seconds until progress reaches 100 with a file size or a status request fails.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import android.content.Intent

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.firmware.SandboxType
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.ShowLastChangeModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.LoadingModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

/**
 * Moxy supplies viewState as an IFirmwareScreen state object that forwards and replays commands to
 * the attached view; the provider class in the next file returns that state.
 */
@InjectViewState
class FirmwarePresenter(private val deviceControlManager: DeviceControlManager,
                        private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
                        private val sandboxNameHelper: SandboxNameHelper,
                        private val scheduleManager: ScheduleManager,
                        private val stringManager: AndroidStringManager,
                        private val deviceRepository: DeviceRepository,
                        private val deviceManager: DeviceManager) : BasePresenter<IFirmwareScreen>() {
    /**
     * Assigned only in setData; until then, every method that uses deviceModel!! throws.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Set when the schedule editor is opened. The next attachView consumes it and reloads
     * schedules once, so edits made in the editor appear on return.
     */
    private var flagScheduleEditorOpen = false

    /**
     * Cached from the current-version release notes request; read by onCurrentReleaseLinkClick and
     * re-applied near the end of firmwareInfoLoaded.
     */
    private var currentReleaseNotesModel: ReleaseNotesModel? = null
    /**
     * Notes for the components summary version; requested only when that version differs from the
     * current one.
     */
    private var updateReleaseNotesModel: ReleaseNotesModel? = null

    /**
     * The single header row, shared by firmwareScreenItems and the async callbacks that change its
     * flags and redraw its index.
     */
    private var headerItem: HeaderItem? = null

    //Available data
    private val firmwareScreenItems = ArrayList<FirmwareRecyclerItem>()
    /**
     * Schedules as loaded. A view position p maps to index p - 1 here, because position 0 is the
     * "any time" entry.
     */
    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Rebuilt on every onAutoUpdateScheduleClick as the labels shown by the view.
     */
    private val scheduleNames = ArrayList<String>()

    //Selected data
    private var localSandboxType: String? = null
    /**
     * Channel set by a successful sandbox change; it takes priority over localSandboxType when
     * loading components and when deciding whether to alert.
     */
    private var updateSandboxType: String? = null
    /**
     * Last loaded auto-update settings; the schedule handlers dereference it with !!, so they need
     * a finished load.
     */
    private var componentsAutoUpdate: ComponentsAutoUpdate? = null

    /**
     * Passed to the alert component and the components screen; when null, both are told the device
     * has internet.
     */
    private var internetStatus: InternetStatus? = null
    /**
     * Sandbox from the current firmware info, handed to the alert component and the components
     * screen.
     */
    private var currentSandbox: String? = null

    /**
     * Holds only the main load chain; cleared at the start of each loadData, so a slower earlier
     * load can't overwrite newer results.
     */
    private val dataLoadDisposable = CompositeDisposable()
    /**
     * Kept so a repeated confirmation disposes the earlier commit before starting another.
     */
    private var commitChangesDisposable: Disposable? = null
    /**
     * The interval poller; disposing it stops polling once the update ends.
     */
    private var updUpdateStatusDisposable: Disposable? = null
    private var updFirmwareStatusDisposable: Disposable? = null
    /**
     * Holds the sandbox change request, so a newer change cancels an older one.
     */
    private var checkReleaseVersionDisposable: Disposable? = null


    fun setData(intent: Intent) {
        // Non-null cast, so a missing extra throws here instead of later.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        loadData()
    }

    override fun attachView(view: IFirmwareScreen) {
        super.attachView(view)
        // Returns at once unless the schedule editor was opened, so on first attach schedules come
        // only from loadData.
        loadScheduleList()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataLoadDisposable.clear()
        checkReleaseVersionDisposable?.dispose()
        commitChangesDisposable?.dispose()
        updUpdateStatusDisposable?.dispose()
        updFirmwareStatusDisposable?.dispose()
    }

    private fun loadScheduleList() {
        if (!flagScheduleEditorOpen) {
            return
        }
        flagScheduleEditorOpen = false
        // The Single is turned into an Observable; loading is shown on subscribe and hidden on
        // both success and error.
        addOnDestroyDisposable(scheduleManager.getSchedulesList(deviceModel!!)
            .doOnSubscribe { viewState.showLoadingAnyway() }
            .doOnError { err ->
                handleThrowable(err)
                viewState.hideLoading()
            }
            .toObservable()
            .doOnNext { schedules ->
                updateScheduleList(schedules)
                viewState.hideLoading()
            }
            .subscribe())
    }

    fun updateData() {
        // Skips the blocking loading dialog, but the list still switches to the loading
        // placeholder.
        loadData(showLoading = false)
    }

    private fun loadData(showLoading: Boolean = true) {
        // Replaces the list with a single placeholder while data loads.
        viewState.setData(arrayListOf(LoadingModel))
        dataLoadDisposable.clear()
        if (showLoading) {
            viewState.showLoading()
        }
        // First refreshes the device model by version, then zips seven sources. zip waits for one
        // item from each, so the slowest source sets when the screen renders. An error from an
        // unguarded source fails the chain, which retryOnError(10) resubscribes.
        dataLoadDisposable.add(
            deviceFirmwareControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .flatMap {
                    // The update-info and components sources turn errors into placeholder objects
                    // carrying errorOnLoad, so a failure in either still lets the screen render.
                    Observable.zip(
                        deviceFirmwareControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                        deviceFirmwareControlManager.getAvailableUpdateInfo(deviceModel).onErrorResumeNext(io.reactivex.functions.Function { err ->
                            when {
                                // An NdmError with this code is only printed and never reported
                                // through handleThrowable; any other error is reported.
                                err is NdmError && err.code == 9240577 -> err.printStackTrace()
                                else -> handleThrowable(err)
                            }
                            Observable.just(
                                AvailableUpdateInfo(
                                    errorOnLoad = err
                                )
                            )
                        }),
                        when {
                            // Without the "dual_image" feature, auto-update is reported as
                            // disabled with empty strings; the setters below return early on the
                            // same check.
                            deviceModel!!.hasFeature("dual_image") -> deviceFirmwareControlManager.getFirmwareAutoUpdate(deviceModel)
                            else -> Observable.just(
                                ComponentsAutoUpdate(false, "", "")
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                        },
                        scheduleManager.getSchedulesList(deviceModel!!).toObservable(),
                        deviceFirmwareControlManager.loadComponents(
                            deviceModel,
                            updateSandboxType ?: localSandboxType
                        )
                            .onErrorResumeNext(io.reactivex.functions.Function { err ->
                                handleThrowable(err)
                                // errorOnLoad makes firmwareInfoLoaded set the header's update
                                // version to null.
                                Observable.just(FirmwareSummaryInfo(errorOnLoad = err))
                            }),
                        deviceControlManager.getInternetStatus(deviceModel),
                        deviceControlManager.getLastChange(deviceModel!!).toObservable(),
                        io.reactivex.functions.Function7 { firmwareCurrentInfo,
                                                           availableUpdateInfo,
                                                           componentsAutoUpdate,
                                                           schedules,
                                                           firmwareSummaryInfo,
                                                           internetStatus,
                                                           lastChangeModel ->
                            firmwareInfoLoaded(
                                firmwareCurrentInfo = firmwareCurrentInfo,
                                availableUpdateInfo = availableUpdateInfo,
                                componentsAutoUpdate = componentsAutoUpdate,
                                scheduleArrayList = schedules,
                                firmwareSummaryInfo = firmwareSummaryInfo,
                                internetStatus = internetStatus,
                                lastChange = lastChangeModel
                            )
                        }
                    )
                }
                .doOnComplete { viewState.hideLoading() }
                .doOnError { e -> handleThrowable(e) }
                .retryOnError(10)
                .subscribe()
        )
    }

    /**
     * Returns Int only because Function7 must produce a value; the 0 is never read, since
     * subscribe() has no consumer.
     */
    private fun firmwareInfoLoaded(firmwareCurrentInfo: FirmwareCurrentInfo,
                                   availableUpdateInfo: AvailableUpdateInfo,
                                   componentsAutoUpdate: ComponentsAutoUpdate,
                                   scheduleArrayList: List<Schedule>,
                                   firmwareSummaryInfo: FirmwareSummaryInfo,
                                   internetStatus: InternetStatus,
                                   lastChange: ShowLastChangeModel): Int {
        // A missing failSafe counts as inactive.
        val currentAsInactiveConfigSlave = lastChange.failSafe?.isActive ?: false
        this.componentsAutoUpdate = componentsAutoUpdate
        currentSandbox = firmwareCurrentInfo.sandbox
        this.internetStatus = internetStatus
        // Refreshes schedules first, so the name lookup below uses this load's list.
        updateScheduleList(scheduleArrayList)

        // The "any time" label stays unless a schedule's id equals the configured one. If several
        // match, the last one's description wins.
        var activeScheduleName: String = stringManager.getString(R.string.activity_firmware_update_schedule_any_time)
        componentsAutoUpdate.schedule?.let { currentSchedule ->
            availableSchedules.forEach { schedule ->
                if (currentSchedule == schedule.id) activeScheduleName = schedule.description
            }
        }

        // Overwrites features with freshly loaded ones, so later hasFeature("dual_image") checks
        // use current data.
        deviceModel!!.features = firmwareCurrentInfo.features
        // The header is rebuilt from scratch on each load.
        firmwareScreenItems.clear()
        localSandboxType = availableUpdateInfo.sandbox
        firmwareCurrentInfo.updateDescription = ""
        // A failed update-info load yields no update version instead of a stale release.
        firmwareCurrentInfo.setUpdateVersion(if (availableUpdateInfo.errorOnLoad != null) null else availableUpdateInfo.release)
        firmwareCurrentInfo.updateVersionTitle = availableUpdateInfo.title

        firmwareScreenItems.add(
            HeaderItem(
                firmwareCurrentInfo,
                sandboxNameHelper,
                componentsAutoUpdate.isEnable,
                activeScheduleName,
                currentAsInactiveConfigSlave
            ).also {
                headerItem = it
                // Updates are disallowed for a device with isMwsMember set.
                it.isUpdateAllowed = !deviceModel!!.isMwsMember
            }
        )

        // Requested asynchronously after the list is built; the callback sets the link flag and
        // redraws only the header's row.
        addOnDestroyDisposable(
            deviceFirmwareControlManager.getCurrentFirmwareReleaseNotes(
                deviceModel,
                firmwareCurrentInfo.getCurrentVersion(),
                firmwareCurrentInfo.sandboxType.getChannelForGetReleaseNotes()
            )
                .doOnError { e -> handleThrowable(e) }
                .doOnNext { releaseNotesModel ->
                    currentReleaseNotesModel = releaseNotesModel
                    headerItem!!.isHasCurrentVersionReleaseLink = !releaseNotesModel.href.isNullOrEmpty()
                    viewState.updateAdapterData(firmwareScreenItems.indexOf(headerItem!!))
                }
                .retryOnError(10)
                .subscribe()
        )

        // Reset before deciding whether to request update notes, so a flag from a previous load
        // doesn't linger.
        headerItem!!.isHasUpdateVersionReleaseLink = false
        // Requests update notes only if the summary version is non-empty and differs from the
        // current one in both version and title. For example, current "3.1" and summary "3.2" with
        // different titles trigger a request; equal titles do not.
        if (
            firmwareCurrentInfo.getCurrentVersion() != firmwareSummaryInfo.version &&
            firmwareSummaryInfo.version.isNotEmpty() &&
            firmwareCurrentInfo.getCurrentVersionTitle() != firmwareSummaryInfo.title
        )
            addOnDestroyDisposable(
                deviceFirmwareControlManager.getCurrentFirmwareReleaseNotes(
                    deviceModel,
                    firmwareSummaryInfo.version,
                    SandboxType.getTypeByString(firmwareSummaryInfo.sandbox).getChannelForGetReleaseNotes()
                )
                    .doOnError { e -> handleThrowable(e) }
                    .doOnNext { releaseNotesModel ->
                        updateReleaseNotesModel = releaseNotesModel
                        headerItem!!.isHasUpdateVersionReleaseLink = !releaseNotesModel.href.isNullOrEmpty()
                        viewState.updateAdapterData(firmwareScreenItems.indexOf(headerItem!!))
                    }
                    .retryOnError(10)
                    .subscribe()
            )

        // Applies notes cached from an earlier load at once, since this load's request may not
        // have answered yet.
        if (currentReleaseNotesModel != null)
            headerItem!!.isHasCurrentVersionReleaseLink = !currentReleaseNotesModel!!.href.isNullOrEmpty()

        // The summary's channel, changelog, version and title override the update fields taken
        // from firmwareCurrentInfo above.
        headerItem?.sandbox = firmwareSummaryInfo.sandbox
        headerItem?.updateDescription = firmwareSummaryInfo.changeLog
        // A failed components load leaves the update version null.
        headerItem?.setUpdateVersion(if (firmwareSummaryInfo.errorOnLoad != null) null else firmwareSummaryInfo.version)
        headerItem?.updateVersionTitle = firmwareSummaryInfo.title

        // The view receives the presenter's own list instance.
        viewState.setData(firmwareScreenItems)
        return 0
    }

    /**
     * Replaces the contents but keeps the same list instance that the other methods read.
     */
    private fun updateScheduleList(scheduleArrayList: List<Schedule>) {
        availableSchedules.clear()
        availableSchedules.addAll(scheduleArrayList)
    }

    fun showUpdateAlert() {
        // Releasing first forces the component to be rebuilt with the current model, internet
        // status and sandbox, because provide skips creation when the tag exists.
        releaseFirmwareUpdateAlertComponent()
        provideFirmwareUpdateAlertComponent()
        viewState.showUpdateAlert()
    }

    fun provideFirmwareUpdateAlertComponent() {
        // The component lives in the application-wide manager under this tag until it is released.
        if (!KNextApplication.componentManager.hasComponentByTag("FirmwarePresenterFirmwareUpdateAlertComponent"))
            KNextApplication.componentManager.addComponentByTag(
                "FirmwarePresenterFirmwareUpdateAlertComponent",
                KNextApplication.dependencyGraph.firmwareUpdateAlertComponent.create(
                    deviceModel!!,
                    internetStatus?.haveInternet() ?: true,
                    currentSandbox
                ) {
                    // Invoked by the alert on confirmation; this is the only path into the update
                    // flow.
                    updateConfirmed()
                }
            )
    }

    fun releaseFirmwareUpdateAlertComponent() {
        KNextApplication.componentManager.releaseComponentByTag("FirmwarePresenterFirmwareUpdateAlertComponent")
    }

    private fun updateConfirmed() {
        viewState.logEvent(AppAnalytics.EVENT.keeneticFirmware_save)
        // Resets the progress UI to an indeterminate "preparing" state before committing.
        viewState.updateStatusShowInstallingIndeterminateProgress()
        viewState.updateStatusShowInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_prepare))
        viewState.updateStatusShowInstallingInfo("")
        commitChanges()
    }

    //region Update start
    private fun commitChanges() {
        // Disposes a still-running earlier commit, so only one update request is active.
        if (commitChangesDisposable != null && !commitChangesDisposable!!.isDisposed) {
            commitChangesDisposable!!.dispose()
        }
        // On success, polling starts; on error, loading is hidden and a generic error is shown.
        commitChangesDisposable = deviceFirmwareControlManager.updateFirmware(deviceModel)
            .subscribe(
                { updUpdateStatus() }
            ) { err ->
                viewState.hideLoading()
                err.printStackTrace()
                handleThrowable(err)
                viewState.showError()
            }
        // Also registered for destroy, so leaving the screen cancels the commit.
        addOnDestroyDisposable(commitChangesDisposable!!)
    }
    //endregion

    //region Update get status
    private fun updUpdateStatus() {
        // Polls the update status every 3 seconds on the main thread until the update completes or
        // fails. Each tick disposes the previous status request, so at most one is in flight.
        addOnDestroyDisposable(
            Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updFirmwareStatusDisposable?.takeIf { !it.isDisposed }?.dispose()
                    // Each status reply goes to proceedUpdateStatus; errors decide how polling
                    // ends.
                    updFirmwareStatusDisposable = deviceFirmwareControlManager.updateFirmwareStatus(deviceModel)
                        .subscribe(
                            { firmwareUpdateStatus -> proceedUpdateStatus(firmwareUpdateStatus) }
                        ) { err ->
                            if (err is NdmError) {
                                // An NdmError stops every running chain, including polling, and
                                // shows the device's error text.
                                dataLoadDisposable.clear()
                                checkReleaseVersionDisposable?.dispose()
                                commitChangesDisposable?.dispose()
                                updUpdateStatusDisposable?.dispose()
                                viewState.closeUpdateProgress()
                                viewState.showError(err.textToShow)
                            } else {
                                // Any other error is handled as completion: polling stops, the
                                // cached status is cleared and the completion message is shown.
                                updUpdateStatusDisposable?.dispose()
                                viewState.closeUpdateProgress()
                                clearDeviceLastAvailableStatus()
                                viewState.updateStatusShowUpdateComplete()
                            }
                        }
                }.also { updUpdateStatusDisposable = it })
    }

    /**
     * Обработка успешного получения статуса обновления.
     *
     * @param status статус загрузки
     */
    private fun proceedUpdateStatus(status: FirmwareUpdateStatus) {
        // The title is set on every poll tick, replacing the "preparing" title.
        viewState.updateStatusShowInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_download))
        if (status.progress != null) {
            viewState.updateStatusShowInstallingProgress(status.progress!!.updateProgress)
        }
        // Completion needs progress 100 and a non-null fileSize; for example, progress 100 with
        // fileSize null keeps polling.
        if (status.progress != null && status.progress!!.updateProgress == 100 && status.fileSize != null) {
            updUpdateStatusDisposable?.dispose()
            viewState.closeUpdateProgress()
            clearDeviceLastAvailableStatus()
            viewState.updateStatusShowUpdateComplete()
        }
    }

    //endregion

    private fun clearDeviceLastAvailableStatus() {
        // Removes the device's dispatcher, clears its cached last status and persists the model
        // with the status cleared.
        deviceModel?.cid?.let { deviceManager.deleteDispatcherForCid(it) }
        deviceModel!!.lastAvailableDeviceStatus = null
        deviceRepository.save(deviceModel!!, true, true)
    }

    /**
     * Does nothing without "dual_image"; sandboxType must be non-null because of the !! below.
     */
    fun sandboxChangeConfirm(sandboxType: String?) {
        if (!deviceModel!!.hasFeature("dual_image")) return
        checkReleaseVersionDisposable?.dispose()
        checkReleaseVersionDisposable = deviceFirmwareControlManager.changeAutoUpdateSandBox(deviceModel, sandboxType!!)
            .doOnSubscribe { viewState.setData(arrayListOf(LoadingModel)) }
            .doOnError { throwable ->
                viewState.setData(firmwareScreenItems)
                // On failure, the previous list is restored in place of the placeholder.
                handleThrowable(throwable)
                viewState.hideLoading()
            }
            .doOnComplete {
                // Stored only after the device accepts the change, then reloaded, so components
                // load for the new channel.
                updateSandboxType = sandboxType
                loadData(showLoading = false)
            }
            .subscribe()
        // Also registered for destroy, so leaving the screen cancels the change.
        addOnDestroyDisposable(checkReleaseVersionDisposable!!)
    }

    fun onAutoUpdateChange(isChecked: Boolean) {
        // Does nothing without "dual_image".
        if (!deviceModel!!.hasFeature("dual_image")) return
        viewState.showLoading()
        addOnDestroyDisposable(deviceFirmwareControlManager.setFirmwareAutoUpdateStatus(deviceModel, isChecked).subscribe(
            {
                viewState.hideLoading()
                // The header flag changes only after the device confirms; index 0 is the header,
                // the list's only item.
                headerItem!!.isAutoUpdateEnabled = isChecked
                viewState.updateAdapterData(0)
            }
        ) { err ->
            viewState.hideLoading()
            err.printStackTrace()
            handleThrowable(err)
        })
    }

    fun onSandboxClick() {
        // Ignores clicks before the first load has built the header.
        if (headerItem == null) return
        viewState.showSandboxList(headerItem!!.sandboxTypesList, headerItem!!.getSelectedSandboxPosition())
    }

    fun onSandboxChange(pos: Int) {
        // pos indexes the header's sandboxTypesList, the same list shown by onSandboxClick.
        val chosenSandboxType = headerItem!!.sandboxTypesList[pos]
        // Compares the effective channel with the chosen one. When an alert is needed, nothing
        // changes here and the change is applied only through sandboxChangeConfirm.
        if (SandboxType.needAlert(updateSandboxType ?: localSandboxType, chosenSandboxType)) {
            viewState.showSandboxAlarm(chosenSandboxType)
            return
        }
        sandboxChangeConfirm(chosenSandboxType)
    }

    /**
     * Builds labels with "any time" at 0 and each schedule at index + 1. Example: schedules [A, B]
     * with configured id B gives [any time, A, B] and selection 2. No configured id or no match
     * keeps 0.
     */
    fun onAutoUpdateScheduleClick() {
        scheduleNames.clear()
        var selectedSchedule = 0
        scheduleNames.add(stringManager.getString(R.string.activity_firmware_update_schedule_any_time))
        for (i in availableSchedules.indices) {
            scheduleNames.add(availableSchedules[i].description)
        }
        if (componentsAutoUpdate!!.schedule != null) {
            for (i in availableSchedules.indices) {
                if (componentsAutoUpdate!!.schedule == availableSchedules[i].id) {
                    selectedSchedule = i + 1
                }
            }
        }
        viewState.showAutoUpdateScheduleList(scheduleNames, selectedSchedule)
    }

    /**
     * Position 0 sends an empty schedule id; position p sends availableSchedules[p - 1], so pos 2
     * selects the second schedule.
     */
    fun onAutoUpdateScheduleChange(pos: Int) {
        viewState.showLoading()
        addOnDestroyDisposable(
            deviceFirmwareControlManager.setFirmwareAutoUpdateSchedule(
                deviceModel,
                if (pos == 0) "" else availableSchedules[pos - 1].id
            )
                .subscribe(
                    {
                        viewState.hideLoading()
                        // Local settings and header label are updated only after the device
                        // accepts, keeping them in step with the device.
                        componentsAutoUpdate!!.schedule = if (pos == 0) "" else availableSchedules[pos - 1].id
                        headerItem!!.scheduleName =
                            if (pos == 0) stringManager.getString(R.string.activity_firmware_update_schedule_any_time)
                            else availableSchedules[pos - 1].description
                        viewState.updateAdapterData(0)
                    }
                ) { err ->
                    viewState.hideLoading()
                    err.printStackTrace()
                    handleThrowable(err)
                }
        )
    }

    fun onCurrentReleaseLinkClick() {
        // Opens only a non-empty link; otherwise the click does nothing.
        if (currentReleaseNotesModel != null && currentReleaseNotesModel!!.href != null && currentReleaseNotesModel!!.href!!.isNotEmpty()) {
            viewState.openUrl(currentReleaseNotesModel!!.href!!)
        }
    }

    fun onUpdateReleaseLinkClick() {
        // Same check for the update version's notes, which exist only if they were requested
        // during the load.
        if (updateReleaseNotesModel != null && updateReleaseNotesModel!!.href != null && updateReleaseNotesModel!!.href!!.isNotEmpty()) {
            viewState.openUrl(updateReleaseNotesModel!!.href!!)
        }
    }

    fun onAutoUpdateScheduleEditSelected() {
        // Set before the editor opens, so the attachView on return reloads schedules.
        flagScheduleEditorOpen = true
        deviceModel?.let {
            // componentsAutoUpdate!! requires a finished load.
            viewState.showScheduleEditor(it, componentsAutoUpdate!!.schedule)
        }
    }

    fun onComponentsClick() {
        deviceModel?.let {
            // With no internet status loaded, the components screen is told the device has
            // internet.
            viewState.showComponentsActivity(it, currentSandbox, internetStatus?.haveInternet() ?: true )
        }
    }

    fun openDashboard() {
        viewState.openDashboard()
    }
}
