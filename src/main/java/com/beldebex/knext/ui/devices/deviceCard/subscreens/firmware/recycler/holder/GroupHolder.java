/*
 * Shows a group row as a single text holding the group's description, with no click or check
 * listeners attached.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.GroupItem;

public class GroupHolder extends BaseRVViewHolder {

    public GroupHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;

    public void setData(GroupItem groupItem) {
        tvGroupName.setText(groupItem.getGroup().getDescription());
    }
}
