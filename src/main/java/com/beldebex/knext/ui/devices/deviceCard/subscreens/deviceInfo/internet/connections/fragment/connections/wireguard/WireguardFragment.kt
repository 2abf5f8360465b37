/*
 * Shows and edits one WireGuard interface: the presenter fills the fields through the
 * IWireguardScreen show calls, and the fragment sends clicks, text and the validated form back to
 * the presenter. Views registered with DataChangedListenerHelper call onDataChanged, which sets
 * isDataChanged and enables the save menu item. Back and toolbar navigation then ask whether to
 * save instead of closing. DNS rows and peer rows are inflated into containers at runtime, and DNS
 * rows are also kept in dnsBingingList so they can be validated and read on save. Injection must
 * run before the base class's onCreate, because providePresenter reads the injected
 * daggerPresenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionStatBinding
import com.beldebex.knext.databinding.FragmentConnectionWireguardBinding
import com.beldebex.knext.databinding.FragmentConnectionWireguardDnsBinding
import com.beldebex.knext.databinding.FragmentConnectionWireguardPeerBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.peerDialog.PeerDialogFragment
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.widgets.ConfirmDialog
import dagger.Lazy
import javax.inject.Inject

class WireguardFragment : NewBaseFragment(), IWireguardScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create(): WireguardFragment {
            return WireguardFragment()
        }
    }

    /**
     * Moxy fills this field with the instance returned by providePresenter and does not create the
     * presenter itself.
     */
    @InjectPresenter
    lateinit var presenter: WireguardPresenter

    /**
     * Wrapped in Lazy so the presenter is only built when providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<WireguardPresenter>

    private var _binding: FragmentConnectionWireguardBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun getLayoutRes() = -1

    @ProvidePresenter
    fun providePresenter(): WireguardPresenter {
        return daggerPresenter.get()
    }

    /**
     * Only onDataChanged sets this, and nothing in this class resets it. Navigation, back handling
     * and the save menu item all read it.
     */
    private var isDataChanged = false
    /**
     * Stays null until onCreateOptionsMenu runs, which is why onDataChanged uses safe calls.
     */
    private var saveAction: MenuItem? = null

    // Takes the component from the nearest parent fragment, or else the host context, that provides it
    val component: WireguardComponent by lazy {
        // Kept only to name the fragments that were checked in the exception message.
        val checkedFragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // Walks up the parent fragments, and the nearest one that implements WireguardProvider
        // wins.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is WireguardProvider) {
                return@lazy currentFragment.provideWireguardComponent()
            }
            checkedFragments.add(currentFragment)
        }
        // If no parent fragment provides the component, the host context must provide it.
        val hostContext = context
        if (hostContext !is WireguardProvider) {
            throw IllegalStateException("Host ($checkedFragments or $hostContext) must implement ${WireguardProvider::class.java}!")
        }
        hostContext.provideWireguardComponent()
    }

    /**
     * Holds one binding per DNS row, in the same order as the rows in llDnsContainer. addDns, the
     * row's remove button and showDnsList keep both in step.
     */
    private var dnsBingingList:MutableList<FragmentConnectionWireguardDnsBinding> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set when the
        // presenter is requested.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and the save item appears in the toolbar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectionWireguardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's toolbar becomes the support action bar, so the save menu is inflated into
        // it.
        with(binding.root.findViewById<Toolbar>(R.id.toolbar)) {
            (requireActivity() as AppCompatActivity).let {
                it.setSupportActionBar(this)
                it.title = it.getString(R.string.fragment_connection_wireguard_title)
            }

            // Same rule as the back callback: unsaved edits open a confirm dialog, and otherwise
            // the presenter closes the screen.
            this.setNavigationOnClickListener {
                if (isDataChanged){
                    showDataNotSavedAlert()
                } else {
                    presenter.close()
                }
            }
        }

        // Passing this ties the callback to the fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Makes sure one empty DNS row, with its remove button hidden, exists before the presenter
        // sends any values.
        showDnsList(listOf())

        binding.btnAddDns.setOnClickListener { addDns() }
        binding.ivCopyPublic.setOnClickListener { presenter.copyPublicKey() }
        binding.btnGeneratePair.setOnClickListener { presenter.generatePair() }
        binding.btnSetPrivateKey.setOnClickListener { presenter.savePrivateKey(binding.etPrivateKey.text.toString()) }
        binding.tvMask.setOnClickListener { presenter.onMaskClick() }
        binding.btnAddPeer.setOnClickListener { addPeer() }

        binding.btnDelete.setOnClickListener {
            ConfirmDialog.newInstance(
                { presenter.removeInterface() },
                getString(R.string.fragment_connection_wireguard_delete_interface),
                getString(R.string.yes),
                getString(R.string.no)
            ).show(childFragmentManager, null)
        }

        binding.btnImportConfig.setOnClickListener { showCreateFile() }

        // Every edit is sent to the presenter. This is separate from the dirty tracking set up in
        // setListeners.
        binding.etPrivateKey.textChangeListener { presenter.privateKeyChanged(it) }
    }

    private fun showCreateFile() {
        // Lets the user pick a document of any type, and the result arrives in getFile.
        with(Intent(Intent.ACTION_OPEN_DOCUMENT)) {
            addCategory(Intent.CATEGORY_DEFAULT)
            type = "*/*"

            try {
                getFile.launch(this)
            } catch (e: ActivityNotFoundException) {
                showError(e)
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the result API requires. Only RESULT_OK is forwarded, and a missing Uri reaches
     * the presenter as null.
     */
    private val getFile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {

            val data: Intent? = result.data
            presenter.importConfigFromFile(data?.data)
        }
    }


    private fun showDataNotSavedAlert() {
        // Positive runs saveData, which saves nothing if validation fails. Neutral closes without
        // saving, and negative only dismisses the dialog.
        ConfirmDialog.newInstance(
            {
                saveData()
            },
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            neutralCallback = { presenter.close() }
        ).show(childFragmentManager, null)
    }

    override fun showRemoveButton(isVisible: Boolean) {
        binding.btnDelete.setVisible(isVisible)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)

        saveAction = menu.findItem(R.id.action_save)
        // The state is read once when the menu is created, so the icon is dimmed and the item
        // disabled until something changes; onDataChanged updates them later.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the save click as handled.
        return if (item.itemId == R.id.action_save) {
            saveData()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun saveData() {
        // Each validity flag is computed before they are combined with &&, so every invalid field
        // gets its error state, not just the first one.
        binding.let {
            val isDescValid = it.tilDesc.isValidWithScrollToInvalid()
            val isAddressValid = it.tilIpAddress.isValidWithScrollToInvalid()
            val isPortValid = it.tilPort.isValidWithScrollToInvalid()
            val isMtuValid = it.tilMtu.isValidWithScrollToInvalid()
            var isDnsValid = true
            dnsBingingList.forEach { dnsBinding ->
                if (!dnsBinding.tilValue.isValidWithScrollToInvalid()) {
                    isDnsValid = false
                }
            }

            if (isDescValid &&
                isAddressValid &&
                isPortValid &&
                isMtuValid &&
                isDnsValid){
                presenter.saveData(
                    it.etDesc.text.toString(),
                    it.swEnabled.isChecked,
                    it.swUsedForInternet.isChecked,
                    it.etPrivateKey.text.toString(),
                    it.etIpAddress.text.toString(),
                    it.etPort.text.toString(),
                    it.etMtu.text.toString(),
                    it.swAdjustTcpMss.isChecked,
                    dnsBingingList.filter { it.tilValue.isValidWithScrollToInvalid() }.map { it.etValue.text.toString() }.filter { it.isNotEmpty() }
                )
            }
        }
    }

    /**
     * Called by DataChangedListenerHelper and by DNS row removal. The menu item is updated here
     * directly because onCreateOptionsMenu only reads the flag at creation.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * Inflates a row without attaching it, records it in dnsBingingList, then adds its view. The
     * binding is returned so callers can show or hide its remove button.
     */
    private fun addDns(dns:String = ""): FragmentConnectionWireguardDnsBinding {
        val dnsBinding = FragmentConnectionWireguardDnsBinding.inflate(layoutInflater, binding.llDnsContainer, false)
        dnsBingingList.add(dnsBinding)

        // The text is set before the change listener is attached, so a prefilled value is not
        // reported as an edit.
        dnsBinding.etValue.setText(dns)
        dnsBinding.ibRemove.setOnClickListener {
            dnsBingingList.remove(dnsBinding)
            binding.llDnsContainer.removeView(dnsBinding.root)
            onDataChanged()
        }
        DataChangedListenerHelper.addListenerToChange(this, dnsBinding.etValue)

        binding.llDnsContainer.addView(dnsBinding.root)

        return dnsBinding

    }

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    override fun close() = requireActivity().finish()

    override fun showDescription(value: String) {
        binding.etDesc.setText(value)
    }

    override fun showForInternet(isGlobal: Boolean) {
        binding.swUsedForInternet.isChecked = isGlobal
    }

    override fun showEnabled(isEnabled: Boolean) {
        binding.swEnabled.isChecked = isEnabled
    }

    override fun showPrivateKeyInfo(value: String) {
        binding.tvPrivateKeyInfo.text = value
    }

    override fun showPrivateKeyInfoVisibility(isVisible: Boolean) {
        binding.tvPrivateKeyInfo.setVisible(isVisible)
    }

    override fun showPrivateKeySaveVisibility(isVisible: Boolean) {
        binding.btnSetPrivateKey.setVisible(isVisible)
    }

    override fun showPrivateKeyError(value: String?) {
        binding.tilPrivateKey.error = value
    }

    override fun showPrivateKey(value: String) {
        binding.etPrivateKey.setText(value)
    }

    /**
     * tvPublicKey is shared with showPublicKeyInfo. A key is cut to one ellipsized line, while
     * info text may wrap to up to 20 lines.
     */
    override fun showPublicKey(value: String) {
        binding.tvPublicKey.text = value
        binding.tvPublicKey.maxLines = 1
        binding.tvPublicKey.ellipsize = TextUtils.TruncateAt.END
    }

    override fun showPublicKeyInfo(value: String) {
        binding.tvPublicKey.text = value
        binding.tvPublicKey.maxLines = 20
        binding.tvPublicKey.ellipsize = null
    }

    override fun showPublicKeyCopyVisible(isVisible: Boolean) {
        binding.ivCopyPublic.setVisible(isVisible)
    }

    override fun showAddress(value: String) {
        binding.etIpAddress.setText(value)
    }

    override fun showPort(value: String) {
        binding.etPort.setText(value)
    }

    override fun showDnsList(values: List<String>) {
        binding.llDnsContainer.removeAllViews()
        dnsBingingList.clear()

        values.forEachIndexed { index, s ->
            val removeButton = addDns(s).ibRemove
            removeButton.setVisible(index > 0)
        }

        if (values.isEmpty()) {
            val removeButton = addDns().ibRemove
            removeButton.hide()
        }
    }

    override fun showMtu(value: String) {
        binding.etMtu.setText(value)
    }

    override fun showAdjustTcpMss(isActive: Boolean) {
        binding.swAdjustTcpMss.isChecked = isActive
    }

    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        // The chosen position goes back to presenter.onChooseSubnetMask, which decides what to
        // show.
        SelectElementDialog.newInstance(
            onElementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onChooseSubnetMask(selectedElementPosition)
                }
            },
            elements = masks,
            preselectedPosition = preselected
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun showMask(value: String) {
        binding.tvMask.text = value
        // The mask is also given to tilIpAddress for use when it validates the address.
        binding.tilIpAddress.setMask(value)
    }

    override fun checkForValidIpAddress() {
        // The result is ignored; the call is made for its effect on the field's error display.
        binding.tilIpAddress.isValid()
    }

    override fun setIfaceListToTil(list: List<OneInterface>) {
        binding.tilIpAddress.setList(ArrayList(list))
    }

    /**
     * Rows are rebuilt, and each captures its index at build time. Clicks stay correct only while
     * the presenter's list matches the last list passed here.
     */
    override fun showPeerList(peers: List<String>) {
        binding.llPeerContainer.removeAllViews()

        peers.forEachIndexed { peerPosition, peerName ->
            addPeer(peerName, peerPosition)
        }
    }

    private fun addPeer(peerName: String = "", peerPosition: Int) {
        with(
            FragmentConnectionWireguardPeerBinding.inflate(
                layoutInflater,
                binding.llPeerContainer,
                false
            )
        ) {
            this.llRoot.setOnClickListener {
                presenter.onPeerClick(peerPosition)
            }
            // A peer with an empty name is shown with a placeholder string.
            this.tvName.text = if (peerName.isEmpty()) getString(R.string.fragment_connection_wireguard_peer_noName) else peerName
            this.ibRemove.setOnClickListener {
                presenter.removePeer(peerPosition)
            }

            binding.llPeerContainer.addView(this.root)
        }

    }

    /**
     * btnAddPeer's no-argument call resolves to this method, because the private overload needs a
     * position. The dialog's result goes to presenter.addPeer.
     */
    override fun addPeer() {
        PeerDialogFragment.show(
            childFragmentManager,
            presenter::addPeer,
        )
    }

    override fun editPeer(
        position: Int,
        name: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        addressList: List<String>,
        keepAlive: Int
    ) {
        // Opens the same dialog prefilled with the peer's values. The position is passed through
        // so presenter.editPeer knows which peer to replace.
        PeerDialogFragment.show(
            childFragmentManager,
            presenter::editPeer,
            name,
            publicKm,
            separateK,
            addressPort,
            addressList,
            keepAlive,
            position
        )
    }

    override fun showPeerRemoveConfirmDialog(peerPosition: Int) {
        // The peer is removed only through peerRemoveConfirm, after the user confirms.
        ConfirmDialog.newInstance(
            { presenter.peerRemoveConfirm(peerPosition) },
            getString(R.string.fragment_connection_wireguard_peer_removeConfirm),
            getString(R.string.action_delete),
            getString(R.string.cancel)
        ).show(childFragmentManager, null)
    }

    override fun showGenerateKeyPairConfirmDialog() {
        ConfirmDialog.newInstance(
            presenter::generatePairConfirm,
            getString(R.string.fragment_connection_wireguard_keyPair_confirm),
            getString(R.string.dialog_ok),
            getString(R.string.cancel)
        ).show(childFragmentManager, null)
    }

    override fun showImportConfigButton(isVisible: Boolean) {
        binding.btnImportConfig.setVisible(isVisible)
    }

    /**
     * Registers the fixed fields for dirty tracking. Values filled in before this call are not
     * reported through these registrations.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etDesc)
        DataChangedListenerHelper.addListenerToChange(this, binding.swEnabled)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPrivateKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAdjustTcpMss)
    }

    override fun showStat(uptime: String, peersStat: List<PeerStatModel>) {
        // For example, an empty uptime and one peer shows the title, hides the uptime row and adds
        // one stat row.
        binding.tvStatTitle.setVisible(uptime.isNotEmpty() || peersStat.isNotEmpty())
        binding.tvUptime.text = uptime
        binding.llUptime.setVisible(uptime.isNotEmpty())

        binding.llStatContainer.removeAllViews()

        peersStat.forEach {
            val v = FragmentConnectionStatBinding.inflate(layoutInflater, binding.llStatContainer, false)
            v.tvName.text = if (it.name.isEmpty()) getString(R.string.fragment_connection_wireguard_peer_noName) else it.name
            v.tvTx.text = it.tx
            v.tvRx.text = it.rx
            v.tvAddress.text = it.addressAndPort
            v.tvHandshake.text = it.lastHandshake

            binding.llStatContainer.addView(v.root)
        }
    }

    /**
     * Shows each field's error state without scrolling and ignores the results. Unlike saveData,
     * it does not save anything.
     */
    override fun validFields() {
        binding.tilDesc.isValid()
        binding.tilIpAddress.isValid()
        binding.tilPort.isValid()
        binding.tilMtu.isValid()
        dnsBingingList.forEach { dnsBinding ->
            dnsBinding.tilValue.isValid()
        }
    }


}
