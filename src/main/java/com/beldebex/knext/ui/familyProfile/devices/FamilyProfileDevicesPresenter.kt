/*
 * Holds the family profile being shown and keeps it current by reloading all profiles and keeping
 * the one whose uid matches. Each reload renders the profile's devices as rows sorted by visible
 * name, or a single stub row when it has none. Selecting a row checks the device against a freshly
 * fetched connected-devices list and opens its card or the archive. Deleting unassigns the device
 * and then reloads. familyProfile is shared by every handler, and several dereference it with !!,
 * so attachView must run first.
 */
package com.beldebex.knext.ui.familyProfile.devices

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import io.reactivex.Observable

@InjectViewState
class FamilyProfileDevicesPresenter(
        private val manager: FamilyProfilesManager,
        private val networksManager: NetworksManager,
        private val connectedDevicesManager: ConnectedDevicesManager
): BasePresenter<IFamilyProfileDevicesScreen>() {

    private var familyProfile: FamilyProfile? = null

    fun attachView(view: IFamilyProfileDevicesScreen, familyProfile: FamilyProfile?) {
        super.attachView(view)
        this.familyProfile = familyProfile
    }

    /**
     * The device is looked up by MAC in the cached profile and may be null if no device matches.
     */
    fun onSelectDevice(deviceMac: String) {
        val device: ConnectedDevice? = familyProfile?.connectedDevices?.firstOrNull { it.mac == deviceMac }

        viewState.showLoading()
        connectedDevicesManager.getSimpleConnectedDevicesList(null, true)
                .subscribe(
                        { devices ->
                            // Devices no longer in the current list are shown in the archive
                            val findedDevice: ConnectedDevice? = devices.firstOrNull { it == device }
                            if (findedDevice != null) {
                                viewState.showDeviceDetails(findedDevice)
                            } else {
                                viewState.showConnectedDevicesArchive()
                            }
                            viewState.hideLoading()
                        },
                        {viewState.showDashboard()
                         viewState.hideLoading()}
                )
    }

    fun onDelete(deviceMac: String) {
        val device: ConnectedDevice? = familyProfile?.connectedDevices?.firstOrNull { it.mac == deviceMac }

        // An unknown MAC does nothing: no event, no loading indicator and no request.
        device?.let { connectedDevice ->
            viewState.logEvent(AnalyticsHelper.EVENT.familyProfileDevices_delete)
            viewState.showLoading()

            manager.unassignDeviceFromFamilyProfile(connectedDevice, familyProfile!!)
                    .subscribe({
                        // The reload hides the loading indicator, so it is not hidden here.
                        updateData()
                    }, {
                        handleThrowable(it)
                        viewState.hideLoading()
                    })
        }
    }

    fun onAdd() {
        viewState.logEvent(AnalyticsHelper.EVENT.familyProfileDevicesAdd_new)
        viewState.chooseUnassignedDevice(familyProfile!!)
    }

    fun onResume() {
        updateData()
    }

    /**
     * Each profile is emitted on its own and only the uid match reaches onNext, which replaces the
     * cached profile.
     */
    private fun updateData() {

        viewState.showLoading()
        manager.getFamilyProfiles()
                .flatMap { Observable.fromIterable(it) }
                .filter { it.uid == familyProfile!!.uid }
                .subscribe({
                    familyProfile = it

                    if (it.connectedDevices.isEmpty()) {
                        // A stub row keeps the list from being blank when nothing is assigned.
                        viewState.showDevices(listOf(FamilyProfileDevicesWrapper.StubItem))
                    } else {
                        // Rows are ordered by visibleName compareTo, and each row carries only
                        // MAC, name, vendor and icon.
                        viewState.showDevices(it.getConnectedDevices(Comparator { f1, f2 ->
                                    f1.visibleName.compareTo(f2.visibleName)
                                })
                                .map { cd ->
                                    FamilyProfileDevicesWrapper.DeviceItem(cd.mac, cd.visibleName, cd.vendor, cd.icon)
                                })
                    }
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.hideLoading()
                }, {
                    // Completion also hides loading, which covers the case where no profile
                    // matched the uid.
                    viewState.hideLoading()
                })
    }

    fun onBackPressed() {
        // Passes the latest loaded profile, so the card reflects any deletions.
        viewState.returnToPreviousActivity(familyProfile!!)
    }
}
