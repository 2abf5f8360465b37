/*
 * Fills a connection-info panel with rows that are shown or hidden, from an internet profile and
 * from traffic statistics. Subclasses assign llInfoPart, then call initInfoPart for the address,
 * mask, MAC, mode and wireless rows, and setProfileStat for the uptime, byte-count and speed rows.
 * Each row's views are found lazily inside llInfoPart, so llInfoPart is shared state that both
 * methods need first. If it was never assigned, both methods return without touching anything.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic

abstract class BaseManualSettingsActivity<VB : ViewBinding> : BaseActivityWithSaveLogic<VB>() {

    /**
     * Must be assigned before any lazy view below is read. Reading one earlier throws, and each
     * lazy keeps the first view it finds, so assigning a different layout later does not refresh
     * views already resolved.
     */
    lateinit var llInfoPart: LinearLayout

    private val llIpv6Address by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llIpv6Address) }
    private val tvIpv6Address by lazy { llInfoPart.findViewById<TextView>(R.id.tvIpv6Address) }
    /**
     * Only the address row and its text are typed nullable and used through safe calls, so a
     * layout without them still works for that row.
     */
    private val llAddress: ViewGroup? by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llAddress) }
    val tvAddress: TextView? by lazy { llInfoPart.findViewById<TextView>(R.id.tvAddress) }
    private val llMask by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llMask) }
    private val tvMask by lazy { llInfoPart.findViewById<TextView>(R.id.tvMask) }
    private val llMac by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llMac) }
    private val tvMac by lazy { llInfoPart.findViewById<TextView>(R.id.tvMac) }
    private val llMode by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llMode) }
    private val tvMode by lazy { llInfoPart.findViewById<TextView>(R.id.tvMode) }
    private val llUptime by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llUptime) }
    private val tvUptime by lazy { llInfoPart.findViewById<TextView>(R.id.tvUptime) }
    /**
     * The speed row containers are public, and setProfileStat never changes their visibility, so
     * anything that hides or shows them must do it from outside this class.
     */
    val llRxRate by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llRxRate) }
    private val tvRxRate by lazy { llInfoPart.findViewById<TextView>(R.id.tvRxRate) }
    val llTxRate by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llTxRate) }
    private val tvTxRate by lazy { llInfoPart.findViewById<TextView>(R.id.tvTxRate) }
    private val llRx by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llRx) }
    val tvRx by lazy { llInfoPart.findViewById<TextView>(R.id.tvRx) }
    private val llTx by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llTx) }
    val tvTx by lazy { llInfoPart.findViewById<TextView>(R.id.tvTx) }
    private val llSsid by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llSsid) }
    private val tvSsid by lazy { llInfoPart.findViewById<TextView>(R.id.tvSsid) }
    private val llStandard by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llStandard) }
    private val tvStandard by lazy { llInfoPart.findViewById<TextView>(R.id.tvStandard) }
    private val llAp by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llAp) }
    private val tvAp by lazy { llInfoPart.findViewById<TextView>(R.id.tvAp) }
    private val llBw by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llBw) }
    private val tvBw by lazy { llInfoPart.findViewById<TextView>(R.id.tvBw) }
    private val llRate by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llRate) }
    private val tvRate by lazy { llInfoPart.findViewById<TextView>(R.id.tvRate) }
    private val llSignalLevel by lazy { llInfoPart.findViewById<ViewGroup>(R.id.llSignalLevel) }
    private val pbSignalLevel by lazy { llInfoPart.findViewById<ProgressBar>(R.id.pbSignalLevel) }

    protected fun initInfoPart(profile: InternetManagerProfile) {
        // The guard lets subclasses whose layout has no info panel call this without setting
        // llInfoPart.
        if(!this::llInfoPart.isInitialized) return
        llInfoPart.visibility = View.VISIBLE

        val emptyIp = TextUtils.isEmpty(profile.currentIp)
        val isModem = profile is ModemManagerProfile
        // A modem's WWAN address takes precedence over the current IP
        val showPublicIp =
            isModem && !TextUtils.isEmpty((profile as ModemManagerProfile).wwanAddress)

        if (showPublicIp) {
            // The smart cast from the check above does not apply inside this block, so the cast is
            // repeated here.
            var ipWithMask = (profile as ModemManagerProfile).wwanAddress

            if (!TextUtils.isEmpty(profile.currentMask)) {
                ipWithMask += "/" + NetHelper.convertNetmaskToCIDR(profile.currentMask)
            }

            tvAddress?.text = ipWithMask
            llAddress?.visibility = View.VISIBLE
        } else if (!emptyIp) {
            var ipWithMask = profile.currentIp

            if (!TextUtils.isEmpty(profile.currentMask)) {
                ipWithMask += "/" + NetHelper.convertNetmaskToCIDR(profile.currentMask)
            }

            tvAddress?.text = ipWithMask
            llAddress?.visibility = View.VISIBLE
        } else {
            // This row is hidden here and shown again once a later call has an address. The
            // mask, MAC and mode rows below behave the same way.
            llAddress?.visibility = View.GONE
        }

        tvIpv6Address.text = profile.ipv6.orEmpty()
        // The IPv6 text is set even when it is empty, which clears any value left by an earlier
        // profile before the row is hidden.
        llIpv6Address.setVisible(!profile.ipv6.isNullOrEmpty())
        if (!profile.currentMask.isNullOrEmpty()) {
            tvMask.text = profile.currentMask
            llMask.visibility = View.VISIBLE
        } else {
            llMask.visibility = View.GONE
        }
        if (!profile.currentMac.isNullOrEmpty()) {
            tvMac.text = profile.currentMac
            llMac.visibility = View.VISIBLE
        } else {
            llMac.visibility = View.GONE
        }
        if (!profile.type.isNullOrEmpty()) {
            tvMode.text = profile.type
            llMode.visibility = View.VISIBLE
        } else {
            llMode.visibility = View.GONE
        }
        // The wireless rows are updated only for WISP profiles. For any other profile they keep
        // whatever visibility the layout or an earlier call left.
        if (profile is WispManagerProfile) {
            if (!profile.ssid.isNullOrEmpty()) {
                tvSsid.text = profile.ssid
                llSsid.visibility = View.VISIBLE
            } else {
                llSsid.visibility = View.GONE
            }
            if (!profile.mode.isNullOrEmpty()) {
                tvStandard.text = profile.mode
                llStandard.visibility = View.VISIBLE
            } else {
                llStandard.visibility = View.GONE
            }
            if (!profile.bw.isNullOrEmpty()) {
                tvBw.text = getString(
                    R.string.activity_manual_info_part_bw_value,
                    profile.bw
                )
                llBw.visibility = View.VISIBLE
            } else {
                llBw.visibility = View.GONE
            }
            if (!profile.ap.isNullOrEmpty()) {
                tvAp.text = profile.ap
                llAp.visibility = View.VISIBLE
            } else {
                llAp.visibility = View.GONE
            }
            if (!profile.rate.isNullOrEmpty()) {
                // Formats the value as the rate, a space, then the unit string, for example "54"
                // becomes "54 " followed by the Mbit/s text.
                tvRate.text =
                    String.format("%s %s", profile.rate, getString(R.string.mbits_per_second))
                llRate.visibility = View.VISIBLE
            } else {
                llRate.visibility = View.GONE
            }
            if (!profile.rssi.isNullOrEmpty()) {
                // If the helper returns null, the value falls back to 0, and the row is still
                // shown.
                val signal = NumberParseHelper.getIntFromString(profile.rssi, 0) ?: 0
                pbSignalLevel.max = 100
                // With 101 levels, calculateSignalLevel returns 0 to 100, which matches the bar
                // maximum of 100 set above. The weakest readings map to 0 and the strongest to
                // 100.
                pbSignalLevel.progress = WifiManager.calculateSignalLevel(signal, 101)
                llSignalLevel.visibility = View.VISIBLE
            } else {
                llSignalLevel.visibility = View.GONE
            }
        }
    }

    /**
     * Each argument is handled on its own. A null uptime, rx or tx hides that row. A null speed
     * keeps its row and shows the calculation placeholder instead, so partial statistics never
     * leave old numbers on screen. It does not make llInfoPart visible, so that is left to
     * initInfoPart.
     */
    protected fun setProfileStat(
        timestamp: Int?,
        rxSpeed: Long?,
        txSpeed: Long?,
        rx: Long?,
        tx: Long?
    ) {
        if(!this::llInfoPart.isInitialized) return

        if (timestamp != null) {
            llUptime.visibility = View.VISIBLE
            // The Int timestamp is widened to Long for the converter. Passing false is the
            // converter's own flag, and its meaning is not stated here.
            tvUptime.text = ConvertHelper.getHumanReadableUptimeString(timestamp.toLong(), false)
        } else {
            llUptime.visibility = View.GONE
        }
        if (rx != null) {
            llRx.visibility = View.VISIBLE
            tvRx.text = ConvertHelper.getHumanReadableByteString(rx)
        } else {
            llRx.visibility = View.GONE
        }
        if (tx != null) {
            llTx.visibility = View.VISIBLE
            tvTx.text = ConvertHelper.getHumanReadableByteString(tx)
        } else {
            llTx.visibility = View.GONE
        }
        if (rxSpeed != null) {
            // The speed template receives the converter's readable bit string as its only
            // argument, and String.format uses the default locale.
            tvRxRate.text = String.format(
                getString(R.string.activity_manual_info_part_speed_template),
                ConvertHelper.getHumanReadableBitString(rxSpeed)
            )
        } else {
            // A missing speed is shown as the calculation text instead of zero.
            tvRxRate.setText(R.string.activity_manual_info_part_calculation_rate)
        }
        if (txSpeed != null) {
            tvTxRate.text = String.format(
                getString(R.string.activity_manual_info_part_speed_template),
                ConvertHelper.getHumanReadableBitString(txSpeed)
            )
        } else {
            tvTxRate.setText(R.string.activity_manual_info_part_calculation_rate)
        }
    }
}
