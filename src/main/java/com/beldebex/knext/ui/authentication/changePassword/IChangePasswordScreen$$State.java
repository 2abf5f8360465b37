/*
 * Moxy view state for the password-change screen: it implements every IChangePasswordScreen method
 * by wrapping the call's arguments in a ViewCommand, handing it to mViewCommands, and then calling
 * each attached view directly. Each command class names a strategy. OneExecutionStateStrategy
 * commands wait only until a view receives them, while AddToEndSingleStrategy commands stay
 * queued, one per command class, and are applied again to views attached later. With no view
 * attached, each method returns right after beforeApply and leaves the command queued.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import android.content.Intent;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.knext.multipleFlavor.AppAnalytics;

public class IChangePasswordScreen$$State
		extends com.arellomobile.mvp.viewstate.MvpViewState<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen>
		implements com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen {

	public class ShowDefaultErrorCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowDefaultErrorCommand() {
			// The first argument is the command's tag; the strategy class alone decides how it is
			// queued, here one-time delivery.
			super("showDefaultError", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showDefaultError();
		}
	}

	@Override
	public void showDefaultError() {
		ShowDefaultErrorCommand showDefaultErrorCommand = new ShowDefaultErrorCommand();
		// beforeApply runs before the view check, so with no view attached the command is already
		// queued and is delivered on the next attach.
		mViewCommands.beforeApply(showDefaultErrorCommand);

		// Null and empty both count as no view; returning skips afterApply, so the one-time
		// command stays queued until a view receives it.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Live delivery calls the views directly; apply is used only when queued commands are
		// replayed on attach.
		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showDefaultError();
		}

		// For OneExecutionStateStrategy this removes the command, so a view attached afterwards
		// does not receive the same error again.
		mViewCommands.afterApply(showDefaultErrorCommand);
	}

	public class ShowPasswordsAreNotMatchCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowPasswordsAreNotMatchCommand() {
			// One-time, as the interface annotation asks, so the field errors are not set again on
			// a view attached later from this queue.
			super("showPasswordsAreNotMatch", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showPasswordsAreNotMatch();
		}
	}

	@Override
	public void showPasswordsAreNotMatch() {
		ShowPasswordsAreNotMatchCommand showPasswordsAreNotMatchCommand = new ShowPasswordsAreNotMatchCommand();
		mViewCommands.beforeApply(showPasswordsAreNotMatchCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showPasswordsAreNotMatch();
		}

		mViewCommands.afterApply(showPasswordsAreNotMatchCommand);
	}

	public class ShowPasswordChangedCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowPasswordChangedCommand() {
			// One-time, so a view attached after delivery does not open the confirmation dialog a
			// second time through this command.
			super("showPasswordChanged", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showPasswordChanged();
		}
	}

	@Override
	public void showPasswordChanged() {
		ShowPasswordChangedCommand showPasswordChangedCommand = new ShowPasswordChangedCommand();
		mViewCommands.beforeApply(showPasswordChangedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showPasswordChanged();
		}

		mViewCommands.afterApply(showPasswordChangedCommand);
	}

	public class CloseCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		CloseCommand() {
			// A close issued while no view is attached stays queued and closes the first view that
			// attaches.
			super("close", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.close();
		}
	}

	@Override
	public void close() {
		CloseCommand closeCommand = new CloseCommand();
		// Here too the command is queued before the view check, so it is delivered on the next
		// attach rather than dropped.
		mViewCommands.beforeApply(closeCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.close();
		}

		mViewCommands.afterApply(closeCommand);
	}

	public class ShowErrorCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		/**
		 * The text is kept in the command so a queued call can be replayed with the same message.
		 */
		public final String message;

		ShowErrorCommand(String message) {
			// The four showError overloads share the tag showError but are separate classes, one
			// per parameter list, each holding its own arguments.
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showError(message);
		}
	}

	@Override
	public void showError(String message) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showError(message);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	public class ShowError1Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		/**
		 * The resource id is stored as given; turning it into text is left to the view's
		 * showError(int).
		 */
		public final int resourceId;

		ShowError1Command(int resourceId) {
			super("showError", OneExecutionStateStrategy.class);
			this.resourceId = resourceId;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showError(resourceId);
		}
	}

	@Override
	public void showError(int resourceId) {
		// Delivered through the same before/after sequence as the String overload, one-time as
		// well.
		ShowError1Command showError1Command = new ShowError1Command(resourceId);
		mViewCommands.beforeApply(showError1Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showError(resourceId);
		}

		mViewCommands.afterApply(showError1Command);
	}

	public class ShowError2Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowError2Command() {
			super("showError", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showError();
		}
	}

	@Override
	public void showError() {
		ShowError2Command showError2Command = new ShowError2Command();
		mViewCommands.beforeApply(showError2Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showError();
		}

		mViewCommands.afterApply(showError2Command);
	}

	public class ShowError3Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		/**
		 * The Throwable object itself is held, so a queued error keeps that object until a view
		 * receives it.
		 */
		public final Throwable error;

		ShowError3Command(Throwable error) {
			super("showError", OneExecutionStateStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showError(error);
		}
	}

	@Override
	public void showError(Throwable error) {
		ShowError3Command showError3Command = new ShowError3Command(error);
		mViewCommands.beforeApply(showError3Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showError(error);
		}

		mViewCommands.afterApply(showError3Command);
	}

	public class ShowToastCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final int resId;

		ShowToastCommand(int resId) {
			// The toast resource id is one-time, so a view attached later does not show the toast
			// again.
			super("showToast", OneExecutionStateStrategy.class);
			this.resId = resId;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showToast(resId);
		}
	}

	@Override
	public void showToast(int resId) {
		ShowToastCommand showToastCommand = new ShowToastCommand(resId);
		mViewCommands.beforeApply(showToastCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showToast(resId);
		}

		mViewCommands.afterApply(showToastCommand);
	}

	public class ShowLoadingAnywayCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowLoadingAnywayCommand() {
			// Unlike showLoading, this is one-time, so a view attached later gets only the queued
			// showLoading or hideLoading state and not this call.
			super("showLoadingAnyway", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showLoadingAnyway();
		}
	}

	@Override
	public void showLoadingAnyway() {
		ShowLoadingAnywayCommand showLoadingAnywayCommand = new ShowLoadingAnywayCommand();
		mViewCommands.beforeApply(showLoadingAnywayCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showLoadingAnyway();
		}

		mViewCommands.afterApply(showLoadingAnywayCommand);
	}

	public class ShowTitleCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String title;

		ShowTitleCommand(String title) {
			// The title is one-time as well, so a view attached later does not get it back from
			// this state.
			super("showTitle", OneExecutionStateStrategy.class);
			this.title = title;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showTitle(title);
		}
	}

	@Override
	public void showTitle(String title) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
		mViewCommands.beforeApply(showTitleCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showTitle(title);
		}

		mViewCommands.afterApply(showTitleCommand);
	}

	public class ShowLoadingCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		ShowLoadingCommand() {
			// With AddToEndSingleStrategy a new call removes the queued ShowLoadingCommand and
			// appends itself at the end. Calls show, hide, show leave the queue as hide then show,
			// so a newly attached view ends with loading visible.
			super("showLoading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		mViewCommands.beforeApply(showLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showLoading();
		}

		mViewCommands.afterApply(showLoadingCommand);
	}

	public class HideLoadingCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		HideLoadingCommand() {
			// This is a separate class from ShowLoadingCommand, so both can sit in the queue; a
			// later attach applies them in the order of their latest calls.
			super("hideLoading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.hideLoading();
		}
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		mViewCommands.beforeApply(hideLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.hideLoading();
		}

		mViewCommands.afterApply(hideLoadingCommand);
	}

	/**
	 * One-time like the error commands. Once delivered, the event is not applied again to a view
	 * attached later.
	 */
	public class LogEventCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final AppAnalytics.EVENT event;

		LogEventCommand(AppAnalytics.EVENT event) {
			// The tag logEvent is shared with LogEvent1Command, but the two are queued by
			// different strategies.
			super("logEvent", OneExecutionStateStrategy.class);
			this.event = event;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.logEvent(event);
		}
	}

	@Override
	public void logEvent(AppAnalytics.EVENT event) {
		LogEventCommand logEventCommand = new LogEventCommand(event);
		mViewCommands.beforeApply(logEventCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.logEvent(event);
		}

		mViewCommands.afterApply(logEventCommand);
	}

	/**
	 * A different class from LogEventCommand. The latest call of this overload is kept separately
	 * and can be replayed.
	 */
	public class LogEvent1Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final AppAnalytics.EVENT event;

		public final int value;

		LogEvent1Command(AppAnalytics.EVENT event, int value) {
			// Queued by class: logEvent(a, 1) followed by logEvent(b, 2) leaves only the (b, 2)
			// command queued, and it is applied to each view that attaches.
			super("logEvent", AddToEndSingleStrategy.class);
			this.event = event;
			this.value = value;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.logEvent(event, value);
		}
	}

	@Override
	public void logEvent(AppAnalytics.EVENT event, int value) {
		LogEvent1Command logEvent1Command = new LogEvent1Command(event, value);
		mViewCommands.beforeApply(logEvent1Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.logEvent(event, value);
		}

		mViewCommands.afterApply(logEvent1Command);
	}

	/**
	 * One-time like the error commands. A view attached after delivery does not receive the URL
	 * again.
	 */
	public class OpenUrlCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String url;

		OpenUrlCommand(String url) {
			super("openUrl", OneExecutionStateStrategy.class);
			this.url = url;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.openUrl(url);
		}
	}

	@Override
	public void openUrl(String url) {
		OpenUrlCommand openUrlCommand = new OpenUrlCommand(url);
		mViewCommands.beforeApply(openUrlCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.openUrl(url);
		}

		mViewCommands.afterApply(openUrlCommand);
	}

	/**
	 * Both copyToClipboard overloads are kept and replayed like logEvent(event, value). The three-argument form
	 * also carries the toast message id.
	 */
	public class CopyToClipboardCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String label;

		public final String copiedText;

		CopyToClipboardCommand(String label, String copiedText) {
			super("copyToClipboard", AddToEndSingleStrategy.class);
			this.label = label;
			this.copiedText = copiedText;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.copyToClipboard(label, copiedText);
		}
	}

	@Override
	public void copyToClipboard(String label, String copiedText) {
		// Because the command stays queued, each view attached later receives this copyToClipboard
		// call again.
		CopyToClipboardCommand copyToClipboardCommand = new CopyToClipboardCommand(label, copiedText);
		mViewCommands.beforeApply(copyToClipboardCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.copyToClipboard(label, copiedText);
		}

		mViewCommands.afterApply(copyToClipboardCommand);
	}

	public class CopyToClipboard1Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String label;

		public final String copiedText;

		public final int toastMessageId;

		CopyToClipboard1Command(String label, String copiedText, int toastMessageId) {
			// The toast message id travels with the label and text, so a replay passes all three
			// unchanged.
			super("copyToClipboard", AddToEndSingleStrategy.class);
			this.label = label;
			this.copiedText = copiedText;
			this.toastMessageId = toastMessageId;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.copyToClipboard(label, copiedText, toastMessageId);
		}
	}

	@Override
	public void copyToClipboard(String label, String copiedText, int toastMessageId) {
		CopyToClipboard1Command copyToClipboard1Command = new CopyToClipboard1Command(label, copiedText, toastMessageId);
		mViewCommands.beforeApply(copyToClipboard1Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.copyToClipboard(label, copiedText, toastMessageId);
		}

		mViewCommands.afterApply(copyToClipboard1Command);
	}

	/**
	 * Uses ShowToast1Command, declared further down, which is one-time like the int overload.
	 */
	@Override
	public void showToast(String msg) {
		ShowToast1Command showToast1Command = new ShowToast1Command(msg);
		mViewCommands.beforeApply(showToast1Command);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showToast(msg);
		}

		mViewCommands.afterApply(showToast1Command);
	}

	@Override
	public void showSnackBar(String msg) {
		// A snackbar message is one-time, so it is shown once and not replayed to later views.
		ShowSnackBarCommand showSnackBarCommand = new ShowSnackBarCommand(msg);
		mViewCommands.beforeApply(showSnackBarCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showSnackBar(msg);
		}

		mViewCommands.afterApply(showSnackBarCommand);
	}

	@Override
	public void showInfoDialog(String title, String info) {
		// Title and info travel together in one command, so a queued dialog is shown with both
		// values unchanged.
		ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(title, info);
		mViewCommands.beforeApply(showInfoDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.showInfoDialog(title, info);
		}

		mViewCommands.afterApply(showInfoDialogCommand);
	}

	@Override
	public void startActivities(Intent[] intents) {
		// A call made while no view is attached stays queued, so the first view that attaches
		// launches the intents rather than losing them.
		StartActivitiesCommand startActivitiesCommand = new StartActivitiesCommand(intents);
		mViewCommands.beforeApply(startActivitiesCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.startActivities(intents);
		}

		mViewCommands.afterApply(startActivitiesCommand);
	}

	@Override
	public void startActivity(Intent intent) {
		// Same one-time handling as startActivities: delivered once, to the current views or to
		// the first one that attaches.
		StartActivityCommand startActivityCommand = new StartActivityCommand(intent);
		mViewCommands.beforeApply(startActivityCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.startActivity(intent);
		}

		mViewCommands.afterApply(startActivityCommand);
	}

	@Override
	public void setStatusBarColor(int resId) {
		// AddToEndSingleStrategy keeps only the latest colour, so each view attached later has
		// that colour applied again.
		SetStatusBarColorCommand setStatusBarColorCommand = new SetStatusBarColorCommand(resId);
		mViewCommands.beforeApply(setStatusBarColorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen view : mViews) {
			view.setStatusBarColor(resId);
		}

		mViewCommands.afterApply(setStatusBarColorCommand);
	}

	public class ShowToast1Command
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String msg;

		ShowToast1Command(String msg) {
			super("showToast", OneExecutionStateStrategy.class);
			this.msg = msg;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showToast(msg);
		}
	}

	public class ShowSnackBarCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String msg;

		ShowSnackBarCommand(String msg) {
			super("showSnackBar", OneExecutionStateStrategy.class);
			this.msg = msg;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showSnackBar(msg);
		}
	}

	public class ShowInfoDialogCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final String title;
		public final String info;

		ShowInfoDialogCommand(String title, String info) {
			super("showInfoDialog", OneExecutionStateStrategy.class);
			this.title = title;
			this.info = info;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.showInfoDialog(title, info);
		}
	}

	public class StartActivitiesCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		/**
		 * The array reference passed in is stored without copying, and the same array is handed to
		 * the view on delivery.
		 */
		public final Intent[] intents;

		StartActivitiesCommand(Intent[] intents) {
			super("startActivities", OneExecutionStateStrategy.class);
			this.intents = intents;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.startActivities(intents);
		}
	}

	public class StartActivityCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final Intent intent;

		StartActivityCommand(Intent intent) {
			// One-time like startActivities, so a view that receives this later does not launch
			// the intent again.
			super("startActivity", OneExecutionStateStrategy.class);
			this.intent = intent;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.startActivity(intent);
		}
	}

	public class SetStatusBarColorCommand
			extends ViewCommand<com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen> {
		public final int resId;

		SetStatusBarColorCommand(int resId) {
			// This is the only replayed command among those declared after
			// CopyToClipboard1Command, so the status bar colour survives reattachment.
			super("setStatusBarColor", AddToEndSingleStrategy.class);
			this.resId = resId;
		}

		@Override
		public void apply(com.beldebex.knext.ui.authentication.changePassword.IChangePasswordScreen mvpView) {
			mvpView.setStatusBarColor(resId);
		}
	}
}
