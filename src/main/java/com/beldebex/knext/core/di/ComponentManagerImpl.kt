/*
 * Keeps one lazily built instance per feature component in nullable fields, plus a concurrent map
 * keyed by tag for content-filter components and objects added by tag. Each create-or-return
 * method backed by a field builds its component from the application graph or from a parent
 * component only when the field is empty. Later calls return the cached one, and release clears
 * the field so the next call builds a new one. Parent and child are tracked separately: releasing
 * a parent does not clear the children created from it.
 */
package com.beldebex.knext.core.di

import android.util.Log
import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent
import java.util.concurrent.ConcurrentHashMap

/**
 * класс для предоставления и хранения dagger компонентов разных уровней
 */
class ComponentManagerImpl(private val appComponent: AppDependencyGraph) : ComponentManager {

    companion object {
        private const val LOG_TAG = "ComponentManagerImpl"
    }

    /**
     * Null until the matching create-or-return call runs, and null again after its release.
     */
    private var _mainComponent: MainComponent? = null
    private var _authorizedFlowComponent: AuthorizedFlowComponent? = null
    private var _segmentsComponent: SegmentsComponent? = null
    private var _segmentEditorComponent: SegmentEditorComponent? = null
    private var _unregDevicesSettingsComponent: UnregDevicesSettingsComponent? = null
    private var _airScanComponent: AirScanComponent? = null

    /**
     * A concurrent map, so lookups and putIfAbsent on it can run from several threads; it holds
     * content-filter components and anything passed to addComponentByTag.
     */
    private val componentList = ConcurrentHashMap<String, Any>()

    override fun getAppDependencyGraph(): AppDependencyGraph {
        return appComponent
    }

    // region ==================================== Global ====================================
    override fun provideMainComponent(): MainComponent {
        // The first call builds MainComponent from the application graph, and later calls return
        // it until releaseMainComponent.
        if (_mainComponent == null) {
            Log.w(LOG_TAG, "segmentsComponent()")
            _mainComponent = appComponent.plusMainComponent().create()
        }
        return _mainComponent!!
    }

    override fun releaseMainComponent() {
        // Only the main component is dropped; a cached authorized-flow component built from it
        // stays and is returned by the next provideAuthorizedFlowComponent.
        _mainComponent = null
    }

    override fun provideAuthorizedFlowComponent(): AuthorizedFlowComponent {
        if (_authorizedFlowComponent == null) {
            Log.w(LOG_TAG, "segmentsComponent()")
            // Goes through provideMainComponent, so asking for the flow component also creates the
            // main component when needed.
            _authorizedFlowComponent = provideMainComponent().plusAuthorizedFlow().create()
        }
        return _authorizedFlowComponent!!
    }

    override fun releaseAuthorizedFlowComponent() {
        _authorizedFlowComponent = null
    }
    // endregion

    // region ==================================== SegmentList ====================================

    override fun segmentsComponent(device: DeviceModel): SegmentsComponent {
        // device is used only when nothing is cached: calling with device A and then with device B
        // returns the component built for A until releaseSegmentsComponent runs.
        if (_segmentsComponent == null) {
            Log.w(LOG_TAG, "segmentsComponent()")
            _segmentsComponent = appComponent.segmentsListComponent.create(device)
        }
        return _segmentsComponent!!
    }

    override val segmentsComponent: SegmentsComponent get() {
        // Throws IllegalStateException unless segmentsComponent(device) has run since the last
        // release.
        _segmentsComponent ?: throw IllegalStateException("ComponentManager doesn't have instance of this object")
        return _segmentsComponent!!
    }

    override fun releaseSegmentsComponent() {
        _segmentsComponent = null
        Log.w(LOG_TAG, "releaseSegmentsComponent()")
    }
    // endregion

    // region ==================================== SegmentEditor ====================================
    override fun segmentEditorComponent(segmentId: String, isRunBandSteeringAtStart: Boolean): SegmentEditorComponent {
        if (_segmentEditorComponent == null) {
            Log.w(LOG_TAG, "segmentEditorComponent()")
            // A child of the segments component; if none exists, the !! throws
            // NullPointerException instead of creating one.
            _segmentEditorComponent = _segmentsComponent!!.getSegmentEditorComponentFactory().create(segmentId, isRunBandSteeringAtStart)
        }
        return _segmentEditorComponent!!
    }

    override val segmentEditorComponent: SegmentEditorComponent get() {
        _segmentEditorComponent ?: throw IllegalStateException("ComponentManager doesn't have instance of this object")
        return _segmentEditorComponent!!
    }

    override fun releaseSegmentEditorComponent() {
        // Releasing the segments component does not clear this field; only this call does.
        _segmentEditorComponent = null
        Log.w(LOG_TAG, "releaseSegmentEditorComponent()")
    }
    // endregion

    // region ==================================== UnregDevicesSettings ====================================
    override fun unregDevicesSettingsComponent(networkId: String): UnregDevicesSettingsComponent {
        if (_unregDevicesSettingsComponent == null) {
            // networkId takes effect only on the first call after a release.
            _unregDevicesSettingsComponent = appComponent.unregDevicesSettingsFactory.create(networkId)
        }
        return _unregDevicesSettingsComponent!!
    }

    override fun getUnregDevicesSettingsComponent(): UnregDevicesSettingsComponent {
        _unregDevicesSettingsComponent ?: throw IllegalStateException("ComponentManager doesn't have instance of _unregDevicesSettingsComponent object")
        return _unregDevicesSettingsComponent!!
    }

    override fun releaseUnregDevicesSettingsComponent() {
        _unregDevicesSettingsComponent = null
    }
    // endregion

    // region ==================================== AirScan ====================================
    override fun airScanComponent(device: DeviceModel, ifaceName: String): AirScanComponent {
        if (_airScanComponent == null) {
            // device and ifaceName are fixed by the first call; later calls ignore them until
            // releaseAirScanComponent.
            _airScanComponent = appComponent.airScanComponent.create(device, ifaceName)
        }
        return _airScanComponent!!
    }

    override fun getAirScanComponent(): AirScanComponent {
        _airScanComponent ?: throw IllegalStateException("ComponentManager doesn't have instance of _airScanComponent object")
        return _airScanComponent!!
    }

    override fun releaseAirScanComponent() {
        _airScanComponent = null
    }
    // endregion

    // region ==================================== ContentFilters ====================================
    override fun contentFiltersComponent(
        device: DeviceModel,
        mac: String,
        ifaceId: String,
        fpUid: String,
        engine: String,
        profileOrPreset: String,
        componentTagName: String
    ): ContentFiltersComponent {
        // One component per tag: tags "a" and "b" get separate components, while repeated calls
        // with "a" return the first one whatever filter arguments are passed.
        var component = componentList[componentTagName]
        if (component == null) {
            component = appComponent.contentFiltersComponent.create(device, mac, ifaceId, fpUid, engine, profileOrPreset)
            // another thread may have stored a component under this tag in the meantime
            component = componentList.putIfAbsent(componentTagName, component) ?: component
        }
        // Throws ClassCastException if addComponentByTag stored a different kind of object under
        // this tag.
        return component as ContentFiltersComponent
    }

    override fun getContentFiltersComponent(componentTagName: String): ContentFiltersComponent {
        // Throws IllegalStateException when no component exists for the tag.
        return getComponentByTag(componentTagName)
    }

    override fun releaseContentFiltersComponent(componentTagName: String) {
        // Does nothing if the tag is absent.
        releaseComponentByTag(componentTagName)
    }
    // endregion

    // region ==================================== Component list ====================================
    override fun addComponentByTag(tag: String, component: Any) {
        // Fails instead of overwriting, so an existing entry is not replaced silently.
        if (hasComponentByTag(tag)) throw IllegalStateException("ComponentManager componentList already contains object for tag:$tag release it before put")
        componentList[tag] = component
    }

    override fun releaseComponentByTag(tag: String) {
        componentList.remove(tag)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getComponentByTag(tag: String): T {
        if (!hasComponentByTag(tag)) throw IllegalStateException("ComponentManager componentList don't contains object for tag:$tag add it before get")
        // The cast to T is unchecked because of type erasure; a mismatched type fails later, where
        // the caller uses the value.
        return componentList[tag]!! as T
    }

    override fun hasComponentByTag(tag: String): Boolean {
        return componentList.containsKey(tag)
    }
    // endregion
}
