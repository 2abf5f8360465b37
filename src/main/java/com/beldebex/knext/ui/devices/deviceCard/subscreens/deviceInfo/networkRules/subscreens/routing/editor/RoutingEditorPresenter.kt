/*
 * Drives a screen that creates or edits one IP route on a device and can delete an existing route.
 * setData reads the device, an optional interface list and an optional route from the Intent. When
 * no list is passed it fetches the interfaces first, and dataLoad then builds the interface
 * picker, shows the route's values and selects the source type and interface. The two selected
 * positions and iFaceList are shared by the handlers: interface position 0 means any interface,
 * and position n maps to iFaceList[n - 1]. save and removeConfirm send the change through
 * DeviceControlManager, then close the screen on success or show the error.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ProtocolNameHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class RoutingEditorPresenter(private val deviceControlManager: DeviceControlManager,
                             private val displayStringHelper: DisplayStringHelper,
                             private val stringManager: AndroidStringManager,
                             private val protocolNameHelper: ProtocolNameHelper,
                             private val scheduleManager: ScheduleManager): BasePresenter<IRoutingEditorScreen>() {

    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    /**
     * Set only when an existing route is edited; null means a new route, which picks the create
     * title, hides the remove button and starts at source type 0.
     */
    private var editIpRouteModel: IpRouteModel? = null


    /**
     * Index into sourceAddressNames, and the case chosen in onSourceAddressChange and save: 0
     * host, 1 network with mask, 2 default route.
     */
    private var selectedSourceAddressPos = 0
    private var selectedIfacePos = 0

    /**
     * Holds only interfaces whose isGlobal is non-null, in received order; iFaceNames has one
     * extra leading entry, so its size is iFaceList.size + 1.
     */
    private val iFaceList: MutableList<OneInterface> = ArrayList()
    private val sourceAddressNames = ArrayList<String>()
    private val iFaceNames: MutableList<String> = ArrayList()

    init {
        sourceAddressNames.addAll(stringManager.getStringArray(R.array.activity_routing_editor_title_rType_items))
    }

    fun setData(intent: Intent) {
        // The device extra is required: a missing one throws NullPointerException here.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel? ?: throw NullPointerException("null cannot be cast to non-null type com.beldebex.knext.models.userAccount.device.DeviceModel")


        if (intent.hasExtra("IFACE_LIST") && intent.getSerializableExtra("IFACE_LIST") != null){
            interfacesList = intent.getSerializableExtra("IFACE_LIST") as InterfacesList? ?: throw NullPointerException("null cannot be cast to non-null type com.beldebex.knext.models.deviceControl.InterfacesList")
        }

        if (intent.hasExtra("ROUTING_MODEL") && intent.getSerializableExtra("ROUTING_MODEL") != null){
            editIpRouteModel = intent.getSerializableExtra("ROUTING_MODEL") as IpRouteModel? ?: throw NullPointerException("null cannot be cast to non-null type com.beldebex.knext.models.router.ip.IpRouteModel")
        }

        viewState.showTitle(stringManager.getString(if (editIpRouteModel == null) R.string.activity_firewall_editor_title_create else R.string.activity_firewall_editor_title_edit))

        viewState.setRemoveRuleBtnVisibility(editIpRouteModel != null)
        // The form is filled by dataLoad, either after a successful fetch or at once with the
        // passed list; on a fetch error it stays empty.
        if (interfacesList == null) {
            viewState.showLoadingAnyway()

            deviceModel?.let {
                addDisposable(deviceControlManager.getInterfaces(it)
                        .subscribe({
                            dataLoad(it)
                        },{
                            viewState.hideLoading()
                            viewState.showError(it)
                            handleThrowable(it)
                        }))
            }
        }else{
            dataLoad(interfacesList!!)
        }
    }

    /**
     * Ends by clearing the changed-data status and only then attaching listeners, so the
     * onDataChanged calls made by the selections below are not kept as user edits.
     */
    private fun dataLoad(interfaces: InterfacesList){
        viewState.hideLoading()

        interfacesList = interfaces

        // Before a specific interface is picked, the gateway is checked against every interface's
        // network, including ones filtered out below.
        viewState.setGatewayIpInNetsValidation(ArrayList(interfaces.interfacesList))

        iFaceList.clear()
        interfaces.interfacesList.filter { it.isGlobal != null }.forEach { iFaceList.add(it) }
        val iFaceShortNames = ArrayList<String>()
        iFaceList.forEach {
            iFaceShortNames.add(displayStringHelper.getInterfaceNameForShow(it, false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), false))
        }

        iFaceNames.clear()
        iFaceNames.add(stringManager.getString(R.string.activity_routing_editor_anyIFace))
        iFaceList.forEach {
            // Uses the longer name form only for short names shared by two or more interfaces:
            // short names A, A, B give the first two entries with the flag true and the third with
            // false.
            val isIfaceByNameOne = iFaceShortNames.filter { name ->
                name == displayStringHelper.getInterfaceNameForShow(it, false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), false) }.size <= 1
            iFaceNames.add(displayStringHelper.getInterfaceNameForShow(it, !isIfaceByNameOne, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it), false))
        }

        if (editIpRouteModel != null){
            val m = editIpRouteModel!!
            viewState.showData(getStringOrEmpty(m.host), getStringOrEmpty(m.network), getStringOrEmpty(m.gateway), getStringOrEmpty(m.mask), m.isAuto)
            // isDefault wins over network: a default route gives 2, otherwise a non-null network
            // gives 1, else 0.
            onSourceAddressChange(if (m.isDefault) 2 else if (m.network != null) 1 else 0)
        }else{
            onSourceAddressChange(0)
        }

        onIFaceChange(getIFaceIndex())
        viewState.setUnchangedDataStatus()
        viewState.setDataChangeListeners()
    }
    /**
     * Matches on interfaceName or innerInterfaceName and adds one for the leading any-interface
     * entry, so a match at iFaceList[2] returns 3; no route, no interface or no match gives 0.
     */
    private fun getIFaceIndex(): Int{
        if (editIpRouteModel?.`interface` != null)
            for (i in 0..iFaceList.size - 1) {
                if (editIpRouteModel!!.`interface` == iFaceList[i].interfaceName || editIpRouteModel!!.`interface` == iFaceList[i].innerInterfaceName)
                    return i + 1
            }

        return 0
    }
    /**
     * Flags a change only when the position differs, then shows the fields that belong to that
     * source type.
     */
    fun onSourceAddressChange(pos: Int) {
        if (selectedSourceAddressPos != pos)
            viewState.onDataChanged()
        selectedSourceAddressPos = pos
        viewState.showSelectedSourceAddressName(sourceAddressNames[selectedSourceAddressPos])
        when (selectedSourceAddressPos) {
            0 -> {
                viewState.setVisibilityHost(true)
                viewState.setVisibilityNetwork(false)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(false)
                viewState.setVisibilityAuto(true)
            }
            1 -> {
                viewState.setVisibilityHost(false)
                viewState.setVisibilityNetwork(true)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(true)
                viewState.setVisibilityAuto(true)
            }
            2 -> {
                viewState.setVisibilityHost(false)
                viewState.setVisibilityNetwork(false)
                viewState.setVisibilityGateway(true)
                viewState.setVisibilityMask(false)
                viewState.setVisibilityAuto(false)
            }
        }
    }
    /**
     * Builds a fresh model from only the fields of the selected source type and interface, so text
     * left in hidden fields is not sent. Validity starts from isHostValid, is replaced for types 1
     * and 2, and is always combined with isGatewayValid; an invalid form returns with no request
     * and no message.
     */
    fun save(isHostValid: Boolean, etHost: String?, isNetworkValid: Boolean, etNetwork: String?, isGatewayValid: Boolean, etGateway: String?, isMaskValid: Boolean, etMask: String?, swStatus: Boolean){
        var formIsValid = isHostValid
        val m = IpRouteModel()

        when (selectedSourceAddressPos) {
            0 -> m.host = etHost

            1 -> {
                formIsValid = isMaskValid && isNetworkValid
                m.network = etNetwork
                m.mask = etMask
            }
            2 -> {
                formIsValid = true
                m.isDefault = true
            }
            else -> formIsValid = true
        }

        formIsValid = formIsValid && isGatewayValid
        // With any interface selected the route carries the gateway; otherwise it carries the
        // chosen interface's interfaceName and no gateway.
        if (selectedIfacePos == 0)
            m.gateway = etGateway
        else
            m.`interface` = iFaceList[selectedIfacePos - 1].interfaceName

        // Only a true switch is written, so false leaves the model's own default.
        if (swStatus)
            m.isAuto = true

        if (!formIsValid)
            return

        viewState.showLoading()
        // The edited route is passed with the new model and is null when creating.
        addDisposable(deviceControlManager.saveIpRoute(deviceModel, editIpRouteModel, m)
                .subscribe({
                    viewState.close()
                },{
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                })
        )
    }

    /**
     * With any interface, the gateway is checked against all interface networks; with a specific
     * one, only against its address and mask, where null becomes an empty string.
     */
    fun onIFaceChange(pos: Int) {
        if (selectedIfacePos != pos )
            viewState.onDataChanged()

        selectedIfacePos = pos

        viewState.showSelectedIFace(iFaceNames[selectedIfacePos])

        viewState.setGatewayValidation(if (selectedIfacePos == 0) 35 else 66)
        if (selectedIfacePos == 0)
            // interfacesList is set in dataLoad, so this path needs the interfaces to be loaded
            // first.
            viewState.setGatewayIpInNetsValidation(ArrayList(interfacesList!!.interfacesList))
        else {
            val oneInterface = iFaceList[selectedIfacePos - 1]
            viewState.setGatewayIpInNetValidation(oneInterface.address.orEmpty(), oneInterface.mask.orEmpty())
        }
    }

    fun onRemoveClick(){
        viewState.showRemoveRuleAlert()
    }

    /**
     * Runs after the user confirms the alert from onRemoveClick and deletes the route being
     * edited; the remove button is shown only when editing.
     */
    fun removeConfirm(){
        viewState.showLoading()
        addDisposable(deviceControlManager.removeIpRoute(deviceModel, editIpRouteModel)
                .subscribe({
                    viewState.close()
                },{
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                })
        )
    }

    private fun getStringOrEmpty(str: String?): String{
        return str ?: ""
    }


    /**
     * Passes the full list with the current position so the picker can mark the selected item.
     */
    fun onSourceAddressClick() {
        viewState.setSourceAddressNames(sourceAddressNames, selectedSourceAddressPos)
    }

    fun onIfaceClick() {
        viewState.setIFaceListNames(iFaceNames, selectedIfacePos)
    }


}
