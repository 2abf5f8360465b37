/*
 * Binds a row for a single port: its icon, label, selection checkbox and click handling. setData
 * restores the default icon, then fills the label and checkbox from isFree, type and includeType.
 * It attaches a click handler that acts only on free ports, and tints the icon by error and type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE.*
import com.beldebex.knext.models.connectionsInterface.Switch.TYPE.*
import com.beldebex.knext.models.deviceControl.OneSegment

class SingleSwitchViewHolder(val binding: SegmentPortElementBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once from the inflated layout, before any bind changes the icon, so it can be
     * restored later.
     */
    private val defaultPortImage = binding.ivPortImage.drawable

    fun setData(
        port: SwitchModel,
        segment: OneSegment,
        onPortClickListener: (OneSegment, Switch) -> Unit
    ) {

        // Restoring the icon first undoes a combo icon left by an earlier bind of this reused
        // holder.
        binding.ivPortImage.setImageDrawable(defaultPortImage)

        //Если нельзя тыкать на порт, то отрендерить специальный текст
        if (!port.isFree) {
            // The checkbox is made invisible rather than gone, which keeps the row's layout
            // unchanged.
            binding.ivSelectPort.visibility = View.INVISIBLE
            //Текст зависит от типа порта
            when (port.type) {
                WAN -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_wan)
                }
                COMBO -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_combo)
                    // Only COMBO replaces the port icon. Other types show the default image.
                    binding.ivPortImage.setImageResource(R.drawable.ic_nodpi_segments_combo_port)
                }
                DSL -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_dsl)
                }
                IPTV -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_iptv)
                }
                VOIP -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_voip)
                }
                SFP -> {
                    binding.tvPortNumber.setText(R.string.fragment_segment_ports_editor_sfp)
                }
                else -> {
                }
            }
        } else {
            binding.ivSelectPort.visibility = View.VISIBLE

            //Подставляем имя порта
            binding.tvPortNumber.text = port.port

            //Подставляем нужный рисунок, в зависимости от способа включения порта
            binding.ivSelectPort.setImageResource(
                when (port.includeType) {
                    INCLUDE -> R.drawable.check_box_checked
                    INCLUDE_WITH_VLAN -> R.drawable.checkbox_t
                    else -> R.drawable.checkbox_empty
                }
            )
        }

        //Если на этот порт можно тыкать, то обработать клик
        binding.llRoot.setOnClickListener {
            if (port.isFree) {
                onPortClickListener(segment, port)
            }
        }

        //Красим иконку порта
        binding.ivPortImage.setColorFilter(
            ContextCompat.getColor(
                binding.ivPortImage.context,
                when {
                    port.error -> {
                        R.color.base_red
                    }
                    else -> {
                        when (port.type) {
                            WAN, DSL -> {
                                R.color.base_blue
                            }
                            else -> {
                                R.color.base_yellow
                            }
                        }
                    }
                }
            ), PorterDuff.Mode.SRC_IN
        )
    }
}
