/*
 * Drives a paged list of events for one network, keeps the items the view renders, and pushes the
 * whole list to the view through showEvents after each change. The newest page loads on first
 * attach or on refresh. Older pages are appended when the view asks for more, and all events can
 * be deleted on request. Each fetch goes through eventsManager with RxJava. The isFetching flag is
 * set on subscribe and cleared when the fetch ends, and it stops a second fetch from starting
 * while one runs. A clear counter lets a page that arrives after a clear be dropped instead of
 * appended.
 */
package com.beldebex.knext.ui.refactored.events

import android.util.Log
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeepLinkManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.Event
import com.beldebex.knext.ui.base.NewBasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.events.models.EventListItem
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class EventListPresenter @Inject constructor(
        private val networkId: String,
        private val authorizedFlowRouter: AuthorizedFlowRouter,
        private val eventsManager: EventsManager,
        private val networkManager: NetworksManager,
        private val deepLinkManager: DeepLinkManager,
        private val stringManager: AndroidStringManager
) : NewBasePresenter<EventsListView>() {

    companion object {
        private const val TAG = "EventsPresenter"

        private const val PAGE_SIZE = 50
    }

    /**
     * Starts with NotificationsModel, then holds an optional Divider, the event rows, a StubModel
     * when there are no events, or a trailing PagingLoaderModel while an older page loads.
     */
    private val items = mutableListOf<EventListItem>()
    private var isFetching = false
    /**
     * Set when a page returns fewer than PAGE_SIZE events, and it blocks paging. The next initial
     * fetch recomputes it.
     */
    private var isEndReached = false
    /**
     * Goes up by one on each successful clear, so a paging request started before the clear can
     * tell that its result is stale.
     */
    private var clearCount = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The header row shows at once, before any events arrive.
        items.add(EventListItem.NotificationsModel)
        viewState.showEvents(items)

        loadInitialItems()
    }

    fun onNotificationSettingsClick() {
        viewState.showNotificationSettings()
    }

    fun onNotificationClick(deepLink: String?) {
        if (!deepLink.isNullOrEmpty()) {
            // Errors are handled in doOnError, so the empty subscribe handlers only keep RxJava
            // from raising unhandled errors. Each emitted item is passed to the view's
            // startActivity.
            val disposable = deepLinkManager.proceedDeepLinkForTargetScreen(deepLinkManager.proceedDeepLinkUrl(deepLink))
                    .doOnError {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doOnComplete {
                        viewState.hideLoading()
                    }
                    .doOnNext {
                        viewState.startActivity(it)
                    }
                    .subscribe({}, {})

            addOnDestroyDisposable(disposable)
        }
    }

    fun refreshEvents() {
        // A fetch is already running, so only the refresh indicator is stopped. The running fetch
        // still updates the list.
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
        val disposable = eventsManager.deleteEvents(networkId)
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({
                    // The changed count makes any paging request started before this clear discard
                    // its result.
                    clearCount++
                    clearItems()
                    viewState.showEvents(items)
                }, {
                    handleThrowable(it)
                })

        addDisposable(disposable)
    }

    private fun clearItems() {
        // After a clear the list holds only the header and the stub, with no divider. parseEvents
        // adds the divider back once events return.
        items.clear()
        items.add(EventListItem.NotificationsModel)
        items.add(EventListItem.StubModel)
    }

    private fun loadInitialItems() {
        // onFirstViewAttach calls this directly, without the check that refreshEvents makes.
        if (isFetching) {
            return
        }

        val disposable = eventsManager.getEvents(networkId, PAGE_SIZE)
                .doOnSubscribe {
                    viewState.isRefreshingItems(true)
                    isFetching = true
                }
                .doFinally {
                    viewState.isRefreshingItems(false)
                    isFetching = false
                }
                .subscribe({
                    // The first page replaces the list, and it also resets isEndReached.
                    parseEvents(it, isInitialFetch = true)
                }, {
                    handleThrowable(it)
                })

        addDisposable(disposable)
    }

    fun loadMoreEvents() {
        // With no event rows loaded, for example right after a clear, there is nothing to page
        // from.
        val lastItem = getLastItem() ?: return

        loadEventsAfter(lastItem)
    }

    private fun loadEventsAfter(eventModel: EventListItem.EventModel) {
        if (isEndReached) {
            return
        }

        if (isFetching) {
            return
        }

        // Example: clearsAtStart is 2. A clear finishes before the page arrives and makes
        // clearCount 3, so the page is ignored.
        val clearsAtStart = clearCount
        val disposable = eventsManager.getEvents(networkId, PAGE_SIZE, stop = eventModel.eventDate)
                .doOnSubscribe {
                    isFetching = true
                    // The loader row goes at the end of the list and shows before the request
                    // runs.
                    items.add(EventListItem.PagingLoaderModel)
                    viewState.showEvents(items)
                }
                .doOnEvent { _, _ ->
                    isFetching = false
                    // doOnEvent runs on success and on error alike, so the loader row and the flag
                    // are cleared before either subscribe handler runs.
                    items.remove(EventListItem.PagingLoaderModel)
                    viewState.showEvents(items)
                }.subscribe({
                    if (clearsAtStart == clearCount) parseEvents(it, isInitialFetch = false)
                }, {
                    handleThrowable(it)
                })

        addDisposable(disposable)
    }

    private fun parseEvents(events: List<Event>, isInitialFetch: Boolean) {
        Log.d(TAG, "events count ${events.count()}")
        // Example: with PAGE_SIZE 50, a page of 37 sets isEndReached. A page of exactly 50 leaves
        // paging allowed, even if no older events exist.
        isEndReached = events.count() < PAGE_SIZE

        val parsedItems =
                events.sortedByDescending { it.date() }.map {
            EventListItem.EventModel(it.id(), it.date(), it.localizedString, it.meta.dynamic_link)
        }

        if (isInitialFetch) {
            // The sync time, in epoch milliseconds, is recorded only for initial fetches.
            networkManager.updateNetworkEventsSyncTime(networkId, Date().time)
            items.clear()
            items.add(EventListItem.NotificationsModel)
            items.addAll(parsedItems)
        } else {
            items.addAll(parsedItems)
        }

        // An empty initial fetch shows the stub. Any non-empty page removes every stub left by earlier
        // clears or empty results.
        if (parsedItems.isEmpty() && isInitialFetch) {
            items.add(EventListItem.StubModel)
        } else {
            items.removeAll { it is EventListItem.StubModel }
        }

        // Insert the events divider once, right before the first event
        if (items.filterIsInstance<EventListItem.EventModel>().isNotEmpty()) {
            if (items.filterIsInstance<EventListItem.Divider>().isEmpty()) {
                // Example: [Notifications, E1, E2] gets the divider at index 1, which gives
                // [Notifications, Divider, E1, E2].
                val dividerIndex = items.indexOfFirst { it is EventListItem.EventModel }
                items.add(dividerIndex, EventListItem.Divider(stringManager.getString(R.string.fragment_events_divider_events)))
            }
        }

        viewState.showEvents(items)
    }

    private fun getLastItem(): EventListItem.EventModel? {
        // The type filter skips the loader, stub and divider rows, so this is the bottom-most
        // event row.
        return items.filterIsInstance<EventListItem.EventModel>().lastOrNull()
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }
}
