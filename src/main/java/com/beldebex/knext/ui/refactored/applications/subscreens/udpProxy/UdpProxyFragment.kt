/*
 * Displays and edits a set of service settings: an active switch, port, timeout and renew-interval
 * fields, a default-port label and a selectable outbound interface. The fragment is a passive
 * view: the presenter pushes values in through the setters, and clicks, interface picks, saves and
 * close requests go back to the presenter. Dagger injection in onCreate supplies the presenter
 * that Moxy binds to the presenter field. The toolbar navigation and the system back button share
 * one rule: when isDataChanged is set, the unsaved-data alert is shown instead of closing.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentUdpProxyBinding
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UdpProxyFragment : NewBaseFragmentWithSaveButton(), IUdpProxyScreen,
    DataChangedListenerHelper.OnDataChangeListener
{
    companion object {
        fun create() = UdpProxyFragment()
    }

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<UdpProxyPresenter>

    @InjectPresenter
    lateinit var presenter: UdpProxyPresenter

    // Resolved on first use, which is in onCreate. The nearest ancestor fragment implementing the
    // provider wins; failing that, the host context must implement it, or an IllegalStateException
    // is thrown.
    val component: ApplicationsSubscreensComponent by lazy {
        // Look for the provider among the parent fragments first, then in the host context
        val parents = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        // Stops at the topmost fragment, whose parentFragment is null.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationsSubscreensProvider) {
                provider = current
                break
            }
            // Ancestors that are not providers are kept only so they can be listed in the error
            // message.
            parents.add(current)
        }
        if (provider == null) {
            val hostContext = context
            if (hostContext !is ApplicationsSubscreensProvider) {
                throw IllegalStateException(
                    "Host ($parents or $hostContext) must implement ${ApplicationsSubscreensProvider::class.java}!"
                )
            }
            provider = hostContext
        }
        provider.provide()
    }

    private var _binding: FragmentUdpProxyBinding? = null
    // Throws if it is read before onCreateView has inflated the layout.
    private val binding get() = _binding!!

    @ProvidePresenter
    fun providePresenter(): UdpProxyPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter reads the lateinit
        // daggerPresenter, and reading it before injection throws.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUdpProxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Closing finishes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        requireActivity().let {
            (it as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                title = getString(R.string.fragment_udp_proxy_title)
            }
        }

        toolbar.setNavigationOnClickListener {
            if(isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registered with owner = this, so the callback follows this fragment's lifecycle and
        // stays active only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(owner = this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        binding.avConnectVialIFace.setOnClickListener {
            presenter.onConnectVialIFaceClick()
        }

        binding.tvPortDefault.setOnClickListener {
            presenter.onDefaultPortClick()
        }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    override fun saveData() {
        // All three checks run before they are combined, so a failing port check does not skip
        // validating the other two fields.
        val portIsValid = binding.etPort.isValid()
        val timeoutIsValid = binding.etTimeout.isValid()
        val renewIntervalIsValid = binding.etRenewInterval.isValid()

        // If any field is invalid, nothing is sent to the presenter and the screen stays open.
        if (portIsValid && timeoutIsValid && renewIntervalIsValid) {
            presenter.save(
                binding.swActive.isChecked,
                binding.etPort.text,
                binding.etTimeout.text,
                binding.etRenewInterval.text
            )
        }
    }

    override fun setPort(value: String) {
        binding.etPort.setText(value)
    }

    override fun setBusyPortList(serviceModelList: List<ServiceModel>) {
        binding.etPort.setServiceModelList(serviceModelList)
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
        binding.avConnectVialIFace.setNameText(value)
    }

    override fun showSelectConnectViaInterfaceDialog(
        items: List<String>,
        selectedItem: Int
    ) {
        // The chosen index goes straight to presenter.onIFaceSelect, and the tag names the dialog
        // within childFragmentManager.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "selectConnectViaInterface",
            getString(R.string.fragment_udp_proxy_connectVia),
            items,
            selectedItem,
            presenter::onIFaceSelect
        )
    }

    override fun setListeners() {
        // Only the four inputs that saveData submits are registered; the interface selector is not
        // watched.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)

        DataChangedListenerHelper.addListenerToChange(this, binding.etPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.etTimeout)
        DataChangedListenerHelper.addListenerToChange(this, binding.etRenewInterval)
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.setChecked(enabled)
    }

    override fun showActiveError(errorResourceToShown: Int) {
        binding.swActive.setError(
            errorResourceToShown
        )
    }
}
