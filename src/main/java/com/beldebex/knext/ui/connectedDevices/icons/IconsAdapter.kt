/*
 * Feeds a fixed list of 32 device icons to a GridView, where each cell shows an icon image and its
 * label text. getView reuses a recycled cell when it carries a ViewHolder tag, then binds the icon
 * at that position. It also sets a click listener on the cell root, which reports the clicked view
 * and its position to the listener given to the constructor.
 */
package com.beldebex.knext.ui.connectedDevices.icons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.deviceicon.Icon
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerItemClickListener

class IconsAdapter(private val onRecyclerItemClickListener: OnRecyclerItemClickListener) : BaseAdapter() {

    companion object {
        /**
         * All adapter instances share this array, and its order is the grid order. For example,
         * position 3 is DESKTOP, and getItemId(3) returns 3.
         */
        private val icons = arrayOf(
                Icon.MOBILE,
                Icon.NOTEBOOK,
                Icon.TV,
                Icon.DESKTOP,
                Icon.TABLET,
                Icon.CAMERA,
                Icon.MEDIA_PLAYER,
                Icon.PRINTER_FAX,
                Icon.GAME_CONSOLE,
                Icon.ROUTER,
                Icon.HOME_AUTOMATION,
                Icon.LIGHTING,
                Icon.SMART_POWER_PLUG,
                Icon.SMARTWATCH,
                Icon.ROBOT,
                Icon.AUDIO_VIDEO,
                Icon.HEATER_COOLING,
                Icon.SPEAKER_AMP,
                Icon.NETWORK_EQUIPMENT,
                Icon.NAS,
                Icon.SERVER,
                Icon.CUSTOM_DEVICE,
                Icon.WEARABLE,
                Icon.APPLIENCE,
                Icon.SECURITY_SYSTEM,
                Icon.SENSOR,
                Icon.VOIP,
                Icon.CONTROL,
                Icon.GENERIC,
                Icon.AUDIO_PLAYER,
                Icon.GUEST_DEVICE,
                Icon.HEALTHCARE_DEVICE
        )
    }

    override fun getCount() = icons.size

    /**
     * A position outside 0..31 throws ArrayIndexOutOfBoundsException.
     */
    override fun getItem(pos: Int) = icons[pos]

    override fun getItemId(i: Int) = i.toLong()

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        val icon = getItem(pos)
        var view = convertView
        val viewHolder: ViewHolder

        // A recycled view without a tag has no holder to reuse, so a new cell is inflated and
        // tagged with its holder.
        if (view == null || view.tag == null) {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.activity_icons_element, null)

            viewHolder = ViewHolder().apply {
                this.icon = view!!.findViewById(R.id.icon)
                this.label = view.findViewById(R.id.label)

                view.tag = this
            }
        } else {
            viewHolder = view.tag as ViewHolder
        }

        // The listener is set again on every bind because a recycled cell may now show a different
        // position. Without this, a tap would report the pos of the cell's previous use.
        view!!.findViewById<View>(R.id.sllRoot).setOnClickListener {
            LogHelper.d("Click on: ${icon.labelResource}")
            onRecyclerItemClickListener.onItemClick(it, pos)
        }

        viewHolder.icon.setImageResource(icon.resource)
        viewHolder.label.setText(icon.labelResource)

        return view
    }

    private inner class ViewHolder {
        internal lateinit var icon: ImageView
        internal lateinit var label: TextView
    }


}
