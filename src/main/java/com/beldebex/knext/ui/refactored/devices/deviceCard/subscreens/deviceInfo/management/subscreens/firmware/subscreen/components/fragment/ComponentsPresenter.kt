/*
 * Drives the firmware components screen. It first loads the available update info to choose a
 * sandbox, then loads the components for that sandbox and turns them into one flat list: a
 * description row, group titles and non-base component rows. Toggling a row queues its
 * dependencies, marks conflicts and applies each group's selection limit. Confirming an update
 * sends every changed component, commits the firmware update and then polls its status. listItems
 * is shared by all of these steps, and the positions the view reports index straight into it, so
 * it must match the list last passed to showItems.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.ComponentItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.GroupItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class ComponentsPresenter @Inject constructor(
        private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
        private val androidStringManager: AndroidStringManager,
        private val deviceModel: DeviceModel,
        private val currentSandbox: String?,
        private val isInternetAvailable: Boolean
) : BasePresenter<IComponentsScreen>() {

    /**
     * Set only in componentsLoaded. updateConfirmed reads it, so an update before a successful
     * load throws UninitializedPropertyAccessException.
     */
    private lateinit var summaryInfo: FirmwareSummaryInfo
    private var updFirmwareStatusDisposable: Disposable? = null
    private var updStatusIntervalDisposable: Disposable? = null
    /**
     * Each load replaces this with a new list rather than changing it in place. The view is handed
     * this reference through showItems.
     */
    private var listItems = mutableListOf<ComponentsWrapper>()
    /**
     * Overwritten only by a non-null sandbox from the update info. If a reload returns null, the
     * earlier value is kept.
     */
    private var sandbox: String? = ""
    /**
     * Set by onComponentCheck and cleared when status polling subscribes. onBackClick uses it to
     * choose between the save alert and closing.
     */
    private var hasChanges = false

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }


    private fun loadData() {
        listItems = mutableListOf()
        listItems.add(ComponentsWrapper.LoadingItem)
        viewState.showItems(listItems)

        // singleOrError fails with an error if the source emits nothing or more than one item, so
        // either case takes the doOnError branch below.
        deviceFirmwareControlManager.getAvailableUpdateInfo(deviceModel)
                .singleOrError()
                .map {
                    if (it.sandbox != null) sandbox = it.sandbox
                    return@map sandbox
                }
                .flatMap { s ->
                    deviceFirmwareControlManager.loadComponents(deviceModel, s).singleOrError()
                }
                .doOnSuccess { componentsLoaded(it) }
                .doOnError { error ->
                    handleThrowable(error)
                    // On failure the list becomes a single error row and the update button is
                    // hidden. The empty error consumer in subscribe keeps the already handled
                    // error from reaching RxJava's global handler.
                    listItems.clear()
                    listItems = mutableListOf()
                    listItems.add(ComponentsWrapper.LoadingErrorItem)
                    viewState.showItems(listItems)
                    viewState.setUpdateBtnVisibility(false)
                }
                .subscribe({ }, { })
                .also { addOnDestroyDisposable(it) }
    }

    private fun componentsLoaded(summaryInfo: FirmwareSummaryInfo) {
        this.summaryInfo = summaryInfo
        listItems = mutableListOf()
        listItems.add(ComponentsWrapper.DescriptionItem(androidStringManager.getString(R.string.fragment_components_item_description_update)))

        summaryInfo.fillConflicts()

        var group: ComponentInfo.Group? = null

        // A title is added whenever the group changes or is null. For example, groups A, A, B give
        // titles before the first A and before B. A null group adds no title but resets the
        // current group, so A, null, A gives two A titles. Base components add no row but can
        // still add a title.
        summaryInfo.firmwareDepsInfoSortedByGroup.forEach { depInfo ->
            if (group == null || depInfo.componentInfo.group == null || group != depInfo.componentInfo.group) {
                group = depInfo.componentInfo.group
                group?.let { g -> listItems.add(ComponentsWrapper.TitleGroupItem(GroupItem(g))) }

            }

            if (!depInfo.componentInfo.isBase) listItems.add(ComponentsWrapper.CompItem(ComponentItem(depInfo)))

        }

        // Run before showItems so the rows are first shown with their disabled state already set.
        checkGroups()
        viewState.showItems(listItems)
        viewState.setUpdateBtnVisibility(true)
        viewState.setUpdateBtnEnableState(true)
    }

    /**
     * For each component whose group has maxSelect, this counts the queued components in that
     * group, matched by group name. Once the count reaches maxSelect, the unqueued members are
     * disabled; otherwise they are enabled. Example: with maxSelect 2 and 2 of 4 queued, the other
     * 2 are disabled, and unchecking one drops the count to 1 and re-enables them. Only rows whose
     * flag changed are notified.
     */
    private fun checkGroups() {
        val comps = listItems.filterIsInstance<ComponentsWrapper.CompItem>()

        comps.filter { null != it.component.componentInfo.group?.maxSelect }.forEach { checkGroup ->
            val heightCount =
                    if (comps.isEmpty()) 0 else comps.count { it.component.componentInfo.group?.name == checkGroup.component.componentInfo.group?.name && it.component.componentInfo.queued }

            comps
                    .filter { it.component.componentInfo.group?.name == checkGroup.component.componentInfo.group?.name }
                    .forEach {
                        val isDisableBeforeCheck = it.component.isDisable
                        it.component.isDisable =
                                (null != checkGroup.component.componentInfo.group?.maxSelect) && (heightCount >= checkGroup.component.componentInfo.group!!.maxSelect!!) && !it.component.componentInfo.queued

                        if (isDisableBeforeCheck != it.component.isDisable) {
                            viewState.notifyItemChanged(listItems.indexOf(it))
                        }
                    }
        }
    }


    /**
     * position indexes listItems; the cast throws if that row is not a component.
     */
    fun onComponentClick(position: Int) {
        viewState.showComponentInfo((listItems[position] as ComponentsWrapper.CompItem).component.componentInfo)
    }

    fun onComponentCheck(position: Int) {
        hasChanges = true
        val item = listItems[position]
        val component = (item as ComponentsWrapper.CompItem).component
        // Toggles the clicked component and clears its own conflict mark, whichever way it is
        // toggled.
        component.componentInfo.queued = !component.componentInfo.queued
        component.componentInfo.conflicted = false
        viewState.notifyItemChanged(position)

        var i = 0
        listItems.forEach { listItem ->
            if (listItem is ComponentsWrapper.CompItem) {

                // The dependency test is a case-insensitive substring check against the depend
                // string. Dependencies are queued only when the clicked item becomes queued.
                // Unqueuing leaves them queued but still refreshes their rows.
                if (component.componentInfo.depend?.contains(listItem.component.componentInfo.name, true) == true) {
                    if (component.componentInfo.queued) {
                        listItem.component.componentInfo.queued = true
                    }

                    viewState.notifyItemChanged(i)
                }
            }
            // i counts every row, including non-component rows, so it stays equal to the adapter
            // position.
            i++
        }

        // Conflict names are split on commas and matched exactly: case-sensitive and untrimmed.
        // Conflicting components take the clicked item's queued state as their conflicted flag, so
        // queueing marks them and unqueueing clears the marks.
        if ((component.componentInfo.conflict?.isNotEmpty() == true)) {

            val compList = listItems.filterIsInstance<ComponentsWrapper.CompItem>()
            val componentsConflict =
                    component.componentInfo.conflict?.split(Regex(","))?.toTypedArray()

            val componentsToConflictNotify = compList.filter {
                if (componentsConflict == null) false else it.component.componentInfo.name in componentsConflict
            }
            componentsToConflictNotify.forEach {
                it.component.componentInfo.conflicted = component.componentInfo.queued
                viewState.notifyItemChanged(listItems.indexOf(it))
            }
        }

        // Run last so that the group counts include any dependencies queued above.
        checkGroups()
    }

    fun onReloadComponentsClick() {
        loadData()
    }

    /**
     * The earlier alert component under the same tag is released first, so only one exists at a
     * time. Its callback leads back to updateConfirmed.
     */
    fun onUpdateClick() {
        releaseFirmwareUpdateAlertComponent()

        KNextApplication.componentManager
                .addComponentByTag(
                        "ComponentsPresenterFirmwareUpdateAlertComponent",
                        KNextApplication
                                .dependencyGraph
                                .firmwareUpdateAlertComponent
                                .create(
                                        deviceModel,
                                        isInternetAvailable,
                                        currentSandbox, { updateConfirmed() })

                )

        viewState.showUpdateAlertSheet()
    }

    fun releaseFirmwareUpdateAlertComponent() {
        KNextApplication.componentManager.releaseComponentByTag("ComponentsPresenterFirmwareUpdateAlertComponent")
    }

    fun updateConfirmed() {
        viewState.logEvent(AppAnalytics.EVENT.keeneticFirmware_save)
        // The progress UI is shown and the button is disabled before anything is sent. The button
        // is re-enabled only on error.
        viewState.updateStatusShowInstallingIndeterminateProgress()

        viewState.updateStatusShowInstallingProgressTitle(androidStringManager.getString(R.string.activity_firmware_installing_prepare))
        viewState.updateStatusShowInstallingInfo("")
        viewState.setUpdateBtnEnableState(false)

        // A component is sent only when its queued state differs from its installed state. Queued
        // but not installed means install; installed but unqueued means remove. isCommittedForSave
        // is set per sent component, so a new update tap emits only the ones not yet sent.
        // commitChanges runs after all are sent, or right away when there are no deps.
        if (summaryInfo.firmwareDepsInfo.size > 0) {
            // The emitter runs on the io scheduler. Each component name returned by
            // changeFirmwareComponentStatus is matched back by name to set isCommittedForSave. An
            // error stops the chain before commitChanges, and any flags already set stay set.
            val updateObservable = Observable.create { emitter: ObservableEmitter<ComponentInfo> ->
                summaryInfo
                        .firmwareDepsInfo
                        .map { it.componentInfo }
                        .forEach {
                            if (!it.isCommittedForSave && ((!it.queued && it.isInstalled) || (it.queued && !it.isInstalled))) {
                                emitter.onNext(it)
                            }
                        }
                emitter.onComplete()
            }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .flatMap { deviceFirmwareControlManager.changeFirmwareComponentStatus(deviceModel, it) }
                    .doOnNext { componentName ->
                        summaryInfo
                                .firmwareDepsInfo
                                .filter { it.componentInfo.name == componentName }
                                .forEach { it.componentInfo.isCommittedForSave = true }
                    }
                    .doOnError { throwable ->
                        viewState.closeUpdateProgress()
                        viewState.setUpdateBtnEnableState(true)
                        handleThrowable(throwable)
                    }
                    .doOnComplete { commitChanges() }

            addOnDestroyDisposable(updateObservable.subscribe({ }, { }))
        } else commitChanges()

    }

    /**
     * Polling starts only after updateFirmware completes. Its errors go only to handleThrowable.
     */
    private fun commitChanges() {
        addOnDestroyDisposable(deviceFirmwareControlManager.updateFirmware(deviceModel)
                .doOnError { throwable -> handleThrowable(throwable) }
                .doOnComplete { updUpdateStatus() }
                .subscribe({ }, { }))
    }

    private fun updUpdateStatus() {
        // Polls every 3 seconds until the update completes, fails or the presenter is destroyed.
        val updateStatusTimer = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

        addOnDestroyDisposable(updateStatusTimer
                .subscribe {
                    // Each tick first disposes the previous status request if it is still running,
                    // so at most one request is in flight.
                    if (updFirmwareStatusDisposable != null && !updFirmwareStatusDisposable!!.isDisposed) updFirmwareStatusDisposable!!.dispose()

                    updFirmwareStatusDisposable = deviceFirmwareControlManager
                            .updateFirmwareStatus(deviceModel)
                            .doOnSubscribe { hasChanges = false }
                            .doOnNext { proceedUpdateStatus(it) }
                            .doOnError { error ->
                                updStatusIntervalDisposable?.dispose()
                                // An NdmError shows its own text. Any other error closes the
                                // progress and shows the completed state, the same as a finished
                                // update.
                                when (error) {
                                    is NdmError -> {
                                        viewState.closeUpdateProgress()
                                        viewState.showError(error.textToShow)
                                    }
                                    else -> {
                                        viewState.closeUpdateProgress()
                                        viewState.updateStatusShowUpdateComplete()
                                    }
                                }
                            }
                            .subscribe()
                            .also { addOnDestroyDisposable(it) }
                }
                .also { updStatusIntervalDisposable = it })
    }

    /**
     * The title is reset on every status. Completion needs progress at 100 and a non-null
     * fileSize; at 100 with fileSize null, polling continues.
     */
    private fun proceedUpdateStatus(status: FirmwareUpdateStatus) {
        viewState.updateStatusShowInstallingProgressTitle(androidStringManager.getString(R.string.activity_firmware_installing_download))
        if (status.progress != null) viewState.updateStatusShowInstallingProgress(status.progress!!.updateProgress)
        if (status.progress != null && status.progress!!.updateProgress == 100 && status.fileSize != null) {
            updStatusIntervalDisposable?.dispose()
            viewState.closeUpdateProgress()
            viewState.updateStatusShowUpdateComplete()
        }
    }

    fun openDashboard() {
        viewState.openDashboard()
    }

    fun onBackClick() {
        // Unsent toggles prompt the save alert instead of closing.
        if (hasChanges) viewState.showExitSaveAlert()
        else close()
    }

    /**
     * Confirming the save alert takes the same path as the update button.
     */
    fun updateConfirmedFromSaveAlert() {
        onUpdateClick()
    }
}
