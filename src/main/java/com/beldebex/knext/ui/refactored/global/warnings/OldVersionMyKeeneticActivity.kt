/*
 * Shows a warning screen that either forwards at once to SearchDevicesActivity or lets the user
 * continue there or open a link taken from a string resource. onCreate decides which, using the
 * locale and a stored show counter.
 */
package com.beldebex.knext.ui.refactored.global.warnings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityOldVersionMkBinding
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicesActivity

class OldVersionMyKeeneticActivity : BaseActivity<ActivityOldVersionMkBinding>() {

    override fun getViewBinding() = ActivityOldVersionMkBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val shrPrefMgr = SharedPrefManager(this)
        // The screen stays only for a Russian locale while the stored count is below 3. At 2 it is
        // shown and the counter is raised; at 3 it forwards immediately.
        if (DeviceHelper.isRussianLocale() && shrPrefMgr.getOldRouterVersionMkShowCount() < 3)
            shrPrefMgr.incOldRouterVersionMkShowCount()
        else onContinueClick()

        binding.btnContinue.setOnClickListener { onContinueClick() }
        binding.tvApp.setOnClickListener { onAppClick() }
    }

    fun onContinueClick() {
        // Passes this activity's launch extras on to the search screen, then closes this one.
        startActivity(Intent(this, SearchDevicesActivity::class.java).putExtras(intent))
        finish()
    }

    fun onAppClick() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.activity_old_version_mk_app_url))))
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
