/*
 * Navigation host for the unreg devices settings flow: newInstance stores the network id in the
 * arguments, openScope creates the matching DI component from that id, closeScope releases it, and
 * onActivityCreated loads the flow's navigation graph.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseNavigationFragment

class UnregDevicesSettingsNavHostFragment : BaseNavigationFragment() {

    private val networkId: String? by lazy {
        requireArguments().getString(ARG_NETWORK_ID)
    }

    override fun openScope() {
        with(KNextApplication.componentManager) {
            unregDevicesSettingsComponent(
                networkId = networkId!!
            )
        }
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

        fun newInstance(networkId: String) =
            UnregDevicesSettingsNavHostFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_NETWORK_ID, networkId)
                }
            }
    }
}
