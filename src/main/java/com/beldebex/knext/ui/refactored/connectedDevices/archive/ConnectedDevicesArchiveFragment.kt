/*
 * Shows the archived connected devices and forwards every user action to the presenter. The Dagger
 * component is found lazily through the parent fragments or the host context, and it injects the
 * fragment in onCreate. The presenter calls back through showList and hideLoading, and both of
 * them stop the pull-to-refresh spinner.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentConnectedDevicesArchiveBinding
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.ConnectedDevicesArchiveAdapter
import com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder.ConnectedDeviceArchiveWrapper
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConnectedDevicesArchiveFragment : NewBaseFragment(), ConnectedDevicesArchiveScreen, OnBackPressListener {

    companion object {
        fun create(): ConnectedDevicesArchiveFragment {
            return ConnectedDevicesArchiveFragment()
        }
    }

    /**
     * The presenter is wrapped in Lazy, so it is only built when providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ConnectedDevicesArchivePresenter>

    /**
     * Dagger does not set this property; the binder's bind assigns it.
     */
    @InjectPresenter
    lateinit var presenter: ConnectedDevicesArchivePresenter

    override val layoutRes = R.layout.fragment_connected_devices_archive

    /**
     * The first ancestor that implements the provider is used, and the ancestors that don't are
     * only kept for the error message. For example, if this fragment sits in A, and A sits in B,
     * and only B is a provider, then checkedParents is [A] and B is the host. If no ancestor is a
     * provider, the context is checked instead; a null or non-provider context throws.
     */
    val component: ConnectedDevicesArchiveComponent by lazy {
        // Look for the provider among the parent fragments first, then fall back to the host context
        val checkedParents = ArrayList<Fragment>()
        var provider: ConnectedDevicesArchiveProvider? = null
        var current: Fragment = this
        // The loop stops at the first provider or at the top-level fragment, whichever comes
        // first.
        while (provider == null && current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ConnectedDevicesArchiveProvider) {
                provider = current
            } else {
                checkedParents.add(current)
            }
        }
        val host = provider ?: context.let {
            if (it !is ConnectedDevicesArchiveProvider) {
                throw IllegalStateException("Host ($checkedParents or $it) must implement ${ConnectedDevicesArchiveProvider::class.java}!")
            }
            it
        }
        host.provideConnectedDevicesArchiveComponent()
    }

    @ProvidePresenter
    fun providePresenter(): ConnectedDevicesArchivePresenter {
        return daggerPresenter.get()
    }

    private var _binding: FragmentConnectedDevicesArchiveBinding? = null
    /**
     * This is only valid after onCreateView; reading it earlier throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * The click lambdas read presenter when a click happens, not when the adapter is created.
     */
    private val connectedDevicesArchiveAdapter by lazy {
        ConnectedDevicesArchiveAdapter(
                onRegisterClick = { presenter.onRegisterSelected(it) },
                onDeleteClick = { presenter.onDeleteSelected(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set if
        // providePresenter is called during that call.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConnectedDevicesArchiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).run {
            // The binding's toolbar becomes the activity's action bar, and the title is set on the
            // activity.
            setSupportActionBar(binding.toolbar)
            title = getString(R.string.dashboard_cd_archive_title)
        }

        binding.toolbar.setNavigationOnClickListener { presenter.onBackPress() }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = connectedDevicesArchiveAdapter
        }

        // The spinner stays visible until the presenter calls showList or hideLoading.
        binding.srlRefresh.setOnRefreshListener { presenter.updateArchiveList() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_connected_devices_archive_menu, menu)
    }

    /**
     * Only action_delete is handled here. Delete-all runs only when the positive button of the
     * confirmation dialog is pressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.action_delete) {
                ConfirmBottomSheetDialog.show(
                        fragmentManager = childFragmentManager,
                        title = getString(R.string.are_you_sure),
                        positiveButtonText = getString(R.string.ok),
                        onPositiveButtonClickListener = presenter::onDeleteAllConfirmed,
                        negativeButtonText = getString(R.string.cancel)
                )
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Returns true, so the back press is consumed and the presenter handles navigation.
        return true
    }

    override fun hideLoading() {
        super.hideLoading()
        // A failed or skipped reload shows no list, so the refresh spinner is cleared here too.
        _binding?.srlRefresh?.isRefreshing = false
    }

    /**
     * The spinner is cleared and the adapter's data is replaced with the given list.
     */
    override fun showList(devices: List<ConnectedDeviceArchiveWrapper>) {
        binding.srlRefresh.isRefreshing = false
        connectedDevicesArchiveAdapter.setData(devices)
    }
}
