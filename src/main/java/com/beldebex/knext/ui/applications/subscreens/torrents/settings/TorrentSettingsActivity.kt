/*
 * Edits a device's torrent settings: an enable flag, incoming and web admin ports, internet access
 * and a download directory. On each resume the screen hands itself and the DeviceModel from its
 * intent extra to the presenter, which loads the settings and calls updateUi. The form is filled
 * only on the first such call, and change listeners are added after that. saveData checks both
 * ports and then passes a new TorrentSettings to the presenter, or shows a toast if a port is
 * invalid. The directory field can also be filled from a storage picker dialog.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper

import kotlinx.android.synthetic.main.activity_torrent_settings.*

class TorrentSettingsActivity : BaseActivityWithSaveLogic(), ITorrentSettingsScreen {

    // Set in onCreate from the application dependency graph, before onResume first uses it.
    lateinit var presenter: TorrentSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torrent_settings)
        showTitle(getString(R.string.action_torrents_settings))
        presenter = KNextApplication.dependencyGraph.getTorrentSettingsPresenter()

        // Stays hidden until the first settings arrive in updateUi.
        vsvTorrentSettingsContainer.visibility = View.INVISIBLE
        btnSelectDirectory.setOnClickListener { presenter.onSelectDirectoryClicked() }
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the DEVICE_MODEL extra is missing or is not a DeviceModel.
        presenter.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachView in onResume, so each resume attaches the screen again and starts
        // a new load.
        presenter.detachView(this)
    }

    // Called only after the fields are filled in updateUi, so the values set there are in place
    // before any listener is added.
    fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, cbEnableTorrents)
        DataChangedListenerHelper.addListenerToChange(this, etIncomingPort)
        DataChangedListenerHelper.addListenerToChange(this, etWebadminPort)
        DataChangedListenerHelper.addListenerToChange(this, cbAllowAccessFromInternet)
        DataChangedListenerHelper.addListenerToChange(this, etDirectory)
        DataChangedListenerHelper.addListenerToChange(this, btnSelectDirectory)
    }

    // Every resume loads the settings again, and this flag keeps later loads from overwriting the
    // user's edits and adding the listeners a second time.
    private var isUiFilled = false

    override fun updateUi(settings: TorrentSettings) {
        // The container is shown on every load, even when filling is skipped.
        vsvTorrentSettingsContainer.visibility = View.VISIBLE
        if (isUiFilled) return
        isUiFilled = true

        // Null settings become an unchecked box or empty text.
        cbEnableTorrents.isChecked = settings.isEnable ?: false
        etIncomingPort.setText((settings.incomingPort ?: "").toString())
        etWebadminPort.setText((settings.webadminPort ?: "").toString())
        cbAllowAccessFromInternet.isChecked = settings.isAllowAccessFromInternet ?: false
        etDirectory.setText(settings.directory ?: "")

        addOnChangeListeners()
    }

    override fun saveData() {
        val settings = TorrentSettings()
        settings.isEnable = cbEnableTorrents.isChecked

        // Empty, non-numeric or out-of-range input becomes null, for example "80a", "0" or
        // "99999999999", and marks the field invalid.
        settings.incomingPort = try {
            etIncomingPort.text.toString().toInt().takeIf { it in 1..65535 }
        } catch (e: NumberFormatException) {
            null
        }

        // Both ports are checked before anything is decided, so each field gets its own error icon
        // state.
        var isSettingsValid = true
        if (settings.incomingPort == null) {
            isSettingsValid = false
            LayoutHelper.showErrorIcon(etIncomingPort)
        } else {
            LayoutHelper.hideErrorIcon(etIncomingPort)
        }

        settings.webadminPort = try {
            etWebadminPort.text.toString().toInt().takeIf { it in 1..65535 }
        } catch (e: NumberFormatException) {
            null
        }

        if (settings.webadminPort == null) {
            isSettingsValid = false
            LayoutHelper.showErrorIcon(etWebadminPort)
        } else {
            LayoutHelper.hideErrorIcon(etWebadminPort)
        }

        settings.isAllowAccessFromInternet = cbAllowAccessFromInternet.isChecked
        // The same text is written to both directory and directoryToDownload.
        settings.directory = etDirectory.text.toString()
        settings.directoryToDownload = etDirectory.text.toString()

        // Invalid input never reaches the presenter.
        if (isSettingsValid) {
            presenter.onSave(settings)
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }

    // The presenter passes true only when the loaded directory is not empty.
    override fun setActiveEnabled(enabled: Boolean) {
        cbEnableTorrents.isEnabled = enabled
    }

    override fun onDataSaved() = dataSaved()

    override fun showSelectDirectory(torrentManager: TorrentManager, deviceModel: DeviceModel?) {
        // A chosen path only fills etDirectory and is saved with the rest of the form in saveData.
        // On failure the error is posted to the main looper.
        val dialog = SelectTorrentStorageDialog.newInstance(
            onSelectCallBack = { path -> etDirectory.setText(path) },
            onFailCallBack = {
                hideLoading()
                Handler(Looper.getMainLooper()).post { showError(it) }
            },
            deviceModel = deviceModel
        )

        dialog.show(supportFragmentManager, "torrent storage")
    }
}
