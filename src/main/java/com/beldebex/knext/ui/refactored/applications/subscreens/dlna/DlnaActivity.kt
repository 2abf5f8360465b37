/*
 * Hosts the DLNA settings screen as a Moxy view: a DlnaPresenter holds the logic and pushes list
 * data, toasts and dialog requests back through the IDlnaScreen methods. The presenter comes from
 * an injected Provider and is seeded with the device model and application info from the intent
 * extras. One DlnaAdapter renders the list and forwards each row action to the presenter. Folder
 * pickers are shown under distinct tags so that onResume can find any picker still in the fragment
 * manager and route its callbacks to this activity's presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityDlnaBinding
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler.DlnaAdapter
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import javax.inject.Inject
import javax.inject.Provider

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class DlnaActivity : BaseActivityWithSaveLogic<ActivityDlnaBinding>(),
    IDlnaScreen {

    /**
     * Created in onCreate; methods that use it with !! must not run before then.
     */
    private var adapter: DlnaAdapter? = null

    /**
     * Filled by dependencyGraph().inject in onCreate; providePresenter dereferences it with !!, so
     * it must be set before a presenter is requested.
     */
    @JvmField
    @Inject
    var presenterProvider: Provider<DlnaPresenter>? = null

    @InjectPresenter
    lateinit var presenter: DlnaPresenter

    /**
     * Called through the presenters binder when Moxy needs a presenter for this view's tag; it
     * takes one from the Provider and seeds it before use. Both extras must be in the intent,
     * since a missing one is null and fails the cast to a non-null type.
     */
    @ProvidePresenter
    fun providePresenter(): DlnaPresenter {
        return presenterProvider!!.get().apply {
            this.setDeviceModel(
                intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
            )
            this.setAppInfo(
                intent.getSerializableExtra("EXTRA_APP_INFO") as ApplicationInfo
            )
        }
    }

    @ProvidePresenterTag(
        presenterClass = DlnaPresenter::class
    )
    /**
     * Moxy stores presenters by this tag, so views whose intents hash equally share one presenter;
     * with no intent every instance uses the tag "0".
     */
    fun provideRepositoryPresenterTag(): String {
        return if (intent != null) intent.hashCode().toString() else "0"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so that presenterProvider is already set if presenter
        // creation happens there.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        val title = getString(R.string.activity_dlna)
        showTitle(title)

        // The lambdas read presenter only when invoked, but the bound references
        // presenter::onPortChangeListener and presenter::onNameChangeListener capture it here, so
        // the lateinit presenter must already be initialised or an
        // UninitializedPropertyAccessException is thrown.
        adapter = DlnaAdapter(
            onMenuClickListener = { dirInfo, v ->
                presenter.onDirMenuClick(dirInfo, v)
            },
            onAddMediaFolderClickListener = {
                presenter.onAddMediaFolderClick()
            },
            onReindexClickListener = {
                presenter.onReindexClick()
            },
            onFindFilesClickListener = {
                presenter.onFindLick()
            },
            onChangeDbClickListener = {
                presenter.onDbChangeCLick()
            },
            onIncludeSegCheckedListener = { position, isChecked ->
                presenter.onIncludeSegCheckChange(position, isChecked)
            },
            onDefaultPortClickListener = {
                presenter.onDefaultPortClick()
            },
            onDefaultNameClickListener = {
                presenter.onDefaultNameClick()
            },
            dataChange = {
                onDataChanged()
            },
            onPortChangeListener = presenter::onPortChangeListener,
            onNameChangeListener = presenter::onNameChangeListener
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun getViewBinding(): ActivityDlnaBinding = ActivityDlnaBinding.inflate(layoutInflater)

    override fun saveData() {
        presenter.saveData()
    }

    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * Replaces the adapter's rows with the presenter's list; needs the adapter created in
     * onCreate.
     */
    override fun showDlnaDirInfo(dataList: ArrayList<DlnaListItem>) {
        adapter!!.setData(dataList)
    }

    override fun showReindexStartedNotification() {
        Toast.makeText(this, R.string.activity_dlna_notification_reindex, Toast.LENGTH_SHORT).show()
    }

    override fun showSearchNewFilesStartedNotification() {
        Toast.makeText(
            this,
            R.string.activity_dlna_notification_searchNewFiles,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A picked path becomes a new media folder and errors go to addNewFolderError; the "STORAGE"
     * tag suffix keeps this picker apart from the database one so onResume can reattach the
     * matching callbacks.
     */
    override fun showStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        SelectTorrentStorageDialog.newInstance(
            object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter.addNewFolder(path)
                }
            }, object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter.addNewFolderError(error)
                }
            }, deviceModel
        ).show(supportFragmentManager, SelectTorrentStorageDialog.TAG + "STORAGE")
    }

    /**
     * The menu entries come from the presenter for this folder, and the chosen entry is sent back
     * to it.
     */
    override fun showMediatekaPopup(dirInfo: DlnaDirInfo, v: View) {
        ListBottomSheetDialog.showMenuLikeDialog(
            supportFragmentManager, list = presenter.getMediatekaMenuList(dirInfo)
        ) { menuItem ->
            presenter.onMediatekaMenuItemClick(menuItem)
        }
    }

    /**
     * selected is the index marked in items at start; the tapped position, an index into the same
     * list, goes to onTypeSelected.
     */
    override fun showMediatekaDirContentTypeChangeDialog(
        items: ArrayList<String>,
        selected: Int
    ) {
        val title = getString(R.string.activity_dlna_mediateka_menu_content)
        ListBottomSheetDialog.show(
            supportFragmentManager,
            "showMediatekaDirContentTypeChange",
            title,
            items,
            selected,
            selectListener = { position ->
                presenter.onTypeSelected(position)
            }
        )
    }

    /**
     * Same picker as showStorageDialog but tagged "DB", and its result changes the database path
     * rather than adding a folder.
     */
    override fun showDbChangeStorageDialog(torrentManager: TorrentManager, deviceModel: DeviceModel) {
        SelectTorrentStorageDialog.newInstance(
            object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter.changeDbPath(path)
                }
            }, object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter.changeDbPathError(error)
                }
            }, deviceModel
        ).show(supportFragmentManager, SelectTorrentStorageDialog.TAG + "DB")
    }

    /**
     * A picker fragment kept by the fragment manager, for example across recreation, can outlive
     * the call that set its listeners; these blocks find each one by its show tag and set
     * callbacks routed to this activity's presenter, so the tag suffixes here and in the show
     * methods must stay in sync.
     */
    override fun onResume() {
        super.onResume()
        (supportFragmentManager.findFragmentByTag(SelectTorrentStorageDialog.TAG + "DB") as? SelectTorrentStorageDialog)?.apply {
            setOnSelectDirectory(object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter.changeDbPath(path)
                }
            })
            setOnErrorThenGetDirectory(object :
                SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter.changeDbPathError(error)
                }
            })
        }
        (supportFragmentManager.findFragmentByTag(SelectTorrentStorageDialog.TAG + "STORAGE") as? SelectTorrentStorageDialog)?.apply {
            setOnSelectDirectory(object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    presenter.addNewFolder(path)
                }
            })
            setOnErrorThenGetDirectory(object :
                SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter.addNewFolderError(error)
                }
            })
        }
    }
}
