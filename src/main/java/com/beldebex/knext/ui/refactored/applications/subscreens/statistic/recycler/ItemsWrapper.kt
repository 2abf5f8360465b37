/*
 * Models the statistic list's rows as a sealed set of name and value rows, text messages and one
 * loading marker, plus the diff and view-type rules the adapter uses. Because the class is sealed,
 * getViewViewType's when covers every case without an else.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler

sealed class ItemsWrapper {
    companion object{
        /**
         * Statistic rows count as the same item when their names match, so a new value is reported
         * as a change; any two message rows, or two loading rows, count as one item.
         */
        fun itemsSame(left: ItemsWrapper, right: ItemsWrapper): Boolean =
            if (left is StatisticStringItem && right is StatisticStringItem) {
                left.name == right.name
            } else if (left is MessageItem && right is MessageItem){
                true
            } else if (left is LoadingItem && right is LoadingItem){
                true
            } else false

        /**
         * This is only asked after itemsSame is true, so for statistic rows the name already
         * matches and only the value is compared; message rows compare their text.
         */
        fun contentSame(left: ItemsWrapper, right: ItemsWrapper): Boolean =
            if (left is StatisticStringItem && right is StatisticStringItem) {
                left.value == right.value
            } else if (left is MessageItem && right is MessageItem){
                left.text == right.text
            } else if (left is LoadingItem && right is LoadingItem){
                true
            } else false

        fun getViewViewType(item: ItemsWrapper): Int =
            when(item){
                is StatisticStringItem -> ViewType.STATISTIC_STRING.type
                is MessageItem -> ViewType.MESSAGE.type
                is LoadingItem -> ViewType.LOADING.type
            }

        /**
         * These numbers are the viewType values the adapter receives, so each must stay distinct.
         */
        enum class ViewType(val type:Int){
            STATISTIC_STRING(0),
            MESSAGE(1),
            LOADING(2)
        }
    }

    data class StatisticStringItem(
        val name: String,
        val value: String
    ) : ItemsWrapper()

    data class MessageItem(
        val text: String
    ) : ItemsWrapper()

    object LoadingItem : ItemsWrapper()
}
