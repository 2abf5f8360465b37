/*
 * Drives a bottom sheet that shows live signal, cell, SIM, address and traffic details for the one
 * modem interface named by the injected ifaceName. On attach, the view gets a single loading row,
 * the device model is refreshed, and the interface type decides whether per-antenna data is
 * requested; only after that does loadStatData start polling. Each poll zips seven router queries
 * into one onDataLoad call, which rebuilds listItems from empty and pushes a snapshot to the view.
 * Traffic rates depend on byte counters and a time value carried between polls in three fields, so
 * rates appear only from the second usable sample on. A failed first lookup, or a poll that finds
 * no interface, closes the sheet.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.UsbModemManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.models.router.ip.ShowIpv6AddressesModel
import com.beldebex.knext.models.router.ip.ShowIpv6PrefixesModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.SignalInformationWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetScope
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToLong
import moxy.InjectViewState
import okhttp3.internal.toHexString

/**
 * Moxy presenter bound to one sheet instance; all collaborators and the interface name arrive
 * through the injected constructor, and the screen is updated through viewState.
 */
@InjectViewState
@SignalInformationBottomSheetScope
class SignalInformationBottomSheetPresenter @Inject constructor(
        private val deviceControlManager: DeviceControlManager,
        private val androidStringManager: AndroidStringManager,
        private val usbModemManager: UsbModemManager,
        private var deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val deviceServiceControlManager: DeviceServiceControlManager,
        private val deviceModel: DeviceModel,
        @Named("ifaceName") private val ifaceName: String)
    : BasePresenter<ISignalInformationBottomSheetScreen>() {
    companion object {
        /**
         * Polling period in milliseconds; every use divides it by 1000, so the repeat delay, the
         * retry delay and the rate divisor all receive 5.
         */
        private const val UPDATE_INTERVAL = 5000L
    }

    /**
     * Reused row buffer: onDataLoad clears and refills it on every poll, so the view must be given
     * a copy rather than this list itself.
     */
    private val listItems: MutableList<SignalInformationWrapper> = mutableListOf()
    /**
     * Byte counters from the previous poll; they stay null until the first sample that has both
     * counters, and that null is what hides the rate rows on the first refresh.
     */
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    /**
     * Time value of the previous traffic sample (uptime, or wall-clock seconds); it starts at 0
     * and is compared with the new value so that an unchanged time yields no rates.
     */
    private var previousTimestamp = 0

    override fun attachView(view: ISignalInformationBottomSheetScreen) {
        super.attachView(view)
        // The loading row is shown first so the sheet is not empty while the device model and
        // interface are fetched.
        viewState.setItems(
            listOf(
                SignalInformationWrapper.LoadingItem
            )
        )

        // The device model is refreshed before the interface lookup; singleOrError turns a source
        // that completes with no item, or emits more than one, into an error, and any error here
        // closes the sheet instead of starting the poll.
        val interfacesDisposable = deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .flatMap { deviceInterfacesControlManager.getInterfaceByName(deviceModel, ifaceName) }
            .singleOrError()
            .doOnSuccess { interfaces ->
                val ifType = interfaces
                    .getInterfaceByName(ifaceName)
                    .type
                    .let { UsbModemHelper.ModemType.parseFromString(it) }

                // Only the UsbQmi and USBLte types count as QMI; for every other parsed type
                // antenna data is never requested.
                val isQMI = ifType == UsbModemHelper.ModemType.UsbQmi || ifType == UsbModemHelper.ModemType.USBLte
                loadStatData(isQMI)
            }
            .subscribe({}, { close() })

        // The one-shot lookup is handed to addOnDestroyDisposable; the polling chain it starts is
        // registered separately inside loadStatData.
        addOnDestroyDisposable(interfacesDisposable)
    }

    /**
     * Builds the repeating poll: each source is one router query, and zip pairs their items in
     * order, so onDataLoad runs once per round and only after all seven sources have answered.
     */
    private fun loadStatData(isQMI: Boolean) {
        val iFace = deviceInterfacesControlManager.getInterfaceByName(deviceModel, ifaceName)
        val profileStat = deviceInterfacesControlManager.getProfileInfo(deviceModel, ifaceName)
        val dnsList = deviceServiceControlManager.getDnsListNoRc(deviceModel)

        // Antenna errors are turned into an empty list so a modem that cannot report antennas
        // still shows every other row; the other sources have no such fallback, so their errors
        // reach the whole zipped chain.
        val antennas = if (isQMI) {
            deviceInterfacesControlManager.getInterfaceAntennas(deviceModel, ifaceName)
                .onErrorReturn { arrayListOf() }
        } else {
            // Non-QMI modems get a single empty list so the zip still receives its fourth item.
            Observable.just(
                arrayListOf<AntennasModel>()
            )
        }

        // Without the IPv6 component the three IPv6 queries are skipped and replaced by empty
        // lists, so the IPv6 address, prefix and gateway rows find nothing to show.
        val ipv6Route = if (deviceModel.hasComponentIpv6()) {
            deviceControlManager.getShowIpv6Route(deviceModel)
        } else {
            Observable.just(arrayListOf<ShowIpv6RouteModel>())
        }
        val ipv6prefixes = if (deviceModel.hasComponentIpv6()) {
            // Prefixes and addresses come back as a different reactive type and are converted with
            // toObservable so they fit into zip.
            deviceControlManager.getShowIpv6Prefixes(deviceModel).toObservable()
        } else {
            Observable.just(listOf<ShowIpv6PrefixesModel>())
        }
        val ipv6Addresses = if (deviceModel.hasComponentIpv6()) {
            deviceControlManager.getShowIpv6Addresses(deviceModel).toObservable()
        } else {
            Observable.just(listOf<ShowIpv6AddressesModel>())
        }

        // The zipped chain is passed to repeatDelayed and retryOnError with 5 from UPDATE_INTERVAL
        // / 1000; subscribe has no handlers because onDataLoad itself updates the view.
        val disposable = Observable.zip(
            iFace,
            profileStat,
            dnsList,
            antennas,
            ipv6Route,
            ipv6prefixes,
            ipv6Addresses,
        ) { interfaces, profileStatInfo, nameServers, antennaModels, routes, prefixes, addresses ->
            onDataLoad(
                interfaces.getInterfaceByName(ifaceName),
                profileStatInfo,
                nameServers,
                antennaModels,
                routes,
                prefixes,
                addresses
            )
        }.repeatDelayed(UPDATE_INTERVAL / 1000)
            .retryOnError(UPDATE_INTERVAL / 1000)
            .subscribe()

        addOnDestroyDisposable(disposable)
    }

    /**
     * Turns one poll's data into the full ordered row list. Rows are added only for values that
     * are present, the list is rebuilt from empty each time, and the traffic block also updates
     * the counters kept for the next poll.
     */
    private fun onDataLoad(
        iface: OneInterface?,
        profileStat: ProfileStatInfo,
        dnsList: ArrayList<NameServerModel>,
        antennas: ArrayList<AntennasModel>,
        ipv6Route: ArrayList<ShowIpv6RouteModel>,
        ipv6prefixes: List<ShowIpv6PrefixesModel>,
        ipv6Addresses: List<ShowIpv6AddressesModel>,
    ) {
        // A poll without the interface closes the sheet; no rows are rebuilt and the stored
        // counters keep their previous values.
        if (iface == null) {
            close()
            return
        }

        // Clearing first keeps rows from earlier polls from piling up; the order of the blocks
        // below is the order the rows are shown in.
        listItems.clear()

        // Name
        iface.description?.let { name ->
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_connection_name),
                firstParamValue = name,
            )
        }

        // Signal Level
        val is4G = listOf("4G", "4G+", "LTE").contains(iface.mobile)

        // The network type picks the quality metric: exactly "4G", "4G+" or "LTE" uses the CINR
        // title, anything else, including a null type, uses EcIo.
        val signalModeTitle = androidStringManager.getString(
            if (is4G) {
                R.string.activity_manual_info_part_mode_cinr
            } else {
                R.string.activity_manual_info_part_mode_ecio
            }
        )
        // The chosen quality value and iface.rssi fill the two slots of the signal-level template.
        val signalModeValue = androidStringManager.getString(
            R.string.activity_manual_info_part_modem_signal_level,
            if (is4G) {
                // CINR falls back to SINR and then to a dash, so the row is always built even when
                // neither value is reported.
                iface.cinr ?: iface.sinr ?: "—"
            } else {
                iface.ecio ?: "—"
            },
            iface.rssi,
        )
        listItems += SignalInformationWrapper.TextParameterItem(
            paramName = signalModeTitle,
            firstParamValue = signalModeValue,
        )

        // rsrq/rsrp
        if (iface.rsrq != null && iface.rsrp != null) {
            // Both RSRP and RSRQ must be present; the title and value are each built as an
            // "RSRP/RSRQ" pair, with both numbers passed through the same rsr_value template.
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsrp) +
                "/" +
                androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsrq)

            val value = "${androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsr_value, iface.rsrp.toString())}/${androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsr_value, iface.rsrq.toString())}"

            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value
            )
        }

        // Antenna
        antennas.forEach { antenna ->
            listItems += SignalInformationWrapper.TitleGroupItem(
                androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_name, antenna.channel)
            )

            // Each antenna first gets a title row naming its channel, then one row per metric that
            // is present; each metric goes through toInt before formatting, and a null metric just
            // skips its row.
            antenna.rssi?.toInt()?.let { rssi ->
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_rssi),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsr_value, rssi.toString()),
                )
            }

            antenna.rsrp?.toInt()?.let { rsrp ->
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_rsrp),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsr_value, rsrp.toString()),
                )
            }

            antenna.rsrq?.toInt()?.let { rsrq ->
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_rsrq),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_rsr_value, rsrq.toString()),
                )
            }

            // Phase uses its own value template, unlike the other antenna metrics, which share
            // rsr_value.
            antenna.phase?.toInt()?.let { phase ->
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_phase),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_antenna_phase_val, phase.toString()),
                )
            }
        }

        // Band
        if (iface.carrier != null) {
            // Carrier data takes priority over the single band field; each map entry becomes one
            // fragment, and the fragments are joined with " + ", so an empty map gives an empty
            // value.
            val carrier = iface.carrier!!
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_band)
            val value = carrier.map {
                val bandwidth = it.value.bandwidth
                androidStringManager.getString(
                    when {
                        // The template is picked to match the argument count: band alone when
                        // bandwidth is null or empty, band plus bandwidth otherwise. For example,
                        // carriers (band "3", bandwidth "20") and (band "7", no bandwidth) give
                        // the two-slot text for 3 and 20, then " + ", then the band-only text for
                        // 7; a null band is passed as an empty string.
                        bandwidth.isNullOrEmpty() -> R.string.activity_manual_info_part_sim_modem_band_single_value_onlyBand
                        else -> R.string.activity_manual_info_part_sim_modem_band_single_value
                    },
                    *mutableListOf<String>().also { list ->
                        list += it.value.band ?: ""
                        if (!bandwidth.isNullOrEmpty()) {
                            list += bandwidth
                        }
                    }.toTypedArray()
                )
            }.joinToString(" + ")

            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
            )
        } else if (iface.band != null) {
            // Fallback for interfaces without carrier data, applying the same template choice to
            // iface.band and iface.bandwidth.
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_band),
                firstParamValue = androidStringManager.getString(
                    when {
                        iface.bandwidth.isNullOrEmpty() -> R.string.activity_manual_info_part_sim_modem_band_single_value_onlyBand
                        else -> R.string.activity_manual_info_part_sim_modem_band_single_value
                    },
                    *mutableListOf<String>().also { list ->
                        list += iface.band!!
                        if (!iface.bandwidth.isNullOrEmpty()) {
                            list += iface.bandwidth!!
                        }
                    }.toTypedArray()
                )
            )
        }

        // Both limits are required; each is formatted by TrafficFormatter.formatSpeedInBits, and
        // the two are shown as one value separated by a space.
        if (iface.maxDlThroughput != null && iface.maxUlThroughput != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_dlul_max_speed),
                firstParamValue = TrafficFormatter.formatSpeedInBits(iface.maxDlThroughput!!) + " " + TrafficFormatter.formatSpeedInBits(iface.maxUlThroughput!!),
            )
        }

        // Both frequencies are required; each is divided by 1000 and printed as a Double, so
        // 1842500 becomes "1842.5" and 1800 becomes "1.8", filling the two slots of the frequency
        // template.
        if (iface.dlFreq != null && iface.ulFreq != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_dlul_freq),
                firstParamValue = androidStringManager.getString(
                    R.string.activity_manual_info_part_sim_modem_dlul_freq_val,
                    "${iface.dlFreq!! .toDouble() / 1000}",
                    "${iface.ulFreq!! .toDouble() / 1000}"
                )
            )
        }

        if (iface.earfcn != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_earfcn),
                firstParamValue = iface.earfcn ?: "",
            )
        }

        // TAC is parsed as a decimal Int and shown in hex first, with the original text second,
        // both copyable; for example "12345" gives "3039" and "12345". Text that does not parse as
        // an Int gives an empty hex value.
        iface.tac?.let { tac ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_tac)
            val value = tac.toIntOrNull()?.toHexString() ?: ""
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
                firstShowCopy = true,
                secondParamValue = tac,
                secondShowCopy = true,
            )
        }

        // Same decimal-to-hex pair as TAC, taken from bssid.
        iface.bssid?.let { bssid ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_cell_id)
            val value = bssid.toIntOrNull()?.toHexString() ?: ""
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
                firstShowCopy = true,
                secondParamValue = bssid,
                secondShowCopy = true,
            )
        }

        // Same decimal-to-hex pair, taken from enbId.
        iface.enbId?.let { enbId ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_enb_id)
            val value = enbId.toIntOrNull()?.toHexString() ?: ""
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
                firstShowCopy = true,
                secondParamValue = enbId,
                secondShowCopy = true,
            )
        }

        // Same decimal-to-hex pair, taken from sectorId.
        iface.sectorId?.let { sectorId ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_sector_id)
            val value = sectorId.toIntOrNull()?.toHexString() ?: ""

            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
                firstShowCopy = true,
                secondParamValue = sectorId,
                secondShowCopy = true,
            )
        }

        // Same decimal-to-hex pair, taken from phyCellId.
        iface.phyCellId?.let { phyCellId ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_phys_cell_id)
            val value = phyCellId.toIntOrNull()?.toHexString() ?: ""

            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
                firstShowCopy = true,
                secondParamValue = phyCellId,
                secondShowCopy = true,
            )
        }

        iface.distance?.let { distance ->
            val title = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_distance_to_base_stat)
            // Distance is divided by 1000 and passed as a Double, so a value of 2500 reaches the
            // template as 2.5.
            val value = androidStringManager.getString(
                R.string.activity_manual_info_part_sim_modem_distance_to_base_stat_val,
                distance.toDouble() / 1000,
            )

            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = title,
                firstParamValue = value,
            )
        }

        if (iface.plmn != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_plmn),
                firstParamValue = iface.plmn ?: "",
            )
        }

        // Operator
        if (iface.operator != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_operator),
                firstParamValue = iface.operator!!,
            )
        }

        // APN
        if (iface.apn != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_apn),
                firstParamValue = iface.apn!!,
            )
        }

        // Model
        if (iface.product != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_device),
                firstParamValue = iface.product!!,
            )
        }

        // FW
        if (iface.fw != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_firmware_version),
                firstParamValue = iface.fw!!,
            )
        }

        // Imei
        if (iface.imei != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_imei),
                firstParamValue = iface.imei!!,
            )
        }

        // Imsi
        if (iface.imsi != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_imsi),
                firstParamValue = iface.imsi!!
            )
        }

        // Sim
        if (iface.sim != null) {
            // The SIM label is chosen by the ordinal of the parsed UsbQmiSimCardState, so the
            // string array must list the states in the enum's declaration order and have an entry
            // for each one.
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_status),
                firstParamValue = androidStringManager.getStringArray(R.array.activity_modem_editor_qmi_simcard_state).let {
                    it[ModemManagerProfile.UsbQmiSimCardState.getStateFromStringValue(iface.sim).ordinal]
                }
            )
        }

        // Temperature
        if (iface.temperature != null) {
            // Temperature is converted to Double to fill the template's numeric slot.
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_temperature),
                firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_temperature_value, iface.temperature!!.toDouble())
            )
        }

        // Connection status
        if (iface.connection_state != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_connection_status),
                firstParamValue = androidStringManager.getString(usbModemManager.getConnectionStatusRes(iface.connection_state!!)),
            )
        }

        // Network type
        if (iface.mobile != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_network_type),
                firstParamValue = iface.mobile!!,
            )
        }

        // Uptime
        if (profileStat.uptime != null) {
            // Uptime is narrowed to Int, widened back to Long for the formatter, and passed with
            // false as its second argument.
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_uptime),
                firstParamValue = profileStat.uptime.toInt().let { ConvertHelper.getHumanReadableUptimeString(it.toLong(), false) },
            )
        }

        // Address/Mask
        (iface.wwanAddress ?: iface.address)?.let { iFace ->
            val list = mutableListOf<String>()

            // wwanAddress is preferred over address; when a mask exists, the result of
            // NetHelper.convertNetmaskToCIDR is appended after a slash, otherwise the bare address
            // is shown.
            val addressMask = iFace.let {
                list.add(it)
                if (iface.mask != null) {
                    list.add("/${NetHelper.convertNetmaskToCIDR(iface.mask)}")
                }
                list.joinToString(separator = "")
            }
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_address),
                firstParamValue = addressMask
            )
        }

        // The mask also gets its own row, so when present it appears both as the suffix above and
        // here in full.
        if (iface.mask != null) {
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_mask),
                firstParamValue = iface.mask!!
            )
        }

        // IPv6 address
        ipv6Addresses.firstOrNull {
            // Only the first address on this interface for which isAddressStartWithLocalPrefix is
            // false is shown; later matches are ignored.
            it.iFace == ifaceName && !it.isAddressStartWithLocalPrefix()
        }?.address?.let { address ->
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_ipv6_address),
                firstParamValue = address,
            )
        }

        // IPv6 prefix
        ipv6prefixes.firstOrNull {
            // Only the first prefix listed for this interface is shown.
            it.iFace == ifaceName
        }?.prefix?.let { prefix ->
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_ipv6_prefix),
                firstParamValue = prefix,
            )
        }

        // IPv6 gateway
        ipv6Route.firstOrNull {
            // The first route on this interface is taken; if its gateway is null, no row is added,
            // even when a later route has one.
            it.`interface` == ifaceName
        }?.gateway?.let { gateway ->
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_ipv6_gateway),
                firstParamValue = gateway,
            )
        }

        // Traffic
        if (profileStat.rxBytes != null && profileStat.txBytes != null) {
            // Time source for the rate guard: the profile uptime, or the current wall-clock
            // seconds when uptime is missing.
            val timestamp = profileStat.uptime ?: (System.currentTimeMillis().toInt() / 1000)

            val prevRxBytes = previousRxBytes
            val prevTxBytes = previousTxBytes

            val updateInterval = UPDATE_INTERVAL / 1000

            // No rates on the first sample (no previous counters), or when the time value has not
            // moved since the previous sample.
            val (rxRate, txRate) = if (prevRxBytes == null || (timestamp - previousTimestamp) == 0) {
                null to null
            } else {
                // Rate is the byte difference divided by the fixed 5, rounded, and clamped at 0,
                // so a counter that went down shows 0 instead of a negative rate. For example,
                // 1,000,000 then 6,000,000 bytes gives 1,000,000 per second, shown as 8,000,000
                // bits after the multiply by 8 below.
                val rxRate = Math.max(
                    0L,
                    ((profileStat.rxBytes - prevRxBytes) / updateInterval.toDouble()).roundToLong()
                )

                // prevTxBytes is non-null here because both counters are stored together at the
                // end of this block, and this branch runs only when prevRxBytes is non-null.
                val txRate = Math.max(
                    0L,
                    ((profileStat.txBytes - prevTxBytes!!) / updateInterval.toDouble()).roundToLong()
                )

                rxRate to txRate
            }

            // RX Rate
            if (rxRate != null) {
                // Rates are in bytes per second, so they are multiplied by 8 for the bit
                // formatter.
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_rxrate),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_speed_template, ConvertHelper.getHumanReadableBitString(rxRate * 8))
                )
            }

            // TX Rate
            if (txRate != null) {
                listItems += SignalInformationWrapper.TextParameterItem(
                    paramName = androidStringManager.getString(R.string.activity_manual_info_part_txrate),
                    firstParamValue = androidStringManager.getString(R.string.activity_manual_info_part_speed_template, ConvertHelper.getHumanReadableBitString(txRate * 8))
                )
            }

            // RX
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_rx),
                firstParamValue = ConvertHelper.getHumanReadableByteString(profileStat.rxBytes),
            )

            // TX
            listItems += SignalInformationWrapper.TextParameterItem(
                paramName = androidStringManager.getString(R.string.activity_manual_info_part_tx),
                firstParamValue = ConvertHelper.getHumanReadableByteString(profileStat.txBytes),
            )

            // Counters and time are stored after the rows are built so the next poll computes
            // against this sample; they change only when both counters were present.
            previousRxBytes = profileStat.rxBytes
            previousTxBytes = profileStat.txBytes
            previousTimestamp = timestamp
        }

        // DNS
        if (iface.priority != null && dnsList.isNotEmpty()) {
            // A DNS server is kept when its global value equals the interface priority, one
            // address per line.
            val sb = StringBuilder()
            dnsList.forEach {
                if (iface.priority == it.global) {
                    sb.appendLine(it.address)
                }
            }

            // The trim drops the final line break and any other leading or trailing characters up
            // to a space; if no server matched, no row is added.
            sb.toString().trim { it <= ' ' }.let { dns ->
                if (dns.isNotEmpty())
                    listItems += SignalInformationWrapper.TextParameterItem(
                        paramName = androidStringManager.getString(R.string.activity_manual_info_part_sim_modem_dns),
                        firstParamValue = dns,
                    )
            }
        }

        // Drops text rows whose isShown is false, keeps every other row type, and puts the
        // filtered copy back into the buffer.
        listItems.filter { item ->
            item !is SignalInformationWrapper.TextParameterItem || item.isShown
        }.let {
            listItems.apply {
                clear()
                addAll(it)
            }
        }

        // toList hands the view a snapshot, because listItems is cleared and refilled on the next
        // poll.
        viewState.setItems(listItems.toList())
    }

    /**
     * A back press simply closes the sheet.
     */
    fun onBackPress() {
        close()
    }

    fun close() {
        viewState.close()
    }

    /**
     * Forwards a row's copy request to the view, keeping its label and value unchanged.
     */
    fun onCopyTextToClipBoardClick(label: String, value: String) {
        viewState.copyToClipboard(label, value)
    }
}
