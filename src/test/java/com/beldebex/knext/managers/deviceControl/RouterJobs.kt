package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import dagger.internal.Provider
import io.reactivex.Completable

/** What the router job tests share: the graph's managers, the stand-in router as a device, and waiting for a change. */
object RouterJobs {
    /** A manager as the app's Dagger graph provides it to the screens. */
    fun <T> managed(provider: String): T {
        val graph = KNextApplication.dependencyGraph
        @Suppress("UNCHECKED_CAST")
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    fun routerDevice() = TestKNextApplication.standIns!!.router.let { router ->
        DeviceModel().apply {
            cid = router.cid(); name = "Test router"; network = ""; type = "router"
            ipPort = router.address(); login = "admin"; password = "secret"
        }
    }

    fun await(job: Completable) = TestKNextApplication.awaitOnMain(job.toSingleDefault(Unit))
}
