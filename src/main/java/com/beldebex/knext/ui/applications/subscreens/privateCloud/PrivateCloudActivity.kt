/*
 * Shows one of three file-access screens (FTP, WebDAV or SFTP) full-screen, chosen by a key string
 * in the launching intent, which also carries a serialized DeviceModel. The companion's public
 * helpers only build that Intent, so callers must start it themselves. As a PrivateCloudProvider,
 * the activity hands the intent's device model to the component factory on each provide call.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp.FtpFragment
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp.SFtpFragment
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav.WebDavFragment
import com.beldebex.knext.ui.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.applications.subscreens.privateCloud.di.PrivateCloudProvider

class PrivateCloudActivity : AppCompatActivity(), PrivateCloudProvider {

    companion object {
        private const val EXTRA_KEY = "EXTRA_KEY"
        private const val KEY_WEB_DAV = "KEY_WEB_DAV"
        private const val KEY_FTP = "KEY_FTP"
        private const val KEY_SFTP = "KEY_SFTP"

        fun startWebDavIntent(context: Context, model: DeviceModel) = startIntent(context, model, KEY_WEB_DAV)
        fun startFtpIntent(context: Context, model: DeviceModel) = startIntent(context, model, KEY_FTP)
        fun startSFtpIntent(context: Context, model: DeviceModel) = startIntent(context, model, KEY_SFTP)

        /**
         * The "DEVICE_MODEL" literal is repeated in deviceModel below, so the two must stay
         * identical.
         */
        private fun startIntent(context: Context, model: DeviceModel, key: String) = Intent(context, PrivateCloudActivity::class.java)
                .putExtra("DEVICE_MODEL", model)
                .putExtra(EXTRA_KEY, key)

    }

    /**
     * Read lazily, so the extra is only cast on first use; a missing or non-DeviceModel extra
     * fails there.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment, so replacing again
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // A missing or unrecognised key reaches the else branch and throws, crashing the
            // launch.
            supportFragmentManager.beginTransaction()
                    .replace(
                            android.R.id.content,
                            when (intent.getStringExtra(EXTRA_KEY)) {
                                KEY_FTP -> FtpFragment.create()
                                KEY_WEB_DAV -> WebDavFragment.create()
                                KEY_SFTP -> SFtpFragment.create()
                                else -> throw RuntimeException("Unknown key:${intent.getStringExtra(EXTRA_KEY)}")
                            }
                    ).commit()
        }
    }

    override fun provide(): PrivateCloudComponent {
        return KNextApplication
                .dependencyGraph
                .privateCloudComponent
                .create(deviceModel)
    }

}
