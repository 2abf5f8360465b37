/*
 * Models the schedules list rows as a sealed type. It also supplies the identity, content and
 * view-type rules that the adapter's differ and holder creation depend on.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list.adapter

sealed class SchedulesListWrapper {
    data class ScheduleItem(
        val id: String,
        val description: String,
        val isSelected: Boolean
    ) : SchedulesListWrapper()

    object StubItem : SchedulesListWrapper()
    object NoScheduleItem : SchedulesListWrapper()

    companion object {

        /**
         * Schedule rows match by id alone, so a changed description or selection is treated as the
         * same row updated in place. The two object kinds only match their own kind.
         */
        fun itemsSame(left: SchedulesListWrapper, right: SchedulesListWrapper): Boolean {
            return if (left is StubItem && right is StubItem) {
                true
            } else if (left is NoScheduleItem && right is NoScheduleItem) {
                true
            } else if (left is ScheduleItem && right is ScheduleItem) {
                return left.id == right.id
            } else {
                false
            }
        }

        fun contentSame(left: SchedulesListWrapper, right: SchedulesListWrapper): Boolean {
            return if (left is StubItem && right is StubItem) {
                true
            } else if (left is NoScheduleItem && right is NoScheduleItem) {
                true
            } else if (left is ScheduleItem && right is ScheduleItem) {
                // Compares all three fields, so any change in name or selection triggers a rebind.
                left.id == right.id && left.description == right.description && left.isSelected == right.isSelected
            } else {
                false
            }
        }

        /**
         * These numbers must match the adapter's onCreateViewHolder, which creates the schedule
         * holder for 0, the stub holder for 1 and the no-schedule holder otherwise.
         */
        fun getViewViewType(item: SchedulesListWrapper): Int {
            return when (item) {
                is ScheduleItem -> 0
                is StubItem -> 1
                is NoScheduleItem -> 2
            }
        }
    }
}
