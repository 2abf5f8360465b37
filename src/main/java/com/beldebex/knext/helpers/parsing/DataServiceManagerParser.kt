/*
 * Turns a JSON traffic response into chart series, with one InfoForChart per top-level key whose
 * value is an array. Each array element becomes a Coord whose time is spread across the requested
 * interval. Null elements keep their slot with a null value, so gaps stay in place. A
 * JSONException is logged, and the series built before the failure are still returned.
 */
package com.beldebex.knext.helpers.parsing

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.DataServiceManager.Coord
import com.beldebex.knext.managers.DataServiceManager.InfoForChart
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DataServiceManagerParser {
    fun parseInfoForChart(response: String, startOfInterval: Long, intervalOfData: IntervalOfData): MutableList<InfoForChart> {
        val infoForCharts = ArrayList<InfoForChart>();
        try {
            val allTraffic = JSONObject(response)

            val keys = allTraffic.keys()
            while (keys.hasNext()) {
                val currKey = keys.next()
                // Keys holding scalars or objects are skipped, so they do not abort parsing of the
                // other series.
                if (allTraffic.optJSONArray(currKey) != null) {
                    val currTrafficArray = allTraffic.getJSONArray(currKey)
                    infoForCharts.add(getOneInfoForChart(currTrafficArray, currKey, startOfInterval, intervalOfData))
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            LogHelper.e("JSONException: " + e.localizedMessage)
        }

        return infoForCharts
    }

    private fun getOneInfoForChart(trafficArray: JSONArray, name: String, startOfInterval: Long, intervalOfData: IntervalOfData): InfoForChart {
        val oneInfoForChart = InfoForChart(name)

        val cnt = trafficArray.length()
        // The index i sets both the point's position in the series and its timestamp, so element
        // order in the array is time order.
        for (i in 0..cnt - 1) {
            val currValue: Double?
            currValue = if (trafficArray.isNull(i))
                null
            else
                trafficArray.getDouble(i)

            oneInfoForChart.addValue(Coord(getTimeFromIntervalForPoint(startOfInterval, intervalOfData, i.toLong()), currValue))
        }

        return oneInfoForChart
    }

    // Points are spread evenly over the length of the interval
    private fun getTimeFromIntervalForPoint(startOfInterval: Long, intervalOfData: IntervalOfData, NumberOfPoint: Long): Long {
        // Multiplying before dividing keeps precision. With a 3,600,000 ms interval and 60 points,
        // point 5 lands at start + 3,600,000 * 5 / 60 = start + 300,000.
        return startOfInterval + intervalOfData.getLengthOfIntervalInMilliseconds() * NumberOfPoint / intervalOfData.getNumberOfPointsForInterval()
    }

}
