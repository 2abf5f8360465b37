/*
 * Binds one firmware component row: its localized name, a switch showing whether the component is
 * queued, and a colored status line. setData works out whether the switch may be toggled and picks
 * the status text and color from the component's flags. Cases that are neither delete nor install
 * go to updateComponentStatus. User toggles go with the row's adapter position to the check-change
 * listener.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem;

public class ComponentHolder extends BaseRVViewHolder {

    @BindView(R.id.tvGroup)
    TextView tvGroup;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.swIsQueued)
    Switch swIsQueued;
    @BindView(R.id.tvComponentStatus)
    TextView tvComponentStatus;

    private OnRecyclerViewItemCheckChangeListener checkChangeListener;

    public ComponentHolder(View itemView, OnRecyclerViewItemCheckChangeListener checkChangeListener, OnRecyclerViewItemClickListener itemClickListener){
        super(itemView, itemClickListener);
        this.checkChangeListener = checkChangeListener;
        // Clicks on the whole row are routed to the inherited onClick.
        itemView.setOnClickListener(view -> onClick(view));
    }

    /**
     * The position is read with getAdapterPosition at toggle time, not stored at bind time, so it
     * follows the row after list changes. A null listener drops the event.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(checkChangeListener != null)
            checkChangeListener.onCheckChanged(compoundButton, getAdapterPosition(), isChecked);
    }

    public void setData(ComponentItem componentItem) {
        ComponentInfo componentInfo = componentItem.getComponentInfo();
        tvName.setText(componentInfo.getDescriptionByLocale());
        // The switch is enabled only when all five conditions hold. For example, a component that
        // is neither required nor high priority, with every parent queued, still stays locked if
        // any child is queued or the item is disabled.
        boolean queuedSwitchEnabled = componentItem.isAllParentsQueued() &&
                !componentItem.hasQueuedChildren() &&
                !componentInfo.getRequired() &&
                !componentInfo.isHighPriority() &&
                !componentItem.isDisable();
        swIsQueued.setEnabled(queuedSwitchEnabled);
        // The listener is removed before setChecked, so restoring the stored queued state on a
        // recycled row reports no toggle the user never made. It is then put back for real taps.
        swIsQueued.setOnCheckedChangeListener(null);
        swIsQueued.setChecked(componentInfo.getQueued());
        swIsQueued.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(compoundButton, isChecked));

        // Deletion is checked before installation, so a component flagged for both shows the red
        // delete or conflict text.
        if(componentInfo.isForDelete()){
            tvComponentStatus.setTextColor(getColor(R.color.base_red));
            tvComponentStatus.setText(componentInfo.isConflicted() ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    getString(R.string.activity_firmware_list_item_will_be_deleted));
        }else if(componentInfo.isForInstall()){
            tvComponentStatus.setTextColor(getColor(R.color.base_green));
            tvComponentStatus.setText(getString(R.string.activity_firmware_list_item_for_install));
        }else{
            updateComponentStatus(tvComponentStatus, componentInfo);
        }
    }

    private void updateComponentStatus(TextView statusTextView, ComponentInfo componentInfo) {
        // Worked case with no update available: installed and not conflicted gives gray installed
        // text. Installed and conflicted gives red conflict text. Not installed gives gray
        // not-installed text whatever the conflict flag says.
        if(componentInfo.isUpdateAvailable()){
            statusTextView.setTextColor(componentInfo.isConflicted() ?
                    getColor(R.color.base_red) :
                    getColor(R.color.base_green)
            );

           statusTextView.setText(componentInfo.isConflicted() ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    getString(R.string.activity_firmware_list_item_update_available));
        }else{
            statusTextView.setTextColor(
                    componentInfo.isInstalled() && componentInfo.isConflicted() ?
                    getColor(R.color.base_red) :
                    getColor(R.color.base_gray_medium)
            );

            statusTextView.setText(componentInfo.isInstalled() && componentInfo.isConflicted() ?
                    getString(R.string.activity_firmware_list_item_will_be_conflicted) :
                    componentInfo.isInstalled() ?
                            getString(R.string.activity_firmware_list_item_installed) :
                            getString(R.string.activity_firmware_list_item_not_installed));
        }


    }
}
