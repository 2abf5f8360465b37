/*
 * Loads one family profile's devices into list rows and handles selecting, removing and adding
 * devices for that profile. It keeps the profile passed to attachView and replaces it with the
 * fresh copy each time updateData runs, so later handlers look up MACs in the latest device list.
 * attachView must be called first, because onAdd, onBackPressed and updateData dereference the
 * profile with !!. Each request shows loading on the view state, and every result, error or
 * completion path hides it again.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices

import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class FamilyProfileDevicesPresenter(
        private val manager: FamilyProfilesManager,
        private val connectedDevicesManager: ConnectedDevicesManager,
        private val iStorage: IStorage
) : BasePresenter<IFamilyProfileDevicesScreen>() {

    /**
     * Null until attachView; later replaced by each profile that updateData receives.
     */
    private var familyProfile: FamilyProfile? = null

    fun attachView(view: IFamilyProfileDevicesScreen, familyProfile: FamilyProfile?) {
        super.attachView(view)
        this.familyProfile = familyProfile
    }

    fun onSelectDevice(deviceMac: String) {
        // The MAC is resolved against the stored profile, and the resulting object is then
        // compared for equality with the live connected-devices list.
        val selectedDevice = familyProfile?.getConnectedDevices()?.firstOrNull { it.mac == deviceMac }

        viewState.showLoading()
        // firstOrError uses only the first emitted list; an empty stream becomes an error and
        // leads to the dashboard.
        connectedDevicesManager.subscribeConnectedDevicesList().firstOrError().subscribe({ devices ->
            devices.forEach {
                if (it == selectedDevice) {
                    viewState.showDeviceDetails(it)
                    viewState.hideLoading()
                    // Leaving the lambda here stops the archive screen from also being opened
                    // after the details.
                    return@subscribe
                }
            }

            // No live device equals the selected one, so it is treated as archived.
            viewState.showConnectedDevicesArchive()
            viewState.hideLoading()
        }, {
            viewState.showDashboard()
            viewState.hideLoading()
        })
    }

    fun onDelete(deviceMac: String) {
        // An unknown MAC yields null, and then nothing is logged, loaded or removed.
        val device = familyProfile?.getConnectedDevices()?.firstOrNull { it.mac == deviceMac }
        device?.let {
            viewState.logEvent(AppAnalytics.EVENT.familyProfileDevices_delete)
            viewState.showLoading()
            manager.unassignDeviceFromFamilyProfile(it, familyProfile!!)
                    .subscribe({
                        // Loading is not hidden here because updateData shows and hides it itself.
                        updateData()
                    }, {
                        handleThrowable(it)
                        viewState.hideLoading()
                    })
        }
    }

    fun onAdd() {
        viewState.logEvent(AppAnalytics.EVENT.familyProfileDevicesAdd_new)
        viewState.chooseUnassignedDevice(familyProfile!!)
    }

    /**
     * Reloading on every resume makes devices assigned on AssignDeviceActivity appear once the
     * user returns.
     */
    fun onResume() = updateData()

    private fun updateData() {
        viewState.showLoading()
        // Each emitted list is flattened into profiles, and only the one with the stored uid
        // passes through; if none matches, only the completion handler runs.
        manager.getFamilyProfiles()
                .flatMap { Observable.fromIterable(it) }
                .filter { it.uid == familyProfile!!.uid }
                .subscribe({ profile ->
                    familyProfile = profile
                    if (profile.getConnectedDevices().isNotEmpty()) {
                        // Rows are sorted by visibleName; a null device in the list would throw in
                        // the comparator.
                        viewState.showDevices(profile
                                .getConnectedDevices { a, b -> a!!.visibleName.compareTo(b!!.visibleName) }
                                .map {
                                    FamilyProfileDevicesWrapper.DeviceItem(
                                            it.mac,
                                            it.visibleName,
                                            if (!it.classif?.vendor.isNullOrEmpty()) {
                                                it.classif?.vendor!!
                                            } else {
                                                it.mac
                                            },
                                            it.classif?.icon,
                                            IconsManager.getIconContentDescription(it.classif?.type, iStorage)
                                    )
                                })
                    } else {
                        // An empty profile shows a single stub row instead of an empty list.
                        viewState.showDevices(listOf(FamilyProfileDevicesWrapper.StubItem))
                    }
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.hideLoading()
                }, {
                    viewState.hideLoading()
                })
    }

    fun onBackPressed() {
        viewState.returnToPreviousActivity(familyProfile!!)
    }
}
