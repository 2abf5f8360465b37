/*
 * Models the two kinds of row in the icon list: a group-name header and a row of icons. Each kind
 * has a fixed ViewType, and that type's int is the view type the adapter uses. The companion
 * functions give the diff rules. itemsSame treats any two items of the same kind as the same item,
 * and contentSame then decides whether the row must be rebound.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter

sealed class IconsListItem {
    abstract val viewType: ViewType

    data class IconsModel(val icons: List<Icon>) : IconsListItem() {

        override val viewType: ViewType = ViewType.ICON

        data class Icon(
            val id: String,
            val name: String,
            val url: String,
            val contentDescription: String,
            val isSelected: Boolean
        ) {
            /**
             * This compares all five fields, which gives the same result as the data class's
             * equals.
             */
            fun same(other: Icon): Boolean =
                id == other.id
                        && name == other.name
                        && isSelected == other.isSelected
                        && url == other.url
                        && contentDescription == other.contentDescription
        }
    }

    data class GroupModel(val groupName: String) : IconsListItem() {
        override val viewType: ViewType = ViewType.GROUP
    }

    companion object {

        /**
         * The when is exhaustive over the sealed class, so adding a subclass forces a new branch
         * here.
         */
        fun itemsSame(left: IconsListItem, right: IconsListItem): Boolean = when (left) {
            is GroupModel -> right is GroupModel
            is IconsModel -> right is IconsModel
        }

        fun contentSame(left: IconsListItem, right: IconsListItem): Boolean {
            return if (left is IconsModel && right is IconsModel) {
                // The size check runs first so that right.icons[i] stays in range. For example,
                // [a,b] against [a,c] passes the size check and then fails at index 1.
                left.icons.size == right.icons.size
                        && left.icons.indices.all { i -> right.icons[i].same(left.icons[i]) }
            } else if (left is GroupModel && right is GroupModel) {
                left.groupName == right.groupName
            } else
                false
        }

        fun getItemViewType(item: IconsListItem): Int = item.viewType.type

        enum class ViewType(val type: Int) {
            ICON(type = 0),
            GROUP(type = 1)
        }
    }
}
