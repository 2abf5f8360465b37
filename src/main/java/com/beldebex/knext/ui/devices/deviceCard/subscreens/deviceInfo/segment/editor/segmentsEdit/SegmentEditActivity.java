/*
 * Edits one network segment: its name and its 2.4 GHz and 5 GHz access points, with links to an
 * advanced screen and a per-interface Wi-Fi screen. The screen holds no editing logic of its own.
 * It forwards clicks, spinner selections and switch toggles to the presenter. The presenter calls
 * back the view methods below to fill fields, toggle panels, show field errors and set the
 * activity result. The segment and device arrive as serializable intent extras and are handed to
 * the presenter in onCreate, after injection. On save, every field is read once and passed to the
 * presenter in a single call.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.AdvancedSegmentEditActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit.SegmentWifiEditActivity;

import java.util.List;

import javax.inject.Inject;

public class SegmentEditActivity extends BaseActivityWithSaveLogic implements ISegmentEditScreen {
    /**
     * Null until dependencyGraph().inject(this) runs in onCreate, so no presenter call may happen
     * before that line.
     */
    @Inject protected SegmentEditPresenter presenter;

    @BindView(R.id.svRoot) ScrollView svRoot;

    @OnClick(R.id.llAdvanced) void onAdvancedClick() {
        presenter.onAdvancedClick();
    }
    @OnClick(R.id.tvIdenticallyChange) void onIdenticallyChangeClick() {
        presenter.onIdenticallyChangeClick();
    }

    @BindView(R.id.segmentName) TextInputEditText segmentName;
    @BindView(R.id.enableWifi2) Switch enableWifi2;
    @BindView(R.id.etWifi2Name) TextInputEditText etWifi2Name;
    @BindView(R.id.spWifi2SecurityType) Spinner spWifi2SecurityType;
    @BindView(R.id.etWifi2Password) TextInputEditText etWifi2Password;
    @BindView(R.id.enableWifi5) Switch enableWifi5;
    @BindView(R.id.etWifi5Name) TextInputEditText etWifi5Name;
    @BindView(R.id.spWifi5SecurityType) Spinner spWifi5SecurityType;
    @BindView(R.id.etWifi5Password) TextInputEditText etWifi5Password;
    @BindView(R.id.tvAdvancedDesc) TextView tvAdvancedDesc;
    @BindView(R.id.delete) ImageView delete;

    @BindView(R.id.innerWifi2) ViewGroup innerWifi2;
    @BindView(R.id.innerWifi5) ViewGroup innerWifi5;
    @BindView(R.id.iv2Ghz) ImageView iv2Ghz;
    @BindView(R.id.iv5Ghz) ImageView iv5Ghz;
    @BindView(R.id.tvWifi2Warning) TextView tvWifi2Warning;
    @BindView(R.id.tvWifi5Warning) TextView tvWifi5Warning;
    @BindView(R.id.tilWifi2Password) TextInputLayout tilWifi2Password;
    @BindView(R.id.tilWifi5Password) TextInputLayout tilWifi5Password;

    @BindView(R.id.llAuth) ViewGroup llAuth;
    @BindView(R.id.tvIsIdentically) TextView tvIsIdentically;
    @BindView(R.id.tvIdenticallyChange) TextView tvIdenticallyChange;
    @BindView(R.id.llWifi5Container) ViewGroup llWifi5Container;
    @BindView(R.id.tvAdvancedWifi2Configuration) TextView tvAdvancedWifi2Configuration;
    @BindView(R.id.tvAdvancedWifi5Configuration) TextView tvAdvancedWifi5Configuration;
    @BindView(R.id.tvWifi2Schedule) TextView tvWifi2Schedule;
    @BindView(R.id.tvWifi5Schedule) TextView tvWifi5Schedule;

    /**
     * The two request codes differ so that onActivityResult can tell which child screen is
     * returning.
     */
    public static final int RQ_WIFI_SETTINGS = 2;
    public static final int SEGMENT_ADVANCED_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_editor);
        // Injection must come before attachView on the next lines, because that call dereferences
        // the presenter.
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segments_edit));

        // The device extra is read under the key "deviceNodel", so any caller must use exactly
        // that spelling.
        presenter.attachView(this, (OneSegment)getIntent().getSerializableExtra("SEGMENT_EXTRA"), (DeviceModel)getIntent().getSerializableExtra("deviceNodel"));

        tvAdvancedWifi2Configuration.setOnClickListener(view -> presenter.onAdvancedWifi2ConfigurationClicked());

        tvAdvancedWifi5Configuration.setOnClickListener(view -> presenter.onAdvancedWifi5ConfigurationClicked());

        spWifi2SecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the selected index is passed on, so the presenter maps it to a security
                // type through the list it gave to setWifi2SecurityList.
                presenter.onWifi2SecurityChanged(i);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spWifi5SecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onWifi5SecurityChanged(i);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release whatever it holds once the activity is gone.
        presenter.onDestroy();
    }

    /**
     * Each of the nine editable inputs is registered with DataChangedListenerHelper, which
     * receives this activity together with the view.
     */
    private void addOnChangeListeners(){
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
    public void showSegment(OneSegment segment, boolean wifi5available, boolean isIgmpProxySupports) {
        //segment name
        segmentName.setText(DisplayStringHelper.getSegmentNameForDisplay(getResources(), segment));

        //show wifi2 info
        showWifi2Info(segment);

        //show wifi5 info
        showWifi5Info(segment, wifi5available);

        //band steering status
        onBandSteeringStatusChanged(segment.isIdenticallyWifi(), wifi5available && !segment.isWifi5Removed());

        // advanced desc
        final String igmpStr = isIgmpProxySupports ? getString(R.string.activity_segments_editor_advanced_desc_igmp) : "";
        // Each optional fragment becomes an empty string when it does not apply. For example, a
        // main segment on a 5 GHz-capable device without IGMP proxy support fills bsStr and leaves
        // igmpStr as "".
        final String bsStr = wifi5available && segment.isMainSegment() ? getString(R.string.activity_segments_editor_advanced_desc_bs) : "";
        String desc = getString(R.string.activity_segments_editor_advanced_desc, bsStr, igmpStr);
        tvAdvancedDesc.setText(desc);

        // delete button
        if(!segment.isMainSegment() && !segment.isNewSegment()){
            // The delete button shows only for an existing segment that is not the main one. New
            // segments and the main segment keep it hidden.
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                new AlertDialog.Builder(this)
                    .setMessage(R.string.activity_segment_edit_delete_are_you_sure)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // Deletion happens only after the user confirms; Cancel just closes the
                        // dialog.
                        presenter.onDeleteClicked();
                    })
                    .show();
            });
        }else{
            delete.setVisibility(View.GONE);
        }

        //on data changed listeners
        addOnChangeListeners();
    }

    @Override
    public void goToWifiConfig(OneSegment segment, OneInterface oneInterface, DeviceModel deviceModel) {
        // Passes the segment, device and chosen interface to the Wi-Fi editor; its reply is routed
        // by RQ_WIFI_SETTINGS.
        Intent rqWifiSettingsIntent = new Intent(SegmentEditActivity.this, SegmentWifiEditActivity.class);
        rqWifiSettingsIntent.putExtra("SEGMENT_EXTRA", segment);
        rqWifiSettingsIntent.putExtra("deviceNodel", deviceModel);
        rqWifiSettingsIntent.putExtra("INTERFACE_EXTRA", oneInterface);
        startActivityForResult(rqWifiSettingsIntent, RQ_WIFI_SETTINGS);
    }

    @Override
    public void showAdvancedActivity(OneSegment segment, DeviceModel deviceModel) {
        Intent advancedSettingsRqIntent = new Intent(SegmentEditActivity.this, AdvancedSegmentEditActivity.class);
        advancedSettingsRqIntent.putExtra("SEGMENT_EXTRA", segment);
        // Unlike the Wi-Fi screen, the device is put here under the key "deviceModel".
        advancedSettingsRqIntent.putExtra("deviceModel", deviceModel);
        startActivityForResult(advancedSettingsRqIntent, SEGMENT_ADVANCED_REQUEST);
    }

    @Override
    public void onBandSteeringStatusChanged(boolean isIdenticallyWifi, boolean wifi5available) {
        // With 5 GHz, an identical-Wi-Fi segment hides the separate 5 GHz settings, shows the
        // "identical" label and its change link, and locks the 5 GHz switch. Without 5 GHz, all
        // three panels are hidden, and the switch and change link are left as they were.
        if(wifi5available){
            llAuth.setVisibility(isIdenticallyWifi?View.GONE:View.VISIBLE);
            tvIsIdentically.setVisibility(isIdenticallyWifi?View.VISIBLE:View.GONE);
            innerWifi5.setVisibility(!isIdenticallyWifi?View.VISIBLE:View.GONE);
            enableWifi5.setEnabled(!isIdenticallyWifi);
            tvIdenticallyChange.setVisibility(isIdenticallyWifi?View.VISIBLE:View.GONE);
        }else{
            llAuth.setVisibility(View.GONE);
            tvIsIdentically.setVisibility(View.GONE);
            innerWifi5.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is what a child screen yields when it finishes without setting a
        // result; resultCode itself is not checked.
        if(data == null) return;
        switch (requestCode){
            case (RQ_WIFI_SETTINGS):
                // The Wi-Fi editor's reply is read as the name of a removed network and passed on.
                presenter.wifiRemoved(SegmentWifiEditActivity.getRemovedName(data));
                break;
            case SEGMENT_ADVANCED_REQUEST:
                presenter.setAdvancedSettings(AdvancedSegmentEditActivity.getModel(data));
                break;
        }
    }

    @Override
    public void saveData() {
        // Spinner positions are sent as indexes into the lists most recently given to
        // setWifi2SecurityList and setWifi5SecurityList.
        presenter.onSaveClicked(segmentName.getText().toString(),
                enableWifi2.isChecked(),
                etWifi2Name.getText().toString(),
                etWifi2Password.getText().toString(),
                spWifi2SecurityType.getSelectedItemPosition(),
                enableWifi5.isChecked(),
                etWifi5Name.getText().toString(),
                etWifi5Password.getText().toString(),
                spWifi5SecurityType.getSelectedItemPosition());
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        final OneSegment segment = (OneSegment) getIntent().getSerializableExtra("SEGMENT_EXTRA");
        // The analytics screen is chosen from the same intent extra: a new segment counts as
        // creation, any other as editing.
        return segment.isNewSegment() ? AnalyticsHelper.SCREEN.keeneticSegmentCreate : AnalyticsHelper.SCREEN.keeneticSegmentEdit;
    }

    @Override
    public void showWifi2Info(OneSegment segment) {
        final OneInterface interface2 = segment.getWifi2Interface();
        final boolean isWifi2 = interface2 != null;

        // Warning and enabled state are reset first, so a repeated call does not keep the "no free
        // access points" state from an earlier one.
        tvWifi2Warning.setVisibility(View.GONE);
        enableWifi2.setEnabled(true);
        // Short-circuiting keeps isActive() from running on a null interface. For example, an
        // interface that is present, not removed and inactive gives an unchecked switch and the
        // off icon.
        enableWifi2.setChecked(isWifi2 && !segment.isWifi2Removed() && interface2.isActive());
        iv2Ghz.setImageResource(isWifi2 && interface2.isActive() ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
        // The listener is set after setChecked above, so on a first call the initial state is not
        // reported to the presenter.
        enableWifi2.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.changeWifi2Status(isChecked));
        if(isWifi2){
            etWifi2Name.setText(interface2.getSsid());
            etWifi2Password.setText(interface2.getPassword());
            tvWifi2Schedule.setText(segment.getWifi2InterfaceSchedule() != null ? segment.getWifi2InterfaceSchedule().getDescription() : getString(R.string.activity_wifi_network_schedule_alwaysOn));
        }else{
            // With no 2.4 GHz interface and zero free access points, the switch is locked off and
            // a warning explains why. The switch is already unchecked here, so setChecked(false)
            // causes no toggle callback.
            if(segment.getInterfacesList().getFreeAp2Count() == 0){
                tvWifi2Warning.setText(R.string.global_noFreeAccessPoints);
                tvWifi2Warning.setVisibility(View.VISIBLE);
                enableWifi2.setChecked(false);
                enableWifi2.setEnabled(false);
            }
        }
        // The detail panel is shown only when an interface exists and has not been marked removed.
        innerWifi2.setVisibility(!isWifi2 || segment.isWifi2Removed() ? View.GONE :  View.VISIBLE);
    }

    @Override
    public void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifi2Security) {
        // The password field is shown only for security types that use a pre-shared key.
        tilWifi2Password.setVisibility(wifi2Security.isWithPsk() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifi2SecurityList(List<String> pswTypes, int selection) {
        // A new adapter replaces any earlier list, and selection must be a valid index into
        // pswTypes.
        spWifi2SecurityType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, pswTypes));
        spWifi2SecurityType.setSelection(selection);
    }

    @Override
    public void changeWifi2InfoVisibility(boolean expanded) {
        innerWifi2.setVisibility(expanded ? View.VISIBLE : View.GONE);
        iv2Ghz.setImageResource(expanded ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
    }

    @Override
    public void resetWifi2Fields() {
        etWifi2Name.setText("");
        etWifi2Password.setText("");
        // Position 0 is the first entry of the current security list.
        spWifi2SecurityType.setSelection(0);
    }

    @Override
    public void showWifi5Info(OneSegment segment, boolean wifi5available) {
        final OneInterface interface5 = segment.getWifi5Interface();
        final boolean isWifi5 = interface5 != null;
        // When the device has no 5 GHz band, the whole 5 GHz container is hidden and none of its
        // fields are touched.
        if(wifi5available){
            llWifi5Container.setVisibility(View.VISIBLE);
            tvWifi5Warning.setVisibility(View.GONE);
            enableWifi5.setEnabled(true);
            enableWifi5.setChecked(isWifi5 && !segment.isWifi5Removed() && segment.getWifi5Interface().isActive());
            iv5Ghz.setImageResource(isWifi5 && interface5.isActive() ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
            enableWifi5.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.changeWifi5Status(isChecked));
            if(isWifi5){
                etWifi5Name.setText(interface5.getSsid());
                etWifi5Password.setText(interface5.getPassword());
                tvWifi5Schedule.setText(segment.getWifi5InterfaceSchedule() != null ? segment.getWifi5InterfaceSchedule().getDescription() : getString(R.string.activity_wifi_network_schedule_alwaysOn));
            }else{
                // Same locking rule as 2.4 GHz, checked against the count of free 5 GHz access
                // points.
                if(segment.getInterfacesList().getFreeAp5Count() == 0){
                    tvWifi5Warning.setText(R.string.global_noFreeAccessPoints);
                    tvWifi5Warning.setVisibility(View.VISIBLE);
                    enableWifi5.setChecked(false);
                    enableWifi5.setEnabled(false);
                }
            }
            // Compared with 2.4 GHz, the panel here is also hidden while the segment has band
            // steering.
            innerWifi5.setVisibility(!isWifi5 || segment.isWifi5Removed() || segment.haveBandSteering() ? View.GONE : View.VISIBLE);
        }else{
            llWifi5Container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifi5Sec) {
        tilWifi5Password.setVisibility(wifi5Sec.isWithPsk() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifi5SecurityList(List<String> pswTypes, int selection) {
        spWifi5SecurityType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, pswTypes));
        spWifi5SecurityType.setSelection(selection);
    }

    @Override
    public void changeWifi5InfoVisibility(boolean expanded) {
        // Unlike the 2.4 GHz version, this also toggles llAuth.
        llAuth.setVisibility(expanded ? View.VISIBLE : View.GONE);
        innerWifi5.setVisibility(expanded ? View.VISIBLE : View.GONE);
        iv5Ghz.setImageResource(expanded ? R.drawable.ic_wifi_on : R.drawable.ic_wifi_off);
    }

    @Override
    public void resetWifi5Fields() {
        etWifi5Name.setText("");
        etWifi5Password.setText("");
        spWifi5SecurityType.setSelection(0);
    }

    //region Error messages

    @Override
    public void showWifiSegmentNameError(int errorTextResId) {
        // The error text is resolved from a string resource id supplied by the presenter, and
        // shows on the name field.
        segmentName.setError(getString(errorTextResId));
    }

    @Override
    public void showWifi2SsidError(int errorTextResId) {
        etWifi2Name.setError(getString(errorTextResId));
    }

    @Override
    public void showWifi2PswError(int errorTextResId) {
        etWifi2Password.setError(getString(errorTextResId));
    }

    @Override
    public void showWifi5SsidError(int errorTextResId) {
        etWifi5Name.setError(getString(errorTextResId));
    }

    @Override
    public void showWifi5PswError(int errorTextResId) {
        etWifi5Password.setError(getString(errorTextResId));
    }

    //endregion Error messages

    //region Segment created/edited/removed

    @Override
    public void segmentRemoved(OneSegment segment) {
        // Only the result intent is set here, and it does not finish the activity. ACTION_TYPE
        // tells the caller whether the returned segment was removed, created or edited.
        setResult(Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", "IS_REMOVE").putExtra("SEGMENT_EXTRA", segment));
    }

    @Override
    public void segmentCreated(OneSegment segment) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", "IS_CREATE").putExtra("SEGMENT_EXTRA", segment));
    }

    @Override
    public void segmentEdited(OneSegment segment) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", "IS_EDIT").putExtra("SEGMENT_EXTRA", segment));
    }

    //endregion

    @Override
    public void hideUi() {
        // INVISIBLE keeps the scroll view's space in the layout, whereas GONE would collapse it.
        svRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUi() {
        svRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChangeNetworkIdenticallyChangeButtonVisibility(boolean visible) {
        // This lets the presenter show or hide the change link on its own, separately from
        // onBandSteeringStatusChanged.
        tvIdenticallyChange.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
