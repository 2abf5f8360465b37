/*
 * Lets the user view and change the Wi-Fi settings of one network segment interface, then save
 * them or delete the network. On resume, the presenter is attached with the interface, device
 * model and segment taken from the launching intent. The presenter calls back into setWispData to
 * fill the controls, into setWidths whenever the channel or standard changes, and into
 * removeInterface after deletion. saveData reads every control back and hands the values to the
 * presenter. The channel-width list that saveData relies on is replaced each time setWidths runs.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SegmentWifiEditActivity extends BaseActivityWithSaveLogic implements ISegmentWifiEditScreen {

    @Inject
    protected SegmentWifiEditPresenter presenter;

    @BindView(R.id.tvNetworkTitle)
    TextView tvNetworkTitle;
    @BindView(R.id.wifiContainer)
    ViewGroup wifiContainer;
    @BindView(R.id.allowWps)
    Switch allowWps;
    @BindView(R.id.llWpsPin)
    LinearLayout llWpsPin;
    @BindView(R.id.tvWpsPin)
    TextView tvWpsPin;
    @BindView(R.id.wpsPin)
    Switch wpsPin;
    @BindView(R.id.llChannelSelection)
    LinearLayout llChannelSelection;
    @BindView(R.id.spWifiStandart)
    Spinner spWifiStandart;
    @BindView(R.id.spChannelNumber)
    Spinner spChannelNumber;
    @BindView(R.id.tvCurrentChannel)
    TextView tvCurrentChannel;
    @BindView(R.id.spCountry)
    Spinner spCountry;
    @BindView(R.id.spOptimalChannel)
    Spinner spOptimalChannel;
    @BindView(R.id.spChannelWidth)
    Spinner spChannelWidth;
    @BindView(R.id.spSignalLevel)
    Spinner spSignalLevel;
    @BindView(R.id.txBurst)
    Switch txBurst;
    @BindView(R.id.tvNetworkType)
    TextView tvNetworkType;
    @BindView(R.id.swHideSsid)
    Switch swHideSsid;
    @BindView(R.id.llCopyPin)
    LinearLayout llCopyPin;

    /**
     * Width values behind the current channel-width spinner rows, in the same order. It is set
     * only by setWidths, and saveData reads it by the spinner's selected position.
     */
    private List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_wifi_editor);
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segment_wifi_editor));
        // The settings block stays hidden until setWispData has filled it, so half-initialised
        // controls are never shown.
        wifiContainer.setVisibility(View.INVISIBLE);
        llWpsPin.setVisibility(allowWps.isChecked() ? View.VISIBLE : View.GONE);
        // Turning WPS off also clears the PIN switch, so saveData never sends a PIN option while
        // WPS is disabled.
        allowWps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llWpsPin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if(!isChecked){
                wpsPin.setChecked(false);
            }
        });
    }

    @OnClick(R.id.tvDeleteWifi)
    void onRemoveNetworkClick(){
        presenter.onRemoveNetworkClick();
    }

    @Override
    public void showRemoveNetworkAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.activity_segments_editor_wifi_deleteNetwork_alert_msg)
                .setNegativeButton(R.string.activity_segments_editor_wifi_deleteNetwork_alert_neg, null)
                .setPositiveButton(R.string.activity_segments_editor_wifi_deleteNetwork_alert_pos, (dialog, which) -> {
                    presenter.removeNetwork();
                })
                .show();
    }

    @Override
    public void showWifiType(String interfaceSystemName, boolean is2GHz) {
        tvNetworkTitle.setText(
                getString(is2GHz
                    ? R.string.activity_segmentsWifiEditor_title_2
                    : R.string.activity_segmentsWifiEditor_title_5,
                        interfaceSystemName));
        tvNetworkType.setText(
                is2GHz
                    ? R.string.global_settings_wifi2
                    : R.string.global_settings_wifi5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the presenter is re-attached each time with the same three
        // serialized extras from the intent.
        presenter.attachView(
                this,
                (OneInterface)getIntent().getSerializableExtra(INTERFACE_EXTRA),
                (DeviceModel)getIntent().getSerializableExtra(DEVICE_MODEL_EXTRA),
                (OneSegment)getIntent().getSerializableExtra(SEGMENT_EXTRA));
    }

    @Override
    public void saveData() {
        // Spinner positions are turned back into values here. The optimal-channel position indexes
        // AutoRescan.values(), which mirrors setWispData using rescan.ordinal(). The width
        // position indexes availableWidths, and the signal level is passed as the raw position
        // from 0 to 4. For this to work, setWidths must already have filled availableWidths.
        presenter.setWispData(
                swHideSsid.isChecked(),
                allowWps.isChecked(),
                wpsPin.isChecked(),
                spCountry.getSelectedItem().toString(),
                DeviceControlManagerParser.WifiMasterInfo.AutoRescan.values()[spOptimalChannel.getSelectedItemPosition()],
                spWifiStandart.getSelectedItem().toString(),
                spChannelNumber.getSelectedItem().toString(),
                availableWidths.get(spChannelWidth.getSelectedItemPosition()),
                txBurst.isChecked(),
                spSignalLevel.getSelectedItemPosition());
    }

    @Override
    public void setWispData(WispManagerProfile wispProfile, final WifiNetworkInfo networkInfo) {

        // The type is read once and captured by the channel listener and the width resources
        // below.
        final WifiNetworkInfo.WifiType wifiType = presenter.getWifiType();

        swHideSsid.setChecked(wispProfile.isHideSsid());

        // A null Boolean in the profile counts as off, both for WPS and for the automatic PIN.
        allowWps.setChecked(wispProfile.wpsEnabled != null && wispProfile.wpsEnabled);

        wpsPin.setChecked(wispProfile.autoSelfPin != null && wispProfile.autoSelfPin);
        tvWpsPin.setTextColor(getResources().getColor(wispProfile.autoSelfPin != null && wispProfile.autoSelfPin ? R.color.base_black : R.color.base_gray_medium));
        // The listener is attached after the initial setChecked, so the initial state is drawn by
        // the two lines after it instead.
        wpsPin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvWpsPin.setTextColor(getResources().getColor(isChecked ? R.color.base_black : R.color.base_gray_medium));
            tvWpsPin.setText(getString(R.string.activity_segments_wifi_editor_wps_pin_value, isChecked ? String.format(": %s", networkInfo.wpsPin) : ""));
            llCopyPin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        tvWpsPin.setText(getString(R.string.activity_segments_wifi_editor_wps_pin_value, wpsPin.isChecked() ? String.format(": %s", networkInfo.wpsPin) : ""));
        llCopyPin.setVisibility(wpsPin.isChecked() ? View.VISIBLE : View.GONE);
        llCopyPin.setOnClickListener(v -> {
            String label = "wpsPin";
            String pin = networkInfo.wpsPin;
            // The label is a non-empty constant, so the copy only depends on the PIN being
            // non-empty.
            if(!label.isEmpty() && !pin.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(label, pin);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, R.string.dataCopied, Toast.LENGTH_SHORT).show();
                }
            }
        });

        List<String> countries = getCountries(networkInfo.countries);

        // With no saved country, a prompt row takes position 0, and the spinner keeps its default
        // first row, which shows the prompt.
        if (wispProfile.countryCode == null)
            countries.add(0, getString(R.string.activity_segments_wifi_editor_select_country));

        spCountry.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        countries));
        if (wispProfile.countryCode != null) {
            int currentItem = 0;
            // The saved code is compared case-insensitively with each country's code. For example,
            // "ru" matches "RU" at index i. If nothing matches, the first country is selected.
            for(int i = 0; i < networkInfo.countries.size(); i++) {
                if(networkInfo.countries.get(i).code.toLowerCase().equals(wispProfile.countryCode.toLowerCase())) {
                    currentItem = i;
                    break;
                }
            }
            spCountry.setSelection(currentItem, false);
        }
        if (wispProfile.rescan != null) {
            spOptimalChannel.setSelection(
                    wispProfile.rescan.ordinal(),
                    false);
        }


        // One listener serves both the channel and the standard spinners. It ignores the incoming
        // position and re-reads the channel spinner, because when the standard spinner fires, the
        // position is a mode index. Row 0 means automatic: default widths are used and the
        // current-channel views are shown. Any other row maps to channels[position - 1], its
        // widths are looked up against the profile's previous wifiChannel, and only then is the
        // profile updated.
        final AdapterView.OnItemSelectedListener channelListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                LogHelper.v("On channel item selected: " + position);
                position = spChannelNumber.getSelectedItemPosition();

                List<WifiNetworkInfo.WifiNetworkChannelWidth> widths;
                if (position == 0) {
                    widths = presenter.getDefaultWidths(networkInfo, wifiType);
                    tvCurrentChannel.setVisibility(View.VISIBLE);
                    llChannelSelection.setVisibility(View.VISIBLE);
                } else {
                    widths = presenter.getAvailableWidthsForChannel(networkInfo.channels[position - 1], wispProfile.wifiChannel, wifiType);
                    wispProfile.wifiChannel = networkInfo.channels[position - 1];
                    tvCurrentChannel.setVisibility(View.GONE);
                    llChannelSelection.setVisibility(View.GONE);
                }
                // The chosen widths, the profile and the current standard text go to the
                // presenter.
                presenter.setWidths(widths, wispProfile, spWifiStandart.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        };

        int channels = 0;
        // Row 0 is the "auto" label and row i + 1 is channel i. For example, channels numbered 1,
        // 6 and 11 give [auto, "1", "6", "11"]. A saved non-auto channel 6 then sets channels to
        // 2. An automatic or missing channel leaves it at 0.
        String[] channelsList = new String[networkInfo.channels.length + 1];
        channelsList[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
        for (int i = 0; i < networkInfo.channels.length; i++) {
            channelsList[i + 1] = String.valueOf(networkInfo.channels[i].number);
            if (!wispProfile.isAutoChannel() &&
                    (wispProfile.channel != null) &&
                    (wispProfile.channel.equals(networkInfo.channels[i].number)))
                channels = i + 1;
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        channelsList);
        spChannelNumber.setAdapter(adapter);
        spChannelNumber.setOnItemSelectedListener(channelListener);

        spWifiStandart.setAdapter(
                new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_dropdown_item,
                        presenter.getWifiModes(networkInfo)));
        spWifiStandart.setOnItemSelectedListener(channelListener);
        if (wispProfile.mode != null) {
            // Mode labels are compared after lower-casing and removing "802.11". For example,
            // "802.11n" becomes "n" and matches a saved mode "N". If nothing matches, the first
            // mode is selected.
            String[] modes = presenter.getWifiModes(networkInfo);
            int currentModeItem = 0;
            for (int i = 0; i < modes.length; i++) {
                if(modes[i].toLowerCase().replace("802.11", "").equals(wispProfile.mode.toLowerCase())) {
                    currentModeItem = i;
                    break;
                }
            }
            spWifiStandart.setSelection(currentModeItem, false);
        }

        // This starting list depends on the band and the device kind. setWidths replaces it once
        // the channel listener runs.
        spChannelWidth.setAdapter(
                new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        getResources().getStringArray(
                                wifiType == WifiNetworkInfo.WifiType.Wifi5Network
                                        ? (presenter.isSuperNewDevice(wifiType) ? R.array.activity_wifi_network_5_new_width : R.array.activity_wifi_network_5_width)
                                        : R.array.activity_wifi_network_2_width)));
        spChannelNumber.setSelection(channels, false);
        tvCurrentChannel.setText(getString(R.string.activity_wifi_network_current_channel_number, wispProfile.channel));
        // The current channel is shown only when the profile is on automatic channel and reports
        // the channel actually in use.
        tvCurrentChannel.setVisibility(wispProfile.channel != null && wispProfile.isAutoChannel()
                ? View.VISIBLE
                : View.GONE);
        // The saved width's toInt() is used directly as the row index in this starting list.
        if (wispProfile.channelWidth != null)
            spChannelWidth.setSelection(wispProfile.channelWidth.toInt());

        if (wispProfile.txBurst != null)
            txBurst.setChecked(wispProfile.txBurst);

        // Map transmit power percentage to the signal level spinner position
        int signalLevelPosition = 4;
        if (wispProfile.power != null) {
            // Known percentages map to rows 0 to 4. For example, 50 maps to row 2. Any other
            // value, and a null power, end on row 4, the same row as 100.
            switch (wispProfile.power) {
                case 10:
                    signalLevelPosition = 0;
                    break;
                case 25:
                    signalLevelPosition = 1;
                    break;
                case 50:
                    signalLevelPosition = 2;
                    break;
                case 75:
                    signalLevelPosition = 3;
                    break;
                default:
                case 100:
                    signalLevelPosition = 4;
                    break;
            }
        }

        spSignalLevel.setSelection(signalLevelPosition);

        wifiContainer.setVisibility(View.VISIBLE);

        // Change listeners are registered only after every control above has been given its saved
        // value.
        addOnChangeListeners();
    }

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
     * Country names are kept in the same order as the list, so a name's index matches its position
     * in networkInfo.countries.
     */
    private List<String> getCountries(List<WifiNetworkInfo.Country> countries) {
        List<String> list = new ArrayList<>();
        for (WifiNetworkInfo.Country country : countries)
            list.add(country.name);
        return list;
    }

    @Override
    public void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths, WispManagerProfile wisp) {
        // Labels come from the full width array, indexed by each width's toInt(). For example,
        // widths whose toInt() values are 0 and 2 produce a two-row list with the labels at
        // positions 0 and 2 of that array.
        availableWidths = widths;
        String[] allWidths = getResources().getStringArray(R.array.activity_wifi_network_5_new_width);
        String[] widthsArray = new String[widths.size()];
        for (int i = 0; i < widths.size(); i++)
            widthsArray[i] = allWidths[widths.get(i).toInt()];

        // The previous row is read before the adapter is swapped, so the user's choice can be kept
        // where it still fits.
        int prevWidthSelected = spChannelWidth.getSelectedItemPosition();
        spChannelWidth.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                widthsArray));

        // Without a profile, the width falls back to the default network width for the current
        // Wi-Fi type.
        WifiNetworkInfo.WifiNetworkChannelWidth selectedWidth = wisp != null ? wisp.channelWidth : WifiNetworkInfo.getWifiNetwork(presenter.getWifiType()).width;
        LogHelper.d("SelectedWidthPos: " + prevWidthSelected);
        if (selectedWidth != null) {
            LogHelper.d("SelectedWidth: " + selectedWidth + " " + selectedWidth.toInt());
        }
        // A position of -1 means nothing was selected before, so the saved width's index is used,
        // or else the last row. A previous row beyond the new list also moves to the last row. For
        // example, row 3 with only two widths becomes row 1.
        if (prevWidthSelected == -1) {
            if (selectedWidth != null)
                spChannelWidth.setSelection(selectedWidth.toInt(), false);
            else
                spChannelWidth.setSelection(widthsArray.length - 1);
        } else if (prevWidthSelected < widthsArray.length)
            spChannelWidth.setSelection(prevWidthSelected);
        else
            spChannelWidth.setSelection(widthsArray.length - 1);
    }

    @Override
    public void removeInterface(String interfaceSystemName) {
        // The removed interface name goes back to the caller as the result, and getRemovedName
        // reads it from there.
        Intent removeIntent = new Intent();
        removeIntent.putExtra(REMOVE_EXTRA, interfaceSystemName);
        setResult(RESULT_OK, removeIntent);
        finish();
    }

    // Constants
    private static final String INTERFACE_EXTRA = "INTERFACE_EXTRA";
    private static final String SEGMENT_EXTRA = "SEGMENT_EXTRA";
    private static final String REMOVE_EXTRA = "REMOVE_EXTRA";
    private static final String DEVICE_MODEL_EXTRA = "deviceNodel";

    /**
     * This returns the removed interface name, or an empty string when the data is null or carries
     * no name.
     */
    public static String getRemovedName(Intent data) {
        if (data != null && data.hasExtra(REMOVE_EXTRA))
            return data.getStringExtra(REMOVE_EXTRA);
        return "";
    }
}
