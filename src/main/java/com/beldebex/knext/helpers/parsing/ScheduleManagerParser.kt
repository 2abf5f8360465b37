/*
 * Builds schedule models from JSON: id and description lists, per-entry display settings, and
 * weekly time intervals decoded from start/end actions. parseSchedulesList passes each schedule's
 * "action" array to parseActionToInterval. That method turns per-day minute/hour/day-of-week
 * borders into start/end pairs and splits pairs that wrap past the week's end. It then merges
 * neighbouring single-day intervals that share their times. Gson is used only for
 * ShowScheduleModel.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.ShowScheduleModel

class ScheduleManagerParser(private val gson: Gson) {

    fun parseSchedulesInfo(jsonObject: JsonObject): ArrayList<Schedule> {
        // A missing "schedule" key gives an empty list; when present it must be an object whose
        // values are objects, and a missing description falls back to the key.
        if (!jsonObject.has("schedule"))
            return arrayListOf()

        return ArrayList<Schedule>().apply {
            val schedulesJo = jsonObject.getAsJsonObject("schedule")
            schedulesJo.keySet().forEach { scheduleName ->
                val scheduleDescription =
                    JsonParserHelper.getString(
                        schedulesJo.getAsJsonObject(scheduleName),
                        "description",
                        scheduleName
                    )
                add(Schedule(scheduleName, scheduleDescription))
            }
        }
    }

    fun parseShowScheduleInfo(jsonObject: JsonObject): Map<String, ShowScheduleModel> {
        return mutableMapOf<String, ShowScheduleModel>().apply {
            // Object values go through Gson; any other value, such as a bare string or null,
            // yields ShowScheduleModel(null), so every key gets an entry.
            jsonObject.entrySet().forEach { entry ->
                put(entry.key, if (entry.value.isJsonObject)
                    gson.fromJson(entry.value, object: TypeToken<ShowScheduleModel>() {}.type)
                else ShowScheduleModel(null))
            }
        }.toMap()
    }

    fun parseSchedulesList(jsonObject: JsonObject): List<Schedule> {
        return mutableListOf<Schedule>().apply {
            jsonObject.entrySet().forEach { entry ->
                val value = entry.value.asJsonObject
                val schedule = Schedule(
                    id = entry.key,
                    description = if (value.has("description"))
                        value["description"].asString
                    else entry.key
                )
                // An absent or empty action array leaves the schedule with no intervals.
                if (value.has("action") && value.getAsJsonArray("action").size() != 0) {
                    parseActionToInterval(value.getAsJsonArray("action")).forEach { interval->
                        schedule.addInterval(interval)
                    }
                }

                add(schedule)
            }
        }
    }

    private fun parseActionToInterval(
        actionsArray: JsonArray
    ): List<Schedule.Interval> {
        val startIntervals = mutableListOf<Schedule.Interval.Border>()
        val endIntervals = mutableListOf<Schedule.Interval.Border>()

        val actions = mutableListOf<JsonObject>().apply {
            actionsArray.forEach { actionEl ->
                add(actionEl as JsonObject)
            }
        }

        // Any action value other than "start" counts as an end. dow is "*" for every day or a
        // comma list of ordinals for NdmDayOfWeek.fromOrdinal, and each listed day yields its own
        // border with the same time.
        actions.forEach { actionObj ->
            val action = actionObj["action"].asString == "start"
            val min = actionObj["min"].asInt
            val hour = actionObj["hour"].asInt
            val dowStr = actionObj["dow"].asString

            val dows = (if (dowStr == "*")
                Schedule.NdmDayOfWeek.entries.toMutableList()
            else {
                dowStr.split(",").map {
                    Schedule.NdmDayOfWeek.fromOrdinal(it.toInt())
                }
                    .sortedBy { it.numberOfDayAtRussian }
                    .toMutableList()
            })

            val borders: MutableList<Schedule.Interval.Border> = dows.mapTo(mutableListOf()) { dow ->
                // An end at 00:00 is stored as 24:00 of the previous day
                val needSubtractOneDay = hour == 0 && min == 0 && !action
                val actualDow = if (needSubtractOneDay) dow.prevDay else dow
                val actualHour = if (needSubtractOneDay) 24 else hour
                Schedule.Interval.Border(
                    min = min,
                    hour = actualHour,
                    dow = actualDow
                )
            }

            if (action) startIntervals.addAll(borders)
            else endIntervals.addAll(borders)
        }

        // Sorting with Border's natural order fixes the order in which starts are paired and which
        // end wins a tie on length.
        startIntervals.sort()
        endIntervals.sort()

        val intervals = mutableListOf<Schedule.Interval>().apply {
            // Each start takes the remaining end with the shortest lengthInMin; strict > keeps the
            // first of equal lengths. The chosen end is removed so it serves only one start. A
            // start with no ends left is dropped, and unmatched ends are discarded.
            startIntervals.forEach { start ->
                var end: Schedule.Interval.Border? = null
                var minLen: Int? = null
                endIntervals.forEach { endOfCycle ->
                    val interval = Schedule.Interval(start, endOfCycle)
                    val lengthInMin = interval.lengthInMin()

                    if (minLen == null || (minLen!! > lengthInMin)) {
                        end = endOfCycle
                        minLen = lengthInMin
                    }
                }

                if (end == null) return@forEach

                add(Schedule.Interval(start = start, end = end!!))
                endIntervals.remove(end!!)
            }
        }

        val intervalIter = intervals.listIterator()
        while (intervalIter.hasNext()) {
            val int = intervalIter.next()
            // The wrapping interval is replaced by two pieces, start to END_OF_WEEK and
            // START_OF_WEEK to end; ListIterator.add inserts before the cursor, so the new pieces
            // are not revisited.
            if (int.isIntersectEndOfWeek()) {
                intervalIter.remove()
                intervalIter.add(
                    Schedule.Interval(
                        start = Schedule.Interval.Border(
                            min = int.start.min,
                            hour = int.start.hour,
                            dow = int.start.firstDayOfWeek
                        ),
                        end = Schedule.Interval.Border.END_OF_WEEK
                    )
                )
                intervalIter.add(
                    Schedule.Interval(
                        start = Schedule.Interval.Border.START_OF_WEEK,
                        end = Schedule.Interval.Border(
                            min = int.end.min,
                            hour = int.end.hour,
                            dow = int.end.firstDayOfWeek,
                        )
                    )
                )
            }
        }

        var iterator = intervals.listIterator()
        while (iterator.hasNext()) {
            val firstInterval = iterator.next()

            if (iterator.hasNext()) {
                val secondInterval = iterator.next()

                // Only adjacent intervals merge, and only when each starts and ends on the same
                // day and both share start and end times; the second one's days are folded into
                // the first's borders.
                if (
                    firstInterval.start.firstDayOfWeek == firstInterval.end.firstDayOfWeek &&
                    secondInterval.start.firstDayOfWeek == secondInterval.end.firstDayOfWeek &&

                    firstInterval.start.hour == secondInterval.start.hour &&
                    firstInterval.start.min == secondInterval.start.min &&

                    firstInterval.end.hour == secondInterval.end.hour &&
                    firstInterval.end.min == secondInterval.end.min
                ) {
                    firstInterval.start = Schedule.Interval.Border(
                        min = firstInterval.start.min,
                        hour = firstInterval.start.hour,
                        dows = (
                            firstInterval.start.allDaysOfWeek + secondInterval.start.allDaysOfWeek
                            )
                        .toList()
                    )
                    firstInterval.end = Schedule.Interval.Border(
                        min = firstInterval.end.min,
                        hour = firstInterval.end.hour,
                        dows = (
                            firstInterval.end.allDaysOfWeek + secondInterval.end.allDaysOfWeek
                            )
                        .toList()
                    )

                    // After a merge the cursor moves back two places (one at the head of the
                    // list), so the earlier pair is checked again and the merged interval is then
                    // compared with whatever now follows it.
                    iterator.remove()
                    if (iterator.hasPrevious()) {
                        iterator.previous()
                    }
                }
                // Runs whether or not a merge happened; without one, it steps back once so the
                // second interval starts the next pair and every adjacent pair is compared.
                if (iterator.hasPrevious()) { iterator.previous() }
            }
        }

        return intervals
    }
}
