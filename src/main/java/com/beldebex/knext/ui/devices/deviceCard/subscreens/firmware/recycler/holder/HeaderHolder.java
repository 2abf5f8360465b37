/*
 * Shows the firmware header row: the current version, the update status and version, a link to
 * more update details, an update button and a radio group that chooses the sandbox. setData fills
 * these from a HeaderItem and selects the radio button for its sandbox type. A sandbox choice goes
 * to the check-change listener with the chosen radio button and the row's adapter position. Taps
 * on the button and the link go to the base holder's onClick.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemCheckChangeListener;
import com.beldebex.knext.ui.base.recyclerView.OnRecyclerViewItemClickListener;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.HeaderItem;

public class HeaderHolder extends BaseRVViewHolder {

    private OnRecyclerViewItemCheckChangeListener checkChangeListener;

    public HeaderHolder(View itemView, OnRecyclerViewItemCheckChangeListener checkChangeListener, OnRecyclerViewItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.checkChangeListener = checkChangeListener;

        // These calls need the bound view fields to be set by the time super returns; otherwise
        // they hit null fields.
        rgSandbox.setOnCheckedChangeListener((group, checkedId) -> HeaderHolder.this.onCheckedChanged(group, checkedId));
        btnUpdate.setOnClickListener(v -> HeaderHolder.this.onClick(v));
        tvUpdateAvailableMore.setOnClickListener(v -> HeaderHolder.this.onClick(v));
    }

    @BindView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;

    @BindView(R.id.rgSandbox)
    RadioGroup rgSandbox;

    @BindView(R.id.rbDebug)
    RadioButton rbDebug;

    @BindView(R.id.tvUpdateStatus)
    TextView tvUpdateStatus;

    @BindView(R.id.tvUpdateVersion)
    TextView tvUpdateVersion;

    @BindView(R.id.tvUpdateAvailableMore)
    TextView tvUpdateAvailableMore;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    private void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (checkChangeListener != null) {
            // Passes the newly checked radio button and always true, since the group reports only
            // the button that became checked.
            checkChangeListener.onCheckChanged(radioGroup.findViewById(i), getAdapterPosition(), true);
        }
    }

    public void setData(HeaderItem headerItem) {
        tvCurrentVersion.setText(headerItem.getCurrentVersion());

        tvUpdateStatus.setText(headerItem.getUpdateStatus().getStatus());
        // Set visible on every bind, so a recycled row always shows the button.
        btnUpdate.setVisibility(View.VISIBLE);
        tvUpdateVersion.setText(headerItem.getUpdateVersion());

        tvUpdateAvailableMore.setVisibility(headerItem.haveUpdateDescription() ? View.VISIBLE : View.GONE);

        int sandboxButtonId;
        // Mapping: BETA goes to rbBeta, and RELEASE, STABLE and EMPTY go to rbRelease. Any other
        // value falls to rbDebug through the default branch, which is placed first.
        switch (headerItem.getSandboxType()) {
            default:
                sandboxButtonId = R.id.rbDebug;
                break;
            case BETA:
                sandboxButtonId = R.id.rbBeta;
                break;
            case RELEASE:
            case STABLE:
            case EMPTY:
                sandboxButtonId = R.id.rbRelease;
                break;
        }

        // The debug option is shown only while it is the selected one, so a user on beta or
        // release cannot pick debug.
        rbDebug.setVisibility(sandboxButtonId == R.id.rbDebug ? View.VISIBLE : View.GONE);

        // Detaching the listener keeps the check made in code from being reported as a user
        // choice.
        rgSandbox.setOnCheckedChangeListener(null);
        rgSandbox.check(sandboxButtonId);
        rgSandbox.setOnCheckedChangeListener((group, checkedId) -> HeaderHolder.this.onCheckedChanged(group, checkedId));
    }
}
