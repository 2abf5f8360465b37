/*
 * Builds a fixed suite of 42 connectivity tests against the gum service, its account and data
 * services and two named devices, and runs them one after another for the test screen.
 * fillTestList rebuilds the suite whenever the payload size changes. update then resets every test
 * and starts a chain at position zero, and each finished or failed test starts the next one. Each
 * test is given its list position and this presenter as its status listener, and statusUpdate
 * passes a position to the view so that one row is redrawn. All running test subscriptions share
 * one CompositeDisposable, which is cleared before a rebuild or a rerun.
 */
package com.beldebex.knext.ui.test.testPage

import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.session.P2PSession.Reachability
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.managers.AppDataManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener
import com.beldebex.knext.ui.test.testPage.adapter.model.items.DeviceLargeMirror
import com.beldebex.knext.ui.test.testPage.adapter.model.items.DeviceLargeRequest
import com.beldebex.knext.ui.test.testPage.adapter.model.items.DeviceLargeResponse
import com.beldebex.knext.ui.test.testPage.adapter.model.items.Discovery
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GetDeviceAddress
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GetGumInfo
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GetGumMasterUrl
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GetServiceAddress
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GetServiceInfo
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GumLargeRequest
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GumLargeRequestAndResponse
import com.beldebex.knext.ui.test.testPage.adapter.model.items.GumLargeResponse
import com.beldebex.knext.ui.test.testPage.adapter.model.items.SetDeviceSession

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The presenter is injected with the managers and clients that the tests and the restart path use,
 * and it serves as the ITestStatusUpdateListener handed to every test.
 */
@InjectViewState
class TestPagePresenter @Inject constructor(private var deviceManager: DeviceManager,
                                            private var appDataManager: AppDataManager,
                                            private var gumService: GumService,
                                            private var masterServerClient: MasterServerClient,
                                            private val regionsManager: RegionsManager,
                                            private val urlManager: UrlManager,
                                            private val gumServerCache: GumServerCache) : BasePresenter<ITestPageScreen>(),
        ITestStatusUpdateListener {

    /**
     * Holds the tests in display order. The view is given this instance in attachView, and the
     * instance is never replaced, only cleared and refilled.
     */
    private val testList = ArrayList<IOneTestModel>()
    /**
     * Holds the subscriptions of the tests now running, whether from the chain or from a single
     * selected test. clear() disposes them and leaves the composite usable for the next run.
     */
    private val testCompositeDisposable = CompositeDisposable()

    init {
        // 524288 is 512 * 1024, the same value that setValuesAndRestart passes to
        // getLongFromString as its default.
        fillTestList(524288)
    }

    private fun fillTestList(dataSize: Long) {
        // Cancels the subscriptions on the old test objects before those objects are dropped from
        // the list.
        testCompositeDisposable.clear()
        testList.clear()


        // Each first argument is testList.size read before its own add, so it equals the index the
        // test ends up at. Discovery gets 0, GetGumMasterUrl gets 1, and so on up to 41 for the
        // last mirror test.
        testList.add(Discovery(testList.size, this, deviceManager))
        testList.add(GetGumMasterUrl(testList.size, this, masterServerClient))
        testList.add(GetGumInfo(testList.size, this, gumService, CoAPMessage.Scheme.NORMAL))
        testList.add(GetGumInfo(testList.size, this, gumService, CoAPMessage.Scheme.SECURE))
        testList.add(GumLargeResponse(testList.size, this, gumService, CoAPMessage.Scheme.NORMAL, dataSize))
        testList.add(GumLargeResponse(testList.size, this, gumService, CoAPMessage.Scheme.SECURE, dataSize))
        testList.add(GumLargeRequest(testList.size, this, gumService, CoAPMessage.Scheme.NORMAL, dataSize))
        testList.add(GumLargeRequest(testList.size, this, gumService, CoAPMessage.Scheme.SECURE, dataSize))
        testList.add(GumLargeRequestAndResponse(testList.size, this, gumService, CoAPMessage.Scheme.NORMAL, dataSize))
        testList.add(GumLargeRequestAndResponse(testList.size, this, gumService, CoAPMessage.Scheme.SECURE, dataSize))
        // Each service gets an address lookup by name, followed by an info request over the NORMAL
        // scheme and another over the SECURE scheme.
        testList.add(GetServiceAddress(testList.size, this, gumService, "account"))
        testList.add(GetServiceInfo(testList.size, this, gumService.utilityServiceProvider.get("account"), CoAPMessage.Scheme.NORMAL))
        testList.add(GetServiceInfo(testList.size, this, gumService.utilityServiceProvider.get("account"), CoAPMessage.Scheme.SECURE))
        testList.add(GetServiceAddress(testList.size, this, gumService, "data"))
        testList.add(GetServiceInfo(testList.size, this, gumService.utilityServiceProvider.get("data"), CoAPMessage.Scheme.NORMAL))
        testList.add(GetServiceInfo(testList.size, this, gumService.utilityServiceProvider.get("data"), CoAPMessage.Scheme.SECURE))
        testList.add(GetDeviceAddress(testList.size, this, gumService, getFirstDeviceName()))
        testList.add(GetDeviceAddress(testList.size, this, gumService, getNatDeviceName()))


        // The device tests come in three blocks of eight: test1 reached DIRECT_REMOTE, test1
        // reached through PROXY, and nat1 reached through PROXY. Each block opens a session, then
        // runs a large request, a large response and a mirror, each under both schemes.
        testList.add(SetDeviceSession(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.DIRECT_REMOTE))
        testList.add(SetDeviceSession(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.DIRECT_REMOTE))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.DIRECT_REMOTE, dataSize))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.DIRECT_REMOTE, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.DIRECT_REMOTE, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.DIRECT_REMOTE, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.DIRECT_REMOTE, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.DIRECT_REMOTE, dataSize))

        testList.add(SetDeviceSession(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY))
        testList.add(SetDeviceSession(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getFirstDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))


        testList.add(SetDeviceSession(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY))
        testList.add(SetDeviceSession(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeRequest(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeResponse(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.NORMAL, Reachability.PROXY, dataSize))
        testList.add(DeviceLargeMirror(testList.size, this, gumService, getNatDeviceName(), CoAPMessage.Scheme.SECURE, Reachability.PROXY, dataSize))
    }

    /**
     * Hands the list to the view and checks the environment option that matches urlManager. It
     * then hides both the environment selector and the settings.
     */
    override fun attachView(view: ITestPageScreen) {
        super.attachView(view)

        viewState.setTestModels(testList)
        if (urlManager.isDevEnvironment) {
            viewState.setDevEnvChecked()
        } else {
            viewState.setProdEnvChecked()
        }
        viewState.setEnvSelectorVisibility(false)
        viewState.setSettingsVisibility(false)
    }

    fun setValuesAndRestart(sizeStr: String, timeStr: String) {
        // The !! makes a null result from getLongFromString throw a NullPointerException here
        // instead of reaching fillTestList.
        val dataSizeValue = NumberParseHelper.getLongFromString(sizeStr, 512 * 1024L)!!
        val newTimeoutSeconds = NumberParseHelper.getLongFromString(timeStr, 30L)!!

        // The rebuild must come first and the timeouts second: the rebuild creates new test
        // objects, so timeouts set before it would be lost.
        fillTestList(dataSizeValue)

        testList.forEach {
            it.setTimeout(newTimeoutSeconds)
        }

        // Starts the full run on the freshly built tests.
        update()
    }

    fun update() {
        // Stops any previous chain or single test before the tests are reset, so the reset does
        // not race with a run still in flight.
        testCompositeDisposable.clear()

        testList.forEach { test -> test.reset() }
        // Indexing position 0 requires a non-empty list, which fillTestList ensures with its 42
        // entries.
        runNextTest(0)
    }

    /**
     * Runs the test at pos and, once it succeeds or fails, recurses to pos + 1. The error branch
     * also continues, so one failing test does not halt the suite. With 42 tests, the test at 41
     * checks 42 > 42, gets false, and the chain ends.
     */
    private fun runNextTest(pos: Int) {
        testCompositeDisposable.add(testList[pos]
                .update()
                .subscribe({
                    if (testList.size > pos + 1) (runNextTest(pos + 1)) // next test
                }, { e ->
                    if (testList.size > pos + 1) (runNextTest(pos + 1)) // next test
                })
        )
        // Registers the composite with BasePresenter through addDisposable.
        addDisposable(testCompositeDisposable)
    }

    /**
     * Called by the tests through the listener they were given. It passes the position to the view
     * so that row is redrawn.
     */
    override fun statusUpdate(testPosition: Int) {
        viewState.updateTestView(testPosition)
    }

    fun setDevEnv() {
        urlManager.isDevEnvironment
    }

    fun setProdEnv() {
        urlManager.isDevEnvironment
    }

    /**
     * Clears the saved region and country and the cached gum address, then restarts the services
     * off the main thread. On success it leaves for the cloud entry screen; on failure it reports
     * the error.
     */
    private fun restart() {
        regionsManager.resetSavedRegionAndCountry()
        gumServerCache.clearCachedAddress()
        // fromCallable {} emits a single Unit, so doOnNext runs the restarts exactly once on an io
        // thread. The gum service restarts first, then the data service, then the account service.
        addDisposable(Observable.fromCallable {}
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    gumService.restart()
                    gumService.utilityServiceProvider.get("data").restartService()
                    gumService.utilityServiceProvider.get("account").restartService()
                }
                .subscribe({
                    viewState.hideLoading()
                    viewState.goToCloudEnterScreen()
                }, { e ->
                    e.printStackTrace()
                    handleThrowable(e)
                    viewState.showError(e)
                    viewState.hideLoading()
                }))
    }

    /**
     * Runs only the chosen test and does not advance to others, and its result is not handled
     * here. It joins the shared composite, so a later update or rebuild cancels it. A pos outside
     * 0..41 throws from ArrayList.
     */
    fun onTestSelected(pos: Int) {
        LogHelper.d("onTestSelected $pos")
        testCompositeDisposable.add(testList[pos]
                .update()
                .subscribe({
                    // on complete
                }, { e ->
                    // on Error
                }))
        addDisposable(testCompositeDisposable)
    }


    /**
     * Fixed device names used by the device tests: test1 is tried both directly and through proxy,
     * while nat1 is tried only through proxy.
     */
    private fun getFirstDeviceName() = "test1"

    private fun getNatDeviceName() = "nat1"
}
