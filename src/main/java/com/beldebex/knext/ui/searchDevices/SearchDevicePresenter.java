/*
 * Drives the local router search: while the screen is resumed, a timer ticks every 1.5 seconds.
 * Each tick checks Wi-Fi and, if no scan is still running, starts one through
 * discoverRoutersNotAdded when logged in or discoverRoutersPasswordNotSet otherwise. Results,
 * errors and the Wi-Fi state go to the screen through getViewState. Pause stops the timer, detach
 * disposes a running scan, and a device tap picks login, empty-password or initial setup from the
 * device's password flag.
 */
package com.beldebex.knext.ui.searchDevices;

import android.net.wifi.WifiManager;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class SearchDevicePresenter extends BasePresenter<ISearchDevicesScreen> {
    private final AuthenticationManager authenticationManager;
    private final OldRoutersManager oldRoutersManager;
    private DeviceManager manager;
    private WifiManager wifiManager;
    /**
     * Polling subscription. It is null whenever polling is stopped, which is how start and stop
     * tell the current state.
     */
    private Disposable timer;
    /**
     * The current scan subscription, kept across ticks and disposed on detach so its callbacks
     * stop.
     */
    private Disposable discover;
    /**
     * Set from the latest scan result; while it is true, later ticks do not show the loading
     * indicator again.
     */
    private boolean hasDevices = false;

    public SearchDevicePresenter(DeviceManager manager, WifiManager wifiManager, AuthenticationManager authenticationManager, OldRoutersManager oldRoutersManager) {
        this.manager = manager;
        this.wifiManager = wifiManager;
        this.authenticationManager = authenticationManager;
        this.oldRoutersManager = oldRoutersManager;
    }

    @Override
    public void attachView(ISearchDevicesScreen view) {
        super.attachView(view);
    }

    @Override
    public void detachView(ISearchDevicesScreen view) {
        super.detachView(view);
        // Only the scan is disposed here; the timer is left for onPause to stop.
        if (discover != null && !discover.isDisposed())
            discover.dispose();
    }

    protected void onPause() {
        stopObservingLocalDevices();
    }

    protected void onResume() {
        startObservingLocalDevices();

        // When the user is not logged in, the remote-add option is hidden; nothing here shows it
        // again.
        if(!authenticationManager.isLoggedIn())
            getViewState().hideRemoteAdd();
    }

    private void startObservingLocalDevices() {
        // This guard stops repeated resumes from starting a second timer.
        if (null == timer) {
            // With an initial delay of 0 the first check runs right away and the rest follow every
            // 1500 ms, handled on the main thread because they touch the view.
            timer = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(x -> observeLocalDevices());
        }
    }

    private void stopObservingLocalDevices() {
        if (null != timer) {
            timer.dispose();
            timer = null;
        }
    }

    private void observeLocalDevices() {
        if (wifiManager.isWifiEnabled()) {
            getViewState().hideNoWifiConnect();
            if (!hasDevices)
                getViewState().showLoading();

            Observable<List<DeviceModel>> observable;
            if(authenticationManager.isLoggedIn()) {
                observable = manager.discoverRoutersNotAdded();

            }
            else {
                observable = manager.discoverRoutersPasswordNotSet();
            }

            // A tick starts a new scan only when the previous one has finished.
            if (discover != null && !discover.isDisposed())
                return;
            // Wi-Fi may have been turned off while the scan ran, so it is checked again before
            // results are shown. Example: 3 hosts set hasDevices, log the event with count 3 and
            // hide loading; 0 hosts clear hasDevices and show an empty list with loading still
            // visible.
            discover = observable.subscribe(hosts -> {
                LogHelper.d("Hosts discovered after filter: " + hosts.size());

                if (getViewState() == null) return;

                if (wifiManager.isWifiEnabled()) {
                    hasDevices = hosts.size() > 0;
                    if (hasDevices) {
                        getViewState().logEvent(AnalyticsHelper.EVENT.addKeentic_foundDevices, hosts.size());
                        getViewState().hideLoading();
                    }
                    getViewState().showDevices(hosts);
                } else {
                    getViewState().showNoWifiConnect();
                }
            }, throwable -> {
                if (getViewState() == null) return;
                handleThrowable(throwable);
            });
        } else {
            getViewState().showNoWifiConnect();
        }
    }

    void onUseWifiClicked() {
        getViewState().goWifi();
    }

    void onRemoteDeviceClicked() {
        getViewState().goFindDevice();
    }

    /**
     * Routes on device.getIsPasswordSet(): true while logged in opens login, and null tries an
     * empty-password login first. Anything else, including true when logged out, opens initial
     * setup.
     */
    public void onDeviceClick(DeviceModel device) {

        // Если мы авторизованны и есть пароль на роутере
        if(authenticationManager.isLoggedIn() && device.getIsPasswordSet() != null && device.getIsPasswordSet())
            getViewState().goLoginToDevice(device);

            // Неизвестно, стоит ли пароль: пробуем войти с пустым
        else if(device.getIsPasswordSet() == null) {
            getViewState().showLoading();
            // On success the empty-password screen opens. A CantGetDataException shows a network
            // error and keeps this screen, and any other failure falls back to the login screen.
            oldRoutersManager.tryToLoginWithEmptyPassword(device)
                    .subscribe(id -> {
                        LogHelper.d("Router with empty password, Yupyy!");
                        getViewState().startEmptyPassword(device);
                    }, throwable -> {

                        // Если не удалось загрузить данные, скажем об этом
                        if(throwable instanceof OldRoutersManager.CantGetDataException) {
                            getViewState().hideLoading();
                            getViewState().showError(R.string.cant_get_data_from_router_network_error);
                        }

                        else {
                            getViewState().hideLoading();
                            getViewState().goLoginToDevice(device);
                        }
                    });

        } else
            getViewState().goInitialSetup(device);

    }
}
