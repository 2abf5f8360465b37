/*
 * Drives the UDP proxy settings screen. On first attach it refreshes the device model and closes
 * the screen if the proxy component is not installed; otherwise it combines four router requests
 * into the screen's initial values. Loading, the picker dialog and save all share the interface
 * list in iList and the index in connectViaIFacePos, so loading must finish before the picker or
 * save use them. Each request shows loading on subscribe, hides it on completion or error, and
 * reports errors to the view.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.maxInt
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.applications.UdpProxyManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.UdpxyModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

@InjectViewState
class UdpProxyPresenter @Inject constructor(private val manager: UdpProxyManager,
                                            private val deviceControlManager: DeviceControlManager,
                                            private val deviceModel: DeviceModel,
                                            private val stringManager: AndroidStringManager,
                                            context: Context) : BasePresenter<IUdpProxyScreen>() {

    /**
     * Public helper that builds interface display names; sorting, the summary line and the picker
     * all call it the same way, so their labels match.
     */
    val displayStringHelper = DisplayStringHelper(context)

    /**
     * Used as the default port hint, restored by onDefaultPortClick and used when the router model
     * has no port.
     */
    private val defaultPort = "4022"
    private val componentName = KeeneticRouterApplications.UDP_PROXY.getAppComponentName()

    /**
     * Holds only interfaces whose isGlobal() is non-null, sorted by display name; it stays empty
     * until loading finishes.
     */
    private var iList = listOf<OneInterface>()
    /**
     * Assigned in the zip callback; reading it before then, as the picker or a non-automatic
     * selection does, throws.
     */
    private lateinit var interfacesList: InterfacesList
    // 0 means automatic selection, otherwise index in iList plus one
    private var connectViaIFacePos = 0

    init {
        viewState.setDefaultPortDesc(stringManager.getString(R.string.fragment_application_sftp_port_default, defaultPort))
    }

    fun close() = viewState.close()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
    }

    private fun loadData() {
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .doOnNext {
                    // The early return skips the zipped requests, so none of the view setters run
                    // when the component is missing.
                    if (!deviceModel.isComponentInstalled(componentName)) {
                        close()
                        return@doOnNext
                    }

                    // Zip emits once all four sources have each produced a value. The fourth
                    // source is either the IP service list or the used ports list, depending on
                    // the deviceModel check against "3.06". Its errors are handled by the inner
                    // subscribe, not by the outer doOnError.
                    addDisposable(Observable.zip(manager.getAppEnableStatus(),
                            manager.getModel(),
                            manager.getIFaceList(),
                            if (deviceModel.isHigherOrEr("3.06")) deviceControlManager.getIpService(deviceModel) else deviceControlManager.getUsingPorts(deviceModel),
                            Function4
                            { isActive: Boolean, udpModel: UdpxyModel, interfacesList: InterfacesList, serviceModelsList: List<ServiceModel> ->
                                this.interfacesList = interfacesList
                                // Sorting by the same display name the picker shows keeps list
                                // positions consistent with what the user sees.
                                iList = interfacesList.getInterfacesList()
                                        .filter { it.isGlobal() != null }
                                        .sortedBy {
                                            displayStringHelper.getInterfaceNameForShow(it, true,
                                                    interfacesList, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), true)
                                        }

                                // Example: if udpModel.iFace equals the inner name of the third
                                // sorted entry, indexOfFirst gives 2 and the position is 3. An
                                // unmatched name gives -1 + 1 = 0, which falls back to automatic.
                                connectViaIFacePos = if (!udpModel.iFace.isNullOrEmpty())
                                    iList.indexOfFirst { (it.getInnerInterfaceName() ?: "") == udpModel.iFace } + 1
                                else 0

                                viewState.setActive(isActive)
                                viewState.setPort(udpModel.port?.toString() ?: defaultPort)
                                // Drops services on the proxy's own port so they are not listed as
                                // busy. When the model has no port, 4022 is compared instead, and
                                // services with no port are kept.
                                viewState.setBusyPortList(serviceModelsList
                                        .filter {
                                            val port = it.getPort()
                                            val modelPort = udpModel.port ?: defaultPort.toInt()
                                            port == null || port != modelPort
                                        })
                                viewState.setTimeout(udpModel.timeout?.toString() ?: "5")
                                // Intervals below 30, or absent, are shown as 30: for example, 10
                                // becomes "30" and 45 stays "45".
                                viewState.setRenewInterval(((udpModel.renewInterval?.toInt())
                                        ?.takeIf { it >= 30 })
                                        ?.toString() ?: "30")
                                viewState.setConnectViaInterface(
                                        if (connectViaIFacePos == 0)
                                            stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption)
                                        else displayStringHelper.getInterfaceNameForShow(iList[connectViaIFacePos - 1],
                                        true, interfacesList, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList[connectViaIFacePos - 1]), true))

                                viewState.setListeners()
                                viewState.hideLoading()
                            }).subscribe({}, {
                                handleThrowable(it)
                                viewState.showError(it)
                                viewState.hideLoading()
                            }))
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .subscribe())
    }

    fun save(isActive: Boolean, port: String, timeout: String, renewInterval: String) {
        // Automatic sends an empty interface; otherwise it sends the selected entry's getId(), or
        // an empty string if that is null. Loading, by contrast, matched on the inner interface
        // name.
        addDisposable(manager.save(isActive, port, timeout, renewInterval, if (connectViaIFacePos == 0) "" else iList[connectViaIFacePos - 1].getId()
                ?: "")
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    viewState.hideLoading()
                    close()
                }
                .subscribe())
    }

    fun onConnectVialIFaceClick() {
        viewState.showSelectConnectViaInterfaceDialog(mutableListOf<String>().apply {
            iList.forEach {
                add(displayStringHelper.getInterfaceNameForShow(it, true, interfacesList,
                        !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), true))
            }
            // Inserting the automatic option at index 0 shifts each interface by one, which
            // matches the connectViaIFacePos encoding, so dialog positions map straight back.
            add(0, stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption))
        }, connectViaIFacePos)
    }

    /**
     * Expects a position from the dialog's list, where 0 is automatic and n selects iList[n - 1].
     */
    fun onIFaceSelect(position: Int) {
        viewState.onDataChanged()
        connectViaIFacePos = position
        viewState.setConnectViaInterface(
                if (connectViaIFacePos == 0)
                    stringManager.getString(R.string.fragment_udp_proxy_connectViaAutoOption)
                else displayStringHelper.getInterfaceNameForShow(iList[connectViaIFacePos - 1], true, interfacesList,
                        !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList[connectViaIFacePos - 1]), true))
    }

    /**
     * Marks the form as changed before resetting the port field to 4022.
     */
    fun onDefaultPortClick() {
        viewState.onDataChanged()
        viewState.setPort(defaultPort)
    }
}
