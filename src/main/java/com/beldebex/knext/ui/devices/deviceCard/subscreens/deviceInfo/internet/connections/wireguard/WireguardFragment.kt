/*
 * Edits one WireGuard interface. The presenter pushes values in through the IWireguardScreen
 * methods, and this fragment writes them into view-binding widgets. User edits come back as
 * presenter calls, or through saveData, which validates every input layout before sending the
 * field strings. DNS rows and peer rows are inflated into containers on the fly. DNS bindings are
 * kept in dnsBingingList for validation and saving, while peer rows only carry their index back to
 * the presenter. The first edit reported by DataChangedListenerHelper sets isDataChanged. That
 * enables the save menu item and makes back and up navigation ask to save first.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard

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
import androidx.activity.result.ActivityResult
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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.di.WireguardProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.model.PeerStatModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.peerDialog.PeerDialogFragment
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
     * The view is inflated through view binding in onCreateView, so this value is not a real
     * layout resource.
     */
    override val layoutRes: Int = -1

    /**
     * Lazy means the presenter is not built until providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<WireguardPresenter>

    @InjectPresenter
    lateinit var presenter: WireguardPresenter

    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException from the !!
     * operator.
     */
    private var _binding: FragmentConnectionWireguardBinding? = null
    private val binding: FragmentConnectionWireguardBinding get() = _binding!!
    /**
     * Mirrors the DNS rows in llDnsContainer in the same order: addDns appends to both, a row's
     * remove button drops it from both, and showDnsList clears both.
     */
    private var dnsBingingList = mutableListOf<FragmentConnectionWireguardDnsBinding>()


    /**
     * Stays null until onCreateOptionsMenu runs, which is why onDataChanged reaches it only
     * through ?. calls.
     */
    private var saveAction: MenuItem? = null

    /**
     * Starts false and nothing in this class sets it back, so after the first edit the save item
     * stays enabled and leaving always prompts.
     */
    private var isDataChanged = false

    /**
     * Walks up the parent fragments and returns the nearest one that implements WireguardProvider.
     * For a chain this → A → B where only B implements it, A is added to list and B's component is
     * returned. If no parent matches, the host context is tried. If that fails too, the exception
     * lists every parent visited. return@lazy leaves the lazy initializer, not the enclosing
     * class.
     */
    val component: WireguardComponent by lazy {
        var parent : Fragment? = this
        val list = arrayListOf<Any>()

        if (parent?.parentFragment != null) {
            while (parent?.parentFragment != null) {
                parent = parent?.requireParentFragment()
                if (parent is WireguardProvider) return@lazy parent.provide()
                list.add(parent)
            }
        }

        if (context is WireguardProvider) return@lazy (context as WireguardProvider).provide()

        throw IllegalStateException("Host ($list or $context) must implement ${WireguardProvider::class.java}!")
    }

    /**
     * Registered as a property initializer, which keeps it ahead of the fragment's creation as the
     * Activity Result API requires. The URI is forwarded only on RESULT_OK and may still be null
     * if the result carried no data.
     */
    private val getFile = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.importConfigFromFile(result.data?.data)
        }
    }

    @ProvidePresenter
    fun providePresenter(): WireguardPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so daggerPresenter is initialized before
        // anything there can reach providePresenter; get() on an uninitialized lateinit throws.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionWireguardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up by id inside the binding root, and the later ?. on tb tolerates
        // it being absent.
        val tb = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(tb)
        (requireActivity() as AppCompatActivity).setTitle((requireActivity() as AppCompatActivity).getString(
            R.string.fragment_connection_wireguard_title
        ))

        // Up and system back share the same rule: unsaved edits trigger the save prompt, otherwise
        // the presenter closes the screen.
        tb?.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registering with this as lifecycle owner ties the callback to the fragment, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Builds one blank DNS row without a remove button, so an input row exists before the
        // presenter sends any DNS list.
        showDnsList(listOf())

        binding.btnAddDns.setOnClickListener { addDns() }

        binding.ivCopyPublic.setOnClickListener { presenter.copyPublicKey() }

        binding.btnGeneratePair.setOnClickListener { presenter.generatePair() }

        binding.btnSetPrivateKey.setOnClickListener { presenter.savePrivateKey(binding.etPrivateKey.text.toString()) }

        binding.tvMask.setOnClickListener { presenter.onMaskClick() }

        binding.btnAddPeer.setOnClickListener { addPeer() }

        binding.btnDelete.setOnClickListener {
            ConfirmDialog.newInstance(
                presenter::deleteInterface,
                getString(R.string.fragment_connection_wireguard_delete_interface),
                getString(R.string.yes),
                getString(R.string.no),
            ).show(childFragmentManager, null)
        }

        binding.btnImportConfig.setOnClickListener { showCreateFile() }

        // This listener is separate from DataChangedListenerHelper and lets the presenter react to
        // every private-key edit as it is typed.
        binding.etPrivateKey.textChangeListener(afterTextChanged = presenter::onPrivateKeyChanged)
    }

    private fun showCreateFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setType("*/*")
        try {
            getFile.launch(intent)
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }

    /**
     * The first lambda runs saveData, which reaches the presenter only if every field validates;
     * if not, the screen stays open showing errors. presenter::close is passed separately as the
     * dialog's action.
     */
    private fun showDataNotSavedAlert() {
        ConfirmDialog.newInstance(
            { saveData() },
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            action = presenter::close
        ).show(childFragmentManager, null)
    }

    override fun showRemoveButton(isVisible : Boolean) {
        binding.btnDelete.setVisible(isVisible)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Menus can be recreated, so the state is re-read from isDataChanged each time: 0xFF (255)
        // is fully opaque, 0x7D (125) dims the icon to about half.
        saveAction?.icon?.alpha = if (isDataChanged) 0xFF else 0x7D
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                saveData()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun saveData() {
        // Each validator is called into its own val, and the DNS loop does not stop at the first
        // failure, so every invalid field shows its error at once instead of stopping at the
        // first.
        val isDescValid = binding.tilDesc.isValid()
        val isAddressValid = binding.tilIpAddress.isValid()
        val isPortValid = binding.tilPort.isValid()
        val isMtuValid = binding.tilMtu.isValid()
        var isDnsValid = true
        dnsBingingList.forEach {
            val isValid = it.tilValue.isValid()
            if (!isValid) isDnsValid = false
        }

        if (isDescValid && isAddressValid && isPortValid && isMtuValid && isDnsValid) {
            presenter.saveData(
                description = binding.etDesc.text.toString(),
                isEnabled = binding.swEnabled.isChecked,
                isUsedForInternet = binding.swUsedForInternet.isChecked,
                privateKey = binding.etPrivateKey.text.toString(),
                addresses = binding.etIpAddress.text.toString(),
                ports = binding.etPort.text.toString(),
                mtu = binding.etMtu.text.toString(),
                isAdjustTcpMss = binding.swAdjustTcpMss.isChecked,
                dnsList = dnsBingingList
                    .filter { it.tilValue.isValid() }
                    .map { it.etValue.text.toString() }
                    .filter { it.isNotEmpty() })
        }
    }

    /**
     * Called by DataChangedListenerHelper for the attached widgets and directly when a DNS row is
     * removed.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 0xFF
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * The row is inflated with attachToRoot false and added explicitly at the end. setText runs
     * before the change listener is attached, so rows filled by showDnsList do not mark the data
     * as changed.
     */
    private fun addDns(dns: String = "") : FragmentConnectionWireguardDnsBinding {
        val dnsBiding = FragmentConnectionWireguardDnsBinding.inflate(layoutInflater, binding.llDnsContainer, false)
        dnsBingingList.add(dnsBiding)
        dnsBiding.etValue.setText(dns)
        dnsBiding.ibRemove.setOnClickListener {
            // The binding is removed by identity, so only this row is dropped from the list, even
            // if another row holds the same text.
            dnsBingingList.remove(dnsBiding)
            binding.llDnsContainer.removeView(dnsBiding.root)
            onDataChanged()
        }
        DataChangedListenerHelper.addListenerToChange(this, dnsBiding.etValue)
        binding.llDnsContainer.addView(dnsBiding.root)
        return dnsBiding
    }

    // region presenter functions

    override fun close() {
        // Finishes the whole hosting activity rather than popping just this fragment.
        requireActivity().finish()
    }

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
     * A key is shown on one line, cut with an ellipsis at the end; showPublicKeyInfo reuses the
     * same TextView for longer messages of up to 20 unclipped lines.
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

    /**
     * Rebuilds every DNS row. The first row never gets a remove button, so at least one row always
     * stays. For example, ["a","b"] gives row a without a remove button and row b with one, while
     * an empty list gives a single blank row without one.
     */
    override fun showDnsList(values: List<String>) {
        binding.llDnsContainer.removeAllViews()
        dnsBingingList.clear()
        values.forEachIndexed { index, it ->
            addDns(it).ibRemove.setVisible(index > 0)
        }
        if(values.isEmpty()) addDns().ibRemove.hide()
    }

    override fun showMtu(value: String) {
        binding.etMtu.setText(value)
    }

    override fun showAdjustTcpMss(isActive: Boolean) {
        binding.swAdjustTcpMss.isChecked = isActive
    }

    /**
     * The chosen index, not the mask string, is returned to the presenter, which must map it back
     * through the same masks list.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        SelectElementDialog.newInstance(
            elements = masks,
            elementListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onChooseSubnetMask(selectedElementPosition)
                }
            },
            selectedPosition = preselected,
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * The mask is also given to the address input layout, and validation runs again right away so
     * any error shown reflects the new mask.
     */
    override fun showMask(value: String) {
        binding.tvMask.text = value
        binding.tilIpAddress.setMask(value)
        binding.tilIpAddress.isValid()
    }

    /**
     * A new ArrayList copy is passed to setList.
     */
    override fun setIfaceListToTil(list: List<OneInterface>) {
        binding.tilIpAddress.setList(ArrayList(list))
    }

    /**
     * Peer rows are not kept anywhere; each rebuild recreates them from the presenter's current
     * list.
     */
    override fun showPeerList(peers: List<String>) {
        binding.llPeerContainer.removeAllViews()
        peers.forEachIndexed { index, peer ->
            addPeer(peer, index)
        }
    }

    /**
     * The position is captured in both click listeners and refers to an index in the presenter's
     * peer list. After that list changes, showPeerList must run again, or rows will point at the
     * wrong peers.
     */
    private fun addPeer(peerName: String = "", peerPosition: Int) {
        val peerBinding =
            FragmentConnectionWireguardPeerBinding.inflate(layoutInflater, binding.llPeerContainer, false)
        peerBinding.llRoot.setOnClickListener { presenter.onPeerClick(peerPosition) }
        peerBinding.tvName.text =
            if (peerName.isEmpty()) getString(R.string.fragment_connection_wireguard_peer_noName) else peerName
        peerBinding.ibRemove.setOnClickListener { presenter.removePeer(peerPosition) }
        binding.llPeerContainer.addView(peerBinding.root)
    }

    /**
     * Opens an empty peer dialog whose result goes to presenter.addPeer.
     */
    override fun addPeer() {
        PeerDialogFragment.show(childFragmentManager, presenter::addPeer)
    }

    override fun editPeer(
        position: Int,
        name: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        addressList: List<String>,
        keepAlive: Int,
    ) {
        // The position is passed through to the dialog so the result handed to presenter.editPeer
        // identifies which peer was edited.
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

    /**
     * The peer is removed only from the confirm action, which passes the captured position to
     * peerRemoveConfirm.
     */
    override fun showPeerRemoveConfirmDialog(peerPosition: Int) {
        ConfirmDialog.newInstance(
            { presenter.peerRemoveConfirm(peerPosition) },
            getString(R.string.fragment_connection_wireguard_peer_removeConfirm),
            getString(R.string.action_delete),
            getString(R.string.cancel)
        ).show(childFragmentManager, null)
    }

    /**
     * The key pair is regenerated only when the user confirms.
     */
    override fun showGenerateKeyPairConfirmDialog() {
        ConfirmDialog.newInstance(
            presenter::generatePairConfirmed,
            getString(R.string.fragment_connection_wireguard_keyPair_confirm),
            getString(R.string.dialog_ok),
            getString(R.string.cancel)
        ).show(childFragmentManager, null)
    }

    override fun showImportConfigButton(isVisible: Boolean) {
        binding.btnImportConfig.setVisible(isVisible)
    }

    /**
     * Change listeners are attached only when the presenter calls this, so show* calls made before
     * it do not set isDataChanged.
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
        // The title is shown when either part has content. For example, an empty uptime with one
        // peer shows the title and that peer's row but hides the uptime row.
        binding.tvStatTitle.setVisible(uptime.isNotEmpty() || peersStat.isNotEmpty())

        binding.tvUptime.text = uptime
        binding.llUptime.setVisible(uptime.isNotEmpty())

        binding.llStatContainer.removeAllViews()
        peersStat.forEach {
            val peerBinding = FragmentConnectionStatBinding.inflate(layoutInflater, binding.llStatContainer, false)
            peerBinding.tvName.text =
                if (it.name.isEmpty()) getString(R.string.fragment_connection_wireguard_peer_noName) else it.name
            peerBinding.tvTx.text = it.tx
            peerBinding.tvRx.text = it.rx
            peerBinding.tvAddress.text = it.addressAndPort
            peerBinding.tvHandshake.text = it.lastHandshake
            binding.llStatContainer.addView(peerBinding.root)
        }
    }

    /**
     * Runs every validator only so its error is displayed; the results are discarded and nothing
     * is saved.
     */
    override fun validFields() {
        binding.tilDesc.isValid()
        binding.tilIpAddress.isValid()
        binding.tilPort.isValid()
        binding.tilMtu.isValid()
        dnsBingingList.forEach { it.tilValue.isValid() }
    }

    // endregion
}
