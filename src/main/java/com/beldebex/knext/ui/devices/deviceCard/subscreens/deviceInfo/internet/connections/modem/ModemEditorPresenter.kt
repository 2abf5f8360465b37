/*
 * Runs the editor screen for a router's USB modem connection profile. attachView reads the profile
 * from the intent and builds the country and operator catalog from JSON string resources off the
 * main thread. It starts the profile data load and, for UsbQmi modems only, band and live
 * statistics requests. loadProfileSuccess fills the form, but it needs both the profile data and
 * the operator catalog, so whichever finishes first waits for the other through
 * profileSuccessPending. save writes the form back into the same profile object, validates it and
 * sends it to the router. Subscriptions live in compositeDisposable or go through the base
 * addDisposable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.content.Context
import android.content.Intent
import android.util.Pair

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.LteManager
import com.beldebex.knext.managers.UsbModemManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.AuthenticationType
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.BandLists
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModelByName
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Moxy presenter. The base class receives the device managers, and the remaining dependencies
 * serve the modem, LTE band and DNS requests and the string lookups.
 */
@InjectViewState
class ModemEditorPresenter(
    var context: Context,
    deviceControlManager: DeviceControlManager,
    deviceManager: DeviceManager,
    var usbModemManager: UsbModemManager,
    var lteManager: LteManager,
    var stringManager: AndroidStringManager,
    var deviceServiceControlManager: DeviceServiceControlManager
) : InterfaceScheduledPresenter<ModemEditorScreen>(deviceControlManager,deviceManager) {
    /**
     * Tracks the APN preset toggle. save sends the entered APN only while this is true and sends
     * an empty string otherwise.
     */
    var apnPreset: Boolean = false
    /**
     * Deserialized from the intent in attachView. When it is null, attachView skips all loading,
     * and the many `!!` reads below assume it was set.
     */
    private var profile: ModemManagerProfile? = null
    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()
    /**
     * Holds entries of the form ((country key, country display name), operators). After
     * manageOperators emits, index 0 is always the "other" country and each operator list starts
     * with the "other operator" placeholder. Spinner positions index straight into this list.
     */
    private var operators: ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>> =
        ArrayList()
    /**
     * Set when loadProfileSuccess runs before the operator catalog has arrived. It is cleared and
     * replayed in the operators callback in attachView.
     */
    private var profileSuccessPending = false

    override fun getProfileSchedule(): Schedule? {
        return profile?.schedule
    }

    /**
     * Throws if no profile came with the intent.
     */
    override fun getCurrentProfile(): InternetManagerProfile {
        return profile!!
    }

    fun attachView(
        view: ModemEditorScreen,
        routerInfoContainer: RouterInfoContainer,
        intent: Intent?
    ) {
        super.attachView(view, routerInfoContainer)
        // manageOperators emits once on the main thread. The operator spinner starts with the list
        // for index 0, the "other" country.
        compositeDisposable.add(
            manageOperators(context)
                .subscribe({ p: ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>> ->
                    operators = p
                    viewState!!.setCountryList(countryList)
                    viewState!!.setOperatorList(getOperatorList(0))
                    // Profile data finished first, so the form is filled now that countries and
                    // operators exist.
                    if (profileSuccessPending) {
                        profileSuccessPending = false
                        loadProfileSuccess()
                    }
                }
                )
        )
        profile = getProfile(intent)
        profile?.let {
            // Matched by hideDataLoading at the end of loadProfileSuccess.
            showDataLoading()
            compositeDisposable.add(
                loadProfileData().subscribe()
            )
            startStatLoad()
            loadBands()
            loadQmiStat()
            // The network scan component exists only for UsbQmi modems. It is enabled only while
            // the modem is plugged in and its link is up.
            if(UsbModemHelper.ModemType.parseFromString(profile!!.type) == UsbModemHelper.ModemType.UsbQmi){
                viewState!!.initScanNetworkComponent(routerInfoContainer.deviceModel,profile!!.id!!)
                viewState!!.setScanNetworkVisibleStatus(true)
                viewState!!.setScanNetworkEnabledStatus(profile!!.isPlugged && profile!!.isLinkUp!!)
            }
        }

        // Runs whether or not a profile was supplied.
        checkIncreasePriorityVisibility()
    }

    /**
     * Fires three independent requests: DNS, interface details and antennas. Each fills its own
     * statistics fields, and each reports its own error, so one failure does not block the others.
     */
    private fun loadQmiStat() {
        if(UsbModemHelper.ModemType.parseFromString(profile!!.type)!=UsbModemHelper.ModemType.UsbQmi)
            return

        addDisposable(deviceServiceControlManager.getDnsListNoRc(routerInfoContainer!!.deviceModel)
            .subscribe({
                // Keeps only DNS servers whose global value equals the profile priority and joins
                // their addresses one per line. The result is trimmed and shown only if something
                // remains, so two matches "a" and "b" give "a\nb".
                if(profile!!.priority!=null && it.isNotEmpty()) {
                    with(StringBuilder()) {
                        it.forEach { dnsServer ->
                            if(profile!!.priority==dnsServer.global) {
                                append(dnsServer.address)
                                append("\n")
                            }
                        }
                        toString()
                    }.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }?.let { viewState!!.setStatDns(it.trim { c -> c <= ' ' }) }
                }
            },{
                viewState!!.showError(it)
                handleThrowable(it)
            }))
        addDisposable(deviceControlManager.getInterfaces(routerInfoContainer!!.deviceModel)
            .subscribe({
                // Each text statistic is set only when it is non-empty, so a blank value from the
                // router leaves the view's existing field untouched.
                it.getInterfaceByName(profile!!.name).let { selectedInterface ->
                    selectedInterface.apn?.let { apnInfo -> if(apnInfo.isNotEmpty()) viewState!!.setStatApn(apnInfo) }
                    selectedInterface.bssid?.let { bssid -> if(bssid.isNotEmpty()) viewState!!.setStatCellId(bssid) }
                    selectedInterface.phyCellId?.let { physCellId -> if(physCellId.isNotEmpty()) viewState!!.setStatPhysCellId(physCellId) }
                    selectedInterface.mobile?.let { mobile -> if(mobile.isNotEmpty()) viewState!!.setStatNetworkType(mobile) }
                    selectedInterface.imsi?.let { imsi -> if(imsi.isNotEmpty()) viewState!!.setStatImsi(selectedInterface.imsi) }
                    selectedInterface.rsrp?.let { rsrp -> if(rsrp.isNotEmpty()) viewState!!.setStatRsrp(stringManager.getString(
                        R.string.activity_manual_info_part_sim_modem_rsr_value,selectedInterface.rsrp)) }
                    selectedInterface.rsrq?.let { rsrq -> if(rsrq.isNotEmpty()) viewState!!.setStatRsrq(stringManager.getString(
                        R.string.activity_manual_info_part_sim_modem_rsr_value,selectedInterface.rsrq)) }
                    selectedInterface.tac?.let { tac -> if(tac.isNotEmpty()) viewState!!.setStatTac(tac) }
                    // The raw distance is divided by 1000 before formatting, so 2500 becomes 2.5.
                    if(selectedInterface.distance!!>0L) {
                        viewState!!.setStatDistanceToBaseStat(stringManager.getString(
                            R.string.activity_manual_info_part_sim_modem_distance_to_base_stat_val,
                            selectedInterface.distance!!.toDouble()/1000))
                    }
                    selectedInterface.bandwidth?.let { bandwidth -> if(bandwidth.isNotEmpty()) viewState!!.setStatChWidth(stringManager.getString(
                        R.string.activity_manual_info_part_sim_modem_ch_width_value,selectedInterface.bandwidth)) }
                    // Shown only when both maxima are positive. The two values are formatted
                    // separately and joined with a space.
                    if(selectedInterface.maxDlThroughput!!>0L && selectedInterface.maxUlThroughput!!>0)
                        viewState!!.setStatMaxDlUlSpeed(
                            String.format("%s %s",
                                TrafficFormatter.formatSpeedInBits(selectedInterface.maxDlThroughput!!),
                                TrafficFormatter.formatSpeedInBits(selectedInterface.maxUlThroughput!!)
                            )
                        )
                    // Both frequencies must be positive. Each is divided by 1000 and passed as a
                    // string together with the band, so 1850000 becomes "1850.0".
                    if(selectedInterface.dlFreq!!>0L && selectedInterface.ulFreq!!>0L)
                    viewState!!.setStatFreqDlUl(
                    stringManager.getString(R.string.activity_manual_info_part_sim_modem_dlul_freq_val,
                        "${selectedInterface.dlFreq!!.toDouble()/1000}",
                        "${selectedInterface.ulFreq!!.toDouble()/1000}",
                        selectedInterface.band))
                }
            },{
                viewState!!.showError(it)
                handleThrowable(it)
            }))
        // The antenna view is updated only when the list is non-empty.
        addDisposable(deviceControlManager.getInterfaceAntennas(routerInfoContainer!!.deviceModel,
            profile!!.name)
            .subscribe({
                if(it.isNotEmpty())
                    viewState!!.setStatAntennas(it)
            },{
                viewState!!.showError(it)
                handleThrowable(it)
            }))
    }

    /**
     * Polls while the modem reports its band lists as still loading. Each loading result hides the
     * band lists and schedules another call three seconds later, and the first finished result
     * ends the loop.
     */
    private fun loadBands() {
        if(UsbModemHelper.ModemType.parseFromString(profile!!.type)!=UsbModemHelper.ModemType.UsbQmi)
            return

        addDisposable(
            usbModemManager.loadBands(routerInfoContainer!!.deviceModel, profile!!.name)
                .doOnNext { bandLists: BandLists ->
                    if (bandLists.isLoading) {
                        viewState!!.setBandsLoadingVisibility(true)
                        viewState!!.setUmtsFddBandsListVisibility(false)
                        viewState!!.setLteTddBandsListVisibility(false)
                        viewState!!.setLteFddBandsListVisibility(false)
                        // Each retry starts a fresh loadBands subscription rather than
                        // resubscribing this one.
                        addDisposable(
                            Observable.timer(3, TimeUnit.SECONDS)
                                .subscribe({
                                    loadBands()
                                }, {
                                    handleThrowable(it)
                                    viewState!!.showError(it)
                                })

                        )
                        return@doOnNext
                    }
                    // Must be assigned before networkTypeChange, which does nothing while
                    // bandLists is null.
                    profile!!.bandLists = bandLists


                    viewState!!.setBandsLoadingVisibility(false)
                    // LTE bands arrive as one list and are split into FDD and TDD sublists by
                    // lteManager. UMTS bands are shown as they are.
                    viewState!!.setUmtsFddBandsList(ArrayList(bandLists.umts))
                    viewState!!.setLteFddBandsList(ArrayList(lteManager.getLteFddSublist(bandLists.lte)))
                    viewState!!.setLteTddBandsList(ArrayList(lteManager.getLteTddSublist(bandLists.lte)))
                    // The enum ordinal is used as the position in networkTypeChange's when: 0
                    // AUTO, 1 UMTS, 2 LTE. This sets the initial list visibility.
                    networkTypeChange(profile!!.cellularStandard.ordinal)
                }
                .subscribe({}, {
                    handleThrowable(it)
                    viewState!!.showError(it)
                })
        )
    }

    /**
     * Emits only after both the ping-check info and the show-interface info have arrived. The
     * combiner merges them with info into the profile in place, then loadProfileSuccess fills the
     * form.
     */
    override fun parseInterfaceData(info: JsonObject?, systemDeviceInfo: SystemDeviceInfo?) {
        val disp = deviceControlManager.getPingCheckInfo(
            routerInfoContainer!!.deviceModel
        )
            .zipWith(
                deviceControlManager.getShowInterfaceInfo(
                    routerInfoContainer!!.deviceModel,
                    profile!!.name
                ),
                BiFunction<JsonObject, JsonObject, Int> { t, t2 ->
                    InternetManagerProfileParser.updateModemProfile(info!!, t, t2, profile!!)
                    // The value is discarded. Only the in-place update of the profile matters.
                    return@BiFunction 0
                }
            )
            .subscribe(
                { integer -> loadProfileSuccess() },
                { t ->
                    handleThrowable(t)
                    viewState!!.showError(t)
                    // On failure this hides the loading state, so the screen does not stay in its
                    // loading state.
                    viewState!!.hideLoading()
                }
            )
        compositeDisposable.add(disp)
    }

    /**
     * This may run before manageOperators emits. In that case operators is empty, and the call is
     * deferred and run again from the operators callback.
     */
    override fun loadProfileSuccess() {
        if (operators.isEmpty()) {
            profileSuccessPending = true
            return
        }
        // Zero selects the "other" country and the "other" operator, and this stays the selection
        // whenever usbComment is empty, has no dot or does not match.
        var country_position = 0
        var operator_position = 0
        // usbComment holds "<country code>.<operator name>"
        if (profile!!.usbComment != null && !profile!!.usbComment!!.isEmpty() && profile!!.usbComment!!.contains(".")) {
            // Both splits use limit 2, so only the first dot separates the parts. "xx.Op.A" gives
            // country "xx" and operator "Op.A".
            val countryPart = profile!!.usbComment!!.split("\\.".toRegex(), 2).toTypedArray()
            val operatorPart = profile!!.usbComment!!.split("\\.".toRegex(), 2).toTypedArray()
            val countryAsName = countryPart[0]
            val operatorAsName = operatorPart[1]
            if (countryAsName != "other"
            ) {
                var j = 0
                // A real match is always at index 1 or later because index 0 is "other", so a
                // non-zero position stops its loop. If the country matches but the operator does
                // not, the operator stays at placeholder index 0.
                while (j < operators.size && country_position == 0) {
                    if (operators[j].first.first == countryAsName) {
                        if (operatorAsName != "other") {
                            var i = 0
                            while (i < operators[j].second.size && operator_position == 0) {
                                if (operators[j].second[i].name == operatorAsName) {
                                    operator_position = i
                                }
                                i++
                            }
                        }
                        country_position = j
                    }
                    j++
                }
            }
        }

        // PLMN and modem identity fields are shown only for UsbQmi modems, and each identity field
        // also requires its value to be present.
        val isUsbQmi = profile!!.modemType == UsbModemHelper.ModemType.UsbQmi
        val plmn = profile!!.plmn ?: ""
        viewState!!.setPlmnVisibility(isUsbQmi)
        // A stored non-empty PLMN turns the preset switch on and reveals the code field.
        viewState!!.setPlmnChecked(isUsbQmi && plmn.isNotEmpty())
        viewState!!.setPlmnCodeVisibility(isUsbQmi && plmn.isNotEmpty())
        viewState!!.setPlmnCode(plmn)
        viewState!!.setModemNameVisibility(isUsbQmi && profile!!.product != null)
        viewState!!.setFirmwareOsVerVisibility(isUsbQmi && profile!!.fw != null)
        viewState!!.setStatusVisibility(isUsbQmi && profile!!.connection_state != null)
        viewState!!.setModemImeiVisibility(isUsbQmi && profile!!.imei != null)

        viewState!!.setModemName(profile!!.product ?: "")
        viewState!!.setFirmwareOsVer(profile!!.fw ?: "")
        viewState!!.setStatus(profile!!.connection_state?.let {
            stringManager.getString(usbModemManager.getConnectionStatusRes(
                it))
        } ?: "")
        viewState!!.setModemImei(profile!!.imei ?: "")

        // The positions found above select the spinner entries, and the operator list shown
        // belongs to the matched country.
        viewState!!.setModemData(
            profile!!, countryList, getOperatorList(country_position), country_position,
            operator_position
        )

        // CdcEthernet hides the APN preset entirely. Other types start with the preset on exactly
        // when the profile already carries an APN.
        if(profile!!.modemType != UsbModemHelper.ModemType.CdcEthernet) {
            apnPreset = !profile!!.usbApn.isNullOrEmpty()
            viewState!!.setApnPresetVisibility(true)
            viewState!!.setPresetApn(apnPreset)
        }else viewState!!.setApnPresetVisibility(false)

        // Attached only after every field has been populated.
        viewState!!.setDataChangeListeners()

        hideDataLoading()
    }

    fun rebootModem() {
        // Cancels every pending request held here, including the operator catalog load and any
        // in-flight save, before rebooting. On success the screen closes.
        compositeDisposable.clear()
        val disp = deviceControlManager.rebootModemInterface(
            routerInfoContainer!!.deviceModel,
            profile!!.id
        )
            .subscribe({ integer -> viewState!!.close() }, { t ->
                handleThrowable(t)
                viewState!!.showError(t)
            })
        compositeDisposable.add(disp)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Returns null when there is no intent or it lacks the "EXTRA_PROFILE" key.
     */
    private fun getProfile(intent: Intent?): ModemManagerProfile? {
        return if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            intent.getSerializableExtra("EXTRA_PROFILE") as ModemManagerProfile
        } else null
    }

    /**
     * An index past the end of operators yields an empty operator list.
     */
    fun changeCountry(countryId: Int) {
        viewState!!.setOperatorList(getOperatorList(countryId))
    }

    /**
     * Both indices must be valid positions in operators. An out-of-range index throws.
     */
    fun changeOperator(countryId: Int, operatorId: Int) {
        val operator = operators[countryId].second[operatorId]
        viewState!!.setOperatorInfo(operator)
    }

    /**
     * Rebuilt from operators on every read in the same order, so a country spinner index equals an
     * operators index.
     */
    private val countryList: ArrayList<String?>
        get() {
            val countryList = ArrayList<String?>()
            for (countryArrayEntry in operators) {
                countryList.add(countryArrayEntry.first.second)
            }
            return countryList
        }

    private fun getOperatorList(countryPosition: Int): ArrayList<String?> {
        val operatorsList = ArrayList<String?>()
        if (countryPosition >= operators.size) return operatorsList
        for (operatorArrayEntry in operators[countryPosition].second) {
            operatorsList.add(operatorArrayEntry.name)
        }
        return operatorsList
    }

    /**
     * Builds the operator catalog. The provider JSON is split across two string resources that are
     * concatenated before parsing, and it maps country keys to operator objects carrying apn,
     * identity, password and phone.
     */
    private fun manageOperators(context: Context): Observable<ArrayList<Pair<Pair<String,String>, ArrayList<OperatorModel>>>> {
        return Observable.create { emitter: ObservableEmitter<ArrayList<Pair<Pair<String,String>, ArrayList<OperatorModel>>>> ->
            val output =
                ArrayList<Pair<Pair<String,String>, ArrayList<OperatorModel>>>()
            val otherCountryName = context.getString(R.string.activity_modem_editor_con_settings_other_country)
            val otherOperatorName = context.getString(R.string.activity_modem_editor_con_settings_other_operator)
            val country = Locale.getDefault().language
            var providers_p1 = context.getString(R.string.modem_providers_p1)
            providers_p1 += context.getString(R.string.modem_providers_p2)
            val ru = context.getString(R.string.countryRu)
            val eng = context.getString(R.string.countryEng)
            // A "ru" device language picks the countryRu names and any other language picks
            // countryEng. Names are read from its "country" object, and a key with no name there
            // gets "".
            val j_count = JSONObject(if ((country.lowercase(Locale.getDefault()) == "ru")) ru else eng)
                .getJSONObject("country")
            val json = JSONObject(providers_p1)
            val countryKeyIterator = json.keys()
            while (countryKeyIterator.hasNext()) {
                val countryKey = countryKeyIterator.next()

                val countryName = if (j_count.has(countryKey)) j_count.getString(countryKey) else ""
                val operatorList = ArrayList<OperatorModel>()
                val countryObj = json.getJSONObject(countryKey)
                val operatorKeyIterator = countryObj.keys()
                while (operatorKeyIterator.hasNext()) {
                    val operatorKey = operatorKeyIterator.next()

                    val operatorObject = countryObj.getJSONObject(operatorKey)
                    operatorList.add(
                        OperatorModel(
                            operatorKey,
                            operatorObject.getString("apn"),
                            operatorObject.getString("identity"),
                            operatorObject.getString("password"),
                            operatorObject.getString("phone")
                        )
                    )
                }
                // Operators are sorted with OperatorModelByName, then the placeholder is put at
                // index 0 so it always comes first.
                Collections.sort(operatorList, OperatorModelByName())
                operatorList.add(
                    0, OperatorModel(
                        otherOperatorName,
                        "",
                        "",
                        "",
                        ""
                    )
                )
                val position = if (countryKey.lowercase(Locale.getDefault()) == country
                        .lowercase(Locale.getDefault())
                ) 0 else output.size
                output.add(position, Pair(Pair(countryKey,countryName), operatorList))
            }
            // Countries are ordered by display name, so unnamed countries ("") sort first.
            output.sortWith { o1, o2 ->
                o1.first.second.compareTo(
                    o2.first.second
                )
            }
            val otherCountry: ArrayList<OperatorModel> =
                ArrayList<OperatorModel>()
            otherCountry.add(
                OperatorModel(
                    otherOperatorName,
                    "",
                    "",
                    "",
                    ""
                )
            )
            // "other" is inserted after sorting, which keeps it at index 0. loadProfileSuccess and
            // save rely on this.
            output.add(0, Pair(Pair("other",otherCountryName), otherCountry))
            emitter.onNext(output)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Copies every form value into the shared profile before validation, so the profile holds the
     * edits even when validation fails. Every check runs, so all field errors are shown together,
     * and the request is sent only if none failed.
     */
    fun save(
        etInterfaceDescription: String?,
        swIsActive: Boolean,
        swIsUsedForInternet: Boolean,
        spCountry: Int,
        spOperator: Int,
        etApn: String?,
        spAuth: Int,
        etLogin: String,
        etPassword: String,
        etPhone: String?,
        networkType: Int,
        roaming: Boolean,
        swExtraInit: Boolean,
        etAt1: String,
        etAt2: String,
        etAt3: String,
        spSchedule: Int,
        spPingCheck: Int,
        etPingCheckInterval: String?,
        etPingCheckFails: String?,
        etPingCheckHost: String?,
        etPingCheckPort: String?,
        swPresetNetwork: Boolean,
        etPlmnCode: String?
    ) {
        // Removes errors left over from a previous attempt.
        viewState!!.clearErrors()

        profile!!.description = etInterfaceDescription
        profile!!.isActive = swIsActive
        profile!!.isUsedForInternet = swIsUsedForInternet
        // Writes the "<country>.<operator>" form that loadProfileSuccess parses, with index 0
        // written as "other". Country index 3 with key "xx" and operator index 0 gives "xx.other".
        profile!!.usbComment =
            (if (spCountry == 0) "other" else operators[spCountry].first.first) + '.' +
                    (if (spOperator == 0) "other" else operators[spCountry].second[spOperator].name)
        profile!!.usbApn = if(apnPreset) etApn else ""
        val authenticationType = AuthenticationType.fromOrdinal(spAuth)
        profile!!.authenticationType = authenticationType
        var validData = true
        // Login and password are required only for UsbQmi modems with an authentication type other
        // than NO.
        if (authenticationType != AuthenticationType.NO && profile!!.modemType == UsbModemHelper.ModemType.UsbQmi) {
            if (etLogin.isEmpty()) {
                viewState!!.showErrorLogin()
                validData = false
            }
            if (etPassword.isEmpty()) {
                viewState!!.showErrorPassword()
                validData = false
            }
        }
        profile!!.login = etLogin
        profile!!.password = etPassword
        profile!!.phone = etPhone
        profile!!.schedule = getScheduleByPosition(spSchedule)
        // networkType indexes UsbQmiNetworkType.values() directly, so it must be a valid ordinal.
        profile!!.usbQmiNetworkType =
            ModemManagerProfile.UsbQmiNetworkType.values()[networkType]
        profile!!.roaming = roaming
        profile!!.plmn = (if(swPresetNetwork) etPlmnCode else "")!!
        // The AT list is rebuilt from scratch. Commands are kept only when extra init is on, and a
        // non-ASCII command is still added but fails validation.
        profile!!.clearAtList()
        if (swExtraInit) {
            if (etAt1.isNotEmpty()) profile!!.addAt(etAt1)
            if (etAt2.isNotEmpty()) profile!!.addAt(etAt2)
            if (etAt3.isNotEmpty()) profile!!.addAt(etAt3)
            if (etAt1.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt1)) {
                viewState!!.showErrorAt(1)
                validData = false
            }
            if (etAt2.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt2)) {
                viewState!!.showErrorAt(2)
                validData = false
            }
            if (etAt3.isNotEmpty() && !ValidationHelper.isAsciiOnlyValid(etAt3)) {
                viewState!!.showErrorAt(3)
                validData = false
            }
        }
        // setAndValidPingCheck is evaluated before validData, so its checks and errors run even
        // when earlier fields already failed.
        if (setAndValidPingCheck(
                spPingCheck, etPingCheckInterval!!, etPingCheckFails!!,
                etPingCheckHost!!, etPingCheckPort!!, profile!!
            ) && validData
        ) {
            // Hidden again in saveSuccess or saveUnsuccess.
            viewState!!.showLoading()
            val disp =
                deviceControlManager.saveModem(routerInfoContainer!!.deviceModel, profile!!)
                    .subscribe(
                        { t -> saveSuccess(t) },
                        { t -> saveUnsuccess(t) }
                    )
            compositeDisposable.add(disp)
        }
    }

    /**
     * Logs the router's response code, then confirms the save to the user and the view.
     */
    private fun saveSuccess(t: Int) {
        LogHelper.d("save response:$t")
        viewState!!.showToast(R.string.global_msg_savedSuccessfully)
        viewState!!.onDataSaved()
        viewState!!.hideLoading()
    }

    private fun saveUnsuccess(t: Throwable) {
        t.printStackTrace()
        viewState!!.hideLoading()
        handleThrowable(t)
    }

    /**
     * Only UsbQmi modems are handled, and only once band lists have loaded. Position 0 shows every
     * non-empty band list, 1 shows only UMTS and 2 shows only LTE, and any other position changes
     * nothing.
     */
    fun networkTypeChange(position: Int) {
        if(profile!!.modemType == UsbModemHelper.ModemType.UsbQmi) {
            if(profile!!.bandLists==null) return

            when (position) {
                0 -> {
                    profile!!.cellularStandard = ModemManagerProfile.UsbQmiNetworkType.AUTO
                    viewState!!.setUmtsFddBandsListVisibility(!profile!!.bandLists!!.umts.isEmpty())
                    viewState!!.setLteTddBandsListVisibility(!lteManager.getLteTddSublist(profile!!.bandLists!!.lte)
                        .isEmpty())
                    viewState!!.setLteFddBandsListVisibility(!lteManager.getLteFddSublist(profile!!.bandLists!!.lte)
                        .isEmpty())
                }
                1 -> {
                    profile!!.cellularStandard = ModemManagerProfile.UsbQmiNetworkType.UMTS
                    viewState!!.setUmtsFddBandsListVisibility(!profile!!.bandLists!!.umts.isEmpty())
                    viewState!!.setLteTddBandsListVisibility(false)
                    viewState!!.setLteFddBandsListVisibility(false)
                }
                2 -> {
                    profile!!.cellularStandard = ModemManagerProfile.UsbQmiNetworkType.LTE
                    viewState!!.setUmtsFddBandsListVisibility(false)
                    viewState!!.setLteTddBandsListVisibility(!lteManager.getLteTddSublist(profile!!.bandLists!!.lte)
                        .isEmpty())
                    viewState!!.setLteFddBandsListVisibility(!lteManager.getLteFddSublist(profile!!.bandLists!!.lte)
                        .isEmpty())
                }
            }
        }
    }

    /**
     * Flips the flag on the Band object itself. No presenter field changes.
     */
    fun onBandCheckChanged(band: Band, isChecked: Boolean) {
        band.isEnabled = isChecked
    }

    /**
     * Only shows or hides the code field. The PLMN value is read later in save.
     */
    fun onNetworkPresetCheckChanged(isChecked: Boolean) {
        viewState!!.setPlmnCodeVisibility(isChecked)
    }

    /**
     * save consults the stored flag to decide whether the APN is sent.
     */
    fun onPresetApnCheckChanged(isChecked: Boolean) {
        apnPreset = isChecked
        viewState!!.setPresetApn(apnPreset)
    }
}
