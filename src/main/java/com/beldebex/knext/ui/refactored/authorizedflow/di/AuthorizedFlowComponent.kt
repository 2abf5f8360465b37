/*
 * Declares the Dagger subcomponent for the authorized flow. Its two modules supply a FlowScope
 * view model factory and flow router, so there is one of each per component instance. A Factory
 * with no arguments builds the component, and the component injects the flow fragment. Each plus
 * method hands out a child subcomponent factory, so screens inside the flow share those scoped
 * objects.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di

import com.beldebex.knext.core.di.FlowScope
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent
import com.beldebex.knext.ui.refactored.events.di.EventsComponent
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent
import dagger.Subcomponent

@FlowScope
@Subcomponent(
    modules = [
        AuthorizedFlowModule::class,
        AuthorizedFlowNavigationModule::class
    ]
)
interface AuthorizedFlowComponent {

    /**
     * Takes no parameters, so every binding the subcomponent needs comes from its parent graph or
     * from its own modules.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): AuthorizedFlowComponent
    }

    /**
     * Fills the fragment's Dagger-injected members from this component's bindings.
     */
    fun inject(fragment: AuthorizedFlowFragment)

    /**
     * Each plus method returns a child factory, and components built from it can also use this
     * component's FlowScope bindings, such as AuthorizedFlowRouter.
     */
    fun plusUserProfile(): UserProfileComponent.Factory

    fun plusNetworksList(): NetworksListComponent.Factory

    fun plusSelectDeviceForTorrent(): SelectDeviceForTorrentComponent.Factory

    fun plusConnectedDeviceCard(): ConnectedDeviceCardComponent.Factory

    fun plusConnectedDevicesArchiveCard(): ConnectedDevicesArchiveComponent.Factory

    fun plusDashboard(): DashboardComponent.Factory

    fun plusEvents(): EventsComponent.Factory

    fun plusNetworkSettings(): NetworkSettingsComponent.Factory

    fun plusUsb(): UsbComponent.Factory

    fun plusWarranty(): WarrantyComponent.Factory

    fun plusIcons(): IconsComponent.Factory

    fun plusTechnicalSupport(): TechnicalSupportComponent.Factory

    fun plusTelegram(): TelegramComponent.Factory
}
