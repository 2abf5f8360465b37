/*
 * Shows the devices that are not yet in a family profile and assigns one to the profile after the
 * user confirms. onCreate connects the adapter to the list, reads the profile from the launching
 * intent and attaches the presenter with it. If there is no valid profile, it shows an error and
 * finishes. Each onResume asks the presenter to reload, and the rows come back through showDevices
 * into the adapter. Tapping a row opens a confirmation sheet whose OK action passes the device to
 * the presenter.
 */
package com.beldebex.knext.ui.refactored.familyProfile.assignDevice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityAssignDeviceBinding
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.model.ListModel
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

class AssignDeviceActivity : MvpActivity<ActivityAssignDeviceBinding>(), IAssignDeviceScreen {

    var presenter: AssignDevicePresenter? = null

    private var familyProfile: FamilyProfile? = null

    private var adapter: AssignDeviceAdapter? = null

    override fun getScreen() = AppAnalytics.SCREEN.familyProfileDevicesAdd

    companion object {
        /**
         * Intent extra key; its value must be a FamilyProfile, otherwise onCreate shows an error
         * and closes the screen.
         */
        const val FAMILY_PROFILE = "familyProfile"
    }

    override fun getViewBinding(): ActivityAssignDeviceBinding =
        ActivityAssignDeviceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar()
        showTitle(getString(R.string.activity_assign_device_title))

        adapter = AssignDeviceAdapter {
            onDeviceClick(it)
        }
        with(binding.devices) {
            layoutManager = LinearLayoutManager(this@AssignDeviceActivity)
            adapter = this@AssignDeviceActivity.adapter
        }

        // The type check comes before the cast, so a missing or differently typed extra takes the
        // error branch instead of throwing ClassCastException.
        if (intent.hasExtra(FAMILY_PROFILE) && intent.getSerializableExtra(FAMILY_PROFILE) is FamilyProfile) {
            familyProfile = intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile
            presenter = dependencyGraph().assignDevicePresenter
            // The presenter keeps this profile, and onSelectDevice later assigns devices to it.
            presenter!!.attachView(this, familyProfile)
        } else {
            showError()
            finish()
        }
    }

    private fun onDeviceClick(device: UnassignedDevice) {
        // The message names both the device and the profile, and only the OK action calls the
        // presenter.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            null,
            null,
            getString(
                R.string.activity_assign_device_are_you_sure,
                device.name,
                familyProfile!!.getName()
            ),
            getString(R.string.dialog_ok),
            {
                presenter!!.onSelectDevice(device)
            },
            getString(R.string.dialog_cancel)
        )
    }

    override fun onResume() {
        super.onResume()
        // Starts a fresh device load each time the screen resumes; the result arrives through
        // showDevices.
        presenter!!.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses a safe call because the presenter stays null when onCreate took the error branch
        // and finished.
        presenter?.detachView(this)
    }

    override fun showDevices(devices: List<ListModel>) {
        adapter!!.setDevices(devices)
    }
}
