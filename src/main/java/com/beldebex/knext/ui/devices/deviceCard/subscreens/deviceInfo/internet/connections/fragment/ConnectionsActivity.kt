/*
 * Hosts one connection-setup screen per launch. A companion factory builds an Intent carrying a
 * DeviceModel, a screen key and an interface id, and onCreate reads the key to place the matching
 * fragment as the whole content view. The activity also implements each provider interface for
 * those screens. provide() creates a ConnectionsComponent on first use and keeps it in the
 * application-wide component manager under a fixed tag, and each per-protocol method derives a
 * subcomponent from it. The cached component is released in onDestroy only when the activity is
 * finishing.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Provider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Provider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsProvider

/**
 * Implementing the provider interfaces here means one object both hosts the fragment and supplies
 * its graph; every provide*Component method routes through provide(), so they all share a single
 * ConnectionsComponent.
 */
class ConnectionsActivity: AppCompatActivity(),
        ConnectionsProvider,
        IKEv1Provider,
        IKEv2Provider,
        SSTPProvider,
        L2TPProvider,
        L2TPIPSECProvider,
        WireguardProvider,
        DslProvider {

    companion object {
        /**
         * Each Create builder leaves iface at startIntent's default, while its Edit twin forwards
         * the caller's iface; both use the same screen key, so onCreate opens the same fragment
         * either way.
         */
        fun startCreateIkev1Intent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_IKEV1)
        }

        fun startEditIkev1Intent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_IKEV1, iface)
        }

        fun startCreateIkev2Intent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_IKEV2)
        }

        fun startEditIkev2Intent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_IKEV2, iface)
        }

        fun startCreateSSTPIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_SSTP)
        }

        fun startEditSSTPIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_SSTP, iface)
        }

        fun startCreateL2TPIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_L2TP)
        }

        fun startEditL2TPIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_L2TP, iface)
        }

        fun startCreateL2TPIPsecIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_L2TP_IPSEC)
        }

        fun startEditL2TPIPsecIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_L2TP_IPSEC, iface)
        }

        fun startCreateWireguardIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_WIREGUARD)
        }

        fun startEditWireguardIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent {
            return startIntent(context, deviceModel, FRAGMENT_WIREGUARD, iface)
        }

        /**
         * DSL has no Edit variant and provideDslComponent reads no IFACE_ID, so only the device
         * and key matter here.
         */
        fun startDslIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_DSL)
        }

        fun startUsbDslIntent(context: Context, deviceModel: DeviceModel): Intent {
            return startIntent(context, deviceModel, FRAGMENT_USBDSL)
        }

        /**
         * Every builder funnels here, so each Intent carries all three extras: the device under
         * the literal "DEVICE_MODEL" name read by the deviceModel property, the screen key checked
         * in onCreate, and the interface id read by the provide*Component methods.
         */
        private fun startIntent(context: Context, deviceModel: DeviceModel, key: String, iface: String = ""): Intent {
            return Intent(context, ConnectionsActivity::class.java)
                    .putExtra("DEVICE_MODEL", deviceModel)
                    .putExtra(EXTRA_KEY, key)
                    .putExtra(IFACE_ID, iface)
        }

        /**
         * Extra name whose value picks the fragment in onCreate; a value that matches none of the
         * FRAGMENT_ keys below makes onCreate throw.
         */
        private const val EXTRA_KEY = "EXTRA_KEY"
        private const val FRAGMENT_IKEV1 = "FRAGMENT_IKEV1"
        private const val FRAGMENT_IKEV2 = "FRAGMENT_IKEV2"
        private const val FRAGMENT_SSTP = "FRAGMENT_SSTP"
        private const val FRAGMENT_L2TP = "FRAGMENT_L2TP"
        private const val FRAGMENT_L2TP_IPSEC = "FRAGMENT_L2TP_IPSEC"
        private const val FRAGMENT_WIREGUARD = "FRAGMENT_WIREGUARD"
        private const val FRAGMENT_DSL = "FRAGMENT_DSL"
        private const val FRAGMENT_USBDSL = "FRAGMENT_USBDSL"
        private const val IFACE_ID = "IFACE_ID"

        /**
         * Tag for this activity's ConnectionsComponent in the shared component manager; it is a
         * fixed string, so the cache is keyed by activity class rather than by instance, and
         * provide() and onDestroy must use the same tag.
         */
        private const val COMPONENT = "ConnectionsActivity"
    }

    /**
     * Read lazily, so the Intent is only consulted when provide() first builds the component; the
     * cast throws if the extra is absent, so launches must carry it as startIntent does.
     */
    private val deviceModel: DeviceModel by lazy { intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the previously placed fragment, so adding
        // one only on a fresh start avoids replacing the restored fragment, and its state, with a
        // new instance.
        if (savedInstanceState == null) {
            // A null or unrecognised key matches no branch and reaches else, which throws, so the
            // activity cannot start without a valid screen key.
            when (intent.getStringExtra(EXTRA_KEY)) {
                // Each branch places its fragment into android.R.id.content, the window's root
                // container, so this activity inflates no layout of its own.
                FRAGMENT_IKEV1 -> {
                    val fragment = IKEv1Fragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_IKEV2 -> {
                    val fragment = IKEv2Fragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_SSTP -> {
                    val fragment = SSTPFragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_L2TP -> {
                    val fragment = L2TPFragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_L2TP_IPSEC -> {
                    val fragment = L2TPIPSECFragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_WIREGUARD -> {
                    val fragment = WireguardFragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_DSL -> {
                    val fragment = DslFragment.create()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                }
                FRAGMENT_USBDSL -> TODO("TBD")
                else -> throw RuntimeException("Unknown key:${intent.getStringExtra(EXTRA_KEY)}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // isFinishing is false during configuration changes, so the cached component survives a
        // rotation and is released only when the activity is leaving for good; the next provide()
        // after a release builds a fresh one.
        if (isFinishing) KNextApplication.componentManager.releaseComponentByTag(COMPONENT)
    }


    /**
     * On the first call this builds the ConnectionsComponent from the application graph's factory
     * with this device and caches it by tag. Later calls, including those after a configuration
     * change, return the cached one, so every subcomponent below shares one parent. The cast
     * relies on nothing else storing a different type under the same tag.
     */
    override fun provide(): ConnectionsComponent {
        if (!KNextApplication.componentManager.hacComponentByTag(COMPONENT)) {
            KNextApplication.componentManager
                    .addComponentByTag(COMPONENT,
                            KNextApplication.dependencyGraph.connectionsComponent.create(deviceModel))
        }
        return KNextApplication.componentManager
                .getComponentByTag(COMPONENT) as ConnectionsComponent

    }

    /**
     * Each call builds a new IKEv1 subcomponent from the shared parent, keyed by the Intent's
     * interface id; a missing extra falls back to the same empty value the Create intents store.
     */
    override fun provideIKEv1Component(): IKEv1Component {
        return provide()
                .plusIKEv1()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * Same pattern as provideIKEv1Component: a fresh IKEv2 subcomponent per call, built on the
     * cached parent with the interface id from the Intent.
     */
    override fun provideIKEv2Component(): IKEv2Component {
        return provide()
                .plusIKEv2()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * SSTP counterpart; the subcomponent is not cached here, only its parent is.
     */
    override fun provideSSTPComponent(): SSTPComponent {
        return provide()
                .plusSSTP()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * L2TP counterpart built the same way, with the same empty-id fallback.
     */
    override fun provideL2TPComponent(): L2TPComponent {
        return provide()
                .plusL2TP()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * L2TP over IPsec counterpart; the parent component still carries the device passed at the
     * first provide() call.
     */
    override fun provideL2TPIPSECComponent(): L2TPIPSECComponent {
        return provide()
                .plusL2TPIPSEC()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * Wireguard counterpart, also rebuilt on every call.
     */
    override fun provideWireguardComponent(): WireguardComponent {
        return provide()
                .plusWireguard()
                .create(
                        intent.getStringExtra(IFACE_ID) ?: ""
                )
    }

    /**
     * Unlike the other providers, this factory takes no interface id, so IFACE_ID is ignored for
     * the DSL screen.
     */
    override fun provideDslComponent(): DslComponent {
        return provide()
                .plusDsl()
                .create()

        }
}
