/*
 * Shows the USB items for one network, identified by the network ID stored in the arguments by
 * create. On first use it builds a DI component from the nearest parent fragment or host context
 * that can supply one. That component injects a lazy presenter, which Moxy then obtains through
 * providePresenter. Adapter item actions and back navigation go to the presenter. The presenter
 * sends the list back through setData and asks for eject confirmation through showEjectAlert.
 */
package com.beldebex.knext.ui.refactored.usb

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent
import com.beldebex.knext.ui.refactored.usb.di.UsbComponentProvider
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem
import com.beldebex.knext.ui.refactored.usb.recycler.Adapter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UsbListFragment : NewBaseFragment(), IUsbListView, OnBackPressListener {

    override val layoutRes: Int = R.layout.fragment_usb
    /**
     * Built on first access. It throws if the fragment has no arguments or no network ID, so
     * instances must come from create.
     */
    private val component: UsbComponent by lazy {
        findUsbComponentProvider().provideUsbComponent(
            requireArguments().getString(ARG_NETWORK_ID)!!
        )
    }

    companion object {
        private const val ARG_NETWORK_ID = "arg_network_id"
        /**
         * This is the only code shown that stores ARG_NETWORK_ID, which the component lookup
         * requires.
         */
        fun create(networkUid: String): UsbListFragment = UsbListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NETWORK_ID, networkUid)
            }
        }
    }

    /**
     * Dagger fills this in onCreate. Lazy delays building the presenter until providePresenter
     * calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UsbListPresenter>
    /**
     * Assigned by the generated presenters binder from the result of providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: UsbListPresenter

    private lateinit var adapter: Adapter
    private lateinit var toolbar: Toolbar
    private lateinit var srlRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    // Walks up the parent fragments looking for the provider, falling back to the host context
    private fun findUsbComponentProvider(): UsbComponentProvider {
        // Used only to build the failure message.
        val visited = ArrayList<Fragment>()
        var current: Fragment = this
        // The nearest ancestor that implements the provider wins: if the parent does not but the
        // grandparent does, the grandparent is returned.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is UsbComponentProvider) {
                return current
            }
            visited.add(current)
        }
        val hostContext = context
        // If no ancestor and not the context supplies a component, this throws
        // IllegalStateException.
        check(hostContext is UsbComponentProvider) {
            "Host ($visited or $hostContext) must implement ${UsbComponentProvider::class.java}!"
        }
        return hostContext
    }

    @ProvidePresenter
    fun providePresenter(): UsbListPresenter {
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is set before anything reached
        // from the superclass call can ask for the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        srlRefresh = view.findViewById(R.id.srlRefresh)
        recyclerView = view.findViewById(R.id.recyclerView)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_usb_title)
        }

        // Toolbar navigation and the back press both go through presenter.onBackPress.
        toolbar.setNavigationOnClickListener { presenter.onBackPress() }

        // The adapter gets presenter method references, so item actions reach the presenter with
        // no fragment logic.
        adapter = Adapter(
            presenter::ejectUsb,
            presenter::mountPartition,
            presenter::unmountPartition
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter


        // The swipe gesture is disabled. The spinner can only be shown from code, and setData
        // clears it.
        srlRefresh.isEnabled = false
        srlRefresh.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
    }

    override fun setData(data: List<UsbListItem>) {
        adapter.setData(data)
        srlRefresh.isRefreshing = false
    }

    override fun showEjectAlert(usbModel: UsbListItem.UsbModel) {
        // Ejecting goes ahead only when the user confirms via ejectConfirm. Cancelling does
        // nothing.
        ConfirmBottomSheetDialog.show(childFragmentManager, null,
            getString(R.string.fragment_usb_eject_alert_title),
            getString(R.string.fragment_usb_eject_alert_msg),
            getString(R.string.yes), { presenter.ejectConfirm(usbModel) },
            getString(R.string.cancel), null
        )
    }

    /**
     * Returning true marks the back press as handled and leaves navigation to the presenter.
     */
    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        return true
    }
}
