/*
 * Drives the internet-safety screen for one device. On attach it loads the available filtering
 * services, the DNS server list and the device interfaces in parallel and fills the view with
 * them, then reacts to user actions. The service list and the selected service are shared state.
 * onServiceSelected leaves exactly one service active, and logIn and save act on the selected
 * service, so loadServiceList or onServiceSelected must have set it first. Every view call goes
 * through getViewState, and network work is tracked with addDisposable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.ip.NameServerModel;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class InternetSafetyPresenter extends BasePresenter<InternetSafetyScreen> {
    private DeviceControlManager deviceControlManager;
    private DeviceServiceControlManager deviceServiceControlManager;
    /**
     * Set from the launching intent in attachView and passed to every manager call.
     */
    private DeviceModel deviceModel;
    private ArrayList<BaseInternetSafetyModel> serviceList;
    private DisplayStringHelper displayStringHelper;
    /**
     * Set by loadServiceList to an active service or by onServiceSelected; null until one of them
     * sets it.
     */
    private BaseInternetSafetyModel selectedService;

    public InternetSafetyPresenter(DeviceServiceControlManager deviceServiceControlManager,
                                   DeviceControlManager deviceControlManager,
                                   DisplayStringHelper displayStringHelper) {
        this.deviceServiceControlManager = deviceServiceControlManager;
        this.deviceControlManager = deviceControlManager;
        this.displayStringHelper = displayStringHelper;
    }

    /**
     * The intent must carry the device under the "deviceModel" extra; the cast fails if that extra
     * holds another type.
     */
    public void attachView(InternetSafetyScreen view, Intent intent) {
        super.attachView(view);
        deviceModel = (DeviceModel) intent.getSerializableExtra("deviceModel");
        getViewState().hideData();
        getViewState().showLoadingAnyway();
        // Zip waits for one value from each of the three sources and passes them to onLoad, so the
        // success consumer has nothing left to do. An error from any source skips onLoad, goes to
        // handleThrowable and shows the error view.
        addDisposable(Observable.zip(
                deviceServiceControlManager.loadAvailableServices(deviceModel),
                deviceServiceControlManager.getDnsList(deviceModel),
                deviceControlManager.getInterfaces(deviceModel),
                (services, nameServers, interfaceList) -> onLoad(services, nameServers, interfaceList))
                .subscribe(r -> { }, t -> {
                    handleThrowable(t);
                    getViewState().showError();
                }));
    }

    /**
     * Returns 0 only because the zip combiner must produce a value; the real output is the view
     * updates.
     */
    private int onLoad(ArrayList<BaseInternetSafetyModel> services, ArrayList<NameServerModel> nameServers, InterfacesList interfaces) {
        for (NameServerModel dns: nameServers) {
            // Each DNS entry gets its display label from the interface it belongs to, looked up by
            // the entry's interface name.
            dns.setNameForShow(displayStringHelper.getInternetSafetyPresenterDnsNameForShow(interfaces.getInterfaceByName(dns.getiFaceName())));
        }

        // Sorts servers by the numeric value NetHelper.ipToLong gives for each address, not by
        // text. Long.compare avoids the overflow that subtracting two longs could cause.
        Collections.sort(nameServers, (n1, n2) -> Long.compare(NetHelper.ipToLong(n1.getAddress()), NetHelper.ipToLong(n2.getAddress())));

        getViewState().setDnsList(nameServers);

        loadServiceList(services);
        return 0;
    }

    private void loadServiceList(final ArrayList<BaseInternetSafetyModel> serviceList) {
        this.serviceList = serviceList;
        getViewState().setServiceList(this.serviceList);
        // If several services are active, the last one becomes selectedService and its index is
        // the final position sent to the view. If none is active, selectedService keeps its
        // previous value.
        for (int i = 0; i < this.serviceList.size(); i++) {
            if (this.serviceList.get(i).isActive()) {
                selectedService = this.serviceList.get(i);
                getViewState().setServicePosition(i);
            }
        }
        getViewState().hideLoading();
        getViewState().showData();

        // Resets the view's changed flag after the initial fill, delayed by 100 ms and run on the
        // main thread.
        addDisposable(Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> getViewState().setUnchangedDataStatus()));
    }

    // actions

    public void onServiceSelected(int position) {
        // Clearing every flag and then setting one leaves exactly one service active; position
        // must be a valid index into serviceList.
        getViewState().onDataChanged();
        getViewState().clearErrors();
        for (BaseInternetSafetyModel model : serviceList) {
            model.setActive(false);
        }

        selectedService = serviceList.get(position);
        selectedService.setActive(true);

        getViewState().setProfilesVisibility(selectedService.getProfiles().length > 0);
        getViewState().setAuthDataVisibility(selectedService.isWithAccount());
        getViewState().setServiceUrlButtonVisibility(!selectedService.getServiceUrl().isEmpty());
        getViewState().setAuthorityLockState(selectedService.haveAuthData() && selectedService.getAuthData().isLogIn());
        getViewState().setDefaultProfileList(selectedService.getProfiles());
        // Services without auth data get empty login, password and tariff fields.
        getViewState().setAccountData(
                selectedService.haveAuthData() ? selectedService.getAuthData().getLogin() : "",
                selectedService.haveAuthData() ? selectedService.getAuthData().getPassword() : "",
                selectedService.haveAuthData() ? selectedService.getAuthData().getTariff() : "");

        // A negative default profile position means none is set, so no position is pushed to the
        // view.
        int defProfile = selectedService.getDefaultProfilePosition();
        if (defProfile >= 0) {
            getViewState().setDefaultProfilePosition(defProfile);
        }
        // For a service that has auth data but is not logged in, the form is marked unchanged and
        // at most one error is shown. The auth error appears when isAuth is false; otherwise the
        // connection error appears when isConn is false.
        if (selectedService.haveAuthData() && !selectedService.getAuthData().isLogIn()) {
            getViewState().setUnchangedDataStatus();
            if (!selectedService.getAuthData().isAuth()) {
                getViewState().showProfileLoadError(R.string.activity_internet_safety_layout_account_error_auth);
            } else if (!selectedService.getAuthData().isConn()) {
                getViewState().showProfileLoadError(R.string.activity_internet_safety_layout_account_error_conn);
            }
        }
    }

    /**
     * Changes the profile of the service at servicePosition, which need not be the selected
     * service.
     */
    public void onServiceDefaultProfileSelected(int servicePosition, int profilePosition) {
        getViewState().onDataChanged();
        serviceList.get(servicePosition).setDefaultProfile(profilePosition);
    }



    public void openServiceUrl() {
        if (selectedService != null && !selectedService.getServiceUrl().isEmpty())
            getViewState().openUrl(selectedService.getServiceUrl());
    }

    /**
     * Both empty-field errors can show at once. Only when both fields are filled are the
     * credentials written into the selected service's auth data, which must exist.
     */
    public void logIn(String login, String psw) {
        getViewState().onDataChanged();
        getViewState().clearErrors();

        boolean ok = true;
        if (login.isEmpty()) {
            ok = false;
            getViewState().showLoginError(R.string.activity_internet_safety_layout_account_error_login_empty);
        }
        if (psw.isEmpty()) {
            ok = false;
            getViewState().showPswError(R.string.activity_internet_safety_layout_account_error_psw_empty);
        }

        if (!ok) {
            return;
        }

        // The model is updated before the save call, so it keeps these values even if the save
        // fails.
        selectedService.getAuthData().setLogin(login);
        selectedService.getAuthData().setPsw(psw);

        getViewState().showLoading();
        addDisposable(deviceServiceControlManager.saveServiceAuthInfo(deviceModel, selectedService)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // On success the current selection is replayed, so the view picks up the new
                    // login state and any errors.
                    onServiceSelected(serviceList.indexOf(selectedService));
                    getViewState().hideLoading();
                }, t -> {
                    t.printStackTrace();
                    getViewState().hideLoading();
                    getViewState().showError();
                }));
    }

    public void switchAccount() {
        getViewState().onDataChanged();
        getViewState().setAuthorityLockState(false);
    }

    /**
     * Saving is blocked only when the selected service needs an account and is not authorised.
     * Otherwise the whole service list, with its active flags and default profiles, is sent for
     * the device.
     */
    public void save() {
        boolean ok = true;
        // profile auth
        if (selectedService.isWithAccount()) {
            if (!selectedService.getAuthData().isAuth()) {
                ok = false;
                getViewState().showProfileLoadError(R.string.activity_internet_safety_layout_account_error_needAuth);
            }
        }

        if (!ok) {
            return;
        }

        getViewState().showLoading();
        addDisposable(deviceServiceControlManager.saveService(deviceModel, serviceList)
                .subscribe(getViewState()::hideLoading, t -> {
                    t.printStackTrace();
                    getViewState().hideLoading();
                    getViewState().showError();
                }));
    }
}
