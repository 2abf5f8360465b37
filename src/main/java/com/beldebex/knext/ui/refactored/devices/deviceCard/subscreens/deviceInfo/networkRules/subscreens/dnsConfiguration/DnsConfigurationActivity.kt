/*
 * Hosts either the DNS configuration screen or the DNS servers screen in one activity, choosing by
 * an intent extra, and supplies the dependency components both screens need. Each component is
 * built on first request from the device model in the intent and stored in the application-wide
 * component manager, keyed by the component class's simple name. Components are released only when
 * the activity is finishing, so a recreated activity reuses the same ones. Both intent builders
 * store the device model as a Serializable under "DEVICE_MODEL". The servers builder also adds the
 * action marker and the profile id.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.databinding.ActivityEmptyBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponentProvider
import java.io.Serializable

class DnsConfigurationActivity : BaseActivity<ActivityEmptyBinding>(), DnsConfigurationComponentProvider, DnsServersComponentProvider {
    companion object {
        const val ACTION_TYPE = "ACTION_TYPE"
        const val DNS_SERVERS = "DNS_SERVERS"

        const val PROFILE_ID = "PROFILE_ID"

        /**
         * No ACTION_TYPE extra is set, so onCreate takes the else branch and shows
         * DnsConfigurationFragment.
         */
        fun startDnsConfigurationIntent(context: Context, deviceModel: DeviceModel): Intent {
            return Intent(context, DnsConfigurationActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        }
        /**
         * ACTION_TYPE set to DNS_SERVERS selects DnsServersFragment in onCreate, and profileId is
         * later read in provideDnsServersComponent.
         */
        fun startDnsServersIntent(context: Context, deviceModel: DeviceModel, profileId: String): Intent {
            return Intent(context, DnsConfigurationActivity::class.java)
                .putExtra(ACTION_TYPE, DNS_SERVERS)
                .putExtra(PROFILE_ID, profileId)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        }
    }

    /**
     * Lazy, so the extra is read only when a component is first built. The cast throws if the
     * extra is missing or is not a DeviceModel.
     */
    private val deviceModel: DeviceModel by lazy { intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            if (intent.getStringExtra(ACTION_TYPE) == DNS_SERVERS) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, DnsServersFragment.create())
                    .commit()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, DnsConfigurationFragment.create())
                    .commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change destroys the activity without finishing it, so the components
        // survive rotation and are dropped only when the screen is really left.
        if (isFinishing) {
            KNextApplication.componentManager.releaseComponentByTag(DnsConfigurationComponent::class.java.simpleName)
            KNextApplication.componentManager.releaseComponentByTag(DnsServersComponent::class.java.simpleName)
        }
    }

    override fun getViewBinding(): ActivityEmptyBinding = ActivityEmptyBinding.inflate(layoutInflater)

    override fun provide(): DnsConfigurationComponent {
        // Check-then-add keeps a single shared instance per tag. A later call returns the stored
        // component even if this activity's device model differs from the one it was built with.
        if (!KNextApplication.componentManager.hasComponentByTag(DnsConfigurationComponent::class.java.simpleName)) {
            KNextApplication.componentManager.addComponentByTag(
                DnsConfigurationComponent::class.java.simpleName,
                KNextApplication.dependencyGraph.dnsConfigurationComponent.create(deviceModel)
            )
        }
        return KNextApplication.componentManager.getComponentByTag(DnsConfigurationComponent::class.java.simpleName) as DnsConfigurationComponent
    }

    override fun provideDnsServersComponent(): DnsServersComponent {
        if (!KNextApplication.componentManager.hasComponentByTag(DnsServersComponent::class.java.simpleName)) {
            KNextApplication.componentManager.addComponentByTag(
                DnsServersComponent::class.java.simpleName,
                KNextApplication.dependencyGraph.dnsServersComponent.create(deviceModel, intent.getStringExtra(PROFILE_ID) ?: "")
            )
        }
        return KNextApplication.componentManager.getComponentByTag(DnsServersComponent::class.java.simpleName) as DnsServersComponent
    }
}
