/*
 * Keeps at most one instance of each scoped component in a nullable field. Each instance is built
 * lazily from the app graph, except the segment editor, which is built from the segments component
 * currently held. A creating call returns the held instance unchanged if one exists, so its
 * argument matters only on the first call after a release. Getters return the held instance or
 * throw IllegalStateException. Release only clears the field, so the next creating call builds a
 * fresh component. segmentsComponent must run before segmentEditorComponent.
 */
package com.beldebex.knext.core

import android.util.Log

import androidx.annotation.MainThread

import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.dependencyInjection.events.EventsComponent
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.dependencyInjection.usb.UsbComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel

class ComponentManagerImpl(
    private val appComponent: AppDependencyGraph
) : ComponentManager {

    companion object {
        private var LOG_TAG = "ComponentManagerImpl"
    }

    /**
     * Null until segmentsComponent builds it, and null again after releaseSegmentsComponent;
     * segmentEditorComponent reads it as the editor's parent.
     */
    private var _segmentsComponent: SegmentsComponent? = null

    override val appDependencyGraph: AppDependencyGraph
        get() = appComponent

    @MainThread
    override fun segmentsComponent(device: DeviceModel): SegmentsComponent {
        // Example: calling with device A and then device B, with no release between, returns the
        // component built for A both times.
        if (_segmentsComponent == null) {
            Log.w(LOG_TAG, "segmentsComponent()")
            _segmentsComponent = appComponent
                .segmentsListComponent
                .create(device)
        }

        return _segmentsComponent!!
    }

    /**
     * Throws instead of creating, since no DeviceModel is available here.
     */
    override fun getSegmentsComponent(): SegmentsComponent =
        _segmentsComponent
            ?: throw IllegalStateException("ComponentManager doesn't have instance of this object")

    @MainThread
    override fun releaseSegmentsComponent() {
        _segmentsComponent = null
        Log.w(LOG_TAG, "releaseSegmentsComponent()")
    }

    private var _segmentEditorComponent: SegmentEditorComponent? = null

    @MainThread
    override fun segmentEditorComponent(segmentId: String): SegmentEditorComponent {
        if (_segmentEditorComponent == null) {
            Log.w(LOG_TAG, "segmentEditorComponent()")
            // Requires segmentsComponent to have been called and not released; otherwise the !!
            // throws NullPointerException. Releasing the segments component does not clear this
            // editor.
            _segmentEditorComponent = _segmentsComponent!!
                .getSegmentEditorComponentFactory()
                .create(segmentId)
        }
        return _segmentEditorComponent!!
    }

    override fun getSegmentEditorComponent(): SegmentEditorComponent =
        _segmentEditorComponent
            ?: throw IllegalStateException("ComponentManager doesn't have instance of this object")

    @MainThread
    override fun releaseSegmentEditorComponent() {
        _segmentEditorComponent = null
        Log.w(LOG_TAG, "releaseSegmentEditorComponent()")
    }

    override fun eventsComponent(networkId: String): EventsComponent {
        // Passes networkId to the factory, which binds it as the EventsComponent's String
        // instance.
        if (_eventsComponent == null) {
            _eventsComponent = appComponent
                .getEventsComponentFactory()
                .create(networkId)
        }

        return _eventsComponent!!
    }

    private var _eventsComponent: EventsComponent? = null

    override fun getEventsComponent(): EventsComponent =
        _eventsComponent
            ?: throw IllegalStateException("ComponentManager doesn't have instance of this object")

    @MainThread
    override fun releaseEventsComponent() {
        _eventsComponent = null
    }

    override fun usbComponent(networkId: String): UsbComponent {
        if (_usbComponent == null) {
            _usbComponent = appComponent
                .getUsbComponentFactory()
                .create(networkId)
        }

        return _usbComponent!!

    }

    override fun getUsbComponent(): UsbComponent =
        _usbComponent
            ?: throw IllegalStateException("ComponentManager doesn't have instance of _usbComponent object")

    override fun releaseUsbComponent() {
        _usbComponent = null
    }

    private var _usbComponent: UsbComponent? = null
}
