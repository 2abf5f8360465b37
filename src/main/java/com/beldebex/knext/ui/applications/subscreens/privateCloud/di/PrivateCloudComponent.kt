/*
 * Declares a Dagger subcomponent, scoped to PrivateCloudScope, that is built from a DeviceModel
 * and injects the FTP, SFTP and WebDAV fragments or hands out their managers. A caller gets the
 * factory from a parent component and passes the device to create, so everything bound inside
 * shares that one device instance.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.di

import com.beldebex.knext.managers.applications.FtpManager
import com.beldebex.knext.managers.applications.SFtpManager
import com.beldebex.knext.managers.applications.WebDavManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp.FtpFragment
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp.SFtpFragment
import com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav.WebDavFragment

import dagger.BindsInstance
import dagger.Subcomponent

@PrivateCloudScope
@Subcomponent
interface PrivateCloudComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deviceModel: DeviceModel): PrivateCloudComponent
    }

    fun inject(screen: FtpFragment)
    fun inject(screen: SFtpFragment)
    fun inject(screen: WebDavFragment)

    fun provideFtpManager(): FtpManager
    fun provideSFtpManager(): SFtpManager
    fun provideWebDavManager(): WebDavManager
}
