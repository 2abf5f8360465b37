/*
 * Shows and edits one L2TP connection as a passive Moxy view. L2TPPresenter pushes every value in
 * through the L2TPScreen setters and visibility switches, and each tap, dialog choice or back
 * press is sent back to it. The presenter is built from a Dagger component found by walking up the
 * fragment tree, so injection has to finish before super.onCreate. Saving runs one way: the fields
 * are validated, then their current values are read and handed to presenter.save in one call.
 * Change tracking is wired separately through DataChangedListenerHelper, and close requests carry
 * isDataChanged() to the presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import android.app.AlertDialog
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
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.R
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.databinding.FragmentConnectionL2tpBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPProvider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class L2TPFragment : NewBaseFragmentWithSaveButton(), L2TPScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    /**
     * Wrapped in dagger.Lazy so the presenter is only built when providePresenter calls get(), not
     * at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<L2TPPresenter>

    /**
     * Assigned by L2TPFragment$$PresentersBinder.bind with the instance providePresenter returned,
     * not by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: L2TPPresenter

    private var _binding: FragmentConnectionL2tpBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every setter the presenter calls
     * needs the view to exist.
     */
    private val binding get() = _binding!!

    // Takes the component from the nearest parent fragment implementing L2TPProvider, otherwise from the host context
    val component: L2TPComponent by lazy {
        // Fragments passed over on the way up, kept only for the error message.
        val checkedHosts = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        var parentProvider: L2TPProvider? = null
        // Example: this fragment sits in parent A, which sits in B, and only B is an L2TPProvider.
        // A is added to checkedHosts, B is taken and the loop stops. With no provider at any
        // level, the loop ends at the top fragment and the context is tried.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is L2TPProvider) {
                parentProvider = currentFragment
                break
            }
            checkedHosts.add(currentFragment)
        }
        // context is null while the fragment is detached; the safe cast then yields null and the
        // exception is thrown.
        val hostContext = context
        val provider = parentProvider
            ?: hostContext as? L2TPProvider
            ?: throw IllegalStateException("Host ($checkedHosts or $hostContext) must implement ${L2TPProvider::class.java}!")
        provider.provideL2TPComponent()
    }

    @ProvidePresenter
    fun providePresenter(): L2TPPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate: providePresenter reads daggerPresenter, a lateinit
        // property, and would throw if a presenter were requested before injection.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionL2tpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is looked up by id inside the inflated layout and becomes the activity's
        // action bar, so the title is set on the activity.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_connection_l2tp_title)
        }
        // Toolbar navigation and the system back press take the same route, both handing the
        // current isDataChanged() flag to presenter.close.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged()) }
        // Registered with this fragment as lifecycle owner, so the callback is only enabled while
        // the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged())
        }

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }
        binding.llConnectVia.setOnClickListener { presenter.onConnectViaClick() }
        binding.llIpSettings.setOnClickListener { presenter.onIpSettingsClick() }
        binding.incDelete.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
    }

    override fun showDataNotSavedAlert() {
        // Yes runs saveData, which returns without saving if any field fails validation. No calls
        // presenter.close() without the changed flag.
        ConfirmDialog.newInstance({ saveData() },
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            null,
            { presenter.close() }).show(childFragmentManager, null)
    }

    // Every field is checked so that each one shows its own error
    fun isValid(): Boolean {
        val connectionNameValid = binding.tilConnectionName.isValid()
        val addressValid = binding.tilAddress.isValid()
        val userNameValid = binding.tilUserName.isValid()
        val passwordValid = binding.tilPassword.isValid()
        val ipConfigAddressValid = binding.tilIpConfigAddress.isValid()
        val ipConfigRemoteAddressValid = binding.tilIpConfigRemoteAddress.isValid()
        val dnsOneValid = binding.tilDnsOne.isValid()
        val dnsTwoValid = binding.tilDnsTwo.isValid()
        val dnsThreeValid = binding.tilDnsThree.isValid()
        val mtuValid = binding.tilMtu.isValid()
        // Keep the calls above as separate statements: moving them into this && chain would
        // short-circuit at the first invalid field and leave later fields unchecked.
        return connectionNameValid &&
                addressValid &&
                userNameValid &&
                passwordValid &&
                ipConfigAddressValid &&
                ipConfigRemoteAddressValid &&
                dnsOneValid &&
                dnsTwoValid &&
                dnsThreeValid &&
                mtuValid
    }

    override fun saveData() {
        // An invalid form stops here, so presenter.save never receives text that failed the
        // checks.
        if (!isValid()) {
            return
        }
        // Arguments are positional and mostly Strings, so their order must match presenter.save
        // exactly, since a swapped pair would still compile. Text goes over as typed, MTU included
        // as a String.
        presenter.save(
            binding.swActive.isChecked,
            binding.swUseForInternet.isChecked,
            binding.etConnectionName.text.toString(),
            binding.etAddress.text.toString(),
            binding.etUserName.text.toString(),
            binding.etPassword.text.toString(),
            binding.etIpConfigAddress.text.toString(),
            binding.etIpConfigRemoteAddress.text.toString(),
            binding.etDnsOne.text.toString(),
            binding.etDnsTwo.text.toString(),
            binding.etDnsThree.text.toString(),
            binding.etMtu.text.toString(),
            binding.swTcpMss.isChecked,
            binding.swIpv6cp.isChecked
        )
    }

    override fun close() {
        // Finishes the whole host activity, not only this fragment.
        requireActivity().finish()
    }

    override fun setActiveState(active: Boolean) {
        binding.swActive.isChecked = active
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // The presenter gets the chosen position within schedules. The neutral button, labelled
        // for schedule editing, goes to onScheduleEditSelected instead.
        SelectElementDialog
            .newInstance(
                null,
                null,
                schedules,
                object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        presenter.onScheduleChange(selectedElementPosition)
                    }
                },
                selected,
                R.string.activity_schedule_element_edit,
                object : SelectElementDialog.OnNeutralButtonClick {
                    override fun onNeutralButtonClick() {
                        presenter.onScheduleEditSelected()
                    }
                }
            )
            .show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setForInternetState(enabled: Boolean) {
        binding.swUseForInternet.isChecked = enabled
    }

    override fun setConnectionName(connectionName: String) {
        binding.etConnectionName.setText(connectionName)
    }

    override fun setServerAddress(address: String) {
        binding.etAddress.setText(address)
    }

    override fun setUsername(username: String) {
        binding.etUserName.setText(username)
    }

    override fun setPassword(password: String) {
        binding.etPassword.setText(password)
    }

    override fun setAuthAlgorithm(algorithm: String) {
        binding.tvAuthAlgorithm.setText(algorithm)
    }

    override fun setConnectVia(via: String) {
        binding.tvConnectVia.setText(via)
    }

    override fun setIpConfigurationType(type: String) {
        binding.tvIpSettings.setText(type)
    }

    override fun setIpConfigurationAddress(address: String) {
        binding.etIpConfigAddress.setText(address)
    }

    override fun setIpConfigurationRemoteAddress(remoteAddress: String) {
        binding.etIpConfigRemoteAddress.setText(remoteAddress)
    }

    override fun setIpConfigurationAddressVisibility(visible: Boolean) {
        binding.tilIpConfigAddress.setVisible(visible)
    }

    override fun setIpConfigurationRemoteAddressVisibility(visible: Boolean) {
        binding.tilIpConfigRemoteAddress.setVisible(visible)
    }

    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        binding.etDnsOne.setText(dnsOne)
        binding.etDnsTwo.setText(dnsTwo)
        binding.etDnsThree.setText(dnsThree)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun setIpv6cpState(enabled: Boolean) {
        binding.swIpv6cp.isChecked = enabled
    }

    override fun setIpv6cpStateVisibility(visible: Boolean) {
        binding.swIpv6cp.setVisible(visible)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        binding.swTcpMss.isChecked = enabled
    }

    override fun setSchedule(schedule: String) {
        binding.tvSchedule.setText(schedule)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The extra keys must match what SchedulesListActivity reads. The cast throws
        // ClassCastException if the DeviceModel instance is not Serializable.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable))
    }

    override fun registerDataChangeListeners() {
        // Covers the same fourteen inputs that saveData reads, each reporting to this fragment as
        // its OnDataChangeListener.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpConfigAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpConfigRemoteAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsOne)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsTwo)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsThree)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIpv6cp)
    }

    override fun showDeleteInterfaceAlert() {
        // Both No and cancelling by back or outside touch call onCancelDeleteInterfaceAlert, so
        // the presenter hears about every dismissal that is not a confirmation.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manual_interface_settings_delete_title)
            .setMessage(R.string.manual_interface_settings_delete_message)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.onDeleteInterfaceConfirm() }
            .setNegativeButton(R.string.no) { _, _ -> presenter.onCancelDeleteInterfaceAlert() }
            .setOnCancelListener { presenter.onCancelDeleteInterfaceAlert() }
            .show()
    }

    /**
     * Overridden only to attach this Moxy state strategy and its tag to the command; the body just
     * delegates.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super.hideDeleteInterfaceAlert()
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.incDelete.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    /**
     * rx and tx arrive as ready-made strings and are shown unchanged.
     */
    override fun setStat(rx: String, tx: String) {
        binding.tvRX.setText(rx)
        binding.tvTX.setText(tx)
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        // The entry at index selected starts checked, and whatever ListDialog passes to the
        // callback is forwarded to the presenter unchanged. The two dialogs below follow the same
        // pattern.
        ListDialog
            .create(
                getString(R.string.fragment_connection_l2tp_algorithm_dialog_title),
                algorithmList,
                selected,
                { presenter.onAlgorithmChange(it) }
            )
            .show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        ListDialog
            .create(
                getString(R.string.fragment_connection_l2tp_connectVia_dialog_title),
                viaList,
                selected,
                { presenter.onConnectViaChange(it) }
            )
            .show(childFragmentManager, null)
    }

    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        ListDialog
            .create(
                getString(R.string.fragment_connection_l2tp_ipSettings_dialog_title),
                ipConfigurations,
                selected,
                { presenter.onIpConfigChange(it) }
            )
            .show(childFragmentManager, null)
    }

    override fun setActiveVisibility(visible: Boolean) {
        binding.swActive.setVisible(visible)
    }

    override fun setDescriptionVisibility(visible: Boolean) {
        // Hides the whole tilConnectionName layout rather than just its text field.
        binding.tilConnectionName.setVisible(visible)
    }

    companion object {
        /**
         * No arguments bundle is set on the new fragment.
         */
        fun create() = L2TPFragment()
    }
}
