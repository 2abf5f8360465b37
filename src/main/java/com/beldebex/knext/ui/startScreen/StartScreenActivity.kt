/*
 * Hosts the start screen. It gets a StartScreenPresenter from the dependency graph, is attached as
 * the view while resumed and detached while paused, and turns the presenter's navigation calls
 * into activity launches. Calls the presenter makes while the activity is paused are held by the
 * view state and delivered at the next onResume.
 */
package com.beldebex.knext.ui.startScreen

import android.content.Intent
import android.os.Bundle
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.onboarding.OnboardingActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity

class StartScreenActivity : MvpActivity(), IStartScreenScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHelper.d("StartScreenActivity onCreate")
        setContentView(R.layout.activity_empty)

        // The presenter must be set here, before onResume, because onResume and onPause
        // dereference it with !!.
        presenter = dependencyGraph().getStartScreenPresenter()
        presenter!!.onCreateActivity(isTaskRoot, intent)
    }

    override fun onResume() {
        super.onResume()
        LogHelper.d("StartScreenActivity onResume $intent")
        // Attaching on every onResume also delivers any command queued while the activity was
        // paused.
        presenter!!.attachView(this@StartScreenActivity, intent)
    }

    override fun onPause() {
        super.onPause()
        presenter!!.detachView(this)
    }

    override fun startCloudEnter() {
        LogHelper.d("startCloudEnter")
        startActivity(Intent(this@StartScreenActivity, CloudEnterActivity::class.java))
    }

    override fun startNetworksList() {
        LogHelper.d("startNetworksList")
        MainActivity.Companion.StartAction.Networks.genIntent(this@StartScreenActivity).also {
            startActivity(it)
        }
    }

    override fun startDashboard() {
        LogHelper.d("DashboardActivity StartScreenActivity showDashboard")
        MainActivity.Companion.StartAction.Default.genIntent(this@StartScreenActivity).also {
            startActivity(it)
        }
    }

    override fun startOnboarding() {
        Intent(this@StartScreenActivity, OnboardingActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing OnboardingActivity
            // in the task rather than stacking a second one on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    var presenter: StartScreenPresenter? = null
}
