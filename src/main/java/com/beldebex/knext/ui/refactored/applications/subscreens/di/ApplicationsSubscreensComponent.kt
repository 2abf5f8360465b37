/*
 * Declares a Dagger subcomponent for the application subscreens, scoped by
 * ApplicationsSubscreensScope so that scoped bindings exist once per component instance. A caller
 * builds it through the nested factory, passing a device model and application info, which then
 * become injectable into anything this graph creates. It hands out the per-protocol managers and
 * the crypto manager directly, and its inject methods fill the @Inject members of nine fragments.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.di

import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.applications.AfpManager
import com.beldebex.knext.managers.applications.CifsManager
import com.beldebex.knext.managers.applications.IKEv2Manager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.managers.applications.IpsecManager
import com.beldebex.knext.managers.applications.OpenConnectManager
import com.beldebex.knext.managers.applications.PptpManager
import com.beldebex.knext.managers.applications.SstpManager
import com.beldebex.knext.managers.applications.UdpProxyManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@ApplicationsSubscreensScope
@Subcomponent
interface ApplicationsSubscreensComponent {

    /**
     * Both arguments are bound as instances, so every object this component builds that asks for a
     * DeviceModel or ApplicationInfo gets exactly the values passed to create; a different pair
     * needs a new component.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deviceModel: DeviceModel, @BindsInstance applicationInfo: ApplicationInfo): ApplicationsSubscreensComponent
    }

    /**
     * Provision methods let code that is not member-injected fetch managers from this graph.
     */
    fun provideIpsecManager(): IpsecManager
    fun provideIKEv2Manager(): IKEv2Manager
    fun provideIpsecL2tpManager(): IpsecL2tpManager
    fun provideAfpManager(): AfpManager
    fun provideCifsManager(): CifsManager
    fun provideOpenConnectManager(): OpenConnectManager
    fun providePptpManager(): PptpManager
    fun provideSstpManager(): SstpManager
    fun provideUdpProxyManager(): UdpProxyManager
    fun provideCryptoManager(): CryptoManager

    fun inject(fragment: AfpFragment)
    fun inject(fragment: CifsFragment)
    fun inject(fragment: OpenConnectFragment)
    fun inject(fragment: PptpFragment)
    fun inject(fragment: SstpFragment)
    fun inject(fragment: UdpProxyFragment)
    fun inject(fragment: IpsecFragment)
    fun inject(fragment: IKEv2Fragment)
    fun inject(fragment: IpsecL2tpFragment)
}
