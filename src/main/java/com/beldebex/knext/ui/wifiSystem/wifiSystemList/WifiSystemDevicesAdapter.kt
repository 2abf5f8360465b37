/*
 * Binds each WifiSystemDeviceEntry to a recycled list row that shows a name, a version and
 * connection line, a client count, and an action area whose picture, label and click callback
 * depend on the entry's role and checked status. The count, item and view overrides all read the
 * devices property. getView inflates a row once, caches its child views in a ViewHolder stored as
 * the row's tag, and on every call rewrites every field, because a reused row still holds the
 * previous entry's state.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.beldebex.knext.R
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry.Role

class WifiSystemDevicesAdapter: ArrayAdapter<WifiSystemDeviceEntry> {
    private val mLayoutInflater: LayoutInflater
    /**
     * The source read by getCount, getItem and getView; replacing it changes what those overrides
     * report.
     */
    var devices: List<WifiSystemDeviceEntry>
    /**
     * The three callbacks are read when a click happens, not when the row is bound, so reassigning
     * them also affects rows already on screen.
     */
    var onDeleteSelectedListener : ((WifiSystemDeviceEntry) -> Unit)
    var onAddSelectedListener : ((WifiSystemDeviceEntry) -> Unit)
    var onCheckSelectedListener : ((WifiSystemDeviceEntry) -> Unit)

    constructor(devices: List<WifiSystemDeviceEntry>,
                ctx: Context,
                onDeleteSelectedListener: ((WifiSystemDeviceEntry) -> Unit),
                onAddSelectedListener: ((WifiSystemDeviceEntry) -> Unit),
                onCheckSelectedListener: ((WifiSystemDeviceEntry) -> Unit)) : super(ctx, R.layout.wifi_system_device_element, devices) {
        this.devices = devices
        this.onDeleteSelectedListener = onDeleteSelectedListener
        this.onAddSelectedListener = onAddSelectedListener
        this.onCheckSelectedListener = onCheckSelectedListener
        // context here is the one ArrayAdapter keeps from ctx.
        this.mLayoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return devices.size
    }

    override fun getItem(pos: Int): WifiSystemDeviceEntry? {
        // The return type allows null, but an index outside 0 until devices.size throws instead of
        // returning null.
        return devices[pos]
    }

    override fun getItemId(pos: Int): Long {
        // Ids are just positions, so an entry's id shifts when the list changes.
        return pos.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {
        var editableConvertView = convertView
        val holder: ViewHolder
        val item = devices[pos]
        if (editableConvertView == null) {
            // Inflated with a null parent, so the XML root's layout params are not resolved
            // against viewGroup.
            editableConvertView = mLayoutInflater.inflate(R.layout.wifi_system_device_element, null)
            holder = ViewHolder()
            holder.tvDeviceName = editableConvertView.findViewById<View>(R.id.tvDeviceName) as TextView
            holder.tvVersion = editableConvertView.findViewById<View>(R.id.tvVersion) as TextView
            holder.tvNumberOfClients = editableConvertView.findViewById<View>(R.id.tvNumberOfClients) as TextView
            holder.ivDelete = editableConvertView.findViewById<View>(R.id.ivDelete) as ImageView
            holder.tvDelete = editableConvertView.findViewById<View>(R.id.tvDelete) as TextView
            holder.ivDeviceIcon = editableConvertView.findViewById<View>(R.id.ivDeviceIcon) as ImageView
            holder.btnCheckStatus = editableConvertView.findViewById<View>(R.id.btnCheckStatus) as Button
            // Storing the holder lets a recycled row skip the findViewById lookups.
            editableConvertView.setTag(holder)
        }
        else {
            holder = editableConvertView.tag as ViewHolder
        }
        holder.tvDeviceName!!.text = item.getVisibleName()
        // Stays empty when there is no backhaul, which drops the separator built on the next line.
        val connectionStr : String = if (item.backhaul != null) item.backhaul!!.getConnectionType(editableConvertView!!.resources) else ""
        // With version "1.2" and connection "Wired" this gives "1.2, Wired"; a null or empty
        // version gives "Wired"; both empty give "" and the line is hidden further down.
        holder.tvVersion!!.text = (if (item.version != null && item.version!!.isNotEmpty()) item.version + (if (connectionStr.isNotEmpty()) ", " else "") else "") + connectionStr
        if (item.numberOfClients != null) {
            holder.tvNumberOfClients!!.visibility = View.VISIBLE
            // The count both picks the plural form and fills its format argument.
            holder.tvNumberOfClients!!.text = context.resources.getQuantityString(R.plurals.activity_wifi_system_number_of_clients_plurals, item.numberOfClients!!, item.numberOfClients)
        }
        else {
            holder.tvNumberOfClients!!.visibility = View.GONE
        }
        // Every row gets the delete action, picture and word first (rows are reused); the candidate
        // branch below replaces them with the add ones, so these lines must stay before the role checks.
        holder.ivDelete!!.setOnClickListener { onDeleteSelectedListener(item) }
        holder.ivDelete!!.setImageDrawable(context.resources.getDrawable(R.drawable.delete))
        holder.tvDelete!!.setText(R.string.item_wifi_system_device_remove)
        // A controller row offers neither the action nor the status check.
        if (Role.CONTROLLER == item.role) {
            holder.ivDeviceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.mws_controller))
            holder.ivDelete!!.visibility = View.GONE
            holder.btnCheckStatus!!.visibility = View.GONE
        }
        else if (Role.CANDIDATE == item.role) {
            holder.ivDeviceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.device_small))
            // A checked candidate turns the action into add and routes clicks to
            // onAddSelectedListener; an unchecked one shows only the check button.
            if (item.getStatusChecked()){
                holder.ivDelete!!.setImageDrawable(context.resources.getDrawable(R.drawable.add))
                holder.tvDelete!!.setText(R.string.add)
                holder.ivDelete!!.setOnClickListener { onAddSelectedListener(item) }
                holder.ivDelete!!.visibility = View.VISIBLE
                holder.btnCheckStatus!!.visibility = View.GONE
            }
            else{
                holder.btnCheckStatus!!.visibility = View.VISIBLE
                holder.btnCheckStatus!!.setOnClickListener { onCheckSelectedListener(item) }
                holder.ivDelete!!.visibility = View.GONE
            }
            // A candidate with a non-empty IP shows the IP in place of the version and connection
            // text.
            if (item.ip != null && item.ip!!.isNotEmpty()){
                holder.tvVersion!!.text = item.ip
            }
        }
        else {
            // Every other role gets the controller picture and the delete action set up above.
            holder.ivDeviceIcon!!.setImageDrawable(context.resources.getDrawable(R.drawable.mws_controller))
            holder.btnCheckStatus!!.visibility = View.GONE
            holder.ivDelete!!.visibility = View.VISIBLE
        }
        // Visibility is decided after the role checks because the candidate branch may have
        // replaced this text.
        if (holder.tvVersion!!.text != null && holder.tvVersion!!.text.isNotEmpty()) {
            holder.tvVersion!!.visibility = View.VISIBLE
        }
        else {
            holder.tvVersion!!.visibility = View.GONE
        }
        return editableConvertView!!
    }

    /**
     * Holds one row's child views; the fields are filled once at inflation.
     */
    class ViewHolder {
        var tvDeviceName: TextView? = null
        var tvVersion: TextView? = null
        var tvNumberOfClients: TextView? = null
        var ivDelete: ImageView? = null
        var tvDelete: TextView? = null
        var ivDeviceIcon: ImageView? = null
        var btnCheckStatus: Button? = null
    }
}
