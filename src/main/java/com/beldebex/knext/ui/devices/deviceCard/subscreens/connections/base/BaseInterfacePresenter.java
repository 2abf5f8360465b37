/*
 * Base presenter for screens that edit one router interface. attachView stores routerInfoContainer
 * and starts an online-status subscription that closes the view once the device goes offline.
 * Deleting, raising priority and ping-check checks all act on the profile that the subclass
 * returns from getCurrentProfile. Each background operation keeps its Disposable; a new request
 * disposes the previous one, and onDestroy disposes all three. attachView must come before the
 * other methods, since they read routerInfoContainer.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.InterfaceHelper;
import com.beldebex.knext.helpers.NumberParseHelper;
import com.beldebex.knext.helpers.RouterHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

public abstract class BaseInterfacePresenter<T extends IBaseInterface> extends BasePresenter<T> {
    protected DeviceControlManager deviceControlManager;
    protected DeviceManager deviceManager;

    /**
     * Set by attachView and null before it; most methods read it without a null check.
     */
    protected RouterInfoContainer routerInfoContainer;

    /**
     * Each operation has its own Disposable, so a repeated delete or priority request cancels only
     * the earlier request of the same kind.
     */
    private Disposable deleteInterfaceDisposable;
    private Disposable setPriorityDisposable;

    private Disposable deviceOnlineStatusIntervalDisposable;

    protected BaseInterfacePresenter(DeviceControlManager deviceControlManager,
                                     DeviceManager deviceManager) {
        this.deviceControlManager = deviceControlManager;
        this.deviceManager = deviceManager;
    }

    @CallSuper
    public void attachView(T view, RouterInfoContainer routerInfoContainer) {
        super.attachView(view);
        this.routerInfoContainer = routerInfoContainer;
        updateDeviceOnlineStatus();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteInterfaceDisposable != null && !deleteInterfaceDisposable.isDisposed())
            deleteInterfaceDisposable.dispose();
        if (setPriorityDisposable != null && !setPriorityDisposable.isDisposed())
            setPriorityDisposable.dispose();
        if (deviceOnlineStatusIntervalDisposable != null && !deviceOnlineStatusIntervalDisposable.isDisposed())
            deviceOnlineStatusIntervalDisposable.dispose();
    }

    /**
     * Gives the next free index for the given type among the router's current interfaces, as
     * worked out by InterfaceHelper.
     */
    protected int getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType interfaceType) {
        return InterfaceHelper.getNextInterfaceIndex(
                interfaceType,
                routerInfoContainer.getInterfaces()
        );
    }

    public void deleteInterface() {
        // The event is logged even when the profile has no id yet, in which case nothing is
        // deleted.
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticConnectionEdit_delete);

        if (getCurrentProfile().id == null) {
            return;
        }

        if (deleteInterfaceDisposable != null && !deleteInterfaceDisposable.isDisposed()) {
            deleteInterfaceDisposable.dispose();
        }

        // The last argument is true only for an ETHERNET profile; when the delete completes, the
        // screen closes, and no error handler is given to subscribe.
        deleteInterfaceDisposable = deviceControlManager.deleteInterface(
                routerInfoContainer.getDeviceModel(),
                getCurrentProfile().id,
                getCurrentProfile().getInterfaceType().equals(InternetManagerProfile.InterfaceType.ETHERNET))
                .subscribe(integer -> getViewState().close());
    }

    public void increasePriorityInterface() {
        if (getCurrentProfile().id == null || routerInfoContainer == null || routerInfoContainer.getInterfaces() == null) {
            return;
        }

        // The new priority is one above the highest priority found, counting this profile (null
        // counts as 0) and every interface. With own 5 and others 3 and 12, it sets 13.
        int maxPriority = getCurrentProfile().priority != null ?
                getCurrentProfile().priority :
                0;
        for (OneInterface oneInterface : routerInfoContainer.getInterfaces()) {
            if (oneInterface.getNonnullPriority() > maxPriority) {
                maxPriority = oneInterface.getNonnullPriority();
            }
        }

        if (setPriorityDisposable != null && !setPriorityDisposable.isDisposed()) {
            setPriorityDisposable.dispose();
        }

        // Capped at 65534: if the maximum is already 65534, the same value is sent again.
        final int priorityToSet = ++maxPriority <= 65534 ?
                maxPriority :
                65534;

        setPriorityDisposable = deviceControlManager.setInterfacePriority(routerInfoContainer.getDeviceModel(), getCurrentProfile().id, priorityToSet)
                .subscribe(integer -> {
                    // The local profile changes only after the device accepts the new value; then
                    // the button's visibility is checked again.
                    getCurrentProfile().priority = priorityToSet;
                    checkIncreasePriorityVisibility();
                });
    }

    private void updateDeviceOnlineStatus() {
        // Disposing the earlier subscription keeps a second attachView from leaving two status
        // pollers running.
        if (deviceOnlineStatusIntervalDisposable != null) {
            deviceOnlineStatusIntervalDisposable.dispose();
        }

        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, routerInfoContainer.getDeviceModel())
                .subscribe(isOnline -> deviceOnlineStatusChange(isOnline));
    }

    private void deviceOnlineStatusChange(boolean isOnline) {
        if (!isOnline) {
            getViewState().close();
        }
    }

    @NonNull
    protected abstract InternetManagerProfile getCurrentProfile();

    /**
     * Shows the priority control only when some interface has a strictly higher priority: with
     * profile 10 and interfaces 10 and 7, it is hidden.
     */
    protected void checkIncreasePriorityVisibility() {
        InternetManagerProfile profile = getCurrentProfile();
        int priority = profile.priority != null ? profile.priority : 0;
        boolean higherPriorityFound = false;
        for (OneInterface oneInterface : routerInfoContainer.getInterfaces()) {
            if (oneInterface.getNonnullPriority() > priority) {
                higherPriorityFound = true;
            }
        }

        getViewState().setPriorityVisibility(higherPriorityFound);
    }

    protected void showDataLoading() {
        getViewState().setDataVisibility(false);
        getViewState().showLoading();
    }

    protected void hideDataLoading() {
        getViewState().hideLoading();
        getViewState().setDataVisibility(true);
    }

    /**
     * Builds a PingCheck from the raw text, using 0, 10 and 5 as fallbacks for port, interval and
     * max fails. It stores the check in pingCheckSettings before validating, so the settings hold
     * it even when invalid. Returns true when valid; types other than TCP and ICMP skip validation
     * and return true.
     */
    protected boolean setAndValidPingCheck(
            int pingCheckTypeNum,
            String interval,
            String maxFails,
            String ip,
            String port,
            PingCheckSettings pingCheckSettings
    ) {
        T viewState = getViewState();
        boolean isError = false;
        PingCheck pingCheck = new PingCheck(
                getCurrentProfile().name,
                ip,
                NumberParseHelper.getIntFromString(port, 0),
                NumberParseHelper.getIntFromString(interval, 10),
                NumberParseHelper.getIntFromString(maxFails, 5),
                PingCheckType.fromOrdinal(pingCheckTypeNum)
        );
        pingCheckSettings.setPingCheck(pingCheck);
        if (pingCheck.getPingCheckType() == PingCheckType.TCP || pingCheck.getPingCheckType() == PingCheckType.ICMP) {
            // Every field is checked without stopping early, so all errors show at once. The
            // allowed ranges are interval 3–600, max fails 1–10 and port 1–65535 (TCP only).
            if (interval.isEmpty()) {
                viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_empty);
                isError = true;
            } else if (pingCheck.getUpdateInterval() < 3 || pingCheck.getUpdateInterval() > 600) {
                viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_pingcheck_interval);
                isError = true;
            }
            if (maxFails.isEmpty()) {
                viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_empty);
                isError = true;
            } else if (pingCheck.getMaxFails() < 1 || pingCheck.getMaxFails() > 10) {
                viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_pingcheck_maxfails);
                isError = true;
            }
            if (pingCheck.getPingCheckType() == PingCheckType.TCP) {
                if (port.isEmpty()) {
                    viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_empty);
                    isError = true;
                } else if (pingCheck.getPort() < 1 || pingCheck.getPort() > 65535) {
                    viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_pingcheck_port);
                    isError = true;
                }
            }
            // The IP is checked step by step: empty, then its first part, then the full address,
            // so only the first failing rule's message is shown.
            if (ip.isEmpty()) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_empty);
                isError = true;
            } else if (!ValidationHelper.isIpAddressFirstPartValid(ip)) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_first);
                isError = true;
            } else if (!ValidationHelper.isIpAddressValid(ip)) {
                viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_invalid);
                isError = true;
            }
        }
        return !isError;
    }
}
