/*
 * Records and forwards each call a presenter makes on the advanced segment editor screen. Every
 * public method wraps its arguments in a command and lets the command's strategy update the
 * inherited mViewCommands queue via beforeApply. It then calls the same method on each view in the
 * inherited mViews set, and finally calls afterApply. The strategy given to each command's
 * constructor sets its lifetime. OneExecutionStateStrategy commands stay queued only until they
 * are delivered once. AddToEndSingleStrategy commands stay for replay, and a newer command of the
 * same class replaces the older one. Calls made with no view attached wait in the queue until
 * MvpViewState replays it on attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the screen interface itself, so a presenter can call it as if it were the view,
 * whether or not a real view is attached. The methods share only two pieces of state, mViews and
 * mViewCommands, both from MvpViewState.
 */
public class IAdvancedSegmentEditScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen> implements com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen
{

    /**
     * Delivered once. If a view is attached, the view gets the segment now and the command leaves
     * the queue. If none is attached, the command is held, handed to the first view that attaches,
     * and then dropped.
     */
    @Override
    public void showSegment(com.beldebex.knext.models.deviceControl.OneSegment segment, boolean isShowWifi5, boolean igmpInstalled) {
        // The command keeps the same segment reference the caller passed, so changes made to that
        // object before a delayed delivery are what the view sees.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowSegmentCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowSegmentCommand(segment, isShowWifi5, igmpInstalled);
        // Must run before the attachment check so the call is recorded even when no view can take
        // it now. Moving it below the return would drop every call made while detached.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply. That is how a one-shot command stays in the queue for
        // later delivery instead of being removed as if it had been shown.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // When several views are attached, each one receives the call, in the iteration order of
        // mViews.
        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            // Calls the view directly rather than through command.apply. Both make the same call
            // with the same arguments, so immediate delivery and later replay behave alike.
            view.showSegment(segment, isShowWifi5, igmpInstalled);
        }

        // Runs once after the whole loop, not once per view. For this command's strategy it
        // removes the command from the queue, so a view attaching later is not given the segment
        // again.
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same order as showSegment: record, check, deliver, finish. The list reaches the
     * command as portList; the field name differs from this parameter name.
     */
    @Override
    public void showPorts(java.util.List<com.beldebex.knext.models.connectionsInterface.Switch> ports) {
        // The list object itself is stored, so entries the caller adds or removes before a delayed
        // delivery change what the view shows.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowPortsCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowPortsCommand(ports);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showPorts(ports);
        }

        // Removes the one-shot command after delivery, so repeated attaches never show this list
        // twice.
        mViewCommands.afterApply(command);
    }

    /**
     * A navigation request made with no view attached is kept and performed when a view attaches.
     * Because it is one-shot, it is not repeated on any later reattach.
     */
    @Override
    public void goToPortConfig(com.beldebex.knext.models.userAccount.device.DeviceModel deviceModel, com.beldebex.knext.models.deviceControl.OneSegment segment) {
        // Holds references to both arguments, so a delayed delivery passes the view these same two
        // objects.
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.GoToPortConfigCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.GoToPortConfigCommand(deviceModel, segment);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.goToPortConfig(deviceModel, segment);
        }

        // Without this call the navigation command would stay queued and run again on the next
        // attach.
        mViewCommands.afterApply(command);
    }

    /**
     * One-shot like the other navigation call. A DhcpInfo passed while detached reaches the first
     * view that attaches and is then removed from the queue.
     */
    @Override
    public void goToDhcpConfig(com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo dhcpInfo) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.GoToDhcpConfigCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.GoToDhcpConfigCommand(dhcpInfo);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.goToDhcpConfig(dhcpInfo);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Hands the settings model to the view once. Since afterApply drops the command, a view
     * recreated after delivery does not receive the same model a second time.
     */
    @Override
    public void sendSettings(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel advancedSettingsModel) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SendSettingsCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SendSettingsCommand(advancedSettingsModel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.sendSettings(advancedSettingsModel);
        }

        // Skipping this would leave the settings command queued, so the model would be passed
        // again to the next attached view.
        mViewCommands.afterApply(command);
    }

    /**
     * The int is passed through to the view unchanged as a resource id. Nothing here checks it, so
     * zero or any other value reaches the view as given.
     */
    @Override
    public void showIpAddressError(int stringRes) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowIpAddressErrorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowIpAddressErrorCommand(stringRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showIpAddressError(stringRes);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Has its own command class, separate from showIpAddressError. Queued address and mask errors
     * are therefore delivered separately, each in call order.
     */
    @Override
    public void showIpMaskError(int stringRes) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowIpMaskErrorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowIpMaskErrorCommand(stringRes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showIpMaskError(stringRes);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Although it sets a visibility, this call is one-shot. A view that attaches after delivery is
     * not told the last value, unlike the AddToEndSingleStrategy calls further down.
     */
    @Override
    public void setIgmpInnerVisibility(boolean visible) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SetIgmpInnerVisibilityCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SetIgmpInnerVisibilityCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.setIgmpInnerVisibility(visible);
        }

        // Drops the visibility command once delivered; from then on this class holds no record of
        // the flag.
        mViewCommands.afterApply(command);
    }

    /**
     * Queued if no view is attached, so a close requested while detached takes effect on the next
     * attach rather than being lost.
     */
    @Override
    public void close() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CloseCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One of four showError overloads, each with its own command class. All four are one-shot, so
     * every call, even a repeated one, is queued separately and delivered in order.
     */
    @Override
    public void showError(java.lang.String message) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowErrorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The resource id overload. ShowError1Command carries the id and shares the showError tag with
     * the other overload commands.
     */
    @Override
    public void showError(int resourceId) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError1Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError1Command(resourceId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showError(resourceId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The no-argument overload uses ShowError2Command, which holds no fields and only replays the
     * bare call.
     */
    @Override
    public void showError() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError2Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError2Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The Throwable overload stores the error object in ShowError3Command until delivery. An error
     * passed while detached is still shown once a view attaches.
     */
    @Override
    public void showError(java.lang.Throwable error) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError3Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowError3Command(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Int overload of showToast. The String overload further down uses ShowToast1Command, so the
     * two never replace each other in the queue.
     */
    @Override
    public void showToast(int resId) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowToastCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowToastCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showToast(resId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Unlike showLoading, this goes through a one-shot command. It is not replayed on reattach and
     * does not replace a queued ShowLoadingCommand.
     */
    @Override
    public void showLoadingAnyway() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowLoadingAnywayCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowLoadingAnywayCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showLoadingAnyway();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The title is delivered once. A view that attaches after that is not given it again by this
     * class.
     */
    @Override
    public void showTitle(java.lang.String title) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowTitleCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy: beforeApply removes an earlier ShowLoadingCommand before
     * appending this one, and afterApply leaves it queued for replay. For example, the calls
     * showLoading, hideLoading, showLoading leave the queue as HideLoadingCommand then
     * ShowLoadingCommand. A reattached view is hidden, then shown, and ends up loading.
     */
    @Override
    public void showLoading() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowLoadingCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * HideLoadingCommand is a separate class from ShowLoadingCommand, so it never removes a queued
     * show. Replay order, with the most recent call last, decides which state a reattached view
     * ends in.
     */
    @Override
    public void hideLoading() {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.HideLoadingCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.hideLoading();
        }

        // For AddToEndSingleStrategy this call changes nothing, so the hide command stays queued
        // and is replayed on every attach.
        mViewCommands.afterApply(command);
    }

    /**
     * The event is logged once through the view. Calls made while detached are queued, and each
     * one is logged on attach, in call order.
     */
    @Override
    public void logEvent(com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.LogEventCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.LogEventCommand(event);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.logEvent(event);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * An event with an int value goes through LogEvent1Command. It shares the logEvent tag with
     * LogEventCommand but is a separate class.
     */
    @Override
    public void logEvent(com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event, int value) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.LogEvent1Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.LogEvent1Command(event, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.logEvent(event, value);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A url requested with no view attached is opened by the first view that attaches, then
     * dropped from the queue.
     */
    @Override
    public void openUrl(java.lang.String url) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.OpenUrlCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.OpenUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.openUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy. After delivery the latest request stays queued and is applied
     * again to any view that attaches later; a newer two-argument call replaces it.
     */
    @Override
    public void copyToClipboard(java.lang.String label, java.lang.String copiedText) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CopyToClipboardCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CopyToClipboardCommand(label, copiedText);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.copyToClipboard(label, copiedText);
        }

        // Leaves the clipboard command in place, because this strategy removes only on the next
        // call of the same class.
        mViewCommands.afterApply(command);
    }

    /**
     * The three-argument form has its own class, CopyToClipboard1Command. It and the two-argument
     * form can both sit in the queue and both be replayed.
     */
    @Override
    public void copyToClipboard(java.lang.String label, java.lang.String copiedText, int toastMessageId) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CopyToClipboard1Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.CopyToClipboard1Command(label, copiedText, toastMessageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.copyToClipboard(label, copiedText, toastMessageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one showSegment call so the call can be made again on a view later.
     * MvpViewState calls apply when it delivers or replays the queue.
     */
    public class ShowSegmentCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        /**
         * Final fields set once in the constructor, so the recorded references cannot be
         * reassigned after the call is queued.
         */
        public final com.beldebex.knext.models.deviceControl.OneSegment segment;
        public final boolean isShowWifi5;
        public final boolean igmpInstalled;

        /**
         * Package-private constructor, so only code in this package, such as the methods above,
         * can create these commands.
         */
        ShowSegmentCommand(com.beldebex.knext.models.deviceControl.OneSegment segment, boolean isShowWifi5, boolean igmpInstalled)
        {
            // The first argument is the command's tag. The second is the strategy class that
            // decides how the queue treats the command; OneExecutionStateStrategy makes it
            // one-shot.
            super("showSegment", OneExecutionStateStrategy.class);

            this.segment = segment;
            this.isShowWifi5 = isShowWifi5;
            this.igmpInstalled = igmpInstalled;
        }

        /**
         * Runs for delayed delivery or replay, making the recorded call again with the stored
         * values on the given view.
         */
        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showSegment(segment, isShowWifi5, igmpInstalled);
        }
    }

    /**
     * Command for showPorts; the portList field holds the list that was passed in.
     */
    public class ShowPortsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.util.List<com.beldebex.knext.models.connectionsInterface.Switch> portList;

        ShowPortsCommand(java.util.List<com.beldebex.knext.models.connectionsInterface.Switch> portList)
        {
            // One-shot, so the queue drops this list after its first delivery.
            super("showPorts", OneExecutionStateStrategy.class);

            this.portList = portList;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showPorts(portList);
        }
    }

    /**
     * Command for goToPortConfig, holding the device model and segment together for delivery.
     */
    public class GoToPortConfigCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final com.beldebex.knext.models.userAccount.device.DeviceModel deviceModel;
        public final com.beldebex.knext.models.deviceControl.OneSegment segment;

        GoToPortConfigCommand(com.beldebex.knext.models.userAccount.device.DeviceModel deviceModel, com.beldebex.knext.models.deviceControl.OneSegment segment)
        {
            super("goToPortConfig", OneExecutionStateStrategy.class);

            this.deviceModel = deviceModel;
            this.segment = segment;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.goToPortConfig(deviceModel, segment);
        }
    }

    /**
     * Command for goToDhcpConfig; it holds only the DhcpInfo.
     */
    public class GoToDhcpConfigCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo dhcpInfo;

        GoToDhcpConfigCommand(com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo dhcpInfo)
        {
            super("goToDhcpConfig", OneExecutionStateStrategy.class);

            this.dhcpInfo = dhcpInfo;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.goToDhcpConfig(dhcpInfo);
        }
    }

    /**
     * Command for sendSettings; it holds the settings model by reference until delivered.
     */
    public class SendSettingsCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel advancedSettingsModel;

        SendSettingsCommand(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel advancedSettingsModel)
        {
            super("sendSettings", OneExecutionStateStrategy.class);

            this.advancedSettingsModel = advancedSettingsModel;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.sendSettings(advancedSettingsModel);
        }
    }

    /**
     * Command for showIpAddressError. The resource id is stored as resId, although the method
     * parameter is named stringRes.
     */
    public class ShowIpAddressErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final int resId;

        ShowIpAddressErrorCommand(int resId)
        {
            super("showIpAddressError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showIpAddressError(resId);
        }
    }

    /**
     * Mask counterpart of ShowIpAddressErrorCommand, with the same shape and strategy.
     */
    public class ShowIpMaskErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final int resId;

        ShowIpMaskErrorCommand(int resId)
        {
            super("showIpMaskError", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showIpMaskError(resId);
        }
    }

    /**
     * Stores the flag as isVisible; apply passes it back to setIgmpInnerVisibility.
     */
    public class SetIgmpInnerVisibilityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final boolean isVisible;

        SetIgmpInnerVisibilityCommand(boolean isVisible)
        {
            super("setIgmpInnerVisibility", OneExecutionStateStrategy.class);

            this.isVisible = isVisible;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.setIgmpInnerVisibility(isVisible);
        }
    }

    /**
     * Has no fields because close takes no arguments, so apply replays only the bare call.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        CloseCommand()
        {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Holds the String message. The showError tag is shared with the other three showError
     * commands. That has no effect here, since OneExecutionStateStrategy does not compare queued
     * commands at all.
     */
    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String message;

        ShowErrorCommand(java.lang.String message)
        {
            super("showError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The int resource id variant of the showError command.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final int resourceId;

        ShowError1Command(int resourceId)
        {
            super("showError", OneExecutionStateStrategy.class);

            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showError(resourceId);
        }
    }

    /**
     * The argument-less showError command.
     */
    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        ShowError2Command()
        {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * Throwable variant. It keeps the error object referenced by the queue until the command is
     * delivered.
     */
    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.Throwable error;

        ShowError3Command(java.lang.Throwable error)
        {
            super("showError", OneExecutionStateStrategy.class);

            this.error = error;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Command for the int showToast overload.
     */
    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final int resId;

        ShowToastCommand(int resId)
        {
            super("showToast", OneExecutionStateStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showToast(resId);
        }
    }

    /**
     * One-shot, unlike ShowLoadingCommand, so it is not part of the loading state replayed on
     * reattach.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        ShowLoadingAnywayCommand()
        {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    /**
     * Command for showTitle, holding the title string.
     */
    public class ShowTitleCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String title;

        ShowTitleCommand(java.lang.String title)
        {
            super("showTitle", OneExecutionStateStrategy.class);

            this.title = title;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Loading indicator command kept for replay; see showLoading for how a later call replaces an
     * earlier one.
     */
    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        ShowLoadingCommand()
        {
            // Because each new one removes the previous one of its class, the queue holds at most
            // one ShowLoadingCommand at a time.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Counterpart of ShowLoadingCommand; likewise, at most one is queued.
     */
    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        HideLoadingCommand()
        {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Removed after delivery, so a reattached view does not log the same event again.
     */
    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        /**
         * The analytics event to log; apply sends it to the view's logEvent.
         */
        public final com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event;

        LogEventCommand(com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event)
        {
            super("logEvent", OneExecutionStateStrategy.class);

            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.logEvent(event);
        }
    }

    /**
     * An event plus an int value. It is separate from LogEventCommand, so both kinds can be queued
     * at once.
     */
    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(com.beldebex.knext.multipleFlavor.AppAnalytics.EVENT event, int value)
        {
            // Same logEvent tag as LogEventCommand, but one-shot handling keeps each call as its
            // own entry.
            super("logEvent", OneExecutionStateStrategy.class);

            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.logEvent(event, value);
        }
    }

    /**
     * Removed after delivery, so the stored url is not applied again on reattach.
     */
    public class OpenUrlCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        /**
         * The url string is kept as given until delivery.
         */
        public final java.lang.String url;

        OpenUrlCommand(java.lang.String url)
        {
            super("openUrl", OneExecutionStateStrategy.class);

            this.url = url;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.openUrl(url);
        }
    }

    /**
     * Two-argument clipboard command; AddToEndSingleStrategy keeps the newest one queued after
     * delivery.
     */
    public class CopyToClipboardCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String label;
        public final java.lang.String copiedText;

        CopyToClipboardCommand(java.lang.String label, java.lang.String copiedText)
        {
            // AddToEndSingleStrategy rather than one-shot, so delivery does not remove it.
            super("copyToClipboard", AddToEndSingleStrategy.class);

            this.label = label;
            this.copiedText = copiedText;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText);
        }
    }

    /**
     * Three-argument clipboard command that also carries the toast message id. Its class differs
     * from CopyToClipboardCommand, so neither replaces the other.
     */
    public class CopyToClipboard1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String label;
        public final java.lang.String copiedText;
        public final int toastMessageId;

        CopyToClipboard1Command(java.lang.String label, java.lang.String copiedText, int toastMessageId)
        {
            super("copyToClipboard", AddToEndSingleStrategy.class);

            this.label = label;
            this.copiedText = copiedText;
            this.toastMessageId = toastMessageId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.copyToClipboard(label, copiedText, toastMessageId);
        }
    }

    /**
     * String overload of showToast. It sits after the command classes but follows the same order
     * as every method above: record, check, deliver, finish.
     */
    @Override
    public void showToast(java.lang.String msg) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowToast1Command command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowToast1Command(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showToast(msg);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for the String showToast overload.
     */
    public class ShowToast1Command extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String msg;

        ShowToast1Command(java.lang.String msg)
        {
            super("showToast", OneExecutionStateStrategy.class);

            this.msg = msg;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showToast(msg);
        }
    }

    /**
     * A one-shot snackbar message: queued while detached and shown once a view attaches.
     */
    @Override
    public void showSnackBar(java.lang.String msg) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowSnackBarCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowSnackBarCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showSnackBar(msg);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for showSnackBar, holding the message string.
     */
    public class ShowSnackBarCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String msg;

        ShowSnackBarCommand(java.lang.String msg)
        {
            super("showSnackBar", OneExecutionStateStrategy.class);

            this.msg = msg;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showSnackBar(msg);
        }
    }

    /**
     * Title and info are delivered together, once. A dialog requested while detached appears on
     * attach.
     */
    @Override
    public void showInfoDialog(java.lang.String title, java.lang.String info) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowInfoDialogCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.ShowInfoDialogCommand(title, info);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.showInfoDialog(title, info);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Keeps both strings of one showInfoDialog call side by side.
     */
    public class ShowInfoDialogCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final java.lang.String title;
        public final java.lang.String info;

        ShowInfoDialogCommand(java.lang.String title, java.lang.String info)
        {
            super("showInfoDialog", OneExecutionStateStrategy.class);

            this.title = title;
            this.info = info;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.showInfoDialog(title, info);
        }
    }

    /**
     * The Intent array is held as is until delivery, so elements the caller changes before a
     * delayed delivery are what the view receives.
     */
    @Override
    public void startActivities(android.content.Intent[] intents) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.StartActivitiesCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.StartActivitiesCommand(intents);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.startActivities(intents);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for startActivities, holding the array reference.
     */
    public class StartActivitiesCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final android.content.Intent[] intents;

        StartActivitiesCommand(android.content.Intent[] intents)
        {
            super("startActivities", OneExecutionStateStrategy.class);

            this.intents = intents;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.startActivities(intents);
        }
    }

    /**
     * Single-Intent counterpart of startActivities, with its own command class and the same
     * one-shot handling.
     */
    @Override
    public void startActivity(android.content.Intent intent) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.StartActivityCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.StartActivityCommand(intent);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.startActivity(intent);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Command for startActivity, holding one Intent.
     */
    public class StartActivityCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final android.content.Intent intent;

        StartActivityCommand(android.content.Intent intent)
        {
            super("startActivity", OneExecutionStateStrategy.class);

            this.intent = intent;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.startActivity(intent);
        }
    }

    /**
     * Uses AddToEndSingleStrategy. The last colour resource id stays queued and is reapplied to
     * each view that attaches; a new call replaces the stored one.
     */
    @Override
    public void setStatusBarColor(int resId) {
        com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SetStatusBarColorCommand command = new com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen$$State.SetStatusBarColorCommand(resId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen view : mViews) {
            view.setStatusBarColor(resId);
        }

        // Does not remove the colour command, which is what lets it be replayed later.
        mViewCommands.afterApply(command);
    }

    /**
     * Besides the two loading and two clipboard commands, this is the only command here using
     * AddToEndSingleStrategy.
     */
    public class SetStatusBarColorCommand extends ViewCommand<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen>
    {

        public final int resId;

        SetStatusBarColorCommand(int resId)
        {
            super("setStatusBarColor", AddToEndSingleStrategy.class);

            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.IAdvancedSegmentEditScreen mvpView) {
            mvpView.setStatusBarColor(resId);
        }
    }
}
