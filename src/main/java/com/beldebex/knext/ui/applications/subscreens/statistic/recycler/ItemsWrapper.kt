/*
 * Models the statistics list's three row kinds and supplies the comparison rules the adapter's
 * differ uses. Identity and content checks are kept apart, so a row that keeps its identity but
 * has new content is dispatched as a change, not as a removal and an insertion.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.recycler

sealed class ItemsWrapper {
    data class StatisticStringItem(
        val name: String, val value: String
    ) : ItemsWrapper()

    data class MessageItem(val text: String) : ItemsWrapper()

    object LoadingItem : ItemsWrapper()

    companion object {
        /**
         * Statistic rows match by name. Any two message rows count as the same item, as do loading
         * rows. For example, MessageItem("a") against MessageItem("b") is the same item here, but
         * contentSame returns false.
         */
        fun itemsSame(left: ItemsWrapper, right: ItemsWrapper): Boolean {
            return if (left is StatisticStringItem && right is StatisticStringItem)
                left.name == right.name
            else
                (left is MessageItem && right is MessageItem) ||
                        (left is LoadingItem && right is LoadingItem)
        }

        fun contentSame(left: ItemsWrapper, right: ItemsWrapper): Boolean {
            // A statistic row with the same name but a new value returns false, so that row is
            // rebound.
            return if (left is StatisticStringItem && right is StatisticStringItem)
                left.value == right.value
            else
                (left is MessageItem && right is MessageItem && left.text == right.text) ||
                        (left is LoadingItem && right is LoadingItem)
        }

        fun getViewViewType(item: ItemsWrapper): Int {
            return when (item) {
                is StatisticStringItem -> ViewType.STATISTIC_STRING.type
                is MessageItem -> ViewType.MESSAGE.type
                is LoadingItem -> ViewType.LOADING.type
            }
        }

        /**
         * These ints serve as the RecyclerView view types and must stay distinct.
         */
        enum class ViewType(val type: Int) {
            STATISTIC_STRING(0),
            MESSAGE(1),
            LOADING(2);
        }
    }
}
