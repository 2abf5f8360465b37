/*
 * Loads a device's interface list when the screen attaches and hands its segments to the view for
 * port editing. attachView stores the device model, shows loading and subscribes to
 * DeviceControlManager.getInterfaces. On success it caches the list, appends the edited segment if
 * that segment is new, then passes the segments and the device info to the view state. On failure
 * it shows an error, hides loading and passes the throwable to handleThrowable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

@InjectViewState
public class SegmentsPortEditPresenter extends BasePresenter<ISegmentsPortEditScreen> {
    private final DeviceControlManager deviceControlManager;

    private InterfacesList interfacesList;
    private DeviceModel deviceModel;

    public SegmentsPortEditPresenter(DeviceControlManager deviceControlManager) {
        this.deviceControlManager = deviceControlManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Overload of attachView that also takes the device and the segment being edited.
     * segmentForEdit must not be null, because isNewSegment is called on it when the load
     * succeeds.
     */
    public void attachView(ISegmentsPortEditScreen view, DeviceModel deviceModel, OneSegment segmentForEdit) {
        super.attachView(view);

        this.deviceModel = deviceModel;
        getViewState().showLoading();

        // retry(10) resubscribes to getInterfaces after each failure, so the error handler runs
        // only if the eleventh attempt also fails.
        deviceControlManager.getInterfaces(deviceModel)
                .retry(10)
                .subscribe(interfacesList -> {
                    if (getViewState() != null) {
                        this.interfacesList = interfacesList;
                        getViewState().hideLoading();

                        // A segment that is being created is not on the device yet, so show it alongside the existing ones
                        if (segmentForEdit.isNewSegment())
                            interfacesList.getSegments().add(segmentForEdit);

                        getViewState().showSegmentPorts(interfacesList.getSegments(), deviceModel.getDeviceInfo());
                    }
                }, throwable -> {
                    getViewState().showError();

                    if (getViewState() != null) {
                        getViewState().hideLoading();
                        handleThrowable(throwable);
                    }
                });
    }

    public void saveData() {
        getViewState().showLoading();
    }
}
