/*
 * Edits or creates one network segment: its name, two Wi-Fi blocks (labelled 2 and 5 in the code,
 * each with an enable switch, SSID, security type and password) and links to the advanced and
 * per-interface settings screens. The activity is the view for SegmentEditPresenter. onCreate
 * attaches the presenter with the segment and device taken from the intent. After that,
 * showSegment and the other view methods fill the widgets, while clicks and selections go back to
 * the presenter. saveData reads every field and passes them to the presenter, which answers
 * through the error methods or through segmentRemoved, segmentCreated and segmentEdited; each of
 * those three stores a result intent for the caller. Results from the sub-screens come back
 * through onActivityResult.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.AdvancedSegmentEditActivity;
import com.beldebex.knext.ui.devices.segments.segmentsWifiEdit.SegmentWifiEditActivity;

import java.util.List;

import javax.inject.Inject;

public class SegmentEditActivity extends BaseActivityWithSaveLogic implements ISegmentEditScreen {
    /**
     * Request code for the advanced-settings screen; onActivityResult matches on it.
     */
    public static final int SEGMENT_ADVANCED_REQUEST = 1;
    /**
     * Request code for the Wi-Fi settings screen opened by goToWifiConfig.
     */
    public static final int RQ_WIFI_SETTINGS = 2;
    @BindView(R.id.segmentName)
    TextInputEditText segmentName;
    @BindView(R.id.etWifi2Name)
    TextInputEditText etWifi2Name;
    @BindView(R.id.etWifi2Password)
    TextInputEditText etWifi2Password;
    @BindView(R.id.etWifi5Name)
    TextInputEditText etWifi5Name;
    @BindView(R.id.etWifi5Password)
    TextInputEditText etWifi5Password;
    @BindView(R.id.svRoot)
    ScrollView svRoot;
    @BindView(R.id.tvIsIdentically)
    TextView tvIsIdentically;
    @BindView(R.id.tilWifi2Password)
    TextInputLayout tilWifi2Password;
    @BindView(R.id.tilWifi5Password)
    TextInputLayout tilWifi5Password;
    @BindView(R.id.llAuth)
    ViewGroup llAuth;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.tvAdvancedDesc)
    TextView tvAdvancedDesc;
    @BindView(R.id.tvAdvancedWifi2Configuration)
    TextView tvAdvancedWifi2Configuration;
    @BindView(R.id.enableWifi2)
    Switch enableWifi2;
    @BindView(R.id.innerWifi2)
    ViewGroup innerWifi2;
    @BindView(R.id.tvWifi2Schedule)
    TextView tvWifi2Schedule;
    @BindView(R.id.tvWifi2Warning)
    TextView tvWifi2Warning;
    @BindView(R.id.spWifi2SecurityType)
    Spinner spWifi2SecurityType;
    @BindView(R.id.iv2Ghz)
    ImageView iv2Ghz;

    @BindView(R.id.llWifi5Container)
    ViewGroup llWifi5Container;
    @BindView(R.id.tvAdvancedWifi5Configuration)
    TextView tvAdvancedWifi5Configuration;
    @BindView(R.id.enableWifi5)
    Switch enableWifi5;
    @BindView(R.id.innerWifi5)
    ViewGroup innerWifi5;
    @BindView(R.id.tvWifi5Schedule)
    TextView tvWifi5Schedule;
    @BindView(R.id.tvWifi5Warning)
    TextView tvWifi5Warning;
    @BindView(R.id.spWifi5SecurityType)
    Spinner spWifi5SecurityType;
    @BindView(R.id.iv5Ghz)
    ImageView iv5Ghz;

    /**
     * Null until the inject call in onCreate, so that call must come before attachView and before
     * any listener that uses the presenter.
     */
    @Inject
    protected SegmentEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_editor);
        dependencyGraph().inject(this);

        showTitle(getString(R.string.activity_segments_edit));

        // The extra keys must match the ones used when this screen was started; the segment and
        // device travel as Serializable values.
        presenter.attachView(this,
                (OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA"),
                (DeviceModel) getIntent().getSerializableExtra("deviceNodel"));

        tvAdvancedWifi2Configuration.setOnClickListener(v -> presenter.onAdvancedWifi2ConfigurationClicked());
        tvAdvancedWifi5Configuration.setOnClickListener(v -> presenter.onAdvancedWifi5ConfigurationClicked());

        // Only the spinner position is passed on, and the presenter maps it to a security type.
        // Spinners also report the initial selection, so a position arrives after each
        // setWifi2SecurityList call as well.
        spWifi2SecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onWifi2SecurityChanged(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        spWifi5SecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onWifi5SecurityChanged(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Tapping the advanced link leaves the decision to the presenter, which may end in
     * showAdvancedActivity.
     */
    @OnClick(R.id.tvAdvanced)
    void onAdvancedClick() {
        presenter.onAdvancedClick();
    }

    /**
     * Passes each editable field, with this activity, to DataChangedListenerHelper. It is called
     * only at the end of showSegment, so the initial values are written before these listeners
     * exist.
     */
    private void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, segmentName);
        DataChangedListenerHelper.addListenerToChange(this, enableWifi2);
        DataChangedListenerHelper.addListenerToChange(this, etWifi2Name);
        DataChangedListenerHelper.addListenerToChange(this, spWifi2SecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etWifi2Password);
        DataChangedListenerHelper.addListenerToChange(this, enableWifi5);
        DataChangedListenerHelper.addListenerToChange(this, etWifi5Name);
        DataChangedListenerHelper.addListenerToChange(this, spWifi5SecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etWifi5Password);
    }

    @Override
    public void showSegment(OneSegment segment, boolean isWifi5Supported, boolean isSupportMulticast) {
        segmentName.setText(DisplayStringHelper.getSegmentNameForDisplay(getResources(), segment));

        showWifi2Info(segment);
        showWifi5Info(segment, isWifi5Supported);

        // Band steering counts only when the flag is non-null and true and both bands are marked
        // identical. For example, getBandSteering() true with isIdenticallyWifi() false gives
        // false.
        boolean isBandSteering = segment.getBandSteering() != null && segment.getBandSteering() && segment.isIdenticallyWifi();
        // The second argument is false once Wi-Fi 5 is marked removed, which hides the 5 block and
        // the shared auth block.
        onBandSteeringStatusChanged(isBandSteering, isWifi5Supported && !segment.isWifi5Removed());

         // Two optional pieces fill the description and become empty strings when they do not
         // apply. The band-steering text appears only for the main segment on hardware with Wi-Fi
         // 5, and the _igmp text only when multicast is supported.
         final String advancedDesc = getString(R.string.activity_segments_editor_advanced_desc,
                 (isWifi5Supported && segment.isMainSegment()) ? getString(R.string.activity_segments_editor_advanced_desc_bs) : "",
                 isSupportMulticast ? getString(R.string.activity_segments_editor_advanced_desc_igmp) : "");
        tvAdvancedDesc.setText(advancedDesc);

        // The main segment and a segment not yet created cannot be deleted; any other segment asks
        // for confirmation before the presenter deletes it.
        if (segment.isMainSegment() || segment.isNewSegment()){
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> new AlertDialog.Builder(SegmentEditActivity.this)
                    .setMessage(R.string.activity_segment_edit_delete_are_you_sure)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.yes, (dialog, which) ->
                            SegmentEditActivity.this.presenter.onDeleteClicked()
                    )
                    .show());
        }

        addOnChangeListeners();
    }

    @Override
    public void goToWifiConfig(OneSegment segment, OneInterface iface, DeviceModel device) {
        // Its result comes back under RQ_WIFI_SETTINGS; the device uses the same key as this
        // screen's own intent.
        startActivityForResult(new Intent(SegmentEditActivity.this, SegmentWifiEditActivity.class)
                .putExtra("SEGMENT_EXTRA", segment)
                .putExtra("deviceNodel", device)
                .putExtra("INTERFACE_EXTRA", iface), RQ_WIFI_SETTINGS);
    }

    @Override
    public void showAdvancedActivity(OneSegment segment, DeviceModel deviceModel) {
        // The advanced screen gets the device under the key deviceModel, not deviceNodel as
        // elsewhere in this class, and its result returns under SEGMENT_ADVANCED_REQUEST.
        Intent intent = new Intent(SegmentEditActivity.this, AdvancedSegmentEditActivity.class);
        intent.putExtra("SEGMENT_EXTRA", segment);
        intent.putExtra("deviceModel", deviceModel);
        startActivityForResult(intent, SEGMENT_ADVANCED_REQUEST);
    }

    @Override
    public void onBandSteeringStatusChanged(boolean isBandSteeringFastEnabled, boolean isWifi5Supported) {
        if (isWifi5Supported) {
            llAuth.setVisibility(isBandSteeringFastEnabled ? View.GONE : View.VISIBLE);
            tvIsIdentically.setVisibility(isBandSteeringFastEnabled ? View.VISIBLE : View.GONE);
            innerWifi5.setVisibility(isBandSteeringFastEnabled ? View.GONE : View.VISIBLE);
            enableWifi5.setEnabled(!isBandSteeringFastEnabled);
        } else {
            llAuth.setVisibility(View.GONE);
            tvIsIdentically.setVisibility(View.GONE);
            innerWifi5.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A sub-screen that set no result intent is ignored. resultCode is not checked, so any
        // returned intent is processed.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case SEGMENT_ADVANCED_REQUEST:
                // getModel reads the advanced settings back out of the returned intent.
                presenter.setAdvancedSettings(AdvancedSegmentEditActivity.getModel(data));
                break;
            case RQ_WIFI_SETTINGS:
                // The Wi-Fi screen returns the name of a removed network, which goes to the
                // presenter's wifiRemoved.
                presenter.wifiRemoved(SegmentWifiEditActivity.getRemovedName(data));
                break;
            default:
                break;
        }
    }

    @Override
    public void saveData() {
        presenter.onSaveClicked(segmentName.getText().toString(),
                enableWifi2.isChecked(), etWifi2Name.getText().toString(), etWifi2Password.getText().toString(), spWifi2SecurityType.getSelectedItemPosition(),
                enableWifi5.isChecked(), etWifi5Name.getText().toString(), etWifi5Password.getText().toString(), spWifi5SecurityType.getSelectedItemPosition());
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        // Picks the analytics screen from the intent's segment: a new segment counts as create,
        // any other as edit. The extra must be present.
        return ((OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA")).isNewSegment()
                ? AnalyticsHelper.SCREEN.keeneticSegmentCreate
                : AnalyticsHelper.SCREEN.keeneticSegmentEdit;
    }

    @Override
    public void showWifi2Info(OneSegment selectedSegment) {
        OneInterface selectedSegmentWifi2Interface = selectedSegment.getWifi2Interface();
        final boolean isWifi2Present = selectedSegmentWifi2Interface != null;
        tvWifi2Warning.setVisibility(View.GONE);
        enableWifi2.setEnabled(true);
        enableWifi2.setChecked(
                isWifi2Present
                        && !selectedSegment.isWifi2Removed()
                        && selectedSegmentWifi2Interface.isActive());
        // The icon checks only presence and activity. For example, an active interface marked
        // removed shows the on icon while its switch is off.
        iv2Ghz.setImageResource(isWifi2Present && selectedSegmentWifi2Interface.isActive()
                ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
        // The listener is attached after the initial setChecked, so that value is not sent to
        // changeWifi2Status. In the no-free-access-point branch the switch is already off, so
        // setChecked(false) there fires nothing.
        enableWifi2.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.changeWifi2Status(isChecked));

        // With no interface the text fields keep their current contents. If no free access points
        // remain, a warning shows and the switch is locked off.
        if (isWifi2Present) {
            etWifi2Name.setText(selectedSegmentWifi2Interface.getSsid());
            etWifi2Password.setText(selectedSegmentWifi2Interface.getPassword());
            // A segment with no schedule is shown as always on.
            tvWifi2Schedule.setText(selectedSegment.getWifi2InterfaceSchedule() != null
                    ? selectedSegment.getWifi2InterfaceSchedule().getDescription()
                    : getString(R.string.activity_wifi_network_schedule_alwaysOn));
        } else if (selectedSegment.getInterfacesList().getFreeAp2Count() == 0){
            tvWifi2Warning.setText(R.string.global_noFreeAccessPoints);
            tvWifi2Warning.setVisibility(View.VISIBLE);
            enableWifi2.setChecked(false);
            enableWifi2.setEnabled(false);
        }

        // This uses the same presence and removed checks as the switch but not isActive, so an
        // inactive interface keeps its fields visible while its switch is off.
        innerWifi2.setVisibility(isWifi2Present && !selectedSegment.isWifi2Removed() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity sec) {
        // The password field shows only for security types that use a PSK.
        tilWifi2Password.setVisibility(sec.isWithPsk() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifi2SecurityList(List<String> optionsNames, int selectedItemPosition) {
        // A new adapter is set and then the presenter's position is selected. The spinner listener
        // from onCreate reports that position back.
        spWifi2SecurityType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, optionsNames));
        spWifi2SecurityType.setSelection(selectedItemPosition);
    }

    @Override
    public void changeWifi2InfoVisibility(boolean isEnabled) {
        innerWifi2.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        iv2Ghz.setImageResource(isEnabled ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
    }

    @Override
    public void resetWifi2Fields() {
        // Position 0 is the first entry of the option list the presenter supplied.
        etWifi2Name.setText("");
        etWifi2Password.setText("");
        spWifi2SecurityType.setSelection(0);
    }

    @Override
    public void showWifi5Info(OneSegment selectedSegment, boolean isWifi5Supported) {
        OneInterface selectedSegmentWifi5Interface = selectedSegment.getWifi5Interface();
        // Without Wi-Fi 5 support the whole container is hidden and none of its widgets are
        // touched.
        if (isWifi5Supported) {
            final boolean isWifi5Present = selectedSegmentWifi5Interface != null;
            llWifi5Container.setVisibility(View.VISIBLE);

            tvWifi5Warning.setVisibility(View.GONE);
            enableWifi5.setEnabled(true);
            enableWifi5.setChecked(
                    isWifi5Present &&
                    !selectedSegment.isWifi5Removed() &&
                    selectedSegment.getWifi5Interface().isActive());
            iv5Ghz.setImageResource(isWifi5Present && selectedSegmentWifi5Interface.isActive()
                    ? R.drawable.ic_wifi_on
                    : R.drawable.ic_wifi_off);
            enableWifi5.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.changeWifi5Status(isChecked));

            if (isWifi5Present) {
                etWifi5Name.setText(selectedSegmentWifi5Interface.getSsid());
                etWifi5Password.setText(selectedSegmentWifi5Interface.getPassword());
                tvWifi5Schedule.setText(selectedSegment.getWifi5InterfaceSchedule() != null
                        ? selectedSegment.getWifi5InterfaceSchedule().getDescription()
                        : getString(R.string.activity_wifi_network_schedule_alwaysOn));
            } else if (selectedSegment.getInterfacesList().getFreeAp5Count() == 0){
                tvWifi5Warning.setText(R.string.global_noFreeAccessPoints);
                tvWifi5Warning.setVisibility(View.VISIBLE);
                enableWifi5.setChecked(false);
                enableWifi5.setEnabled(false);
            }
            // Unlike the Wi-Fi 2 block, this one is also hidden whenever haveBandSteering() is
            // true.
            innerWifi5.setVisibility(isWifi5Present && !selectedSegment.isWifi5Removed() && !selectedSegment.haveBandSteering()
                    ? View.VISIBLE
                    : View.GONE);
        } else {
            llWifi5Container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity sec) {
        tilWifi5Password.setVisibility(sec.isWithPsk() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifi5SecurityList(List<String> optionsNames, int selectedItemPosition) {
        spWifi5SecurityType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, optionsNames));
        spWifi5SecurityType.setSelection(selectedItemPosition);
    }

    @Override
    public void changeWifi5InfoVisibility(boolean isEnabled) {
        // Unlike changeWifi2InfoVisibility, this also toggles llAuth, which
        // onBandSteeringStatusChanged hides under band steering.
        llAuth.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        innerWifi5.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        iv5Ghz.setImageResource(isEnabled ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
    }

    @Override
    public void resetWifi5Fields() {
        etWifi5Name.setText("");
        etWifi5Password.setText("");
        spWifi5SecurityType.setSelection(0);
    }

    /**
     * Each error method turns a string resource id into text and sets it as the error on the
     * matching field.
     */
    @Override
    public void showWifiSegmentNameError(int string) {
        segmentName.setError(getString(string));
    }

    @Override
    public void showWifi2SsidError(int string) {
        etWifi2Name.setError(getString(string));
    }

    @Override
    public void showWifi2PswError(int string) {
        etWifi2Password.setError(getString(string));
    }

    @Override
    public void showWifi5SsidError(int string) {
        etWifi5Name.setError(getString(string));
    }

    @Override
    public void showWifi5PswError(int string) {
        etWifi5Password.setError(getString(string));
    }

    /**
     * These three methods only store a result with an ACTION_TYPE value (IS_REMOVE, IS_CREATE or
     * IS_EDIT) and the segment; none of them finishes the activity.
     */
    @Override
    public void segmentRemoved(OneSegment segment) {
        setResult(RESULT_OK, new Intent()
                .putExtra("ACTION_TYPE", "IS_REMOVE")
                .putExtra("SEGMENT_EXTRA", segment));
    }

    @Override
    public void segmentCreated(OneSegment segment) {
        setResult(RESULT_OK, new Intent()
                .putExtra("ACTION_TYPE", "IS_CREATE")
                .putExtra("SEGMENT_EXTRA", segment));
    }

    @Override
    public void segmentEdited(OneSegment segment) {
        setResult(RESULT_OK, new Intent()
                .putExtra("ACTION_TYPE", "IS_EDIT")
                .putExtra("SEGMENT_EXTRA", segment));
    }

    @Override
    public void hideUi() {
        // INVISIBLE hides the form but keeps its space in the layout, so showUi restores it
        // without a layout jump.
        svRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUi() {
        svRoot.setVisibility(View.VISIBLE);
    }
}
