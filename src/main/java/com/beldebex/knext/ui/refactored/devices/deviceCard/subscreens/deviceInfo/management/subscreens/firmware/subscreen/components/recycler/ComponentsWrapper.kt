/*
 * Defines the five kinds of rows in the firmware component list and the rules the adapter uses to
 * diff and inflate them. itemsSame and contentSame back the diff callback, while getViewViewType
 * and ViewType supply the view type ints that select a holder.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.ComponentItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.GroupItem

sealed class ComponentsWrapper {
    companion object {
        /**
         * Rows of different kinds are never the same item. Titles match by group name and
         * components by componentInfo.hash. The loading, load-error and description rows always
         * match another row of their own kind.
         */
        fun itemsSame(left: ComponentsWrapper, right: ComponentsWrapper): Boolean {
            return when {
                left is TitleGroupItem && right is TitleGroupItem -> left.groupItem.group.name == right.groupItem.group.name
                left is CompItem && right is CompItem -> left.component.componentInfo.hash == right.component.componentInfo.hash
                left is LoadingErrorItem && right is LoadingErrorItem -> true
                left is LoadingItem && right is LoadingItem -> true
                left is DescriptionItem && right is DescriptionItem -> true
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs already judged the same item. A component is rebound
         * only when isDisable, isConflicted or queued differs, so other field changes under an
         * unchanged hash go unseen. A description row is rebound when its text changes, and titles
         * never are.
         */
        fun contentSame(left: ComponentsWrapper, right: ComponentsWrapper): Boolean {
            return when {
                left is TitleGroupItem && right is TitleGroupItem -> true
                left is CompItem && right is CompItem -> left.component.isDisable == right.component.isDisable
                        && left.component.componentInfo.isConflicted == right.component.componentInfo.isConflicted
                        && left.component.componentInfo.queued == right.component.componentInfo.queued
                left is LoadingErrorItem && right is LoadingErrorItem -> true
                left is LoadingItem && right is LoadingItem -> true
                left is DescriptionItem && right is DescriptionItem -> left.description == right.description
                else -> false
            }
        }

        /**
         * The when is exhaustive over the sealed class, so a new row kind must be added here
         * before the code compiles.
         */
        fun getViewViewType(item: ComponentsWrapper): Int {
            return when (item) {
                is TitleGroupItem -> { ComponentsWrapper.Companion.ViewType.TITLE.type }
                is CompItem -> { ComponentsWrapper.Companion.ViewType.COMPONENT.type }
                is LoadingErrorItem -> { ComponentsWrapper.Companion.ViewType.ERROR_LOADING.type }
                is LoadingItem -> { ComponentsWrapper.Companion.ViewType.LOADING.type }
                is DescriptionItem -> { ComponentsWrapper.Companion.ViewType.DESCRIPTION.type }
            }
        }

        enum class ViewType(val type: Int) {
            TITLE(0),
            COMPONENT(1),
            ERROR_LOADING(2),
            LOADING(3),
            DESCRIPTION(4)
        }
    }

    data class CompItem(val component: ComponentItem): ComponentsWrapper()
    data class TitleGroupItem(val groupItem: GroupItem): ComponentsWrapper()
    object LoadingErrorItem: ComponentsWrapper()
    object LoadingItem: ComponentsWrapper()
    data class DescriptionItem(val description: String): ComponentsWrapper()
}
