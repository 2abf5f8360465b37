/*
 * Hosts the events navigation graph and ties the lifetime of EventsComponent to the scope hooks of
 * BaseNavigationFragment. openScope builds the component from the authorized flow component with
 * this fragment's network id and registers it under a tag. closeScope releases it under that same
 * tag. The network id travels from the caller through newInstance into the fragment arguments and
 * is read lazily when the scope opens.
 */
package com.beldebex.knext.ui.events

import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseNavigationFragment
import com.beldebex.knext.ui.refactored.events.di.EventsComponent

/**
 * Navigation host fragment. Manages the Scope for Navigation graph
 * this fragment also tracking scope open/close events.
 */
class EventsNavHostFragment : BaseNavigationFragment() {

    /**
     * This is null when the fragment was created without newInstance, and the !! in openScope then
     * throws.
     */
    private val networkId by lazy { requireArguments().getString(ARG_NETWORK_ID) }

    override fun openScope() {
        // The tag is the class simple name, and it must match the one used in closeScope or the
        // component is never released.
        KNextApplication.componentManager.addComponentByTag(
            EventsComponent::class.java.simpleName,
            KNextApplication.componentManager.provideAuthorizedFlowComponent().plusEvents().create(networkId!!)
        )
    }

    override fun closeScope() {
        KNextApplication.componentManager.releaseComponentByTag(EventsComponent::class.java.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The graph is set each time the activity is created, including after recreation.
        navController.setGraph(R.navigation.events_graph)
    }

    companion object {
        private const val ARG_NETWORK_ID = "arg_network_id"

        /**
         * The parameter named segmentId is stored under the network id key.
         */
        fun newInstance(segmentId: String): EventsNavHostFragment {
            val fragment = EventsNavHostFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARG_NETWORK_ID, segmentId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
