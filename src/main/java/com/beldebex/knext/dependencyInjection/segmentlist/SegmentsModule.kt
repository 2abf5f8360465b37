/*
 * Supplies the segments interactor for SegmentsComponent and registers SegmentEditorComponent as
 * its child, which lets SegmentsComponent expose that child's factory.
 */
package com.beldebex.knext.dependencyInjection.segmentlist

import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.interactors.segments.SegmentsInteractor
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import dagger.Module
import dagger.Provides

@Module(subcomponents = [SegmentEditorComponent::class])
class SegmentsModule {

    @SegmentsScope
    @Provides
    fun provideSegmentInteractor(
        deviceModel: DeviceModel,
        deviceControlManager: DeviceControlManager,
        deviceSegmentsControlManager: DeviceSegmentsControlManager,
        deviceInterfacesControlManager: DeviceInterfacesControlManager,
        connectedDevicesManager: ConnectedDevicesManager,
        deviceControlManagerParser: DeviceControlManagerParser
    ) = SegmentsInteractor(
        deviceModel,
        deviceControlManager,
        deviceSegmentsControlManager,
        deviceInterfacesControlManager,
        connectedDevicesManager,
        deviceControlManagerParser
    )
}
