/*
 * Shows one Wi-Fi system device row, using the device's role to choose its icon, its action
 * buttons and the callbacks behind them. bind must run before isDraggable is read, because both
 * use the lateinit item. Each tap passes the device's mac to one of three callbacks: delete, add
 * or check status. Which one applies depends on the role and, for candidates, on statusChecked.
 * Because holders are reused, every bind resets the delete button before the role branch changes
 * it.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewbinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemWifiSystemDeviceBinding
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListItem

data class WifiSystemDeviceViewHolder(
    private val binding: ItemWifiSystemDeviceBinding,
    private val onDeleteSelectedListener: (String) -> Unit,
    private val onAddSelectedListener: (String) -> Unit,
    private val onCheckSelectedListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item : WifiSystemListItem.WifiSystemDevice

    /**
     * Read only after bind, or the lateinit item throws; the value follows the item last bound.
     */
    val isDraggable
            get() = item.role == WifiSystemDeviceEntry.Role.MEMBER

    fun bind(item: WifiSystemListItem.WifiSystemDevice) {
        this.item = item
        with(binding) {
            tvDeviceName.text = item.visibleName

            // Falls back to an empty string when backhaul is null or gives null, so the joining
            // below can test the pieces with isNotEmpty.
            val connectionType = item.backhaul?.getConnectionType(binding.root.context.resources) ?: ""
            // The comma is added only when both parts exist: version "A" with type "B" gives "A,
            // B", version alone gives "A", and type alone gives "B".
            val version = if (!item.version.isNullOrEmpty()) "${item.version}${if (connectionType.isNotEmpty()) ", " else ""}" else ""
            tvVersion.text = "$version$connectionType"

            if(item.numberOfClients != null) {
                tvNumberOfClients.visibility = View.VISIBLE
                // numberOfClients is turned into an Int to pick the plural form, and the original
                // value fills the format argument.
                tvNumberOfClients.text = binding.root.context.resources.getQuantityString(R.plurals.activity_wifi_system_number_of_clients_plurals, item.numberOfClients.toInt(), item.numberOfClients)
            } else {
                tvNumberOfClients.visibility = View.GONE
            }

            // Set again on every bind, because a candidate row replaces this listener with the add
            // callback.
            ivDelete.setOnClickListener { onDeleteSelectedListener(item.mac!!) }
            // Picture and word start as remove too, as a recycled candidate row may show add.
            ivDelete.setImageResource(R.drawable.delete)
            root.findViewById<TextView>(R.id.tvDelete).setText(R.string.item_wifi_system_device_remove)

            // A null role only logs a warning, so icon and button visibility stay as an earlier
            // bind of this holder left them.
            when (item.role) {
                WifiSystemDeviceEntry.Role.CONTROLLER -> {
                    ivDeviceIcon.setImageDrawable(root.context.resources.getDrawable(R.drawable.mws_controller))
                    ivDelete.visibility = View.GONE
                    btnCheckStatus.visibility = View.GONE
                }
                WifiSystemDeviceEntry.Role.MEMBER -> {
                    ivDeviceIcon.setImageDrawable(root.context.resources.getDrawable(R.drawable.mws_member))
                    btnCheckStatus.visibility = View.GONE
                    ivDelete.visibility = View.VISIBLE
                }
                WifiSystemDeviceEntry.Role.CANDIDATE -> {

                    ivDeviceIcon.setImageDrawable(root.context.resources.getDrawable(R.drawable.device_small))

                    // Before the status is checked, only the check-status button shows; once it is
                    // checked, the delete button becomes an add button.
                    if(item.statusChecked) {
                        ivDelete.setImageDrawable(root.context.resources.getDrawable(R.drawable.add))
                        root.findViewById<TextView>(R.id.tvDelete).setText(R.string.add)
                        ivDelete.setOnClickListener { onAddSelectedListener(item.mac!!) }
                        ivDelete.visibility = View.VISIBLE
                        btnCheckStatus.visibility = View.GONE
                    } else {

                        btnCheckStatus.visibility = View.VISIBLE
                        btnCheckStatus.setOnClickListener {
                            onCheckSelectedListener(
                                item.mac!!
                            )
                        }

                        ivDelete.visibility = View.GONE
                    }

                    // A candidate with an ip shows it in place of the version and connection text
                    // built above.
                    if(!item.ip.isNullOrEmpty()) {
                        tvVersion.text = item.ip
                    }

                }
                null -> {
                    LogHelper.w("Role of mws device ${item.cid} is null")
                }
            }

            // Hides the line when it ended up with no version, connection type or ip, so no empty
            // gap is left in the row.
            if (tvVersion.text.isNullOrEmpty()) {
                tvVersion.visibility = View.GONE
            } else {
                tvVersion.visibility = View.VISIBLE
            }
        }
    }
}
