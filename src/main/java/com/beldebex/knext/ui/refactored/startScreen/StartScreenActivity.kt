/*
 * Launch screen that passes its lifecycle events and the market button tap to
 * StartScreenPresenter. It then carries out the presenter's commands: start onboarding, cloud
 * sign-in, the networks list, the dashboard or the immediate in-app update. Dagger builds the
 * presenter, but Moxy owns it and binds it into the presenter field. The view is attached in
 * onResume with the current intent and detached in onPause, so the presenter checks its state
 * again whenever the screen comes to the front.
 */
package com.beldebex.knext.ui.refactored.startScreen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityStartScreenBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StartScreenActivity: MvpActivity<ActivityStartScreenBinding>(), IStartScreenScreen {

    /**
     * Lazy, so a presenter is only constructed when providePresenter calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<StartScreenPresenter>

    /**
     * Assigned through the presenters binder. It is read right after super.onCreate, so it must be
     * bound by then or the lateinit access throws.
     */
    @InjectPresenter
    lateinit var presenter: StartScreenPresenter

    @ProvidePresenter
    fun providePresenter(): StartScreenPresenter {
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because binding the presenter calls
        // providePresenter, which needs daggerPresenter to be set.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        LogHelper.d("StartScreenActivity onCreate presenter:${presenter.hashCode()}")

        // isTaskRoot lets the presenter close this screen when a launcher intent lands on top of
        // an existing task.
        presenter.onCreateActivity(isTaskRoot, intent)

        binding.btnGoToTheMarket.setOnClickListener {
            presenter.onGoToTheMarketClick()
        }
    }

    override fun onResume() {
        super.onResume()
        LogHelper.d("StartScreenActivity onResume ${this.intent}")

        // The intent is passed so the presenter can look for and resolve deep-link data in it.
        presenter.attachView(this, this.intent)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }


    ///////////////////////////////////////////////////////////////////////////
    // Implements IStartScreenScreen
    ///////////////////////////////////////////////////////////////////////////

    override fun startCloudEnter() {
        LogHelper.d("startCloudEnter")
        val intent = Intent(this, CloudEnterActivity::class.java)
        startActivity(intent)
    }

    override fun startNetworksList() {
        LogHelper.d("startNetworksList")
        // Both this and startDashboard open MainActivity. They differ only in the start action
        // encoded into the intent.
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun startDashboard() {
        LogHelper.d("DashboardActivity StartScreenActivity showDashboard")
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    override fun startOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java).apply {
            // CLEAR_TOP removes the activities above an OnboardingActivity already in the task
            // instead of stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    override fun startAppUpdateImmediate(inAppUpdateManager: InAppUpdateManager) {
        // When the update manager calls this back, the presenter cancels its ten-second fallback
        // timer and hides the update info.
        inAppUpdateManager.checkAndStartImmediateUpdate(this) {
            presenter.onStartShowingListener()
        }
    }

    /**
     * super.onActivityResult is not called. Every result goes to the presenter, which reacts only
     * to the immediate-update request code.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun setNeedUpdateAppInfoVisibility(visible: Boolean) {
        binding.gUpdateInfo.setVisible(visible)
    }

    override fun setProgressVisibility(visible: Boolean) {
        binding.progressBar.setVisible(visible)
    }

    override fun showHmsNotHuaweiMessage() {
        showToast(R.string.hms_build_on_not_huawei_device_alert_message)
    }


    /**
     * Supplies the binding used above. The layout must contain btnGoToTheMarket, gUpdateInfo and
     * progressBar.
     */
    override fun getViewBinding(): ActivityStartScreenBinding {
        return ActivityStartScreenBinding.inflate(layoutInflater)
    }

}
