/*
 * Shows and edits the settings of one SSTP connection: a presenter fills the form through the
 * SSTPScreen setters, and the fragment sends clicks, dialog choices and the final field values
 * back to it. Dagger injects a lazy presenter provider in onCreate, and Moxy gets the actual
 * presenter through providePresenter, so injection has to come first. The view binding exists only
 * between onCreateView and onDestroyView, and every setter reads it. Both the toolbar arrow and
 * the back button hand isDataChanged() to presenter.close, and saving checks every text field
 * before any value is sent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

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
import com.beldebex.knext.databinding.FragmentConnectionSstpBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPProvider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import dagger.Lazy
import javax.inject.Inject

class SSTPFragment: NewBaseFragmentWithSaveButton(), SSTPScreen, DataChangedListenerHelper.OnDataChangeListener{

    companion object {
        /**
         * Builds an instance with no arguments; no Bundle is attached, so the screen's data comes
         * through the injected component and presenter.
         */
        fun create(): SSTPFragment = SSTPFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view tree alive while it stays in the back stack.
     */
    private var _binding: FragmentConnectionSstpBinding? = null

    /**
     * Dagger Lazy delays building the presenter until providePresenter calls get(), so no
     * presenter is built unless Moxy asks for one.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SSTPPresenter>

    /**
     * Moxy fills this field through the presenter binder's bind, using the instance returned by
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: SSTPPresenter


    /**
     * Called from the presenter binder; daggerPresenter must already be injected by then, which
     * onCreate ensures by injecting before super.onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): SSTPPresenter = daggerPresenter.get()

    // Nearest parent fragment implementing SSTPProvider, otherwise the host context
    val component: SSTPComponent by lazy {
        // Used only to list the searched parents in the exception message when no provider is
        // found.
        val checkedParents = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // The loop condition ensures requireParentFragment always has a parent to return.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is SSTPProvider) {
                // The first match wins, so the closest provider is used even if an ancestor
                // further up also implements SSTPProvider.
                return@lazy currentFragment.provideSSTPComponent()
            }
            checkedParents.add(currentFragment)
        }
        // Reached only when no parent fragment is a provider; if the fragment is not attached,
        // context is null, the cast gives null and the exception is thrown.
        val host = context as? SSTPProvider
            ?: throw IllegalStateException("Host ($checkedParents or $context) must implement ${SSTPProvider::class.java}!")
        host.provideSSTPComponent()
    }

    /**
     * Calls the default implementation in SSTPScreen; overriding it here lets the tagged
     * state-strategy annotation apply to this command.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super<SSTPScreen>.hideDeleteInterfaceAlert()
    }

    /**
     * Valid only from onCreateView until onDestroyView. Access outside that throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolving component needs the parent chain or an attached context. Injecting before
        // super.onCreate sets daggerPresenter before the base onCreate can reach providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConnectionSstpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so teardown code in the base class can still reach
        // the views.
        _binding = null
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id under the binding root, becomes the activity's support action
        // bar and gets the SSTP title.
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
            (requireActivity() as AppCompatActivity).setSupportActionBar(this)
            (requireActivity() as AppCompatActivity).title =
                (requireActivity() as AppCompatActivity).getString(R.string.fragment_connection_sstp_title)

            setNavigationOnClickListener {
                // Passes the unsaved-changes flag so the presenter can choose between closing at
                // once and asking through showDataNotSavedAlert.
                presenter.close(isDataChanged())
            }
        }

        // Registered with the fragment as lifecycle owner, so the callback is removed with the
        // fragment and back does the same thing as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged())
        }

        with(binding) {
            llSchedule.setOnClickListener { presenter.onScheduleClick() }
            llAuthAlgorithm.setOnClickListener { presenter.onAuthAlgorithmClick() }
            llConnectVia.setOnClickListener { presenter.onConnectViaClick() }
            llIpSettings.setOnClickListener { presenter.onIpSettingsClick() }

            incDelete.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
        }
    }

    override fun showDataNotSavedAlert() {
        // One callback runs saveData (validation and presenter.save). The okClick callback calls
        // presenter.close() with no argument, leaving without saving.
        ConfirmDialog.newInstance(
            { saveData() },
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            okClick = { presenter.close() }
        ).show(childFragmentManager, null)
    }

    fun isValid(): Boolean {
        // Each isValid() call sits on the left of &&, so every field is checked and can show its
        // error. For example, an invalid name makes resultValidation false, yet tilAddress through
        // tilMtu are still checked.
        var resultValidation = binding.tilConnectionName.isValid()
        resultValidation = binding.tilAddress.isValid() && resultValidation
        resultValidation = binding.tilUserName.isValid() && resultValidation
        resultValidation = binding.tilPassword.isValid() && resultValidation
        resultValidation = binding.tilIpConfigAddress.isValid() && resultValidation
        resultValidation = binding.tilIpConfigRemoteAddress.isValid() && resultValidation
        resultValidation = binding.tilDnsOne.isValid() && resultValidation
        resultValidation = binding.tilDnsTwo.isValid() && resultValidation
        resultValidation = binding.tilDnsThree.isValid() && resultValidation
        resultValidation = binding.tilMtu.isValid() && resultValidation

        return resultValidation
    }

    override fun saveData() {
        // When any field fails, nothing reaches the presenter; the errors shown by isValid stay on
        // screen.
        if(!isValid()) {
            return
        }

        // Passes raw text and switch states. Empty fields arrive as "", and turning text such as
        // mtu into numbers is left to the presenter.
        presenter.save(
            active = binding.swActive.isChecked,
            defaultroute = binding.swUseForInternet.isChecked,
            connectionName = binding.etConnectionName.text.toString(),
            serverAddress = binding.etAddress.text.toString(),
            username = binding.etUserName.text.toString(),
            password = binding.etPassword.text.toString(),
            localIp = binding.etIpConfigAddress.text.toString(),
            remoteIp = binding.etIpConfigRemoteAddress.text.toString(),
            dnsOne = binding.etDnsOne.text.toString(),
            dnsTwo = binding.etDnsTwo.text.toString(),
            dnsThree = binding.etDnsThree.text.toString(),
            mtu = binding.etMtu.text.toString(),
            mss = binding.swTcpMss.isChecked,
            ipv6cp = binding.swIpv6cp.isChecked,
        )
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // The chosen position goes to onScheduleChange; the neutral button sends the user to
        // schedule editing through onScheduleEditSelected.
        SelectElementDialog.newInstance(
            elements = schedules,
            positiveBtnListener = SelectElementDialog.OnElementSelectedListener { position -> presenter.onScheduleChange(position) },
            currentElement = selected,
            showNeutralButton = R.string.activity_schedule_element_edit,
            neutralBtnListener = SelectElementDialog.OnNeutralButtonClick { presenter.onScheduleEditSelected() }
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setActiveState(active: Boolean) {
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

    override fun setAuthAlgorithm(algorithm: String) {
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
        // The extra keys are plain strings that must match the keys SchedulesListActivity reads.
        // putExtra accepts DeviceModel only as a Parcelable or Serializable.
        Intent(requireContext(), SchedulesListActivity::class.java)
            .putExtra(
                "EXTRA_CURRENT_SCHEDULE_ID",
                currentSchedule
            )
            .putExtra("DEVICE_MODEL", deviceModel)
            .apply { startActivity(this) }
    }

    /**
     * Hooks every switch and text field on the form to this listener, so an edit to any of them
     * can mark the form as changed.
     */
    override fun registerDataChangeListeners() {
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
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manual_interface_settings_delete_title)
            .setMessage(R.string.manual_interface_settings_delete_message)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.onDeleteInterfaceConfirm() }
            .setNegativeButton(R.string.no) { _, _ -> presenter.onCancelDeleteInterfaceAlert() }
            .setOnCancelListener { presenter.onCancelDeleteInterfaceAlert() }
            .show()
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.incDelete.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        // rx and tx arrive as ready strings; the fragment does no formatting.
        binding.tvRX.text = rx
        binding.tvTX.text = tx
    }

    override fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int) {
        // presenter::onAlgorithmChange receives the user's choice; selected marks the current
        // algorithm in the list.
        ListDialog.create(
            string = getString(R.string.fragment_connection_sstp_algorithm_dialog_title),
            values = algorithmList,
            currentElement = selected,
            callback = presenter::onAlgorithmChange
        ).show(childFragmentManager, null)
    }

    override fun showConnectViaDialog(viaList: List<String>, selected: Int) {
        // Same pattern as the algorithm dialog, sending the choice to onConnectViaChange.
        ListDialog.create(
            string = getString(R.string.fragment_connection_sstp_connectVia_dialog_title),
            values = viaList,
            currentElement = selected,
            callback = presenter::onConnectViaChange
        ).show(childFragmentManager, null)
    }

    override fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int) {
        // Same pattern again; onIpConfigChange gets the choice.
        ListDialog.create(
            string = getString(R.string.fragment_connection_sstp_ipSettings_dialog_title),
            values = ipConfigurations,
            currentElement = selected,
            callback = presenter::onIpConfigChange
        ).show(childFragmentManager, null)
    }
}
