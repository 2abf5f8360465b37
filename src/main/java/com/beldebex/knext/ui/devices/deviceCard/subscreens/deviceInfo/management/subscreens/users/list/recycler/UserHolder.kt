/*
 * Shows one router user in a list row: it sets the name and hides the menu button for admins.
 * Clicks on both the row and the button go to onClick.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class UserHolder(itemView: View, onRecyclerViewItemClickListener: (View, Int) -> Unit) : BaseRVViewHolder(itemView, onRecyclerViewItemClickListener){
    @JvmField @BindView(R.id.tvName) var tvName: TextView? = null
    @JvmField @BindView(R.id.ibMenu) var ibMenu: ImageButton? = null

    init {
        itemView.apply {
            findViewById<View>(R.id.llRoot).setOnClickListener({ onClick(it) })
        }

        // ibMenu must already be bound when this init block runs, or the !! throws.
        ibMenu!!.setOnClickListener({ onClick(it) })
    }

    fun setData(userInfo: RouterUserInfo){
        tvName?.text = userInfo.name
        // Only non-admin rows get the per-user menu button.
        ibMenu!!.visibility = if(userInfo.isAdmin) View.GONE else View.VISIBLE
    }
}
