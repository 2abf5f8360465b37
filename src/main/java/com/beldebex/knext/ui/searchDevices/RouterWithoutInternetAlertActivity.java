/*
 * Shows an alert screen whose setup button opens the setup web view screen and then closes this
 * one.
 */
package com.beldebex.knext.ui.searchDevices;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.setupMaster.webView.SetupMasterWebViewActivity;

public class RouterWithoutInternetAlertActivity extends MvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_router_without_internet);
        
    }

    @OnClick(R.id.btnSetup)
    void onSetupCLick() {
        Intent i = new Intent(new Intent(this, SetupMasterWebViewActivity.class));
        // Passes on every extra this screen was started with, so the setup screen gets whatever
        // its caller supplied here.
        i.putExtras(getIntent());

        startActivity(i);
        finish();
    }
}
