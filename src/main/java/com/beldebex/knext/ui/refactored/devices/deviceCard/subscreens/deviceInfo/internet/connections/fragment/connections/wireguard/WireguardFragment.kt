/*
 * Runs the screen for editing one WireGuard interface. User actions go to WireguardPresenter, and
 * the presenter draws the screen back through the IWireguardScreen methods. The isDataChanged flag
 * is the one piece of state shared across the screen: onDataChanged sets it, and it gates the save
 * menu item and whether leaving asks to save first. Peer rows and statistics rows are rebuilt from
 * scratch each time the presenter sends a new list. Modal choices use bottom sheets and
 * PeerDialogFragment, and their results come back through presenter method references.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionStatBinding
import com.beldebex.knext.databinding.FragmentConnectionWireguardBinding
import com.beldebex.knext.databinding.FragmentConnectionWireguardPeerBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.IKNTextStyle
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.peerDialog.PeerDialogFragment
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WireguardFragment : NewBaseFragment(), IWireguardScreen, DataChangedListenerHelper.OnDataChangeListener {

    /**
     * The view is inflated through view binding in onCreateView, not from this resource value.
     */
    override val layoutRes: Int = -1

    companion object {
        fun create(): WireguardFragment = WireguardFragment()
    }

    /**
     * Set in onCreateView; binding throws a NullPointerException if it is read before that.
     */
    private var _binding: FragmentConnectionWireguardBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept so onDataChanged can enable the save item after the menu exists; it stays null until
     * onCreateOptionsMenu runs, and the safe calls skip it until then.
     */
    private var saveAction: MenuItem? = null
    /**
     * Only onDataChanged sets this to true, and nothing in this class resets it. It decides the
     * save item's state and whether back or navigation shows the unsaved-data prompt.
     */
    private var isDataChanged = false

    /**
     * Resolved on first access, which is in onCreate, and cached afterwards. The nearest ancestor
     * fragment that implements WireguardProvider wins. If none does, the context must implement
     * it. For example, with parent fragment A (not a provider) inside a provider activity,
     * checkedParents becomes [A] and the activity supplies the component. If nothing qualifies, it
     * throws and names every checked parent.
     */
    val component: WireguardComponent by lazy {
        // Walk up the parent fragments, falling back to the host context
        val checkedParents = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: WireguardProvider? = null
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is WireguardProvider) {
                provider = current
                break
            }
            checkedParents.add(current)
        }

        if (provider == null) {
            val host = context
            if (host !is WireguardProvider) {
                throw IllegalStateException("Host ($checkedParents or $host) must implement ${WireguardProvider::class.java}!")
            }
            provider = host
        }

        provider.provideWireguardComponent()
    }

    /**
     * Registered in a property initializer because AndroidX only allows result launchers to be
     * registered before the fragment is started. Cancelled or failed picks are ignored. On
     * RESULT_OK the picked Uri is passed on, and it can be null if the result Intent carried none.
     */
    private val getFile: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val fileUri = it.data
                presenter.importConfigFromFile(fileUri?.data)
            }
        }

    /**
     * Dagger's Lazy defers building the presenter until providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<WireguardPresenter>

    @InjectPresenter
    lateinit var presenter: WireguardPresenter

    /**
     * Moxy calls this when it needs a new presenter instance, so daggerPresenter must already be
     * injected.
     */
    @ProvidePresenter
    fun providePresenter(): WireguardPresenter = this.daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because presenter creation can happen there
        // and would then read an uninitialised lateinit daggerPresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionWireguardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        // Making the layout's toolbar the support action bar puts the save menu from
        // onCreateOptionsMenu into it.
        activity.setSupportActionBar(toolbar)
        activity.title = getString(R.string.fragment_connection_wireguard_title)
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert()
            else presenter.close()
        }

        // Shares the same unsaved-data check as the toolbar's navigation click, so both exits
        // behave alike. The callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) showDataNotSavedAlert()
            else presenter.close()
        }

        binding.llPublicKey.setEndIconOnClickListener { presenter.copyPublicKey() }
        binding.btnGeneratePair.setOnClickListener { presenter.generatePair() }
        // Sends the field's current text, without running the validation that saveData applies.
        binding.btnSetPrivateKey.setOnClickListener { presenter.savePrivateKey(binding.etPrivateKey.text) }

        binding.btnAddPeer.setOnClickListener { presenter.onAddPeerClick() }
        binding.btnDelete.setOnClickListener {
            // Only the positive button removes the interface; the negative button just dismisses
            // the sheet.
            ConfirmBottomSheetDialog.show(
                childFragmentManager,
                message = getString(R.string.fragment_connection_wireguard_delete_interface),
                positiveButtonText = getString(R.string.yes),
                onPositiveButtonClickListener = presenter::removeInterface,
                negativeButtonText = getString(R.string.no)
            )
        }
        binding.btnImportConfig.setOnClickListener { showCreateFile() }
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.etPrivateKey.textChangeListener { presenter.privateKeyChange(it) }
        // These lambdas are matched to addListeners by position, so their order is title info,
        // configuration, add DNS, then ignore-remote-DNS info.
        binding.knfIpv6.addListeners(
            {  presenter.onInetIpv6TitleInfoClickListener() },
            {  presenter.onInetIpv6ConfigurationClickListener() },
            {  presenter.onInetIpv6AddDnsClickListener() },
            {  presenter.onInetIpv6IgnoreRemoteDnsInfoClickListener() }
        )

        binding.knfIpv4.addListeners(
            onIpv4MaskClickListener = { presenter.onMaskClick() },
            onIpv4AddDnsClickListener = { presenter.onIpv4DnsAddClick() }
        )
    }

    /**
     * This method and the following IPv4 methods forward presenter state unchanged to the
     * composite knfIpv4 view.
     */
    override fun setIpv4Visibility(visible: Boolean) {
        binding.knfIpv4.setIpv4Visibility(visible)
    }

    override fun setIpv4IpAddressVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4IpAddressVisibility(visible)
    }

    override fun setIpv4DnsVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DnsVisibility(visible)
    }

    override fun setIpv4DnsListVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4DnsListVisibility(visible)
    }

    override fun setIpv4IpAddress(info: String) {
        binding.knfIpv4.setIpv4IpAddress(info)
    }

    override fun setIpv4DnsList(dnsList: List<String>) {
        binding.knfIpv4.setIpv4DnsList(dnsList)
    }

    override fun setIpv4MaskVisibility(visible: Boolean) {
        binding.knfIpv4.setIpv4MaskVisibility(visible)
    }

    override fun setIpv4IpSubnetMask(info: String) {
        binding.knfIpv4.setIpv4IpSubnetMask(info)
    }

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>) {
        binding.knfIpv4.setIpv4BusyIpAddressOneInterfaceList(list)
    }

    /**
     * The chosen index goes to presenter.onChooseSubnetMask; the tag "chooseMask" names this sheet
     * in the child fragment manager.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            "chooseMask",
            getString(R.string.fragment_connection_wireguard_subnet),
            masks,
            preselected,
            presenter::onChooseSubnetMask
        )
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    /**
     * Unlike the mask sheet, this one has an extra edit action labelled by a string resource, and
     * that action calls presenter.onScheduleEditSelected.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            schedules,
            selected,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The extra keys are plain strings, so renaming one has to be matched wherever
        // SchedulesListActivity reads it. The explicit Serializable cast picks the Serializable
        // putExtra overload.
        val intent =
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra(
                    "EXTRA_CURRENT_SCHEDULE_ID",
                    currentSchedule
                )
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    private fun showCreateFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            type = "*/*"
        }

        try {
            getFile.launch(intent)
        } catch (t: ActivityNotFoundException) {
            showError(t)
        }
    }

    /**
     * Yes runs saveData, which can stop early on invalid input and leave the screen open. No
     * closes through the presenter and drops the edits.
     */
    private fun showDataNotSavedAlert() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = ::saveData,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = presenter::close
        )
    }

    override fun showRemoveButton(isVisible: Boolean) {
        binding.btnDelete.setVisible(isVisible)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Drawable alpha runs from 0 to 255: full opacity when there are changes, about half
        // otherwise. The item is recreated with the current state if the menu is rebuilt after an
        // edit.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun saveData() {
        // listOf evaluates every validator before all is checked, so each invalid field shows its
        // error even when an earlier one already failed; a chain of && would stop at the first.
        // Each scrolling validator can scroll to its field.
        if (!listOf(
                binding.etDesc.isValidWithScrollToInvalid(),
                binding.knfIpv4.isValid(),
                binding.etPort.isValidWithScrollToInvalid(),
                binding.etMtu.isValidWithScrollToInvalid(),
                binding.etPrivateKey.isValidWithScrollToInvalid(),
                binding.knfIpv6.isValid()
            ).all { it }
        ) return


        // The values are passed by position, so this order has to match presenter.saveData's
        // parameters.
        presenter.saveData(
            binding.etDesc.text,
            binding.swEnabled.isChecked,
            binding.swUsedForInternet.isChecked,
            binding.etPrivateKey.text,
            binding.etPort.text,
            binding.knfIpv4.getData(),
            binding.knfIpv6.getData(),
            binding.etMtu.text,
            binding.swAdjustTcpMss.isChecked
        )
    }

    /**
     * A one-way switch: the first edit enables save for good, and alpha 255 matches the enabled
     * look set in onCreateOptionsMenu.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * Closing finishes the whole host activity instead of popping this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun showDescription(value: String) {
        binding.etDesc.setText(value)
    }

    override fun showForInternet(isGlobal: Boolean) {
        binding.swUsedForInternet.isChecked = isGlobal
    }

    override fun setEnabled(isEnabled: Boolean) {
        binding.swEnabled.isChecked = isEnabled
    }

    override fun setEnabledInfo(msg: String, style: IKNTextStyle.InfoTextStyle) {
        binding.swEnabled.setInfo(msg, style)
    }

    override fun showPrivateKeyInfo(message: String) {
        binding.etPrivateKey.setInfoText(message)
    }

    override fun showPrivateKeyInfoVisibility(isVisible: Boolean) {
        binding.etPrivateKey.setInfoTextVisibility(isVisible)
    }

    override fun showPrivateKeySaveVisibility(isVisible: Boolean) {
        binding.btnSetPrivateKey.setVisible(isVisible)
    }

    override fun showPrivateKeyError(privateKeyErrorMessage: String) {
        binding.etPrivateKey.error = privateKeyErrorMessage
    }

    override fun showPrivateKey(value: String) {
        binding.etPrivateKey.setText(value)
    }

    override fun setPrivateKeyValidationFlags(flags: Int) {
        binding.etPrivateKey.setFlags(flags = flags)
    }

    override fun clearPrivateKeyValidationFlags() {
        binding.etPrivateKey.clearFlags()
    }

    /**
     * showPublicKey and showPublicKeyInfo toggle kniPublicKey in opposite directions, so whichever
     * is called last decides whether the info line shows.
     */
    override fun showPublicKey(value: String) {
        binding.llPublicKey.setBottomTextInfo(value)
        binding.kniPublicKey.setVisible(false)
    }

    override fun showPublicKeyInfo(publicKeyInfo: String) {
        binding.kniPublicKey.text = publicKeyInfo
        binding.kniPublicKey.setVisible(true)
    }

    override fun showPublicKeyCopyVisible(isVisible: Boolean) {
        binding.llPublicKey.setEndIconVisibility(isVisible)
    }

    override fun showPort(value: String) {
        binding.etPort.setText(value)
    }

    override fun showMtu(value: String) {
        binding.etMtu.setText(value)
    }

    override fun showAdjustTcpMss(isActive: Boolean) {
        binding.swAdjustTcpMss.isChecked = isActive

    }

    /**
     * Rebuilds every row. Each row's click and remove handlers capture its index at build time, so
     * the presenter must call this again after the peer list changes or positions go stale. For
     * example, ["a", ""] gives two rows, the second labelled with the no-name string, and they
     * send positions 0 and 1.
     */
    override fun showPeerList(peers: List<String>) {
        binding.llPeerContainer.removeAllViews()
        peers.forEachIndexed { index, peer ->
            addPeer(peer, index)
        }
    }

    private fun addPeer(
        peerName: String = "",
        peerPosition: Int
    ) {
        val peerBinding = FragmentConnectionWireguardPeerBinding.inflate(
            layoutInflater,
            binding.llPeerContainer,
            false
        ).apply {
            // Both handlers report only the position; the presenter maps it back to its own peer.
            root.setOnClickListener { presenter.onPeerClick(peerPosition) }
            root.setNameText(peerName.ifEmpty { getString(R.string.fragment_connection_wireguard_peer_noName) })
            root.setEndIconOnClickListener { presenter.removePeer(peerPosition) }
        }

        binding.llPeerContainer.addView(peerBinding.root)
    }

    /**
     * Overload used to start adding a peer. The existing public keys go to the dialog, and a
     * confirmed peer returns through presenter.addPeer.
     */
    override fun addPeer(peerPublicKeyList: List<String>, isIpv6SetupSupport: Boolean) {
        PeerDialogFragment.show(
            childFragmentManager,
            presenter::addPeer,
            isIpv6SetupSupport,
            publicKeysList = peerPublicKeyList
        )
    }

    override fun editPeer(
        position: Int,
        name: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        ipv4AddressList: List<String>,
        ipv6AddressList: List<String>,
        keepAlive: Int?,
        peerPublicKeyList: List<String>,
        isIpv6SetupSupport: Boolean
    ) {
        // Arguments are positional, and keepAlive goes after peerPublicKeyList, unlike this
        // method's own order. The position is handed back to presenter.editPeer so it can tell
        // which peer was edited.
        PeerDialogFragment.show(
            childFragmentManager,
            presenter::editPeer,
            isIpv6SetupSupport,
            name,
            publicKm,
            separateK,
            addressPort,
            ipv4AddressList,
            ipv6AddressList,
            peerPublicKeyList,
            keepAlive,
            position
        )
    }

    /**
     * The lambda captures peerPosition, so presenter.peerRemoveConfirm gets it only when the user
     * confirms; cancel does nothing.
     */
    override fun showPeerRemoveConfirmDialog(peerPosition: Int) {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.fragment_connection_wireguard_peer_removeConfirm),
            positiveButtonText = getString(R.string.action_delete),
            onPositiveButtonClickListener = { presenter.peerRemoveConfirm(peerPosition) },
            negativeButtonText = getString(R.string.cancel)
        )
    }

    /**
     * etDesc is read when OK is pressed, not when the sheet opens, so the description is current
     * at that moment.
     */
    override fun showGenerateKeyPairConfirmDialog() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            message = getString(R.string.fragment_connection_wireguard_keyPair_confirm),
            positiveButtonText = getString(R.string.dialog_ok),
            onPositiveButtonClickListener = { presenter.generateKeyPairConfirm(binding.etDesc.text) },
            negativeButtonText = getString(R.string.cancel)
        )
    }

    override fun showImportConfigButton(isVisible: Boolean) {
        binding.btnImportConfig.setVisible(isVisible)
    }

    /**
     * Watches the same nine controls whose values saveData sends. A new saved field needs a
     * listener here, or editing it will not enable save. Changes are reported to this fragment's
     * onDataChanged.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etDesc)
        DataChangedListenerHelper.addListenerToChange(this, binding.swEnabled)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPrivateKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAdjustTcpMss)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv4)
        DataChangedListenerHelper.addListenerToChange(this, binding.knfIpv6)
    }

    /**
     * The title shows when there is an uptime or at least one peer. For example, an empty uptime
     * with one peer hides the uptime line and shows the title and one row.
     */
    override fun showStat(uptime: String, peersStat: List<PeerStatModel>) {
        binding.tvStatTitle.setVisible(uptime.isNotEmpty() || peersStat.isNotEmpty() == true)
        binding.tvUptime.setParamValue(uptime)
        binding.tvUptime.setVisible(uptime.isNotEmpty())

        // Old rows are removed first, so repeated calls replace the statistics instead of
        // appending to them.
        binding.llStatContainer.removeAllViews()

        peersStat.forEachIndexed { index, data ->
            FragmentConnectionStatBinding.inflate(
                layoutInflater,
                binding.llStatContainer,
                false
            ).apply {
                tvName.setText(data.name.ifEmpty {
                    getString(R.string.fragment_connection_wireguard_peer_noName)
                })
                // The divider line is shown on every row except the first, so rows are separated
                // and nothing sits above the first one.
                tvName.setLineVisibility(index != 0)
                tvTx.setParamValue(data.tx)
                tvRx.setParamValue(data.rx)
                tvAddress.setParamValue(data.addressAndPort)
                tvHandshake.setParamValue(data.lastHandshake)
            }.also { binding.llStatContainer.addView(it.root) }
        }
    }

    /**
     * Built with create and shown with a null tag, unlike the other list sheets, which pass a tag
     * string; the choice goes to presenter.onInetIpv6ConfigurationChange.
     */
    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list,
            selected,
            presenter::onInetIpv6ConfigurationChange,
        ).show(childFragmentManager, null)
    }

    /**
     * This method and the following IPv6 methods forward presenter state unchanged to the
     * composite knfIpv6 view, mirroring the IPv4 group.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        binding.knfIpv6.setIpv6Visibility(visible)
    }

    override fun setIPv6ConfigurationVisibility(visible: Boolean) {
        binding.knfIpv6.setIPv6ConfigurationVisibility(visible)
    }

    override fun setIpv6AddressVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6AddressVisibility(visible)
    }

    override fun setIpv6PrefixVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6PrefixVisibility(visible)
    }

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DefaultGatewayVisibility(visible)
    }

    override fun setIpv6DnsVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DnsVisibility(visible)
    }

    override fun setIpv6DnsListVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6DnsListVisibility(visible)

    }

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDnsVisibility(visible)
    }

    /**
     * The configuration arrives as display text; only the presenter maps it back to a mode through
     * the configuration sheet's callback.
     */
    override fun setIpv6Configuration(configuration: String) {
        binding.knfIpv6.setIpv6Configuration(configuration)
    }

    override fun setIpv6Address(address: String) {
        binding.knfIpv6.setIpv6Address(address)
    }

    override fun setIpv6Prefix(prefix: String) {
        binding.knfIpv6.setIpv6Prefix(prefix)
    }

    override fun setIpv6DefaultGateway(defaultGateway: String) {
        binding.knfIpv6.setIpv6DefaultGateway(defaultGateway)
    }

    override fun setIpv6DnsList(dnsList: List<String>) {
        binding.knfIpv6.setIpv6DnsList(dnsList)
    }

    /**
     * Sets the checkbox state inside knfIpv6, and the value is read back through knfIpv6.getData
     * when saving.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean) {
        binding.knfIpv6.setIpv6IgnoreRemoteDns(isChecked)
    }
}
