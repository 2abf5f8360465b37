/*
 * Dagger subcomponent for one device's connections screen: its factory takes a DeviceModel and
 * binds it into the graph, so bindings here, including those behind the DSL managers and child
 * components, can depend on that device. Each plus method returns the factory of a child
 * subcomponent, which makes that child part of this graph and lets it reuse these bindings; the
 * child then adds its own inputs, such as Wireguard's interface name. Bindings marked
 * ConnectionsScope are shared by everything created from one ConnectionsComponent instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di

import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * This scope must differ from every child's scope, because Dagger rejects a subcomponent that
 * repeats an ancestor's scope.
 */
@ConnectionsScope
@Subcomponent()
interface ConnectionsComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * A different DeviceModel needs a new component and brings new scoped instances; the bound
         * device is never replaced afterwards.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): ConnectionsComponent
    }

    /**
     * Exposes the manager to code holding this component; if its binding is ConnectionsScope,
     * repeated calls return the same instance.
     */
    fun provideDslManager(): DslManager

    fun provideUsbDslManager(): UsbDslManager

    /**
     * Declaring a method that returns a child's factory is what attaches ProxyComponent under this
     * component; the suppression only silences a warning and changes nothing in the graph.
     */
    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusProxy(): ProxyComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusWireguard(): WireguardComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusL2TP(): L2TPComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusL2TPIPSEC(): L2TPIPSECComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusSSTP(): SSTPComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusOpenConnect(): OpenConnectComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusIKEv1(): IKEv1Component.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusIKEv2(): IKEv2Component.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusDsl(): DslComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusUsbDsl(): UsbDslComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusIp6ToIp4TunnelComponent(): Ip6ToIp4TunnelComponent.Factory

    @Suppress("PROVIDE_ACCESSOR_WARNING")
    fun plusSms(): SmsComponent.Factory
}
