/*
 * Reads, assigns, deletes and saves the device's schedules by building commands and sending them
 * through the dispatcher that ICommandDispatchersPool supplies for a DeviceModel. Reads parse the
 * response with ScheduleManagerParser. Writes send a MultiCommandBuilder that ends with
 * SystemConfigSaveCommand, so the change goes out in the same request as the save. Most public
 * methods subscribe on the io scheduler and deliver on the Android main thread. Before saving,
 * processIntervals splits, normalizes and merges the intervals into start/stop action pairs.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.schedule.incDays
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScheduleManager(
        private val scheduleManagerParser: ScheduleManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool
) {
    /**
     * Emits one parsed list for each item the dispatcher Observable emits, because flatMap sends a
     * fresh POST for every dispatcher emission.
     */
    fun getSchedulesInfo(deviceModel: DeviceModel): Observable<ArrayList<Schedule>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/rc/schedule", CommandType.POST))}
                .map { scheduleManagerParser.parseSchedulesInfo(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * singleOrError turns the chain into a Single, which fails if the chain completes with no
     * response or emits more than one.
     */
    fun getShowSchedule(deviceModel: DeviceModel): Single<Map<String, ShowScheduleModel>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/schedule", CommandType.GET))}
                .map { scheduleManagerParser.parseShowScheduleInfo(it) }
                .composeBase()
                .singleOrError()
    }

    fun getSchedulesList(deviceModel: DeviceModel): Single<List<Schedule>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/schedule", CommandType.GET))}
                .map { scheduleManagerParser.parseSchedulesList(it) }
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The inner command for scheduleId carries no=true, and the save command follows it in the
     * same multi-command. firstOrError takes only the first response, and ignoreElement drops its
     * content, so the Completable shows only success or failure.
     */
    fun deleteSchedule(deviceModel: DeviceModel, scheduleId: String): Completable {
        val config = CommandBuilder("schedule", "/rci/", CommandType.POST)
                .addCommand(CommandBuilder(scheduleId, "")
                        .addParam("no", true))

        val mcb = MultiCommandBuilder(CommandType.POST)
        mcb.addCommand(config)
        mcb.addCommand(SystemConfigSaveCommand())

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(mcb) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setSchedule(
            deviceModel: DeviceModel,
            mac: String,
            schedule: Schedule?
    ): Completable {
        val mcb = MultiCommandBuilder()

        mcb.addCommand(CommandBuilder("ip", CommandType.POST)
                .addCommand(CommandBuilder("hotspot").addCommand(
                        CommandBuilder("host")
                                .addParam("mac", mac)
                                .addParam("permit", true)
                                .addParam("schedule", schedule?.id ?: false))))

        mcb.addCommand(SystemConfigSaveCommand())

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(mcb) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun saveSchedule(deviceModel: DeviceModel, schedule: Schedule): Completable {
        val actions: MutableList<CommandBuilder> = mutableListOf()

        // Puts an entry with only no=true at the head of the action list, ahead of every
        // start/stop pair.
        actions.add(CommandBuilder("").addParam("no", true))
        processIntervals(schedule.intervals).forEach {
            val startDow = it.start.allDaysOfWeek.getDayOfWeeksString()
            val endDow = it.end.firstDayOfWeek.ordinal
            // With a single start day, the stop uses the end border's own first day, which may be
            // the following day after a 24:00 end was rewritten. Otherwise the stop reuses the
            // start day string.
            val cmdEndDowList = if (it.start.allDaysOfWeek.size == 1) endDow.toString() else startDow

            actions.add(CommandBuilder("")
                    .addParam("hour", it.start.hour)
                    .addParam("min", it.start.min)
                    .addParam("dow", startDow)
                    .addParam("action", "start"))

            actions.add(CommandBuilder("")
                    .addParam("hour", it.end.hour)
                    .addParam("min", it.end.min)
                    .addParam("dow", cmdEndDowList)
                    .addParam("action", "stop"))


        }

        val config = CommandBuilder("schedule", "/rci/", CommandType.POST)
                .addCommand(CommandBuilder(schedule.id, "")
                        .addParam("description", schedule.description)
                        .addParamsList("action", actions))

        val mcb = MultiCommandBuilder()
        mcb.addCommand(config)
        mcb.addCommand(SystemConfigSaveCommand())

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(mcb) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Works in three passes. First it splits each multi-day interval into one interval per day
     * with the same hours, so Mon+Tue 08:00–10:00 becomes two intervals. Next it rewrites ends of
     * 24:00. Last it merges overlapping intervals until none remain to merge.
     */
    private fun processIntervals(intervals: List<Schedule.Interval>): List<Schedule.Interval> {

        val convertedIntervals: MutableList<Schedule.Interval> = mutableListOf()
        for (i in intervals) {
            if (i.start.allDaysOfWeek.size > 1) {
                for (dow: Schedule.NdmDayOfWeek in i.start.allDaysOfWeek) {
                    val start = Schedule.Interval.Border(min = i.start.min, hour = i.start.hour, dow = dow)
                    val end = Schedule.Interval.Border(min = i.end.min, hour = i.end.hour, dow = dow)
                    convertedIntervals.add(Schedule.Interval(start, end))
                }
            } else {
                // Wraps the existing borders in a new Interval, so the later in-place change to
                // end replaces the border only on the copy.
                convertedIntervals.add(Schedule.Interval(i.start, i.end))
            }
        }

        for (i in convertedIntervals){
            // An end of 24:00 becomes 00:00 on the days returned by incDays for the end's day set.
            // For example, a 22:00–24:00 interval ends at 00:00 on those days.
            if(i.end.hour == 24 && i.end.min == 0){
                val sch = Schedule.Interval.Border(hour = 0, min = 0, dows = i.end.allDaysOfWeek.incDays())
                i.end = sch
            }

        }

        val resultIntervals: MutableList<Schedule.Interval> = mutableListOf()
        // Each pass removes exactly one element, either a merged partner or a finished interval,
        // so the loop always ends.
        while (convertedIntervals.isNotEmpty()) {
            val mainInt = convertedIntervals.first()

            if (convertedIntervals.size == 1) {
                resultIntervals.add(mainInt)
                break
            }

            val otherStart = 1
            val otherEnd = convertedIntervals.size

            // The sublist is a view of convertedIntervals. findIntervalsForMerge only reads it,
            // and removal happens after it returns.
            val intForMerge = findIntervalsForMerge(mainInt, convertedIntervals.subList(otherStart, otherEnd))

            if (intForMerge != null) {
                val (i1, i2) = intForMerge
                // i1 keeps its start. It takes i2's end when that end sorts later by Border's
                // ordering, or when only i2 crosses the end of the week.
                if(i1.end < i2.end || (!i1.isIntersectEndOfWeek() && i2.isIntersectEndOfWeek())){
                    i1.end = i2.end
                }


                // i2 can be mainInt itself when the pair came back reversed. The extended partner
                // then stays in the list and is tried again on a later pass.
                convertedIntervals.remove(i2)
            } else {
                resultIntervals.add(mainInt)
                convertedIntervals.remove(mainInt)
            }
        }

        return resultIntervals
    }

    /**
     * Returns the first other interval that intersects in either direction. The pair's order tells
     * processIntervals which interval survives: the first is extended and the second is removed.
     */
    private fun findIntervalsForMerge(
            mainInterval: Schedule.Interval,
            otherIntervalsList: List<Schedule.Interval>
    ): Pair<Schedule.Interval, Schedule.Interval>? {
        for (otherInt in otherIntervalsList) {
            if (mainInterval.intersects(otherInt)) {
                return Pair(mainInterval, otherInt)
            }

            if (otherInt.intersects(mainInterval)) {
                return Pair(otherInt, mainInterval)
            }
        }

        return null
    }

    /**
     * Builds the dow parameter. An empty array gives "", all 7 days give "*", and otherwise
     * ordinals are joined with commas, for example ordinals 0 and 2 give "0,2".
     */
    private fun Array<Schedule.NdmDayOfWeek>.getDayOfWeeksString(): String {
        return when {
            this.isEmpty() -> ""
            this.size == 7 -> "*"
            else -> this.joinToString(separator = ",") { it.ordinal.toString() }
        }
    }
}
