/*
 * Records each call to IAddApplicationsScreen as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought up to date. Each method follows the
 * same sequence: build a command holding the arguments, pass it to mViewCommands.beforeApply,
 * return early if no view is attached, otherwise call the same method on each view, then pass the
 * command to afterApply. The command's strategy decides what stays queued. showLoading,
 * hideLoading and setStatusBarColor keep their latest command for replay. All other methods queue
 * a command that is dropped once it has been delivered.
 */
package com.beldebex.knext.ui.applications.add;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;

import java.util.List;

/**
 * mViews and mViewCommands come from MvpViewState. The attach and detach calls made through it
 * decide which views the loops below reach and when queued commands are replayed.
 */
public class IAddApplicationsScreen$$State
		extends MvpViewState<IAddApplicationsScreen>
		implements IAddApplicationsScreen
{

		/**
		 * The list reaches the views only through this command. With no view attached, the command
		 * waits in the queue and is delivered to the first view that attaches.
		 */
		@Override
		public void showApplicationsForAdd(List<ApplicationInfo> applicationInfoList) {
				ShowApplicationsForAddCommand showApplicationsForAddCommand = new ShowApplicationsForAddCommand(applicationInfoList);
				// beforeApply must run before the early return. Otherwise a call made while no
				// view is attached would be lost instead of queued.
				mViewCommands.beforeApply(showApplicationsForAddCommand);

				// Skipping afterApply here is what keeps a one-shot command pending. For example,
				// a call made while the screen is detached is shown once when it reattaches.
				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				// Every view receives the same list reference, so a view that changes the list
				// changes it for the others and for any pending replay.
				for (IAddApplicationsScreen view : mViews) {
						view.showApplicationsForAdd(applicationInfoList);
				}

				// Under OneExecutionStateStrategy this removes the command again, so a view
				// attaching afterwards does not see the list twice.
				mViewCommands.afterApply(showApplicationsForAddCommand);
		}

		/**
		 * Holds the argument so that the queue can repeat the call on a view that was not attached
		 * when the call was made.
		 */
		public class ShowApplicationsForAddCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final List<ApplicationInfo> applicationInfoList;

				ShowApplicationsForAddCommand(List<ApplicationInfo> applicationInfoList) {
						// The string is the command's tag. The strategy class decides how
						// beforeApply and afterApply change the queue.
						super("showApplicationsForAdd", OneExecutionStateStrategy.class);
						this.applicationInfoList = applicationInfoList;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						// Used only when the queue replays this command to a newly attached view.
						// Live calls go through the loop in showApplicationsForAdd instead.
						mViewCommandcom.showApplicationsForAdd(applicationInfoList);}
		}

		/**
		 * Queued like any one-shot command. A close requested while no view is attached reaches
		 * the next view that attaches, then is dropped.
		 */
		@Override
		public void close() {
				CloseCommand closeCommand = new CloseCommand();
				mViewCommands.beforeApply(closeCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.close();
				}

				mViewCommands.afterApply(closeCommand);
		}

		/**
		 * Carries no data. The command class alone identifies the request in the queue.
		 */
		public class CloseCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				CloseCommand() {
						super("close", OneExecutionStateStrategy.class);
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.close();}
		}

		/**
		 * One of four showError overloads. Each overload has its own command class so that replay
		 * calls the matching overload.
		 */
		@Override
		public void showError(String message) {
				ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
				mViewCommands.beforeApply(showErrorCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showError(message);
				}

				mViewCommands.afterApply(showErrorCommand);
		}

		/**
		 * The message is kept as given, including null.
		 */
		public class ShowErrorCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String message;

				ShowErrorCommand(String message) {
						super("showError", OneExecutionStateStrategy.class);
						this.message = message;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showError(message);}
		}

		/**
		 * The resource id is passed through unchecked, so resolving it is left to the view.
		 */
		@Override
		public void showError(int resourceId) {
				ShowError1Command showError1Command = new ShowError1Command(resourceId);
				mViewCommands.beforeApply(showError1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showError(resourceId);
				}

				mViewCommands.afterApply(showError1Command);
		}

		/**
		 * The numeric suffix only separates this class from the other showError commands. All four
		 * use the tag "showError".
		 */
		public class ShowError1Command
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final int resourceId;

				ShowError1Command(int resourceId) {
						super("showError", OneExecutionStateStrategy.class);
						this.resourceId = resourceId;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showError(resourceId);}
		}

		/**
		 * Takes no argument, so its command records only that an error was reported.
		 */
		@Override
		public void showError() {
				ShowError2Command showError2Command = new ShowError2Command();
				mViewCommands.beforeApply(showError2Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showError();
				}

				mViewCommands.afterApply(showError2Command);
		}

		public class ShowError2Command
				extends ViewCommand<IAddApplicationsScreen>
		{
				ShowError2Command() {
						super("showError", OneExecutionStateStrategy.class);
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showError();}
		}

		/**
		 * The Throwable is held by reference until the command is delivered and removed.
		 */
		@Override
		public void showError(Throwable error) {
				ShowError3Command showError3Command = new ShowError3Command(error);
				mViewCommands.beforeApply(showError3Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showError(error);
				}

				mViewCommands.afterApply(showError3Command);
		}

		/**
		 * Holding the error here keeps the exception and its stack trace reachable while the
		 * command waits in the queue.
		 */
		public class ShowError3Command
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final Throwable error;

				ShowError3Command(Throwable error) {
						super("showError", OneExecutionStateStrategy.class);
						this.error = error;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showError(error);}
		}

		/**
		 * Toast by resource id. The String overload uses ShowToast1Command, and both share the tag
		 * "showToast".
		 */
		@Override
		public void showToast(int resId) {
				ShowToastCommand showToastCommand = new ShowToastCommand(resId);
				mViewCommands.beforeApply(showToastCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showToast(resId);
				}

				mViewCommands.afterApply(showToastCommand);
		}

		/**
		 * Kept only until one view has received it, so a toast is never shown again when the
		 * screen reattaches.
		 */
		public class ShowToastCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final int resId;

				ShowToastCommand(int resId) {
						super("showToast", OneExecutionStateStrategy.class);
						this.resId = resId;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showToast(resId);}
		}

		/**
		 * One-shot, unlike showLoading. A view attaching after delivery does not get it again.
		 */
		@Override
		public void showLoadingAnyway() {
				ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
				mViewCommands.beforeApply(showLoadingAnywayCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showLoadingAnyway();
				}

				mViewCommands.afterApply(showLoadingAnywayCommand);
		}

		public class ShowLoadingAnywayCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				ShowLoadingAnywayCommand() {
						super("showLoadingAnyway", OneExecutionStateStrategy.class);
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showLoadingAnyway();}
		}

		/**
		 * The title is one-shot here. A view that attaches after the title was delivered gets no
		 * title from this queue.
		 */
		@Override
		public void showTitle(String title) {
				ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
				mViewCommands.beforeApply(showTitleCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showTitle(title);
				}

				mViewCommands.afterApply(showTitleCommand);
		}

		public class ShowTitleCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String title;

				ShowTitleCommand(String title) {
						super("showTitle", OneExecutionStateStrategy.class);
						this.title = title;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showTitle(title);}
		}

		/**
		 * Under AddToEndSingleStrategy afterApply removes nothing, so the latest
		 * ShowLoadingCommand stays queued and is replayed to each view that attaches.
		 */
		@Override
		public void showLoading() {
				ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
				mViewCommands.beforeApply(showLoadingCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showLoading();
				}

				mViewCommands.afterApply(showLoadingCommand);
		}

		public class ShowLoadingCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				ShowLoadingCommand() {
						// AddToEndSingleStrategy removes earlier commands of the same class before
						// appending. Example: showLoading, hideLoading, showLoading leaves the
						// queue as Hide then Show, so a reattached view ends up showing the
						// loader.
						super("showLoading", AddToEndSingleStrategy.class);
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showLoading();}
		}

		/**
		 * Kept for replay like showLoading. Because the two commands are different classes, both
		 * may sit in the queue, and their order decides the state a new view ends in.
		 */
		@Override
		public void hideLoading() {
				HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
				mViewCommands.beforeApply(hideLoadingCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.hideLoading();
				}

				mViewCommands.afterApply(hideLoadingCommand);
		}

		public class HideLoadingCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				HideLoadingCommand() {
						// Example: showLoading then hideLoading queues Show then Hide. A
						// reattached view runs both in that order and ends with the loader hidden.
						super("hideLoading", AddToEndSingleStrategy.class);
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.hideLoading();}
		}

		/**
		 * With no view attached, the event waits in the queue and is logged once by the first view
		 * that attaches.
		 */
		@Override
		public void logEvent(AppAnalytics.EVENT event) {
				LogEventCommand logEventCommand = new LogEventCommand(event);
				mViewCommands.beforeApply(logEventCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.logEvent(event);
				}

				mViewCommands.afterApply(logEventCommand);
		}

		public class LogEventCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final AppAnalytics.EVENT event;

				LogEventCommand(AppAnalytics.EVENT event) {
						// Both logEvent overloads share the tag "logEvent" as one-shot commands.
						// An event is delivered once and is not replayed to views that attach
						// afterwards.
						super("logEvent", OneExecutionStateStrategy.class);
						this.event = event;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.logEvent(event);}
		}

		/**
		 * Same flow as the one-argument overload, with the extra int carried in LogEvent1Command
		 * so that replay calls this overload.
		 */
		@Override
		public void logEvent(AppAnalytics.EVENT event, int value) {
				LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
				mViewCommands.beforeApply(logEvent1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.logEvent(event, value);
				}

				mViewCommands.afterApply(logEvent1Command);
		}

		public class LogEvent1Command
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final AppAnalytics.EVENT event;

				public final int value;

				LogEvent1Command(AppAnalytics.EVENT event, int value) {
						// Shares the "logEvent" tag with the one-argument overload.
						super("logEvent", OneExecutionStateStrategy.class);
						this.event = event;
						this.value = value;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.logEvent(event, value);}
		}

		/**
		 * The URL is passed through unchecked. Opening it is left to each attached view, so two
		 * attached views would each open it.
		 */
		@Override
		public void openUrl(String url) {
				OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
				mViewCommands.beforeApply(openUrlCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.openUrl(url);
				}

				mViewCommands.afterApply(openUrlCommand);
		}

		public class OpenUrlCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String url;

				OpenUrlCommand(String url) {
						super("openUrl", OneExecutionStateStrategy.class);
						this.url = url;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.openUrl(url);}
		}

		/**
		 * The copy runs once per attached view. With two views attached, the text is copied twice.
		 */
		@Override
		public void copyToClipboard(String label, String copiedText) {
				CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
				mViewCommands.beforeApply(copyToClipboardCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.copyToClipboard(label, copiedText);
				}

				mViewCommands.afterApply(copyToClipboardCommand);
		}

		public class CopyToClipboardCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String label;

				public final String copiedText;

				CopyToClipboardCommand(String label, String copiedText) {
						// Both copyToClipboard overloads share one tag as one-shot commands. A
						// copy request is delivered once and is not repeated for a view that
						// attaches later.
						super("copyToClipboard", OneExecutionStateStrategy.class);
						this.label = label;
						this.copiedText = copiedText;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.copyToClipboard(label, copiedText);}
		}

		/**
		 * The extra id travels with the command so that the view can show its own toast after
		 * copying.
		 */
		@Override
		public void copyToClipboard(String label, String copiedText, int toastMessageId) {
				CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
				mViewCommands.beforeApply(copyToClipboard1Command);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.copyToClipboard(label, copiedText, toastMessageId);
				}

				mViewCommands.afterApply(copyToClipboard1Command);
		}

		/**
		 * Uses the tag "copyToClipboard" as a one-shot command, the same as the two-argument
		 * overload.
		 */
		public class CopyToClipboard1Command
				extends ViewCommand<IAddApplicationsScreen>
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
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.copyToClipboard(label, copiedText, toastMessageId);}
		}

		/**
		 * Stores the array itself. Changing its elements before a queued command is delivered
		 * changes what the view starts.
		 */
		@Override
		public void startActivities(Intent[] intents) {
				StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
				mViewCommands.beforeApply(startActivitiesCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.startActivities(intents);
				}

				mViewCommands.afterApply(startActivitiesCommand);
		}

		/**
		 * The array is handed unchanged to each view's startActivities when the command is
		 * applied.
		 */
		public class StartActivitiesCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final Intent[] intents;

				StartActivitiesCommand(Intent[] intents) {
						super("startActivities", OneExecutionStateStrategy.class);
						this.intents = intents;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.startActivities(intents);}
		}

		/**
		 * One-shot, so an activity queued while no view is attached is started once when a view
		 * attaches, not again on later attaches.
		 */
		@Override
		public void startActivity(Intent intent) {
				StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
				mViewCommands.beforeApply(startActivityCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.startActivity(intent);
				}

				mViewCommands.afterApply(startActivityCommand);
		}

		public class StartActivityCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final Intent intent;

				StartActivityCommand(Intent intent) {
						super("startActivity", OneExecutionStateStrategy.class);
						this.intent = intent;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.startActivity(intent);}
		}

		@Override
		public void showToast(String msg) {
				// The local name says showToastCommand, but the type is ShowToast1Command, the
				// class for the String overload.
				ShowToast1Command showToastCommand = new ShowToast1Command(msg);
				mViewCommands.beforeApply(showToastCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showToast(msg);
				}

				mViewCommands.afterApply(showToastCommand);
		}

		/**
		 * Separate from ShowToastCommand so that replay calls showToast(String) rather than
		 * showToast(int).
		 */
		public class ShowToast1Command
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String msg;

				ShowToast1Command(String msg) {
						super("showToast", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showToast(msg);}
		}

		/**
		 * Delivered once, like the toasts. A snackbar is not shown again when the screen
		 * reattaches.
		 */
		@Override
		public void showSnackBar(String msg) {
				ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
				mViewCommands.beforeApply(showSnackBarCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showSnackBar(msg);
				}

				mViewCommands.afterApply(showSnackBarCommand);
		}

		public class ShowSnackBarCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String msg;

				ShowSnackBarCommand(String msg) {
						super("showSnackBar", OneExecutionStateStrategy.class);
						this.msg = msg;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showSnackBar(msg);}
		}

		/**
		 * Both strings are kept together so that a queued dialog is shown with the same title and
		 * text.
		 */
		@Override
		public void showInfoDialog(String title, String info) {
				ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
				mViewCommands.beforeApply(showInfoDialogCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.showInfoDialog(title, info);
				}

				mViewCommands.afterApply(showInfoDialogCommand);
		}

		public class ShowInfoDialogCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final String title;
				public final String info;

				ShowInfoDialogCommand(String title, String info) {
						super("showInfoDialog", OneExecutionStateStrategy.class);
						this.title = title;
						this.info = info;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.showInfoDialog(title, info);}
		}

		/**
		 * Kept for replay, so each newly attached view gets the last colour that was set.
		 */
		@Override
		public void setStatusBarColor(int resId) {
				SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
				mViewCommands.beforeApply(setStatusBarColorCommand);

				if (mViews == null || mViews.isEmpty()) {
						return;
				}

				for (IAddApplicationsScreen view : mViews) {
						view.setStatusBarColor(resId);
				}

				mViewCommands.afterApply(setStatusBarColorCommand);
		}

		public class SetStatusBarColorCommand
				extends ViewCommand<IAddApplicationsScreen>
		{
				public final int resId;

				SetStatusBarColorCommand(int resId) {
						// Only the latest colour survives. Example: setStatusBarColor(a) then
						// setStatusBarColor(b) removes the first command, so a reattaching view
						// applies only b.
						super("setStatusBarColor", AddToEndSingleStrategy.class);
						this.resId = resId;
				}

				@Override
				public void apply(IAddApplicationsScreen mViewCommandcom) {
						mViewCommandcom.setStatusBarColor(resId);}
		}
}
