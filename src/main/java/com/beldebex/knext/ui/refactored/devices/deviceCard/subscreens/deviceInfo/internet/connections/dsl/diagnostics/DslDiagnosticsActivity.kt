/*
 * Hosts the diagnostics fragment and supplies its Dagger component. Callers build the launch
 * intent with startIntent, which stores a DeviceModel extra. The fragment later calls provide,
 * which reads that model back to create the component.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsProvider

class DslDiagnosticsActivity : AppCompatActivity(), DslDiagnosticsProvider {

	/**
	 * Read on first use. The cast throws if the activity was started without this extra, so launch
	 * it through startIntent.
	 */
	private val deviceModel by lazy { intent.getSerializableExtra(DEVICE_MODEL) as DeviceModel }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// After recreation the fragment manager restores the fragment itself, so replacing it
		// again would drop the restored instance.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, DslDiagnosticsFragment.create())
				.commit()
		}
	}

	/**
	 * Builds a new component on each call. The fragment keeps its own in a lazy property.
	 */
	override fun provide(): DslDiagnosticsComponent = KNextApplication.dependencyGraph
		.dslDiagnosticsComponent
		.create(deviceModel)

	companion object {
		private const val DEVICE_MODEL = "DEVICE_MODEL"

		fun startIntent(
			context: Context,
			deviceModel: DeviceModel,
		): Intent {
			return Intent(context, DslDiagnosticsActivity::class.java)
				.putExtra(DEVICE_MODEL, deviceModel)
		}
	}
}
