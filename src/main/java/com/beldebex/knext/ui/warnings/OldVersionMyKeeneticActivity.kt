/*
 * Shows a warning about an old app version to users in the Russian locale, at most three times,
 * and otherwise goes straight on to device search. The count of views is kept in
 * SharedPrefManager, so the limit holds across launches. Both ways out of the screen, continue and
 * opening the app link, finish this activity.
 */
package com.beldebex.knext.ui.warnings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.devices.search.searchDevices.SearchDevicesActivity

class OldVersionMyKeeneticActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_version_mk)

        val sharedPrefManager = SharedPrefManager(this)
        // Counts 0, 1 and 2 show the screen and go up by one, and at 3 it is skipped. For other
        // locales the screen is skipped and the count is never raised.
        if (DeviceHelper.isRussianLocale() && sharedPrefManager.getOldRouterVersionMkShowCount() < 3)
            sharedPrefManager.incOldRouterVersionMkShowCount()
        else
            onContinueClick()
    }

    @OnClick(R.id.btnContinue)
    fun onContinueClick() {
        // Passes on the extras this activity was started with. finish keeps back navigation from
        // coming back to this warning.
        startActivity(Intent(this, SearchDevicesActivity::class.java).putExtras(intent))
        finish()
    }

    @OnClick(R.id.tvApp)
    fun onAppClick() {
        // If no app can handle the link, the exception is caught and the screen stays open,
        // because finish is only reached after a successful start.
        try {
            startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.activity_old_version_mk_app_url)))
            )
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
