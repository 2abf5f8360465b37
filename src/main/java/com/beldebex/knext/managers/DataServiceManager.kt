/*
 * Builds statistics requests for a chart covering a chosen time window and turns each text
 * response into chart series. getSystemState fills in cid and tz, and the first
 * makeRequestToDataService picks a point count and start/stop times from IntervalOfData using a
 * single current time. The second overload adds those values and the token, and
 * sendRequestToDataService adds the network id before calling the account UtilityService. The
 * caller's params map is mutated at each step. The request and parsing run on the io scheduler,
 * and results are delivered on the Android main thread.
 */
package com.beldebex.knext.managers

import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser
import com.beldebex.knext.infrastructure.storage.IStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class DataServiceManager(
    utilityServiceProvider: UtilityServiceProvider,
    private val storage: IStorage,
    private val dataServiceManagerParser: DataServiceManagerParser,
    val tokenStorage: TokenStorage
) {

    /**
     * One chart sample at a time in milliseconds; value is nullable, so a point can carry a time
     * without a reading.
     */
    class Coord(val time: Long, val value: Double?) {

        override fun toString(): String {
            return "Coord{" +
                    "time=" + time +
                    ", value=" + value +
                    '}'.toString()
        }
    }

    /**
     * A named series whose coords keep the order in which addValue is called; nothing sorts or
     * removes duplicates.
     */
    class InfoForChart {

        constructor(name: String) {
            this.name = name
        }

        val name: String
        val coords: MutableList<Coord> = ArrayList()


        fun addValue(coord: Coord) {
            coords.add(coord)
        }

        override fun toString(): String {
            return "InfoForChart{" +
                    "name='" + name + '\''.toString() +
                    ", coords=" + coords +
                    '}'.toString()
        }
    }

    /**
     * Assigned in the init block at the end of the class, so the instance must be fully
     * constructed before any request is made.
     */
    private val accountService: UtilityService
    /**
     * Uses the default zone's offset at the current instant, so daylight saving is included.
     */
    private fun getTzOffset(): String {
        val calendar = Calendar.getInstance()
        // Integer division truncates toward zero, so UTC+5:30 (19800000 ms) becomes "5" and
        // UTC-3:30 becomes "-3"; half-hour parts are dropped.
        return (calendar.timeZone.getOffset(calendar.timeInMillis) / (1000 * 60 * 60)).toString()
    }

    /**
     * Writes "network" into the caller's map, replacing any earlier value, then maps the service
     * response to its result string.
     */
    private fun sendRequestToDataService(
        code: CoAPMessageCode,
        path: String,
        params: MutableMap<String, String>
    ): Observable<String> =
        params.apply { params["network"] = getCurrentNetworkId() }
            .let { accountService.request(code, path, it) }
            .map { it.result }

    /**
     * With no stored network id, an empty string is sent as the network parameter.
     */
    private fun getCurrentNetworkId() = storage.get(
        "PREFS_CURRENT_NETWORK_UID", String::class.java
    ) ?: ""

    enum class IntervalOfData {
        MIN_10,
        HOUR,
        DAY,
        WEEK,
        MONTH,
        CALENDAR_MONTH,
        YEAR;

        /**
         * MONTH is a fixed 30 days rather than a calendar month; CALENDAR_MONTH and YEAR return
         * -1.
         */
        fun getLengthOfIntervalInMilliseconds() =
            when (this) {
                MIN_10 -> {
                    1000L * 60 * 10
                }
                HOUR -> {
                    1000L * 60 * 60
                }
                DAY -> {
                    1000L * 60 * 60 * 24
                }
                WEEK -> {
                    1000L * 60 * 60 * 24 * 7
                }
                MONTH -> {
                    1000L * 60 * 60 * 24 * 30
                }

                else -> {
                    -1L
                }
            }


        /**
         * Bucket counts match the window lengths: 24 hourly points for DAY, 7 daily for WEEK and
         * 30 daily for MONTH. CALENDAR_MONTH and YEAR fall back to 20.
         */
        fun getNumberOfPointsForInterval() =
            when (this) {
                MIN_10 -> {
                    10L
                }
                HOUR -> {
                    60L
                }
                DAY -> {
                    24L
                }
                WEEK -> {
                    7L
                }
                MONTH -> {
                    30L
                }
                else -> {
                    20L
                }
            }


        /**
         * Uses the device's default zone, the same zone getTzOffset reports. YEAR reaches the else
         * branch and yields -1. MILLISECOND is never cleared in any branch, so rounded starts keep
         * the current time's milliseconds.
         */
        fun computeStartPoint(currentTimeInMs: Long): Long {
            val calendar = Calendar.getInstance()
            return when (this) {
                MIN_10 -> {
                    currentTimeInMs - getLengthOfIntervalInMilliseconds()
                }
                HOUR -> {
                    currentTimeInMs - getLengthOfIntervalInMilliseconds()
                }
                DAY -> {
                    // Example: at 14:37:20 this steps back to yesterday 14:37:20, and the next
                    // lines truncate it to 14:00:00 and then move it to 15:00:00. Together with
                    // the end point of today 14:59:59, that gives 24 whole hours.
                    calendar.timeInMillis = currentTimeInMs - getLengthOfIntervalInMilliseconds()
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                    LogHelper.d("computeStartPoint DAY " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                WEEK -> {
                    // six days back, the current day completes the week
                    calendar.timeInMillis = currentTimeInMs - 1000L * 60 * 60 * 24 * 6
                    // Truncating to midnight makes the window begin at the start of the day six
                    // days ago; with the end at 23:59:59 today, it covers 7 full days.
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    LogHelper.d("computeStartPoint WEEK " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                MONTH -> {
                    // 29 days back, the current day completes the month
                    calendar.timeInMillis = currentTimeInMs - 1000L * 60 * 60 * 24 * 29
                    // Same rounding as WEEK, giving 30 full days ending tonight.
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    LogHelper.d("computeStartPoint MONTH " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                CALENDAR_MONTH -> {
                    // Start is the first day of the current month at midnight, and the matching
                    // end is the current time, so the series grows through the month.
                    calendar.timeInMillis = currentTimeInMs
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    LogHelper.d("computeStartPoint CALENDAR_MONTH " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                else -> {
                    -1L
                }
            }
        }

        /**
         * Pairs with computeStartPoint and is called with the same currentTimeInMs. YEAR again
         * yields -1.
         */
        fun computeEndPoint(currentTimeInMs: Long): Long {
            val calendar = Calendar.getInstance()
            return when (this) {
                MIN_10 -> {
                    currentTimeInMs
                }
                HOUR -> {
                    currentTimeInMs
                }
                DAY -> {
                    calendar.timeInMillis = currentTimeInMs
                    // Keeps the current hour but moves to its last second, so the current partial
                    // hour is included as a whole bucket.
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    LogHelper.d("computeEndPoint DAY " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                WEEK -> {
                    calendar.timeInMillis = currentTimeInMs
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    LogHelper.d("computeEndPoint WEEK " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                MONTH -> {
                    calendar.timeInMillis = currentTimeInMs
                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                    calendar.set(Calendar.MINUTE, 59)
                    calendar.set(Calendar.SECOND, 59)
                    LogHelper.d("computeEndPoint MONTH " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                CALENDAR_MONTH -> {
                    calendar.timeInMillis = currentTimeInMs
                    LogHelper.d("computeEndPoint CALENDAR_MONTH " + calendar.time.toLocaleString())
                    calendar.timeInMillis
                }
                else -> {
                    -1L
                }
            }
        }
    }

    /**
     * A fresh map is built for each call, so values added later by the helpers do not carry over
     * to other requests.
     */
    fun getSystemState(cid: String, intervalOfData: IntervalOfData): Observable<MutableList<InfoForChart>> {
        LogHelper.d("getSystemState")
        val params: MutableMap<String, String> = HashMap()
        params["cid"] = cid
        params["tz"] = getTzOffset()
        return makeRequestToDataService(params, intervalOfData, SYSTEM_PATH)
    }


    /**
     * The current time is read once, so start and stop come from the same instant and cannot
     * straddle an hour or day boundary.
     */
    private fun makeRequestToDataService(
        params: MutableMap<String, String>,
        intervalOfData: IntervalOfData,
        path: String
    ): Observable<MutableList<InfoForChart>> =
        intervalOfData.getNumberOfPointsForInterval().let { points ->
            TimeHelper.getTimeInMilliseconds().let { currentTime ->
                makeRequestToDataService(
                    params,
                    intervalOfData,
                    path,
                    points,
                    intervalOfData.computeStartPoint(currentTime),
                    intervalOfData.computeEndPoint(currentTime)
                )
            }
        }


    private fun makeRequestToDataService(
        params: MutableMap<String, String>,
        intervalOfData: IntervalOfData,
        path: String,
        points: Long,
        start: Long,
        stop: Long
    ): Observable<MutableList<InfoForChart>> {
        params["points"] = points.toString()
        params["start"] = start.toString()
        params["stop"] = stop.toString()
        // Every request asks for summed values; no caller can change this.
        params["sum"] = "true"

        //add token
        tokenStorage.get()?.let {
            params["t"] = it
        }

        // Filters out "t" so the token is not written to the log. The network id is not shown
        // either, because it is added later inside sendRequestToDataService.
        LogHelper.d("makeRequestToDataService, params: ${params.filterKeys { it != "t" }}")

        // The parser receives the same start value that was sent, so it can align the returned
        // samples to the requested window.
        return sendRequestToDataService(CoAPMessageCode.GET, path, params)
            .doOnNext { response: String? ->
                LogHelper.d(
                    "OnSuccess makeRequestToDataService, interval: " +
                            intervalOfData + ", response: " + response
                )
            }
            .map { response: String ->
                dataServiceManagerParser.parseInfoForChart(
                    response, start,
                    intervalOfData
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val SYSTEM_PATH = "/stat/system"
    }

    init {
        // Requires KNextApplication.instance to exist before this manager is constructed; service
        // errors go to the application's shared error handler.
        accountService = utilityServiceProvider.get(
            UtilityServiceProvider.Service.ACCOUNT,
            KNextApplication.instance.utilityServiceErrorHandler
        )
    }
}
