/*
 * Drives the connected devices list: while a view is attached it polls NetworksManager on a timer,
 * pushes each device list and the network's hide-unregistered flag to the screen, stores the
 * chosen presentation type, and toggles hiding of unregistered devices. attachView starts the
 * timer on the first attach. Each tick starts one zipped fetch of devices, a timestamp and the
 * network, unless the previous fetch is still running. detachView disposes the in-flight fetch
 * when the last view leaves. currentNetworkModel is cached from the first successful load, and the
 * hide toggle depends on it.
 */
package com.beldebex.knext.ui.connectedDevices.list;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.userAccount.NetworkModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationType;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationTypesFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class ConnectedDevicesPresenter extends BasePresenter<ConnectedDevicesScreen> {
    private NetworksManager manager;
    private IStorage storage;
    private PresentationTypesFactory presentationTypesFactory;
    private List<ConnectedDevice> devices;
    private Disposable devicesSubscription;
    private NetworkModel currentNetworkModel;

    /**
     * Storage key under which the presentation type's name is saved.
     */
    private static final String KEY_PRESENTATION_TYPE = "presentationType";

    public ConnectedDevicesPresenter(NetworksManager manager, IStorage storage, PresentationTypesFactory presentationTypesFactory) {
        this.manager = manager;
        this.storage = storage;
        this.presentationTypesFactory = presentationTypesFactory;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once per presenter, so the stored presentation type is read only on the first
        // attach.
        getViewState().setPresentationType(restorePresentationType());
    }

    @Override
    public void attachView(ConnectedDevicesScreen view) {
        super.attachView(view);

        // The refresh interval is in seconds; a missing stored value falls back to 3.
        Long interval = storage.get("cd_refresh_time", Long.class);
        if (interval == null) {
            LogHelper.i("Interval from storage is null");
            interval = 3L;
        } else {
            LogHelper.d("Connected devices list updated with interval from storage: " + interval);
        }

        // Only the first attached view starts polling, so further views sharing this presenter do
        // not add duplicate timers.
        if (getAttachedViews().size() == 1) {
            getViewState().showLoading();

            // An initial delay of 0 makes the first fetch happen immediately, then every interval
            // seconds.
            addDisposable(Observable
                    .interval(0, interval, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        // A tick is skipped while the previous fetch is unfinished; with a 3 s
                        // interval and a 5 s response, the tick at 3 s is skipped and the next
                        // fetch starts at 6 s.
                        if (devicesSubscription != null && !devicesSubscription.isDisposed()) {
                            return;
                        }

                        Observable<List<ConnectedDevice>> o1 = manager.getConnectedDevices();
                        Observable<Long> o2 = Observable.just(System.currentTimeMillis());
                        // The network is requested only until one is cached; later ticks reuse the
                        // cached model.
                        Observable<NetworkModel> o3 = currentNetworkModel == null ? manager.retrieveNetwork(manager.getCurrentNetworkUid()) : Observable.just(currentNetworkModel);

                        // zip pairs one emission from each source, so o2 carries the time this
                        // fetch started.
                        devicesSubscription = Observable.zip(o1, o2, o3,
                                (list, aLong, networkModel) -> {
                                    devices = list;
                                    // Only the first non-null network is kept; later values from
                                    // o3 never replace it.
                                    if (currentNetworkModel == null && networkModel != null) {
                                        currentNetworkModel = networkModel;
                                    }

                                    // Without a network model the hide flag is passed as false.
                                    getViewState().showDevices(devices, currentNetworkModel != null && currentNetworkModel.isHideUnregDevices());
                                    // The elapsed milliseconds are returned only so that the
                                    // subscriber can hide the loading indicator.
                                    return System.currentTimeMillis() - aLong;
                                })
                                .subscribe(time -> getViewState().hideLoading(),
                                        e -> {
                                            // After an error the subscription is terminated, so
                                            // the next tick starts a new fetch.
                                            getViewState().hideLoading();
                                            handleThrowable(e);
                                        });
                    }));
        }
    }

    @Override
    public void detachView(ConnectedDevicesScreen view) {
        super.detachView(view);

        // Disposes only the in-flight fetch, and only once no views remain attached.
        if (getAttachedViews().size() == 0 && devicesSubscription != null) {
            devicesSubscription.dispose();
        }
    }

    public void onPresentationTypeSelected(PresentationType presentationType, int presentationTypePosition) {
        // Positions 0 to 4 each log one analytics event; any other position logs nothing but still
        // applies and stores the type.
        switch (presentationTypePosition) {
            case 0:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevicesList_sort_name);
                break;
            case 1:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevicesList_sort_access);
                break;
            case 2:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevicesList_sort_segment);
                break;
            case 3:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevicesList_sort_keenetic);
                break;
            case 4:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevicesList_sort_ip);
                break;
        }

        getViewState().setPresentationType(presentationType);
        storePresentationType(presentationType);
    }

    public int getSelectedPresentationTypePosition() {
        // The position comes from the stored type, so it reflects the last persisted choice.
        return presentationTypesFactory.getPresentationPosition(restorePresentationType());
    }

    private void storePresentationType(PresentationType type) {
        // Saved by name; restorePresentationType maps the name back through the factory, which
        // falls back to a default.
        storage.put(KEY_PRESENTATION_TYPE, type.getName());
    }

    private PresentationType restorePresentationType() {
        String name = storage.get(KEY_PRESENTATION_TYPE, String.class);
        return presentationTypesFactory.getPresentationTypeByNameOrDefault(name);
    }

    /**
     * Returns kotlin.Unit so it can serve where a Kotlin function returning Unit is expected.
     */
    public kotlin.Unit onHideUnregDevicesChange(boolean isChecked) {
        // The toggle does nothing until a network has been loaded by polling.
        if (currentNetworkModel == null) {
            return kotlin.Unit.INSTANCE;
        }

        // The screen is updated before the request, and reverted if it fails.
        getViewState().setHideUnregDevices(isChecked);

        // Passes 86400 when checked and -1 when unchecked.
        addDisposable(manager.setHiddenUnregisteredForNetwork(currentNetworkModel, isChecked ? 86400L : -1L)
                .doOnSubscribe(dis -> getViewState().showLoading())
                .doOnComplete(() -> getViewState().hideLoading())
                .doOnError(e -> {
                    getViewState().hideLoading();
                    getViewState().showError(e);
                    handleThrowable(e);

                    // On failure the switch is reset to the cached model's current value.
                    getViewState().setHideUnregDevices(currentNetworkModel.isHideUnregDevices());
                })
                .subscribe(() -> {}, e -> {}));


        return kotlin.Unit.INSTANCE;
    }
}
