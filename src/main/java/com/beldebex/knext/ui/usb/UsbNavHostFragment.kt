/*
 * Navigation host for the USB flow that ties a dependency component to its own lifetime.
 * newInstance stores the network id in the arguments. openScope builds a UsbComponent from the
 * authorized-flow component with that id and registers it under the class's simple name.
 * closeScope releases the component under the same name, and onActivityCreated loads the USB
 * navigation graph.
 */
package com.beldebex.knext.ui.usb

import android.os.Bundle

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseNavigationFragment
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent

class UsbNavHostFragment : BaseNavigationFragment() {

    companion object {
        private const val ARG_NETWORK_ID = "arg_network_id"

        fun newInstance(segmentId: String): UsbNavHostFragment {
            val fragment = UsbNavHostFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_NETWORK_ID, segmentId)
            fragment.arguments = bundle

            return fragment
        }
    }


    /**
     * Read back with getString, which returns the String put in by newInstance. The !! throws if
     * the fragment was created without newInstance.
     */
    private val networkId: String by lazy { requireArguments().getString(ARG_NETWORK_ID)!! }

    override fun openScope() {
        KNextApplication.componentManager.addComponentByTag(
            UsbComponent::class.java.simpleName,
            KNextApplication.componentManager.provideAuthorizedFlowComponent().plusUsb().create(networkId)
        )
    }

    /**
     * The tag must match the one used in openScope, or the component stays registered.
     */
    override fun closeScope() = KNextApplication.componentManager.releaseComponentByTag(UsbComponent::class.java.simpleName)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getNavController().setGraph(R.navigation.usb_graph)
    }

}
