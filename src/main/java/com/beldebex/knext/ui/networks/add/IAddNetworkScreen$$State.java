/*
 * Buffers calls meant for the add-network screen so that a view which is detached, or attaches
 * later, still receives them. Each interface method wraps its arguments in a ViewCommand that
 * carries a tag and a strategy, and passes it to mViewCommands.beforeApply so the strategy can
 * update the queue. It then forwards the call to every view in mViews and calls afterApply. When a
 * view attaches, the library replays the queued commands through their apply methods.
 * AddToEndSingleStrategy keeps only the newest command per tag, and OneExecutionStateStrategy
 * drops a command after it has been applied once.
 */
package com.beldebex.knext.ui.networks.add;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.ui.networks.add.recycler.model.AddNetworkHolderScreen;

import java.util.ArrayList;

/**
 * mViews and mViewCommands are inherited from MvpViewState. Every method here both records a
 * command and calls the live views directly, so the view implementation must not route calls back
 * into this state, or they would be queued twice.
 */
public class IAddNetworkScreen$$State extends MvpViewState<IAddNetworkScreen> implements IAddNetworkScreen {

    /**
     * Shares the tag "copyToClipboard" with CopyToClipboardCommand. Under AddToEndSingleStrategy a
     * call to either overload therefore removes any queued command of the other, so only the
     * latest copy, with or without a toast id, is replayed.
     */
    public class CopyToClipboard1Command extends ViewCommand<IAddNetworkScreen> {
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
         * Invoked by the library when replaying the queue to a newly attached view. It repeats
         * exactly the call the live views received, using the captured arguments.
         */
        public void apply(IAddNetworkScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText, this.toastMessageId);
        }
    }

    /**
     * Variant without a toast message id. Its tag deliberately matches CopyToClipboard1Command so
     * both overloads dedupe against each other.
     */
    public class CopyToClipboardCommand extends ViewCommand<IAddNetworkScreen> {
        public final String copiedText;
        public final String label;

        CopyToClipboardCommand(String label, String copiedText) {
            super("copyToClipboard", AddToEndSingleStrategy.class);
            this.label = label;
            this.copiedText = copiedText;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.copyToClipboard(this.label, this.copiedText);
        }
    }

    public class OpenUrlCommand extends ViewCommand<IAddNetworkScreen> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.openUrl(this.url);
        }
    }

    /**
     * Uses the same "logEvent" tag as LogEventCommand, so only the most recent analytics event of
     * either overload stays queued. An event logged while no view is attached can be replaced by a
     * later one before it is ever delivered.
     */
    public class LogEvent1Command extends ViewCommand<IAddNetworkScreen> {
        public final AppAnalytics.EVENT event;
        public final int value;

        LogEvent1Command(AppAnalytics.EVENT event, int value) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
            this.value = value;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.logEvent(this.event, this.value);
        }
    }

    public class LogEventCommand extends ViewCommand<IAddNetworkScreen> {
        public final AppAnalytics.EVENT event;

        LogEventCommand(AppAnalytics.EVENT event) {
            super("logEvent", AddToEndSingleStrategy.class);
            this.event = event;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.logEvent(this.event);
        }
    }

    /**
     * Has its own tag, separate from ShowLoadingCommand, so both can sit in the queue together.
     * Their order decides the final state on replay: showLoading, hideLoading, showLoading leaves
     * [hideLoading, showLoading], because the second showLoading removes the first and is
     * appended. A newly attached view then ends with loading shown.
     */
    public class HideLoadingCommand extends ViewCommand<IAddNetworkScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<IAddNetworkScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * One-execution: once delivered to an attached view, the title is removed from the queue, so a
     * view that attaches afterwards does not get it replayed.
     */
    public class ShowTitleCommand extends ViewCommand<IAddNetworkScreen> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showTitle(this.title);
        }
    }

    /**
     * Separate tag from showLoading and one-execution, so it neither replaces nor is replaced by
     * the queued showLoading/hideLoading pair.
     */
    public class ShowLoadingAnywayCommand extends ViewCommand<IAddNetworkScreen> {
        ShowLoadingAnywayCommand() {
            super("showLoadingAnyway", OneExecutionStateStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showLoadingAnyway();
        }
    }

    public class ShowToastCommand extends ViewCommand<IAddNetworkScreen> {
        public final int resId;

        ShowToastCommand(int resId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showToast(this.resId);
        }
    }

    /**
     * All four showError commands share the tag "showError". OneExecutionStateStrategy does not
     * dedupe by tag, though, so several errors raised while no view is attached are all queued and
     * shown in order.
     */
    public class ShowError3Command extends ViewCommand<IAddNetworkScreen> {
        public final Throwable error;

        ShowError3Command(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowError2Command extends ViewCommand<IAddNetworkScreen> {
        ShowError2Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowError1Command extends ViewCommand<IAddNetworkScreen> {
        public final int resourceId;

        ShowError1Command(int resourceId) {
            super("showError", OneExecutionStateStrategy.class);
            this.resourceId = resourceId;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showError(this.resourceId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<IAddNetworkScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class CloseCommand extends ViewCommand<IAddNetworkScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.close();
        }
    }

    public class UpdateRecyclerItemCommand extends ViewCommand<IAddNetworkScreen> {
        public final int position;

        UpdateRecyclerItemCommand(int position) {
            super("updateRecyclerItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.updateRecyclerItem(this.position);
        }
    }

    /**
     * Stores the caller's list reference as is. Changes made to that list after showDevices
     * returns are visible when the command is replayed later.
     */
    public class ShowDevicesCommand extends ViewCommand<IAddNetworkScreen> {
        public final ArrayList<AddNetworkHolderScreen> devicesList;

        ShowDevicesCommand(ArrayList<AddNetworkHolderScreen> devicesList) {
            super("showDevices", OneExecutionStateStrategy.class);
            this.devicesList = devicesList;
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.showDevices(this.devicesList);
        }
    }

    public class GoToDeviceSearchCommand extends ViewCommand<IAddNetworkScreen> {
        GoToDeviceSearchCommand() {
            super("goToDeviceSearch", OneExecutionStateStrategy.class);
        }

        public void apply(IAddNetworkScreen mvpView) {
            mvpView.goToDeviceSearch();
        }
    }

    /**
     * beforeApply runs first so the strategy records the command even if no view is attached. In
     * that case afterApply is skipped and the command stays queued until a view attaches and
     * receives it.
     */
    public void showDevices(ArrayList<AddNetworkHolderScreen> devicesList) {
        ShowDevicesCommand command = new ShowDevicesCommand(devicesList);
        this.mViewCommands.beforeApply(command);
        // mViews may be null or empty while the screen is detached. Forwarding is then deferred to
        // the replay instead of being lost.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showDevices(devicesList);
            }
            // Only reached after at least one view got the call; for this one-execution command
            // the strategy removes it from the queue here.
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The position is replayed as a raw index. If the list shown in the view changes before
     * replay, the index refers to whatever item sits there at that time.
     */
    public void updateRecyclerItem(int position) {
        UpdateRecyclerItemCommand command = new UpdateRecyclerItemCommand(position);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.updateRecyclerItem(position);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Navigation is one-execution, so it fires once per call and is not repeated when the view is
     * recreated after it has been delivered.
     */
    public void goToDeviceSearch() {
        GoToDeviceSearchCommand command = new GoToDeviceSearchCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.goToDeviceSearch();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * One-execution, so a close that was already delivered is not replayed to a later view. A
     * close issued while detached is delivered when a view next attaches.
     */
    public void close() {
        CloseCommand c = new CloseCommand();
        this.mViewCommands.beforeApply(c);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.close();
            }
            this.mViewCommands.afterApply(c);
        }
    }

    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showError(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Resource-id overload. It is queued independently of the string, no-argument and Throwable
     * overloads despite their shared tag.
     */
    public void showError(int resourceId) {
        ShowError1Command command = new ShowError1Command(resourceId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showError(resourceId);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void showError() {
        ShowError2Command command = new ShowError2Command();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showError();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void showError(Throwable error) {
        ShowError3Command c = new ShowError3Command(error);
        this.mViewCommands.beforeApply(c);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showError(error);
            }
            this.mViewCommands.afterApply(c);
        }
    }

    /**
     * Shares the tag "showToast" with showToast(String). Both are one-execution, so each queued
     * toast is shown once.
     */
    public void showToast(int resId) {
        ShowToastCommand command = new ShowToastCommand(resId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showToast(resId);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void showLoadingAnyway() {
        ShowLoadingAnywayCommand command = new ShowLoadingAnywayCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showLoadingAnyway();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showTitle(title);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.showLoading();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.hideLoading();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * AddToEndSingleStrategy keeps this event queued after delivery. A view that attaches later
     * receives the latest logEvent call again, so the same event can be logged more than once.
     */
    public void logEvent(AppAnalytics.EVENT event) {
        LogEventCommand command = new LogEventCommand(event);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.logEvent(event);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void logEvent(AppAnalytics.EVENT event, int value) {
        LogEvent1Command command = new LogEvent1Command(event, value);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.logEvent(event, value);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * AddToEndSingleStrategy: the last requested URL stays in the queue after delivery and is
     * replayed to views that attach later.
     */
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.openUrl(url);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void copyToClipboard(String label, String copiedText) {
        CopyToClipboardCommand command = new CopyToClipboardCommand(label, copiedText);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.copyToClipboard(label, copiedText);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public void copyToClipboard(String label, String copiedText, int toastMessageId) {
        CopyToClipboard1Command command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (IAddNetworkScreen mView : this.mViews) {
                mView.copyToClipboard(label, copiedText, toastMessageId);
            }
            this.mViewCommands.afterApply(command);
        }
    }

		/**
		 * Same sequence as the methods above, written with an early return: when no view is
		 * attached the command stays queued and afterApply is not reached.
		 */
		@Override
		public void showToast(String msg) {
				ShowToast1Command showToast1Command = new ShowToast1Command(msg);
				mViewCommands.beforeApply(showToast1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.showToast(msg);
				}

				mViewCommands.afterApply(showToast1Command);
		}

		/**
		 * String-message counterpart of ShowToastCommand with the same tag and one-execution
		 * strategy.
		 */
		public class ShowToast1Command
				extends ViewCommand<IAddNetworkScreen>
		{
				public final String msg;

				ShowToast1Command(String msg) {
						super("showToast", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.showToast(msg);}
		}

		/**
		 * One-execution, so a snackbar shown while a view was attached is not re-shown when a view
		 * attaches later.
		 */
		@Override
		public void showSnackBar(String msg) {
				ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
				mViewCommands.beforeApply(showSnackBarCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.showSnackBar(msg);
				}

				mViewCommands.afterApply(showSnackBarCommand);
		}

		public class ShowSnackBarCommand
				extends ViewCommand<IAddNetworkScreen>
		{
				public final String msg;

				ShowSnackBarCommand(String msg) {
						super("showSnackBar", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.showSnackBar(msg);}
		}

		/**
		 * Both strings are captured so a dialog requested while detached appears with the same
		 * content once a view attaches.
		 */
		@Override
		public void showInfoDialog(String title, String info) {
				ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
				mViewCommands.beforeApply(showInfoDialogCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.showInfoDialog(title, info);
				}

				mViewCommands.afterApply(showInfoDialogCommand);
		}

		public class ShowInfoDialogCommand
				extends ViewCommand<IAddNetworkScreen>
		{
				public final String title;
				public final String info;

				ShowInfoDialogCommand(String title, String info) {
						super("showInfoDialog", OneExecutionStateStrategy.class);
						this.title = title;
						this.info = info;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.showInfoDialog(title, info);}
		}

		/**
		 * Keeps the intents array reference itself. Changes to the array before replay affect what
		 * the later view starts.
		 */
		@Override
		public void startActivities(Intent[] intents) {
				StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
				mViewCommands.beforeApply(startActivitiesCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.startActivities(intents);
				}

				mViewCommands.afterApply(startActivitiesCommand);
		}

		/**
		 * One-execution, so the activities are started once rather than on every reattach.
		 */
		public class StartActivitiesCommand
				extends ViewCommand<IAddNetworkScreen>
		{
				public final Intent[] intents;

				StartActivitiesCommand(Intent[] intents) {
						super("startActivities", OneExecutionStateStrategy.class);
						this.intents = intents;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.startActivities(intents);}
		}

		@Override
		public void startActivity(Intent intent) {
				StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
				mViewCommands.beforeApply(startActivityCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.startActivity(intent);
				}

				mViewCommands.afterApply(startActivityCommand);
		}

		public class StartActivityCommand
				extends ViewCommand<IAddNetworkScreen>
		{
				public final Intent intent;

				StartActivityCommand(Intent intent) {
						super("startActivity", OneExecutionStateStrategy.class);
						this.intent = intent;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.startActivity(intent);}
		}

		/**
		 * Unlike the other methods in this block, this one is AddToEndSingleStrategy. Only the
		 * latest color stays queued and is reapplied to each view that attaches later.
		 */
		@Override
		public void setStatusBarColor(int resId) {
				SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
				mViewCommands.beforeApply(setStatusBarColorCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddNetworkScreen view : mViews) {
						view.setStatusBarColor(resId);
				}

				mViewCommands.afterApply(setStatusBarColorCommand);
		}

		/**
		 * Repeated calls replace one another by the "setStatusBarColor" tag. Only one color
		 * command is ever kept in the queue.
		 */
		public class SetStatusBarColorCommand
				extends ViewCommand<IAddNetworkScreen>
		{
				public final int resId;

				SetStatusBarColorCommand(int resId) {
						super("setStatusBarColor", AddToEndSingleStrategy.class);
						this.resId = resId;
				}

				@Override
				public void apply(IAddNetworkScreen mViewCommandcom) {
						mViewCommandcom.setStatusBarColor(resId);}
		}
}
