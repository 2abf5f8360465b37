/*
 * Backs a screen for editing a proxy connection, and it is the view half of a Moxy presenter pair.
 * The fragment finds its Dagger component on the nearest parent fragment, or failing that on the
 * host context, that implements ProxyProvider. It injects itself before the base onCreate runs,
 * and Moxy then gets the presenter from the injected Dagger provider. Clicks, field edits and save
 * requests go to the presenter, which calls back through the IProxyScreen methods to fill fields,
 * show list or confirm bottom sheets, update statistics or open the schedule editor. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionProxyBinding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyProvider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class ProxyFragment : NewBaseFragmentWithSaveButton(), IProxyScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create() = ProxyFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so a destroyed view is not kept alive by
     * the fragment.
     */
    private var _binding: FragmentConnectionProxyBinding? = null

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter asks for it, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<ProxyPresenter>

    /**
     * Assigned from outside by ProxyFragment$$PresentersBinder rather than by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: ProxyPresenter

    // The component comes from the nearest parent fragment implementing ProxyProvider, or else from the host context
    private val component: ProxyComponent by lazy {
        // Every ancestor passed over is recorded in parents only to build the error message.
        // Example: for this fragment inside A inside B, where only B implements ProxyProvider, A
        // is added to parents and B's component is returned.
        val parents = mutableListOf<Fragment>()
        var fragment: Fragment = this
        while (fragment.parentFragment != null) {
            fragment = fragment.requireParentFragment()
            if (fragment is ProxyProvider) {
                return@lazy fragment.provideProxyComponent()
            }
            parents.add(fragment)
        }
        // When no ancestor provides the component, the host context must provide it, or an
        // IllegalStateException names the ancestors and the context.
        val host = context as? ProxyProvider
            ?: throw IllegalStateException("Host ($parents or $context) must implement ${ProxyProvider::class.java}!")
        host.provideProxyComponent()
    }

    /**
     * Called through the presenter binder whenever Moxy needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): ProxyPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daggerPresenter is already set if the
        // presenter is requested during the base onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentConnectionProxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Closing finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The cast throws if the host activity is not an AppCompatActivity.
            val appCompatActivity = requireActivity() as AppCompatActivity
            appCompatActivity.setSupportActionBar(toolbar)
            appCompatActivity.title = appCompatActivity.getString(R.string.fragment_connection_proxy_title)
            toolbar.setNavigationOnClickListener {
                // The toolbar arrow and the system back button both route through the presenter
                // with the current change flag.
                presenter.close(isDataChanged)
            }
            // The callback is bound to this fragment's lifecycle, so it is removed when the
            // fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@ProxyFragment) {
                presenter.close(isDataChanged)
            }
        }
    }

    override fun onSaveCancel() {
        // Cancelling the save calls the overload with no change flag.
        presenter.close()
    }

    override fun setListeners() {
        with(binding) {
            spProtocol.setOnClickListener {
                presenter.onProtocolClicked()
            }
            spAuthType.setOnClickListener {
                presenter.onAuthTypeClicked()
            }
            llSchedule.setOnClickListener {
                presenter.onScheduleClicked()
            }
            llConnectVia.setOnClickListener {
                presenter.onConnectViaClicked()
            }
            btnDelete.setOnClickListener {
                presenter.onDeleteClicked()
            }
            etServerAddress.setEndIconOnClickListener {
                presenter.onServerAddressInfoClick()
            }
            llIfaceOrder.setOnClickListener {
                presenter.onOrderClick()
            }
            swUseForInternet.setOnCheckedChangeListener { _, b ->
                presenter.onInternetAccessCheckChange(b)
            }

            // Registers this fragment as the change listener on each input, so edits to these
            // fields reach onDataChange handling.
            with(DataChangedListenerHelper) {
                addListenerToChange(this@ProxyFragment, etConnectionName)
                addListenerToChange(this@ProxyFragment, etServerAddress)
                addListenerToChange(this@ProxyFragment, etUsername)
                addListenerToChange(this@ProxyFragment, etPassword)
                addListenerToChange(this@ProxyFragment, swUseForInternet)
                addListenerToChange(this@ProxyFragment, etPassword)
            }
        }
    }

    override fun saveData() {
        // When any field fails validation nothing is sent. Otherwise the values go in the order
        // switch state, name, server, username, password.
        if (isValid()) {
            with(binding) {
                presenter.save(
                    swUseForInternet.isChecked,
                    etConnectionName.text,
                    etServerAddress.text,
                    etUsername.text,
                    etPassword.text
                )
            }
        }
    }

    private fun isValid(): Boolean {
        with(binding) {
            // All four checks are evaluated before they are combined, so a failure in an earlier
            // field does not skip validating the later ones.
            val nameValid = etConnectionName.isValidWithScrollToInvalid()
            val serverValid = etServerAddress.isValidWithScrollToInvalid()
            val passValid = etPassword.isValidWithScrollToInvalid()
            val userNameValid = etUsername.isValidWithScrollToInvalid()
            return listOf(nameValid, serverValid, passValid, userNameValid).all { it == true }
        }
    }

    override fun showConnectionName(value: String) {
        binding.etConnectionName.setText(value)
    }

    override fun showUseForInternet(value: Boolean) {
        binding.swUseForInternet.isChecked = value
    }

    override fun showProtocol(protocol: String) {
        // The chosen protocol is shown as the selector's secondary text, not as an editable value.
        binding.spProtocol.setBottomInfoText(protocol)
    }

    override fun showServerAddress(address: String) {
        with(binding) {
            etServerAddress.setText(address)
        }
    }

    override fun showAuthType(authType: String) {
        binding.spAuthType.setBottomInfoText(authType)
    }

    override fun showUsername(username: String) {
        binding.etUsername.setText(username)
    }

    override fun showPassword(password: String) {
        binding.etPassword.setText(password)
    }

    override fun showSchedule(schedule: String) {
        binding.llSchedule.setBottomInfoText(schedule)
    }

    override fun showConnectVia(connectVia: String) {
        binding.llConnectVia.setBottomInfoText(connectVia)
    }

    override fun showRemoveButton(isVisible: Boolean) {
        binding.btnDelete.setVisible(isVisible)
    }

    override fun showAuthenticationFields(isVisible: Boolean) {
        with(binding) {
            // The username and password fields are always shown or hidden together.
            etUsername.setVisible(isVisible)
            etPassword.setVisible(isVisible)
        }
    }

    override fun showProtocolDialog(protocols: List<String>, selected: Int) {
        // selected is an index into protocols, and the chosen entry is reported to
        // onProtocolSelected.
        ListBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_connection_proxy_protocol),
            protocols,
            selected,
            presenter::onProtocolSelected
        )
    }

    override fun showAuthTypeDialog(authTypes: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_connection_proxy_auth_type),
            authTypes,
            selected,
            presenter::onAuthTypeSelected
        )
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // Unlike the other list dialogs, this one has the tag "scheduleSelect" and an extra edit
        // action that goes to onScheduleEditSelected.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.fragment_connection_proxy_schedule),
            schedules,
            selected,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    override fun showConnectViaDialog(connections: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_connection_proxy_connect_via),
            connections,
            selected,
            presenter::onConnectViaSelected
        )
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The extra keys must match the ones SchedulesListActivity reads. The device model is
        // passed alongside the current schedule id.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showDeleteInterfaceAlert() {
        // Only the "yes" button has an action, onDeleteConfirm. The "no" label just dismisses the
        // dialog.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.manual_interface_settings_delete_title),
            getString(R.string.manual_interface_settings_delete_message),
            getString(R.string.yes),
            presenter::onDeleteConfirm,
            getString(R.string.no)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun setStatVisibility(visible: Boolean) {
        with(binding) {
            llStat.setVisible(visible)
        }
    }

    override fun setStat(rx: String, tx: String) {
        with(binding) {
            tvRX.setParamValue(rx)
            tvTX.setParamValue(tx)
        }
    }

    override fun setStringStringStat(stat: Map<String, String>) {
        with(binding) {
            // The container is rebuilt on every call, so rows from a previous map do not remain.
            // Each entry becomes one row, for example {"Uptime" to "5m"} gives a single row
            // labelled Uptime with the value 5m.
            llStatContainer.removeAllViews()
            stat.entries.forEach {
                val view = GlobalViewHolderStatStringStringBinding.inflate(layoutInflater, llStatContainer, false)
                view.root.setText(it.key)
                view.root.setParamValue(it.value)
                llStatContainer.addView(view.root)
            }
            llStatContainer.invalidate()
        }
    }

    override fun setOrderVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        binding.llIfaceOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setOrder(order: String) {
        with(binding) {
            llIfaceOrder.setBottomTextInfo(order)
        }
    }

    override fun showOrderDialog(list: List<String>, selected: Int) {
        // This dialog is built with create and then shown with a null tag, instead of through the
        // show helper used by the other lists.
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_ifaceOrder),
            list,
            selected,
            presenter::onOrderChange
        )
            .show(childFragmentManager, null)
    }
}
