/*
 * Shows the transition log as a pull-to-refresh list driven by TransitionLogPresenter. The
 * presenter is attached in onResume with the intent's known hosts and detached in onPause. A swipe
 * asks it to reload, and any new list comes back through showLogs.
 */
package com.beldebex.knext.ui.wifiSystem.transitionLog

import android.os.Bundle
import android.widget.AbsListView
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.ui.base.MvpActivity
import javax.inject.Inject

class TransitionLogActivity :
    MvpActivity(),
    ITransitionLogScreen,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: TransitionLogPresenter

    @BindView(R.id.srlRefresh)
    lateinit var srlRefresh: SwipeRefreshLayout

    @BindView(R.id.lvLogs)
    lateinit var lvLogs: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transition_logs)
        showTitle(getString(R.string.activity_transition_card))

        // Injection must finish before onResume or onRefresh read the lateinit presenter, which
        // would otherwise throw.
        dependencyGraph().inject(this)

        lvLogs.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Swipe-to-refresh is enabled only while the list sits at its top, so a downward
                // drag inside a scrolled list scrolls it instead of refreshing.
                srlRefresh.isEnabled = LayoutHelper.listIsAtTop(lvLogs)
            }
        })
        srlRefresh.setOnRefreshListener(this)
        srlRefresh.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume. It is null when the intent has no such extra, and the value
        // is passed to the presenter unchanged.
        val knownHosts: ArrayList<KnownHostInfo>? = intent
                .getParcelableArrayListExtra(
                        "EXTRA_KNOWN_HOSTS"
                )

        presenter.attachView(this, knownHosts)
    }

    override fun onPause() {
        super.onPause()

        presenter.detachView(this)
    }

    override fun showLogs(logsList: List<TransitionLogEntry>) {
        LogHelper.d("show logs: ${logsList.size}")
        // Each delivery replaces the adapter, and the list's height is then recomputed from its
        // new rows.
        lvLogs.adapter = TransitionLogsAdapter(logsList, this)
        LayoutHelper.setListViewHeightBasedOnChildren(lvLogs)
    }

    override fun onRefresh() {
        presenter.refreshLogs()
        // The spinner stops at once rather than waiting for new data. Any refreshed list arrives
        // separately through showLogs.
        srlRefresh.isRefreshing = false
    }
}
