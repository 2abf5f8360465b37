/*
 * Dagger subcomponent that holds the object graph for one device's connection screens. It is built
 * through its Factory, which binds the given DeviceModel so that anything it creates can inject
 * that device. It hands out the DSL and USB DSL managers directly, along with factories for the
 * per-connection-type components.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di

import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Bindings marked with ConnectionsScope are created once per instance of this component, so each
 * create call gets its own copies, shared by everything that instance builds.
 */
@ConnectionsScope
@Subcomponent
interface ConnectionsComponent {

    fun provideDslManager(): DslManager

    fun provideUsbDslManager(): UsbDslManager

    /**
     * Dagger treats a subcomponent factory returned here as a child, and the child sees this
     * component's bindings, including the DeviceModel.
     */
    fun plusL2TP(): L2TPComponent.Factory

    fun plusL2TPIPSEC(): L2TPIPSECComponent.Factory

    fun plusWireguard(): WireguardComponent.Factory

    fun plusIKEv1(): IKEv1Component.Factory

    fun plusIKEv2(): IKEv2Component.Factory

    fun plusDsl(): DslComponent.Factory

    fun plusSSTP(): SSTPComponent.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * The deviceModel argument is bound exactly as passed and becomes the DeviceModel that
         * this graph injects.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): ConnectionsComponent
    }

}
