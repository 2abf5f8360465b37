/*
 * Drives the form for editing one Wi-Fi client connection profile: SSID, security type, four WEP
 * keys or a password, channel and channel width, IP and DNS settings, and a ping check. The
 * presenter is attached at the end of onCreate and pushes the loaded profile into setWispData,
 * which fills the fields and wires the network browser and the channel spinner. saveData reads
 * every field back and hands the raw values to presenter.save. The presenter then reports problems
 * through the show*Error methods or success through onDataSaved. SSID, password and security can
 * also be filled from a network picked in the browser dialog or from a scanned QR code, which
 * first needs camera permission.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.QrCodeHelper;
import com.beldebex.knext.infrastructure.views.PasswordInput;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.encryption.Key;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.ui.base.WispNetworksWidget;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity;
import com.beldebex.knext.ui.others.VerticalScannerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class WispEditorActivity extends BaseWithEthernetSettingsActivity implements WispEditorScreen {

    /**
     * Index i holds the layout and input for WEP key i+1. The list is filled in onCreate after the
     * views are bound, and setWispData, showWepKeyError and clearErrors all rely on that order.
     */
    private ArrayList<Pair<TextInputLayout, PasswordInput>> securityWepKeyViewPairs = new ArrayList<>();

    @BindView(R.id.swIsActive) Switch swIsActive;
    @BindView(R.id.swIsUsedForInternet) Switch swIsUsedForInternet;
    @BindView(R.id.etSsid) EditText etSsid;
    @BindView(R.id.spSecurityType) Spinner spSecurityType;
    @BindView(R.id.tilKey1) TextInputLayout tilKey1;
    @BindView(R.id.piKey1) PasswordInput piKey1;
    @BindView(R.id.tilKey2) TextInputLayout tilKey2;
    @BindView(R.id.piKey2) PasswordInput piKey2;
    @BindView(R.id.tilKey3) TextInputLayout tilKey3;
    @BindView(R.id.piKey3) PasswordInput piKey3;
    @BindView(R.id.tilKey4) TextInputLayout tilKey4;
    @BindView(R.id.piKey4) PasswordInput piKey4;
    @BindView(R.id.btnBrowseNetwork) Button btnBrowseNetwork;
    @BindView(R.id.btnQrCodeScan) Button btnQrCodeScan;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etInterfaceDescription) EditText etInterfaceDescription;
    @BindView(R.id.swIpIsAutoSettings) Switch swIpIsAutoSettings;
    @BindView(R.id.etIpAddress) EditText etIpaddress;
    @BindView(R.id.etMask) EditText etMask;
    @BindView(R.id.etGateway) EditText etGateway;
    @BindView(R.id.swIsAutoDns) Switch swIsAutoDns;
    @BindView(R.id.llManualPart) LinearLayout llManualPart;
    @BindView(R.id.llDNSPart) LinearLayout llDNSPart;
    @BindView(R.id.etDns1) EditText etDns1;
    @BindView(R.id.etDns2) EditText etDns2;
    @BindView(R.id.etDns3) EditText etDns3;
    @BindView(R.id.spChannelNumber) Spinner spChannelNumber;
    @BindView(R.id.spChannelWidth) Spinner spChannelWidth;
    @BindView(R.id.llPassword) ViewGroup llPassword;
    @BindView(R.id.llWepKeys) LinearLayout llWepKeys;

    /**
     * Set by dependencyGraph().inject in onCreate, which has to run before the presenter is first
     * used at the end of onCreate.
     */
    @Inject WispEditorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisp_editor);
        dependencyGraph().inject(this);

        // These two views stay hidden, but saveData still reads them, so their values are the ones
        // setWispData loaded from the profile.
        etInterfaceDescription.setVisibility(View.GONE);
        swIsUsedForInternet.setVisibility(View.GONE);

        securityWepKeyViewPairs.add(new Pair<>(tilKey1, piKey1));
        securityWepKeyViewPairs.add(new Pair<>(tilKey2, piKey2));
        securityWepKeyViewPairs.add(new Pair<>(tilKey3, piKey3));
        securityWepKeyViewPairs.add(new Pair<>(tilKey4, piKey4));

        final WispEditorActivity activity = this;

        // Unchecking automatic DNS shows the manual DNS fields. setWispData unchecks this switch
        // when the profile has any DNS value, and the listener then reveals those fields.
        swIsAutoDns.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked == false)
                activity.llDNSPart.setVisibility(View.VISIBLE);
            else
                activity.llDNSPart.setVisibility(View.GONE);
        });

        // The same rule applies to IP settings: manual mode shows the address, mask and gateway
        // block, and automatic mode hides it.
        swIpIsAutoSettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked == false)
                llManualPart.setVisibility(View.VISIBLE);
            else
                llManualPart.setVisibility(View.GONE);
        });

        spSecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position is turned into a security type by ordinal, so the spinner
                // entries must follow the enum order. OPEN hides both the password and the key
                // rows, WEP shows only the four key rows, and every other type shows only the
                // password.
                WifiNetworkInfo.WifiNetworkSecurity secType = WifiNetworkInfo.WifiNetworkSecurity.fromOrdinal(position);
                switch (secType) {
                    case OPEN:
                        llPassword.setVisibility(View.GONE);
                        llWepKeys.setVisibility(View.GONE);
                        break;
                    case WEP:
                        llPassword.setVisibility(View.GONE);
                        llWepKeys.setVisibility(View.VISIBLE);
                        break;
                    default:
                        llPassword.setVisibility(View.VISIBLE);
                        llWepKeys.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        setupPingCheck();

        // On API 23 and later without camera permission, this asks for it with request code 1, and
        // onRequestPermissionsResult starts the scan once it is granted. Older API levels go
        // straight to the scanner.
        btnQrCodeScan.setOnClickListener((v) -> {
            if (Build.VERSION.SDK_INT >= 23
                    && activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                LogHelper.d("request CAMERA");
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                activity.startScanQrcodeActivity();
            }
        });
        // Attached last, so any data the presenter pushes back finds the views bound and all
        // listeners in place.
        presenter.attachView(this, routerInfoContainer, getIntent());
    }

    /**
     * Settings are cleared only after the user confirms; No just dismisses the dialog.
     */
    @OnClick(R.id.btnClearSettings) void clearSettings() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
                .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
                .setPositiveButton(R.string.yes, (dialog, which)
                        -> WispEditorActivity.this.presenter.clearSettingsConfirm())
                .setNegativeButton(R.string.no, null).show();
    }

    /**
     * Asks for confirmation before the presenter raises the interface's priority.
     */
    @OnClick(R.id.lMoreButton)
    public void increasePriority() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes, (dialog, which)
                        -> WispEditorActivity.this.presenter.increasePriorityInterface())
                .setNegativeButton(R.string.no, null).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view stays attached while paused. It is detached in onDestroy.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from the presenter before the presenter's own teardown runs.
        presenter.detachView(this);
        presenter.onDestroy();
    }

    @Override
    public void setProfileStatData(Long rxbytes, Long txbytes, Long rxspeed, Long txspeed, Long uptime) {
        setProfileStat(rxbytes, txbytes, rxspeed, txspeed, uptime);
    }

    @Override
    public void saveData() {
        // All four WEP keys and the password are sent whatever security type is chosen, and
        // security goes as a spinner position. Leaving values out or turning them into model types
        // is up to the presenter. The ping check values come from the base activity.
        presenter.save(swIsActive.isChecked(), swIsUsedForInternet.isChecked(),
                etSsid.getText().toString(),
                spSecurityType.getSelectedItemPosition(),
                piKey1.getText().toString(),
                piKey2.getText().toString(),
                piKey3.getText().toString(),
                piKey4.getText().toString(),
                etPassword.getText().toString(),
                swIpIsAutoSettings.isChecked(), etIpaddress.getText().toString(),
                etMask.getText().toString(),
                etGateway.getText().toString(),
                swIsAutoDns.isChecked(),
                etDns1.getText().toString(),
                etDns2.getText().toString(),
                etDns3.getText().toString(),
                getPingCheckPosition(), getPingCheckInterval(), getPingCheckFails(), getPingCheckHost(),
                getPingCheckPort()
        );
    }

    @Override
    public void onDataSaved() {
        // Runs after the presenter accepts the data: first the base activity's own save step, then
        // dataSaved.
        super.saveData();
        dataSaved();
    }

    @Override
    public void setWispData(WispManagerProfile wispProfile, WifiNetworkInfo networkInfo) {
        // The Wi-Fi type decides which width labels the spinner starts with and which title is
        // shown.
        WifiNetworkInfo.WifiType wifiType = presenter.getWifiType();

        spChannelWidth.setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources()
                        .getStringArray(wifiType == WifiNetworkInfo.WifiType.Wifi5Network ?
                        R.array.activity_wifi_network_5_width : R.array.activity_wifi_network_2_width)));

        switch (wifiType) {
            case Wifi2Network:
                showTitle(getString(R.string.connecton_type_wisp2));
                break;
            case Wifi5Network:
                showTitle(getString(R.string.connecton_type_wisp5));
                break;
        }

        // Called with a network picked in the browser dialog. It copies the SSID, and also into
        // the description if that is empty, then selects the matching channel and security type.
        final WispNetworksWidget.OnWispNetworkSelectedListener networkSelectedListener =
                network -> {
                    LogHelper.d("onWispNetworkSelect " + network.ssid);
                    if(etInterfaceDescription.getText().toString().length() == 0)
                        etInterfaceDescription.setText(network.ssid);
                    etSsid.setText(network.ssid);

                    if(networkInfo.channels != null){
                        // Position 0 is Auto. Each entry of networkInfo.channels that equals the
                        // network's channel gives position i1+1, so a match at channels[2] selects
                        // position 3, and no match leaves Auto.
                        Integer channel = 0;
                        for(int i1 = 0; i1<networkInfo.channels.length; i1++){
                            if(network.channel != null && network.channel.equals(networkInfo.channels[i1]))
                                channel = i1+1;
                        }
                        spChannelNumber.setSelection(channel);
                    }

                    // Maps the scanned network's security (by ordinal) to a security spinner position
                    switch (network.security.ordinal()) {
                        // Ordinal 0 goes to position 0, 2 to position 1 and 3 to position 2. Any
                        // other ordinal leaves the security spinner unchanged.
                        case 0:
                            spSecurityType.setSelection(0);
                            break;
                        case 2:
                            spSecurityType.setSelection(1);
                            break;
                        case 3:
                            spSecurityType.setSelection(2);
                            break;
                    }
                };

        btnBrowseNetwork.setOnClickListener((v) -> {
            // Opens the network list for the current Wi-Fi type and device model, and sends the
            // chosen network to the listener above.
            WispNetworksWidget.newInstance(wifiType, networkSelectedListener, routerInfoContainer.getDeviceModel())
                    .show(this.getFragmentManager(), "wispNetworks");
        });

        // Keys are shown as hex. The loop stops at whichever is shorter, the profile's keys or the
        // four rows, so extra keys are ignored and rows without a key keep their text.
        final ArrayList<Key> encryptions = wispProfile.getEncryptionKeys();

        for(int i1 = 0; i1<encryptions.size() && i1<securityWepKeyViewPairs.size(); i1++)
            securityWepKeyViewPairs.get(i1).second.setText(encryptions.get(i1).getHex());

        // The ping check block shows only when the profile has a ping check.
        if(wispProfile.getPingCheck() != null)
            setPingCheckInfo(wispProfile.getPingCheck());
        else hidePingCheck();

        etInterfaceDescription.setText(wispProfile.description);
        swIsActive.setChecked(wispProfile.isActive);
        swIsUsedForInternet.setChecked(wispProfile.isUsedForInternet);
        if (wispProfile.ssid != null) etSsid.setText(wispProfile.ssid);
        // The selection uses the enum ordinal, the same order the spinner listener decodes. This
        // switch toggles only the password row and leaves the key rows to that listener.
        spSecurityType.setSelection(wispProfile.security.ordinal());
        switch (wispProfile.security) {
            case OPEN:
                llPassword.setVisibility(View.GONE);
                break;
            default:
                llPassword.setVisibility(View.VISIBLE);
                break;
        }
        if (wispProfile.password != null) etPassword.setText(wispProfile.password);

        // Builds the channel labels with Auto at index 0 and then each channel number. For
        // example, channels 1, 6 and 11 give Auto, 1, 6, 11, and a profile channel of 6 sets
        // position 2.
        Integer currentChannelPosition = 0;
        String[] values =
                new String[networkInfo.channels.length+1];
        values[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
        for(int i1 = 0; i1 < networkInfo.channels.length; i1++) {
            values[i1+1] = String.valueOf(networkInfo.channels[i1].number);
            if(wispProfile.channel != null &&
                    wispProfile.channel.equals(networkInfo.channels[i1].number))
                currentChannelPosition = i1+1;
        }

        final ArrayAdapter adapterChannel = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, values);
        spChannelNumber.setAdapter(adapterChannel);
        spChannelNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogHelper.v("On channel item selected: " + position);
                // Auto asks for the default widths for this network, Wi-Fi type and hardware id. A
                // concrete channel asks for its available widths, using the profile's previous
                // wifiChannel, because the new channel is stored only after this call.
                final List<WifiNetworkInfo.WifiNetworkChannelWidth> widths =
                        position == 0 ?
                                WifiNetworkInfo.WifiNetworkChannelWidth.getDefaultWidths(networkInfo, wifiType, routerInfoContainer.getDeviceModel().getHwid()) :
                                networkInfo.channels[position-1].getAvailableWidths(wispProfile.wifiChannel, wifiType, routerInfoContainer.getDeviceModel().getHwid());

                // Choosing Auto keeps the last concrete channel in the profile.
                if(position != 0)
                    wispProfile.wifiChannel = networkInfo.channels[position-1];

                setWidths(widths, wispProfile);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // The false argument selects the saved channel without animation.
        spChannelNumber.setSelection(currentChannelPosition, false);

        // A non-empty IP means manual settings: the switch is unchecked and the address, mask and
        // gateway are filled in.
        if (wispProfile.ip != null && wispProfile.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);
            etIpaddress.setText(wispProfile.ip);
            etMask.setText(wispProfile.currentMask);
            etGateway.setText(wispProfile.gateway);
        }

        // Any non-empty DNS entry switches DNS to manual. Fields whose value is null keep their
        // current text.
        if ((wispProfile.dns1 != null && wispProfile.dns1.length() > 0) ||
                (wispProfile.dns2 != null && wispProfile.dns2.length() > 0) ||
                (wispProfile.dns3 != null && wispProfile.dns3.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (wispProfile.dns1 != null) etDns1.setText(wispProfile.dns1);
            if (wispProfile.dns2 != null) etDns2.setText(wispProfile.dns2);
            if (wispProfile.dns3 != null) etDns3.setText(wispProfile.dns3);
        }

        if(wispProfile.channelWidth != null) {
            // The width's toInt value is used as the spinner position. setWidths later rebuilds
            // this list whenever a channel is selected.
            spChannelWidth.setSelection(wispProfile.channelWidth.toInt());
        }

        initInfoPart(wispProfile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for results that did not come from the scanner, and those go to the base
        // class. Null contents, as from a cancelled scan, show an error instead.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {
                String resultContent = result.getContents();
                final QrCodeHelper qrInfo = QrCodeHelper.parse(resultContent);
                LogHelper.d("qr code scanned: " + resultContent);
                // Content the helper cannot parse leaves the form unchanged and only shows a
                // toast.
                if (qrInfo == null) {
                    LogHelper.w("Wrong QR code, content: " + resultContent);
                    Toast.makeText(this, R.string.wrong_qr_code, Toast.LENGTH_LONG).show();
                    return;
                }
                etSsid.setText(qrInfo.getSSID());
                etPassword.setText(qrInfo.getPassword());
                // Matching ignores case: WPA2 selects position 3, WPA position 2 and WEP position
                // 1, and any other type selects position 0.
                switch (qrInfo.getAuthenticationType().toLowerCase()) {
                    case "wpa2":
                        spSecurityType.setSelection(3);
                        break;
                    case "wpa":
                        spSecurityType.setSelection(2);
                        break;
                    case "wep":
                        spSecurityType.setSelection(1);
                        break;
                    default:
                        spSecurityType.setSelection(0);
                }
            } else showError();
        } else super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.d("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(grantResults) + " " + PackageManager.PERMISSION_GRANTED);
        // Request code 1 is the one used by the scan button. A denial or an empty result does
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startScanQrcodeActivity();
    }

    /**
     * Rebuilds the width spinner from a list of allowed widths. Each label comes from the 5 GHz
     * label array at index toInt(), so widths with values 0 and 2 get the labels at indices 0 and
     * 2.
     */
    private void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> tempWidths, WispManagerProfile profile){
        final String[] channelWidth = getResources().getStringArray(R.array.activity_wifi_network_5_new_width);
        final String[] widths = new String[tempWidths.size()];

        for(int i1=0; i1 < tempWidths.size(); i1++){
            widths[i1] = channelWidth[tempWidths.get(i1).toInt()];
        }


        // The old position is read before the adapter is replaced, so the choice can be carried
        // over to the new list.
        int selectedPosition = spChannelWidth.getSelectedItemPosition();
        spChannelWidth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, widths));
        // With a profile this uses its saved width; without one it uses the default width for the
        // current Wi-Fi type.
        final WifiNetworkInfo.WifiNetworkChannelWidth selectedChannel = profile != null ? profile.channelWidth
                : WifiNetworkInfo.getWifiNetwork(presenter.getWifiType()).width;
        LogHelper.d("SelectedWidthPos: "+selectedPosition);
        if(selectedChannel != null)
            LogHelper.d("SelectedWidth: "+selectedChannel+" "+selectedChannel.toInt());
        // With nothing selected, the saved width's index is used if there is one, otherwise the
        // last entry. With a selection, the same position is kept if it still fits, so position 3
        // with only 2 widths becomes position 1.
        if(selectedPosition == -1) {
            if(selectedChannel != null) spChannelWidth.setSelection(selectedChannel.toInt(), false);
            else spChannelWidth.setSelection(widths.length - 1);
        }
        else {
            if(selectedPosition < widths.length)
                spChannelWidth.setSelection(selectedPosition);
            else spChannelWidth.setSelection(widths.length-1);
        }
    }

    private void startScanQrcodeActivity() {
        // Starts a scan limited to QR formats in the portrait capture activity. The result returns
        // through onActivityResult.
        final IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setCaptureActivity(VerticalScannerActivity.class);
        integrator.initiateScan();
    }

    @Override
    public void setDataChangeListeners() {
    }

    @Override
    public void showSsidError(int errorRes) {
        etSsid.setError(getString(errorRes));
    }

    @Override
    public void showWpaPasswordError(int errorRes) {
        etPassword.setError(getString(errorRes));
    }

    @Override
    public void showWepKeyError(int keyNumber, int errorRes) {
        // keyNumber starts at 1, so valid values are 1 to 4. Errors must be enabled on the layout
        // for the message to show, and clearErrors turns them off again.
        securityWepKeyViewPairs.get(keyNumber - 1).first.setErrorEnabled(true);
        securityWepKeyViewPairs.get(keyNumber - 1).first.setError(getString(errorRes));
    }

    @Override
    public void showIpAddressError(int errorRes) {
        etIpaddress.setError(getString(errorRes));
    }

    @Override
    public void showGatewayError(int errorRes) {
        etGateway.setError(getString(errorRes));
    }

    @Override
    public void showDnsError(int dnsNumber, int errorRes) {
        // dnsNumber is 1 to 3; any other value sets no error.
        switch (dnsNumber) {
            case 1:
                etDns1.setError(getString(errorRes));
                break;
            case 2:
                etDns2.setError(getString(errorRes));
                break;
            case 3:
                etDns3.setError(getString(errorRes));
                break;
        }
    }

    @Override
    public void clearErrors() {
        // The base activity clears its own fields first. The WEP rows are cleared by turning off
        // error display rather than by setting a null error.
        super.clearErrors();
        etSsid.setError(null);
        etPassword.setError(null);
        for (int i = 0; i < securityWepKeyViewPairs.size(); i++)
            securityWepKeyViewPairs.get(i).first.setErrorEnabled(false);
        etIpaddress.setError(null);
        etGateway.setError(null);
        etDns1.setError(null);
        etDns2.setError(null);
        etDns3.setError(null);
    }
}
