/*
 * Shows a dialog that lists the networks and lets the user pick one or open the full networks
 * screen. The presenter pushes the network list through its view state into setNetworks, which
 * fills the adapter. A tap on a row hands the choice to the presenter, runs the caller's callback
 * and closes the dialog. The manage button asks the presenter, which sends openNetworksList back
 * through the view state. The presenter instance comes from the lazy Dagger provider, so injection
 * has to happen before any presenter is requested.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.dashboard.networkSelector.adapter.NetworksAdapter
import com.beldebex.knext.ui.networks.list.NetworksListActivity

import dagger.Lazy

import javax.inject.Inject

class NetworkSelectorFragment : MvpAppCompatDialogFragment(), NetworkSelectorView {

    companion object {
        const val TAG = "NetworkSelectorFragment"

        /**
         * The listener is kept only in a field, not in the fragment arguments, so a dialog the
         * system recreates has it unset.
         */
        fun newInstance(onNetworkChangedListener: () -> Unit): NetworkSelectorFragment =
            NetworkSelectorFragment().also { it.onNetworkChangedListener = onNetworkChangedListener }

        /**
         * Shows the dialog under TAG, so the fragment manager can find it again by that tag.
         */
        fun show(fragmentManager: FragmentManager, onNetworkChangedListener: () -> Unit) {
            newInstance(onNetworkChangedListener).show(fragmentManager, TAG)
        }
    }

    @InjectPresenter
    lateinit var presenter: NetworksSelectorPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<NetworksSelectorPresenter>

    /**
     * Called when the MVP layer needs a new presenter instance, so daggerPresenter must already be
     * injected by then.
     */
    @ProvidePresenter
    fun providePresenter(): NetworksSelectorPresenter = daggerPresenter.get()

    lateinit var onNetworkChangedListener: () -> Unit

    /**
     * The order is fixed: store the selection, then notify the caller, then dismiss. The presenter
     * is only read on a tap, after it has been bound.
     */
    private val networksAdapter = NetworksAdapter {
        presenter.onNetworkSelected(it)
        // Skipped on a recreated dialog, because reading an unset lateinit property would throw.
        if (::onNetworkChangedListener.isInitialized) onNetworkChangedListener()
        dismiss()
    }

    private lateinit var rvNetworks: RecyclerView
    private lateinit var btnManageNetworks: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so daggerPresenter is set in case the base class asks for
        // the presenter during its own onCreate.
        KNextApplication.dependencyGraph.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_network_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvNetworks = view.findViewById(R.id.rv_networks)
        btnManageNetworks = view.findViewById(R.id.btn_manage_networks)

        rvNetworks.layoutManager = LinearLayoutManager(requireContext())

        rvNetworks.adapter = networksAdapter

        btnManageNetworks.setOnClickListener {
            presenter.onManageClick()
            dismiss()
        }
    }

    /**
     * The dialog window exists by onStart, and the background is applied again on every start.
     */
    override fun onStart() {
        super.onStart()
        // The 24 dp margin is converted to pixels once and used for all four insets.
        val marginDp = 24
        val convertDpToPx = LayoutHelper.convertDpToPx(marginDp)
        // Transparent inset keeps the dialog away from the screen edges
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                convertDpToPx,
                convertDpToPx,
                convertDpToPx,
                convertDpToPx
            )
        )
    }

    /**
     * Also receives the list that the view state replays, so a recreated dialog gets the latest
     * list again.
     */
    override fun setNetworks(networks: List<NetworkModel>) {
        networksAdapter.setNetworks(networks)
    }

    /**
     * With CLEAR_TOP, if NetworksListActivity is already in the task, the activities above it are
     * closed instead of another copy being stacked on top.
     */
    override fun openNetworksList() {
        requireActivity().startActivity(
            Intent(activity, NetworksListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dismiss()
    }

}
