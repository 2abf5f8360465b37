/*
 * Abstract base for the DSL connection pages. Each subclass attaches its own change listeners and
 * reports whether its input is valid. It also exposes its VPI/VCI pairs, its IPv4 data and its
 * busy ADSL and VDSL VLAN lists, and the matching setters let callers replace those lists from
 * outside.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment

import androidx.fragment.app.Fragment

import com.beldebex.knext.R
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data

abstract class DslBaseFragment : Fragment() {
    companion object {
        /**
         * Each role carries the string resource for its title, and the order of the entries fixes
         * their ordinals.
         */
        enum class DslFragment(val titleResId: Int) {
            INTERNET(R.string.fragment_connection_iface_role_inet),
            TV(R.string.fragment_connection_iface_role_iptv),
            TELEPHONY(R.string.fragment_connection_iface_role_voip)
        }
    }

    abstract fun setDataChangeListeners()
    abstract fun isValid(): Boolean

    abstract fun getVpiVciPairs(): List<Pair<String, String>>

    abstract val busyAdslVlans: List<Int>

    abstract val busyVdslVlans: List<Int>

    abstract fun setBusyAdslVlans(list: List<Int>)

    abstract fun setBusyVdslVlans(list: List<Int>)

    abstract fun getIpv4PreData(): Ipv4Data
}
