/*
 * Lists devices not yet assigned to any profile so they can be assigned to the family profile
 * passed in the FAMILY_PROFILE intent extra. onCreate builds the list, reads the profile and
 * attaches the presenter from the dependency graph. Each onResume asks the presenter to reload,
 * and the result comes back through showDevices into the adapter. Tapping a row opens a
 * confirmation dialog; OK hands the device to the presenter. onDestroy detaches the presenter.
 */
package com.beldebex.knext.ui.familyProfile.assignDevice

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.ui.base.MvpActivity

class AssignDeviceActivity : MvpActivity(), IAssignDeviceScreen {

    var presenter: AssignDevicePresenter? = null

    private var adapter: AssignDeviceAdapter? = null
    private var familyProfile: FamilyProfile? = null

    @JvmField
    @BindView(R.id.devices)
    var devices: RecyclerView? = null

    override val screen: AnalyticsHelper.SCREEN
        get() = AnalyticsHelper.SCREEN.familyProfileDevicesAdd

    override fun onResume() {
        super.onResume()
        // Relies on onCreate having set the presenter, which the activity lifecycle guarantees
        // happens before onResume.
        presenter!!.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_device)

        setToolbar()
        showTitle(getString(R.string.activity_assign_device_title))

        adapter = AssignDeviceAdapter { device -> onDeviceClick(device) }
        devices!!.setLayoutManager(LinearLayoutManager(this))
        devices!!.setAdapter(adapter)

        // The extra must be present: casting a missing (null) extra to the non-null FamilyProfile
        // type throws.
        familyProfile = this.intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile
        presenter = dependencyGraph().assignDevicePresenter
        // Passes the profile so that a later onSelectDevice knows which profile to assign to.
        presenter!!.attachView(this, familyProfile)
    }

    private fun onDeviceClick(device: UnassignedDevice) {
        val builder = AlertDialog.Builder(this)
        // The message names both the device and the target profile. Cancel only dismisses the
        // dialog, and OK starts the assignment.
        builder.setMessage(getString(R.string.activity_assign_device_are_you_sure,
                device.name,
                familyProfile!!.name))
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_ok) { _, _ -> presenter!!.onSelectDevice(device) }
                .create().show()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter!!.detachView(this)
    }

    /**
     * Called by the presenter after each reload in onResume.
     */
    override fun showDevices(devices: List<UnassignedDevice>) {
        adapter!!.setDevices(devices)
    }

    companion object {
        const val FAMILY_PROFILE = "familyProfile"
    }
}
