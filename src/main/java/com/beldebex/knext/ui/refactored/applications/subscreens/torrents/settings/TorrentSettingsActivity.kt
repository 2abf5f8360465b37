/*
 * Edits a device's torrent settings as the view of TorrentSettingsPresenter. The presenter is
 * attached on each resume with the DeviceModel and optional ApplicationInfo taken from the intent,
 * and detached on pause. While attached it pushes settings, default and busy ports, users and
 * errors through the ITorrentSettingsScreen setters. User edits are reported to the base save
 * logic through onDataChanged and DataChangedListenerHelper. saveData builds a TorrentSettings
 * from the fields and passes it to presenter.onSave, and the presenter answers through
 * onDataSaved.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityTorrentSettingsBinding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.torrents.TorrentSettings
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity

class TorrentSettingsActivity :
    BaseActivityWithSaveLogic<ActivityTorrentSettingsBinding>(),
    ITorrentSettingsScreen {

    /**
     * Assigned in onCreate from the dependency graph, which always runs before the onResume that
     * first uses it.
     */
    lateinit var presenter: TorrentSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.action_torrents_settings))

        presenter = KNextApplication.dependencyGraph.torrentSettingsPresenter

        // The form stays hidden until the first updateUi call, even one with null settings.
        binding.vsvTorrentSettingsContainer.setVisibility(View.INVISIBLE)
        // Choosing a directory and taking the default port change fields outside the listeners
        // registered in addOnChangeListeners, so these clicks report the change themselves.
        binding.btnSelectDirectory.setOnClickListener {
            presenter.onSelectDirectoryClicked()
            onDataChanged()
        }

        binding.tvWebAdminPortDefault.setOnTextClickListener {
            presenter.onWebAdminDefaultPortClick()
            onDataChanged()
        }

        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A missing DEVICE_MODEL extra makes the cast to the non-null
        // DeviceModel throw, while EXTRA_APP_INFO may be absent and passes as null.
        presenter.attachView(
            this,
            intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel,
            intent.getSerializableExtra("EXTRA_APP_INFO") as ApplicationInfo?
        )
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    /**
     * Called only after updateUi has filled the fields, so the initial values are not reported as
     * user changes.
     */
    private fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swEnableTorrents)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIncomingPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.etWebadminPort)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAllowAccessFromInternet)
    }

    private var isUiFilled = false

    /**
     * With null settings the form is revealed but left empty, and isUiFilled stays false, so a
     * later call with real settings can still fill it.
     */
    override fun updateUi(settings: TorrentSettings?) {
        binding.vsvTorrentSettingsContainer.setVisibility(View.VISIBLE)
        settings ?: return
        // Filled once: a reload on a later resume must not overwrite the user's unsaved edits or
        // add the change listeners again.
        if (isUiFilled) return
        isUiFilled = true

        binding.swEnableTorrents.setChecked(settings.isEnable ?: false)
        binding.etIncomingPort.setText(settings.incomingPort?.toString() ?: "")
        setWebAdminPort(settings.webadminPort?.toString() ?: "")
        binding.swAllowAccessFromInternet.setChecked(settings.isAllowAccessFromInternet ?: false)

        binding.avDirectory.setNameText(settings.directory ?: "")

        addOnChangeListeners()
    }

    override fun saveData() {
        // Validity is checked up front, but the settings object is still built in full. It is sent
        // only if both port fields are valid, otherwise a toast is shown.
        val isValidFields =
            binding.etIncomingPort.isValid() && binding.etWebadminPort.isValid()
        val torrentSettings = TorrentSettings()
        torrentSettings.isEnable = binding.swEnableTorrents.checked
        torrentSettings.isAllowAccessFromInternet =
            binding.swAllowAccessFromInternet.checked
        torrentSettings.directory = binding.avDirectory.getNameText()
        // Both directory fields get the same text from the directory row.
        torrentSettings.directoryToDownload = binding.avDirectory.getNameText()

        // Empty or non-numeric text becomes a null port. For example "" or "80a" throws
        // NumberFormatException, which sets incomingPort to null.
        try {
            torrentSettings.incomingPort = binding.etIncomingPort.text.toInt()
        } catch (e: NumberFormatException) {
            torrentSettings.incomingPort = null
        }

        try {
            binding.etWebadminPort.text.toInt().let {
                torrentSettings.webadminPort = it
            }
        } catch (e: NumberFormatException) {
            torrentSettings.webadminPort = null
        }

        if (isValidFields) {
            presenter.onSave(torrentSettings)
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showSelectDirectory(
        torrentManager: TorrentManager,
        deviceModel: DeviceModel
    ) {
        // The first callback writes the picked path into the directory row. The second hides the
        // loading state and shows the error.
        val selectTorrentStorageDialog = SelectTorrentStorageDialog.newInstance(
            {
                binding.avDirectory.setNameText(it)
            },
            {
                hideLoading()
                // Posted to the main looper so that showError runs on the UI thread whichever
                // thread invokes the callback.
                Handler(Looper.getMainLooper()).post { showError(it) }
            },
            deviceModel
        )
        selectTorrentStorageDialog.show(supportFragmentManager, "torrent storage")
    }

    override fun onDataSaved() {
        dataSaved()
    }

    override fun setActiveEnabled(enabled: Boolean) {
        binding.swEnableTorrents.isEnabled = enabled
    }

    /**
     * This text is the clickable default port. Clicking it calls
     * presenter.onWebAdminDefaultPortClick.
     */
    override fun setDefaultPort(port: String) {
        binding.tvWebAdminPortDefault.text = port
    }

    override fun setWebAdminPort(port: String) {
        binding.etWebadminPort.setText(port)
    }

    override fun setIncomingBusyPortList(serviceModelList: List<ServiceModel>) {
        binding.etIncomingPort.setServiceModelList(serviceModelList)
    }

    override fun setWebAdminBusyPortList(serviceModelList: List<ServiceModel>) {
        binding.etWebadminPort.setServiceModelList(serviceModelList)
    }

    override fun showActiveError(@StringRes errorResourceToShown: Int) {
        binding.swEnableTorrents.setError(errorResourceToShown)
    }


    /**
     * The container is cleared and rebuilt on each call, so repeated calls do not duplicate rows.
     * Each row only displays a name: it is not clickable and shows no arrow, icon or bottom text.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        binding.llUsersContainer.removeAllViews()

        users.forEach {
            FragmentVpnIpsecUserBinding
                .inflate(layoutInflater, binding.llUsersContainer, false)
                .apply {
                    avUser.setNameText(it.name)
                    avUser.setBottomInfoText(null)
                    avUser.setRootClickable(false)
                    avUser.setEndArrowVisibility(false)
                    avUser.setEndIconVisibility(false)
                }
                .let {
                    binding.llUsersContainer.addView(it.root)
                }
        }
    }

    /**
     * The device model is passed under the same DEVICE_MODEL key that this activity reads in
     * onResume.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(
            this,
            UsersListActivity::class.java
        )
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    override fun getViewBinding(): ActivityTorrentSettingsBinding =
        ActivityTorrentSettingsBinding.inflate(layoutInflater)

}
