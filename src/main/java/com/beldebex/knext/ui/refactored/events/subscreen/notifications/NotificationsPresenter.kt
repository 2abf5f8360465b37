/*
 * Loads notification settings through NotificationsManager, keeps them in notificationsModel, and
 * redraws the view from that model. Edits to one event are sent first and only applied locally
 * once they complete. The three bulk disable actions do the reverse: they change every local event
 * first, then send the whole list. A CoAPException with payload code 2029 becomes a webhook error
 * toast, and any other error goes to handleThrowable. Every method that reads notificationsModel
 * must run after the first load has delivered, because a lateinit property throws if it is read
 * before it is set.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.NotificationsManager
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter @Inject constructor(
        private val notificationsManager: NotificationsManager,
        private val androidStringManager: AndroidStringManager
): BasePresenter<INotificationsScreen>() {
    /**
     * Set only by updateData. Its event instances are changed in place by the edit and disable
     * paths.
     */
    private lateinit var notificationsModel: NotificationsModel

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only the first attach shows the loader; hideLoading runs in doFinally whenever a load
        // ends.
        viewState.showLoading()
        updateData()
    }

    fun updateData() {
        addOnDestroyDisposable(notificationsManager.getNotifications()
            .doFinally { viewState.hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                notificationsModel = it
                viewState.showEventList(notificationsModel.events)
            }
            .doOnError {
                it.printStackTrace()
                handleThrowable(it)
            }
            .subscribe({}, {})
        )
    }

    fun onEventClick(pos: Int) {
        // pos is the row index from showEventList and is valid only while the model's list is
        // unchanged.
        viewState.showEventEditor(notificationsModel.events[pos])
    }

    fun setChannels(id: String, name: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String) {
        addOnDestroyDisposable(notificationsManager.setNotificationParams(
            NotificationsEventModel(
                id = id,
                name = name,
                isEmail = byEmail,
                isPush = byPush,
                isTelegram = byTelegram,
                webhook = byWebhook
            )
        )
            .composeBase()
            .doOnComplete {
                // The local copy changes only once the request completes, so a refused or failed
                // request leaves it as the cloud holds it. The list is then redrawn.
                notificationsModel.events.forEach {
                    // Every event carrying this id is updated, not only the first one.
                    if (it.id == id) {
                        it.isEmail = byEmail
                        it.isPush = byPush
                        it.isTelegram = byTelegram
                        it.webhook = byWebhook
                    }
                }
                viewState.showEventList(notificationsModel.events)
            }
            .doOnError {
                // The toast is shown only when a webhook was entered. With an empty webhook, the
                // same error code goes to handleThrowable.
                if (it is CoAPException && it.payloadErrorCode == 2029 && byWebhook.isNotEmpty())
                    viewState.showToast(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                else {
                    it.printStackTrace()
                    handleThrowable(it)
                }
            }
            .subscribe({}, {}))
    }

    fun disableAllEvents(id: String) {
        // first throws if no event has this id, so the id must come from an event in the current
        // model.
        val event = notificationsModel.events.first { it.id == id }

        // A copy with every channel off is sent. The shared instance is disabled only on
        // completion, so the redraw then shows the disabled channels and a failure leaves them.
        val disabled = NotificationsEventModel(id = event.id, name = event.name)

        addOnDestroyDisposable(notificationsManager.setNotificationParams(disabled)
            .composeBase()
            .doOnComplete {
                event.disableAll()
                viewState.showEventList(notificationsModel.events)
            }
            .doOnError {
                if (it is CoAPException && it.payloadErrorCode == 2029 && disabled.webhook.isNotEmpty())
                    viewState.showToast(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                else {
                    it.printStackTrace()
                    handleThrowable(it)
                }
            }
            .subscribe({}, {}))
    }

    /**
     * Callers have already changed the events before this runs. On error the list is not redrawn,
     * and those local changes stay in the model.
     */
    private fun sendEventsOnBackend() {
        addOnDestroyDisposable(notificationsManager.setNotificationListParams(notificationsModel.events)
            .composeBase()
            .doOnComplete { viewState.showEventList(notificationsModel.events) }
            .doOnError {
                // Unlike the single-event paths, code 2029 shows the toast here whatever the
                // webhook values are.
                if (it is CoAPException && it.payloadErrorCode == 2029)
                    viewState.showToast(androidStringManager.getString(R.string.activity_notifications_editor_event_error_webhook))
                else {
                    it.printStackTrace()
                    handleThrowable(it)
                }
            }
            .subscribe({}, {}))
    }

    fun onDisableEmailClick() {
        // Every event loses its email channel locally, and the full list is then sent in one
        // request.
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

    fun onTgClick() = viewState.showTgFragment()
}
