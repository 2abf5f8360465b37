/*
 * Shows an AlertDialog for browsing a device's torrent storage and choosing a directory.
 * newInstance wraps the caller's callbacks in ResultReceivers, stores them in the arguments bundle
 * and keeps deviceModel in a field. onCreateDialog reads these back, inflates the list and loads
 * the first listing through getCurrentStorageFiles. Each load replaces currentPath and the
 * adapter, and clicks on entries or the parent row start the next load. The positive button sends
 * currentPath to the select receiver, while a failed load sends the error message and dismisses.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.SelectTorrentFileDialogBinding
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.models.torrents.TorrentStorageFile
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IBaseActivity
import com.beldebex.knext.ui.base.MvpAppCompatDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SelectTorrentStorageDialog : MvpAppCompatDialogFragment() {
    private var _binding: SelectTorrentFileDialogBinding? = null
    /**
     * Throws until onCreateDialog has inflated _binding.
     */
    private val binding get() = _binding!!

    var adapter: SelectTorrentStorageDialogAdapter? = null

    /**
     * ResultReceiver is Parcelable, so these can be stored in arguments and read back in
     * onCreateDialog.
     */
    private var onSelectDirectoryReceiver: ResultReceiver? = null
    private var onErrorThenGetDirectoryReceiver: ResultReceiver? = null

    private var deviceModel: DeviceModel? = null

    @Inject
    lateinit var torrentManager: TorrentManager

    private var disposable: Disposable? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Empty means the top-level list of drives, and drive roots end with ":/".
     */
    var currentPath: String = ""
    private var hideFiles = true

    fun interface OnSelectDirectory {
        fun onSelect(path: String)
    }

    fun interface OnErrorThenGetDirectory {
        fun onError(error: String)
    }

    @JvmOverloads
    fun setOnSelectDirectory(onSelectDirectory: OnSelectDirectory? = null, onSelectDirectoryK: ((String) -> Unit)? = null) {
        // Handler() binds to the looper of the thread calling this setter.
        onSelectDirectoryReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                // The Java callback gets "" when "path" is missing, but the Kotlin lambda runs
                // only when it is present. If both are given, both run.
                onSelectDirectory?.onSelect(resultData.getString("path") ?: "")
                resultData.getString("path")?.also {
                    onSelectDirectoryK?.invoke(it)
                }
            }
        }
        // Reuses any existing bundle so the "hideFiles" flag already put there by newInstance is
        // kept.
        arguments = (arguments ?: Bundle()).apply {
            putParcelable("onSelectDirectoryReceiver", onSelectDirectoryReceiver)
        }
    }

    @JvmOverloads
    fun setOnErrorThenGetDirectory(onErrorThenGetDirectory: OnErrorThenGetDirectory? = null, onErrorThenGetDirectoryK: ((String) -> Unit)? = null) {
        onErrorThenGetDirectoryReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                onErrorThenGetDirectory?.onError(resultData.getString("error") ?: "")
                resultData.getString("error")?.also {
                    onErrorThenGetDirectoryK?.invoke(it)
                }
            }
        }
        arguments = (arguments ?: Bundle()).apply {
            putParcelable("onErrorThenGetDirectoryReceiver", onErrorThenGetDirectoryReceiver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        KNextApplication
            .dependencyGraph
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // deviceModel lives only in a field, so it is restored from saved state rather than from
        // arguments.
        if(savedInstanceState != null) {
            deviceModel = savedInstanceState.getSerializable("deviceModel") as DeviceModel?
        }
        onSelectDirectoryReceiver = requireArguments().getParcelable("onSelectDirectoryReceiver")
        onErrorThenGetDirectoryReceiver = requireArguments().getParcelable("onErrorThenGetDirectoryReceiver")
        // Defaults to true when no flag was stored, as with the Java-style newInstance.
        hideFiles = requireArguments().getBoolean("hideFiles", true)

        val builder = AlertDialog.Builder(activity)
            .apply {
                setTitle(R.string.select_torrent_storage_dialog_title)
                val inflater = requireActivity().layoutInflater
                _binding =
                    SelectTorrentFileDialogBinding.inflate(inflater, null, false)
                // Loading stays visible until the success or error handler of
                // getCurrentStorageFiles hides it.
                if (activity is IBaseActivity) {
                    (activity as IBaseActivity).showDefaultLoading()
                }
                setView(binding.root)
                    .setPositiveButton(R.string.torrent_select_current_directory) { _, _ ->
                        val bundle = Bundle().apply {
                            putString("path", currentPath)
                        }
                        // Requires setOnSelectDirectory to have run; otherwise this throws
                        // NullPointerException.
                        onSelectDirectoryReceiver!!.send(Activity.RESULT_OK, bundle)
                        dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            }
        binding.rlGoToParent.setOnClickListener {
            if (activity is IBaseActivity) {
                (activity as IBaseActivity).showDefaultLoading()
            }
            // From a drive root go back to the top-level list
            val parentPath = if (currentPath.endsWith(":/")) {
                ""
            } else {
                // Strips the last segment: "C:/a/b" gives "C:/a", and "C:/a" gives "C:", which
                // becomes "C:/". A path with no "/" is reloaded unchanged.
                val index = currentPath.lastIndexOf("/")
                if (index != -1) {
                    currentPath.substring(0, index).let { if (it.endsWith(":")) "$it/" else it }
                } else {
                    currentPath
                }
            }
            getCurrentStorageFiles(parentPath)
        }
        // A fresh instance has currentPath "", so the top-level list is requested first.
        getCurrentStorageFiles(currentPath)
        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("deviceModel", deviceModel)
        super.onSaveInstanceState(outState)
    }

    fun getCurrentStorageFiles(path: String) {
        // Drops the previous request so an older, slower reply cannot overwrite a newer listing.
        disposable?.dispose()
        disposable = torrentManager
            .getTorrentStorageFilesByPath(path, deviceModel)
            .subscribe({
                // currentPath comes from the reply, not the requested path. A bare name such as
                // "D" becomes "D:/".
                this.currentPath = it.path
                if (this.currentPath.isNotEmpty() && !this.currentPath.contains(":/")) {
                    this.currentPath = this.currentPath + ":/"
                }
                
                // Files are dropped only when hideFiles is true.
                adapter = SelectTorrentStorageDialogAdapter(it.torrentStorageFileList
                    .filter { !(hideFiles && it.fileType == TorrentStorageFile.FileType.File) }
                    .sortedWith { a, b -> run {
                        if(a.fileType != b.fileType) {
                            if(a.fileType == TorrentStorageFile.FileType.Device) return@sortedWith -1
                            if(a.fileType == TorrentStorageFile.FileType.Directory && b.fileType != TorrentStorageFile.FileType.Device) return@sortedWith -1
                            if(b.fileType == TorrentStorageFile.FileType.Device) return@sortedWith 1
                            if(b.fileType == TorrentStorageFile.FileType.Directory) return@sortedWith 1
                        }
                        // Entries of the same type compare by name with String.compareTo, which is
                        // case-sensitive.
                        return@run a.fileName.compareTo(b.fileName)
                    }}, activity!!, object : SelectTorrentStorageDialogAdapter.OnClickListener {
                    override fun onClick(pos: Int) {
                        LogHelper.d("onClick $pos")
                        // Reads from the adapter field, which is the one most recently built.
                        val torrentStorageFile = adapter!!.getItem(pos)
                        if (torrentStorageFile.fileType == TorrentStorageFile.FileType.File) {
                            return
                        }
                        // Unmounted devices cannot be opened, so the click is ignored.
                        if (torrentStorageFile.fileType == TorrentStorageFile.FileType.Device && !torrentStorageFile.isMounted) {
                            return
                        }
                        if (activity is IBaseActivity) {
                            (activity as IBaseActivity).showDefaultLoading()
                        }
                        // Adds "/" only when needed: "C:/" plus "x" gives "C:/x", and "C:/x" plus
                        // "y" gives "C:/x/y".
                        val filePath = if (currentPath.isNotEmpty() && !currentPath.endsWith("/")) {
                            "$currentPath/${torrentStorageFile.fileName}"
                        } else {
                            "$currentPath${torrentStorageFile.fileName}"
                        }
                        // Entries at the top level are drives and need the ":/" root suffix
                        getCurrentStorageFiles(if (currentPath.isEmpty()) "$filePath${if (filePath.endsWith(":")) "/" else ":/"}" else filePath)
                    }
                })

                // No scheduler is chosen for this subscription, so touching the view and the
                // loading indicator is posted to the main looper.
                handler.post {
                    binding.lvTransmissionFiles.adapter = adapter
                    if (activity is IBaseActivity) {
                        (activity as IBaseActivity).hideLoading()
                    }
                }
            }, {
                // it.message may be null, in which case "error" is stored as null and the Kotlin
                // error callback is skipped.
                it.printStackTrace()
                LogHelper.w("Can't get current storage: ${it.message}")
                val bundle = Bundle().apply {
                    putString("error", it.message)
                }
                // Requires setOnErrorThenGetDirectory to have run, or this throws
                // NullPointerException.
                onErrorThenGetDirectoryReceiver!!.send(Activity.RESULT_OK, bundle)
                // The activity is captured now because after dismiss() the fragment may already be
                // detached when the posted runnable runs.
                val currentActivity = activity
                if (currentActivity is IBaseActivity) {
                    handler.post { currentActivity.hideLoading() }
                }
                dismiss()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending load so its callbacks do not touch the binding or adapter after
        // destruction.
        disposable?.dispose()
    }

    companion object {
        /**
         * Tag for callers to use when showing the dialog.
         */
        @JvmField
        var TAG: String = "SelectTorrentStorageDialog"

        /**
         * Puts no "hideFiles" flag in arguments, so onCreateDialog falls back to hiding files.
         */
        @JvmStatic
        fun newInstance(onSelectDirectory: OnSelectDirectory?, onErrorThenGetDirectory: OnErrorThenGetDirectory?, deviceModel: DeviceModel?) = SelectTorrentStorageDialog()
            .also { model ->
                model.setOnSelectDirectory(onSelectDirectory)
                model.setOnErrorThenGetDirectory(onErrorThenGetDirectory)

                model.deviceModel = deviceModel
            }

        @JvmStatic
        fun newInstance(onSelectDirectory: (String) -> Unit, onErrorThenGetDirectory: (String) -> Unit, deviceModel: DeviceModel?, hideFiles: Boolean = true) = SelectTorrentStorageDialog().also { model ->
            model.arguments = Bundle().apply {
                putBoolean("hideFiles", hideFiles)
            }
            model.setOnSelectDirectory(onSelectDirectoryK = onSelectDirectory)
            model.setOnErrorThenGetDirectory(onErrorThenGetDirectoryK = onErrorThenGetDirectory)

            model.deviceModel = deviceModel
            // onCreateDialog rereads this value from arguments, so the flag put there above is the
            // one that takes effect.
            model.hideFiles = hideFiles
         }
    }
}
