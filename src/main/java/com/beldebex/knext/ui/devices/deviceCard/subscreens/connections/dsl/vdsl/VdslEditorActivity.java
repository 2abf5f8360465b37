/*
 * Screen for editing one VDSL connection profile: it fills its widgets from a loaded profile,
 * shows or hides setting groups, and hands every field back to the injected presenter on save.
 * onCreate sets the layout, injects the presenter, fills profilesMap and wires the listeners, and
 * onResume attaches the view. The other public methods implement VdslEditorScreen; through them
 * the spinners are filled, a profile is shown, field errors are marked and a save is finished.
 * Visibility depends on three controls together: the mode radio group, the IP settings spinner and
 * the auto-settings switch.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class VdslEditorActivity extends BaseWithEthernetSettingsActivity implements VdslEditorScreen {
    @BindView(R.id.tvPluggedStatus)
    TextView tvPluggedStatus;

    @BindView(R.id.tvProviderName)
    TextView tvProviderName;

    @BindView(R.id.cbProfile8A)
    AppCompatCheckBox cbProfile8A;

    @BindView(R.id.cbProfile8B)
    AppCompatCheckBox cbProfile8B;

    @BindView(R.id.cbProfile8C)
    AppCompatCheckBox cbProfile8C;

    @BindView(R.id.cbProfile8D)
    AppCompatCheckBox cbProfile8D;

    @BindView(R.id.cbProfile12A)
    AppCompatCheckBox cbProfile12A;

    @BindView(R.id.cbProfile12B)
    AppCompatCheckBox cbProfile12B;

    @BindView(R.id.cbProfile17A)
    AppCompatCheckBox cbProfile17A;

    @BindView(R.id.cbProfile30A)
    AppCompatCheckBox cbProfile30A;

    @BindView(R.id.rgDslMode)
    RadioGroup rgDslMode;

    @BindView(R.id.llFrequency)
    LinearLayout llFrequency;

    @BindView(R.id.llPsdMask)
    LinearLayout llPsdMask;

    @BindView(R.id.llSegment)
    LinearLayout llSegment;

    @BindView(R.id.llExtraSettings)
    LinearLayout llExtraSettings;

    @BindView(R.id.spFrequency)
    Spinner spFrequency;

    @BindView(R.id.spPsdMask)
    Spinner spPsdMask;

    @BindView(R.id.tvSegment)
    TextView tvSegment;
    @BindView(R.id.spSegment)
    Spinner spSegment;

    @BindView(R.id.spIpSettings)
    Spinner spIpSettings;

    @BindView(R.id.swIpIsAutoSettings)
    Switch swIpIsAutoSettings;

    @BindView(R.id.llManualPart)
    LinearLayout llManualPart;

    @BindView(R.id.etIpAddress)
    EditText etIpaddress;

    @BindView(R.id.etMask)
    EditText etMask;

    @BindView(R.id.etGateway)
    EditText etGateway;

    @BindView(R.id.llDNSPart)
    LinearLayout llDNSPart;

    @BindView(R.id.etDns1)
    EditText etDns1;

    @BindView(R.id.etDns2)
    EditText etDns2;

    @BindView(R.id.etDns3)
    EditText etDns3;

    @BindView(R.id.llMtuTtl)
    LinearLayout llMtuTtl;

    @BindView(R.id.etMtu)
    EditText etMtu;

    @BindView(R.id.cbNoDecrementTtl)
    CheckBox cbNoDecrementTtl;

    @Inject
    VdslEditorPresenter presenter;
    /**
     * Maps each profile key to its checkbox and is filled in onCreate. A LinkedHashMap keeps the
     * insertion order 8a … 30a, so the presenter sees the same order each time the live map is
     * passed to save.
     */
    private Map<String, AppCompatCheckBox> profilesMap = new LinkedHashMap<>();
    /**
     * Stays false until the first onResume finishes, which makes only that first attach pass the
     * intent and router info.
     */
    private boolean isProfileLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdsl_editor);
        showTitle(getString(R.string.activity_vdsl_editor));

        // The presenter field is null until this runs, and the listeners below and onResume all
        // dereference it.
        dependencyGraph().inject(VdslEditorActivity.this);

        // These keys must match the first element of the pairs from getProfilesList.
        // setProfileData ignores any key that is not here, so a profile the map lacks is never
        // shown.
        profilesMap.put("8a", cbProfile8A);
        profilesMap.put("8b", cbProfile8B);
        profilesMap.put("8c", cbProfile8C);
        profilesMap.put("8d", cbProfile8D);
        profilesMap.put("12a", cbProfile12A);
        profilesMap.put("12b", cbProfile12B);
        profilesMap.put("17a", cbProfile17A);
        profilesMap.put("30a", cbProfile30A);

        // This only hides the inherited switch. saveData still reads its state and setProfileData
        // still sets it.
        swIsUsedForInternet.setVisibility(View.GONE);

        // Each mode change goes to the presenter, and an id outside the three buttons is ignored.
        // rgDslMode.check in setProfileData fires this listener too when it changes the checked
        // id.
        rgDslMode.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbDslModeInet:
                    presenter.opModeChanged(OperatingMode.INET);
                    break;

                case R.id.rbDslModeBridgeClient:
                    presenter.opModeChanged(OperatingMode.BRIDGE_CLIENT);
                    break;

                case R.id.rbDslModeBridgeServer:
                    presenter.opModeChanged(OperatingMode.BRIDGE_SERVER);
                    break;
            }
        });

        spIpSettings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position becomes an IpSettingsType by ordinal, so the adapter
                // entries must follow the enum order, as setProfileData does with ordinal().
                // MANUAL shows everything, NO_IP hides everything including the switch, and any
                // other type shows only the switch.
                switch (IpSettingsType.fromOrdinal(position)) {
                    case MANUAL:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.VISIBLE);
                        llDNSPart.setVisibility(View.VISIBLE);
                        break;

                    case NO_IP:
                        swIpIsAutoSettings.setVisibility(View.GONE);
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        break;

                    default:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The effect depends on the spinner's current type. MANUAL toggles only MTU/TTL because
        // DNS is already shown, and other non-NO_IP types toggle DNS and MTU/TTL together. The
        // spinner listener never touches llMtuTtl, so it keeps whatever the last switch change
        // left.
        swIpIsAutoSettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch (IpSettingsType.fromOrdinal(spIpSettings.getSelectedItemPosition())) {
                case NO_IP:
                    break;

                case MANUAL:
                    llMtuTtl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;

                default:
                    llDNSPart.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    llMtuTtl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
            }
        });

        setupPingCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // attachView runs on every resume, not only on create, but only the first passes the
        // launch intent on to the presenter to load the profile; later ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this); else presenter.attachView(this, routerInfoContainer, getIntent());
        isProfileLoaded = true;
    }

    @OnClick(R.id.btnDelete)
    void clearSettings() {
        // Only the positive button clears the settings; the negative button has a null listener
        // and just closes the dialog.
        new AlertDialog.Builder(VdslEditorActivity.this)
                .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
                .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> presenter.clearSettingsConfirm())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void saveData() {
        // Every field is read whether or not it is visible. Any checked id other than the INET or
        // bridge-client button, including -1 when none is checked, maps to BRIDGE_SERVER. Spinner
        // positions go over as raw indexes, and profilesMap goes over as the live checkboxes.
        presenter.save(etInterfaceDescription.getText().toString(),
                swIsActive.isChecked(),
                swIsUsedForInternet.isChecked(),
                rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeInet ? OperatingMode.INET :
                        rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeBridgeClient ? OperatingMode.BRIDGE_CLIENT :
                                OperatingMode.BRIDGE_SERVER,
                profilesMap,
                spFrequency.getSelectedItemPosition(),
                spPsdMask.getSelectedItemPosition(),
                spSegment.getSelectedItemPosition(),
                spIpSettings.getSelectedItemPosition(),
                etIpaddress.getText().toString(),
                etMask.getText().toString(),
                etGateway.getText().toString(),
                etDns1.getText().toString(),
                etDns2.getText().toString(),
                etDns3.getText().toString(),
                cbNoDecrementTtl.isChecked(),
                etMtu.getText().toString(),
                getPingCheckPosition(),
                getPingCheckInterval(),
                getPingCheckFails(),
                getPingCheckHost(),
                getPingCheckPort());
    }

    @Override
    public void setProfileData(VdslManagerProfile vdslProfile, int pdsMaskSpinnerPosition, int segmentSpinnerPosition) {
        // Takes spinner positions the caller has already worked out. Those positions index into
        // the adapters set by setPsdMaskData and setSegmentData.
        etInterfaceDescription.setText(vdslProfile.description);
        swIsActive.setChecked(vdslProfile.isActive);
        swIsUsedForInternet.setChecked(vdslProfile.isUsedForInternet);

        spIpSettings.setSelection(vdslProfile.getIpSettingsType().ordinal());

        // Visibility is applied directly here, so the blocks match the mode even when check below
        // leaves the selection unchanged and fires no listener.
        setBlockVisibility(vdslProfile.getOperatingMode());

        switch (vdslProfile.getOperatingMode()) {
            case INET:
                rgDslMode.check(R.id.rbDslModeInet);
                break;

            case BRIDGE_CLIENT:
                rgDslMode.check(R.id.rbDslModeBridgeClient);
                break;

            case BRIDGE_SERVER:
                rgDslMode.check(R.id.rbDslModeBridgeServer);
                break;
        }

        // A checkbox whose key is missing from the list keeps its current state.
        for (Pair<String, Boolean> p : vdslProfile.getProfilesList()) {
            if (profilesMap.containsKey(p.first)) {
                profilesMap.get(p.first).setChecked(p.second);
            }
        }

        spFrequency.setSelection(vdslProfile.getFrequencyType().ordinal());
        spPsdMask.setSelection(pdsMaskSpinnerPosition);
        spSegment.setSelection(segmentSpinnerPosition);

        // IP, mask and gateway are written only when ip is non-empty. Otherwise the three fields
        // keep their current text; for example, a null or "" ip leaves a typed gateway alone.
        if (vdslProfile.ip != null && vdslProfile.ip.length() > 0) {
            etIpaddress.setText(vdslProfile.ip);
            etMask.setText(vdslProfile.currentMask);
            etGateway.setText(vdslProfile.gateway);
        }

        // Each DNS field is set on its own, and only when its value is non-null.
        if(vdslProfile.dns1!=null)
            etDns1.setText(vdslProfile.dns1);
        if(vdslProfile.dns2!=null)
            etDns2.setText(vdslProfile.dns2);
        if(vdslProfile.dns3!=null)
            etDns3.setText(vdslProfile.dns3);

        cbNoDecrementTtl.setChecked(vdslProfile.isNoDecrementTtl());
        etMtu.setText(vdslProfile.getMtuString());

        // With no ping-check data the block is hidden instead of left showing old values.
        if (vdslProfile.getPingCheck() != null) {
            setPingCheckInfo(vdslProfile.getPingCheck());
        } else {
            hidePingCheck();
        }
    }

    @Override
    public void setSegmentData(ArrayList<OneSegment> segments) {
        // Display names keep the list order, so spinner position i stands for segments.get(i).
        // saveData sends that position back.
        final String[] segmentsForDisplay = new String[segments.size()];
        for (int i = 0; i < segments.size(); i++) {
            segmentsForDisplay[i] = DisplayStringHelper.getSegmentNameForDisplay(getResources(), segments.get(i));
        }
        final ArrayAdapter<String> segmentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, segmentsForDisplay);
        spSegment.setAdapter(segmentAdapter);
    }

    @Override
    public void setPsdMaskData(ArrayList<String> psdMasks) {
        // Position i in this spinner equals index i of psdMasks, and saveData sends the position
        // back.
        final ArrayAdapter<String> masksAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, psdMasks.toArray(new String[psdMasks.size()]));
        spPsdMask.setAdapter(masksAdapter);
    }

    @Override
    public void onDataSaved() {
        // The base class saves its own part first, then dataSaved runs.
        super.saveData();
        dataSaved();
    }

    @Override
    public void setBlockVisibility(OperatingMode opMode) {
        // Frequency is shown in every mode. The PSD mask is shown only for BRIDGE_SERVER and the
        // segment for both bridge modes. Extra settings, provider name and description are shown
        // only for INET; for example, BRIDGE_CLIENT shows frequency and segment only.
        switch (opMode) {
            case INET:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.GONE);
                llSegment.setVisibility(View.GONE);
                llExtraSettings.setVisibility(View.VISIBLE);
                tvProviderName.setVisibility(View.VISIBLE);
                llInterfaceDescription.setVisibility(View.VISIBLE);
                break;

            case BRIDGE_CLIENT:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.GONE);
                llSegment.setVisibility(View.VISIBLE);
                llExtraSettings.setVisibility(View.GONE);
                tvProviderName.setVisibility(View.GONE);
                llInterfaceDescription.setVisibility(View.GONE);
                break;

            case BRIDGE_SERVER:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.VISIBLE);
                llSegment.setVisibility(View.VISIBLE);
                llExtraSettings.setVisibility(View.GONE);
                tvProviderName.setVisibility(View.GONE);
                llInterfaceDescription.setVisibility(View.GONE);
                break;
        }
    }

    @Nullable
    @Override
    public VdslEditorPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDescriptionError(int resId) {
        etInterfaceDescription.setError(getString(resId));
    }

    @Override
    public void showIpAddressError(int resId) {
        etIpaddress.setError(getString(resId));
    }

    @Override
    public void showGatewayError(int resId) {
        etGateway.setError(getString(resId));
    }

    @Override
    public void showDnsError(int nom, int resId) {
        // nom picks DNS field 1, 2 or 3, and any other value is ignored.
        switch (nom) {
            case 1:
                etDns1.setError(getString(resId));
                break;

            case 2:
                etDns2.setError(getString(resId));
                break;

            case 3:
                etDns3.setError(getString(resId));
                break;
        }
    }

    @Override
    public void showMtuError(int resId) {
        etMtu.setError(getString(resId));
    }

    @Override
    public void showPluggedStatus(boolean isModemPlugged) {
        // Text and background both follow the plug state. The view is made visible on each call.
        tvPluggedStatus.setText(isModemPlugged ?
                R.string.activity_dsl_editor_modem_plugged_status_plugged :
                R.string.activity_dsl_editor_modem_plugged_status_unplugged);

        tvPluggedStatus.setBackgroundResource(isModemPlugged ?
                R.color.base_green :
                R.color.base_red);

        tvPluggedStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProfileStatData(Long txMin, Long txMax, Long rxNum, Long txMinMark, Long txMaxMark) {

    }

    @Override
    public void setDataChangeListeners() {

    }

    @Override
    public void clearErrors() {
        // The segment label is reset to gray here because its error is shown by red text, not by
        // setError.
        super.clearErrors();

        etInterfaceDescription.setError(null);

        tvSegment.setTextColor(getResources().getColor(R.color.base_gray_medium));

        etIpaddress.setError(null);
        etGateway.setError(null);

        etDns1.setError(null);
        etDns2.setError(null);
        etDns3.setError(null);
    }

    @Override
    public void showSegmentError(int resId) {
        // The error is marked only by recoloring the segment label, which clearErrors resets.
        tvSegment.setTextColor(getResources().getColor(R.color.base_red));
    }
}
