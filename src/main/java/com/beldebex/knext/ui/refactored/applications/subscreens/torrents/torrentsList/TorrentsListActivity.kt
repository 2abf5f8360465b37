/*
 * Shows the torrents on one device and turns the user's taps into presenter calls. The presenter
 * comes from the application dependency graph in onCreate. In onResume it is attached with the
 * DeviceModel from the intent, and in onPause it is detached. It answers through the
 * ITorrentsListScreen callbacks in this class: list data, torrent state, add results, size alerts
 * and navigation. Menu items, swipe-to-refresh and per-row adapter actions all go to the
 * presenter. Start, stop and delete also change the shown list at once, without waiting for a new
 * list.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityTorrentsListBinding
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

class TorrentsListActivity : MvpActivity<ActivityTorrentsListBinding>(), ITorrentsListScreen,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Callers put a Uri under this key to ask for that torrent to be added. onResume reads it
         * and then clears it.
         */
        const val EXTRA_TORRENT_DATA = "torrentData"
        /**
         * Key under which startAddTorrent passes the TorrentSettings on to TorrentAddActivity.
         */
        private const val TORRENT_SETTINGS_EXTRA = "TORRENT_SETTINGS_EXTRA"
    }

    /**
     * Read again from EXTRA_APP_INFO on every resume and may be null. Only startSettings uses it,
     * passing it on as it is.
     */
    private var appInfo: ApplicationInfo? = null
    /**
     * Stays null until the first showTorrentsList call builds it, which is why every use goes
     * through a safe call.
     */
    private var adapter: TorrentsListAdapter? = null
    private lateinit var presenter: TorrentsListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_torrents_list))
        presenter = KNextApplication.dependencyGraph.torrentsListPresenter
        binding.srlTorrents.setOnRefreshListener(this)
        // The refresh spinner cycles through these four colours in this order.
        binding.srlTorrents.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.base_yellow,
            R.color.base_red
        )
        binding.lvTorrentsList.setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                binding.srlTorrents.isEnabled = LayoutHelper.listIsAtTop(binding.lvTorrentsList)
            }

        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array logs null for the first result. PERMISSION_GRANTED is logged
        // next to it so the two can be compared.
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.firstOrNull()} ${PackageManager.PERMISSION_GRANTED}")
        // The presenter decides what to do from the requestCode. The activity keeps no state about
        // permissions.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The intent must carry DEVICE_MODEL, because the cast to a non-null type fails when it is
        // missing. The app info cast below is nullable, so that extra may be left out.
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        this.appInfo = intent.getSerializableExtra("EXTRA_APP_INFO") as ApplicationInfo?
        if (intent.hasExtra(EXTRA_TORRENT_DATA)) {
            // The torrent URI is handed to the presenter once and then removed from the intent, so a
            // later resume does not add it again.
            presenter.attachView(this, intent.getParcelableExtra<Uri>(EXTRA_TORRENT_DATA), deviceModel)
            intent.removeExtra(EXTRA_TORRENT_DATA)
        } else {
            // With no pending torrent URI, the presenter is attached with just the view and the
            // device.
            presenter.attachView(this, deviceModel)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the attach in onResume, so the presenter only calls back while this activity
        // is in the foreground.
        presenter.detachView(this)
    }

    override fun onRefresh() {
        // Both a swipe gesture and showTorrentAddStatus lead here. The spinner is cleared later,
        // in showTorrentsList.
        presenter.onRefresh()
    }

    /**
     * The row is removed from the adapter straight after the presenter is asked to delete it; the
     * result is not awaited. withFiles defaults to false, which is the delete without
     * confirmation.
     */
    private fun deleteTorrent(torrentModel: TorrentModel, withFiles: Boolean = false) {
        presenter.onDeleteSelected(torrentModel, withFiles)
        adapter?.removeTorrent(torrentModel)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.torrent_add_menu, menu)
        // Returns the base result after inflating, so the add and settings items appear on top of
        // whatever the base class shows.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_torrent_settings -> {
                LogHelper.d("Clicked torrent settings button")
                presenter.onSettingsSelected()
                return true
            }
            item.itemId == R.id.action_add_torrent -> {
                LogHelper.d("Clicked add torrent button")
                presenter.onAddTorrentSelected()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first call creates the adapter and binds it to the ListView. Later calls only swap the
     * data, so the listener below is created once. In both cases a running refresh spinner is
     * stopped, which ends the swipe that onRefresh started.
     */
    override fun showTorrentsList(torrentModels: ArrayList<TorrentModel>) {
        if (adapter == null) {
            adapter = TorrentsListAdapter(torrentModels, this@TorrentsListActivity, object : TorrentsListAdapter.OnTorrentAction {
                override fun onTorrentStartSelected(torrent: TorrentModel) {
                    LogHelper.d("onTorrentStartSelected $torrent ${torrent.name}")
                    presenter.onStartTorrentSelected(torrent)
                    // The status is set locally so the row redraws at once. The next list from the
                    // presenter replaces this guess.
                    torrent.currentStatus = TorrentModel.Status.DOWNLOADING
                    adapter?.notifyDataSetChanged()
                }

                override fun onTorrentStopSelected(torrent: TorrentModel) {
                    LogHelper.d("onTorrentStopSelected $torrent ${torrent.name}")
                    presenter.onStopTorrentSelected(torrent)
                    torrent.currentStatus = TorrentModel.Status.STOPPED
                    adapter?.notifyDataSetChanged()
                }

                // Deleting with files must be confirmed first; deleting without files runs at
                // once. printAll is called around each delete to log the adapter's contents.
                override fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean) {
                    LogHelper.d("onTorrentDeleteSelected $torrent ${torrent.name} $isWithFiles")
                    adapter?.printAll()
                    if (isWithFiles) {
                        ConfirmBottomSheetDialog.show(supportFragmentManager,
                                title = getString(R.string.are_you_sure),
                                message = getString(R.string.are_you_sure_delete_torrent_with_files),
                                positiveButtonText = getString(R.string.yes),
                                onPositiveButtonClickListener = {
                                    deleteTorrent(torrent, true)
                                    adapter?.printAll()
                                },
                                negativeButtonText = getString(R.string.no))
                    } else {
                        deleteTorrent(torrent)
                        adapter?.printAll()
                    }
                }
            })
            binding.lvTorrentsList.adapter = adapter
        } else {
            adapter?.setData(torrentModels)
            adapter?.notifyDataSetChanged()
        }
        if (binding.srlTorrents.isRefreshing) {
            binding.srlTorrents.isRefreshing = false
        }
    }

    /**
     * Only STORAGE_UNPLUGGED and DISABLED do anything. Each stops the spinner, opens the torrent
     * settings for the device and finishes this activity. Any other state is ignored.
     */
    override fun showState(torrentState: TorrentManager.TorrentState, deviceModel: DeviceModel) {
        LogHelper.d("onEventMainThread GetTorrentStateEvent $torrentState")
        when (torrentState) {
            TorrentManager.TorrentState.STORAGE_UNPLUGGED -> {
                Toast.makeText(this@TorrentsListActivity,
                        getString(R.string.torrent_state_storage_unplugged), Toast.LENGTH_LONG).show()
                if (binding.srlTorrents.isRefreshing)
                    binding.srlTorrents.isRefreshing = false
                startSettings(deviceModel)
                finish()
            }
            TorrentManager.TorrentState.DISABLED -> {
                Toast.makeText(this@TorrentsListActivity,
                        getString(R.string.torrent_state_disabled), Toast.LENGTH_LONG).show()
                if (binding.srlTorrents.isRefreshing)
                    binding.srlTorrents.isRefreshing = false
                startSettings(deviceModel)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Opens the add screen for the same device, passing the presenter's settings under
     * TORRENT_SETTINGS_EXTRA.
     */
    override fun startAddTorrent(deviceModel: DeviceModel, settings: TorrentSettings) {
        val intent = Intent(this@TorrentsListActivity, TorrentAddActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
        if (settings != null) {
            intent.putExtra(TORRENT_SETTINGS_EXTRA, settings)
        }
        startActivity(intent)
    }

    /**
     * Forwards the device and appInfo. appInfo may be null if the launching intent had no
     * EXTRA_APP_INFO.
     */
    override fun startSettings(deviceModel: DeviceModel) {
        startActivity(Intent(this@TorrentsListActivity, TorrentSettingsActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("EXTRA_APP_INFO", appInfo))
    }

    /**
     * Each known outcome shows a long toast. Every outcome, including an unmatched one, then ends
     * in onRefresh so the list matches the device.
     */
    override fun showTorrentAddStatus(state: TorrentAddTask.State) {
        when (state) {
            TorrentAddTask.State.SUCCESS -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_success), Toast.LENGTH_LONG).show()
            }
            TorrentAddTask.State.DUPLICATE -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_duplicate), Toast.LENGTH_LONG).show()
            }
            TorrentAddTask.State.INVALID -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_invalid), Toast.LENGTH_LONG).show()
            }
            else -> {
                // Covers any state not matched above, such as a null state.
                LogHelper.w("state null")
            }
        }
        onRefresh()
    }

    /**
     * The kb value is put into the message with String.format. There is only an OK button and no
     * listener, so the dialog only informs.
     */
    override fun showTorrentFileSizeAlert(kb: Int) {
        ConfirmBottomSheetDialog.show(supportFragmentManager,
                title = getString(R.string.activity_torrent_add_large_file_title),
                message = String.format(getString(R.string.activity_torrent_add_large_file_msg), kb),
                positiveButtonText = getString(R.string.ok))
    }

    /**
     * Inflated from this activity's layoutInflater. The rest of the class reaches the views
     * through binding, for example srlTorrents and lvTorrentsList.
     */
    override fun getViewBinding() = ActivityTorrentsListBinding.inflate(layoutInflater)

}
