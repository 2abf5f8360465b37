/*
 * Shows an alert screen whose setup button opens SetupMasterWebViewActivity, passing on the extras
 * this activity was started with.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.databinding.ActivityRouterWithoutInternetBinding
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewActivity

class RouterWithoutInternetAlertActivity: MvpActivity<ActivityRouterWithoutInternetBinding>() {

    override fun getViewBinding() = ActivityRouterWithoutInternetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnSetup.setOnClickListener { onSetupCLick() }
    }

    fun onSetupCLick() {
        val intent = Intent(Intent(this, SetupMasterWebViewActivity::class.java))
        // Copies every extra of the intent that started this screen, so the setup screen gets the
        // same values the caller gave here.
        intent.putExtras(getIntent())
        startActivity(intent)
    }
}
