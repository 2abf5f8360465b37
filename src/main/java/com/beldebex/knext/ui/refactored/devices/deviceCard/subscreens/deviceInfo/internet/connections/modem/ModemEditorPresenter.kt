/*
 * Runs the editor screen for a USB modem connection: it loads the modem profile, an operator
 * catalogue, radio bands and interface state, pushes them into the view, keeps the user's picks in
 * fields, and on save writes them back into the profile and sends it to the device. setData must
 * run before the view first attaches, because several methods read the router container it stores.
 * On first attach, the catalogue build and the profile load run side by side. parseInterfaceData
 * merges four device queries into the profile and then calls loadProfileSuccess, which waits until
 * the catalogue exists before filling every form field. The change* methods are shared by user
 * dialogs and by that initial fill; the fill passes callDataChange = false so that loading is not
 * reported to the view as an edit.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.helpers.ktExtensions.isIgnoreDnsModemSupport
import com.beldebex.knext.helpers.ktExtensions.isInterfaceStandbySupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.LteManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.UsbModemManager
import com.beldebex.knext.managers.connections.SmsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModelByName
import com.beldebex.knext.models.connectionsInterface.profiles.modem.TtlModifyType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Standby
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.model.ModemNetworkType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import org.json.JSONObject

/**
 * Four of the managers are only handed to the base class. context is used to read the operator and
 * country resources, and stringManager supplies every label shown in the selection dialogs.
 */
@InjectViewState
class ModemEditorPresenter @Inject constructor(
    var context: Context,
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    scheduleManager: ScheduleManager,
    systemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager,
    private val usbModemManager: UsbModemManager,
    private val lteManager: LteManager,
    var stringManager: AndroidStringManager,
    var deviceServiceControlManager: DeviceServiceControlManager,
    private val deviceControlManager: DeviceControlManager
) : InterfaceScheduledPresenter<ModemEditorScreen>(
    deviceInterfacesControlManager,
    scheduleManager,
    systemControlManager,
    deviceManager
) {
    /**
     * Holds the subscriptions this class starts on its own (catalogue, profile load, interface
     * parse, save, reboot); it is cleared in onDestroy and also at the start of rebootModem. Band
     * polling and the SMS check go through addOnDestroyDisposable instead.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned only in setData. onFirstViewAttach, the standby and ping-check handlers and
     * onScheduleEditSelected read it, so any of these running before setData throws an
     * uninitialized lateinit error.
     */
    private lateinit var localRouterInfoContainer: RouterInfoContainer

    /**
     * Null when the start intent has no profile extra; most methods then dereference it with !!,
     * so they assume a profile was passed.
     */
    private var profile: ModemManagerProfile? = null
    override val currentProfile: InternetManagerProfile get() {
        return profile!!
    }

    /**
     * Returns the schedule stored in the loaded profile, not the selection held in the schedule
     * field, which only reaches the profile inside save.
     */
    override fun getProfileSchedule(): Schedule? {
        return profile?.schedule
    }

    /**
     * Operator catalogue from manageOperators. For each entry, first.first is the key stored in
     * usbComment, first.second is the display name and second is its operator list. Index 0 is
     * always the catalogue's "other" country, and each operator list starts with an "other
     * operator" entry.
     */
    private var operators = ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>()
    /**
     * Set when loadProfileSuccess runs before the catalogue has arrived; the catalogue subscriber
     * then clears it and repeats loadProfileSuccess.
     */
    private var profileSuccessPending = false
    private var standbyMode = StandbyMode.ALWAYS_ON
    private var authMethod = AuthMethod.NONE
    private var pingCheckType = PingCheckType.OFF
    private var ttlModifyType = TtlModifyType.Type.Disabled
    /**
     * Both positions start at -1, so the first changeCountry(0) is not skipped by its
     * same-position check; save treats any value of 0 or less as "other".
     */
    private var countryPosition = -1
    private var operatorPosition = -1
    private var schedule: Schedule? = null
    private var modemNetworkType = ModemNetworkType.AUTO
    /**
     * Set when the schedule editor is opened, so the next attachView, on return from that screen,
     * reloads the schedule list once.
     */
    private var needUpdateScheduleList = false

    /**
     * Starts the catalogue build, applies the default standby mode, and for an existing profile
     * starts the data load, band polling, scan-network setup and SMS check. It then sets
     * visibility for the controls that depend on device capabilities.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The catalogue is built on the io scheduler and delivered on the main thread.
        // loadProfileSuccess() reads operators, so if the profile arrives first it waits and runs
        // again once this has been delivered.
        compositeDisposable.add(
            manageOperators(context).subscribe {
                // Assigning the catalogue first matters: the deferred loadProfileSuccess below
                // reads operators.
                operators = it
                if (profileSuccessPending) {
                    profileSuccessPending = false
                    loadProfileSuccess()
                }
            })

        // Shows the default ALWAYS_ON standby mode without raising a data change;
        // loadProfileSuccess applies it again after parseInterfaceData has read the real standby
        // flag.
        val i = StandbyMode.values().indexOf(standbyMode)
        onStandbyModeChange(i, false)

        if (profile != null) {
            showDataLoading()

            compositeDisposable.add(loadProfileData().subscribe())
            loadBands()

            // Network scanning is offered only for UsbQmi and USBLte modems, and it is enabled
            // only while the modem is plugged. Every other type hides the SIM card status row.
            if (UsbModemHelper.ModemType.parseFromString(profile!!.type) == UsbModemHelper.ModemType.UsbQmi
                || UsbModemHelper.ModemType.parseFromString(profile!!.type) == UsbModemHelper.ModemType.USBLte) {
                viewState.apply {
                    initScanNetworkComponent(localRouterInfoContainer.deviceModel, profile!!.id!!)
                    setScanNetworkVisibleStatus(true)
                    setScanNetworkEnabledStatus(profile!!.isPlugged)
                }
            } else {
                viewState.setSimCardStatusVisibility(false)
            }

            loadSmsAvailableStatus()
        }

        // The ignore-DNS switch is shown only when a device model is known and it reports support;
        // otherwise it is hidden.
        val ignoreDnsVisibility: Boolean = if (routerInfoContainer?.deviceModel != null) {
            routerInfoContainer!!.deviceModel.isIgnoreDnsModemSupport()
        } else false
        viewState.setIgnoreDnsVisibility(ignoreDnsVisibility)
        // Initial visibility only: this depends on the plug state alone, and parseInterfaceData
        // later also requires received signal gauges.
        viewState.setShowSignalLevelsButtonVisibility(profile?.isPlugged ?: false)
        val isVisible = routerInfoContainer?.deviceModel?.let { it.hasComponentPingCheck() } ?: false
        viewState.setPingCheckVisibility(isVisible)
    }

    /**
     * Reloads schedules once when the view comes back after onScheduleEditSelected, so a schedule
     * created or edited there can be picked.
     */
    override fun attachView(view: ModemEditorScreen) {
        super.attachView(view)
        if(needUpdateScheduleList){
            needUpdateScheduleList = false
            loadSchedules()
        }
    }

    /**
     * Order value of this connection, -1 until interface data is read; listOfOrders pairs each
     * selectable order value with its label, in dialog order.
     */
    private var currentConnectionOrder : Int = -1
    private var listOfOrders : MutableList<kotlin.Pair<Int, String>> = mutableListOf()

    /**
     * Must be called before the first attach. It stores the container in both the local field and
     * the base-class property, and reads the profile from the intent.
     */
    fun setData(routerInfoContainer: RouterInfoContainer, intent: Intent?){
        localRouterInfoContainer = routerInfoContainer
        this.routerInfoContainer = routerInfoContainer
        profile = getProfile(intent)
    }
    /**
     * Takes the interface's global order, or -1 if it has none, and rebuilds the label list. The
     * callback given to getOrderListNames may overwrite currentConnectionOrder while the list is
     * built. The label whose value equals the final order is then shown. If no entry matches, the
     * exception is thrown inside the zip combiner of parseInterfaceData, so that stream errors and
     * loadProfileSuccess is not reached from there.
     */
    private fun updateConnectionOrder(inetIface : OneInterface?, iList: InterfacesList) {
        currentConnectionOrder = inetIface?.ip?.global?.order ?: -1
        listOfOrders.clear()
        listOfOrders.addAll(iList.getOrderListNames(currentConnectionOrder, stringManager) {
            currentConnectionOrder = it
        })
        for (mutableEntry in listOfOrders) {
            if (mutableEntry.first == currentConnectionOrder) {
                viewState.setOrder(mutableEntry.second)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }



    /**
     * Refreshes the device model from the device, then shows the SMS button only for UsbQmi or
     * USBLte modems on a model that SmsManager reports as SMS capable.
     */
    private fun loadSmsAvailableStatus() {
        addOnDestroyDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(routerInfoContainer!!.deviceModel)
            .doOnNext { deviceModel ->
                val isVisible = UsbModemHelper.ModemType.parseFromString(profile!!.type) == UsbModemHelper.ModemType.UsbQmi || UsbModemHelper.ModemType.parseFromString(
                    profile!!.type
                ) == UsbModemHelper.ModemType.USBLte
                val isSmsAvailable: Boolean = if (isVisible) {
                    SmsManager.supportSms(deviceModel)
                } else {
                    false
                }

                viewState.setSmsButtonVisibility(isSmsAvailable)
            }.subscribe())
    }

    /**
     * Only UsbQmi and USBLte modems have band lists. While the device still reports loading, the
     * three lists are hidden and a new request is scheduled 3 seconds later, repeating until a
     * finished result arrives.
     */
    private fun loadBands() {
        if (!listOf(
            UsbModemHelper.ModemType.UsbQmi,
            UsbModemHelper.ModemType.USBLte
        ).contains(UsbModemHelper.ModemType.parseFromString(profile!!.type))
        ) {
            return
        }
        addOnDestroyDisposable(usbModemManager.loadBands(
            routerInfoContainer!!.deviceModel, profile!!.name
        ).doOnNext { bands ->
            if (bands.isLoading) {
                viewState.setBandsLoadingVisibility(true)
                viewState.setUmtsFddBandsListVisibility(false)
                viewState.setLteTddBandsListVisibility(false)
                viewState.setLteFddBandsListVisibility(false)
                addOnDestroyDisposable(Observable.timer(3, TimeUnit.SECONDS).subscribe({
                    loadBands()
                }, { this.handleThrowable(it) }))
            } else {
                // Stores the result on the profile so that updateBandsVisibility and later
                // network-type changes can filter it. The LTE bands are split into FDD and TDD
                // sublists by lteManager.
                profile!!.bandLists = bands
                viewState.setBandsLoadingVisibility(false)
                viewState.setUmtsFddBandsList(ArrayList(bands!!.umts))
                viewState.setLteFddBandsList(ArrayList(lteManager.getLteFddSublist(bands.lte)))
                viewState.setLteTddBandsList(ArrayList(lteManager.getLteTddSublist(bands.lte)))
                updateBandsVisibility()
            }
        }.subscribe({}, { this.handleThrowable(it) }))
    }

    /**
     * zip waits until each of the four sources has emitted and combines their first values;
     * firstOrError takes that single result. The combiner's return value is not used, since all
     * work is done by side effects on the profile and the view. loadProfileSuccess runs only after
     * it succeeds.
     */
    override fun parseInterfaceData(interfaceProfile: JsonObject, systemDeviceInfo: SystemDeviceInfo) {
        compositeDisposable.add(
            Observable.zip(
                deviceControlManager.getPingCheckInfo(routerInfoContainer!!.deviceModel),
                deviceInterfacesControlManager.getShowInterfaceInfo(
                    routerInfoContainer!!.deviceModel,
                    profile!!.name
                ),
                deviceInterfacesControlManager.getInterfaces(routerInfoContainer!!.deviceModel),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(routerInfoContainer!!.deviceModel),
                { pingCheckInfo, showInterfaceInfo, iList, updDevice ->
                    viewState.setPingCheckVisibility(updDevice.hasComponentPingCheck())
                    // Merges the raw interface JSON, ping-check and show-interface data into the
                    // profile before any field is filled from it.
                    InternetManagerProfileParser.updateModemProfile(
                        interfaceProfile,
                        pingCheckInfo,
                        showInterfaceInfo,
                        profile!!
                    )
                    // The interface is matched by profile name. With no match, SIM status, standby
                    // mode, connection order and the signal button keep their earlier values.
                    val inetIface = iList.interfacesList.firstOrNull { it.interfaceName == profile!!.name }
                    inetIface?.let {
                        // The SIM state string is mapped to an enum whose ordinal indexes the
                        // string array. The SMS button is enabled for every state except
                        // NOT_INSERTED.
                        it.sim?.let { sim ->
                            viewState.setSimCardStatus(stringManager.getStringArray(R.array.activity_modem_editor_qmi_simcard_state)[ModemManagerProfile.UsbQmiSimCardState
                                .getStateFromStringValue(sim).ordinal])
                            viewState.setSmsButtonEnabled(ModemManagerProfile.UsbQmiSimCardState
                                .getStateFromStringValue(sim) != ModemManagerProfile.UsbQmiSimCardState.NOT_INSERTED)
                        }
                        val standby: Standby? = it.standby
                        // Only a standby block with enable == true gives ON_DEMAND; a missing
                        // block or false gives ALWAYS_ON. The view sees it when loadProfileSuccess
                        // calls onStandbyModeChange.
                        standbyMode =
                            if (standby?.enable == true) StandbyMode.ON_DEMAND else StandbyMode.ALWAYS_ON
                        updateConnectionOrder(it, iList)
                        viewState.setShowSignalLevelsButtonVisibility(profile!!.isPlugged && SignalGaugesHelper.areSignalGaugesReceived(it))
                    }
                    ""
                }).firstOrError()
                .doOnSuccess { loadProfileSuccess() }
                .defaultErrorListener()
                .subscribe()
        )
    }

    /**
     * Fills every form field from the profile, without raising data changes, and ends by hiding
     * the loading state. It is deferred while the catalogue is empty; since the catalogue always
     * holds the "other" entry, it can run only after the catalogue is delivered.
     */
    override fun loadProfileSuccess() {
        if (operators.isEmpty()) {
            profileSuccessPending = true
            return
        }
        //Current indexes
        var countryIndex = 0
        var operatorIndex = 0
        // usbComment holds "countryKey.operatorName", split at the first dot only. For example,
        // "xx.A.B" gives country "xx" and operator "A.B". Indexes stay 0, the "other" entries,
        // when the country is "other", is not found, or the operator is "other" or not found.
        if(profile!!.usbComment!=null && !profile!!.usbComment!!.isEmpty() &&
            profile!!.usbComment!!.contains(".")){

            val strarray = profile!!.usbComment!!.split("\\.".toRegex(), 2)
            val currentCountry = strarray[0]
            val currentOperator = strarray[1]

            if (currentCountry != "other") {
                var index = 0
                while (index < operators.size) {
                    if (operators[index].first.first == currentCountry) {
                        countryIndex = index
                        if (currentOperator == "other") break
                        var i = 0
                        while (i < operators[index].second.size) {
                            if (operators[index].second[i].name == currentOperator) {
                                operatorIndex = i
                                break
                            }
                            i++
                        }
                        break
                    }
                    index++
                }
            }
        }

        // Country must come first: changeCountry resets the operator to position 0, and
        // changeOperator reads the list of the current country.
        changeCountry(countryIndex, false)
        changeOperator(operatorIndex, false)

        //PLMN
        val plmnVisibility =  (profile!!.modemType == UsbModemHelper.ModemType.UsbQmi
                || profile!!.modemType == UsbModemHelper.ModemType.USBLte)
        var plmnCode = profile!!.plmn
        if(plmnCode == null){
            plmnCode = ""
        }
        viewState.setPlmnVisibility(plmnVisibility)
        viewState.setPlmnChecked(plmnVisibility && !plmnCode.isEmpty())
        viewState.setPlmnCodeVisibility(plmnVisibility && !plmnCode.isEmpty())
        viewState.setPlmnCode(plmnCode)

        val countryList = getCountryList()
        val operatorList = getOperatorList(countryIndex)

        viewState.setModemData(
            profile!!,
            countryList,
            operatorList,
            countryIndex,
            operatorIndex,
            routerInfoContainer!!.deviceModel.hasComponentIpv6()
        )

        // Every type except CdcEthernet shows the APN preset switch, turned on when an APN is
        // stored. For USBModem the APN-enabled control is hidden as well.
        if (profile!!.modemType != UsbModemHelper.ModemType.CdcEthernet) {
            apnPreset = !profile!!.usbApn.isNullOrEmpty()
            viewState.setApnPresetVisibility(true)
            viewState.setPresetApn(apnPreset)
            if (profile!!.modemType == UsbModemHelper.ModemType.USBModem) {
                viewState.setApnEnabledVisibility(false)
            }
        } else {
            viewState.setApnPresetVisibility(false)
        }
        onStandbyModeChange(StandbyMode.values().indexOf(standbyMode), false)

        // TTL is applied to the view only for these four modem types; for other types the field
        // keeps the stored type without updating the view.
        ttlModifyType = profile!!.ttlModifyType?.type ?: TtlModifyType.Type.Disabled
        if (profile!!.modemType == UsbModemHelper.ModemType.UsbQmi
            || profile!!.modemType == UsbModemHelper.ModemType.USBLte
            || profile!!.modemType == UsbModemHelper.ModemType.USBModem
            || profile!!.modemType == UsbModemHelper.ModemType.CdcEthernet
        ) {
            changeTtl(TtlModifyType.Type.values().indexOf(ttlModifyType), false)
        }
        changeAuthMethod(AuthMethod.methodsForModem.indexOf(profile!!.authenticationType), false)
        changeNetworkType(ModemNetworkType.values().indexOf(ModemNetworkType.getNetworkStateFromStringValue(profile!!.mobile)), false)
        // Dialog position 0 means no schedule, so the list index is shifted by one. A schedule at
        // list index 2 becomes position 3, and no match gives -1 + 1 = 0.
        changeSchedule(schedulesList.indexOfFirst {
            it.id == profile!!.schedule?.id
        } + 1, false)

        pingCheckType = profile!!.pingCheck?.pingCheckType ?: PingCheckType.OFF
        // The stored type is looked up in the list the device can show. A type missing from it
        // gives -1, which maxOf turns into position 0.
        onPingCheckChanged(maxOf(PingCheckType.getListForShown(routerInfoContainer!!.deviceModel.hasPingCheckTlsTcp()).indexOf(pingCheckType),0), false)

        // Empty interval and fails fields show 10 and 5, the same values save uses when these
        // fields cannot be read as numbers.
        viewState.setPingCheckInterval(profile!!.pingCheck?.updateInterval?.toString() ?: "10")
        viewState.setPingCheckFails(profile!!.pingCheck?.maxFails?.toString() ?: "5")
        viewState.setPingCheckAddress(profile!!.pingCheck?.host ?: "")
        viewState.setPingCheckPort(profile!!.pingCheck?.port?.toString() ?: "")
        viewState.setIgnoreDns(profile!!.isIgnoreDns ?: false)
        // Called only after every field has been filled, so the values set above are in place
        // before it runs.
        viewState.setDataChangeListeners()
        hideDataLoading()
    }

    /**
     * Clearing first cancels any profile load or save still held in compositeDisposable before the
     * reboot request starts; the screen closes when the request completes.
     */
    fun rebootModem(){
        this.compositeDisposable.clear()
        compositeDisposable.add(deviceInterfacesControlManager.rebootModemInterface(
            routerInfoContainer!!.deviceModel,
            profile!!.id
        )
            .subscribe({ viewState.close() }, { this.handleThrowable(it) }))
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Returns null when there is no intent or no "EXTRA_PROFILE" extra. An extra of another type
     * fails the cast.
     */
    private fun getProfile(startIntent: Intent?): ModemManagerProfile? {
        if (startIntent == null) return null
        return if (startIntent.hasExtra("EXTRA_PROFILE")) {
            startIntent.getSerializableExtra(
                "EXTRA_PROFILE"
            ) as ModemManagerProfile
        } else null
    }

    /**
     * Set from the stored APN in loadProfileSuccess and by the preset switch; save stores the
     * typed APN only while this is true, and an empty APN otherwise.
     */
    private var apnPreset = false

    /**
     * Display names in catalogue order, so a list position is also an index into operators.
     */
    private fun getCountryList(): ArrayList<String> {
        val countryList = ArrayList<String>()
        for (country in operators) {
            countryList.add(country.first.second)
        }
        return countryList
    }

    /**
     * Returns an empty list for position -1 or a position past the end, for example before the
     * catalogue has loaded.
     */
    private fun getOperatorList(countryPosition: Int): ArrayList<String> {
        val operatorsList = ArrayList<String>()
        if (countryPosition < operators.size && countryPosition != -1) {
            for (operator in operators[countryPosition].second) {
                operatorsList.add(operator.name)
            }
        }
        return operatorsList
    }

    /**
     * Builds the catalogue off the main thread from string resources. The operator JSON is split
     * over two resources that are joined before parsing. Country display names come from the
     * Russian resource when the default locale language is "ru", and from the other one otherwise.
     */
    private fun manageOperators(context: Context): Observable<ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>> {
        return Observable.create<ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>> { emitter ->
            val operatorsInner = ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>()
            val other = context.getString(R.string.activity_modem_editor_con_settings_other_country)
            val otherOperator = context.getString(R.string.activity_modem_editor_con_settings_other_operator)
            val currentCountry = Locale.getDefault().language.lowercase(Locale.getDefault())
            val operatorsString =
                context.getString(R.string.modem_providers_p1) + context.getString(R.string.modem_providers_p2)

            val countryJson = JSONObject(context.getString(if (currentCountry == "ru") R.string.countryRu else R.string.countryEng)).getJSONObject("country")
            var operatorsJson: JSONObject?
            val operatorsObject = JSONObject(operatorsString)
            val operatorsNames = operatorsObject.keys()
            while (operatorsNames.hasNext()) {
                val name = operatorsNames.next()
                // A country key with no display name gets "", which sorts ahead of every named
                // country in the sort below.
                val country =
                    if (countryJson.has(name)) countryJson.getString(name) else ""
                val operators = ArrayList<OperatorModel>()
                operatorsJson = operatorsObject.getJSONObject(name)
                var operatorObject: JSONObject?
                val operatorsNamesList = operatorsJson.keys()
                while (operatorsNamesList.hasNext()) {
                    val operator = operatorsNamesList.next()
                    operatorObject = operatorsJson.getJSONObject(operator)
                    // Each operator needs the apn, identity, password and phone strings; getString
                    // throws if any of them is missing.
                    operators.add(
                        OperatorModel(
                            operator,
                            operatorObject.getString("apn"),
                            operatorObject.getString("identity"),
                            operatorObject.getString("password"),
                            operatorObject.getString("phone")
                        )
                    )
                }
                // Operators are sorted by name, and the "other operator" entry is then put at
                // position 0, where changeCountry's reset to 0 selects it.
                operators.sortWith(OperatorModelByName())
                operators.add(
                    0,
                    OperatorModel(
                        otherOperator,
                        "",
                        "",
                        "",
                        ""
                    )
                )
                operatorsInner.add(if (name.lowercase(Locale.getDefault()) == currentCountry) 0 else operatorsInner.size, Pair<Pair<String, String>, ArrayList<OperatorModel>>(Pair(name!!, country), operators))
            }
            // The whole country list is sorted by display name. The "other" country is added
            // afterwards at index 0, so it always comes first and never takes part in the sort.
            operatorsInner.sortWith({ operatror1, operatror2 ->
                operatror1.first.second.compareTo(
                    operatror2.first.second
                )
            })
            val customOperator = ArrayList<OperatorModel>()
            customOperator.add(
                OperatorModel(
                    otherOperator,
                    "",
                    "",
                    "",
                    ""
                )
            )
            operatorsInner.add(
                0,
                Pair<Pair<String, String>, ArrayList<OperatorModel>>(
                    Pair(
                        "other",
                        other
                    ), customOperator
                )
            )
            emitter.onNext(operatorsInner)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Copies the form into the profile, validates it and, only if valid, sends it with the standby
     * mode (when the device supports standby) and the chosen connection order. The profile is
     * changed even when validation fails, and each invalid field reports its own error.
     */
    fun save(
        etInterfaceDescription: String?,
        swIsActive: Boolean,
        etApn: String?,
        etLogin: String,
        etPassword: String,
        etPhone: String?,
        roaming: Boolean,
        swExtraInit: Boolean,
        etAt1: String,
        etAt2: String,
        etAt3: String,
        etPingCheckInterval: String,
        etPingCheckFails: String,
        etPingCheckHost: String,
        etPingCheckPort: String,
        swPresetNetwork: Boolean,
        etPlmnCode: String?,
        ttlModifyType: TtlModifyType?,
        isIpv6Enabled : Boolean?,
        isIgnoreDns : Boolean?
    ) {
        profile!!.description = etInterfaceDescription
        profile!!.isActive = swIsActive
        // Written in the same format that loadProfileSuccess parses. For example, country position
        // 3 with key "xx" and operator position 2 named "Op" gives "xx.Op"; a position of 0 or
        // less writes "other" for that part.
        profile!!.usbComment =
            (if (countryPosition <= 0) "other" else operators[countryPosition].first.first) + "." +
                    (if (operatorPosition <= 0) "other" else operators[countryPosition].second[operatorPosition].name)
        profile!!.usbApn = if (apnPreset) etApn else ""

        profile!!.authenticationType = authMethod
        var dataCorrect = true
        // Login and password are required only when an auth method is chosen on UsbQmi or USBLte
        // modems; both fields are checked, so both errors can show at once.
        if (authMethod != AuthMethod.NONE &&
            (profile!!.modemType == UsbModemHelper.ModemType.UsbQmi
                    || profile!!.modemType == UsbModemHelper.ModemType.USBLte)
        ) {
            if (etLogin.isEmpty()) {
                dataCorrect = false
                viewState.showErrorLogin()
            }
            if (etPassword.isEmpty()) {
                dataCorrect = false
                viewState.showErrorPassword()
            }
        }
        profile!!.login = etLogin
        profile!!.password = etPassword
        profile!!.phone = etPhone
        profile!!.schedule = schedule

        profile!!.usbQmiNetworkType = modemNetworkType
        profile!!.roaming = roaming
        // With the preset switch on, the PLMN field is expected to be non-null.
        profile!!.plmn = if (swPresetNetwork) etPlmnCode!! else ""

        profile!!.ttlModifyType = ttlModifyType
        profile!!.isIpv6Enabled = isIpv6Enabled
        profile!!.isIgnoreDns = isIgnoreDns
        // The AT list is rebuilt on each save, and only non-empty entries are added. An entry with
        // non-ASCII text is still added, but it shows an error for its slot (1 to 3) and blocks
        // sending.
        profile!!.clearAtList()
        if (swExtraInit) {
            if (etAt1.isNotEmpty()) profile!!.addAt(etAt1)
            if (etAt2.isNotEmpty()) profile!!.addAt(etAt2)
            if (etAt3.isNotEmpty()) profile!!.addAt(etAt3)
            if (etAt1.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt1)) {
                viewState.showErrorAt(1)
                dataCorrect = false
            }
            if (etAt2.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt2)) {
                viewState.showErrorAt(2)
                dataCorrect = false
            }
            if (etAt3.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt3)) {
                viewState.showErrorAt(3)
                dataCorrect = false
            }
        }

        // Text that does not give a number falls back to port 0, interval 10 and fails 5.
        val pingCheckForSave = PingCheck(
            currentProfile.name,
            etPingCheckHost,
            NumberParseHelper.getIntFromString(etPingCheckPort) ?: 0,
            NumberParseHelper.getIntFromString(etPingCheckInterval) ?: 10,
            NumberParseHelper.getIntFromString(etPingCheckFails) ?: 5,
            pingCheckType
        )
        profile!!.pingCheck = pingCheckForSave
        if (dataCorrect) {
            viewState.showLoading()
            compositeDisposable.add(deviceInterfacesControlManager.saveModem(
                routerInfoContainer!!.deviceModel,
                profile!!,
                if (routerInfoContainer!!.deviceModel.isInterfaceStandbySupport()) standbyMode else null,
                currentConnectionOrder
            )
                .doOnComplete { saveSuccess() }
                .doOnError { saveUnsuccess(it) }
                .subscribe())
        } else {
            viewState.showToast(R.string.wrong_manual_network_data)
        }
    }

    /**
     * Runs when the save completes: confirms the save to the user, reports it to the view and
     * hides the loading state.
     */
    private fun saveSuccess() {
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    /**
     * Logs the error, hides the loading state and passes the error to the shared handler.
     */
    private fun saveUnsuccess(err: Throwable) {
        err.printStackTrace()
        viewState.hideLoading()
        handleThrowable(err)
    }


    /**
     * Changes the Band object directly and raises no data-change event.
     */
    fun onBandCheckChanged(band: Band, isChecked: Boolean) {
        band.enabled = isChecked
    }

    /**
     * Only shows or hides the code field; save reads the switch state it is given.
     */
    fun onNetworkPresetCheckChanged(isChecked: Boolean) {
        viewState.setPlmnCodeVisibility(isChecked)
    }

    fun onPresetApnCheckChanged(isChecked: Boolean) {
        apnPreset = isChecked
        viewState.setPresetApn(apnPreset)
    }

    /**
     * Requires the profile to have an id.
     */
    fun onSmsCLick() {
        viewState.showSms(
            routerInfoContainer!!.deviceModel,
            profile!!.id!!
        )
    }

    fun onSignalLevelsClick() {
        if (profile != null) {
            viewState.showSignalLevels()
        }
    }

    //Стендбай
    fun onConnectionStateClick() {
        // Entries follow StandbyMode.values() order, so the position the dialog returns maps
        // straight back in onStandbyModeChange.
        val entriesString = StandbyMode.values().map {
            stringManager.getString(it.nameResId)
        }
        val selectedItemPosition = StandbyMode.values().indexOf(standbyMode)
        viewState.setConnectionTypeSelectDialog(
            entriesString, selectedItemPosition
        )
    }

    fun onConnectionStateInfoClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.connection_type_title),
            stringManager.getString(R.string.connection_type_desc)
        )
    }

    /**
     * pos indexes StandbyMode.values(). The standby section is shown only when the device model
     * supports standby, and the retry timeout row is always hidden.
     */
    fun onStandbyModeChange(pos: Int, callDataChange : Boolean = true) {
        standbyMode = StandbyMode.values()[pos]
        viewState.setStandbyVisibility(localRouterInfoContainer.deviceModel.isInterfaceStandbySupport())
        viewState.setStandbyMode(standbyMode)
        viewState.setStandbyModeVisibility(true)
        viewState.setStandbyRetryTimeoutVisibility(false)
        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * The offered types depend on TLS/TCP support, and a type with no string resource is shown
     * with resource id 0.
     */
    fun onPingCheckClick() {
        val availableTypes = PingCheckType.getListForShown(localRouterInfoContainer.deviceModel.hasPingCheckTlsTcp())
        val entriesString = availableTypes.map {
            stringManager.getString(it.stringResource ?: 0)
        }
        viewState.showPingCheckDialog(
            entriesString, PingCheckType.getIndexOfElementInList(
                pingCheckType,
                localRouterInfoContainer.deviceModel.hasPingCheckTlsTcp()
            )
        )
    }

    /**
     * pos indexes the same filtered list as the dialog. ICMP and TLS show host, interval and fail
     * count; TCP adds the port; every other type, such as OFF, hides all four fields.
     */
    fun onPingCheckChanged(pos: Int, callDataChange : Boolean = true) {
        pingCheckType = PingCheckType.getListForShown(localRouterInfoContainer.deviceModel.hasPingCheckTlsTcp())[pos]
        viewState.setPingCheck(stringManager.getString(pingCheckType.stringResource ?: 0))

        when (pingCheckType) {
            PingCheckType.ICMP, PingCheckType.TLS -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            PingCheckType.TCP ->{
                viewState.setPingCheckPortVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            else -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(false)
                viewState.setPingCheckAddressVisibility(false)
                viewState.setPingCheckIntervalVisibility(false)

            }
        }
        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Entries and the selected index both come from AuthMethod.methodsForModem, matching the
     * positions changeAuthMethod expects.
     */
    fun onAuthClick() {
        val entriesString = AuthMethod.methodsForModem.map {
            stringManager.getString(it.nameResId)
        }
        viewState.showAuthMethodDialog(
            entriesString, AuthMethod.methodsForModem.indexOf(authMethod)
        )
    }

    /**
     * Login and password fields are shown for every method except NONE.
     */
    fun changeAuthMethod(pos: Int, callDataChange: Boolean = true) {
        authMethod = AuthMethod.methodsForModem[pos]
        viewState.setAuthMethod(stringManager.getString(authMethod.nameResId))

        viewState.setAuthParamsVisibility(authMethod != AuthMethod.NONE)
        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Entries follow TtlModifyType.Type.entries order, the list changeTtl indexes.
     */
    fun onTtlClick() {
        val entriesString = TtlModifyType.Type.entries.map {
            stringManager.getString(it.nameResId)
        }
        viewState.showTtlDialog(
            entriesString, TtlModifyType.Type.entries.indexOf(ttlModifyType)
        )
    }

    /**
     * The inbound field shows for Incoming or BothDirections, and the outbound field for Outgoing
     * or BothDirections, so BothDirections shows both.
     */
    fun changeTtl(pos: Int, callDataChange: Boolean = true) {
        ttlModifyType = TtlModifyType.Type.entries[pos]
        viewState.setTtl(stringManager.getString(ttlModifyType.nameResId))

        viewState.setTtlInboundVisibility(ttlModifyType == TtlModifyType.Type.Incoming || ttlModifyType == TtlModifyType.Type.BothDirections)
        viewState.setTtlOutboundVisibility(ttlModifyType == TtlModifyType.Type.Outgoing || ttlModifyType == TtlModifyType.Type.BothDirections)

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Passes the current country position, -1 before the first fill.
     */
    fun onCountryClick() {
        viewState.showCountryDialog(
            getCountryList(), countryPosition
        )
    }

    /**
     * Choosing the same country again keeps the operator choice. A new country resets the operator
     * to position 0 and updates only its label; operator details reach the view through
     * changeOperator.
     */
    fun changeCountry(pos: Int, callDataChange: Boolean = true) {
        if (countryPosition == pos) return
        countryPosition = pos
        viewState.setCountry(getCountryList()[pos])

        operatorPosition = 0
        viewState.setOperator(getOperatorList(pos)[operatorPosition])

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Lists the operators of the current country, which is empty while no country is chosen.
     */
    fun onOperatorClick() {
        viewState.showOperatorDialog(
            getOperatorList(countryPosition), operatorPosition
        )
    }

    /**
     * pos indexes the current country's operator list. The chosen operator's stored settings are
     * pushed to the view along with its label.
     */
    fun changeOperator(pos: Int, callDataChange: Boolean = true) {
        operatorPosition = pos
        viewState.setOperator(getOperatorList(countryPosition)[operatorPosition])
        viewState.setOperatorInfo(operators[countryPosition].second[operatorPosition])

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Entries follow ModemNetworkType.values() order, which changeNetworkType indexes.
     */
    fun onNetworkTypeClick() {
        val entriesString = ModemNetworkType.values().map {
            stringManager.getString(it.nameResId)
        }
        viewState.showNetworkTypeDialog(
            entriesString, ModemNetworkType.values().indexOf(modemNetworkType)
        )
    }

    /**
     * Band lists are filtered again for the new type; before the bands have loaded this changes
     * nothing.
     */
    fun changeNetworkType(pos: Int, callDataChange: Boolean = true) {
        modemNetworkType = ModemNetworkType.values()[pos]
        viewState.setNetworkType(stringManager.getString(modemNetworkType.nameResId))

        updateBandsVisibility()

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Does nothing until loadBands has stored band lists. AUTO shows every non-empty list, UMTS
     * only the UMTS list, and LTE only the LTE FDD and TDD lists, each only when non-empty.
     */
    private fun updateBandsVisibility() {
        profile?.bandLists?.let {
            when (modemNetworkType) {
                ModemNetworkType.AUTO -> {
                    viewState.setUmtsFddBandsListVisibility(it.umts.isNotEmpty())
                    viewState.setLteFddBandsListVisibility(lteManager.getLteFddSublist(it.lte).isNotEmpty())
                    viewState.setLteTddBandsListVisibility(lteManager.getLteTddSublist(it.lte).isNotEmpty())
                }

                ModemNetworkType.UMTS -> {
                    viewState.setUmtsFddBandsListVisibility(it.umts.isNotEmpty())
                    viewState.setLteFddBandsListVisibility(false)
                    viewState.setLteTddBandsListVisibility(false)
                }

                ModemNetworkType.LTE -> {
                    viewState.setUmtsFddBandsListVisibility(false)
                    viewState.setLteFddBandsListVisibility(lteManager.getLteFddSublist(it.lte).isNotEmpty())
                    viewState.setLteTddBandsListVisibility(lteManager.getLteTddSublist(it.lte).isNotEmpty())
                }

            }
        }
    }

    /**
     * Entry 0 is the no-schedule option, so schedule positions are shifted by one, as in
     * changeSchedule.
     */
    fun onScheduleClick() {
        val entries = ArrayList<String>()
        entries.add(stringManager.getString(R.string.activity_manual_settings_schedule_default))
        entries.addAll(schedulesList.map { it.description })

        val selectedPosition = schedulesList.indexOfFirst {
            it.id == schedule?.id
        } + 1

        viewState.showScheduleDialog(
            entries, selectedPosition
        )
    }

    /**
     * Position 0 clears the schedule; any other position p selects schedulesList[p - 1]. The
     * profile gets it only on save.
     */
    fun changeSchedule(pos: Int, callDataChange: Boolean = true) {
        this.schedule = if (pos == 0) null else this.schedulesList[pos - 1]
        val scheduleDescription =
            schedule?.description ?: stringManager.getString(R.string.activity_manual_settings_schedule_default)
        viewState.setSchedule(scheduleDescription)

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Passes an empty id when no schedule is chosen, and marks the list for reload on return.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(localRouterInfoContainer.deviceModel, schedule?.id ?: "")
    }

    fun onDescPingCheckClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wisp_editor_ping_check),
            stringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc)
        )
    }

    fun onIgnoreDnsHelpClicked() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_modem_editor_con_settings_ignore_dns),
            stringManager.getString(R.string.activity_modem_editor_con_settings_ignore_dns_desk)
        )
    }

    /**
     * The selected index is -1 when the current order value is not in the list.
     */
    fun onOrderClick() {
        viewState.showOrderDialog(listOfOrders.map { it.second }, listOfOrders.indexOfFirst { it.first == currentConnectionOrder })
    }

    /**
     * position indexes listOfOrders, the same list shown by onOrderClick; save sends the new
     * value.
     */
    fun onOrderChange(position: Int) {
        currentConnectionOrder = listOfOrders[position].first
        viewState.setOrder(listOfOrders[position].second)
        viewState.onDataChanged()
    }

}
