/*
 * Holds the app dependency graph and four scoped subcomponents: segments, segment editor, events
 * and USB. Each kind has a method that creates the subcomponent or returns it, taking the
 * subcomponent's key; a getter for the instance currently held; and a release method. Callers use
 * the getter after the creating method and before the release.
 */
package com.beldebex.knext.core

import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.dependencyInjection.events.EventsComponent
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.dependencyInjection.usb.UsbComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel

interface ComponentManager {

    val appDependencyGraph: AppDependencyGraph

    fun segmentsComponent(device: DeviceModel): SegmentsComponent

    fun getSegmentsComponent(): SegmentsComponent

    fun releaseSegmentsComponent()

    fun segmentEditorComponent(segmentId: String): SegmentEditorComponent

    fun getSegmentEditorComponent(): SegmentEditorComponent

    fun releaseSegmentEditorComponent()

    fun eventsComponent(networkId: String): EventsComponent

    fun getEventsComponent(): EventsComponent

    fun releaseEventsComponent()

    fun usbComponent(networkId: String): UsbComponent

    fun getUsbComponent(): UsbComponent

    fun releaseUsbComponent()
}
