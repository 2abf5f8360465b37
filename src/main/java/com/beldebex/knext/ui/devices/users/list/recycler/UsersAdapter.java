/*
 * Shows a list of router users. onCreateViewHolder inflates one row layout per holder and hands it
 * the shared click listener, and onBindViewHolder fills that holder from the list item at the same
 * position.
 */
package com.beldebex.knext.ui.devices.users.list.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

public class UsersAdapter extends RecyclerView.Adapter<UserHolder> {

    private ArrayList<RouterUserInfo> userInfoArrayList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public UsersAdapter(ArrayList<RouterUserInfo> users, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        // The caller's list is kept as given, not copied, so changes the caller makes to it appear
        // only after the caller notifies the adapter.
        this.userInfoArrayList = users;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_users_list_list_item, parent, false),
                onRecyclerViewItemClickListener
        );
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        holder.setData(userInfoArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return userInfoArrayList.size();
    }

}
