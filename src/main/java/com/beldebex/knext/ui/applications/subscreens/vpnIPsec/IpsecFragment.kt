/*
 * Shows and edits IPsec VPN server settings: an active switch, key, multi-login and NAT switches,
 * address pool start and size, DNS server, an optimization picker and a list of users with their
 * addresses. The presenter pushes values in through the setter methods and calls setListeners,
 * while clicks, selections and edits are sent back to the presenter. Leaving with unsaved changes
 * opens a confirm dialog whose positive action runs saveData and whose negative action closes. The
 * DI component is resolved lazily from the fragment tree or host and must inject daggerPresenter
 * before the presenter is requested.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import android.content.Intent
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
import com.beldebex.knext.databinding.FragmentVpnIpsecBinding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class IpsecFragment :
    NewBaseFragmentWithSaveButton(),
    IIpsecScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    /**
     * Wrapped in Lazy so the presenter is only built when providePresenter runs, after injection
     * in onCreate.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IpsecPresenter>

    @InjectPresenter
    lateinit var presenter: IpsecPresenter

    /**
     * Called through the generated binder; it throws if onCreate has not injected daggerPresenter
     * yet.
     */
    @ProvidePresenter
    fun providePresenter(): IpsecPresenter = daggerPresenter.get()

    private var _binding: FragmentVpnIpsecBinding? = null
    /**
     * Non-null accessor usable only after onCreateView has assigned _binding; earlier access
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        fun create(): IpsecFragment {
            return IpsecFragment()
        }
    }

    /**
     * Walks up the parent fragments and uses the first one that implements the provider. For
     * example, this → A → B(provider) yields B, with visitedFragments = [A], which is used only in
     * the error text. If no parent qualifies, the host context must implement the provider,
     * otherwise check throws IllegalStateException.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base onCreate so daggerPresenter is already set if the
        // presenter is requested there.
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

    override fun close() {
        // Closing finishes the whole hosting activity rather than just removing this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_vpn_ipsec_title)
        // The up button and system back below share the same unsaved-changes check, so both exits
        // behave alike.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }
        binding.llOptimization.setOnClickListener {
            presenter.onOptimizationClick()
        }
    }

    private fun showDataNotSavedAlert() {
        // Confirming saves through saveData, and declining closes without saving.
        ConfirmDialog
            .newInstance(
                this::saveData,
                getString(R.string.dialog_save_settings),
                getString(R.string.yes),
                getString(R.string.no),
                null,
                presenter::close,
            ).show(childFragmentManager, null)
    }

    /**
     * Each isValid result is stored before combining, so all four checks run even when an earlier
     * one fails, which a chained && would skip. If any check fails, nothing is saved. Switch
     * states and raw field text are passed without further checks.
     */
    override fun saveData() {
        val validationKey = binding.tilIpsecKey.isValid()
        val validationPoolStartIp = binding.tilPoolStart.isValid()
        val validationPoolSize = binding.tilPoolSize.isValid()
        val validationDnsServer = binding.tilDnsServer.isValid()
        if (validationKey && validationPoolStartIp && validationPoolSize && validationDnsServer) {
            presenter.save(
                binding.swActive.isChecked,
                binding.etIpsecKey.text.toString(),
                binding.swMultiLogin.isChecked,
                binding.swNat.isChecked,
                binding.etPoolStart.text.toString(),
                binding.etPoolSize.text.toString(),
                binding.etDnsServer.text.toString(),
            )
        }
    }

    override fun setSelectOptimization(value: String) {
        binding.tvOptimization.text = value
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        binding.llOptimization.setVisible(visible)
    }

    /**
     * selectedItem is an index into items. The chosen position goes back to the presenter, which
     * is expected to update the label through setSelectOptimization.
     */
    override fun showOptimizationDialog(
        items: List<String>,
        selectedItem: Int,
    ) {
        SelectElementDialog
            .newInstance(
                selectedElementPosition = selectedItem,
                elements = items,
                onSelectedElement = object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        presenter.onOptimizationSelect(selectedElementPosition)
                    }
                },
            ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * The container is cleared first, so each call replaces the list instead of appending, and an
     * empty list leaves it empty. Each row's click handler captures its own user for
     * changeUserAddress.
     */
    override fun setUsers(
        users: List<UserModel>,
        addressVisible: Boolean,
    ) {
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            val userBinding = FragmentVpnIpsecUserBinding.inflate(layoutInflater, binding.llUsersContainer, false)
            userBinding.tvAddress.text = user.address
            userBinding.tvUser.text = user.user.name
            userBinding.tvAddress.setVisibleOrInvisible(addressVisible)
            userBinding.llRoot.setOnClickListener { presenter.changeUserAddress(user) }
            binding.llUsersContainer.addView(userBinding.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        // The model travels as a Serializable extra under the "DEVICE_MODEL" key, which the
        // receiving activity must read with the same key.
        Intent(requireContext(), UsersListActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel as Serializable)
            startActivity(this)
        }
    }

    /**
     * Change tracking is attached only when the presenter calls this method, so values written by
     * the setters before then are not reported as user edits. Multi-login toggles are also
     * forwarded to the presenter directly.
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
        binding.swActive.isChecked = enabled
    }

    override fun setPsk(psk: String) {
        binding.etIpsecKey.setText(psk)
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.isChecked = enabled
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        binding.swNat.isChecked = enabled
    }

    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
    }

    override fun setDnsServer(address: String) {
        binding.etDnsServer.setText(address)
    }

    /**
     * inputType 2 is InputType.TYPE_CLASS_NUMBER, and the filter admits only digits and dots. The
     * new text is returned together with the original user, so the presenter knows which entry to
     * update.
     */
    override fun editUserAddress(user: UserModel) {
        GetTextDialogFragment
            .newInstance(
                title = getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
                defaultValue = user.address,
                doneClickListener = { newAddress -> presenter.onUserAddressChanged(newAddress, user) },
                maxLength = 8192,
                inputType = 2,
                regexFilter = "0123456789.",
                singleLine = true,
                context = requireContext(),
            ).show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    /**
     * Controls whether the switch can be toggled, unlike setActive, which sets its checked state.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }
}
