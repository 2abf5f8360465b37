/*
 * Lists the row kinds of the firmware components list as a sealed hierarchy and gives the rules
 * the adapter needs for it. Each row kind maps to an Int view type. Rows count as the same item
 * when they have the same kind and key. They count as unchanged when the fields that affect how
 * they look are equal.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.ComponentItem
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model.GroupItem

sealed class ComponentsWrapper {
    data class TitleGroupItem(val groupItem: GroupItem) : ComponentsWrapper()
    data class CompItem(val component: ComponentItem) : ComponentsWrapper()
    data class DescriptionItem(val description:String ) : ComponentsWrapper()
    object LoadingErrorItem : ComponentsWrapper()
    object LoadingItem : ComponentsWrapper()


    companion object {
        /**
         * The adapter compares these numbers directly, so each must stay distinct.
         */
        enum class ViewType(val type: Int) {
            TITLE(0),
            COMPONENT(1),
            ERROR_LOADING(2),
            LOADING(3),
            DESCRIPTION(4)
        }

        /**
         * Groups are keyed by name and components by componentInfo.hash. Each of the two objects,
         * and any description, matches another row of its own kind. Rows of different kinds never
         * match.
         */
        fun itemsSame(left: ComponentsWrapper, right: ComponentsWrapper): Boolean {
            return when {
                left is TitleGroupItem && right is TitleGroupItem ->
                    left.groupItem.group.name == right.groupItem.group.name
                left is CompItem && right is CompItem ->
                    left.component.componentInfo.hash == right.component.componentInfo.hash
                left is LoadingErrorItem && right is LoadingErrorItem -> true
                left is LoadingItem && right is LoadingItem -> true
                left is DescriptionItem && right is DescriptionItem -> true
                else -> false
            }
        }

        /**
         * Only checked after itemsSame. Titles never rebind. Components compare only isDisable,
         * isConflicted and queued. For example, hash 7 going from queued=false to queued=true
         * rebinds that row, while a change in any other field does not.
         */
        fun contentSame(left: ComponentsWrapper, right: ComponentsWrapper): Boolean {
            return when {
                left is TitleGroupItem && right is TitleGroupItem -> true
                left is LoadingErrorItem && right is LoadingErrorItem -> true
                left is LoadingItem && right is LoadingItem -> true
                left is CompItem && right is CompItem
                        && left.component.isDisable == right.component.isDisable
                        && left.component.componentInfo.isConflicted == right.component.componentInfo.isConflicted
                        && left.component.componentInfo.queued == right.component.componentInfo.queued -> true
                left is DescriptionItem && right is DescriptionItem
                        && left.description == right.description -> true
                else -> false
            }
        }

        /**
         * The when is exhaustive over the sealed class, so adding a row kind fails to compile
         * until it gets a type here.
         */
        fun getViewViewType(item: ComponentsWrapper) = when (item) {
            is TitleGroupItem -> ViewType.TITLE.type
            is CompItem -> ViewType.COMPONENT.type
            is LoadingErrorItem -> ViewType.ERROR_LOADING.type
            is LoadingItem -> ViewType.LOADING.type
            is DescriptionItem-> ViewType.DESCRIPTION.type
        }
    }
}
