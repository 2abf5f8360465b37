/*
 * An Android screen for editing the Wi-Fi settings of one segment's interface; it hands every user
 * action to an injected presenter. onCreate inflates the layout, injects the presenter and hides
 * the editor container. onResume reads the segment, interface and device from intent extras and
 * attaches the view. The setWispData callback then fills each control, shows the container and
 * registers change tracking. The channel and mode spinners share one listener that asks the
 * presenter for allowed widths, which return through setWidths. saveData reads the controls back
 * by position, and removal returns the interface id to the caller in the result intent.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SegmentWifiEditActivity extends BaseActivityWithSaveLogic implements ISegmentWifiEditScreen {

    @BindView(R.id.tvNetworkTitle) TextView tvNetworkTitle;
    @BindView(R.id.wifiContainer) ViewGroup wifiContainer;
    @BindView(R.id.allowWps) Switch allowWps;
    @BindView(R.id.llWpsPin) LinearLayout llWpsPin;
    @BindView(R.id.tvWpsPin) TextView tvWpsPin;
    @BindView(R.id.wpsPin) Switch wpsPin;
    @BindView(R.id.llChannelSelection) LinearLayout llChannelSelection;
    @BindView(R.id.spWifiStandart) Spinner spWifiStandart;
    @BindView(R.id.spChannelNumber) Spinner spChannelNumber;
    @BindView(R.id.tvCurrentChannel) TextView tvCurrentChannel;
    @BindView(R.id.spCountry) Spinner spCountry;
    @BindView(R.id.spOptimalChannel) Spinner spOptimalChannel;
    @BindView(R.id.spChannelWidth) Spinner spChannelWidth;
    @BindView(R.id.spSignalLevel) Spinner spSignalLevel;
    @BindView(R.id.txBurst) Switch txBurst;
    @BindView(R.id.tvNetworkType) TextView tvNetworkType;
    @BindView(R.id.swHideSsid) Switch swHideSsid;
    @BindView(R.id.llCopyPin)
    LinearLayout llCopyPin;

    @Inject protected SegmentWifiEditPresenter presenter;

    /**
     * Width list last passed to setWidths, and null until then. saveData indexes it with the width
     * spinner position, so it must match that spinner's adapter in length and order.
     */
    private List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_segments_wifi_editor);
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segment_wifi_editor));

        // Invisible rather than gone, so the layout keeps its space. setWispData makes it visible
        // once every control has its loaded value.
        wifiContainer.setVisibility(View.INVISIBLE);

        // The PIN row is shown only while WPS is allowed. Turning WPS off also clears the PIN
        // switch, so saveData does not report the PIN as enabled while WPS is disabled.
        llWpsPin.setVisibility(allowWps.isChecked() ? View.VISIBLE : View.GONE);
        allowWps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llWpsPin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if(!isChecked) wpsPin.setChecked(false);
        });
    }

    /**
     * Only forwards the click. The presenter decides whether to call showRemoveNetworkAlert.
     */
    @OnClick(R.id.tvDeleteWifi)
    void onRemoveNetworkClick(){
        presenter.onRemoveNetworkClick();
    }

    @Override
    public void showRemoveNetworkAlert() {
        // Confirmation step before removal. The negative button has no handler and only dismisses;
        // the positive button calls presenter.removeNetwork.
        new AlertDialog.Builder(this)
                .setMessage(R.string.activity_segments_editor_wifi_deleteNetwork_alert_msg)
                .setNegativeButton(R.string.activity_segments_editor_wifi_deleteNetwork_alert_neg, null)
                .setPositiveButton(R.string.activity_segments_editor_wifi_deleteNetwork_alert_pos,
                        (dialog, which) -> presenter.removeNetwork())
                .show();
    }

    @Override
    public void showWifiType(String name, boolean is2Network) {
        // is2Network picks the 2 or the 5 variant of both the title and the type label, and name
        // fills the title's format argument.
        tvNetworkTitle.setText(getString(is2Network ?
                R.string.activity_segmentsWifiEditor_title_2 :
                R.string.activity_segmentsWifiEditor_title_5, name));
        tvNetworkType.setText(is2Network ? R.string.global_settings_wifi2 : R.string.global_settings_wifi5);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Extras are read on every resume, so attachView runs again each time the screen returns
        // to the foreground. The keys must match those used by the code that starts this activity.
        OneSegment oneSegment = (OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA");
        OneInterface oneInterface = (OneInterface) getIntent().getSerializableExtra("INTERFACE_EXTRA");
        DeviceModel deviceNodel = (DeviceModel) getIntent().getSerializableExtra("deviceNodel");

        presenter.attachView(this, oneInterface, deviceNodel, oneSegment);
    }

    @Override
    public void saveData() {
        // Every spinner is read by position. The optimal-channel position indexes
        // AutoRescan.values(), so its entries must follow the enum order; the width position
        // indexes availableWidths; the signal level is sent as a raw position from 0 to 4.
        presenter.setWispData(swHideSsid.isChecked(), allowWps.isChecked(), wpsPin.isChecked(), spCountry.getSelectedItem().toString(), DeviceControlManagerParser.WifiMasterInfo.AutoRescan.values()[spOptimalChannel.getSelectedItemPosition()], spWifiStandart.getSelectedItem().toString(), spChannelNumber.getSelectedItem().toString(), availableWidths.get(spChannelWidth.getSelectedItemPosition()), txBurst.isChecked(), spSignalLevel.getSelectedItemPosition());
    }

    @Override
    public void setWispData(WispManagerProfile wispData, WifiNetworkInfo netInfo) {
        // Read once here and captured by the channel listener below.
        WifiNetworkInfo.WifiType wifiType = presenter.getWifiType();

        // Hide SSID
        swHideSsid.setChecked(wispData.isHideSsid());

        // Wps
        allowWps.setChecked(wispData.wpsEnabled != null && wispData.wpsEnabled);

        // A null autoSelfPin counts as off. The label is black when the PIN is enabled and gray
        // when it is not.
        wpsPin.setChecked(wispData.autoSelfPin != null && wispData.autoSelfPin);
        tvWpsPin.setTextColor(getResources().getColor((wispData.autoSelfPin != null && wispData.autoSelfPin) ? R.color.base_black : R.color.base_gray_medium));
        wpsPin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvWpsPin.setTextColor(getResources().getColor(isChecked ? R.color.base_black : R.color.base_gray_medium));
            tvWpsPin.setText(getString(R.string.activity_segments_wifi_editor_wps_pin_value, isChecked ? String.format(": %s", netInfo.wpsPin) : ""));
            llCopyPin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        tvWpsPin.setText(getString(R.string.activity_segments_wifi_editor_wps_pin_value, wpsPin.isChecked() ? String.format(": %s", netInfo.wpsPin) : ""));
        llCopyPin.setVisibility(wpsPin.isChecked() ? View.VISIBLE : View.GONE);
        // Copies the PIN as plain text. Nothing happens for an empty PIN, and the toast is shown
        // only when the clipboard service is available.
        llCopyPin.setOnClickListener(v -> {
            String pin = netInfo.wpsPin;

            if (pin.isEmpty()) return;

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("wpsPin", pin);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, R.string.dataCopied, Toast.LENGTH_SHORT).show();
            }
        });

        // Country
        List<String> countries = getCountries(netInfo.countries);
        // The placeholder is added only when no country is stored. In that case no selection is
        // made, so position 0 shows the placeholder. Otherwise the list positions match
        // netInfo.countries one to one.
        if (wispData.countryCode == null)
            countries.add(0, getString(R.string.activity_segments_wifi_editor_select_country));

        spCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countries));
        if(wispData.countryCode != null){
            int selectedCountry = 0;
            // Codes are compared case-insensitively, so "DE" matches "de". When nothing matches,
            // the first country stays selected.
            for(int i = 0; i < netInfo.countries.size(); i++){
                if(netInfo.countries.get(i).code.toLowerCase().equals(wispData.countryCode.toLowerCase())){
                    selectedCountry = i;
                    break;
                }
            }

            spCountry.setSelection(selectedCountry, false);
        }

        // Optimal channel
        if(wispData.rescan != null)
            spOptimalChannel.setSelection(wispData.rescan.ordinal(), false);

        // Max channel width
        final AdapterView.OnItemSelectedListener channelSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                position = spChannelNumber.getSelectedItemPosition();
                LogHelper.v("On channel item selected: " + position);
                List<WifiNetworkInfo.WifiNetworkChannelWidth> widths;

                if(position == 0) {
                    widths = presenter.getDefaultWidths(netInfo, wifiType);
                    tvCurrentChannel.setVisibility(View.VISIBLE);
                    llChannelSelection.setVisibility(View.VISIBLE);
                }
                else {
                    widths  = presenter
                            .getAvailableWidthsForChannel(
                                    netInfo.channels[position - 1],
                                    wispData.wifiChannel,
                                    wifiType);
                    // Updated only after the width query, so that query still receives the
                    // previously stored channel.
                    wispData.wifiChannel = netInfo.channels[position - 1];
                    tvCurrentChannel.setVisibility(View.GONE);
                    llChannelSelection.setVisibility(View.GONE);
                }

                presenter
                        .setWidths(widths, wispData, spWifiStandart.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        // WiFi Channel
        int selectedChannel = 0;
        // Entry 0 is the auto label and the channel numbers follow it. With channels 1, 6, 11 and
        // a fixed stored channel 6, selectedChannel becomes 2. It stays 0 when the profile uses
        // auto or the stored channel is not in the list.
        String[] channels = new String[netInfo.channels.length + 1];
        channels[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
        for(int i = 0; i < netInfo.channels.length; i++){
            channels[i + 1] = String.valueOf(netInfo.channels[i].number);
            if(!wispData.isAutoChannel() && wispData.channel != null && wispData.channel.equals(netInfo.channels[i].number)) selectedChannel = i + 1;
        }

        spChannelNumber.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, channels));
        spChannelNumber.setOnItemSelectedListener(channelSelectedListener);

        // WiFi Modes
        spWifiStandart.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, presenter.getWifiModes(netInfo)));
        // Changing the standard also recomputes the allowed widths through the same listener.
        spWifiStandart.setOnItemSelectedListener(channelSelectedListener);
        if(wispData.mode != null) {
            String[] modes = presenter.getWifiModes(netInfo);
            int select = 0;
            for(int i = 0; i < modes.length; i++) {
                // Lowercases the mode and strips "802.11" before comparing, so "802.11AC" becomes
                // "ac" and matches a stored "AC". Without a match, the first mode is selected.
                if(modes[i].toLowerCase().replace("802.11", "").equals(wispData.mode.toLowerCase())) {
                    select = i;
                    break;
                }
            }
            spWifiStandart.setSelection(select, false);
        }

        // Initial width labels. A 5 network gets the new or the older 5 array depending on
        // isSuperNewDevice; anything else gets the 2 array. setWidths later replaces this adapter.
        String[] widths = getResources().getStringArray(
                wifiType == WifiNetworkInfo.WifiType.Wifi5Network ? (presenter.isSuperNewDevice(wifiType)? R.array.activity_wifi_network_5_new_width : R.array.activity_wifi_network_5_width) : R.array.activity_wifi_network_2_width);
        spChannelWidth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, widths));

        spChannelNumber.setSelection(selectedChannel, false);
        tvCurrentChannel.setText(getString(R.string.activity_wifi_network_current_channel_number, wispData.channel));
        // The current channel is shown only when the profile is on auto and a channel value is
        // known.
        tvCurrentChannel.setVisibility(wispData.channel != null && wispData.isAutoChannel() ? View.VISIBLE : View.GONE);

        // Channel width
        if(wispData.channelWidth != null)
            spChannelWidth.setSelection(wispData.channelWidth.toInt());

        // Tx Burst
        if(wispData.txBurst != null)
            txBurst.setChecked(wispData.txBurst);

        // Power
        spSignalLevel.setSelection(wispData.power == null ? 4 : wispData.power == 10 ? 0 : wispData.power == 25 ? 1 : wispData.power == 50 ? 2 : wispData.power == 75 ? 3 : 4);

        // Show data
        wifiContainer.setVisibility(View.VISIBLE);

        // Runs last, after every initial value has been applied.
        addOnChangeListeners();
    }

    /**
     * Registers this activity with DataChangedListenerHelper for each editable setting control.
     */
    private void addOnChangeListeners(){
        DataChangedListenerHelper.addListenerToChange(this, swHideSsid);
        DataChangedListenerHelper.addListenerToChange(this, allowWps);
        DataChangedListenerHelper.addListenerToChange(this, wpsPin);
        DataChangedListenerHelper.addListenerToChange(this, spWifiStandart);
        DataChangedListenerHelper.addListenerToChange(this, spChannelNumber);
        DataChangedListenerHelper.addListenerToChange(this, spCountry);
        DataChangedListenerHelper.addListenerToChange(this, spOptimalChannel);
        DataChangedListenerHelper.addListenerToChange(this, spChannelWidth);
        DataChangedListenerHelper.addListenerToChange(this, spSignalLevel);
        DataChangedListenerHelper.addListenerToChange(this, txBurst);
    }

    /**
     * Keeps the input order, so spinner positions line up with the country list.
     */
    private List<String> getCountries(List<WifiNetworkInfo.Country> countries) {
        List<String> result = new ArrayList<>();

        for (WifiNetworkInfo.Country c : countries) {
            result.add(c.name);
        }

        return result;
    }

    @Override
    public void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths, WispManagerProfile prof){
        // Each label comes from the new 5 width array at index toInt(). For example, widths with
        // toInt 0 and 2 produce the labels at indexes 0 and 2. The previous position is read
        // before the adapter is replaced.
        availableWidths = widths;

        String[] widthsRes = getResources().getStringArray(R.array.activity_wifi_network_5_new_width);
        String[] withStr = new String[availableWidths.size()];
        for (int i = 0; i< availableWidths.size(); i++) {
            withStr[i] = widthsRes[availableWidths.get(i).toInt()];
        }
        int selectedPos = spChannelWidth.getSelectedItemPosition();
        spChannelWidth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, withStr));


        // The profile's width is preferred. With no profile, the default width of the current
        // Wi-Fi type is used.
        WifiNetworkInfo.WifiNetworkChannelWidth selectedWidth = null;
        if (prof != null) {
            selectedWidth = prof.channelWidth;
        } else {
            selectedWidth = WifiNetworkInfo.getWifiNetwork(presenter.getWifiType()).width;
        }
        LogHelper.d("SelectedWidthPos: " + selectedPos);
        if (selectedWidth != null)
            LogHelper.d("SelectedWidth: " + selectedWidth + " " + selectedWidth.toInt());
        // With no previous selection, the stored width's toInt() becomes the position, or the last
        // entry when there is none. A previous position is kept when it still fits; otherwise the
        // last entry is chosen. For example, position 3 with two labels selects 1.
        if (selectedPos == -1) {
            if (selectedWidth != null) spChannelWidth.setSelection(selectedWidth.toInt(), false);
            else spChannelWidth.setSelection(withStr.length- 1);
        } else {
            if (selectedPos<withStr.length)
                spChannelWidth.setSelection(selectedPos);
            else {
                spChannelWidth.setSelection(withStr.length- 1);
            }
        }
    }

    @Override
    public void removeInterface(String interfaceId) {
        // Returns the removed interface id with RESULT_OK and closes the screen.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("REMOVE_EXTRA", interfaceId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Reads the result of removeInterface. It gives an empty string when there is no data or no
     * removal extra.
     */
    public static String getRemovedName(Intent data) {
        if(data == null || !data.hasExtra("REMOVE_EXTRA")) return "";

        return data.getStringExtra("REMOVE_EXTRA");
    }
}
