/*
 * Shows the firmware components of one device and drives their update. A load first asks for the
 * available update info to get a sandbox, then loads the components for that sandbox. It flattens
 * them into listItems, made of a description row, group titles and component rows, which the view
 * addresses by position. Checking a row toggles its queued flag, refreshes the rows tied to it
 * through depend and conflict strings, and applies group limits again. Confirming the update alert
 * sends each changed component, starts the update and polls its status every 3 seconds until it
 * ends. summaryInfo is set only by a successful load, so updateConfirmed relies on one having
 * happened.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.ComponentItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.GroupItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * currentSandbox is only handed to the alert component; the sandbox field below holds the one
 * returned by the update info request.
 */
@InjectViewState
class ComponentsPresenter @Inject constructor(
        private val deviceControlManager: DeviceControlManager,
        private val androidStringManager: AndroidStringManager,
        private val deviceModel: DeviceModel,
        private val currentSandbox: String?
) : BasePresenter<IComponentsScreen>() {

    /**
     * Loading starts only on the first attach; any later reload goes through
     * onReloadComponentsClick.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Assigned only in componentsLoaded; reading it before a successful load throws because it is
     * lateinit.
     */
    private lateinit var summaryInfo: FirmwareSummaryInfo

    /**
     * Rows in display order; positions coming from the view index straight into this list, so it
     * must match what showItems last received.
     */
    private var listItems: MutableList<ComponentsWrapper> = mutableListOf()


    private fun loadData() {
        // Replaces any earlier rows with a single loading row, so a reload drops the previous
        // list.
        listItems = mutableListOf()
        listItems.add(ComponentsWrapper.LoadingItem)
        viewState.showItems(listItems)

        // singleOrError turns an empty source, or one with more than one item, into an error. All
        // handling sits in the doOn hooks, so subscribe gets empty callbacks.
        addOnDestroyDisposable(deviceControlManager.getAvailableUpdateInfo(deviceModel).singleOrError()
                .map {
                    // Stores the sandbox as a side effect and passes it on to loadComponents.
                    sandbox = it.sandbox
                    sandbox
                }
                .flatMap {
                    deviceControlManager.loadComponents(deviceModel, it).singleOrError()
                }
                .doOnSuccess { componentsLoaded(it) }
                .doOnError {
                    // Any failure of either request leaves a single error row and hides the update
                    // button.
                    viewState.showError(it)
                    handleThrowable(it)
                    listItems.clear()
                    listItems = mutableListOf()
                    listItems.add(ComponentsWrapper.LoadingErrorItem)
                    viewState.showItems(listItems)
                    viewState.setUpdateBtnVisibility(false)
                }
                .subscribe({ }, { }))
    }

    private fun componentsLoaded(summaryInfo: FirmwareSummaryInfo) {
        this.summaryInfo = summaryInfo

        listItems = mutableListOf()

        val description = androidStringManager.getString(R.string.fragment_components_item_description_update)
        listItems.add(ComponentsWrapper.DescriptionItem(description))

        summaryInfo.fillConflicts()

        // Tracks the current group so a title is added only when it changes. Example: groups A, A,
        // null, B give titles A and B; a null group resets the tracker without a title, so A,
        // null, A shows title A twice.
        var group: ComponentInfo.Group? = null
        summaryInfo.firmwareDepsInfoSortedByGroup.forEach {

            if (group == null || it.componentInfo.group == null || group != it.componentInfo.group) {
                group = it.componentInfo.group

                group?.let { g -> listItems.add(ComponentsWrapper.TitleGroupItem(GroupItem(g))) }
            }

            // Base components get no row of their own, but they can still open a group title.
            if (!it.componentInfo.isBase) {
                val item = ComponentItem(it)
                listItems.add(ComponentsWrapper.CompItem(item))
            }
        }

        // Runs before the first showItems, so rows start disabled wherever queued components
        // already fill a group.
        checkGroups()

        viewState.showItems(listItems)
        viewState.setUpdateBtnVisibility(true)
        viewState.setUpdateBtnEnableState(true)
    }

    // Disables the unqueued components of a group once its maxSelect limit is reached
    private fun checkGroups() {
        // Groups are matched by name, and the pass repeats once per member row with the same
        // result. Example: maxSelect 2 with two queued members disables every unqueued member;
        // unqueuing one drops the count to 1 and enables them all again. Only rows whose flag
        // changed are refreshed.
        listItems.filterIsInstance<ComponentsWrapper.CompItem>().filter { it.component.componentInfo.group?.maxSelect != null }
                .forEach { groupItem ->
                    val selectedItems = listItems.filterIsInstance<ComponentsWrapper.CompItem>()
                            .count { it.component.componentInfo.group?.name == groupItem.component.componentInfo.group?.name && it.component.componentInfo.queued }
                    listItems.filterIsInstance<ComponentsWrapper.CompItem>().filter { it.component.componentInfo.group?.name == groupItem.component.componentInfo.group?.name }.forEach {
                        val lastDisable = it.component.isDisable
                        it.component.isDisable = groupItem.component.componentInfo.group?.maxSelect != null
                                && selectedItems >= groupItem.component.componentInfo.group?.maxSelect!!
                                && !it.component.componentInfo.queued

                        if (lastDisable != it.component.isDisable) {
                            viewState.notifyItemChanged(listItems.indexOf(it))
                        }
                    }
                }
    }

    fun onComponentClick(position: Int) {
        // The position must point at a component row; any other row type makes this cast throw.
        val item = listItems[position] as ComponentsWrapper.CompItem
        viewState.showComponentInfo(item.component.componentInfo)
    }

    private var sandbox = ""

    fun onComponentCheck(position: Int) {
        val componentInfo = (listItems[position] as ComponentsWrapper.CompItem).component.componentInfo
        // Toggling also clears this component's own conflicted mark.
        componentInfo.queued = !componentInfo.queued
        componentInfo.conflicted = false
        viewState.notifyItemChanged(position)
        // Refreshes rows whose depend string contains this name, or whose name appears inside this
        // component's depend string; both are case-insensitive substring checks.
        listItems.forEachIndexed { index, componentsWrapper ->
            if (componentsWrapper is ComponentsWrapper.CompItem) {
                if (componentsWrapper.component.componentInfo.depend?.contains(componentInfo.name, true) == true) {
                    viewState.notifyItemChanged(index)
                } else if (componentInfo.depend?.contains(componentsWrapper.component.componentInfo.name, true) == true) {
                    viewState.notifyItemChanged(index)
                }
            }
        }

        // Conflicted
        if (!componentInfo.conflict.isNullOrEmpty()) {
            val confItems = listItems.filterIsInstance<ComponentsWrapper.CompItem>()
            // conflict is a comma-separated list compared against names exactly. Example: "a,b"
            // marks rows named a and b as conflicted while this component is queued and clears the
            // mark when it is unqueued.
            val arrConflict = componentInfo.conflict?.split(",".toRegex())?.toTypedArray()
            confItems.filter { arrConflict?.contains(it.component.componentInfo.name) == true }.forEach {
                it.component.componentInfo.conflicted = componentInfo.queued
                viewState.notifyItemChanged(listItems.indexOf(it))
            }
        }

        checkGroups()
    }

    fun onReloadComponentsClick() {
        loadData()
    }

    fun onUpdateClick() {
        releaseFirmwareUpdateAlertComponent()
        // Releases any earlier alert component first, then registers a new one under the same tag
        // with updateConfirmed as its confirmation callback.
        KNextApplication.componentManager.addComponentByTag(COMPONENT_TAG,
                KNextApplication.dependencyGraph.firmwareUpdateAlertComponent.create(
                        deviceModel,
                        currentSandbox,
                        ::updateConfirmed
                ))

        viewState.showUpdateAlertSheet()
    }

    fun close() {
        viewState.close()
    }

    private var updFirmwareStatusDisposable: Disposable? = null

    private var updStatusIntervalDisposable: Disposable? = null

    fun releaseFirmwareUpdateAlertComponent() {
        KNextApplication.componentManager.releaseComponentByTag(COMPONENT_TAG)
    }

    /**
     * Invoked through the alert component; it needs summaryInfo from a successful load.
     */
    fun updateConfirmed() {
        viewState.logEvent(AnalyticsHelper.EVENT.keeneticFirmware_save)

        viewState.updateStatusShowInstallingIndeterminateProgress()
        viewState.updateStatusShowInstallingProgressTitle(androidStringManager.getString(R.string.activity_firmware_installing_prepare))
        viewState.updateStatusShowInstallingInfo("")
        viewState.setUpdateBtnEnableState(false)

        if(summaryInfo.firmwareDepsInfo.size > 0) {
            addOnDestroyDisposable(
                    Observable.create<ComponentInfo> { subscriber ->
                        summaryInfo.firmwareDepsInfo.map { it.componentInfo }.forEach { componentInfo ->
                            if (!componentInfo.isCommittedForSave && ((componentInfo.queued && !componentInfo.isInstalled) || (!componentInfo.queued && componentInfo.isInstalled))) {
                                // Emits only components not yet sent whose wanted state differs
                                // from the installed one: queued but not installed, or installed
                                // but no longer queued.
                                subscriber.onNext(componentInfo)
                            }
                        }
                        subscriber.onComplete()
                    }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .flatMap {
                                // Each request emits a component name, which doOnNext uses to mark
                                // matching components as committed. commitChanges runs only after
                                // every request has completed.
                                deviceControlManager.changeFirmwareComponentStatus(deviceModel, it)
                            }
                            .doOnNext { name ->
                                summaryInfo.firmwareDepsInfo
                                        .filter { it.componentInfo.name == name }
                                        .forEach {
                                            // Marks the component as sent so a new update tap
                                            // does not send it again.
                                            it.componentInfo.isCommittedForSave = true
                                        }
                            }
                            .doOnError {
                                // The first failed request ends the chain. Components already
                                // marked stay committed, so the next tap sends only the remaining
                                // ones.
                                viewState.closeUpdateProgress()
                                viewState.setUpdateBtnEnableState(true)
                                handleThrowable(it)
                                viewState.showError(it)
                            }
                            .doOnComplete {
                                commitChanges()
                            }
                            .subscribe({ }, { })
            )

        } else {
            // With no components in the summary, the update starts directly.
            commitChanges()
        }
    }

    private fun commitChanges() {
        // Polling starts only when the update request completes; an error shows it and polls
        // nothing.
        addOnDestroyDisposable(
                deviceControlManager.updateFirmware(deviceModel)
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .doOnComplete { updUpdateStatus() }
                        .subscribe({ }, { })
        )
    }

    private fun updUpdateStatus() {
        addOnDestroyDisposable(
                Observable.interval(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Cancels the previous status request before starting the next, so at
                            // most one request is in flight while the interval keeps ticking every
                            // 3 seconds until the update completes, fails or the screen is destroyed.
                            if (updFirmwareStatusDisposable != null && !updFirmwareStatusDisposable!!.isDisposed) updFirmwareStatusDisposable!!.dispose()

                            // Each tick asks for the status once; this subscription is also
                            // registered for disposal on destroy.
                            val disp = deviceControlManager.updateFirmwareStatus(deviceModel)
                                    .subscribe(
                                            {
                                                proceedUpdateStatus(it)
                                            },
                                            {
                                                // Any status error stops polling. An NdmError shows
                                                // its message, while any other error is treated as
                                                // the update having ended and shows the completion
                                                // state.
                                                updStatusIntervalDisposable?.dispose()
                                                if (it is NdmError) {
                                                    viewState.closeUpdateProgress()
                                                    viewState.showError(it.message)
                                                } else {
                                                    viewState.closeUpdateProgress()
                                                    viewState.updateStatusShowUpdateComplete()
                                                }
                                            }
                                    )

                            addOnDestroyDisposable(disp)
                            // Kept so that the next tick can cancel this request if it is still
                            // running.
                            updFirmwareStatusDisposable = disp
                        }.also { updStatusIntervalDisposable = it }
        )
    }

    private fun proceedUpdateStatus(status: FirmwareUpdateStatus) {
        viewState.updateStatusShowInstallingProgressTitle(androidStringManager.getString(R.string.activity_firmware_installing_download))

        if (status.progress != null) {
            viewState.updateStatusShowInstallingProgress(status.progress!!.updateProgress)
        }

        // Completion needs both a progress of 100 and a fileSize. Example: progress 100 with a
        // null fileSize only updates the bar and polling goes on.
        if (status.progress != null && status.progress!!.updateProgress == 100 && status.fileSize != null) {
            updStatusIntervalDisposable?.dispose()
            viewState.closeUpdateProgress()
            viewState.updateStatusShowUpdateComplete()
        }
    }

    fun openDashboard() {
        viewState.openDashboard()
    }

    companion object {
        /**
         * Shared by addComponentByTag and releaseComponentByTag, so at most one alert component is
         * registered under it.
         */
        private const val COMPONENT_TAG = "ComponentsPresenterFirmwareUpdateAlertComponent"
    }
}
