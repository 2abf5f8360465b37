/*
 * Drives a diagnostics screen: it builds a fixed sequence of 26 network and device test models,
 * runs them one at a time, and keeps an info row and a progress row in step with their results.
 * Construction builds the models with a 51200-byte payload size and gathers device and account
 * info. When the first view attaches, the rows are wrapped and published and the first run starts.
 * Each model reports back through statusUpdate, which rebuilds the passed and failed lists and
 * refreshes the matching rows. testCompositeDisposable holds every running test and pending wait,
 * so stopTests, fillTestList and update can cancel a run before another starts.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager

import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.session.P2PSession
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.knext.BuildConfig
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.AppDataManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.DeviceLargeMirror
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.DeviceLargeRequest
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.DeviceLargeResponse
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.Discovery
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.GetDeviceAddress
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.GetGumInfo
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.GetGumMasterUrl
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.GetServiceAddress
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.GetServiceInfo
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.SetDeviceSession
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items.UrlAvailability

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import moxy.InjectViewState

import okhttp3.OkHttpClient

/**
 * Implements ITestStatusUpdateListener because each model is built with this presenter as its
 * listener and reports status changes through statusUpdate.
 */
@InjectViewState
class TestPagePresenter @Inject constructor(
    private val context: Context,
    private val deviceManager: DeviceManager,
    private val appDataManager: AppDataManager,
    private val gumService: GumService,
    private val masterServerClient: MasterServerClient,
    private val servicesUrlProvider: ServicesUrlProvider,
    private val regionsManager: RegionsManager,
    private val urlManager: UrlManager,
    private val deviceMetaDataProvider: DeviceMetaDataProvider,
    private val telephonyManager: TelephonyManager,
    private val connectivityManager: ConnectivityManager,
    private val androidStringManager: AndroidStringManager
) :
    BasePresenter<ITestPageScreen>(), ITestStatusUpdateListener {

    /**
     * Models in run order. A model's position always equals its index here, because fillTestList
     * passes testList.size just before each add.
     */
    private val testList = arrayListOf<IOneTestModel>()
    /**
     * Rows shown by the view: info row, progress row, then one TestItem per model. It only wraps
     * the models that were current when createListItems last ran.
     */
    private var listItemList: List<TestPageItemsWrapper> = listOf()
    /**
     * One-shot callback for a permission result.
     */
    private var actionAfterPermissionGranted: ((Boolean) -> Unit)? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Must come before update(), which looks up the progress row's index in listItemList;
        // while the list is still empty that index would be -1.
        createListItems()

        if (urlManager.isDevEnvironment) viewState.setDevEnvChecked()
        else viewState.setProdEnvChecked()
        viewState.setEnvSelectorVisibility(false)
        viewState.setSettingsVisibility(false)
        viewState.setRegionSelectorVisibility(false)
        update()
    }

    private val infoItem = TestPageItemsWrapper.InfoItem()
    private val progressInfo = TestPageItemsWrapper.ProgressInfo(false)

    private val testCompositeDisposable = CompositeDisposable()

    /**
     * Kotlin runs property initialisers and init blocks in source order. This block sits after
     * testList, infoItem, progressInfo and testCompositeDisposable so that all of them are set
     * when it uses them. The first model set gets BYTES_COUNT_DEFAULT as its size.
     */
    init {
        fillTestList(BYTES_COUNT_DEFAULT)

        updateInfo()
    }

    /**
     * Refreshes every info row field from device, region, telephony and build data. update calls
     * it before each run, so the row shows the network that is current at that moment.
     */
    private fun updateInfo() {
        infoItem.mobilePhoneCid = deviceMetaDataProvider.cid
        infoItem.accountRegion = regionsManager.getRegionCode()
        infoItem.accountUrl = regionsManager.getRegionAccountUrl()
        infoItem.mobilePhoneLocale = DeviceHelper.getLocale().language
        // NA is shown when recognizeCurrentCountryCode returns null.
        infoItem.mobilePhoneRegion = regionsManager.recognizeCurrentCountryCode() ?: "NA"
        infoItem.mobilePhoneOperator = telephonyManager.networkOperatorName
        infoItem.mobilePhoneConnection = getNetwork()
        // Shape: version name, version code in brackets, app name, gms or hms by flavor, then the
        // market's shown name.
        infoItem.applicationVersion =
            "${DeviceHelper.getVersionName(context)} (${DeviceHelper.getCodeVersion(context)}), " +
                "${androidStringManager.getString(R.string.app_name)}, ${if (MultipleFlavorHelper.isGmsVersion()) "gms" else "hms"}, ${MultipleFlavorHelper.getMarketForBuild().nameForShown}"
        infoItem.mobilePhone = "${Build.MODEL} (${Build.MANUFACTURER})"
        infoItem.androidVersion = "${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})"
        infoItem.androidPackage = context.packageName
        infoItem.masterUrl = servicesUrlProvider.masterServerUrl
    }

    /**
     * Returns a transport label for the active network, or "-" when the API level, the active
     * network or its capabilities are unavailable.
     */
    private fun getNetwork(): String {
        // API 23 (M) and below get "-" without any query.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return "-"
        val activeNetwork = connectivityManager.activeNetwork ?: return "-"
        val nc =
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return "-"
        // Checked in this order, so a network reporting both WIFI and CELLULAR shows WIFI. None of
        // the three transports gives "?".
        return when {
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "?"
        }
    }

    /**
     * The action is dropped after the call, so a repeated result does nothing until a new action
     * is stored.
     */
    fun permissionsGrantListener(isGranted: Boolean) {
        actionAfterPermissionGranted?.invoke(isGranted)
        actionAfterPermissionGranted = null
    }

    /**
     * Replaces every model with fresh ones built for dataSize. The clear comes first so that
     * running subscriptions stop before their models are dropped. Order: discovery, URL check, GUM
     * master and info, account and data service lookups, device address, then a session and three
     * large transfers in NORMAL and SECURE for DIRECT_REMOTE, then the same for PROXY. That gives
     * 26 models with positions 0 to 25.
     */
    private fun fillTestList(dataSize: Long) {
        testCompositeDisposable.clear()
        testList.clear()
        // Position 0. statusUpdate finds this model by type to copy its found CID list.
        testList.add(Discovery(testList.size, this, deviceManager))
        // Checks the auth URL with a 5-second call timeout; a null URL becomes an empty string.
        testList.add(
            UrlAvailability(
                testList.size,
                this,
                servicesUrlProvider.getKeyCloakAuthUrl().orEmpty(),
                OkHttpClient.Builder()
                    .callTimeout(5, TimeUnit.SECONDS)
                    .build()
            )
        )
        testList.add(GetGumMasterUrl(testList.size, this, masterServerClient))
        testList.add(
            GetGumInfo(
                testList.size,
                this,
                gumService,
                CoAPMessage.Scheme.NORMAL
            )
        )
        testList.add(
            GetGumInfo(
                testList.size,
                this,
                gumService,
                CoAPMessage.Scheme.SECURE
            )
        )
        testList.add(GetServiceAddress(testList.size, this, gumService, "account"))
        testList.add(
            GetServiceInfo(
                testList.size,
                this,
                gumService.utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT),
                CoAPMessage.Scheme.NORMAL
            )
        )
        testList.add(
            GetServiceInfo(
                testList.size,
                this,
                gumService.utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT),
                CoAPMessage.Scheme.SECURE
            )
        )
        testList.add(GetServiceAddress(testList.size, this, gumService, "data"))
        // Every device test from here on targets the name returned by getFirstDeviceName.
        testList.add(GetDeviceAddress(testList.size, this, gumService, getFirstDeviceName()))
        testList.add(
            SetDeviceSession(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.DIRECT_REMOTE
            )
        )
        testList.add(
            SetDeviceSession(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.DIRECT_REMOTE
            )
        )
        testList.add(
            DeviceLargeRequest(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            DeviceLargeRequest(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            DeviceLargeResponse(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            DeviceLargeResponse(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            DeviceLargeMirror(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            DeviceLargeMirror(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.DIRECT_REMOTE,
                dataSize
            )
        )
        testList.add(
            SetDeviceSession(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.PROXY
            )
        )
        testList.add(
            SetDeviceSession(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.PROXY
            )
        )
        testList.add(
            DeviceLargeRequest(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
        testList.add(
            DeviceLargeRequest(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
        testList.add(
            DeviceLargeResponse(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
        testList.add(
            DeviceLargeResponse(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
        testList.add(
            DeviceLargeMirror(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.NORMAL,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
        testList.add(
            DeviceLargeMirror(
                testList.size,
                this,
                gumService,
                getFirstDeviceName(),
                CoAPMessage.Scheme.SECURE,
                P2PSession.Reachability.PROXY,
                dataSize
            )
        )
    }

    /**
     * Picks one of two fixed device names: the first in the dev environment or when
     * IS_KEENETIC_BRAND is false, otherwise the second.
     */
    private fun getFirstDeviceName(): String {
        return if (urlManager.isDevEnvironment || !BuildConfig.IS_KEENETIC_BRAND)
            "00000000-0000-0000-0000-0000000test1"
        else "00000000-0000-0000-0000-0000000test2"
    }

    /**
     * Wraps the current models in new TestItem rows, so an older listItemList goes stale after
     * fillTestList. Info row is index 0 and progress row index 1; the model at position p sits at
     * index p + 2.
     */
    private fun createListItems() {
        listItemList = arrayListOf<TestPageItemsWrapper>().apply {
            add(infoItem)
            add(progressInfo)
            addAll(testList.map { TestPageItemsWrapper.TestItem(it) })
        }
        viewState.setTestModels(listItemList)
    }

    /**
     * Parses the user's size and timeout, rebuilds the models and starts a new run. The parse
     * fallbacks are 524288 (512 * 1024) for size and 30 for timeout; the !! throws if the helper
     * still returns null.
     */
    fun setValuesAndRestart(sizeStr: String, timeStr: String) {
        val size = NumberParseHelper.getLongFromString(sizeStr, 512 * 1024L)!!
        val time = NumberParseHelper.getLongFromString(timeStr, 30)!!

        fillTestList(size)

        // Timeouts are applied after fillTestList, since applying them earlier would reach only
        // the discarded models.
        testList.forEach {
            it.timeout = time
        }
        // The rows wrap the new models, so that they show the new run's results.
        createListItems()

        update()
    }

    /**
     * Starts a full run from position 0 after cancelling any run in progress and resetting each
     * model.
     */
    fun update() {
        updateInfo()

        stopTests()
        progressInfo.isInProgress = true
        viewState.updateTestView(listItemList.indexOf(progressInfo))

        runNextTest(0)
    }

    /**
     * Cancels running tests and pending waits, resets each model and clears the progress flag;
     * update sets the flag again right after.
     */
    private fun stopTests() {
        testCompositeDisposable.clear()
        testList.forEach { it.reset() }
        progressInfo.isInProgress = false
    }

    // Runs the tests one after another; the next one starts whether the current one succeeds or fails
    private fun runNextTest(pos: Int) {
        // An empty list, or a position past the end, ends the run.
        if (pos >= testList.size) return

        // Before model pos runs, waits 3000 ms if that model's isNeedWaitAfterTest is set,
        // otherwise 0. The model's update chain moves on to pos + 1 on completion and on error.
        // The empty consumers keep a failure from being raised as unhandled. Example with 26
        // models: after position 25 finishes, newPos is 26, which is not below 26, so nothing more
        // starts.
        addOnDestroyDisposable(
            Single.timer(
                if (testList[pos].isNeedWaitAfterTest) 3000L else 0L,
                TimeUnit.MILLISECONDS
            )
                .doOnSuccess {
                    testCompositeDisposable.add(
                        testList[pos].update()
                            .doOnComplete {
                                val newPos = pos + 1
                                if (newPos < testList.size) {
                                    runNextTest(newPos)
                                }
                            }
                            .doOnError {
                                val newPos = pos + 1
                                if (newPos < testList.size) {
                                    runNextTest(newPos)
                                }
                            }
                            .subscribe(
                                {},
                                {})
                    )
                }
                .doOnError {
                    // A failed wait also moves on to the next position.
                    val newPos = pos + 1
                    if (newPos < testList.size) {
                        runNextTest(newPos)
                    }
                }
                .subscribe(
                    {},
                    {})
                // The wait goes in testCompositeDisposable too, so stopTests cancels a pending
                // wait and no second chain starts.
                .also { testCompositeDisposable.add(it) }
        )
    }

    /**
     * Called by a model when its status changes. testPosition must match a wrapped TestItem, or
     * first throws NoSuchElementException.
     */
    override fun statusUpdate(testPosition: Int) {
        val testItem = listItemList.filterIsInstance<TestPageItemsWrapper.TestItem>()
            .first { it.test.position == testPosition }

        // Copies the discovery model's found CID list into the info row when such a model exists.
        testList.filterIsInstance<Discovery>()
            .firstOrNull()
            ?.let { infoItem.findKeeneticCidList = it.findCidList }

        // Failed and passed models, keyed by position, with each subtitle line indented by two
        // tabs under the title. A model whose status is neither true nor false appears in neither
        // map.
        infoItem.failedTestList =
            testList.filter { it.status == false }.associate { it.position to "${it.title}\n\t\t${it.subtitle.replace("\n", "\n\t\t")}" }
        infoItem.passedTestList =
            testList.filter { it.status == true }.associate { it.position to "${it.title}\n\t\t${it.subtitle.replace("\n", "\n\t\t")}" }

        // The run counts as done once every model sits in one of the two maps, for example 26 of
        // 26.
        if (infoItem.failedTestList.size + infoItem.passedTestList.size == testList.size) {
            progressInfo.isInProgress = false
            viewState.updateTestView(listItemList.indexOf(progressInfo))
        }

        listItemList.filterIsInstance<TestPageItemsWrapper.InfoItem>().firstOrNull()?.let {
            viewState.updateTestView(listItemList.indexOf(it))
        }

        // The reporting test's own row is refreshed last.
        viewState.updateTestView(listItemList.indexOf(testItem))
    }

    fun setDevEnv() {
        if (urlManager.isDevEnvironment) return
    }

    fun setProdEnv() {
        if (urlManager.isDevEnvironment) return
    }

    /**
     * Stops tests and resets the saved region and the GUM master, then restarts the GUM service
     * and the account service on an IO thread. Success hides loading and opens the cloud entry
     * screen. A failure is printed, passed to handleThrowable, and also hides loading.
     */
    private fun restart() {
        stopTests()

        regionsManager.resetSavedRegionAndCountry()

        gumService.stopAndClearGumMaster()

        addOnDestroyDisposable(
            Observable.fromCallable {}
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // fromCallable emits once, so these restarts run once per call.
                    gumService.restart()
                    gumService.utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT).restartService()
                }
                .subscribe(
                    {
                        viewState.hideLoading()
                        viewState.goToCloudEnterScreen()
                    },
                    {
                        it.printStackTrace()
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                )
        )
    }

    /**
     * Reruns one model outside the sequence. It is tracked in testCompositeDisposable, so
     * stopTests or a refill cancels it.
     */
    fun onTestSelected(pos: Int) {
        testCompositeDisposable.add(
            testList[pos].update()
                .subscribe(
                    {},
                    {}
                )
        )
        addOnDestroyDisposable(testCompositeDisposable)
    }

    /**
     * Copies the info row's text from getInfo(false) under the copy label.
     */
    fun onCopyToClipboardClickListener() {
        viewState.copyToClipboard(
            androidStringManager.getString(R.string.test_page_copyToClipboard_label),
            infoItem.getInfo(false)
        )
    }

    fun onSaveAdbLogsToFileClickListener() {
        // The file name carries the current time in the default locale, formatted with the pattern
        // yy-MM-HH:mm:ss.
        val title =
            "adb_log_${SimpleDateFormat("yy-MM-HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))}.txt"
        viewState.requestCreateFileForAdbLog(title)
    }

    fun onClearAdbLogsStackClickListener() {
        // logcat -c empties the log buffer; the toast is shown without waiting for the process.
        Runtime.getRuntime().exec("logcat -c")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
    }

    /**
     * Dumps the log buffer with logcat -d into the chosen document on the IO dispatcher; a null
     * uri does nothing.
     */
    suspend fun saveAdbLogsToFile(uri: Uri?) = withContext(Dispatchers.IO) {
        if (uri == null) return@withContext

        val process = Runtime.getRuntime().exec(
            "logcat -d"
        )

        // Mode wt truncates existing content. If no stream is returned, nothing is written, yet
        // the toast still shows.
        context.contentResolver.openOutputStream(uri, "wt")?.use { out ->
            process.inputStream.copyTo(out)
        }

        process.inputStream.close()

        // The toast is posted on the main dispatcher.
        withContext(Dispatchers.Main) { viewState.showToast(R.string.global_msg_savedSuccessfully) }
    }

    companion object {
        /**
         * Payload size for the models built in init: 51200. setValuesAndRestart uses its own
         * fallback instead.
         */
        private const val BYTES_COUNT_DEFAULT = 512 * 100L
    }
}
