/*
 * Hosts the settings navigation graph for one network id taken from the newInstance arguments.
 * openScope and closeScope open and release the matching component in the application's component
 * manager. onActivityCreated attaches the graph to navController.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseNavigationFragment

class UnregDevicesSettingsNavHostFragment : BaseNavigationFragment() {

    private val networkId: String? by lazy {
        requireArguments(). getString(ARG_NETWORK_ID)
    }

    override fun openScope() {
        // This throws if the fragment was built without newInstance, because networkId is then
        // null.
        KNextApplication.componentManager.unregDevicesSettingsComponent(networkId!!)
    }

    override fun closeScope() {
        KNextApplication.componentManager.releaseUnregDevicesSettingsComponent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navController.setGraph(R.navigation.unreg_devices_settings_graph)
    }

    companion object {
        private const val ARG_NETWORK_ID = "ARG_NETWORK_ID"

        fun newInstance(networkId: String) = UnregDevicesSettingsNavHostFragment().apply {
            arguments = Bundle().apply {
                // The value is stored with putSerializable but read with getString, which works
                // because the value is a String.
                putSerializable(ARG_NETWORK_ID, networkId)
            }
        }
    }
}
