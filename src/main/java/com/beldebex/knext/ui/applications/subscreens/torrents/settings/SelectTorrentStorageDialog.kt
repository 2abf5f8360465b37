/*
 * A dialog fragment that lets the user browse a device's storage through TorrentManager and pick a
 * directory. onCreateDialog reads the result receivers and the hideFiles flag from the arguments
 * and loads the starting path. Each tap on a device or folder, or on the parent row, calls
 * getCurrentStorageFiles again, which replaces the list adapter. The positive button sends
 * currentPath to the select receiver. A failed load sends the error message to the error receiver
 * and closes the dialog.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.ViewGroup
import android.widget.ListView
import butterknife.BindView
import butterknife.ButterKnife
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentStorageFile
import com.beldebex.knext.models.torrents.TorrentStorageFileInPath
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import com.beldebex.knext.ui.refactored.base.IBaseActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SelectTorrentStorageDialog : MvpAppCompatDialogFragment() {
    @Inject
    lateinit var torrentManager: TorrentManager
    var adapter: SelectTorrentStorageDialogAdapter? = null
    @BindView(R.id.lvTransmissionFiles)
    lateinit var lvTransmissionFiles: ListView

    @BindView(R.id.rlGoToParent)
    lateinit var rlGoToParent: ViewGroup
    private var onSelectDirectoryReceiver: ResultReceiver? = null
    private var onErrorThenGetDirectoryReceiver: ResultReceiver? = null

    private var disposable: Disposable? = null

    private val handler = Handler(Looper.getMainLooper())

    private var deviceModel: DeviceModel? = null


    /**
     * An empty string means the device list. A device root looks like "C:/" and a folder like
     * "C:/a/b". The value is rewritten from each successful response.
     */
    var currentPath: String = ""

    private var hideFiles: Boolean = true

    /**
     * This must run before the dialog is created, because onCreateDialog starts loading from
     * currentPath.
     */
    fun setPath(path: String): SelectTorrentStorageDialog =
        this.apply { currentPath = path } as SelectTorrentStorageDialog


    /**
     * Either callback is wrapped in a ResultReceiver stored in the arguments, where onCreateDialog
     * reads it back. The Java interface gets "" when no path is present, while the lambda runs
     * only when the path is non-null.
     */
    @JvmOverloads
    fun setOnSelectDirectory(onSelectDirectory: OnSelectDirectory? = null, onSelectDirectoryK: ((String) -> Unit)? = null) {
        this.onSelectDirectoryReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                onSelectDirectory?.onSelect(resultData.getString("path") ?: "")
                resultData.getString("path")?.let {
                    onSelectDirectoryK?.invoke(it)
                }
            }
        }

        (arguments ?: Bundle()).let {
            it.putParcelable("onSelectDirectoryReceiver", onSelectDirectoryReceiver)
            // Assigning the bundle back is needed when the fragment had no arguments yet and a new
            // Bundle was made.
            this.arguments = it
        }
    }

    @JvmOverloads
    fun setOnErrorThenGetDirectory(onErrorThenGetDirectory: OnErrorThenGetDirectory? = null, onErrorThenGetDirectoryK: ((String) -> Unit)? = null) {
        this.onErrorThenGetDirectoryReceiver = object : ResultReceiver(Handler()) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                onErrorThenGetDirectory?.onError(resultData.getString("error") ?: "")
                resultData.getString("error")?.let {
                    onErrorThenGetDirectoryK?.invoke(it)
                }
            }
        }

        (arguments ?: Bundle()).let {
            it.putParcelable("onErrorThenGetDirectoryReceiver", onErrorThenGetDirectoryReceiver)
            this.arguments = it
        }
    }

    interface OnSelectDirectory {
        fun onSelect(path: String)
    }

    interface OnErrorThenGetDirectory {
        fun onError(error: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before onCreateDialog, which calls torrentManager through
        // getCurrentStorageFiles.
        KNextApplication.dependencyGraph.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // newInstance sets deviceModel only as a field, so after recreation the saved state is its
        // only source.
        savedInstanceState?.let {
            deviceModel = it.getSerializable("deviceModel") as DeviceModel?
        }

        // These are null if the setters were never called, and the later !! sends would then
        // throw.
        onSelectDirectoryReceiver = requireArguments().getParcelable("onSelectDirectoryReceiver")
        onErrorThenGetDirectoryReceiver = requireArguments().getParcelable("onErrorThenGetDirectoryReceiver")

        hideFiles = requireArguments().getBoolean("hideFiles", true)

        val builder = AlertDialog.Builder(lifecycleActivity)
        builder.setTitle(R.string.select_torrent_storage_dialog_title)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.select_torrent_file_dialog, null)
        // Binding must precede the use of rlGoToParent and lvTransmissionFiles below.
        ButterKnife.bind(this, view)

        (lifecycleActivity as? IBaseActivity)?.showDefaultLoading()

        builder.setView(view)
                .setPositiveButton(R.string.torrent_select_current_directory) { _, _ ->
                    onSelectDirectoryReceiver!!.send(Activity.RESULT_OK, Bundle().also {
                        it.putString("path", currentPath)
                    })
                dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }

        // Worked examples: "C:/" becomes "" (the device list), "C:/a/b" becomes "C:/a", and "C:/a"
        // becomes "C:" and then "C:/". A path with no slash reloads itself.
        rlGoToParent.setOnClickListener {
            (lifecycleActivity as? IBaseActivity)?.showDefaultLoading()
            // going up from a device root returns to the device list
            val path = if (currentPath.endsWith(":/")) {
                ""
            } else {
                val index = currentPath.lastIndexOf("/")
                if (index != -1) {
                    currentPath.substring(0, index).let { if (it.endsWith(":")) "$it/" else it }
                } else {
                    currentPath
                }
            }
            getCurrentStorageFiles(path)
        }

        getCurrentStorageFiles(currentPath)

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("deviceModel", deviceModel)
        super.onSaveInstanceState(outState)
    }

    /**
     * Disposing the previous request first keeps a slower earlier response from overwriting the
     * listing of a newer path.
     */
    fun getCurrentStorageFiles(path: String) {
        disposable?.dispose()
        disposable = torrentManager.getTorrentStorageFilesByPath(path, deviceModel).subscribe(
            { torrentStorageFileInPath: TorrentStorageFileInPath ->
                currentPath = torrentStorageFileInPath.path
                // A returned path without a root marker gets one, so "C" becomes "C:/".
                if (currentPath.isNotEmpty() && !currentPath.contains(":/")) {
                    currentPath += ":/"
                }
                val sortedList =
                    torrentStorageFileInPath.torrentStorageFileList
                        .filter {
                            // Only plain files are dropped; devices and directories are always
                            // kept.
                            if (hideFiles) it.fileType != TorrentStorageFile.FileType.File else true
                        }.sortedWith(Comparator<TorrentStorageFile> { t1, t2 ->
                            when {
                                // When types differ, devices sort first, then directories, then
                                // other types by name. Within one type, names are compared
                                // case-sensitively by String.compareTo.
                                t1.fileType != t2.fileType -> when {
                                    t1.fileType == TorrentStorageFile.FileType.Device -> -1
                                    t1.fileType == TorrentStorageFile.FileType.Directory && t2.fileType != TorrentStorageFile.FileType.Device -> -1
                                    t2.fileType == TorrentStorageFile.FileType.Device -> 1
                                    t2.fileType == TorrentStorageFile.FileType.Directory -> 1
                                    else -> return@Comparator t1.fileName.compareTo(t2.fileName)
                                }
                                else -> t1.fileName.compareTo(t2.fileName)
                            }
                        })

                adapter = SelectTorrentStorageDialogAdapter(
                    sortedList,
                    lifecycleActivity!!,
                    object : SelectTorrentStorageDialogAdapter.OnClickListener {
                        // Taps on plain files and on unmounted devices do nothing, so no loading
                        // indicator is shown for them.
                        override fun onClick(pos: Int) {
                            LogHelper.d("onClick $pos")
                            val file = adapter!!.getItem(pos)
                            if (file?.fileType == TorrentStorageFile.FileType.File) {
                                return
                            }
                            if (file?.fileType == TorrentStorageFile.FileType.Device && file.isMounted().not()) {
                                return
                            }
                            (lifecycleActivity as? IBaseActivity)?.showDefaultLoading()
                            // Worked examples: "C:/" plus "a" gives "C:/a", since no slash is
                            // added after a trailing one. "C:/a" plus "b" gives "C:/a/b".
                            var path = currentPath
                            if (currentPath.isNotEmpty() && currentPath.endsWith("/").not()) {
                                path += "/"
                            }
                            path += file?.fileName ?: ""
                            // At the device list, a device name becomes a root, so "C" gives "C:/"
                            // and "C:" gives "C:/".
                            if (currentPath.isEmpty()) {
                                path += if (path.endsWith(":").not()) ":/" else "/"
                            }
                            this@SelectTorrentStorageDialog.getCurrentStorageFiles(path)
                        }

                    })
                // Posting to the main looper keeps the ListView on the UI thread, whatever thread
                // the subscription emits on.
                handler.post {
                    lvTransmissionFiles.adapter = adapter

                    (lifecycleActivity as? IBaseActivity)?.hideLoading()
                }
            },
            { throwable: Throwable ->
                throwable.printStackTrace()
                LogHelper.w("Can't get current storage: ${throwable.message}")
                // Any failed load, including one during navigation, ends the dialog. If the
                // message is null, the Java callback gets "" and the lambda is not called.
                onErrorThenGetDirectoryReceiver!!.send(Activity.RESULT_OK, Bundle().also {
                    it.putString("error", throwable.message)
                })
                (lifecycleActivity as? IBaseActivity)?.let { handler.post { it.hideLoading() } }
                dismiss()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending response from reaching the destroyed dialog.
        disposable?.dispose()
    }

    companion object {
        @JvmField
        var TAG = SelectTorrentStorageDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(onSelectDirectory: OnSelectDirectory?, onErrorThenGetDirectory: OnErrorThenGetDirectory?, deviceModel: DeviceModel?): SelectTorrentStorageDialog {
            return SelectTorrentStorageDialog().apply {
                setOnSelectDirectory(onSelectDirectory)
                setOnErrorThenGetDirectory(onErrorThenGetDirectory)
                this.deviceModel = deviceModel
            }
        }

        @JvmStatic
        fun newInstance(onSelectDirectory: (String) -> Unit, onErrorThenGetDirectory: (String) -> Unit, deviceModel: DeviceModel?, hideFiles: Boolean = true): SelectTorrentStorageDialog {
            return SelectTorrentStorageDialog().apply {
                // The bundle must be set before the setters, which add their receivers to it.
                // Setting it afterwards would replace the bundle and drop the receivers.
                this.arguments = Bundle().also { it.putBoolean("hideFiles", hideFiles) }
                setOnSelectDirectory(onSelectDirectory = null, onSelectDirectoryK = onSelectDirectory)
                setOnErrorThenGetDirectory(onErrorThenGetDirectory = null, onErrorThenGetDirectoryK = onErrorThenGetDirectory)
                this.deviceModel = deviceModel
                // onCreateDialog overwrites this field from the arguments, which hold the same
                // value.
                this.hideFiles = hideFiles
            }
        }
    }
}
