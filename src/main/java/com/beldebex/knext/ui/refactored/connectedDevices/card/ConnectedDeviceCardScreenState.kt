/*
 * Turns every call a presenter makes on the connected-device card screen into a command object and
 * passes it on to the attached views, so that a view that attaches later, or is re-created, still
 * gets the calls it missed. Each override follows the same steps. It builds its command and hands
 * it to viewCommands.beforeApply, where the command's strategy edits the stored queue. It stops if
 * no view is attached. Otherwise it calls the same method on every view in views and then calls
 * viewCommands.afterApply. AddToEndSingleStrategy commands keep only the newest call of their
 * class and are replayed on attach, OneExecutionStateStrategy commands wait for one delivery and
 * are then removed, and SkipStrategy commands are not stored at all.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import android.content.Intent

import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.designItems.KNCdInternetButtonLikeView
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WirelessAccessControl

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements ConnectedDeviceCardScreen itself, so a presenter calls this object exactly as it
 * would call the screen. The only state the overrides share is views and viewCommands, both
 * inherited from MvpViewState; no override reads another override's arguments.
 */
class `ConnectedDeviceCardScreen$$State` : MvpViewState<ConnectedDeviceCardScreen>(), ConnectedDeviceCardScreen {

    /**
     * Holds the arguments of one setCDIconCircleDrawable call. Under AddToEndSingleStrategy a new
     * instance removes the earlier instance of this same class from the queue and is appended at
     * the end, so a view attaching later receives only the latest resId.
     */
    inner class SetCDIconCircleDrawableCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setCDIconCircleDrawable", AddToEndSingleStrategy::class.java) {
        /**
         * Used when commands are replayed to a view that attaches, while the live path in the
         * override calls the views directly, so this body and the override must pass the same
         * arguments in the same order.
         */
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setCDIconCircleDrawable(resId)
        }
    }

    override fun setCDIconCircleDrawable(resId: Int) {
        // Here apply is Kotlin's scope function, so inside the block this is the new command;
        // because apply is inline, the return below leaves setCDIconCircleDrawable itself and not
        // just the block.
        SetCDIconCircleDrawableCommand(resId).apply {
            // Runs before the no-view check so that the call is recorded even when nothing is
            // attached; for this strategy it drops the older SetCDIconCircleDrawableCommand and
            // appends this one.
            viewCommands.beforeApply(this)

            // With no view attached the call stops here and afterApply is skipped; for
            // AddToEndSingleStrategy that changes nothing, because its afterApply leaves the queue
            // untouched, and the value reaches the next view that attaches.
            if (hasNotView()) {
                return
            }
            // Every attached view gets the call directly, in the iteration order of views; more
            // than one view can be attached to the same state, and each one is updated.
            views.forEach { view ->
                view.setCDIconCircleDrawable(resId)
            }
            // For this strategy afterApply removes nothing, so the command stays in the queue as
            // state to replay to views that attach later.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps only the newest flag. Example: calls with true and then false leave a single command
     * holding false, so a re-attached view is told false once and never sees the earlier true.
     */
    inner class SetAdvancedDividerVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setAdvancedDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setAdvancedDividerVisibility(visible)
        }
    }

    /**
     * Same record, check, deliver, finish order as setCDIconCircleDrawable; dropping the
     * beforeApply step would leave views that attach later without this value.
     */
    override fun setAdvancedDividerVisibility(visible: Boolean) {
        SetAdvancedDividerVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setAdvancedDividerVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The mac text is stored and replayed exactly as given, and an empty string replaces the
     * previous mac like any other value.
     */
    inner class SetCDMacCommand(
            val mac: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setCDMac", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setCDMac(mac)
        }
    }

    override fun setCDMac(mac: String) {
        SetCDMacCommand(mac).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setCDMac(mac) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * This is a different class from SetCDMacCommand, so the two never replace each other in the
     * queue, and each keeps its own latest value.
     */
    inner class SetCDIpCommand(
            val ip: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setCDIp", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setCDIp(ip)
        }
    }

    override fun setCDIp(ip: String) {
        SetCDIpCommand(ip).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setCDIp(ip) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Stored independently of the register button's visibility; a view that attaches gets the
     * latest flag for each button, applied in the order of their last calls.
     */
    inner class SetUnregisterDeviceButtonVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setUnregisterDeviceButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setUnregisterDeviceButtonVisibility(visible)
        }
    }

    override fun setUnregisterDeviceButtonVisibility(visible: Boolean) {
        SetUnregisterDeviceButtonVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setUnregisterDeviceButtonVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: setRegisterDeviceButtonVisibility(true) followed by
     * setUnregisterDeviceButtonVisibility(false) is replayed with the register flag first and the
     * unregister flag second, because each new call moves its own command to the end of the queue.
     */
    inner class SetRegisterDeviceButtonVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setRegisterDeviceButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setRegisterDeviceButtonVisibility(visible)
        }
    }

    override fun setRegisterDeviceButtonVisibility(visible: Boolean) {
        SetRegisterDeviceButtonVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setRegisterDeviceButtonVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The resId passes through unchanged; nothing here checks what kind of resource it names.
     */
    inner class SetHeaderNameColorStateListCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setHeaderNameColorStateList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setHeaderNameColorStateList(resId)
        }
    }

    override fun setHeaderNameColorStateList(resId: Int) {
        SetHeaderNameColorStateListCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setHeaderNameColorStateList(resId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One of three header styling commands, along with the name color and the icons tint. Each is
     * a separate class, so all three stay in the queue side by side and are replayed together.
     */
    inner class SetHeaderMacAndIpTintStateListCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setHeaderMacAndIpTintStateList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setHeaderMacAndIpTintStateList(resId)
        }
    }

    override fun setHeaderMacAndIpTintStateList(resId: Int) {
        SetHeaderMacAndIpTintStateListCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setHeaderMacAndIpTintStateList(resId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A later call replaces only the stored icons tint; the name color and the mac and ip tint
     * kept in the queue are untouched.
     */
    inner class SetHeaderIconsTintStateListCommand(
            val resId: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setHeaderIconsTintStateList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setHeaderIconsTintStateList(resId)
        }
    }

    override fun setHeaderIconsTintStateList(resId: Int) {
        SetHeaderIconsTintStateListCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setHeaderIconsTintStateList(resId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Both values travel in one command, so a replay can never pair a background from one call
     * with a scrim color from another call.
     */
    inner class SetHeaderBgCommand(
            val resId: Int,
            val collapsingToolbarLayoutContentScrimColor: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setHeaderBg", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setHeaderBg(resId, collapsingToolbarLayoutContentScrimColor)
        }
    }

    /**
     * To change either value, call again with both; the newer command replaces the older one as a
     * whole.
     */
    override fun setHeaderBg(resId: Int, collapsingToolbarLayoutContentScrimColor: Int) {
        SetHeaderBgCommand(resId, collapsingToolbarLayoutContentScrimColor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setHeaderBg(resId, collapsingToolbarLayoutContentScrimColor) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The plain variant and the scale-animation variant of this icon are separate classes, so both
     * can sit in the queue at once and are replayed in the order of their last calls.
     */
    inner class SetMoveToStatisticIconVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setMoveToStatisticIconVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setMoveToStatisticIconVisibility(visible)
        }
    }

    override fun setMoveToStatisticIconVisibility(visible: Boolean) {
        SetMoveToStatisticIconVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setMoveToStatisticIconVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: setMoveToTrackIconVisibility(true) and then
     * setMoveToTrackIconVisibilityWithScaleAnimation(false) replays true without animation first,
     * then false with animation, so the view ends with the icon's flag set to false.
     */
    inner class SetMoveToTrackIconVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setMoveToTrackIconVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setMoveToTrackIconVisibility(visible)
        }
    }

    override fun setMoveToTrackIconVisibility(visible: Boolean) {
        SetMoveToTrackIconVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setMoveToTrackIconVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Stored apart from the three other icon commands that carry a visibility flag; a later call
     * with the same flag still replaces the stored command and moves it to the end of the queue.
     */
    inner class SetWolIconVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setWolIconVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setWolIconVisibility(visible)
        }
    }

    override fun setWolIconVisibility(visible: Boolean) {
        SetWolIconVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setWolIconVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A re-attached view also runs the animated variant again during replay, since
     * AddToEndSingleStrategy keeps this command after its first delivery.
     */
    inner class SetMoveToStatisticIconVisibilityWithScaleAnimationCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setMoveToStatisticIconVisibilityWithScaleAnimation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setMoveToStatisticIconVisibilityWithScaleAnimation(visible)
        }
    }

    override fun setMoveToStatisticIconVisibilityWithScaleAnimation(visible: Boolean) {
        SetMoveToStatisticIconVisibilityWithScaleAnimationCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setMoveToStatisticIconVisibilityWithScaleAnimation(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept as state like the plain setter, so the scale animation is requested again each time a
     * view attaches and the queue is replayed.
     */
    inner class SetMoveToTrackIconVisibilityWithScaleAnimationCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setMoveToTrackIconVisibilityWithScaleAnimation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setMoveToTrackIconVisibilityWithScaleAnimation(visible)
        }
    }

    override fun setMoveToTrackIconVisibilityWithScaleAnimation(visible: Boolean) {
        SetMoveToTrackIconVisibilityWithScaleAnimationCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setMoveToTrackIconVisibilityWithScaleAnimation(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * If the plain WoL setter was called after this one, replay runs this animated call first and
     * the plain call last, so the plain flag is the one the view is left with.
     */
    inner class SetWolIconVisibilityWithScaleAnimationCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setWolIconVisibilityWithScaleAnimation", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setWolIconVisibilityWithScaleAnimation(visible)
        }
    }

    override fun setWolIconVisibilityWithScaleAnimation(visible: Boolean) {
        SetWolIconVisibilityWithScaleAnimationCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setWolIconVisibilityWithScaleAnimation(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Has no arguments but still uses AddToEndSingleStrategy, so the last scroll request stays
     * queued and is repeated on every later attach, not just once.
     */
    inner class ScrollAtRegistrationButtonCommand :
            ViewCommand<ConnectedDeviceCardScreen>("scrollAtRegistrationButton", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.scrollAtRegistrationButton()
        }
    }

    /**
     * Repeated calls store a single command, because each new one removes the previous instance of
     * the same class.
     */
    override fun scrollAtRegistrationButton() {
        ScrollAtRegistrationButtonCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.scrollAtRegistrationButton() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Separate from the other two scroll commands, so when several scrolls were requested a
     * re-attached view runs each of them again, ordered by their last calls, and the scroll that
     * runs last decides the final position.
     */
    inner class ScrollAtTrackViewCommand :
            ViewCommand<ConnectedDeviceCardScreen>("scrollAtTrackView", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.scrollAtTrackView()
        }
    }

    override fun scrollAtTrackView() {
        ScrollAtTrackViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.scrollAtTrackView() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: scrollAtTrackView() and then scrollAtStatisticView() replays the track scroll and
     * then the statistic scroll on attach.
     */
    inner class ScrollAtStatisticViewCommand :
            ViewCommand<ConnectedDeviceCardScreen>("scrollAtStatisticView", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.scrollAtStatisticView()
        }
    }

    override fun scrollAtStatisticView() {
        ScrollAtStatisticViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.scrollAtStatisticView() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One of three divider flags (internet, restrictions, parameters), each kept separately with
     * its own latest value.
     */
    inner class SetInternetDividerVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetDividerVisibility(visible)
        }
    }

    override fun setInternetDividerVisibility(visible: Boolean) {
        SetInternetDividerVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetDividerVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A later call replaces only this divider's stored flag; the other two divider commands keep
     * their positions in the queue.
     */
    inner class SetRestrictionsDividerVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setRestrictionsDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setRestrictionsDividerVisibility(visible)
        }
    }

    override fun setRestrictionsDividerVisibility(visible: Boolean) {
        SetRestrictionsDividerVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setRestrictionsDividerVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A stored false is replayed as false on attach, so hidden dividers stay hidden on a
     * re-created view.
     */
    inner class SetParametersDividerVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setParametersDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setParametersDividerVisibility(visible)
        }
    }

    override fun setParametersDividerVisibility(visible: Boolean) {
        SetParametersDividerVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setParametersDividerVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the latest flag for the wifi bands section on its own; the band restriction content is
     * carried by showWifiBandRestrictions and showWifiBandDialog.
     */
    inner class SetWifiBandsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setWifiBandsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setWifiBandsVisibility(visible)
        }
    }

    override fun setWifiBandsVisibility(visible: Boolean) {
        SetWifiBandsVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setWifiBandsVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The flag is stored apart from the node restriction list sent through
     * showWifiNodeRestrictions, so either can change without resending the other.
     */
    inner class SetWifiZoneRestrictionsVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setWifiZoneRestrictionsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setWifiZoneRestrictionsVisibility(visible)
        }
    }

    override fun setWifiZoneRestrictionsVisibility(visible: Boolean) {
        SetWifiZoneRestrictionsVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setWifiZoneRestrictionsVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the newest flag survives; the traffic data itself is kept separately by
     * SetTrafficStatsDataCommand.
     */
    inner class SetTrafficVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTrafficVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTrafficVisibility(visible)
        }
    }

    override fun setTrafficVisibility(visible: Boolean) {
        SetTrafficVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setTrafficVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The name is replayed as given, and a newer call replaces it, so after re-attach the view
     * shows the last name sent.
     */
    inner class SetCDNameCommand(
            val name: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setCDName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setCDName(name)
        }
    }

    override fun setCDName(name: String) {
        SetCDNameCommand(name).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setCDName(name) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Stored apart from the name text, so changing whether the name is clickable does not resend
     * the name.
     */
    inner class SetCDNameClickableCommand(
            val clickable: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setCDNameClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setCDNameClickable(clickable)
        }
    }

    override fun setCDNameClickable(clickable: Boolean) {
        SetCDNameClickableCommand(clickable).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setCDNameClickable(clickable) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Replayed as plain text; an empty vendor string is delivered like any other value and
     * replaces the previous one.
     */
    inner class SetVendorCommand(
            val vendor: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setVendor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setVendor(vendor)
        }
    }

    override fun setVendor(vendor: String) {
        SetVendorCommand(vendor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setVendor(vendor) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike most setters here this uses OneExecutionStateStrategy: once a view has received the
     * value the command leaves the queue, so a view attaching after that does not get the tracked
     * value from this state.
     */
    inner class SetTrackedCommand(
            val tracked: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTracked", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTracked(tracked)
        }
    }

    /**
     * When several calls are made with no view attached, every one of them waits in the queue in
     * call order, since this strategy appends without removing earlier ones.
     */
    override fun setTracked(tracked: Boolean) {
        SetTrackedCommand(tracked).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                // Returning here skips afterApply, so the command stays queued until a view
                // attaches, receives it during replay, and it is then removed.
                return
            }
            views.forEach { it.setTracked(tracked) }
            // Removes this command from the queue after the live delivery, so a view that attaches
            // later is not given it again.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept as state, unlike setTracked, so a re-attached view gets the visibility of the tracked
     * control even after the tracked value itself has been dropped.
     */
    inner class SetTrackedVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTrackedVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTrackedVisibility(visible)
        }
    }

    override fun setTrackedVisibility(visible: Boolean) {
        SetTrackedVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setTrackedVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The whole list is one command; a later call replaces it as a unit, and an empty list is
     * replayed as empty rather than skipped.
     */
    inner class ShowParametersCommand(
            val parameters: List<Parameter>
    ) : ViewCommand<ConnectedDeviceCardScreen>("showParameters", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showParameters(parameters)
        }
    }

    override fun showParameters(parameters: List<Parameter>) {
        ShowParametersCommand(parameters).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showParameters(parameters) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the chosen style value and replays it on attach; it is a separate class from the three
     * reset commands, so it does not displace them.
     */
    inner class SetInternetAccessAvailabilitySelectedCommand(
            val style: KNCdInternetButtonLikeView.Style
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetAccessAvailabilitySelected", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetAccessAvailabilitySelected(style)
        }
    }

    override fun setInternetAccessAvailabilitySelected(style: KNCdInternetButtonLikeView.Style) {
        SetInternetAccessAvailabilitySelectedCommand(style).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetAccessAvailabilitySelected(style) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The on, off and schedule reset commands are three classes, so all three stay queued once
     * called. Example: calling OnReset, then OffReset, then OnReset leaves OffReset before
     * OnReset, and replay runs them in that order.
     */
    inner class SetInternetAccessAvailabilityOnResetCommand : ViewCommand<ConnectedDeviceCardScreen>("setInternetAccessAvailabilityOnReset", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetAccessAvailabilityOnReset()
        }
    }

    override fun setInternetAccessAvailabilityOnReset() {
        SetInternetAccessAvailabilityOnResetCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetAccessAvailabilityOnReset() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A later call of this reset moves it behind the other reset commands in the queue, so it runs
     * after them on replay.
     */
    inner class SetInternetAccessAvailabilityOffResetCommand : ViewCommand<ConnectedDeviceCardScreen>("setInternetAccessAvailabilityOffReset", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetAccessAvailabilityOffReset()
        }
    }

    override fun setInternetAccessAvailabilityOffReset() {
        SetInternetAccessAvailabilityOffResetCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetAccessAvailabilityOffReset() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Has no arguments; its presence in the queue alone means the view repeats this reset on every
     * attach.
     */
    inner class SetInternetAccessAvailabilityScheduleResetCommand : ViewCommand<ConnectedDeviceCardScreen>("setInternetAccessAvailabilityScheduleReset", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetAccessAvailabilityScheduleReset()
        }
    }

    override fun setInternetAccessAvailabilityScheduleReset() {
        SetInternetAccessAvailabilityScheduleResetCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetAccessAvailabilityScheduleReset() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Visibility of the internet access control is stored apart from its selected style and
     * resets, so hiding it does not clear them from the queue.
     */
    inner class SetInternetAccessAvailabilityVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetAccessAvailabilityVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetAccessAvailabilityVisibility(visible)
        }
    }

    override fun setInternetAccessAvailabilityVisibility(visible: Boolean) {
        SetInternetAccessAvailabilityVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetAccessAvailabilityVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The schedule name text is replayed as given; setScheduleVisibility decides separately
     * whether it is shown.
     */
    inner class SetScheduleCommand(
            val scheduleName: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setSchedule", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setSchedule(scheduleName)
        }
    }

    override fun setSchedule(scheduleName: String) {
        SetScheduleCommand(scheduleName).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setSchedule(scheduleName) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: setSchedule("A"), setScheduleVisibility(false), setSchedule("B") leaves visibility
     * first and name "B" last in the queue, which is the order replay uses.
     */
    inner class SetScheduleVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setScheduleVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setScheduleVisibility(visible)
        }
    }

    override fun setScheduleVisibility(visible: Boolean) {
        SetScheduleVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setScheduleVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the latest profile name; it is not cleared by the availability error command, which is
     * a different class.
     */
    inner class SetInternetSafetyProfileNameCommand(
            val profileName: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetSafetyProfileName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetSafetyProfileName(profileName)
        }
    }

    override fun setInternetSafetyProfileName(profileName: String) {
        SetInternetSafetyProfileNameCommand(profileName).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetSafetyProfileName(profileName) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The error text is stored as state, so it is shown again on attach until a later call with
     * other text replaces it.
     */
    inner class SetInternetSafetyProfileAvailabilityErrorCommand(
            val text: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetSafetyProfileAvailabilityError", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetSafetyProfileAvailabilityError(text)
        }
    }

    override fun setInternetSafetyProfileAvailabilityError(text: String) {
        SetInternetSafetyProfileAvailabilityErrorCommand(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetSafetyProfileAvailabilityError(text) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The flag for the whole internet safety section is stored on its own; the name and error
     * commands remain queued whatever it is.
     */
    inner class SetInternetSafetyVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setInternetSafetyVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setInternetSafetyVisibility(visible)
        }
    }

    override fun setInternetSafetyVisibility(visible: Boolean) {
        SetInternetSafetyVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setInternetSafetyVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Text of the fixed IP status, replayed as given; its visibility comes from
     * setIpFixedVisibility.
     */
    inner class SetIpFixedStatusCommand(
            val text: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setIpFixedStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setIpFixedStatus(text)
        }
    }

    override fun setIpFixedStatus(text: String) {
        SetIpFixedStatusCommand(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setIpFixedStatus(text) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Stored separately from the status text, so showing or hiding the row does not resend the
     * text.
     */
    inner class SetIpFixedVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setIpFixedVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setIpFixedVisibility(visible)
        }
    }

    override fun setIpFixedVisibility(visible: Boolean) {
        SetIpFixedVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setIpFixedVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Despite the show prefix this is kept state, not a one-time event: the latest value is
     * replayed on every attach.
     */
    inner class ShowAccessPolicyCommand(
            val value: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("showAccessPolicy", AddToEndSingleStrategy::class.java){
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showAccessPolicy(value)
        }

    }

    override fun showAccessPolicy(value: String) {
        ShowAccessPolicyCommand(value).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showAccessPolicy(value) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries a visibility flag, not a policy value, and is stored apart from
     * ShowAccessPolicyCommand.
     */
    inner class ShowAccessPolicyVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("showAccessPolicyVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showAccessPolicyVisibility(visible)
        }

    }

    override fun showAccessPolicyVisibility(visible: Boolean) {
        ShowAccessPolicyVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showAccessPolicyVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The speed limit row's visibility is independent of the limit text set by setSpeedLimit.
     */
    inner class SetSpeedLimitVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setSpeedLimitVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setSpeedLimitVisibility(visible)
        }
    }

    override fun setSpeedLimitVisibility(visible: Boolean) {
        SetSpeedLimitVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setSpeedLimitVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The limit is already text when it reaches the state and is replayed as given, with no unit
     * handling here.
     */
    inner class SetSpeedLimitCommand(
            val limit: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setSpeedLimit", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setSpeedLimit(limit)
        }
    }

    override fun setSpeedLimit(limit: String) {
        SetSpeedLimitCommand(limit).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setSpeedLimit(limit) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the latest warning flag; a re-created view shows or hides the warning to match it.
     */
    inner class SetRandomMacWarningVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setRandomMacWarningVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setRandomMacWarningVisibility(visible)
        }
    }

    override fun setRandomMacWarningVisibility(visible: Boolean) {
        SetRandomMacWarningVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setRandomMacWarningVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Stored as a single flag; the individual feature commands in the queue are not affected by
     * it.
     */
    inner class SetRegisteredDeviceFeaturesVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setRegisteredDeviceFeaturesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setRegisteredDeviceFeaturesVisibility(visible)
        }
    }

    override fun setRegisteredDeviceFeaturesVisibility(visible: Boolean) {
        SetRegisteredDeviceFeaturesVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setRegisteredDeviceFeaturesVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The flag is kept apart from the family profile name and avatar, which setFamilyProfileName
     * carries.
     */
    inner class SetFamilyProfileVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setFamilyProfileVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setFamilyProfileVisibility(visible)
        }
    }

    override fun setFamilyProfileVisibility(visible: Boolean) {
        SetFamilyProfileVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setFamilyProfileVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * On replay name and avatarImgFile come from the same call.
     */
    inner class SetFamilyProfileNameCommand(
            val name: String,
            val avatarImgFile: File
    ) : ViewCommand<ConnectedDeviceCardScreen>("setFamilyProfileName", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setFamilyProfileName(name, avatarImgFile)
        }
    }

    /**
     * A new name with the same file, or the same name with a new file, replaces the whole stored
     * command.
     */
    override fun setFamilyProfileName(name: String, avatarImgFile: File) {
        SetFamilyProfileNameCommand(name, avatarImgFile).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { view ->
                view.setFamilyProfileName(name, avatarImgFile)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once. The speed bounds are in bits per second and are passed through unchanged.
     */
    inner class ShowSpeedLimitDialogCommand(
            val trafficShape: TrafficShape,
            val schedules: List<Schedule>,
            val minSpeedInBitsPerSecond: Int,
            val maxSpeedInBitsPerSecond: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("showSpeedLimitDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showSpeedLimitDialog(trafficShape, schedules, minSpeedInBitsPerSecond, maxSpeedInBitsPerSecond)
        }
    }

    /**
     * Unlike setSpeedLimit, this opens a dialog, so it is queued for one delivery rather than kept
     * as state.
     */
    override fun showSpeedLimitDialog(trafficShape: TrafficShape, schedules: List<Schedule>, minSpeedInBitsPerSecond: Int, maxSpeedInBitsPerSecond: Int) {
        ShowSpeedLimitDialogCommand(trafficShape, schedules, minSpeedInBitsPerSecond, maxSpeedInBitsPerSecond).apply {
            viewCommands.beforeApply(this)

            // With no view attached the dialog request stays in the queue because afterApply is
            // skipped; the first view to attach opens it, and replay then removes it.
            if (hasNotView()) {
                return
            }
            views.forEach { it.showSpeedLimitDialog(trafficShape, schedules, minSpeedInBitsPerSecond, maxSpeedInBitsPerSecond) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The url and description are replayed together.
     */
    inner class ShowDeviceIconCommand(
            val url: String,
            val contentDescription: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("showDeviceIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showDeviceIcon(url, contentDescription)
        }
    }

    /**
     * A newer icon call replaces both values at once, so a view never shows one call's URL with
     * another call's description.
     */
    override fun showDeviceIcon(url: String, contentDescription: String) {
        ShowDeviceIconCommand(url, contentDescription).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showDeviceIcon(url, contentDescription) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The int is passed through unchanged and replayed on attach; nothing here checks its value.
     */
    inner class SetNewDeviceIconStatusColorCommand(
        val statusColor: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("setNewDeviceIconStatusColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setNewDeviceIconStatusColor(statusColor)
        }
    }

    override fun setNewDeviceIconStatusColor(statusColor: Int) {
        SetNewDeviceIconStatusColorCommand(statusColor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setNewDeviceIconStatusColor(statusColor) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The data list and its period travel together, so a re-attached view gets them in the pairing
     * they were sent with.
     */
    inner class SetTrafficStatsDataCommand(
            val trafficDeviceData: List<RxTxData>, val intervalOfData: StatisticManager.Companion.Period
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTrafficStatsData", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTrafficStatsData(trafficDeviceData, intervalOfData)
        }
    }

    /**
     * A new data set replaces the previous one as a whole; an empty list is stored and replayed
     * like any other list.
     */
    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period) {
        SetTrafficStatsDataCommand(trafficDeviceData, intervalOfData).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setTrafficStatsData(trafficDeviceData, intervalOfData) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Navigation to the family profile is one-time: it is not repeated when the view is re-created
     * after the screen has been opened.
     */
    inner class StartFamilyProfileCommand(
            val familyProfile: FamilyProfile
    ) : ViewCommand<ConnectedDeviceCardScreen>("startFamilyProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.startFamilyProfile(familyProfile)
        }
    }

    override fun startFamilyProfile(familyProfile: FamilyProfile) {
        StartFamilyProfileCommand(familyProfile).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.startFamilyProfile(familyProfile) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time. The list opens once, on the view current when it is delivered.
     */
    inner class ShowSchedulesListCommand(
            val schedules: List<Schedule>,
            val currentSchedule: String?
    ) : ViewCommand<ConnectedDeviceCardScreen>("showSchedulesList", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showSchedulesList(schedules, currentSchedule)
        }
    }

    /**
     * currentSchedule may be null and is forwarded to the view as null.
     */
    override fun showSchedulesList(schedules: List<Schedule>, currentSchedule: String?) {
        ShowSchedulesListCommand(schedules, currentSchedule).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showSchedulesList(schedules, currentSchedule) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time.
     */
    inner class ShowScheduleEditorCommand(
            val currentSchedule: String?
    ) : ViewCommand<ConnectedDeviceCardScreen>("showScheduleEditor", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showScheduleEditor(currentSchedule)
        }
    }

    /**
     * A null currentSchedule is passed on unchanged; the state does not check it against any
     * schedule list.
     */
    override fun showScheduleEditor(currentSchedule: String?) {
        ShowScheduleEditorCommand(currentSchedule).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showScheduleEditor(currentSchedule) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the schedule list and editor, this uses AddToEndSingleStrategy, so the unavailable
     * state is shown again on every attach.
     */
    inner class ShowScheduleUnavailableCommand : ViewCommand<ConnectedDeviceCardScreen>("showScheduleUnavailable", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showScheduleUnavailable()
        }
    }

    override fun showScheduleUnavailable() {
        ShowScheduleUnavailableCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showScheduleUnavailable() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The dialog opens once.
     */
    inner class ShowClientDetailsDialogCommand(
        val currentName: String,
        val iconModel: IconModel,
        val isAutoIcon: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("showClientDetailsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showClientDetailsDialog(currentName, iconModel, isAutoIcon)
        }
    }

    /**
     * Paired with updateIconInDetailsDialog: the dialog is opened once, while the icon update is
     * kept and replayed on attach even when no new dialog is opened.
     */
    override fun showClientDetailsDialog(currentName: String, iconModel: IconModel, isAutoIcon: Boolean) {
        ShowClientDetailsDialogCommand(currentName, iconModel, isAutoIcon).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showClientDetailsDialog(currentName, iconModel, isAutoIcon) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The position is forwarded without being checked against the service's content.
     */
    inner class ShowInternetSafetyProfileSelectorCommand(
            val service: BaseInternetSafetyModel,
            val position: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("showInternetSafetyProfileSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showInternetSafetyProfileSelector(service, position)
        }
    }

    /**
     * A request made while no view is attached waits in the queue and opens the selector on the
     * next attach.
     */
    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel, position: Int) {
        ShowInternetSafetyProfileSelectorCommand(service, position).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showInternetSafetyProfileSelector(service, position) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time navigation with the device model; it is not repeated on later attaches.
     */
    inner class ShowInternetSafetyProfileActivityCommand(
            val deviceModel: DeviceModel
    ) : ViewCommand<ConnectedDeviceCardScreen>("showInternetSafetyProfileActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showInternetSafetyProfileActivity(deviceModel)
        }
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel) {
        ShowInternetSafetyProfileActivityCommand(deviceModel).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showInternetSafetyProfileActivity(deviceModel) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Takes ArrayList rather than List for both collections, matching the screen method's
     * parameter types.
     */
    inner class ShowSetIpDialogCommand(
        val isFixed: Boolean,
        val ip: String,
        val cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
        val knownHostInfoList: ArrayList<KnownHostInfo>
    ) : ViewCommand<ConnectedDeviceCardScreen>("showSetIpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showSetIpDialog(isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList)
        }
    }

    override fun showSetIpDialog(
        isFixed: Boolean,
        ip: String,
        cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
        knownHostInfoList: ArrayList<KnownHostInfo>
    ) {
        // All four values are captured in one command so that a delayed delivery opens the dialog
        // with the values from the same call.
        ShowSetIpDialogCommand(isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showSetIpDialog(isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The preselected index is forwarded without being checked against the size of policies.
     */
    inner class ShowPolicyChooseDialogCommand(
            val policies: List<String>,
            val preselected: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("showPolicyChooseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showPolicyChooseDialog(policies, preselected)
        }
    }

    override fun showPolicyChooseDialog(policies: List<String>, preselected: Int) {
        ShowPolicyChooseDialogCommand(policies, preselected).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showPolicyChooseDialog(policies, preselected) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept as state, so a re-created view gets the latest editable flag before the user can
     * interact with it.
     */
    inner class SetEditableCommand(
            val isEditable: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setEditable", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setEditable(isEditable)
        }
    }

    override fun setEditable(isEditable: Boolean) {
        SetEditableCommand(isEditable).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setEditable(isEditable) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The flag is passed as is; it is stored apart from setWifiBandsVisibility, which controls the
     * section itself.
     */
    inner class ShowWifiBandRestrictionsCommand(
            val isWifiBandRestrictionsNotSet: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("showWifiBandRestrictions", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showWifiBandRestrictions(isWifiBandRestrictionsNotSet)
        }
    }

    override fun showWifiBandRestrictions(isWifiBandRestrictionsNotSet: Boolean) {
        ShowWifiBandRestrictionsCommand(isWifiBandRestrictionsNotSet).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showWifiBandRestrictions(isWifiBandRestrictionsNotSet) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A null isVht40Enabled is kept as null in the command and reaches the view as null, not as
     * false.
     */
    inner class ShowWifiBandDialogCommand(
            val wifiBandRestrictions: List<WifiBandRestriction>,
            val isVht40Enabled: Boolean?
    ) : ViewCommand<ConnectedDeviceCardScreen>("showWifiBandDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showWifiBandDialog(wifiBandRestrictions, isVht40Enabled)
        }
    }

    override fun showWifiBandDialog(wifiBandRestrictions: List<WifiBandRestriction>, isVht40Enabled: Boolean?) {
        ShowWifiBandDialogCommand(wifiBandRestrictions, isVht40Enabled).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showWifiBandDialog(wifiBandRestrictions, isVht40Enabled) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The list may be null; a null call replaces a previously stored list, so replay then passes
     * null.
     */
    inner class ShowWifiNodeRestrictionsCommand(
            val wifiNodeRestrictionsList: List<WifiNodeRestrictions>?
    ) : ViewCommand<ConnectedDeviceCardScreen>("showWifiNodeRestrictions", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showWifiNodeRestrictions(wifiNodeRestrictionsList)
        }
    }

    /**
     * Kept as state, so the latest restrictions are shown again on attach, while the matching
     * dialog command below is delivered once.
     */
    override fun showWifiNodeRestrictions(wifiNodeRestrictionsList: List<WifiNodeRestrictions>?) {
        ShowWifiNodeRestrictionsCommand(wifiNodeRestrictionsList).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showWifiNodeRestrictions(wifiNodeRestrictionsList) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Takes a non-null list, unlike ShowWifiNodeRestrictionsCommand, and is removed from the queue
     * once delivered.
     */
    inner class ShowWifiNodeRestrictionsDialogCommand(
            val wifiNodeRestrictions: List<WifiNodeRestrictions>
    ) : ViewCommand<ConnectedDeviceCardScreen>("showWifiNodeRestrictionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showWifiNodeRestrictionsDialog(wifiNodeRestrictions)
        }
    }

    override fun showWifiNodeRestrictionsDialog(wifiNodeRestrictions: List<WifiNodeRestrictions>) {
        ShowWifiNodeRestrictionsDialogCommand(wifiNodeRestrictions).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showWifiNodeRestrictionsDialog(wifiNodeRestrictions) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * No arguments and one-time, so repeated calls while no view is attached each open the dialog
     * once on the next attach.
     */
    inner class ShowSelectContentFilterDialogCommand :
            ViewCommand<ConnectedDeviceCardScreen>("showSelectContentFilterDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showSelectContentFilterDialog()
        }
    }

    override fun showSelectContentFilterDialog() {
        ShowSelectContentFilterDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showSelectContentFilterDialog() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The priority text is replayed as given; its row visibility is a separate command.
     */
    inner class SetTrafficPriorityCommand(
            val priority: String
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTrafficPriority", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTrafficPriority(priority)
        }
    }

    override fun setTrafficPriority(priority: String) {
        SetTrafficPriorityCommand(priority).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setTrafficPriority(priority) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Hiding the row keeps the stored priority text in the queue, so showing it again needs no new
     * setTrafficPriority call.
     */
    inner class SetTrafficPriorityVisibilityCommand(
            val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setTrafficPriorityVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setTrafficPriorityVisibility(visible)
        }
    }

    override fun setTrafficPriorityVisibility(visible: Boolean) {
        SetTrafficPriorityVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setTrafficPriorityVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The selected index is forwarded without being checked against the list, and the selector
     * opens only once.
     */
    inner class ShowTrafficPrioritySelectorCommand(
            val list: List<String>,
            val selected: Int
    ) : ViewCommand<ConnectedDeviceCardScreen>("showTrafficPrioritySelector", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showTrafficPrioritySelector(list, selected)
        }
    }

    override fun showTrafficPrioritySelector(list: List<String>, selected: Int) {
        ShowTrafficPrioritySelectorCommand(list, selected).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showTrafficPrioritySelector(list, selected) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The list visibility is kept as state; the dialog that edits the list is delivered once by
     * showWAClDialog.
     */
    inner class SetWirelessAccessListVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("setWirelessAccessListVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setWirelessAccessListVisibility(visible)
        }
    }

    override fun setWirelessAccessListVisibility(visible: Boolean) {
        SetWirelessAccessListVisibilityCommand(visible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setWirelessAccessListVisibility(visible) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The controls list is captured at call time and opened on the first view that receives it.
     */
    inner class ShowWAClDialogCommand(
        val wirelessAccessControls: List<WirelessAccessControl>
    ) : ViewCommand<ConnectedDeviceCardScreen>("showWAClDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showWAClDialog(wirelessAccessControls)
        }
    }

    override fun showWAClDialog(wirelessAccessControls: List<WirelessAccessControl>) {
        ShowWAClDialogCommand(wirelessAccessControls).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()){
                return
            }
            views.forEach { it.showWAClDialog(wirelessAccessControls) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The command holds the listener lambda until it is delivered, so a request queued while no
     * view is attached keeps that lambda alive until the next attach.
     */
    inner class ShowIconListScreenCommand(
        val selectedIcon: String,
        val mac: String,
        val onIconSelectListener: (iconModel: IconModel) -> Unit,
        val iconModel: IconModel,
        val isAutoIcon: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("showIconListScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showIconListScreen(selectedIcon, mac, onIconSelectListener, iconModel, isAutoIcon)
        }
    }

    /**
     * The view receives the same listener instance that was passed in, and icon selections go back
     * through it.
     */
    override fun showIconListScreen(selectedIcon: String, mac: String, onIconSelectListener: (iconModel: IconModel) -> Unit, iconModel: IconModel, isAutoIcon: Boolean) {
        ShowIconListScreenCommand(selectedIcon, mac, onIconSelectListener, iconModel, isAutoIcon).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showIconListScreen(selectedIcon, mac, onIconSelectListener, iconModel, isAutoIcon) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept as state, so this icon update runs again on every attach, whether or not a details
     * dialog is open on that view.
     */
    inner class UpdateIconInDetailsDialogCommand(
            val iconModel: IconModel,
            val isAutoIcon: Boolean
    ) : ViewCommand<ConnectedDeviceCardScreen>("updateIconInDetailsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.updateIconInDetailsDialog(iconModel, isAutoIcon)
        }
    }

    override fun updateIconInDetailsDialog(iconModel: IconModel, isAutoIcon: Boolean) {
        UpdateIconInDetailsDialogCommand(iconModel, isAutoIcon).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.updateIconInDetailsDialog(iconModel, isAutoIcon) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once; if no view is attached, the next view to attach is closed as soon as it is
     * replayed.
     */
    inner class CloseCommand : ViewCommand<ConnectedDeviceCardScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.close()
        }
    }

    /**
     * Repeated close calls while detached are all queued and each is applied once during the next
     * replay.
     */
    override fun close() {
        CloseCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.close() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The four showError overloads share the "showError" tag but each has its own command class,
     * so each instance is removed from the queue after its single delivery.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ConnectedDeviceCardScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showError(message)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showError(message) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries a resource id rather than text; it is otherwise handled exactly like the text
     * variant.
     */
    inner class ShowError1Command(val resourceId: Int) : ViewCommand<ConnectedDeviceCardScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showError(resourceId)
        }
    }

    override fun showError(resourceId: Int) {
        ShowError1Command(resourceId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showError(resourceId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The argument-free error variant; it is still queued if no view is attached and shown once on
     * the next attach.
     */
    inner class ShowError2Command() : ViewCommand<ConnectedDeviceCardScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showError()
        }
    }

    override fun showError() {
        ShowError2Command().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showError() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the Throwable until delivery, so an error raised while detached reaches the next view
     * that attaches.
     */
    inner class ShowError3Command(val error: Throwable) : ViewCommand<ConnectedDeviceCardScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        ShowError3Command(error).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showError(error) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Two showToast overloads, one with a resource id and one with text, are separate classes;
     * each queued toast is shown once.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<ConnectedDeviceCardScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        ShowToastCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showToast(resId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A text toast called while no view is attached waits in the queue and is shown when a view
     * attaches.
     */
    inner class ShowToast1Command(val msg: String) : ViewCommand<ConnectedDeviceCardScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showToast(msg)
        }
    }

    override fun showToast(msg: String) {
        ShowToast1Command(msg).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showToast(msg) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time, like the toasts: a snackbar is not shown again when the view is re-created later.
     */
    inner class ShowSnackBarCommand(val msg: String) : ViewCommand<ConnectedDeviceCardScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showSnackBar(msg)
        }
    }

    override fun showSnackBar(msg: String) {
        ShowSnackBarCommand(msg).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showSnackBar(msg) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Differs from showLoading by strategy: this request is delivered once and then dropped, so it
     * is not restored on a later attach.
     */
    inner class ShowLoadingAnywayCommand : ViewCommand<ConnectedDeviceCardScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showLoadingAnyway()
        }
    }

    /**
     * Because it is a separate class, queuing it does not remove a stored ShowLoadingCommand or
     * HideLoadingCommand.
     */
    override fun showLoadingAnyway() {
        ShowLoadingAnywayCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showLoadingAnyway() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The title is kept as state and shown again on attach; a later call replaces it.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ConnectedDeviceCardScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        ShowTitleCommand(title).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showTitle(title) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading are separate classes and both stay queued. Example: showLoading,
     * hideLoading, then showLoading leaves HideLoading before ShowLoading, so replay ends with
     * loading shown.
     */
    inner class ShowLoadingCommand : ViewCommand<ConnectedDeviceCardScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showLoading()
        }
    }

    override fun showLoading() {
        ShowLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showLoading() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Calling hideLoading moves its command behind any stored ShowLoadingCommand, so replay ends
     * with loading hidden.
     */
    inner class HideLoadingCommand : ViewCommand<ConnectedDeviceCardScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.hideLoading()
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.hideLoading() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy stores nothing, so an event logged while no view is attached is lost and is not
     * replayed later.
     */
    inner class LogEventCommand(val event: AppAnalytics.EVENT) : ViewCommand<ConnectedDeviceCardScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.logEvent(event)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        LogEventCommand(event).apply {
            viewCommands.beforeApply(this)

            // With no view, beforeApply stored nothing for this strategy, so returning here drops
            // the event for good.
            if (hasNotView()) {
                return
            }
            views.forEach { it.logEvent(event) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The event and its int value are logged together; like the single-argument overload, it is
     * dropped when no view is attached.
     */
    inner class LogEvent1Command(val event: AppAnalytics.EVENT, val value: Int) : ViewCommand<ConnectedDeviceCardScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.logEvent(event, value)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        LogEvent1Command(event, value).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.logEvent(event, value) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The title and info are delivered together in one dialog, once.
     */
    inner class ShowInfoDialogCommand(val title: String, val info: String) : ViewCommand<ConnectedDeviceCardScreen>("showInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.showInfoDialog(title, info)
        }
    }

    override fun showInfoDialog(title: String, info: String) {
        ShowInfoDialogCommand(title, info).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.showInfoDialog(title, info) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The URL is opened once; re-creating the view does not reopen it.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<ConnectedDeviceCardScreen>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.openUrl(url) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Both copyToClipboard overloads are one-time, so nothing is copied again on a later attach.
     */
    inner class CopyToClipboardCommand(val label: String, val copiedText: String) : ViewCommand<ConnectedDeviceCardScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.copyToClipboard(label, copiedText)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String) {
        CopyToClipboardCommand(label, copiedText).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.copyToClipboard(label, copiedText) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Also carries a toast resource id and is otherwise delivered like the two-argument overload.
     */
    inner class CopyToClipboard1Command(val label: String, val copiedText: String, val toastMessageId: Int) : ViewCommand<ConnectedDeviceCardScreen>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.copyToClipboard(label, copiedText, toastMessageId)
        }
    }

    override fun copyToClipboard(label: String, copiedText: String, toastMessageId: Int) {
        CopyToClipboard1Command(label, copiedText, toastMessageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.copyToClipboard(label, copiedText, toastMessageId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The intents array is passed to the view as one unit and started once.
     */
    inner class StartActivitiesCommand(val intents: Array<Intent>) : ViewCommand<ConnectedDeviceCardScreen>("startActivities", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.startActivities(intents)
        }
    }

    override fun startActivities(intents: Array<Intent>) {
        StartActivitiesCommand(intents).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.startActivities(intents) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A single intent, started once; if no view is attached it waits for the next attach.
     */
    inner class StartActivityCommand(val intent: Intent) : ViewCommand<ConnectedDeviceCardScreen>("startActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent) {
        StartActivityCommand(intent).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.startActivity(intent) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept as state, so a re-created view gets the latest status bar color resource on attach.
     */
    inner class SetStatusBarColorCommand(val resId: Int) : ViewCommand<ConnectedDeviceCardScreen>("setStatusBarColor", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: ConnectedDeviceCardScreen) {
            screen.setStatusBarColor(resId)
        }
    }

    override fun setStatusBarColor(resId: Int) {
        SetStatusBarColorCommand(resId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach { it.setStatusBarColor(resId) }
            viewCommands.afterApply(this)
        }
    }

}
