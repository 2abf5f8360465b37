/*
 * Shows the devices assigned to one family profile as a list and hands every tap, delete, menu
 * action and back press to FamilyProfileDevicesPresenter, which calls back through
 * IFamilyProfileDevicesScreen to render rows or open other screens. The profile arrives as a
 * serializable extra under FAMILY_PROFILE and is passed to the presenter in onCreate. That must
 * happen before onResume, which asks the presenter to reload the profile every time the screen
 * becomes visible. Leaving goes back to the profile card, which receives the most recently loaded
 * profile.
 */
package com.beldebex.knext.ui.familyProfile.devices

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.familyProfile.assignDevice.AssignDeviceActivity
import com.beldebex.knext.ui.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.familyProfile.devices.adapter.FamilyProfileDevicesAdapter
import com.beldebex.knext.ui.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import java.io.Serializable

class FamilyProfileDevicesActivity: MvpActivity(), IFamilyProfileDevicesScreen {

    /**
     * Built in onCreate; its callbacks report the tapped or deleted row by MAC address only.
     */
    private lateinit var adapter: FamilyProfileDevicesAdapter

    @BindView(R.id.devices)
    lateinit var devices: RecyclerView

    /**
     * Assigned in onCreate from the dependency graph; any call before that throws because the
     * property is lateinit.
     */
    lateinit var presenter: FamilyProfileDevicesPresenter

    companion object {
        /**
         * Extra key used both to read the incoming profile and to pass it to AssignDeviceActivity
         * and FamilyProfileActivity.
         */
        const val FAMILY_PROFILE = "familyProfile"
    }

    override fun getScreen(): AnalyticsHelper.SCREEN = AnalyticsHelper.SCREEN.familyProfileDevices

    override fun onResume() {
        super.onResume()
        // Reloading here makes devices assigned in AssignDeviceActivity appear when the user
        // returns.
        presenter.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_profile_devices)

        setToolbar()
        showTitle(this.getString(R.string.activity_family_profile_devices_title))

        // The lambdas read presenter only when a row is tapped, so they can be created before
        // presenter is assigned below.
        adapter = FamilyProfileDevicesAdapter(
                { mac -> presenter.onSelectDevice(mac) },
                { mac -> presenter.onDelete(mac) }
        )

        devices.layoutManager = LinearLayoutManager(this)
        devices.adapter = adapter

        // The extra is required: the non-nullable cast throws if it is missing.
        val profile: FamilyProfile = intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile

        presenter = dependencyGraph().familyProfileDevicesPresenter
        // The presenter keeps this profile until its first reload replaces it with fresh data.
        presenter.attachView(this, profile)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_family_profiles_actions, menu)
        // The inflated add action is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_add -> {
                presenter.onAdd()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showDevices(devices: List<FamilyProfileDevicesWrapper>) {
        // The list can be a single stub row when the profile has no devices.
        adapter.setData(devices)
    }

    override fun showDeviceDetails(device: ConnectedDevice) {
        startActivity(MainActivity.Companion.StartAction.ConnectedDeviceCard.genConnectedDeviceCardIntent(this, device))
    }

    override fun chooseUnassignedDevice(familyProfile: FamilyProfile) {
        startActivity(Intent(this, AssignDeviceActivity::class.java).also { intent ->
            intent.putExtra(FAMILY_PROFILE, familyProfile as Serializable)
        })
    }

    override fun returnToPreviousActivity(familyProfile: FamilyProfile) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FamilyProfileActivity in the back stack and
        // removes the activities above it, so the card shows the updated profile.
        startActivity(Intent(this, FamilyProfileActivity::class.java)
                .putExtra(FAMILY_PROFILE, familyProfile as Serializable)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()

    }

    override fun showDashboard() {
        startActivity(MainActivity.Companion.StartAction.Dashboard.genIntent(this))
    }

    override fun showConnectedDevicesArchive() {
        startActivity(MainActivity.Companion.StartAction.ConnectedDevicesArchive.genIntent(this))
    }

    override fun onBackPressed() {
        // super is not called, so back leaves only through the presenter's
        // returnToPreviousActivity.
        presenter.onBackPressed()
    }

}
