/*
 * Drives a paged list of events for one network and pushes the whole list to the view after each
 * change. The list always starts with a notifications header, followed by events sorted newest
 * first. An initial fetch replaces the list. Paging asks for events older than the last loaded one
 * and appends them. Shared flags stop overlapping requests and stop paging once a short page
 * arrives.
 */
package com.beldebex.knext.ui.events.eventslist

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.Event
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.events.eventslist.models.EventListItem
import java.util.Date
import javax.inject.Inject

@InjectViewState
class EventListPresenter @Inject constructor(
        private val networkId: String,
        private val eventsManager: EventsManager,
        private val networkManager: NetworksManager,
        private val androidStringManager: AndroidStringManager) : NewBasePresenter<EventsListView>() {

    companion object {
        private const val TAG = "EventsPresenter"
        private const val PAGE_SIZE = 50
    }

    /**
     * Sent whole to the view on every change; index 0 is always the notifications header.
     */
    private val items = mutableListOf<EventListItem>()
    private var isFetching: Boolean = false
    private var isEndReached: Boolean = false
    /**
     * Bumped on each successful clear so a page request that started earlier can tell its results
     * are stale.
     */
    private var clearCount: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        items.add(EventListItem.NotificationsModel)
        viewState.showEvents(items)
        loadInitialItems()
    }

    fun onNotificationSettingsClick() {
        viewState.showNotificationSettings()
    }

    /**
     * If a fetch is already running, only the view's refresh indicator is turned off and no second
     * request is made.
     */
    fun refreshEvents() {
        if (isFetching) {
            viewState.isRefreshingItems(false)
            return
        }
        loadInitialItems()
    }

    fun showClearConfirmationDialog() {
        viewState.showClearConfirmationDialog()
    }

    fun clearEvents() {
        addDisposable(eventsManager.deleteEvents(networkId)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    // Counted before the list is reset, so any paging response still in flight
                    // sees a different count and is dropped.
                    clearCount++
                    clearItems()
                    viewState.showEvents(items)
                }, {
                    viewState.showError(it)
                    handleThrowable(it)
                }))
    }

    private fun clearItems() {
        items.clear()
        items.add(EventListItem.NotificationsModel)
    }

    private fun loadInitialItems() {
        if (isFetching) return
        addDisposable(eventsManager.getEvents(networkId, PAGE_SIZE)
                .doOnSubscribe {
                    viewState.isRefreshingItems(true)
                    isFetching = true
                }
                .doFinally {
                    viewState.isRefreshingItems(false)
                    isFetching = false
                }
                .subscribe({
                    parseEvents(it, true)
                }, {
                    viewState.showError(it)
                    handleThrowable(it)
                }))
    }

    fun loadMoreEvents() {
        val lastItem = getLastItem() ?: return
        loadEventsAfter(lastItem)
    }

    private fun loadEventsAfter(eventModel: EventListItem.EventModel) {
        if (isEndReached) return
        if (isFetching) return
        // Compared again on success. If a clear happened meanwhile, this page belongs to the old
        // list and is discarded.
        val clearsAtStart = clearCount
        // The date of the oldest loaded event goes to the fourth parameter; the third keeps its default
        addDisposable(eventsManager.getEvents(networkId, PAGE_SIZE, toDate = eventModel.eventDate)
                .doOnSubscribe {
                    isFetching = true
                    // A temporary loader row at the end, removed again once the request finishes.
                    items.add(EventListItem.PagingLoaderModel)
                    viewState.showEvents(items)
                }
                .doOnEvent { _, _ ->
                    isFetching = false
                    // Runs on success and on error, before the subscriber, so the loader and the
                    // flag are reset either way.
                    items.remove(EventListItem.PagingLoaderModel)
                    viewState.showEvents(items)
                }
                .subscribe({
                    if (clearsAtStart == clearCount) parseEvents(it, false)
                }, {
                    viewState.showError(it)
                    handleThrowable(it)
                }))
    }

    private fun parseEvents(events: List<Event>, isInitialFetch: Boolean) {
        Log.d(TAG, "events count ${events.size}")
        // With PAGE_SIZE 50, a reply of 50 keeps paging on, while 37 marks the end and later
        // loadMoreEvents calls do nothing.
        isEndReached = events.size < PAGE_SIZE
        // Newest first, so the last EventModel in the list is the oldest, which paging uses as its
        // cutoff.
        val eventsListItem = events.sortedByDescending { it.date() }.map {
            EventListItem.EventModel(it.id(), it.date(), it.localizedString)
        }

        if (isInitialFetch) {
            // The sync time is recorded only for a first-page load, never for appended pages.
            networkManager.updateNetworkEventsSyncTime(networkId, Date().time)
            items.clear()
            items.add(EventListItem.NotificationsModel)
            items.addAll(eventsListItem)
        } else {
            items.addAll(eventsListItem)
        }

        viewState.showEvents(items)
    }

    /**
     * Null when no events are loaded, so loadMoreEvents then does nothing.
     */
    private fun getLastItem() = items
            .filterIsInstance(EventListItem.EventModel::class.java)
            .lastOrNull()
}
