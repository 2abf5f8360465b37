/*
 * Drives the port-editing screen for one device's segments. attachView loads the device's
 * interface list, appends the edited segment when it is new, and shows the segments with the
 * device info. saveData sends the stored list back to the device and hands it to the screen as the
 * result. Both calls show loading first and report errors through showError and handleThrowable.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

@InjectViewState
public class SegmentsPortEditPresenter extends BasePresenter<ISegmentsPortEditScreen> {

    private final DeviceControlManager deviceControlManager;

    /**
     * deviceModel is set by attachView. interfacesList is set only in attachView's success
     * callback, so saveData depends on that load having finished.
     */
    private DeviceModel deviceModel;
    private InterfacesList interfacesList;

    public SegmentsPortEditPresenter(DeviceControlManager deviceControlManager) {
        this.deviceControlManager = deviceControlManager;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void attachView(ISegmentsPortEditScreen view, DeviceModel deviceModel, OneSegment editedSegment) {
        super.attachView(view);
        this.deviceModel = deviceModel;
        getViewState().showLoading();

        SegmentsPortEditPresenter presenter = this;

        // retry(10) resubscribes up to ten more times on error, so the error callback runs only
        // after eleven failed attempts.
        deviceControlManager.getInterfaces(deviceModel)
                .retry(10)
                .subscribe(_interfacesList -> {
                    if (presenter.getViewState() != null) {
                        presenter.interfacesList = _interfacesList;
                        presenter.getViewState().hideLoading();
                        // The new segment is added to the fetched list itself, so it is part of
                        // the list that saveData later sends.
                        if (editedSegment.isNewSegment()) {
                            _interfacesList.getSegments().add(editedSegment);
                        }
                        presenter.getViewState().showSegmentPorts(_interfacesList.getSegments(), deviceModel.getDeviceInfo());
                    }
                }, throwable -> {
                    presenter.getViewState().showError();
                    if (presenter.getViewState() != null) {
                        presenter.getViewState().hideLoading();
                        handleThrowable(throwable);
                    }
                });
    }

    public void saveData() {
        getViewState().showLoading();

        SegmentsPortEditPresenter presenter = this;

        deviceControlManager.saveSegmentsMainData(deviceModel, interfacesList)
                .retry(10)
                .subscribe(integer -> {
                    LogHelper.d("Save segments success");
                    presenter.getViewState().hideLoading();
                    // The list that was just saved is passed back as the screen's result.
                    presenter.getViewState().setReturnData(interfacesList);
                }, throwable -> {
                    presenter.getViewState().showError();
                    LogHelper.e("Error then save segments: " + throwable.getMessage());
                    presenter.handleThrowable(throwable);
                });
    }
}
