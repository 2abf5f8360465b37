/*
 * Models a weekly schedule as a list of intervals. Each interval border is a time of day plus one
 * or more weekdays. Borders are ordered in a Monday-first week: by first day, then hour, then
 * minute. Intervals use that order to measure their length, detect a wrap past Sunday midnight and
 * test overlap. The day enum converts between its Sunday-first ordinal and the Monday-first index.
 */
package com.beldebex.knext.models.schedule

import java.io.Serializable

/**
 * The description defaults to the id when it is omitted. JvmOverloads also gives Java callers a
 * one-argument constructor.
 */
class Schedule @JvmOverloads constructor(val id: String, var description: String = id) : Serializable {

    val intervals = mutableListOf<Interval>()

    /**
     * Appends without sorting or duplicate checks, so intervals keep insertion order.
     */
    fun addInterval(interval: Interval) = intervals.add(interval)

    override fun toString(): String {
        return "Schedule(id='$id', description=$description, intervals=$intervals)"
    }

    class Interval(var start: Border, var end: Border) : Serializable {
        /**
         * True when the start border carries exactly one day. A start that lists several days
         * makes this false.
         */
        val isByPeriod: Boolean
            get() = start.allDaysOfWeek.size == 1

        override fun toString(): String {
            return "Interval(isByPeriod=$isByPeriod, start=$start, end=$end)"
        }

        /**
         * True when the start sorts after the end in the Monday-first week, meaning the interval
         * runs past Sunday 24:00 into the next week.
         */
        fun isIntersectEndOfWeek(): Boolean = start.compareTo(end) > 0

        /**
         * Sums minutes day by day, stepping forward with nextDay, so Monday 22:30 to Wednesday
         * 01:15 gives 90 + 1440 + 75 = 1605. The walk wraps, so Saturday 23:00 to Monday 01:00
         * gives 60 + 1440 + 60 = 1560. On a single day, a start after the end returns
         * Int.MAX_VALUE.
         */
        fun lengthInMin(): Int {
            return if (start.firstDayOfWeek == end.firstDayOfWeek) {
                if (start.compareTo(end) > 0) Int.MAX_VALUE
                else lengthInMinBetweenTwoPoint(start, end)
            } else {
                var length = 0
                var currentDay = start.firstDayOfWeek
                while (currentDay != end.firstDayOfWeek) {
                    length += lengthInMinBetweenTwoPoint(
                        if (currentDay == start.firstDayOfWeek) start else Border(0, 0, currentDay),
                        Border(0, 24, currentDay)
                    )
                    currentDay = currentDay.nextDay
                }
                length + lengthInMinBetweenTwoPoint(Border(0, 0, currentDay), end)
            }
        }

        /**
         * Gives the plain minute difference within one day. Hour 24 serves as the end-of-day
         * point, so 0:00 to 24:00 is 1440.
         */
        private fun lengthInMinBetweenTwoPoint(start: Border, end: Border): Int {
            return (end.hour * 60 + end.min - (start.hour * 60 + start.min))
        }

        /**
         * Tests only whether the other interval's start lies inside this one, borders included.
         * For a wrapping interval, the range is split into Monday 00:00 to end and start to Sunday
         * 24:00.
         */
        fun intersects(oneInterval: Interval): Boolean {
            return if (start.compareTo(oneInterval.start) <= 0 && end.compareTo(oneInterval.start) >= 0)
                true
            else if (isIntersectEndOfWeek()) {
                (Border.START_OF_WEEK.compareTo(oneInterval.start) <= 0 && end.compareTo(oneInterval.start) >= 0)
                        || (start.compareTo(oneInterval.start) <= 0 && Border.END_OF_WEEK.compareTo(oneInterval.start) >= 0)
            } else false
        }

        /**
         * Returns -1 when this interval starts earlier, otherwise 1 when it ends later, otherwise
         * 0. A later start with an earlier or equal end therefore also yields 0.
         */
        fun compareTo(other: Interval): Int {
            return when {
                start.compareTo(other.start) < 0 -> -1
                end.compareTo(other.end) > 0 -> 1
                else -> 0
            }
        }

        class Border : Serializable, Comparable<Border> {
            val min: Int
            val hour: Int
            val allDaysOfWeek: Array<NdmDayOfWeek>

            constructor(min: Int, hour: Int, dow: NdmDayOfWeek) {
                this.min = min
                this.hour = hour
                allDaysOfWeek = arrayOf(dow)

            }

            /**
             * An empty list leaves allDaysOfWeek empty, and firstDayOfWeek then throws
             * NoSuchElementException.
             */
            constructor(min: Int, hour: Int, dows: List<NdmDayOfWeek>) {
                this.min = min
                this.hour = hour
                allDaysOfWeek = dows.toTypedArray()
            }


            /**
             * Sorts by Monday-first index, so [SUNDAY, MONDAY] becomes [MONDAY, SUNDAY].
             * allDaysOfWeek itself keeps construction order.
             */
            val allSortedDaysOfWeek: Array<NdmDayOfWeek>
                get() = allDaysOfWeek.sortedBy { it.numberOfDayAtRussian }.toTypedArray()

            /**
             * Comes from construction order, not sorted order, and drives every comparison and
             * length computation.
             */
            val firstDayOfWeek: NdmDayOfWeek
                get() = allDaysOfWeek.first()

            override fun toString(): String {
                val daysOfWeek = StringBuilder()
                for (dow in allDaysOfWeek) {
                    daysOfWeek.append(dow.toString()).append(", ")
                }
                return "Border{" +
                        "Day =" + daysOfWeek +
                        " hour:min='" + hour + ":" + min +
                        '}'
            }

            /**
             * When day, hour and minute all match, the border with fewer days sorts first.
             */
            override fun compareTo(other: Border): Int {
                return when {
                    firstDayOfWeek.numberOfDayAtRussian != other.firstDayOfWeek.numberOfDayAtRussian -> firstDayOfWeek.numberOfDayAtRussian.compareTo(other.firstDayOfWeek.numberOfDayAtRussian)
                    this.hour != other.hour -> this.hour.compareTo(other.hour)
                    this.min != other.min -> this.min.compareTo(other.min)
                    else -> this.allDaysOfWeek.size.compareTo(other.allDaysOfWeek.size)
                }
            }

            companion object {
                /**
                 * Bounds of the Monday-first week, used to split wrapping intervals. The
                 * constructor takes minute before hour, so END_OF_WEEK is hour 24.
                 */
                val START_OF_WEEK = Border(0, 0, NdmDayOfWeek.MONDAY)
                val END_OF_WEEK = Border(0, 24, NdmDayOfWeek.SUNDAY)
            }
        }
    }

    enum class NdmDayOfWeek {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

        val nextDay: NdmDayOfWeek
            get() = when (this) {
                SUNDAY -> MONDAY
                MONDAY -> TUESDAY
                TUESDAY -> WEDNESDAY
                WEDNESDAY -> THURSDAY
                THURSDAY -> FRIDAY
                FRIDAY -> SATURDAY
                SATURDAY -> SUNDAY
            }

        val prevDay: NdmDayOfWeek
            get() = when (this) {
                SUNDAY -> SATURDAY
                MONDAY -> SUNDAY
                TUESDAY -> MONDAY
                WEDNESDAY -> TUESDAY
                THURSDAY -> WEDNESDAY
                FRIDAY -> THURSDAY
                SATURDAY -> FRIDAY
            }


        // Index in a week starting on Monday (Monday = 0, Sunday = 6)
        val numberOfDayAtRussian get() = if (ordinal == 0) 6 else ordinal - 1

        override fun toString(): String {
            return when (this) {
                SUNDAY -> "SUNDAY"
                MONDAY -> "MONDAY"
                TUESDAY -> "TUESDAY"
                WEDNESDAY -> "WEDNESDAY"
                THURSDAY -> "THURSDAY"
                FRIDAY -> "FRIDAY"
                SATURDAY -> "SATURDAY"
            }
        }

        companion object {
            /**
             * Indexes by the Sunday-first ordinal. Values outside 0..6 throw
             * ArrayIndexOutOfBoundsException.
             */
            fun fromOrdinal(ordinal: Int): NdmDayOfWeek = NdmDayOfWeek.values()[ordinal]

            /**
             * Inverse of numberOfDayAtRussian: 0 maps to index 1, MONDAY, and 6 wraps to index 0,
             * SUNDAY.
             */
            @JvmStatic
            fun getDayOfWeekByNumberAtRussian(numberOfDayAtRussian: Int) =
                values()[(numberOfDayAtRussian + 1) % 7]
        }
    }
}
