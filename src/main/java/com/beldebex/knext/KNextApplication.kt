/*
 * Application entry point. In onCreate it registers logging, builds the dependency graph, and
 * publishes the graph, the instance and the component manager through static properties. It
 * watches the process lifecycle: the first ON_START after a stop runs the initialize manager's
 * start hook, and each ON_STOP stops the gum service and clears sessions and the account service
 * address. Two error handlers, one exposed for the utility service and one given to the error
 * helper, send messages to the newest open activity from ApplicationState or restart at
 * CloudEnterActivity. It also answers connectivity checks and network restart requests.
 */
package com.beldebex.knext

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.core.di.ComponentManager
import com.beldebex.knext.core.di.ComponentManagerImpl
import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.dependencyInjection.AppModule
import com.beldebex.knext.dependencyInjection.DaggerAppDependencyGraph
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.logging.AndroidStandardILogger
import com.beldebex.knext.managers.AppInitializeManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.multipleFlavor.AppCrashlytics
import com.beldebex.knext.multipleFlavor.AppMainSetup
import com.beldebex.knext.multipleFlavor.MultipleFlavorHelper
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

open class KNextApplication : MultiDexApplication(),
        MultipleNetworkManager.NetworkRestartHandler,
        MasterServerClient.IsInternetOnDeviceConnected {

    /**
     * Runs during construction, before onCreate, so instance is set as soon as the object exists.
     */
    init {
        instance = this
    }

    companion object {

        @Suppress("LeakingThis")
        @JvmStatic
        lateinit var instance: KNextApplication
            private set

        /**
         * Assigned only in onCreate; any read before that throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var dependencyGraph: AppDependencyGraph
            private set

        /**
         * Assigned as the last step of onCreate, so the earlier steps of onCreate cannot use it
         * yet.
         */
        @JvmStatic
        lateinit var componentManager: ComponentManager
            private set

        /**
         * Runs once when the class is loaded, before any instance exists, and enables vector
         * drawables from resources for AppCompat.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

    }

    /**
     * Created in onCreate; getApplicationState throws if called earlier, while getLastOpenActivity
     * checks for that case.
     */
    private lateinit var applicationState: ApplicationState

    fun getApplicationState(): ApplicationState {
        return applicationState
    }

    /**
     * Lets start-up run only once per start: repeated ON_START events are ignored until ON_STOP
     * resets it.
     */
    private var isAlreadyStarted = false

    private var lifecycleObserver: LifecycleObserver? = null
    private var processLifecycleOwner: LifecycleOwner? = null

    private var onErrorHandler: ServerErrorHelper.OnErrorHandler? = null

    /**
     * Null until initErrorHandler runs in onCreate; others can read it but only this class assigns
     * it.
     */
    var utilityServiceErrorHandler: UtilityService.UtilityServiceErrorHandler? = null
        private set

    /**
     * Returns the simple class name of the newest open activity, or "no activity" when the state
     * is not created yet or tracks nothing.
     */
    fun getLastOpenActivity(): String {
        return when {
            !this::applicationState.isInitialized -> "no activity"
            getApplicationState().getLastOpenedActivity() == null -> "no activity"
            else -> getApplicationState().getLastOpenedActivity()?.javaClass?.simpleName.toString()
        }
    }

    /**
     * Filled lazily by getAppInitizalizationManager from the dependency graph.
     */
    private var appInitializeManager: AppInitializeManager? = null

    /**
     * Every step after the graph build reads dependencyGraph, so moving any of them above it would
     * throw on the lateinit.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun onCreate() {
        super.onCreate()

        Log.d("KNextApplication", "KNextApplication onCreate start")

        LogHelper.addLogger(AndroidStandardILogger())

        AppMainSetup.init(this)

        initLifecycleTracking()

        // AppModule receives instance, which the init block has already set to this object.
        dependencyGraph = DaggerAppDependencyGraph.builder()
                .appModule(
                        AppModule(instance)
                )
                .build()

        // Crash reporting is initialised with the cid from the graph's device meta provider.
        AppCrashlytics.init(dependencyGraph.deviceMetaProviderImpl.cid)

        initErrorHandler()

        initApplicationState()

        getAppInitizalizationManager().initOnCreate(instance, getOS(), getApp(), dependencyGraph.deviceMetaProviderImpl.cid)

        Log.d("KNextApplication", "KNextApplication onCreate end")

        componentManager = ComponentManagerImpl(dependencyGraph)
    }

    /**
     * Removes the process lifecycle observer only if initLifecycleTracking set both the owner and
     * the observer.
     */
    override fun onTerminate() {
        super.onTerminate()
        processLifecycleOwner?.lifecycle?.let {
            lifecycleObserver?.let { it1 ->
                it.removeObserver(it1)
            }
        }
    }

    /**
     * The observer reacts only to ON_STOP and to ON_START while isAlreadyStarted is false; other
     * events are just logged.
     */
    private fun initLifecycleTracking() {
        processLifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleObserver = GenericLifecycleObserver { _, event ->
            LogHelper.d("onStateChanged, event: $event")
            when {
                event === Lifecycle.Event.ON_STOP  -> onStop()
                event === Lifecycle.Event.ON_START && !isAlreadyStarted -> onStart()
            }
        }
        // Both fields were assigned just above, so these non-null assertions cannot fail.
        processLifecycleOwner!!.lifecycle.addObserver(lifecycleObserver!!)
    }

    private fun onStart() {

        Log.d("KnextApplication", "KNextApplication onStart start")

        // Set before initOnStart, so a second ON_START with no stop in between does nothing.
        isAlreadyStarted = true

        getAppInitizalizationManager().initOnStart()

        Log.d("KnextApplication", "KNextApplication onStart end")
    }

    /**
     * Runs on every process ON_STOP: stops the gum service, drops stored sessions and the account
     * service address, then lets the initialize manager react.
     */
    private fun onStop() {

        // Cleared so the next ON_START runs onStart again.
        isAlreadyStarted = false

        dependencyGraph.gumService.stop()
        dependencyGraph.sessionStorage.clearSessions()
        dependencyGraph.gumService.utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT).clearServiceAddress()

        getAppInitizalizationManager().initOnStop()
    }

    private fun initApplicationState() {
        applicationState = ApplicationState()
    }

    /**
     * The prefix depends on whether the build is the GMS flavor; for example, a GMS build on
     * release 13 yields "Android 13".
     */
    private fun getOS(): String = (if (MultipleFlavorHelper.isGmsVersion()) "Android " else "Huawei ") + Build.VERSION.RELEASE

    fun getApp(): String = getString(R.string.app_name)

    private fun initErrorHandler() {
        initUtilityServiceErrorHandler()
        initApplicationLevelErrorHandler()
    }

    private fun initUtilityServiceErrorHandler() {
        utilityServiceErrorHandler = object : UtilityService.UtilityServiceErrorHandler {

            // An unauthorized answer wipes stored data and restarts at CloudEnterActivity in a
            // fresh task.
            override fun onUtilityServiceUnauthorized() {
                dependencyGraph.storage.clear()
                restartApp()
            }

            // Asks the gum service to reconnect and fetch a new address, passing the reason along.
            override fun onNeedGetNewGum(reason: String) {
                dependencyGraph.gumService.reconnectAndGetNewAddress(reason)
            }

        }
    }

    /**
     * The UI callbacks target the newest open activity and do nothing when none is tracked.
     */
    private fun initApplicationLevelErrorHandler() {
        onErrorHandler = object : ServerErrorHelper.OnErrorHandler {

            override fun showAlertMessage(resId: Int) {
                getApplicationState()
                        .getLastOpenedActivity()
                        ?.showAlertError(getString(resId))
            }

            override fun showUiMessage(resId: Int) {
                getApplicationState()
                        .getLastOpenedActivity()
                        ?.showToast(resId)
            }

            override fun showSnackBar(resId: Int) {
                getApplicationState()
                        .getLastOpenedActivity()
                        ?.showSnackBar(baseContext.getString(resId))
            }

            // Takes the same wipe-and-restart path as the unauthorized case of the utility service
            // handler.
            override fun wipeData() {
                LogHelper.w("wipeData startCloudEnter")
                dependencyGraph.storage.clear()
                restartApp()
            }

            override fun restartGumService() {
                dependencyGraph.gumService.restart()
            }

            // A null message is logged as an empty string.
            override fun logData(msg: String?) {
                LogHelper.e(msg ?: "")
            }

            // Uses the newest open activity as the intent's context; with none open it logs an
            // error and falls back to the application context.
            override fun startActivityWithFlags(cls: Class<*>, flags: Int) {
                if (getApplicationState().getLastOpenedActivity() != null)
                startActivity(
                        Intent(
                                getApplicationState().getLastOpenedActivity()!!.instance() as Context,
                                cls
                        ).addFlags(flags)
                )
                else {
                    LogHelper.e("startActivityWithFlags with no opened activity")
                    startActivity(Intent(this@KNextApplication, cls).addFlags(flags))
                }
            }

            override fun startNetworks() {
                startActivity(MainActivity.Companion.StartAction.Networks.genIntent(instance))
            }

            override fun startDashboard() {
                startActivity(MainActivity.Companion.StartAction.Default.genIntent(instance))
            }

        }

        // Registers the handler with the graph's error helper, so this must run after the graph is
        // built.
        dependencyGraph.errorHelper.setOnErrorHandler(onErrorHandler)
    }

    /**
     * Restarts the connection of the gum service's coala client.
     */
    override fun onNetworkRestart() {
        LogHelper.d("onNetworkRestart")
        dependencyGraph.gumService.coala.restartConnection()
    }

    /**
     * Reads the manager from the graph on first use and reuses it afterwards; dependencyGraph must
     * already be set.
     */
    private fun getAppInitizalizationManager(): AppInitializeManager {
        if (appInitializeManager == null) appInitializeManager = dependencyGraph.appInitializeManager
        return appInitializeManager as AppInitializeManager
    }

    /**
     * NEW_TASK lets the application context start an activity, and CLEAR_TASK empties the existing
     * task, so CloudEnterActivity becomes its only activity.
     */
    fun restartApp() {
        startActivity(
                Intent(this, CloudEnterActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * Returns false if the connectivity service is missing, and true on API levels below M without
     * further checks.
     */
    override fun isInternetConnected(): Boolean {
        val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        // From M on, only an active network with known capabilities counts; it needs Wi-Fi,
        // cellular, Ethernet or VPN transport and the internet capability.
        val network = connectivityManager.activeNetwork ?: return false
        val connection =
                connectivityManager.getNetworkCapabilities(network) ?: return false
        val hasTransport =
                connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || connection.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        val hasInternet =
                connection.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // For example, Wi-Fi with the internet capability that is neither validated nor behind a
        // captive portal returns false.
        val isValidated =
                connection.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val isCaptive =
                connection.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        LogHelper.d("hasTransport $hasTransport, hasInternet $hasInternet,"
                + " isValidated $isValidated, isCaptive $isCaptive, net caps: $connection")
        // A network behind a captive portal also counts as connected
        return hasTransport && hasInternet && (isValidated || isCaptive)
    }

}
