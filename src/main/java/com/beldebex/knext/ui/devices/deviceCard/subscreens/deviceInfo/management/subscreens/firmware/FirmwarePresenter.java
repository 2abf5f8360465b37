/*
 * Drives the firmware screen for one device: it loads the current firmware, the available update,
 * auto-update settings and schedules together, builds a flat list of header, group and component
 * rows, and lets the user queue components, pick a sandbox or an auto-update schedule, and
 * install. Loading runs in two stages. First the header is built from four combined requests, then
 * loadComponents appends the component rows after a temporary status row. Installing is a chain:
 * updateConfirmed sends each component change, commitChanges starts the update, updUpdateStatus
 * polls progress, and startUpdateFinishChecker probes the device until updateFinished reloads
 * everything. All row edits go through the shared firmwareScreenItems list, whose first entry is
 * the header once firmwareInfoLoaded has run.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware;

import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.NumberParseHelper;
import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.models.firmware.AvailableUpdateInfo;
import com.beldebex.knext.models.firmware.ComponentInfo;
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate;
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo;
import com.beldebex.knext.models.firmware.FirmwareDepsInfo;
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo;
import com.beldebex.knext.models.firmware.ReleaseNotesModel;
import com.beldebex.knext.models.firmware.SandboxType;
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentLoadErrorItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.FirmwareRecyclerItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.GroupItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.HeaderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class FirmwarePresenter extends BasePresenter<IFirmwareScreen> {
    private final DeviceControlManager deviceControlManager;
    private final SandboxNameHelper sandboxNameHelper;
    private final ScheduleManager scheduleManager;
    private final AndroidStringManager stringManager;

    /**
     * Read from the intent in setData and passed to every request below, so setData has to run
     * before any load or user action.
     */
    private DeviceModel deviceModel;
    /**
     * Set by componentsLoaded; updateConfirmed, setComponentCommitted and showUpdateChangeLog read
     * it directly and throw while it is still null.
     */
    private FirmwareSummaryInfo summaryInfo;
    /**
     * The first row of firmwareScreenItems after firmwareInfoLoaded; its link flags, sandbox and
     * schedule name are changed in place and then redrawn by index.
     */
    private HeaderItem headerItem;

    /**
     * Rows in display order: the header, then for each group a GroupItem followed by its non-base
     * ComponentItems, plus a trailing ComponentLoadErrorItem while components load or after a
     * failed load.
     */
    private final ArrayList<FirmwareRecyclerItem> firmwareScreenItems = new ArrayList<>();
    /**
     * Only the ComponentItem rows, used by checkGroups for group limits; rebuilt on every
     * component load.
     */
    private final ArrayList<ComponentItem> componentItems = new ArrayList<>();
    private final ArrayList<Schedule> availableSchedules = new ArrayList<>();
    /**
     * Reused buffer for the schedule picker, where index 0 is the any-time entry.
     */
    private final ArrayList<String> scheduleNames = new ArrayList<>();
    private ComponentsAutoUpdate componentsAutoUpdate;

    /**
     * Each polling or request step keeps its own handle so it can be cancelled separately.
     */
    private Disposable updFirmwareStatusDisposable;
    private Disposable updFinishCheckerDisposable;
    private Disposable updateFinishCheckerDisposable;
    private Disposable sandboxChangingCheckDisposable;
    private Disposable sandboxChangingCheckIntervalDisposable;
    private Disposable checkReleaseVersionDisposable;
    private Disposable saveDataDisposable;
    private Disposable commitChangesDisposable;
    private Disposable updUpdateStatusDisposable;
    /**
     * Holds only component loads; loadData clears it first, so a component request from an earlier
     * load cannot add rows to the rebuilt list.
     */
    private final CompositeDisposable dataLoadDisposable = new CompositeDisposable();

    /**
     * Release notes of the installed and the offered version; their links drive the header flags
     * and the two link-click handlers.
     */
    private ReleaseNotesModel currentReleaseNotesModel;
    private ReleaseNotesModel updateReleaseNotesModel;
    /**
     * Sandbox reported by the last available-update response.
     */
    private String localSandboxType = null;
    /**
     * Set only after a sandbox change has finished checking; when non-null it takes precedence
     * over localSandboxType for component loads.
     */
    private String updateSandboxType = null;
    /**
     * Set when the schedule editor opens, so the next attachView reloads schedules exactly once.
     */
    private boolean flagScheduleEditorOpen = false;

    public FirmwarePresenter(DeviceControlManager deviceControlManager,
                             SandboxNameHelper sandboxNameHelper,
                             ScheduleManager scheduleManager,
                             AndroidStringManager stringManager) {
        this.deviceControlManager = deviceControlManager;
        this.sandboxNameHelper = sandboxNameHelper;
        this.scheduleManager = scheduleManager;
        this.stringManager = stringManager;
    }

    void setData(Intent intent) {
        // deviceModel comes only from this extra; every later request depends on it.
        this.deviceModel = (DeviceModel) intent.getSerializableExtra("EXTRA_DEVICE_MODEL");
        loadData();
    }

    @Override
    public void attachView(IFirmwareScreen view) {
        super.attachView(view);
        // Schedules are reloaded on reattach only after onAutoUpdateScheduleEditSelected set the
        // flag, so coming back from the schedule editor shows edited schedules.
        loadScheduleList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a component load that is still running.
        dataLoadDisposable.clear();
        if (checkReleaseVersionDisposable != null)
            checkReleaseVersionDisposable.dispose();
        if(saveDataDisposable !=null)
            saveDataDisposable.dispose();
        if(commitChangesDisposable !=null)
            commitChangesDisposable.dispose();
        if(updUpdateStatusDisposable !=null)
            updUpdateStatusDisposable.dispose();
    }

    private void loadScheduleList() {
        if(!flagScheduleEditorOpen)
            return;
        // Cleared before the request, so a second attach does not reload again even if this
        // request fails.
        flagScheduleEditorOpen = false;
        addDisposable(scheduleManager.getSchedulesList(deviceModel)
                .doOnSubscribe(disposable -> getViewState().showLoadingAnyway())
                .doOnError(throwable -> {
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                    getViewState().hideLoading();
                })
                .toObservable()
                .doOnNext(schedules -> {
                    updateScheduleList(schedules);
                    getViewState().hideLoading();
                }).subscribe());
    }

    void updateData() {
        // Refreshes without the full loading indicator.
        loadData(false);
    }

    private void loadData() {
        loadData(true);
    }

    private void loadData(boolean showLoading) {
        // Drops any component load still running before the header rows are rebuilt.
        dataLoadDisposable.clear();
        if (showLoading) getViewState().showLoading();
        // The device model is refreshed first. Only then are the four requests zipped and combined
        // by firmwareInfoLoaded, which fills the header row. Without the dual_image feature, no
        // auto-update request is made and a disabled ComponentsAutoUpdate with empty strings is
        // used instead.
        addDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .flatMap(nil -> Observable.zip(
                        deviceControlManager.loadCurrentFirmware(deviceModel),
                        deviceControlManager.getAvailableUpdateInfo(deviceModel),
                        deviceModel.hasFeature("dual_image")?deviceControlManager.getFirmwareAutoUpdate(deviceModel):
                                Observable.just(new ComponentsAutoUpdate(false, "", ""))
                                        .observeOn(AndroidSchedulers.mainThread()),
                        scheduleManager.getSchedulesList(deviceModel).toObservable(),
                        this::firmwareInfoLoaded))
                .doOnComplete(() -> {
                    getViewState().hideLoading();
                    // Components are requested only after the header exists, because
                    // loadComponents edits the end of the list.
                    loadComponents();
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    handleThrowable(throwable);
                    getViewState().showError();
                    getViewState().hideLoading();
                }).subscribe());
    }

    void loadComponents() {
        // An updateSandboxType from a finished sandbox change wins over the sandbox the device
        // last reported.
        dataLoadDisposable.add(deviceControlManager.loadComponents(deviceModel, updateSandboxType==null?localSandboxType:updateSandboxType)
                .doOnSubscribe(d -> {
                    // Assumes the list is not empty, which holds once firmwareInfoLoaded has added
                    // the header. A leftover error row from a failed try is removed, so a retry
                    // shows a single loading row.
                    if (firmwareScreenItems.get(firmwareScreenItems.size() - 1) instanceof ComponentLoadErrorItem)
                        firmwareScreenItems.remove(firmwareScreenItems.size() - 1);
                    firmwareScreenItems.add(new ComponentLoadErrorItem(ComponentLoadErrorItem.State.LOADING));
                    getViewState().setData(firmwareScreenItems);
                })
                .doOnNext(componentInfo -> {
                    // Removes the loading row before the group and component rows are appended.
                    firmwareScreenItems.remove(firmwareScreenItems.size() - 1);
                    componentsLoaded(componentInfo);
                    getViewState().setData(firmwareScreenItems);
                })
                .doOnError(throwable -> {
                    // The loading row becomes an error row, which the next loadComponents call
                    // removes.
                    firmwareScreenItems.set(firmwareScreenItems.size() - 1, new ComponentLoadErrorItem(ComponentLoadErrorItem.State.ERROR));
                    getViewState().setData(firmwareScreenItems);
                    handleThrowable(throwable);
                }).subscribe());
    }

    /**
     * Zip combiner: it stores the auto-update settings and schedules, rebuilds the list with just
     * the header, and starts the release-note requests. The returned 0 only gives zip a value.
     */
    private int firmwareInfoLoaded(FirmwareCurrentInfo firmwareCurrentInfo,
                                    AvailableUpdateInfo availableUpdateInfo,
                                    ComponentsAutoUpdate componentsAutoUpdate,
                                    List<Schedule> schedules) {
        this.componentsAutoUpdate = componentsAutoUpdate;
        updateScheduleList(schedules);

        // Defaults to the any-time label. If the stored schedule id matches several schedules the
        // last match wins, and an unknown id keeps the default.
        String activeSchedule = stringManager.getString(R.string.activity_firmware_update_schedule_any_time);
        if(componentsAutoUpdate.getSchedule()!=null){
            for(Schedule s: availableSchedules){
                if(componentsAutoUpdate.getSchedule().equals(s.getId())){
                    activeSchedule = s.getDescription();
                }
            }
        }
        deviceModel.setFeatures(firmwareCurrentInfo.getFeatures());
        // Clearing here drops all old group and component rows; loadComponents adds them back
        // later.
        firmwareScreenItems.clear();
        // The update fields come from the available-update response. The description stays empty
        // until componentsLoaded sets the changelog.
        firmwareCurrentInfo.setSandbox(localSandboxType = availableUpdateInfo.getSandbox());
        firmwareCurrentInfo.setUpdateDescription("");
        firmwareCurrentInfo.setUpdateVersion(availableUpdateInfo.getRelease());
        firmwareCurrentInfo.setUpdateVersionTitle(availableUpdateInfo.getTitle());

        // The header is added first, so later code can refresh it at index 0.
        firmwareScreenItems.add(headerItem = new HeaderItem(firmwareCurrentInfo,
                sandboxNameHelper,
                componentsAutoUpdate.isEnable(),
                firmwareCurrentInfo.getLocalSandbox(),
                firmwareCurrentInfo.getSandbox(),
                !deviceModel.hasFeature("dual_image"),
                activeSchedule));

        // The notes arrive after the list has been drawn, so the link flag is set then and only
        // the header row is redrawn.
        addDisposable(deviceControlManager.getCurrentFirmwareReleaseNotes(deviceModel, firmwareCurrentInfo.getCurrentVersion())
                .doOnError(throwable -> {
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                })
                .doOnNext(releaseNotesModel -> {
                    currentReleaseNotesModel = releaseNotesModel;
                    headerItem.setHasCurrentVersionReleaseLink(currentReleaseNotesModel.getHref() != null && !currentReleaseNotesModel.getHref().isEmpty());
                    getViewState().updateAdapterData(firmwareScreenItems.indexOf(headerItem));
                }).subscribe());

        // Cleared first. Notes for the update version are fetched only when an update exists,
        // meaning a non-empty version that differs from the current one; equal versions give no
        // update link.
        headerItem.setHasUpdateVersionReleaseLink(false);
        if (!firmwareCurrentInfo.getCurrentVersion().equals(firmwareCurrentInfo.getUpdateVersion())
                && firmwareCurrentInfo.getUpdateVersion().length() > 0) {
            addDisposable(deviceControlManager.getCurrentFirmwareReleaseNotes(deviceModel, firmwareCurrentInfo.getUpdateVersion())
                    .doOnError(throwable -> {
                        handleThrowable(throwable);
                        getViewState().showError(throwable);
                    })
                    .doOnNext(releaseNotesModel -> {
                        updateReleaseNotesModel = releaseNotesModel;
                        headerItem.setHasUpdateVersionReleaseLink(updateReleaseNotesModel.getHref() != null && !updateReleaseNotesModel.getHref().isEmpty());
                        getViewState().updateAdapterData(firmwareScreenItems.indexOf(headerItem));
                    }).subscribe());
        }
        // Keeps the current-version link from an earlier load visible until the new notes response
        // arrives.
        if (currentReleaseNotesModel != null)
            headerItem.setHasCurrentVersionReleaseLink(currentReleaseNotesModel.getHref() != null && !currentReleaseNotesModel.getHref().isEmpty());

        getViewState().setData(firmwareScreenItems);
        return 0;
    }

    private void updateScheduleList(List<Schedule> schedules) {
        availableSchedules.clear();
        availableSchedules.addAll(schedules);
    }

    @SuppressWarnings("deprecated")
    private void componentsLoaded(FirmwareSummaryInfo firmwareSummaryInfo) {
        // Copies the summary's sandbox, changelog, version and title into the header, then appends
        // rows after it in group order.
        summaryInfo = firmwareSummaryInfo;
        if(headerItem!=null){
            headerItem.setSandbox(firmwareSummaryInfo.getSandbox());
            headerItem.setUpdateDescription(firmwareSummaryInfo.getChangeLog());
            headerItem.setUpdateVersion(firmwareSummaryInfo.getVersion());
            headerItem.setUpdateVersionTitle(firmwareSummaryInfo.getTitle());
        }

        componentItems.clear();
        GroupItem groupHeader;
        ComponentItem componentItem;
        ComponentInfo.Group prevGroup = null;
        // Conflicts are filled before the rows are built, so changeComponentQueued can read each
        // component's conflict list.
        firmwareSummaryInfo.fillConflicts();
        for (FirmwareDepsInfo fdi : firmwareSummaryInfo.getFirmwareDepsInfoSortedByGroup()) {
            // A GroupItem is added whenever the group differs from the previous one. A component
            // with no group gets a header with a null group and resets prevGroup, so the next row
            // starts a new header too. Example: groups A, A, B give header A, two rows, header B,
            // one row.
            if (prevGroup == null
                    || fdi.getComponentInfo().getGroup() == null
                    || !prevGroup.equals(fdi.getComponentInfo().getGroup())) {
                prevGroup = fdi.getComponentInfo().getGroup();
                groupHeader = new GroupItem(prevGroup);
                firmwareScreenItems.add(groupHeader);
            }
            // Base components get no row, yet they can still open a group header above later rows.
            if (!fdi.getComponentInfo().isBase()) {
                componentItem = new ComponentItem(fdi);
                firmwareScreenItems.add(componentItem);
                componentItems.add(componentItem);
            }
        }
        // Sets each row's initial disabled state against its group limit.
        for (ComponentItem item : componentItems) {
            checkGroups(item.getComponentInfo());
        }
    }

    void changeComponentQueued(int position, boolean queued) {
        // position must point at a ComponentItem, or the cast throws.
        ComponentInfo clickedComponentInfo = ((ComponentItem) firmwareScreenItems.get(position)).getComponentInfo();
        clickedComponentInfo.setQueued(queued);
        clickedComponentInfo.setConflicted(false);
        getViewState().updateAdapterData(position);

        // The conflict field is a comma-separated list of names, matched exactly and not trimmed.
        // Queuing marks each listed component as conflicted and unqueuing clears it. For example,
        // conflict a,b with queued true marks rows a and b as conflicted.
        if (!clickedComponentInfo.getConflict().isEmpty()) {
            String[] arrConflicts = clickedComponentInfo.getConflict().split(",");
            for (String componentName : arrConflicts) {
                for (int i = 0; i < firmwareScreenItems.size(); i++) {
                    FirmwareRecyclerItem item = firmwareScreenItems.get(i);
                    // Item type 1 is treated as a ComponentItem by the cast that follows.
                    if (item.getItemType() == 1 && ((ComponentItem) item).getComponentInfo().getName().equals(componentName)) {
                        ((ComponentItem) item).getComponentInfo().setConflicted(queued);
                        getViewState().updateAdapterData(i);
                    }
                }
            }
        }

        checkGroups(clickedComponentInfo);
    }

    /**
     * Groups without maxSelect have no limit. Otherwise, once the queued count in the group
     * reaches maxSelect, every unqueued member is disabled, and queued ones stay enabled so they
     * can be unqueued. With maxSelect 1 and one item queued, the others are disabled. Only rows
     * whose state changed are redrawn. Components without a group are ignored.
     */
    private void checkGroups(ComponentInfo info) {
        if (info.getGroup() == null || info.getGroup().getMaxSelect() == null) {
            //ignore
        } else {
            int counter = 0;
            for (ComponentItem item : componentItems) {
                // Groups are matched by name, not by object; counter is the number of queued
                // members in the clicked component's group.
                if (item.getComponentInfo().getGroup() != null && info.getGroup().getName().equals(item.getComponentInfo().getGroup().getName()) && item.getComponentInfo().getQueued())
                    counter++;
            }
            for (ComponentItem item : componentItems) {
                if (item.getComponentInfo().getGroup() != null && info.getGroup().getName().equals(item.getComponentInfo().getGroup().getName())) {
                    boolean oldState = item.isDisable();
                    item.setDisable(counter >= info.getGroup().getMaxSelect() && !item.getComponentInfo().getQueued());
                    if(oldState != item.isDisable())
                        getViewState().updateAdapterData(firmwareScreenItems.indexOf(item));
                }
            }
        }
    }

    void showUpdateAlert() {
        getViewState().showUpdateAlert();
    }

    void updateConfirmed() {
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticFirmware_save);
        getViewState().showInstallingIndeterminateProgress();
        getViewState().showInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_prepare));
        getViewState().showInstallingInfo("");

        // A save that is still running is cancelled before a new one starts.
        if (saveDataDisposable != null && !saveDataDisposable.isDisposed()) saveDataDisposable.dispose();
        // Emits each component whose wanted state differs from its installed state: installed but
        // unqueued, or queued but not installed. Components already committed are skipped, so a
        // retry after a failure resends only the rest. Each emitted name is passed to
        // setComponentCommitted, and commitChanges runs only after every change has completed
        // without error.
        saveDataDisposable = Observable.create((ObservableOnSubscribe<ComponentInfo>) e -> {
            for (FirmwareDepsInfo dependencieInfo : summaryInfo.getFirmwareDepsInfo()) {
                ComponentInfo ci = dependencieInfo.getComponentInfo();
                if (!ci.isCommittedForSave() && ((!ci.getQueued() && ci.isInstalled()) || (ci.getQueued() && !ci.isInstalled())))
                    e.onNext(ci);
            }
            e.onComplete();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(component -> deviceControlManager.changeFirmwareComponentStatus(deviceModel, component))
                .doOnError(throwable -> {
                    // On failure the update progress closes and commitChanges is never reached.
                    getViewState().closeUpdateProgress();
                    getViewState().showError(throwable);
                    handleThrowable(throwable);
                })
                .subscribe(this::setComponentCommitted,
                        Throwable::printStackTrace,
                        this::commitChanges);
    }

    private void setComponentCommitted(String committedComponent) {
        LogHelper.d("success committed for save componentName:" + committedComponent);
        // Matches by name; if names repeat, every match is marked.
        for (FirmwareDepsInfo fdi : summaryInfo.getFirmwareDepsInfo()) {
            if (fdi.getComponentInfo().getName().equals(committedComponent)) {
                fdi.getComponentInfo().setCommittedForSave(true);
            }
        }
    }

    private void commitChanges() {
        LogHelper.d("All is ok, commit changes...");
        if (commitChangesDisposable != null && !commitChangesDisposable.isDisposed()) commitChangesDisposable.dispose();
        // Once updateFirmware completes, progress polling begins.
        commitChangesDisposable = deviceControlManager.updateFirmware(deviceModel)
                .subscribe(
                        this::updUpdateStatus,
                        throwable -> {
                            getViewState().hideLoading();
                            throwable.printStackTrace();
                            handleThrowable(throwable);
                            getViewState().showError();
                        }
                );
    }

    private void updUpdateStatus() {
        // Polls once a second. Each tick cancels the previous status request, so at most one is
        // pending. A failed status request moves on to the finish checker.
        addDisposable(updUpdateStatusDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    if (updFirmwareStatusDisposable != null && !updFirmwareStatusDisposable.isDisposed())
                        updFirmwareStatusDisposable.dispose();

                    updFirmwareStatusDisposable = deviceControlManager.updateFirmwareStatus(deviceModel)
                            .subscribe(this::proceedUpdateStatus,
                                    throwable -> startUpdateFinishChecker());
                })
        );
    }

    private void proceedUpdateStatus(FirmwareUpdateStatus firmwareUpdateStatus) {
        getViewState().showInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_download));

        // The components manager progress string is parsed to an int for the bar. The download
        // counts as done only when that string is exactly 100 and a file size is present.
        if (firmwareUpdateStatus.getProgress() != null)
            getViewState().showInstallingProgress(NumberParseHelper.getIntFromString(firmwareUpdateStatus.getProgress().getComponentsManager(), 1));
        if (firmwareUpdateStatus.getProgress() != null
                && "100".equals(firmwareUpdateStatus.getProgress().getComponentsManager())
                && firmwareUpdateStatus.getFileSize() != null)
            startUpdateFinishChecker();
    }

    private void startUpdateFinishChecker() {
        // Both a finished download and every failed status poll call this; the guard keeps a
        // single finish checker running.
        if (updateFinishCheckerDisposable != null
                && !updateFinishCheckerDisposable.isDisposed())
            return;

        getViewState().showInstallingIndeterminateProgress();
        getViewState().showInstallingInfo("");
        getViewState().showInstallingProgressTitle(stringManager.getString(R.string.activity_firmware_installing_reboot));

        // Stops progress polling; from here on the device is probed instead.
        updUpdateStatusDisposable.dispose();

        // The first probe comes after 10 seconds, then one per second. Each tick cancels the
        // previous probe, and the first successful system info response ends the update. A failed
        // probe shows an error, but the interval keeps running.
        addDisposable(updateFinishCheckerDisposable = Observable.interval(10, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if (updFinishCheckerDisposable != null)
                        updFinishCheckerDisposable.dispose();

                    updFinishCheckerDisposable = deviceControlManager.getSystemDeviceInfo(deviceModel)
                            .subscribe(info -> updateFinished(), throwable -> {
                                getViewState().hideLoading();
                                throwable.printStackTrace();
                                handleThrowable(throwable);
                                getViewState().showError();
                            });

                })
        );
    }

    private void updateFinished() {
        // Stops both the probe and the interval before the screen is reloaded with the loading
        // indicator.
        updFinishCheckerDisposable.dispose();
        updateFinishCheckerDisposable.dispose();
        getViewState().hideLoading();
        getViewState().closeUpdateProgress();
        loadData(true);
    }


    void showUpdateChangeLog() {
        // Needs a completed component load, because summaryInfo is read directly.
        getViewState().showChangeLog(summaryInfo.getTitle(), summaryInfo.getChangeLog());
    }

    void showComponentInfo(int position) {
        // Taps on header, group or status rows are ignored.
        if (firmwareScreenItems.get(position) instanceof ComponentItem)
            getViewState().showComponentInfo((ComponentItem) firmwareScreenItems.get(position));
    }

    void sandboxChangeConfirm(String alternativeSanboxType){
        // Sandbox changes apply only to devices with the dual_image feature.
        if(!deviceModel.hasFeature("dual_image"))
            return;
        if(checkReleaseVersionDisposable!=null)
            checkReleaseVersionDisposable.dispose();
        // After the change request completes, the available-update info is polled every second
        // until its checking flag is false. Then polling stops, the new sandbox is stored in
        // updateSandboxType, and the data is reloaded without the loading indicator, so components
        // load for that sandbox.
        checkReleaseVersionDisposable = deviceControlManager.changeAutoUpdateSandBox(deviceModel, alternativeSanboxType)
                .doOnSubscribe(disposable -> getViewState().showLoading())
                .doOnError(throwable -> {
                    // On failure the unchanged items are redrawn.
                    getViewState().setData(firmwareScreenItems);
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                    getViewState().hideLoading();
                })
                .doOnComplete(() ->
                    addDisposable(sandboxChangingCheckIntervalDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .doOnNext(tick -> {
                            if (sandboxChangingCheckDisposable != null && !sandboxChangingCheckDisposable.isDisposed())
                                sandboxChangingCheckDisposable.dispose();
                            addDisposable(sandboxChangingCheckDisposable = deviceControlManager.getAvailableUpdateInfo(deviceModel)
                                        .doOnNext(info -> {
                                                if (!info.getChecking() && sandboxChangingCheckIntervalDisposable != null) {
                                                    sandboxChangingCheckIntervalDisposable.dispose();
                                                    updateSandboxType = info.getSandbox();
                                                    loadData(false);
                                                }
                                        })
                                        .subscribe()
                            );
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe())
                )
                .subscribe();
    }

    void onAutoUpdateChange(boolean enabled){
        // Ignored for devices without dual_image, which loadData gives a fixed disabled setting.
        if(!deviceModel.hasFeature("dual_image"))
            return;
        getViewState().showLoading();
        addDisposable(deviceControlManager.setFirmwareAutoUpdateStatus(deviceModel, enabled)
                .subscribe(getViewState()::hideLoading, throwable -> {
                    throwable.printStackTrace();
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                }));
    }

    void onSandboxClick() {
        // Nothing to show before the first load has built the header.
        if(headerItem==null)
            return;
        getViewState().showSandboxList(headerItem.getSandboxTypesList(), headerItem.getSelectedSandboxPosition());
    }

    void onSandboxChange(int position){
        // position indexes the header's sandbox list. updateSandboxType is null until a sandbox
        // change has finished, and SandboxType.needAlert decides from both values whether the view
        // must ask first.
        String selectedSandbox = headerItem.getSandboxTypesList().get(position);
        if(SandboxType.needAlert(updateSandboxType, selectedSandbox))
            getViewState().showSandboxAlarm(selectedSandbox);
        else
            sandboxChangeConfirm(selectedSandbox);
    }

    public void onAutoUpdateScheduleClick() {
        scheduleNames.clear();
        // Index 0 is the any-time entry, and schedule i appears at i + 1.
        scheduleNames.add(stringManager.getString(R.string.activity_firmware_update_schedule_any_time));
        for (Schedule s: availableSchedules){
            scheduleNames.add(s.getDescription());
        }

        // Example: with schedules s1 and s2 and the id of s2 stored, the position is 2; no stored
        // id or an unknown one leaves 0. componentsAutoUpdate must already be set by
        // firmwareInfoLoaded.
        int scheduleSelectedPosition = 0;
        if (componentsAutoUpdate.getSchedule()!= null) {
            for (int i = 0; i < availableSchedules.size(); i++) {
                if (componentsAutoUpdate.getSchedule().equals(availableSchedules.get(i).getId())) {
                    scheduleSelectedPosition = i + 1;
                }
            }
        }
        getViewState().showAutoUpdateScheduleList(scheduleNames, scheduleSelectedPosition);
    }

    void onAutoUpdateScheduleChange(int selectedIndex){
        getViewState().showLoading();
        // Index 0 sends an empty id. Any other index maps to availableSchedules at index - 1,
        // matching the order built in onAutoUpdateScheduleClick.
        addDisposable(deviceControlManager.setFirmwareAutoUpdateSchedule(deviceModel, selectedIndex==0?"":availableSchedules.get(selectedIndex - 1).getId())
                .subscribe(() -> {
                    getViewState().hideLoading();

                    // Local state changes only after the device accepts the schedule; the header
                    // is row 0.
                    componentsAutoUpdate.setSchedule(selectedIndex==0?"":availableSchedules.get(selectedIndex - 1).getId());
                    headerItem.setScheduleName(selectedIndex==0?stringManager.getString(R.string.activity_firmware_update_schedule_any_time):availableSchedules.get(selectedIndex - 1).getDescription());
                    getViewState().updateAdapterData(0);
                }, throwable -> {
                    throwable.printStackTrace();
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                }));
    }

    void onCurrentReleaseLinkClick(){
        // Does nothing until notes with a non-empty link have loaded.
        if (currentReleaseNotesModel != null
                && currentReleaseNotesModel.getHref() != null
                && !currentReleaseNotesModel.getHref().isEmpty())
            getViewState().openUrl(currentReleaseNotesModel.getHref());
    }

    void onUpdateReleaseLinkClick() {
        if (updateReleaseNotesModel != null
                && updateReleaseNotesModel.getHref() != null
                && !updateReleaseNotesModel.getHref().isEmpty())
            getViewState().openUrl(updateReleaseNotesModel.getHref());
    }

    public void onAutoUpdateScheduleEditSelected() {
        // Makes the next attachView reload the schedule list, so edits made in the editor appear.
        flagScheduleEditorOpen = true;
        getViewState().showScheduleEditor(deviceModel, componentsAutoUpdate.getSchedule());
    }
}
