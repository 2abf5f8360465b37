/*
 * Hosts the main screen as a single-activity container for fragments. Dagger injection comes from
 * a main component that the application's component manager supplies. A Cicerone navigator is
 * bound to the content view only between fragment resume and pause. An MVI view model receives the
 * launching intent and unhandled back presses, and answers with events that either finish the
 * activity or open cloud sign-in. The companion's StartAction types build launch intents that
 * carry the chosen action as a serializable extra.
 */
package com.beldebex.knext.ui.refactored.mainactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.core.arch.mvi.MVIUIEvent
import com.beldebex.knext.core.base.LifecycleLogger
import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.core.navigation.KeeneticCiceroneNavigator
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.RefactoredBaseActivity
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponentProvider
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenAction
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenEvent
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModel
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory
import java.io.Serializable
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder

class MainActivity : RefactoredBaseActivity(), AuthorizedFlowComponentProvider {

    @field:Navigation.Activity
    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var viewModelFactory: MainScreenViewModelFactory

    /**
     * Created on first access in onCreate, just before injection. It is released in onDestroy only
     * when finishing, so a configuration change reuses the same component.
     */
    val component: MainComponent by lazy {
        KNextApplication.componentManager.provideMainComponent()
    }

    /**
     * Targets android.R.id.content, so fragment screens fill the activity's root content view.
     */
    private val navigator by lazy { KeeneticCiceroneNavigator(this, android.R.id.content) }

    private val lifecycleLogger by lazy { LifecycleLogger(this) }

    private val viewModel: MainScreenViewModel by lazy {
        // Depends on viewModelFactory, which injection sets, so this must not be read before
        // component.inject(this). ViewModelProvider returns the same instance after a
        // configuration change.
        ViewModelProvider(this, viewModelFactory.create(this))[MainScreenViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleLogger.onCreate()
        // Applied before super.onCreate so the activity starts in the saved theme.
        AppCompatDelegate.setDefaultNightMode(SharedPrefManager(this).getThemePreference())
        super.onCreate(savedInstanceState)
        component.inject(this)
        setContentView(R.layout.layout_container)
        // The model is observed but not rendered
        viewModel.observableModel.observe(this) { _ ->
        }
        viewModel.observableEvent.observe(this) {
            renderEvent(it)
        }
        // A recreated activity has a non-null saved state, so the launching intent is dispatched
        // only once.
        if (savedInstanceState == null) {
            viewModel.dispatch(MainScreenAction.IntentAction(intent))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onStart() {
        lifecycleLogger.onStart()
        super.onStart()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Paired with removeNavigator in onPause. While no navigator is set, the holder buffers
        // navigation commands until the next resume.
        navigationHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigationHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val action = intent?.action
        val data = intent?.data
        LogHelper.d("Intent: $action ${data?.scheme}")
    }

    override fun onStop() {
        super.onStop()
        lifecycleLogger.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleLogger.onDestroy()
        if (isFinishing) KNextApplication.componentManager.releaseMainComponent()
    }

    override fun onBackPressed() {
        // Walks the fragments from the most recently added backwards and stops at the first
        // OnBackPressListener. For example, with [A(listener), B], B is skipped and A's
        // onBackPress decides, but only if A is visible. With no listener, the loop ends on the
        // first fragment, which is not a listener, so the result is false. An empty list leaves
        // fragment null, which also gives false.
        val backResult =
            supportFragmentManager?.fragments?.listIterator(supportFragmentManager?.fragments?.size ?: 0)
                ?.let { iterator ->
                    var fragment: Fragment? = null
                    while (iterator.hasPrevious()) {
                        fragment = iterator.previous()
                        if (fragment is OnBackPressListener) break
                    }
                    if (fragment?.isVisible == true) {
                        if (fragment is OnBackPressListener) {
                            fragment.onBackPress()
                        } else false
                    } else false
                } ?: false

        // Unhandled back presses go to the view model, which may answer with FinishEvent.
        if (!backResult) viewModel.dispatch(MainScreenAction.BackPress)
    }

    private fun renderEvent(event: MVIUIEvent) {
        // Events of any other type are ignored.
        if (event is MainScreenEvent) {
            when (event) {
                MainScreenEvent.FinishEvent -> finish()
                MainScreenEvent.OpenAuth -> startActivity(Intent(this, CloudEnterActivity::class.java))
            }
        }
    }


    companion object {

        /**
         * Extra key under which genIntent stores the StartAction.
         */
        const val MAIN_ACTIVITY_ACTION = "action"

        /**
         * Serializable so an instance can be passed through putExtra.
         */
        sealed class StartAction : Serializable {
            // default Launch
            object Default : StartAction()

            object Networks : StartAction()

            object Dashboard : StartAction()

            object ConnectedDevicesArchive : StartAction()

            object Profile : StartAction()

            object SelectDeviceForTorrent : StartAction()

            // card of connected device
            class ConnectedDeviceCard : StartAction() {
                /**
                 * Must be assigned before the action is used; reading it unset throws.
                 */
                lateinit var connectedDevice: ConnectedDevice
            }

            // open Keenetic
            class OpenKeenetic : StartAction() {
                /**
                 * Must be assigned before the action is used; reading it unset throws.
                 */
                lateinit var deviceCid: String
            }

            /**
             * Only Default reaches the else branch and gets a plain intent with no extra. Every
             * other subtype clears the existing task and carries itself under
             * MAIN_ACTIVITY_ACTION.
             */
            fun genIntent(context: Context): Intent =
                when (this) {
                    is Networks, is Dashboard, is Profile, is SelectDeviceForTorrent, is ConnectedDeviceCard, is ConnectedDevicesArchive, is OpenKeenetic ->
                        Intent(context, MainActivity::class.java)
                            .also { intent ->
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.putExtra(MAIN_ACTIVITY_ACTION, this)
                            }
                    else -> Intent(context, MainActivity::class.java)
                }
        }
    }

    /**
     * Both authorized-flow methods simply delegate to the application's component manager.
     */
    override fun provideAuthorizedFlowComponent(): AuthorizedFlowComponent = KNextApplication.componentManager.provideAuthorizedFlowComponent()

    override fun releaseAuthorizedFlowComponent() = KNextApplication.componentManager.releaseAuthorizedFlowComponent()
}
