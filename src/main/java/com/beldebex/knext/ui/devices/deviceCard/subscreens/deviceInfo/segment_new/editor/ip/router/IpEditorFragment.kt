/*
 * Edits a router segment's IP address, subnet mask, NAT flag and DHCP settings as a passive view.
 * User edits and clicks go to IpEditorPresenter. The presenter answers through the IpEditorView
 * methods here: filling fields, setting per-field errors, opening list dialogs and reporting
 * changes through onDataChanged. After onDataChanged, the save menu item is enabled, and leaving
 * by the toolbar or the back button asks whether to save first. The presenter is built by Dagger
 * behind a Lazy provider, so injection in onCreate has to happen before providePresenter is
 * called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import dagger.Lazy
import javax.inject.Inject

class IpEditorFragment : NewBaseFragment(), IpEditorView {

    override val layoutRes = R.layout.fragment_segment_ip_settings

    /**
     * Not set by Dagger: the presenter binder assigns the instance that providePresenter returned.
     */
    @InjectPresenter
    lateinit var presenter: IpEditorPresenter


    /**
     * Lazy, so the Dagger-built presenter is only created when providePresenter calls get, not
     * when the fragment is injected.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IpEditorPresenter>

    /**
     * Hands the Dagger presenter to the MVP framework through the binder; daggerPresenter must
     * already be injected, which onCreate does before anything else.
     */
    @ProvidePresenter
    fun providePresenter(): IpEditorPresenter = daggerPresenter.get()
    private lateinit var toolbar: Toolbar

    /**
     * Set to true by the first onDataChanged and never reset in this class; both exit paths and
     * the save item's state read it.
     */
    private var isDataChanged: Boolean = false
    /**
     * Null until onCreateOptionsMenu runs, which is why onDataChanged reaches it only through safe
     * calls.
     */
    private var saveAction: MenuItem? = null

    private lateinit var etIpAddress: EditText
    private lateinit var tvMask: TextView
    private lateinit var swNat: SwitchCompat
    private lateinit var llDhcpMainContainer: ViewGroup
    private lateinit var tvDhcpStatus: TextView
    private lateinit var tvDhcpRelayInterface: TextView
    private lateinit var etDhcpRelayAddress: TextInputEditText
    private lateinit var llDhcpRelayContainer: ViewGroup
    private lateinit var etDhcpStartAddress: TextInputEditText
    private lateinit var etDhcpPoolSize: TextInputEditText
    private lateinit var etDhcpLeaseTime: TextInputEditText
    private lateinit var etDhcpGateway: TextInputEditText
    private lateinit var etDhcpDns1: TextInputEditText
    private lateinit var etDhcpDns2: TextInputEditText
    private lateinit var tilIpAddress: TextInputLayout
    private lateinit var tilDhcpStartAddress: TextInputLayout
    private lateinit var tilDhcpPoolSize: TextInputLayout
    private lateinit var tilDhcpLeaseTime: TextInputLayout
    private lateinit var tilDhcpGateway: TextInputLayout
    private lateinit var tilDhcpDns1: TextInputLayout
    private lateinit var tilDhcpDns2: TextInputLayout
    private lateinit var tilDhcpRelayAddress: TextInputLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is ready before the base class
        // runs its own creation steps.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            // An AppBarConfiguration built with no top-level destinations makes the toolbar show
            // an up arrow on this screen.
            toolbar.setupWithNavController(
                findNavController(),
                AppBarConfiguration.Builder().build()
            )
            toolbar.title = getString(R.string.fragment_segments_ipsettings_title)
            // Set after setupWithNavController, so it replaces that listener and an unsaved edit
            // shows the prompt instead of navigating straight up.
            toolbar.setNavigationOnClickListener {
                if (isDataChanged) {
                    showDataNotSavedAlert()
                } else {
                    findNavController().navigateUp()
                }
            }
            // Inside apply, this is the activity, so the fragment's view lifecycle owner is named
            // explicitly. The callback is then removed when the fragment's view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@IpEditorFragment.viewLifecycleOwner) {
                if (isDataChanged) {
                    showDataNotSavedAlert()
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        // Every lateinit view is assigned here; a show method called before this point would throw
        // because its field is not yet initialized.
        etIpAddress = view.findViewById(R.id.et_ip_address)
        tvMask = view.findViewById(R.id.tv_mask)
        swNat = view.findViewById(R.id.sw_nat)
        llDhcpMainContainer = view.findViewById(R.id.ll_dhcp_main)
        tvDhcpStatus = view.findViewById(R.id.tv_dhcp_status)
        tvDhcpRelayInterface = view.findViewById(R.id.tv_dhcp_relay_interface)
        etDhcpRelayAddress = view.findViewById(R.id.et_dhcp_relay_address)
        llDhcpRelayContainer = view.findViewById(R.id.ll_dhcp_relay_container)
        etDhcpStartAddress = view.findViewById(R.id.et_dhcp_start_address)
        etDhcpPoolSize = view.findViewById(R.id.et_dhcp_pool_size)
        etDhcpLeaseTime = view.findViewById(R.id.et_dhcp_lease_time)
        etDhcpGateway = view.findViewById(R.id.et_dhcp_gateway)
        etDhcpDns1 = view.findViewById(R.id.et_dhcp_dns1)
        etDhcpDns2 = view.findViewById(R.id.et_dhcp_dns2)
        tilIpAddress = view.findViewById(R.id.til_ip_address)
        tilDhcpStartAddress = view.findViewById(R.id.til_dhcp_start_address)
        tilDhcpStartAddress = view.findViewById(R.id.til_dhcp_start_address)
        tilDhcpPoolSize = view.findViewById(R.id.til_dhcp_pool_size)
        tilDhcpLeaseTime = view.findViewById(R.id.til_dhcp_lease_time)
        tilDhcpGateway = view.findViewById(R.id.til_dhcp_gateway)
        tilDhcpDns1 = view.findViewById(R.id.til_dhcp_dns1)
        tilDhcpDns2 = view.findViewById(R.id.til_dhcp_dns2)
        tilDhcpRelayAddress = view.findViewById(R.id.til_dhcp_relay_address)

        // The two leading lambdas are empty, so only the trailing one does any work, forwarding
        // the new text to the presenter.
        etIpAddress.textChangeListener({}, {}) { presenter.onIpChanged(it) }

        // The mask is chosen from a list rather than typed; the list dialog itself opens through
        // showChooseMaskDialog.
        tvMask.setOnClickListener { presenter.onSubnetMaskClicked() }

        etDhcpStartAddress.textChangeListener({}, {}) { presenter.onDhcpStartAddressChanged(it) }
        etDhcpPoolSize.textChangeListener({}, {}) { presenter.onDhcpPoolSizeChanged(it) }
        etDhcpLeaseTime.textChangeListener({}, {}) { presenter.onDhcpLeaseTimeChanged(it) }
        etDhcpGateway.textChangeListener({}, {}) { presenter.onDhcpGatewayChanged(it) }
        etDhcpDns1.textChangeListener({}, {}) { presenter.onDhcpDns1Changed(it) }
        etDhcpDns2.textChangeListener({}, {}) { presenter.onDhcpDns2Changed(it) }
        etDhcpRelayAddress.textChangeListener({}, {}) { presenter.onDhcpRelayAddressChanged(it) }

        // A click listener fires only on a user tap, so setNatEnabled changing isChecked from code
        // does not call back into onNatChanged.
        swNat.setOnClickListener { presenter.onNatChanged(swNat.isChecked) }

        // These taps only notify the presenter; the dialogs open through
        // showChooseDhcpStatusDialog and showChooseRelayInterfaceDialog.
        tvDhcpStatus.setOnClickListener { presenter.onChooseDhcpStatus() }
        tvDhcpRelayInterface.setOnClickListener { presenter.onChooseRelayInterfaces() }

    }

    override fun onResume() {
        super.onResume()

        // Reattach click handlers to list dialogs that survived a recreation
        parentFragmentManager.fragments.forEach { f->
            if (f is SimpleListDialogFragment) {
                // These tags must match the strings passed to SimpleListDialogFragment.show in the
                // three dialog methods below; a dialog whose tag matches none is left with no
                // listener.
                when (f.tag) {
                    "showChooseRelayInterfaceDialog" -> f.setOnClickListener(presenter::onRelayInterfaceChanged)
                    "showChooseDhcpStatusDialog" -> f.setOnClickListener(presenter::onDhcpStatusChanged)
                    "showChooseMaskDialog" -> f.setOnClickListener(presenter::onChooseSubnetMask)
                }
            }
        }
    }

    /**
     * Yes saves but does not navigate, so the user stays on this screen. No navigates up without
     * saving. Dismissing the alert any other way leaves the screen and the edits as they were.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                presenter.saveData()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
                findNavController().navigateUp()
            }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // Kept so onDataChanged can enable the item later without rebuilding the menu.
        saveAction = menu.findItem(R.id.action_save)
        // An alpha of 125 out of 255 dims the icon while there is nothing to save. The flag is
        // read here because the menu may be built after an edit was already reported.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            // Saving is left to the presenter; returning true marks the tap as handled.
            presenter.saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the presenter after an edit. It sets the flag that both exit paths check and
     * enables save immediately if the menu already exists.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }



    /**
     * The options come from a string array resource; presected is passed through to the dialog,
     * and the tag lets onResume rebind the listener after recreation.
     */
    override fun showChooseDhcpStatusDialog(presected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            resources.getStringArray(R.array.fragment_segments_dhcp_editor_status).toList(),
            presenter::onDhcpStatusChanged,
            "showChooseDhcpStatusDialog",
            presected
        )
    }

    /**
     * The interface names come from the presenter, and the chosen entry goes to
     * onRelayInterfaceChanged.
     */
    override fun showChooseRelayInterfaceDialog(interfaces: List<String>, presected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            interfaces.toList(),
            presenter::onRelayInterfaceChanged,
            "showChooseRelayInterfaceDialog",
            presected
        )
    }

    override fun showIpAddress(ipAddress: String?) {
        etIpAddress.setText(ipAddress)
    }

    override fun showMask(mask: String) {
        tvMask.text = mask
    }

    /**
     * The chosen mask goes to onChooseSubnetMask, which is the same method onResume rebinds under
     * this tag.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
            masks.toList(),
            presenter::onChooseSubnetMask,
            "showChooseMaskDialog",
            preselected
        )
    }

    override fun showDHCPStatus(dhcpStatus: OneSegment.DhcpStatus) {
        tvDhcpStatus.setText(dhcpStatus.stringResource)
        // Enabled shows only the DHCP server fields, Relay shows only the relay fields, and any
        // other status hides both containers; hidden fields keep their text.
        when (dhcpStatus) {
            OneSegment.DhcpStatus.Enabled -> {
                llDhcpMainContainer.show()
                llDhcpRelayContainer.hide()
            }
            OneSegment.DhcpStatus.Relay -> {
                llDhcpMainContainer.hide()
                llDhcpRelayContainer.show()
            }
            else -> {
                llDhcpMainContainer.hide()
                llDhcpRelayContainer.hide()
            }
        }
    }

    override fun showStartAddress(startAddress: String?) {
        etDhcpStartAddress.setText(startAddress)
    }

    override fun showPoolSize(size: Int) {
        // Numbers appear as plain decimal text, so a pool size of 100 becomes "100".
        etDhcpPoolSize.setText(size.toString())
    }

    override fun showLeaseTime(leaseTime: Int) {
        etDhcpLeaseTime.setText(leaseTime.toString())
    }

    override fun showGatewayAddress(gatewayAddress: String?) {
        etDhcpGateway.setText(gatewayAddress)
    }

    override fun showDns1Address(dns1Address: String?) {
        etDhcpDns1.setText(dns1Address)
    }

    override fun showDns2Address(dns2Address: String?) {
        etDhcpDns2.setText(dns2Address)
    }

    override fun showRelayInterface(relayInterface: String) {
        tvDhcpRelayInterface.text = relayInterface
    }

    override fun showRelayAddress(relayAddress: String?) {
        etDhcpRelayAddress.setText(relayAddress)
    }

    override fun showIpAddressError(message: String?) {
        // Passing null clears an error shown earlier on the TextInputLayout; the remaining error
        // methods work the same way.
        tilIpAddress.error = message
    }

    override fun showStartAddressError(message: String?) {
        tilDhcpStartAddress.error = message
    }

    override fun showPoolSizeError(message: String?) {
        tilDhcpPoolSize.error = message
    }

    override fun showLeaseError(message: String?) {
        tilDhcpLeaseTime.error = message
    }

    override fun showGatewayError(message: String?) {
        tilDhcpGateway.error = message
    }

    override fun showDns1Error(message: String?) {
        tilDhcpDns1.error = message
    }

    override fun showDns2Error(message: String?) {
        tilDhcpDns2.error = message
    }

    override fun showRelayAddressError(message: String?) {
        tilDhcpRelayAddress.error = message
    }

    override fun setNatEnabled(isEnabled: Boolean) {
        swNat.isChecked = isEnabled
    }

}
