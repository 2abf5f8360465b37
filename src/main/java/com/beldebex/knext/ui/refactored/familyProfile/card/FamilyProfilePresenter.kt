/*
 * Runs the family-profile card screen through Moxy, where the host must call setData before the
 * view first attaches or the screen closes straight away. On first attach it finds the router of
 * the current network, sets up the content-filter component and follows DNS changes for this
 * profile. Every attach reloads the profile list, and the match starts a one-minute traffic poll
 * and loads the avatar, the schedules and the content-filter title. User actions (rename, pause,
 * delete, schedule, content filter, avatar crop and upload) call FamilyProfilesManager and update
 * the local familyProfile copy and the view only on success. Subscriptions are either tied to
 * presenter destruction through addOnDestroyDisposable or kept in fields that detachView disposes.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.ktExtensions.supportNewInternetFilter
import com.beldebex.knext.helpers.ktExtensions.supportOldInternetFilter
import com.beldebex.knext.helpers.ktExtensions.prepend
import com.beldebex.knext.helpers.parsing.ContentFilterParser
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

/**
 * Moxy routes every viewState call through the IFamilyProfileScreen$$State object that
 * FamilyProfilePresenter$$ViewStateProvider supplies.
 */
@InjectViewState
class FamilyProfilePresenter
@Inject constructor(
    private val networksManager: NetworksManager,
    private val deviceRepository: DeviceRepository,
    private val androidStringManager: AndroidStringManager,
    private val serviceControlManager: DeviceServiceControlManager,
    private val manager: FamilyProfilesManager,
    private val avatarHelper: FamilyProfileAvatarHelper,
    private val scheduleManager: ScheduleManager,
    private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage,
    private val contentFilterParser: ContentFilterParser,
    private val componentHelper: IsComponentAvailable,
    private val statisticManager: StatisticManager,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IFamilyProfileScreen>() {

    companion object {
        /**
         * onActivityResult checks this request code to recognise the result of the internet-safety
         * service picker.
         */
        const val RQ_SELECT_INTERNET_SAFETY_SERVICE = 2
        /**
         * The poll has an initial delay of 0, so the first traffic request fires at once and then
         * every 60 s.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS = 60L
    }
    // setData assigns it and famProfileLoad replaces it with the fresh copy from the server;
    // reading it before setData would throw, which onFirstViewAttach guards against.
    private lateinit var familyProfile: FamilyProfile

    // Passed to getFpTraffic on every poll; onIntervalChanged changes it.
    private var intervalOfData = StatisticManager.Companion.Period.Day
    // Service picked for the old content filter, set by oldDnsFilterClick or onActivityResult;
    // onInternetSafetyProfileSelected requires it to be non-null.
    private var iSService: BaseInternetSafetyModel? = null
    // Each action keeps its own disposable so that a repeated action cancels its earlier request;
    // detachView also disposes the name, avatar and traffic ones.
    private var internetSafetyDisposable: Disposable? = null
    private var updateNameDisposable: Disposable? = null
    private var updateAvatarDisposable: Disposable? = null
    private var loadAvatarDisposable: Disposable? = null
    private var updateTrafficDisposable: Disposable? = null
    // Cached router schedules; null means not loaded, and detachView resets it so the next
    // onScheduleSelected loads them again.
    private var schedules: List<Schedule>? = null

    // First ROUTER device of the current network, or null when there is none.
    private var deviceModel: DeviceModel? = null
    private var dnsManager: DnsManager? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without setData the profile is unknown, so the screen is closed instead of rendered.
        if (!this::familyProfile.isInitialized) {
            viewState.close()
            return
        }
        // Must run before the calls below because they read deviceModel; the !! in the next call
        // throws when the network has no router.
        initDeviceModel()

        // Refreshes the router model and renders once; singleOrError turns an empty or multi-item
        // source into an error for handleThrowable.
        addOnDestroyDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .singleOrError()
            .doOnSuccess {
                viewState.show(familyProfile, showDnsFilter())
            }.subscribe({}, ::handleThrowable)
        )

        // A profile with no DNS proxy, or no engine or mode, is passed empty strings.
        viewState.initContentFilterComponent(
            deviceModel!!,
            familyProfile.uid,
            familyProfile.dnsProxy?.engine ?: "",
            familyProfile.dnsProxy?.mode ?: ""
        )

        // The "ContentFiltersComponentFp" tag selects the profile-scoped component; the DNS
        // subscription below uses the same tag.
        dnsManager = KNextApplication.componentManager
            .getContentFiltersComponent("ContentFiltersComponentFp")
            .dnsManager

        addOnDestroyDisposable(KNextApplication.componentManager
            .getContentFiltersComponent("ContentFiltersComponentFp")
            .dnsInteractor
            .dnsUpdateObservable()
            .filter {
                // The pair carries the profile uid first and the new DNS value second; only
                // changes for this profile pass.
                it.first == familyProfile.uid
            }
            .doOnNext { pair ->
                if (KNextApplication.componentManager.hasComponentByTag("ContentFiltersComponentCd")) {
                    familyProfile.getConnectedDevices().forEach {
                        KNextApplication.componentManager
                            .getContentFiltersComponent("ContentFiltersComponentCd")
                            .dnsInteractor
                            .dnsChange(it.mac, pair.second)
                    }
                }
                viewState.setInternetSafetyProfileName(pair.second)
            }
            .subscribe()
        )
    }

    // Reloads on every attach, not only the first, so coming back to the screen shows fresh data.
    public override fun attachView(view: IFamilyProfileScreen) {
        super.attachView(view)
        loadProfile()
    }

    // Must be called before the view first attaches.
    fun setData(familyProfile: FamilyProfile) {
        this.familyProfile = familyProfile
    }

    private fun loadProfile() {
        // Fetches all profiles and takes the one whose uid matches; if none matches, only the
        // loading indicator is hidden. The empty error consumer keeps errors, already passed to
        // handleThrowable, out of the global handler.
        addOnDestroyDisposable(manager.getFamilyProfiles()
                .doOnSubscribe { viewState.showLoadingAnyway() }
                .doOnError(::handleThrowable)
                .doOnError { viewState.hideLoading() }
                .doOnNext {
                    viewState.hideLoading()
                    for (profile in it) {
                        if (profile.uid == familyProfile.uid) {
                            famProfileLoad(profile)
                            // Only the first matching profile is loaded.
                            return@doOnNext
                        }
                    }
                }.subscribe({}, {})
        )
    }

    private fun loadDns() {
        // Refreshes the router model, then takes the title from the new DNS filter if supported,
        // else from the old content filter; when neither is supported the title is left as it is.
        addOnDestroyDisposable(deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel).doOnNext {
            deviceModel ?: return@doOnNext

            if (deviceModel?.supportNewInternetFilter() == true) {
                newDns()
            } else if (deviceModel?.supportOldInternetFilter() == true) {
                oldContentFilter()
            }
        }.subscribe({}, ::handleThrowable))
    }

    private fun famProfileLoad(familyProfile: FamilyProfile) {
        // Later renders and requests use the fresh server copy, not the one from setData.
        this.familyProfile = familyProfile

        // Cancels the previous poll so that repeated loads, one per attach, don't stack timers.
        updateTrafficDisposable?.let {
            if (!it.isDisposed) updateTrafficDisposable!!.dispose()
        }

        // Ticks at 0, 60, 120 s and so on; each tick starts its own getTraffic subscription, and
        // retry resubscribes after an error. This poll is disposed in detachView, not on destroy.
        updateTrafficDisposable = Observable.interval(
            0,
            UPDATE_INTERVAL_IN_SECONDS,
            TimeUnit.SECONDS)
                .flatMap {
                    getTraffic()
                    Observable.just(0)
                }.retry().subscribe()

        loadAvatar()

        // Uses the stored active device model rather than deviceModel; the !! throws when no
        // device is active.
        val schedulesList = scheduleManager.getSchedulesList(currentActiveDeviceModelStorage.currentActiveDeviceModel!!)

        addOnDestroyDisposable(schedulesList.doOnError {
            LogHelper.e("Error then try to get schedules list: ${it.localizedMessage}")
            viewState.hideLoading()
            viewState.showRouterUnavailable()
        }
        .subscribe({
            schedules = it
            // Copies the description of the profile's schedule; lastOrNull takes the last schedule
            // with that id if there are duplicates.
            familyProfile.getSchedule()?.let { profileSchedulesId ->
                it.lastOrNull{it.id == profileSchedulesId}?.let {
                    familyProfile.setScheduleDescription(it.description)
                }
            }
            // Rendered even when the profile has no schedule or it isn't found.
            viewState.show(familyProfile, showDnsFilter())
        }, {}))

        loadDns()
    }

    // Disposes per-action requests and the traffic poll; disposables added through
    // addOnDestroyDisposable outlive the detach.
    override fun detachView(view: IFamilyProfileScreen) {
        super.detachView(view)
        if (updateNameDisposable?.isDisposed == false) updateNameDisposable!!.dispose()
        if (updateAvatarDisposable?.isDisposed == false) updateAvatarDisposable!!.dispose()
        if (loadAvatarDisposable?.isDisposed == false) loadAvatarDisposable!!.dispose()
        if (updateTrafficDisposable?.isDisposed == false) updateTrafficDisposable!!.dispose()
        schedules = null
    }

    // Linear scan of a copy of the network's devices that stops at the first ROUTER, e.g. [phone,
    // router A, router B] gives router A; with no router deviceModel stays null.
    private fun initDeviceModel() {
        deviceModel = null
        val listOfTrueAllDevices = deviceRepository.getDevicesForNetwork(networksManager.currentNetworkUid)
        val listDevices = ArrayList(listOfTrueAllDevices)
        var i = 0
        while (i < listDevices.size && deviceModel == null) {
            if (listDevices[i].deviceType == DeviceType.ROUTER)
                deviceModel = listDevices[i]

            i++
        }
    }

    private fun newDns() {
        // With an engine and no mode, the title joins the engine's display name with the
        // default-segment text through prepend(", "); otherwise it joins it with the proxy name,
        // or adds nothing when there is no name. An absent engine is passed to fromString as an
        // empty string.
        val title = if (familyProfile.dnsProxy?.engine != null && familyProfile.dnsProxy?.mode == null) {
            val appendText = androidStringManager.getString(R.string.fragment_content_filter_select_segment_default)
            val enine = Filter.EngineType.fromString(familyProfile.dnsProxy?.engine ?: "")
            androidStringManager.getString(enine.humanNameResId) + appendText.prepend(", ")
        } else {
            val enine = Filter.EngineType.fromString(familyProfile.dnsProxy?.engine ?: "")
            androidStringManager.getString(enine.humanNameResId) + (familyProfile.dnsProxy?.name?.prepend(", ") ?: "")
        }
        viewState.setInternetSafetyProfileName(title)
    }

    private fun oldContentFilter() {
        // Three cases: enabled with a profile gives "<service>, <profile>"; enabled without one
        // looks up the profile by name and type and uses its own name or its resource name;
        // disabled, missing or unknown gives the default text. The service prefix is left out when
        // the parser doesn't know the service.
        val title = familyProfile.contentFilter?.let {
            if (it.isEnable && it.haveProfile()) {
                (contentFilterParser.getService(it.name)?.let { service ->
                    androidStringManager.getString(service.nameResId) + ", "
                } ?: "") + it.profile
            } else if (it.isEnable) {
                contentFilterParser.getProfile(familyProfile.contentFilter!!.name, familyProfile.contentFilter!!.type)?.let { profile ->
                    (contentFilterParser.getService(it.name)?.let { service ->
                        androidStringManager.getString(service.nameResId) + ", "
                    } ?: "") + if (profile.haveName()) {
                        profile.profileName
                    } else {
                        androidStringManager.getString(profile.nameResId)
                    }
                } ?: androidStringManager.getString(R.string.internet_safety_all_type_default)
            } else {
                androidStringManager.getString(R.string.internet_safety_all_type_default)
            }
        } ?: androidStringManager.getString(R.string.internet_safety_all_type_default)

        viewState.setInternetSafetyProfileName(title)
    }

    private fun showISServiceInfo() {
        // Falls back to the default text when there is no service or no default profile; otherwise
        // shows "<service type>, <profile name>".
        viewState.setInternetSafetyProfileName(if (iSService == null || iSService!!.defaultProfile == null) {
            androidStringManager.getString(R.string.internet_safety_all_type_default)
        } else {
            androidStringManager.getString(iSService!!.type.nameResId) +
                    ", " +
                    (if (iSService!!.defaultProfile!!.haveName()) iSService!!.defaultProfile!!.profileName
                    else androidStringManager.getString(iSService!!.defaultProfile!!.nameResId))
        })
    }

    fun onDelete() {
        viewState.logEvent(AppAnalytics.EVENT.familyProfile_delete)
        viewState.showLoading()
        // The screen closes only after deletion succeeds; on failure it stays open.
        addOnDestroyDisposable(manager.deleteFamilyProfile(familyProfile)
            .subscribe({
                viewState.hideLoading()
                viewState.close()
            }, { err ->
                viewState.hideLoading()
                handleThrowable(err)
            }))
    }

    fun onNameClick() {
        viewState.showChangeNamePopup(familyProfile.getName())
    }

    fun onNameChanged(name: String) {
        // Cancels any pending rename first, even when the new name is then rejected.
        if ((updateNameDisposable?.isDisposed == false)) updateNameDisposable!!.dispose()

        if (name.isEmpty()) {
            viewState.showToast(R.string.activity_family_profile_dialog_nameEdit_error_empty)
            return
        } else {
            // An unchanged name sends no request.
            if (name == familyProfile.getName()) return
            viewState.showLoading()
            updateNameDisposable = manager.setName(familyProfile, name)
                .subscribe({
                    // The local copy is renamed only after the server accepts the name.
                    familyProfile.setName(name)
                    viewState.show(familyProfile, showDnsFilter())
                    viewState.logEvent(AppAnalytics.EVENT.familyProfile_rename)
                    viewState.hideLoading()
                }, {
                    handleThrowable(it)
                    viewState.showError()
                    viewState.hideLoading()
                })
        }
    }

    fun onTogglePause() {
        viewState.logEvent(AppAnalytics.EVENT.familyProfile_changeActivity)
        viewState.showLoading()
        // The target state is the inverse of the current one; on success access becomes "deny" or
        // "permit", and setBlocked gets isBlocked read back after that change.
        val isNeedBlock = !familyProfile.isBlocked
        addOnDestroyDisposable(manager.setBlocked(familyProfile, isNeedBlock)
            .subscribe({
                familyProfile.access = if (isNeedBlock) "deny" else "permit"
                viewState.setBlocked(familyProfile.isBlocked)
                viewState.hideLoading()
            }, {
                viewState.hideLoading()
                handleThrowable(it)
            })
        )
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns true only when it consumes an OK result of the service picker that carries a
        // service extra.
        var result = false
        if(resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RQ_SELECT_INTERNET_SAFETY_SERVICE) {
                (data.getSerializableExtra("EXTRA_INTERNET_SECURITY_SERVICE") as BaseInternetSafetyModel?)?.let {
                    iSService = it
                    // With a default profile, its code, the service name and the active flag go
                    // into the existing content filter, which does nothing when contentFilter is
                    // null; without one the filter is replaced by a new ContentFilter.
                    if(iSService?.defaultProfile != null) {
                        familyProfile.contentFilter?.type = iSService?.defaultProfile?.code.toString()
                        familyProfile.contentFilter?.name = it.type.serviceName
                        familyProfile.contentFilter?.isEnable = it.isActive
                    } else {
                        familyProfile.contentFilter = ContentFilter()
                    }
                    addOnDestroyDisposable(
                        manager.setInternetSafetyProfile(familyProfile, iSService!!)
                        .subscribe({
                            viewState.hideLoading()
                            showISServiceInfo()
                        }, { err ->
                            err.printStackTrace()
                            viewState.hideLoading()
                            viewState.showError()
                        }))
                    result = true
                }
            }
        }
        return result
    }

    // avatarHelper resolves the local file from the profile's current avatar id.
    private fun getAvatarFile() = avatarHelper.getFPAvatarFile(familyProfile.avatar)

    private fun performCrop(uri: Uri?) {
        // A null uri is ignored.
        uri ?: return
        try {
            viewState.showCropActivity(uri)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            uploadAvatar(avatarHelper.saveAvatarAndGetBytes(familyProfile.uid, uri))
        }
    }

    // Returns null when the uri can't be opened. Otherwise it decodes the image, encodes it again
    // as JPEG at quality 100 and emits the bytes; any failure, including a null bitmap hitting !!,
    // emits an empty array, which uploadAvatar filters out.
    private fun getUriImgCrop(context: Context, uri: Uri): Observable<ByteArray>? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        return try {
            val bitmap: Bitmap
            val outStream = ByteArrayOutputStream()
            bitmap = BitmapFactory.decodeStream(inputStream, null, BitmapFactory.Options())!!
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            val img = outStream.toByteArray()
            outStream.close()
            // The local copy is saved when the bytes are emitted, in a separate subscription.
            Observable.just(img).doOnNext { avatarHelper.saveAvatarBytes(familyProfile.uid, it).subscribe() }
        } catch (e: Exception) {
            handleThrowable(e)
            e.printStackTrace()
            Observable.just(ByteArray(0))
        } finally {
            // The input stream is closed whether decoding succeeds or fails.
            inputStream?.close()
        }
    }

    private fun uploadAvatar(byteDataProvider: Observable<ByteArray>?) {
        // Cancels an upload still in progress before starting a new one.
        if ((updateAvatarDisposable?.isDisposed == false)) updateAvatarDisposable!!.dispose()
        viewState.showLoading()
        if (byteDataProvider != null) {
            // Empty arrays are dropped, so no upload happens and onComplete only hides the loading
            // indicator.
            updateAvatarDisposable = byteDataProvider.filter { it != null && it.isNotEmpty() }
                .flatMap { bytes ->
                    LogHelper.d("uploadAvatar, bytes: " + bytes.size)
                    // The upload yields the new avatar id. The local file is renamed to that id,
                    // and then the file of familyProfile.avatar, which still holds the old id
                    // until avatarUpdate runs, is removed.
                    manager.updateFamilyProfileAvatar(familyProfile, bytes)
                }
                .doOnNext { newId -> avatarHelper.renameAvatarFile(familyProfile.uid, newId) }
                .doOnNext { newId -> avatarHelper.removeAvatarFile(familyProfile.avatar) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { viewState.hideLoading() }
                .subscribe(
                    { newId -> avatarUpdate(newId) })
                { e ->
                    viewState.hideLoading()
                    handleThrowable(e)
                }
        } else {
            viewState.hideLoading()
        }
    }

    private fun avatarUpdate(newId: String) {
        // Storing the new id first makes getAvatarFile resolve the renamed file.
        familyProfile.avatar = newId
        viewState.hideLoading()
        viewState.showAvatar(getAvatarFile())
    }

    private fun loadAvatar() {
        // Shows the locally cached file at once; a profile without an avatar id stops here.
        viewState.showAvatar(getAvatarFile())

        val imageId = familyProfile.avatar ?: return

        if ((loadAvatarDisposable?.isDisposed == false)) loadAvatarDisposable!!.dispose()

        // Downloads the avatar and shows the file again; on error the local file is still shown.
        loadAvatarDisposable = manager.getAvatar(imageId)
            .subscribe({
                viewState.showAvatar(getAvatarFile())
            }, { e ->
                handleThrowable(e)
                viewState.showAvatar(getAvatarFile())
            })
    }

    fun onIntervalChanged(intervalOfData: StatisticManager.Companion.Period) {
        // Each known period logs its own analytics event, and any other period logs nothing.
        when (intervalOfData) {
            StatisticManager.Companion.Period.Hour -> {viewState.logEvent(AppAnalytics.EVENT.familyProfile_statistic_traffic_hour)}
            StatisticManager.Companion.Period.Day -> {viewState.logEvent(AppAnalytics.EVENT.familyProfile_statistic_traffic_day)}
            StatisticManager.Companion.Period.Month -> {viewState.logEvent(AppAnalytics.EVENT.familyProfile_statistic_traffic_month)}
            StatisticManager.Companion.Period.Year -> {viewState.logEvent(AppAnalytics.EVENT.familyProfile_statistic_traffic_year)}
            else -> {}
        }
        this.intervalOfData = intervalOfData
        // Refreshes at once instead of waiting for the next poll tick.
        getTraffic()
    }

    private fun getTraffic() {
        // Skips the request when there is no current network.
        val currentNetwork = networksManager.currentNetwork ?: return
        addOnDestroyDisposable(
            statisticManager.getFpTraffic(currentNetwork.uid, familyProfile.uid, intervalOfData)
                .doOnNext { data ->
                    if (data.isEmpty()) {
                        // Empty data is replaced with a new empty ArrayList before it reaches the
                        // view.
                        viewState.setTrafficStatsData(ArrayList(), intervalOfData)
                    } else {
                        viewState.setTrafficStatsData(data, intervalOfData)
                    }
                }.doOnError(::handleThrowable)
                .subscribe({}, {})
        )
    }

    fun onScheduleSelected() {
        // Loads the schedules once and caches them; later calls show the cached list without a
        // request.
        if (schedules == null) {
            viewState.showLoading()
            val schedulesList = scheduleManager.getSchedulesList(currentActiveDeviceModelStorage.currentActiveDeviceModel!!)

            addOnDestroyDisposable(schedulesList.doOnError {
                LogHelper.e("Error then try to get schedules list: ${it.localizedMessage}")
                viewState.hideLoading()
                viewState.showRouterUnavailable()
            }
            .subscribe({
                schedules = it
                viewState.hideLoading()
                // The profile's schedule id, or an empty string when it has none, marks the
                // current choice.
                viewState.showSchedulesList(schedules!!, familyProfile.getSchedule() ?: "")
            }, {}))
        } else {
            viewState.showSchedulesList(schedules!!, familyProfile.getSchedule() ?: "")
        }
    }

    // A null schedule clears the profile's schedule, both on the server and locally.
    fun onScheduleChanged(schedule: Schedule?) {
        viewState.showLoading()
        addOnDestroyDisposable(
            manager.setSchedule(familyProfile, schedule?.id)
            .subscribe({
                if (schedule != null) {
                    familyProfile.setSchedule(schedule.id)
                    familyProfile.setScheduleDescription(schedule.description)
                } else {
                    familyProfile.setSchedule(null)
                    familyProfile.setScheduleDescription(null)
                }
                viewState.show(familyProfile, showDnsFilter())
                // Reloads the profile list after success to get the server state.
                loadProfile()
            }, { throwable ->
                LogHelper.w("Router unavailable: ${throwable.localizedMessage}")
                viewState.hideLoading()
                // On failure the local copy is left unchanged.
                viewState.showTryLater()
            })
        )
    }

    fun onSchedulesEditSelected() {
         // The editor opens only once schedules are cached; otherwise the click does nothing.
         schedules?.let {
             viewState.showScheduleEditor(it, familyProfile.getSchedule() ?: "")
         }
    }

    fun onISProfileClick() {
        // Routers at version 3.8 or higher use the new DNS filter dialog, older ones the service
        // flow, and with no router nothing happens.
        if (deviceModel?.isHigherOrEr("3.8") == true) {
            newDnsFilterClick()
        }  else if (deviceModel != null) {
            oldDnsFilterClick()
        }
    }

    private fun newDnsFilterClick() {
        viewState.showSelectContentFilterDialog()
    }

    private fun oldDnsFilterClick() {
        if (internetSafetyDisposable?.isDisposed == false) internetSafetyDisposable!!.dispose()
        viewState.showLoading()
        // Loads the router's service for the current content filter. Auth data that is present but
        // not authorised, or not connected, gives a toast; otherwise the service is stored and its
        // profile selector shown.
        internetSafetyDisposable = serviceControlManager.loadService(deviceModel, familyProfile.contentFilter)
            .subscribe({
                viewState.hideLoading()
                if (it.haveAuthData() && !it.getAuthData()!!.isAuth) {
                    viewState.showToast(R.string.activity_connected_device_toast_cf_serviceAuthFailed)
                } else if (it.haveAuthData() && !it.getAuthData()!!.isConn) {
                    viewState.showToast(R.string.activity_connected_device_toast_cf_cantConnectToService)
                } else {
                    iSService = it
                    viewState.showInternetSafetyProfileSelector(iSService!!)
                }
            }, {
                handleThrowable(it)
                viewState.showRouterUnavailable()
                viewState.hideLoading()
            })
        // Also tracked for destroy, in addition to being cancelled by the next click.
        addOnDestroyDisposable(internetSafetyDisposable!!)
    }

    // Below 3.8 the router needs the internet-safety component, and from 3.8 the "dns-filter"
    // component must be installed; with no router the result is false.
    private fun showDnsFilter() = if (deviceModel?.isLess("3.8") == true && componentHelper.haveInternetSafety(deviceModel!!)) {
        true
    } else if (deviceModel?.isHigherOrEr("3.8") == true && deviceModel!!.isComponentInstalled("dns-filter")) {
        true
    } else {
        false
    }

    fun onInternetSafetyProfileSelected(pos: Int) {
        // Expects iSService set by oldDnsFilterClick or onActivityResult; the !! throws otherwise.
        viewState!!.showLoading()
        // Makes the profile at pos the service's default, then saves the service for this profile.
        iSService!!.setDefaultProfile(pos)
        addOnDestroyDisposable(
            manager.setInternetSafetyProfile(familyProfile, iSService!!)
            .subscribe({
                viewState.hideLoading()
                showISServiceInfo()
            }, { err ->
                err.printStackTrace()
                viewState.hideLoading()
                viewState.showError()
            }))
    }

    fun showInternetSafetyProfileActivity() {
        // Same router lookup as initDeviceModel, kept local, so the deviceModel field is left
        // alone; with no router nothing is shown.
        var routerModel: DeviceModel? = null
        val listOfTrueAllDevices = deviceRepository.getDevicesForNetwork(((networksManager.currentNetworkUid) ))
        val listDevices = ArrayList(listOfTrueAllDevices)
        var i = 0
        while (i < listDevices.size && routerModel == null) {
            if (listDevices[i].deviceType == DeviceType.ROUTER)
                routerModel = listDevices[i]

            i++
        }
        if (routerModel == null) return
        viewState.showInternetSafetyProfileActivity(routerModel)
    }

    fun onAvatarChangeClick() {
        viewState.startSelectAvatarImageFile()
    }

    fun selectAvatarImageFileRequest(activity: Activity, file: Uri?) {
        if (file != null) {
            performCrop(file)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            // Here 2 is a permission request code, a separate space from activity request codes
            // even though RQ_SELECT_INTERNET_SAFETY_SERVICE is also 2; only the first grant result
            // is checked.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewState.startSelectAvatarImageFile()
            }
        }
    }

    // The ids 0, 1 and 2 must match the branches in onMenuItemClick.
    fun getMenuList() = listOf(
        ListBottomSheetDialog
            .MenuItem(androidStringManager.getString(R.string.activity_family_profile_menu_item_rename), 0),
        ListBottomSheetDialog
            .MenuItem(androidStringManager.getString(R.string.activity_family_profile_menu_item_changeAvatar), 1),
        ListBottomSheetDialog
            .MenuItem(androidStringManager.getString(R.string.activity_family_profile_menu_item_delete), 2)
    )

    fun onMenuItemClick(selectedItem: ListBottomSheetDialog.MenuItem) {
        when (selectedItem.id) {
            0 -> {
                onNameClick()
            }
            1 -> {
                onAvatarChangeClick()

            }
            2 -> {
                // Delete only asks for confirmation here and deletes nothing.
                viewState.showDeleteConfirmDialog()
            }
        }
    }

    fun onCropSuccess(activity: Activity, uri: Uri?) {
        // A null crop result is only logged; otherwise the cropped image bytes are uploaded.
        if (uri == null) {
            LogHelper.w("onCropSuccess uri is null")
        } else uploadAvatar(getUriImgCrop(activity, uri))
    }
}
