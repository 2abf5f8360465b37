/*
 * Stands between the presenter and the attached ISegmentWifiEditScreen views. Each interface call
 * is wrapped in a command holding its arguments, recorded in the command queue according to the
 * command's strategy, and then forwarded to every attached view. When no view is attached, the
 * method returns right after recording, so the queued command can be replayed when a view
 * attaches. AddToEndSingleStrategy commands stay queued for later replays.
 * OneExecutionStateStrategy commands are dropped once a pass over attached views has completed.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;

import java.util.Iterator;
import java.util.List;

public class ISegmentWifiEditScreen$$State extends MvpViewState<ISegmentWifiEditScreen> implements ISegmentWifiEditScreen {
    /**
     * setWispData uses OneExecutionStateStrategy, so it stays queued only until one delivery to
     * the attached views completes.
     */
    @Override
    public void setWispData(WispManagerProfile currentProfile, WifiNetworkInfo interfaceInfo) {
        SetWispDataCommand cmd = new SetWispDataCommand(currentProfile, interfaceInfo);
        // Recording happens before the attached-view check, so the command is queued even when no
        // view is present.
        mViewCommands.beforeApply(cmd);

        // Returning here skips afterApply, so a one-shot command stays queued. For example,
        // close() sent while detached is still delivered on the next attach.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.setWispData(currentProfile, interfaceInfo);
        }

        // afterApply runs after the loop, so a one-shot command leaves the queue only once every
        // attached view has received it.
        mViewCommands.afterApply(cmd);
    }

    @Override
    public void removeInterface(String interfaceName) {
        RemoveInterfaceCommand cmd = new RemoveInterfaceCommand(interfaceName);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.removeInterface(interfaceName);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showRemoveNetworkAlert() {
        ShowRemoveNetworkAlertCommand cmd = new ShowRemoveNetworkAlertCommand();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showRemoveNetworkAlert();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showWifiType(String interfaceName, boolean isChanged) {
        ShowWifiTypeCommand cmd = new ShowWifiTypeCommand(interfaceName, isChanged);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showWifiType(interfaceName, isChanged);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths, WispManagerProfile editProfile) {
        SetWidthsCommand cmd = new SetWidthsCommand(widths, editProfile);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.setWidths(widths, editProfile);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void close() {
        CloseCommand cmd = new CloseCommand();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.close();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand cmd = new ShowErrorCommand(message);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showError(message);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showError(Integer resourceId) {
        ShowError1Command cmd = new ShowError1Command(resourceId);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showError(resourceId);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showError() {
        ShowError2Command cmd = new ShowError2Command();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showError();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showError(Throwable error) {
        ShowError3Command cmd = new ShowError3Command(error);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showError(error);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showToast(int resId) {
        ShowToastCommand cmd = new ShowToastCommand(resId);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showToast(resId);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand cmd = new ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showLoadingAnyway();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand cmd = new ShowLoadingCommand();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.showLoading();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.hideLoading();
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event) {
        LogEventCommand cmd = new LogEventCommand(event);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.logEvent(event);
        }

        mViewCommands.afterApply(cmd);
    }

    @Override
    public void logEvent(AnalyticsHelper.EVENT event, int currentValue) {
        LogEvent1Command cmd = new LogEvent1Command(event, currentValue);
        mViewCommands.beforeApply(cmd);

        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        Iterator iterator = mViews.iterator();

        while(iterator.hasNext()) {
            ISegmentWifiEditScreen iSegmentWifiEditScreen = (ISegmentWifiEditScreen)iterator.next();
            iSegmentWifiEditScreen.logEvent(event, currentValue);
        }

        mViewCommands.afterApply(cmd);
    }


    /**
     * Holds the event and value for logEvent(event, value). It shares the tag "logEvent" with
     * LogEventCommand.
     */
    public class LogEvent1Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final AnalyticsHelper.EVENT event;
        public final int value;

        LogEvent1Command(AnalyticsHelper.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.logEvent(this.event, this.value);
        }
    }


    /**
     * Holds the event for the single-argument logEvent and is replayed on each attach while it
     * remains queued.
     */
    public class LogEventCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final AnalyticsHelper.EVENT event;

        LogEventCommand(AnalyticsHelper.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.logEvent(this.event);
        }
    }


    /**
     * Holds no data. Applying it calls hideLoading on the given view.
     */
    public class HideLoadingCommand extends ViewCommand<ISegmentWifiEditScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.hideLoading();
        }
    }


    /**
     * Holds no data. Its strategy keeps it queued after delivery, so a reattached view shows
     * loading again.
     */
    public class ShowLoadingCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showLoading();
        }
    }


    /**
     * One-shot counterpart of ShowLoadingCommand, removed from the queue after delivery.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showLoadingAnyway();
        }
    }


    /**
     * Holds the toast's resource id as a primitive int.
     */
    public class ShowToastCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showToast(this.resId);
        }
    }


    /**
     * Holds the Throwable for showError(Throwable).
     */
    public class ShowError3Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showError(this.error);
        }
    }


    /**
     * Holds no data and applies the argument-free showError.
     */
    public class ShowError2Command extends ViewCommand<ISegmentWifiEditScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showError();
        }
    }


    /**
     * Holds the boxed resource id for showError(Integer).
     */
    public class ShowError1Command extends ViewCommand<ISegmentWifiEditScreen> {
        public final Integer resourceId;

        ShowError1Command(Integer resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showError(this.resourceId);
        }
    }


    /**
     * Holds the message string for showError(String).
     */
    public class ShowErrorCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showError(this.message);
        }
    }


    /**
     * Holds no data. Applying it calls close on the given view.
     */
    public class CloseCommand extends ViewCommand<ISegmentWifiEditScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.close();
        }
    }


    /**
     * availableWidths and profileForEdit are the widths and editProfile arguments of setWidths,
     * renamed.
     */
    public class SetWidthsCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths;
        public final WispManagerProfile profileForEdit;

        SetWidthsCommand(List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths, WispManagerProfile profileForEdit) {
            super("setWidths", OneExecutionStateStrategy.class);
            this.availableWidths = availableWidths;
            this.profileForEdit = profileForEdit;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.setWidths(this.availableWidths, this.profileForEdit);
        }
    }


    /**
     * segmentName holds the interfaceName argument and isWifi2 holds isChanged.
     */
    public class ShowWifiTypeCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String segmentName;
        public final boolean isWifi2;

        ShowWifiTypeCommand(String segmentName, boolean isWifi2) {
            super("showWifiType", OneExecutionStateStrategy.class);
            this.segmentName = segmentName;
            this.isWifi2 = isWifi2;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showWifiType(this.segmentName, this.isWifi2);
        }
    }


    /**
     * Holds no data. Applying it calls showRemoveNetworkAlert on the given view.
     */
    public class ShowRemoveNetworkAlertCommand extends ViewCommand<ISegmentWifiEditScreen> {
        ShowRemoveNetworkAlertCommand() {
            super("showRemoveNetworkAlert", OneExecutionStateStrategy.class);
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.showRemoveNetworkAlert();
        }
    }


    /**
     * name holds the interfaceName passed to removeInterface.
     */
    public class RemoveInterfaceCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final String name;

        RemoveInterfaceCommand(String name) {
            super("removeInterface", OneExecutionStateStrategy.class);
            this.name = name;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.removeInterface(this.name);
        }
    }


    /**
     * profile and wifiNetworkInfo hold the currentProfile and interfaceInfo arguments of
     * setWispData.
     */
    public class SetWispDataCommand extends ViewCommand<ISegmentWifiEditScreen> {
        public final WispManagerProfile profile;
        public final WifiNetworkInfo wifiNetworkInfo;

        SetWispDataCommand(WispManagerProfile profile, WifiNetworkInfo wifiNetworkInfo) {
            super("setWispData", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.wifiNetworkInfo = wifiNetworkInfo;
        }

        public void apply(ISegmentWifiEditScreen viewState) {
            viewState.setWispData(this.profile, this.wifiNetworkInfo);
        }
    }
}
