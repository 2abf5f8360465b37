/*
 * Drives the editor for the radio settings of one Wi-Fi band, with the band given by the assisted
 * wifiType. On first attach, loadInfo zips three device requests. getAllData then builds a
 * WispManagerProfile from the band's interface, and setData fills the view and works out a
 * selection index for country, standard, channel, width, rescan and power. Each picker callback
 * stores its index, recomputes the allowed widths where needed and sets the unsaved flag. save
 * writes the indices back into the profile and sends it. No callback may run before loadInfo
 * succeeds, because the lateinit fields are first set there.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiChannel
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiNetworkChannelWidth
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo.WifiStandardsWithWidth
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import java.util.Locale

@InjectViewState
class WiFiGeneralEditorPresenter @AssistedInject constructor(
  private val stringManager: AndroidStringManager,
  private val deviceControlManager: DeviceControlManager,
  private val deviceModel: DeviceModel,
  @Assisted private val wifiType: WifiType
) : BasePresenter<WifiGeneralEditorView>() {

  /**
   * Maps each standard label to the standards it combines. updateAvailableWidths keeps a width if
   * any standard in the entry accepts it. Every label offered in standardItems must be a key here.
   */
  private val avStnd: LinkedHashMap<String, Array<WifiStandardsWithWidth>> = LinkedHashMap()
  private val optimalChannelItems: Array<String>
  private val signalLevelItems: Array<String>
  /**
   * Unsaved-changes flag: close asks for confirmation while it is set, and a successful save
   * clears it.
   */
  private var isUiDataChange = false
  private var countryPosition = 0
  /**
   * Index into channelItems, where 0 is the automatic entry, so availableChannelNumbers[i] sits at
   * i + 1.
   */
  private var channelNumberPosition = 0
  private var optimalChannelPosition = 0
  private var standartPosition = 0
  private var signalLevelPosition = 0
  private var channelWidthPosition = 0
  /**
   * Set by updateChannels. availableWidths is rebuilt in place each time updateAvailableWidths
   * runs.
   */
  private lateinit var availableChannelNumbers: List<WifiChannel>
  private lateinit var availableWidths: MutableList<WifiNetworkChannelWidth>

  private lateinit var channelItems: Array<String>
  private lateinit var standardItems: Array<String>
  private lateinit var channelWidthsItems: Array<String>

  private lateinit var networkInfo: WifiNetworkInfo
  private lateinit var wispProfile: WispManagerProfile
  private lateinit var iList: InterfacesList

  init {
    avStnd["802.11bgn"] = arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G, WifiStandardsWithWidth.N)
    avStnd["802.11gn"] = arrayOf(WifiStandardsWithWidth.G, WifiStandardsWithWidth.N)
    avStnd["802.11bg"] = arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G)
    avStnd["802.11b"] = arrayOf(WifiStandardsWithWidth.B)
    avStnd["802.11n"] = arrayOf(WifiStandardsWithWidth.N)
    avStnd["802.11a"] = arrayOf(WifiStandardsWithWidth.A)
    avStnd["802.11an"] = arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N)
    avStnd["802.11n+ac"] = arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC)
    avStnd["802.11an+ac"] = arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC)
    avStnd["802.11n+ax"] = arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX)
    avStnd["802.11gn+ax"] = arrayOf(WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX)
    avStnd["802.11bgn+ax"] = arrayOf(WifiStandardsWithWidth.B, WifiStandardsWithWidth.G, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AX)
    avStnd["802.11an+ac+ax"] = arrayOf(WifiStandardsWithWidth.A, WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX)
    avStnd["802.11n+ac+ax"] = arrayOf(WifiStandardsWithWidth.N, WifiStandardsWithWidth.AC, WifiStandardsWithWidth.AX)

    optimalChannelItems = stringManager.getStringArray(R.array.activity_segments_wifi_editor_optimal_channel)
    signalLevelItems = stringManager.getStringArray(R.array.activity_segments_wifi_editor_power)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    viewState.showTitle(if (wifiType == WifiType.Freq2G) stringManager.getString(R.string.activity_segments_wifi_editor_title_2) else stringManager.getString(R.string.activity_segments_wifi_editor_title_5))
    // Content stays hidden until setData finishes filling every field.
    viewState.setContentVisibility(false)

    loadInfo()
  }

  fun setDataChange() {
    isUiDataChange = true
    viewState.setDataChangeStatus(isUiDataChange)
  }

  /**
   * With unsaved edits the view asks before closing; exitWithoutDataSaveConfirm closes without
   * asking.
   */
  fun close() {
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
   * MU-MIMO is only editable while beamforming is on, and turning beamforming off also unchecks
   * it.
   */
  fun beamformingCheckChange(isChecked: Boolean) {
    viewState.setMimoEnable(isChecked)

    if (!isChecked) {
      viewState.setMimoChecked(false)
    }
  }

  /**
   * Inbound follows airtime fairness the same way: it is disabled and unchecked when fairness is
   * turned off.
   */
  fun airtimeFairnessCheckChange(isChecked: Boolean) {
    viewState.setInboundEnable(isChecked)

    if (!isChecked) {
      viewState.setInboundChecked(false)
    }
  }

  /**
   * Recomputes the widths for the current channel and standard, then labels each one. Each width's
   * toInt() is used as the index into the width label array, so channelWidthsItems stays parallel
   * to availableWidths.
   */
  private fun updateWidths() {
    updateAvailableWidths(channelNumberPosition, standardItems[standartPosition])
    val wispWidthsItems = stringManager.getStringArray(R.array.activity_wifi_network_5_new_width)
    channelWidthsItems = Array(availableWidths.size) { "" }
    for (i in availableWidths.indices) {
      channelWidthsItems[i] = wispWidthsItems[availableWidths[i].toInt()]
    }
    // Stays -1 when the profile has no width or its width is no longer among the filtered ones.
    val widthPosition = wispProfile.channelWidth?.let { width -> availableWidths.indexOfFirst { it.toInt() == width.toInt() } } ?: -1
    // If no width in the filtered list has the profile's width level, the last (widest remaining)
    // entry is selected.
    channelWidthPosition = if (widthPosition in channelWidthsItems.indices) widthPosition else channelWidthsItems.lastIndex
    viewState.setChannelWidth(channelWidthsItems[channelWidthPosition])
  }

  /**
   * The switch arguments carry the view's current toggle states. The country arrives by display
   * name and is matched against networkInfo.countries.
   */
  fun save(spCountry: String, swTxBurst: Boolean, sw256Qam: Boolean, swBeamforming: Boolean, swDlMumimo: Boolean, swDlOfdma: Boolean, swUlMumimo: Boolean, swUlOfdma: Boolean, swAirtimeFairness: Boolean, swInbound: Boolean, autoExit: Boolean) {
    // The country is written only while the picker is visible; otherwise the code is cleared to
    // null.
    if (getCountryVisibility()) {
      for (country in networkInfo.countries) {
        if (country.name == spCountry) {
          wispProfile.countryCode = country.code
          break
        }
      }
    } else {
      wispProfile.countryCode = null
    }

    // The picker index is used directly as the AutoRescan ordinal, so the optimal-channel string
    // array must list entries in enum order, as setData reads it back by ordinal.
    wispProfile.rescan = DeviceControlManagerParser.WifiMasterInfo.AutoRescan.values()[optimalChannelPosition]

    // Drops the six-character "802.11" prefix, e.g. "802.11n+ac" becomes "n+ac". setData matches
    // the loaded mode the same way.
    val alias = standardItems[standartPosition].substring(6)
    wispProfile.mode = alias

    // The automatic entry is saved as channel 0.
    if (channelNumberPosition == 0) {
      wispProfile.channel = 0
    } else {
      wispProfile.channel = channelItems[channelNumberPosition].toInt()
    }
    // Valid because channelWidthsItems was built index for index from availableWidths.
    wispProfile.channelWidth = availableWidths[channelWidthPosition]

    wispProfile.txBurst = swTxBurst

    // Inverse of the mapping in setData. Picker index 2 gives power 50, and any index past 3 gives
    // 100.
    wispProfile.power = when (signalLevelPosition) {
      0 -> 10
      1 -> 25
      2 -> 50
      3 -> 75
      else -> 100
    }

    // Features the device lacks are sent as null, except dlMumimo and inbound, which are forced to
    // false.
    wispProfile.qam256 = if (hasVht()) sw256Qam else null
    wispProfile.beamforming = if (hasMimo()) swBeamforming else null
    wispProfile.dlMumimo = if (hasMimo()) swDlMumimo else false

    // Without AX support these three fields keep whatever getProfileFromInterface loaded.
    if (hasWifi6Ax()) {
      wispProfile.dlOfdma = swDlOfdma
      wispProfile.ulMumimo = swUlMumimo
      wispProfile.ulOfdma = swUlOfdma
    }

    wispProfile.airtimeFairness = if (hasAtf()) swAirtimeFairness else null
    wispProfile.inbound = if (hasAtf()) swInbound else false

    // On success the unsaved flag is cleared, and the screen closes only when autoExit is set. On
    // failure the screen stays open with the edits intact.
    addDisposable(deviceControlManager.changeSegmentWifiInfo(deviceModel, wispProfile)
      .doOnSubscribe { viewState.showLoading() }
      .doOnTerminate { viewState.hideLoading() }
      .subscribe({
        viewState.showToast(R.string.global_msg_savedSuccessfully)

        isUiDataChange = false
        viewState.setDataChangeStatus(isUiDataChange)

        if (autoExit) {
          viewState.close()
        }
      }, {
        handleThrowable(it)
        viewState.showError(it)
      })
    )
  }

  /**
   * The same name is passed as both interface arguments in loadInfo and is used for the channel
   * request in onCountryChanged.
   */
  private fun getInterfaceName(): String {
    return if (wifiType == WifiType.Freq2G) "WifiMaster0" else "WifiMaster1"
  }

  private fun is2GhzWifi(): Boolean = wifiType == WifiType.Freq2G

  private fun is5GhzWifi(): Boolean = wifiType == WifiType.Freq5G

  /**
   * 256-QAM is offered only on the 2.4 GHz band.
   */
  private fun hasVht(): Boolean = (is2GhzWifi() && deviceModel.hasFeature("vht2ghz"))

  private fun hasMimo(): Boolean = (is2GhzWifi() && deviceModel.hasFeature("mimo2ghz")) ||
      (is5GhzWifi() && deviceModel.hasFeature("mimo5ghz"))

  /**
   * Airtime fairness is offered only on the 5 GHz band.
   */
  private fun hasAtf(): Boolean = is5GhzWifi() && deviceModel.hasFeature("atf5ghz")

  /**
   * zip waits for all three requests. The combiner stores the interface list, profile and network
   * info through getAllData and ignores the device-model update result. setData runs only after
   * that. Any failure, including one thrown while building the profile, shows the error and closes
   * the screen.
   */
  private fun loadInfo() {
    addDisposable(Observable.zip(
      deviceControlManager.getInterfaces(deviceModel),
      deviceControlManager.getWifiNetworkInfo(deviceModel, getInterfaceName(), getInterfaceName()),
      deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
      { list, info, _ ->
        return@zip getAllData(list, info)
      })
      .doOnSubscribe { viewState.showLoading() }
      .doOnTerminate { viewState.hideLoading() }
      .subscribe({
        setData(wispProfile)
      }, {
        handleThrowable(it)
        viewState.showError(it)
        viewState.close()
      })
    )
  }

  /**
   * Returns a constant only because zip needs a value; the useful work is the three field
   * assignments.
   */
  private fun getAllData(iList: InterfacesList, wifiNetworkInfo: WifiNetworkInfo): Int {
    this.iList = iList
    wispProfile = getProfileFromInterface(iList.getInterfaceByName(getInterfaceName()))
    networkInfo = wifiNetworkInfo
    return 0
  }

  /**
   * Copies the interface into a fresh profile. The width is parsed from interfaceChannel.channel,
   * and several switches fall back to defaults when their nested objects are absent. A null
   * security throws here, which reaches loadInfo's error handler.
   */
  private fun getProfileFromInterface(oneInterface: OneInterface): WispManagerProfile {
    val wp = WispManagerProfile()
    wp.name = oneInterface.interfaceName
    wp.description = oneInterface.description
    wp.securityLevel = oneInterface.securityLevel
    wp.type = oneInterface.type
    wp.mask = oneInterface.mask
    wp.setDefaultGateway(oneInterface.isDefaultGateway)
    wp.priority = oneInterface.priority
    wp.id = oneInterface.id
    wp.setGlobal(oneInterface.isGlobal)
    wp.uptime = oneInterface.uptime
    wp.index = oneInterface.index
    wp.role = oneInterface.role
    wp.ssid = oneInterface.ssid
    wp.security = oneInterface.security!!
    wp.password = oneInterface.password
    wp.wpsEnabled = oneInterface.wpsEnabled
    wp.autoSelfPin = oneInterface.autoSelfPin
    wp.mode = oneInterface.mode
    wp.countryCode = oneInterface.countryCode
    wp.channel = oneInterface.channel
    wp.power = oneInterface.power
    wp.channelWidth = WifiNetworkChannelWidth.fromString(oneInterface.interfaceChannel?.channel)
    wp.txBurst = oneInterface.txBurst
    wp.rescan = oneInterface.rescan
    // With no channel object, the interface is treated as automatic.
    wp.isAutoChannel = oneInterface.interfaceChannel?.isAutoChannel ?: true
    wp.setQam256(oneInterface.vht)
    wp.beamforming = oneInterface.interfaceBeamforming?.explicit?.enabled
    // Prefers the top-level dlMumimo value, then the explicit-beamforming muMimo value, then
    // false.
    wp.dlMumimo = oneInterface.dlMumimo ?: oneInterface.interfaceBeamforming?.explicit?.muMimo ?: false
    wp.ulMumimo = oneInterface.ulMumimo
    wp.dlOfdma = oneInterface.dlOfdma
    wp.ulOfdma = oneInterface.ulOfdma
    wp.airtimeFairness = oneInterface.interfaceAirtimeFairness?.enable
    wp.inbound = oneInterface.interfaceAirtimeFairness?.inbound ?: false
    return wp
  }

  /**
   * When the profile has no country code, a prompt entry is inserted at 0, shifting every country
   * down by one. onCountryChanged undoes that shift with position - 1.
   */
  private fun getCountryNames(): ArrayList<String> {
    val names = ArrayList<String>()
    for (country in networkInfo.countries)
      names.add(country.name)
    if (wispProfile.countryCode == null) {
      names.add(0, stringManager.getString(R.string.activity_segments_wifi_editor_select_country))
    }
    return names
  }

  private fun setData(wispProfile: WispManagerProfile) {
    // Case-insensitive search by code that defaults to 0. With no code set, index 0 in the names
    // list is the prompt.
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

    // A null rescan selects the first item.
    optimalChannelPosition = wispProfile.rescan?.ordinal ?: 0
    viewState.setOptimalChannel(optimalChannelItems[optimalChannelPosition])

    // Band labels for 2.4 GHz, with three AX variants added for Wi-Fi 6 devices.
    val availableStandards = mutableListOf(
      "802.11bgn", "802.11gn", "802.11bg", "802.11b", "802.11n"
    )
    if (deviceModel.hasWifi6()) {
      availableStandards.add("802.11n+ax");
      availableStandards.add("802.11gn+ax");
      availableStandards.add("802.11bgn+ax");
    }
    var standartsNames = availableStandards.toTypedArray()

    val standartsA = mutableListOf("802.11a", "802.11an")
    if (deviceModel.hasWifi6()) {
      standartsA.add("802.11an+ac+ax");
      standartsA.add("802.11n+ac+ax");
    }
    val standartsANames = standartsA.toTypedArray()

    // Inserts the ac labels after the first two. Without Wi-Fi 6 this gives a, an, n+ac, an+ac;
    // with Wi-Fi 6 the ax labels follow.
    val standartsB = standartsANames.toMutableList().apply {
      addAll(2, listOf("802.11n+ac", "802.11an+ac"))
    }.toTypedArray()

    // On 5 GHz the ac labels are offered only when isAutoSupportVht80 is set.
    if (getWifiType() == WifiNetworkInfo.WifiType.Wifi5Network) {
      standartsNames = if (networkInfo.isAutoSupportVht80) standartsB else standartsANames
    }
    standardItems = standartsNames
    standartPosition = 0
    // Выбрали режим работы
    if (wispProfile.mode != null) {
      for (i: Int in standardItems.indices) {
        val alias = standardItems[i].lowercase(Locale.ENGLISH).replace("802.11", "")
        if (alias == wispProfile.mode?.lowercase(Locale.ENGLISH)) {
          standartPosition = i
          break
        }
      }
    }
    viewState.setStandard(standardItems[standartPosition])

    // Must run before any width update, since it sets channelNumberPosition, which the width
    // calculation reads.
    updateChannels(networkInfo.channels.toList())

    updateAvailableWidths(channelNumberPosition, standardItems[standartPosition])

    updateWidths()

    viewState.setCurrentChannel(stringManager.getString(R.string.activity_wifi_network_current_channel_number, wispProfile.channel))

    viewState.setTxBurstChecked(wispProfile.txBurst ?: false)

    // Power values other than the four listed select the last item, the same one save maps to 100.
    signalLevelPosition = when (wispProfile.power) {
      10 -> 0
      25 -> 1
      50 -> 2
      75 -> 3
      else -> 4
    }
    viewState.setSignalLevel(signalLevelItems[signalLevelPosition])

    viewState.set256QamVisible(hasVht())
    viewState.setBeamformingVisible(hasMimo())
    viewState.setAirtimeFairnessVisible(hasAtf())

    // A missing airtime-fairness value counts as enabled, both for the switch and for enabling
    // inbound.
    viewState.set256QamChecked(wispProfile.qam256 ?: false)
    viewState.setBeamformingChecked(wispProfile.beamforming ?: false)
    viewState.setMimoChecked(wispProfile.dlMumimo ?: false)
    viewState.setMimoEnable(wispProfile.beamforming ?: false)
    viewState.setAirtimeFairnessChecked(wispProfile.airtimeFairness ?: true)
    viewState.setInboundChecked(wispProfile.inbound ?: false)
    viewState.setInboundEnable(wispProfile.airtimeFairness ?: true)

    if (hasWifi6Ax()) {
      viewState.showWifi6AXParams(wispProfile.ulMumimo, wispProfile.dlOfdma, wispProfile.ulOfdma)
    } else {
      viewState.hideWifi6AXParams()
    }

    val channelVisibility = getChannelVisibility()
    // The current-channel line shows only when a channel is known and the interface reports
    // automatic selection.
    val isAutoChannel = wispProfile.channel != null && wispProfile.isAutoChannel

    viewState.setCurrentChannelVisibility(isAutoChannel)

    viewState.setChannelOptimalVisibility(isAutoChannel && channelVisibility)
    viewState.setChannelNumberVisibility(channelVisibility)
    viewState.setChannelWidthVisibility(true)
    // When channel selection is hidden, a band-specific explanatory string is shown instead.
    viewState.setChannelDeterminationVisibility(!channelVisibility, stringManager.getString(if (is5GhzWifi()) R.string.activity_wifi_network_channel_determByWisp5 else R.string.activity_wifi_network_channel_determByWisp2))

    viewState.setContentVisibility(true)
    // Change listeners are attached last, after every initial value has been pushed.
    viewState.setContentChangeListeners()
  }

  /**
   * The band is taken from the profile name through getWifiType, not from wifiType.
   */
  private fun hasWifi6Ax(): Boolean = (getWifiType() == WifiNetworkInfo.WifiType.Wifi2Network && deviceModel.hasAX2Ghz()) ||
      (getWifiType() == WifiNetworkInfo.WifiType.Wifi5Network && deviceModel.hasAX5Ghz())

  /**
   * Channel selection is hidden when this band's WifiStation0 sub-interface is active and has a
   * non-empty SSID or is a backhaul. It is shown when no such interface exists.
   */
  private fun getChannelVisibility(): Boolean {
    val oneInterface = iList.interfacesList.find { i -> i.interfaceName == if (is2GhzWifi()) "WifiMaster0/WifiStation0" else "WifiMaster1/WifiStation0" }
    oneInterface?.let { itInterface ->
      if ((!itInterface.ssid.isNullOrEmpty() || itInterface.backhaul == true) && itInterface.isActive) {
        return@getChannelVisibility false
      }
    }
    return true
  }

  /**
   * The country picker is hidden only when the mws status is present, active and not CONTROLLER.
   */
  private fun getCountryVisibility(): Boolean {
    return !(deviceModel.mws != null && deviceModel.mws?.mwsStatus != null && deviceModel.mws!!.mwsStatus.isActive && deviceModel.mws!!.mwsStatus != ShortDeviceModel.MWS.MwsStatus.CONTROLLER)
  }

  /**
   * Position 0 takes the default widths for network, band and hardware. A manual channel takes the
   * widths that channel allows. The result is then kept only where a standard in avStnd accepts
   * it. The LinkedHashMap keeps the first-seen order and merges duplicates.
   */
  private fun updateAvailableWidths(channelNumberPosition: Int, standartStr: String) {
    if (channelNumberPosition == 0) {
      availableWidths = WifiNetworkChannelWidth.getDefaultWidths(networkInfo, getWifiType(), deviceModel.hwid).toMutableList()
      viewState.setCurrentChannelVisibility(true)
      viewState.setChannelSelectionVisibility(true)
    } else {
      // Reads the previously stored wifiChannel before the next line overwrites it with the newly
      // selected one.
      availableWidths = availableChannelNumbers[channelNumberPosition - 1].getAvailableWidths(wispProfile.wifiChannel, getWifiType()).toMutableList()
      wispProfile.wifiChannel = availableChannelNumbers[channelNumberPosition - 1]
      viewState.setCurrentChannelVisibility(false)
      viewState.setChannelSelectionVisibility(false)
    }

    val standartSupport = avStnd[standartStr]
    val standartCheck = LinkedHashMap<WifiNetworkChannelWidth, Boolean>()

    for (i in availableWidths.indices) {
      standartCheck[availableWidths[i]] = false
    }
    for (channelWidth in standartCheck.keys) {
      // Throws if standartStr is not a key of avStnd.
      for (widthsAvailObj in standartSupport!!) {
        if (widthsAvailObj.isAvailable(channelWidth))
          standartCheck[channelWidth] = true
      }
    }
    availableWidths.clear()
    for (channelWidth in standartCheck.keys) {
      if (standartCheck[channelWidth] == true) {
        availableWidths.add(channelWidth)
      }
    }
  }

  /**
   * Profiles named with the WifiMaster0 prefix count as 2.4 GHz, and all others as 5 GHz.
   */
  private fun getWifiType(): WifiNetworkInfo.WifiType = if (wispProfile.name!!.startsWith("WifiMaster0")) WifiNetworkInfo.WifiType.Wifi2Network else WifiNetworkInfo.WifiType.Wifi5Network

  /**
   * Rebuilds the channel list with the automatic entry first and resets the selection to it. A
   * manual profile channel is reselected if it appears in the new list. For example, channels 1,
   * 6, 11 with manual channel 6 give position 2; a channel missing from the list leaves the
   * automatic entry selected.
   */
  private fun updateChannels(listOfChannels: List<WifiChannel>) {
    availableChannelNumbers = listOfChannels
    channelNumberPosition = 0
    channelItems = Array(availableChannelNumbers.size + 1) { "" }
    channelItems[0] = stringManager.getString(R.string.activity_wifi_network_channel_auto)
    for (i in availableChannelNumbers.indices) {
      channelItems[i + 1] = availableChannelNumbers[i].number.toString()
      if (!wispProfile.isAutoChannel) {
        if (wispProfile.channel != null && wispProfile.channel == availableChannelNumbers[i].number) {
          channelNumberPosition = i + 1
        }
      }
    }

    viewState.setChannel(channelItems[channelNumberPosition])
  }

  /**
   * Re-sends the unsaved flag so a newly created menu reflects it.
   */
  fun onOptionsMenuCreated() {
    viewState.setDataChangeStatus(isUiDataChange)
  }

  fun onChannelNumberClick() {
    viewState.showChannelsDialog(channelItems, channelNumberPosition)
  }

  /**
   * A new channel changes which widths are valid, so the widths are recomputed before the DFS
   * check reads the selected width.
   */
  fun onChannelNumberSelect(position: Int) {
    channelNumberPosition = position
    viewState.setChannel(channelItems[channelNumberPosition])
    updateWidths()
    showRadarDetectionWarningIfNeeded()
    setDataChange()
  }

  fun onStandardClick() {
    viewState.showStandardsDialog(standardItems, standartPosition)
  }

  /**
   * A different standard can remove widths, so the width selection is recomputed the same way.
   */
  fun onStandardSelect(position: Int) {
    standartPosition = position
    viewState.setStandard(standardItems[standartPosition])
    updateWidths()
    showRadarDetectionWarningIfNeeded()
    setDataChange()
  }

  fun onCountryClick() {
    viewState.showCountryDialog(getCountryNames(), countryPosition)
  }

  /**
   * Selecting the prompt entry or the current country does nothing. Any other choice marks the
   * form changed and reloads the channels for the new country code.
   */
  fun onCountryChanged(position: Int) {
    val p = wispProfile
    if (p.countryCode == null && position == 0) {
      return
    } else if (position == countryPosition) {
      return
    }
    setDataChange()
    // Offsets for the prompt entry: with the prompt present, picking position 3 requests
    // countries[2].
    addDisposable(deviceControlManager.getWifiMasterChannels(deviceModel, getInterfaceName(), networkInfo.countries[if (p.countryCode == null) position - 1 else position].code)
      .doOnSubscribe { viewState.showLoading() }
      .doFinally {
        viewState.hideLoading()
        countryPosition = position
        viewState.setCountry(getCountryNames()[countryPosition])
      }
      .subscribe({ listOfChannels ->
        updateChannels(listOfChannels)
      }, {
        handleThrowable(it)
      })
    )
  }

  fun onChannelWidthClick() {
    viewState.showChannelWidthsDialog(channelWidthsItems, channelWidthPosition)
  }

  /**
   * Only the DFS warning depends on the width; the channel and standard are unchanged.
   */
  fun onChannelWidthChange(position: Int) {
    channelWidthPosition = position
    viewState.setChannelWidth(channelWidthsItems[channelWidthPosition])
    showRadarDetectionWarningIfNeeded()
    setDataChange()
  }

  fun onOptimalChannelClick() {
    viewState.showOptimalChannelDialog(optimalChannelItems, optimalChannelPosition)
  }

  fun onOptimalChannelChange(position: Int) {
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
   * Applies only to 5 GHz devices in DFS regions. It warns when a 160 width label is paired with a
   * manual channel from 36 to 48; for example, channel 40 at 160 calls showDFSWarning(40). Every
   * other case hides the warning.
   */
  private fun showRadarDetectionWarningIfNeeded() {
    if (getWifiType() == WifiNetworkInfo.WifiType.Wifi5Network && deviceModel.isRouterRegionWithDfs) {

      if (channelWidthsItems[channelWidthPosition].contains("160") && channelNumberPosition != 0) {
        if (channelItems[channelNumberPosition].toInt() >= 36 && channelItems[channelNumberPosition].toInt() <= 48) {
          // show @36-48
          viewState.showDFSWarning(channelItems[channelNumberPosition].toInt())
          return
        }
      }

      viewState.hideDFSWarning()

    } else {
      viewState.hideDFSWarning()
    }
  }

  /**
   * Only wifiType is supplied at creation; the other constructor arguments come from injection.
   */
  @AssistedFactory
  interface Factory {
    fun create(wifiType: WifiType): WiFiGeneralEditorPresenter
  }
}
