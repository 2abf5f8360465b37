/*
 * Drives the IntelliQoS screen. It loads the NTCE service state, QoS settings, group set and
 * groups together and turns them into one flat list of adapter rows, sending the view a copy after
 * each change. The mutable itemList is the shared state. Switch toggles and drag moves save
 * through IntelliQoSManager and then patch that list in place, while reset reloads everything.
 * groupSetModel and groupsModel are set only by a successful load, so the reset-button and
 * info-dialog logic depend on that load having run.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.IntelliQoSManager
import com.beldebex.knext.models.show.rc.NtceGroupSetModel
import com.beldebex.knext.models.show.rc.NtceGroupsModel
import com.beldebex.knext.models.show.rc.NtceQoSModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.DescriptionItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.ErrorItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.LoadingItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.NtceEnableSwitchItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.PriorityItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.QosEnableSwitchItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.ResetButtonItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter.IntelliQoSWrapper.TitleItem
import io.reactivex.Single
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class IntelliQoSPresenter @Inject constructor(
    private val stringManager: AndroidStringManager,
    private val intelliQoSManager: IntelliQoSManager
) : BasePresenter<IIntelliQoSScreen>() {

    /**
     * Holds the default category order that decides whether reset is enabled; it is lateinit, so
     * reading it before dataLoad throws.
     */
    private lateinit var groupSetModel: NtceGroupSetModel
    /**
     * Used by onInfoClick to find groups by groupset short id; assigned together with
     * groupSetModel in dataLoad.
     */
    private lateinit var groupsModel: NtceGroupsModel
    /**
     * Rows in display order; positions from the view, in itemMove and onInfoClick, index this
     * whole list, headers included.
     */
    private var itemList = mutableListOf<IntelliQoSWrapper>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once per presenter, so reattaching a view keeps the current list instead
        // of fetching again.
        loadData()
    }

    private fun loadData() {
        // Shows a single loading row until all four requests finish.
        itemList.clear()
        itemList.add(LoadingItem)
        viewState.setListItems(itemList.toList())

        // zip emits only when all four Singles succeed; if any fails, handleThrowable runs and the
        // list stays on the loading row.
        addOnDestroyDisposable(
            Single.zip(
                intelliQoSManager.getNtceServiceEnableState(),
                intelliQoSManager.getQosModel(),
                intelliQoSManager.getGroupSetModel(),
                intelliQoSManager.getGroupsModel()
            ) { ntceEnabled, qosConfig, groupSet, groups ->
                dataLoad(ntceEnabled, qosConfig, groupSet, groups)
            }.subscribe({}, { handleThrowable(it) })
        )
    }

    // Reset is only available when the current priority order differs from the groupset order
    private fun checkEnabledResetButtonState() {
        // If groupset is null, control falls through to the fallback below, which enables reset.
        groupSetModel.groupset?.let { groupSet ->
            if (groupSet.size == itemList.filterIsInstance<PriorityItem>().size) {
                val resetBtn = itemList.filterIsInstance<ResetButtonItem>().firstOrNull()
                // false.takeIf gives false only when every priority matches the groupset entry at
                // the same index; otherwise it gives null, which becomes true. Example: groupset
                // a,b,c with rows a,c,b fails at index 1, so reset is enabled.
                resetBtn?.isEnabled = false.takeIf {
                    itemList.filterIsInstance<PriorityItem>().mapIndexed { index, priorityItem ->
                        groupSet.getOrNull(index)?.short == priorityItem.category
                    }.all { isEqual -> isEqual }
                } ?: true
                viewState.setListItems(itemList.toList())
                return
            }
        }
        itemList.filterIsInstance<ResetButtonItem>().firstOrNull()?.isEnabled = true
        viewState.setListItems(itemList.toList())
    }

    private fun dataLoad(
        ntceEnabled: Boolean,
        qosConfig: NtceQoSModel,
        groupSet: NtceGroupSetModel,
        groups: NtceGroupsModel
    ) {
        // Must be stored before checkEnabledResetButtonState runs at the end of this method.
        groupSetModel = groupSet
        groupsModel = groups
        itemList = mutableListOf()
        // Rows always follow this order: NTCE title, description and switch, then QoS title,
        // description and switch, an optional error, the priorities and the reset button. The
        // listeners rely on the error following the QoS switch when they insert it.
        itemList.add(TitleItem(stringManager.getString(R.string.fragment_intelliQos_ntceTitle)))
        itemList.add(DescriptionItem(stringManager.getString(R.string.fragment_intelliQos_ntceDesc)))
        itemList.add(
            NtceEnableSwitchItem(
                stringManager.getString(R.string.fragment_intelliQos_ntce_switch),
                ntceEnabled
            )
        )
        itemList.add(TitleItem(stringManager.getString(R.string.fragment_intelliQos_qosTitle)))
        itemList.add(DescriptionItem(stringManager.getString(R.string.fragment_intelliQos_qosDesc)))
        // A null enable flag counts as off.
        itemList.add(
            QosEnableSwitchItem(
                stringManager.getString(R.string.fragment_intelliQos_qos_switch),
                qosConfig.enable == true
            )
        )
        // The error appears only when QoS is on and NTCE is off, the same condition both switch
        // listeners keep later.
        if (!ntceEnabled && qosConfig.enable == true) itemList.add(
            ErrorItem(
                stringManager.getString(R.string.fragment_intelliQos_qos_error_ntceDisabled)
            )
        )
        // Rows follow the order of the QoS config. A missing priority is labelled as level 7, and
        // a missing category becomes an empty string.
        qosConfig.category?.forEach { category ->
            itemList.add(
                PriorityItem(
                    groupName = stringManager.getString(category.resId),
                    priorityLevel = stringManager.getString(
                        IntelliQoSManager.getPriorityResId(category.priority ?: 7)
                    ),
                    category = category.category ?: ""
                )
            )
        }
        itemList.add(
            ResetButtonItem(
                stringManager.getString(R.string.fragment_intelliQos_btnReset)
            )
        )
        viewState.setListItems(itemList.toList())
        // Sends the list a second time, now with the reset button's enabled state worked out.
        checkEnabledResetButtonState()
    }

    fun close() {
        viewState.close()
    }

    /**
     * The switch and error rows change only after the save completes; on failure the list stays as
     * it was.
     */
    fun onQosEnableChangeListener(isEnabled: Boolean) {
        addOnDestroyDisposable(
            intelliQoSManager.setQosEnabled(isEnabled)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    itemList.filterIsInstance<QosEnableSwitchItem>().firstOrNull()?.isChecked =
                        isEnabled
                    // Comparing with false means no error is added when there is no NTCE row.
                    if (isEnabled && itemList.filterIsInstance<NtceEnableSwitchItem>()
                            .firstOrNull()?.isChecked == false
                    ) {
                        itemList.add(
                            itemList.indexOfFirst { it is QosEnableSwitchItem } + 1,
                            ErrorItem(
                                stringManager.getString(R.string.fragment_intelliQos_qos_error_ntceDisabled)
                            )
                        )
                        viewState.setListItems(itemList.toList())
                        return@doOnComplete
                    }
                    // Every other outcome removes the NTCE-disabled error, found by comparing its
                    // text.
                    itemList.filterIsInstance<ErrorItem>()
                        .find { it.errorText == stringManager.getString(R.string.fragment_intelliQos_qos_error_ntceDisabled) }
                        ?.let { itemList.remove(it) }
                    viewState.setListItems(itemList.toList())
                }.doOnError {
                    handleThrowable(it)
                }.subscribe()
        )
    }

    /**
     * Works like the QoS listener in reverse: enabling NTCE clears the error, and disabling it
     * adds the error only while the QoS switch is checked.
     */
    fun onNtcEnableChangeListener(isEnabled: Boolean) {
        addOnDestroyDisposable(
            intelliQoSManager.setNtcServiceEnabled(isEnabled)
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    itemList.filterIsInstance<NtceEnableSwitchItem>().firstOrNull()?.isChecked =
                        isEnabled
                    if (isEnabled) itemList.filterIsInstance<ErrorItem>().find {
                        it.errorText == stringManager.getString(R.string.fragment_intelliQos_qos_error_ntceDisabled)
                    }?.let { itemList.remove(it) }
                    else if (itemList.filterIsInstance<QosEnableSwitchItem>().firstOrNull()?.isChecked == true) {
                        itemList.add(
                            itemList.indexOfFirst { it is QosEnableSwitchItem } + 1,
                            ErrorItem(
                                stringManager.getString(R.string.fragment_intelliQos_qos_error_ntceDisabled)
                            )
                        )
                    }
                    viewState.setListItems(itemList.toList())
                }.doOnError {
                    handleThrowable(it)
                }.subscribe()
        )
    }

    /**
     * After the move, priority labels are numbered from 1 by order among the PriorityItems.
     * Example: rows a,b,c with c dragged to the top become c=1, a=2, b=3.
     */
    fun itemMove(oldPosition: Int, newPosition: Int) {
        itemList.add(newPosition, itemList.removeAt(oldPosition))
        itemList.filterIsInstance<PriorityItem>().forEachIndexed { index, priorityItem ->
            priorityItem.priorityLevel =
                stringManager.getString(IntelliQoSManager.getPriorityResId(index + 1))
        }
        // The view and reset state update before the save, so the move stays shown even if the
        // save later fails.
        viewState.setListItems(itemList)
        checkEnabledResetButtonState()
        addOnDestroyDisposable(
            intelliQoSManager.savePriorities(
                itemList.filterIsInstance<PriorityItem>().map { it.category }
            )
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .doOnError { handleThrowable(it) }.subscribe()
        )
    }

    /**
     * Only PriorityItem rows respond. The dialog names every group whose groupsetShortId equals
     * the row's category, joined by the separator string. A null groupsModel.group shows no
     * dialog, while no matching groups still shows the dialog with an empty list.
     */
    fun onInfoClick(position: Int) {
        (itemList[position] as? PriorityItem)?.let { priorityItem ->
            groupsModel.group
                ?.filter { it.groupsetShortId == priorityItem.category }
                ?.map { stringManager.getString(it.resId) }
                ?.let { groupResIdList ->
                    viewState.showInfoDialog(
                        priorityItem.groupName,
                        stringManager.getString(
                            R.string.fragment_intelliQos_includedCategories,
                            groupResIdList.joinToString(
                                separator = stringManager.getString(R.string.fragment_intelliQos_includedCategories_separator)
                            )
                        )
                    )
                }
        }
    }

    fun onResetClick() {
        // Only shows the alert; nothing changes until resetConfirm is called.
        viewState.showResetAlert()
    }

    fun resetConfirm() {
        addOnDestroyDisposable(
            intelliQoSManager.resetPriorities(itemList.filterIsInstance<PriorityItem>()
                .map { it.category })
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    loadData()
                }.doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }.subscribe()
        )
    }

}
