package com.beldebex.knext

import com.beldebex.standins.StandInSettings
import com.beldebex.standins.StandIns

/**
 * The application as Robolectric runs it (it picks a `Test` + application class by name): before the
 * app's own onCreate it starts the stand-ins on loopback and points the app at them, and initialises
 * Firebase as a device's FirebaseInitProvider would, since Robolectric runs no provider before
 * Application.onCreate.
 */
class TestKNextApplication : KNextApplication() {
    override fun onCreate() {
        standIns?.stop()
        standIns = StandIns.start().also { StandInSettings.apply(this, it) }
        super.onCreate()
    }

    companion object {
        /** The stand-ins of the current test's application. */
        var standIns: StandIns? = null
    }
}
