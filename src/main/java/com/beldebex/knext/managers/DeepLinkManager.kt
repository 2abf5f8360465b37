/*
 * Turns incoming intents into arrays of intents that open app screens. Magnet, file and content
 * intents are stored through TorrentManager and answered with one MainActivity intent. For other
 * intents, which the "redirect_to" extra may replace, the action is read from the URI. Only for a
 * logged-in user is the intent passed to the private proceedDeepLink as a DeepLinkModel. That
 * method refreshes networks, loads devices, sets the current network and optionally loads family
 * profiles or connected devices before getIntentArrayByAction builds the result; an empty array
 * means there is nothing to open.
 */
package com.beldebex.knext.managers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.firebase.DeepLinkModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.SegmentActivity
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Обрабатывает переход по диплинкам и создаёт intent'ы
 */
class DeepLinkManager @Inject constructor(
        private val appContext: Context,
        private val networksManager: NetworksManager,
        private val authenticationManager: AuthenticationManager,
        private val deviceManager: DeviceManager,
        private val devicesManager: DevicesManager,
        private val familyProfilesManager: FamilyProfilesManager,
        private val connectedDevicesManager: ConnectedDevicesManager) {

    /**
     * True when the intent has a "redirect_to" extra or one of the five listed schemes; an intent
     * with neither, including a null scheme, gives false.
     */
    fun hasDeepLinkInfo(intent: Intent): Boolean =
            intent.hasExtra("redirect_to")
                    || listOf<String?>("file", "magnet", "content", "http", "https").contains(intent.scheme)


    /**
     * DeepLinks:
     *
     * 1) /events/123456?networks=123&devices=abc&action=events
     * 2) /networks
     * 3) /profile
     * 4...) /familyProfiles/ & /segments/ | +?=networks &action=
     */

    fun proceedDeepLinkUrl(deepLinkUrl: String?): Intent {
        LogHelper.d("proceedDeepLinkUrl intent $deepLinkUrl")
        // A non-empty URL becomes an ACTION_VIEW intent carrying that URI with no target class; a
        // null or empty URL falls back to the start screen, whose data is null.
        val intent = if (!deepLinkUrl.isNullOrEmpty()) {
            Intent().also {
                it.data = Uri.parse(deepLinkUrl)
                it.action = Intent.ACTION_VIEW
            }
        } else {
            Intent(appContext, StartScreenActivity::class.java)
        }
        // CLEAR_TOP is added in both branches.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        LogHelper.d("proceedDeepLinkUrl intent $intent")
        return intent
    }

    /**
     * An empty array emits nothing; otherwise only the last intent is kept, which for FP is the
     * FamilyProfileActivity intent after Dashboard and the profiles list.
     */
    fun proceedDeepLinkForTargetScreen(deepLinkIntent: Intent): Observable<Intent> =
            proceedDeepLink(deepLinkIntent).filter { it.isNotEmpty() }.map { it[it.size - 1] }

    /**
     * Returns the intents ordered from MainActivity down to the target screen, or an empty array
     * when there is nothing to open.
     */
    fun proceedDeepLink(deepLinkIntent: Intent): Observable<Array<Intent>> {
        LogHelper.d("proceedDeepLink $deepLinkIntent")
        deepLinkIntent.extras?.keySet()?.forEach {
            LogHelper.d("proceedDeepLink extra ${it}:${deepLinkIntent.extras!![it]}")
        }
        if (deepLinkIntent.scheme != null &&
                (deepLinkIntent.scheme == "magnet"
                        || deepLinkIntent.scheme == "file"
                        || deepLinkIntent.scheme == "content")) {
            // The URI is stored for all three schemes; file and content URIs also have their
            // torrent file read and stored.
            TorrentManager.storeTorrentData(deepLinkIntent.data)
            if (deepLinkIntent.scheme == "file" || deepLinkIntent.scheme == "content") {
                TorrentManager.storeTorrentFile(FileHelper.readTorrentFile(deepLinkIntent.data!!))
            }
            // This answer does not depend on login state, unlike the branch below.
            return Observable.just(
                    arrayOf(MainActivity.Companion.StartAction.SelectDeviceForTorrent.genIntent(appContext)))
        } else {
            // A redirect URL that is null or empty gives a start-screen intent without data, so
            // paths are null and action becomes "".
            val intent = if (deepLinkIntent.hasExtra("redirect_to")) {
                proceedDeepLinkUrl(deepLinkIntent.getStringExtra("redirect_to"))
            } else {
                deepLinkIntent
            }
            //action берётся из query, из сегмента пути с "action=" или из первого сегмента пути
            val paths = intent.data?.pathSegments
            // Order matters: for "/events/123456?networks=123&action=events" the query gives
            // "events"; for "/familyProfiles/action=fp" the text after the last "=" gives "fp";
            // for "/networks" the first segment gives "networks".
            val action = intent.data?.getQueryParameter("action") ?: run {
                val actionPathSegment = paths?.firstOrNull { x -> x.contains("action=") }
                if (actionPathSegment != null) {
                    actionPathSegment.split("=").last()
                } else {
                    if (paths != null && paths.count() > 0) {
                        paths[0]
                    } else {
                        ""
                    }
                }
            }
            // A logged-out user gets an empty array, so proceedDeepLinkForTargetScreen emits
            // nothing.
            return if (authenticationManager.isLoggedIn) {
                return proceedDeepLink(DeepLinkModel(intent.data, action, paths))
            } else {
                Observable.just(arrayOf())
            }
        }
    }

    private fun proceedDeepLink(deepLink: DeepLinkModel): Observable<Array<Intent>> {
        LogHelper.d("proceedDeepLink link ${deepLink.link}")
        // Without a link no network request is made.
        deepLink.link ?: return Observable.just(arrayOf())
        // Networks are refreshed first so getSavedNetworks below can find the network; the emitted
        // value itself is not used.
        return networksManager.retrieveNetworks()
                .flatMap {
                    // Devices are loaded only when the model's paramList contains "networks";
                    // otherwise an empty list keeps the chain going.
                    return@flatMap if (needLoadDevices(deepLink)) {
                        devicesManager.getDevices(deepLink.getParam("networks"))
                    } else {
                        Observable.just(listOf())
                    }
                }
                .flatMap { _ ->
                    val networkId = deepLink.getParam("networks")
                    // The last saved network whose uid matches; null when the "networks" param is
                    // missing or unknown.
                    val network = networksManager.getSavedNetworks().lastOrNull { it.uid == networkId }

                    // Action types flagged isWithNetwork need a known network and end with an
                    // empty array without one.
                    if (deepLink.actionType.isWithNetwork && network == null) {
                        return@flatMap Observable.just(arrayOf<Intent>())
                    }

                    // The current network changes as a side effect before any intent is built.
                    if (network != null) networksManager.currentNetwork = network

                    // Family profiles are loaded for both FP and CD; the zip discards their list,
                    // and the FP branch later reads them back with restoreFamilyProfiles.
                    val fpS = if (loadFpAndCdData(deepLink)) familyProfilesManager.getFamilyProfiles(deepLink.getParam("networks"))
                        else Observable.just(listOf<FamilyProfile>())

                    // Only the first emitted connected device list is taken, so this source
                    // completes and the zip can emit.
                    val cdS = if (needLoadConnectedDevices(deepLink)) connectedDevicesManager.subscribeConnectedDevicesList(deepLink.getParam("networks")).firstElement().toObservable()
                        else Observable.just(listOf<ConnectedDevice>())

                    // The zip waits for both sources and passes only the connected device list on.
                    return@flatMap Observable.zip(fpS, cdS, BiFunction { _, cd -> getIntentArrayByAction(deepLink, cd) })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * True for the FP and CD action types.
     */
    private fun loadFpAndCdData(deepLink: DeepLinkModel) =
        needLoadFamilyProfiles(deepLink) || needLoadConnectedDevices(deepLink)

    private fun needLoadFamilyProfiles(deepLink: DeepLinkModel) =
            deepLink.actionType == DeepLinkModel.Companion.ACTION.FP

    private fun needLoadConnectedDevices(deepLink: DeepLinkModel) =
            deepLink.actionType == DeepLinkModel.Companion.ACTION.CD

    /**
     * A null paramList counts as no "networks" param.
     */
    private fun needLoadDevices(deepLink: DeepLinkModel) =
            deepLink.paramList?.contains("networks") ?: false

    /**
     * Empty arrays mean nothing to open; multi-intent results put MainActivity first and the
     * target screen last.
     */
    private fun getIntentArrayByAction(deepLink: DeepLinkModel, cdList: List<ConnectedDevice>): Array<Intent> {
        return when (deepLink.actionType) {
            // The "devices" param becomes the deviceCid of the OpenKeenetic start action.
            DeepLinkModel.Companion.ACTION.DEVICE ->
                arrayOf(
                        MainActivity.Companion.StartAction.OpenKeenetic()
                                .also { it.deviceCid = deepLink.getParam("devices") }
                                .genIntent(appContext)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

            // EVENTS_LIST produces no intents.
            DeepLinkModel.Companion.ACTION.EVENTS_LIST ->
                //FIXME add events handling
                arrayOf()

            // NETWORK is the only case whose first intent lacks NEW_TASK and CLEAR_TASK.
            DeepLinkModel.Companion.ACTION.NETWORK ->
                arrayOf(
                        MainActivity.Companion.StartAction.Dashboard.genIntent(appContext))

            DeepLinkModel.Companion.ACTION.NETWORKS_LIST ->
                arrayOf(
                        MainActivity.Companion.StartAction.Networks.genIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

            DeepLinkModel.Companion.ACTION.CD -> {
                // The device is matched by mac against the "cd" param; no match yields an empty
                // array.
                val connectedDevice = cdList.lastOrNull { it.mac == deepLink.getParam("cd") } ?: return arrayOf()
                arrayOf(
                        MainActivity.Companion.StartAction.ConnectedDeviceCard()
                                .also { it.connectedDevice = connectedDevice }
                                .genIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }

            DeepLinkModel.Companion.ACTION.FP -> {
                val networkId = deepLink.getParam("networks")
                val fpId = deepLink.getParam("fp")
                val familyProfiles = familyProfilesManager.restoreFamilyProfiles(networkId)
                // The last profile whose uid equals the "fp" param; a missing or unknown id yields
                // an empty array.
                val familyProfile = familyProfiles.lastOrNull { it.uid == fpId }

                if (familyProfile == null) arrayOf()
                else arrayOf(
                        MainActivity.Companion.StartAction.Dashboard.genIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        Intent(appContext, FamilyProfilesActivity::class.java),
                        Intent(appContext, FamilyProfileActivity::class.java).putExtra("familyProfile", familyProfile))
            }

            DeepLinkModel.Companion.ACTION.PROFILE ->
                arrayOf(
                        MainActivity.Companion.StartAction.Profile.genIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

            DeepLinkModel.Companion.ACTION.SEGMENTS -> {
                val networkId = deepLink.getParam("networks")
                val deviceId = deepLink.getParam("devices")
                // The device is looked up from the "networks" and "devices" params and passed to
                // both the card and the segment screen.
                val device = deviceManager.getDeviceModelByCid(networkId, deviceId)

                arrayOf(
                        MainActivity.Companion.StartAction.Dashboard.genIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        Intent(appContext, DeviceCardActivity::class.java).putExtra("DEVICE_MODEL", device),
                        SegmentActivity.startIntent(appContext, device))
            }

            DeepLinkModel.Companion.ACTION.UNKNOWN ->
                arrayOf()
        }
    }
}
