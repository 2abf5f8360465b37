/*
 * Shows a device's log entries in a pull-to-refresh list and passes each user action to
 * DeviceLogsPresenter, which loads, filters and clears the logs and answers through showLogs or
 * showSortDialog. onCreate reads the device from the launching intent, injects the presenter and
 * attaches this screen, which starts the first load. Refresh, the sort item and the clear item
 * each call one presenter method.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.ListView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.MenuHelper
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog

import javax.inject.Inject

class DeviceLogsActivity : MvpActivity(), IDeviceLogsScreen, SwipeRefreshLayout.OnRefreshListener {

    override fun getScreen() = AnalyticsHelper.SCREEN.keeneticLogs

    @BindView(R.id.lvLogs)             lateinit var lvLogs: ListView
    @BindView(R.id.srlRefresh)         lateinit var srlRefresh: SwipeRefreshLayout

    /**
     * Null until dependencyGraph().inject runs in onCreate; every later use dereferences it with
     * !!.
     */
    @JvmField @Inject                  var presenter: DeviceLogsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_logs)
        // The launcher must put a DeviceModel under "DEVICE_MODEL"; if the extra is missing, this
        // cast throws and the screen fails to open.
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        LogHelper.d("Extra device model: $deviceModel")
        dependencyGraph().inject(this)
        // Must follow the injection above, because attaching immediately requests the logs, so
        // showLogs can arrive from here on.
        presenter!!.attachView(this, deviceModel)

        lvLogs.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Swipe-to-refresh is enabled only while the list is at its top, so an upward
                // scroll inside the list moves rows instead of starting a refresh.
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

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> {
        // The base activity expects BasePresenter<IScreen>, so the typed presenter is cast
        // unchecked.
        return presenter as BasePresenter<IScreen>
    }

    override fun showLogs(logsList: MutableList<DeviceLogEntry>) {
        LogHelper.d("show logs: ${logsList.size}")
        // A new adapter is built on every call around the list the presenter passes, so each
        // result fully replaces the previous rows.
        lvLogs.adapter = DeviceLogsAdapter(logsList, this)
        // Runs after the adapter is set because it sizes the list from the rows that adapter now
        // supplies.
        LayoutHelper.setListViewHeightBasedOnChildren(lvLogs)
    }

    override fun onRefresh() {
        presenter!!.refreshLogs()
        // The swipe spinner is dropped at once; while the request runs, progress comes from the
        // presenter's showLoadingAnyway.
        srlRefresh.isRefreshing = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_device_logs_actions, menu)
        MenuHelper.changeMenuIconColor(menu, R.id.action_sort, getColorInt(R.color.base_icon_tint))
        MenuHelper.changeMenuIconColor(menu, R.id.action_clear_logs, getColorInt(R.color.base_icon_tint))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        return when (id) {
            R.id.action_sort -> {
                presenter!!.onSortRuleChangeClick()
                true
            }
            R.id.action_clear_logs -> {
                presenter!!.clearLogs()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * The presenter supplies the rule names and the current rule's ordinal; the chosen position
     * goes back to onSortRuleChange, which maps it to a rule by ordinal.
     */
    override fun showSortDialog(items: Array<String>, currentSortPosition: Int) {
        SelectElementDialog.newInstance(
            items = items.toList(), onElementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter!!.onSortRuleChange(selectedElementPosition)
                }
            }, currentElementIndex = currentSortPosition
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

}
