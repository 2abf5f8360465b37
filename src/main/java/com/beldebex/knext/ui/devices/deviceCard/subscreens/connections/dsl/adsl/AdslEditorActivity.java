/*
 * Edits an ADSL connection profile on a screen whose inputs are bound by ButterKnife and whose
 * logic lives in an injected AdslEditorPresenter. onCreate wires listeners that show or hide form
 * sections from the ping-check spinner, the IP-settings spinner and the auto-settings switch, and
 * it ties the annex spinner to the DSL mode radio group. The presenter pushes a loaded profile
 * into setProfileData, errors into the show*Error methods and counters into setProfileStatData.
 * saveData reads the form back and hands it to presenter.save, and onDataSaved then runs the base
 * class's save path. Spinner positions are converted to and from enum ordinals, so each spinner's
 * entries must stay in its enum's order.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity;

import javax.inject.Inject;

/**
 * The description field and the active and used-for-internet switches are inherited from the base
 * activity, but they are read and written here alongside this class's own views.
 */
public class AdslEditorActivity extends BaseWithEthernetSettingsActivity implements AdslEditorScreen {
    @BindView(R.id.tvPluggedStatus)     TextView tvPluggedStatus;
    @BindView(R.id.rgDslMode)           RadioGroup rgDslMode;
    /**
     * Bound to the spOperatingMode layout id but holds the annex type; the operating mode itself
     * comes from rgDslMode.
     */
    @BindView(R.id.spOperatingMode)     Spinner spAnnex;
    @BindView(R.id.spPingCheck)         Spinner spPingCheck;
    @BindView(R.id.llPingCheckInfo)     LinearLayout llPingCheckInfo;
    /**
     * Shown only when the ping check type is TCP.
     */
    @BindView(R.id.llPingCheckInfoPort) LinearLayout llPingCheckInfoPort;
    @BindView(R.id.etPingCheckInterval) EditText etPingCheckInterval;
    @BindView(R.id.etPingCheckFails)    EditText etPingCheckFails;
    @BindView(R.id.etPingCheckHost)     EditText etPingCheckHost;
    @BindView(R.id.etPingCheckPort)     EditText etPingCheckPort;

    @BindView(R.id.spIpSettings)        Spinner spIpSettings;
    /**
     * What this switch reveals depends on the IP-settings type: under MANUAL it toggles only
     * MTU/TTL, and under any other non-NO_IP type it toggles both DNS and MTU/TTL.
     */
    @BindView(R.id.swIpIsAutoSettings)  Switch swIpIsAutoSettings;
    @BindView(R.id.llManualPart)        LinearLayout llManualPart;
    @BindView(R.id.etIpAddress)         EditText etIpaddress;
    @BindView(R.id.etMask)              EditText etMask;
    @BindView(R.id.etGateway)           EditText etGateway;

    @BindView(R.id.llDNSPart)           LinearLayout llDNSPart;
    @BindView(R.id.etDns1)              EditText etDns1;
    @BindView(R.id.etDns2)              EditText etDns2;
    @BindView(R.id.etDns3)              EditText etDns3;

    @BindView(R.id.llMtuTtl)            LinearLayout llMtuTtl;
    @BindView(R.id.etMtu)               EditText etMtu;
    @BindView(R.id.cbNoDecrementTtl)    CheckBox cbNoDecrementTtl;

    @BindView(R.id.etVpcVpi)            EditText etVpcVpi;
    @BindView(R.id.etVpcVci)            EditText etVpcVci;

    @BindView(R.id.spPvcEncapsulation)     Spinner spPvcEncapsulation;

    @BindView(R.id.scrollView)          ScrollView scrollView;

    @Inject
    AdslEditorPresenter presenter;
    /**
     * False until the first onResume has run, and that first call is the only one that asks the
     * presenter to load the profile.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adsl_editor);
        showTitle(getString(R.string.activity_adsl_editor));

        // Injects the presenter, which must happen before onResume calls presenter.attachView.
        dependencyGraph().inject(this);

        // Hidden for ADSL, yet its checked state is still loaded from the profile and passed to
        // presenter.save.
        swIsUsedForInternet.setVisibility(View.GONE);

        spPingCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is taken as a PingCheckType ordinal. TCP shows llPingCheckInfo
                // together with the port row, and ICMP shows it without the port row. AUTO and any
                // other value hide llPingCheckInfo only and leave the port row's own visibility
                // unchanged.
                switch (PingCheckType.fromOrdinal(position)){
                    case TCP:
                        llPingCheckInfo.setVisibility(View.VISIBLE);
                        llPingCheckInfoPort.setVisibility(View.VISIBLE);
                        break;
                    case ICMP:
                        llPingCheckInfo.setVisibility(View.VISIBLE);
                        llPingCheckInfoPort.setVisibility(View.GONE);
                        break;
                    case AUTO:
                        llPingCheckInfo.setVisibility(View.GONE);
                        break;
                    default:
                        llPingCheckInfo.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        spIpSettings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // NO_IP hides the manual, DNS and auto-settings controls; MANUAL shows all three;
                // any other type keeps only the switch visible. llMtuTtl is never touched here, so
                // it keeps whatever the switch last set.
                switch (IpSettingsType.fromOrdinal(position)){
                    case NO_IP:
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        swIpIsAutoSettings.setVisibility(View.GONE);
                        break;
                    case MANUAL:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.VISIBLE);
                        llDNSPart.setVisibility(View.VISIBLE);
                        break;
                    default:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        swIpIsAutoSettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The IP-settings type is read from the spinner at toggle time. Under NO_IP nothing
            // changes, and in that case the switch itself is hidden.
            switch (IpSettingsType.fromOrdinal(spIpSettings.getSelectedItemPosition())){
                case NO_IP:
                    break;
                case MANUAL:
                    llMtuTtl.setVisibility(isChecked?View.VISIBLE:View.GONE);

                    // The scroll is posted so that it runs after this listener returns rather than
                    // while the visibility change is still pending.
                    if (isChecked)
                        scrollView.post(() -> scrollView.smoothScrollTo(0, llManualPart.getBottom()));
                    break;
                default:
                    // For non-manual types the switch also controls the DNS section, which the
                    // spinner listener had hidden.
                    llDNSPart.setVisibility(isChecked?View.VISIBLE:View.GONE);
                    llMtuTtl.setVisibility(isChecked?View.VISIBLE:View.GONE);

                    if (isChecked)
                        scrollView.post(() -> scrollView.smoothScrollTo(0, llManualPart.getBottom()));
                    break;
            }
        });

        rgDslMode.setOnCheckedChangeListener((radioGroup, radioButton) -> {
            // The spinner is re-enabled first so that leaving Auto unlocks the annex choice. Only
            // Auto then forces the annex to AnnexType.AUTO and locks the spinner; the ADSL2+ and
            // ADSL2 branches leave the annex to the user.
            spAnnex.setEnabled(true);
            switch (radioButton){
                case R.id.rbDslModeAuto:
                    spAnnex.setSelection(AnnexType.AUTO.ordinal());
                    spAnnex.setEnabled(false);
                    break;
                case R.id.rbDslModeAdsl2Plus:
                    break;
                case R.id.rbDslModeAdsl2:
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on every resume, but only the first passes the router container and the
        // launching intent to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    @OnClick(R.id.btnDelete)
    void clearSettings(){
        // Asks for confirmation first. Only Yes calls presenter.clearSettingsConfirm; No just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
                .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
                .setPositiveButton(R.string.yes, (d, p) ->
                        presenter.clearSettingsConfirm())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Nullable
    @Override
    public AdslEditorPresenter getPresenter() {
        // Null until onCreate has injected the presenter.
        return presenter;
    }

    @Override
    public void setProfileStatData(Long tx, Long rx, Long txPck, Long rxPck, Long uptime) {
        // Forwards the presenter's counters unchanged to the base class display.
        setProfileStat(tx, rx, txPck, rxPck, uptime);
    }

    @Override
    public void saveData() {
        // Arguments follow the parameter order of presenter.save. Spinner choices are passed as
        // raw positions for the presenter to map to enums. The operating mode falls back to
        // ADSL_AUTO when no radio button is checked, because getCheckedRadioButtonId then returns
        // -1.
        presenter.save(
                etInterfaceDescription.getText().toString(),
                swIsActive.isChecked(),
                swIsUsedForInternet.isChecked(),

                //Annex type
                spAnnex.getSelectedItemPosition(),

                //Operating mode - 3 states switch
                rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeAuto ?
                        OperatingMode.ADSL_AUTO :
                        rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeAdsl2Plus ?
                                OperatingMode.ADSL2_PLUS :
                                rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeAdsl2 ?
                                        OperatingMode.ADSL2 :
                                        OperatingMode.ADSL_AUTO,

                //VPI
                etVpcVpi.getText().toString(),

                //VCI
                etVpcVci.getText().toString(),

                //PVC encapsulation
                spPvcEncapsulation.getSelectedItemPosition(),

                //IP-settings type
                spIpSettings.getSelectedItemPosition(),

                //Manual ip settings
                etIpaddress.getText().toString(),
                etMask.getText().toString(),
                etGateway.getText().toString(),

                //Manual dns
                etDns1.getText().toString(),
                etDns2.getText().toString(),
                etDns3.getText().toString(),

                //Manual mtu/ttl
                cbNoDecrementTtl.isChecked(),
                etMtu.getText().toString(),

                //Ping check
                spPingCheck.getSelectedItemPosition(),
                etPingCheckInterval.getText().toString(),
                etPingCheckFails.getText().toString(),
                etPingCheckHost.getText().toString(),
                etPingCheckPort.getText().toString());
    }

    @Override
    public void setProfileData(AdslManagerProfile profile) {
        // Setting the spinners and the radio group here can fire the listeners from onCreate,
        // which then update section visibility as if the user had made those choices.
        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        //Annex type
        spAnnex.setSelection(profile.getAnnexType().ordinal());

        //Operation mode
        switch (profile.getOperatingMode()){
            // The mode is applied after the annex so that, when the Auto button becomes checked,
            // the AnnexType.AUTO forced by its listener is not overwritten. Unknown modes fall
            // back to Auto.
            case ADSL_AUTO:
                rgDslMode.check(R.id.rbDslModeAuto);
                break;
            case ADSL2:
                rgDslMode.check(R.id.rbDslModeAdsl2);
                break;
            case ADSL2_PLUS:
                rgDslMode.check(R.id.rbDslModeAdsl2Plus);
                break;
            default:
                rgDslMode.check(R.id.rbDslModeAuto);
                break;
        }

        //VPI \ VCI
        etVpcVpi.setText(profile.getVpiString());
        etVpcVci.setText(profile.getVciString());

        //PVC Encapsulation
        spPvcEncapsulation.setSelection(profile.getEncapsulationType().ordinal());

        //IP Settings
        spIpSettings.setSelection(profile.getIpSettingsType().ordinal());

        // Address, mask and gateway are filled only when an address is present; with a null or
        // empty address the fields keep their current text.
        if (profile.ip!=null && profile.ip.length()>0){
            etIpaddress.setText(profile.ip);
            etMask.setText(profile.currentMask);
            etGateway.setText(profile.gateway);
        }

        // A null DNS entry leaves its field as it is instead of clearing it.
        if (profile.dns1!=null) etDns1.setText(profile.dns1);
        if (profile.dns2!=null) etDns2.setText(profile.dns2);
        if (profile.dns3!=null) etDns3.setText(profile.dns3);

        cbNoDecrementTtl.setChecked(profile.isNoDecrementTtl());
        etMtu.setText(profile.getMtuString());

        //Ping check
        if (profile.getPingCheck()!=null){
            // Skipped when the profile has no ping check, so the spinner and fields keep their
            // previous values. Numbers are shown through String.valueOf, so an interval of 10
            // appears as "10".
            spPingCheck.setSelection(profile.getPingCheck().getPingCheckType().ordinal());

            etPingCheckInterval.setText(String.valueOf(profile.getPingCheck().getUpdateInterval()));
            etPingCheckFails.setText(String.valueOf(profile.getPingCheck().getMaxFails()));

            etPingCheckHost.setText(profile.getPingCheck().getHost());
            etPingCheckPort.setText(String.valueOf(profile.getPingCheck().getPort()));
        }
    }

    @Override
    public void onDataSaved() {
        // This calls the base class saveData, not this class's override that sends the form to the
        // presenter, and then calls dataSaved.
        super.saveData();
        dataSaved();
    }

    @Override
    public void showDescriptionError(int message) {
        // message is a string resource id resolved with getString; each show*Error method below
        // does the same for its own field.
        etInterfaceDescription.setError(getString(message));
    }

    @Override
    public void showVpiError(int message) {
        etVpcVpi.setError(getString(message));
    }

    @Override
    public void showVciError(int message) {
        etVpcVci.setError(getString(message));
    }

    @Override
    public void showIpAddressError(int message) {
        etIpaddress.setError(getString(message));
    }

    @Override
    public void showGatewayError(int message) {
        etGateway.setError(getString(message));
    }

    @Override
    public void showDnsError(int dnsNum, int message) {
        // dnsNum counts from 1, so 1 to 3 select etDns1 to etDns3 and any other value is ignored.
        switch (dnsNum){
            case 1:
                etDns1.setError(getString(message));
                break;
            case 2:
                etDns2.setError(getString(message));
                break;
            case 3:
                etDns3.setError(getString(message));
                break;
            default:
                break;
        }
    }

    @Override
    public void showPingCheckIntervalError(int message) {
        etPingCheckInterval.setError(getString(message));
    }

    @Override
    public void showPingCheckMaxFailsError(int message) {
        etPingCheckFails.setError(getString(message));
    }

    @Override
    public void showPingCheckIpError(int message) {
        etPingCheckHost.setError(getString(message));
    }

    @Override
    public void showPingCheckPortError(int message) {
        etPingCheckPort.setError(getString(message));
    }

    @Override
    public void showMtuError(int message) {
        etMtu.setError(getString(message));
    }

    @Override
    public void showPluggedStatus(boolean isPlugged) {
        // The status view becomes visible on the first call, green with the plugged text or red
        // with the unplugged text.
        tvPluggedStatus.setText(isPlugged?R.string.activity_dsl_editor_modem_plugged_status_plugged:R.string.activity_dsl_editor_modem_plugged_status_unplugged);
        tvPluggedStatus.setBackgroundResource(isPlugged?R.color.base_green:R.color.base_red);
        tvPluggedStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearErrors() {
        // The base class's errors are cleared first, then the fields that this class's show*Error
        // methods mark.
        super.clearErrors();

        etInterfaceDescription.setError(null);

        etVpcVpi.setError(null);

        etVpcVci.setError(null);

        etIpaddress.setError(null);

        etGateway.setError(null);

        etDns1.setError(null);
        etDns2.setError(null);
        etDns3.setError(null);

        etPingCheckInterval.setError(null);
        etPingCheckFails.setError(null);
        etPingCheckHost.setError(null);
        etPingCheckPort.setError(null);

        etMtu.setError(null);
    }

    @Override
    public void setDataChangeListeners() {

    }
}
