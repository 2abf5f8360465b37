/*
 * Drives the screen that creates, edits or removes an IP route on a device. setData reads the
 * device, an optional interface list and an optional existing route from the Intent, then either
 * fetches interfaces or uses the passed list; both paths end in dataLoad, which builds the
 * interface picker names and prefills the form. Three pieces of state steer everything afterwards:
 * selectedSourceAddressPos (0 host, 1 network, 2 default), selectedIfacePos (0 any interface, n
 * maps to iFaceList[n-1]) and isAddAutoSelected. They decide which fields are visible, which
 * gateway validation applies and how save builds the new IpRouteModel. Save and remove requests
 * are tied to the presenter's lifetime through addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.content.Intent
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class RoutingEditorPresenter(
        private val deviceControlManager: DeviceControlManager,
        private val displayStringHelper: DisplayStringHelper,
        private val stringManager: AndroidStringManager
) : BasePresenter<IRoutingEditorScreen>() {

    /**
     * Null until setData runs, and passed as is to removeIpRoute and saveIpRoute.
     */
    private var deviceModel: DeviceModel? = null

    /**
     * The route being edited; null means create mode, which picks the create title, hides the
     * remove button and starts with the host type.
     */
    private var editIpRouteModel: IpRouteModel? = null
    private var interfacesList: InterfacesList? = null

    /**
     * Starts at 0, so the onSourceAddressChange(0) call in create mode does not report a data
     * change.
     */
    private var selectedSourceAddressPos = 0
    private var selectedIfacePos = 0
    /**
     * Mirrors the auto switch and controls whether exclusive is shown and which gateway flags are
     * used.
     */
    private var isAddAutoSelected = false

    /**
     * Holds only interfaces whose isGlobal is non-null, in the order the device returned them.
     */
    private val iFaceList = ArrayList<OneInterface>()
    /**
     * Filled once in init; it must hold at least three entries because positions up to 2 are
     * indexed.
     */
    private val sourceAddressNames = ArrayList<String>()
    /**
     * Entry 0 is the "any interface" label, followed by one entry per iFaceList element, in the
     * same order.
     */
    private val iFaceNames = ArrayList<String>()

    private fun getStringOrEmpty(str: String?) = if (str == null) "" else str

    init {
        sourceAddressNames.addAll(stringManager.getStringArray(R.array.activity_routing_editor_title_rType_items))
    }

    fun setData(intent: Intent) {
        // DEVICE_MODEL is required; if the extra is missing, the cast to a non-null type throws.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        // Both checks are needed so that an absent extra and a null extra each leave the field
        // null.
        if (intent.hasExtra("IFACE_LIST")
                && intent.getSerializableExtra("IFACE_LIST") != null)
            interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList
        if (intent.hasExtra("ROUTING_MODEL")
                && intent.getSerializableExtra("ROUTING_MODEL") != null)
            editIpRouteModel = intent.getSerializableExtra("ROUTING_MODEL") as IpRouteModel
        viewState.showTitle(stringManager.getString(
                if (editIpRouteModel == null) R.string.activity_firewall_editor_title_create
                else R.string.activity_firewall_editor_title_edit))
        viewState.setRemoveRuleBtnVisibility(editIpRouteModel != null)
        // With no list passed, the interfaces are fetched from the device, and loading stays
        // visible until dataLoad or the error handler hides it.
        if (interfacesList == null) {
            viewState.showLoadingAnyway()
            deviceModel?.let { dm ->
                addOnDestroyDisposable(deviceControlManager.getInterfaces(dm)
                        .subscribe(
                                { dataLoad(it) },
                                {
                                    viewState.hideLoading()
                                    handleThrowable(it)
                                }))
            }
        } else {
            interfacesList?.let {
                dataLoad(it)
            }
        }
    }

    private fun dataLoad(interfacesList: InterfacesList) {
        viewState.hideLoading()
        this.interfacesList = interfacesList
        // Seeded from the edited route and false in create mode, before any visibility or flag
        // calculation reads it.
        isAddAutoSelected = editIpRouteModel != null && editIpRouteModel!!.isAuto

        // Initially the gateway may lie in the network of any interface, matching the position 0
        // branch of onIFaceChange.
        viewState.setGatewayIpInNetsValidation(ArrayList(interfacesList.interfacesList.map { OneInterfaceNetworkPart(it) }))

        iFaceList.clear()
        interfacesList.interfacesList.filter { it.isGlobal != null }.forEach {
            iFaceList.add(it)
        }

        // Short names are used only to count duplicates below.
        val ifaceExtendedNames = iFaceList.map {
            displayStringHelper.getInterfaceNameForShow(it, false, null,
                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), false)
        }

        iFaceNames.clear()
        iFaceNames.add(stringManager.getString(R.string.activity_routing_editor_anyIFace))
        // The second argument is true when an interface's short name appears more than once. For
        // example, with three interfaces where two share a short name, those two get true and the
        // third gets false, and iFaceNames ends with four entries.
        iFaceList.forEach { iFace ->
            iFaceNames.add(displayStringHelper.getInterfaceNameForShow(iFace,
                    ifaceExtendedNames.filter {
                        it == displayStringHelper.getInterfaceNameForShow(iFace, false, null,
                                !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFace), false)
                    }.size > 1,
                    null,
                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFace),
                    false))
        }

        editIpRouteModel?.let {
            viewState.showData(
                    getStringOrEmpty(it.description),
                    getStringOrEmpty(it.host),
                    getStringOrEmpty(it.network),
                    getStringOrEmpty(it.gateway),
                    getStringOrEmpty(it.mask),
                    it.isAuto)
            viewState.setExclusive(it.isExclusive == true)
            // A default route maps to 2, a route with no network maps to 0 (host), and anything
            // else maps to 1.
            onSourceAddressChange(
                    if (it.isDefault) 2
                    else if (it.network == null) 0
                    else 1)
            // This runs after onSourceAddressChange, so its value is the one that remains; for
            // position 2 it replaces the false set there.
            viewState.setVisibilityExclusive(it.isAuto)
        } ?: onSourceAddressChange(0)

        // The interface is restored after the source type so that the gateway flags see the final
        // isAddAutoSelected.
        onIFaceChange(getIFaceIndex())

        // This comes after every programmatic selection above, so any onDataChanged they raised is
        // reset. Listeners are attached only after that.
        viewState.setUnchangedDataStatus()
        viewState.setDataChangeListeners()
    }

    // Position 0 in the interface picker is "any interface", so list indices are shifted by one
    private fun getIFaceIndex(): Int {
        editIpRouteModel?.let { ipRouteModel ->
            ipRouteModel.`interface`?.let {
                for (i in iFaceList.indices) {
                    // The route's interface is compared with three name fields, and the first
                    // match wins; with no match, 0 (any interface) is returned.
                    if (ipRouteModel.`interface` == iFaceList[i].interfaceName ||
                            ipRouteModel.`interface` == iFaceList[i].innerInterfaceName ||
                            ipRouteModel.`interface` == iFaceList[i].interfaceNameVal)
                        return i + 1
                }
            }
        }
        return 0
    }

    fun onSourceAddressChange(pos: Int) {
        // Only an actual change of position marks the form as modified.
        if (selectedSourceAddressPos != pos) viewState.onDataChanged()
        selectedSourceAddressPos = pos
        viewState.showSelectedSourceAddressName(sourceAddressNames[selectedSourceAddressPos])
        // Positions outside 0–2 leave every visibility unchanged.
        when (selectedSourceAddressPos) {
            0 -> {
                viewState.setVisibilityHost(true)
                viewState.setVisibilityNetwork(false)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(false)
                viewState.setVisibilityAuto(true)
                viewState.setVisibilityExclusive(isAddAutoSelected)
            }
            1 -> {
                viewState.setVisibilityHost(false)
                viewState.setVisibilityNetwork(true)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(true)
                viewState.setVisibilityAuto(true)
                viewState.setVisibilityExclusive(isAddAutoSelected)
            }
            2 -> {
                viewState.setVisibilityHost(false)
                viewState.setVisibilityNetwork(false)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(false)
                viewState.setVisibilityAuto(false)
                viewState.setVisibilityExclusive(false)
            }
        }
    }

    fun onIsAutoChanged(isChecked: Boolean) {
        isAddAutoSelected = isChecked
        viewState.setVisibilityExclusive(isChecked)
        // Turning auto off also clears exclusive, so a hidden exclusive switch is never left on.
        if (!isChecked) viewState.setExclusive(false)
        setGatewayValidationFlags()
    }

    fun onIfaceClick() {
        viewState.setIFaceListNames(iFaceNames, selectedIfacePos)
    }

    fun onSourceAddressClick() {
        viewState.setSourceAddressNames(sourceAddressNames, selectedSourceAddressPos)
    }

    fun onRemoveClick() = viewState.showRemoveRuleAlert()

    /**
     * On success the screen closes; on failure loading is hidden and the error is handled.
     */
    fun removeConfirm() {
        viewState.showLoading()
        addOnDestroyDisposable(
                deviceControlManager.removeIpRoute(deviceModel, editIpRouteModel)
                        .subscribe(
                                { viewState.close() },
                                {
                                    viewState.hideLoading()
                                    handleThrowable(it)
                                }))
    }

    /**
     * Validity flags for fields that the selected type doesn't use are ignored. Invalid host,
     * network or mask is folded into the gateway flag so that one check aborts. For example,
     * network type with a valid gateway but an invalid mask returns before any request, and the
     * presenter shows nothing.
     */
    fun save(etDescription: String,
             isHostValid: Boolean, etHost: String,
             isNetworkValid: Boolean, etNetwork: String,
             isGatewayValid: Boolean, etGateway: String,
             isMaskValid: Boolean, etMask: String,
             swStatus: Boolean, swExclusive: Boolean) {
        var isGatewayValidLocal = isGatewayValid

        val newModel = IpRouteModel()

        // Position 0 leaves the interface unset; otherwise interfaceName is stored, even if the
        // edited route matched on another name field.
        if (selectedIfacePos != 0) newModel.`interface` = iFaceList[selectedIfacePos - 1].interfaceName
        // Gateway and description are set for every type; the default type adds only default=true
        // and skips the host, network and mask checks.
        newModel.gateway = etGateway
        newModel.description = etDescription
        when (selectedSourceAddressPos) {
            0 -> {
                if (!isHostValid) isGatewayValidLocal = false
                newModel.host = etHost
                newModel.auto = swStatus
                newModel.exclusive = swExclusive
            }
            1 -> {
                if (!isNetworkValid) isGatewayValidLocal = false
                if (!isMaskValid) isGatewayValidLocal = false
                newModel.network = etNetwork
                newModel.mask = etMask
                newModel.auto = swStatus
                newModel.exclusive = swExclusive
            }
            2 -> {
                newModel.default = true
            }
        }

        if (!isGatewayValidLocal) return

        viewState.showLoading()

        // The old route, which is null when creating, is passed together with the new model.
        addOnDestroyDisposable(
                deviceControlManager.saveIpRoute(deviceModel, editIpRouteModel, newModel)
                        .doOnComplete {
                            viewState.close()
                            viewState.hideLoading()
                        }
                        .doOnError {
                            // This NdmError code is handled like success, and the screen closes.
                            if (it is NdmError && it.code == 268239225) {
                                viewState.close()
                                viewState.hideLoading()
                            } else {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                        }
                        .subscribe({}, {}))
    }

    fun onIFaceChange(pos: Int) {
        if (selectedIfacePos != pos) viewState.onDataChanged()
        selectedIfacePos = pos
        viewState.showSelectedIFace(iFaceNames[selectedIfacePos])
        setGatewayValidationFlags()
        when (selectedIfacePos) {
            // Reading interfacesList with !! requires dataLoad to have run first.
            0 -> viewState.setGatewayIpInNetsValidation(ArrayList(interfacesList!!.interfacesList.map { OneInterfaceNetworkPart(it) }))
            else -> {
                iFaceList[selectedIfacePos - 1].let {
                    // Null address or mask values are passed as empty strings.
                    viewState.setGatewayIpInNetValidation(it.address.orEmpty(), it.mask.orEmpty())
                }
            }
        }
    }

    // Bit flags understood by the gateway field validator
    private fun setGatewayValidationFlags() {
        // With auto off, any interface gives 3 or 32 = 35 and a specific interface gives 2 or 64 =
        // 66; with auto on, the values are 3 and 2.
        val flags = if (!isAddAutoSelected) {
            if (selectedIfacePos == 0) 3 or 32
            else 2 or 64
        } else {
            if (selectedIfacePos == 0) 3
            else 2
        }
        viewState.setGatewayValidation(flags)
    }
}
