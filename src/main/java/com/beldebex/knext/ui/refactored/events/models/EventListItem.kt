package com.beldebex.knext.ui.refactored.events.models

import java.util.Date

/**
 * Элемент списка событий устройства
 */
sealed class EventListItem {

    /**
     * Информационное сообщение при пустом списке
     */
    data object StubModel: EventListItem()

    /**
     * Событие устройства
     */
    class EventModel(
        val itemId: String,
        val eventDate: Date,
        val eventMessage: String,
        val eventDeepLink: String?
    ): EventListItem() {
        /**
         * itemId and eventDeepLink are left out. EventModel is not a data class, so equality is by
         * reference and the diff relies on contentSame.
         */
        override fun toString(): String = "EventModel(eventDate=$eventDate, eventMessage='$eventMessage')"
    }

    /**
     * Элемент показывающий дату событий
     */
    data class Divider(
        val dividerText: String
    ): EventListItem()

    /**
     * Элемент перехода к настройкам уведомлений
     */
    data object NotificationsModel: EventListItem()

    /**
     * Элемент постраничной загрузки данных
     */
    data object PagingLoaderModel: EventListItem()

    internal companion object {

        /**
         * Внутренние типы событий
         */
        internal enum class Type(val viewType: Int) {

            /**
             * Values must stay distinct. RecyclerView pools holders by these ints, and the adapter
             * maps them back to holder classes.
             */
            PagingLoaderModel(0),

            NotificationsModel(1),

            EventModel(2),

            StubModel(3),

            Divider(4)
        }

        /**
         * Соответствие внутреннего типа событий и типа для [RecyclerView.Adapter]
         *
         * @param eventListItem [EventListItem] - элемент
         * @return [Int] - тип элемента для [RecyclerView.Adapter]
         */
        fun getItemViewType(eventListItem: EventListItem) = when (eventListItem) {
            is Divider -> Type.Divider.viewType
            is EventModel -> Type.EventModel.viewType
            is NotificationsModel -> Type.NotificationsModel.viewType
            is PagingLoaderModel -> Type.PagingLoaderModel.viewType
            is StubModel -> Type.StubModel.viewType
        }

        /**
         * Функция сравнения двух элементов списка событий устройств
         *
         * @param left [EventListItem] - первый элемент
         * @param right [EventListItem] - второй элемент
         * @return [Boolean] - одинаковые элементы или нет
         */
        fun itemsSame(left: EventListItem, right: EventListItem) = when {
            // Objects carry no identity beyond their type, so a type match alone counts as the
            // same item.
            left is NotificationsModel && right is NotificationsModel -> true
            left is PagingLoaderModel && right is PagingLoaderModel -> true
            // Events are matched by itemId only.
            left is EventModel && right is EventModel -> left.itemId == right.itemId
            left is StubModel && right is StubModel -> true
            // Any two dividers are the same item. A changed dividerText is reported by contentSame
            // as a content change, so the row is rebound in place.
            left is Divider && right is Divider -> true
            else -> false
        }

        /**
         * Функция сравнения содержимого двух элементов списка событий устройств
         *
         * @param left [EventListItem] - первый элемент
         * @param right [EventListItem] - второй элемент
         * @return [Boolean] - одинаковое содержимое или нет
         */
        fun contentSame(left: EventListItem, right: EventListItem) = when {
            left is NotificationsModel && right is NotificationsModel -> true
            left is PagingLoaderModel && right is PagingLoaderModel -> true
            // eventDeepLink is compared too. A change in it alone rebinds the row, so the
            // click listener gets the current link.
            left is EventModel && right is EventModel ->
                left.itemId == right.itemId &&
                left.eventDate == right.eventDate &&
                left.eventMessage == right.eventMessage &&
                left.eventDeepLink == right.eventDeepLink
            left is StubModel && right is StubModel -> true
            left is Divider && right is Divider -> left.dividerText == right.dividerText
            else -> false
        }
    }
}
