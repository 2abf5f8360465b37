package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import io.reactivex.Completable
import moxy.InjectViewState

@InjectViewState
class UsbDslPresenter(
    private val stringManager: AndroidStringManager,
    private val usbDslManager: UsbDslManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IUsbDslScreen>() {

    private lateinit var interfacesList: InterfacesList
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private var ipoe: Map<String, Ipoe>? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var authIface: OneInterface? = null
    private var authPppoeProfile: PPPoEManagerProfile? = null

    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null

    //DSL
    private var wasDslMode: OperatingMode.DslMode? = null
    private var inetIpv4Mode: Ip.IpConfigMode
    private val iptvIpvcList: List<IDslIpTVFragment.ConnectionParams>
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation

    private var switchPortList: List<Switch>

    // TYPE to android resourses Id
    private val portTypeLists: Map<Switch.TYPE, Int>

    /*
     * PORTS
     */

    fun onPortClick(port: String) {
        switchPortList
            .find { it.port == port }
            ?.let {
                // If the port's type is not among the dialog entries, indexOf gives -1, so the
                // first entry is preselected instead.
                viewState.showPortTypeDialog(
                    list = portTypeLists.values
                        .map(stringManager::getString),
                    selectPosition = portTypeLists.keys.indexOf(it.type)
                        .let { if (it < 0) 0 else it },
                    portPosition = switchPortList.indexOf(it)
                )
            }
    }

    /**
     * selectedPortType indexes portTypeLists.keys, which iterate in the same order as the values
     * shown in the dialog, so the dialog position maps straight to a type.
     */
    fun onPortTypeChange(selectedPortType: Int, portPosition: Int) {
        val portTitleKey = portTypeLists.keys
            .toList()
            .also { typeList ->
                if (switchPortList[portPosition].type == typeList[selectedPortType]) {
                    // Picking the current type again returns before onDataChanged, so the screen
                    // is not marked as changed.
                    return
                }
            }[selectedPortType]

        switchPortList[portPosition].type = portTitleKey
        // Every type except LAN marks the port as used.
        switchPortList[portPosition].used = switchPortList[portPosition].type != Switch.TYPE.LAN

        viewState.onDataChanged()
        updatePortList()
    }

    /*
     * IPTV
     */

    private fun setIptvData() {
        // Only the first IPTV entry is used. Its bridge interface is taken when a bridge is set;
        // otherwise the interface named by the entry's own key is used.
        iptvIface = ipvcParentMap
            .entries
            .firstOrNull { it.value.isIptv }?.let {
                if (it.value.bridge.isNullOrEmpty()) {
                    interfacesList.getOrNull(ifaceId = it.key)
                } else {
                    interfacesList.getOrNull(it.value.bridge!!)
                }
            }
        // Without an IPTV interface the slots, the add button and the port list are left as they
        // were.
        if (iptvIface == null) return

        // The i-th IPTV entry, in map iteration order, fills slot i. Slots with no matching entry
        // keep their current state. The mapped list is discarded; only the apply side effects
        // matter.
        iptvIpvcList
            .mapIndexed { index, connectionParams ->
                val ipvc = ipvcParentMap
                    .entries
                    .filter { it.value.isIptv }
                    .getOrNull(index)

                connectionParams.apply {
                    ipvc?.let {
                        this.id = it.key
                        this.vpi = it.value.vpi.orEmpty()
                        this.vci = it.value.vci.orEmpty()
                        this.encapsulation = it.value.encapsulation
                        this.vlanAdsl = it.value.vlan.orEmpty()
                        this.vlanVdsl = it.value.vlan.orEmpty()
                        this.isRemoved = false
                        // A slot is shown only when both VPI and VCI are non-empty.
                        setIptvPfcParams(
                            it = connectionParams,
                            index = index,
                            enabled = this.vpi.isNotEmpty() && this.vci.isNotEmpty()
                        )
                    }
                }
            }

        // The add button stays visible while any slot is still marked removed.
        viewState.setAdslIptvAddBtnVisibility(
            visible = iptvIpvcList.any { it.isRemoved }
        )

        updatePortList()
    }

    private fun setIptvPfcParams(
        it: IDslIpTVFragment.ConnectionParams,
        index: Int,
        enabled: Boolean
    ) {
        // Only slots 0 to 2 are rendered, and only the first one sets the VDSL VLAN. Any other
        // index is ignored.
        when (index) {
            0 -> {
                viewState.setAdslIptvOneVpi(it.vpi)
                viewState.setAdslIptvOneVci(it.vci)
                viewState.setAdslIptvOneEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvOneVisibility(visible = enabled)
                viewState.setVdslVlanIptv(it.vlanVdsl)
            }

            1 -> {
                viewState.setAdslIptvTwoVpi(it.vpi)
                viewState.setAdslIptvTwoVci(it.vci)
                viewState.setAdslIptvTwoEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvTwoVisibility(visible = enabled)
            }

            2 -> {
                viewState.setAdslIptvThreeVpi(it.vpi)
                viewState.setAdslIptvThreeVci(it.vci)
                viewState.setAdslIptvThreeEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvThreeVisibility(visible = enabled)
            }
        }
    }

    /*
    * VOIP
    */

    private fun setVoipData() {
        voipIface = ipvcParentMap
            .entries
            .firstOrNull { it.value.isVoip }?.let { entry ->
                if (entry.value.bridge.isNullOrEmpty()) {
                    interfacesList.getOrNull(entry.key)
                } else {
                    interfacesList.getOrNull(entry.value.bridge!!)
                }
            }

        // With no VoIP interface the fields are blanked, but the encapsulation still shows the
        // last stored value.
        if (voipIface == null) {
            viewState.setAdslVoipVpi(vpi = "")
            viewState.setAdslVoipVci(vci = "")
            viewState.setAdslVoipEncapsulation(
                encapsulation = stringManager.getString(voipAdslEncapsulation.resId)
            )
            viewState.setVdslVlanVoip("")
            return
        }

        ipvcParentMap.entries.firstOrNull { it.value.isVoip }?.let {
            // The encapsulation is stored so it survives a later call where no VoIP interface is
            // found.
            voipAdslEncapsulation = it.value.encapsulation
            viewState.setAdslVoipVpi(vpi = it.value.vpi.orEmpty())
            viewState.setAdslVoipVci(vci = it.value.vci.orEmpty())
            viewState.setAdslVoipEncapsulation(
                encapsulation = stringManager.getString(voipAdslEncapsulation.resId)
            )
            viewState.setVdslVlanVoip(it.value.vlan.orEmpty())
        }

        updatePortList()
    }

    /*
    * COMMON
    */

    fun onAdslPvcAddClick() {
        //Находим первый удаленнный IPTV pvc
        val firstRemovedPvcIndex = iptvIpvcList.indexOfFirst { it.isRemoved }

        // This needs at least one removed slot, because indexOfFirst gives -1 otherwise. That
        // holds while the add button is visible.
        iptvIpvcList[firstRemovedPvcIndex].apply {
            vpi = ""
            vci = ""
            // A slot that is added again always starts empty with LLC encapsulation.
            encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            vlanAdsl = ""
            vlanVdsl = ""
            isRemoved = false
            setIptvPfcParams(this, firstRemovedPvcIndex, true)
        }

        viewState.setAdslIptvAddBtnVisibility(
            visible = iptvIpvcList.any { it.isRemoved }
        )

        viewState.onDataChanged()
    }

    fun onIpv4Click() {
        viewState.showIpv4ModeDialog(
            list = Ip.IpConfigMode.entries.map { stringManager.getString(it.resId) },
            itemChecked = Ip.IpConfigMode.entries.indexOf(inetIpv4Mode)
        )
    }

    fun onClearSettingsClick() {
        viewState.showClearSettingsConfirmDialog()
    }

    fun onClearSettingsConfirm() {
        // The clear uses the state captured at load (authIfaceOnLoad, wasDslMode). The screen is
        // then reloaded, and the toast appears only after both complete.
        addOnDestroyDisposable(
            usbDslManager
                .clearSettings(
                    authIfaceOnLoad = authIfaceOnLoad,
                    ipvcParentMap = ipvcParentMap,
                    interfacesList = interfacesList,
                    dslMode = wasDslMode,
                    ipoe = ipoe
                )
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .andThen(load())
                .defaultErrorListener()
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .subscribe()
        )
    }


    /*
    * INTERNET
    */


    fun setPppoeProfile(profile: PPPoEManagerProfile? = null) {
        authIface = null
        authPppoeProfile = profile

        // The label falls back in order: description, hubName, serviceName, username, then the
        // "none" string.
        viewState.setAuth(
            profileName = profile?.description
                ?: profile?.hubName
                ?: profile?.serviceName
                ?: profile?.username
                ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none)
        )

        // authIface was just cleared, so the error shows exactly when IPv4 is DISABLED and no
        // profile is set. The first operand is then true and short-circuits, so the !! is not
        // reached here.
        viewState.setMustSelectAuthErrorVisibility(
            visible = inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
                    (authIface == null && authPppoeProfile == null ||
                            (authPppoeProfile == null && authIface!!.interfaceType != InternetManagerProfile.InterfaceType.PPPOE))
        )

        viewState.setAuthEditVisible(visible = profile != null)

        viewState.onDataChanged()
    }


    fun onReloadDhcpClick() {
        // Nothing is offered when no interface to reload can be determined.
        val targetIfaceId = interfacesList.reloadInterfaceId("UsbDsl0") ?: return
        // Нам известен только ID в результате командах,
        // но чтоб нам отлбражать нам нужно имя интерфейсаб которой нам вернет данный метод.
        val targetIface = interfacesList.interfacesList.find { it.interfaceName == targetIfaceId }
            ?: return
        viewState.dhcpReloadConfirmDialog(
            stringManager.getString(
                R.string.connections_param_reload_dhcp_warning,
                displayStringHelper.getInterfaceNameForShow(
                    targetIface,
                    true,
                    interfacesList
                )
            )
        )
    }

}
