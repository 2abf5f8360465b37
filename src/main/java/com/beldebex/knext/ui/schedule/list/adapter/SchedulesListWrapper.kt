/*
 * Closed set of row kinds. The two objects are singletons, so each has exactly one identity. The
 * companion gives the adapter identity, content equality and view type numbers.
 */
package com.beldebex.knext.ui.schedule.list.adapter

sealed class SchedulesListWrapper {

    object NoScheduleItem : SchedulesListWrapper()

    object StubItem : SchedulesListWrapper()

    data class ScheduleItem(val id: String,
                            val description: String,
                            val isSelected: Boolean) : SchedulesListWrapper()

    companion object {
        /**
         * A ScheduleItem with id "a", name "X", unselected and one with id "a", name "Y", selected
         * count as the same item but with different content.
         */
        fun itemsSame(left: SchedulesListWrapper, right: SchedulesListWrapper) =
                (left is StubItem && right is StubItem) ||
                        (left is NoScheduleItem && right is NoScheduleItem) ||
                        (left is ScheduleItem && right is ScheduleItem && left.id == right.id)

        /**
         * For schedules this compares every field, as data class equality would; mixed kinds
         * return false.
         */
        fun contentSame(left: SchedulesListWrapper, right: SchedulesListWrapper) : Boolean {
            if (left is StubItem && right is StubItem ||
                    (left is NoScheduleItem && right is NoScheduleItem)) {
                return true
            } else if (left is ScheduleItem && right is ScheduleItem) {
                return left.id == right.id && left.description == right.description && left.isSelected == right.isSelected
            }
            return false
        }

        /**
         * These numbers must match the branches in onCreateViewHolder; because the class is
         * sealed, adding a subclass forces a new branch here.
         */
        fun getViewViewType(item: SchedulesListWrapper) = when(item) {
            is ScheduleItem -> 0
            is StubItem -> 1
            is NoScheduleItem -> 2
        }
    }
}
