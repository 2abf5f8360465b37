/*
 * Binds a group row: the group's description for the default locale becomes the title, and its
 * details become a subtitle shown only when not empty.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.GroupItem;

import java.util.Locale;

public class GroupHolder extends BaseRVViewHolder {

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupSubtitle)
    TextView tvGroupSubtitle;

    public GroupHolder(View itemView) {
        super(itemView);
    }

    public void setData(GroupItem groupItem){
        tvGroupName.setText(groupItem.getGroup().getDescriptionByLocale(Locale.getDefault()));
        // isEmpty is called on the result, so the details must not be null.
        String details = groupItem.getGroup().getDetailsByLocale(Locale.getDefault());
        if(!details.isEmpty()) {
            tvGroupSubtitle.setText(details);
            tvGroupSubtitle.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the subtitle's space, so a group without details shows no blank line.
            // It also resets a recycled row that last showed details.
            tvGroupSubtitle.setVisibility(View.GONE);
        }
    }
}
