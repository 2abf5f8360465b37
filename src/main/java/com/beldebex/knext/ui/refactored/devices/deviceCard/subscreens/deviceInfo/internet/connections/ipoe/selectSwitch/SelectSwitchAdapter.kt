/*
 * Renders one checkbox row per CheckableSwitch and reads and mutates the caller's switches list
 * directly. getView reuses rows through a ViewHolder kept in the view tag. Free ports become
 * selectable rows, while occupied ports become disabled, checked yellow rows that name the
 * interface using them. Clicking a free row clears isChecked on every entry, stores the clicked
 * box's state, and redraws the list.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.selectSwitch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox

import com.beldebex.knext.R

class SelectSwitchAdapter(
    var switches: MutableList<CheckableSwitch>,
    var ctx: Context
) : ArrayAdapter<CheckableSwitch>(ctx, R.layout.select_switch_element, switches) {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return switches.size
    }

    override fun getItem(pos: Int): CheckableSwitch? {
        return switches[pos]
    }

    /**
     * The row position doubles as the id, so ids shift whenever the list changes.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val cs = switches[pos]
        val holder: ViewHolder?
        var view = convertView
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.select_switch_element, null)
            holder = ViewHolder()
            holder.cbPort = view.findViewById<View>(R.id.cbPort) as CheckBox?
            view.tag = holder
        } else {
            // A recycled row already carries the holder it got when inflated, so no view lookup is
            // repeated.
            holder = view.tag as ViewHolder
        }

        if (cs.isFree) {
            // A recycled row may previously have been a yellow occupied row, so its background is
            // cleared here.
            view!!.background = null
            holder.cbPort!!.setTextColor(context.resources.getColor(R.color.textColor))
            holder.cbPort!!.text = String.format(
                context.getString(R.string.select_switch_element_port),
                cs.switchName,
                context.getString(R.string.select_switch_element_port_available)
            )
            holder.cbPort!!.isChecked = cs.isChecked
            holder.cbPort!!.isEnabled = true
            holder.cbPort!!.setOnClickListener {
                // Only one switch may be checked at a time
                for (cs in switches) {
                    cs.isChecked = false
                }
                // The checkbox has already toggled when this listener runs, so its state is the
                // new choice. Tapping an already checked box therefore leaves no entry checked.
                switches[pos].isChecked = holder.cbPort!!.isChecked
                notifyDataSetChanged()
            }
        } else {
            view!!.setBackgroundColor(context.resources.getColor(R.color.base_yellow))
            // the banner's dark text, which the yellow row keeps in the dark appearance too
            holder.cbPort!!.setTextColor(context.resources.getColor(R.color.banner_text))
            holder.cbPort!!.text = String.format(
                context.getString(R.string.select_switch_element_port),
                cs.switchName,
                cs.usedByInterface
            )
            holder.cbPort!!.isChecked = true
            holder.cbPort!!.isEnabled = false
            // This view may be recycled from a free row, so the old click handler is removed here.
            holder.cbPort!!.setOnClickListener(null)
        }
        return view
    }

    class ViewHolder {
        var cbPort: CheckBox? = null
    }
}
