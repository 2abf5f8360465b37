/*
 * Hosts KeenDnsFragment in an otherwise empty activity and owns the lifetime of a KeenDnsComponent
 * built from the DeviceModel carried in the launch intent. Callers build that intent with
 * startIntent, and the fragment gets its component through provide(). The component is cached in
 * the application-wide component manager, created on the first provide() call and released only
 * when the activity finishes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponentProvider

class KeenDnsActivity: BaseActivity<ActivityEmptyBinding>(), KeenDnsComponentProvider {
    /**
     * Read lazily, on the first provide(); the cast throws if the extra is absent or not a
     * DeviceModel.
     */
    private val deviceModel by lazy { intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, KeenDnsFragment.create())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes, so the recreated activity reuses the same component.
        if (isFinishing) {
            KNextApplication.componentManager.releaseComponentByTag(COMPONENT)
        }
    }

    override fun provide(): KeenDnsComponent {
        // Creates the component only once per tag; later calls, including after rotation, get the
        // cached instance.
        if (!KNextApplication.componentManager.hasComponentByTag(COMPONENT)) {
            KNextApplication.componentManager.addComponentByTag(
                COMPONENT,
                KNextApplication.dependencyGraph.keenDnsComponent.create(deviceModel)
            )
        }

        return KNextApplication.componentManager.getComponentByTag(COMPONENT) as KeenDnsComponent
    }

    override fun getViewBinding() = ActivityEmptyBinding.inflate(layoutInflater)

    companion object {
        // Key for this component's slot in the application-wide component manager.
        private const val COMPONENT = "ConnectionsActivity"

        // The extra key must match the one deviceModel reads.
        fun startIntent(context: Context, deviceModel: DeviceModel): Intent {
            return Intent(context, KeenDnsActivity::class.java).putExtra("DEVICE_MODEL", deviceModel)
        }
    }
}
