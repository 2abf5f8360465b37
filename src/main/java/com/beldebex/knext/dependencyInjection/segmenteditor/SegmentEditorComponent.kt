/*
 * Defines the Dagger subcomponent that injects the segment editor screens and dialogs for one
 * segment. It is a child of SegmentsComponent, listed in SegmentsModule's subcomponents. So these
 * fragments can receive that parent's DeviceModel and its shared SegmentsInteractor along with the
 * values bound here. Each inject method fills the @Inject members of one fragment type, while the
 * WiFi editor presenter is reached through an exposed factory.
 */
package com.beldebex.knext.dependencyInjection.segmenteditor

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment.RenameSegmentDialogFragment
import dagger.BindsInstance
import dagger.Subcomponent

@SegmentEditorScope
@Subcomponent()
interface SegmentEditorComponent {

    /**
     * Exposes the WiFi editor presenter's factory so callers build the presenter through this
     * component's graph.
     */
    val wifiEditorPresenterFactory: WiFiEditorPresenter.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance segmentId: String,
            @BindsInstance isRunBandSteeringAtStart: Boolean
        ): SegmentEditorComponent
    }

    fun inject(fragment: SegmentIgmpEditorFragment)

    fun inject(fragment: IpEditorAdditionalModeFragment)

    fun inject(fragment: IpEditorFragment)

    fun inject(fragment: SegmentPortsEditorFragment)

    fun inject(fragment: SegmentPPPoEEditorFragment)

    fun inject(fragment: SegmentRestrictionEditorFragment)

    fun inject(fragment: RoamingEditorFragment)

    fun inject(fragment: SegmentDetailsFragment)

    fun inject(fragment: UnregisteredDevicePolicyEditorFragment)

    fun inject(fragment: WiFiEditorFragment)

    fun inject(fragment: RenameSegmentDialogFragment)
}
