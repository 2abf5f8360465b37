/*
 * Dagger subcomponent for one device's segment list screens, built with the DeviceModel bound by
 * its factory. SegmentsModule's SegmentsScope bindings live as long as the component.
 * getSegmentEditorComponentFactory creates child editor components that see the same DeviceModel
 * and SegmentsInteractor.
 */
package com.beldebex.knext.dependencyInjection.segmentlist

import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment.CreateSegmentDialogFragment
import dagger.BindsInstance
import dagger.Subcomponent

@SegmentsScope
@Subcomponent(modules = [(SegmentsModule::class)])
interface SegmentsComponent {

    fun getSegmentEditorComponentFactory(): SegmentEditorComponent.Factory

    val wifiGeneralEditorPresenterFactory: WiFiGeneralEditorPresenter.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * Every create call yields a fresh component, so scoped objects are shared only among
         * users of the same instance.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): SegmentsComponent
    }

    fun inject(fragment: SegmentsListFragment)

    fun inject(fragment: WiFiGeneralEditorFragment)

    fun inject(fragment: CreateSegmentDialogFragment)
}
