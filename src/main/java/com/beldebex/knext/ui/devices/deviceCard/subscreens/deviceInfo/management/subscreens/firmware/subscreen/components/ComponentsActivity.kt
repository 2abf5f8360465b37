/*
 * Hosts ComponentsFragment full-screen and supplies the fragment's dependency subcomponent. The
 * companion builds an Intent that stores the device model and an optional sandbox string as
 * extras. The activity reads both lazily and passes them to the subcomponent factory in provide(),
 * so injected code sees those two values. provide() therefore needs the activity's intent to be in
 * place before it is called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponentProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment
import java.io.Serializable

class ComponentsActivity : BaseActivity(), ComponentsComponentProvider {

    /**
     * Read on first access, typically the first provide() call. A missing extra makes this
     * non-null cast throw.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }
    /**
     * The nullable cast turns an absent extra into null, which the factory accepts.
     */
    private val currentSandbox: String? by lazy {
        intent.getSerializableExtra(EXTRA_SANDBOX) as String?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it here would discard that restored
        // instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ComponentsFragment.create())
                .commit()
        }
    }

    /**
     * Each call asks the application graph's factory for a fresh ComponentsComponent; nothing here
     * caches it.
     */
    override fun provide(): ComponentsComponent {
        return KNextApplication.getDependencyGraph().getComponentsComponent()
            .create(deviceModel, currentSandbox)
    }

    companion object {

        private const val EXTRA_SANDBOX = "EXTRA_SANDBOX"

        fun startComponentsIntent(
            context: Context,
            deviceModel: DeviceModel,
            currentSandbox: String?
        ) = with(context) {
            startIntent(this, deviceModel, currentSandbox)
        }

        private fun startIntent(
            context: Context,
            model: DeviceModel,
            currentSandbox: String?
        ) =
            Intent(context, ComponentsActivity::class.java).apply {
                // This literal key must match the one the deviceModel property reads.
                putExtra("DEVICE_MODEL", model as Serializable)
                // Stored as a String extra. Reading it back with getSerializableExtra works
                // because String is Serializable.
                putExtra(EXTRA_SANDBOX, currentSandbox)
            }
    }
}
