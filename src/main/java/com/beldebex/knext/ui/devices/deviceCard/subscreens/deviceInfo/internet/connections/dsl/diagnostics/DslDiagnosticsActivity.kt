/*
 * Starts the DSL diagnostics screen for one device and supplies the screen's dependency component.
 * startIntent stores the DeviceModel as a serializable extra. deviceModel reads it back lazily,
 * and provide() passes it to the application graph's dslDiagnosticsComponent factory. The fragment
 * looks up that component through this activity when it has no providing parent fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsProvider

class DslDiagnosticsActivity: AppCompatActivity(), DslDiagnosticsProvider {
    /**
     * The cast throws if the extra is missing or is not a DeviceModel, so this activity must be
     * started with startIntent.
     */
    private val deviceModel: DeviceModel by lazy { intent.getSerializableExtra(DEVICE_MODEL_KEY) as DeviceModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = DslDiagnosticsFragment.create()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun provide(): DslDiagnosticsComponent =
        KNextApplication.dependencyGraph.dslDiagnosticsComponent.create(deviceModel)

    companion object {

        private const val DEVICE_MODEL_KEY = "DEVICE_MODEL"

        fun startIntent(context: Context, deviceModel: DeviceModel): Intent = Intent(
            context,
            DslDiagnosticsActivity::class.java
        ).putExtra(DEVICE_MODEL_KEY, deviceModel)
    }
}
