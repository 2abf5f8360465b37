/*
 * Shows the event list for one network and forwards every user action to a Moxy presenter, which
 * calls back through the EventsListView methods here. The network id stored by create feeds the
 * lazily built Dagger component. That component injects the presenter provider in onCreate, and
 * Moxy then obtains the presenter through providePresenter. Views are bound in onViewCreated.
 * Refresh, scroll-to-end, the clear menu item, toolbar navigation and back presses all go to the
 * presenter. The presenter updates the spinner and the list, opens the confirm dialog or starts
 * the notifications screen.
 */
package com.beldebex.knext.ui.refactored.events

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.events.adapter.EventsAdapter
import com.beldebex.knext.ui.refactored.events.di.EventsComponent
import com.beldebex.knext.ui.refactored.events.di.EventsComponentProvider
import com.beldebex.knext.ui.refactored.events.models.EventListItem
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventListFragment : NewBaseFragment(), EventsListView, OnBackPressListener {

    override val layoutRes: Int = R.layout.fragment_events

    /**
     * Built on first access, which is in onCreate; requireArguments and the !! throw unless the
     * fragment was made through create.
     */
    val component: EventsComponent by lazy {
        findEventsComponentProvider()
            .provideEventsComponent(
                requireArguments().getString(ARG_NETWORK_ID)!!
            )
    }

    // Walks up the parent fragments first, then falls back to the host context
    private fun findEventsComponentProvider(): EventsComponentProvider {
        // Collected only to name the searched fragments in the exception message.
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        // The nearest ancestor that implements the provider wins; the loop ends at the root
        // fragment.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is EventsComponentProvider) {
                return current
            }
            checkedFragments.add(current)
        }
        // The context is null when the fragment is detached, which also ends in the exception
        // below.
        val hostContext = context
        if (hostContext !is EventsComponentProvider) {
            throw IllegalStateException(
                "Host ($checkedFragments or $hostContext) must implement ${EventsComponentProvider::class.java}!"
            )
        }
        return hostContext
    }

    /**
     * The Lazy defers building the presenter until Moxy asks for it through providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<EventListPresenter>

    @InjectPresenter
    lateinit var presenter: EventListPresenter

    @ProvidePresenter
    fun providePresenter(): EventListPresenter {
        return daggerPresenter.get()
    }

    /**
     * Created on first access in onViewCreated; the bound references capture the presenter
     * instance at that moment, so it must already be bound.
     */
    private val eventsAdapter: EventsAdapter by lazy {
        EventsAdapter(
            presenter::onNotificationSettingsClick,
            presenter::onNotificationClick
        )
    }

    private lateinit var toolbar: Toolbar
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var rvContent: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before super.onCreate, because providePresenter reads the lateinit
        // daggerPresenter and would throw if the presenter were requested first.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_events_title)
        }

        // Toolbar navigation takes the same presenter path as the system back press.
        toolbar.setNavigationOnClickListener { presenter.onBackPress() }

        swipeToRefresh = view.findViewById(R.id.srl_refresh)
        rvContent = view.findViewById(R.id.rv_content)

        swipeToRefresh.setOnRefreshListener {
            presenter.refreshEvents()
        }

        // Kept in a local so the scroll listener can read its counts.
        val layoutManager = LinearLayoutManager(requireContext())
        rvContent.layoutManager = layoutManager
        rvContent.adapter = eventsAdapter

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Example: 5 visible rows starting at position 15 of 20 gives 20 >= 20, so more
                // are requested; this repeats on every scroll event while the end stays visible.
                if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                    // Position is -1 when nothing is shown, and lists under 10 items never page;
                    // for example, 6 fully visible items would otherwise trigger loading.
                    if (pastVisibleItem >= 0 && totalItemCount >= 10) {
                        presenter.loadMoreEvents()
                    }
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_events_list_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The clear item only asks the presenter to confirm; events are cleared from the dialog.
        return if (item.itemId == R.id.action_clear) {
            presenter.showClearConfirmationDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun isRefreshingItems(isRefreshing: Boolean) {
        swipeToRefresh.isRefreshing = isRefreshing
    }

    override fun showEvents(eventListItems: List<EventListItem>) {
        // The adapter gets a fresh mutable copy, not the presenter's list.
        eventsAdapter.setData(eventListItems.toMutableList())
    }

    override fun showClearConfirmationDialog() {
        // The child fragment manager scopes the dialog to this fragment; clearEvents runs only on
        // the positive button.
        ConfirmBottomSheetDialog.Companion.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_events_cofirm_clear_title),
            message = getString(R.string.fragment_events_cofirm_clear_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::clearEvents,
            negativeButtonText = getString(R.string.cancel)
        )
    }

    override fun showNotificationSettings() {
        // CLEAR_TOP reuses a running NotificationsActivity in the task and closes the activities
        // above it.
        startActivity(
            Intent(activity, NotificationsActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // The back press is always consumed; the presenter decides where to navigate.
        return true
    }

    companion object {
        private const val ARG_NETWORK_ID = "arg_network_id"

        /**
         * This is the only path that sets the network id the component needs.
         */
        fun create(networkUid: String): EventListFragment {
            return EventListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NETWORK_ID, networkUid)
                }
            }
        }
    }
}
