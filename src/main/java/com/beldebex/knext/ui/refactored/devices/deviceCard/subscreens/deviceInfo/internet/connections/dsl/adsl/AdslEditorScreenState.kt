/*
 * Buffers and forwards every AdslEditorScreen call for Moxy, so a presenter can call the screen
 * whether or not a view is attached. Each override wraps its arguments in a ViewCommand, hands it
 * to the mViewCommands queue through beforeApply, calls the same method on each view in mViews,
 * then reports it through afterApply. When no view is attached, the call stops after beforeApply
 * and the command stays queued for the next view. The tag and strategy class each command passes
 * to ViewCommand decide whether it is dropped after one run or kept and replayed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl

import android.content.Intent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics

/**
 * Implements the screen itself, so the presenter holds this object in place of a real view. mViews
 * and mViewCommands come from MvpViewState and are shared by every method below.
 */
class `AdslEditorScreen$$State` : MvpViewState<AdslEditorScreen>(), AdslEditorScreen {
	override fun setProfileData(profile: AdslManagerProfile) {
		val command = SetProfileDataCommand(profile)
		// beforeApply runs before delivery so that the strategy records the command even when no
		// view is attached. For OneExecutionStateStrategy this appends it to the queue.
		mViewCommands.beforeApply(command)
		// With mViews null or empty, the method returns without calling afterApply, so the command
		// stays queued. Moxy's attach replays the queue to the new view, and for a one-execution
		// command afterApply then removes it. Example: setProfileData called while no view is
		// attached delivers the profile once, on the next attach.
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				// Each attached view receives the same profile reference the caller passed.
				for (view in mViews) {
					view.setProfileData(profile)
				}
				// Called once, after all views have run. For OneExecutionStateStrategy this drops
				// the command, so a later attach does not receive the profile again.
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * As a one-execution command, a save notice raised while detached still reaches the next view,
	 * but only once; a view attached after that does not see the same save again.
	 */
	override fun onDataSaved() {
		val command = OnDataSavedCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.onDataSaved()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Field errors carry only the resource id given by the caller. Like the other field-error
	 * methods below, a call made while detached is delivered once on the next attach and then
	 * dropped.
	 */
	override fun showDescriptionError(resId: Int) {
		val command = ShowDescriptionErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showDescriptionError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showVpiError(resId: Int) {
		val command = ShowVpiErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showVpiError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showVciError(resId: Int) {
		val command = ShowVciErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showVciError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showIpAddressError(resId: Int) {
		val command = ShowIpAddressErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showIpAddressError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showGatewayError(resId: Int) {
		val command = ShowGatewayErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showGatewayError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * The command keeps dnsPosition and resId together, so replay hands the view the same field
	 * and message pair.
	 */
	override fun showDnsError(dnsPosition: Int, resId: Int) {
		val command = ShowDnsErrorCommand(dnsPosition, resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showDnsError(dnsPosition, resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Ping-check errors are overridden from InterfaceStatEditorScreen with one-execution commands,
	 * so they queue and drop exactly like the ADSL field errors above.
	 */
	override fun showPingCheckIntervalError(resId: Int) {
		val command = ShowPingCheckIntervalErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showPingCheckIntervalError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showPingCheckMaxFailsError(resId: Int) {
		val command = ShowPingCheckMaxFailsErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showPingCheckMaxFailsError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showPingCheckIpError(resId: Int) {
		val command = ShowPingCheckIpErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showPingCheckIpError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showPingCheckPortError(resId: Int) {
		val command = ShowPingCheckPortErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showPingCheckPortError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showMtuError(resId: Int) {
		val command = ShowMtuErrorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showMtuError(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Plugged status is one-execution too. A view attached after delivery gets no replay of the
	 * last status unless it is sent again.
	 */
	override fun showPluggedStatus(isPlugged: Boolean) {
		val command = ShowPluggedStatusCommand(isPlugged)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showPluggedStatus(isPlugged)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * clearErrors shares the ordered queue with the error commands. While detached, errors queued
	 * before it are applied before it on attach, and errors queued after it are applied after it.
	 */
	override fun clearErrors() {
		val command = ClearErrorsCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.clearErrors()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * timestamp, rxSpeed and txSpeed may be null, while rx and tx may not. The command stores them
	 * as given, so the view receives the same nulls.
	 */
	override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
		val command = SetProfileStatDataCommand(timestamp, rxSpeed, txSpeed, rx, tx)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Visibility toggles are one-execution, so unlike the title they are not replayed to a view
	 * that attaches after they were delivered.
	 */
	override fun setPriorityVisibility(visible: Boolean) {
		val command = SetPriorityVisibilityCommand(visible)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.setPriorityVisibility(visible)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun setDataVisibility(visible: Boolean) {
		val command = SetDataVisibilityCommand(visible)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.setDataVisibility(visible)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Also one-execution, so a view attached after this has already run does not get listeners
	 * installed by replay.
	 */
	override fun setDataChangeListeners() {
		val command = SetDataChangeListenersCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.setDataChangeListeners()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * close goes through the queue like the rest. If issued with no view attached, it closes the
	 * next view that attaches.
	 */
	override fun close() {
		val command = CloseCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.close()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * The four showError overloads build four command classes that all use the tag "showError".
	 * All four are one-execution and each instance is removed on its own, so sharing the tag does
	 * not make one overload replace another.
	 */
	override fun showError(message: String) {
		val command = ShowErrorCommand(message)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showError(message)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showError(resourceId: Int) {
		val command = ShowError1Command(resourceId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showError(resourceId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showError() {
		val command = ShowError2Command()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showError()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * The Throwable is stored in ShowError3Command as error and held in the queue until a view
	 * attaches to receive it.
	 */
	override fun showError(e: Throwable) {
		val command = ShowError3Command(e)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showError(e)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * The two showToast overloads share the tag "showToast" in the same way. A toast requested
	 * while detached appears once on the next attach.
	 */
	override fun showToast(resId: Int) {
		val command = ShowToastCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showToast(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun showToast(msg: String) {
		val command = ShowToast1Command(msg)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showToast(msg)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Unlike showLoading, this is one-execution and is not replayed to a view that attaches later.
	 */
	override fun showLoadingAnyway() {
		val command = ShowLoadingAnywayCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showLoadingAnyway()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * ShowTitleCommand uses AddToEndSingleStrategy, so the newest title stays queued and is shown
	 * again on every attach. Setting a title twice keeps only the second.
	 */
	override fun showTitle(title: String) {
		val command = ShowTitleCommand(title)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showTitle(title)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * showLoading and hideLoading use separate tags under AddToEndSingleStrategy, so both can sit
	 * in the queue, and the one called last is last in it. Example: the calls showLoading,
	 * hideLoading, showLoading leave the queue as hideLoading then showLoading. A re-attached view
	 * replays both and ends up showing loading.
	 */
	override fun showLoading() {
		val command = ShowLoadingCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showLoading()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Calling hideLoading last moves its command behind any queued showLoading, so replay ends
	 * with the indicator hidden.
	 */
	override fun hideLoading() {
		val command = HideLoadingCommand()
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.hideLoading()
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Analytics events also go through the queue, so an event logged while no view is attached is
	 * passed to the next view that attaches.
	 */
	override fun logEvent(event: AppAnalytics.EVENT) {
		val command = LogEventCommand(event)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.logEvent(event)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
		val command = LogEvent1Command(event, value)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.logEvent(event, value)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * A URL requested while detached is opened once, by the next view that attaches.
	 */
	override fun openUrl(url: String) {
		val command = OpenUrlCommand(url)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.openUrl(url)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * The two copyToClipboard overloads share the tag "copyToClipboard"; the second also carries
	 * the toast message id.
	 */
	override fun copyToClipboard(label: String, copiedText: String) {
		val command = CopyToClipboardCommand(label, copiedText)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.copyToClipboard(label, copiedText)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
		val command = CopyToClipboard1Command(label, copiedText, toastMessageId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.copyToClipboard(label, copiedText, toastMessageId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * startActivities and startActivity use different tags and command classes. Each runs once, on
	 * the views present at delivery or at the next attach.
	 */
	override fun startActivities(intents: Array<Intent>) {
		val command = StartActivitiesCommand(intents)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.startActivities(intents)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	override fun startActivity(intent: Intent) {
		val command = StartActivityCommand(intent)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.startActivity(intent)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	/**
	 * Each command holds its arguments plus the tag and strategy passed to ViewCommand. The queue
	 * calls apply when it replays the command to a newly attached view.
	 */
	inner class SetProfileDataCommand constructor(val profile: com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile) : ViewCommand<AdslEditorScreen>("setProfileData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setProfileData(profile)
		}
	}

	/**
	 * Commands without arguments are still created fresh on every call, so two calls made while
	 * detached become two queue entries and run twice.
	 */
	inner class OnDataSavedCommand constructor() : ViewCommand<AdslEditorScreen>("onDataSaved", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.onDataSaved()
		}
	}

	inner class ShowDescriptionErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showDescriptionError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showDescriptionError(resId)
		}
	}

	inner class ShowVpiErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showVpiError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showVpiError(resId)
		}
	}

	inner class ShowVciErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showVciError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showVciError(resId)
		}
	}

	inner class ShowIpAddressErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showIpAddressError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showIpAddressError(resId)
		}
	}

	inner class ShowGatewayErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showGatewayError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showGatewayError(resId)
		}
	}

	inner class ShowDnsErrorCommand constructor(val dnsPosition: kotlin.Int, val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showDnsError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showDnsError(dnsPosition, resId)
		}
	}

	inner class ShowPingCheckIntervalErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showPingCheckIntervalError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showPingCheckIntervalError(resId)
		}
	}

	inner class ShowPingCheckMaxFailsErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showPingCheckMaxFailsError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showPingCheckMaxFailsError(resId)
		}
	}

	inner class ShowPingCheckIpErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showPingCheckIpError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showPingCheckIpError(resId)
		}
	}

	inner class ShowPingCheckPortErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showPingCheckPortError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showPingCheckPortError(resId)
		}
	}

	inner class ShowMtuErrorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showMtuError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showMtuError(resId)
		}
	}

	inner class ShowPluggedStatusCommand constructor(val isPlugged: kotlin.Boolean) : ViewCommand<AdslEditorScreen>("showPluggedStatus", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showPluggedStatus(isPlugged)
		}
	}

	inner class ClearErrorsCommand constructor() : ViewCommand<AdslEditorScreen>("clearErrors", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.clearErrors()
		}
	}

	/**
	 * Keeps the stats fields nullable exactly as setProfileStatData declares them, so replay
	 * passes nulls through unchanged.
	 */
	inner class SetProfileStatDataCommand constructor(val timestamp: kotlin.Int?, val rxSpeed: kotlin.Long?, val txSpeed: kotlin.Long?, val rx: kotlin.Long, val tx: kotlin.Long) : ViewCommand<AdslEditorScreen>("setProfileStatData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setProfileStatData(timestamp, rxSpeed, txSpeed, rx, tx)
		}
	}

	inner class SetPriorityVisibilityCommand constructor(val visible: kotlin.Boolean) : ViewCommand<AdslEditorScreen>("setPriorityVisibility", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setPriorityVisibility(visible)
		}
	}

	inner class SetDataVisibilityCommand constructor(val visible: kotlin.Boolean) : ViewCommand<AdslEditorScreen>("setDataVisibility", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setDataVisibility(visible)
		}
	}

	inner class SetDataChangeListenersCommand constructor() : ViewCommand<AdslEditorScreen>("setDataChangeListeners", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setDataChangeListeners()
		}
	}

	inner class CloseCommand constructor() : ViewCommand<AdslEditorScreen>("close", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.close()
		}
	}

	inner class ShowErrorCommand constructor(val message: kotlin.String) : ViewCommand<AdslEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showError(message)
		}
	}

	/**
	 * ShowError1Command, ShowError2Command and ShowError3Command keep the shared tag "showError";
	 * only the class tells the overloads apart.
	 */
	inner class ShowError1Command constructor(val resourceId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showError(resourceId)
		}
	}

	inner class ShowError2Command constructor() : ViewCommand<AdslEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showError()
		}
	}

	inner class ShowError3Command constructor(val error: kotlin.Throwable) : ViewCommand<AdslEditorScreen>("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showError(error)
		}
	}

	inner class ShowToastCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showToast(resId)
		}
	}

	inner class ShowToast1Command constructor(val msg: kotlin.String) : ViewCommand<AdslEditorScreen>("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showToast(msg)
		}
	}

	inner class ShowLoadingAnywayCommand constructor() : ViewCommand<AdslEditorScreen>("showLoadingAnyway", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showLoadingAnyway()
		}
	}

	/**
	 * One of four commands here built with AddToEndSingleStrategy; the others are
	 * ShowLoadingCommand, HideLoadingCommand and SetStatusBarColorCommand.
	 */
	inner class ShowTitleCommand constructor(val title: kotlin.String) : ViewCommand<AdslEditorScreen>("showTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showTitle(title)
		}
	}

	inner class ShowLoadingCommand constructor() : ViewCommand<AdslEditorScreen>("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showLoading()
		}
	}

	inner class HideLoadingCommand constructor() : ViewCommand<AdslEditorScreen>("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.hideLoading()
		}
	}

	/**
	 * Run once, not replayed to a view that attaches later. Both logEvent overloads share the tag
	 * "logEvent".
	 */
	inner class LogEventCommand constructor(val event: AppAnalytics.EVENT) : ViewCommand<AdslEditorScreen>("logEvent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.logEvent(event)
		}
	}

	inner class LogEvent1Command constructor(val event: AppAnalytics.EVENT, val value: kotlin.Int) : ViewCommand<AdslEditorScreen>("logEvent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.logEvent(event, value)
		}
	}

	inner class OpenUrlCommand constructor(val url: kotlin.String) : ViewCommand<AdslEditorScreen>("openUrl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.openUrl(url)
		}
	}

	inner class CopyToClipboardCommand constructor(val label: kotlin.String, val copiedText: kotlin.String) : ViewCommand<AdslEditorScreen>("copyToClipboard", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.copyToClipboard(label, copiedText)
		}
	}

	inner class CopyToClipboard1Command constructor(val label: kotlin.String, val copiedText: kotlin.String, val toastMessageId: kotlin.Int) : ViewCommand<AdslEditorScreen>("copyToClipboard", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.copyToClipboard(label, copiedText, toastMessageId)
		}
	}

	inner class StartActivitiesCommand constructor(val intents: Array<Intent>) : ViewCommand<AdslEditorScreen>("startActivities", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.startActivities(intents)
		}
	}

	inner class StartActivityCommand constructor(val intent: Intent) : ViewCommand<AdslEditorScreen>("startActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.startActivity(intent)
		}
	}

	/**
	 * showSnackBar follows the same one-execution path as the toasts: it is delivered at once, or
	 * once on the next attach.
	 */
	override fun showSnackBar(msg: kotlin.String) {
		val command = ShowSnackBarCommand(msg)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showSnackBar(msg)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	inner class ShowSnackBarCommand constructor(val msg: kotlin.String) : ViewCommand<AdslEditorScreen>("showSnackBar", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showSnackBar(msg)
		}
	}

	/**
	 * Both dialog strings are stored in one command, so a dialog requested while detached shows
	 * once, with both strings, on the next attach.
	 */
	override fun showInfoDialog(title: kotlin.String, info: kotlin.String) {
		val command = ShowInfoDialogCommand(title, info)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.showInfoDialog(title, info)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	inner class ShowInfoDialogCommand constructor(val title: kotlin.String, val info: kotlin.String) : ViewCommand<AdslEditorScreen>("showInfoDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.showInfoDialog(title, info)
		}
	}

	/**
	 * AddToEndSingleStrategy keeps this command in the queue, so every view that attaches later
	 * gets the latest color. A second call replaces the first.
	 */
	override fun setStatusBarColor(resId: kotlin.Int) {
		val command = SetStatusBarColorCommand(resId)
		mViewCommands.beforeApply(command)
		if (mViews != null) {
			if (!mViews.isEmpty()) {
				for (view in mViews) {
					view.setStatusBarColor(resId)
				}
				mViewCommands.afterApply(command)
				return
			}
		}
	}

	inner class SetStatusBarColorCommand constructor(val resId: kotlin.Int) : ViewCommand<AdslEditorScreen>("setStatusBarColor", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: AdslEditorScreen) {
			mvpView.setStatusBarColor(resId)
		}
	}
}
