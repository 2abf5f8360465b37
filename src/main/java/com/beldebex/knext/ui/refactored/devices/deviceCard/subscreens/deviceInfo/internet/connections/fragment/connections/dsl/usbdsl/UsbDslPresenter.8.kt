package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv6AddressStat
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import io.reactivex.Observable
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

@InjectViewState
class UsbDslPresenter(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager
) : BasePresenter<IUsbDslScreen>() {

    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var inetIface: OneInterface? = null
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    private var previousTimestamp: Int = 0
    private lateinit var interfacesList: InterfacesList

    private fun initInfoPart() {
        // inetIface must be set before this runs. Address and mask fall back to the values from
        // authIfaceOnLoad.
        val address = inetIface!!.address ?: authIfaceOnLoad?.address
        val mask = inetIface!!.mask ?: authIfaceOnLoad?.mask

        val params = arrayListOf<ConnectionParameter>().apply {
            addOneParam(this, R.string.activity_manual_info_part_address, address?.takeIf { it.isNotEmpty() }?.let { it + if (!mask.isNullOrEmpty()) "/${NetHelper.convertNetmaskToCIDR(mask)}" else "" })
            addOneParam(this, R.string.activity_manual_info_part_mask, mask)
            addOneParam(this, R.string.activity_manual_info_part_address_ipv6, inetIface?.getIpv6AddressStat())
            addOneParam(this, R.string.activity_manual_info_part_mac, inetIface!!.mac)
            addOneParam(this, R.string.activity_manual_info_part_mode, inetIface!!.type)
        }.toList()
        params.takeIf { it.isNotEmpty() }
                ?.run {
                    viewState.setStatDividerVisibility(true)
                }
        viewState.showParamList(params)
    }

    private fun setiFaceStat(startedTs: Int?, rxRate: Long?, txRate: Long?, rxDelta: Long, txDelta: Long) {
        val stat = arrayListOf<ConnectionParameter>().apply {
            addOneParam(this@apply, R.string.activity_manual_info_part_uptime, startedTs?.run { ConvertHelper.getHumanReadableUptimeString(this, false) })
            addOneParam(this@apply, R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rxDelta))
            addOneParam(this@apply, R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(txDelta))
            addOneParam(this@apply, R.string.activity_manual_info_part_rxrate, if (rxRate == null) stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                                                                                else String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(rxRate)) ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
            addOneParam(this@apply, R.string.activity_manual_info_part_txrate,  if (txRate == null) stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                                                                                else String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(txRate)) ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
        }
        stat.takeIf { it.isNotEmpty() }
                ?.run {
                    viewState.setStatDividerVisibility(true)
                }
        viewState.showStat(stat)
    }

    private fun addOneParam(list: ArrayList<ConnectionParameter>, resId: Int, value: String?) {
        // Null or empty values are skipped, so their rows are left out of the list rather than
        // shown blank.
        if (!value.isNullOrEmpty()) {
            list.add(ConnectionParameter.OneValue(stringManager.getString(resId), value))
        }
    }

    private fun startStatLoad() {
        addOnDestroyDisposable(
                Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                        .flatMap {
                            // An empty name is sent when inetIface is null or has neither name.
                            deviceInterfacesControlManager.getProfileInfo(deviceModel, inetIface?.innerInterfaceName ?: inetIface?.interfaceName ?: "")
                                    .subscribe {
                                        setProfileStat(it)
                                    }
                            Observable.just(0)
                        }
                        .retry()
                        .subscribe()
        )
    }

    private fun setProfileStat(profileInfo: ProfileStatInfo) {
        val rxBytes = profileInfo.rxBytes
        val txBytes = profileInfo.txBytes
        if (rxBytes != null && txBytes != null) {
            // The timestamp comes from the interface uptime when either auth interface has one,
            // otherwise from wall-clock seconds; rates are only computed when it differs from the
            // previous sample.
            val uptime = (authIfaceOnLoad ?: authIface)?.uptime?.toInt()
            val ts = uptime ?: (System.currentTimeMillis() / 1000).toInt()
            val diffTime = ts - previousTimestamp
            if (previousRxBytes != null) {
                if (diffTime != 0) {
                    val rxBytesDiff = (rxBytes - previousRxBytes!!).toDouble()
                    val txBytesDiff = (txBytes - previousTxBytes!!).toDouble()
                    // Bytes over the 5 s poll period, converted to bits per second
                    val rxBps = (maxOf(0L, ((rxBytesDiff)/5.0).roundToLong()))*8
                    val txBps = (maxOf(0L, ((txBytesDiff)/5.0).roundToLong()))*8
                    setiFaceStat(uptime, rxBps, txBps, rxBytes, txBytes)
                } else {
                    setiFaceStat(uptime, null, null, rxBytes, txBytes)
                }
            } else {
                // There is no previous sample on the first poll, so the rates show the
                // "calculating" text instead of a number.
                setiFaceStat(uptime, null, null, rxBytes, txBytes)
            }
            // Previous values are only updated after a sample with both counters, so a sample with
            // a null counter leaves the baseline unchanged.
            previousRxBytes = rxBytes
            previousTxBytes = txBytes
            previousTimestamp = ts
        } else {
            LogHelper.w("Null stat, rx: $rxBytes, tx: $txBytes")
        }
    }

    fun onReloadDhcpConfirm() {
        // interfacesList must be initialised first. Nothing is sent if no reload id is found for
        // "UsbDsl0".
        interfacesList.reloadInterfaceId("UsbDsl0")?.let {
            addOnDestroyDisposable(
                deviceInterfacesControlManager.reloadDhcp(deviceModel, it)
                        .doOnError { error -> LogHelper.e("Reload dhcp error: $error") }
                        .subscribe()
            )
        }
    }

    fun onIpv4RemoveDnsClick(position: Int) {
        viewState.onDataChanged()
    }

    companion object
}
