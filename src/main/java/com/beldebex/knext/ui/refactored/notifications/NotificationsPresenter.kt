/*
 * Presents the notification settings screen. It loads a NotificationsModel from
 * NotificationsManager, keeps it as a cached copy, and pushes its event list and Telegram bot
 * state to the view. Edits from the event editor, the bulk disable actions and Telegram code
 * generation each change that cache, send requests through the manager, and redraw the view when
 * they complete. Every subscription is registered with addOnDestroyDisposable. Most actions read
 * the cached model, so updateData must have succeeded at least once before they are called.
 */
package com.beldebex.knext.ui.refactored.notifications

import com.arellomobile.mvp.InjectViewState
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.NotificationsManager
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsModel
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class NotificationsPresenter(private val notificationsManager: NotificationsManager,
                             val androidStringManager: AndroidStringManager) : BasePresenter<INotificationsScreen>(), INotificationsEditorListener {
    /**
     * Set only by a successful updateData; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationsModel: NotificationsModel
    /**
     * Becomes true once generateTelegramCode receives a non-empty code; while it is true,
     * updateData hides both connect buttons and shows the code instead.
     */
    private var telegramCodeGenerated = false

    override fun attachView(view: INotificationsScreen) {
        super.attachView(view)
        // All three Telegram controls start hidden, so none of them appears before the bot state
        // is known.
        viewState.setTelegramCodeVisibility(false)
        viewState.setTelegramReconnectVisibility(false)
        viewState.setTelegramConnectVisibility(false)
        viewState.showLoading()

        updateData()
    }

    fun updateData() {
        addOnDestroyDisposable(
                notificationsManager
                        .getNotifications()
                        .doFinally {
                            // Hides the spinner shown in attachView whether the load succeeds or
                            // fails.
                            viewState.hideLoading()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ model ->
                            this.notificationsModel = model

                            this.notificationsModel.events = model.events
                            viewState.showEventList(this.notificationsModel.events)

                            // Example: with no generated code, an empty bot code shows only
                            // connect and a non-empty one shows only reconnect; with a generated
                            // code, both stay hidden.
                            viewState.setTelegramConnectVisibility(!telegramCodeGenerated && model.bot.code.isEmpty())
                            viewState.setTelegramReconnectVisibility(!telegramCodeGenerated && model.bot.code.isNotEmpty())

                            if (telegramCodeGenerated) {
                                viewState.showTelegramCode(notificationsModel.bot.code)
                                // If a refreshed model carries an empty code, the code view stays
                                // hidden even though the flag is set.
                                viewState.setTelegramCodeVisibility(notificationsModel.bot.code.isNotEmpty())
                            }
                        }, {
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        })
        )
    }

    fun onEventClick(pos: Int) {
        // pos indexes the cached list as last passed to showEventList; a value out of range
        // throws.
        viewState.showEventEditor(notificationsModel.events[pos])
    }

    override fun setChannels(id: String,
                             name: String,
                             byEmail: Boolean,
                             byPush: Boolean,
                             byTelegram: Boolean,
                             byWebhook: String) {
        // Only this new model is sent. The cached copy is patched after completion and keeps its
        // own name.
        val params = NotificationsEventModel(id, name, byEmail, byPush, byTelegram, byWebhook)
        addOnDestroyDisposable(
                notificationsManager
                        .setNotificationParams(params)
                        .composeBase()
                        .doOnComplete {
                            // Cached events are updated only once the request completes, so a
                            // failed one leaves them as the backend holds them.
                            notificationsModel
                                    .events
                                    .filter { it.id == id }
                                    .forEach {
                                        // Every cached event with this id is updated. If none
                                        // matches, the cache stays unchanged but the editor still
                                        // closes.
                                        it.email = byEmail
                                        it.push = byPush
                                        it.telegram = byTelegram
                                        it.webhook = byWebhook
                                    }
                            // The editor closes only on success, so after a webhook error it stays
                            // open with the message shown.
                            viewState.closeEventEditor()
                            viewState.showEventList(notificationsModel.events)
                        }
                        .doOnError {
                            // Payload error code 2029 is shown as a webhook error only when a
                            // webhook was submitted; any other failure takes the generic path
                            // below.
                            if (it is CoAPException && it.payloadErrorCode == 2029 && byWebhook.isNotEmpty()) {
                                viewState.showWebhookError(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                                return@doOnError
                            }

                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe()
        )
    }

    override fun disableAllEvents(id: String) {
        // first throws NoSuchElementException when no cached event has this id.
        notificationsModel
                .events
                .first { it.id == id }
                .apply {
                    // The cached event itself is cleared in place and that same object is sent, so
                    // the list redrawn on completion already holds the change.
                    disableAll()

                    addOnDestroyDisposable(
                            notificationsManager
                                    .setNotificationParams(this)
                                    .composeBase()
                                    .doOnComplete {
                                        viewState.showEventList(notificationsModel.events)
                                    }
                                    .doOnError {
                                        // webhook here is the event's own field, read after
                                        // disableAll has run.
                                        if (it is CoAPException && it.payloadErrorCode == 2029 && webhook.isNotEmpty()) {
                                            viewState.showWebhookError(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                                            return@doOnError
                                        }

                                        it.printStackTrace()
                                        handleThrowable(it)
                                        viewState.showError(it)
                                    }
                                    .subscribe()
                    )
                }
    }

    /**
     * Sends the whole cached list in one request. The bulk disable actions call it after they have
     * changed every event.
     */
    private fun sendEventsOnBackend() {
        addOnDestroyDisposable(
                notificationsManager
                        .setNotificationListParams(notificationsModel.events)
                        .composeBase()
                        .doOnComplete {
                            viewState.showEventList(notificationsModel.events)
                        }
                        .doOnError {
                            // Unlike the single-event handlers, this one shows the webhook error
                            // for code 2029 without checking any webhook value.
                            if (it is CoAPException && it.payloadErrorCode == 2029) {
                                viewState.showWebhookError(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                                return@doOnError
                            }

                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe()
        )
    }

    fun generateTelegramCode() {
        addOnDestroyDisposable(
                notificationsManager
                        .getTelegramCode()
                        .doOnSubscribe {
                            // The spinner is shown on subscribe, and doFinally hides it whatever
                            // the outcome.
                            viewState.showLoading()
                        }
                        .doFinally {
                            viewState.hideLoading()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ code ->
                            telegramCodeGenerated = code.isNotEmpty()
                            // The flag is set from the new code, so once a code exists a later
                            // refresh keeps showing it instead of the connect buttons.
                            notificationsModel.bot.code = code

                            viewState.showTelegramCode(notificationsModel.bot.code)
                            viewState.setTelegramCodeVisibility(notificationsModel.bot.code.isNotEmpty())

                            // Example: an empty code leaves the flag false and hides the code,
                            // connect and reconnect controls until the next updateData shows a
                            // button again.
                            viewState.setTelegramReconnectVisibility(false)
                            viewState.setTelegramConnectVisibility(false)
                        }, {
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                        })
        )
    }

    fun onTelegramStepOneClick() {
        // Copies the register command before opening the link.
        onTelegramStepTwoClick()
        viewState.openUrl("https://telegram.me/example_alerts")
    }

    fun onTelegramStepTwoClick() {
        // The clipboard text is the register command followed by the cached bot code.
        viewState.copyToClipboard(
                title = androidStringManager.getString(R.string.activity_notifications_event_clipboard_title_telegram),
                text = "/register ${notificationsModel.bot.code}",
                toastRes = R.string.activity_notifications_event_clipboard_toast_telegram
        )
    }

    fun onDisableEmailClick() {
        // Each cached event is changed first; sendEventsOnBackend then sends them all in one
        // request and redraws the list on success.
        notificationsModel.events.forEach { it.disableEmail() }

        sendEventsOnBackend()
    }

    fun onDisablePushClick() {
        notificationsModel.events.forEach { it.disablePush() }

        sendEventsOnBackend()
    }

    fun onDisableTelegramClick() {
        notificationsModel.events.forEach { it.disableTelegram() }

        sendEventsOnBackend()
    }
}
