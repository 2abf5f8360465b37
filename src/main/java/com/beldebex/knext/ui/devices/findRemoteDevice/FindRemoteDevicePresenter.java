/*
 * Runs the CID search for the find-device screen. It logs an analytics event, shows loading, and
 * asks DeviceManager to connect and fetch the device model. It then either opens the connect
 * screen and closes, or reports that the device was not found. Every view call goes through
 * getViewState(), so calls made while the screen is detached are queued.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

@InjectViewState
public class FindRemoteDevicePresenter extends BasePresenter<IFindRemoteDeviceScreen> {

    DeviceManager manager;

    public FindRemoteDevicePresenter(DeviceManager manager) {
        this.manager = manager;
    }

    public void onFindClick(String cid) {
        getViewState().logEvent(AnalyticsHelper.EVENT.addKeeneticCid_search);
        // No scheduler is set, so showing the loading and starting the connect call happen on the
        // calling thread. Passing an onError consumer to subscribe, even an empty one, keeps
        // RxJava from treating the error as unhandled; the failure is handled in doOnError.
        Observable.just(cid)
                .doOnNext(s -> getViewState().showLoading())
                .flatMap(s -> manager.connectToRemoteDeviceAndGetModel(s))
                .doOnError(throwable -> {
                    getViewState().logEvent(AnalyticsHelper.EVENT.addKeeneticCid_error);
                    handleThrowable(throwable);
                    throwable.printStackTrace();
                    getViewState().hideLoading();
                    getViewState().showDeviceNotFound();
                })
                .subscribe(deviceModel -> {
                    getViewState().hideLoading();
                    openConnectDeviceScreen(deviceModel);
                }, throwable -> {
                });
    }

    /**
     * The login screen is requested before close, so both commands reach the view in that order.
     */
    private void openConnectDeviceScreen(DeviceModel deviceModel) {
        getViewState().openConnectDeviceScreen(deviceModel);
        getViewState().close();
    }
}
