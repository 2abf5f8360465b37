/*
 * Edits the advanced settings of one network segment: ports, band steering, IP address and mask,
 * DHCP, NAT and IGMP. The injected presenter is attached with the segment and device model taken
 * from the launching Intent, and it drives the screen through the IAdvancedSegmentEditScreen
 * callbacks. The ports and DHCP sub-screens are opened for a result, and what they return is
 * handed back to the presenter. On save, saveData reads the raw widget state into presenter.save,
 * and sendSettings returns the resulting AdvancedSettingsModel to the caller, which reads it with
 * getModel.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit.SegmentDhcpEditActivity;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.PortsAdapter;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.model.AdvancedSettingsModel;
import com.beldebex.knext.ui.devices.segments.segmentsPortEdit.SegmentsPortEditActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdvancedSegmentEditActivity extends BaseActivityWithSaveLogic implements IAdvancedSegmentEditScreen {
    /**
     * Request codes tell onActivityResult which child screen a result came from: ports here, DHCP
     * on the next line.
     */
    private static final int REQ_CODE_PORTS = 0;
    private static final int REQ_CODE_DHCP = 1;

    @BindView(R.id.svRoot)
    ScrollView svRoot;

    @BindView(R.id.rvPorts)
    RecyclerView rvPorts;

    @BindView(R.id.tvConfigure)
    TextView tvConfigure;

    @BindView(R.id.llBandSteering)
    ViewGroup llBandSteering;

    @BindView(R.id.llBandSteeringPref)
    ViewGroup llBandSteeringPref;

    @BindView(R.id.enableBandSteering)
    Switch enableBandSteering;

    @BindView(R.id.bandSteeringPreference)
    Spinner bandSteeringPreference;

    @BindView(R.id.etIpAddress)
    TextInputEditText etIpAddress;

    @BindView(R.id.etMask)
    TextInputEditText etMask;

    @BindView(R.id.llDhcp)
    ViewGroup llDhcp;

    @BindView(R.id.tvDhcpStatus)
    TextView tvDhcpStatus;

    @BindView(R.id.enableNat)
    Switch enableNat;

    @BindView(R.id.llIgmpOuter)
    ViewGroup llIgmpOuter;

    @BindView(R.id.llIgmpInner)
    ViewGroup llIgmpInner;

    @BindView(R.id.enableIgmp)
    Switch enableIgmp;

    @BindView(R.id.spIgmpConnection)
    Spinner spIgmpConnection;
    @BindView(R.id.spIgmpProtocol)
    Spinner spIgmpProtocol;

    @Inject
    AdvancedSegmentEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_advanced_editor);
        // Injection must run before the presenter is used by attachView below.
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segments_edit));

        rvPorts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        tvConfigure.setOnClickListener(v -> presenter.onConfigurePortsClicked());
        // The presenter decides what a toggle means and may answer through setIgmpInnerVisibility.
        enableIgmp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onIgmpCheckChanged(isChecked);
        });

        presenter.attachView(this,
                (OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA"),
                (DeviceModel) getIntent().getSerializableExtra("deviceModel"));
        // Runs after attachView returns, so any fields the presenter fills during attachView are
        // set before these listeners are attached.
        addOnChangeListeners();
    }

    private void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, enableBandSteering);
        DataChangedListenerHelper.addListenerToChange(this, bandSteeringPreference);

        DataChangedListenerHelper.addListenerToChange(this, etIpAddress);
        DataChangedListenerHelper.addListenerToChange(this, etMask);
        DataChangedListenerHelper.addListenerToChange(this, enableNat);

        DataChangedListenerHelper.addListenerToChange(this, enableIgmp);
        DataChangedListenerHelper.addListenerToChange(this, spIgmpConnection);
        DataChangedListenerHelper.addListenerToChange(this, spIgmpProtocol);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that carries no Intent is ignored whatever its resultCode, so neither presenter
        // method is called.
        if(data == null) {
            return;
        }
        switch (requestCode) {
            case (REQ_CODE_PORTS):
                presenter.updateSegment((InterfacesList)data.getSerializableExtra("INTERFACES_LIST_EXTRA"));
                break;
            case (REQ_CODE_DHCP):
                presenter.saveDhcpInfo((DhcpInfo)data.getSerializableExtra("DHCP_INFO"));
                break;
        }
    }

    @Override
    public void showSegment(OneSegment oneSegment, boolean isSegmentNew, boolean showIgmp) {
        // A null band-steering flag hides the whole section; saveData later reports that
        // visibility to the presenter as whether band steering applies.
        if(oneSegment.getBandSteering() == null) {
            llBandSteering.setVisibility(View.GONE);
        } else {
            llBandSteering.setVisibility(View.VISIBLE);
            // The preference row is shown only when band steering is on and the segment is
            // identically Wi-Fi.
            llBandSteeringPref.setVisibility(oneSegment.getBandSteering() && oneSegment.isIdenticallyWifi() ? View.VISIBLE : View.GONE);

            // The listener is attached before setChecked, so the check state set on the next line
            // also drives the preference row's visibility.
            enableBandSteering.setOnCheckedChangeListener((buttonView, isChecked) -> llBandSteeringPref.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            enableBandSteering.setChecked(oneSegment.getBandSteering() && oneSegment.isIdenticallyWifi());
            enableBandSteering.setEnabled(oneSegment.isIdenticallyWifi());

            // The preference's toInt value is used directly as the spinner position; saveData maps
            // the position back with BandSteeringPreference.fromOrdinal.
            bandSteeringPreference.setSelection(oneSegment.getBandSteeringPreference().toInt());
        }

        if(oneSegment.getIpAddress() != null) {
            etIpAddress.setText(oneSegment.getIpAddress());
        }

        if(oneSegment.getMask() != null) {
            etMask.setText(oneSegment.getMask());
        }

        // The DHCP screen receives the address and mask as currently typed, not the segment's
        // stored values.
        llDhcp.setOnClickListener(v -> presenter.onDhcpClicked(etIpAddress.getText().toString(), etMask.getText().toString()));

        if(oneSegment.getDhcpInfo().getDhcpStatus() != null) {
            tvDhcpStatus.setText(oneSegment.getDhcpInfo().getDhcpStatus().getStringResource());
        }

        // NAT defaults to enabled when the segment has no value.
        if(oneSegment.getIsNatEnabled() != null) {
            enableNat.setChecked(oneSegment.getIsNatEnabled());
        } else {
            enableNat.setChecked(true);
        }

        // The IGMP block is filled only when the presenter allows IGMP and the segment has a
        // value; if either is missing, the outer IGMP layout is hidden.
        if(showIgmp && oneSegment.getIsIgmpEnabled() != null) {
            enableIgmp.setChecked(oneSegment.getIsIgmpEnabled());
            llIgmpInner.setVisibility(oneSegment.getIsIgmpEnabled() ? View.VISIBLE : View.GONE);

            List<OneInterface> interfaces = presenter.getIgmpInterfaces();

            List<String> interfacesNames = new ArrayList<>();
            for(OneInterface oneInterface : interfaces) {
                // A name containing "WifiStation0" gets a fixed label: global_wisp2 if it also
                // contains "WifiMaster0", otherwise global_wisp5. Every other interface uses its
                // displayed name. The names list stays index-aligned with the interfaces list, so
                // a spinner position maps back to an interface.
                if(oneInterface.getName() != null && oneInterface.getName().contains("WifiStation0")) {
                    interfacesNames.add(getString(oneInterface.getName().contains("WifiMaster0")
                            ? R.string.global_wisp2
                            : R.string.global_wisp5));
                } else {
                    interfacesNames.add(oneInterface.getDisplayedName());
                }
            }

            spIgmpConnection.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, interfacesNames));

            // Selects the first interface whose name equals the segment's IGMP interface name; if
            // none matches, the spinner keeps its default selection.
            for(int i = 0; i < interfaces.size(); i++) {
                if(oneSegment.getIgmpInfo() != null && interfaces.get(i).getName() != null
                        && interfaces.get(i).getName().equals(oneSegment.getIgmpInfo().getIgmpInterfaceName())) {
                    spIgmpConnection.setSelection(i);
                    break;
                }
            }

            if(oneSegment.getIgmpInfo() != null) {
                // The protocol enum's ordinal is the spinner position, so the spinner entries must
                // follow the enum's declaration order.
                spIgmpProtocol.setSelection(oneSegment.getIgmpInfo().getIgmpProtocol().ordinal());
            }
        } else {
            llIgmpOuter.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIgmpInnerVisibility(boolean isVisible) {
        llIgmpInner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if(isVisible) {
            // The short delay lets the newly shown block be laid out before scrolling to the
            // bottom, so it is brought into view.
            svRoot.postDelayed(() -> svRoot.fullScroll(View.FOCUS_DOWN), 50);
        }
    }

    @Override
    public void showPorts(List<com.beldebex.knext.models.connectionsInterface.Switch> ports) {
        rvPorts.setAdapter(new PortsAdapter(ports, this));
    }

    @Override
    public void goToPortConfig(DeviceModel deviceModel, OneSegment segment) {
        // The result comes back under REQ_CODE_PORTS, and onActivityResult passes its interfaces
        // list to presenter.updateSegment.
        startActivityForResult(new Intent(this, SegmentsPortEditActivity.class)
                .putExtra("deviceNodel", deviceModel)
                .putExtra("EDITABLE_SEGMENT_EXTRA", segment)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), REQ_CODE_PORTS);
    }

    @Override
    public void goToDhcpConfig(DhcpInfo dhcpInfo) {
        startActivityForResult(new Intent(this, SegmentDhcpEditActivity.class)
                .putExtra("DHCP_INFO", dhcpInfo), REQ_CODE_DHCP);
    }

    @Override
    public void sendSettings(AdvancedSettingsModel models) {
        // The model is returned under "OUTPUT_EXTRA", the key getModel reads, with RESULT_OK
        // before the screen closes.
        Intent i = new Intent();
        i.putExtra("OUTPUT_EXTRA", models);
        setResult(RESULT_OK, i);
        close();
    }

    @Override
    public void saveData() {
        // Spinner positions are passed raw; the presenter resolves the IGMP connection index
        // against the same interface list that built the adapter.
        presenter.save(llBandSteering.getVisibility() == View.VISIBLE,
                enableBandSteering.isChecked(),
                BandSteeringPreference.fromOrdinal(bandSteeringPreference.getSelectedItemPosition()),
                etIpAddress.getText().toString(), etMask.getText().toString(), enableNat.isChecked(),
                enableIgmp.isChecked(), spIgmpConnection.getSelectedItemPosition(), spIgmpProtocol.getSelectedItemPosition());
    }

    @Override
    public void showIpAddressError(int error) {
        // The error argument is a string resource id, not text.
        etIpAddress.setError(getString(error));
    }

    @Override
    public void showIpMaskError(int error) {
        etMask.setError(getString(error));
    }

    /**
     * Returns null when the result has no "OUTPUT_EXTRA"; the intent itself must be non-null.
     */
    public static AdvancedSettingsModel getModel(Intent intent) {
        return intent.hasExtra("OUTPUT_EXTRA")
                ? (AdvancedSettingsModel) intent.getSerializableExtra("OUTPUT_EXTRA")
                : null;
    }
}
