/*
 * Binds one list row for a group of ports: a selection checkbox, a click handler for the row, and
 * one icon and label for each port in the group. setData first uses isFree and type to choose an
 * optional icon and label resource shared by the whole group. It then rebuilds the icon and label
 * strips from scratch. Callers must call setData on every bind, and only for items whose switch is
 * a GroupSwitch, because the cast before the strip step throws ClassCastException otherwise.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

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
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE.*
import com.beldebex.knext.models.connectionsInterface.Switch.TYPE.*
import com.beldebex.knext.models.deviceControl.OneSegment

class GroupSwitchViewHolder(val binding: SegmentPortGroupElementBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setData(
        port: SwitchModel,
        segment: OneSegment,
        onPortClickListener: (OneSegment, Switch) -> Unit
    ) {
        // Both stay null unless the port is not free and its type matches a case below; a null
        // image means the default port icon, and a null text means each port is labelled from its
        // own entry in the group's port list.
        var image: Int? = null
        var text: Int? = null
        //Если нельзя тыкать на порт, то отрендерить специальный текст
        if (!port.isFree) {
            binding.ivSelectPort.visibility = View.INVISIBLE
            // The listener is cleared because a recycled holder may still carry the click handler
            // of a free port bound earlier.
            binding.llRoot.setOnClickListener(null)
            //Текст и картинка зависят от типа порта
            when (port.type) {
                WAN -> {
                    text = R.string.fragment_segment_ports_editor_wan
                }
                COMBO -> {
                    // COMBO is the only type that also sets an image, and a set image later
                    // switches the tint to blue.
                    image = R.drawable.ic_nodpi_segments_combo_port
                    text = R.string.fragment_segment_ports_editor_combo
                }
                DSL -> {
                    text = R.string.fragment_segment_ports_editor_dsl
                }
                IPTV -> {
                    text = R.string.fragment_segment_ports_editor_iptv
                }
                VOIP -> {
                    text = R.string.fragment_segment_ports_editor_voip
                }
                SFP -> {
                    text = R.string.fragment_segment_ports_editor_sfp
                }
                else -> {
                }
            }
        } else {
            binding.ivSelectPort.visibility = View.VISIBLE
            //Если на этот порт можно тыкать, то обработать клик
            binding.llRoot.setOnClickListener {
                onPortClickListener(segment, port)
            }
            //Подставляем нужный рисунок, в зависимости от способа включения порта
            binding.ivSelectPort.setImageResource(
                when (port.includeType) {
                    INCLUDE -> R.drawable.check_box_checked
                    INCLUDE_WITH_VLAN -> R.drawable.checkbox_t
                    else -> R.drawable.checkbox_empty
                }
            )
        }

        //Для каждого порта группы добавляем иконку и подпись (специальный текст или номер порта)
        with((port.switch as GroupSwitch)) {
            // Each icon is 40 dp square in pixels, and each label gets the same width, so the
            // labels line up in columns under their icons.
            val size = LayoutHelper.convertDpToPx(40)
            // Both strips are emptied first; otherwise rebinding a reused holder would append new
            // views after those left by an earlier group.
            binding.llPortImages.removeAllViews()
            binding.llPortTexts.removeAllViews()
            this.ports.forEach { portNum ->
                binding.llPortImages.addView(
                    ImageView(itemView.context).apply {
                        this.layoutParams = ViewGroup.LayoutParams(size, size)
                        this.setImageResource(image ?: R.drawable.port_icon)
                        // For example, a non-free COMBO group with two ports shows two combo icons
                        // tinted blue with the combo label under each; a free group with error set
                        // shows two default icons tinted red, labelled from its port list.
                        if (image != null) {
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
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                )
                binding.llPortTexts.addView(
                    TextView(itemView.context).apply {
                        if (text != null) setText(text) else setText(portNum)
                        this.setTextColor(itemView.context.resources.getColor(R.color.textColor))
                        this.textSize = 10f
                        gravity = Gravity.CENTER
                        this.layoutParams = ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                )
            }
        }
    }
}
