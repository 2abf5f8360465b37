/*
 * Base for the DSL pager pages. The nested enum lists the internet, TV and telephony pages with
 * their title strings. Each subclass exposes its VPI/VCI pairs, the ADSL and VDSL VLAN ids counted
 * as busy, and a validity check.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.beldebex.knext.R

abstract class DslBaseFragment : Fragment() {
    companion object {
        enum class DslFragment(@StringRes val titleResId: Int) {
            INTERNET(R.string.fragment_connection_iface_role_inet),
            TV(R.string.fragment_connection_iface_role_iptv),
            TELEPHONY(R.string.fragment_connection_iface_role_voip)
        }
    }

    abstract val vpiVciPairs: List<Pair<String, String>>
    abstract var busyAdslVlans: List<Int>
    abstract var busyVdslVlans: List<Int>

    abstract fun isValid(): Boolean
}
