/*
 * Holds the display state of one application on a device: its name, on/off status, owning device,
 * and flags that pick which error or notice to show. The application descriptor is looked up from
 * the name each time it is read. errorResourceToShown turns the flags and extraError into at most
 * one string resource, in a fixed priority. The nested Error and Message enums tie each case to a
 * string resource and use -1 to mean there is none.
 */
package com.beldebex.knext.models.deviceControl.applications

import com.beldebex.knext.R
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import java.io.Serializable

class ApplicationInfo : Serializable {
    val name: String
    var status: Status
    /**
     * Only the four-argument constructor sets this, so reading it on an object built with the
     * two-argument constructor, before it is assigned, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceCid: String
    var deviceName: String? = null
    var isNotConfigured = false
    var isWorkFolderUnmount = false
    var users: ArrayList<String>
    var extraError = Error.ALL_IS_OK
    var message = Message.NO_MESSAGE
    /**
     * Public reads, but it can only be changed through setDeviceOnlineStatus.
     */
    var isDeviceOnline = false
        private set

    constructor(_name: String, _status: Status) {
        users = ArrayList()
        name = _name
        status = _status
    }

    constructor(_name: String, _deviceCid: String, _deviceName: String?, _status: Status) {
        users = ArrayList()
        name = _name
        deviceCid = _deviceCid
        deviceName = _deviceName
        status = _status
    }

    /**
     * Resolved from name on every access rather than stored; the nullable type lets the lookup
     * return no match.
     */
    val application: KeeneticRouterApplications?
        get() = KeeneticRouterApplications.getApplication(name)

    fun setDeviceOnlineStatus(deviceOnlineStatus: Boolean) {
        isDeviceOnline = deviceOnlineStatus
    }

    val errorResourceToShown: Int?
        get() {
            // Checks run in order, so the first true case wins: if isNotConfigured and
            // isWorkFolderUnmount are both true, only the notConfigured string is returned.
            return when {
                isNotConfigured -> R.string.activity_applications_item_error_notConfigured
                isWorkFolderUnmount -> R.string.activity_applications_item_error_workingFolderNotAvailable
                // ALL_IS_OK has no resource, so it falls through to null and no error is shown.
                extraError.hasMessage() -> extraError.msgResId
                else -> null
            }
        }

    override fun toString(): String {
        return "AppInfo{" +
                "name='" + name + '\'' +
                ", application=" + application +
                ", deviceName='" + deviceName + '\'' +
                ", isNotConfigured=" + isNotConfigured +
                ", isWorkFolderUnmount=" + isWorkFolderUnmount +
                ", extraError=" + extraError +
                '}'
    }

    enum class Status {
        ON, OFF, DEVICE_OFFLINE, IS_BROKEN
    }

    @Suppress("SpellCheckingInspection")
    enum class Error(val msgResId: Int = -1) {
        ALL_IS_OK,
        IKEV2_KEENDNS_TTP_IS_NOT_DIRECT(R.string.application_error_ikev2_ndns_ttp_is_not_direct),
        IKEV2_KEEN_DNS_NAME_NOT_REGISTERED(R.string.application_error_ikev2_ndns_name),
        SSTP_KEEN_DNS_NAME_NOT_REGISTERED(R.string.fragment_vpn_sstp_error_ndns_name),
        SSTP_KEEN_DNS_NAME_WITH_NOT_CERTIFICATE(R.string.fragment_vpn_sstp_error_ndns_cert),
        OPENCONNECT_KEEN_DNS_NAME_NOT_REGISTERED(R.string.application_error_openconnect_ndns_name);

        fun hasMessage(): Boolean {
            return msgResId != -1
        }

        /**
         * This returns true only for an error that has a message and is not in the list below.
         * Every message-bearing constant is in that list, and ALL_IS_OK has no message, so each
         * current value returns false.
         */
        fun canChangeEnableStatus(): Boolean {
            return if (hasMessage())
                when(this) {
                    IKEV2_KEEN_DNS_NAME_NOT_REGISTERED,
                    IKEV2_KEENDNS_TTP_IS_NOT_DIRECT,
                    SSTP_KEEN_DNS_NAME_NOT_REGISTERED,
                    SSTP_KEEN_DNS_NAME_WITH_NOT_CERTIFICATE,
                    OPENCONNECT_KEEN_DNS_NAME_NOT_REGISTERED -> false
                    else -> true
                } else false
        }
    }

    /**
     * This is kept apart from Error and uses the same -1 rule for "no message".
     */
    enum class Message(val msgResId: Int = -1) {
        NO_MESSAGE,
        CIFS_NO_PASSWORD_ACCESS(R.string.application_name_cifs_no_password_access),
        AFP_NO_PASSWORD_ACCESS(R.string.application_name_afp_no_password_access);

        fun hasMessage(): Boolean {
            return msgResId != -1
        }
    }
}
