/*
 * Edits one network segment's advanced settings (band steering, IP address and mask, DHCP, NAT and
 * IGMP) and passes user input to an injected presenter. onCreate injects the presenter, wires
 * listeners, then attaches the view with the segment and device taken from the launching intent.
 * The presenter drives the screen back through the interface methods: it fills views, shows field
 * errors and opens sub-screens. The port and DHCP sub-screens run for a result under request codes
 * 0 and 1, and onActivityResult hands their returned extras to the presenter. sendSettings closes
 * the screen with the final model under OUTPUT_EXTRA, which getModel reads back for the caller.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit.SegmentDhcpEditActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit.SegmentsPortEditActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdvancedSegmentEditActivity extends BaseActivityWithSaveLogic implements IAdvancedSegmentEditScreen {
    @Inject
    AdvancedSegmentEditPresenter presenter;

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_advanced_editor);

        // Fills the presenter field; attachView below calls presenter directly, so injection has
        // to come first.
        dependencyGraph().inject(this);

        showTitle(getString(R.string.activity_segments_edit));

        // The port list scrolls sideways and is not reversed.
        rvPorts.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL,
                false));
        tvConfigure.setOnClickListener(view -> presenter.onConfigurePortsClicked());
        // Fires on every checked-state change, including one caused by setChecked in showSegment
        // when the stored IGMP flag differs from the current state.
        enableIgmp.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.onIgmpCheckChanged(isChecked));

        // Both extras are cast from Serializable, so the launching intent must carry a OneSegment
        // and a DeviceModel under these keys, or null reaches the presenter.
        presenter.attachView(this,
                (OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA"),
                (DeviceModel) getIntent().getSerializableExtra("deviceModel"));

        // Change listeners are added only after attachView, so values written into the views while
        // attaching are done before any listener exists.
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
        // A result with no data intent is dropped whatever its resultCode.
        if (data == null) return;
        // The request codes match those used in goToPortConfig (0) and goToDhcpConfig (1).
        switch (requestCode) {
            case 1: // DHCP settings screen
                presenter.saveDhcpInfo((DhcpInfo) data.getSerializableExtra("DHCP_INFO"));
                break;
            case 0: // port settings screen
                presenter.updateSegment((InterfacesList) data.getSerializableExtra("INTERFACES_LIST_EXTRA"));
                break;
        }
    }

    @Override
    public void showSegment(OneSegment segment, boolean hasWifi, boolean hasIgmp) {
        // A null band steering flag hides the whole section; otherwise the Boolean is unboxed
        // below.
        if (segment.getBandSteering() == null) {
            llBandSteering.setVisibility(View.GONE);
        } else {
            llBandSteering.setVisibility(View.VISIBLE);
            // The preference row shows only when band steering is on and the segment is
            // identically Wi-Fi; with the flag true but isIdenticallyWifi false, the row is hidden
            // and the switch is unchecked and disabled.
            llBandSteeringPref.setVisibility(segment.getBandSteering() && segment.isIdenticallyWifi()
                    ? View.VISIBLE
                    : View.GONE);
            // The listener is set before setChecked so the programmatic check also syncs the
            // preference row through it.
            enableBandSteering.setOnCheckedChangeListener((buttonView, isChecked) -> llBandSteeringPref.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            enableBandSteering.setChecked(segment.getBandSteering() && segment.isIdenticallyWifi());
            enableBandSteering.setEnabled(segment.isIdenticallyWifi());
        }
        if (segment.getIpAddress() != null)
            etIpAddress.setText(segment.getIpAddress());
        if (segment.getMask() != null)
            etMask.setText(segment.getMask());
        // Passes the text currently in the fields, so unsaved edits to address or mask reach the
        // DHCP flow.
        llDhcp.setOnClickListener(view -> presenter.onDhcpClicked(etIpAddress.getText().toString(), etMask.getText().toString()));

        // getDhcpInfo() must be non-null here; only its status may be null, which leaves the label
        // untouched.
        if (segment.getDhcpInfo().getDhcpStatus() != null)
            tvDhcpStatus.setText(segment.getDhcpInfo().getDhcpStatus().getStringResource());
        enableNat.setChecked(segment.getIsNatEnabled());

        if (hasIgmp) {
            enableIgmp.setChecked(segment.getIsIgmpEnabled());
            llIgmpInner.setVisibility(segment.getIsIgmpEnabled() ? View.VISIBLE : View.GONE);

            // The names list is built in the same order as igmpInterfaces, so spinner position i
            // always maps to igmpInterfaces.get(i).
            List<OneInterface> igmpInterfaces = presenter.getIgmpInterfaces();
            List<String> igmpInterfacesNames = new ArrayList<>();
            for (OneInterface i : igmpInterfaces) {
                // Names containing "WifiStation0" get a fixed label, chosen by whether the name
                // also contains "WifiMaster0"; all others use their displayed name.
                if (i.getName() != null && i.getName().contains("WifiStation0"))
                    igmpInterfacesNames.add(getString(i.getName().contains("WifiMaster0")
                            ? R.string.global_wisp2
                            : R.string.global_wisp5));
                else
                    igmpInterfacesNames.add(i.getDisplayedName());
            }
            spIgmpConnection.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    igmpInterfacesNames));
            // Selects the first interface whose name equals the stored IGMP interface name; with
            // interfaces named A, B, C and stored name B, position 1 is chosen. With no match the
            // spinner keeps its default position.
            for (int i = 0; i < igmpInterfaces.size(); i++) {
                if (segment.getIgmpInfo() != null
                        && igmpInterfaces.get(i).getName() != null
                        && igmpInterfaces.get(i).getName().equals(segment.getIgmpInfo().getIgmpInterfaceName())){
                    spIgmpConnection.setSelection(i);
                    break;
                }
            }

            // Uses the enum ordinal as the spinner position, so the protocol spinner's entries
            // must follow the enum's declaration order.
            if (segment.getIgmpInfo() != null)
                spIgmpProtocol.setSelection(segment.getIgmpInfo().getIgmpProtocol().ordinal());
        } else {
            llIgmpOuter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPorts(List<com.beldebex.knext.models.connectionsInterface.Switch> ports) {

    }

    @Override
    public void setIgmpInnerVisibility(boolean visible) {
        llIgmpInner.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The short delay lets the newly shown section be laid out before scrolling to the bottom,
        // so it comes into view.
        if (visible)
            svRoot.postDelayed(() -> svRoot.fullScroll(ScrollView.FOCUS_DOWN), 50);
    }

    @Override
    public void saveData() {

    }

    @Override
    public void goToPortConfig(DeviceModel device, OneSegment segment) {
        // Request code 0 routes the returned interfaces list to presenter.updateSegment.
        startActivityForResult(new Intent(AdvancedSegmentEditActivity.this, SegmentsPortEditActivity.class)
                        .putExtra("deviceNodel", device)
                        .putExtra("EDITABLE_SEGMENT_EXTRA", segment)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                0);
    }

    @Override
    public void goToDhcpConfig(DhcpInfo dhcpInfo) {
        // Request code 1 routes the returned DhcpInfo to presenter.saveDhcpInfo.
        startActivityForResult(new Intent(AdvancedSegmentEditActivity.this, SegmentDhcpEditActivity.class)
                        .putExtra("DHCP_INFO", dhcpInfo),
                1);
    }

    /**
     * Reads the result this screen sets in sendSettings; returns null when the intent lacks
     * OUTPUT_EXTRA, and data itself must not be null.
     */
    public static AdvancedSettingsModel getModel(Intent data) {
        if (data.hasExtra("OUTPUT_EXTRA"))
            return (AdvancedSettingsModel) data.getSerializableExtra("OUTPUT_EXTRA");
        return null;
    }

    @Override
    public void sendSettings(AdvancedSettingsModel model) {
        // The model goes back under the same key getModel checks, with RESULT_OK, and the screen
        // is then closed.
        Intent data = new Intent();
        data.putExtra("OUTPUT_EXTRA", model);
        setResult(RESULT_OK, data);
        close();
    }

    @Override
    public void showIpAddressError(int wrongIpAddress) {
        // The argument is a string resource id, resolved here to the shown message.
        etIpAddress.setError(getString(wrongIpAddress));
    }

    @Override
    public void showIpMaskError(int wrongIpMask) {
        etMask.setError(getString(wrongIpMask));
    }
}
