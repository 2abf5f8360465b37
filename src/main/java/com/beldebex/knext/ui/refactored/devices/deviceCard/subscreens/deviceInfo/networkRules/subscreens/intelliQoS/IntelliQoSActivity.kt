/*
 * Hosts the IntelliQoS screen. It reads the device passed in its start intent and places the
 * screen's fragment into the content area. It also builds a dependency component for that device
 * on demand and caches it under a fixed tag. Because the component lives in the application-wide
 * component manager, it outlives recreation of the activity and is released only when the activity
 * is finishing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponentProvider

class IntelliQoSActivity: BaseActivity<ActivityEmptyBinding>(), IntelliQoSComponentProvider {
    /**
     * Read on first use; if the extra is missing or is not a DeviceModel, the cast throws.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    /**
     * Create-if-absent keyed by COMPONENT, so a recreated activity gets the existing component
     * instead of building a new one for the device.
     */
    override fun provide(): IntelliQoSComponent {
        if (!KNextApplication.componentManager.hasComponentByTag(COMPONENT)) {
            KNextApplication.componentManager.addComponentByTag(
                    COMPONENT,
                    KNextApplication.dependencyGraph
                            .intelliQoSComponent
                            .create(deviceModel)

            )
        }

        return KNextApplication.componentManager.getComponentByTag(COMPONENT) as IntelliQoSComponent
    }

    companion object {
        private const val COMPONENT = "IntelliQoSActivity"

        /**
         * The extra key here must match the one read by deviceModel.
         */
        fun startIntent(context: Context, deviceModel: DeviceModel): Intent = Intent(context, IntelliQoSActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
    }

    override fun getViewBinding(): ActivityEmptyBinding {
        return ActivityEmptyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so a fragment is
        // added only when there is no saved state, which avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    IntelliQoSFragment.create()
            ).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // isFinishing is false during configuration changes, so the component is kept then and
        // dropped only when the screen is leaving for good.
        if (isFinishing) {
            KNextApplication.componentManager.releaseComponentByTag(COMPONENT)
        }
    }
}
