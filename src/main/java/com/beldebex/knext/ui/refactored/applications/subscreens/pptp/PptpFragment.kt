/*
 * Shows and edits four switches, an address pool (start and size), an interface choice and a user
 * address list, acting as the moxy view for PptpPresenter. The presenter pushes state in through
 * the IPptpScreen setters, and every click, edit and selection goes back out as a presenter call.
 * onCreate injects the Dagger component first, and moxy later builds the presenter through
 * providePresenter. The toolbar and the back button both check isDataChanged, so unsaved edits
 * raise an alert instead of closing the screen.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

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
import com.beldebex.knext.databinding.FragmentVpnPptpBinding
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

class PptpFragment : NewBaseFragmentWithSaveButton(), IPptpScreen, DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create() = PptpFragment()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<PptpPresenter>

    @InjectPresenter
    lateinit var presenter: PptpPresenter

    /**
     * Resolved on first access, which is the inject call in onCreate.
     */
    val component: ApplicationsSubscreensComponent by lazy {
        // The nearest parent fragment implementing the provider is used, the host context is the fallback
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        // The walk starts at this fragment's parent, so the fragment itself is never tested. It
        // stops at the first provider or at the root fragment. checkedHosts is used only to build
        // the exception message.
        while (provider == null && host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is ApplicationsSubscreensProvider) provider = host else checkedHosts.add(host)
        }
        (provider ?: context as? ApplicationsSubscreensProvider
            ?: throw IllegalStateException("Host ($checkedHosts or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"))
            .provide()
    }

    private var _binding: FragmentVpnPptpBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Reading presenter here means the adapter must not be touched before moxy has bound the
     * presenter; the first access is in onViewCreated. Address edits from a row go to
     * presenter.changeUserAddress.
     */
    private val adapter by lazy {
        UsersAdapter(presenter::changeUserAddress)
    }

    /**
     * Called by the presenter binder's providePresenter. Because daggerPresenter is Lazy, the
     * presenter instance is only created when moxy asks for it.
     */
    @ProvidePresenter
    fun providePresenter(): PptpPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set if the base
        // onCreate reaches providePresenter; otherwise the uninitialized lateinit would throw.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVpnPptpBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Finishes the whole hosting activity rather than popping only this fragment.
     */
    override fun close() = requireActivity().finish()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).title = getString(R.string.fragment_vpn_pptp_title)
        // Uses the same rule as the back callback below, so both exits behave the same way.
        toolbar.setNavigationOnClickListener {
            when {
                isDataChanged -> showDataNotSavedAlert()
                else -> presenter.close()
            }
        }

        binding.rvUsers.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@PptpFragment.adapter
        }

        // Passing this as the LifecycleOwner ties the callback to the fragment's lifecycle, so it
        // is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            when {
                isDataChanged -> showDataNotSavedAlert()
                else -> presenter.close()
            }
        }

        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }

        binding.avIFace.setOnClickListener {
            presenter.onIFaceClick()
        }
    }

    /**
     * Leaves without saving.
     */
    override fun onSaveCancel() = presenter.close()

    /**
     * Both validators are evaluated before the check, so short-circuiting never skips the second
     * one. If either one fails, nothing is sent to the presenter.
     */
    override fun saveData() {
        val isPoolStartValid = binding.etPoolStart.isValid()
        val isPoolSizeValid = binding.etPoolSize.isValid()

        // The argument order (active, multi-login, NAT, encrypt, pool start, pool size) must match
        // the parameter order of presenter.save.
        if (isPoolStartValid && isPoolSizeValid) presenter.save(
            binding.swActive.checked,
            binding.swMultiLogin.checked,
            binding.swNat.checked,
            binding.swEncrypt.checked,
            binding.etPoolStart.text,
            binding.etPoolSize.text
        )
    }

    /**
     * Takes a string resource id, not text.
     */
    override fun showActiveError(errorResourceToShown: Int) = binding.swActive.setError(errorResourceToShown)

    override fun setActive(enabled: Boolean) = binding.swActive.setChecked(enabled)

    override fun setMultiLoginEnabled(enabled: Boolean) = binding.swMultiLogin.setChecked(enabled)

    override fun setEncryptEnabled(enabled: Boolean) = binding.swEncrypt.setChecked(enabled)

    override fun setClientNatEnabled(enabled: Boolean) = binding.swNat.setChecked(enabled)

    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
        // The listener is attached after setText, so the value written here is set before the
        // presenter callback exists.
        binding.etPoolStart.textChangeListener { presenter.poolStartChanged(it) }
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
        binding.etPoolSize.textChangeListener { presenter.poolSizeChanged(it) }
    }

    /**
     * The dialog opens with the user's current address and accepts only digits and dots. It
     * receives the busy addresses and the pool range, and passes the accepted address back to the
     * presenter together with the same user.
     */
    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange) {
        GetTextBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            user.address,
            { address -> presenter.onUserAddressChanged(address, user) },
            null,
            8192,
            258,
            "0123456789.",
            null,
            busyIpList,
            null,
            ipPool
        )
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) = adapter.setData(users)

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // UsersListActivity must read the model under this same key.
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    /**
     * Adds change tracking to exactly the six inputs that saveData reads, and this tracking feeds
     * isDataChanged.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.swEncrypt)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)

        // Multi-login changes also go to the presenter at once, not only when the user saves.
        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        // The result of the selection is delivered to presenter.onIFaceSelect.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "selectConnectViaInterface",
            getString(R.string.fragment_udp_proxy_connectVia),
            items,
            selectedItem,
            presenter::onIFaceSelect
        )
    }

    override fun setSelectIFace(value: String) = binding.avIFace.setNameText(value)
}
