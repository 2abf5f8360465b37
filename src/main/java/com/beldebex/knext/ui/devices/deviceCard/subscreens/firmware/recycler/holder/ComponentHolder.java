/*
 * Shows one firmware component row with its description, a switch for whether it is queued, and a
 * coloured status line. setData fills these from a ComponentItem and its ComponentInfo. The switch
 * is enabled only when the component's place among its parents and children allows toggling.
 * Toggling the switch and tapping the row go to the listeners handed in by the adapter, together
 * with the holder's current adapter position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.firmware.ComponentInfo;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;

public class ComponentHolder extends BaseRVViewHolder {

    /**
     * May be null, in which case onCheckedChanged drops switch changes.
     */
    private OnRecyclerViewItemCheckChangeListener checkChangeListener;

    public ComponentHolder(View itemView, OnRecyclerViewItemCheckChangeListener checkChangeListener, OnRecyclerViewItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.checkChangeListener = checkChangeListener;

        // Forwards a tap anywhere on the row to the base holder's onClick.
        itemView.setOnClickListener(v -> ComponentHolder.this.onClick(v));
    }

    @BindView(R.id.tvGroup)
    TextView tvGroup;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.swIsQueued)
    Switch swIsQueued;

    @BindView(R.id.tvComponentStatus)
    TextView tvComponentStatus;

    /**
     * getAdapterPosition is read at the moment of the change, so the listener gets the row's
     * current position even if items have moved since binding.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (checkChangeListener != null)
            checkChangeListener.onCheckChanged(compoundButton, getAdapterPosition(), isChecked);
    }

    public void setData(ComponentItem component) {
        ComponentInfo componentInfo =component.getComponentInfo();

        tvName.setText(componentInfo.getDescription());

        // Toggling is allowed only when every parent is queued, no child is queued and the
        // component is not required. For example, a required component stays locked at whatever
        // queued state it already has.
        swIsQueued.setEnabled(
                component.isAllParentsQueued() &&
                !component.hasQueuedChildren() &&
                !componentInfo.getRequired()
        );

        // The listener is removed before the checked state is set, so rebinding a recycled row
        // does not report a change the user never made. It is then put back so that real taps are
        // reported.
        swIsQueued.setOnCheckedChangeListener(null);
        swIsQueued.setChecked(componentInfo.getQueued());
        swIsQueued.setOnCheckedChangeListener((buttonView, isChecked) -> ComponentHolder.this.onCheckedChanged(buttonView, isChecked));

        // Pending actions take priority over the installed state. Deletion shows red, with the
        // conflict text in place of the delete text if the component is also conflicted.
        // Installation shows green.
        if (componentInfo.isForDelete()) {
            tvComponentStatus.setTextColor(getColor(R.color.base_red));
            tvComponentStatus.setText(
                    componentInfo.isConflicted() ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    getString(R.string.activity_firmware_list_item_will_be_deleted)
            );
        } else if (componentInfo.isForInstall()) {
            tvComponentStatus.setTextColor(getColor(R.color.base_green));
            tvComponentStatus.setText(getString(R.string.activity_firmware_list_item_for_install));
        } else {
            updateComponentStatus(tvComponentStatus, componentInfo);
        }



    }

    /**
     * Examples: update available and conflicted gives red conflict text. Installed, no update and
     * not conflicted gives gray installed text. Not installed and conflicted gives gray
     * not-installed text, because a conflict only counts here for installed components.
     */
    private void updateComponentStatus(TextView tvComponentStatus, ComponentInfo componentInfo) {
        if (componentInfo.isUpdateAvailable()) {
            tvComponentStatus.setTextColor(
                    componentInfo.isConflicted() ?
                    getColor(R.color.base_red) :
                    getColor(R.color.base_green)
            );
            tvComponentStatus.setText(
                    componentInfo.isConflicted() ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    getString(R.string.activity_firmware_list_item_update_available)
            );
        } else {
            tvComponentStatus.setTextColor(
                    (componentInfo.isInstalled() && componentInfo.isConflicted()) ?
                    getColor(R.color.base_red) :
                    getColor(R.color.base_gray_medium)
            );
            tvComponentStatus.setText(
                    (componentInfo.isInstalled() && componentInfo.isConflicted()) ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    (componentInfo.isInstalled() ?
                    getString(R.string.activity_firmware_list_item_installed) :
                    getString(R.string.activity_firmware_list_item_not_installed))
            );
        }
    }
}
