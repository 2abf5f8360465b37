/*
 * Screen for editing which ports belong to a segment. On each resume it reads the device and the
 * segment from its launch intent and attaches itself to the injected presenter, and it passes save
 * requests to that presenter. When the presenter returns the updated interface list, the screen
 * packs it into a result intent and asks the base class to close once saving is done.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic;

import java.util.List;

import javax.inject.Inject;

public class SegmentsPortEditActivity extends BaseActivityWithSaveLogic implements ISegmentsPortEditScreen {

    @Inject protected SegmentsPortEditPresenter presenter;
    @BindView(R.id.rvPorts) RecyclerView rvPorts;

    /**
     * Intent extra keys. The segment being edited comes in under the first, and the edited
     * interface list goes back under the second.
     */
    public static final String EDITABLE_SEGMENT_EXTRA = "EDITABLE_SEGMENT_EXTRA";
    public static final String INTERFACES_LIST_EXTRA = "INTERFACES_LIST_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments_port_editor);
        // Fills presenter, which onResume relies on, so this call must run before the first
        // resume.
        dependencyGraph().inject(this);
        showTitle(getString(R.string.activity_segments_ports_editor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the presenter is re-attached with the intent's values
        // each time the screen returns to the foreground. A missing extra yields null, and an
        // extra of another type makes the cast throw ClassCastException.
        DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceNodel");
        OneSegment editableSegment = (OneSegment) getIntent().getSerializableExtra(EDITABLE_SEGMENT_EXTRA);
        presenter.attachView(this, deviceModel, editableSegment);
    }

    @Override
    public void showSegmentPorts(List<OneSegment> segmentsList, DeviceInfo deviceInfo) {
        // Only logs the number of segments; deviceInfo is not used here.
        LogHelper.d("showSegmentPorts, number of segments: "+segmentsList.size());
    }

    @Override
    public void setReturnData(InterfacesList interfacesList) {
        // dataForReturn and isNeedCloseAfterSave belong to the base class. Both are filled in
        // before the base class's delayed return step is called.
        dataForReturn = new Intent();
        dataForReturn.putExtra(INTERFACES_LIST_EXTRA, interfacesList);
        isNeedCloseAfterSave = true;
        postDelayedSetReturnData();
    }

    @Override
    public void saveData() {
        presenter.saveData();
    }
}
