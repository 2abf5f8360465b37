/*
 * Shows one tag as a checkbox and reports each user toggle, with the holder's current adapter
 * position, to the listener the adapter passes in.
 */
package com.beldebex.knext.ui.devices.users.editor.recycler;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;

public class TagHolder extends BaseRVViewHolder {

    @BindView(R.id.cbName)
    AppCompatCheckBox cbName;

    private OnRecyclerViewItemCheckChangeListener onRecyclerViewItemCheckChangeListener;

    TagHolder(View itemView, OnRecyclerViewItemCheckChangeListener onRecyclerViewItemCheckChangeListener) {
        super(itemView);
        this.onRecyclerViewItemCheckChangeListener = onRecyclerViewItemCheckChangeListener;
        cbName.setOnCheckedChangeListener((compoundButton, value) -> onCheckedChanged(compoundButton, value));
    }

    public void setData(RouterUserTagInfo tagInfo){
        cbName.setText(tagInfo.getNameForShown());
        // The listener is detached while the stored state is applied, so rebinding a recycled
        // holder doesn't report a programmatic change as a user toggle.
        cbName.setOnCheckedChangeListener(null);
        cbName.setChecked(tagInfo.isChecked());
        cbName.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(compoundButton, isChecked));
        // Disabling the checkbox stops the user from toggling tags whose isEditable is false.
        cbName.setEnabled(tagInfo.isEditable());
    }

    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The position is read when the toggle happens rather than at bind time, so it follows
        // item moves; it can be RecyclerView.NO_POSITION if the holder is no longer bound.
        if(onRecyclerViewItemCheckChangeListener != null) onRecyclerViewItemCheckChangeListener.onCheckChanged(compoundButton, getAdapterPosition(), isChecked);
    }
}
