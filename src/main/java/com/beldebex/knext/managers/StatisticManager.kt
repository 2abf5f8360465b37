/*
 * Fetches traffic statistics for a network, its router, the router's interfaces and top client
 * entries from the account utility service, then turns the JSON replies into model lists. Each
 * query builds a string parameter map with ids, a period code and a whole-hour timezone offset. It
 * adds the stored token as "t" when one exists and, for Day or Month, an end timestamp as
 * "ts_now", then issues a CoAP GET. Replies are parsed with Gson on the IO scheduler and delivered
 * on the Android main thread. The nested Period enum supplies period codes, end timestamps and
 * date labels, and keeps a mutable shiftPeriod on each constant that callers move to page through
 * days or months.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.statistic.InterfaceInfo
import com.beldebex.knext.models.statistic.InterfaceRxTxData
import com.beldebex.knext.models.statistic.RxTxCdData
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.statistic.RxTxFpData
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class StatisticManager @Inject constructor(utilityServiceProvider: UtilityServiceProvider,
                                           private val deviceRepository: DeviceRepository,
                                           private val networksManager: NetworksManager,
                                           private var gson: Gson,
                                           val tokenStorage: TokenStorage,
                                           val androidStringManager: AndroidStringManager
                                           ) {
    /**
     * Resolved once, at construction, so KNextApplication.instance must already exist when this
     * manager is injected. The service is given the application's utilityServiceErrorHandler.
     */
    private val accountService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT,
            KNextApplication.instance.utilityServiceErrorHandler)

    companion object {
        // Chart time ranges. Only Day and Month can be paged: they alone get a ts_now, an enabled
        // selector and a shift range check.
        enum class Period {
            Min10, Hour, Day, Week, Month, Year;

            /**
             * Min10 and Hour send the same code, "60min", so the request does not tell them apart.
             */
            fun getPeriod():String {
                return when(this) {
                    Min10, Hour -> "60min"
                    Day -> "24h"
                    Week -> "7d"
                    Month -> "1m"
                    Year -> "12m"
                }
            }

            // Last millisecond of the current day or month, moved by shiftPeriod
            fun getTsNow():Long? {
                // Returning null makes every request builder leave out ts_now.
                return when(this) {

                    Min10, Hour, Week, Year -> {
                        null
                    }

                    // Example: at 14:20 with shiftPeriod = -1, the calendar goes to today 00:00,
                    // then tomorrow 00:00, then today 23:59:59.999, and finally yesterday
                    // 23:59:59.999.
                    Day -> {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        calendar.add(Calendar.MILLISECOND, -1)
                        calendar.add(Calendar.DAY_OF_MONTH, shiftPeriod)
                        calendar.timeInMillis
                    }

                    Month -> {
                        val calendar = Calendar.getInstance()
                        // Day 1 is set first so that moving by shiftPeriod and then adding one
                        // month lands on the first of the month after the target one. Subtracting
                        // 1 ms then steps back to the last moment of the target month.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        calendar.add(Calendar.MONTH, shiftPeriod)
                        calendar.add(Calendar.MONTH, 1)
                        calendar.add(Calendar.MILLISECOND, -1)
                        calendar.timeInMillis
                    }
                }
            }

            /**
             * Each enum constant is a single shared instance, so a shift set from one screen is
             * seen by every other use of that constant until it is changed. Day counts days and
             * Month counts months. 0 means the current one, and negative values move back in time.
             */
            var shiftPeriod = 0

            /**
             * True for exactly the two periods that getTsNow and isShiftInRange handle.
             */
            fun isSelectorEnabled(): Boolean {
                return this == Day || this == Month
            }

            /**
             * Axis label: time of day for periods up to a day, day.month for Week and Month, and
             * the standalone month name (LLL) in the default locale for Year.
             */
            fun getDate(timeInMills: Long):String {
                return when(this) {
                    Min10, Hour, Day -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeInMills))
                    Week, Month -> SimpleDateFormat("dd.MM", Locale.getDefault()).format(Date(timeInMills))
                    Year -> SimpleDateFormat("LLL", Locale.getDefault()).format(Date(timeInMills))
                }
            }

            /**
             * Uses the same patterns as getDate for every period.
             */
            fun getDateForTooltip(timeInMills: Long):String {
                return when(this) {
                    Min10, Hour, Day -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeInMills))
                    Week, Month -> SimpleDateFormat("dd.MM", Locale.getDefault()).format(Date(timeInMills))
                    Year -> SimpleDateFormat("LLL", Locale.getDefault()).format(Date(timeInMills))
                }
            }

            /**
             * True while the shift is above -365 days or -12 months. For example, Day at -364
             * gives true and at -365 gives false. The other periods always give false.
             */
            fun isShiftInRange(): Boolean {
                return when (this) {

                    Min10,Hour, Week, Year -> {
                        false
                    }

                    Day -> {
                        shiftPeriod > -365
                    }

                    Month -> {
                        shiftPeriod > -12
                    }
                }
            }

        }
    }

    /**
     * Picks the first device of the network whose type is non-empty and whose deviceType is
     * ROUTER, then queries that device's traffic by cid. With no such device, the network-wide
     * series from /stat/device/all is used instead.
     */
    fun getRxTxTrafficMainDevice(networkUid: String, period: Period): Observable<List<RxTxData>> {
        val network = deviceRepository.getDevicesForNetwork(networkUid)

        return (network.firstOrNull { !it.type.isNullOrEmpty() && it.deviceType == DeviceType.ROUTER })?.let({ mainDevice ->
            getRxTxTrafficDevice(mainDevice.cid, period)
        }) ?: getAllNetworkRxTxTraffic(networkUid, period)
    }

    /**
     * Offset in whole hours at the current instant, daylight saving included. Integer division
     * truncates toward zero: +5:30 (19800000 ms) gives "5" and -3:30 gives "-3".
     */
    private fun getTzOffset(): String {
        return Calendar.getInstance().let { calendar ->
            val tz = calendar.timeZone
            (tz.getOffset(calendar.timeInMillis) / 3600000).toString()
        }
    }

    /**
     * The reply must be a JSON array of RxTxCdData carried in response.result.
     */
    fun getCdTopTraffic(networkUid: String, period: Period): Observable<List<RxTxCdData>> {
        val params = hashMapOf<String, String>(
                "network" to networkUid,
                "period" to period.getPeriod(),
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        // The cast requires response.result to be a String. A failed cast or parse is thrown
        // inside map and reaches the subscriber as onError.
        return accountService.request(CoAPMessageCode.GET, "/stat/cd/top", params).map { response ->
            gson.fromJson<List<RxTxCdData>>(response.result as String, object : TypeToken<List<RxTxCdData>>() {}.type)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Same request shape as getCdTopTraffic, sent to /stat/fp/top and parsed into RxTxFpData
     * items.
     */
    fun getFpTopTraffic(networkUid: String, period: Period): Observable<List<RxTxFpData>> {
        val params = hashMapOf<String, String>(
                "network" to networkUid,
                "period" to period.getPeriod(),
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        return accountService.request(CoAPMessageCode.GET, "/stat/fp/top", params).map { response ->
            gson.fromJson<List<RxTxFpData>>(response.result as String, object : TypeToken<List<RxTxFpData>>() {}.type)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Summed traffic over the Month period, for the router when one exists and otherwise for the
     * whole network. start_day comes from the network model.
     */
    fun getSumTrafficOfNetworkOrMainDevice(networkUid: String): Observable<RxTxData> {
        val network = deviceRepository.getDevicesForNetwork(networkUid)
        val mainDevice = network.firstOrNull { !it.type.isNullOrEmpty() && it.deviceType == DeviceType.ROUTER }


        val mainDeviceCid = mainDevice?.cid
        // Infix to binds tighter than ?:, so the fallback is the whole pair "network" to
        // networkUid. The map gets either a cid key or a network key, never both.
        val networkParam = mainDeviceCid?.let {
            "cid" to it
        } ?: "network" to networkUid

        val networkModel = networksManager.getNetwork(networkUid)
        val startDay = networkModel?.getBeginningMonth()

        val params = hashMapOf<String, String>(
                networkParam,
                "period" to Period.Month.getPeriod(),
                "start_day" to startDay.toString(),
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        // No ts_now is added here, so paging through Period.Month.shiftPeriod does not change this
        // sum.
        return accountService.request(CoAPMessageCode.GET, "/stat/device/sum", params).map { response ->
            gson.fromJson<RxTxData>(response.result as String, RxTxData::class.java)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Traffic of one client device, identified by its MAC within the network.
     */
    fun getCdTraffic(networkUid: String, mac: String, period: Period): Observable<List<RxTxData>> {
        val params = hashMapOf<String, String>(
                "network" to networkUid,
                "period" to period.getPeriod(),
                "mac" to mac,
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        return accountService.request(CoAPMessageCode.GET, "/stat/cd", params).map { response ->
            gson.fromJson<List<RxTxData>>(response.result as String, object : TypeToken<List<RxTxData>>() {}.type).run {
                // Gson can return null, for example for a JSON null reply. An empty list is
                // substituted, so subscribers always receive a non-null list.
                this ?: listOf()
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Traffic for one fp entry, keyed by fpUid, with the same parameters and threading as
     * getCdTraffic.
     */
    fun getFpTraffic(networkUid: String, fpUid: String, period: Period): Observable<List<RxTxData>> {
        val params = hashMapOf<String, String>(
                "network" to networkUid,
                "period" to period.getPeriod(),
                "fp" to fpUid,
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        return accountService.request(CoAPMessageCode.GET, "/stat/fp", params).map { response ->
            gson.fromJson<List<RxTxData>>(response.result as String, object : TypeToken<List<RxTxData>>() {}.type)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Per-interface traffic of one device, sorted by interface name. A synthetic first entry,
     * named with the localized all-interfaces string, carries the summed traffic of the root
     * interfaces.
     */
    fun getIFaceDeviceTraffic(cid: String, period: Period): Observable<List<InterfaceRxTxData>> {
        val params = hashMapOf<String, String>(
                "period" to period.getPeriod(),
                "cid" to cid,
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        // The reply is a JSON object keyed by interface id. The key is not inside each value, so
        // it is written into iface.iFaceId before the values become a list.
        return accountService.request(CoAPMessageCode.GET, "/stat/device/ifaces", params).map { response ->
            gson.fromJson<Map<String, InterfaceRxTxData>>(response.result as String, object : TypeToken<Map<String, InterfaceRxTxData>>() {}.type)
        }.map { it.map { entry ->
                    entry.value.iface.iFaceId = entry.key
                    return@map entry.value
                }.toMutableList()
        }.map { allInterfaces: List<InterfaceRxTxData> ->
            allInterfaces.sortedBy { it.iface.name }.toMutableList().apply {
                // Inserted at index 0 after sorting, so it stays first whatever the names are. The
                // merge is given the unsorted list, which is harmless because points are combined
                // by timestamp.
                add(0, InterfaceRxTxData(InterfaceInfo(androidStringManager.getString(R.string.activity_statistic_all_interfaces), null, null, null), mergeTrafficFromIFace(allInterfaces)))
            }.toList()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sums rx and tx across interfaces whose isRoot is true, matching points on equal ts. Example:
     * root A has {ts 1000, rx 5, tx 1}, and root B has {ts 1000, rx 7, tx 2} and {ts 2000, rx 3,
     * tx 0}. The result is {1000, 12, 3} followed by {2000, 3, 0}. An isRoot of false or null is
     * skipped, and no root interfaces gives an empty list.
     */
    fun mergeTrafficFromIFace(allInterfaces: List<InterfaceRxTxData>): List<RxTxData> {
        val mergedData = mutableMapOf<Long, RxTxData>()

        allInterfaces.filter { it.iface.isRoot == true }.map { it.traffic }.forEach { traffic ->
            traffic.forEach { rxTxDataPoint ->
                mergedData
                        .getOrElse(rxTxDataPoint.ts, { RxTxData(0L, 0L, rxTxDataPoint.ts) })
                        .apply {
                            rx += rxTxDataPoint.rx
                            tx += rxTxDataPoint.tx
                            // Needed the first time a timestamp appears; after that it re-stores
                            // the same object.
                            mergedData[rxTxDataPoint.ts] = this
                        }
            }
        }

        // Insertion order follows the input interfaces, so sorting by ts yields a single
        // time-ordered series.
        return mergedData.values.sortedBy { it.ts }
    }

    /**
     * Router-level series requested by device cid. It is reached only through
     * getRxTxTrafficMainDevice.
     */
    private fun getRxTxTrafficDevice(cid: String, period: Period): Observable<List<RxTxData>> {
        val params = hashMapOf<String, String>(
                "period" to period.getPeriod(),
                "cid" to cid,
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        return accountService.request(CoAPMessageCode.GET, "/stat/device", params).map { response ->
            gson.fromJson<List<RxTxData>>(response.result as String, object : TypeToken<List<RxTxData>>() {}.type)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Network-wide series, used when no router device is found for the network.
     */
    private fun getAllNetworkRxTxTraffic(network: String, period: Period): Observable<List<RxTxData>> {
        val params = hashMapOf<String, String>(
                "period" to period.getPeriod(),
                "network" to network,
                "tz" to getTzOffset()
        )

        tokenStorage.get()?.let {
            params["t"] = it
        }

        period.getTsNow()?.let {
            params["ts_now"] = it.toString()
        }

        return accountService.request(CoAPMessageCode.GET, "/stat/device/all", params).map { response ->
            gson.fromJson<List<RxTxData>>(response.result as String, object : TypeToken<List<RxTxData>>() {}.type)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
