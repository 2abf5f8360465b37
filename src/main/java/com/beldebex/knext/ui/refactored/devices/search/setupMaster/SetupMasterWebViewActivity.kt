/*
 * Hosts the router's initial-setup wizard in a web view and passes its page events to
 * SetupMasterWebViewPresenter, which decides when setup is done. On create, the presenter is
 * attached with the DeviceModel from the launching intent, and it replies by calling openUrl.
 * Page-finished events and the finish dialog's positive button go back to the presenter. The
 * presenter then calls one of the navigation methods here to log in, return to device search or
 * open the networks screen. Resume and pause are forwarded so the presenter can switch network
 * mode only while the screen is visible.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivitySetupMasterWebViewBinding
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionMyKeeneticActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import im.delight.android.webview.AdvancedWebView

class SetupMasterWebViewActivity : MvpActivity<ActivitySetupMasterWebViewBinding>(), ISetupMasterWebViewScreen,
    AdvancedWebView.Listener {

    var presenter: SetupMasterWebViewPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = dependencyGraph().setupMasterWebViewPresenter
        // The launching intent must carry a DeviceModel under "DEVICE_MODEL", or the cast throws.
        // The intent itself is passed along so the presenter can read its other extras.
        presenter!!.attachView(
            this,
            intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel,
            intent
        )

        showTitle(getString(R.string.activity_setup_web_view))
    }

    override fun onDestroy() {
        // The web view is torn down before the base class is destroyed and before the presenter is
        // detached.
        binding.webView.onDestroy()
        super.onDestroy()
        presenter!!.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the presenter's network-mode switch lasts only while this screen
        // is in the foreground.
        presenter!!.onResume()
        AppAnalytics.logEvent(AppAnalytics.EVENT.screen_netfriend_1)
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun openUrl(url: String) {
        showLoading()
        // The listener is set before loading, so the first page's callbacks already reach this
        // activity.
        binding.webView.setListener(this, this)

        val headers: MutableMap<String, String> = HashMap()
        // Lists the device locale first at the default weight of 1, then English variants at
        // weight 0.5, so the wizard falls back to English.
        val acceptLanguage = "${DeviceHelper.getLocale()},en-us;q=0.5,en;q=0.5"
        headers["Accept-Language"] = acceptLanguage
        binding.webView.loadUrl(url, headers)
        LogHelper.d("openURL: $url, Accept-Language: $acceptLanguage")
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        LogHelper.d("onPageStarted: $url")
        // The spinner is hidden as soon as any page starts loading, not when it finishes.
        hideLoading()
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        LogHelper.d("onPageError: $errorCode, description: $description, failingUrl: $failingUrl")
    }

    override fun onDownloadRequested(
        url: String, suggestedFilename: String, mimeType: String, contentLength: Long,
        contentDisposition: String, userAgent: String
    ) {
    }

    override fun onExternalPageRequest(url: String) {
        LogHelper.d("onExternalPageRequest: $url")
    }

    override fun onPageFinished(url: String) {
        LogHelper.d("onPageFinished: $url")
        // The presenter uses this URL to detect the end of setup for devices without a password.
        presenter!!.onPageFinished(url)
    }

    override fun showFinishAlert() {
        // The positive button calls presenter.onFinish, which either starts login or adds the
        // device. The negative button only dismisses the dialog.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            message = getString(R.string.activity_setup_master_web_view_dialog_setupFinish_title),
            positiveButtonText = getString(R.string.activity_setup_master_web_view_dialog_setupFinish_pos),
            onPositiveButtonClickListener = presenter!!::onFinish,
            negativeButtonText = getString(R.string.activity_setup_master_web_view_dialog_setupFinish_neg)
        )
    }

    override fun getViewBinding() = ActivitySetupMasterWebViewBinding.inflate(layoutInflater)

    override fun startSearchDeviceActivity() {
        // Opens OldVersionMyKeeneticActivity with all of this activity's extras copied over.
        // CLEAR_TOP removes activities above it if it is already in the stack.
        startActivity(
            Intent(this, OldVersionMyKeeneticActivity::class.java)
                .putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun openDeviceNetwork(networkId: String) {
        // Opens the main screen on its networks start action. The given network id is not part of
        // the intent.
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun startLogIn() {
        startActivity(Intent(this, CloudEnterActivity::class.java))
    }

    override fun returnToActivityWhatStartsAdding() {
        // The close flag tells an existing SearchDevicesActivity, brought forward by CLEAR_TOP,
        // that adding has completed.
        startActivity(
            Intent(this, SearchDevicesActivity::class.java)
                .putExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
