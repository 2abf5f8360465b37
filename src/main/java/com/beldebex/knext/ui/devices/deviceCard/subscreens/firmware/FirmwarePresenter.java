/*
 * Loads and edits a device's firmware components and drives the update install. A load zips the
 * component list for the chosen sandbox with the current firmware info. It then rebuilds the flat
 * row list shared with the screen: a header at index 0, followed by group rows and component rows.
 * Checkbox changes mark components queued and flag their named conflicts. Confirming the update
 * sends a status change for each component whose queued state differs from its installed state,
 * then commits and polls install progress every second. Running subscriptions are kept in fields,
 * so restarts replace them and onDestroy disposes them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import android.content.Intent;
import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.firmware.ComponentInfo;
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo;
import com.beldebex.knext.models.firmware.FirmwareDepsInfo;
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo;
import com.beldebex.knext.models.firmware.SandboxType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.FirmwareRecyclerItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.GroupItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.HeaderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class FirmwarePresenter extends BasePresenter<IFirmwareScreen> {

    private DeviceControlManager deviceControlManager;
    /**
     * Handles for the running chains, all disposed in onDestroy. A new load, save, commit or poll
     * disposes its previous handle first, while a progress request still in flight blocks a new
     * one.
     */
    private Disposable loadingDataDisposable;
    private Disposable saveDataDisposable;
    private Disposable commitChangesDisposable;
    private Disposable updateProgressIntervalDisposable;
    private Disposable updateProgressDisposable;
    /**
     * Set from the intent on each attach and passed to every manager call.
     */
    private DeviceModel deviceModel;
    /**
     * Latest loaded summary. updateConfirmed, setComponentCommitted and showUpdateChangeLog read
     * it, so they need a finished load.
     */
    private FirmwareSummaryInfo summaryInfo;

    /**
     * Row list handed to the screen in attachView and refilled in place by setData; adapter
     * positions index into it.
     */
    private ArrayList<FirmwareRecyclerItem> firmwareDepsInfo = new ArrayList<>();
    /**
     * Sandbox of the last load; null means none was chosen. Pull-to-refresh reloads with this
     * value.
     */
    private SandboxType sandboxType = null;

    public FirmwarePresenter(DeviceControlManager deviceControlManager) {
        this.deviceControlManager = deviceControlManager;
    }

    public void attachView(IFirmwareScreen screen, Intent intent) {
        super.attachView(screen);

        deviceModel = (DeviceModel) intent.getSerializableExtra(FirmwareActivity.EXTRA_DEVICE_MODEL);

        // The same list instance is passed on every attach, so rows from a previous load stay
        // until setData refills it.
        screen.setAdapter(firmwareDepsInfo);

        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDataDisposable != null && !loadingDataDisposable.isDisposed())
            loadingDataDisposable.dispose();

        if (saveDataDisposable != null && !saveDataDisposable.isDisposed())
            saveDataDisposable.dispose();

        if (commitChangesDisposable != null && !commitChangesDisposable.isDisposed())
            commitChangesDisposable.dispose();

        if (updateProgressIntervalDisposable != null && !updateProgressIntervalDisposable.isDisposed())
            updateProgressIntervalDisposable.dispose();

        if (updateProgressDisposable != null && !updateProgressDisposable.isDisposed())
            updateProgressDisposable.dispose();
    }

    void updateData() {

        loadData(sandboxType, false);

    }

    private void loadData() {

        loadData(null, true);

    }

    private void loadData(SandboxType gitTag) {

        loadData(gitTag, true);

    }

    private void loadData(SandboxType gitTag, boolean showLoading) {

        LogHelper.d("loadData::sandboxType:" + gitTag);

        sandboxType = gitTag;

        // A new load cancels one still running, so an older response cannot rebuild the list after
        // a quick sandbox switch.
        if (loadingDataDisposable != null && !loadingDataDisposable.isDisposed())
            loadingDataDisposable.dispose();

        if (showLoading)
            getViewState().showLoading();

        // setData runs only after both requests emit. An error hides the loading overlay and is
        // reported.
        loadingDataDisposable = Observable.zip(
                deviceControlManager.loadComponents(deviceModel, gitTag), deviceControlManager.loadCurrentFirmware(deviceModel),
                this::setData
        )
                .subscribe(this::loadDataSuccess, this::commitChangesUnsuccess);
    }

    /**
     * Combining function for the zip. It copies sandbox, changelog and update version from the
     * summary into the current-firmware info for the header row, then rebuilds the rows. The
     * returned 0 only gives the zip a value for loadDataSuccess.
     */
    private int setData(FirmwareSummaryInfo summaryInfo, FirmwareCurrentInfo info) {

        LogHelper.d("loadData::setData");

        this.summaryInfo = summaryInfo;

        // Cleared in place rather than replaced, since this is the list passed to setAdapter.
        firmwareDepsInfo.clear();

        info.setSandbox(summaryInfo.getSandbox());
        info.setUpdateDescription(summaryInfo.getChangeLog());
        info.setUpdateVersion(summaryInfo.getVersion());

        firmwareDepsInfo.add(new HeaderItem(info));

        summaryInfo.fillConflicts();

        ComponentInfo.Group prevGroup = null;

        for (FirmwareDepsInfo depsInfo : summaryInfo.getFirmwareDepsInfoSortedByGroup()) {

            // A group row is added for the first component, when the group changes in sorted
            // order, and for any component with no group. Example: groups A, A, B, null give group
            // rows A, B and null, each ahead of its components.
            if (prevGroup == null
            || depsInfo.getComponentInfo().getGroup() == null || !prevGroup.equals(depsInfo.getComponentInfo().getGroup())) {

                prevGroup = depsInfo.getComponentInfo().getGroup();

                firmwareDepsInfo.add(new GroupItem(prevGroup));

            }

            // Base components get no row, but their group row is still added above. A group made
            // only of base components therefore yields a group row with nothing under it.
            if (!depsInfo.getComponentInfo().isBase()) {

                firmwareDepsInfo.add(new ComponentItem(depsInfo));
            }
        }

        getViewState().updateAdapterData();

        return 0;
    }

    private void loadDataSuccess(int result) {

        LogHelper.d("loadDataSuccess::response:" + result);

        getViewState().hideLoading();

    }

    void onCheckChanged(View view, int position, boolean isChecked) {

        // Row 0 is the header, whose checked controls are the sandbox radio buttons; other
        // positions are component checkboxes.
        if (position == 0) {

            changeSandbox(view);

        } else {

            changeComponentQueued(position, isChecked);

        }

    }

    private void changeComponentQueued(int position, boolean isQueued) {

        // The position must point at a ComponentItem row, otherwise the cast throws.
        ComponentInfo item = ((ComponentItem) firmwareDepsInfo.get(position)).getComponentInfo();

        item.setQueued(isQueued);
        item.setConflicted(false);

        getViewState().updateAdapterData(position);

        // The names in getConflict, separated by commas, are flagged conflicted while this item is
        // queued and unflagged when it is unqueued. Example: conflict "a,b" with isQueued true
        // marks rows named a and b and refreshes those positions.
        if (!item.getConflict().isEmpty()) {

            String[] conflicts = item.getConflict().split(",");

            for (String conflict : conflicts) {

                for (int i = 0; i < firmwareDepsInfo.size(); i++) {

                    FirmwareRecyclerItem firmwareRecyclerItem = firmwareDepsInfo.get(i);

                    // item type 1 is a component row
                    if (firmwareRecyclerItem.getItemType() == 1) {

                        ComponentItem componentItem = (ComponentItem) firmwareRecyclerItem;

                        if (componentItem.getComponentInfo().getName().equals(conflict)) {
                            componentItem.getComponentInfo().setConflicted(isQueued);
                            getViewState().updateAdapterData(i);
                        }

                    }

                }

            }

        }

    }

    void onItemClick(View view, int position) {

        // Buttons inside the header get their own handling; any other click goes to component
        // details, which ignores non-component rows.
        switch (view.getId()) {
            case R.id.btnUpdate:
                showUpdateAlert();
                break;

            case R.id.tvUpdateAvailableMore:
                showUpdateChangeLog();
                break;

            default:
                showComponentInfo(position);
                break;
        }

    }

    private void showUpdateAlert() {

        getViewState().showUpdateAlert();

    }

    /**
     * Called from the confirmation dialog; it needs summaryInfo from a finished load.
     */
    void updateConfirmed() {

        LogHelper.d("updateConfirmed");

        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticFirmware_save);

        if (saveDataDisposable != null && !saveDataDisposable.isDisposed())
            saveDataDisposable.dispose();

        getViewState().showLoading();

        saveDataDisposable = Observable.create(
                (ObservableEmitter<ComponentInfo> emitter) -> {

                    for (FirmwareDepsInfo firmwareDepsInfo : summaryInfo.getFirmwareDepsInfo()) {

                        ComponentInfo componentInfo = firmwareDepsInfo.getComponentInfo();

                        // Components the device already accepted in an earlier attempt are
                        // skipped, so confirming again after a failure resends only the rest.
                        if (componentInfo.isCommittedForSave()) {
                            continue;
                        }

                        // Sends only mismatches: queued but not installed, or installed but no
                        // longer queued. Components whose queued and installed states match are
                        // left out.
                        if (
                                !componentInfo.getQueued() && componentInfo.isInstalled()
                                        ||
                                        componentInfo.getQueued() && !componentInfo.isInstalled()
                        ) {

                            LogHelper.d("proceed:" + firmwareDepsInfo.getComponentInfo().getDescription());

                            emitter.onNext(componentInfo);

                        }


                    }

                    // Completion is what later triggers commitChanges, once every status request
                    // has also finished.
                    emitter.onComplete();

                }
        ).subscribeOn(Schedulers.io())
                .flatMap(
                        componentInfo -> deviceControlManager.changeFirmwareComponentStatus(deviceModel, componentInfo)
                )
                .subscribe(
                        this::setComponentCommitted,
                        this::commitChangesUnsuccess,
                        this::commitChanges
                );

    }

    private void setComponentCommitted(String componentName) {

        LogHelper.d("success committed for save componentName:" + componentName);

        // Marks every component whose name equals the emitted one, so the name the manager emits
        // must match getName of the component sent.
        for (FirmwareDepsInfo firmwareDepsInfo : summaryInfo.getFirmwareDepsInfo()) {

            if (firmwareDepsInfo.getComponentInfo().getName().equals(componentName))
                firmwareDepsInfo.getComponentInfo().setCommittedForSave(true);

        }

    }

    private void commitChanges() {

        LogHelper.d("All is ok, commit changes...");

        if (commitChangesDisposable != null && !commitChangesDisposable.isDisposed())
            commitChangesDisposable.dispose();

        commitChangesDisposable = deviceControlManager.commitFirmwareComponentChanges(deviceModel)
                .subscribe(
                        this::commitChangesSuccess,
                        this::commitChangesUnsuccess
                );

    }

    private void commitChangesSuccess(int success) {

        LogHelper.d("commitChangesSuccess, response:" + success);

        getViewState().hideLoading();

        // Progress polling starts only after the commit succeeds.
        checkUpdateProgress();

    }

    private void commitChangesUnsuccess(Throwable throwable) {

        throwable.printStackTrace();

        getViewState().hideLoading();

        handleThrowable(throwable);

    }

    private void checkUpdateProgress() {

        if (updateProgressIntervalDisposable != null && !updateProgressIntervalDisposable.isDisposed())
            updateProgressIntervalDisposable.dispose();

        // First tick fires at once, then one per second. A tick is skipped while a progress
        // request is still in flight.
        updateProgressIntervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .retry()
                .subscribe(this::startUpdateProgress);

    }

    private void startUpdateProgress(long count) {

        LogHelper.d("startUpdateProgress, count:" + count);

        if (updateProgressDisposable != null && !updateProgressDisposable.isDisposed())
            return;

        updateProgressDisposable = deviceControlManager.getFirmwareUpdateProgress(deviceModel)
                .subscribe(this::updateProgress, this::updateProgressFailed);

    }

    private void updateProgress(int progress) {

        // 101 is the value at which the screen is closed; the value is still passed on to the
        // progress dialog afterwards.
        if (progress == 101) {
            getViewState().close();
        }

        LogHelper.d("updateProgress:" + progress);

        getViewState().showInstallingProgress(progress);

    }

    private void updateProgressFailed(Throwable throwable) {

        // A progress error stops both the timer and the pending request, so polling resumes only
        // when checkUpdateProgress runs after another commit.
        if (updateProgressIntervalDisposable != null && !updateProgressIntervalDisposable.isDisposed())
            updateProgressIntervalDisposable.dispose();

        if (updateProgressDisposable != null && !updateProgressDisposable.isDisposed())
            updateProgressDisposable.dispose();

        throwable.printStackTrace();

        getViewState().showError(throwable);

        getViewState().hideLoading();

        handleThrowable(throwable);

    }

    private void showUpdateChangeLog() {

        // Uses the version and changelog of the last loaded summary.
        getViewState().showChangeLog(
                summaryInfo.getVersion(),
                summaryInfo.getChangeLog()
        );

    }

    private void showComponentInfo(int position) {

        // Clicks on header or group rows do nothing here.
        if (firmwareDepsInfo.get(position) instanceof ComponentItem)
            getViewState().showComponentInfo((ComponentItem) firmwareDepsInfo.get(position));

    }

    private void changeSandbox(View viewId) {

        // Each radio button reloads with its sandbox and the loading overlay; any other id does
        // nothing.
        switch (viewId.getId()) {
            case R.id.rbRelease:

                loadData(SandboxType.STABLE);

                break;

            case R.id.rbBeta:

                loadData(SandboxType.BETA);

                break;

            case R.id.rbDebug:

                loadData(SandboxType.DEBUG);

                break;

        }
    }

}
