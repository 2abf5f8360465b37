/*
 * Records each view call made on the add-found-device screen as a command object and forwards it
 * to every attached view, so calls made while no view is attached can be replayed later. Each
 * interface method builds its command, hands it to mViewCommands.beforeApply, calls the matching
 * method on each view in mViews, and then calls afterApply. The strategy class given to each
 * command decides what stays in the queue. OneExecutionStateStrategy commands are dropped once
 * they have been applied. AddToEndSingleStrategy commands keep only the newest instance of their
 * class and are replayed to every view that attaches later.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

/**
 * Inherits mViews, the set of attached views, and mViewCommands, the command queue, from
 * MvpViewState; each method here reads both, and the class declares no fields of its own.
 */
public class IAddFoundDeviceScreen$$State extends MvpViewState<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> implements com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen {

    /**
     * The command is queued before the null-or-empty check. With no view attached, the early
     * return skips afterApply and the one-shot command waits in the queue; when a view attaches,
     * the queue applies it there once and then discards it.
     */
    @Override
    public void showDevice(DeviceModel deviceModel) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowDeviceCommand showDeviceCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowDeviceCommand(deviceModel);
        this.mViewCommands.beforeApply(showDeviceCommand);

        // Returning here is what defers delivery: afterApply is reached only after the call has
        // gone to at least one view.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // With several attached views, each receives the same deviceModel reference, and the
        // command keeps that same reference for replay.
        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showDevice(deviceModel);
        }

        // For a OneExecutionStateStrategy command this removes it from the queue, so a view
        // attached afterwards does not get showDevice again.
        this.mViewCommands.afterApply(showDeviceCommand);
    }

    /**
     * Uses the same queue-then-dispatch sequence with a one-shot strategy, so the id is delivered
     * once, either now to the attached views or later when a view attaches, and is then forgotten.
     */
    @Override
    public void openDeviceNetwork(String id) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.OpenDeviceNetworkCommand openDeviceNetworkCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.OpenDeviceNetworkCommand(id);
        this.mViewCommands.beforeApply(openDeviceNetworkCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.openDeviceNetwork(id);
        }

        this.mViewCommands.afterApply(openDeviceNetworkCommand);
    }

    /**
     * A close issued while no view is attached stays queued, so the screen closes as soon as a
     * view attaches instead of the call being lost.
     */
    @Override
    public void close() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.CloseCommand closeCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    /**
     * The four showError overloads share the tag "showError" but use separate command classes.
     * OneExecutionStateStrategy merges neither by tag nor by class, so two errors raised while
     * detached are both queued and shown in call order on reattach.
     */
    @Override
    public void showError(String message) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowErrorCommand showErrorCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(message);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The resource id is stored as a plain int and resolved by the view, so any value, including
     * 0, reaches the view unchanged.
     */
    @Override
    public void showError(int resourceId) {
        // ShowError1Command is used rather than ShowErrorCommand, so a replay calls the int
        // overload and not the String one.
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError1Command showError1Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(showError1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(resourceId);
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    /**
     * Takes no argument, but each call still adds its own queued command; three calls while
     * detached produce three showError() calls on reattach.
     */
    @Override
    public void showError() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError2Command showError2Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError2Command();
        this.mViewCommands.beforeApply(showError2Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError2Command);
    }

    /**
     * The queued command holds the Throwable itself until it is applied, which keeps it and
     * everything it references reachable in the meantime.
     */
    @Override
    public void showError(Throwable throwable) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError3Command showError3Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowError3Command(throwable);
        this.mViewCommands.beforeApply(showError3Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showError(throwable);
        }

        this.mViewCommands.afterApply(showError3Command);
    }

    /**
     * One-shot like the error commands. The String overload further down uses a different class,
     * ShowToast1Command, under the same tag.
     */
    @Override
    public void showToast(int resId) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowToastCommand showToastCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowToastCommand(resId);
        this.mViewCommands.beforeApply(showToastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showToast(resId);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Unlike showLoading, this uses OneExecutionStateStrategy, so it is not replayed to a view
     * that attaches after it has been delivered.
     */
    @Override
    public void showLoadingAnyway() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingAnywayCommand showLoadingAnywayCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(showLoadingAnywayCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showLoadingAnyway();
        }

        this.mViewCommands.afterApply(showLoadingAnywayCommand);
    }

    /**
     * showLoading and hideLoading use AddToEndSingleStrategy with distinct classes, so the queue
     * keeps at most one of each and their order records the latest call. For example, showLoading
     * then hideLoading gives [ShowLoading, HideLoading], and a reattaching view shows and then
     * hides the loader. A further showLoading removes the old ShowLoading and appends it, giving
     * [HideLoading, ShowLoading], so the view ends up loading.
     */
    @Override
    public void showLoading() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingCommand showLoadingCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.showLoading();
        }

        // afterApply leaves AddToEndSingleStrategy commands in place, so a view attached later
        // also receives this call.
        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.HideLoadingCommand hideLoadingCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Queued with AddToEndSingleStrategy, so the newest LogEventCommand stays in the queue after
     * delivery and is applied again to each view that attaches later. It replaces any earlier
     * LogEventCommand whatever event that one carried.
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEventCommand logEventCommand = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEventCommand(event);
        this.mViewCommands.beforeApply(logEventCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.logEvent(event);
        }

        this.mViewCommands.afterApply(logEventCommand);
    }

    /**
     * LogEvent1Command is a different class from LogEventCommand, so one of each can sit in the
     * queue at the same time even though both carry the tag "logEvent".
     */
    @Override
    public void logEvent(AppAnalytics.EVENT event, int value) {
        com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEvent1Command logEvent1Command = new com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen$$State.LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(logEvent1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen view : this.mViews) {
            view.logEvent(event, value);
        }

        this.mViewCommands.afterApply(logEvent1Command);
    }

    /**
     * Captures the argument so that apply can repeat the exact call on a view that attaches later;
     * the tag passed to super names the method.
     */
    public class ShowDeviceCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final DeviceModel deviceModel;

        ShowDeviceCommand(DeviceModel deviceModel) {
            super("showDevice", OneExecutionStateStrategy.class);
            this.deviceModel = deviceModel;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showDevice(this.deviceModel);
        }
    }

    /**
     * Holds the id as given, including null or an empty string, and passes it on to the view
     * without checking it.
     */
    public class OpenDeviceNetworkCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final String id;

        OpenDeviceNetworkCommand(String id) {
            super("openDeviceNetwork", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.openDeviceNetwork(this.id);
        }
    }

    /**
     * Has no fields because close takes no arguments, so every instance replays the same call.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowError1Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    public class ShowError2Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError3Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final Throwable throwable;

        ShowError3Command(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowToastCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    public class ShowLoadingAnywayCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the enum value, so a replay logs the same event again.
     */
    public class LogEventCommand extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Keeps event and value together so a replay passes both. For example, logEvent(e, 3) replays
     * as logEvent(e, 3), not as the single-argument overload.
     */
    public class LogEvent1Command extends ViewCommand<com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen> {
        public final AppAnalytics.EVENT event;

        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        @Override
        public void apply(com.beldebex.knext.ui.devices.addFoundDevice.IAddFoundDeviceScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

		/**
		 * Dispatches the same way as the methods above, with short type names; this String
		 * overload pairs with ShowToast1Command.
		 */
		@Override
		public void showToast(String msg) {
				ShowToast1Command showToast1Command = new ShowToast1Command(msg);
				mViewCommands.beforeApply(showToast1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.showToast(msg);
				}

				mViewCommands.afterApply(showToast1Command);
		}

		/**
		 * Shares the tag "showToast" with ShowToastCommand. Both are one-shot, so toasts requested
		 * while detached, int and String ones alike, are each shown once on reattach in call
		 * order.
		 */
		public class ShowToast1Command
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String msg;

				ShowToast1Command(String msg) {
						super("showToast", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.showToast(msg);}
		}

		/**
		 * A snackbar message raised while detached is held and shown once when a view attaches.
		 */
		@Override
		public void showSnackBar(String msg) {
				ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
				mViewCommands.beforeApply(showSnackBarCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.showSnackBar(msg);
				}

				mViewCommands.afterApply(showSnackBarCommand);
		}

		public class ShowSnackBarCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String msg;

				ShowSnackBarCommand(String msg) {
						super("showSnackBar", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.showSnackBar(msg);}
		}

		/**
		 * The two-argument and three-argument copyToClipboard calls share a tag but use separate
		 * classes, and replay picks the overload by class. CopyToClipboardCommand calls the
		 * two-argument form, while CopyToClipboard1Command also passes toastMessageId.
		 */
		@Override
		public void copyToClipboard(String label, String copiedText) {
				CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
				mViewCommands.beforeApply(copyToClipboardCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.copyToClipboard(label, copiedText);
				}

				mViewCommands.afterApply(copyToClipboardCommand);
		}

		public class CopyToClipboardCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String label;
				public final String copiedText;

				CopyToClipboardCommand(String label, String copiedText) {
						super("copyToClipboard", OneExecutionStateStrategy.class);
						this.label = label;
						this.copiedText = copiedText;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.copyToClipboard(label, copiedText);}
		}

		/**
		 * The url string goes to the view exactly as given; nothing here parses or checks it.
		 */
		@Override
		public void openUrl(String url) {
				OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
				mViewCommands.beforeApply(openUrlCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.openUrl(url);
				}

				mViewCommands.afterApply(openUrlCommand);
		}

		public class OpenUrlCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String url;

				OpenUrlCommand(String url) {
						super("openUrl", OneExecutionStateStrategy.class);
						this.url = url;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.openUrl(url);}
		}

		/**
		 * toastMessageId is an int resource id carried with the label and text; a view attaching
		 * later receives all three values.
		 */
		@Override
		public void copyToClipboard(String label, String copiedText, int toastMessageId) {
				CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
				mViewCommands.beforeApply(copyToClipboard1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.copyToClipboard(label, copiedText, toastMessageId);
				}

				mViewCommands.afterApply(copyToClipboard1Command);
		}

		public class CopyToClipboard1Command
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String label;
				public final String copiedText;
				public final int toastMessageId;

				CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
						super("copyToClipboard", OneExecutionStateStrategy.class);
						this.label = label;
						this.copiedText = copiedText;
						this.toastMessageId = toastMessageId;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.copyToClipboard(label, copiedText, toastMessageId);}
		}

		/**
		 * One-shot, so a dialog is not reopened on every reattach once it has been delivered.
		 */
		@Override
		public void showInfoDialog(String title, String info) {
				ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
				mViewCommands.beforeApply(showInfoDialogCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.showInfoDialog(title, info);
				}

				mViewCommands.afterApply(showInfoDialogCommand);
		}

		public class ShowInfoDialogCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String title;
				public final String info;

				ShowInfoDialogCommand(String title, String info) {
						super("showInfoDialog", OneExecutionStateStrategy.class);
						this.title = title;
						this.info = info;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.showInfoDialog(title, info);}
		}

		/**
		 * The command keeps the caller's array reference, so changes made to its elements before
		 * the command is applied are seen by the view.
		 */
		@Override
		public void startActivities(Intent[] intents) {
				StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
				mViewCommands.beforeApply(startActivitiesCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.startActivities(intents);
				}

				mViewCommands.afterApply(startActivitiesCommand);
		}

		public class StartActivitiesCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final Intent[] intents;

				StartActivitiesCommand(Intent[] intents) {
						super("startActivities", OneExecutionStateStrategy.class);
						this.intents = intents;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.startActivities(intents);}
		}

		/**
		 * A start request made while detached waits in the queue and is issued once a view
		 * attaches.
		 */
		@Override
		public void startActivity(Intent intent) {
				StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
				mViewCommands.beforeApply(startActivityCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.startActivity(intent);
				}

				mViewCommands.afterApply(startActivityCommand);
		}

		public class StartActivityCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final Intent intent;

				StartActivityCommand(Intent intent) {
						super("startActivity", OneExecutionStateStrategy.class);
						this.intent = intent;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.startActivity(intent);}
		}

		/**
		 * AddToEndSingleStrategy keeps only the last title, so a view attached later shows the
		 * most recent one. For example, showTitle("A") then showTitle("B") while detached leaves a
		 * single ShowTitleCommand holding "B".
		 */
		@Override
		public void showTitle(String title) {
				ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
				mViewCommands.beforeApply(showTitleCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.showTitle(title);
				}

				mViewCommands.afterApply(showTitleCommand);
		}

		public class ShowTitleCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final String title;

				ShowTitleCommand(String title) {
						super("showTitle", AddToEndSingleStrategy.class);
						this.title = title;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.showTitle(title);}
		}

		/**
		 * Also replayed on attach; only the last resId survives, so repeated colour changes
		 * collapse into one call for a late view.
		 */
		@Override
		public void setStatusBarColor(int resId) {
				SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
				mViewCommands.beforeApply(setStatusBarColorCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddFoundDeviceScreen view : mViews) {
						view.setStatusBarColor(resId);
				}

				mViewCommands.afterApply(setStatusBarColorCommand);
		}

		public class SetStatusBarColorCommand
				extends ViewCommand<IAddFoundDeviceScreen>
		{
				public final int resId;

				SetStatusBarColorCommand(int resId) {
						super("setStatusBarColor", AddToEndSingleStrategy.class);
						this.resId = resId;
				}

				@Override
				public void apply(IAddFoundDeviceScreen mViewCommandcom) {
						mViewCommandcom.setStatusBarColor(resId);}
		}
}
