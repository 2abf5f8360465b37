/*
 * Shows the devices assigned to one family profile in a RecyclerView and passes user actions (row
 * tap, delete, the add menu item and back) to the presenter. The presenter answers through the
 * screen methods below, which only update the adapter or start other activities. The profile
 * arrives as a serializable extra and is handed to the presenter in onCreate, so it is attached
 * before onResume asks it to load data.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFamilyProfileDevicesBinding
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDeviceActivity
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.familyProfile.devices.adapter.FamilyProfileDevicesAdapter
import com.beldebex.knext.ui.refactored.familyProfile.devices.adapter.FamilyProfileDevicesWrapper
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

class FamilyProfileDevicesActivity : MvpActivity<ActivityFamilyProfileDevicesBinding>(), IFamilyProfileDevicesScreen {
    companion object {
        /**
         * Extra key used both for the profile this screen receives and for the profiles it passes
         * to AssignDeviceActivity and FamilyProfileActivity.
         */
        const val FAMILY_PROFILE = "familyProfile"
    }

    /**
     * Assigned in onCreate; every use dereferences it with !!, so any call before onCreate throws.
     */
    var presenter: FamilyProfileDevicesPresenter? = null

    private var adapter: FamilyProfileDevicesAdapter? = null

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<MvpActivity>.onCreate(savedInstanceState)

        setToolbar()
        showTitle(getString(R.string.activity_family_profile_devices_title))

        // The callbacks receive a device MAC and read the presenter only when a row is tapped, so
        // creating the adapter before the presenter is assigned is harmless.
        adapter = FamilyProfileDevicesAdapter(
                { presenter!!.onSelectDevice(it) },
                { presenter!!.onDelete(it) }
        )

        binding.devices.layoutManager = LinearLayoutManager(this)
        binding.devices.adapter = adapter

        // The unchecked cast throws if the intent has no profile extra.
        val profile = intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile
        presenter = dependencyGraph().familyProfileDevicesPresenter
        // Attaching stores the profile whose uid the presenter later uses to pick the matching
        // profile from the manager.
        presenter!!.attachView(this, profile)
    }

    override fun getViewBinding(): ActivityFamilyProfileDevicesBinding {
        return ActivityFamilyProfileDevicesBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super<MvpActivity>.onDestroy()
        presenter!!.detachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_family_profiles_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the add action is handled here; other items keep the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                presenter!!.onAdd()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showDevices(devices: List<FamilyProfileDevicesWrapper>) {
        adapter!!.setData(devices)
    }

    override fun showDeviceDetails(device: ConnectedDevice) {
        // The ConnectedDeviceCard action carries the chosen device into MainActivity.
        val intent = MainActivity.Companion.StartAction
                .ConnectedDeviceCard()
                .also { it.connectedDevice = device }
                .genIntent(this)
        startActivity(intent)
    }

    override fun chooseUnassignedDevice(familyProfile: FamilyProfile) {
        val intent = Intent(this, AssignDeviceActivity::class.java).apply {
            putExtra(FamilyProfileDevicesActivity.FAMILY_PROFILE, familyProfile)
        }
        startActivity(intent)
    }

    /**
     * Back returns here with the presenter's current profile copy rather than the one this screen
     * was started with.
     */
    override fun returnToPreviousActivity(familyProfile: FamilyProfile) {
        val intent = Intent(this, FamilyProfileActivity::class.java).apply {
            putExtra(FAMILY_PROFILE, familyProfile)
            // With CLEAR_TOP, an existing FamilyProfileActivity in the task has the activities
            // above it removed and receives this intent instead of a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        // Finishing also removes this screen in case the target was not already below it.
        finish()
    }

    override fun showDashboard() {
        val intent = MainActivity.Companion.StartAction.Dashboard
                .genIntent(this)
        startActivity(intent)
    }

    override fun showConnectedDevicesArchive() {
        val intent = MainActivity.Companion.StartAction.ConnectedDevicesArchive
                .genIntent(this)
        startActivity(intent)
    }

    /**
     * super is not called, so back never just pops the activity; the presenter always decides
     * where to go.
     */
    override fun onBackPressed() {
        presenter!!.onBackPressed()
    }

    override fun getScreen(): AppAnalytics.SCREEN {
        return AppAnalytics.SCREEN.familyProfileDevices
    }
}
