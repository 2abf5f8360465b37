/*
 * Binds one SwitchModel to a port row through one of three entry points: setIpoeData for a plain
 * port list, setData for a segment's ports, and setGData for a grouped switch whose member ports
 * are joined into one name. Each method picks an icon tint from the error flag, the port type and
 * port "0", then writes the name and end texts. Each also ties the click listener, end arrow and
 * clickability to isFree, so only free ports respond to taps. The include-type label map is built
 * once per holder from defaults overlaid with overrides, and showPortTypeAnytime affects only
 * setData.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model.PortType

/**
 * Entries in overrideIncludeTypeListName replace the default labels key by key, the fallback label
 * under the null key included.
 */
class SingleSwitchViewHolder(val binding: SegmentPortElementBinding, private val showPortTypeAnytime: Boolean, private val overrideIncludeTypeListName: Map<Switch.INCLUDE_TYPE?, Int>) : RecyclerView.ViewHolder(binding.root) {
    // The null key holds the fallback label for include types without their own entry
    private val includeTypeListName: Map<Switch.INCLUDE_TYPE?, Int> = HashMap(mutableMapOf<Switch.INCLUDE_TYPE?, Int>(
        Switch.INCLUDE_TYPE.INCLUDE to R.string.fragment_segment_ports_editor_includeType_included,
        Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN to R.string.fragment_segment_ports_editor_includeType_includedWithVlan,
        null to R.string.fragment_segment_ports_editor_includeType_notIncluded
    ).also { map ->
        overrideIncludeTypeListName.forEach { (t, u) ->
            map[t] = u
        }
    })

    fun setIpoeData(port: SwitchModel, onPortClickListener: (Switch) -> Unit) {
        binding.root.apply {
            // Only COMBO replaces this default icon.
            var icon = R.drawable.port_icon
            val portTitle = when (port.type) {
                Switch.TYPE.COMBO -> {
                    icon = R.drawable.ic_nodpi_segments_combo_port
                    getString(R.string.fragment_segment_ports_editor_combo)
                }
                Switch.TYPE.LAN,
                Switch.TYPE.WAN,
                Switch.TYPE.IPTV,
                Switch.TYPE.VOIP -> getString(PortType.getFromPortType(port.type).humanNameTextResId)
                Switch.TYPE.DSL -> getString(R.string.fragment_segment_ports_editor_dsl)
                Switch.TYPE.SFP -> getString(R.string.fragment_segment_ports_editor_sfp)
            }

            // Error red takes precedence; every non-LAN type and port "0" are blue; remaining LAN
            // ports are amber.
            setStartIcon(icon, when {
                port.error -> R.color.base_red
                port.type in listOf(Switch.TYPE.WAN, Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.IPTV, Switch.TYPE.VOIP, Switch.TYPE.SFP) ||
                        port.port == "0" -> R.color.base_blue
                else -> R.color.text_color_warning
            })

            // Combo, DSL and SFP rows have no port number, so their type label becomes the name;
            // the other types show the number as the name and the label at the end.
            if (port.type in listOf(Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.SFP))
                setNameText(portTitle)
            else {
                setNameText(port.port)
                setEndInfoText(portTitle)
            }

            if (port.usedByInterfaceHumanName.isNotEmpty()) {
                setBottomInfoText(port.usedByInterfaceHumanName)
            }

            if (port.isFree) {
                setOnClickListener {
                    onPortClickListener(port)
                }
            } else {
                // Because holders are reused, clearing the listener stops a busy port from keeping
                // the listener of a free port bound earlier.
                setOnClickListener(null)
            }

            setEndArrowVisibility(port.isFree)
            setRootClickable(port.isFree)
        }
    }

    fun setData(port: SwitchModel, segment: OneSegment, onPortClickListener: (OneSegment, Switch) -> Unit) {
        binding.root.apply {
            var icon = R.drawable.port_icon
            var portTitle = when (port.type) {
                Switch.TYPE.COMBO -> {
                    icon = R.drawable.ic_nodpi_segments_combo_port
                    getString(R.string.fragment_segment_ports_editor_combo)
                }
                Switch.TYPE.LAN,
                Switch.TYPE.WAN -> getString(PortType.getFromPortType(port.type).humanNameTextResId)
                Switch.TYPE.DSL -> getString(R.string.fragment_segment_ports_editor_dsl)
                // Unlike setIpoeData, IPTV and VOIP use editor-specific strings here.
                Switch.TYPE.IPTV -> getString(R.string.fragment_segment_ports_editor_iptv)
                Switch.TYPE.VOIP -> getString(R.string.fragment_segment_ports_editor_voip)
                Switch.TYPE.SFP -> getString(R.string.fragment_segment_ports_editor_sfp)
            }

            setStartIcon(icon, when {
                port.error -> R.color.base_red
                port.type in listOf(Switch.TYPE.WAN, Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.IPTV, Switch.TYPE.VOIP, Switch.TYPE.SFP) ||
                        port.port == "0" -> R.color.base_blue
                else -> R.color.text_color_warning
            })

            // Clears the label on free numbered ports; with showPortTypeAnytime set, only free
            // ports that are unused and EXCLUDE lose it, so a free unused INCLUDE LAN port keeps
            // its label.
            if (port.isFree && (!showPortTypeAnytime || (!port.isUsed && port.includeType == Switch.INCLUDE_TYPE.EXCLUDE)) && port.type !in listOf(Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.SFP)) {
                portTitle = ""
            }

            var title = ""
            // Only numbered types get the port number as a base title; the rest start empty.
            when (port.type) {
                Switch.TYPE.LAN,
                Switch.TYPE.WAN,
                Switch.TYPE.IPTV,
                Switch.TYPE.VOIP -> title = port.port
                else -> {}
            }

            // A free port "1" that kept its label gets both joined through the name format string;
            // a busy LAN "1" keeps "1" as its name and shows the label at the end instead.
            if (portTitle.isNotEmpty() && title.isNotEmpty() && port.isFree) {
                title = getString(R.string.fragment_segment_ports_editor_name, title, portTitle)
            }
            else if (portTitle.isNotEmpty() && (port.isFree || port.type in listOf(Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.SFP) || title.isEmpty())) {
                title = portTitle
            }

            setNameText(title)

            if (port.isFree) {
                // EXCLUDE has no default entry, so it falls back to the null-key label; the `!!`
                // holds because the defaults always set the null key and overrides can only
                // replace it with a non-null Int.
                setEndInfoText(getString(includeTypeListName.getOrElse(port.includeType, { includeTypeListName[null]!! })))
            } else if (port.type !in listOf(Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.SFP)) {
                // Busy combo, DSL and SFP rows already show their label as the name, so they get
                // no end text here.
                setEndInfoText(portTitle)
            }

            if (port.usedByInterfaceHumanName.isNotEmpty()) {
                setBottomInfoText(port.usedByInterfaceHumanName)
            }

            if (port.isFree) {
                setOnClickListener {
                    onPortClickListener(segment, port)
                }
            } else {
                setOnClickListener(null)
            }

            // The end value is hidden only for a busy combo, DSL or SFP port whose label is empty.
            setEndInfoValueVisibility(port.isFree || portTitle.isNotEmpty() || port.type !in listOf(Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.SFP))
            setEndArrowVisibility(port.isFree)
            setRootClickable(port.isFree)
        }
    }

    /**
     * Requires port.switch to be a GroupSwitch, since the cast below throws otherwise; every row
     * uses the WAN icon whatever its type.
     */
    fun setGData(port: SwitchModel, segment: OneSegment, onPortClickListener: (OneSegment, Switch) -> Unit) {
        binding.root.apply {
            setStartIcon(R.drawable.ic_kn_wan_wan, when {
                port.error -> R.color.base_red
                port.type in listOf(Switch.TYPE.WAN, Switch.TYPE.COMBO, Switch.TYPE.DSL, Switch.TYPE.IPTV, Switch.TYPE.VOIP, Switch.TYPE.SFP) ||
                        port.port == "0" -> R.color.base_blue
                else -> R.color.text_color_warning
            })

            // A null title means no type label: every free port and every busy LAN port.
            val portTitle = if (port.isFree)
                null
            else
                when (port.type) {
                    Switch.TYPE.COMBO -> R.string.fragment_segment_ports_editor_combo
                    Switch.TYPE.LAN -> null
                    Switch.TYPE.WAN -> R.string.fragment_segment_ports_editor_wan
                    Switch.TYPE.DSL -> R.string.fragment_segment_ports_editor_dsl
                    Switch.TYPE.IPTV -> R.string.fragment_segment_ports_editor_iptv
                    Switch.TYPE.VOIP -> R.string.fragment_segment_ports_editor_voip
                    Switch.TYPE.SFP -> R.string.fragment_segment_ports_editor_sfp
                }

            // Member ports are joined with " + ", so ports "1" and "2" give the name "1 + 2".
            setNameText(port.switch.let { (it as GroupSwitch).ports.joinToString(" + ") } + (if (portTitle != null && port.isFree) ", ${getString(portTitle)}" else ""))

            if (port.isFree) {
                // Free group ports use the same include-type lookup and null-key fallback as
                // setData.
                setEndInfoText(getString(includeTypeListName.getOrElse(port.includeType, { includeTypeListName[null]!! })))
            } else if (portTitle != null) {
                setEndInfoText(getString(portTitle))
            }

            // Passing null for busy ports clears any listener left from an earlier bind of this
            // holder.
            setOnClickListener(if (port.isFree) ({
                onPortClickListener(segment, port)
            }) else null)
            setRootClickable(port.isFree)
            setEndArrowVisibility(port.isFree)
            // The end value shows for free ports and for busy ports of any type other than LAN.
            setEndInfoValueVisibility(port.isFree || portTitle != null)
        }
    }
}
