/*
 * Shows the list of events, with pull-to-refresh, loading more when scrolled to the end, a clear
 * action behind a confirmation dialog, and a link to notification settings. The presenter is
 * created by Dagger and handed to Moxy through providePresenter. The fragment forwards user
 * actions to the presenter, and the presenter answers through the EventsListView methods.
 * Injection must happen before the base onCreate.
 */
package com.beldebex.knext.ui.events.eventslist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.events.eventslist.adapter.EventsAdapter
import com.beldebex.knext.ui.events.eventslist.models.EventListItem
import com.beldebex.knext.ui.notifications.NotificationsActivity
import dagger.Lazy
import javax.inject.Inject

class EventListFragment : NewBaseFragment(), EventsListView {

    companion object {
        private const val LOG_TAG = "EventListFragment"
    }

    override val layoutRes = R.layout.fragment_events

    @Inject
    lateinit var daggerPresenter: Lazy<EventListPresenter>

    @InjectPresenter
    lateinit var presenter: EventListPresenter

    private lateinit var toolbar: Toolbar
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var rvContent: RecyclerView

    /**
     * The item callback opens notification settings by going through the presenter rather than
     * navigating directly.
     */
    private val eventsAdapter: EventsAdapter by lazy {
        EventsAdapter {
            presenter.onNotificationSettingsClick()
        }
    }


    /**
     * Moxy calls this only when it has no retained presenter, so a new Dagger instance is built
     * only at that time.
     */
    @ProvidePresenter
    fun providePresenter(): EventListPresenter {
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so daggerPresenter is set before the base onCreate may ask for the
        // presenter.
        KNextApplication.getComponentManager().eventsComponent.inject(this)
        super.onCreate(savedInstanceState)
        // route toolbar menu actions to fragment
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity).also {
            it.setSupportActionBar(toolbar)
        }

        // Use fallback listener to preserve custom behavior of back button
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                // If the graph is at its start destination, there is nothing to pop, so the
                // activity closes. Returning true marks Up as handled.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                return@setFallbackOnNavigateUpListener true
            }
            .build()
        // Wires the navigation icon and its Up clicks to the nav controller, using the fallback
        // defined above.
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        activity.title = activity.getString(R.string.fragment_events_title)

        swipeToRefresh = view.findViewById(R.id.srl_refresh)
        rvContent = view.findViewById(R.id.rv_content)

        // A pull only asks the presenter to refresh, and the spinner is stopped through
        // showProgress or isRefreshingItems.
        swipeToRefresh.setOnRefreshListener { presenter.refreshEvents() }

        val recyclerLayoutManager = LinearLayoutManager(requireContext())
        rvContent.also {
            it.layoutManager = recyclerLayoutManager
            it.adapter = eventsAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val countOfVisibleItems = recyclerLayoutManager.childCount
                    val countOfItemsInContent = recyclerLayoutManager.itemCount
                    val firstVisibleElementPosition = recyclerLayoutManager.findFirstVisibleItemPosition()
                    // Fires when the last loaded item is visible. For example, with 5 visible
                    // items starting at position 15 and 20 in total, 20 >= 20, so more are loaded.
                    // The check skips an empty list, where the first position is -1, and lists
                    // under 10 items. It can fire on every scroll callback while the end stays
                    // visible.
                    if ((countOfVisibleItems + firstVisibleElementPosition) >= countOfItemsInContent && firstVisibleElementPosition >= 0 && countOfItemsInContent >= 10) {
                        presenter.loadMoreEvents()
                    }
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_events_list_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear -> {
                // The presenter decides, then calls back into showClearConfirmationDialog below.
                presenter.showClearConfirmationDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This and isRefreshingItems both drive the same swipe spinner, so the last call wins.
     */
    override fun showProgress(isNeedShow: Boolean) {
        swipeToRefresh.isRefreshing = isNeedShow
    }

    override fun isRefreshingItems(isRefreshing: Boolean) {
        swipeToRefresh.isRefreshing = isRefreshing
    }

    override fun showEvents(eventListItems: List<EventListItem>) {
        // The adapter receives its own copy, so later changes to the caller's list do not reach
        // it.
        eventsAdapter.setData(ArrayList(eventListItems))
    }

    override fun showClearConfirmationDialog() {
        // Only the positive button clears events, and cancel just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fragment_events_cofirm_clear_title)
            .setMessage(R.string.fragment_events_cofirm_clear_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.yes, { _, _ ->
                presenter.clearEvents()
            })
            .show()
    }

    override fun showNotificationSettings() {
        // With CLEAR_TOP, an existing NotificationsActivity in the task is brought forward, and
        // the activities above it are removed.
        startActivity(Intent(activity, NotificationsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

}
