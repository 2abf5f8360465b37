/*
 * Feeds a list of router users to a RecyclerView. setUsers swaps in a new list and redraws every
 * row, and onCreateViewHolder inflates a row and hands it the click callback. onBindViewHolder
 * then passes the user at each position to the holder's setData.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.RouterUserInfo

class UsersAdapter(onRecyclerViewItemClickListener: (View, Int) -> Unit) : RecyclerView.Adapter<UserHolder>(){
    private var userInfoArrayList: ArrayList<RouterUserInfo> = arrayListOf()

    /**
     * This is read only when a holder is created, so setting it again affects only holders created
     * afterwards.
     */
    var onRecyclerViewItemClickListener: (View, Int) -> Unit = onRecyclerViewItemClickListener

    fun setUsers(userInfoArrayList: ArrayList<RouterUserInfo>){
        this.userInfoArrayList = userInfoArrayList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder  {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.activity_users_list_list_item, parent, false)
        return UserHolder(rootView, onRecyclerViewItemClickListener)
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.setData(userInfoArrayList[position])
    }

    override fun getItemCount(): Int = userInfoArrayList.size
}
