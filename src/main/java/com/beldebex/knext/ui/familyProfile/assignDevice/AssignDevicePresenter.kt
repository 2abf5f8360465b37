/*
 * Drives the assign-device screen through its view state. Each onResume fetches the unassigned
 * devices and passes them to showDevices. onSelectDevice shows loading and asks the manager to
 * assign the device to the profile stored at attach time. On success it hides loading and closes
 * the screen; any error from either call goes to handleThrowable. attachView with a profile must
 * come before onSelectDevice.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class AssignDevicePresenter(private val manager: FamilyProfilesManager) : BasePresenter<IAssignDeviceScreen>() {

    private var familyProfile: FamilyProfile? = null

    fun attachView(view: IAssignDeviceScreen, familyProfile: FamilyProfile?) {
        super.attachView(view)
        this.familyProfile = familyProfile
    }

    /**
     * Throws if the device is null or no profile was attached.
     */
    fun onSelectDevice(device: UnassignedDevice?) {
        viewState.showLoading()

        manager
                .assignDevice(device!!, familyProfile!!)
                .subscribe({
                    viewState.hideLoading()
                    viewState.close()
                }) { throwable -> handleThrowable(throwable) }
    }

    fun onResume() {
        updateData()
    }

    private fun updateData() {
        manager
                .getUnassignedDevices()
                .subscribe({ viewState.showDevices(it) }) { throwable -> handleThrowable(throwable) }
    }
}
