/*
 * Keeps the add-applications screen filled with switched-off applications, first from the stored
 * list and then by polling every five seconds. Selecting an entry switches it on for its device
 * and closes the screen. attachView starts both streams, and the first polled list cancels the
 * stored-list stream. detachView cancels both, while an activation request is held through
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.applications.add;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AddApplicationsPresenter extends BasePresenter<IAddApplicationsScreen> {

    private MultipleDeviceControlManager multipleDeviceControlManager;
    private DeviceManager deviceManager;

    /**
     * Kept as fields so that detach, selection and the first poll result can cancel them.
     */
    private Disposable autoApplicationUpdate, getStorageApplications;

    public AddApplicationsPresenter(MultipleDeviceControlManager multipleDeviceControlManager, DeviceManager deviceManager) {
        this.multipleDeviceControlManager = multipleDeviceControlManager;
        this.deviceManager = deviceManager;
    }

    @Override
    public void attachView(IAddApplicationsScreen view) {
        super.attachView(view);
        // An empty stored list shows the loading state and is then dropped by filter, so the
        // screen keeps loading until some list has entries.
        getStorageApplications = multipleDeviceControlManager.getStorageApplicationsForCurrentNetwork()
                .doOnNext(apps -> {
                    if (apps.isEmpty()) {
                        getViewState().showLoading();
                    }
                })
                .filter(apps -> !apps.isEmpty())
                .map(multipleDeviceControlManager::filterByOffApplications)
                .subscribe(applicationInfoes -> getViewState().showApplicationsForAdd(applicationInfoes));

        update();
    }

    private void update() {
        // interval(0, 5) fires immediately and then every five seconds. flatMap lets slow requests
        // overlap, so results can arrive out of order. Any error ends polling until update is
        // called again.
        autoApplicationUpdate = Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(value -> multipleDeviceControlManager.getApplicationsForCurrentNetwork())
                .map(multipleDeviceControlManager::filterByOffApplications)
                .subscribe(applicationInfoes -> {
                    // The first polled list stops the stored stream, so a late stored value cannot
                    // overwrite fresher data.
                    if (getStorageApplications != null && !getStorageApplications.isDisposed()) {
                        getStorageApplications.dispose();
                    }
                    getViewState().showApplicationsForAdd(applicationInfoes);
                    getViewState().hideLoading();
                }, throwable -> handleThrowable(throwable));
    }

    @Override
    public void detachView(IAddApplicationsScreen view) {
        super.detachView(view);
        if (autoApplicationUpdate != null && !autoApplicationUpdate.isDisposed()) {
            autoApplicationUpdate.dispose();
        }
        if (getStorageApplications != null && !getStorageApplications.isDisposed()) {
            getStorageApplications.dispose();
        }
    }

    void onApplicationSelected(ApplicationInfo applicationInfo) {
        // Offline applications are ignored without any feedback.
        if (!applicationInfo.isDeviceOnline()) return;
        // Polling stops so that a refresh cannot replace the list while activation is running.
        if (autoApplicationUpdate != null && !autoApplicationUpdate.isDisposed()) {
            autoApplicationUpdate.dispose();
        }
        getViewState().showLoading();
        DeviceModel device = deviceManager.getDeviceModelByCid(applicationInfo.getDeviceCid());
        addOnDestroyDisposable(multipleDeviceControlManager.setApplicationActiveStatus(device, applicationInfo, true)
                .subscribe(aBoolean -> getViewState().close(), throwable -> {
                    // Polling restarts only if a view is still attached; otherwise it would keep
                    // running after detach.
                    if (!getAttachedViews().isEmpty()) update();
                    handleThrowable(throwable);
                    getViewState().showError();
                }));
    }

}
