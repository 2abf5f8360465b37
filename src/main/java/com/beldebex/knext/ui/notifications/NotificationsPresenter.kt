/*
 * Drives the notification settings screen. It loads the account's notification settings, keeps
 * only the events the app knows, and pushes them to the view state. Edits from the event editor
 * arrive through setChannels, which patches the cached model and then saves that one event to the
 * server. The cached notificationsModel is shared by every handler and is assigned only when
 * updateData succeeds, so the click and Telegram handlers depend on a finished load. A Telegram
 * code request writes the new bot code into that model and switches the connect controls to the
 * code view.
 */
package com.beldebex.knext.ui.notifications

import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.NotificationsManager
import com.beldebex.knext.models.userAccount.NotificationsEvent
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.notifications.model.NotificationsModel
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class NotificationsPresenter(
        private val notificationsManager: NotificationsManager,
        private val androidStringManager: AndroidStringManager
): BasePresenter<INotificationsScreen>(), INotificationsEditorListener {

    /**
     * Assigned on each successful load in updateData and read by every other handler, so a load
     * must have completed before they run.
     */
    private lateinit var notificationsModel: NotificationsModel
    /**
     * Set from the latest Telegram code request. While it is true, later loads keep both the
     * connect and the reconnect buttons hidden.
     */
    private var telegramCodeGenerated = false

    override fun attachView(view: INotificationsScreen) {
        super.attachView(view)

        // All three Telegram controls start hidden until a load or a code request decides which
        // one applies.
        viewState.setTelegramCodeVisibility(false)
        viewState.setTelegramReconnectVisibility(false)
        viewState.setTelegramConnectVisibility(false)
        viewState.showLoading()
        updateData()
    }

    fun updateData() {
        addDisposable(
                notificationsManager
                        .getNotifications()
                        .doFinally { viewState.hideLoading() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            notificationsModel = data
                            // Only events known to the app are shown
                            notificationsModel.events = ArrayList(notificationsModel.events.filter {
                                // An event is kept when its eventName equals the type of any
                                // NotificationsEvent value, so a server event name that is absent
                                // from that enum is dropped.
                                NotificationsEvent.values().any { event -> event.type == it.eventName }
                            })
                            viewState.showEventList(notificationsModel.events)
                            // Connect shows when no code is bound yet and reconnect shows when one
                            // exists. For example, an empty bot.code with no generated code gives
                            // connect visible and reconnect hidden.
                            viewState.setTelegramConnectVisibility(!telegramCodeGenerated && notificationsModel.bot.code.isEmpty())
                            viewState.setTelegramReconnectVisibility(!telegramCodeGenerated && notificationsModel.bot.code.isNotEmpty())
                        }) {
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        }
        )
    }

    fun onEventClick(pos: Int) {
        // pos indexes the filtered list that was last passed to showEventList.
        viewState.showEventEditor(notificationsModel.events[pos])
    }

    override fun setChannels(eventName: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String) {
        // The local copy is patched before the request so the list shown after a successful save
        // carries the new values. Every event with this name is updated.
        notificationsModel.events.forEach {
            if (it.eventName == eventName) {
                it.email = byEmail
                it.push = byPush
                it.telegram = byTelegram
                it.webhook = byWebhook
            }
        }

        addDisposable(
                notificationsManager
                        .setNotificationParams(NotificationsEventModel(eventName, byEmail, byPush, byTelegram, byWebhook))
                        .doOnSubscribe { viewState.showLoading() }
                        .doFinally { viewState.hideLoading() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewState.closeEventEditor()
                            viewState.showEventList(notificationsModel.events)
                        }) {
                            if (it is CoAPException) {
                                it.payloadErrorCode
                                        ?.let { errCode ->
                                            // 2029 with a webhook set is reported as a webhook error
                                            if (errCode == 2029 && byWebhook.isNotEmpty()) {
                                                viewState.showWebhookError(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                                                return@subscribe
                                            }
                                        }
                            }
                            // Any other failure falls through to the generic handling here,
                            // including a CoAPException without a payload code or 2029 with an
                            // empty webhook.
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        }
        )
    }

    fun generateTelegramCode() {

        addDisposable(
                notificationsManager
                        .getTelegramCode()
                        .doOnSubscribe { viewState.showLoading() }
                        .doFinally { viewState.hideLoading() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ code ->
                            telegramCodeGenerated = code.isNotEmpty()
                            // An empty code leaves telegramCodeGenerated false and hides the code
                            // panel, but both connect buttons are still hidden below.
                            notificationsModel.bot.code = code
                            viewState.showTelegramCode(notificationsModel.bot.code)
                            viewState.setTelegramCodeVisibility(notificationsModel.bot.code.isNotEmpty())
                            viewState.setTelegramReconnectVisibility(false)
                            viewState.setTelegramConnectVisibility(false)
                        }) {
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        }
        )
    }

    fun onTelegramStepOneClick() {
        // Step one copies the register command first and then opens the bot link.
        onTelegramStepTwoClick()
        viewState.openUrl("https://telegram.me/ExampleAlertsRobot")
    }
    fun onTelegramStepTwoClick() {
        // The copied text is the register command followed by the current bot code. That code is
        // empty until one has been loaded or generated.
        viewState.copyToClipboard(
                androidStringManager.getString(R.string.activity_notifications_event_clipboard_title_telegram),
                "/register ${notificationsModel.bot.code}",
                R.string.activity_notifications_event_clipboard_toast_telegram
        )
    }
}
