/*
 * Shows and edits the IKEv2 VPN settings: the active, multi-login and client NAT switches, the
 * address pool start and size, a DNS server, and a list of users with editable addresses. The
 * fragment is a passive view. The presenter pushes values in through the set and show methods, and
 * clicks, text edits and dialog choices go back to presenter methods. The Dagger component is
 * found and injected in onCreate, and Moxy then gets the presenter from the injected lazy through
 * providePresenter. Leaving the screen checks isDataChanged, so the controls registered in
 * setListeners decide whether an unsaved-data alert appears first.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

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
import com.beldebex.knext.databinding.FragmentVpnIkev2Binding
import com.beldebex.knext.helpers.ktExtensions.setVisible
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
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Implements OnDataChangeListener so DataChangedListenerHelper can report control edits back to
 * this fragment.
 */
class IKEv2Fragment : NewBaseFragmentWithSaveButton(), IIKEv2Screen, DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Set only between onCreateView and onDestroyView, and null outside that span.
     */
    private var _binding: FragmentVpnIkev2Binding? = null

    /**
     * Resolves the Dagger lazy, so it works only after inject has set daggerPresenter.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()
    @Inject
    lateinit var daggerPresenter: Lazy<IKEv2Presenter>
    @InjectPresenter
    lateinit var presenter: IKEv2Presenter

    // The nearest parent fragment providing the component wins, otherwise the host context
    val component: ApplicationsSubscreensComponent by lazy {
        // Parents already passed are collected only so the error message can name them.
        val list = mutableListOf<Fragment>()
        var parent = parentFragment
        while(parent != null) {
            if(parent is ApplicationsSubscreensProvider)
                return@lazy parent.provide()
            list.add(parent)
            parent = parent.parentFragment
        }
        (context as? ApplicationsSubscreensProvider)?.provide()
            ?: error("Host ($list or ${context}) must implement ${ApplicationsSubscreensProvider::class.java}!")
    }

    /**
     * Being lazy, the bound reference reads presenter on first use rather than at construction,
     * before the lateinit field is set.
     */
    private val adapter by lazy { UsersAdapter(presenter::changeUserAddress) }

    /**
     * Throws if used before the view is created or after onDestroyView.
     */
    private val binding: FragmentVpnIkev2Binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is set before any presenter creation that
        // the base onCreate may start. Otherwise providePresenter would hit the unset lateinit.
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVpnIkev2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy that outlives the view. Detaching it lets the old
        // RecyclerView be released and the same adapter be attached to the next view.
        binding.rvUsers.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_vpn_ikev2_title)
        // The navigation button and system back take the same path: if isDataChanged is set, the
        // unsaved-data alert is shown, and otherwise the presenter closes the screen.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) showDataNotSavedAlert() else presenter.close()
        }
        // With this fragment as the lifecycle owner, the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) showDataNotSavedAlert() else presenter.close()
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.avOptimization.setOnClickListener { presenter.onOptimizationClick() }

        binding.avAddress.setEndIconOnClickListener { presenter.onUrlCopyClick() }

        binding.rvUsers.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Inside apply, a plain "adapter" would mean the RecyclerView's own property, so the
            // fragment's adapter must be named explicitly.
            adapter = this@IKEv2Fragment.adapter
        }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    override fun saveData() {
        // Each isValid is called in its own statement, so all three fields are checked even when
        // an earlier one fails. A single && chain would stop at the first failure.
        val isPoolStartValid = binding.etPoolStart.isValid()
        val isPoolSizeValid = binding.etPoolSize.isValid()
        val isDnsServerValid = binding.etDnsServer.isValid()

        // If any field is invalid, nothing reaches the presenter.
        if (isPoolStartValid && isPoolSizeValid && isDnsServerValid) {
            // Switch states and raw field texts are passed as they are, and any parsing is left to
            // the presenter.
            presenter.save(
                binding.swActive.checked,
                binding.swMultiLogin.checked,
                binding.swNat.checked,
                binding.etPoolStart.text,
                binding.etPoolSize.text,
                binding.etDnsServer.text
            )
        }
    }

    override fun setUsers(users: List<UsersAdapter.UserForShown>) {
        adapter.setData(users)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // The cast selects the Serializable overload of putExtra and throws if the runtime object
        // is not Serializable.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsServer)
        // Besides the change tracking, every multi-login toggle is also forwarded to the
        // presenter.
        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.setChecked(enabled)
    }

    override fun setActiveEnabled(enabled: Boolean) {
        // Controls whether the switch can be toggled, unlike setActive, which sets its checked
        // state.
        binding.swActive.isEnabled = enabled
    }

    /**
     * Sets the switch's checked state, not whether it can be toggled.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.setChecked(enabled)
    }

    /**
     * Like the multi-login setter, this sets the checked state.
     */
    override fun setClientNatEnabled(enabled: Boolean) {
        binding.swNat.setChecked(enabled)
    }

    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
        // The listener is attached after setText, so only later edits of the pool start reach the
        // presenter. The same holds for the pool size.
        binding.etPoolStart.textChangeListener { presenter.poolStartChanged(it) }
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
        binding.etPoolSize.textChangeListener { presenter.poolSizeChanged(it) }
    }

    override fun setDnsServer(address: String) {
        // DNS edits are not forwarded as they happen; the value is read only in saveData.
        binding.etDnsServer.setText(address)
    }

    override fun editUserAddress(user: UserModel, busyIpList: List<String>, ipPool: PoolRange?) {
        // The dialog opens prefilled with the user's address and limited to digits and dots, with
        // the busy addresses and the pool passed along. On confirm, the entered text goes to the
        // presenter together with the same UserModel.
        GetTextBottomSheetDialog.show(
            childFragmentManager,
            title = getString(R.string.fragment_vpn_ikev2_dialog_permanentIp),
            text = user.address,
            onPositiveButtonClickListener = { ip -> presenter.onUserAddressChanged(ip, user) },
            inputType = 8192,
            nextTextInputLayoutFlags = 258,
            keys = "0123456789.",
            busyIpList = busyIpList,
            ipPool = ipPool
        )
    }

    override fun setSelectOptimization(value: String) {
        binding.avOptimization.setNameText(value)
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        binding.avOptimization.setVisible(visible)
    }

    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        // The tag names this dialog in the child fragment manager, and the chosen index goes to
        // onOptimizationSelect.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "optimizationDialog",
            getString(R.string.fragment_vpn_ipsec_l2tp_optimization),
            items,
            selectedItem,
            presenter::onOptimizationSelect
        )
    }

    override fun setUrl(address: String) {
        binding.avAddress.setNameText(address)
        // Setting the URL also shows the optimization row, apart from setOptimizationVisibility.
        binding.avOptimization.show()
    }

    override fun showActiveError(errorResourceToShown: Int) {
        // Takes a string resource id and shows that error on the active switch.
        binding.swActive.setError(errorResourceToShown)
    }

    companion object {
        /**
         * Builds the fragment without an arguments bundle, since all screen data arrives through
         * the presenter.
         */
        fun create() = IKEv2Fragment()
    }
}
