/*
 * Renders a network's managers as list rows through ArrayAdapter, reading each row straight from
 * the managers list. Each row shows the email, an owner or manager icon and the status text. Its
 * delete icon, when visible, hands that row's email to onDeleteSelected.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder

class ManagersOfNetworkAdapter(
    var managers: List<ManagerItem>,
    var context: Activity,
    var onDeleteSelected: (String) -> Unit
) : ArrayAdapter<ManagerItem>(context, R.layout.log_element, managers) {

    override fun getCount(): Int {
        return managers.size
    }

    override fun getItem(pos: Int): ManagerItem {
        return managers[pos]
    }

    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {

        val context = viewGroup.context
        // Each call builds a new KNActionViewHolder, and convertView is not used.
        val vh = KNActionViewHolder(context)

        vh.root.run {
            val item = managers[pos]
            setNameText(item.email)
            if (item.isOwner) {
                setStartIcon(R.drawable.mws_controller)
            } else {
                setStartIcon(R.drawable.manager)
            }
            setBottomInfoText(item.managerStatus)
            setEndArrowVisibility(false)
            setEndIcon(R.drawable.delete)
            // The click captures this row's email, so the callback learns which manager to remove.
            setEndIconOnClickListener {
                onDeleteSelected.invoke(item.email)
            }
            // Non-deletable rows keep the listener but hide the icon.
            setEndIconVisibility(item.isCanBeDeleted)
        }

        return vh.root
    }
}
