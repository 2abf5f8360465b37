/*
 * Registers the app's helper and parser objects with Dagger so that classes can receive them by
 * constructor injection. Dagger picks a provider by its return type, so the method names are never
 * matched against anything. Each provider marked @Singleton is built once per component and then
 * shared, while the unmarked ones build a new object at every injection point. The parsers take
 * the Gson instance, Context, Resources and AndroidStringManager from other modules of the same
 * component.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson
import com.beldebex.knext.helpers.ComponentHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.EventHelper
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.InterfaceListHelper
import com.beldebex.knext.helpers.ProtocolNameHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.helpers.ServerErrorHelper
import com.beldebex.knext.helpers.StringHelper
import com.beldebex.knext.helpers.parsing.AuthenticationManagerParser
import com.beldebex.knext.helpers.parsing.ContentFilterParser
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser
import com.beldebex.knext.helpers.parsing.DlnaManagerParser
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser
import com.beldebex.knext.helpers.parsing.UsbParser
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.others.errors.NdmErrorsFactory
import com.beldebex.knext.providers.InternetSafetyProvider
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HelpersModule {
    /**
     * A scoped provider with no dependencies, so every consumer in the component shares one
     * FamilyProfileAvatarHelper.
     */
    @Provides
    @Singleton
    fun getFamilyProfileAvatarHelper(): FamilyProfileAvatarHelper {
        return FamilyProfileAvatarHelper()
    }

    /**
     * Each Gson-based parser here receives the same Gson that the component binds, so they all
     * deserialize with one shared configuration.
     */
    @Provides
    @Singleton
    fun getDeviceControlManagerParser(gson: Gson): DeviceControlManagerParser {
        return DeviceControlManagerParser(gson)
    }

    @Provides
    @Singleton
    fun getScheduleManagerParser(gson: Gson): ScheduleManagerParser {
        return ScheduleManagerParser(gson)
    }

    @Provides
    fun authenticationManagerParser(gson: Gson): AuthenticationManagerParser {
        return AuthenticationManagerParser(gson)
    }

    @Provides
    @Singleton
    fun getDeviceInterfaceControlManagerParser(gson: Gson): DeviceInterfaceControlManagerParser {
        return DeviceInterfaceControlManagerParser(gson)
    }

    @Provides
    @Singleton
    fun getDeviceFirmwareControlManagerParser(gson: Gson): DeviceFirmwareControlManagerParser {
        return DeviceFirmwareControlManagerParser(gson)
    }

    @Provides
    @Singleton
    fun getDeviceSystemControlManagerParser(gson: Gson): DeviceSystemControlManagerParser {
        return DeviceSystemControlManagerParser(gson)
    }

    /**
     * The method name does not match the type it provides, but Dagger binds by return type, so
     * this is the single source of DisplayStringHelper.
     */
    @Provides
    @Singleton
    fun getInterfaceTypeHelper(ctx: Context): DisplayStringHelper {
        return DisplayStringHelper(ctx)
    }

    /**
     * Takes Resources rather than Context, so the component must also bind Resources.
     */
    @Provides
    @Singleton
    fun getSandboxNameHelper(resources: Resources): SandboxNameHelper {
        return SandboxNameHelper(resources)
    }

    @Provides
    @Singleton
    fun getDataServiceManagerParserHelper(): DataServiceManagerParser {
        return DataServiceManagerParser()
    }

    @Provides
    @Singleton
    fun getEventHelper(): EventHelper {
        return EventHelper()
    }

    @Provides
    @Singleton
    fun getErrorHelper(): ServerErrorHelper {
        return ServerErrorHelper()
    }

    @Provides
    @Singleton
    fun provideContentFilterParser(): ContentFilterParser {
        return ContentFilterParser()
    }

    @Provides
    @Singleton
    fun getDlnaManagerParser(): DlnaManagerParser {
        return DlnaManagerParser()
    }

    /**
     * NdmErrorsFactory also depends on the Resources binding, and is shared as a single instance.
     */
    @Provides
    @Singleton
    fun getNdmErrorsFactory(resources: Resources): NdmErrorsFactory {
        return NdmErrorsFactory(resources)
    }

    /**
     * Binds the IsComponentAvailable interface to a ComponentHelper. Consumers must ask for
     * IsComponentAvailable, because no provider here is declared to return ComponentHelper itself.
     */
    @Provides
    @Singleton
    fun geRouterModeHelper(): IsComponentAvailable {
        return ComponentHelper()
    }

    @Provides
    @Singleton
    fun getInterfaceListHelper(): InterfaceListHelper {
        return InterfaceListHelper()
    }

    @Provides
    @Singleton
    fun getDeviceServiceControlManagerParser(): DeviceServiceControlManagerParser {
        return DeviceServiceControlManagerParser()
    }

    @Provides
    @Singleton
    fun getInternetSafetyProvider(): InternetSafetyProvider {
        return InternetSafetyProvider()
    }


    /**
     * Unscoped, so a fresh ProtocolNameHelper is built around the injected AndroidStringManager on
     * each request.
     */
    @Provides
    fun getProtocolNameHelper(stringManager: AndroidStringManager): ProtocolNameHelper {
        return ProtocolNameHelper(stringManager)
    }

    /**
     * Unscoped: every request for StringHelper, including the one in getNotificationsHelper,
     * receives a new instance.
     */
    @Provides
    fun getStringHelper(): StringHelper {
        return StringHelper()
    }

    /**
     * Dagger fills stringHelper from getStringHelper, so each NotificationsHelper holds its own
     * StringHelper instance.
     */
    @Provides
    fun getNotificationsHelper(stringManager: AndroidStringManager, stringHelper: StringHelper): NotificationsHelper {
        return NotificationsHelper(stringManager, stringHelper)
    }


    /**
     * Unscoped: each consumer gets a separate UsbParser, although all of them wrap the same Gson.
     */
    @Provides
    fun getUsbParser(gson: Gson): UsbParser {
        return UsbParser(gson)
    }
}
