/*
 * Shows a screen of settings (active, multi-login and NAT switches, an address pool start and
 * size, a user list, an interface choice and a copyable address) and passes every user action to
 * SstpPresenter, which drives the view back through the ISstpScreen methods. The Dagger component
 * is looked up and injected in onCreate before the Moxy presenter is provided. The view binding
 * exists only from onCreateView on, so view callbacks must not run earlier. Leaving the screen
 * with unsaved edits shows an alert instead of closing.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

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
import com.beldebex.knext.databinding.FragmentVpnSstpBinding
import com.beldebex.knext.helpers.ktExtensions.show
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
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Edits to the watched controls are reported back through OnDataChangeListener, which feeds
 * isDataChanged.
 */
class SstpFragment : NewBaseFragmentWithSaveButton(), ISstpScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = SstpFragment()
    }

    //region VARIABLES
    @Inject
    lateinit var daggerPresenter: Lazy<SstpPresenter>

    /**
     * Filled by Moxy through providePresenter, so it holds the same instance that daggerPresenter
     * yields.
     */
    @InjectPresenter
    lateinit var presenter: SstpPresenter

    private var _binding: FragmentVpnSstpBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentVpnSstpBinding get() = _binding!!

    // The component comes from the nearest parent fragment that provides it, otherwise from the host context
    private val component: ApplicationsSubscreensComponent by lazy {
        // The visited parents are kept only so the error message can list them.
        val checked = ArrayList<Fragment>()
        var fragment: Fragment = this
        while (fragment.parentFragment != null) {
            fragment = fragment.requireParentFragment()
            if (fragment is ApplicationsSubscreensProvider) return@lazy fragment.provide()
            checked.add(fragment)
        }
        val host = context
        if (host !is ApplicationsSubscreensProvider) {
            throw IllegalStateException("Host ($checked or $host) must implement ${ApplicationsSubscreensProvider::class.java}!")
        }
        host.provide()
    }

    /**
     * Lazy because it reads presenter, which is not bound until onCreate; it is first used in
     * onViewCreated.
     */
    private val adapter: UsersAdapter by lazy {
        UsersAdapter(presenter::changeUserAddress)
    }
    //endregion

    //region PRESENTER

    @ProvidePresenter
    fun providePresenter(): SstpPresenter = daggerPresenter.get()

    //endregion

    //region LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate fills daggerPresenter before providePresenter can be
        // asked for a presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVpnSstpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Finishing the whole activity closes this screen together with its host.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id inside the inflated layout.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_vpn_sstp_title)
        }
        // The toolbar arrow follows the same rule as the back callback below: with unsaved edits
        // it alerts, otherwise it closes.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert()
            else presenter.close()
        }

        binding.rvUsers.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@SstpFragment.adapter
        }

        // Tied to this fragment's lifecycle, so the callback stops when the fragment is gone.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged)
                showDataNotSavedAlert()
            else
                presenter.close()
        }

        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.llAddress.setEndIconOnClickListener { presenter.onUrlCopyClick() }
        binding.avIFace.setOnClickListener { presenter.onIFaceClick() }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    /**
     * Both validations are run before the check, so neither field is skipped. If either field
     * fails, nothing is sent to the presenter.
     */
    override fun saveData() {
        val startIpValid = binding.etPoolStart.isValid()
        val sizeValid = binding.etPoolSize.isValid()
        if (startIpValid && sizeValid) {
            presenter.save(
                binding.swActive.checked,
                binding.swMultiLogin.checked,
                binding.swNat.checked,
                binding.etPoolStart.text,
                binding.etPoolSize.text
            )
        }
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        adapter.setData(users)
    }

    /**
     * The receiving activity must read the model under the "DEVICE_MODEL" key.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    /**
     * Any change to these five controls marks the data as changed. The multi-login switch also
     * reports its new state to the presenter.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)

        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    /**
     * Sets the checked state. setActiveEnabled below controls whether the switch can be used.
     */
    override fun setActive(enabled: Boolean) {
        binding.swActive.setChecked(enabled)
    }

    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }

    /**
     * Despite the name, this sets the checked state, not whether the switch is usable.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.setChecked(enabled)
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        binding.swNat.setChecked(enabled)
    }

    /**
     * The text is set before the listener is added, so this initial value is not reported through
     * that listener.
     */
    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
        binding.etPoolStart.textChangeListener { presenter.poolStartChanged(it) }
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
        binding.etPoolSize.textChangeListener { presenter.poolSizeChanged(it) }
    }

    /**
     * Opens a text dialog prefilled with the user's current address. The busy list and pool go to
     * the dialog, and the confirmed text returns to the presenter together with the same user.
     */
    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            text = user.address,
            onPositiveButtonClickListener = { presenter.onUserAddressChanged(it, user) },
            inputType = 8192,
            maxLength = 258,
            keys = "0123456789.",
            busyIpList = busyIpList,
            ipPool = ipPool
        )
    }

    override fun showSelectIFaceDialog(
        items: List<String>,
        selectedItem: Int
    ) {
        // The chosen item is handed straight to presenter::onIFaceSelect.
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "selectConnectViaInterface",
            title = getString(R.string.fragment_udp_proxy_connectVia),
            list = items,
            selectedItem = selectedItem,
            selectListener = presenter::onIFaceSelect
        )
    }

    override fun setSelectIFace(value: String) {
        binding.avIFace.setNameText(value)
    }

    /**
     * The address row is made visible only once an address is set.
     */
    override fun setUrl(address: String) {
        binding.llAddress.setNameText(address)
        binding.llAddress.show()
    }

    override fun showActiveError(errorResourceToShown: Int) {
        binding.swActive.setError(errorResourceToShown)
    }

    //endregion
}
