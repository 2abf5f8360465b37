/*
 * Shows a modem's SMS list: loading the list from SmsManager stores the model and rebuilds a
 * header row plus messages, newest first, which is pushed to the view. Click and delete handlers
 * take positions into the last list built, so they act on what the view last received. Mark-read
 * and delete change the held model at once and redraw, while each delete also reloads from the
 * manager once the request completes. Each subscription is tied to presenter destruction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms

import com.beldebex.knext.managers.connections.SmsManager
import com.beldebex.knext.models.sms.SmsListModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem

import javax.inject.Inject

import kotlin.math.roundToInt

import moxy.InjectViewState

@InjectViewState
class SmsPresenter @Inject constructor(
        private val smsManager: SmsManager
) :
        BasePresenter<ISmsScreen>() {
    /**
     * Set only by onDataLoad, so handlers that read it need a successful load first.
     */
    private lateinit var smsListModel: SmsListModel
    /**
     * Mirrors the rows last sent to the view; index 0 is always the info header.
     */
    private var itemList = listOf<SmsListItem>()

    fun close(){
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        addOnDestroyDisposable(smsManager.getSmsList()
                .doOnError { handleError(it) }
                .doOnSuccess { onDataLoad(it) }
                .subscribe())
    }

    private fun onDataLoad(smsListModel: SmsListModel) {
        this.smsListModel = smsListModel
        viewState.stopRefresh()
        updateItems()
    }

    private fun updateItems() {
        itemList = mutableListOf<SmsListItem>().apply {
            // Message count as text, or "-" when the model has no message map.
            val count = smsListModel.messages?.size?.toString() ?: "-"
            // Percentage of free slots: device storage first, then SIM
            val limit = if (smsListModel.nvFreeSlots != null && smsListModel.nvTotalSlots != null && smsListModel.nvTotalSlots != 0) {
                ((100f * (smsListModel.nvFreeSlots!!.toFloat() / smsListModel.nvTotalSlots!!.toFloat())).roundToInt()).toString()
            } else if (smsListModel.simFreeSlots != null && smsListModel.simTotalSlots != null && smsListModel.simTotalSlots != 0) {
                ((100f * (smsListModel.simFreeSlots!!.toFloat() / smsListModel.simTotalSlots!!.toFloat())).roundToInt()).toString()
            } else {
                "-"
            }
            // For example, 37 free of 50 device slots gives 74.0, so "74"; a missing or zero total
            // skips that source.
            add(SmsListItem.InfoModel(count, limit))
            // Messages map id to message; each pair is sorted by date in milliseconds, and a null
            // map adds only the header.
            smsListModel.messages?.toList()?.sortedByDescending { it.second.messageDate.time }?.forEach {
                // Null sender or text become empty strings, and a null read flag counts as unread.
                add(SmsListItem.SmsModel(it.first, it.second.from ?: "", it.second.text ?: "", it.second.messageDateStr, it.second.read == true))
            }
        }.toList()
        viewState.showItems(itemList)
        // The menu appears only when at least one message exists.
        viewState.setMenuVisible(!smsListModel.messages.isNullOrEmpty())
    }

    fun onItemClick(position: Int) {
        // The header row is not an SmsModel, so clicking it does nothing.
        itemList[position].let { item ->
            if (item is SmsListItem.SmsModel) {
                smsListModel.messages?.entries?.firstOrNull { it.key == item.id }?.let {
                    addOnDestroyDisposable(smsManager.markMessagesRead(listOf(it.key))
                            .doOnError { handleError(it) }
                            .subscribe())
                    // Marked read locally without waiting for the request; an error still leaves
                    // this flag set.
                    it.value.read = true
                }
                updateItems()
            }
        }
    }

    fun onDeleteClick(position: Int) {
        viewState.showDeleteMessageAlert(position)
    }

    fun deleteMessageConfirm(position: Int) {
        itemList[position].let { item ->
            if (item is SmsListItem.SmsModel) {
                // Reloading after the delete succeeds resyncs the list with the device.
                addOnDestroyDisposable(smsManager.deleteMessages(listOf(item.id))
                        .doOnError { handleError(it) }
                        .subscribe { loadData() })
                // Drops the deleted id locally so the row disappears before the reload.
                smsListModel.messages = smsListModel.messages!!.entries.filter { it.key != item.id }.associate { Pair(it.key, it.value) }
                updateItems()
            }
        }
    }

    fun onDeleteAllMessagesClick() {
        viewState.showDeleteAllMessagesAlert()
    }

    fun deleteAllMessagesConfirm() {
        // Gathers every message id; with none, no request is sent.
        mutableListOf<String>().apply {
            smsListModel.messages?.keys?.forEach { this.add(it) }
        }.let {
            if (it.isNotEmpty()) {
                addOnDestroyDisposable(smsManager.deleteMessages(it)
                        .doOnError { handleError(it) }
                        .subscribe { loadData() })
                smsListModel.messages = mapOf()
                updateItems()
            }
        }
    }

    fun onRefresh() {
        loadData()
    }

    /**
     * Errors go to the base presenter's shared handling.
     */
    private fun handleError(error: Throwable) {
        handleThrowable(error)
    }
}
