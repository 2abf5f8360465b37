/*
 * Shows the screen for adding a torrent to a device, either from a URL typed by the user or from a
 * file picked with the system document picker, saved into a chosen directory. The starting
 * directory comes from an optional TorrentSettings extra, and a DEVICE_MODEL extra is read again
 * on each resume to attach the presenter. Clicks go to TorrentAddPresenter, which does the work
 * and calls back through the ITorrentAddScreen methods here to open the picker or directory dialog
 * and to report results. The presenter is attached in onResume and detached in onPause, so its
 * view callbacks reach this activity only while it is in the foreground.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityTorrentAddBinding
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

class TorrentAddActivity : MvpActivity<ActivityTorrentAddBinding>(), ITorrentAddScreen {
    companion object {
        /**
         * Only compared for equality in onActivityResult to recognise the document picker's
         * result.
         */
        private const val OPEN_TORRENT_REQUEST_CODE = 1

        /**
         * Intent extra key for the TorrentSettings that supply the initial download directory.
         */
        private const val TORRENT_SETTINGS_EXTRA = "TORRENT_SETTINGS_EXTRA"
    }

    /**
     * Null when the starting intent carries no settings extra; the directory field then starts
     * empty.
     */
    private var settings: TorrentSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.activity_torrent_add)
        showTitle(title)

        // Must be assigned before the click listeners can fire and before onResume attaches it,
        // since reading the lateinit field earlier throws.
        presenter = KNextApplication.dependencyGraph.torrentAddPresenter

        // Cast to a nullable type, so a missing extra yields null instead of an exception.
        settings = intent.getSerializableExtra(TORRENT_SETTINGS_EXTRA) as TorrentSettings?
        LogHelper.d("Settings: $settings")

        binding.avDirectory.setNameText(settings?.downloadPathWithSubDownloadFolder ?: "")
        binding.avDirectory.setOnClickListener {
            presenter.onSelectDirectoryClicked()
        }

        binding.btnChooseFile.setOnClickListener { presenter.onChooseFileClick() }
        binding.btnAdd.setOnClickListener { addTorrentByUrl() }
    }

    override fun getViewBinding(): ActivityTorrentAddBinding = ActivityTorrentAddBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

        // Non-null cast: resuming without a DEVICE_MODEL extra throws here. The presenter keeps
        // this model and uses it for every add and directory request.
        val deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        presenter.attachView(this, deviceModel)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    private fun addTorrentByFileUri(uri: Uri) {
        // The directory is sent as the text currently shown; the presenter converts it with
        // getDirectoryForSaveFromPath before adding.
        presenter.addTorrentByFileUri(uri, binding.avDirectory.getNameText())
    }

    private fun addTorrentByUrl() {
        LogHelper.d("addTorrentByUrl")

        val url = binding.etUrl.text

        when {
            // An empty field only shows a toast; the presenter is not called and no loading is
            // shown.
            url.isEmpty() -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_empty_url_string), Toast.LENGTH_LONG).show()
            }
            else -> {
                presenter.addTorrentByUrl(url, binding.avDirectory.getNameText())
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.getOrNull(0)} 0")

        // The presenter acts only on the read-storage request code when the first result is
        // granted.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun startFileSelection() {
        LogHelper.d("onFileChoose")

        // Any openable file type is allowed; whether it is a valid torrent is decided later from
        // the add task's state.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }

        startActivityForResult(intent, OPEN_TORRENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing data are ignored.
        if (requestCode == OPEN_TORRENT_REQUEST_CODE
                && resultCode == Activity.RESULT_OK
                && data != null) {
            LogHelper.d(data.data.toString())
            // Throws if the picker returns a result intent without a URI.
            addTorrentByFileUri(data.data!!)
        }
    }

    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        // The dialog calls setNewFolderPath on success; on failure loading is hidden and the error
        // is posted to the main looper so showError runs on the UI thread whatever thread calls
        // back.
        SelectTorrentStorageDialog.newInstance(
            presenter::setNewFolderPath,
            { message ->
                hideLoading()
                Handler(Looper.getMainLooper()).post { showError(message) }
            },
            deviceModel
        )
            .show(supportFragmentManager, "torrent storage")

    }

    override fun showInvalidTorrentMessage() {
        Toast.makeText(this, getString(R.string.activity_torrent_add_invalid), Toast.LENGTH_LONG).show()
    }

    override fun showTorrentAddError(error: Throwable) {
        // The string resource is formatted with the throwable's message, which may be null.
        Toast.makeText(this, this.getString(R.string.torrent_request_error, error?.message), Toast.LENGTH_LONG).show()
    }

    override fun showTorrentFileSizeAlert(kb: Int) {
        // Shows the size limit in KB passed by the presenter; the dialog offers only an OK button.
        ConfirmBottomSheetDialog.show(supportFragmentManager,
                title = this.getString(R.string.activity_torrent_add_large_file_title),
                message = String.format(this.getString(R.string.activity_torrent_add_large_file_msg), kb),
                positiveButtonText = this.getString(R.string.ok))
    }

    override fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel) {
        when (state) {
            TorrentAddTask.State.SUCCESS -> {
                Toast.makeText(this, this.getString(R.string.activity_torrent_add_success), Toast.LENGTH_LONG).show()
                // CLEAR_TOP brings back an existing torrents list instead of stacking another, and
                // the device model is passed on under the same DEVICE_MODEL key.
                startActivity(
                    Intent(this, TorrentsListActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("DEVICE_MODEL", deviceModel)
                )
            }
            TorrentAddTask.State.DUPLICATE -> {
                Toast.makeText(this, this.getString(R.string.activity_torrent_add_duplicate), Toast.LENGTH_LONG).show()
            }
            else -> {
                // The presenter only routes SUCCESS and DUPLICATE here, so other states are just
                // logged.
                LogHelper.w("state null")
            }
        }
    }

    override fun setDownloadFolderPath(path: String) {
        // Later add calls read this text back as the target directory.
        binding.avDirectory.setNameText(path ?: "")
    }

    /**
     * Taken from the dependency graph in onCreate.
     */
    lateinit var presenter: TorrentAddPresenter
}
