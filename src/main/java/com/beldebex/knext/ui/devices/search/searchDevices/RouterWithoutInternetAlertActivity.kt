/*
 * Shows the router-without-internet layout and, when layoutSetup is tapped, opens
 * SetupMasterWebViewActivity carrying every extra from the Intent that started this activity.
 */
package com.beldebex.knext.ui.devices.search.searchDevices

import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.search.setupMaster.SetupMasterWebViewActivity

class RouterWithoutInternetAlertActivity: MvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_router_without_internet)
    }

    @OnClick(R.id.layoutSetup)
    fun onSetupCLick() {
        val intent = Intent(Intent(this, SetupMasterWebViewActivity::class.java))
        // putExtras(getIntent()) copies every extra of this activity's launching intent, so values
        // passed in here reach the setup screen.
        intent.putExtras(getIntent())
        startActivity(intent)
    }
}
