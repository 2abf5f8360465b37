/*
 * Loads the devices that belong to no family profile and assigns a chosen one to the profile
 * received in attachView. Each load turns the devices into ListModel rows, with an icon content
 * description looked up from storage, and pushes the whole list to the view. An assignment shows
 * loading, then hides it and closes the screen on success. attachView with the profile has to run
 * before onSelectDevice.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice

import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model.ListModel

import moxy.InjectViewState

@InjectViewState
class AssignDevicePresenter(
    private val manager: FamilyProfilesManager,
    private val iStorage: IStorage
) : BasePresenter<IAssignDeviceScreen>() {

    private var familyProfile: FamilyProfile? = null

    fun attachView(view: IAssignDeviceScreen, familyProfile: FamilyProfile?) {
        super.attachView(view)
        this.familyProfile = familyProfile
    }

    fun onSelectDevice(device: UnassignedDevice?) {
        viewState.showLoading()
        // Both arguments must be non-null: the device comes from the tapped row and the profile
        // from attachView.
        manager.assignDevice(device!!, familyProfile!!).subscribe({
            viewState.hideLoading()
            viewState.close()
        }, {
            handleThrowable(it)
        })
    }

    fun onResume() {
        updateData()
    }

    private fun updateData() {
        // Kept for disposal when the presenter is destroyed; each resume adds another
        // subscription.
        addOnDestroyDisposable(
            manager.getUnassignedDevices()
                .doOnNext { devices ->
                    viewState.showDevices(devices.map { device ->
                        ListModel(
                            unassignedDevice = device,
                            contentDescription = IconsManager.getIconContentDescription(
                                device.classif?.type,
                                iStorage
                            )
                        )
                    })
                }
                .doOnError {
                    // Errors are handled here, so the subscribe callbacks are empty. The empty
                    // error callback still stops RxJava from reporting the error as unhandled.
                    handleThrowable(it)
                }
                .subscribe({}, {})
        )
    }
}
