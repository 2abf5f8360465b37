/*
 * Defines a Dagger subcomponent, under PrivateCloudScope, that is built for one device and one
 * application. Its factory binds the given DeviceModel and ApplicationInfo into the graph, so
 * objects created inside it can inject them. It exposes the FTP, SFTP and WebDAV managers and
 * fills the injected fields of the three matching fragments.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di

import com.beldebex.knext.managers.applications.FtpManager
import com.beldebex.knext.managers.applications.SFtpManager
import com.beldebex.knext.managers.applications.WebDavManager
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment

import dagger.BindsInstance
import dagger.Subcomponent

@PrivateCloudScope
@Subcomponent
interface PrivateCloudComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Each call builds a separate component, so objects bound to PrivateCloudScope are shared
         * only within that one instance.
         */
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance applicationInfo: ApplicationInfo
        ): PrivateCloudComponent
    }

    fun provideFtpManager(): FtpManager
    fun provideSFtpManager(): SFtpManager
    fun provideWebDavManager(): WebDavManager

    fun inject(fragment: FtpFragment)
    fun inject(fragment: SFtpFragment)
    fun inject(fragment: WebDavFragment)
}
