/*
 * Declares how screens obtain, share and drop Dagger components. Most features come as a
 * create-or-return call, a getter that fails when nothing was created, and a release that clears
 * the cached instance. Creation arguments only matter on the first call after a release.
 * Content-filter components and arbitrary objects are kept in a store keyed by tag, so several can
 * exist side by side.
 */
package com.beldebex.knext.core.di

import com.beldebex.knext.dependencyInjection.AppDependencyGraph
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponentProvider

/**
 * класс для предоставления и хранения dagger компонентов разных уровней
 */
interface ComponentManager : MainComponentProvider, AuthorizedFlowComponentProvider {

    /**
     * The implementation rejects a tag that is already present; it has to be released first.
     */
    fun addComponentByTag(tag: String, component: Any): Any

    fun getAppDependencyGraph(): AppDependencyGraph

    fun segmentsComponent(device: DeviceModel): SegmentsComponent
    val segmentsComponent: SegmentsComponent
    fun releaseSegmentsComponent()

    /**
     * Built from the segments component, so segmentsComponent(device) must have been called
     * before.
     */
    fun segmentEditorComponent(segmentId: String, isRunBandSteeringAtStart: Boolean): SegmentEditorComponent
    val segmentEditorComponent: SegmentEditorComponent
    fun releaseSegmentEditorComponent()

    fun unregDevicesSettingsComponent(networkId: String): UnregDevicesSettingsComponent
    fun getUnregDevicesSettingsComponent(): UnregDevicesSettingsComponent
    fun releaseUnregDevicesSettingsComponent()

    fun airScanComponent(device: DeviceModel, ifaceName: String): AirScanComponent
    fun getAirScanComponent(): AirScanComponent
    fun releaseAirScanComponent()

    /**
     * Each componentTagName keys a separate instance; the defaults let callers that need only one
     * instance leave out the tag and filter parameters.
     */
    fun contentFiltersComponent(
        device: DeviceModel,
        mac: String = "",
        ifaceId: String = "",
        fpUid: String = "",
        engine: String = "",
        profileOrPreset: String = "",
        componentTagName: String = "ContentFiltersComponent"
    ): ContentFiltersComponent
    fun getContentFiltersComponent(componentTagName: String = "ContentFiltersComponent"): ContentFiltersComponent
    fun releaseContentFiltersComponent(componentTagName: String = "ContentFiltersComponent")

    /**
     * T is unchecked; a wrong type only shows up where the caller uses the result.
     */
    fun <T> getComponentByTag(tag: String) : T
    fun releaseComponentByTag(tag: String)
    fun hasComponentByTag(tag: String) : Boolean
}
