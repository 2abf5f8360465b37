/*
 * Drives the card screen for one connected device. It loads the device's family profile, shows the
 * card, and then handles user edits (name, speed limit, registration, tracking, fixed IP, icon,
 * schedule, content filter, wake-on-LAN, deletion) by calling router managers and redrawing the
 * card. Every screen update goes through getViewState(). The custom attachView must run first,
 * because it sets connectedDevice, intervalOfData and deviceModel, which the handlers read. Most
 * requests go into the shared disposable pool, while a few kinds keep their own Disposable so that
 * a newer request or detachView can cancel one still running.
 */
package com.beldebex.knext.ui.connectedDevices.card;

import androidx.annotation.Nullable;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.api.exceptions.SessionThrowable;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.FamilyProfileAvatar;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.deviceicon.Icon;
import com.beldebex.knext.helpers.parsing.ContentFilterParser;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.FamilyProfile;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.deviceControl.KnownHostInfo;
import com.beldebex.knext.models.router.internetSafety.ContentFilter;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyType;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * InjectViewState makes getViewState() return the ConnectedDeviceCardScreen$$State from the
 * provider above, so screen commands go through that state object.
 */
@InjectViewState
public class ConnectedDeviceCardPresenter extends BasePresenter<ConnectedDeviceCardScreen> {

    /**
     * Period of the traffic polling started by showTraffic; the first poll runs immediately, with
     * zero delay.
     */
    private static final long UPDATE_INTERVAL_IN_SECONDS = 60;

    /**
     * Slider floor: a requested limit at or below 64 blocks the device instead of limiting it.
     */
    private static final long MIN_SPEED_IN_BITS_PER_SECOND = 64;
    /**
     * 64 * 1024 = 65536; a request at or above this means unlimited. The view gets this plus one
     * (65537) as its maximum.
     */
    private static final long MAX_SPEED_IN_BITS_PER_SECOND = 64 * 1024;

    /**
     * Set in attachView and updated locally as edits succeed; set to null once the device is
     * deleted.
     */
    private ConnectedDevice connectedDevice;
    private DeviceModel deviceModel;
    /**
     * Cache of the router's schedules, filled by the first onScheduleSelected and cleared in
     * detachView.
     */
    private List<Schedule> schedules;

    private NetworksManager manager;
    private DataServiceManager dataServiceManager;
    private ScheduleManager scheduleManager;
    private DeviceControlManager deviceControlManager;
    private DeviceServiceControlManager serviceControlManager;
    private ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage;

    /**
     * Kept one per request kind so that a new request of the same kind, or detachView, can cancel
     * one in flight.
     */
    private Disposable updateNameDisposable;
    private Disposable updateTrafficDisposable;
    private Disposable updateSpeedLimitDisposable;
    private Disposable loadDataDisposable;

    /**
     * Traffic statistics window, set by attachView and onIntervalChanged and passed to each
     * traffic request.
     */
    private IntervalOfData intervalOfData = null;

    /**
     * Internet safety service, set only by a successful onISProfileClick and then reused;
     * onInternetSafetyProfileSelected changes its default profile.
     */
    private BaseInternetSafetyModel iSService;
    private Disposable internetSafetyDisposable;
    private final FamilyProfilesManager familyProfilesManager;
    private FamilyProfileAvatar avatarHelper;
    private AndroidStringManager androidStringManager;


    private ContentFilterParser contentFilterParser;
    private IsComponentAvailable componentHelper;

    public ConnectedDeviceCardPresenter(AndroidStringManager androidStringManager,
                                        DeviceServiceControlManager serviceControlManager,
                                        NetworksManager manager,
                                        DataServiceManager dataServiceManager,
                                        FamilyProfilesManager familyProfilesManager, FamilyProfileAvatar avatarHelper,
                                        ScheduleManager scheduleManager,
                                        ICurrentActiveDeviceModelStorage currentActiveDeviceModelStorage,
                                        DeviceControlManager deviceControlManager,
                                        ContentFilterParser contentFilterParser,
                                        IsComponentAvailable componentHelper) {
        this.manager = manager;
        this.dataServiceManager = dataServiceManager;
        this.familyProfilesManager = familyProfilesManager;
        this.scheduleManager = scheduleManager;
        this.avatarHelper = avatarHelper;
        this.currentActiveDeviceModelStorage = currentActiveDeviceModelStorage;
        this.deviceControlManager = deviceControlManager;
        this.serviceControlManager = serviceControlManager;
        this.androidStringManager = androidStringManager;
        this.contentFilterParser = contentFilterParser;
        this.componentHelper = componentHelper;
    }

    /**
     * Use this instead of the one-argument attachView: it stores the device, the interval and the
     * current active router model before anything is loaded.
     */
    public void attachView(ConnectedDeviceCardScreen view, final ConnectedDevice connectedDevice, final IntervalOfData intervalOfItem) {
        super.attachView(view);

        // The maximum is passed one above the unlimited threshold; see
        // MAX_SPEED_IN_BITS_PER_SECOND.
        getViewState().setMaxAndMinSpeed(MIN_SPEED_IN_BITS_PER_SECOND, MAX_SPEED_IN_BITS_PER_SECOND + 1);

        this.connectedDevice = connectedDevice;
        this.intervalOfData = intervalOfItem;
        this.deviceModel = currentActiveDeviceModelStorage.getCurrentActiveDeviceModel();

        getViewState().hideContent();
        getViewState().showLoading();
        // The card is shown on both success and failure. Only success fills in the internet safety
        // label, using the profile model that getFamilyProfile matched or null.
        loadDataDisposable = getFamilyProfile()
                .subscribe(familyProfileLists -> {
                    initISafety(connectedDevice.getFamilyProfileModel());
                    getViewState().hideLoading();
                    getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
                }, e -> {
                    getViewState().hideLoading();
                    getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
                });

        // Traffic polling starts only for registered devices; IP status is shown from the device's
        // stored values without a request.
        showTraffic(connectedDevice.isRegistered());
        showIp(connectedDevice.isFixedIp(), connectedDevice.getIp());
        getViewState().setIpDataLoadingStatus(false);
    }

    /**
     * Writes the fixed flag to the device before showing it. When the IP is not fixed, the given
     * ip is not stored and an inactive label is shown instead.
     */
    private void showIp(boolean isFixed, String ip) {
        connectedDevice.setFixedIp(isFixed);

        if (isFixed) {
            connectedDevice.setIp(ip);
            getViewState().setIpFixedStatus(ip);
        } else {
            String staticStr = androidStringManager.getString(R.string.activity_connected_device_card_fixedIpInactive);
            getViewState().setIpFixedStatus(staticStr);
        }
    }

    /**
     * The internet safety row appears only if the router supports it and the device has no family
     * profile model; otherwise that profile's filter governs it.
     */
    private boolean showInternetSafety() {
        return componentHelper.haveInternetSafety(deviceModel) &&
                (connectedDevice.getFamilyProfileModel() == null);
    }

    /**
     * Builds the label as "Service, profile". If the filter is enabled and has a profile, the
     * stored profile text is used. If it is enabled without one, the parser resolves the profile
     * from name and type; an unresolved type gives the default label. A disabled filter also gives
     * the default label. An unknown service only drops the "Service, " prefix.
     */
    private void initISafety(@Nullable FamilyProfile familyProfileModel) {
        String name = "";
        // A family profile's filter takes precedence over the device's own filter.
        final ContentFilter contentFilter = familyProfileModel != null ? familyProfileModel.getContentFilter() : connectedDevice.getContentFilter();
        if (contentFilter.isEnable() && contentFilter.haveProfile()) {
            IInternetSafetyType service = contentFilterParser.getService(contentFilter.getName());
            name += service != null ? androidStringManager.getString(service.getNameResId()) + ", " : "";
            name += contentFilter.getProfile();
        } else if (contentFilter.isEnable()) {
            IInternetSafetyProfileType profile = contentFilterParser.getProfile(contentFilter.getName(), contentFilter.getType());
            if (profile != null) {
                IInternetSafetyType service = contentFilterParser.getService(contentFilter.getName());
                name += service != null ? androidStringManager.getString(service.getNameResId()) + ", " : "";
                name += profile.haveName() ? profile.getName() : androidStringManager.getString(profile.getNameResId());
            } else {
                name = androidStringManager.getString(R.string.internet_safety_all_type_default);
            }
        } else {
            name = androidStringManager.getString(R.string.internet_safety_all_type_default);
        }
        getViewState().setInternetSafetyProfileName(name);

    }

    /**
     * Same label shape as initISafety, but read from the loaded service and its default profile.
     * It falls back to the default label when either is missing.
     */
    private void showISServiceInfo() {
        getViewState().setInternetSafetyProfileName(
                iSService != null && iSService.getDefaultProfile() != null ?
                androidStringManager.getString(iSService.getType().getNameResId()) + ", " +
                    (iSService.getDefaultProfile().haveName() ? iSService.getDefaultProfile().getName() :
                        androidStringManager.getString(iSService.getDefaultProfile().getNameResId())) :
                androidStringManager.getString(R.string.internet_safety_all_type_default));
    }


    private Single<List<Schedule>> getSchedules() {
        return scheduleManager.getSchedulesList(deviceModel);
    }

    /**
     * Emits the family profile list and, as a side effect, resolves the device's family profile
     * uid to a model. With no uid it emits one empty list without calling the manager.
     */
    private Observable<List<FamilyProfile>> getFamilyProfile() {
        Observable<List<FamilyProfile>> observable;

        if (connectedDevice.getFamilyProfile() != null) {
            observable = familyProfilesManager.getFamilyProfiles()
                    .doOnNext(familyProfileModels -> {
                        // Cleared first so that a model from an earlier load never survives a
                        // reload.
                        connectedDevice.setFamilyProfileModel(null);
                        for (FamilyProfile family : familyProfileModels) {
                            // A match needs both the uid and this device listed among that
                            // profile's devices. The inner loop variable shadows the field, so
                            // this.connectedDevice is the card's device.
                            if (connectedDevice.getFamilyProfile().equals(family.getUid())) {
                                for (ConnectedDevice connectedDevice : family.getConnectedDevices()) {
                                    if (connectedDevice.equals(this.connectedDevice)) {
                                        this.connectedDevice.setFamilyProfileModel(family);
                                    }
                                }

                            }
                        }
                        // On a match the avatar is fetched and shown. On no match the uid is
                        // dropped, so later getFamilyProfile() checks treat the device as
                        // unassigned.
                        if (connectedDevice.getFamilyProfileModel() != null) {
                            addDisposable(familyProfilesManager.getAvatar(connectedDevice.getFamilyProfileModel().getAvatar()).subscribe(
                                    avatar -> {
                                        getViewState().showAvatar(avatarHelper.getFPAvatarFile(connectedDevice.getFamilyProfileModel().getAvatar()));
                                    },
                                    e -> LogHelper.w("Avatar load error: " + e.getLocalizedMessage())
                            ));
                        } else {
                            LogHelper.w("Family profile list don't contains profile: " + connectedDevice.getFamilyProfile());
                            connectedDevice.setFamilyProfile(null);
                        }
                    });
        } else {
            observable = Observable.just(new ArrayList<>());
        }


        return observable;
    }

    /**
     * Cancels name, traffic and initial-load requests, and drops the schedule cache so the next
     * schedule click fetches again.
     */
    @Override
    public void detachView(ConnectedDeviceCardScreen view) {
        super.detachView(view);

        if (updateNameDisposable != null && !updateNameDisposable.isDisposed())
            updateNameDisposable.dispose();

        if (updateTrafficDisposable != null && !updateTrafficDisposable.isDisposed())
            updateTrafficDisposable.dispose();

        if (loadDataDisposable != null && !loadDataDisposable.isDisposed())
            loadDataDisposable.dispose();

        schedules = null;
    }

    void onNameClick() {
        getViewState().showChangeNamePopup(connectedDevice.getVisibleName());
    }

    /**
     * Any rename still in flight is cancelled first, even when the new name is then rejected. An
     * empty name shows an error, and an unchanged name does nothing. The local name changes only
     * after the router accepts it.
     */
    void onNameChanged(String newName) {
        if (updateNameDisposable != null && !updateNameDisposable.isDisposed())
            updateNameDisposable.dispose();

        if (newName.isEmpty()) {
            getViewState().showToast(R.string.activity_connected_device_card_nameEdit_error_empty);
            return;
        }

        if (newName.equals(connectedDevice.getVisibleName())) {
            return;
        }

        getViewState().showLoading();

        updateNameDisposable = manager.setName(connectedDevice, newName)
                .subscribe(() -> {
                    connectedDevice.setName(newName);

                    getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_rename);
                    getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
                    getViewState().hideLoading();
                }, (throwable) -> {
                    handleThrowable(throwable);
                    getViewState().showError();
                    getViewState().hideLoading();
                });
    }

    /**
     * Maps a slider value to one of three router actions. For example, 64 or less blocks, 65536 or
     * more unblocks, and 1000 sets a limit of 1000. Devices with a family profile can't be
     * changed, and the card is redrawn to put the slider back. Each branch shows the new state at
     * once and skips the request when the device already matches it.
     */
    void onSpeedLimitChanged(long newSpeedLimit) {
        if(connectedDevice == null) return;

        if (connectedDevice.getFamilyProfile() != null) {
            getViewState().showAlertCantChange();
            getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
        } else if (newSpeedLimit <= MIN_SPEED_IN_BITS_PER_SECOND) {
            getViewState().showBlocked();
            // Already denied means already blocked, so no request is sent.
            if ("deny".equals(connectedDevice.getAccess())) {
                return;
            } else {
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_speedLimit_blocked);
                block();
            }
        } else if (newSpeedLimit >= MAX_SPEED_IN_BITS_PER_SECOND) {
            getViewState().showNotLimited();
            // Already unlimited means permitted with no speed limit set.
            if ("permit".equals(connectedDevice.getAccess()) &&
                    connectedDevice.getSpeedLimit() == null) {
                return;
            } else {
                unblock();
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_speedLimit_unlimited);
            }
        } else {
            getViewState().showSpeedLimit(newSpeedLimit);
            // Skipped only when this exact limit is already set and access is permitted.
            if (connectedDevice.getSpeedLimit() != null &&
                    connectedDevice.getSpeedLimit() == newSpeedLimit &&
                    "permit".equals(connectedDevice.getAccess())) {
                return;
            } else {
                setSpeedLimit(newSpeedLimit);
            }
        }
    }

    /**
     * The router call is not awaited. The card and traffic section are redrawn at once, and a
     * failure is only passed to handleThrowable.
     */
    void onRegisteredChanged(boolean registered) {
        if (registered)
            getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_register);

        addDisposable(manager.setRegistered(connectedDevice, registered)
                .subscribe(
                        () -> LogHelper.d("registered changed")
                        , throwable -> handleThrowable(throwable)
                ));

        getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
        showTraffic(registered);
    }

    /**
     * Not awaited either; the card is not redrawn here.
     */
    void onTrackChanged(boolean track) {
        addDisposable(manager.setTrack(connectedDevice, track)
                .subscribe(
                        () -> LogHelper.d("track changed")
                        , throwable -> handleThrowable(throwable)
                ));
    }

    /**
     * When registered, polls traffic at once and then every 60 seconds. Each tick starts an
     * independent request through getDeviceTraffic, so request errors stay inside that request;
     * retry resubscribes only if the tick stream itself fails. Otherwise any running poll is
     * cancelled. The traffic section's visibility follows the flag in both cases.
     */
    private void showTraffic(boolean registered) {
        if (registered) {
            updateTrafficDisposable = Observable.interval(0, UPDATE_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                    .flatMap(aLong -> {
                        getDeviceTraffic();
                        return Observable.just(0);
                    })
                    .retry()
                    .subscribe(data -> {
                                LogHelper.d("Success");
                            },
                            error -> LogHelper.e("Failed"));
        } else {
            if (updateTrafficDisposable != null && !updateTrafficDisposable.isDisposed()) {
                updateTrafficDisposable.dispose();
            }
        }
        getViewState().showTraffic(registered);
    }

    /**
     * The parameter is the fixed-IP flag. As in onRegisteredChanged, the card is redrawn without
     * waiting for the router.
     */
    void onFixedIpChanged(boolean registered) {
        addDisposable(manager.setIpFixed(this.connectedDevice, registered)
                .subscribe(
                        () -> LogHelper.d("fixed ip changed")
                        , throwable -> handleThrowable(throwable)
                ));
        getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
    }

    /**
     * block, unblock and setSpeedLimit only build the router request; updateSpeedLimitAfterDelay
     * runs it.
     */
    private void block() {
        Completable blockCompletable = manager.block(connectedDevice);
        updateSpeedLimitAfterDelay(blockCompletable);
    }

    private void unblock() {
        Completable unblockCompletable = manager.unblock(connectedDevice);
        updateSpeedLimitAfterDelay(unblockCompletable);
    }

    private void setSpeedLimit(long speedLimitInBits) {
        Completable blockCompletable = manager.setSpeedLimit(connectedDevice, speedLimitInBits);
        updateSpeedLimitAfterDelay(blockCompletable);
    }

    /**
     * Debounces slider changes. The request starts only after a 2-second delay, and a newer change
     * cancels the pending one, so a drag sends just its last value. andThen subscribes to the
     * request only after the delay completes.
     */
    private void updateSpeedLimitAfterDelay(Completable completable) {
        if (updateSpeedLimitDisposable != null && !updateSpeedLimitDisposable.isDisposed())
            updateSpeedLimitDisposable.dispose();

        updateSpeedLimitDisposable =
                Completable.complete()
                        .delay(2, TimeUnit.SECONDS)
                        .andThen(completable)
                        .subscribe(() -> {
                                    getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
                                    LogHelper.d("SpeedLimitUpdated");
                                }
                                , (throwable -> handleThrowable(throwable)));

    }

    /**
     * The icon is applied and shown locally before the router call, which is not awaited.
     */
    void onIconSelected(Icon selected) {
        getViewState().logEvent(AnalyticsHelper.EVENT.connectedDeviceIcon_select);
        connectedDevice.setIcon(selected.getStringRepresentation());
        getViewState().showConnectedDevice(connectedDevice, showInternetSafety());

        addDisposable(manager.setIcon(connectedDevice, selected).subscribe(
                () -> LogHelper.d("icon updated"),
                (throwable -> handleThrowable(throwable))));
    }

    /**
     * Requests traffic for the device's MAC over the current interval. Each call adds a new
     * disposable to the shared pool, and failures are only logged.
     */
    private void getDeviceTraffic() {
        addDisposable(
                dataServiceManager.getTrafficConnectedDevices(connectedDevice.getMac(), intervalOfData)
                        .subscribe(trafficDeviceData -> {
                            LogHelper.d("trafficDeviceData:" + trafficDeviceData);
                            getViewState().setTrafficStatsData(trafficDeviceData, intervalOfData);
                        }, e -> LogHelper.w("Traffic load error: " + e.getLocalizedMessage())));
    }

    /**
     * Logs an analytics event for the chosen window, stores it, and fetches traffic at once
     * instead of waiting for the next poll.
     */
    public void onIntervalChanged(IntervalOfData newInterval) {
        switch (newInterval) {
            case HOUR:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_statistic_traffic_hour);
                break;
            case DAY:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_statistic_traffic_day);
                break;
            case WEEK:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_statistic_traffic_week);
                break;
            case MONTH:
                getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_statistic_traffic_month);
                break;
        }
        intervalOfData = newInterval;
        getDeviceTraffic();
    }

    /**
     * On success the device reference is cleared and the screen closed; on failure the card stays
     * open and the error is handled.
     */
    public void onDeleteSelected() {
        getViewState().logEvent(AnalyticsHelper.EVENT.connectedDevice_delete);

        getViewState().showLoading();
        addDisposable(
                manager.delete(connectedDevice)
                        .subscribe(() -> {
                            connectedDevice = null;
                            getViewState().hideLoading();
                            getViewState().close();
                        }, e -> {
                            getViewState().hideLoading();
                            handleThrowable(e);
                        })
        );
    }

    /**
     * Does nothing unless getFamilyProfile matched a profile model.
     */
    public void onFamilyProfileClicked() {
        if (connectedDevice.getFamilyProfileModel() != null) {
            getViewState().startFamilyProfile(connectedDevice.getFamilyProfileModel());
        }
    }

    /**
     * The first call loads schedules and caches them; later calls reuse the cache until
     * detachView. On error the error is shown. A SessionThrowable is also treated as the router
     * being unavailable and shows the schedule-unavailable message.
     */
    public void onScheduleSelected() {
        if (schedules == null) {
            getViewState().showLoading();
            addDisposable(
                    getSchedules().subscribe(schedules -> {
                        this.schedules = schedules;
                        getViewState().hideLoading();
                        getViewState().showSchedulesList(this.schedules, connectedDevice.getSchedule());
                    }, e -> {
                        getViewState().showError(e);

                        if (e instanceof SessionThrowable) {
                            LogHelper.e("Router unavailable: " + e.getLocalizedMessage());
                            getViewState().hideLoading();
                            getViewState().showScheduleUnavailable();
                        } else {
                            LogHelper.w("Error: " + e.getLocalizedMessage());
                            getViewState().hideLoading();
                        }
                    })
            );
        } else {
            getViewState().showSchedulesList(this.schedules, connectedDevice.getSchedule());
        }
    }

    /**
     * A null schedule removes the assignment. The device's schedule id and description change only
     * after the router confirms.
     */
    public void onScheduleChanged(Schedule schedule) {
        getViewState().showLoading();
        addDisposable(scheduleManager.setSchedule(deviceModel, connectedDevice.getMac(), schedule).subscribe(
                () -> {
                    if (schedule != null) {
                        connectedDevice.setSchedule(schedule.getId());
                        connectedDevice.setScheduleDescription(schedule.getDescription());
                    } else {
                        connectedDevice.setSchedule(null);
                        connectedDevice.setScheduleDescription(null);
                    }
                    getViewState().showConnectedDevice(connectedDevice, showInternetSafety());
                    getViewState().hideLoading();
                },
                e -> {
                    if (e instanceof SessionThrowable) {
                        LogHelper.e("Router unavailable: " + e.getLocalizedMessage());
                        getViewState().hideLoading();
                        getViewState().showScheduleUnavailable();
                    } else {
                        LogHelper.w("Error: " + e.getLocalizedMessage());
                        getViewState().hideLoading();
                    }
                }
        ));
    }

    /**
     * Uses the cached list, which is null unless onScheduleSelected has loaded it since the last
     * detachView.
     */
    Unit onSchedulesEditSelected() {
        getViewState().showScheduleEditor(schedules, connectedDevice.getSchedule());
        return Unit.INSTANCE;
    }


    /**
     * Sends wake-on-LAN to the device's MAC on an IO thread, and shows the toast or error on the
     * main thread.
     */
    public void onWolClick() {
        addDisposable(
                deviceControlManager.wol(deviceModel, connectedDevice.getMac())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            getViewState().showToast(R.string.activity_connected_device_toast_wol);
                        }, e -> {
                            e.printStackTrace();
                            getViewState().showError();
                        })
        );
    }

    public void showInternetSafetyProfileActivity() {
        getViewState().showInternetSafetyProfileActivity(deviceModel);
    }

    /**
     * The first click loads the service for the device's content filter. If authorization failed
     * or the service couldn't connect, a toast is shown and the selector opens with that model.
     * That model is not cached, so the next click loads again. Only a model without those problems
     * is stored in iSService and reused.
     */
    void onISProfileClick() {
        if (iSService != null) {
            getViewState().showInternetSafetyProfileSelector(iSService);
        } else {
            if (internetSafetyDisposable != null && !internetSafetyDisposable.isDisposed())
                internetSafetyDisposable.dispose();

            getViewState().showLoading();
            internetSafetyDisposable = serviceControlManager
                    .loadService(deviceModel, connectedDevice.getContentFilter())
                    .subscribe(baseInternetSafetyModel -> {
                        getViewState().hideLoading();
                        if (baseInternetSafetyModel.haveAuthData() && !baseInternetSafetyModel.getAuthData().isAuth()) {
                            getViewState().showToast(R.string.activity_connected_device_toast_cf_serviceAuthFailed);
                            getViewState().showInternetSafetyProfileSelector(baseInternetSafetyModel);
                            return;
                        } else if (baseInternetSafetyModel.haveAuthData() && !baseInternetSafetyModel.getAuthData().isConn()) {
                            //Can't connect to IS Service
                            getViewState().showToast(R.string.activity_connected_device_toast_cf_cantConnectToService);
                            getViewState().showInternetSafetyProfileSelector(baseInternetSafetyModel);
                            return;
                        } else {
                            iSService = baseInternetSafetyModel;
                            getViewState().showInternetSafetyProfileSelector(iSService);
                        }

                    }, throwable -> {
                        handleThrowable(throwable);
                        getViewState().showToast(R.string.activity_connected_device_toast_cf_router_unavailable);
                        getViewState().hideLoading();
                    });
            // Also placed in the shared pool, besides being kept for cancelling on the next click.
            addDisposable(internetSafetyDisposable);
        }
    }

    /**
     * Needs iSService, which only a successful onISProfileClick sets. The chosen index becomes the
     * model's default profile, and the model is then saved for the device. On success the label is
     * rebuilt from the model.
     */
    public void onInternetSafetyProfileSelected(int selected) {
        getViewState().showLoading();

        iSService.setDefaultProfile(selected);
        addDisposable(manager.setInternetSafetyProfile(connectedDevice, iSService).subscribe(
                () -> {
                    getViewState().hideLoading();
                    showISServiceInfo();
                }, e -> {
                    e.printStackTrace();
                    getViewState().hideLoading();
                    getViewState().showError();
                }
        ));
    }

    /**
     * zip pairs the first host list with the first interface list, so the dialog opens only after
     * both arrive. The returned 0 is not used.
     */
    void onFixedIpClick() {
        getViewState().showLoading();

        addDisposable(Observable.zip(
                deviceControlManager.getAllHosts(deviceModel),
                deviceControlManager.getInterfaces(deviceModel),
                (allHostInfoList, interfacesList) -> {
                    getViewState().hideLoading();

                    // Removes this device's own entries; the index steps back after each removal
                    // so the next host is not skipped.
                    for (int i = 0; i < allHostInfoList.size(); i++) {
                        KnownHostInfo allHostInfo = allHostInfoList.get(i);
                        if (allHostInfo.getMac() != null && allHostInfo.getMac().equals(connectedDevice.getMac())) {
                            allHostInfoList.remove(i);
                            i--;
                        }
                    }

                    // When NetHelper.isAnyIp matches the current IP, the dialog gets an empty
                    // field instead.
                    getViewState().showSetIpDialog(
                            connectedDevice.isFixedIp(),
                            NetHelper.isAnyIp(connectedDevice.getIp()) ? "" : connectedDevice.getIp(),
                            new ArrayList<>(interfacesList.getInterfacesList()),
                            allHostInfoList);

                    return 0;
                }).subscribe(
                aBoolean -> {

                },
                throwable -> {
                    throwable.printStackTrace();
                    getViewState().hideLoading();
                    getViewState().showError(throwable);
                    handleThrowable(throwable);
                }
        ));

    }

    /**
     * b is the fixed flag, and newIp may be null. Local state and the label are updated through
     * showIp only after the router accepts the change.
     */
    void setIpFixed(boolean b, @Nullable String newIp) {
        getViewState().showLoading();
        addDisposable(
                deviceControlManager.setDeviceIpFixed(deviceModel, connectedDevice.getMac(), b, newIp)
                        .subscribe(
                                () -> {
                                    getViewState().hideLoading();
                                    showIp(b, newIp);
                                },
                                throwable -> {
                                    getViewState().hideLoading();
                                    getViewState().showError(throwable);
                                    handleThrowable(throwable);
                                })
        );
    }


}
