/*
 * Shows transition logs in a pull-to-refresh list driven by TransitionLogPresenter. The presenter
 * is injected in onCreate, attached in onResume and detached in onPause. Each showLogs call builds
 * a new adapter and resizes the list to fit its rows.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog

import android.os.Bundle
import android.widget.AbsListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityTransitionLogsBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.models.wifiSystem.TransitionLogEntry
import com.beldebex.knext.ui.base.MvpActivity
import javax.inject.Inject

class TransitionLogActivity : MvpActivity<ActivityTransitionLogsBinding>(),
    ITransitionLogScreen, SwipeRefreshLayout.OnRefreshListener {

    @JvmField
    @Inject
    var presenter: TransitionLogPresenter? = null

    override fun getViewBinding(): ActivityTransitionLogsBinding {
        return ActivityTransitionLogsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called directly on the activity before injection, so it does not depend on the
        // presenter.
        showTitle(getString(R.string.activity_transition_card))
        dependencyGraph().inject(this)
        binding.lvLogs.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // This is re-evaluated on every scroll callback, and the refresh gesture is
                // enabled only while LayoutHelper.listIsAtTop returns true for the list.
                binding.srlRefresh.setEnabled(
                    LayoutHelper.listIsAtTop(
                        binding.lvLogs))
            }

            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
            }
        })
        binding.srlRefresh.setOnRefreshListener(this)
        binding.srlRefresh.setColorSchemeResources(
            R.color.base_blue, R.color.base_green,
            R.color.base_yellow, R.color.base_red)
    }

    override fun onResume() {
        super.onResume()
        // presenter is set only by the inject call in onCreate. The extra is read on every resume,
        // and it is null when the launching Intent lacks the "EXTRA_KNOWN_HOSTS" key.
        presenter!!.attachView(
            this,
            intent.getParcelableArrayListExtra("EXTRA_KNOWN_HOSTS")
        )
    }

    override fun onPause() {
        super.onPause()
        presenter!!.detachView(this)
    }

    override fun showLogs(logsList: List<TransitionLogEntry>) {
        LogHelper.d("show logs: " + logsList.size)
        binding.lvLogs.setAdapter(TransitionLogsAdapter(logsList, this))
        LayoutHelper.setListViewHeightBasedOnChildren(binding.lvLogs)
    }

    override fun onRefresh() {
        presenter!!.refreshLogs()
        // The spinner is turned off right after the refresh is requested, without waiting for new
        // logs.
        binding.srlRefresh.setRefreshing(false)
    }
}
