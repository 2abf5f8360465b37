/*
 * Shows a list of USB devices in a RecyclerView and passes each row action straight to a Moxy
 * presenter, which drives the view back through setData, showEjectAlert and hideEjectAlert. Dagger
 * supplies the presenter lazily: the fragment injects itself in onCreate, and Moxy then calls
 * providePresenter to obtain the instance it stores in presenter. Ejecting needs user
 * confirmation, so an alert dialog sits between the row tap and the presenter's eject call. The
 * dialog reference is kept so that it can be closed when the view goes away.
 */
package com.beldebex.knext.ui.usb.usbList

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem
import com.beldebex.knext.ui.usb.usbList.recycler.Adapter

import dagger.Lazy

import javax.inject.Inject

class UsbListFragment : NewBaseFragment(), IUsbListView {

    /**
     * Moxy assigns this through the binder before onViewCreated, which relies on it to build the
     * adapter's callbacks.
     */
    @InjectPresenter
    lateinit var presenter: UsbListPresenter

    /**
     * Being Lazy, the presenter is only built when Moxy calls providePresenter, not at injection
     * time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UsbListPresenter>

    @ProvidePresenter
    fun providePresenter(): UsbListPresenter = daggerPresenter.get()

    override val layoutRes = R.layout.fragment_usb

    private lateinit var toolbar: Toolbar
    private lateinit var srlRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: Adapter

    private var ejectAlert: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is already set if the base class asks for
        // the presenter during its own onCreate.
        KNextApplication.getComponentManager().usbComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        srlRefresh = view.findViewById(R.id.srlRefresh)
        recyclerView = view.findViewById(R.id.recyclerView)

        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(toolbar)

            // Used only when the NavController has nowhere to navigate up to. It pops the back
            // stack, finishes the activity if nothing was popped, and returns true to mark the
            // event handled.
            val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                true
            }.build()

            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            it.title = it.getString(R.string.fragment_usb_title)
        }

        // These method references bind to the current presenter instance, so row buttons call it
        // directly without going through the fragment.
        adapter = Adapter(presenter::ejectUsb, presenter::mountUsb, presenter::unmountUsb,
                presenter::mountPartition, presenter::unmountPartition)

        val context = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // Pull-to-refresh is switched off. The spinner can only be shown from code, and setData
        // clears it.
        srlRefresh.isEnabled = false
        srlRefresh.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
    }

    override fun setData(data: List<UsbListItem>) {
        adapter.setData(data)
        srlRefresh.isRefreshing = false
    }

    override fun showEjectAlert(usbModel: UsbListItem.UsbModel) {
        // The dialog is kept so that hideEjectAlert and onDestroyView can dismiss it later.
        ejectAlert = AlertDialog.Builder(requireContext())
                .setTitle(R.string.fragment_usb_eject_alert_title)
                .setMessage(R.string.fragment_usb_eject_alert_msg)
                .setNegativeButton(R.string.cancel) { _, _ -> presenter.hideEjectAlert() }
                .setPositiveButton(R.string.yes) { _, _ -> presenter.ejectConfirm(usbModel) }
                .show()
    }

    override fun hideEjectAlert() {
        ejectAlert?.dismiss()
    }

    override fun onDestroyView() {
        // Dismissing and clearing the dialog here keeps it from outliving the view it belongs to.
        ejectAlert?.dismiss()
        ejectAlert = null
        super.onDestroyView()
    }
}
