/*
 * Feeds a list of router users to a RecyclerView, creating one UserHolder per row with the shared
 * click callbacks and binding each row to the user at its position.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.models.deviceControl.RouterUserInfo

class UsersAdapter(private val onUserClickListener: (Int) -> Unit,
                   private val onDeleteClickListener: (Int) -> Unit) : RecyclerView.Adapter<UserHolder>() {
    private var userInfoArrayList = ArrayList<RouterUserInfo>()

    fun setUsers(userInfoArrayList: ArrayList<RouterUserInfo>) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after another setUsers call refreshes the rows.
        this.userInfoArrayList = userInfoArrayList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        return UserHolder(parent.context, onUserClickListener, onDeleteClickListener)
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.setData(userInfoArrayList[position])
    }

    override fun getItemCount(): Int {
        return userInfoArrayList.size
    }
}
