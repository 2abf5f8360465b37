/*
 * Lets the user add a torrent to a device, either from a typed URL or from a picked file, and
 * choose the download folder. onCreate fills the folder label from the TorrentSettings extra and
 * wires up the clicks. onResume attaches the presenter with the DEVICE_MODEL extra, and onPause
 * detaches it. Picking a file first asks for the storage permission on API 23 and later, then
 * opens a document picker whose URI goes to the presenter along with the folder label's text. The
 * presenter answers through the ITorrentAddScreen methods, which show toasts, an alert or the
 * folder dialog, or open the torrent list.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.add

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.torrents.tasks.TorrentAddTask
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.base.MvpActivity

import kotlinx.android.synthetic.main.activity_torrent_add.*

class TorrentAddActivity : MvpActivity(), ITorrentAddScreen {

    // Holds the TorrentSettings from the intent; it is null when the extra is absent, which leaves
    // the folder label empty.
    private var settings: TorrentSettings? = null
    private val TORRENT_SETTINGS_EXTRA = "TORRENT_SETTINGS_EXTRA"
    // Both picker branches in onFileChoose use this request code, so onActivityResult handles
    // either result.
    private val OPEN_TORRENT_REQUEST_CODE = 1
    lateinit var presenter: TorrentAddPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torrent_add)

        showTitle(getString(R.string.activity_torrent_add))

        presenter = KNextApplication.dependencyGraph.torrentAddPresenter

        settings = intent.getSerializableExtra(TORRENT_SETTINGS_EXTRA) as TorrentSettings?
        LogHelper.d("Settings: ${settings}")

        // The label also stores the chosen folder: both add paths read its text, and
        // setDownloadFolderPath overwrites it.
        tvDirectory.text = settings?.getDownloadPathWithSubDownloadFolder()
        tvDirectory.setOnClickListener {
            presenter.onSelectDirectoryClicked()
        }

        rlChoseFile.setOnClickListener { startChooseFile() }

        btnAdd.setOnClickListener {
            addTorrentByUrl()
        }


    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached on every resume and keeps this device model, which its add and
        // folder actions need.
        presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    private fun addTorrentByFileUri(data: Uri) {
        presenter.addTorrentByFileUri(data, tvDirectory.text.toString())
    }

    private fun addTorrentByUrl() {
        LogHelper.d("addTorrentByUrl")
        val url = etUrl.text.toString()
        // Only an empty field is rejected; text made only of spaces is still sent.
        if (url.isEmpty()) {
            Toast.makeText(this, getString(R.string.activity_torrent_add_empty_url_string), Toast.LENGTH_LONG).show()
        } else {
            presenter.addTorrentByUrl(url, tvDirectory.text.toString())
        }
    }

    private fun startChooseFile() {
        LogHelper.d("startChooseFile")
        // Below API 23 the permission is granted at install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                LogHelper.d("request READ_EXTERNAL_STORAGE")
                // Request code 2 is the one onRequestPermissionsResult checks; once the permission
                // is granted, the picker opens from there.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2);
                return;
            }
        }
        // permission not needed or already granted
        onFileChoose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.getOrNull(0)} ${PackageManager.PERMISSION_GRANTED}");
        // A denied or cancelled request (empty results) does nothing, so the user must tap again.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onFileChoose();
        }
    }

    private fun onFileChoose() {
        LogHelper.d("onFileChoose")
        // API 19 and later use the document picker; older versions fall back to a GET_CONTENT
        // chooser. Both accept any MIME type, so the file type is not filtered here.
        if (Build.VERSION.SDK_INT >= 19) {
            val torrentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            torrentIntent.addCategory(Intent.CATEGORY_OPENABLE)
            torrentIntent.setType("*/*")
            startActivityForResult(torrentIntent, OPEN_TORRENT_REQUEST_CODE)
        } else {
            val intentForChooser = Intent()
            intentForChooser.type = "*/*"
            intentForChooser.action = Intent.ACTION_GET_CONTENT
            val chooser = Intent.createChooser(intentForChooser, getString(R.string.activity_torrent_add_chooser_title))
            startActivityForResult(chooser, OPEN_TORRENT_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without an Intent are ignored.
        if (requestCode == OPEN_TORRENT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            LogHelper.d(data.data.toString())
            addTorrentByFileUri(data.data!!)
        }
    }

    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        // The success callback goes straight to the presenter, which converts the path and sets
        // the label. A failure hides the spinner and posts the error to the main thread.
        SelectTorrentStorageDialog.newInstance(
                onSuccess = presenter::setNewFolderPath,
                onFailure = { msg ->
                    hideLoading()
                    Handler(Looper.getMainLooper()).post { showError(msg) }
                },
                deviceModel = deviceModel).let { it.show(this.supportFragmentManager, "torrent storage") }
    }

    override fun showInvalidTorrentMessage() {
        Toast.makeText(this, getString(R.string.activity_torrent_add_invalid), Toast.LENGTH_LONG).show()
    }

    override fun showTorrentAddError(error: Throwable?) {
        Toast.makeText(this, getString(R.string.torrent_request_error, error?.message), Toast.LENGTH_LONG).show()
    }

    override fun showTorrentFileSizeAlert(kb: Int) {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_torrent_add_large_file_title))
                .setMessage(String.format(getString(R.string.activity_torrent_add_large_file_msg), kb))
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    // SUCCESS returns to the torrent list, clearing any activities above an existing one, and
    // passes the device model on. DUPLICATE only shows a toast.
    override fun showTorrentAddResult(state: TorrentAddTask.State, deviceModel: DeviceModel) {
        when (state) {
            TorrentAddTask.State.SUCCESS -> {
                Toast.makeText(this, getString(R.string.activity_torrent_add_success), Toast.LENGTH_LONG).show()
                startActivity(Intent(this, TorrentsListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("DEVICE_MODEL", deviceModel))
            }
            TorrentAddTask.State.DUPLICATE -> Toast.makeText(this, getString(R.string.activity_torrent_add_duplicate), Toast.LENGTH_LONG).show()
            else -> LogHelper.w("state null")
        }
    }

    override fun setDownloadFolderPath(path: String) {
        tvDirectory.text = path
    }
}
