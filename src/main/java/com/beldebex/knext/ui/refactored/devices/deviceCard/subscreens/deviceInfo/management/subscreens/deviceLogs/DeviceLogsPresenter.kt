/*
 * Drives the device log screen: on first attach it starts watching the device's online status and
 * fetches up to MAX_LOGS_SIZE log entries. setDeviceModel must be called before the view attaches,
 * because both steps read the lateinit device. Fetched entries are kept in logsList, and
 * updateLogList filters them by the current sort rule, drops selections that are no longer visible
 * and pushes a rebuilt item list to the view. Selection is tracked by entry hash codes: a long
 * click toggles an entry, and a plain click toggles only while multi-select mode is on. copyLogs
 * reuses the same filter and copies either every visible entry or only the selected ones.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class DeviceLogsPresenter @Inject constructor(
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val deviceManager: DeviceManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IDeviceLogsScreen>() {

    companion object {
        /**
         * Passed to getLogs as the entry count for every fetch, including the reload after
         * clearing.
         */
        const val MAX_LOGS_SIZE: Int = 300
    }

    private lateinit var device: DeviceModel

    /**
     * Stays null until the first successful fetch; updateLogList dereferences it with !!, so
     * callers check it first or call it only after a fetch.
     */
    private var logsList: ArrayList<DeviceLogEntry>? = null
    private var logsSortRules: DeviceLogsSortRules = DeviceLogsSortRules.ALL
    private var isMultiSelectMode: Boolean = false
    private val listItems = mutableListOf<DeviceLogsItems>()
    /**
     * Holds hashCode() values of DeviceLogEntry objects, not list positions, so a selection
     * survives re-filtering as long as its entry is still shown.
     */
    private val selectedItems = mutableListOf<Int>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateDeviceOnlineStatus()

        viewState.showLoadingAnyway()
        getLogsList()
    }

    fun setDeviceModel(deviceModel: DeviceModel) {
        this.device = deviceModel
    }

    fun onClearLogsClick() {
        viewState.showClearLogsConfirmAlert()
    }

    fun onClearLogsConfirm() {
        viewState.logEvent(AppAnalytics.EVENT.keeneticLogs_clear)
        // ignoreElements drops any emitted values; only completion matters, and then the list is
        // reloaded. The error consumer in subscribe stops RxJava from raising an unhandled error
        // after handleThrowable has run.
        deviceSystemControlManager.clearLogs(device)
            .ignoreElements()
            .doOnComplete {
                viewState.showLoadingAnyway()
                getLogsList()
            }
            .doOnError { handleThrowable(it) }
            .subscribe({ }, { })
    }

    fun onSortRuleChangeClick() {
        viewState.showSortDialog(DeviceLogsSortRules.getSortNames(), logsSortRules.ordinal)
    }

    fun onSortRuleChange(sortRulePosition: Int) {
        logsSortRules = DeviceLogsSortRules.getByOrdinal(sortRulePosition)

        // Before the first fetch there is nothing to filter; the new rule is only stored and takes
        // effect when getLogsList succeeds.
        if (logsList != null) {
            updateLogList()
        }
    }

    private fun updateLogList() {
        val newLogsList = arrayListOf<DeviceLogEntry>()
        logsList!!.let { logs ->
            when (logsSortRules) {
                DeviceLogsSortRules.ALL -> {
                    newLogsList.addAll(logs)
                }
                DeviceLogsSortRules.ERROR -> {
                    logs.forEach {
                        if (it.isError) {
                            newLogsList.add(it)
                        }
                    }
                }
            }
        }

        // Example: if hashes 10 and 20 are selected and ERROR leaves only the entry with hash 20,
        // then 10 is removed from selectedItems and multi-select mode stays on.
        val newCompareList = newLogsList.map { it.hashCode() }
        val newSelectedItems = selectedItems.toList().filter { newCompareList.contains(it) }
        selectedItems.toList().forEach {
            if (!newSelectedItems.contains(it)) {
                selectedItems.remove(it)
            }
        }
        isMultiSelectMode = selectedItems.isNotEmpty()


        // Each item carries its entry's hash as the key for click callbacks, plus whether select
        // mode is on and whether it is selected; null fields become empty strings.
        val newIncomingList = newLogsList.map {
            DeviceLogsItems.Log(
                it.timestamp ?: "",
                it.ident ?: "",
                it.message ?: "",
                it.level ?: "",
                it.hashCode(),
                selectedItems.isNotEmpty(),
                selectedItems.contains(it.hashCode())
            )
        }

        // listItems mirrors what the view shows, so onLongClickListener can change items by
        // position.
        listItems.clear()
        listItems.addAll(newIncomingList)
        // toList gives the view its own list instance, but the item objects are the same ones held
        // in listItems.
        viewState.showLogs(newIncomingList.toList())
    }

    fun getLogsList() {
        // singleOrError expects exactly one emission. On success it stores the raw list, applies
        // the current filter and hides the loader; on error it also hides the loader.
        deviceSystemControlManager.getLogs(device, MAX_LOGS_SIZE)
            .singleOrError()
            .doOnSuccess {
                logsList = it
                updateLogList()
                viewState.hideLoading()
            }
            .doOnError {
                LogHelper.w("error: ${it}")
                handleThrowable(it)
                viewState.hideLoading()
            }
            .subscribe({ }, { })
    }

    private fun updateDeviceOnlineStatus() {
        // The subscription is disposed together with the presenter.
        addOnDestroyDisposable(
            RouterHelper.updateDeviceOnlineStatus(deviceManager, device)
                .doOnNext {
                    deviceOnlineStatusChange(it)
                }
                .subscribe()
        )
    }

    private fun deviceOnlineStatusChange(online: Boolean) {
        // Only an offline signal acts; online values are ignored.
        if (!online) {
            viewState.close()
        }
    }

    /**
     * Outside multi-select mode a plain click does nothing; inside it, the click toggles the item
     * just as a long click does.
     */
    fun onClickListener(position: Int, hash: Int) {
        if (!isMultiSelectMode) {
            return
        } else {
            onLongClickListener(position, hash)
        }
    }

    /**
     * position indexes listItems and must point to the item that carries hash.
     */
    fun onLongClickListener(position: Int, hash: Int) {
        if (selectedItems.contains(hash)) {
            selectedItems.remove(hash)
        } else {
            selectedItems.add(hash)
        }

        isMultiSelectMode = selectedItems.isNotEmpty()

        (listItems[position] as DeviceLogsItems.Log).isSelected = selectedItems.contains(hash)
        viewState.notifyItemChanged(position)

        // Select mode is switched on or off for every item only when the selection becomes empty or gets its first item
        when (selectedItems.size) {
            // Example: the first selection gives size 1, so every Log item gets isOnSelectMode
            // true and is refreshed; a second selection (size 2) refreshes only the clicked item;
            // deselecting down to 0 turns the mode off on all items. Going from 2 down to 1 also
            // refreshes every item, but the mode stays on.
            0, 1 -> {
                listItems.filterIsInstance<DeviceLogsItems.Log>().forEach {
                    it.isOnSelectMode = isMultiSelectMode
                    viewState.notifyItemChanged(listItems.indexOf(it))
                }
            }
        }
    }

    fun copyLogs() {
        val logList = arrayListOf<DeviceLogEntry>()
        // Applies the same filter as updateLogList, so copying follows the visible list; it
        // returns early if nothing has been fetched or nothing passes the filter.
        logsList?.let { logs ->
            when (logsSortRules) {
                DeviceLogsSortRules.ALL -> {
                    logList.addAll(logs)
                }
                DeviceLogsSortRules.ERROR -> {
                    logs.forEach {
                        if (it.isError) {
                            logList.add(it)
                        }
                    }
                }
            }
        }

        if (logList.isEmpty()) {
            return
        }

        if (selectedItems.isEmpty()) {
            copyToClipBoard(logList.toList(), R.string.activity_device_logs_copyAll)
        } else {
            // Copies only visible entries whose hash is selected, in list order rather than the
            // order they were selected.
            copyToClipBoard(logList.filter { selectedItems.contains(it.hashCode()) }, R.string.activity_device_logs_copyPart)
        }
    }

    private fun copyToClipBoard(logList: List<DeviceLogEntry>, toastMessageId: Int) {
        if (logList.isEmpty()) {
            return
        }

        // Each entry becomes "time ident" and then "level: message", with a blank line between
        // entries; a null field prints as the text "null" in the template.
        val text = logList.joinToString("\n\n") { log ->
            val time = log.timestamp?.trim()
            val ident = log.ident?.trim()
            val level = log.level?.trim()
            val message = log.message?.trim()

            "$time $ident\n$level: $message"
        }
        viewState.copyToClipboard(
            androidStringManager.getString(R.string.activity_device_logs_copyClipboardTitle),
            text,
            toastMessageId
        )
    }
}
