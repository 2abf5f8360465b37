/*
 * Builds the device's setup URL when the view attaches and decides where the flow goes after
 * setup. attachView stores the DeviceModel that onFinish later passes to startAddDevice. All view
 * calls go through getViewState, so the queue holds them while no view is attached.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.helpers.DeviceHelper;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

@InjectViewState
public class SetupMasterWebViewPresenter extends BasePresenter<ISetupMasterWebViewScreen> {
    private final AuthenticationManager authenticationManager;
    private DeviceModel deviceModel;

    public SetupMasterWebViewPresenter(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public void attachView(ISetupMasterWebViewScreen view, DeviceModel deviceModel) {
        super.attachView(view);

        // onFinish needs this stored model. deviceModel must not be null, because it is used on
        // the next lines.
        this.deviceModel = deviceModel;

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http")
                .encodedAuthority(deviceModel.getHttpIpPort() + "/wizard/initial-setup")
                .appendQueryParameter("os", "droid")
                .appendQueryParameter("appVersion", DeviceHelper.getCodeVersion(KNextApplication.getInstance()))
                .appendQueryParameter("bundle", DeviceHelper.getAppId())
                .appendQueryParameter("backRedirectUrl", "keenetic://start")
                .appendQueryParameter("lang", DeviceHelper.getLocale().toString());

        getViewState().openUrl(builder.build().toString());
    }

    @Override
    public void detachView(ISetupMasterWebViewScreen view) {
        super.detachView(view);
    }

    void onPageFinished(String url) {
    }

    /**
     * A signed-in user goes to the add-device screen and this screen is closed. Otherwise the
     * login screen opens, and its task flags clear this screen.
     */
    void onFinish() {
        if (authenticationManager.isLoggedIn()) {
            getViewState().startAddDevice(deviceModel);
            getViewState().close();
        } else {
            getViewState().startLogIn();
        }
    }
}
