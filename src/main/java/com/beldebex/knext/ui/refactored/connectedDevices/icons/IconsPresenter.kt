/*
 * Loads the icon catalogue when the view first attaches and flattens it into group headers
 * followed by rows of at most three icons, marking the selected type. The loaded list is kept so
 * onItemClick can look up the clicked type and rebuild the rows. A pick notifies the listener,
 * saves the type, rebuilds with the new selection and closes the view. Both Rx chains report
 * errors through handleThrowable.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import com.beldebex.knext.managers.IconsManager
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.IconsListItem
import moxy.InjectViewState
import javax.inject.Inject
import javax.inject.Named

@InjectViewState
class IconsPresenter @Inject constructor(
    private val iconsManager: IconsManager,
    @Named("selectedIcon") private var selectedIcon: String,
    @Named("onIconSelectListener") private val onIconSelectListener: (IconModel)->Unit,
): BasePresenter<IIconsScreen>() {

    private var list: List<IconModel> = emptyList()

    private fun handleError(err: Throwable) {
        handleThrowable(err)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors are handled in doOnError. The empty error lambda in subscribe stops RxJava from
        // rethrowing them as unhandled.
        addOnDestroyDisposable(
            iconsManager.getIconList()
                .doOnError { handleError(it) }
                .doOnSuccess {
                    onIconGroupsLoad(it)
                }
                .subscribe({ }, { })
        )
    }

    private fun onIconGroupsLoad(list: List<IconModel>) {
        // Kept for onItemClick, which searches it and rebuilds from it.
        this.list = list
        viewState.setListItems(
            buildList {
                val tmpIconsModels = mutableListOf<IconsListItem.IconsModel.Icon>()
                // groupBy keeps the order in which groups first appear; a null group gets a header
                // with an empty name.
                list
                    .groupBy { it.group }
                    .forEach {
                        // The header is added even when every entry in the group is filtered out.
                        add(IconsListItem.GroupModel(groupName = it.key ?: ""))
                        it.value.filter { item ->
                            !item.type.isNullOrEmpty() && !item.name.isNullOrEmpty() && !item.icon.isNullOrEmpty()
                        }.forEach { iconModel ->
                            tmpIconsModels.add(
                                IconsListItem.IconsModel.Icon(
                                    id = iconModel.type!!,
                                    name = iconModel.name!!,
                                    contentDescription = iconsManager.getIconContentDescription(iconModel.type),
                                    url = iconModel.icon!!,
                                    isSelected = selectedIcon.isNotEmpty() && iconModel.type == selectedIcon
                                )
                            )
                            // A group with seven valid icons yields rows of 3, 3 and 1. toList
                            // copies the buffer before it is cleared.
                            if (tmpIconsModels.size >= 3) {
                                add(IconsListItem.IconsModel(icons = tmpIconsModels.toList()))
                                tmpIconsModels.clear()
                            }
                        }
                        // Flushes the short last row so icons never spill into the next group.
                        if (tmpIconsModels.isNotEmpty()) {
                            add(IconsListItem.IconsModel(icons = tmpIconsModels.toList()))
                            tmpIconsModels.clear()
                        }
                    }
            }
        )
    }

    /**
     * An unknown type matches nothing, and the click is ignored.
     */
    fun onItemClick(type: String) {
        list.find {
            it.type == type
        }?.let { iconModel ->
            onIconSelectListener(iconModel)
            // The save is not awaited; selection, rebuild and close happen whether or not it
            // succeeds.
            iconModel.type
                ?.let { iconType ->
                    addOnDestroyDisposable(
                        iconsManager.saveIcon(iconType)
                            .doOnError { handleError(it) }
                            .subscribe({ }, { })
                    )
                    selectedIcon = iconType
                    onIconGroupsLoad(list)
                    viewState.close()
                }

        }
    }


}
