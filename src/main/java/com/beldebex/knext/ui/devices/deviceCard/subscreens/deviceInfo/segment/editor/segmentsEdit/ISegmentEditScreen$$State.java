/*
 * Queues and forwards each call made on the segment editor view, so the presenter can call it
 * whether or not a screen is attached. Each view method wraps its arguments in its own ViewCommand
 * subclass and hands it to the inherited mViewCommands queue through beforeApply. It then calls
 * the same method on every view in the inherited mViews set, and finally calls afterApply. The
 * strategy class passed to each command's constructor decides what the queue keeps.
 * AddToEndSingleStrategy keeps only the latest command of that class and leaves it queued after it
 * runs, while OneExecutionStateStrategy removes the command once afterApply runs. When no view is
 * attached, the method returns before afterApply, so the command stays queued and its apply method
 * replays it on the next view that attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import java.util.Iterator;
import java.util.List;

/**
 * Implementing ISegmentEditScreen lets this object stand wherever the presenter expects the view.
 * Every public method keeps the same three-step order: beforeApply, forward to the views,
 * afterApply. Replay depends on that order, so a new method added here should copy it exactly.
 */
public class ISegmentEditScreen$$State extends MvpViewState<ISegmentEditScreen> implements ISegmentEditScreen {

    /**
     * Nothing to set up: the command queue and the view set both come from MvpViewState.
     */
    public ISegmentEditScreen$$State() {
    }

    /**
     * Builds a one-execution command holding the segment and both flags. If this is called while
     * the screen is detached, the command is applied to the next view that attaches and is then
     * dropped. A later reattach does not redraw the segment from this call again.
     */
    public void showSegment(OneSegment currentSegment, boolean isShowWifi5, boolean igmpInstalled) {
        ShowSegmentCommand showSegmentCommand = new ShowSegmentCommand(currentSegment, isShowWifi5, igmpInstalled);
        // beforeApply runs ahead of the attached-view check, so the command reaches the queue even
        // when no screen is present. Moving it below the return would silently lose calls made
        // while the screen is detached.
        mViewCommands.beforeApply(showSegmentCommand);
        // mViews is null or empty whenever no screen is attached. Returning here skips afterApply,
        // which leaves a one-execution command in the queue waiting for the next view.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives identical arguments, in the set's iteration order. The raw
        // Iterator is why the next line needs a cast.
        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showSegment(currentSegment, isShowWifi5, igmpInstalled);
        }

        // Reached only after every view has returned. For a one-execution command this removes it
        // from the queue. If any view throws, this line never runs and the command stays queued
        // for the next attach.
        mViewCommands.afterApply(showSegmentCommand);
    }

    /**
     * Navigation request carrying three objects. Because it is one-execution, a call made while
     * detached is delivered to exactly one view attach and then removed, so a recreated screen
     * does not repeat the navigation from the queue.
     */
    public void goToWifiConfig(OneSegment currentSegment, OneInterface wifiInterface, DeviceModel deviceModel) {
        GoToWifiConfigCommand goToWifiConfigCommand = new GoToWifiConfigCommand(currentSegment, wifiInterface, deviceModel);
        mViewCommands.beforeApply(goToWifiConfigCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.goToWifiConfig(currentSegment, wifiInterface, deviceModel);
        }

        mViewCommands.afterApply(goToWifiConfigCommand);

    }

    /**
     * The command keeps the segment and device model references exactly as passed, without copying
     * them. Any change made to those objects before a delayed replay is visible when the view
     * finally receives them.
     */
    public void showAdvancedActivity(OneSegment currentSegment, DeviceModel deviceModel) {
        ShowAdvancedActivityCommand showAdvancedActivityCommand = new ShowAdvancedActivityCommand(currentSegment, deviceModel);
        mViewCommands.beforeApply(showAdvancedActivityCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showAdvancedActivity(currentSegment, deviceModel);
        }

        mViewCommands.afterApply(showAdvancedActivityCommand);

    }

    /**
     * The isAvailable argument is stored in the command field isBSOn and handed back as the first
     * argument on replay. The two names therefore carry one and the same value.
     */
    public void onBandSteeringStatusChanged(boolean isAvailable, boolean isShowWifi5) {
        OnBandSteeringStatusChangedCommand onBandSteeringStatusChangedCommand = new OnBandSteeringStatusChangedCommand(isAvailable, isShowWifi5);
        mViewCommands.beforeApply(onBandSteeringStatusChangedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.onBandSteeringStatusChanged(isAvailable, isShowWifi5);
        }

        mViewCommands.afterApply(onBandSteeringStatusChangedCommand);

    }

    /**
     * showWifi2Info, changeWifi2InfoVisibility and resetWifi2Fields each use a separate command
     * class. All three are appended rather than collapsed, so if they are called while detached
     * they replay in the order they were called.
     */
    public void showWifi2Info(OneSegment currentSegment) {
        ShowWifi2InfoCommand showWifi2InfoCommand = new ShowWifi2InfoCommand(currentSegment);
        mViewCommands.beforeApply(showWifi2InfoCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi2Info(currentSegment);
        }

        mViewCommands.afterApply(showWifi2InfoCommand);

    }

    /**
     * Repeated calls are not merged. Calling with true and then false while detached queues both
     * commands, and replay applies false last.
     */
    public void changeWifi2InfoVisibility(boolean isVisible) {
        ChangeWifi2InfoVisibilityCommand changeWifi2InfoVisibilityCommand = new ChangeWifi2InfoVisibilityCommand(isVisible);
        mViewCommands.beforeApply(changeWifi2InfoVisibilityCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.changeWifi2InfoVisibility(isVisible);
        }

        mViewCommands.afterApply(changeWifi2InfoVisibilityCommand);

    }

    /**
     * Carries no data; the queued command records only that the call was made.
     */
    public void resetWifi2Fields() {
        ResetWifi2FieldsCommand resetWifi2FieldsCommand = new ResetWifi2FieldsCommand();
        mViewCommands.beforeApply(resetWifi2FieldsCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.resetWifi2Fields();
        }

        mViewCommands.afterApply(resetWifi2FieldsCommand);

    }

    /**
     * The segment and the isShowWifi5 flag are both captured now and read back from the command
     * fields when it is replayed.
     */
    public void showWifi5Info(OneSegment currentSegment, boolean isShowWifi5) {
        ShowWifi5InfoCommand showWifi5InfoCommand = new ShowWifi5InfoCommand(currentSegment, isShowWifi5);
        mViewCommands.beforeApply(showWifi5InfoCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi5Info(currentSegment, isShowWifi5);
        }

        mViewCommands.afterApply(showWifi5InfoCommand);

    }

    /**
     * Same rule as the 2.4-named counterpart above: every call is queued separately, and replay
     * ends with the value from the latest call.
     */
    public void changeWifi5InfoVisibility(boolean isVisible) {
        ChangeWifi5InfoVisibilityCommand changeWifi5InfoVisibilityCommand = new ChangeWifi5InfoVisibilityCommand(isVisible);
        mViewCommands.beforeApply(changeWifi5InfoVisibilityCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.changeWifi5InfoVisibility(isVisible);
        }

        mViewCommands.afterApply(changeWifi5InfoVisibilityCommand);

    }

    /**
     * Argument-free, like resetWifi2Fields, and likewise delivered once per queued call.
     */
    public void resetWifi5Fields() {
        ResetWifi5FieldsCommand resetWifi5FieldsCommand = new ResetWifi5FieldsCommand();
        mViewCommands.beforeApply(resetWifi5FieldsCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.resetWifi5Fields();
        }

        mViewCommands.afterApply(resetWifi5FieldsCommand);

    }

    /**
     * segmentNameError is passed through unchanged and stored in the command as resId. This class
     * never checks whether the number is a valid resource.
     */
    public void showWifiSegmentNameError(int segmentNameError) {
        ShowWifiSegmentNameErrorCommand showWifiSegmentNameErrorCommand = new ShowWifiSegmentNameErrorCommand(segmentNameError);
        mViewCommands.beforeApply(showWifiSegmentNameErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifiSegmentNameError(segmentNameError);
        }

        mViewCommands.afterApply(showWifiSegmentNameErrorCommand);

    }

    /**
     * The four per-field error methods each have their own command class. Errors for different
     * fields raised while detached therefore all survive and replay in call order, rather than one
     * replacing another.
     */
    public void showWifi2SsidError(int wifi2ssidError) {
        ShowWifi2SsidErrorCommand showWifi2SsidErrorCommand = new ShowWifi2SsidErrorCommand(wifi2ssidError);
        mViewCommands.beforeApply(showWifi2SsidErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi2SsidError(wifi2ssidError);
        }

        mViewCommands.afterApply(showWifi2SsidErrorCommand);

    }

    /**
     * The int is forwarded untouched. Zero or any other value reaches the view exactly as given.
     */
    public void showWifi2PswError(int wifi2pswError) {
        ShowWifi2PswErrorCommand showWifi2PswErrorCommand = new ShowWifi2PswErrorCommand(wifi2pswError);
        mViewCommands.beforeApply(showWifi2PswErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi2PswError(wifi2pswError);
        }

        mViewCommands.afterApply(showWifi2PswErrorCommand);

    }

    /**
     * Works like showWifi2SsidError, but through ShowWifi5SsidErrorCommand.
     */
    public void showWifi5SsidError(int wifi5ssidError) {
        ShowWifi5SsidErrorCommand showWifi5SsidErrorCommand = new ShowWifi5SsidErrorCommand(wifi5ssidError);
        mViewCommands.beforeApply(showWifi5SsidErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi5SsidError(wifi5ssidError);
        }

        mViewCommands.afterApply(showWifi5SsidErrorCommand);

    }

    /**
     * Works like showWifi2PswError, but through ShowWifi5PswErrorCommand.
     */
    public void showWifi5PswError(int wifi5pswError) {
        ShowWifi5PswErrorCommand showWifi5PswErrorCommand = new ShowWifi5PswErrorCommand(wifi5pswError);
        mViewCommands.beforeApply(showWifi5PswErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showWifi5PswError(wifi5pswError);
        }

        mViewCommands.afterApply(showWifi5PswErrorCommand);

    }

    /**
     * Reports a removed segment. As a one-execution command, a queued report reaches one view
     * attach and is not repeated afterwards.
     */
    public void segmentRemoved(OneSegment currentSegment) {
        SegmentRemovedCommand segmentRemovedCommand = new SegmentRemovedCommand(currentSegment);
        mViewCommands.beforeApply(segmentRemovedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.segmentRemoved(currentSegment);
        }

        mViewCommands.afterApply(segmentRemovedCommand);

    }

    /**
     * Same one-time delivery as segmentRemoved, for a newly created segment.
     */
    public void segmentCreated(OneSegment currentSegment) {
        SegmentCreatedCommand segmentCreatedCommand = new SegmentCreatedCommand(currentSegment);
        mViewCommands.beforeApply(segmentCreatedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.segmentCreated(currentSegment);
        }

        mViewCommands.afterApply(segmentCreatedCommand);

    }

    /**
     * Same one-time delivery as segmentRemoved, for an edited segment.
     */
    public void segmentEdited(OneSegment currentSegment) {
        SegmentEditedCommand segmentEditedCommand = new SegmentEditedCommand(currentSegment);
        mViewCommands.beforeApply(segmentEditedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.segmentEdited(currentSegment);
        }

        mViewCommands.afterApply(segmentEditedCommand);

    }

    /**
     * hideUi and showUi use different command classes and both are appended. For example, calling
     * hideUi then showUi while detached queues both, and replay runs them in that order, so showUi
     * runs last.
     */
    public void hideUi() {
        HideUiCommand hideUiCommand = new HideUiCommand();
        mViewCommands.beforeApply(hideUiCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.hideUi();
        }

        mViewCommands.afterApply(hideUiCommand);

    }

    /**
     * See hideUi: whichever of the pair was called last while detached is the last one applied on
     * replay.
     */
    public void showUi() {
        ShowUiCommand showUiCommand = new ShowUiCommand();
        mViewCommands.beforeApply(showUiCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showUi();
        }

        mViewCommands.afterApply(showUiCommand);

    }

    /**
     * The list reference is stored as given, and selectedSecurity is stored as the field selected.
     * Nothing here checks that the index lies inside the list, or that the list is non-null.
     */
    public void setWifi2SecurityList(List<String> securityList, int selectedSecurity) {
        SetWifi2SecurityListCommand setWifi2SecurityListCommand = new SetWifi2SecurityListCommand(securityList, selectedSecurity);
        mViewCommands.beforeApply(setWifi2SecurityListCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.setWifi2SecurityList(securityList, selectedSecurity);
        }

        mViewCommands.afterApply(setWifi2SecurityListCommand);

    }

    /**
     * Same as setWifi2SecurityList, but for the 5 GHz-named controls, through its own command
     * class.
     */
    public void setWifi5SecurityList(List<String> securityList, int selectedSecurity) {
        SetWifi5SecurityListCommand setWifi5SecurityListCommand = new SetWifi5SecurityListCommand(securityList, selectedSecurity);
        mViewCommands.beforeApply(setWifi5SecurityListCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.setWifi5SecurityList(securityList, selectedSecurity);
        }

        mViewCommands.afterApply(setWifi5SecurityListCommand);

    }

    /**
     * The security value is kept in the command field type and passed back on replay, once.
     */
    public void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifiNetworkSecurity) {
        OnWifi2SecurityChangedCommand onWifi2SecurityChangedCommand = new OnWifi2SecurityChangedCommand(wifiNetworkSecurity);
        mViewCommands.beforeApply(onWifi2SecurityChangedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.onWifi2SecurityChanged(wifiNetworkSecurity);
        }

        mViewCommands.afterApply(onWifi2SecurityChangedCommand);

    }

    /**
     * Mirror of onWifi2SecurityChanged, using OnWifi5SecurityChangedCommand.
     */
    public void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifiNetworkSecurity) {
        OnWifi5SecurityChangedCommand onWifi5SecurityChangedCommand = new OnWifi5SecurityChangedCommand(wifiNetworkSecurity);
        mViewCommands.beforeApply(onWifi5SecurityChangedCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.onWifi5SecurityChanged(wifiNetworkSecurity);
        }

        mViewCommands.afterApply(onWifi5SecurityChangedCommand);

    }

    /**
     * One boolean, queued once per call and delivered once.
     */
    public void setChangeNetworkIdenticallyChangeButtonVisibility(boolean isVisible) {
        SetChangeNetworkIdenticallyChangeButtonVisibilityCommand setChangeNetworkIdenticallyChangeButtonVisibilityCommand = new SetChangeNetworkIdenticallyChangeButtonVisibilityCommand(isVisible);
        mViewCommands.beforeApply(setChangeNetworkIdenticallyChangeButtonVisibilityCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.setChangeNetworkIdenticallyChangeButtonVisibility(isVisible);
        }

        mViewCommands.afterApply(setChangeNetworkIdenticallyChangeButtonVisibilityCommand);

    }

    /**
     * close is not declared in ISegmentEditScreen, so it comes from IScreen. This class gives it a
     * one-execution command, so a queued close is delivered to a single attach only.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.close();
        }

        mViewCommands.afterApply(closeCommand);

    }

    /**
     * The four showError overloads each build a differently numbered command class, all with the
     * tag showError. The numbers only tell the overloads apart, and each is one-execution.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);

    }

    /**
     * The int overload uses ShowError1Command and forwards resourceId unchanged.
     */
    @Override
    public void showError(int resourceId) {
        ShowError1Command showErrorCommand = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(showErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showError(resourceId);
        }

        mViewCommands.afterApply(showErrorCommand);

    }

    /**
     * The no-argument overload uses ShowError2Command.
     */
    @Override
    public void showError() {
        ShowError2Command showErrorCommand = new ShowError2Command();
        mViewCommands.beforeApply(showErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showError();
        }

        mViewCommands.afterApply(showErrorCommand);

    }

    /**
     * The Throwable overload uses ShowError3Command. The exception object itself is held in the
     * queue until it is delivered.
     */
    @Override
    public void showError(Throwable error) {
        ShowError3Command showErrorCommand = new ShowError3Command(error);
        mViewCommands.beforeApply(showErrorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);

    }

    /**
     * The int overload goes through ShowToastCommand. The String overload below uses
     * ShowToast1Command, so a toast of each kind can wait in the queue at the same time.
     */
    @Override
    public void showToast(int stringId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(stringId);
        mViewCommands.beforeApply(showToastCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showToast(stringId);
        }

        mViewCommands.afterApply(showToastCommand);

    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is applied once and not kept
     * for later attaches.
     */
    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(showLoadingAnywayCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showLoadingAnyway();
        }

        mViewCommands.afterApply(showLoadingAnywayCommand);

    }

    /**
     * One-execution, so once a title has been delivered, the queue does not restore it on a later
     * attach.
     */
    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        mViewCommands.beforeApply(showTitleCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showTitle(title);
        }

        mViewCommands.afterApply(showTitleCommand);

    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy with separate classes. For example,
     * calling showLoading, then hideLoading, then showLoading while detached leaves the queue
     * holding hideLoading followed by showLoading, because the second showLoading evicts the
     * first. Replay therefore ends in the loading state.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);

    }

    /**
     * Stays in the queue after it runs. A view attaching later receives it again, in its place
     * relative to the queued showLoading.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);

    }

    /**
     * The enhanced for loop does the same job as the Iterator loops elsewhere, without a cast.
     * With AddToEndSingleStrategy, logging event A and then event B while detached leaves only the
     * B command queued. That command stays queued after it runs, so views attaching later receive
     * it again.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event) {

        LogEventCommand logEventCommand = new LogEventCommand(event);
        mViewCommands.beforeApply(logEventCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentEditScreen iSegmentEditScreen : mViews) {
            iSegmentEditScreen.logEvent(event);
        }

        mViewCommands.afterApply(logEventCommand);
    }

    /**
     * LogEvent1Command is a separate class from LogEventCommand, so one call of each overload can
     * be queued at once without evicting the other.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {

        LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
        mViewCommands.beforeApply(logEvent1Command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentEditScreen iSegmentEditScreen : mViews) {
            iSegmentEditScreen.logEvent(event, value);
        }

        mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Only the latest url is kept. It remains queued after being applied, so a view attaching
     * later gets openUrl with that url again.
     */
    @Override
    public void openUrl(String url) {

        OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
        mViewCommands.beforeApply(openUrlCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentEditScreen iSegmentEditScreen : mViews) {
            iSegmentEditScreen.openUrl(url);
        }

        mViewCommands.afterApply(openUrlCommand);
    }

    /**
     * CopyToClipboardCommand and CopyToClipboard1Command are distinct classes. The two overloads
     * therefore each keep their own latest call in the queue.
     */
    @Override
    public void copyToClipboard(String label, String copiedText) {

        CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(copyToClipboardCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentEditScreen iSegmentEditScreen : mViews) {
            iSegmentEditScreen.copyToClipboard(label, copiedText);
        }

        mViewCommands.afterApply(copyToClipboardCommand);
    }

    /**
     * The toastMessageId is carried along unchanged with the label and text.
     */
    @Override
    public void copyToClipboard(String label, String copiedText, int toastMessageId) {

        CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(copyToClipboard1Command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ISegmentEditScreen iSegmentEditScreen : mViews) {
            iSegmentEditScreen.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(copyToClipboard1Command);
    }

    /**
     * Shares the tag copyToClipboard with CopyToClipboardCommand. AddToEndSingleStrategy matches
     * queued commands by class, not by tag, so neither overload displaces the other.
     */
    public class CopyToClipboard1Command extends ViewCommand<ISegmentEditScreen> {
        public final String label;
        public final String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;

        }

        /**
         * The queue calls apply on replay. It passes back exactly the values captured in the
         * constructor, not current ones.
         */
        public void apply(ISegmentEditScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText, this.toastMessageId);
        }
    }

    public class CopyToClipboardCommand extends ViewCommand<ISegmentEditScreen> {
        public final String label;
        public final String copiedText;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;

        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText);
        }
    }

    /**
     * Holds the url reference for replay to later-attached views, because AddToEndSingleStrategy
     * never removes it after it runs.
     */
    public class OpenUrlCommand extends ViewCommand<ISegmentEditScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;

        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.openUrl(this.url);
        }
    }

    /**
     * Pairs the event with its int value. Its tag matches LogEventCommand, but its class differs.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentEditScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;

        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    public class LogEventCommand extends ViewCommand<ISegmentEditScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;

        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so at most one hideLoading command exists in the queue
     * at any time.
     */
    public class HideLoadingCommand extends ViewCommand<ISegmentEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * As with HideLoadingCommand, only the newest instance is kept, and it survives after being
     * applied.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The title String is held until the next attach if no view is present, and then released from
     * the queue.
     */
    public class ShowTitleCommand extends ViewCommand<ISegmentEditScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * resId holds the constructor's stringId argument under a different name.
     */
    public class ShowToastCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowToastCommand(int stringId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = stringId;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * Keeps the Throwable reference, so the exception stays reachable while the command waits in
     * the queue.
     */
    public class ShowError3Command extends ViewCommand<ISegmentEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowError2Command extends ViewCommand<ISegmentEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError1Command extends ViewCommand<ISegmentEditScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    /**
     * The field is named message, but it holds the error argument as given.
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final String message;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = error;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class CloseCommand extends ViewCommand<ISegmentEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Carries one boolean, under a one-execution strategy.
     */
    public class SetChangeNetworkIdenticallyChangeButtonVisibilityCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isVisible;

        SetChangeNetworkIdenticallyChangeButtonVisibilityCommand(boolean isVisible) {
            super("setChangeNetworkIdenticallyChangeButtonVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setChangeNetworkIdenticallyChangeButtonVisibility(this.isVisible);
        }
    }

    public class OnWifi5SecurityChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final WifiNetworkInfo.WifiNetworkSecurity type;

        OnWifi5SecurityChangedCommand(WifiNetworkInfo.WifiNetworkSecurity type) {
            super("onWifi5SecurityChanged", OneExecutionStateStrategy.class);
            this.type = type;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onWifi5SecurityChanged(this.type);
        }
    }

    public class OnWifi2SecurityChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final WifiNetworkInfo.WifiNetworkSecurity type;

        OnWifi2SecurityChangedCommand(WifiNetworkInfo.WifiNetworkSecurity type) {
            super("onWifi2SecurityChanged", OneExecutionStateStrategy.class);
            this.type = type;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onWifi2SecurityChanged(this.type);
        }
    }

    /**
     * selected holds the index passed as selectedSecurity, with the list kept by reference.
     */
    public class SetWifi5SecurityListCommand extends ViewCommand<ISegmentEditScreen> {
        public final List<String> securityList;
        public final int selected;

        SetWifi5SecurityListCommand(List<String> securityList, int selectedSecurity) {
            super("setWifi5SecurityList", OneExecutionStateStrategy.class);
            this.securityList = securityList;
            this.selected = selectedSecurity;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setWifi5SecurityList(this.securityList, this.selected);
        }
    }

    public class SetWifi2SecurityListCommand extends ViewCommand<ISegmentEditScreen> {
        public final List<String> securityList;
        public final int selected;

        SetWifi2SecurityListCommand(List<String> securityList, int selectedSecurity) {
            super("setWifi2SecurityList", OneExecutionStateStrategy.class);
            this.securityList = securityList;
            this.selected = selectedSecurity;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setWifi2SecurityList(this.securityList, this.selected);
        }
    }

    /**
     * A plain one-execution command; apply only calls showUi.
     */
    public class ShowUiCommand extends ViewCommand<ISegmentEditScreen> {
        ShowUiCommand() {
            super("showUi", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showUi();
        }
    }

    public class HideUiCommand extends ViewCommand<ISegmentEditScreen> {
        HideUiCommand() {
            super("hideUi", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.hideUi();
        }
    }

    /**
     * The field is named segment, but it holds the currentSegment argument.
     */
    public class SegmentEditedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentEditedCommand(OneSegment currentSegment) {
            super("segmentEdited", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentEdited(this.segment);
        }
    }

    public class SegmentCreatedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentCreatedCommand(OneSegment currentSegment) {
            super("segmentCreated", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentCreated(this.segment);
        }
    }

    public class SegmentRemovedCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        SegmentRemovedCommand(OneSegment currentSegment) {
            super("segmentRemoved", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.segmentRemoved(this.segment);
        }
    }

    /**
     * resId holds the wifi5pswError argument passed to the view method.
     */
    public class ShowWifi5PswErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi5PswErrorCommand(int wifi5pswError) {
            super("showWifi5PswError", OneExecutionStateStrategy.class);
            this.resId = wifi5pswError;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5PswError(this.resId);
        }
    }

    public class ShowWifi5SsidErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi5SsidErrorCommand(int wifi5ssidError) {
            super("showWifi5SsidError", OneExecutionStateStrategy.class);
            this.resId = wifi5ssidError;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5SsidError(this.resId);
        }
    }

    public class ShowWifi2PswErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi2PswErrorCommand(int wifi2pswError) {
            super("showWifi2PswError", OneExecutionStateStrategy.class);
            this.resId = wifi2pswError;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2PswError(this.resId);
        }
    }

    public class ShowWifi2SsidErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifi2SsidErrorCommand(int wifi2ssidError) {
            super("showWifi2SsidError", OneExecutionStateStrategy.class);
            this.resId = wifi2ssidError;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2SsidError(this.resId);
        }
    }

    /**
     * Carries the segment-name error number as resId.
     */
    public class ShowWifiSegmentNameErrorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        ShowWifiSegmentNameErrorCommand(int segmentNameError) {
            super("showWifiSegmentNameError", OneExecutionStateStrategy.class);
            this.resId = segmentNameError;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifiSegmentNameError(this.resId);
        }
    }

    public class ResetWifi5FieldsCommand extends ViewCommand<ISegmentEditScreen> {
        ResetWifi5FieldsCommand() {
            super("resetWifi5Fields", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.resetWifi5Fields();
        }
    }

    /**
     * Each instance is appended and later removed, so repeated toggles all replay in order.
     */
    public class ChangeWifi5InfoVisibilityCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isVisible;

        ChangeWifi5InfoVisibilityCommand(boolean isVisible) {
            super("changeWifi5InfoVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.changeWifi5InfoVisibility(this.isVisible);
        }
    }

    public class ShowWifi5InfoCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final boolean isShowWifi5;

        ShowWifi5InfoCommand(OneSegment currentSegment, boolean isShowWifi5) {
            super("showWifi5Info", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
            this.isShowWifi5 = isShowWifi5;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi5Info(this.segment, this.isShowWifi5);
        }
    }

    public class ResetWifi2FieldsCommand extends ViewCommand<ISegmentEditScreen> {
        ResetWifi2FieldsCommand() {
            super("resetWifi2Fields", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.resetWifi2Fields();
        }
    }

    public class ChangeWifi2InfoVisibilityCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isVisible;

        ChangeWifi2InfoVisibilityCommand(boolean isVisible) {
            super("changeWifi2InfoVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.changeWifi2InfoVisibility(this.isVisible);
        }
    }

    /**
     * Holds only the segment. Unlike ShowWifi5InfoCommand, it has no isShowWifi5 flag.
     */
    public class ShowWifi2InfoCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;

        ShowWifi2InfoCommand(OneSegment currentSegment) {
            super("showWifi2Info", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showWifi2Info(this.segment);
        }
    }

    /**
     * The field isBSOn receives the constructor's isAvailable argument.
     */
    public class OnBandSteeringStatusChangedCommand extends ViewCommand<ISegmentEditScreen> {
        public final boolean isBSOn;
        public final boolean isShowWifi5;

        OnBandSteeringStatusChangedCommand(boolean isAvailable, boolean isShowWifi5) {
            super("onBandSteeringStatusChanged", OneExecutionStateStrategy.class);
            this.isBSOn = isAvailable;
            this.isShowWifi5 = isShowWifi5;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.onBandSteeringStatusChanged(this.isBSOn, this.isShowWifi5);
        }
    }

    public class ShowAdvancedActivityCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final DeviceModel deviceModel;

        ShowAdvancedActivityCommand(OneSegment currentSegment, DeviceModel deviceModel) {
            super("showAdvancedActivity", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
            this.deviceModel = deviceModel;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showAdvancedActivity(this.segment, this.deviceModel);
        }
    }

    /**
     * Holds three references, so all three objects stay reachable until the navigation command is
     * applied and removed.
     */
    public class GoToWifiConfigCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final OneInterface wifiInterface;
        public final DeviceModel deviceModel;

        GoToWifiConfigCommand(OneSegment currentSegment, OneInterface wifiInterface, DeviceModel deviceModel) {
            super("goToWifiConfig", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
            this.wifiInterface = wifiInterface;
            this.deviceModel = deviceModel;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.goToWifiConfig(this.segment, this.wifiInterface, this.deviceModel);
        }
    }

    /**
     * Captures both flags alongside the segment, so replay uses the values from the original call.
     */
    public class ShowSegmentCommand extends ViewCommand<ISegmentEditScreen> {
        public final OneSegment segment;
        public final boolean isShowWifi5;
        public final boolean igmpInstalled;

        ShowSegmentCommand(OneSegment currentSegment, boolean isShowWifi5, boolean igmpInstalled) {
            super("showSegment", OneExecutionStateStrategy.class);
            this.segment = currentSegment;
            this.isShowWifi5 = isShowWifi5;
            this.igmpInstalled = igmpInstalled;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showSegment(this.segment, this.isShowWifi5, this.igmpInstalled);
        }
    }

    /**
     * The String toast uses ShowToast1Command, separate from the int overload's ShowToastCommand.
     */
    @Override
    public void showToast(String msg) {
        ShowToast1Command showToast1Command = new ShowToast1Command(msg);
        mViewCommands.beforeApply(showToast1Command);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showToast(msg);
        }

        mViewCommands.afterApply(showToast1Command);

    }

    public class ShowToast1Command extends ViewCommand<ISegmentEditScreen> {
        public final String msg;

        ShowToast1Command(String msg) {
            super("showToast", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showToast(this.msg);
        }
    }

    /**
     * A one-execution snackbar: a message queued while detached appears on one attach only.
     */
    @Override
    public void showSnackBar(String msg) {
        ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(showSnackBarCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showSnackBar(msg);
        }

        mViewCommands.afterApply(showSnackBarCommand);

    }

    public class ShowSnackBarCommand extends ViewCommand<ISegmentEditScreen> {
        public final String msg;

        ShowSnackBarCommand(String msg) {
            super("showSnackBar", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showSnackBar(this.msg);
        }
    }

    /**
     * Both strings are queued together and delivered in one showInfoDialog call.
     */
    @Override
    public void showInfoDialog(String title, String info) {
        ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(showInfoDialogCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(showInfoDialogCommand);

    }

    public class ShowInfoDialogCommand extends ViewCommand<ISegmentEditScreen> {
        public final String title;
        public final String info;

        ShowInfoDialogCommand(String title, String info) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.info = info;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.showInfoDialog(this.title, this.info);
        }
    }

    /**
     * The Intent array is stored by reference. Changes made to its elements before replay reach
     * the view.
     */
    @Override
    public void startActivities(Intent[] intents) {
        StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
        mViewCommands.beforeApply(startActivitiesCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.startActivities(intents);
        }

        mViewCommands.afterApply(startActivitiesCommand);

    }

    public class StartActivitiesCommand extends ViewCommand<ISegmentEditScreen> {
        public final Intent[] intents;

        StartActivitiesCommand(Intent[] intents) {
            super("startActivities", OneExecutionStateStrategy.class);
            this.intents = intents;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.startActivities(this.intents);
        }
    }

    /**
     * A single Intent, delivered once through StartActivityCommand.
     */
    @Override
    public void startActivity(Intent intent) {
        StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
        mViewCommands.beforeApply(startActivityCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.startActivity(intent);
        }

        mViewCommands.afterApply(startActivityCommand);

    }

    public class StartActivityCommand extends ViewCommand<ISegmentEditScreen> {
        public final Intent intent;

        StartActivityCommand(Intent intent) {
            super("startActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.startActivity(this.intent);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so only the latest colour is queued. It stays there after being
     * applied, so views attaching later also receive that colour.
     */
    @Override
    public void setStatusBarColor(int resId) {
        SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(setStatusBarColorCommand);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentEditScreen iSegmentEditScreen = (ISegmentEditScreen)iterator.next();
            iSegmentEditScreen.setStatusBarColor(resId);
        }

        mViewCommands.afterApply(setStatusBarColorCommand);

    }

    /**
     * Replaces any earlier queued SetStatusBarColorCommand when a new one arrives.
     */
    public class SetStatusBarColorCommand extends ViewCommand<ISegmentEditScreen> {
        public final int resId;

        SetStatusBarColorCommand(int resId) {
            super("setStatusBarColor", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        public void apply(ISegmentEditScreen mvpView) {
            mvpView.setStatusBarColor(this.resId);
        }
    }
}
