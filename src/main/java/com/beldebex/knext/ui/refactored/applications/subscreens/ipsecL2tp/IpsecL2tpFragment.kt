/*
 * Fragment that edits an IPsec/L2TP server setup and acts as the Moxy view of IpsecL2tpPresenter.
 * Its Dagger component comes from the nearest parent fragment, or else the host context, that
 * provides one. User actions go one way, from clicks, dialog choices and text edits to presenter
 * methods. Data comes back the other way, through the presenter calling the setters to fill
 * switches, fields, the users list and the dialogs. Saving checks three fields before handing all
 * values to the presenter, and back or toolbar navigation first asks about unsaved changes.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentVpnIpsecL2tpBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.show.PoolRange
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.refactored.applications.usersAdapter.UsersAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IpsecL2tpFragment : NewBaseFragmentWithSaveButton(), IIpsecL2tpScreen, DataChangedListenerHelper.OnDataChangeListener {

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<IpsecL2tpPresenter>
    @InjectPresenter
    lateinit var presenter: IpsecL2tpPresenter
    @ProvidePresenter
    fun providePresenter(): IpsecL2tpPresenter = daggerPresenter.get()

    private var _binding: FragmentVpnIpsecL2tpBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    val component: ApplicationsSubscreensComponent by lazy {
        // Looks for the component provider among parent fragments first, then in the host context
        val checkedParents = mutableListOf<Fragment>()
        var current: Fragment = this
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            // The nearest ancestor that implements the provider wins, so an outer provider is
            // never reached.
            if (current is ApplicationsSubscreensProvider) {
                return@lazy current.provide()
            }
            checkedParents.add(current)
        }
        // If the fragment is detached, context is null, which fails the check below and leads to
        // the exception.
        val host = context
        if (host !is ApplicationsSubscreensProvider) {
            throw IllegalStateException("Host ($checkedParents or $host) must implement ${ApplicationsSubscreensProvider::class.java}!")
        }
        host.provide()
    }
    /**
     * Created on first use, which happens after the presenter has been injected; the bound
     * reference keeps whichever presenter instance existed at that moment.
     */
    private val adapter by lazy { UsersAdapter(presenter::changeUserAddress) }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if the base
        // class asks for the presenter through providePresenter during its own onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVpnIpsecL2tpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_vpn_ipsec_l2tp_title)
        }
        toolbar.setNavigationOnClickListener {
            // Toolbar navigation and the system back button share the same rule: with unsaved
            // edits an alert is shown, otherwise the presenter decides how to close.
            if (isDataChanged) showDataNotSavedAlert() else presenter.close()
        }
        // Passing the fragment as lifecycle owner ties the back callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) showDataNotSavedAlert() else presenter.close()
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.avOptimization.setOnClickListener { presenter.onOptimizationClick() }
        binding.avIFace.setOnClickListener { presenter.onIFaceClick() }

        binding.rvUsers.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@IpsecL2tpFragment.adapter
        }
    }

    override fun onSaveCancel() { presenter.close() }

    override fun saveData() {
        // All three checks are stored before testing, so each field is checked even when an
        // earlier one fails.
        val isFillIpsecKey = binding.etIpsecKey.isValid()
        val isFillPoolStart = binding.etPoolStart.isValid()
        val isFillPoolSize = binding.etPoolSize.isValid()
        if (!isFillIpsecKey || !isFillPoolStart || !isFillPoolSize) { return }

        presenter.save(
            binding.swActive.checked,
            binding.etIpsecKey.text,
            binding.swMultiLogin.checked,
            binding.swNat.checked,
            binding.etPoolStart.text,
            binding.etPoolSize.text
        )
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        adapter.setData(users)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // The cast selects the Serializable overload of putExtra; the receiving activity has to
        // read the same key.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    override fun setListeners() {
        // These fields feed the unsaved-changes tracking that the back and navigation handlers
        // rely on.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpsecKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)
        // Apart from change tracking, only multi-login and the pre-shared key are reported live to
        // the presenter.
        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked -> presenter.onMultiLoginChange(isChecked) }
        binding.etIpsecKey.textChangeListener { presenter.pskChange(it) }
    }

    override fun setActive(enabled: Boolean) { binding.swActive.setChecked(enabled) }
    override fun setPsk(psk: String) { binding.etIpsecKey.text = psk }
    override fun setMultiLoginEnabled(enabled: Boolean) { binding.swMultiLogin.setChecked(enabled) }
    override fun setClientNatEnabled(enabled: Boolean) { binding.swNat.setChecked(enabled) }
    override fun setPoolStartIp(address: String) {
        // The listener is attached only after the text is assigned, so this assignment itself is
        // not passed to poolStartChanged; each call attaches it again.
        binding.etPoolStart.text = address
        binding.etPoolStart.textChangeListener { presenter.poolStartChanged(it) }
    }

    override fun setPoolSize(size: String) {
        // Same order as for the pool start: set the value first, then listen for edits.
        binding.etPoolSize.text = size
        binding.etPoolSize.textChangeListener { presenter.poolSizeChanged(it) }
    }

    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        // The dialog gets the taken addresses and the pool range along with the user's current
        // address, and on confirm it hands back the entered text together with the same user.
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            text = user.address,
            onPositiveButtonClickListener = { presenter.onUserAddressChanged(it, user) },
            inputType = 8192,
            nextTextInputLayoutFlags = 258,
            keys = "0123456789.",
            busyIpList = busyIpList,
            ipPool = ipPool,
        )
    }

    /**
     * Distinct tags keep this dialog and the optimization dialog apart in childFragmentManager.
     */
    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_udp_proxy_connectVia),
            tag = "selectiConnectViaInterface",
            list = items,
            selectedItem = selectedItem,
            selectListener = presenter::onIFaceSelect
        )
    }

    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_vpn_ipsec_l2tp_optimization),
            tag = "optimizationDialog",
            list = items,
            selectedItem = selectedItem,
            selectListener = presenter::onOptimizationSelect
        )
    }

    override fun setSelectIFace(value: String) { binding.avIFace.setNameText(value) }
    override fun setSelectOptimization(value: String) { binding.avOptimization.setNameText(value) }
    override fun setOptimizationVisibility(visible: Boolean) { binding.avOptimization.setVisible(visible) }
    override fun showPskError(resId: Int) { binding.etIpsecKey.setErrorText(getString(resId)) }
    override fun setActiveEnabled(enabled: Boolean) { binding.swActive.isEnabled = enabled }
    /**
     * Unlike showPskError, the resource id goes to the switch unresolved.
     */
    override fun showActiveError(errorResourceToShown: Int) { binding.swActive.setError(errorResourceToShown) }

    companion object {
        fun create() = IpsecL2tpFragment()
    }
}
