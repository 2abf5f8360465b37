/*
 * Drives a dialog for booking a dynamic DNS name in two phases: the user enters a name, the
 * presenter checks it through keenDnsManager and lists the returned name.domain candidates, then
 * books the one the user picks. A private state field decides what the single positive button
 * does. It moves from CHECK to LOADING while a check runs, then to BOOK once results arrive, or
 * back to CHECK on failure. listItems is the model the view renders, and each change is pushed
 * with showList or with updateItem by index. Picking an occupied candidate adds a transfer code
 * item, which bookDomain validates and hex-encodes before booking.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.KeenDnsManager
import com.beldebex.knext.models.rci.ndns.CheckNameModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsScope

import javax.inject.Inject

import moxy.InjectViewState

@KeenDnsScope
@InjectViewState
class BookKeenDnsNamePresenter @Inject constructor(private val stringManager: AndroidStringManager,
                                                   private val keenDnsManager: KeenDnsManager) :
    BasePresenter<IBookKeenDnsNameScreen>() {

    /**
     * Assigned only in onNameListLoad, which is also the only place state becomes BOOK, so
     * bookDomain, reached only in BOOK, never reads it uninitialized.
     */
    private lateinit var checkNameModel: CheckNameModel
    /**
     * Full "name.domain" string of the selected candidate; bookDomain matches it against the check
     * result to find what to book.
     */
    private var url: String? = null
    private val nameItem =
        BookKeenDnsNameItem.CheckName(dnsHelpUrl = "https://help.example/articles/dynamic-dns-service")
    private val transferCodeItem = BookKeenDnsNameItem.TransferCodeItem()

    /**
     * Items in display order; indexes passed to updateItem are positions in this list.
     */
    var listItems: List<BookKeenDnsNameItem> = listOf()

    private var state = BookKeenDnsNameState.CHECK

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        resetState()
    }

    /**
     * Returns to the name-entry phase with only the name item shown and the button labelled for
     * checking; runs on first attach, after a failed check and from clear.
     */
    private fun resetState() {
        state = BookKeenDnsNameState.CHECK
        nameItem.reset()

        listItems = listOf(nameItem)
        viewState.showList(listItems)
        viewState.setPositiveButtonText(stringManager.getString(R.string.fragment_book_ndns_name_bottom_action_check))
        viewState.setPositiveButtonEnabled(true)
    }

    fun onBackPress() {
        clear()
        viewState.close()
    }

    /**
     * Names are stored lowercased, so the check request and candidate matching see lowercase
     * input.
     */
    fun onNameChangeListener(name: String, isValid: Boolean) {
        nameItem.apply {
            this.name = name.lowercase()
            this.isValid = isValid
        }
    }

    fun onTransferCodeChangeListener(code: String, isValid: Boolean) {
        transferCodeItem.apply {
            this.code = code
            this.isValid = isValid
        }

    }

    /**
     * Tapping the already selected URL is ignored, so an entered transfer code survives re-taps;
     * any new selection clears it.
     */
    fun onUrlClick(url: String) {
        if (url == this.url)
            return

        this.url = url
        transferCodeItem.code = ""

        // Marks exactly the candidate whose url equals the clicked one as checked and unchecks all
        // others.
        listItems.stream()
            .filter { it is BookKeenDnsNameItem.AvailableDomains }
            .forEach {
                (it as BookKeenDnsNameItem.AvailableDomains).domainList.forEach { item ->
                    item.isChecked = item.url == url
                }
            }

        for (item in listItems) {
            if (item is BookKeenDnsNameItem.AvailableDomains) {
                val domainList = item.domainList
                if (domainList.isEmpty())
                    continue

                // When the checked candidate is occupied, any earlier transfer code item is
                // removed and one is appended, so it appears once, e.g. [Title, AvailableDomains]
                // becomes [Title, AvailableDomains, TransferCode].
                if (domainList.any { it.isChecked && !it.isAvailable }) {
                    listItems = listItems
                        .filter { it !is BookKeenDnsNameItem.TransferCodeItem } + transferCodeItem
                    viewState.showList(listItems)
                    return
                }
            }
        }

        // Reached when the selection is available or no candidates exist, so the transfer code
        // item is dropped.
        listItems = listItems
            .filter { it !is BookKeenDnsNameItem.TransferCodeItem }
        viewState.showList(listItems)

    }

    /**
     * Clicks in LOADING are ignored so a second check cannot start while one runs.
     */
    fun onActionClick() {
        when (state) {
            BookKeenDnsNameState.CHECK -> checkName()
            BookKeenDnsNameState.BOOK -> bookDomain()
            BookKeenDnsNameState.LOADING -> {
                // do nothing
            }
        }
    }

    private fun bookDomain() {
        // Null when no URL was chosen or nothing matches; the let block is then skipped and the
        // click does nothing.
        val item = checkNameModel.item?.item?.firstOrNull { "${it.name}.${it.domain}" == this.url }

        item?.let {
            // An occupied name cannot be booked without a valid, non-empty code; flagging the item
            // invalid and redrawing it lets the view show the error.
            if (item.available == false && (!transferCodeItem.isValid || transferCodeItem.code.isEmpty())) {
                transferCodeItem.isValid = false
                viewState.updateItem(listItems.indexOf(transferCodeItem))
                return
            }

            // Blocks repeated booking until a response re-enables the button; state stays BOOK.
            viewState.setPositiveButtonEnabled(false)

            val name = it.name!!
            val domain = it.domain!!
            // Occupied names need the transfer code, sent as hex of its characters without colons
            val transferCode = if (it.available == false && transferCodeItem.code.isNotEmpty()) {
                // Each remaining character becomes its unpadded hex code, e.g. "ab:cd" gives
                // "abcd" and then "61626364"; available names send an empty code.
                transferCodeItem.code
                    .replace(":", "")
                    .toCharArray()
                    .toList()
                    .joinToString("") { ch ->
                        Integer.toHexString(ch.code)
                    }
            } else
                ""

            // Handlers are empty because all work happens in doOnSuccess and doOnError; the empty
            // error lambda keeps RxJava from treating the error as unhandled.
            addOnDestroyDisposable(
                keenDnsManager.bookName(name, domain, transferCode)
                    .doOnSuccess { statusList ->
                        if (statusList.any { it.isError }) {
                            val errorStatus = statusList.first { it.isError }
                            if (errorStatus.message == null) {
                                viewState.showError()
                            } else {
                                viewState.showError(errorStatus.message!!)
                            }
                            viewState.setPositiveButtonEnabled(true)
                        } else {
                            // On full success the parent screen is told to refresh its data before
                            // the dialog closes via onBackPress.
                            viewState.updateKeenDnsFragmentData()
                            onBackPress()
                        }
                    }
                    .doOnError { e ->
                        viewState.setPositiveButtonEnabled(true)
                        // This one error code gets a toast naming the selected URL; every other
                        // error goes to handleThrowable.
                        if (e is NdmError && e.code == 16121969) {
                            viewState.showToast(
                                stringManager.getString(
                                    R.string.fragment_book_ndns_name_item_book_fail, url
                                )
                            )
                        } else {
                            handleThrowable(e)
                        }
                    }
                    .subscribe({}, {})
            )
        }
    }

    private fun checkName() {
        if (nameItem.isValid && nameItem.name.isNotEmpty()) {
            // The name field is locked while the check runs and unlocked again by resetState on
            // failure.
            nameItem.isEditable = false
            viewState.updateItem(listItems.indexOf(nameItem))

            state = BookKeenDnsNameState.LOADING
            viewState.setPositiveButtonEnabled(false)

            addOnDestroyDisposable(
                keenDnsManager.checkName(nameItem.name)
                    .doOnSuccess {
                        onNameListLoad(it)
                    }
                    .doOnError {
                        resetState()
                        handleThrowable(it)
                    }
                    .subscribe({}, {})
            )


        } else {
            // Invalid or empty name: the item is flagged invalid and redrawn, and no request is
            // sent.
            nameItem.isValid = false
            viewState.updateItem(listItems.indexOf(nameItem))
        }
    }

    internal fun onNameListLoad(checkNameModel: CheckNameModel) {
        this.checkNameModel = checkNameModel

        state = BookKeenDnsNameState.BOOK

        val items = mutableListOf<BookKeenDnsNameItem>()

        // Null fields default to empty strings and false, so a candidate with unknown availability
        // counts as not available but gets no warning icon or occupied text, which need available
        // == false.
        checkNameModel.item?.item
            ?.map {
                BookKeenDnsNameItem.AvailableDomains.DomainItem(
                    url = "${it.name}.${it.domain}",
                    domain = it.domain ?: "",
                    name = it.name ?: "",
                    isAvailable = it.available ?: false,
                    acme = it.acme ?: false,
                    isChecked = false,
                    infoText = if (it.available == false) stringManager.getString(R.string.fragment_book_ndns_name_item_title_occupiedNames) else "",
                    showWarningIcon = it.available == false
                )
            }
            ?.takeIf { it.isNotEmpty() }?.let {
                // The title and domain list are added only for a non-empty result; an empty one
                // leaves listItems empty while the button still reads as book.
                items.add(
                    BookKeenDnsNameItem.TitleItem(stringManager.getString(R.string.fragment_book_ndns_name_item_title_freeNames))
                )
                items.add(BookKeenDnsNameItem.AvailableDomains(it))
            }

        listItems = items
        viewState.showList(listItems)
        viewState.setPositiveButtonText(stringManager.getString(R.string.fragment_book_ndns_name_bottom_action_book))
        viewState.setPositiveButtonEnabled(true)
    }

    /**
     * Restores the initial state, then calls onDestroy from BasePresenter; onBackPress runs this
     * before closing the view.
     */
    fun clear() {
        resetState()
        onDestroy()
    }

    private enum class BookKeenDnsNameState {
        CHECK, BOOK, LOADING
    }

}
