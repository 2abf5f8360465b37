/*
 * Lists the states an interface can be in, each with a severity level and an optional string
 * resource, and derives from them the status message, the indicator circle drawable and the
 * message text color. An entry that gives no arguments gets level ERROR and stateResId -1, which
 * means it has no message. getMessageForInterface fills in details of the conflict only for
 * FAIL_IP_CONFLICT and otherwise returns the plain string or an empty one. Both resource getters
 * check a few states by name first and then fall back on the level, so a state's circle or color
 * can differ from what its level alone would give.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.StatusLevel.*

enum class OneInterfaceStatus(val level: StatusLevel = StatusLevel.ERROR, @StringRes val stateResId: Int = -1) {
    // MODEM_UNPLUGGED through MODEM_DISCONNECTED name only a string, so they take the default
    // ERROR level and show red.
    UNKNOWN(INFO, R.string.interface_state_unknown),
    MAIN_INTERFACE(DONE),
    RESERVE_INTERFACE(INFO),
    LINK_DOWN_INTERFACE,
    DISABLED_INTERFACE,
    DOWN(INFO, R.string.interface_state_down),
    MODEM_UNPLUGGED(stateResId = R.string.activity_dsl_editor_modem_plugged_status_unplugged),
    NOT_READY(stateResId = R.string.interface_state_not_ready),
    FAIL_AUTH(stateResId = R.string.interface_state_auth_fail),
    FAIL_CONNECT(stateResId = R.string.interface_state_connect_fail),
    FAIL_IP_CONFLICT(stateResId = R.string.interface_state_ip_conflict),
    FAIL_RESOLVE(stateResId = R.string.interface_state_fail_resolve),
    NO_LINK(stateResId = R.string.interface_state_no_link),
    MODEM_DISCONNECTED(stateResId = R.string.interface_state_modem_disconnected),
    NO_IP(INFO, R.string.interface_state_no_ip),
    DOWN_ON_SCHEDULE(INFO, R.string.interface_state_down_on_schedule),
    STANDING_BY(INFO, R.string.interface_state_standing_by),
    ON_STANDBY(SPECIAL, R.string.interface_state_pending_onStandby),
    PING_CHECK_FAILURE(ERROR, R.string.interface_state_ping_check_failure),
    DISABLED_VIA_MWS(INFO, R.string.interface_state_disabled_via_mws),
    NO_IPV4(INFO, R.string.interface_state_disabled_noIpv4),
    IPV4_CONFLICT(WARNING, R.string.interface_state_ipv4_conflict),
    FAIL_LINK(WARNING, R.string.interface_state_fail_link),
    FAIL_IPV4(WARNING, R.string.interface_state_disabled_noIpv4),
    TRAFFIC_LIMIT_EXCEEDED(INFO, R.string.interface_state_traffic_limit_exceeded),
    SIM_NOT_INSERTED(INFO, R.string.interface_state_sim_not_inserted),
    SIM_INVALID(INFO, R.string.interface_state_sim_invalid),
    SIM_PIN_REQUIRED(INFO, R.string.interface_state_sim_pin_required),
    SIM_BLOCKED(INFO, R.string.interface_state_sim_blocked),
    SIM_SLOT_INACTIVE(INFO, R.string.interface_state_sim_slot_inactive),
    REBOOTING(INFO, R.string.interface_state_rebooting),
    USB_POWER_DOWN(INFO, R.string.interface_state_usb_power_down),
    TRAFFIC_LIMIT_EXCEEDED_WARNING(WARNING, R.string.interface_state_traffic_limit_exceeded),
    SIM_NOT_INSERTED_WARNING(WARNING, R.string.interface_state_sim_not_inserted),
    SIM_INVALID_WARNING(WARNING, R.string.interface_state_sim_invalid),
    SIM_PIN_REQUIRED_WARNING(WARNING, R.string.interface_state_sim_pin_required),
    SIM_BLOCKED_WARNING(WARNING, R.string.interface_state_sim_blocked),
    SIM_SLOT_INACTIVE_WARNING(WARNING, R.string.interface_state_sim_slot_inactive),
    WIFI_MASTER_OFF(INFO, R.string.interface_state_wifi_master_off),
    WIFI_DISCONNECTED(INFO, R.string.interface_state_wifi_disconnected),
    WIFI_MASTER_IDLE(INFO, R.string.interface_state_wifi_master_idle),
    WIFI_DFS_CHECK_IN_PROGRESS(INFO, R.string.interface_state_wifi_dfs_check_in_progress),
    WIFI_HWSTATE_OFF(INFO, R.string.interface_state_wifi_hwstate_off),
    UNCONFIGURED(INFO, R.string.interface_state_unconfigured),
    DSL_LINE_CONNECTING(INFO, R.string.interface_state_dsl_line_connecting),
    FAIL_VIA(INFO, R.string.interface_state_fail_via),
    CONNECTING(INFO, R.string.interface_state_connecting),

    FAIL_PPP_RESOLVE(WARNING, R.string.interface_state_fail_ppp_resolve),
    FAIL_PPP(WARNING, R.string.interface_state_fail_ppp),
    FAIL_WIREGUARD(WARNING, R.string.interface_state_fail_wireguard),
    FAIL_OPENCONNECT(WARNING, R.string.interface_state_fail_openconnect),

    DISABLED_BY_PARENT(INFO, R.string.interface_state_disabled_by_parent);

    // -1 is the default that marks an entry with no string, because no real resource id is
    // compared against it here.
    fun hasSateMessage() = stateResId != -1

    fun getMessageForInterface(
        oneInterface: OneInterface,
        displayStringHelper: DisplayStringHelper,
        androidStringManager: AndroidStringManager,
        interfacesList: InterfacesList
    ): String {

        return when (this) {
            // The string here is formatted with two arguments: the display name of the interface
            // named in the conflict, and the conflict address, a slash and the CIDR form of its
            // mask. If conflict is null, the lookup is done with an empty name and the second
            // argument is just "/".
            FAIL_IP_CONFLICT -> androidStringManager.getString(
                stateResId,
                displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(oneInterface.conflict?.iFace
                    ?: "")),
                (oneInterface.conflict?.address ?: "") + "/" + (oneInterface.conflict?.mask?.let {
                    // A null mask leaves nothing after the slash, so an address with no mask gives
                    // "address/".
                    NetHelper.convertNetmaskToCIDR(it)
                } ?: "")
            )
            else -> {
                // Checking first means getString is never called with the -1 default; those states
                // return an empty string.
                if (hasSateMessage())
                    androidStringManager.getString(stateResId)
                else ""
            }
        }
    }

    // The named states are matched before the level fallback. DOWN and DOWN_ON_SCHEDULE are INFO
    // and would otherwise get a yellow circle, but they show gray here.
    val statusDrawableResId get() = when(this) {
        MAIN_INTERFACE -> R.drawable.green_circle
        RESERVE_INTERFACE -> R.drawable.yellow_circle
        LINK_DOWN_INTERFACE -> R.drawable.red_circle
        DISABLED_INTERFACE,
        DOWN_ON_SCHEDULE -> R.drawable.gray_circle
        // DOWN gets the same gray as the branch above, even though it sits in its own branch.
        DOWN -> R.drawable.gray_circle
        else -> when(level) {
            DONE -> R.drawable.green_circle
            WARNING,
            ERROR -> R.drawable.red_circle
            INFO -> R.drawable.yellow_circle
            // Of the entries listed, only ON_STANDBY has level SPECIAL, so it is the only state
            // shown with the light blue circle.
            SPECIAL -> R.drawable.circle_light_blue
        }
    }

    // Same overrides as statusDrawableResId, but INFO text is light blue, not yellow.
    // RESERVE_INTERFACE keeps the warning amber only through its explicit branch.
    val statusMessageColorResId get() = when(this) {
        MAIN_INTERFACE -> R.color.text_color_success
        RESERVE_INTERFACE -> R.color.text_color_warning
        LINK_DOWN_INTERFACE -> R.color.errorTextColor_primary
        DISABLED_INTERFACE,
        DOWN_ON_SCHEDULE -> R.color.base_gray_medium
        // DOWN is INFO, but this override gives it the gray text that goes with its gray circle.
        DOWN -> R.color.base_gray_medium
        else -> when(level) {
            DONE -> R.color.text_color_success
            WARNING,
            ERROR -> R.color.errorTextColor_primary
            // INFO and SPECIAL share this color, so the text of ON_STANDBY looks like that of INFO
            // states, though its circle does not.
            INFO -> R.color.colorControlNormal
            SPECIAL -> R.color.colorControlNormal
        }
    }
}
