/*
 * Drives the UDP proxy settings screen. On first attach it refreshes the device model and closes
 * the screen if the proxy component is missing. Otherwise it zips four manager streams into a
 * single pass that fills the view: the enable flag, the saved settings, the interface list and the
 * ports in use. The chosen interface is stored as a position, where 0 means the automatic option
 * and n means iList[n - 1]. The dialog, onIFaceSelect and save all rely on that mapping, and iList
 * and interfacesList are filled only when the zipped streams emit. Saving sends the selected
 * interface id, or an empty string for automatic, and closes the screen once the save completes.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.UdpProxyManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.UdpxyModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function4
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class UdpProxyPresenter @Inject constructor(
        private val manager: UdpProxyManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceModel: DeviceModel,
        private val applicationInfo: ApplicationInfo,
        private val stringManager: AndroidStringManager,
        context: Context
) : BasePresenter<IUdpProxyScreen>() {
    /**
     * Used as text for the port field and its description, and parsed with toInt to filter the
     * busy-port list when the saved model has no port.
     */
    private val defaultPort: String = "4022"
    val displayStringHelper: DisplayStringHelper = DisplayStringHelper(context)

    /**
     * 0 selects the automatic option and n > 0 selects iList[n - 1]; the labels, the dialog and
     * save all read it this way.
     */
    private var connectViaIFacePos = 0

    private lateinit var interfacesList: InterfacesList
    /**
     * Holds only interfaces with a non-null isGlobal, sorted by display name; each dialog position
     * is one of these indexes plus one.
     */
    private var iList: List<OneInterface> = emptyList()

    private val componentName = KeeneticRouterApplications.UDP_PROXY.appComponentName


    init {
        // Runs at construction, before any view attaches; the string resource formats defaultPort
        // into the description.
        viewState.setDefaultPortDesc(stringManager.getString(R.string.fragment_application_sftp_port_default, defaultPort))
    }

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .doOnNext {
                            // When the proxy component is absent, the screen closes and none of
                            // the streams below are built or subscribed.
                            if (!deviceModel.isComponentInstalled(componentName)) {
                                close()
                                return@doOnNext
                            }

                            val appEnableStatus = manager.getAppEnableStatus()
                            val model = manager.getModel()
                            val iFaceList = manager.getIFaceList()
                            // Devices for which isHigherOrEr("3.06") holds read ports from
                            // getIpService and the rest use getUsingPorts; both fill the same
                            // List<ServiceModel> slot of the zip.
                            val usingPorts = (if (deviceModel.isHigherOrEr("3.06")) {
                                deviceControlManager.getIpService(deviceModel)
                            } else {
                                deviceControlManager.getUsingPorts(deviceModel)
                            })

                            // zip runs the combiner once for each set of one value from all four
                            // streams, and each emission of the device refresh starts a new zip.
                            // Any error in this inner chain goes to handleThrowable and hides
                            // loading, and the subscription is disposed along with the presenter.
                            addOnDestroyDisposable(
                                    Observable.zip(
                                            appEnableStatus,
                                            model,
                                            iFaceList,
                                            usingPorts,
                                            Function4<Boolean, UdpxyModel, InterfacesList, List<ServiceModel>, Unit> { isActive, model, interfacesList, serviceModelsList ->
                                                this.interfacesList = interfacesList
                                                iList = interfacesList
                                                        .interfacesList
                                                        .filter {
                                                            it.isGlobal ?: return@filter false
                                                            return@filter true
                                                        }
                                                        .sortedBy {
                                                            // Sorting by the same display string used in the
                                                            // dialog keeps the dialog order equal to the iList
                                                            // order.
                                                            return@sortedBy displayStringHelper.getInterfaceNameForShow(it, false, interfacesList)

                                                        }

                                                // A null or empty saved interface, or one not in
                                                // the list, maps to the automatic option. Otherwise
                                                // the list index is shifted by one past that slot,
                                                // e.g. index 2 becomes position 3.
                                                connectViaIFacePos = if (model?.iFace.isNullOrEmpty()) {
                                                    0
                                                } else {
                                                    // The saved iFace is compared with
                                                    // innerInterfaceName, and a null name counts as an
                                                    // empty string.
                                                    iList.indexOfFirst { it.innerInterfaceName ?: "" == model?.iFace } + 1
                                                }

                                                viewState.setActive(isActive)

                                                applicationInfo
                                                        .errorResourceToShown
                                                        ?.let {
                                                            viewState.showActiveError(it)
                                                        }

                                                viewState.setPort(model?.port?.toString() ?: defaultPort)
                                                // The port this proxy uses is removed from the busy
                                                // list. For example, with no saved port the 4022
                                                // entry is dropped, so only other services' ports
                                                // are passed on.
                                                viewState.setBusyPortList(serviceModelsList.filter { it.port != (model?.port ?: defaultPort.toInt()) })

                                                // With no saved timeout, 5 is shown.
                                                viewState.setTimeout(model?.timeout?.toString() ?: "5")

                                                // A missing interval, or one below 30, is shown as
                                                // 30; for example, a saved 10 shows 30, while 45
                                                // stays 45.
                                                viewState.setRenewInterval(model?.renewInterval
                                                        ?.takeIf { it >= 30 }
                                                        ?.toString() ?: "30")

                                                // Position 0 shows the automatic label; any other
                                                // position shows the name of iList[position - 1].
                                                viewState.setConnectViaInterface(when (connectViaIFacePos) {
                                                    0 -> stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption)
                                                    else -> iList[connectViaIFacePos - 1].let {
                                                        displayStringHelper.getInterfaceNameForShow(it, false, interfacesList)

                                                    }
                                                })

                                                viewState.setListeners()

                                                viewState.hideLoading()
                                            }).subscribe({}, { handleThrowable(it); viewState.hideLoading() })
                            )
                        }
                        .doOnError { handleThrowable(it); viewState.hideLoading() }
                        .doOnSubscribe { viewState.showLoading() }
                        .subscribe()
        )
    }

    fun save(
            isActive: Boolean,
            port: String,
            timeout: String,
            renewInterval: String
    ) {
        // Automatic is sent as an empty string; any other position sends the id of its entry, so
        // position 2 sends iList[1].id.
        val iFace = if (connectViaIFacePos == 0) "" else iList[connectViaIFacePos - 1].id
        // Completion hides loading and closes the screen; on error, loading is hidden and the
        // screen stays open.
        addOnDestroyDisposable(
                manager.save(
                        isActive,
                        port,
                        timeout,
                        renewInterval,
                        iFace
                )
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError { handleThrowable(it); viewState.hideLoading() }
                        .doOnComplete { viewState.hideLoading(); close() }
                        .subscribe()
        )
    }

    fun onConnectVialIFaceClick() {
        val list = mutableListOf<String>()
        for (item in iList) {
            list += displayStringHelper.getInterfaceNameForShow(item, false, interfacesList)
        }
        // The automatic option goes in at index 0 after the names are added, so each dialog index
        // equals connectViaIFacePos.
        list.add(0, stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption))

        viewState.showSelectConnectViaInterfaceDialog(
                list,
                connectViaIFacePos
        )
    }

    /**
     * position is an index in the list built by onConnectVialIFaceClick, with 0 meaning automatic.
     */
    fun onIFaceSelect(position: Int) {
        viewState.onDataChanged()
        connectViaIFacePos = position
        viewState.setConnectViaInterface(when (connectViaIFacePos) {
            0 -> stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption)
            else -> iList[connectViaIFacePos - 1].let {
                displayStringHelper.getInterfaceNameForShow(it, false, interfacesList)
            }

        })
    }

    fun onDefaultPortClick() {
        viewState.onDataChanged()
        // Only the view field changes here; nothing is stored until save runs.
        viewState.setPort(defaultPort)

    }
}
