/*
 * Shows the torrents of one device and passes the user's actions to a presenter taken from the
 * application's dependency graph. The presenter is attached in onResume with the DeviceModel from
 * the starting intent, plus a torrent Uri when one was passed, and is detached in onPause. While
 * attached, it calls back into this screen to show the list, the torrent state, the result of
 * adding a torrent, or to ask for storage permission. Start, stop and delete taps from the list
 * rows go to the presenter first and are then applied at once to the local list, so the rows
 * change before the next refresh.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.torrents.add.TorrentAddActivity
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.TorrentSettingsActivity
import com.beldebex.knext.ui.base.MvpActivity

import kotlinx.android.synthetic.main.activity_torrents_list.*

class TorrentsListActivity : MvpActivity(), ITorrentsListScreen, SwipeRefreshLayout.OnRefreshListener {

    // Null until onCreate, so every call goes through a safe call and does nothing before then.
    private var presenter: TorrentsListPresenter? = null
    // Built on the first showTorrentsList call; until then the row callbacks' adapter calls are
    // skipped.
    private var adapter: TorrentsListAdapter? = null
    // Row action handlers given to the adapter. After telling the presenter, each sets the new
    // status on the shared TorrentModel and redraws, so the row shows the change before the
    // presenter's next list replaces the data.
    private val onTorrentAction = object : TorrentsListAdapter.OnTorrentAction {
        override fun onTorrentStartSelected(torrent: TorrentModel) {
            LogHelper.d("onTorrentStartSelected "+torrent+" "+torrent.name)
            presenter?.onStartTorrentSelected(torrent)
            torrent.setCurrentStatus(TorrentModel.Status.DOWNLOADING)
            adapter?.notifyDataSetChanged()
        }

        override fun onTorrentStopSelected(torrent: TorrentModel) {
            LogHelper.d("onTorrentStopSelected "+torrent+" "+torrent.name)
            presenter?.onStopTorrentSelected(torrent)
            torrent.setCurrentStatus(TorrentModel.Status.STOPPED)
            adapter?.notifyDataSetChanged()
        }

        override fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean) {
            LogHelper.d("onTorrentDeleteSelected "+torrent+" "+torrent.name+" "+isWithFiles)

            adapter?.printAll()
            // Deleting with files needs a confirmation dialog. deleteTorrent runs only from the
            // "yes" button, and "no" just closes the dialog.
            if (isWithFiles) {
                AlertDialog.Builder(this@TorrentsListActivity)
                        .setTitle(R.string.are_you_sure)
                        .setMessage(R.string.are_you_sure_delete_torrent_with_files)
                        .setPositiveButton(R.string.yes) { dialog, which ->
                            deleteTorrent(torrent, true)
                            adapter?.printAll()
                        }
                        .setNegativeButton(R.string.no, null)
                        .show()
            } else {
                // A delete that keeps the files runs at once, with no dialog.
                deleteTorrent(torrent)
                adapter?.printAll()
            }
        }
    }

    // isWithFiles defaults to false for the no-dialog path. The presenter is told first, then the
    // row is dropped from the adapter without waiting for a refresh.
    private fun deleteTorrent(torrent: TorrentModel, isWithFiles: Boolean = false) {
        presenter?.onDeleteSelected(torrent, isWithFiles)
        adapter?.removeTorrent(torrent)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_torrents_list)
        showTitle(getString(R.string.activity_torrents_list))

        // The presenter instance comes from the application graph, so it is tied to this screen
        // only between attachView and detachView.
        presenter = KNextApplication.dependencyGraph.torrentsListPresenter

        srlTorrents.setOnRefreshListener(this)
        srlTorrents.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red)

        // Swipe-to-refresh is switched on only while the list is scrolled to the top, so scrolling
        // back up inside the list does not start a refresh.
        lvTorrentsList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int,
                                  visibleItemCount: Int, totalItemCount: Int) {
                srlTorrents.isEnabled = LayoutHelper.listIsAtTop(lvTorrentsList)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.getOrNull(0)} ${PackageManager.PERMISSION_GRANTED}")
        // 2 is the request code used in requestReadStoragePermission
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only one permission is requested, so only the first result is checked.
            presenter?.onPermissonGranted()
        }
    }

    override fun onResume() {
        super.onResume()
        val model: DeviceModel
        // The starting intent has to carry a DeviceModel under "DEVICE_MODEL"; it is read again on
        // every resume.
        model = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        // The same intent is read on each resume, so the Uri overload is used every time the
        // intent carries EXTRA_TORRENT_DATA.
        if (intent.hasExtra(EXTRA_TORRENT_DATA)){
        presenter?.
                attachView(this,  intent.getParcelableExtra<Uri>(EXTRA_TORRENT_DATA), model)}else
        presenter?.attachView(this, model)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attachView in onResume, so presenter callbacks reach this screen only while
        // it is in the foreground.
        presenter?.detachView(this)
    }

    override fun onRefresh() {
        presenter?.onRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.torrent_add_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Returns true for the two handled items, and hands any other item to the base class.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add_torrent -> {
            LogHelper.d("Clicked add torrent button")
            presenter?.onAddTorrentSelected()
            true
        }
        R.id.action_torrent_settings -> {
            presenter?.onSettingsSelected()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // The first call creates the adapter and binds it to the list, and later calls replace its
    // data in place. Either way, the refresh spinner is stopped.
    override fun showTorrentsList(torrentModels: ArrayList<TorrentModel>) {
        if (adapter == null) {
            adapter = TorrentsListAdapter(torrentModels, this, onTorrentAction)
            lvTorrentsList.adapter = adapter
        } else {
            adapter?.setData(torrentModels)
            adapter?.notifyDataSetChanged()
        }

        if (srlTorrents.isRefreshing)
            srlTorrents.isRefreshing = false
    }

    // DISABLED and STORAGE_UNPLUGGED are handled the same way: show a toast, stop the spinner,
    // open the settings screen for the same device and close this one. Any other state changes
    // nothing.
    override fun showState(torrentState: TorrentManager.TorrentState, deviceModel: DeviceModel) {
        LogHelper.d("onEventMainThread GetTorrentStateEvent $torrentState")
        when (torrentState) {
        TorrentManager.TorrentState.DISABLED -> {
            Toast.makeText(this, getString(R.string.torrent_state_disabled),
                    Toast.LENGTH_LONG).show()
            if (srlTorrents.isRefreshing)
                srlTorrents.isRefreshing = false
            startActivity(
                    Intent(this, TorrentSettingsActivity::class.java)
                            .putExtra("DEVICE_MODEL", deviceModel)
            )
            finish()
            return
        }
        TorrentManager.TorrentState.STORAGE_UNPLUGGED -> {
            Toast.makeText(this, getString(R.string.torrent_state_storage_unplugged),
                    Toast.LENGTH_LONG).show()
            if (srlTorrents.isRefreshing)
                srlTorrents.isRefreshing = false
            startActivity(
                    Intent(this, TorrentSettingsActivity::class.java)
                            .putExtra("DEVICE_MODEL", deviceModel)
            )
            finish()
            return
        }
        else -> {

        }
    }

    }

    // The settings extra is added only when settings is non-null, so the add screen may receive no
    // settings at all.
    override fun startAddTorrent(deviceModel: DeviceModel, settings: TorrentSettings?) {
        startActivity(
                Intent(this, TorrentAddActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
                        .also {
                            if (settings != null) {
                                it.putExtra(TORRENT_SETTINGS_EXTRA, settings)
                            }
                        }
        )
    }

    override fun startSettings(deviceModel: DeviceModel) {
        startActivity(
                Intent(this, TorrentSettingsActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun tryToGetStoragePermission() {
        // Below API 23 (Marshmallow), permissions are granted at install time, so the presenter is
        // told straight away. From API 23 on, the runtime request is made only if the permission
        // is not already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestReadStoragePermission()
            } else {
                presenter?.onPermissonGranted()
            }
        } else {
            presenter?.onPermissonGranted()
        }
    }

    override fun requestReadStoragePermission() {
        // Request code 2 is the value onRequestPermissionsResult checks before telling the
        // presenter.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                2)
    }

    // SUCCESS, DUPLICATE and INVALID each show their own long toast, and any other state only logs
    // a warning. In every case the list is then refreshed through onRefresh.
    override fun showTorrentAddStatus(state: TorrentAddTask.State) {
        when (state) {
            TorrentAddTask.State.SUCCESS -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_success),
                        Toast.LENGTH_LONG).show()
            }
            TorrentAddTask.State.DUPLICATE -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_duplicate),
                        Toast.LENGTH_LONG).show()
            }
            TorrentAddTask.State.INVALID -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_invalid),
                        Toast.LENGTH_LONG).show()
            }
            else -> {
                LogHelper.w("state null")
            }
        }
        onRefresh()
    }

    // The kb value is put into the message text with String.format. The dialog has only an OK
    // button that closes it.
    override fun showTorrentFileSizeAlert(kb: Int) {
        androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_torrent_add_large_file_title))
                .setMessage(String.format(getString(R.string.activity_torrent_add_large_file_msg), kb))
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    companion object {
        /**
         * Intent key for the optional torrent Uri that onResume passes to the presenter.
         */
        public const val EXTRA_TORRENT_DATA = "torrentData"
    }



    private var torrentData: String? = null
    // Intent key under which startAddTorrent passes TorrentSettings to the add screen.
    private val TORRENT_SETTINGS_EXTRA = "TORRENT_SETTINGS_EXTRA"
}
