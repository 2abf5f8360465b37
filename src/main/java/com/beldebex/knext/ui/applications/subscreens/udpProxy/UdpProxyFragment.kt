/*
 * Shows and edits UDP proxy settings (active switch, port, timeout, renew interval and outgoing
 * interface) as the view of a Moxy presenter. The presenter pushes values in through the set*
 * methods. Taps on the interface row and the default-port label, and saves, go back to it as
 * calls. Dagger fills a lazy presenter provider in onCreate, and Moxy later reaches it through
 * providePresenter. Toolbar navigation and the back button both pass through the same
 * unsaved-changes check before closing.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentUdpProxyBinding
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.widgets.ConfirmDialog
import dagger.Lazy
import javax.inject.Inject

class UdpProxyFragment :
    NewBaseFragmentWithSaveButton(),
    IUdpProxyScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    @InjectPresenter
    lateinit var presenter: UdpProxyPresenter

    private var _binding: FragmentUdpProxyBinding? = null
    /**
     * Set in onCreateView; reading binding before that throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Filled by component.inject in onCreate; Lazy defers building the presenter until
     * providePresenter asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UdpProxyPresenter>

    // Takes the DI provider from the nearest parent fragment implementing it, otherwise from the host context
    private val component: ApplicationsSubscreensComponent by lazy {
        // Holds the ancestors passed on the way up, used only to name them in the exception
        // message.
        val parents = ArrayList<Fragment>()
        var current: Fragment = this
        // Climbs one parent at a time and returns at the first provider. For example, in this ->
        // container -> provider, it returns on the second step and container is the only entry in
        // parents.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationsSubscreensProvider) {
                return@lazy current.provide()
            }
            parents.add(current)
        }
        // No ancestor provides a component, so the context the fragment is attached to must do it.
        val host = context
        if (host !is ApplicationsSubscreensProvider) {
            throw IllegalStateException("Host ($parents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!")
        }
        host.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if the base
        // onCreate leads to providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun providePresenter(): UdpProxyPresenter {
        // Dagger's Lazy builds the presenter on the first get() and returns that same instance
        // afterwards.
        return daggerPresenter.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = FragmentUdpProxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Finishes the whole hosting activity rather than popping only this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val act = requireActivity() as AppCompatActivity

        act.setSupportActionBar(toolbar)
        act.title = act.getString(R.string.fragment_udp_proxy_title)
        toolbar.setNavigationOnClickListener {
            // Unsaved edits open the save prompt instead of closing straight away.
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        // The callback is tied to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        binding.llConnectVialIFace.setOnClickListener {
            presenter.onConnectVialIFaceClick()
        }

        binding.tvPortDefault.setOnClickListener {
            presenter.onDefaultPortClick()
        }
    }

    override fun setPort(value: String) {
        binding.etPort.setText(value)
    }

    override fun setBusyPortList(serviceModelList: List<ServiceModel>) {
        binding.tilPort.setServiceModelList(serviceModelList)
    }

    override fun setDefaultPortDesc(port: String) {
        binding.tvPortDefault.text = port
    }

    override fun setTimeout(value: String) {
        binding.etTimeout.setText(value)
    }

    override fun setRenewInterval(value: String) {
        binding.etRenewInterval.setText(value)
    }

    override fun setConnectViaInterface(value: String) {
        binding.tvConnectVialIFace.text = value
    }

    private fun showDataNotSavedAlert() {
        // Yes runs saveData and No runs presenter.close, so both answers leave the screen only
        // through those paths.
        ConfirmDialog.newInstance(
            this::saveData,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            null,
            presenter::close,
        ).show(childFragmentManager, null)
    }

    override fun saveData() {
        // Non-short-circuit or makes all three isValid checks run even when an earlier one fails;
        // any invalid field stops the save here.
        if (!binding.tilPort.isValid or !binding.tilTimeout.isValid or !binding.tilRenewInterval.isValid) {
            return
        }
        // Fields go over as raw strings; turning them into numbers is left to the presenter.
        presenter.save(
            binding.swActive.isChecked,
            binding.etPort.text.toString(),
            binding.etTimeout.text.toString(),
            binding.etRenewInterval.text.toString(),
        )
    }

    override fun showSelectConnectViaInterfaceDialog(items: List<String>, selectedItem: Int) {
        // selectedItem marks the current choice; the tapped position goes back to the presenter,
        // which maps it to an interface.
        SelectElementDialog.newInstance(
            null,
            null,
            items,
            object :
                SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onIFaceSelect(selectedElementPosition)
                }
            },
            selectedItem,
            null,
            null,
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setListeners() {
        // Only the switch and the three text fields are watched; choosing an interface does not
        // pass through this helper.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.etTimeout)
        DataChangedListenerHelper.addListenerToChange(this, binding.etRenewInterval)
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    companion object {
        fun create() = UdpProxyFragment()
    }
}
