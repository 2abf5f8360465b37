/*
 * Moxy presenter for the screen that edits the general radio settings of one Wi-Fi access-point
 * interface, either 2.4 GHz or 5 GHz. When the view first attaches, it loads the interface list,
 * the network info and a device-model refresh in parallel, builds a WispManagerProfile from the
 * matching interface, and fills the view from it. Each user pick only moves a position field. The
 * channel and the standard together decide which channel widths are offered, through the avStnd
 * table. save() writes every position and switch back into the shared profile and sends it to the
 * device. Most lateinit fields exist only after loading succeeds.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hasWiFi6
import com.beldebex.knext.helpers.ktExtensions.hasWiFi65Ghz
import com.beldebex.knext.helpers.ktExtensions.hasWiFi7
import com.beldebex.knext.helpers.ktExtensions.isMwsInstalledAndActive
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiChannel
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiStandardsWithWidth
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiType.Wifi2Network
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiType.Wifi5Network
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.wifi.WiFiStandart
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import moxy.InjectViewState
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The assisted wifiType picks the band, and with it the interface name, the title and the
 * band-specific feature flags. Every other dependency is injected.
 */
@InjectViewState
class WiFiGeneralEditorPresenter @AssistedInject constructor(
    private val stringManager: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceSegmentsControlManager: DeviceSegmentsControlManager,
    private val deviceModel: DeviceModel,
    @Assisted private val wifiType: WifiType
) : BasePresenter<WifiGeneralEditorView>() {

    /**
     * Filled by getAllData. getChannelVisibility searches it for the band's station interface.
     */
    private lateinit var iList: InterfacesList
    /**
     * Filled by getAllData. Supplies the countries, the channel list, the default widths and
     * isAutoSupportVht80.
     */
    private lateinit var networkInfo: WifiNetworkInfo

    /**
     * The channels offered for the current country. Index i here matches index i + 1 in
     * channelItems, because slot 0 there is the automatic choice.
     */
    private lateinit var availableChannelNumbers: List<WifiChannel>
    /**
     * Dialog labels: index 0 is the "auto" string, and the rest are channel numbers as text, which
     * save() turns back into an Int.
     */
    private lateinit var channelItems: Array<String>
    /**
     * 0 means automatic channel selection. Any other value picks availableChannelNumbers[value -
     * 1].
     */
    private var channelNumberPosition: Int = 0

    /**
     * Parallel to availableWidths: entry i is the label of availableWidths[i].
     */
    private lateinit var channelWidthsItems: Array<String>
    private var channelWidthPosition: Int = 0

    /**
     * Index of the chosen country. setData and onCountryChanged use it against getCountryNames(),
     * whose indices are shifted by one when the profile has no country code.
     */
    private var countryPosition: Int = 0
    private lateinit var availableWidths: List<WifiNetworkChannelWidth>

    /**
     * Item order follows the AutoRescan ordinals: setData reads rescan.ordinal into the position,
     * and save() reads entries[position] back.
     */
    private val optimalChannelItems: Array<String> = stringManager
        .getStringArray(R.array.activity_segments_wifi_editor_optimal_channel)
    private var optimalChannelPosition: Int = 0

    /**
     * Five levels that setData and save() map to transmit power 10, 25, 50, 75 and 100.
     */
    private val signalLevelItems: Array<String> = stringManager
        .getStringArray(R.array.activity_segments_wifi_editor_power)
    private var signalLevelPosition: Int = 0

    /**
     * Built in setData from the band, the device's Wi-Fi 6/7 support and isAutoSupportVht80. The
     * standardPosition-based checks all read from it.
     */
    private lateinit var standardItems: Array<WiFiStandart>
    private var standartPosition = 0

    /**
     * True while the screen holds edits that are not saved. It drives the exit confirmation and is
     * cleared only by a successful save.
     */
    private var isUiDataChange = false
    /**
     * Working copy built from the loaded interface. updateAvailableWidths and save() modify it in
     * place, and it is the object sent to the device.
     */
    private lateinit var wispProfile: WispManagerProfile

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(
            if (wifiType == WifiType.Freq2G) stringManager.getString(R.string.activity_segments_wifi_editor_title_2)
            else stringManager.getString(R.string.activity_segments_wifi_editor_title_5)
        )
        // The content stays hidden until setData has filled every field.
        viewState.setContentVisibility(false)
        loadInfo()
    }

    fun setDataChange() {
        isUiDataChange = true
        // The view is told as well, so it can reflect the unsaved state.
        viewState.setDataChangeStatus(isUiDataChange)
    }

    fun close() {
        // With unsaved edits the view asks for confirmation first; exitWithoutDataSaveConfirm is
        // the path that closes anyway.
        if (isUiDataChange) {
            viewState.showDataChangeDialog()
        } else {
            viewState.close()
        }
    }

    fun exitWithoutDataSaveConfirm() {
        viewState.close()
    }

    /**
     * MU-MIMO depends on beamforming: turning beamforming off disables the MIMO switch and also
     * unchecks it, so save() cannot send MU-MIMO without beamforming.
     */
    fun beamformingCheckChange(isChecked: Boolean) {
        viewState.setMimoEnable(isChecked)
        if (!isChecked) viewState.setMimoChecked(false)
    }

    /**
     * Same coupling for inbound airtime fairness: it can only stay on while airtime fairness is
     * on.
     */
    fun airtimeFairnessCheckChange(isChecked: Boolean) {
        viewState.setInboundEnable(isChecked)
        if (!isChecked) viewState.setInboundChecked(false)
    }

    // Standard mode code -> Wi-Fi generations whose channel widths it allows
    private val avStnd = LinkedHashMap<String, Array<WifiStandardsWithWidth>>().apply {
        // Keys are matched against WiFiStandart.codeWith802() in updateAvailableWidths. Every
        // standard that setData can offer needs an entry here, because that method asserts the
        // lookup result is non-null.
        put("802.11bgn", arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G, WifiStandardsWithWidth.N))
        put("802.11gn", arrayOf(WifiStandardsWithWidth.G, WifiStandardsWithWidth.N))
        put("802.11bg", arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G))
        put("802.11b", arrayOf(WifiStandardsWithWidth.B))
        put("802.11n", arrayOf(WifiStandardsWithWidth.N))
        put("802.11a", arrayOf(WifiStandardsWithWidth.A))
        put("802.11an", arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N))
        put("802.11n+ac", arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC))
        put("802.11an+ac", arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC))
        put("802.11n+ax", arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX))
        put("802.11gn+ax", arrayOf(WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX))
        put(
            "802.11bgn+ax",
            arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX)
        )
        put(
            "802.11an+ac+ax",
            arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX)
        )
        put(
            "802.11n+ac+ax",
            arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX)
        )
        put(
            "802.11n+ax+be",
            arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX, WifiStandardsWithWidth.BE)
        )
        put(
            "802.11gn+ax+be",
            arrayOf(WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX, WifiStandardsWithWidth.BE)
        )
        put(
            "802.11bgn+ax+be",
            arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX, WifiStandardsWithWidth.BE)
        )
        put(
            "802.11an+ac+ax+be",
            arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX, WifiStandardsWithWidth.BE)
        )
        put(
            "802.11n+ac+ax+be",
            arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX, WifiStandardsWithWidth.BE)
        )
    }

    /**
     * Recomputes the width choices whenever the channel, the standard or the country changes.
     */
    private fun updateWidths() {
        // With a specific channel chosen, this call also stores that channel in
        // wispProfile.wifiChannel.
        updateAvailableWidths(channelNumberPosition, standardItems[standartPosition].codeWith802())

        val stringArray = stringManager.getStringArray(R.array.activity_wifi_network_5_new_width)
        // Each label is taken from the string array at the width's toInt() level. For example, a
        // width whose level is 2 shows stringArray[2].
        channelWidthsItems = Array(availableWidths!!.size) {
            stringArray[availableWidths!![it].toInt()]
        }

        // The position is reset from the profile's stored width on every call, not kept from the
        // user's last pick: the entry with the same width level. A null width, or one whose level
        // is not in the list, selects the last width in the list.
        channelWidthPosition = wispProfile.channelWidth?.let { width -> availableWidths.indexOfFirst { it.toInt() == width.toInt() } }.let {
            // Example: the profile stores level 3 and availableWidths has levels [0, 1, 2].
            // indexOfFirst gives -1, so the position becomes 2, the widest entry offered.
            if (it != null && it >= 0 && it < channelWidthsItems.size) it
            else channelWidthsItems.size - 1
        }
        viewState.setChannelWidth(channelWidthsItems[channelWidthPosition])
    }

    fun save(
        spCountry: String, swTxBurst: Boolean, sw256Qam: Boolean,
        swBeamforming: Boolean, swDlMumimo: Boolean, swDlOfdma: Boolean,
        swUlMumimo: Boolean, swUlOfdma: Boolean, swAirtimeFairness: Boolean,
        swInbound: Boolean, swTargetWaketime: Boolean
    ) {
        // The profile and network info are set only after loadInfo succeeds, so a save tapped
        // during loading is refused with a wait message.
        if (!::networkInfo.isInitialized || !::wispProfile.isInitialized) {
            viewState.showError(R.string.global_please_wait)
            return
        }

        // A country name that matches nothing, such as the "select country" placeholder, leaves
        // countryCode unchanged. When the country row is hidden, the code is cleared instead.
        if (getCountryVisibility()) {
            this.networkInfo.countries.firstOrNull { it.name == spCountry }?.let {
                wispProfile.countryCode = it.code
                countryPosition = this.networkInfo.countries.indexOf(it)
            }
        } else {
            wispProfile.countryCode = null
        }

        // The profile mode stores the standard's code, the same value setData matches against when
        // loading.
        wispProfile.mode = this.standardItems[standartPosition].code

        // Automatic selection is sent as channel 0, with the rescan policy taken from the
        // optimal-channel picker. A fixed channel always goes with AtStart rescan.
        if (channelNumberPosition == 0) {
            wispProfile.channel = 0
            wispProfile.rescan = DeviceControlManagerParser.WifiMasterInfo.AutoRescan.entries[optimalChannelPosition]
        } else {
            wispProfile.channel = channelItems[channelNumberPosition].toInt()
            wispProfile.rescan = DeviceControlManagerParser.WifiMasterInfo.AutoRescan.AtStart
        }
        // Stays consistent with channelWidthsItems, because both lists come from the same
        // updateWidths call.
        wispProfile.channelWidth = this.availableWidths[channelWidthPosition]

        wispProfile.txBurst = swTxBurst

        // Inverse of the mapping in setData. For example, position 2 saves power 50, and any
        // position above 4 saves 100.
        wispProfile.power = when (signalLevelPosition) {
            0 -> 10
            1 -> 25
            2 -> 50
            3 -> 75
            4 -> 100
            else -> 100
        }

        val standart = this.standardItems[standartPosition]
        // Each option is set to null when the band, the device features or the chosen standard do
        // not support it. The same checks decide its visibility in the view.
        wispProfile.qam256 = if (hasVht(standart)) sw256Qam else null
        wispProfile.beamforming = if (hasBeamforming(standart)) swBeamforming else null
        wispProfile.dlMumimo = if (hasDlMuMimoSupport(standart)) swDlMumimo else null

        // Without Wi-Fi 6 or 7 these three fields are not written, so they keep the values loaded
        // from the interface.
        if (hasWifi6Ax() || deviceModel.hasWiFi7()) {
            wispProfile.dlOfdma = swDlOfdma
            wispProfile.ulMumimo = swUlMumimo
            wispProfile.ulOfdma = swUlOfdma
        }

        wispProfile.airtimeFairness = if (hasAtf()) swAirtimeFairness else null
        // Inbound gets false rather than null when airtime fairness is unsupported.
        wispProfile.inbound = if (hasAtf()) swInbound else false

        // Cleared to null on radios without Wi-Fi 6 or 7.
        wispProfile.targetWaketime = if (hasWifi6Ax() || deviceModel.hasWiFi7()) swTargetWaketime else null

        // A failed save leaves isUiDataChange set, so the exit confirmation still appears. The
        // subscription is disposed with the presenter.
        val disposable = deviceSegmentsControlManager.changeSegmentWifiInfo(deviceModel, wispProfile)
            .doOnSubscribe { viewState.showLoading() }
            .doOnTerminate { viewState.hideLoading() }
            .subscribe(
                {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    isUiDataChange = false
                    viewState.setDataChangeStatus(isUiDataChange)
                },
                { handleThrowable(it) }
            )
        addOnDestroyDisposable(disposable)
    }

    /**
     * Names the band's master interface. It is used to request network info, to pick the interface
     * from the list, and to request channels per country.
     */
    private fun getInterfaceName(): String {
        return if (wifiType == WifiType.Freq2G) {
            "WifiMaster0"
        } else {
            "WifiMaster1"
        }
    }

    private fun is2GhzWifi(): Boolean {
        return wifiType == WifiType.Freq2G
    }

    private fun is5GhzWifi(): Boolean {
        return wifiType == WifiType.Freq5G
    }

    /**
     * 256-QAM is offered only on 2.4 GHz, only with the vht2ghz feature, and only for a standard
     * that isNStandard() accepts.
     */
    private fun hasVht(wiFiStandard: WiFiStandart): Boolean {
        return is2GhzWifi()
                && deviceModel.hasFeature("vht2ghz")
                && wiFiStandard.isNStandard()
    }

    /**
     * On 2.4 GHz either the bf2ghz or the mimo2ghz feature enables beamforming; on 5 GHz only
     * mimo5ghz does. In both cases the standard must pass isNStandard().
     */
    private fun hasBeamforming(wiFiStandard: WiFiStandart): Boolean {
        return ((is2GhzWifi() && (deviceModel.hasFeature("bf2ghz") || deviceModel.hasFeature("mimo2ghz"))) ||
                (is5GhzWifi() && deviceModel.hasFeature("mimo5ghz"))) && wiFiStandard.isNStandard()
    }

    /**
     * Downlink MU-MIMO needs the band's mimo feature and an AC, AX or BE standard.
     */
    private fun hasDlMuMimoSupport(wiFiStandard: WiFiStandart): Boolean {
        return ((is2GhzWifi() && deviceModel.hasFeature("mimo2ghz")) ||
                (is5GhzWifi() && deviceModel.hasFeature("mimo5ghz"))) &&
                (wiFiStandard.isAcStandard() || wiFiStandard.isAxOrBeStandard())
    }

    /**
     * Depends only on the band's feature flag, not on the selected standard.
     */
    private fun hasAtf(): Boolean {
        return ((is2GhzWifi() && deviceModel.hasFeature("atf2ghz")) ||
                (is5GhzWifi() && deviceModel.hasFeature("atf5ghz")))
    }

    private fun loadInfo() {
        // zip emits once all three sources have emitted. The device-model refresh is awaited, but
        // its value is discarded.
        val disposable = Observable.zip(
            deviceControlManager.getInterfaces(deviceModel),
            deviceControlManager.getWifiNetworkInfo(deviceModel, getInterfaceName(), getInterfaceName()),
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
            { iList, wifiNetworkInfo, _ -> getAllData(iList, wifiNetworkInfo) }
        )
            .doOnSubscribe { viewState.showLoading() }
            .doOnTerminate { viewState.hideLoading() }
            .subscribe(
                {
                    // wispProfile was assigned inside the zip combiner by getAllData, before this
                    // callback runs.
                    setData(wispProfile)
                },
                {
                    handleThrowable(it)
                    // Any load failure closes the screen, because the editor cannot work without
                    // the lateinit data.
                    viewState.close()
                })
        addOnDestroyDisposable(disposable)
    }

    /**
     * Runs as the zip combiner to store the loaded data. The returned Int is ignored by the
     * subscriber.
     */
    private fun getAllData(iList: InterfacesList, wifiNetworkInfo: WifiNetworkInfo): Int {
        this.iList = iList
        wispProfile = getProfileFromInterface(iList.getInterfaceByName(getInterfaceName()))
        this.networkInfo = wifiNetworkInfo
        return 0
    }

    /**
     * Copies the interface fields one to one, except for a few derived ones. Width is parsed from
     * the interface channel text. Auto channel defaults to true when the channel block is absent.
     * Downlink MU-MIMO falls back to the explicit beamforming muMimo flag, then to false. Inbound
     * and target wake time default to false.
     */
    private fun getProfileFromInterface(oneInterface: OneInterface): WispManagerProfile {
        return WispManagerProfile().apply {
            this.name = oneInterface.interfaceName
            this.description = oneInterface.description
            this.securityLevel = oneInterface.securityLevel
            this.type = oneInterface.type
            this.mask = oneInterface.mask
            this.isDefaultGateway = oneInterface.isDefaultGateway()
            this.priority = oneInterface.priority
            this.id = oneInterface.id
            this.isGlobal = oneInterface.isGlobal
            this.uptime = oneInterface.uptime
            this.index = oneInterface.index
            this.role = oneInterface.role
            this.ssid = oneInterface.ssid
            // A null security value throws here, which fails the zip and closes the screen.
            this.security = oneInterface.security!!
            this.password = oneInterface.password
            this.wpsEnabled = oneInterface.wpsEnabled
            this.autoSelfPin = oneInterface.autoSelfPin
            this.mode = oneInterface.mode
            this.countryCode = oneInterface.countryCode
            this.channel = oneInterface.channel
            this.power = oneInterface.power
            this.channelWidth = WifiNetworkChannelWidth.fromString(oneInterface.interfaceChannel?.channel)
            this.txBurst = oneInterface.txBurst
            this.rescan = oneInterface.rescan
            this.isAutoChannel = oneInterface.interfaceChannel?.isAutoChannel ?: true
            this.qam256 = oneInterface.vht
            this.beamforming = oneInterface.interfaceBeamforming?.explicit?.enabled
            this.dlMumimo = oneInterface.dlMumimo ?: (oneInterface.interfaceBeamforming?.explicit?.muMimo ?: false)
            this.ulMumimo = oneInterface.ulMumimo
            this.dlOfdma = oneInterface.dlOfdma
            this.ulOfdma = oneInterface.ulOfdma
            this.airtimeFairness = oneInterface.interfaceAirtimeFairness?.enable
            this.inbound = oneInterface.interfaceAirtimeFairness?.inbound ?: false
            this.targetWaketime = oneInterface.targetWaketime ?: false
        }
    }

    /**
     * Country names in networkInfo order. When the profile has no country code, a "select country"
     * prompt is placed at index 0. For example, countries [A, B] then give [prompt, A, B].
     */
    private fun getCountryNames() = arrayListOf<String>().apply {
        networkInfo.countries.forEach { country ->
            add(country.name)
        }
        if (wispProfile.countryCode == null) add(0, stringManager.getString(R.string.activity_segments_wifi_editor_select_country))
    }

    private fun setData(wispProfile: WispManagerProfile) {
        // The match ignores case. With no match the position stays 0, which is the prompt when the
        // code is null.
        if (getCountryVisibility()) {
            countryPosition = 0
            for (i in networkInfo.countries.indices) {
                if (networkInfo.countries[i].code.equals(wispProfile.countryCode, true)) {
                    countryPosition = i
                    break
                }
            }
            viewState.setCountry(getCountryNames()[countryPosition])
        }
        viewState.setCountryVisibility(getCountryVisibility())

        // A null rescan selects the first optimal-channel item.
        optimalChannelPosition = wispProfile.rescan?.ordinal ?: 0
        viewState.setOptimalChannel(optimalChannelItems[optimalChannelPosition])

        // 2.4 GHz standards: the base four, then the AX ones for Wi-Fi 6/7, then the BE ones for
        // Wi-Fi 7, with plain N always last.
        val arrayStandards = arrayListOf(
            WiFiStandart.S_802_11BGN,
            WiFiStandart.S_802_11GN,
            WiFiStandart.S_802_11BG,
            WiFiStandart.S_802_11B
        )

        if (hasWifi6Ax() || deviceModel.hasWiFi7()) {
            arrayStandards.add(WiFiStandart.S_802_11N_AX)
            arrayStandards.add(WiFiStandart.S_802_11GN_AX)
            arrayStandards.add(WiFiStandart.S_802_11BGN_AX)
        }
        if (deviceModel.hasWiFi7()) {
            arrayStandards.add(WiFiStandart.S_802_11N_AX_BE)
            arrayStandards.add(WiFiStandart.S_802_11GN_AX_BE)
            arrayStandards.add(WiFiStandart.S_802_11BGN_AX_BE)
        }

        arrayStandards.add(WiFiStandart.S_802_11N)

        val s2_4 = arrayStandards.toTypedArray()

        val arrayStandards5 = arrayListOf(
            WiFiStandart.S_802_11A,
            WiFiStandart.S_802_11AN,
        )

        if (hasWifi6Ax() || deviceModel.hasWiFi7()) {
            arrayStandards5.add(WiFiStandart.S_802_11AN_AC_AX)
            arrayStandards5.add(WiFiStandart.S_802_11N_AC_AX)
        }
        if (deviceModel.hasWiFi7()) {
            arrayStandards5.add(WiFiStandart.S_802_11AN_AC_AX_BE)
            arrayStandards5.add(WiFiStandart.S_802_11N_AC_AX_BE)
        }

        // Snapshot taken before the AC standards are inserted. It is offered when the network
        // lacks automatic VHT80 support.
        val s5_old: Array<WiFiStandart> = arrayStandards5.toTypedArray()

        // For example, on a Wi-Fi 6 device s5 becomes A, AN, N_AC, AN_AC, AN_AC_AX, N_AC_AX.
        arrayStandards5.addAll(2, listOf(WiFiStandart.S_802_11N_AC, WiFiStandart.S_802_11AN_AC))

        val s5 = arrayStandards5.toTypedArray()

        standardItems = if (getWifiType() == Wifi5Network) {
            if (networkInfo.isAutoSupportVht80) s5 else s5_old
        } else s2_4

        standartPosition = 0

        // The stored mode is lowercased before comparing with each code. An unknown or null mode
        // falls back to the first standard.
        if (wispProfile.mode != null) {
            for (i in standardItems.indices) {
                if (standardItems[i].code.equals(wispProfile.mode?.lowercase(Locale.getDefault()))) {
                    standartPosition = i
                    break
                }
            }
        }

        viewState.setStandard(standardItems[standartPosition].label)

        // Sets channelNumberPosition, which the width calculation below reads.
        updateChannels(networkInfo.channels.toList())

        updateAvailableWidths(channelNumberPosition, standardItems[standartPosition].codeWith802())

        // updateWidths repeats the calculation above and also fills the labels and picks the width
        // from the profile.
        updateWidths()

        viewState.setCurrentChannel(
            stringManager.getString(
                R.string.activity_wifi_network_current_channel_number,
                wispProfile.channel
            )
        )
        viewState.setTxBurstChecked(wispProfile.txBurst ?: false)

        // Any other power, null included, shows the top level, 100.
        signalLevelPosition = when (wispProfile.power) {
            10 -> 0
            25 -> 1
            50 -> 2
            75 -> 3
            else -> 4
        }

        viewState.setSignalLevel(signalLevelItems[signalLevelPosition])

        val standart = standardItems[standartPosition]

        viewState.set256QamVisible(hasVht(standart))
        viewState.setBeamformingVisible(hasBeamforming(standart))
        viewState.setAirtimeFairnessVisible(hasAtf())

        viewState.set256QamChecked(wispProfile.qam256 ?: false)
        viewState.setBeamformingChecked(wispProfile.beamforming ?: false)
        viewState.setMimoChecked(wispProfile.dlMumimo ?: false)
        // Matches beamformingCheckChange: MIMO can only be toggled while beamforming is on.
        viewState.setMimoEnable(wispProfile.beamforming ?: false)

        viewState.setAirtimeFairnessChecked(wispProfile.airtimeFairness ?: true)
        viewState.setInboundChecked(wispProfile.inbound ?: false)
        // A missing airtime-fairness value counts as on, both for the checkbox and for enabling
        // inbound.
        viewState.setInboundEnable(wispProfile.airtimeFairness ?: true)
        viewState.setTargetWakeTimeVisible(hasWifi6Ax() || deviceModel.hasWiFi7())
        viewState.setTargetWakeTimeChecked(wispProfile.targetWaketime ?: false)

        updateWifi6Params(wispProfile)

        // The current-channel row appears only for a known channel in auto mode. This overrides
        // the visibility updateAvailableWidths set earlier, and the optimal-channel row also needs
        // the channel selector to be shown.
        val showChannelNumberSelector = getChannelVisibility()
        val isCurrentChannelVisible = wispProfile.channel != null && wispProfile.isAutoChannel
        viewState.setCurrentChannelVisibility(isCurrentChannelVisible)
        viewState.setChannelOptimalVisibility(isCurrentChannelVisible && showChannelNumberSelector)
        viewState.setChannelNumberVisibility(showChannelNumberSelector)

        viewState.setChannelWidthVisibility(true)

        // When the channel comes from the station uplink, the selector is replaced by a
        // band-specific explanation.
        viewState.setChannelDeterminationVisibility(
            !showChannelNumberSelector,
            stringManager.getString(if (is5GhzWifi()) R.string.activity_wifi_network_channel_determByWisp5 else R.string.activity_wifi_network_channel_determByWisp2)
        )

        viewState.setContentVisibility(true)
        // Listeners are registered only after the view has been filled.
        viewState.setContentChangeListeners()
    }

    /**
     * Wi-Fi 6 options need both device support and an AX or BE standard selected. The MIMO row
     * needs both beamforming and downlink MU-MIMO support for the selected standard.
     */
    private fun updateWifi6Params(wispProfile: WispManagerProfile) {
        if ((hasWifi6Ax() || deviceModel.hasWiFi7()) && standardWithWifi6Selected()) {
            viewState.showWifi6AXParams(wispProfile.ulMumimo, wispProfile.dlOfdma, wispProfile.ulOfdma)
        } else {
            viewState.hideWifi6AXParams()
        }

        if ((hasBeamforming(standardItems[standartPosition]) && hasDlMuMimoSupport(standardItems[standartPosition])))
            viewState.setMimoVisibility(true)
        else viewState.setMimoVisibility(false)
    }

    private fun standardWithWifi6Selected(): Boolean {
        val standart = standardItems[standartPosition]
        return standart.isAxOrBeStandard()
    }

    /**
     * On 2.4 GHz only general Wi-Fi 6 support counts; on 5 GHz either Wi-Fi 6 flag is enough. The
     * band comes from getWifiType, so wispProfile must be loaded.
     */
    private fun hasWifi6Ax(): Boolean {
        if ((getWifiType() == Wifi2Network && deviceModel.hasWiFi6())
            || getWifiType() == Wifi5Network && (deviceModel.hasWiFi6() || deviceModel.hasWiFi65Ghz())) return true
        return false
    }

    // The channel is chosen by the device itself while its station interface is active as a client
    private fun getChannelVisibility(): Boolean {
        var showChannelNumberSelector = true

        // The station interface on the same master radio.
        val target = if (is2GhzWifi()) "WifiMaster0/WifiStation0" else "WifiMaster1/WifiStation0"
        iList.interfacesList
            .find {
                it.interfaceName == target
            }?.let { interface_ ->
                if (!(interface_.ssid.isNullOrEmpty() && interface_.backhaul != true) && interface_.isActive) {
                    showChannelNumberSelector = false
                }
            }
        return showChannelNumberSelector
    }

    /**
     * The country is hidden only when MWS is installed and active and this device's MWS status is
     * not CONTROLLER.
     */
    private fun getCountryVisibility() = !(deviceModel.isMwsInstalledAndActive() && deviceModel.mws!!.mwsStatus != ShortDeviceModel.MWS.MwsStatus.CONTROLLER)

    /**
     * Builds availableWidths in two steps. First, the candidates: the network's default widths for
     * automatic selection, or the chosen channel's own widths. Second, it keeps a candidate, in
     * its original order, only if at least one generation listed in avStnd for the standard
     * reports isAvailable for it.
     */
    private fun updateAvailableWidths(channelNumberPosition: Int, standartStr: String) {
        val availableWidthsList: MutableList<WifiNetworkChannelWidth> = if (channelNumberPosition == 0) {
            WifiNetworkChannelWidth.getDefaultWidths(this.networkInfo, getWifiType()).toMutableList().also {
                viewState.setCurrentChannelVisibility(true)
                viewState.setChannelSelectionVisibility(true)
            }
        } else {
            availableChannelNumbers[channelNumberPosition - 1]
                .getAvailableWidths(wispProfile.wifiChannel, getWifiType()).toMutableList().also {
                    wispProfile.wifiChannel = availableChannelNumbers[channelNumberPosition - 1]
                    viewState.setCurrentChannelVisibility(false)
                    viewState.setChannelSelectionVisibility(false)
                }
        }

        LogHelper.d("updateAvailableWidths $standartStr")
        val standardsList = avStnd[standartStr]

        standardsList ?: LogHelper.e("standardsList for standartStr = $standartStr is null")

        // A LinkedHashMap keeps the candidate order and merges any duplicate widths.
        val widthsList = LinkedHashMap<WifiNetworkChannelWidth, Boolean>().apply {
            repeat(availableWidthsList.size) { index ->
                put(availableWidthsList[index], false)
            }
        }

        widthsList.keys.forEach { width ->
            standardsList!!.forEach { standard ->
                if (standard.isAvailable(width)) widthsList[width] = true
            }
        }

        availableWidthsList.clear()
        widthsList.keys.forEach { width ->
            if (widthsList[width] == true) availableWidthsList += width
        }

        availableWidths = availableWidthsList
    }

    private fun getWifiType(): WifiNetworkInfo.WifiType {
        // The band is derived from the loaded interface name rather than from wifiType.
        return if (wispProfile.name.startsWith("WifiMaster0")) {
            Wifi2Network
        } else {
            Wifi5Network
        }
    }

    /**
     * Replaces the channel list and resets the choice to auto. A channel is preselected only when
     * the profile is not in auto mode. For example, with channels [1, 6, 11] and a fixed channel
     * 6, the position becomes 2.
     */
    private fun updateChannels(listOfChannels: List<WifiChannel>) {
        availableChannelNumbers = listOfChannels
        channelNumberPosition = 0
        channelItems = Array(listOfChannels.size + 1) {
            ""
        }
        channelItems[0] = stringManager.getString(R.string.activity_wifi_network_channel_auto)
        for (i in availableChannelNumbers.indices) {
            channelItems[i + 1] = availableChannelNumbers[i].number.toString()
            if (!wispProfile.isAutoChannel && wispProfile.channel != null) {
                if (wispProfile.channel == availableChannelNumbers[i].number) {
                    channelNumberPosition = i + 1
                }
            }
        }

        viewState.setChannel(channelItems[channelNumberPosition])
    }

    fun onOptionsMenuCreated() {
        // Re-sends the flag so a freshly created menu reflects unsaved edits.
        viewState.setDataChangeStatus(isUiDataChange)
    }

    fun onChannelNumberClick() {
        viewState.showChannelsDialog(channelItems, channelNumberPosition)
    }

    fun onChannelNumberSelect(position: Int) {
        this.channelNumberPosition = position
        viewState.setChannel(channelItems[this.channelNumberPosition])

        // The widths depend on the channel, so they are recomputed. This resets the width choice
        // to the profile's stored width.
        updateWidths()

        showRadarDetectionWarningIfNeeded()

        setDataChange()
    }

    fun onStandardClick() {
        val standards = ArrayList<String>(standardItems.size).apply {
            repeat(standardItems.size) { index ->
                add(standardItems[index].label)
            }
        }.toTypedArray()

        viewState.showStandardsDialog(standards, standartPosition)
    }

    fun onStandardSelect(position: Int) {
        this.standartPosition = position
        viewState.setStandard(standardItems[standartPosition].label)
        updateWidths()
        showRadarDetectionWarningIfNeeded()
        // Wi-Fi 6 rows and MIMO visibility depend on the standard, so they are refreshed after the
        // width recalculation.
        updateWifi6Params(wispProfile)
        updateStandardDependentParams()

        setDataChange()
    }

    private fun updateStandardDependentParams() {
        val standart = standardItems[standartPosition]
        viewState.set256QamVisible(hasVht(standart))
        viewState.setBeamformingVisible(hasBeamforming(standart))
    }

    fun onCountryClick() {
        viewState.showCountryDialog(getCountryNames(), countryPosition)
    }

    fun onCountryChanged(position: Int) {
        // Choosing the prompt when no code is set, or the country already shown, changes nothing.
        if ((wispProfile.countryCode == null && position == 0) || position == countryPosition) return

        setDataChange()

        // The names list has a prompt at index 0 when the code is null, so the index is shifted.
        // For example, position 3 reads countries[2].
        val disposable = deviceControlManager
            .getWifiMasterChannels(
                deviceModel,
                getInterfaceName(),
                this.networkInfo.countries[if (wispProfile.countryCode == null) position - 1 else position].code
            )
            .doOnSubscribe { viewState.showLoading() }
            .doFinally {
                // Runs on both success and failure, so the chosen country is shown even if loading
                // its channels failed.
                viewState.hideLoading()

                countryPosition = position
                viewState.setCountry(getCountryNames()[countryPosition])
            }
            .subscribe(
                {
                    // New channels reset the channel choice and so the widths. The country code
                    // itself is written only by save().
                    updateChannels(it)
                    updateWidths()
                },
                {
                    handleThrowable(it)
                }
            )
        addOnDestroyDisposable(disposable)
    }

    fun onChannelWidthClick() {
        viewState.showChannelWidthsDialog(channelWidthsItems, channelWidthPosition)
    }

    fun onChannelWidthChange(position: Int) {
        // A later channel, standard or country change runs updateWidths, which replaces this pick
        // with the profile's stored width.
        channelWidthPosition = position
        viewState.setChannelWidth(channelWidthsItems[channelWidthPosition])
        showRadarDetectionWarningIfNeeded()

        setDataChange()
    }

    fun onOptimalChannelClick() {
        viewState.showOptimalChannelDialog(optimalChannelItems, optimalChannelPosition)
    }

    fun onOptimalChannelChange(position: Int) {
        // save() turns this position into an AutoRescan entry by ordinal.
        optimalChannelPosition = position
        viewState.setOptimalChannel(optimalChannelItems[optimalChannelPosition])

        setDataChange()
    }

    fun onSignalLevelClick() {
        viewState.showSignalLevelDialog(signalLevelItems, signalLevelPosition)
    }

    fun onSignalLevelChange(position: Int) {
        signalLevelPosition = position
        viewState.setSignalLevel(signalLevelItems[signalLevelPosition])

        setDataChange()
    }

    /**
     * Warns only on 5 GHz in a DFS router region, when a 160 MHz label is chosen with a fixed
     * channel from 36 to 48. For example, channel 40 at 160 MHz shows the warning for 40, and any
     * other case hides it.
     */
    private fun showRadarDetectionWarningIfNeeded() {
        if ((getWifiType() == Wifi5Network) // вифи 5
            && deviceModel.isRouterRegionWithDfs()
            && channelWidthsItems[channelWidthPosition].contains("160") // выбрана ширина 160
            && channelNumberPosition != 0 // предварительно выбран канал
            && channelItems[channelNumberPosition].toInt() in 36..48 // канал в диапазоне 36 - 48ти
        ) viewState.showDFSWarning(channelItems[channelNumberPosition].toInt())
        else viewState.hideDFSWarning()
    }

    /**
     * Dagger builds the presenter from the band given at creation, and supplies the other
     * constructor arguments itself.
     */
    @AssistedFactory
    interface Factory {
        fun create(wifiType: WifiType): WiFiGeneralEditorPresenter
    }
}
