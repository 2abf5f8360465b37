/*
 * Shows the devices of a Wi-Fi system in two lists, controller with members and candidates, and
 * passes each user action to a presenter. The presenter comes from the application's dependency
 * graph in onCreate. It holds this screen as its view between onResume and onPause. A full-screen
 * container shows a license-agreement fragment whose confirmation goes back to the presenter along
 * with the entry that opened it. A back press closes that container before it leaves the screen.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView

import butterknife.BindView

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.eula.EulaFragment
import com.beldebex.knext.ui.eula.OnEulaConfirmListener
import com.beldebex.knext.ui.wifiSystem.transitionLog.TransitionLogActivity

import javax.inject.Inject

class WifiSystemActivity: MvpActivity(), IWifiSystemScreen {

    @Inject lateinit var presenter: WifiSystemPresenter

    @BindView(R.id.lvDevices)       lateinit var lvDevices: ListView
    @BindView(R.id.lvCandidates)    lateinit var lvCandidates: ListView
    @BindView(R.id.flFullScreenContainer)
    lateinit var flFullScreenContainer: FrameLayout
    @BindView(R.id.llTransitionLog) lateinit var llTransitionLog: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_system)
        showTitle(getString(R.string.activity_device_card_wifi_system_settings))

        // Set before the click listener below and before onResume, because both use the presenter.
        presenter = KNextApplication.dependencyGraph.getWifiSystemPresenter()

        llTransitionLog.setOnClickListener {
            presenter.onTransitionLogSelected()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onBackPressed() {
        // While the agreement overlay is visible, back only hides it and does not finish the
        // activity.
        if(flFullScreenContainer.visibility == View.VISIBLE) {
            flFullScreenContainer.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }
    /**
     * TransitionLogActivity must read the list under this same extra key.
     */
    override fun showTransitionLog(knownHosts: ArrayList<KnownHostInfo>) {
        startActivity(Intent(this, TransitionLogActivity::class.java)
                .putParcelableArrayListExtra("EXTRA_KNOWN_HOSTS", knownHosts))
    }

    override fun showDevices(controllerWithMembers: List<WifiSystemDeviceEntry>,
                             candidates: List<WifiSystemDeviceEntry>) {
        // A new adapter replaces the old one on each call, and the list height is then recomputed
        // from the new rows.
        lvDevices.adapter = WifiSystemDevicesAdapter(controllerWithMembers, this,
                { presenter.onDeleteSelected(it) },
                { presenter.onAddSelected(it) },
                { presenter.onCheckSelected(it) })
        LayoutHelper.setListViewHeightBasedOnChildren(lvDevices)

        lvCandidates.adapter = WifiSystemDevicesAdapter(candidates, this,
                { presenter.onDeleteSelected(it) },
                { presenter.onAddSelected(it) },
                { presenter.onCheckSelected(it) })
        LayoutHelper.setListViewHeightBasedOnChildren(lvCandidates)
    }

    override fun showEula(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        // If no EulaFragment is found here, the container is still shown but no confirm listener
        // is set.
        val eulaFragment = supportFragmentManager.findFragmentById(R.id.eulaFragment)
        if (eulaFragment is EulaFragment) {
            eulaFragment.enableToolbar()
            eulaFragment.setOnEulaConfirmListener(object : OnEulaConfirmListener {
                override fun onEulaConfirmed() {
                    presenter.onEulaConfirmed(wifiSystemDeviceEntry)
                }
            })
        }
        flFullScreenContainer.visibility = View.VISIBLE
    }

    override fun hideEula() {
        flFullScreenContainer.visibility = View.GONE

    }

    override fun updateDevicesList() {
        // Refreshes the adapters set by the last showDevices call instead of creating new ones.
        // Before that first call both adapters are null and are skipped.
        if(lvDevices.adapter != null) (lvDevices.adapter as WifiSystemDevicesAdapter).notifyDataSetChanged()
        if(lvCandidates.adapter != null) (lvCandidates.adapter as WifiSystemDevicesAdapter).notifyDataSetChanged()
    }
}
