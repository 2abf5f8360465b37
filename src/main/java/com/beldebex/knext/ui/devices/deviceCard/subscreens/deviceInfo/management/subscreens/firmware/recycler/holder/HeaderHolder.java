/*
 * Renders the firmware list's header row from a HeaderItem: version texts, update status,
 * release-info icons, sandbox label, the auto-update switch and the schedule. The constructor
 * sends six tappable views to the inherited onClick and keeps a separate listener for the switch.
 * setData runs for each item bound to the holder and resets every view it touches, so a recycled
 * holder keeps no state from its previous item.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.HeaderItem;

public class HeaderHolder extends BaseRVViewHolder {
    /**
     * Receives toggles of the switch. It is dereferenced on every toggle, so a null listener fails
     * at that point, not at construction.
     */
    private OnAutoUpdateChangeListener onAutoUpdateChangeListener;

    public HeaderHolder(View itemView, OnRecyclerViewItemClickListener onItemClickListener, OnAutoUpdateChangeListener onAutoUpdateChangeListener) {
        super(itemView, onItemClickListener);
        this.onAutoUpdateChangeListener = onAutoUpdateChangeListener;
        // The bound view fields are used right after super(), so they must already be set when the
        // base constructor returns, or these calls throw NullPointerException. A new tappable view
        // needs its own line here.
        tvSandbox.setOnClickListener(this::onClick);
        btnUpdate.setOnClickListener(this::onClick);
        tvUpdateAvailableMore.setOnClickListener(this::onClick);
        tvAutoUpdateSchedule.setOnClickListener(this::onClick);
        ivCurrentReleaseInfo.setOnClickListener(this::onClick);
        ivUpdateReleaseInfo.setOnClickListener(this::onClick);
    }

    @BindView(R.id.tvCurrentVersion) TextView tvCurrentVersion;
    @BindView(R.id.tvUpdateStatus) TextView tvUpdateStatus;
    @BindView(R.id.tvUpdateVersion) TextView tvUpdateVersion;
    @BindView(R.id.tvUpdateAvailableMore) TextView tvUpdateAvailableMore;
    @BindView(R.id.btnUpdate) Button btnUpdate;
    @BindView(R.id.tvSandbox) TextView tvSandbox;
    @BindView(R.id.swAutoUpdate) Switch swAutoUpdate;
    @BindView(R.id.tvAutoUpdateDesc) TextView tvAutoUpdateDesc;
    @BindView(R.id.tvAutoUpdateSchedule) TextView tvAutoUpdateSchedule;
    @BindView(R.id.ivCurrentReleaseInfo) ImageView ivCurrentReleaseInfo;
    @BindView(R.id.ivUpdateReleaseInfo) ImageView ivUpdateReleaseInfo;
    @BindView(R.id.rlSandbox) RelativeLayout rlSandbox;

    public void setData(HeaderItem item) {
        tvCurrentVersion.setText(item.getCurrentVersionTitle());
        tvUpdateStatus.setText(item.getUpdateStatus().getStatus());
        btnUpdate.setVisibility(View.VISIBLE);
        ivCurrentReleaseInfo.setVisibility(item.isHasCurrentVersionReleaseLink() ? View.VISIBLE : View.GONE);
        ivUpdateReleaseInfo.setVisibility(item.isHasUpdateVersionReleaseLink() ? View.VISIBLE : View.GONE);
        tvUpdateVersion.setText(item.getUpdateVersionTitle());
        tvUpdateAvailableMore.setVisibility(item.haveUpdateDescription() ? View.VISIBLE : View.GONE);
        // The label is empty when getSandbox() is null or empty. Otherwise it is the name at the
        // selected position, which falls back to 0 and so always lies inside the name list.
        tvSandbox.setText(item.getSandbox() != null && !item.getSandbox().isEmpty() ? item.getSandboxNamesList().get(item.getSelectedSandboxPosition()) : "");
        // The old listener is detached before setChecked, so restoring the stored state on a
        // recycled holder does not report a change the user never made. It is reattached
        // afterwards so that real toggles are reported.
        swAutoUpdate.setOnCheckedChangeListener(null);
        swAutoUpdate.setChecked(item.isAutoUpdateEnabled());
        swAutoUpdate.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoUpdateChangeListener.onCheckChange(isChecked));
        swAutoUpdate.setVisibility(item.isAutoUpdateVisible() ? View.VISIBLE : View.GONE);
        tvAutoUpdateSchedule.setText(item.getScheduleName());
        tvAutoUpdateDesc.setVisibility(item.isAutoUpdateVisible() ? View.VISIBLE : View.GONE);
        tvAutoUpdateSchedule.setVisibility(item.isAutoUpdateVisible() ? View.VISIBLE : View.GONE);
        rlSandbox.setVisibility(item.isHideSandbox() ? View.GONE : View.VISIBLE);
    }
}
