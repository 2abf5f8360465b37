/*
 * Shows a device's log entries in a pull-to-refresh list and sends each user action to the
 * presenter, which answers through the screen interface methods below. The presenter comes from an
 * injected provider and is given the device model carried in the launching intent, while the list
 * adapter forwards item clicks and long clicks to it. Refresh swipes and the sort, clear and copy
 * menu items all go to the presenter, which replies with showLogs, notifyItemChanged,
 * showSortDialog or showClearLogsConfirmAlert.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDeviceLogsBinding
import com.beldebex.knext.helpers.MenuHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DeviceLogsActivity : MvpActivity<ActivityDeviceLogsBinding>(), IDeviceLogsScreen {


    @Inject
    lateinit var presenterProvider: Provider<DeviceLogsPresenter>

    @InjectPresenter
    lateinit var presenter: DeviceLogsPresenter

    /**
     * Lazy, so the bound method references read the lateinit presenter on first use in onCreate,
     * after super.onCreate, and not when the activity object is constructed.
     */
    private val adapter by lazy {
        Adapter(
            presenter::onClickListener,
            presenter::onLongClickListener
        )
    }

    override fun getViewBinding(): ActivityDeviceLogsBinding =
        ActivityDeviceLogsBinding.inflate(layoutInflater)

    @ProvidePresenter
    fun providePresenter(): DeviceLogsPresenter {
        // Each call takes a fresh presenter from the provider and gives it the device model stored
        // under the DEVICE_MODEL extra; the extra must be present, because a null fails the
        // non-null cast.
        presenterProvider.get().apply {
            (intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel).let {
                setDeviceModel(it)
            }
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so presenterProvider is set before anything can reach
        // providePresenter, which reads it.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_device_logs_title))

        // A swipe asks the presenter to reload, and the spinner it starts stays on until showLogs
        // receives the list.
        binding.srlRefresh.setOnRefreshListener { presenter.getLogsList() }
        binding.srlRefresh.setColorSchemeResources(
            R.color.base_blue, R.color.base_green,
            R.color.base_yellow, R.color.base_red
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@DeviceLogsActivity.adapter
        }
    }
    
    override fun showLogs(list: List<DeviceLogsItems>) {
        adapter.setData(list)
        // Turns the spinner off on every delivery, whether the reload came from a swipe or from
        // the presenter.
        binding.srlRefresh.isRefreshing = false
    }

    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_device_logs_actions, menu)
        MenuHelper.changeMenuIconColor(menu, R.id.action_sort, getColorInt(R.color.base_icon_tint))
        MenuHelper.changeMenuIconColor(menu, R.id.action_clear_logs, getColorInt(R.color.base_icon_tint))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true to mark the selection consumed; unknown ids fall through to
        // the base class.
        return when (item.itemId) {
            R.id.action_sort -> {
                presenter.onSortRuleChangeClick()
                true
            }
            R.id.action_clear_logs -> {
                presenter.onClearLogsClick()
                true
            }

            R.id.actionCopy -> {

                presenter.copyLogs()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The picked index goes back through onSortRuleChange, and currentSortPosition marks the row
     * shown as selected.
     */
    override fun showSortDialog(items: Array<String>, currentSortPosition: Int) {
        ListBottomSheetDialog.show(supportFragmentManager, "sortDialog",
            list = items.toList(), selectedItem = currentSortPosition,
            selectListener = { presenter.onSortRuleChange(it)})
    }

    /**
     * Only the positive button has a listener, so the logs are cleared only when
     * onClearLogsConfirm runs after the user presses OK.
     */
    override fun showClearLogsConfirmAlert() {
        ConfirmBottomSheetDialog.show(supportFragmentManager, message = getString(R.string.activity_device_logs_clear_alert),
            positiveButtonText = getString(R.string.ok), onPositiveButtonClickListener = { presenter.onClearLogsConfirm() },
            negativeButtonText = getString(R.string.cancel))
    }

    override fun getScreen(): AppAnalytics.SCREEN {
        return AppAnalytics.SCREEN.keeneticLogs
    }
}
