/*
 * Builds the Dagger subcomponent for the application subscreens: a caller creates it through
 * Factory with a DeviceModel, which is then bound into its graph. It fills the injected fields of
 * eight subscreen fragments and exposes their managers plus CryptoManager for direct lookup.
 * Because it carries ApplicationsSubscreensScope, any binding marked with that scope yields one
 * shared instance per component instance.
 */
package com.beldebex.knext.ui.applications.subscreens.di

import com.beldebex.knext.managers.CryptoManager
import com.beldebex.knext.managers.applications.AfpManager
import com.beldebex.knext.managers.applications.CifsManager
import com.beldebex.knext.managers.applications.IKEv2Manager
import com.beldebex.knext.managers.applications.IpsecL2tpManager
import com.beldebex.knext.managers.applications.IpsecManager
import com.beldebex.knext.managers.applications.PptpManager
import com.beldebex.knext.managers.applications.SstpManager
import com.beldebex.knext.managers.applications.UdpProxyManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.afp.AfpFragment
import com.beldebex.knext.ui.applications.subscreens.ipsecL2tp.IpsecL2tpFragment
import com.beldebex.knext.ui.applications.subscreens.pptp.PptpFragment
import com.beldebex.knext.ui.applications.subscreens.smb.CifsFragment
import com.beldebex.knext.ui.applications.subscreens.sstp.SstpFragment
import com.beldebex.knext.ui.applications.subscreens.udpProxy.UdpProxyFragment
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.IpsecFragment
import com.beldebex.knext.ui.applications.subscreens.vpnIkev2.IKEv2Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@ApplicationsSubscreensScope
@Subcomponent
interface ApplicationsSubscreensComponent {
    //factory
    @Subcomponent.Factory
    interface Factory {
        /**
         * The DeviceModel given here can be injected anywhere in this component's graph, so each
         * device needs its own component instance.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): ApplicationsSubscreensComponent
    }

    //inject
    fun inject(fragment: AfpFragment)
    /**
     * Dagger matches inject methods by exact parameter type, so each fragment class needs its own
     * overload to have its fields filled.
     */
    fun inject(fragment: IpsecL2tpFragment)
    fun inject(fragment: PptpFragment)
    fun inject(fragment: CifsFragment)
    fun inject(fragment: SstpFragment)
    fun inject(fragment: UdpProxyFragment)
    fun inject(fragment: IpsecFragment)
    fun inject(fragment: IKEv2Fragment)

    //providers

    fun provideAfpManager(): AfpManager
    /**
     * Provision methods return instances from the graph without needing an injection target.
     */
    fun provideIpsecL2tpManager(): IpsecL2tpManager
    fun provideSstpManager(): SstpManager
    fun providePptpManager(): PptpManager
    fun provideCifsManager(): CifsManager
    fun provideUdpProxyManager(): UdpProxyManager
    fun provideCryptoManager(): CryptoManager
    fun provideIpsecManager(): IpsecManager
    fun provideIKEv2Manager(): IKEv2Manager
}
