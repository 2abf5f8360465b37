/*
 * Binds one switch port of a segment into a row of the ports editor. setData takes a SwitchModel
 * and sets the type label, port number, checkbox, click handling and icon tint. It resets every
 * view it changes on each call, because RecyclerView reuses holders for other ports. The click
 * callback gets both the segment and the port, and fires only for free ports.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment

class SingleSwitchViewHolder(
    val binding: SegmentPortElementBinding,
    private val showPortTypeAnytime: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The drawable from the inflated layout, captured once so that later binds can restore it.
     */
    private val defaultPortImage = binding.ivPortImage.drawable

    fun setData(port: SwitchModel, segment: OneSegment, onPortClickListener: (segment: OneSegment, port: Switch) -> Unit) {

        // Restores the default icon first: only COMBO swaps the image, so a holder reused after a
        // COMBO port would otherwise keep the combo icon.
        binding.ivPortImage.setImageDrawable(defaultPortImage)
        when (port.type) {
            Switch.TYPE.WAN -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_wan)
            Switch.TYPE.COMBO -> {
                binding.tvPortType.setText(R.string.fragment_segment_ports_editor_combo)
                binding.ivPortImage.setImageResource(R.drawable.ic_nodpi_segments_combo_port)
            }
            Switch.TYPE.DSL -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_dsl)
            Switch.TYPE.IPTV -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_iptv)
            Switch.TYPE.VOIP -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_voip)
            Switch.TYPE.SFP -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_sfp)
            Switch.TYPE.LAN -> binding.tvPortType.setText(R.string.fragment_segment_ports_editor_lan)
            else -> {
            }
        }

        // A port that is not free always shows its type. A free port shows it only with
        // showPortTypeAnytime and when it is used or not EXCLUDE. For example, a free, unused,
        // EXCLUDE port hides the label.
        binding.tvPortType.setVisible(
            !port.isFree || (showPortTypeAnytime && ( port.isUsed || port.includeType != Switch.INCLUDE_TYPE.EXCLUDE ))
        )

        // Only IPTV, VOIP and LAN rows show the port number; the text at the next step is set
        // either way.
        binding.tvPortNumber.setVisible(when (port.type) {
            Switch.TYPE.IPTV,
            Switch.TYPE.VOIP,
            Switch.TYPE.LAN -> true
            else -> false
        })

        binding.tvPortNumber.text = port.port

        // The checkbox appears only for free ports, and its image follows includeType: INCLUDE
        // checked, INCLUDE_WITH_VLAN the T mark, anything else empty.
        binding.ivSelectPort.setVisible(port.isFree)
        if (port.isFree) {
            binding.ivSelectPort.setImageResource(
                when (port.includeType) {
                    Switch.INCLUDE_TYPE.INCLUDE -> R.drawable.check_box_checked
                    Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN -> R.drawable.checkbox_t
                    else -> R.drawable.checkbox_empty
                }
            )
        }

        // A listener is set on each bind, replacing the previous port's. Taps on non-free ports
        // are ignored.
        binding.llRoot.setOnClickListener {
            if (port.isFree) {
                onPortClickListener(segment, port)
            }
        }

        // The error check comes first, so an erroring WAN port is red, not blue. SRC_IN keeps the
        // icon's shape and replaces its colour.
        binding.ivPortImage.setColorFilter(
            ContextCompat.getColor(
                binding.ivPortImage.context, when {
                    port.error -> R.color.base_red
                    port.type == Switch.TYPE.WAN || port.type == Switch.TYPE.DSL -> R.color.base_blue
                    else -> R.color.base_yellow
                }
            ), PorterDuff.Mode.SRC_IN
        )
    }
}
