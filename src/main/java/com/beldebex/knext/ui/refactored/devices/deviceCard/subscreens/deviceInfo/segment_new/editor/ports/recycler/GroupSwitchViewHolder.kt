/*
 * Renders one row for a group of ports that share a switch: a row of port icons, a caption, and a
 * selection checkbox. A port that is not free shows no checkbox and is not clickable, and its type
 * may supply a caption and an icon. A free port shows a checkbox that reflects its include type
 * and reports clicks together with the segment. The icon and caption containers are cleared on
 * every bind because holders are reused across rows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.SegmentPortGroupElementBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment

class GroupSwitchViewHolder(val binding: SegmentPortGroupElementBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setData(port: SwitchModel, segment: OneSegment, onPortClickListener: (OneSegment, Switch) -> Unit) {
        var portTextNameView: TextView? = null

        // Both stay null unless the port is taken and its type has a label. A null caption falls
        // back to listing the port names, and a null image falls back to the default icon.
        var portTextName: Int? = null
        var portImage: Int? = null

        if (!port.isFree) {

            binding.ivSelectPort.visibility = View.INVISIBLE
            // Clears any listener left over from an earlier bind of a free port.
            binding.llRoot.setOnClickListener(null)

            when (port.type) {
                Switch.TYPE.SFP -> {
                    portTextName = R.string.fragment_segment_ports_editor_sfp
                }
                Switch.TYPE.WAN -> {
                    portTextName = R.string.fragment_segment_ports_editor_wan
                }
                Switch.TYPE.DSL -> {
                    portTextName = R.string.fragment_segment_ports_editor_dsl
                }
                Switch.TYPE.COMBO -> {
                    portTextName = R.string.fragment_segment_ports_editor_combo
                    portImage = R.drawable.ic_nodpi_segments_combo_port
                }
                Switch.TYPE.IPTV -> {
                    portTextName = R.string.fragment_segment_ports_editor_iptv
                }
                Switch.TYPE.VOIP -> {
                    portTextName = R.string.fragment_segment_ports_editor_voip
                }
                else -> {}
            }
        } else {
            binding.ivSelectPort.visibility = View.VISIBLE
            // The whole row is the tap target, and the model itself is passed as the Switch
            // argument.
            binding.llRoot.setOnClickListener { onPortClickListener.invoke(segment, port) }
            binding.ivSelectPort.setImageResource(
                when(port.includeType) {
                    Switch.INCLUDE_TYPE.INCLUDE_WITH_VLAN -> R.drawable.checkbox_t
                    Switch.INCLUDE_TYPE.INCLUDE -> R.drawable.check_box_checked
                    else -> R.drawable.checkbox_empty
                }
            )
        }

        port.switch.run {
            // Throws ClassCastException if the switch is not a GroupSwitch; PortsAdapter only
            // sends GroupSwitch entries to this holder.
            this as GroupSwitch

            // Each icon is a 40 dp square, and the caption view uses the same width as one icon.
            val size = LayoutHelper.convertDpToPx(40)
            binding.llPortImages.removeAllViews()
            binding.llPortTexts.removeAllViews()

            ports.forEach {

                ImageView(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    // Only a taken COMBO port has a custom image, which is tinted blue. All others
                    // use the default port icon, tinted red when the model reports an error and
                    // yellow otherwise.
                    setImageResource(portImage ?: R.drawable.port_icon)
                    if (portImage != null) {
                        setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.base_blue
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else {

                        setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                if (port.error) R.color.base_red else R.color.base_yellow
                            ), PorterDuff.Mode.SRC_IN)
                    }
                }.run { binding.llPortImages.addView(this) }

                // The first port gets a label view; the names of the others are appended to it
                if (ports.indexOfFirst { port -> port == it } == 0) {
                    portTextNameView = TextView(itemView.context)
                    portTextNameView?.apply {
                        if (portTextName != null) {
                            text = context.getString(portTextName)
                        } else {
                            text = it
                        }
                        setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor))
                        textSize = 10f
                        gravity = Gravity.CENTER
                        layoutParams = ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }?.run {
                        binding.llPortTexts.addView(this)
                    }
                } else if (portTextName == null) {
                    // Names are appended only when there is no type label. With ports "1", "2",
                    // "3" and no label, the caption reads "1, 2, 3". A taken WAN group shows only
                    // the WAN string under the first icon.
                    portTextNameView?.append(", $it")
                }
            }
        }
    }
}
