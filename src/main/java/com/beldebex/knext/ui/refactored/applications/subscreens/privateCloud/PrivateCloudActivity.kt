/*
 * Hosts one private-cloud screen, choosing the WebDAV, FTP or SFTP fragment from a string extra in
 * the launching Intent. The companion builds that Intent, which also carries the device model and
 * application info as serializable extras. The activity reads those extras lazily and passes them
 * to the dependency graph when a fragment asks for its component through provide().
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudProvider

class PrivateCloudActivity() : AppCompatActivity(), PrivateCloudProvider {
	companion object {
		/**
		 * Extra that holds one of the three KEY_ values below, which onCreate matches to pick the
		 * fragment.
		 */
		private const val EXTRA_KEY = "EXTRA_KEY"
		private const val KEY_WEB_DAV = "KEY_WEB_DAV"
		private const val KEY_FTP = "KEY_FTP"
		private const val KEY_SFTP = "KEY_SFTP"

		fun startWebDavIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo)
				= startIntent(context, deviceModel, KEY_WEB_DAV, applicationInfo)

		fun startFtpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo)
				= startIntent(context, deviceModel, KEY_FTP, applicationInfo)

		fun startSFtpIntent(context: Context, deviceModel: DeviceModel, applicationInfo: ApplicationInfo)
				= startIntent(context, deviceModel, KEY_SFTP, applicationInfo)

		/**
		 * Only builds and returns the Intent; the caller must start it.
		 */
		private fun startIntent(context: Context, deviceModel: DeviceModel, key: String, applicationInfo: ApplicationInfo) =
				Intent(context, PrivateCloudActivity::class.java)
						.putExtra("DEVICE_MODEL", deviceModel)
						.putExtra(EXTRA_KEY, key)
						.putExtra("EXTRA_APP_INFO", applicationInfo)
	}

	/**
	 * Lazy, so the extra is read on first use, from provide(); if the extra is absent, the
	 * non-null cast throws.
	 */
	private val deviceModel by lazy {
		intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
	}

	private val applicationInfo by lazy {
		intent.getSerializableExtra("EXTRA_APP_INFO") as ApplicationInfo
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs only on first creation; after recreation the fragment manager restores the existing
		// fragment, and replacing it again would discard its state.
		if (savedInstanceState == null)
			// A missing extra or any value other than the three keys reaches the else branch and
			// throws.
			when (intent.getStringExtra(EXTRA_KEY)) {
				KEY_WEB_DAV -> supportFragmentManager
						.beginTransaction()
						.replace(android.R.id.content, WebDavFragment.create())
						.commit()
				KEY_FTP -> supportFragmentManager
						.beginTransaction()
						.replace(android.R.id.content, FtpFragment.create())
						.commit()
				KEY_SFTP -> supportFragmentManager
						.beginTransaction()
						.replace(android.R.id.content, SFtpFragment.create())
						.commit()
				else -> throw RuntimeException("Unknown key:" + intent.getStringExtra(EXTRA_KEY))
			}
	}

	/**
	 * Hands the graph's privateCloudComponent factory the device model and application info read
	 * from the launching Intent.
	 */
	override fun provide(): PrivateCloudComponent =
			KNextApplication.dependencyGraph.privateCloudComponent.create(deviceModel, applicationInfo)
}
