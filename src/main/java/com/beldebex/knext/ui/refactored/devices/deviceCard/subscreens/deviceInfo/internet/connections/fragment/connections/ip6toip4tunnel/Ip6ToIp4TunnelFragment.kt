/*
 * Binds a tunnel connection's edit screen (name, "use for internet" switch, IPv4 and IPv6 fields,
 * traffic stats and a delete button) to a Moxy presenter. The presenter fills and shows or hides
 * the fields through the screen methods, and the fragment passes user actions back to it. Dagger
 * injection in onCreate must come before Moxy asks providePresenter for the presenter. Saving runs
 * only after every input passes validation. Toolbar navigation and system back both go through the
 * presenter with the base class's isDataChanged flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.typeCastParent
import com.beldebex.knext.databinding.FragmentConnectionIp6ToIp4TunnelBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponentProvider
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class Ip6ToIp4TunnelFragment
    : NewBaseFragmentWithSaveButton(), IIp6ToIp4TunnelScreen, DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create(): Ip6ToIp4TunnelFragment = Ip6ToIp4TunnelFragment()
    }

    private var _binding: FragmentConnectionIp6ToIp4TunnelBinding? = null

    // Wrapped in dagger.Lazy so the presenter is built only when Moxy asks for it through
    // providePresenter.
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<Ip6ToIp4TunnelPresenter>

    @InjectPresenter
    lateinit var presenter: Ip6ToIp4TunnelPresenter

    // Reads daggerPresenter, so component.inject must already have run, or the lateinit field
    // throws.
    @ProvidePresenter
    fun providePresenter(): Ip6ToIp4TunnelPresenter {
        return daggerPresenter.get()
    }

    // Taken from the nearest parent fragment or the host context that implements the provider
    val component: Ip6ToIp4TunnelComponent by lazy {
        typeCastParent<Ip6ToIp4TunnelComponentProvider>().provideIp6ToIp4TunnelComponent()
    }

    // Throws if read before onCreateView has assigned _binding.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so daggerPresenter is set before the base class can need
        // the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectionIp6ToIp4TunnelBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Finishes the whole host activity rather than only leaving this fragment.
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentActivity = requireActivity() as AppCompatActivity
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        parentActivity.setSupportActionBar(toolbar)
        parentActivity.title = parentActivity.getString(R.string.fragment_connection_ip6_to_ip4_tunnel_title)
        // The presenter gets isDataChanged so it can decide how to close when there are unsaved
        // edits.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }
        // Passing this as the lifecycle owner ties the back callback to the fragment, so it stops
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        binding.btnDelete.setOnClickListener {
            presenter.onDeleteInterfaceClick()
        }

        binding.knfIpv6.addListeners(
                titleEndIconOnClickListener = {
                    presenter.onInetIpv6TitleInfoClickListener()
                }
        )
    }

    // Closes through the presenter's no-argument close, with no changed flag passed.
    override fun onSaveCancel() {
        presenter.close()
    }

    // listOf evaluates all three isValid calls before all runs, so every field is checked even
    // when an earlier one fails.
    fun isValid(): Boolean {
        return listOf(
                binding.etConnectionName.isValid(),
                binding.knfIpv4.isValid(),
                binding.knfIpv6.isValid()
        ).all { it }
    }

    override fun saveData() {
        // Invalid input ends the save here, and nothing reaches the presenter.
        if (!isValid())
            return

        // Argument order is switch state, name, IPv6 data, then IPv4 data, and it must match the
        // presenter's save signature.
        presenter.save(
                binding.swUseForInternet.isChecked,
                binding.etConnectionName.text,
                binding.knfIpv6.getData(),
                binding.knfIpv4.getData()
        )
    }

    // All four editable inputs report to this fragment as the change listener. Their changes feed
    // the data-changed state that close passes to the presenter.
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    override fun setIpv6Visibility(visible: Boolean) = binding.knfIpv6.setIpv6Visibility(visible)

    override fun setIpv6AddressVisibility(visible: Boolean) = binding.knfIpv6.setIpv6AddressVisibility(visible)

    override fun setIpv6PrefixVisibility(visible: Boolean) = binding.knfIpv6.setIpv6PrefixVisibility(visible)

    override fun setIpv6Address(address: String) = binding.knfIpv6.setIpv6Address(address)

    override fun setIpv6AddressValidationFlag(flags: Int) = binding.knfIpv6.setIpv6AddressValidationFlag(flags)

    override fun setIpv6PrefixLength(min: Int, max: Int) = binding.knfIpv6.setIpv6PrefixLength(min, max)

    override fun setIpv6Prefix(prefix: String) = binding.knfIpv6.setIpv6Prefix(prefix)

    // Rebuilds the rows on every call: old rows are removed, then one row is added per map entry
    // in iteration order. A two-entry map gives two rows, and an empty map leaves the container
    // empty.
    override fun setStringStringStat(stat: Map<String, String>) {
        binding.llStatContainer.apply {
            removeAllViews()

            stat.entries.forEach { (key, value) ->
                val statBinding = GlobalViewHolderStatStringStringBinding.inflate(layoutInflater, this, false)

                statBinding.root.setText(key)
                statBinding.root.setParamValue(value)

                addView(statBinding.root)
            }

            invalidate()
        }
    }

    override fun setStat(rx: String, tx: String) {
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    // The dialog is hosted by childFragmentManager. Only the positive button calls
    // onDeleteInterfaceConfirm, so choosing "no" does nothing further.
    override fun showDeleteInterfaceAlert() {
        ConfirmBottomSheetDialog.show(
                fragmentManager = childFragmentManager,
                title = getString(R.string.manual_interface_settings_delete_title),
                message = getString(R.string.manual_interface_settings_delete_message),
                positiveButtonText = getString(R.string.yes),
                onPositiveButtonClickListener = presenter::onDeleteInterfaceConfirm,
                negativeButtonText = getString(R.string.no)
        )
    }

    override fun setForInternetState(enabled: Boolean) {
        binding.swUseForInternet.isChecked = enabled
    }

    override fun setConnectionName(connectionName: String) {
        binding.etConnectionName.setText(connectionName)
    }

    // Like the IPv6 setters above, the IPv4 setters only forward to the knfIpv4 view and hold no
    // state in the fragment.
    override fun setIpv4Visibility(visible: Boolean) = binding.knfIpv4.setIpv4Visibility(visible)

    override fun setIpv4IpAddressVisibility(visible: Boolean) = binding.knfIpv4.setIpv4IpAddressVisibility(visible)

    override fun setIpv4IpAddress(info: String) = binding.knfIpv4.setIpv4IpAddress(info)
}
