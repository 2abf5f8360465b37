/*
 * Shows a router's internet connections as a list and sends user actions to InternetPresenter,
 * which calls back through the IInternetScreen methods to redraw the list or open an editor. The
 * presenter comes from a Dagger Lazy provider and receives the launch intent before Moxy binds it.
 * Adapter callbacks forward row clicks, add clicks and switch toggles to the presenter. Editors
 * get their data either as Serializable extras under "EXTRA_PROFILE" and
 * "EXTRA_ROUTER_INFO_CONTAINER" or from the ready-made intents built by ConnectionsActivity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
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
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.InternetAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InternetActivity : MvpActivity<ActivityInternetBinding>(), IInternetScreen {
    override fun getViewBinding() = ActivityInternetBinding.inflate(layoutInflater)
    /**
     * Moxy calls this through the generated binder to create the presenter. setData(intent) runs
     * before the presenter is returned, so the presenter already has the screen's input when it is
     * first attached.
     */
    @ProvidePresenter
    fun providePresenter(): InternetPresenter {
        val presenter = daggerPresenter.get()
        presenter.setData(intent)
        return presenter
    }

    @Inject
    lateinit var displayStringHelper: DisplayStringHelper

    @Inject
    lateinit var androidStringManager: AndroidStringManager

    @InjectPresenter
    lateinit var presenter: InternetPresenter

    /**
     * Lazy, so the presenter is only built when providePresenter calls get(), not when the
     * activity is injected.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<InternetPresenter>

    /**
     * Injection runs before super.onCreate, so daggerPresenter is already set if the base class
     * asks for the presenter during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        binding.rvConnectionsList.apply {
            layoutManager = LinearLayoutManager(this@InternetActivity)
            adapter = internetAdapter
            // With no item animator, updates from submitList appear without change animations.
            itemAnimator = null
        }
    }

    /**
     * The adapter is built on first access, which comes after injection in onCreate. Its
     * constructor reads the lateinit helpers, so touching it earlier would throw
     * UninitializedPropertyAccessException. The lambdas are positional, so their order must match
     * InternetAdapter's parameters.
     */
    private val internetAdapter: InternetAdapter by lazy {
        InternetAdapter(
            { presenter.onAddClick(it) },
            { presenter.onConnectionItemClicked(it) },
            { interfaceName, isEnable, switchCompat ->
                presenter.onChangeEnableStateClicked(
                    interfaceName,
                    isEnable,
                    switchCompat
                )
            },
            displayStringHelper,
            androidStringManager,
            { id, isEnable, switchCompat ->
                presenter.onIPSecSiteToSiteActiveChangeStateClicked(
                    id,
                    isEnable,
                    switchCompat
                )
            },
            {
                presenter.onIpsecSiteToSiteClick(
                    it
                )
            }
        )
    }


    override fun showList(
        interfacesList: InterfacesList,
        routerInAdditionalModeWithoutMws: Boolean,
        showScheduleMap: Map<String, ShowScheduleModel>,
        itemsForShown: List<InternetItem>
    ) {
        // The side data is set before submitList, so the rows bound from the new list see the
        // current interfaces, the mode flag and the schedules.
        internetAdapter.setAdditionalData(interfacesList, routerInAdditionalModeWithoutMws, showScheduleMap)
        internetAdapter.submitList(itemsForShown)
    }

    override fun editInterface(
        profileFromInterface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        // The !! throws if the profile has no interface type. Only six types map to dedicated
        // editors. Any other type shows a toast and yields null, so no screen is started.
        val intent = when (profileFromInterface.interfaceType!!) {
            InternetManagerProfile.InterfaceType.OPEN_VPN -> Intent(
                this,
                OpenVpnActivity::class.java
            )
            InternetManagerProfile.InterfaceType.WISP -> Intent(
                this,
                WispEditorActivity::class.java
            )
            InternetManagerProfile.InterfaceType.PPPOE -> Intent(
                this,
                PppoeEditorActivity::class.java
            )
            InternetManagerProfile.InterfaceType.PPTP -> Intent(this, PptpEditorActivity::class.java)
            InternetManagerProfile.InterfaceType.ETHERNET -> Intent(
                this,
                IpoeEditorActivity::class.java
            )
            InternetManagerProfile.InterfaceType.MODEM -> Intent(
                this,
                ModemEditorActivity::class.java
            )
            else -> {
                showToast(R.string.device_card_interface_cant_edit)
                null
            }
        }
        // If intent is null, the safe-call chain skips both extras and startActivity. The
        // Serializable casts select the putExtra(String, Serializable) overload. The editor gets
        // the profile plus a RouterInfoContainer that wraps the interfaces list and the device.
        intent?.putExtra(
            "EXTRA_PROFILE",
            profileFromInterface as Serializable
        )?.putExtra(
            "EXTRA_ROUTER_INFO_CONTAINER",
            RouterInfoContainer(interfacesList, deviceModel) as Serializable
        )?.let {
            startActivity(it)
        }
    }

    override fun editInterfaceByName(
        type: InternetManagerProfile.InterfaceType,
        ifaceName: String,
        deviceModel: DeviceModel
    ) {
        // These tunnel and VPN types are edited by interface name. ConnectionsActivity returns a
        // complete intent, so no extras are added here. Unlisted types show the same toast as in
        // editInterface.
        val intent: Intent? = when (type) {
            InternetManagerProfile.InterfaceType.WIREGUARD ->
                ConnectionsActivity.startEditWireguardIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.IKE ->
                ConnectionsActivity.startEditIkev1Intent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.IKE2 ->
                ConnectionsActivity.startEditIkev2Intent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.SSTP ->
                ConnectionsActivity.startEditSSTPIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.L2TP ->
                ConnectionsActivity.startEditL2TPIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.L2TP_IPSEC ->
                ConnectionsActivity.startEditL2TPIPsecIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.OPENCONNECT ->
                ConnectionsActivity.startOpenConnectIntentIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.PROXY ->
                ConnectionsActivity.startEditProxyIntent(this, deviceModel, ifaceName)
            InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR ->
                ConnectionsActivity.startEditIp6ToIp4TunnelIntent(this, deviceModel, ifaceName)
            else -> {
                showToast(R.string.device_card_interface_cant_edit)
                null
            }
        }

        intent?.let {
            startActivity(it)
        }
    }

    override fun onAddEthernetClicked(createVariants: List<String>) {
        // Lets the user pick a connection type from createVariants. The chosen item goes straight
        // to presenter.onTypeSelected. The dialog is shown with a null fragment tag.
        val title = getString(R.string.activity_create_connection_selector)
        ListBottomSheetDialog.create(
            title = title,
            list = createVariants,
            selectListener = presenter::onTypeSelected,
            showSelectedItemStatus = true
        ).show(supportFragmentManager, null)
    }

    override fun hideAddMenu() {
        // Only asks for the options menu to be rebuilt. Nothing is removed from the menu directly
        // here.
        invalidateOptionsMenu()
    }

    override fun openAddEthernet(routerInfoContainer: RouterInfoContainer) {
        // Opens the IPoE editor for creation. It uses the same container key as editInterface but
        // attaches no EXTRA_PROFILE.
        startActivity(
            Intent(this, IpoeEditorActivity::class.java).putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                routerInfoContainer as Serializable
            )
        )
    }

    override fun openAddWireguard(routerInfoContainer: RouterInfoContainer) {
        // The Wireguard creation intent gets the full RouterInfoContainer on top of the device
        // model that is already passed to the factory.
        startActivity(
            ConnectionsActivity.startCreateWireguardIntent(this, routerInfoContainer.deviceModel).putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                routerInfoContainer as Serializable
            )
        )
    }

    override fun openAddProxy(deviceModel: DeviceModel) {
        // Proxy creation needs only the device model; no container extra is attached.
        startActivity(
            ConnectionsActivity.startCreateProxyIntent(this, deviceModel)
        )
    }

    override fun showConfirmDisableMainConnectionDialog(
        interfaceName: String, switch: SwitchCompat
    ) {
        // The switch is passed along so the presenter can act on it. The connection is disabled
        // only from the positive button, through changeEnableState with false. Cancel has no
        // listener here.
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_internet_connections_disable_main_connection_dialog_title_header),
            message = getString(R.string.activity_internet_connections_disable_main_connection_dialog_title),
            positiveButtonText = getString(R.string.dialog_ok),
            onPositiveButtonClickListener = { presenter.changeEnableState(interfaceName, false, switch) },
            negativeButtonText = getString(R.string.dialog_cancel)
        )
    }

    override fun editDslInterface(deviceModel: DeviceModel) {
        // The DSL editor is opened from the device model alone, with no interface name or profile.
        startActivity(
            ConnectionsActivity.startDslIntent(this, deviceModel)
        )
    }

    override fun editUsbDslInterface(deviceModel: DeviceModel) {
        // Like editDslInterface, but through the USB DSL intent factory.
        startActivity(
            ConnectionsActivity.startUsbDslIntent(this, deviceModel)
        )
    }
}
