/*
 * Hosts one connection-settings screen at a time for a single device, picking the fragment from a
 * string key carried in the launching Intent. The companion's start methods build that Intent:
 * they pack the device model, the screen key and an interface id, which is empty when a connection
 * is being created. The activity implements a provider interface for each screen, and every
 * provider method except the two DSL ones builds a child component from one shared
 * ConnectionsComponent, passing it the interface id from the Intent. That shared component is kept
 * in the application's component manager under a fixed tag, built on first request and released
 * only when the activity is really finishing.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Provider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Provider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsProvider

import java.io.Serializable

/**
 * Serves as the dependency source for its screens: each provider method returns a fresh child
 * component, but all of them hang off the single ConnectionsComponent returned by provide().
 */
class ConnectionsActivity : AppCompatActivity(),
        ConnectionsProvider,
        IKEv1Provider,
        IKEv2Provider,
        SSTPProvider,
        L2TPProvider,
        L2TPIPSECProvider,
        WireguardProvider,
        DslProvider,
        UsbDslProvider,
        SmsProvider,
        OpenConnectComponentProvider,
        Ip6ToIp4TunnelComponentProvider,
        ProxyProvider{

    /**
     * Read lazily from the Intent and only used when provide() has to build the component. The key
     * must match the literal used in startIntent, and the cast throws if the extra is missing or
     * of another type.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    /**
     * Chooses and attaches the screen once, then leaves the rest to the fragment manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // it again here would throw away that restored fragment and its state.
        if (savedInstanceState == null){
            // The when is an expression, so each branch yields the created fragment, which flows
            // into let below. For example, a key of FRAGMENT_SSTP yields SSTPFragment.create().
            when (intent.getStringExtra(EXTRA_KEY)){
                FRAGMENT_IKEV1 -> {IKEv1Fragment.create()
                }
                FRAGMENT_IKEV2 -> {IKEv2Fragment.create()
                }
                FRAGMENT_PROXY->{ProxyFragment.create()}
                FRAGMENT_SSTP -> {SSTPFragment.create()
                }
                FRAGMENT_L2TP -> {L2TPFragment.create()
                }
                FRAGMENT_L2TP_IPSEC -> {L2TPIPSECFragment.create()
                }
                FRAGMENT_WIREGUARD -> {WireguardFragment.create()
                }
                FRAGMENT_DSL -> {DslFragment.create()
                }
                FRAGMENT_USBDSL -> {UsbDslFragment.create()
                }
                FRAGMENT_SMS -> {SmsFragment.create()
                }
                FRAGMENT_OPEN_CONNECT -> {OpenConnectFragment.create()
                }
                FRAGMENT_IP6_TO_IP4_TUNNEL ->{Ip6ToIp4TunnelFragment.create()
                }
                else -> {
                    // Reached when the key extra is absent or matches none of the constants, for
                    // instance when the activity is started without using the companion helpers.
                    // The activity then crashes during onCreate instead of showing an empty
                    // screen.
                    throw RuntimeException(
                            "Unknown key:"
                                    + intent.getStringExtra(EXTRA_KEY))
                }
            }.let {
                // Places the fragment directly in the window's content view, so the activity needs
                // no layout of its own.
                supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, it)
                        .commit()
            }
        }
    }

    /**
     * Releases the shared component only on a real exit, so work held by that component survives a
     * rotation.
     */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, and the
        // recreated instance then reuses the component still registered under COMPONENT.
        if (isFinishing){
            KNextApplication.componentManager.releaseComponentByTag(COMPONENT)
        }
    }

    /**
     * Get-or-create lookup keyed by COMPONENT: the first call builds the component from
     * deviceModel, and later calls return the stored instance. As long as the manager holds
     * something under this tag, this activity's deviceModel is not consulted.
     */
    override fun provide(): ConnectionsComponent {
        if (!KNextApplication.componentManager.hasComponentByTag(COMPONENT)){
            KNextApplication.componentManager.addComponentByTag(
                    COMPONENT,
                    KNextApplication.dependencyGraph.connectionsComponent.create(deviceModel)
            )
        }
        // The cast holds only as long as nothing else registers a different type under the same
        // tag.
        return KNextApplication.componentManager.getComponentByTag(COMPONENT) as ConnectionsComponent
    }

    /**
     * orEmpty turns a missing extra into "", and the create helpers already store "" as the id. In
     * both cases the component receives an empty id, while the edit helpers pass the real
     * interface name.
     */
    override fun provideIKEv1Component(): IKEv1Component {
        return provide().plusIKEv1().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideIKEv2Component(): IKEv2Component {
        return provide().plusIKEv2().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    /**
     * Same pattern as the other providers: the child of the shared component is given the
     * interface id from the Intent, so startEditSSTPIntent(context, model, "SSTP0") leads to
     * create("SSTP0").
     */
    override fun provideSSTPComponent(): SSTPComponent {
        return provide().plusSSTP().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideL2TPComponent(): L2TPComponent {
        return provide().plusL2TP().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideL2TPIPSECComponent(): L2TPIPSECComponent {
        return provide().plusL2TPIPSEC().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideWireguardComponent(): WireguardComponent {
        return provide().plusWireguard().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    /**
     * DSL screens are built without an interface id, matching startDslIntent, which passes none.
     */
    override fun provideDslComponent(): DslComponent {
        return provide().plusDsl().create()
    }

    /**
     * startSmsIntent is the only helper for this screen and always supplies an interface id.
     */
    override fun provideSmsComponent(): SmsComponent {
        return provide().plusSms().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    /**
     * Like DSL, the USB DSL component takes no interface id.
     */
    override fun provideUsbDslComponent(): UsbDslComponent {
        return provide().plusUsbDsl().create()
    }

    /**
     * Used by both OpenConnect helpers; the one without an iface ends up passing "".
     */
    override fun provideOpenConnectComponent(): OpenConnectComponent {
        return provide().plusOpenConnect().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideProxyComponent(): ProxyComponent {
        return provide().plusProxy().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    override fun provideIp6ToIp4TunnelComponent(): Ip6ToIp4TunnelComponent {
        return provide().plusIp6ToIp4TunnelComponent().create(intent.getStringExtra(IFACE_ID).orEmpty())
    }

    /**
     * Holds the Intent keys, the screen keys and the component tag, which are private so that
     * callers must go through the start helpers.
     */
    companion object{
        /**
         * Each screen key is compared in onCreate's when by string equality, so renaming a value
         * changes nothing as long as the constant is used on both sides.
         */
        private const val FRAGMENT_IKEV1 = "FRAGMENT_IKEV1"
        private const val FRAGMENT_IKEV2 = "FRAGMENT_IKEV2"
        private const val FRAGMENT_PROXY = "FRAGMENT_PROXY"
        private const val FRAGMENT_SSTP = "FRAGMENT_SSTP"
        private const val FRAGMENT_L2TP = "FRAGMENT_L2TP"
        private const val FRAGMENT_L2TP_IPSEC = "FRAGMENT_L2TP_IPSEC"
        private const val FRAGMENT_WIREGUARD = "FRAGMENT_WIREGUARD"
        private const val FRAGMENT_DSL = "FRAGMENT_DSL"
        private const val FRAGMENT_USBDSL = "FRAGMENT_USBDSL"
        private const val FRAGMENT_SMS = "FRAGMENT_SMS"
        private const val FRAGMENT_OPEN_CONNECT = "FRAGMENT_OPEN_CONNECT"
        private const val FRAGMENT_IP6_TO_IP4_TUNNEL = "FRAGMENT_IP6_TO_IP4_TUNNEL"
        /**
         * Fixed tag, so every instance of this activity shares a single slot in the component
         * manager.
         */
        private const val COMPONENT = "ConnectionsActivity"
        /**
         * Extra that carries the screen key read in onCreate.
         */
        private const val EXTRA_KEY = "EXTRA_KEY"
        /**
         * Extra that carries the interface id; it is always written by startIntent, possibly as
         * "".
         */
        private const val IFACE_ID = "IFACE_ID"

        /**
         * The Create variants omit iface, so the screen opens with an empty id. The Edit variants
         * pass the id of an existing interface.
         */
        fun startCreateIp6ToIp4TunnelIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_IP6_TO_IP4_TUNNEL)

        fun startEditIp6ToIp4TunnelIntent(context: Context, deviceModel: DeviceModel, iface:String): Intent =
                startIntent(context,deviceModel,FRAGMENT_IP6_TO_IP4_TUNNEL,iface)

        /**
         * Create-style helper for OpenConnect: no iface is passed, so the id stays empty.
         */
        fun startOpenConnectIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_OPEN_CONNECT)

        /**
         * Edit-style helper for OpenConnect, despite the repeated suffix in its name.
         */
        fun startOpenConnectIntentIntent(context: Context, deviceModel: DeviceModel, iface:String): Intent =
                startIntent(context,deviceModel,FRAGMENT_OPEN_CONNECT,iface)

        fun startCreateIkev1Intent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_IKEV1)

        fun startEditIkev1Intent(context: Context, deviceModel: DeviceModel, iface:String): Intent =
                startIntent(context,deviceModel,FRAGMENT_IKEV1,iface)

        fun startCreateIkev2Intent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_IKEV2)

        fun startEditIkev2Intent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_IKEV2,iface)

        fun startCreateSSTPIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_SSTP)

        fun startEditSSTPIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_SSTP,iface)

        fun startCreateL2TPIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_L2TP)

        fun startEditL2TPIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_L2TP,iface)

        fun startCreateL2TPIPsecIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel,FRAGMENT_L2TP_IPSEC)

        fun startEditL2TPIPsecIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_L2TP_IPSEC,iface)

        fun startCreateWireguardIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel, FRAGMENT_WIREGUARD)

        fun startEditWireguardIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_WIREGUARD,iface)

        /**
         * No create or edit split here; the DSL screen has a single entry point and no interface
         * id.
         */
        fun startDslIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel, FRAGMENT_DSL)

        /**
         * Same as the DSL entry point, for the USB DSL screen.
         */
        fun startUsbDslIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel, FRAGMENT_USBDSL)

        /**
         * Requires an iface, unlike the DSL entry points, because provideSmsComponent forwards it
         * to the component.
         */
        fun startSmsIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_SMS,iface)

        /**
         * Opens the proxy screen without an iface, as for the other create helpers.
         */
        fun startCreateProxyIntent(context: Context, deviceModel: DeviceModel): Intent =
                startIntent(context,deviceModel, FRAGMENT_PROXY)

        fun startEditProxyIntent(context: Context, deviceModel: DeviceModel, iface: String): Intent =
                startIntent(context,deviceModel, FRAGMENT_PROXY,iface)

        /**
         * Puts every extra that onCreate and the provider methods read into the Intent. The iface
         * defaults to "", so IFACE_ID is always present. The cast to Serializable selects that
         * putExtra overload, and it fails at runtime if DeviceModel does not implement
         * Serializable.
         */
        private fun startIntent(context: Context, deviceModel: DeviceModel, key:String, iface: String = ""): Intent =
                Intent(context, ConnectionsActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel as Serializable)
                        .putExtra(EXTRA_KEY, key)
                        .putExtra(IFACE_ID, iface)
    }
}
