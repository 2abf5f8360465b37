/*
 * Shows one router user per row: the name goes in the text view, and the menu button is hidden for
 * admins. The row root and the menu button both send clicks to this holder, which is built over
 * the base class with the item listener.
 */
package com.beldebex.knext.ui.devices.users.list.recycler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;

public class UserHolder extends BaseRVViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.ibMenu)
    ImageButton ibMenu;

    UserHolder(View itemView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, onRecyclerViewItemClickListener);
        itemView.findViewById(R.id.llRoot).setOnClickListener(this);
        ibMenu.setOnClickListener(this);
    }

    public void setData(RouterUserInfo userInfo){
        tvName.setText(userInfo.getName());
        // Both branches set visibility because a recycled holder keeps the menu state of the user
        // it showed before.
        ibMenu.setVisibility(userInfo.isAdmin() ? View.GONE : View.VISIBLE);
    }
}
