/*
 * Shows a router's setup wizard in an embedded web view and acts as the screen for
 * SetupMasterWebViewPresenter. onCreate gives the presenter the DeviceModel from the launching
 * intent. The presenter builds the wizard URL and calls back openUrl, and page and lifecycle
 * events flow back to the presenter. The remaining overrides are navigation targets that the
 * presenter picks once it judges setup finished.
 */
package com.beldebex.knext.ui.devices.search.setupMaster

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import butterknife.BindView

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.authentication.CloudEnterActivity
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.search.searchDevices.SearchDevicesActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.warnings.OldVersionMyKeeneticActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog

import im.delight.android.webview.AdvancedWebView

class SetupMasterWebViewActivity : MvpActivity(), ISetupMasterWebViewScreen, AdvancedWebView.Listener {

    /**
     * Set in onCreate, then dereferenced with !! in every later lifecycle and page callback.
     */
    var presenter: SetupMasterWebViewPresenter? = null

    @BindView(R.id.webView)
    lateinit var webView: AdvancedWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_master_web_view)

        presenter = dependencyGraph().getSetupMasterWebViewPresenter()
        // The DEVICE_MODEL extra is cast without a check, so a missing or wrongly typed extra
        // throws here. The whole intent is passed too, so the presenter can look for
        // EXTRA_ADD_FROM_NETWORKS_LIST.
        presenter!!.attachView(this, intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel, intent)
        showTitle(getString(R.string.activity_setup_web_view))
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy, and the presenter is detached last.
        webView.onDestroy()
        super.onDestroy()
        presenter!!.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: the presenter switches to a Wi-Fi-only network mode if needed while
        // the screen is visible, and back to all networks on pause.
        presenter!!.onResume()
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.screen_netfriend_1)
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun openUrl(url: String) {
        showLoading()
        // The listener is set on every call, so the page callbacks below reach this activity for
        // each loaded URL.
        webView.setListener(this, this)

        val headers = HashMap<String, String>()
        // The device locale comes first with no q value, so it outranks English, which is offered
        // only as a fallback at q=0.5.
        val localeString = "${DeviceHelper.getLocale()},en-us;q=0.5,en;q=0.5"
        headers["Accept-Language"] = localeString

        webView.loadUrl(url, headers)
        LogHelper.d("openURL: $url, Accept-Language: $localeString")
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        LogHelper.d("onPageStarted: $url")
        // Clears the indicator shown in openUrl as soon as a page starts, not when it finishes
        // loading.
        hideLoading()
    }

    override fun showFinishAlert() {
        // Only the positive button gets an action, presenter.onFinish, which adds the device or
        // asks for login. No action is given here for the negative button.
        ConfirmDialog
                .newInstance(
                        {
                            presenter!!.onFinish()
                        },
                        getString(R.string.activity_setup_master_web_view_dialog_setupFinish_title),
                        getString(R.string.activity_setup_master_web_view_dialog_setupFinish_pos),
                        getString(R.string.activity_setup_master_web_view_dialog_setupFinish_neg)
                ).show(supportFragmentManager, "")
    }

    override fun startLogIn() {
        startActivity(Intent(this, CloudEnterActivity::class.java))
    }

    override fun onPageFinished(url: String) {
        LogHelper.d("onPageFinished: $url")
        // For devices without a password, the presenter ends the flow here once the dashboard URL
        // loads.
        presenter!!.onPageFinished(url)
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        // Errors are only logged; the page is neither retried nor reported to the user.
        LogHelper.d("onPageError: $errorCode, description: $description, failingUrl: $failingUrl")
    }

    override fun onDownloadRequested(url: String, suggestedFilename: String, mimeType: String, contentLength: Long, contentDisposition: String, userAgent: String) {  }

    override fun onExternalPageRequest(url: String) {
        LogHelper.d("onExternalPageRequest: $url")
    }

    override fun startSearchDeviceActivity() {
        // Despite the method name, this opens the activity imported from the warnings package and
        // forwards every extra of this screen's intent, DEVICE_MODEL included, with
        // FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(Intent(this, OldVersionMyKeeneticActivity::class.java)
                .putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun openDeviceNetwork(networkId: String) {
        // networkId is not used; the main screen is opened on its Networks start action.
        startActivity(MainActivity.Companion.StartAction.Networks.genIntent(this))
    }

    override fun returnToActivityWhatStartsAdding() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SearchDevicesActivity and removes the
        // activities above it, this one included. The close flag extra is passed along to it.
        startActivity(Intent(this, SearchDevicesActivity::class.java)
                .putExtra("SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
