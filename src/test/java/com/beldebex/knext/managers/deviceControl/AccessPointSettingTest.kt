package com.beldebex.knext.managers.deviceControl

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import dagger.internal.Provider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Wi-Fi name of the stand-in router read, changed and read back through the app's managers and its command dispatcher. */
@RunWith(RobolectricTestRunner::class)
class AccessPointSettingTest {
    // The process lifecycle as its provider starts it on a device (Robolectric creates providers only on use);
    // its ON_START, when the launcher starts, starts the app's CoAP core.
    private val launcher = Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            .let { Robolectric.buildActivity(StartScreenActivity::class.java).setup() }

    @After
    fun stop() {
        // The process lifecycle outlives the test: leave it stopped (ON_STOP comes 700 ms after the last activity).
        launcher.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        TestKNextApplication.standIns!!.stop()
    }

    /** A manager as the app's Dagger graph provides it to the screens. */
    private fun <T> managed(provider: String): T {
        val graph = KNextApplication.dependencyGraph
        @Suppress("UNCHECKED_CAST")
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Waits for the first result while the main looper delivers it. */
    private fun <T : Any> await(source: Observable<T>): T {
        var result: Result<T>? = null
        source.firstOrError().subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        while (result == null) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun changedSsidIsReadBack() {
        val router = TestKNextApplication.standIns!!.router
        val device = DeviceModel().apply {
            cid = router.cid()
            name = "Test router"
            network = ""
            type = "router"
            ipPort = router.address()
            login = "admin"
            password = "secret"
        }
        val interfaces: DeviceInterfacesControlManager = managed("provideDeviceInterfacesControlManagerProvider")
        val control: DeviceControlManager = managed("deviceControlManagerProvider")
        val accessPoint = "WifiMaster0/AccessPoint0"
        assertEquals("Home", await(interfaces.getInterfaceInfo(device, accessPoint)).get("ssid").asString)

        val changed = OneInterface(accessPoint).apply {
            ssid = "Guest"
            state = "up"
            security = WifiNetworkInfo.WifiNetworkSecurity.WPA2
            password = "wifi-secret"
        }
        await(control.saveAccessPoint(device, OneSegment("Home"), null, changed, false).toObservable<Unit>().concatWith(Observable.just(Unit)))

        assertEquals("Guest", await(interfaces.getInterfaceInfo(device, accessPoint)).get("ssid").asString)
    }
}
