/*
 * Defines the Cicerone screens the app navigates to, each a SupportAppScreen that either builds a
 * fragment through the target's create factory or builds an Intent for an activity. When a router
 * command names a screen, the navigator calls getFragment or getActivityIntent on it. The screens
 * hold only their constructor arguments and forward them unchanged. Most argument-free screens are
 * objects, so one instance is reused; screens with arguments are built per navigation call. Intent
 * extras use string keys that the receiving activities must read with the same spelling.
 */
package com.beldebex.knext.core.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordActivity
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyActivity
import com.beldebex.knext.ui.refactored.events.EventListFragment
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity
import com.beldebex.knext.ui.refactored.global.warnings.OldVersionMyKeeneticActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramFragment
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment
import com.beldebex.knext.ui.refactored.stat.StatisticActivity
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity
import com.beldebex.knext.ui.refactored.usb.UsbListFragment
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula.LegalEulaDpnActivity

import kotlin.Unit

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * A singleton used only as a namespace. The nested screens are not inner classes, so
 * AuthorizedFlow passes no state to the screens declared inside it.
 */
object Screens {

    /**
     * Root fragment of the authorized part. The stored StartAction is handed to
     * AuthorizedFlowFragment.create on every getFragment call.
     */
    class AuthorizedFlow(private val startAction: MainActivity.Companion.StartAction) :
        SupportAppScreen() {
        override fun getFragment() = AuthorizedFlowFragment.create(startAction)

        /**
         * As an object, the same screen instance is reused, but DashboardFragment.create() is
         * still called on each getFragment call.
         */
        object DashboardScreen : SupportAppScreen() {
            override fun getFragment() = DashboardFragment.create()
        }

        /**
         * Keeps the ConnectedDevice reference and gives it to the fragment factory only when the
         * navigator asks for the fragment.
         */
        class ConnectedDeviceCardScreen(private val connectedDevice: ConnectedDevice) : SupportAppScreen() {
            override fun getFragment() = ConnectedDeviceCardFragment.create(connectedDevice)
        }
        /**
         * A class rather than an object even though it takes no arguments, so callers construct a
         * new instance for each navigation.
         */
        class ConnectedDevicesArchiveList : SupportAppScreen() {
            override fun getFragment() = ConnectedDevicesArchiveFragment.create()
        }

        /**
         * The network UID string is passed straight to the fragment factory without checks, so an
         * empty string reaches the fragment as is.
         */
        class NetworkSettingsScreen(private val networkUid: String) : SupportAppScreen() {
            override fun getFragment() = NetworkSettingsFragment.create(networkUid)
        }

        /**
         * Carries the torrent Uri into device selection; TorrentsListsScreen later takes the same
         * Uri together with the chosen device.
         */
        class SelectDeviceForTorrentScreen(private val torrentData: Uri) : SupportAppScreen() {
            override fun getFragment() = SelectDeviceForTorrentFragment.create(torrentData)
        }

        /**
         * Callers that omit the flag get NetworksListFragment.create(false).
         */
        class NetworksScreen(private val isNeedShowProfile: Boolean = false) : SupportAppScreen() {
            override fun getFragment() = NetworksListFragment.create(isNeedShowProfile)
        }

        /**
         * Takes a network UID, like EventsScreen and StatsScreen.
         */
        class UsbScreen(private val networkUid: String) : SupportAppScreen() {
            override fun getFragment() = UsbListFragment.create(networkUid)
        }

        class EventsScreen(private val networkUid: String) : SupportAppScreen() {
            override fun getFragment() = EventListFragment.create(networkUid)
        }

        object TechnicalSupportScreen : SupportAppScreen() {
            override fun getFragment() = TechnicalSupportFragment.create()
        }

        object TelegramScreen : SupportAppScreen() {
            override fun getFragment() = TelegramFragment.create()
        }

        object WarrantyScreen : SupportAppScreen() {
            override fun getFragment() = WarrantyFragment.create()
        }

        /**
         * Activity screen with no extras or flags, so ApplicationsActivity starts with its
         * declared launch behaviour.
         */
        object AppsScreen : SupportAppScreen() {
            override fun getActivityIntent(context: Context) = Intent(context, ApplicationsActivity::class.java)
        }

        object WifiSystemSettingsActivity : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, WifiSystemActivity::class.java).apply {
                    // If WifiSystemActivity is already in the task, the activities above it are
                    // finished instead of a second copy being stacked on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }

        class NotificationsSettingsScreen : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, NotificationsActivity::class.java).apply {
                    // Same clear-top behaviour as WifiSystemSettingsActivity, applied to
                    // NotificationsActivity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }

        /**
         * Unlike its neighbours, this intent adds no flags, so each navigation can put another
         * FamilyProfilesActivity on the stack.
         */
        object FamilyProfilesScreen : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, FamilyProfilesActivity::class.java)
            }
        }

        class KeeneticScreen(private val deviceModel: DeviceModel) : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, DeviceCardActivity::class.java).apply {
                    // This putExtra overload needs DeviceModel to be Parcelable or Serializable.
                    // The same "DEVICE_MODEL" key is used by four screens, and the receiving
                    // activity must read it under this spelling.
                    putExtra("DEVICE_MODEL", deviceModel)
                }
            }
        }

        class StatsScreen(private val networkUid: String) : SupportAppScreen() {
            /**
             * The UID travels under the "NETWORK_UID" key, which StatisticActivity must read under
             * the same spelling.
             */
            override fun getActivityIntent(context: Context) =
                Intent(context, StatisticActivity::class.java).putExtra("NETWORK_UID", networkUid)
        }

        class TorrentsListsScreen(
            private val deviceModel: DeviceModel,
            private val torrentData: Uri
        ) : SupportAppScreen() {
            override fun getActivityIntent(context: Context) =
                Intent(context, TorrentsListActivity::class.java).apply {
                    putExtra("DEVICE_MODEL", deviceModel)
                    // The Uri travels as a Parcelable under the camel-case key "torrentData", next
                    // to the upper-case "DEVICE_MODEL" key.
                    putExtra("torrentData", torrentData)
                }
        }

        /**
         * Same extra layout as KeeneticScreen, but the intent targets WrongPeerKeyActivity.
         */
        class WrongPeerKeyScreen(
            private val deviceModel: DeviceModel
        ) : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, WrongPeerKeyActivity::class.java).apply {
                    putExtra("DEVICE_MODEL", deviceModel)
                }
            }
        }

        /**
         * Same extra layout as KeeneticScreen, but the intent targets
         * WrongLoginOrPasswordActivity.
         */
        class WrongLoginOrPasswordScreen(
            private val deviceModel: DeviceModel
        ) : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                return Intent(context, WrongLoginOrPasswordActivity::class.java).apply {
                    putExtra("DEVICE_MODEL", deviceModel)
                }
            }
        }

        class EulaScreen(
            private val title: String,
            private val text: String,
            private val confirmListener: () -> Unit
        ) : SupportAppScreen() {
            override fun getActivityIntent(context: Context): Intent {
                // The title, text and confirm callback go through
                // LegalEulaDpnActivity.startIntent, which decides how they reach the activity.
                return LegalEulaDpnActivity.startIntent(context, title, text, confirmListener)
            }
        }

        class DpnScreen(
            private val title: String,
            private val text: String,
            private val confirmListener: () -> Unit
        ) : SupportAppScreen() {
            /**
             * Builds exactly the same intent as EulaScreen, so the two screens differ only in
             * their class.
             */
            override fun getActivityIntent(context: Context): Intent {
                return LegalEulaDpnActivity.startIntent(context, title, text, confirmListener)
            }
        }
    }

    /**
     * Opens the address in a Custom Tab. A default-built CustomTabsIntent supplies the view
     * intent, and the navigator starts it like any other activity intent.
     */
    class InAppBrowser(
        val url: String,
        private val keyCloakCountry: String,
    ) : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            val urlCT = CustomTabsIntent.Builder().build()
            val intent = urlCT.intent
            // Adds the locale by plain string concatenation, so url must not already have a query.
            // With url X and keyCloakCountry "de", the data becomes "X?locale=de".
            intent.data = Uri.parse("$url?locale=$keyCloakCountry")
            return intent
        }
    }

    object AddKeeneticActivity : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            return Intent(
                context,
                OldVersionMyKeeneticActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * A plain intent with no extras or flags.
     */
    object TestPageScreen : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            return Intent(context, TestPageActivity::class.java)
        }
    }
}
