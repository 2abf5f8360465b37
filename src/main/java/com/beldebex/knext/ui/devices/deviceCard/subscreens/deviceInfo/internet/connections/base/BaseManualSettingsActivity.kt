/*
 * Fills in a read-only status block on manual connection settings screens: address, mask, MAC,
 * type, plus wireless link details and traffic counters. Views are bound by ButterKnife through
 * annotated fields. Subclasses call initInfoPart with the profile to show its static values, and
 * setProfileStat whenever fresh counters arrive. Both methods return at once when the layout has
 * no llInfoPart container. Each row is shown or hidden (GONE) according to whether its value is
 * present.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic

/**
 * Abstract base for settings screens. The subclass's layout supplies the bound view IDs, and the
 * subclass decides when to call the two fill methods.
 */
abstract class BaseManualSettingsActivity : BaseActivityWithSaveLogic() {
    /**
     * Acts as the presence check for the whole block: when this is null, both methods do nothing,
     * so layouts without the block are allowed.
     */
    @JvmField
    @BindView(R.id.llInfoPart)
    var llInfoPart: ViewGroup? = null

    @JvmField
    @BindView(R.id.llAddress)
    var llAddress: ViewGroup? = null

    @JvmField
    @BindView(R.id.llMask)
    var llMask: ViewGroup? = null

    @JvmField
    @BindView(R.id.llSsid)
    var llSsid: ViewGroup? = null

    @JvmField
    @BindView(R.id.llMac)
    var llMac: ViewGroup? = null

    @JvmField
    @BindView(R.id.llStandard)
    var llStandard: ViewGroup? = null

    @JvmField
    @BindView(R.id.llMode)
    var llMode: ViewGroup? = null

    @JvmField
    @BindView(R.id.llBw)
    var llBw: ViewGroup? = null

    @JvmField
    @BindView(R.id.llAp)
    var llAp: ViewGroup? = null

    @JvmField
    @BindView(R.id.llRate)
    var llRate: ViewGroup? = null

    @JvmField
    @BindView(R.id.llSignalLevel)
    var llSignalLevel: ViewGroup? = null

    @JvmField
    @BindView(R.id.llUptime)
    var llUptime: ViewGroup? = null

    @JvmField
    @BindView(R.id.llRx)
    var llRx: ViewGroup? = null

    @JvmField
    @BindView(R.id.llTx)
    var llTx: ViewGroup? = null

    @JvmField
    @BindView(R.id.llRxRate)
    var llRxRate: ViewGroup? = null

    @JvmField
    @BindView(R.id.llTxRate)
    var llTxRate: ViewGroup? = null

    @JvmField
    @BindView(R.id.tvAddress)
    var tvAddress: TextView? = null

    @JvmField
    @BindView(R.id.tvMask)
    var tvMask: TextView? = null

    @JvmField
    @BindView(R.id.tvSsid)
    var tvSsid: TextView? = null

    @JvmField
    @BindView(R.id.tvMac)
    var tvMac: TextView? = null

    @JvmField
    @BindView(R.id.tvStandard)
    var tvStandard: TextView? = null

    @JvmField
    @BindView(R.id.tvMode)
    var tvMode: TextView? = null

    @JvmField
    @BindView(R.id.tvBw)
    var tvBw: TextView? = null

    @JvmField
    @BindView(R.id.tvAp)
    var tvAp: TextView? = null

    @JvmField
    @BindView(R.id.tvRate)
    var tvRate: TextView? = null

    @JvmField
    @BindView(R.id.pbSignalLevel)
    var pbSignalLevel: ProgressBar? = null

    @JvmField
    @BindView(R.id.tvUptime)
    var tvUptime: TextView? = null

    @JvmField
    @BindView(R.id.tvRx)
    var tvRx: TextView? = null

    @JvmField
    @BindView(R.id.tvTx)
    var tvTx: TextView? = null

    @JvmField
    @BindView(R.id.tvRxRate)
    var tvRxRate: TextView? = null

    @JvmField
    @BindView(R.id.tvTxRate)
    var tvTxRate: TextView? = null

    /**
     * Makes the block visible, then fills each row from the profile or hides the row when its
     * string is null or empty. Modem and Wisp profiles get extra handling through smart casts.
     */
    protected fun initInfoPart(profile: InternetManagerProfile) {
        if (llInfoPart == null) return
        llInfoPart!!.visibility = View.VISIBLE
        var gotAddress = false

        // if profile is modem there is a chance that it has wwan address
        if (profile is ModemManagerProfile) {
            // A non-empty wwanAddress on a modem profile takes priority over currentIp for the
            // address row.
            val wwanAddress = profile.wwanAddress
            if (wwanAddress != null && wwanAddress.isNotEmpty()) {
                val cidrMask = if (!profile.currentMask.isNullOrEmpty())
                    "/" + NetHelper.convertNetmaskToCIDR(profile.currentMask)
                else
                    ""
                val address = wwanAddress + cidrMask
                tvAddress?.text = address
                gotAddress = true
            }
        }

        // if we didn't get address - show other IP
        if (!gotAddress) {
            // Falls back to currentIp with the same CIDR suffix. If neither address exists, the
            // address row is hidden.
            if (!profile.currentIp.isNullOrEmpty()) {
                val cidrMask = if (!profile.currentMask.isNullOrEmpty())
                    "/" + NetHelper.convertNetmaskToCIDR(profile.currentMask)
                else
                    ""
                val address = profile.currentIp + cidrMask

                tvAddress?.text = address
            } else {
                llAddress?.visibility = View.GONE
            }
        }

        // The mask row shows the dotted mask as-is, separately from the CIDR suffix used in the
        // address row.
        if (!profile.currentMask.isNullOrEmpty())
            tvMask!!.text = profile.currentMask
        else
            llMask!!.visibility = View.GONE

        if (!profile.currentMac.isNullOrEmpty())
            tvMac!!.text = profile.currentMac
        else
            llMac!!.visibility = View.GONE

        if (!profile.type.isNullOrEmpty())
            tvMode!!.text = profile.type
        else
            llMode!!.visibility = View.GONE

        // These rows belong only to Wisp profiles and are set visible or GONE both ways. For other
        // profile types they stay as the layout defines them.
        if (profile is WispManagerProfile) {
            if (!profile.ssid.isNullOrEmpty()) {
                tvSsid!!.text = profile.ssid
                llSsid!!.visibility = View.VISIBLE
            } else {
                llSsid!!.visibility = View.GONE
            }

            if (!profile.mode.isNullOrEmpty()) {
                tvStandard!!.text = profile.mode
                llStandard!!.visibility = View.VISIBLE
            } else {
                llStandard!!.visibility = View.GONE
            }

            if (!profile.bw.isNullOrEmpty()) {
                // The bandwidth is inserted into a string resource template rather than shown raw.
                tvBw!!.text = getString(R.string.activity_manual_info_part_bw_value, profile.bw)
                llBw!!.visibility = View.VISIBLE
            } else {
                llBw!!.visibility = View.GONE
            }

            if (!profile.ap.isNullOrEmpty()) {
                tvAp!!.text = profile.ap
                llAp!!.visibility = View.VISIBLE
            } else {
                llAp!!.visibility = View.GONE
            }

            if (!profile.rate.isNullOrEmpty()) {
                // The rate string is shown as given, followed by a space and the localized Mbit/s
                // unit.
                val rate = profile.rate + " " + getString(R.string.mbits_per_second)
                tvRate!!.text = rate
                llRate!!.visibility = View.VISIBLE
            } else {
                llRate!!.visibility = View.GONE
            }

            if (!profile.rssi.isNullOrEmpty()) {
                // A non-numeric rssi parses to the default 0. The result is passed to
                // calculateSignalLevel with 101 levels, which returns 0..100 and so matches the
                // bar's max of 100.
                val rssi = NumberParseHelper.getIntFromString(profile.rssi, 0)
                pbSignalLevel!!.max = 100
                pbSignalLevel!!.progress = WifiManager.calculateSignalLevel(rssi ?: 0, 101)
                llSignalLevel!!.visibility = View.VISIBLE
            } else {
                llSignalLevel!!.visibility = View.GONE
            }
        }
    }

    /**
     * Updates uptime, byte counters and speeds. Each argument may be null independently, so
     * partial stats can be shown.
     */
    protected fun setProfileStat(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long?, tx: Long?) {
        if (llInfoPart == null) return

        //uptime
        if (timestamp != null) {
            // The timestamp is treated as an uptime duration and formatted by ConvertHelper, with
            // false as its second flag.
            llUptime!!.visibility = View.VISIBLE
            tvUptime!!.text = ConvertHelper.getHumanReadableUptimeString(timestamp, false)
        } else {
            llUptime!!.visibility = View.GONE
        }

        //rx bytes
        if (rx != null) {
            llRx!!.visibility = View.VISIBLE
            tvRx!!.text = ConvertHelper.getHumanReadableByteString(rx)
        } else {
            llRx!!.visibility = View.GONE
        }

        //tx bytes
        if (tx != null) {
            llTx!!.visibility = View.VISIBLE
            tvTx!!.text = ConvertHelper.getHumanReadableByteString(tx)
        } else {
            llTx!!.visibility = View.GONE
        }

        //rx speed
        if (rxSpeed != null) {
            // Unlike the other stats, the speed rows are never hidden. A null speed shows a
            // "calculation" placeholder text instead of a formatted bit rate.
            tvRxRate!!.text = String.format(getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(rxSpeed))
        } else {
            tvRxRate!!.setText(R.string.activity_manual_info_part_calculation_rate)
        }

        //tx speed
        if (txSpeed != null) {
            tvTxRate!!.text = String.format(getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(txSpeed))
        } else {
            tvTxRate!!.setText(R.string.activity_manual_info_part_calculation_rate)
        }
    }
}
