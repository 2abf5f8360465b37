/*
 * Edit screen for an L2TP/IPsec connection, with each input tied to one view-binding field. In
 * onCreate the fragment finds its Dagger component, first on the nearest parent fragment and then
 * on the host context, and injects itself before the base onCreate runs, so Moxy can later build
 * the presenter from the injected Lazy. The presenter fills the form through the many set…
 * methods. Row taps and dialog choices go back to presenter callbacks. Saving validates every
 * input and sends raw strings and switch states to presenter.save. The back arrow and system back
 * both pass the base class's isDataChanged flag to presenter.close.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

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
import com.beldebex.knext.databinding.FragmentConnectionL2tpIpsecBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECProvider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import java.io.Serializable
import javax.inject.Inject

class L2TPIPSECFragment :
    NewBaseFragmentWithSaveButton(),
    L2TPIPSECScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Lazy, so the presenter is built only when providePresenter is called, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<L2TPIPSECPresenter>

    /**
     * Filled in by the generated binder's bind; as a lateinit it throws
     * UninitializedPropertyAccessException if read before that.
     */
    @InjectPresenter
    lateinit var presenter: L2TPIPSECPresenter

    /**
     * Reached through the binder's providePresenter and depends on daggerPresenter already being
     * injected, which onCreate handles first.
     */
    @ProvidePresenter
    fun providePresenter(): L2TPIPSECPresenter = daggerPresenter.get()

    // The nearest parent fragment implementing the provider wins; otherwise the host context must implement it.
    val component: L2TPIPSECComponent by lazy {
        // Collects each parent fragment that was checked, used only in the exception message.
        val checkedHosts = mutableListOf<Fragment>()
        var current: Fragment = this
        // Walks from this fragment toward the root. requireParentFragment cannot throw here
        // because the loop condition has just checked parentFragment.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is L2TPIPSECProvider) return@lazy current.provideL2TPIPSECComponent()
            checkedHosts.add(current)
        }
        // Reached only when no parent fragment is a provider. A null context, as in a detached
        // fragment, also ends in the exception through the as? cast.
        val host = context as? L2TPIPSECProvider
            ?: throw IllegalStateException("Host ($checkedHosts or $context) must implement ${L2TPIPSECProvider::class.java}!")
        host.provideL2TPIPSECComponent()
    }

    private var _binding: FragmentConnectionL2tpIpsecBinding? = null
    /**
     * Null until onCreateView assigns it, so any view setter called earlier throws
     * NullPointerException through the !!.
     */
    private val binding get() = _binding!!

    companion object {
        fun create() = L2TPIPSECFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is set before any
        // base-class step that requests the presenter through providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConnectionL2tpIpsecBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Closing finishes the whole host activity rather than popping only this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).title = getString(R.string.fragment_connection_l2tp_ipsec_title)
        // The toolbar arrow and system back share one path, handing the current change flag to the
        // presenter so it can either close or warn about unsaved data.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }
        // Owned by this fragment, so the callback is active only while the fragment is started and
        // is removed when it is destroyed. While active, it replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        with(binding) {
            // Row taps only notify the presenter; this fragment opens no dialog on its own.
            llSchedule.setOnClickListener { presenter.onScheduleClick() }
            llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }
            llConnectVia.setOnClickListener { presenter.onConnectViaClick() }
            llIpSettings.setOnClickListener { presenter.onIpSettingsClick() }
            incDelete.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
        }
    }

    override fun showDataNotSavedAlert() {
        // The positive action runs saveData. The trailing lambda calls presenter.close() without
        // the change flag.
        ConfirmDialog.newInstance(
            positive = ::saveData,
            title = getString(R.string.dialog_save_settings),
            positiveText = getString(R.string.yes),
            negativeText = getString(R.string.no),
        ) { presenter.close() }.show(childFragmentManager, null)
    }

    // Every field is validated so that all errors are shown at once.
    fun isValid() = binding.tilConnectionName.isValid() and
            /**
             * Boolean infix and evaluates both sides, so every isValid call runs; with && the
             * first failing field would skip the checks after it.
             */
            binding.tilAddress.isValid() and
            binding.tilUserName.isValid() and
            binding.tilPassword.isValid() and
            binding.tilPsk.isValid() and
            binding.tilIpConfigAddress.isValid() and
            binding.tilIpConfigRemoteAddress.isValid() and
            binding.tilDnsOne.isValid() and
            binding.tilDnsTwo.isValid() and
            binding.tilDnsThree.isValid() and
            binding.tilMtu.isValid()

    override fun saveData() {
        // Any invalid field stops the save here, and nothing is sent to the presenter.
        if (!isValid()) return

        // Everything is passed as raw text, MTU included, and no conversion happens here. The IP
        // address fields are read even when they are hidden.
        presenter.save(
            isActive = binding.swActive.isChecked,
            used4Internet = binding.swUseForInternet.isChecked,
            userName = binding.etUserName.text.toString(),
            connectionName = binding.etConnectionName.text.toString(),
            address = binding.etAddress.text.toString(),
            psk = binding.etPsk.text.toString(),
            password = binding.etPassword.text.toString(),
            ipAddress = binding.etIpConfigAddress.text.toString(),
            ipRemoteAddress = binding.etIpConfigRemoteAddress.text.toString(),
            dns1 = binding.etDnsOne.text.toString(),
            dns2 = binding.etDnsTwo.text.toString(),
            dns3 = binding.etDnsThree.text.toString(),
            mtu = binding.etMtu.text.toString(),
            tcpMss = binding.swTcpMss.isChecked,
            ipv6cp = binding.swIpv6cp.isChecked
        )
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        SelectElementDialog.newInstance(
            elementsList = schedules,
            onElementSelect = object : SelectElementDialog.OnElementSelectedListener {
                // The position indexes the schedules list passed in, so it has meaning only
                // against that list's order.
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onScheduleChange(selectedElementPosition)
                }
            },
            selectedElement = selected,
            actionBtnTextResId = R.string.activity_schedule_element_edit,
            actionBtnClickListener = object : SelectElementDialog.OnNeutralButtonClick {
                override fun onNeutralButtonClick() {
                    presenter.onScheduleEditSelected()
                }
            }
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setActiveState(active: Boolean) {
        // The switches and edit texts written by these setters are the same inputs that saveData
        // later reads back.
        binding.swActive.isChecked = active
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

    override fun setSecretKey(secretKey: String) {
        binding.etPsk.setText(secretKey)
    }

    override fun setAuthAlgorithm(algorithm: String) {
        // Display only: saveData never reads this text back, and the same holds for the
        // connect-via, IP settings and schedule labels.
        binding.tvAuthAlgorithm.text = algorithm
    }

    override fun setConnectVia(via: String) {
        binding.tvConnectVia.text = via
    }

    override fun setIpConfigurationType(type: String) {
        binding.tvIpSettings.text = type
    }

    override fun setIpConfigurationAddress(address: String) {
        binding.etIpConfigAddress.setText(address)
    }

    override fun setIpConfigurationRemoteAddress(remoteAddress: String) {
        binding.etIpConfigRemoteAddress.setText(remoteAddress)
    }

    override fun setIpConfigurationAddressVisibility(visible: Boolean) {
        // Hiding does not clear the field: saveData still sends its text and isValid still calls
        // its check.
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
        binding.tvSchedule.text = schedule
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The cast compiles for any DeviceModel but throws ClassCastException if the instance is
        // not Serializable. The extra keys must match the ones SchedulesListActivity reads.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    override fun registerDataChangeListeners() {
        // Covers exactly the fifteen inputs that saveData reads. The algorithm, connect-via, IP
        // settings and schedule labels are not in this list.
        listOf(
            binding.swActive,
            binding.swUseForInternet,
            binding.etConnectionName,
            binding.etAddress,
            binding.etUserName,
            binding.etPassword,
            binding.etPsk,
            binding.etIpConfigAddress,
            binding.etIpConfigRemoteAddress,
            binding.etDnsOne,
            binding.etDnsTwo,
            binding.etDnsThree,
            binding.etMtu,
            binding.swTcpMss,
            binding.swIpv6cp
        ).forEach {
            DataChangedListenerHelper.addListenerToChange(this, it)
        }
    }

    override fun showDeleteInterfaceAlert() {
        // The No button and a cancel by back press or outside tap both call
        // onCancelDeleteInterfaceAlert, so the presenter sees one outcome for every dismissal
        // except Yes.
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.manual_interface_settings_delete_title)
            .setMessage(R.string.manual_interface_settings_delete_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                presenter.onDeleteInterfaceConfirm()
            }
            .setNegativeButton(R.string.no) { _, _ ->
                presenter.onCancelDeleteInterfaceAlert()
            }
            .setOnCancelListener {
                presenter.onCancelDeleteInterfaceAlert()
            }.show()
    }

    /**
     * The strategy class and tag are read by Moxy's view-state code; the body only delegates to
     * the L2TPIPSECScreen default implementation.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super<L2TPIPSECScreen>.hideDeleteInterfaceAlert()
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.incDelete.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        // Shown exactly as received, with any formatting of byte counts left to the caller.
        binding.tvRX.text = rx
        binding.tvTX.text = tx
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        // onChanged is a method reference bound to the presenter held at call time, so the chosen
        // entry goes straight to onAlgorithmChange. The connect-via and IP dialogs below follow
        // the same pattern.
        ListDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_algorithm_dialog_title),
            list = algorithmList,
            selected = selected,
            onChanged = presenter::onAlgorithmChange
        ).show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        ListDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_connectVia_dialog_title),
            list = viaList,
            selected = selected,
            onChanged = presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        ListDialog.create(
            title = getString(R.string.fragment_connection_l2tp_ipsec_ipSettings_dialog_title),
            list = ipConfigurations,
            selected = selected,
            onChanged = presenter::onIpConfigChange
        ).show(childFragmentManager, null)
    }
}
