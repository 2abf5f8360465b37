/*
 * Runs the segment port editor screen: on each resume it reads the device model and edited segment
 * from the launching intent and attaches itself to the presenter, which answers through the screen
 * methods. showSegmentPorts fills the list with an adapter whose callback flags unsaved changes.
 * Saving goes to the presenter, and setReturnData packs the result intent and asks to close after
 * saving.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.PortsAdapter;

import java.util.List;

import javax.inject.Inject;

public class SegmentsPortEditActivity extends BaseActivityWithSaveLogic implements ISegmentsPortEditScreen {
    public static final String EDITABLE_SEGMENT_EXTRA = "EDITABLE_SEGMENT_EXTRA";
    public static final String INTERFACES_LIST_EXTRA = "INTERFACES_LIST_EXTRA";

    @Inject
    protected SegmentsPortEditPresenter presenter;

    @BindView(R.id.rvPorts)
    RecyclerView rvPorts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_port_editor);
        // Injection fills presenter here, before onResume uses it.
        dependencyGraph().inject(this);

        showTitle(getString(R.string.activity_segments_ports_editor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra key is the literal "deviceNodel", so the sender must use exactly that key; a
        // missing extra gives null.
        DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceNodel");
        OneSegment editableSegment = (OneSegment) getIntent().getSerializableExtra(EDITABLE_SEGMENT_EXTRA);

        // Attach runs on every resume, not once, passing both extras each time.
        presenter.attachView(this, deviceModel, editableSegment);
    }

    @Override
    public void showSegmentPorts(List<OneSegment> allSegments, DeviceInfo deviceInfo) {
        LogHelper.d("showSegmentPorts, number of segments: " + allSegments.size());
        rvPorts.setAdapter(new AllSegmentsPortAdapter(allSegments, deviceInfo, this, new PortsAdapter.OnPortCheckedChange() {
            @Override
            public void onCheckedChange(Switch port) {
                // Any port change marks the screen as having unsaved data before the base class is
                // told.
                isDataChanged = true;
                SegmentsPortEditActivity.this.onDataChanged();
            }
        }));
    }

    @Override
    public void setReturnData(InterfacesList interfacesList) {
        dataForReturn = new Intent();
        dataForReturn.putExtra(INTERFACES_LIST_EXTRA, interfacesList);

        // Set before postDelayedSetReturnData so the flag is in place when that call runs.
        isNeedCloseAfterSave = true;

        postDelayedSetReturnData();
    }

    @Override
    public void saveData() {
        presenter.saveData();
    }
}
