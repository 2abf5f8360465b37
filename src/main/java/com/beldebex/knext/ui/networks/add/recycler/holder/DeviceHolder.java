/*
 * Binds one device row: a checkbox showing the device info and checked state, which reports user
 * toggles to the shared listener along with the row's adapter position.
 */
package com.beldebex.knext.ui.networks.add.recycler.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.networks.add.recycler.model.DeviceItemModel;

public class DeviceHolder extends BaseRVViewHolder<ViewBinding> {

    @BindView(R.id.checkbox)
    protected AppCompatCheckBox checkbox;

    private OnRecyclerViewItemCheckChangeListener checkChangeListener;

    /**
     * getAdapterPosition returns NO_POSITION (-1) while adapter changes are pending or the row is
     * no longer bound, so the listener may receive -1.
     */
    private void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged(buttonView, getAdapterPosition(), isChecked);
        }
    }

    public DeviceHolder(View v, OnRecyclerViewItemCheckChangeListener checkChangeListener) {
        super(() -> v);
        this.checkChangeListener = checkChangeListener;
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    public void setData(DeviceItemModel deviceItemModel) {
        // Detach the listener so restoring the state doesn't report a user change
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(deviceItemModel.isChecked());
        // Reattached so later user taps reach the listener. The holder never writes the state back
        // into the model, so the listener side must call setChecked for the state to survive
        // rebinding.
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
        checkbox.setText(deviceItemModel.getInfo());
    }
}
