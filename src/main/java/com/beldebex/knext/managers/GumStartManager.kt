/*
 * Starts the gum service from the application's dependency graph. Whenever it reports a busy port
 * or no network, a one-second timer stops the service, waits 100 ms, and calls startGumService
 * again with a new handler, so the retries repeat for as long as the callback keeps firing.
 */
package com.beldebex.knext.managers

import com.beldebex.coala.Coala
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class GumStartManager {

    fun startGumService() {
        KNextApplication.dependencyGraph.gumService.start(object : Coala.OnPortIsBusyHandler {
            override fun onPortIsBusy() {
                LogHelper.i("Port is busy or can't connect to network")

                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe {
                    LogHelper.d("Try to restart gum service")

                    KNextApplication.dependencyGraph.gumService.stop()
                    Thread.sleep(100)
                    startGumService()
                }
            }
        })
    }
}
