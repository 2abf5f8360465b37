/*
 * Drives a warranty list screen. On the first view attach it fetches warranty records from
 * WarrantyManager, keeps the raw records in warrantyResponse and a sorted, display-formatted copy
 * in warrantyList, and passes that copy to the view. Adding a warranty reloads the whole list on
 * success. Deleting one only filters the local warrantyList and leaves warrantyResponse as it was.
 * Item clicks read details from warrantyResponse, while the add and delete dialogs read
 * warrantyList, and every subscription is disposed when the presenter is destroyed.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.WarrantyManager
import com.beldebex.knext.models.userAccount.warranty.GetWarrantyListRes
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.model.WarrantyModel

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class WarrantyPresenter @Inject constructor(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val stringManager: AndroidStringManager,
    private val warrantyManager: WarrantyManager
) : BasePresenter<IWarrantyScreen>() {


    /**
     * Display models whose servicetags feed the add dialog's duplicate check and the delete
     * lookup.
     */
    var warrantyList: List<WarrantyModel> = listOf()
    /**
     * Raw records are kept because WarrantyModel stores only an isClickable flag, not the details
     * text that item clicks need.
     */
    var warrantyResponse: List<GetWarrantyListRes> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Both callers here use the default false, so this method never shows the loader itself; the
     * loader raised by addWarranty stays visible until hideLoading runs in this method's
     * callbacks.
     */
    private fun loadData(showLoading: Boolean = false) {
        warrantyManager.getWarrantyList()
            .doOnSubscribe { if (showLoading) viewState.showLoading() }
            .subscribe({ list ->
                warrantyResponse = list
                // Expects a four-digit year, month and day joined by hyphens; one instance serves
                // both the sort and the display text.
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Kotlin's sortedBy ranks null keys first, so records with a missing or
                // unparseable date come before dated ones. Because the sort is stable, they keep
                // the server's order among themselves.
                warrantyList = list.sortedBy {
                    try {
                        // A non-null date that fails to parse throws, and the catch below turns
                        // that into a null sort key.
                        it.warrantyTill?.let { date -> dateFormatter.parse(date) }
                    } catch (e: Exception) {
                        LogHelper.e(e.message ?: "WarrantyPresenter::loadData1: date parse error")
                        null
                    }
                }.map {
                    // The name falls back from model to hwid to an empty string.
                    WarrantyModel(
                        nameText = it.model ?: it.hwid ?: "",
                        servicetag = it.servicetag ?: "",
                        endInfoText = try {
                            // Builds the day, the month abbreviation and the year, separated by
                            // spaces. A month abbreviation longer than four characters keeps only
                            // its first four and gains a dot, so a six-character one becomes four
                            // characters plus ".".
                            it.warrantyTill?.let { date ->
                                dateFormatter.parse(date)?.let { dateToParse ->
                                    val monthFormatter = SimpleDateFormat("MMM", Locale.getDefault())
                                    val dayFormatter = SimpleDateFormat("dd", Locale.getDefault())
                                    val yearFormatter = SimpleDateFormat("yyyy", Locale.getDefault())
                                    val month = monthFormatter.format(dateToParse)
                                        .let { month -> if (month.length > 4) "${month.take(4)}." else month }
                                    "${dayFormatter.format(dateToParse)} $month ${yearFormatter.format(dateToParse)}"
                                } ?: ""
                            }
                        } catch (e: Exception) {
                            LogHelper.e(e.message ?: "WarrantyPresenter::loadData2: date parse error")
                            // If parsing throws, the raw warrantyTill string is shown instead; a
                            // null date ends up as an empty string.
                            it.warrantyTill
                        } ?: "",
                        bottomInfoText = it.servicetag ?: "",
                        isClickable = it.details != null
                    )
                }

                viewState.showWarrantyList(warrantyList)
                viewState.hideLoading()
            }, {
                viewState.hideLoading()
                // Failures go to the inherited handleThrowable after the loader is hidden.
                handleThrowable(it)
            }).addOnDestroyDisposable()
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun addWarranty(serviceTag: String) {
        warrantyManager.addWarranty(serviceTag)
            .doOnSubscribe { viewState.showLoading() }
            .subscribe({ res ->
                if (res.register == true) {
                    // The success toast appears only when the server returns a warrantyTill value,
                    // but the list reloads either way.
                    res.warrantyTill?.let {
                        viewState.showToast(
                            stringManager.getString(
                                R.string.fragment_warranty_successAdded,
                                it
                            )
                        )
                    }
                    // The loader is deliberately left visible here; loadData hides it once the
                    // refreshed list arrives.
                    loadData()
                } else {
                    viewState.hideLoading()
                    // Shows the server's details text, or a generic failure string when details is
                    // null or empty.
                    viewState.showToast(
                        if (res.details.isNullOrEmpty())
                            stringManager.getString(R.string.fragment_warranty_addFailed)
                        else
                            res.details
                    )
                }
            }, {
                viewState.hideLoading()
                handleThrowable(it)
            }).addOnDestroyDisposable()
    }

    /**
     * busyServiceTagList lets the dialog reject a service tag that is already listed, showing the
     * given error resource.
     */
    fun onAddWarrantyClick() {
        viewState.showAddWarrantyDialog(
            title = stringManager.getString(R.string.fragment_warranty_addWarrantyDialog_title),
            hint = stringManager.getString(R.string.fragment_warranty_addWarrantyDialog_hint),
            posBtnText = stringManager.getString(R.string.fragment_warranty_addWarrantyDialog_posBtnText),
            busyServiceTagList = warrantyList.map { it.servicetag },
            busyServiceTagErrorTextResId = R.string.fragment_warranty_addWarrantyDialog_serviceTagAlreadyAdded,
            helpText = stringManager.getString(R.string.fragment_warranty_addWarrantyDialog_helpText),
        )
    }

    fun onWarrantyItemClick(servicetag: String) {
        // Takes the first raw record with a matching tag; nothing opens when details is null,
        // which matches the isClickable flag.
        warrantyResponse.firstOrNull { it.servicetag == servicetag }?.let { warranty ->
            warranty.details?.let {
                viewState.showInfoDialog(
                    stringManager.getString(R.string.fragment_warranty_infoDialog_title),
                    it
                )
            }
        }
    }

    fun deleteWarranty(servicetag: String) {
        // An unknown tag shows no confirmation dialog at all.
        warrantyList.firstOrNull { it.servicetag == servicetag }
            ?.let { warranty ->
                viewState.confirmDeleteWarranty(
                    title = stringManager.getString(R.string.fragment_warranty_deleteWarranty_title),
                    text = stringManager.getString(
                        R.string.fragment_warranty_deleteWarranty_text,
                        "${warranty.nameText}, ${warranty.servicetag}"
                    ),
                    posBtnText = stringManager.getString(R.string.ok),
                    negBtnText = stringManager.getString(R.string.cancel),
                    onConfirmListener = {
                        warrantyManager.deleteWarranty(servicetag)
                            .doOnSubscribe { viewState.showLoading() }
                            .subscribe({ res ->
                                if (res.unregister == true) {
                                    // The item is removed only from warrantyList, without a
                                    // reload, so warrantyResponse still holds it until the next
                                    // loadData.
                                    viewState.hideLoading()
                                    viewState.showToast(stringManager.getString(R.string.fragment_warranty_deleteSuccessToast))
                                    warrantyList = warrantyList.filterNot {
                                        it.servicetag == servicetag
                                    }
                                    viewState.showWarrantyList(warrantyList)
                                } else {
                                    // Runs when unregister is false or null.
                                    viewState.showError()
                                    viewState.hideLoading()
                                }
                            }, {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }).addOnDestroyDisposable()
                    }
                )
            }
    }
}
