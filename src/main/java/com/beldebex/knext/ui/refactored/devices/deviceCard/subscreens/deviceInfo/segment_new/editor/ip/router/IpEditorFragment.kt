/*
 * Shows and edits a router segment's IP address, subnet mask, NAT, system access, mDNS and DHCP
 * settings as the passive view of a Moxy presenter. Each input listener forwards the user's change
 * to IpEditorPresenter. The presenter pushes values, validation errors and choice dialogs back
 * through the IpEditorView methods. The presenter also sets and clears the isDataChanged flag
 * through onDataChanged and resetDataChangedAfterSave. That flag enables the save menu item and
 * decides whether leaving the screen first asks to save. The chosen DHCP status decides which
 * group of DHCP fields is visible.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSegmentIpSettingsBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IpEditorFragment : NewBaseFragment(), IpEditorView {

    /**
     * Non-null view of _binding, usable only from onCreateView onward; reading it while _binding
     * is null throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSegmentIpSettingsBinding? = null

    /**
     * Changed only by the presenter callbacks onDataChanged and resetDataChangedAfterSave; read by
     * both exit paths and by the options menu.
     */
    private var isDataChanged = false
    /**
     * Null until onCreateOptionsMenu runs, so earlier presenter callbacks only update
     * isDataChanged and the menu picks the flag up when it is built.
     */
    private var saveAction: MenuItem? = null

    /**
     * The Lazy wrapper defers building the presenter until providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<IpEditorPresenter>

    /**
     * Assigned by the presenter binder through this field's name, so renaming it also requires
     * updating the binder.
     */
    @InjectPresenter
    lateinit var presenter: IpEditorPresenter

    /**
     * Requires daggerPresenter to be injected already, which onCreate does before calling super.
     */
    @ProvidePresenter
    fun providePresenter(): IpEditorPresenter = daggerPresenter.get()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the presenter may be requested during
        // super.onCreate, and daggerPresenter must already be set then.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = FragmentSegmentIpSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).run {
            // Making the toolbar the action bar routes the fragment's options menu, including the
            // save item, into it.
            setSupportActionBar(binding.toolbar)

            // No top-level destinations are given, so the toolbar always shows the Up arrow.
            val appBarConfiguration = AppBarConfiguration.Builder().build()
            binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            title = getString(R.string.fragment_segments_ipsettings_title)
        }

        // Replaces the navigation listener that setupWithNavController installed, so Up checks for
        // unsaved edits instead of navigating straight away.
        binding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }
        // The same check as the toolbar Up button, so system Back cannot drop unsaved edits
        // silently. The callback is tied to this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Only the last of the three handlers does any work; it passes each text change to the
        // presenter for validation and change tracking.
        binding.etIpAddress.textChangeListener({}, {}, presenter::onIpChanged)
        binding.tvMask.setOnClickListener { presenter.onSubnetMaskClicked() }

        binding.etDhcpStartAddress.textChangeListener({}, {}, presenter::onDhcpStartAddressChanged)
        binding.etDhcpPoolSize.textChangeListener({}, {}, presenter::onDhcpPoolSizeChanged)
        binding.etDhcpLeaseTime.textChangeListener({}, {}, presenter::onDhcpLeaseTimeChanged)
        binding.etDhcpGateway.textChangeListener({}, {}, presenter::onDhcpGatewayChanged)
        binding.etDhcpDns1.textChangeListener({}, {}, presenter::onDhcpDns1Changed)
        binding.etDhcpDns2.textChangeListener({}, {}, presenter::onDhcpDns2Changed)

        binding.etDhcpRelayAddress.textChangeListener({}, {}, presenter::onDhcpRelayAddressChanged)

        binding.swNat.setOnCheckedChangeListener { _, isChecked -> presenter.onNatChanged(isChecked) }
        binding.swSystemAccess.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSystemAccessChanged(
                isChecked
            )
        }
        binding.swMdns.setOnCheckedChangeListener { _, isChecked -> presenter.onMdnsChanged(isChecked) }

        // These taps only notify the presenter, which decides the list and preselection and calls
        // back into a show…Dialog method.
        binding.tvDhcpStatus.setOnClickListener { presenter.onChooseDhcpStatus() }
        binding.tvDhcpRelayInterface.setOnClickListener { presenter.onChooseRelayInterfaces() }

        binding.swSystemAccess.setOnHelpClickListener { presenter.onSystemAccessDescClick() }
        binding.swMdns.setOnHelpClickListener { presenter.onMdnsDescClick() }
        binding.avDhcp.setOnClickListener { presenter.onDhcpDescClick() }
    }

    override fun setMdnsVisibility(isVisible: Boolean) {
        binding.swMdns.setVisible(isVisible)
    }

    override fun setMdns(isEnabled: Boolean) {
        binding.swMdns.setChecked(isEnabled)
    }

    override fun setSubtitle(subtitle: String) {
        binding.toolbar.subtitle = subtitle
    }

    override fun setSystemAccessVisibility(isVisible: Boolean) {
        binding.swSystemAccess.setVisible(isVisible)
    }

    override fun setSystemAccess(isEnabled: Boolean) {
        binding.swSystemAccess.setChecked(isEnabled)
    }

    /**
     * Yes only starts a save and leaves navigation to what the presenter does next; No navigates
     * up and drops the edits.
     */
    private fun showDataNotSavedAlert() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = { presenter.saveData() },
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = { findNavController().navigateUp() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)

        saveAction = menu.findItem(R.id.action_save)
        // 0xFF is full opacity; 0x7D is 125, the same dimmed value that resetDataChangedAfterSave
        // sets, so a rebuilt menu looks the same as one updated by the callbacks.
        saveAction?.icon?.alpha = if (isDataChanged) 0xFF else 0x7D

        saveAction?.isEnabled = isDataChanged

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // This does not clear the flag itself; the item stays enabled until the presenter
                // calls resetDataChangedAfterSave.
                presenter.saveData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Called by the presenter after an edit; the icon and enabled state change only if the menu
     * already exists.
     */
    override fun onDataChanged() {
        isDataChanged = true

        saveAction?.icon?.alpha = 255

        saveAction?.isEnabled = isDataChanged
    }

    /**
     * Called by the presenter after a save, which returns the item to its dimmed, disabled state.
     */
    override fun resetDataChangedAfterSave() {
        isDataChanged = false

        saveAction?.icon?.alpha = 125

        saveAction?.isEnabled = false
    }

    /**
     * presected is an index into the status string array, and the chosen item goes to
     * presenter::onDhcpStatusChanged; each dialog has its own tag.
     */
    override fun showChooseDhcpStatusDialog(presected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseDhcpStatusDialog",
            title = getString(R.string.fragment_segments_ipsettings_dhcp),
            list = resources.getStringArray(R.array.fragment_segments_dhcp_editor_status).toList(),
            selectedItem = presected,
            selectListener = presenter::onDhcpStatusChanged
        )
    }

    override fun showChooseRelayInterfaceDialog(interfaces: List<String>, presected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseRelayInterfaceDialog",
            title = getString(R.string.fragment_segments_ipsettings_dhcp_editor_dhcp_relay_interface),
            list = interfaces.toList(),
            selectedItem = presected,
            selectListener = presenter::onRelayInterfaceChanged
        )
    }

    override fun showIpAddress(ipAddress: String) {
        binding.etIpAddress.setText(ipAddress ?: "")
    }

    override fun showMask(mask: String) {
        binding.tvMask.setBottomInfoText(mask)
    }

    /**
     * The masks list and preselected index come from the presenter; the user's pick goes back to
     * onChooseSubnetMask, which then calls showMask.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChooseMaskDialog",
            title = getString(R.string.fragment_segments_ipsettings_subnet),
            list = masks.toList(),
            selectedItem = preselected,
            selectListener = presenter::onChooseSubnetMask
        )
    }

    /**
     * Enabled shows only the main DHCP fields and Relay shows only the relay fields; any other
     * status, such as one with DHCP off, hides both groups.
     */
    override fun showDHCPStatus(dhcpStatus: OneSegment.DhcpStatus) {
        binding.tvDhcpStatus.setBottomInfoText(dhcpStatus.stringResource)

        when (dhcpStatus) {
            OneSegment.DhcpStatus.Enabled -> {
                binding.llDhcpMain.show()
                binding.llDhcpRelayContainer.hide()
            }
            OneSegment.DhcpStatus.Relay -> {
                binding.llDhcpMain.hide()
                binding.llDhcpRelayContainer.show()
            }
            else -> {
                binding.llDhcpMain.hide()
                binding.llDhcpRelayContainer.hide()
            }
        }
    }

    override fun showStartAddress(startAddress: String) {
        binding.etDhcpStartAddress.setText(startAddress ?: "")
    }

    /**
     * The pool size is written as decimal text, so 100 becomes "100". Editing the field sends the
     * text back through onDhcpPoolSizeChanged.
     */
    override fun showPoolSize(size: Int) {
        binding.etDhcpPoolSize.setText(size.toString())
    }

    override fun showLeaseTime(leaseTime: Int) {
        binding.etDhcpLeaseTime.setText(leaseTime.toString())
    }

    override fun showGatewayAddress(gatewayAddress: String) {
        binding.etDhcpGateway.setText(gatewayAddress ?: "")
    }

    override fun showDns1Address(dns1Address: String) {
        binding.etDhcpDns1.setText(dns1Address ?: "")
    }

    override fun showDns2Address(dns2Address: String) {
        binding.etDhcpDns2.setText(dns2Address ?: "")
    }

    override fun showRelayInterface(relayInterface: String) {
        binding.tvDhcpRelayInterface.setBottomInfoText(relayInterface)
    }

    override fun showRelayAddress(relayAddress: String) {
        binding.etDhcpRelayAddress.setText(relayAddress ?: "")
    }

    /**
     * The message comes from the presenter's validation and is shown on the field it names; the
     * other show…Error methods follow the same pattern.
     */
    override fun showIpAddressError(message: String?) {
        binding.etIpAddress.setErrorText(message)
    }

    override fun showStartAddressError(message: String?) {
        binding.etDhcpStartAddress.setErrorText(message)
    }

    override fun showPoolSizeError(message: String?) {
        binding.etDhcpPoolSize.setErrorText(message)
    }

    override fun showLeaseError(message: String?) {
        binding.etDhcpLeaseTime.setErrorText(message)
    }

    override fun showGatewayError(message: String?) {
        binding.etDhcpGateway.setErrorText(message)
    }

    override fun showDns1Error(message: String?) {
        binding.etDhcpDns1.setErrorText(message)
    }

    override fun showDns2Error(message: String?) {
        binding.etDhcpDns2.setErrorText(message)
    }

    override fun showRelayAddressError(message: String?) {
        binding.etDhcpRelayAddress.setErrorText(message)
    }

    override fun setNatEnabled(isEnabled: Boolean) {
        binding.swNat.setChecked(isEnabled)
    }
}
