/*
 * Shows and edits a device's DLNA media server settings: an on/off switch, a port field and a list
 * of media folders. Every user action goes to a DlnaPresenter, and every result comes back through
 * the IDlnaScreen methods. The presenter is a GLOBAL one keyed by the launching intent, and it
 * gets the DeviceModel carried in the "DEVICE_MODEL" extra. The folder and database pickers are
 * fragments tagged by purpose, and onResume reattaches their callbacks so restored dialogs report
 * to the current presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.beldebex.knext.R
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.applications.subscreens.dlna.recycler.DlnaAdapter
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class DlnaActivity : BaseActivityWithSaveLogic(), IDlnaScreen {

    /**
     * Supplies new DlnaPresenter instances; it is filled by dependencyGraph().inject in onCreate,
     * and providePresenter dereferences it with !!.
     */
    @JvmField
    @Inject
    var presenterProvider: Provider<DlnaPresenter>? = null

    /**
     * Assigned by the presenters binder rather than by this class; GLOBAL presenters are looked up
     * by the tag from provideRepositoryPresenterTag.
     */
    @JvmField
    @InjectPresenter(type = PresenterType.GLOBAL)
    var presenter: DlnaPresenter? = null

    /**
     * Called only when no presenter exists yet for the tag; the cast throws if the "DEVICE_MODEL"
     * extra is missing or is not a DeviceModel.
     */
    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter(): DlnaPresenter {
        val p = presenterProvider!!.get()
        p.setDeviceModel(intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel)
        return p
    }

    /**
     * Two launches whose intents give the same hashCode share one presenter; without an intent
     * every instance falls back to the shared tag "0".
     */
    @ProvidePresenterTag(type = PresenterType.GLOBAL, presenterClass = DlnaPresenter::class)
    fun provideRepositoryPresenterTag(): String =
            if (intent != null) intent.hashCode().toString()
            else "0"

    /**
     * These views stay null until binding runs after setContentView, so the !! uses below assume
     * onCreate has finished.
     */
    @JvmField @BindView(R.id.sActive) var sActive: SwitchCompat? = null
    @JvmField @BindView(R.id.etPort) var etPort: EditText? = null
    @JvmField @BindView(R.id.recyclerView) var recyclerView: RecyclerView? = null

    private var adapter: DlnaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set if the base
        // class asks for the presenter during its own onCreate.
        dependencyGraph().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dlna)
        val title = getString(R.string.activity_dlna)
        showTitle(title)

        // The callbacks only forward to the presenter; the last one passes a list position and the
        // checkbox's new state.
        adapter = DlnaAdapter(
                { dlnaInfo, view -> presenter!!.onDirMenuClick(dlnaInfo, view) },
                { presenter!!.onAddMediaFolderClick() },
                { presenter!!.onReindexClick() },
                { presenter!!.onFindLick() },
                { presenter!!.onDbChangeCLick() },
                { position, isChecked -> presenter!!.onIncludeSegCheckChange(position, isChecked) }
        )
        recyclerView!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.adapter = adapter
    }

    /**
     * Only the port field and the active switch are watched, so the folder list does not feed the
     * base class's change tracking.
     */
    override fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etPort)
        DataChangedListenerHelper.addListenerToChange(this, sActive)
    }

    override fun saveData() {
        val active = sActive!!.isChecked
        // Trimming drops every leading and trailing character at or below a space, including
        // control characters; " 8200\n" becomes "8200". Checking the value is left to the
        // presenter, which can answer with showPortError.
        val port = etPort!!.text.toString().trim { it <= ' ' }
        presenter!!.saveData(active, port)
    }

    /**
     * The presenter reports a finished save here, and the base class's dataSaved completes its
     * save flow.
     */
    override fun onDataSaved() {
        dataSaved()
    }

    override fun showDlnaInfo(dlnaInfo: DlnaInfo) {
        sActive!!.isChecked = dlnaInfo.isActive
        etPort!!.setText(dlnaInfo.portString)
    }

    override fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>) {
        adapter!!.setData(dataList)
    }

    override fun showReindexStartedNotification() {
        Toast.makeText(this, R.string.activity_dlna_notification_reindex, Toast.LENGTH_SHORT).show()
    }

    override fun showSearchNewFilesStartedNotification() {
        Toast.makeText(this, R.string.activity_dlna_notification_searchNewFiles, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removes the message set by showPortError, so an earlier port error does not stay on the
     * field.
     */
    override fun clearErrors() {
        etPort!!.error = null
    }

    override fun showPortError(resId: Int) {
        etPort!!.error = getString(resId)
    }

    /**
     * Opens the directory picker for adding a media folder. The "STORAGE" tag suffix lets onResume
     * find this dialog and route its results to addNewFolder and addNewFolderError again.
     */
    override fun showStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        SelectTorrentStorageDialog
                .newInstance(
                        object : SelectTorrentStorageDialog.OnSelectDirectory {
                            override fun onSelect(path: String) {
                                presenter!!.addNewFolder(path)
                            }
                        },
                        object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                            override fun onError(error: String) {
                                presenter!!.addNewFolderError(error)
                            }
                        },
                        deviceModel
                ).show(supportFragmentManager, SelectTorrentStorageDialog.TAG + "STORAGE")
    }

    /**
     * The menu is inflated fresh for each tapped folder row. The two handled items return true,
     * and any other item returns false so it is left unhandled.
     */
    override fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: View) {
        val popup = PopupMenu(this, v)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_content -> {
                    presenter!!.onChangeDirContentClick(dirInfo)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_delete -> {
                    presenter!!.onRemoveMediaDirClick(dirInfo)
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        popup.menuInflater.inflate(R.menu.activity_dlna_mediateka, popup.menu)
        popup.show()
    }

    /**
     * selected is the index shown as already chosen. The tag must match the lookup in onResume,
     * and it!! throws if the dialog passes a null choice.
     */
    override fun showMediatekaDirContentTypeChangeDialog(items: ArrayList<String>, selected: Int) {
        SimpleListDialogFragment.show(supportFragmentManager, items, {
            presenter!!.onTypeSelected(it!!)
        }, "SimpleListDialogFragment", selected)
    }

    /**
     * Uses the same picker as showStorageDialog but with the "DB" suffix, so onResume can tell the
     * two pickers apart and send results to changeDbPath.
     */
    override fun showDbChangeStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        SelectTorrentStorageDialog
                .newInstance(
                        object : SelectTorrentStorageDialog.OnSelectDirectory {
                            override fun onSelect(path: String) {
                                presenter!!.changeDbPath(path)
                            }
                        },
                        object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                            override fun onError(error: String) {
                                presenter!!.changeDbPathError(error)
                            }
                        },
                        deviceModel
                ).show(supportFragmentManager, SelectTorrentStorageDialog.TAG + "DB")
    }

    override fun onResume() {
        super.onResume()

        // The lambdas and listener objects set when a dialog was shown are not restored with the
        // fragment, so each dialog still present is rewired here to the presenter's matching
        // methods.
        val d1 = supportFragmentManager.findFragmentByTag("SimpleListDialogFragment") as SimpleListDialogFragment?
        d1?.setOnClickListener {
            presenter!!.onTypeSelected(it!!)
        }

        val d2 = supportFragmentManager.findFragmentByTag(SelectTorrentStorageDialog.TAG + "DB") as SelectTorrentStorageDialog?
        d2?.let {
            it.setOnSelectDirectory(object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter!!.changeDbPath(path)
                }
            })

            it.setOnErrorThenGetDirectory(object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter!!.changeDbPathError(error)
                }
            })
        }

        val d3 = supportFragmentManager.findFragmentByTag(SelectTorrentStorageDialog.TAG + "STORAGE") as SelectTorrentStorageDialog?
        d3?.let {
            it.setOnSelectDirectory(object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter!!.addNewFolder(path)
                }
            })

            it.setOnErrorThenGetDirectory(object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter!!.addNewFolderError(error)
                }
            })
        }
    }

    /**
     * The safe call makes this a no-op if the switch has not been bound yet.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        sActive?.isEnabled =enabled
    }
}
