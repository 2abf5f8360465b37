/*
 * Shows and edits the IPsec VPN server settings: the active switch, preshared key, multi-login,
 * client NAT, address pool, DNS server, L2TP optimization and the users' permanent addresses.
 * IpsecPresenter drives the screen through the IIpsecScreen methods, pushing values with the set
 * calls and asking for dialogs and navigation, while the fragment forwards clicks, text edits and
 * the save request back to it. Dagger supplies the presenter through a Lazy that the
 * @ProvidePresenter method reads, so injection has to come before super.onCreate. Leaving with
 * unsaved edits shows the data-not-saved alert instead of closing.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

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
import com.beldebex.knext.databinding.FragmentVpnIpsecBinding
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
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IpsecFragment :
    NewBaseFragmentWithSaveButton(),
    IIpsecScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    /**
     * Lazy, so an IpsecPresenter is built only when providePresenter is actually called.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IpsecPresenter>

    /**
     * Assigned by Moxy through the binder's bind; as with any unset lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: IpsecPresenter

    @ProvidePresenter
    fun providePresenter(): IpsecPresenter = daggerPresenter.get()

    /**
     * Set in onCreateView; binding's !! throws when it is read while this is null.
     */
    private var _binding: FragmentVpnIpsecBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy so that it is built only after Moxy has assigned presenter.
     */
    private val adapter by lazy { UsersAdapter(presenter::changeUserAddress) }

    companion object {
        fun create(): IpsecFragment {
            return IpsecFragment()
        }
    }

    /**
     * Walks up from the nearest parent fragment, and the first one implementing
     * ApplicationsSubscreensProvider wins; ancestors that don't match are kept only for the error
     * text. For example, with parents A (not a provider) and then B (a provider), the loop stops
     * at B and visitedFragments is [A]. Only when no ancestor qualifies is the attached context
     * tried, and check throws IllegalStateException if it is not a provider either. Being lazy,
     * the walk runs once, on first use in onCreate.
     */
    val component: ApplicationsSubscreensComponent by lazy {
        // Looks for the DI provider among the parent fragments first, then in the host context
        val visitedFragments = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ApplicationsSubscreensProvider) {
                provider = currentFragment
                break
            }
            visitedFragments.add(currentFragment)
        }
        if (provider == null) {
            val hostContext = context
            check(hostContext is ApplicationsSubscreensProvider) {
                "Host ($visitedFragments or $hostContext) must implement ${ApplicationsSubscreensProvider::class.java}!"
            }
            provider = hostContext
        }
        provider.provide()
    }

    /**
     * Injection must come before super.onCreate, because the base onCreate may create the
     * presenter through providePresenter, which needs daggerPresenter to be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVpnIpsecBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Finishes the whole host activity rather than popping the fragment back stack.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up in the inflated layout and becomes the activity's action bar,
        // so the title set next shows on it.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_vpn_ipsec_title)
        // The navigation icon and system back run the same check: with unsaved edits the alert is
        // shown, otherwise the presenter decides how to close.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback takes effect only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }
        binding.avOptimization.setOnClickListener {
            presenter.onOptimizationClick()
        }
        binding.rvUsers.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The this@IpsecFragment qualifier is needed because inside apply the bare name
            // adapter means the RecyclerView's own property.
            adapter = this@IpsecFragment.adapter
        }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    /**
     * Each isValid runs before the combined test, so every field is checked even after one fails
     * (inline && would skip the later ones); save is called only when all four pass.
     */
    override fun saveData() {
        val validationKey = binding.etIpsecKey.isValid()
        val validationPoolStartIp = binding.etPoolStart.isValid()
        val validationPoolSize = binding.etPoolSize.isValid()
        val validationDnsServer = binding.etDnsServer.isValid()
        if (validationKey && validationPoolStartIp && validationPoolSize && validationDnsServer) {
            presenter.save(
                binding.swActive.checked,
                binding.etIpsecKey.text,
                binding.swMultiLogin.checked,
                binding.swNat.checked,
                binding.etPoolStart.text,
                binding.etPoolSize.text,
                binding.etDnsServer.text,
            )
        }
    }

    override fun setSelectOptimization(value: String) {
        binding.avOptimization.setNameText(value)
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        binding.avOptimization.setVisible(visible)
    }

    override fun showOptimizationDialog(
        items: List<String>,
        selectedItem: Int,
    ) {
        // The chosen index goes straight to presenter.onOptimizationSelect; the tag identifies
        // this dialog in childFragmentManager.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "optimizationDialog",
            getString(R.string.fragment_vpn_ipsec_l2tp_optimization),
            items,
            selectedItem,
            presenter::onOptimizationSelect
        )
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        adapter.setData(users)
    }

    /**
     * Casting to Serializable picks putExtra's Serializable overload for the device model under
     * the DEVICE_MODEL key.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        Intent(requireContext(), UsersListActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel as Serializable)
            startActivity(this)
        }
    }

    /**
     * Every editable control is registered for change tracking, which the back and navigation
     * handlers consult through isDataChanged; the multi-login switch also reports each toggle to
     * the presenter at once.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpsecKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsServer)
        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.setChecked(enabled)
    }

    override fun setPsk(psk: String) {
        binding.etIpsecKey.setText(psk)
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.setChecked(enabled)
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        binding.swNat.setChecked(enabled)
    }

    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
        // The listener is attached after setText, so the pushed value is not reported back.
        binding.etPoolStart.textChangeListener { presenter.poolStartChanged(it) }
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
        binding.etPoolSize.textChangeListener { presenter.poolSizeChanged(it) }
    }

    override fun setDnsServer(address: String) {
        binding.etDnsServer.setText(address)
    }

    /**
     * The dialog starts from the user's current address and receives the addresses already taken
     * and the pool range; only a confirmed new address goes back to the presenter, along with the
     * user it belongs to.
     */
    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        GetTextBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            text = user.address,
            onPositiveButtonClickListener = { newAddress -> presenter.onUserAddressChanged(newAddress, user) },
            inputType = 8192,
            nextTextInputLayoutFlags = 258,
            keys = "0123456789.",
            busyIpList = busyIpList,
            ipPool = ipPool
        )
    }

    /**
     * Enables or disables the switch without changing whether it is checked.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }

    /**
     * The error is given as a string resource id, which the switch resolves itself.
     */
    override fun showActiveError(errorResourceToShown: Int) {
        binding.swActive.setError(errorResourceToShown)
    }
}
