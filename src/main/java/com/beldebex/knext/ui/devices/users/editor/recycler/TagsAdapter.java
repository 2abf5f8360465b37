/*
 * Feeds a list of tags to a RecyclerView, one TagHolder per tag, and gives every holder the same
 * check-change listener. The list is kept by reference, so changes made through it elsewhere
 * appear on the next bind, and its size is the item count.
 */
package com.beldebex.knext.ui.devices.users.editor.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;

import java.util.ArrayList;

public class TagsAdapter extends RecyclerView.Adapter<TagHolder> {

    /**
     * Held by reference, not copied.
     */
    private ArrayList<RouterUserTagInfo> userInfoArrayList;
    private OnRecyclerViewItemCheckChangeListener onRecyclerViewItemCheckChangeListener;

    public TagsAdapter(ArrayList<RouterUserTagInfo> userInfoArrayList, OnRecyclerViewItemCheckChangeListener onRecyclerViewItemCheckChangeListener){
        this.userInfoArrayList = userInfoArrayList;
        this.onRecyclerViewItemCheckChangeListener = onRecyclerViewItemCheckChangeListener;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_user_editor_list_item, parent, false);
        TagHolder tagHolder = new TagHolder(itemView, onRecyclerViewItemCheckChangeListener);
        return tagHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder tagHolder, int position) {
        // Each bind resets the checkbox from the model, which replaces any leftover state on a
        // recycled holder.
        tagHolder.setData(userInfoArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return userInfoArrayList.size();
    }

}
