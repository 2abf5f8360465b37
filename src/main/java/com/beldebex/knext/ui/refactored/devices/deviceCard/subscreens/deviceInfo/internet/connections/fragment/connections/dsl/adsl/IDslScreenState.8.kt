package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// View state of IDslScreen: each command stores its arguments and replays the call
// on an attached view according to its strategy.
class `IDslScreen$$State` : MvpViewState<IDslScreen>(), IDslScreen {

    /**
     * AddToEndSingleStrategy drops any earlier command with the same tag before appending. Only
     * the latest value is replayed, so a view that re-attaches gets one call per tag, not the
     * whole history.
     */
    inner class SetIptvIpDefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvIpDefaultGatewayVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpDefaultGatewayVisibility(visible)
        }
    }

    inner class SetIptvIpv4VisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvIpv4Visibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4Visibility(visible)
        }
    }

    inner class SetIptvIpv4ModeCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setIptvIpv4Mode", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpv4Mode(info)
        }
    }

    inner class SetIptvIpSubnetMaskCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setIptvIpSubnetMask", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpSubnetMask(info)
        }
    }

    inner class SetIptvIpDefaultGatewayCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setIptvIpDefaultGateway", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvIpDefaultGateway(info)
        }
    }

    /**
     * Unlike the neighbouring IPTV setters, this uses AddToEndStrategy. Every call stays queued
     * with its own connectionPos and is replayed in call order. A screen with several connections
     * therefore gets each position's encapsulation again, and the queue grows by one entry per
     * call.
     */
    inner class SetIptvEncapsulationCommand internal constructor(
        @JvmField val info: String,
        @JvmField val connectionPos: Int
    ) : ViewCommand<IDslScreen>("setIptvEncapsulation", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvEncapsulation(info, connectionPos)
        }
    }

    /**
     * Every port list ever passed is kept and re-applied in order on attach. The view ends on the
     * last list, but each earlier one is applied first.
     */
    inner class SetIptvPortDataCommand internal constructor(
        @JvmField val list: List<SwitchModel>
    ) : ViewCommand<IDslScreen>("setIptvPortData", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvPortData(list)
        }
    }

    inner class SetIptvPortDataVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setIptvPortDataVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setIptvPortDataVisibility(visible)
        }
    }

    /**
     * OneExecutionStateStrategy runs the command once, on the attached view or on the next attach,
     * and then discards it. The dialog is not shown again after a view is recreated.
     */
    inner class ShowIptvIpv4ModeDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showIptvIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4ModeDialog(list, selected)
        }
    }

    inner class ShowIptvIpv4MaskDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showIptvIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showIptvIpv4MaskDialog(list, selected)
        }
    }

    /**
     * All VoIP visibility and value setters use AddToEndStrategy. Toggling a flag true, false,
     * true leaves three commands that are replayed in that order on attach, and the final state is
     * the last one. Nothing trims these, so the queue only grows while the presenter lives.
     */
    inner class SetVoipParamsVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipParamsVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipParamsVisibility(visible)
        }
    }

    inner class SetVoipVpiVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipVpiVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVpiVisibility(visible)
        }
    }

    inner class SetVoipVciVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipVciVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVciVisibility(visible)
        }
    }

    inner class SetVoipEncapsulationVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipEncapsulationVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulationVisibility(visible)
        }
    }

    inner class SetVoipAdslVlanVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipAdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlanVisibility(visible)
        }
    }

    inner class SetVoipVdslVlanVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipVdslVlanVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipVdslVlanVisibility(visible)
        }
    }

    inner class SetVoipEncapsulationCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setVoipEncapsulation", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipEncapsulation(info)
        }
    }

    inner class SetVoipAdslVlanCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setVoipAdslVlan", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAdslVlan(info)
        }
    }

    inner class SetVoipIpv4VisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpv4Visibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4Visibility(visible)
        }
    }

    inner class SetVoipIpv4ModeCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setVoipIpv4Mode", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4Mode(info)
        }
    }

    inner class SetVoipIpAddressVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpAddressVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpAddressVisibility(visible)
        }
    }

    inner class SetVoipIpSubnetMaskCommand internal constructor(
        @JvmField val info: String
    ) : ViewCommand<IDslScreen>("setVoipIpSubnetMask", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpSubnetMask(info)
        }
    }

    inner class SetVoipIpSubnetMaskVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpSubnetMaskVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpSubnetMaskVisibility(visible)
        }
    }

    inner class SetVoipIpDefaultGatewayVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpDefaultGatewayVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpDefaultGatewayVisibility(visible)
        }
    }

    inner class SetVoipAddConnectionVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipAddConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipAddConnectionVisibility(visible)
        }
    }

    inner class SetVoipIpv4ModeVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipIpv4ModeVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipIpv4ModeVisibility(visible)
        }
    }

    inner class SetVoipDeleteConnectionVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipDeleteConnectionVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipDeleteConnectionVisibility(visible)
        }
    }

    inner class SetVoipPortDataCommand internal constructor(
        @JvmField val list: List<SwitchModel>
    ) : ViewCommand<IDslScreen>("setVoipPortData", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipPortData(list)
        }
    }

    inner class SetVoipPortDataVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setVoipPortDataVisibility", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setVoipPortDataVisibility(visible)
        }
    }

    /**
     * The dialog is shown once. Its list and selected index are those captured at the call, not
     * re-read when the dialog appears.
     */
    inner class ShowVoipEncapsulationDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipEncapsulationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipEncapsulationDialog(list, selected)
        }
    }

    inner class ShowVoipIpv4ModeDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipIpv4ModeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipIpv4ModeDialog(list, selected)
        }
    }

    inner class ShowVoipIpv4MaskDialogCommand internal constructor(
        @JvmField val list: List<String>,
        @JvmField val selected: Int
    ) : ViewCommand<IDslScreen>("showVoipIpv4MaskDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showVoipIpv4MaskDialog(list, selected)
        }
    }

    /**
     * The tag is the same for every tab, and the strategy keeps every call. Badges for different
     * pos values are replayed in order, so each tab ends with its last show value.
     */
    inner class ShowTabBadgeCommand internal constructor(
        @JvmField val show: Boolean,
        @JvmField val pos: Int
    ) : ViewCommand<IDslScreen>("showTabBadge", AddToEndStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showTabBadge(show, pos)
        }
    }

    /**
     * Only the newest busy-VLAN list survives for this tag. The ADSL and VDSL lists use separate
     * tags and do not replace each other.
     */
    inner class SetBusyAdslVlanCommand internal constructor(
        @JvmField val list: List<Int>
    ) : ViewCommand<IDslScreen>("setBusyAdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setBusyAdslVlan(list)
        }
    }

    inner class SetBusyVdslVlanCommand internal constructor(
        @JvmField val list: List<Int>
    ) : ViewCommand<IDslScreen>("setBusyVdslVlan", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setBusyVdslVlan(list)
        }
    }

    inner class ShowParamListCommand internal constructor(
        @JvmField val list: List<ConnectionParameter>
    ) : ViewCommand<IDslScreen>("showParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showParamList(list)
        }
    }

    inner class ShowStatCommand internal constructor(
        @JvmField val list: List<ConnectionParameter>
    ) : ViewCommand<IDslScreen>("showStat", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showStat(list)
        }
    }

    inner class SetStatDividerVisibilityCommand internal constructor(
        @JvmField val visible: Boolean
    ) : ViewCommand<IDslScreen>("setStatDividerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.setStatDividerVisibility(visible)
        }
    }

    /**
     * onDataChanged and resetDataChangeState have different tags, so both can stay queued. Each
     * call moves its command to the end, so replay order follows whichever was called last, and
     * the view ends in that state.
     */
    inner class OnDataChangedCommand internal constructor() :
        ViewCommand<IDslScreen>("onDataChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.onDataChanged()
        }
    }

    /**
     * Because the strategy is AddToEndSingle and not OneExecution, this alert is replayed on every
     * re-attach until another showDataNotSavedAlert call replaces it.
     */
    inner class ShowDataNotSavedAlertCommand internal constructor() :
        ViewCommand<IDslScreen>("showDataNotSavedAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showDataNotSavedAlert()
        }
    }

    inner class OnSaveCancelCommand internal constructor() :
        ViewCommand<IDslScreen>("onSaveCancel", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.onSaveCancel()
        }
    }

    inner class ResetDataChangeStateCommand internal constructor() :
        ViewCommand<IDslScreen>("resetDataChangeState", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.resetDataChangeState()
        }
    }

    /**
     * Run once and then dropped. A re-attached view is not closed again by a stale command.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<IDslScreen>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.close()
        }
    }

    /**
     * All four showError overloads share the "showError" tag. Under OneExecutionStateStrategy each
     * is still delivered once and removed, so they do not replace each other.
     */
    inner class ShowErrorCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(message)
        }
    }

    /**
     * This is the Int overload of showError. The numeric suffix only tells the command apart from
     * the other overloads that share the tag.
     */
    inner class ShowError1Command internal constructor(
        @JvmField val resourceId: Int
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(resourceId)
        }
    }

    inner class ShowError2Command internal constructor() :
        ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError()
        }
    }

    /**
     * The Throwable is held until the command runs. If no view is attached, that lasts until the
     * next attach.
     */
    inner class ShowError3Command internal constructor(
        @JvmField val error: Throwable
    ) : ViewCommand<IDslScreen>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showError(error)
        }
    }

    /**
     * This shares the "showToast" tag with the String overload below. Each is shown once and then
     * dropped.
     */
    inner class ShowToastCommand internal constructor(
        @JvmField val resId: Int
    ) : ViewCommand<IDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IDslScreen>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showToast(msg)
        }
    }

    inner class ShowSnackBarCommand internal constructor(
        @JvmField val msg: String
    ) : ViewCommand<IDslScreen>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showSnackBar(msg)
        }
    }

    /**
     * Unlike showLoading, this is not kept for replay. A view attached after it has already run
     * does not get this loading state.
     */
    inner class ShowLoadingAnywayCommand internal constructor() :
        ViewCommand<IDslScreen>("showLoadingAnyway", OneExecutionStateStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showLoadingAnyway()
        }
    }

    inner class ShowTitleCommand internal constructor(
        @JvmField val title: String
    ) : ViewCommand<IDslScreen>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showTitle(title)
        }
    }

    /**
     * showLoading and hideLoading use separate tags, so one of each can be queued. AddToEndSingle
     * moves the one called most recently to the end. For example, show then hide replays as show,
     * hide, and the view ends hidden.
     */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<IDslScreen>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<IDslScreen>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.hideLoading()
        }
    }

    /**
     * SkipStrategy never stores the command. It reaches only views attached at the moment of the
     * call, so an event logged while no view is attached is lost.
     */
    inner class LogEventCommand internal constructor(
        @JvmField val event: AppAnalytics.EVENT
    ) : ViewCommand<IDslScreen>("logEvent", SkipStrategy::class.java) {
        override fun apply(screen: IDslScreen) {
            screen.logEvent(event)
        }
    }
}
