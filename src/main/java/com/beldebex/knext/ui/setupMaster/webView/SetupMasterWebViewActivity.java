/*
 * Shows a device's setup web page and carries out the presenter's navigation requests. onCreate
 * reads a DeviceModel from the "deviceNodel" intent extra and gives it to the presenter, which
 * builds the URL and calls openUrl back. While a page loads, web view events feed back in:
 * onPageStarted hides the loading indicator and onPageFinished is passed on to the presenter.
 * Confirming the finish dialog calls presenter.onFinish, which chooses between startAddDevice and
 * startLogIn.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.authentication.CloudEnterActivity;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.devices.addFoundDevice.AddFoundDeviceActivity;
import com.beldebex.knext.ui.widgets.ConfirmDialog;

import im.delight.android.webview.AdvancedWebView;

public class SetupMasterWebViewActivity
        extends MvpActivity
        implements ISetupMasterWebViewScreen, AdvancedWebView.Listener {
    //INJECTS
    SetupMasterWebViewPresenter presenter;

    //UI
    @BindView(R.id.webView)
    protected AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_master_web_view);
        // The presenter comes from the dependency graph rather than being created here.
        presenter = dependencyGraph().getSetupMasterWebViewPresenter();
        // The presenter calls openUrl while attaching, so the content view must already be set by
        // this point. The cast assumes the extra holds a DeviceModel.
        presenter.attachView(this, (DeviceModel) getIntent().getSerializableExtra("deviceNodel"));
        showTitle(getString(R.string.activity_setup_web_view));
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity's own teardown. The presenter is detached
        // last.
        webView.onDestroy();
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void openUrl(String url) {
        // Loading is shown here and hidden in onPageStarted, not when the page finishes.
        showLoading();
        LogHelper.d("openURL: " + url);
        // The listener is registered on every openUrl call, just before loading, so page callbacks
        // reach this activity.
        webView.setListener(this, this);
        webView.loadUrl(url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        LogHelper.d("onPageStarted: " + url);
        hideLoading();
    }

    @Override
    public void showFinishAlert() {
        // Confirming calls presenter.onFinish. The dialog is shown with an empty fragment tag.
        ConfirmDialog.newInstance(
                presenter::onFinish,
                getString(R.string.activity_setup_master_web_view_dialog_setupFinish_title),
                getString(R.string.activity_setup_master_web_view_dialog_setupFinish_pos),
                getString(R.string.activity_setup_master_web_view_dialog_setupFinish_neg))
                .show(getFragmentManager(), "");
    }

    @Override
    public void startAddDevice(DeviceModel deviceModel) {
        Intent intent = new Intent(this, AddFoundDeviceActivity.class);
        // Copies all of this activity's extras, then replaces "deviceNodel" with the model passed
        // in.
        intent.putExtras(getIntent());
        intent.putExtra("deviceNodel", deviceModel);
        startActivity(intent);
    }

    @Override
    public void startLogIn() {
        Intent intent = new Intent(this, CloudEnterActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPageFinished(String url) {
        LogHelper.d("onPageFinished: " + url);
        presenter.onPageFinished(url);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Page errors are only logged. Nothing here reports them to the presenter or hides the
        // loading indicator.
        LogHelper.d("onPageError: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {
        LogHelper.d("onExternalPageRequest: " + url);
    }
}
