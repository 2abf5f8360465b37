/*
 * Drives the firmware screen for one device: it takes the device model from the launching intent
 * and loads several things in parallel: current firmware, the available update, auto-update
 * settings, schedules and the component summary. From these it builds one header item that the
 * view shows as a list. User actions (sandbox change, auto-update toggle, schedule choice,
 * release-note links) call the device manager and then either patch the header or reload.
 * Installing an update commits the firmware and then polls its status every three seconds. setData
 * must run before the other calls, because most of them dereference deviceModel with `!!`.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.firmware.SandboxType
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.FirmwareRecyclerItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.LoadingModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5

import java.util.concurrent.TimeUnit

@InjectViewState
class FirmwarePresenter (
        private val deviceControlManager: DeviceControlManager,
        private val sandboxNameHelper: SandboxNameHelper,
        private val scheduleManager: ScheduleManager,
        private val stringManager: AndroidStringManager
) : BasePresenter<IFirmwareScreen>() {

    /**
     * Set only by setData. Any method that dereferences it with `!!` throws if it runs before
     * setData.
     */
    private var deviceModel : DeviceModel? = null

    /**
     * Items handed to the view. After a load completes the header is its only element, so
     * indexOf(headerItem) resolves to 0.
     */
    private val firmwareScreenItems = ArrayList<FirmwareRecyclerItem>()
    /**
     * Holds the device's schedules in order. Schedule i appears at position i + 1 in the
     * auto-update schedule picker.
     */
    private val availableSchedules = ArrayList<Schedule>()
    private var componentsAutoUpdate: ComponentsAutoUpdate? = null
    /**
     * Set when the schedule editor opens. attachView reloads schedules only while it is true, and
     * loadScheduleList resets it.
     */
    private var flagScheduleEditorOpen = false
    private var headerItem: HeaderItem? = null
    private var currentReleaseNotesModel: ReleaseNotesModel? = null
    private var updateReleaseNotesModel: ReleaseNotesModel? = null
    /**
     * Sandbox the device confirmed after a user change. When non-null it takes priority over
     * localSandboxType for loading components and for deciding on the sandbox alert.
     */
    private var updateSandboxType: String? = null
    /**
     * Sandbox reported by the most recent available-update info, overwritten on each load.
     */
    private var localSandboxType: String? = null
    /**
     * Sandbox of the installed firmware, passed to the update alert and to the components screen.
     */
    private var currentSandbox: String? = null

    /**
     * Handle to the three-second status poll. It is disposed when the progress dialog closes, on
     * an NdmError, and on destroy.
     */
    private var updUpdateStatusDisposable: Disposable? = null
    private var checkReleaseVersionDisposable: Disposable? = null
    private var sandboxChangingCheckDisposable: Disposable? = null
    private var commitChangesDisposable: Disposable? = null
    private var updFirmwareStatusDisposable: Disposable? = null
    private var updFinishCheckerDisposable: Disposable? = null
    /**
     * One-second interval started after a sandbox change. It is disposed once the device reports
     * the new sandbox.
     */
    private var sandboxChangingCheckIntervalDisposable: Disposable? = null


    private val dataLoadDisposable = CompositeDisposable()
    /**
     * Reused label buffer for the schedule picker. Entry 0 is always the "any time" label.
     */
    private val scheduleNames = ArrayList<String>()

    fun setData(intent: Intent) {
        // The non-null cast throws if the extra is absent or is not a DeviceModel.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        loadData()
    }

    override fun attachView(view: IFirmwareScreen) {
        super.attachView(view)
        // Returning from the schedule editor reattaches the view, and this reloads the schedules
        // so the picker sees any edits.
        loadScheduleList()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataLoadDisposable.clear()
        checkReleaseVersionDisposable?.dispose()
        commitChangesDisposable?.dispose()
        updUpdateStatusDisposable?.dispose()
    }

    private fun loadScheduleList() {
        // Runs only once per opening of the editor, so ordinary reattachments do not refetch.
        if (!flagScheduleEditorOpen) {
            return
        }
        flagScheduleEditorOpen = false

        // Replaces availableSchedules with the fresh list. A loading indicator is forced on for
        // the duration of the request and hidden on success or error.
        addOnDestroyDisposable(scheduleManager.getSchedulesList(deviceModel!!)
                .doOnSubscribe { viewState.showLoadingAnyway() }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .toObservable()
                .doOnNext {
                    updateScheduleList(it)
                    viewState.hideLoading()
                }
                .subscribe())
    }

    fun updateData() {
        // Reloads without the full-screen spinner; the loading placeholder row is still shown.
        loadData(false)
    }

    private fun loadData(showLoading: Boolean = true) {
        // The placeholder replaces the old items so stale data is not visible during the reload.
        viewState.setData(arrayListOf(LoadingModel))

        dataLoadDisposable.clear()

        if (showLoading) {
            viewState.showLoading()
        }

        // First refreshes the device model from the version info, then zips five sources. zip
        // fires only when every source has emitted, so the screen is rebuilt once per complete set
        // of results.
        addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .flatMap {
                            // Devices without dual_image get a fixed disabled auto-update value
                            // instead of a request. Components are loaded for updateSandboxType if
                            // it is set, otherwise for localSandboxType.
                            Observable.zip(
                                    deviceControlManager.loadCurrentFirmwareAndUpdateDeviceModel(deviceModel),
                                    deviceControlManager.getAvailableUpdateInfo(deviceModel),
                                    if (deviceModel!!.hasFeature("dual_image"))
                                                deviceControlManager.getFirmwareAutoUpdate(deviceModel)
                                    else Observable.just(ComponentsAutoUpdate(false, "", ""))
                                            .observeOn(AndroidSchedulers.mainThread()),
                                    scheduleManager.getSchedulesList(deviceModel!!).toObservable(),
                                    deviceControlManager.loadComponents(deviceModel, if (updateSandboxType != null) updateSandboxType else localSandboxType),
                                    Function5<FirmwareCurrentInfo, AvailableUpdateInfo, ComponentsAutoUpdate, List<Schedule>, FirmwareSummaryInfo, Int> {
                                        firmwareInfo, availableUpdateInfo, componentsAutoUpdate, scheduleArrayList, summaryInfo ->
                                            this.componentsAutoUpdate = componentsAutoUpdate
                                            currentSandbox = firmwareInfo.sandbox

                                            updateScheduleList(scheduleArrayList)

                                            // Starts from the "any time" label. If the auto-update
                                            // schedule id is set, the last schedule with a
                                            // matching id supplies the description; an id with no
                                            // match keeps the default.
                                            var scheduleName = stringManager.getString(R.string.activity_firmware_update_schedule_any_time)
                                            if (componentsAutoUpdate.schedule != null) {
                                                availableSchedules
                                                        .filter { componentsAutoUpdate.schedule == it.id }
                                                        .forEach { scheduleName = it.description }
                                            }

                                            deviceModel.apply {
                                                // Copies the fresh feature set into the shared
                                                // model, so later hasFeature checks reflect the
                                                // current firmware.
                                                this!!.features = firmwareInfo.features
                                            }

                                            firmwareScreenItems.clear()

                                            // Refreshes the stored sandbox, which onSandboxChange
                                            // uses when the user has not changed it yet.
                                            localSandboxType = availableUpdateInfo.sandbox

                                            // Seeds the update fields from the available-update
                                            // info with an empty description. The header's update
                                            // fields are later overwritten from summaryInfo.
                                            with(firmwareInfo) {
                                                updateDescription = ""
                                                updateVersion = availableUpdateInfo.release
                                                updateVersionTitle = availableUpdateInfo.title
                                            }

                                            // The fourth argument is true only for devices without
                                            // dual_image.
                                            headerItem = HeaderItem(
                                                        firmwareInfo,
                                                        sandboxNameHelper,
                                                        componentsAutoUpdate.isEnable,
                                                        !deviceModel!!.hasFeature("dual_image"),
                                                        scheduleName).apply {
                                                firmwareScreenItems.add(this)
                                            }

                                            // Fetches the current version's release notes
                                            // asynchronously. On arrival it sets the header's link
                                            // flag and redraws only the header row.
                                            addOnDestroyDisposable(deviceControlManager.getCurrentFirmwareReleaseNotes(
                                                    deviceModel, firmwareInfo.currentVersion, firmwareInfo.sandboxType.channelForGetReleaseNotes)
                                                    .doOnError {
                                                        handleThrowable(it)
                                                        viewState.showError(it)
                                                    }
                                                    .doOnNext {
                                                        currentReleaseNotesModel = it
                                                        headerItem!!.hasCurrentVersionReleaseLink = !currentReleaseNotesModel!!.href.isNullOrEmpty()
                                                        viewState.updateAdapterData(firmwareScreenItems.indexOf(headerItem!!))
                                                    }.subscribe())

                                            // Reset before the update-version request. The request
                                            // is made only when the update version is non-empty
                                            // and differs from the current one; equal versions
                                            // leave the link hidden.
                                            headerItem!!.hasUpdateVersionReleaseLink = false
                                            if ((firmwareInfo.currentVersion != firmwareInfo.updateVersion) and !firmwareInfo.updateVersion.isNullOrEmpty()) {
                                                addOnDestroyDisposable(deviceControlManager.getCurrentFirmwareReleaseNotes(
                                                        deviceModel, firmwareInfo.updateVersion, SandboxType.getTypeByString(availableUpdateInfo.sandbox).channelForGetReleaseNotes)
                                                        .doOnError {
                                                            handleThrowable(it)
                                                            viewState.showError(it)
                                                        }
                                                        .doOnNext {
                                                            updateReleaseNotesModel = it
                                                            headerItem!!.hasUpdateVersionReleaseLink = !updateReleaseNotesModel!!.href.isNullOrEmpty()
                                                            viewState.updateAdapterData(firmwareScreenItems.indexOf(headerItem!!))
                                                        }.subscribe())
                                            }

                                            // Reapplies the link state from notes already held
                                            // from an earlier load, since this load's request may
                                            // not have returned yet.
                                            if (currentReleaseNotesModel != null) {
                                                headerItem!!.hasCurrentVersionReleaseLink = !currentReleaseNotesModel!!.href.isNullOrEmpty()
                                            }

                                            // Sandbox, changelog, version and title from the
                                            // component summary take precedence over the values
                                            // set above.
                                            headerItem?.apply {
                                                sandbox = summaryInfo.sandbox
                                                updateDescription = summaryInfo.changeLog
                                                updateVersion = summaryInfo.version
                                                updateVersionTitle = summaryInfo.title
                                            }

                                            viewState.setData(firmwareScreenItems)

                                            // The zipped value is not used; emitting it is enough
                                            // to complete the chain.
                                            0
                                    })}
                        .doOnComplete {
                            viewState.hideLoading()
                        }
                        .doOnError {
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError()
                            viewState.hideLoading()
                        }.subscribe())
    }

    /**
     * Clears and refills in place, so the list instance referenced elsewhere stays the same.
     */
    private fun updateScheduleList(scheduleArrayList: List<Schedule>) {
        availableSchedules.let {
            it.clear()
            it.addAll(scheduleArrayList)
        }
    }

    fun showUpdateAlert() {
        // Releases any earlier alert component first, so each opening registers a fresh one under
        // the fixed tag. Its callback runs updateConfirmed.
        releaseFirmwareUpdateAlertComponent()

        KNextApplication.componentManager
                .addComponentByTag(
                        "FirmwarePresenterFirmwareUpdateAlertComponent",
                        KNextApplication.dependencyGraph.firmwareUpdateAlertComponent
                                .create(deviceModel!!, currentSandbox)
                                { updateConfirmed() }
                )

        viewState.showUpdateAlert()
    }

    fun releaseFirmwareUpdateAlertComponent() {
        KNextApplication.componentManager.releaseComponentByTag("FirmwarePresenterFirmwareUpdateAlertComponent")
    }

    /**
     * Logs the event, resets the install dialog to an indeterminate "preparing" state with empty
     * info text, then commits.
     */
    private fun updateConfirmed() {
        viewState.logEvent(AnalyticsHelper.EVENT.keeneticFirmware_save)
        viewState.updateStatusShowInstallingIndeterminateProgress()
        viewState.updateStatusShowInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_prepare))
        viewState.updateStatusShowInstallingInfo("")
        commitChanges()
    }

    private fun commitChanges() {
        // Disposes a commit that is still running before starting another. On success, status
        // polling begins.
        if (commitChangesDisposable != null) {
            if (!commitChangesDisposable!!.isDisposed) {
                commitChangesDisposable!!.dispose()
            }
        }
        commitChangesDisposable = deviceControlManager.updateFirmware(deviceModel).subscribe({
            updUpdateStatus()
        }, {
            viewState.hideLoading()
            it.printStackTrace()
            handleThrowable(it)
            viewState.showError()
        })
    }


    // Polls the firmware update status every 3 seconds
    private fun updUpdateStatus() {
        // On each tick it disposes a status request that is still pending, so at most one request
        // is in flight. An NdmError stops the load, commit and poll and shows the message. Any
        // other error closes the progress and shows the update as complete.
        val statusIntervalDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (updFirmwareStatusDisposable != null) {
                        if (!updFirmwareStatusDisposable!!.isDisposed) {
                            updFirmwareStatusDisposable!!.dispose()
                        }
                    }
                    updFirmwareStatusDisposable= deviceControlManager.updateFirmwareStatus(deviceModel).subscribe({
                        proceedUpdateStatus(it)
                    }, {
                        if (it is NdmError) {
                            dataLoadDisposable.clear()

                            checkReleaseVersionDisposable?.dispose()
                            commitChangesDisposable?.dispose()
                            updUpdateStatusDisposable?.dispose()
                            viewState.closeUpdateProgress()
                            viewState.showError(it.message)
                        } else {
                            viewState.closeUpdateProgress()
                            viewState.updateStatusShowUpdateComplete()
                        }
                    })
                }

        // Kept for cancellation from progressDialogIsClosed and also registered for disposal on
        // destroy.
        updUpdateStatusDisposable = statusIntervalDisposable
        addOnDestroyDisposable(statusIntervalDisposable)

    }

    private fun proceedUpdateStatus(progress: FirmwareUpdateStatus) {
        // Every status switches the title to the download stage, whatever the progress is.
        viewState.updateStatusShowInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_download))

        if (progress.progress != null) {
            viewState.updateStatusShowInstallingProgress(progress.progress!!.updateProgress)
        }

        if (progress.progress != null) {
            // Completion needs both progress 100 and a non-null fileSize. For example, progress
            // 100 with fileSize null keeps polling.
            if ((progress.progress!!.updateProgress == 100) and (progress.fileSize != null)) {
                viewState.closeUpdateProgress()
                viewState.updateStatusShowUpdateComplete()
            }
        }
    }

    fun sandboxChangeConfirm(sandboxType: String?) {
        // Only dual_image devices change the sandbox; on others this is a no-op. sandboxType must
        // be non-null.
        if (deviceModel!!.hasFeature("dual_image")) {
            checkReleaseVersionDisposable?.dispose()
            checkReleaseVersionDisposable = deviceControlManager.changeAutoUpdateSandBox(deviceModel, sandboxType!!)
                    .doOnSubscribe { viewState.setData(arrayListOf(LoadingModel)) }
                    .doOnError {
                        viewState.setData(firmwareScreenItems)
                        handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                        viewState.setData(arrayListOf())
                    }
                    .doOnComplete {
                        // Poll every second until the device reports the new sandbox, then reload
                        let {
                            // Each second it queries the available-update info, cancelling the
                            // previous query first. When isClear (the seventh component) is false,
                            // it stops the interval, records the new sandbox and reloads without
                            // the spinner.
                            sandboxChangingCheckIntervalDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                    .doOnNext {
                                        if (sandboxChangingCheckDisposable != null) {
                                            if (!sandboxChangingCheckDisposable!!.isDisposed) {
                                                sandboxChangingCheckDisposable!!.dispose()
                                            }
                                        }
                                        sandboxChangingCheckDisposable = deviceControlManager.getAvailableUpdateInfo(deviceModel)
                                                .doOnNext {
                                                    val (_, newSandboxType, _, _, _, _, isClear) = it
                                                    if (!isClear) {
                                                        sandboxChangingCheckIntervalDisposable?.let {
                                                            it.dispose()
                                                            updateSandboxType = newSandboxType
                                                            loadData(false)
                                                        }
                                                    }
                                                }
                                                .subscribe()

                                        // Each check is also registered so it is disposed on
                                        // destroy.
                                        addOnDestroyDisposable(sandboxChangingCheckDisposable!!)
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()

                            addOnDestroyDisposable(sandboxChangingCheckIntervalDisposable!!)
                        }
                    }
                    .subscribe()
        }
    }

    fun onAutoUpdateChange(isChecked: Boolean) {
        // Auto-update can be toggled only on dual_image devices.
        if (!deviceModel!!.hasFeature("dual_image")) {
            return
        }

        viewState.showLoading()
        addOnDestroyDisposable(deviceControlManager.setFirmwareAutoUpdateStatus(deviceModel, isChecked)
                .subscribe({
                    viewState.hideLoading()
                }, {
                    it.printStackTrace()
                    handleThrowable(it)
                    viewState.showError(it)
                }))
    }

    fun onSandboxClick() {
        // Does nothing until a load has built the header.
        if (headerItem == null) {
            return
        }

        viewState.showSandboxList(headerItem!!.sandboxTypesList, headerItem!!.selectedSandboxPosition)
    }


    fun onSandboxChange(pos: Int) {
        // pos indexes the header's sandbox list. needAlert compares the effective current sandbox
        // with the chosen one; when no alert is needed the change is applied immediately.
        val sandboxType = headerItem!!.sandboxTypesList[pos]

        if (SandboxType.needAlert(if (updateSandboxType != null) updateSandboxType else localSandboxType, sandboxType)) {
            viewState.showSandboxAlarm(sandboxType)
        } else {
            sandboxChangeConfirm(sandboxType)
        }
    }

    fun onAutoUpdateScheduleClick() {
        // Picker positions are offset by one: position 0 is "any time" and schedule i sits at i +
        // 1.
        scheduleNames.clear()
        scheduleNames.add(stringManager.getString(R.string.activity_firmware_update_schedule_any_time))
        for (schedule in availableSchedules) {
            scheduleNames.add(schedule.description)
        }

        // For example, with schedules [A, B] and an auto-update schedule equal to B's id, the
        // result is 2; an unmatched id leaves 0. componentsAutoUpdate must already be loaded.
        var selectedPosition = 0
        if (componentsAutoUpdate!!.schedule != null) {
            for (i in availableSchedules.indices) {
                if (componentsAutoUpdate!!.schedule == availableSchedules[i].id) {
                    selectedPosition = i + 1
                }
            }
        }

        viewState.showAutoUpdateScheduleList(scheduleNames, selectedPosition)
    }

    fun onAutoUpdateScheduleChange(pos: Int) {
        viewState.showLoading()
        // Position 0 sends an empty schedule id. Local state and the header label change only
        // after the device accepts, and then the header row at index 0 is redrawn.
        addOnDestroyDisposable(deviceControlManager.setFirmwareAutoUpdateSchedule(deviceModel, if (pos == 0) "" else availableSchedules[pos - 1].id)
                .subscribe({
                    viewState.hideLoading()
                    componentsAutoUpdate!!.schedule = if (pos == 0) "" else availableSchedules[pos - 1].id
                    headerItem!!.scheduleName = if (pos == 0) stringManager.getString(R.string.activity_firmware_update_schedule_any_time) else availableSchedules[pos - 1].description
                    viewState.updateAdapterData(0)
                }, {
                    it.printStackTrace()
                    handleThrowable(it)
                    viewState.showError(it)
                }))
    }

    fun onCurrentReleaseLinkClick() {
        // Opens the link only when notes were loaded and their href is non-empty; a null href does
        // nothing.
        if (currentReleaseNotesModel?.href?.isEmpty() == false) {
            viewState.openUrl(currentReleaseNotesModel!!.href!!)
        }
    }

    fun onUpdateReleaseLinkClick() {
        if (updateReleaseNotesModel?.href?.isEmpty() == false) {
            viewState.openUrl(updateReleaseNotesModel!!.href!!)
        }
    }

    fun onAutoUpdateScheduleEditSelected() {
        // Set before opening the editor so the next attachView reloads the schedules.
        flagScheduleEditorOpen = true
        if (deviceModel != null) {
            viewState.showScheduleEditor(deviceModel!!, componentsAutoUpdate!!.schedule)
        }
    }

    fun progressDialogIsClosed() {
        // Stops status polling before closing the dialog, so no later status can reopen or update
        // it.
        if (updUpdateStatusDisposable != null) {
            if (!updUpdateStatusDisposable!!.isDisposed) {
                updUpdateStatusDisposable!!.dispose()
            }
        }
        if (updFinishCheckerDisposable != null) {
            if (!updFinishCheckerDisposable!!.isDisposed) {
                updFinishCheckerDisposable!!.dispose()
            }
        }
        viewState.closeUpdateProgress()
    }

    fun onComponentsClick() {
        // Does nothing before setData has supplied a device.
        if (deviceModel != null) {
            viewState.showComponentsActivity(deviceModel!!, currentSandbox)
        }
    }

    fun openDashboard() {
        viewState.openDashboard()
    }
}
