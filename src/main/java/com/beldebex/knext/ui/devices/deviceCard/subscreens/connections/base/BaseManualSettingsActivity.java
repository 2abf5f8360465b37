/*
 * Shows a read-only block of connection details and live statistics on the settings screens that
 * extend this class. Subclasses call initInfoPart with a profile to fill the address, mask, MAC
 * and mode rows. They call setProfileStat, possibly many times, to refresh uptime, traffic totals
 * and rates. Every view here is optional, and llInfoPart acts as the switch: when the layout lacks
 * it, both methods return without touching anything.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.ConvertHelper;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;

public abstract class BaseManualSettingsActivity extends BaseActivityWithSaveLogic {

    //PART WITH INFO
    @Nullable @BindView(R.id.llAddress) ViewGroup llAddress;
    @Nullable @BindView(R.id.tvAddress) TextView tvAddress;

    @Nullable @BindView(R.id.llMask) ViewGroup llMask;
    @Nullable @BindView(R.id.tvMask) TextView tvMask;

    @Nullable @BindView(R.id.llMac) ViewGroup llMac;
    @Nullable @BindView(R.id.tvMac) TextView tvMac;

    @Nullable @BindView(R.id.llMode) ViewGroup llMode;
    @Nullable @BindView(R.id.tvMode) TextView tvMode;


    @Nullable @BindView(R.id.llUptime) ViewGroup llUptime;
    @Nullable @BindView(R.id.tvUptime) TextView tvUptime;

    @Nullable @BindView(R.id.llRxRate) ViewGroup llRxRate;
    @Nullable @BindView(R.id.tvRxRate) TextView tvRxRate;

    @Nullable @BindView(R.id.llTxRate) ViewGroup llTxRate;
    @Nullable @BindView(R.id.tvTxRate) TextView tvTxRate;

    @Nullable @BindView(R.id.llRx) ViewGroup llRx;
    @Nullable @BindView(R.id.tvRx) TextView tvRx;

    @Nullable @BindView(R.id.llTx) ViewGroup llTx;
    @Nullable @BindView(R.id.tvTx) TextView tvTx;

    /**
     * Container of the whole block. Its absence is the only null check either method makes, so a
     * layout that includes it must also include every row and text view listed above.
     */
    @Nullable @BindView(R.id.llInfoPart) ViewGroup llInfoPart;


    /**
     * Each text value is shown only when it is non-null and non-empty; otherwise its whole row is
     * hidden, so an empty string has the same effect as null. Every call re-evaluates all four
     * rows, so a later profile can hide a row that an earlier one showed.
     */
    protected void initInfoPart(InternetManagerProfile profile){
        if(llInfoPart == null)
            return;

        llInfoPart.setVisibility(View.VISIBLE);

        if(profile.currentIp != null && profile.currentIp.length() > 0){
            tvAddress.setText(profile.currentIp);
            llAddress.setVisibility(View.VISIBLE);
        } else
            llAddress.setVisibility(View.GONE);

        if(profile.currentMask != null && profile.currentMask.length() > 0){
            tvMask.setText(profile.currentMask);
            llMask.setVisibility(View.VISIBLE);
        } else
            llMask.setVisibility(View.GONE);

        if(profile.currentMac != null && profile.currentMac.length() > 0){
            tvMac.setText(profile.currentMac);
            llMac.setVisibility(View.VISIBLE);
        } else
            llMac.setVisibility(View.GONE);

        if(profile.type != null && profile.type.length() > 0){
            tvMode.setText(profile.type);
            llMode.setVisibility(View.VISIBLE);
        } else
            llMode.setVisibility(View.GONE);
    }

    /**
     * Null uptime or byte arguments hide their rows. The two rate rows keep whatever visibility
     * they already have: a null rate puts the placeholder text resource into the row, and a known
     * rate goes through the speed template. For example, rxRate null with txRate 1000 leaves the
     * receive row on the placeholder and the send row on the formatted speed. ConvertHelper turns
     * all values into text.
     */
    protected void setProfileStat(Long uptime, Long rxRate, Long txRate, Long rxBytes, Long txBytes){
        if(llInfoPart == null)
            return;

        if(uptime != null){
            llUptime.setVisibility(View.VISIBLE);
            tvUptime.setText(ConvertHelper.getHumanReadableUptimeString(uptime));
        } else {
            llUptime.setVisibility(View.GONE);
        }

        if(rxBytes != null){
            llRx.setVisibility(View.VISIBLE);
            tvRx.setText(ConvertHelper.getHumanReadableByteString(rxBytes));
        } else {
            llRx.setVisibility(View.GONE);
        }

        if(txBytes != null){
            llTx.setVisibility(View.VISIBLE);
            tvTx.setText(ConvertHelper.getHumanReadableByteString(txBytes));
        } else {
            llTx.setVisibility(View.GONE);
        }

        if(rxRate != null){
            tvRxRate.setText(String.format(getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(rxRate)));
        } else
            tvRxRate.setText(R.string.activity_manual_info_part_calculation_rate);

        if(txRate != null){
            tvTxRate.setText(String.format(getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(txRate)));
        } else
            tvTxRate.setText(R.string.activity_manual_info_part_calculation_rate);
    }
}
