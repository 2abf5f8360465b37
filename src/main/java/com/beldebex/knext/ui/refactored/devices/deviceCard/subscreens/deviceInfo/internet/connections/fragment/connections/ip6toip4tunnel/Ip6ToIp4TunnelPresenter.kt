/*
 * Drives the screen that creates or edits an IPv6-over-IPv4 tunnel interface on a device. An empty
 * editIface means a new interface, and a non-empty one names the interface being edited. For an
 * existing interface, the form is filled once the interface list loads and its traffic counters
 * are polled. The loaded interfacesList is shared state: it fills the form and also supplies a
 * free name for a new interface, so saving a new interface requires loadData to have completed
 * first. After a successful save, the saved name becomes editIface and the screen switches to edit
 * mode.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import com.beldebex.knext.R
import com.beldebex.knext.commands.command.router.connections.Ipv6ToIpv4TunnelCmd
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class Ip6ToIp4TunnelPresenter @Inject constructor(
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val androidStringManager: AndroidStringManager,
) : BasePresenter<IIp6ToIp4TunnelScreen>() {

    /**
     * Set only when getInterfaces emits; if loading fails it stays uninitialized, and getIfaceName
     * would throw for a new interface.
     */
    private lateinit var interfacesList: InterfacesList
    private var isIpv6SetupSupport: Boolean = false
    private var ipv6Mode: Ipv6.MODE = Ipv6.MODE.MANUAL

    /**
     * With unsaved changes the view shows an alert instead of closing.
     */
    fun close(isDataChanged: Boolean = false) {
        if(isDataChanged) viewState.showDataNotSavedAlert() else viewState.close()
    }

    /**
     * The delete button and traffic stats appear only for an existing interface; IPv6 fields
     * depend on device support, and the IPv4 fields are always shown.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
        loadStat()

        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())

        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        viewState.setIpv6Visibility(isIpv6SetupSupport)
        viewState.setIpv6AddressValidationFlag(1073741824)
        viewState.setIpv6AddressVisibility(isIpv6SetupSupport)
        viewState.setIpv6PrefixVisibility(isIpv6SetupSupport)
        viewState.setIpv6PrefixLength(15, 128)

        viewState.setIpv4Visibility(true)
        viewState.setIpv4IpAddressVisibility(true)
    }

    /**
     * ignoreElements keeps only completion, so onDataLoad runs once with the last emitted list; on
     * error it never runs.
     */
    private fun loadData() = addOnDestroyDisposable(
        deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnNext { interfacesList = it }
            .ignoreElements()
            .doOnSubscribe { viewState.showLoading() }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnComplete { onDataLoad() }
            .subscribe()
    )

    /**
     * Polls stats for the edited interface only; each single result is re-requested through
     * repeatDelayed(5L), and null byte counts show as 0.
     */
    private fun loadStat() {
        if(editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(deviceInterfacesControlManager.getInterfaceStat(deviceModel, editIface)
                .singleOrError()
                .doOnSuccess {
                    viewState.setStat(
                        TrafficFormatter.formatAmount(it.rxbytes ?: 0L),
                        TrafficFormatter.formatAmount(it.txbytes ?: 0L)
                    )
                }
                .repeatDelayed(5L)
                .subscribe()
            )
        }
    }

    /**
     * Listeners are registered after the fields are pre-filled, so the values set here come before
     * any listener exists; an editIface missing from the list leaves the form empty.
     */
    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) interfacesList.interfaceList.find { it.id == editIface }?.let(this::showEditableInterface)
        viewState.registerDataChangeListeners()
    }

    /**
     * The "for Internet" flag is true when the interface has a global IP, and the IPv4 address
     * field shows the tunnel destination.
     */
    private fun showEditableInterface(iFace: OneInterface) {
        viewState.setForInternetState(iFace.ip?.global != null)
        viewState.setConnectionName(iFace.description ?: "")

        viewState.setIpv4IpAddress(iFace.tunnel?.destination ?: "")

        viewState.setStringStringStat(iFace.getStat(androidStringManager))

        iFace.ipv6?.let {
            // Takes the first address with a non-null block and the first non-null prefix, or an
            // empty string if there is none.
            viewState.setIpv6Address(it.address?.firstOrNull { addr -> addr.block != null}?.block ?: "")
            viewState.setIpv6Prefix(it.prefix?.firstOrNull { prefix -> prefix.prefix != null }?.prefix ?: "")
        }
    }

    /**
     * The IPv6 support flag and mode stored by this presenter go into the command alongside the
     * form data.
     */
    fun save(useForInternet: Boolean, connectionName: String, ipv6Data: Ipv6Data, ipv4Data: Ipv4Data) {
        addOnDestroyDisposable(deviceInterfacesControlManager.sendCommand(
            deviceModel, Ipv6ToIpv4TunnelCmd(
                getIfaceName(),
                useForInternet,
                connectionName,
                isIpv6SetupSupport,
                ipv6Mode,
                ipv6Data,
                ipv4Data
            )
        ).doOnSubscribe{ viewState.showLoading() }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnComplete {
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                viewState.resetDataChangeState()
                // The name just saved becomes editIface, so later saves target the same interface
                // and stat polling can start.
                editIface = getIfaceName()
                viewState.hideLoading()
                viewState.setDeleteInterfaceBtnVisibility(true)
                loadStat()
            }
            .subscribe()
        )
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * Closes the screen only after the device confirms the first result of the delete request.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(deviceInterfacesControlManager.deleteInterface(deviceModel, getIfaceName(), false)
            .firstOrError()
            .ignoreElement()
            .composeBase()
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete{
                viewState.hideLoading()
                viewState.close()
            }
            .doOnError {
                viewState.hideLoading()
                handleThrowable(it)
            }
            .subscribe()
        )
    }

    /**
     * For a new interface, the name is the prefix plus the free index, e.g. index 2 gives
     * "TunnelSixInFour2".
     */
    private fun getIfaceName() = editIface.ifEmpty {
        "TunnelSixInFour" + InterfaceHelper.getEmptyInterfaceIndex(
            InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR,
            interfacesList.interfacesList
        )
    }


    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }
}
