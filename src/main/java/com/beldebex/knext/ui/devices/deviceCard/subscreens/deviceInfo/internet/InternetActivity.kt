/*
 * Shows a router's internet connections as a list, sends every user action to an injected
 * presenter, and opens the matching editor screen when the presenter asks. onCreate inflates the
 * layout, runs dependency injection, hands the launching Intent to the presenter and attaches the
 * adapter. The presenter then calls back through the screen interface: showList fills the adapter,
 * and the edit and add methods start other activities. Injection has to finish before the
 * presenter or the adapter is touched, because both depend on injected fields. onRestart asks the
 * presenter to reload the data.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Intent
import android.os.Bundle
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityInternetBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.InternetAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl.AdslEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl.VdslEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import javax.inject.Inject

class InternetActivity: MvpActivity(), IInternetScreen {

    /**
     * Nullable and exposed as a plain field so the injector can assign it; onCreate, onRestart and
     * onAddEthernetClicked dereference it with !!, so they rely on injection having run first.
     */
    @JvmField
    @Inject
    var presenter: InternetPresenter? = null
    @Inject
    lateinit var displayStringHelper: DisplayStringHelper
    @Inject
    lateinit var androidStringManager: AndroidStringManager

    private lateinit var binding: ActivityInternetBinding

    private val internetAdapter by lazy {
        InternetAdapter(
            { presenter?.onAddClick(it) },
            { data -> presenter?.onConnectionItemClicked(data) },
            { interfaceName, isEnabled, switch -> presenter?.onChangeEnableStateClicked(interfaceName, isEnabled, switch) },
            displayStringHelper,
            androidStringManager,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityInternetBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        showTitle(getString(R.string.activity_internet_title))

        dependencyGraph().inject(this)

        // Gives the presenter the launching Intent so it can read the screen's arguments before
        // any data is shown.
        presenter!!.setData(intent)

        binding.rvConnectionsList.apply {
            layoutManager = LinearLayoutManager(this@InternetActivity)
            adapter = internetAdapter
            // Turns off item animations, so rows changed by a new submitList, such as a toggled
            // switch, update in place without the default change fade.
            itemAnimator = null
        }
    }

    override fun onRestart() {
        super.onRestart()

        // onRestart runs only when the activity comes back from being stopped, for example after
        // an editor started from this screen closes. It does not run on first creation, so this
        // reload picks up edits made elsewhere.
        presenter!!.loadDataWithLoader()
    }

    /**
     * The cast is unchecked because generic type arguments are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    override fun showList(
        interfacesList: InterfacesList,
        routerInAdditionalModeWithoutMws: Boolean,
        showScheduleMap: Map<String, ShowScheduleModel>,
        itemsForShown: List<InternetItem>
    ) {
        // The extra data is set before the list is submitted, so rows bound from the new list see
        // the current interfaces, mode flag and schedule map.
        internetAdapter.setAdditionalData(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap)
        internetAdapter.submitList(itemsForShown)
    }

    override fun editInterface(
        profileFromInterface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        // The when yields an Intent for each editable type, or null. For any other type, such as
        // WIREGUARD, the else branch shows a toast and returns null, so the also block is skipped
        // and nothing starts.
        when (profileFromInterface.interfaceType) {
            InternetManagerProfile.InterfaceType.OPEN_VPN -> {
                Intent(this@InternetActivity, OpenVpnActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.WISP -> {
                Intent(this@InternetActivity, WispEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.PVC_ADSL -> {
                Intent(this@InternetActivity, AdslEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.VDSL -> {
                Intent(this@InternetActivity, VdslEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.PPPOE -> {
                Intent(this@InternetActivity, PppoeEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.PPTP -> {
                Intent(this@InternetActivity, PptpEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.ETHERNET -> {
                Intent(this@InternetActivity, IpoeEditorActivity::class.java)
            }
            InternetManagerProfile.InterfaceType.MODEM -> {
                Intent(this@InternetActivity, ModemEditorActivity::class.java)
            }
            else -> {
                showToast(R.string.device_card_interface_cant_edit)
                null
            }
        }?.also {
            // The editor gets the profile together with a RouterInfoContainer built from the
            // interface list and the device. The container uses the same key that openAddEthernet
            // and openAddWireguard use below.
            it.putExtra("EXTRA_PROFILE", profileFromInterface)
            it.putExtra("EXTRA_ROUTER_INFO_CONTAINER", RouterInfoContainer(interfacesList, deviceModel))
            startActivity(it)
        }
    }

    override fun editInterfaceByName(
        type: InternetManagerProfile.InterfaceType,
        ifaceName: String,
        deviceModel: DeviceModel
    ) {
        // These types are edited by interface name, not by profile. Each ConnectionsActivity
        // helper returns an Intent. The else branch shows a toast and yields null, so let skips
        // startActivity.
        when (type) {
            InternetManagerProfile.InterfaceType.WIREGUARD -> {
                ConnectionsActivity.startEditWireguardIntent(this@InternetActivity, deviceModel, ifaceName)
            }
            InternetManagerProfile.InterfaceType.IKE -> {
                ConnectionsActivity.startEditIkev1Intent(this@InternetActivity, deviceModel, ifaceName)
            }
            InternetManagerProfile.InterfaceType.IKE2 -> {
                ConnectionsActivity.startEditIkev2Intent(this@InternetActivity, deviceModel, ifaceName)
            }
            InternetManagerProfile.InterfaceType.SSTP -> {
                ConnectionsActivity.startEditSSTPIntent(this@InternetActivity, deviceModel, ifaceName)
            }
            InternetManagerProfile.InterfaceType.L2TP -> {
                ConnectionsActivity.startEditL2TPIntent(this@InternetActivity, deviceModel, ifaceName)
            }
            InternetManagerProfile.InterfaceType.L2TP_IPSEC -> {
                ConnectionsActivity.startEditL2TPIPsecIntent(this@InternetActivity, deviceModel, ifaceName)
            }
            else -> {
                showToast(R.string.device_card_interface_cant_edit)
                null
            }
        }?.let { startActivity(it) }
    }

    override fun onAddEthernetClicked(createVariants: List<String>) {
        // The method reference takes presenter!! when the dialog is built, so a null presenter
        // throws here and not on selection. The chosen variant string is passed to onTypeSelected.
        ListDialog.create(getString(R.string.activity_create_connection_selector), createVariants, onItemSelected = presenter!!::onTypeSelected)
            .show(supportFragmentManager, null)
    }

    override fun hideAddMenu() {
        // Asks the framework to rebuild the options menu, so the add entry goes away because the
        // menu is recreated, not because this method removes it.
        invalidateOptionsMenu()
    }

    override fun openAddEthernet(routerInfoContainer: RouterInfoContainer) {
        // Only the router container is attached, with no EXTRA_PROFILE, unlike the edit path in
        // editInterface.
        Intent(this, IpoeEditorActivity::class.java)
            .putExtra("EXTRA_ROUTER_INFO_CONTAINER", routerInfoContainer)
            .also { intent ->
                startActivity(intent)
            }
    }

    override fun openAddWireguard(routerInfoContainer: RouterInfoContainer) {
        // The create Intent from ConnectionsActivity gets the device model, and the container is
        // added as an extra under the same key.
        ConnectionsActivity.startCreateWireguardIntent(this, routerInfoContainer.deviceModel)
            .putExtra("EXTRA_ROUTER_INFO_CONTAINER", routerInfoContainer)
            .also { intent ->
                startActivity(intent)
            }
    }

    override fun showConfirmDisableMainConnectionDialog(interfaceName: String, switch: Switch) {
        // Only the positive button has a handler. It turns the interface off by calling
        // changeEnableState with false and passes the switch on. Cancel does nothing in this
        // method.
        ConfirmDialog.newInstance(
            onPositive = { presenter?.changeEnableState(interfaceName, false, switch) },
            message = getString(R.string.activity_internet_connections_disable_main_connection_dialog_title),
            textPositive = getString(R.string.dialog_ok),
            textNegative = getString(R.string.dialog_cancel),
        ).show(supportFragmentManager, null)
    }

    /**
     * Opens ConnectionsActivity's DSL screen with only the device model, with no interface name or
     * profile.
     */
    override fun editDslInterface(deviceModel: DeviceModel) {
        startActivity(
            ConnectionsActivity.startDslIntent(this, deviceModel)
        )
    }

    /**
     * Works like editDslInterface but uses the USB DSL entry point of ConnectionsActivity.
     */
    override fun editUsbDslInterface(deviceModel: DeviceModel) {
        startActivity(
            ConnectionsActivity.startUsbDslIntent(this, deviceModel)
        )
    }
}
