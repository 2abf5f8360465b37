/*
 * Drives the family profile card screen. attachView takes the profile and the traffic period,
 * finds the network's router and reloads the profile list. famProfileLoad then polls traffic every
 * minute, loads the avatar and schedules, and picks the content filter label. User actions such as
 * rename, pause, delete, schedule, avatar and internet safety selection each call a
 * FamilyProfilesManager method, and on success they patch the cached familyProfile and refresh the
 * view. Most methods force-unwrap the shared familyProfile, so attachView must first run with a
 * non-null profile. Comparing the router version with "3.8" chooses between the newer DNS filter
 * path and the older content filter path.
 */
package com.beldebex.knext.ui.familyProfile.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.parsing.ContentFilterParser
import com.beldebex.knext.infrastructure.router.IsComponentAvailable
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.TimeUnit

@InjectViewState
class FamilyProfilePresenter constructor(
    private val networksManager: NetworksManager,
    private val deviceRepository: DeviceRepository,
    private val androidStringManager: AndroidStringManager,
    private val serviceControlManager: DeviceServiceControlManager,
    private val manager: FamilyProfilesManager,
    private val avatarHelper: FamilyProfileAvatarHelper,
    private val dataServiceManager: DataServiceManager,
    private val scheduleManager: ScheduleManager,
    private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage,
    private val contentFilterParser: ContentFilterParser,
    private val componentHelper: IsComponentAvailable,
    private val statisticManager: StatisticManager,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IFamilyProfileScreen>() {
    /**
     * Profile being shown; null until attachView gets one, and set back to null after a successful
     * delete.
     */
    private var familyProfile: FamilyProfile? = null
    /**
     * Kept apart from the shared disposables so that a new rename can cancel one still running.
     */
    private var updateNameDisposable: Disposable? = null
    private var updateAvatarDisposable: Disposable? = null
    /**
     * Avatar fetch from loadAvatar; each reload disposes the previous fetch first.
     */
    private var loadAvatarDisposable: Disposable? = null
    /**
     * Polling subscription from famProfileLoad; it is replaced on every profile reload and
     * disposed in detachView.
     */
    private var updateTrafficDisposable: Disposable? = null
    /**
     * Service load from oldDnsFilterClick; a repeat click disposes the earlier load before
     * starting a new one.
     */
    private var internetSafetyDisposable: Disposable? = null
    /**
     * First ROUTER device of the current network, picked by initDeviceModel; null when the network
     * has none, which turns off both DNS label paths.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Traffic period shown on the card; getTraffic requests nothing while it is null.
     */
    private var intervalOfData: StatisticManager.Companion.Period? = null
    /**
     * Internet safety service loaded or chosen for the older filter path;
     * onInternetSafetyProfileSelected and the selector result both send it to the manager.
     */
    private var iSService: BaseInternetSafetyModel? = null
    /**
     * Schedule list cache; cleared in detachView so that onScheduleSelected fetches it again after
     * the view returns.
     */
    private var schedules: List<Schedule>? = null
    private var dnsManager: DnsManager? = null

    companion object {
        /**
         * Request codes matched in onActivityResult; startAvatarImageChooser uses the KITKAT one,
         * which also takes a persistable read permission.
         */
        private const val RQ_GET_IMG_FROM_GALLERY = 0
        private const val RQ_GET_IMG_FROM_GALLERY_KITKAT = 1
        /**
         * Public so the screen can open the service selector with a code that this presenter
         * recognises.
         */
        const val RQ_SELECT_INTERNET_SAFETY_SERVICE = 2
        /**
         * interval(0, 60, SECONDS) requests traffic at once and then every 60 seconds.
         */
        private const val UPDATE_INTERVAL_IN_SECONDS = 60L
    }

    /**
     * A null profile closes the screen at once. Otherwise the router is resolved first, because
     * the version refresh, loadProfile and initContentFilterComponent all read deviceModel.
     */
    fun attachView(view: IFamilyProfileScreen, familyProfile: FamilyProfile?, intervalOfData: StatisticManager.Companion.Period?) {
        super.attachView(view)
        this.intervalOfData = intervalOfData
        if (familyProfile == null) {
            viewState.close()
        } else {
            this.familyProfile = familyProfile
            initDeviceModel()
            loadProfile()
            // Refreshes the router model's version, then shows the profile together with whether
            // the DNS filter row applies; singleOrError turns an empty or multi-item stream into
            // an error.
            addDisposable(
                (deviceControlManager
                    .updateCurrentDeviceModelByShowVersion(deviceModel = this.deviceModel)
                    .singleOrError()
                    .doOnSuccess {
                        viewState.show(
                            this.familyProfile,
                            showDnsFilter()
                        )
                    }
                    .subscribe())
            )
            // Empty engine and mode strings are passed when the profile has no dnsProxy.
            viewState.initContentFilterComponent(
                deviceModel!!,
                familyProfile.uid,
                familyProfile.dnsProxy?.engine ?: "",
                familyProfile.dnsProxy?.mode ?: ""
            )
            dnsManager = KNextApplication.componentManager.contentFiltersComponent.dnsManager
            addDisposable(
                KNextApplication.componentManager.contentFiltersComponent.dnsInteractor
                    .dnsUpdateObservable()
                    .filter {
                        // Only updates whose first value equals this profile's uid change the
                        // label, and they use the pair's second value.
                        it.first == familyProfile.uid
                    }
                    .doOnNext {
                        viewState.setInternetSafetyProfileName(it.second)
                    }.subscribe()
            )

        }
    }

    /**
     * Fetches every family profile and passes the one whose uid matches the cached profile to
     * famProfileLoad. It is registered through addOnDestroyDisposable, not addDisposable.
     */
    private fun loadProfile() {
        addOnDestroyDisposable(
                manager
                        .familyProfiles
                        .doOnError {
                            // Errors are reported here; the empty error callback in subscribe
                            // keeps RxJava from raising an unhandled error.
                            it.printStackTrace()
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }
                        .doOnSubscribe { viewState.showLoadingAnyway() }
                        .doOnNext {
                            viewState.hideLoading()
                            // Stops at the first matching uid; if none matches, nothing is
                            // reloaded and only the loading indicator is hidden.
                            for (familyProfile in it) {
                                if (familyProfile.uid == this@FamilyProfilePresenter.familyProfile!!.uid) {
                                    famProfileLoad(familyProfile)
                                    break
                                }
                            }
                        }
                        .subscribe({}, {})
        )
    }

    /**
     * After the router model is refreshed, a version at or above "3.8" with the dns-filter
     * component uses the DNS proxy label. A version below it with internet safety uses the old
     * content filter label. Any other router, or no router, gets no label update.
     */
    private fun loadDns() {
        addDisposable(
            (deviceControlManager
                .updateCurrentDeviceModelByShowVersion(deviceModel = deviceModel)
                .doOnNext {
                    deviceModel?.let { model ->
                        if (model.isHigherOrEr("3.8") && model.isComponentInstalled("dns-filter")) {
                            newDns()
                        } else if (model.isLess("3.8") && componentHelper.haveInternetSafety(model)) {
                            oldContentFilter()
                        }
                    }
                }
                .subscribe())
            )
    }

    /**
     * Replaces the cached profile with the fresh copy, then restarts traffic polling, avatar,
     * schedules and the filter label in that order.
     */
    private fun famProfileLoad(familyProfile: FamilyProfile) {
        this.familyProfile = familyProfile

        // Disposing the old poller first keeps one 60-second timer per presenter even when the
        // profile list emits again.
        updateTrafficDisposable?.dispose()
        updateTrafficDisposable = Observable
                .interval(0, UPDATE_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                .flatMap {
                    // getTraffic starts its own request; the mapped 0 only keeps the timer stream
                    // going, and retry resubscribes if this block throws.
                    getTraffic()
                    Observable.just(0)
                }
                .retry()
                .subscribe()

        loadAvatar()

        // Fills scheduleDescription from the schedule list before showing, so the card gets a
        // description as well as the id.
        addDisposable(
                scheduleManager.getSchedulesList(currentActiveDeviceModelStorage.currentActiveDeviceModel!!)
                        .doOnError {
                            LogHelper.e("Error then try to get schedules list: ${it.localizedMessage}")
                            viewState.hideLoading()

                            viewState.showRouterUnavailable()
                        }
                        .subscribe({
                            schedules = it
                            if (familyProfile.schedule != null) {
                                // lastOrNull means that among duplicate ids the last one wins; an
                                // id missing from the list leaves the description unchanged.
                                val schedule = it.lastOrNull { i ->
                                    i.id == familyProfile.schedule
                                }
                                if (schedule != null) {
                                    familyProfile.scheduleDescription = schedule.description
                                }
                            }
                            viewState.show(familyProfile, showDnsFilter())
                        }, {})
        )

        loadDns()
    }

    /**
     * Cancels the single-slot operations and drops the schedule cache. internetSafetyDisposable is
     * not disposed here; it was also passed to addDisposable.
     */
    override fun detachView(view: IFamilyProfileScreen) {
        super.detachView(view)

        updateNameDisposable?.let { if (!it.isDisposed) it.dispose() }
        updateAvatarDisposable?.let { if (!it.isDisposed) it.dispose() }
        loadAvatarDisposable?.let { if (!it.isDisposed) it.dispose() }
        updateTrafficDisposable?.let { if (!it.isDisposed) it.dispose() }

        // Forces onScheduleSelected to fetch the list again after the view returns.
        schedules = null
    }

    /**
     * Scans the current network's devices in order and keeps the first ROUTER, stopping as soon as
     * one is found; with no router deviceModel stays null.
     */
    private fun initDeviceModel() {
        deviceModel = null
        val devices = ArrayList(deviceRepository.getDevicesForNetwork(networksManager.currentNetworkUid))

        var i = 0
        while (i < devices.size && deviceModel == null) {
            if (devices[i].deviceType == DeviceType.ROUTER) {
                deviceModel = devices[i]
            }
            i++
        }
    }

    private fun newDns() {
        // A profile without dnsProxy passes an empty engine string to fromString.
        val engine = Filter.EngineType.fromString(familyProfile?.dnsProxy?.engine ?: "")
        // The DISABLED engine shows the system default text. Any other engine shows its human
        // name, a comma and the proxy name, and a missing proxy name leaves nothing after the
        // comma.
        viewState.setInternetSafetyProfileName(
                when (engine) {
                    Filter.EngineType.DISABLED -> androidStringManager.getString(R.string.fragment_content_filter_edit_system_default)
                    else -> "${androidStringManager.getString(engine.humanNameResId)}, ${familyProfile?.dnsProxy?.name ?: ""}"
                })
    }

    /**
     * Builds the old-style label in three cases. An enabled filter with its own profile shows the
     * service name and the stored profile text. An enabled filter without one looks up the parser
     * profile by name and type and shows its custom name or its resource name. A disabled, missing
     * or unknown filter shows the all-type default.
     */
    private fun oldContentFilter() {
        val contentFilter = familyProfile!!.contentFilter
        val name: String = if (contentFilter != null && contentFilter.isEnable && contentFilter.haveProfile()) {
            // When the parser does not know the service name, the ", " prefix is dropped and only
            // the profile part is shown.
            val service = contentFilterParser.getService(contentFilter.name)
            (if (service != null) androidStringManager.getString(service.nameResId) + ", "
            else "") + contentFilter.profile
        } else if (contentFilter != null && contentFilter.isEnable) {
            val profile = contentFilterParser.getProfile(contentFilter.name, contentFilter.type)
            if (profile != null) {
                val service = contentFilterParser.getService(contentFilter.name)
                (if (service != null) androidStringManager.getString(service.nameResId) + ", "
                else "") + if (profile.haveName())
                    profile.profileName
                else
                    androidStringManager.getString(profile.nameResId)
            } else {
                androidStringManager.getString(R.string.internet_safety_all_type_default)
            }
        } else {
            androidStringManager.getString(R.string.internet_safety_all_type_default)
        }
        viewState.setInternetSafetyProfileName(name)
    }

    /**
     * Shows the label after a selection: the service type name, then the default profile's own
     * name or its resource name. With no service, or no default profile, it falls back to the
     * all-type default text.
     */
    private fun showISServiceInfo() {
        viewState.setInternetSafetyProfileName(
            if (iSService != null) {
                if (iSService!!.defaultProfile != null)
                    "${androidStringManager.getString(iSService!!.type.nameResId)}, ${
                        if (iSService!!.defaultProfile!!.haveName())
                            iSService!!.defaultProfile!!.profileName
                        else
                            androidStringManager.getString(iSService!!.defaultProfile!!.nameResId)
                    }"
                else
                    androidStringManager.getString(R.string.internet_safety_all_type_default)
            } else {
                androidStringManager.getString(R.string.internet_safety_all_type_default)
            })
    }

    /**
     * Closes the screen only after the manager's delete succeeds; on failure the screen stays open
     * and the error goes to handleThrowable.
     */
    fun onDelete() {
        viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_delete)

        viewState.showLoading()
        familyProfile?.let {
            addDisposable(
                    manager.deleteFamilyProfile(it)
                            .subscribe({
                                familyProfile = null
                                viewState.hideLoading()
                                viewState.close()
                            }, {
                                viewState.hideLoading()
                                handleThrowable(it)
                            })
            )
        }
    }

    fun onNameClick() {
        viewState.showChangeNamePopup(familyProfile!!.name)
    }

    /**
     * Checks the entered name. An empty name shows a toast and an unchanged name does nothing;
     * otherwise the new name is sent. The cached name changes only after the manager succeeds.
     */
    fun onNameChanged(name: String) {
        // Cancels an earlier rename still running, so only the latest request updates the view.
        updateNameDisposable?.let { if (!it.isDisposed) updateNameDisposable?.dispose() }

        when {
            name.isEmpty() -> {
                viewState.showToast(R.string.activity_family_profile_dialog_nameEdit_error_empty)
                return
            }
            name == familyProfile!!.name -> {
                return
            }
            else -> {
                viewState.showLoading()
                updateNameDisposable = manager
                        .setName(familyProfile!!, name)
                        .subscribe({
                            familyProfile!!.name = name
                            viewState.show(familyProfile, showDnsFilter())

                            viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_rename)

                            viewState.hideLoading()
                        }, {
                            handleThrowable(it)

                            viewState.showError()
                            viewState.hideLoading()
                        })
            }
        }
    }

    /**
     * Sends the opposite of isBlocked: a blocked profile is sent as unblocked, and the other way
     * round. The view is then given isBlocked, read again after access is rewritten.
     */
    fun onTogglePause() {
        viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_changeActivity)

        viewState.showLoading()
        if (familyProfile == null) {
            viewState.hideLoading()
            return
        }

        val new = !familyProfile!!.isBlocked
        addDisposable(
            manager
                .setBlocked(familyProfile!!, new)
                .subscribe({
                    // Stores "deny" when the new value is true and "permit" when it is false.
                    familyProfile!!.access = if (new) "deny" else "permit"
                    viewState.setBlocked(familyProfile!!.isBlocked)
                    viewState.hideLoading()
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                }))

    }

    /**
     * Opens the document picker limited to JPEG files with the KITKAT request code, so the result
     * takes the persistable-permission step before cropping.
     */
    fun startAvatarImageChooser(activity: Activity) {
        viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_editAvatar)

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/jpeg"
        activity.startActivityForResult(intent, RQ_GET_IMG_FROM_GALLERY_KITKAT)
    }

    /**
     * Returns true only for an OK result with data and a known request code that was handled here;
     * a cancelled result, missing data or an unknown code returns false.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                RQ_GET_IMG_FROM_GALLERY -> {
                    val uriImage = data.data

                    // A null uri starts no crop and makes this branch return false.
                    performCrop(activity, uriImage)

                    return uriImage != null
                }

                RQ_GET_IMG_FROM_GALLERY_KITKAT -> {
                    val kitkatUriImage = data.data

                    // Keeps read access to the picked document by taking only the read grant bit
                    // from the result flags.
                    injectPersistableFlag(kitkatUriImage, data.flags, activity)
                    performCrop(activity, kitkatUriImage)

                    return kitkatUriImage != null
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    // The cropped file is re-encoded and uploaded. True is returned even when
                    // reading fails, in which case the upload gets null or empty bytes and nothing
                    // is sent.
                    val result = CropImage.getActivityResult(data)

                    uploadAvatar(getUriImgCrop(activity, result.uri))

                    return true
                }
                RQ_SELECT_INTERNET_SAFETY_SERVICE -> {
                    // With a default profile, the content filter takes its code, service name and
                    // active flag; without one, the filter is reset to a new ContentFilter. When
                    // the profile has no contentFilter, the three assignments are skipped.
                    val iSModel = data.getSerializableExtra("EXTRA_INTERNET_SECURITY_SERVICE") as BaseInternetSafetyModel?

                    if (iSModel != null) {
                        iSService = iSModel
                        if (iSModel.defaultProfile != null) {
                            familyProfile?.contentFilter?.type = iSModel.defaultProfile?.code.toString()
                            familyProfile?.contentFilter?.name = iSModel.type.serviceName
                            familyProfile?.contentFilter?.isEnable = iSModel.isActive
                        } else {
                            familyProfile?.contentFilter = ContentFilter()
                        }
                        // The selector's service is sent to the manager, and the label is
                        // refreshed only on success.
                        familyProfile?.let {
                            addDisposable(
                                manager.setInternetSafetyProfile(it, iSService!!)
                                    .subscribe({
                                        viewState.hideLoading()
                                        showISServiceInfo()
                                    }, {
                                        it.printStackTrace()
                                        viewState.hideLoading()
                                        viewState.showError()
                                    }))
                        }
                        return true
                    } else {
                        return false
                    }
                }
                else -> return false
            }
        }

        return false
    }

    /**
     * takePersistableUriPermission can raise SecurityException, which is not caught here and
     * reaches the caller of onActivityResult.
     */
    @Throws(SecurityException::class)
    private fun injectPersistableFlag(uri: Uri?, flags: Int, activity: Activity) {
        if (uri == null) return
        activity.contentResolver.takePersistableUriPermission(uri, flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Resolves the local file for the current avatar name through the helper; it needs a loaded
     * profile.
     */
    private fun getAvatarFile() = avatarHelper.getFPAvatarFile(familyProfile!!.avatar)

    /**
     * Starts a square crop at full quality, sized to the helper's maximum side length; the result
     * returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun performCrop(activity: Activity, imageUri: Uri?) {
        if (imageUri == null) return
        try {
            CropImage.activity(imageUri)
                    .setOutputCompressQuality(100)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .setRequestedSize(avatarHelper.PREF_FP_AVATAR_MAX_SIDE_SIZE, avatarHelper.PREF_FP_AVATAR_MAX_SIDE_SIZE)
                    .start(activity)

        } catch (a: ActivityNotFoundException) {
            a.printStackTrace()
            // No crop activity available: upload the picked image as is
            uploadAvatar(avatarHelper.saveAvatarAndGetBytes(familyProfile!!.uid, imageUri))
        }

    }

    /**
     * Decodes the cropped image and re-encodes it in memory as JPEG at quality 100. The bytes are
     * wrapped in an Observable that also saves them under the profile uid when it emits. A file
     * that cannot be opened returns null; a decode or encode failure returns one empty array,
     * which uploadAvatar filters out.
     */
    private fun getUriImgCrop(context: Context, imageUri: Uri): Observable<ByteArray>? {
        var inputStream: InputStream?
        try {
            inputStream = context.contentResolver.openInputStream(imageUri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        try {
            val out = ByteArrayOutputStream()
            val bitmap = BitmapFactory.decodeStream(inputStream, null, BitmapFactory.Options())
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
            val bytes = out.toByteArray()
            out.close()
            return Observable.just(bytes)
                    .doOnNext { avatarHelper.saveAvatarBytes(familyProfile!!.uid, it).subscribe() }
        } catch (e: Exception) {
            handleThrowable(e)
            e.printStackTrace()
        } finally {
            // Closes the stream on every path once it is open, including the return from inside
            // the try.
            inputStream?.close()
        }

        return Observable.just(ByteArray(0))
    }

    /**
     * Sends non-empty bytes to the manager, which emits the new avatar name. The helper then
     * renames the file for the uid to that name and removes the file named by the previous avatar.
     * The previous name is still in familyProfile, because avatarUpdate only replaces it later, on
     * the main thread.
     */
    private fun uploadAvatar(byteDataProvider: Observable<ByteArray>?) {
        // Disposes an upload still running, so only the latest picture's result reaches
        // avatarUpdate.
        updateAvatarDisposable?.let { if (!it.isDisposed) updateAvatarDisposable?.dispose() }

        viewState.showLoading()

        updateAvatarDisposable = byteDataProvider
                ?.filter { it.isNotEmpty() }
                ?.flatMap {
                    LogHelper.d("uploadAvatar, bytes: ${it.size}")
                    familyProfile?.let { familyProfile ->
                        manager.updateFamilyProfileAvatar(familyProfile, it)
                    }
        }
                ?.doOnNext {
                    avatarHelper.renameAvatarFile(familyProfile!!.uid, it)
                }
                ?.doOnNext {
                    avatarHelper.removeAvatarFile(familyProfile!!.avatar)
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    avatarUpdate(it)
                }, {
                    viewState.hideLoading()
                    handleThrowable(it)
                })
    }

    private fun avatarUpdate(it: String) {
        // The server's avatar name is stored before the file is resolved, because getAvatarFile
        // reads the name from familyProfile.
        familyProfile!!.avatar = it
        viewState.hideLoading()
        viewState.showAvatar(getAvatarFile())
    }

    /**
     * Shows the local file at once. When the profile has an avatar name, it asks the manager to
     * fetch it and shows the file again on success or failure, so the view shows the local file
     * after either outcome.
     */
    private fun loadAvatar() {
        viewState.showAvatar(getAvatarFile())

        loadAvatarDisposable?.let { if (!it.isDisposed) loadAvatarDisposable?.dispose() }

        if (familyProfile!!.avatar != null) {
            loadAvatarDisposable = manager.getAvatar(familyProfile!!.avatar)
                    .subscribe({
                        viewState.showAvatar(getAvatarFile())
                    }, {
                        handleThrowable(it)

                        viewState.showAvatar(getAvatarFile())
                    })
        }
    }

    /**
     * A null period logs no event and updates intervalOfData, but no traffic is requested.
     */
    fun onIntervalChanged(period: StatisticManager.Companion.Period?) {
        // Each known period logs its own analytics event before the data is requested.
        when (period) {
            StatisticManager.Companion.Period.Hour -> viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_statistic_traffic_hour)
            StatisticManager.Companion.Period.Day -> viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_statistic_traffic_day)
            StatisticManager.Companion.Period.Day30 -> viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_statistic_traffic_day30)
            StatisticManager.Companion.Period.Month -> viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_statistic_traffic_month)
            StatisticManager.Companion.Period.Year -> viewState.logEvent(AnalyticsHelper.EVENT.familyProfile_statistic_traffic_year)
            else -> {}
        }

        // Stored before the request, because getTraffic and the later polling ticks read
        // intervalOfData.
        intervalOfData = period
        getTraffic()
    }

    /**
     * No request is made without a current network, a profile or a period. beginningMonth is the network's
     * month start used by the statistics.
     */
    private fun getTraffic() = networksManager.currentNetwork?.let { nnet ->
        if (familyProfile != null && intervalOfData != null) {
            // Every call, including each polling tick, registers a new request with the shared
            // disposables.
            addDisposable(
                    statisticManager
                            .getFpTraffic(nnet.uid, familyProfile!!.uid, intervalOfData!!, nnet.beginningMonth)
                            .doOnNext {
                                // An empty result is replaced by a new mutable list before it goes
                                // to the view with the period.
                                if (it.isEmpty()) {
                                    viewState.setTrafficStatsData(mutableListOf(), intervalOfData)
                                } else {
                                    viewState.setTrafficStatsData(it, intervalOfData)
                                }
                            }
                            .doOnError {
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        }
    }

    /**
     * Uses the cached list when there is one. Otherwise it fetches the list for the current active
     * device, caches it and opens it with the profile's schedule marked.
     */
    fun onScheduleSelected() {
        if (schedules == null) {
            viewState.showLoading()
            addDisposable(
                scheduleManager.getSchedulesList(currentActiveDeviceModelStorage.currentActiveDeviceModel!!)
                    .doOnError {
                        LogHelper.e("Error then try to get schedules list: ${it.localizedMessage}")
                        viewState.hideLoading()

                        viewState.showRouterUnavailable()
                    }
                    .subscribe {
                        schedules = it
                        viewState.hideLoading()
                        viewState.showSchedulesList(it, familyProfile!!.schedule)
                    }
            )
        } else {
            viewState.showSchedulesList(schedules!!, familyProfile!!.schedule)
        }
    }

    /**
     * A null selection clears the schedule. After the manager accepts the change, the cached id
     * and description are updated and the card is redrawn. loadProfile then fetches the profiles
     * again.
     */
    fun onScheduleChanged(selectedSchedule: Schedule?) {
        viewState.showLoading()
        if (familyProfile == null) return

        addDisposable(
            manager.setSchedule(familyProfile!!, selectedSchedule?.id)
                .subscribe({
                    if (selectedSchedule != null) {
                        familyProfile!!.schedule = selectedSchedule.id
                        familyProfile!!.scheduleDescription = selectedSchedule.description
                    } else {
                        familyProfile!!.schedule = null
                        familyProfile!!.scheduleDescription = null
                    }

                    viewState.show(familyProfile, showDnsFilter())
                    loadProfile()
                }, {
                    LogHelper.w("Router unavailable: ${it.localizedMessage}")
                    viewState.hideLoading()
                    viewState.showTryLater()
                })
        )
    }

    /**
     * Opens the editor only when a schedule list is cached; before the first load, or after
     * detach, it does nothing.
     */
    fun onSchedulesEditSelected() {
        schedules?.let {
            viewState.showScheduleEditor(it, familyProfile!!.schedule)
        }
    }

    /**
     * Routers at or above "3.8" get the new content filter dialog, and older ones load the
     * internet safety service first; without a router it does nothing.
     */
    fun onISProfileClick() {
        deviceModel ?: return
        if (deviceModel!!.isHigherOrEr("3.8")) {
            newDnsFilterClick()
        } else {
            oldDnsFilterClick()
        }
    }
    private fun newDnsFilterClick() {
        viewState.showSelectContentFilterDialog()
    }
    /**
     * Loads the service for the profile's content filter and replaces any earlier load. If the
     * auth data reports no authorisation or no connection, a toast is shown and the model is not
     * stored; otherwise it becomes iSService and the profile selector opens.
     */
    private fun oldDnsFilterClick() {
        internetSafetyDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        viewState.showLoading()
        internetSafetyDisposable = serviceControlManager
            .loadService(deviceModel, familyProfile!!.contentFilter)
            .subscribe({ model ->
                viewState.hideLoading()
                if (model.haveAuthData() && !model.authData!!.isAuth) {
                    viewState.showToast(R.string.activity_connected_device_toast_cf_serviceAuthFailed)
                    return@subscribe
                }
                if (model.haveAuthData() && !model.authData!!.isConn) {
                    viewState.showToast(R.string.activity_connected_device_toast_cf_cantConnectToService)
                    return@subscribe
                }
                iSService = model
                if (model != null) viewState.showInternetSafetyProfileSelector(model)
            }, {
                handleThrowable(it)
                viewState.showRouterUnavailable()
                viewState.hideLoading()
            })

        // Also registered with the shared disposables, in addition to the field that lets a repeat
        // click cancel it.
        addDisposable(internetSafetyDisposable!!)
    }

    /**
     * Uses the same version and component rules as loadDns. For example, a router below "3.8" with
     * internet safety, or one at or above "3.8" with dns-filter installed, returns true; no router
     * returns false.
     */
    private fun showDnsFilter(): Boolean {
        deviceModel ?: return false
        return if (deviceModel!!.isLess("3.8") && componentHelper.haveInternetSafety(deviceModel!!)) {
            true
        } else if (deviceModel!!.isHigherOrEr("3.8") && deviceModel!!.isComponentInstalled("dns-filter")) {
            true
        } else {
            false
        }
    }

    /**
     * Marks the profile at position as the service default, then sends the service to the manager
     * and refreshes the label. iSService must already be set by oldDnsFilterClick or by the
     * selector result.
     */
    fun onInternetSafetyProfileSelected(position: Int) {
        viewState.showLoading()
        iSService!!.setDefaultProfile(position)
        familyProfile?.let {
            addDisposable(
                manager.setInternetSafetyProfile(it, iSService!!)
                    .subscribe({
                        viewState.hideLoading()
                        showISServiceInfo()
                    }, {
                        it.printStackTrace()
                        viewState.hideLoading()
                        viewState.showError()
                    }))
        }
    }

    /**
     * Looks up the network's first router again instead of using deviceModel, so it reflects the
     * repository when called; nothing opens without a router.
     */
    fun showInternetSafetyProfileActivity() {
        var router: DeviceModel? = null
        val devices = ArrayList(deviceRepository.getDevicesForNetwork(networksManager.currentNetworkUid))
        var i = 0
        while (i < devices.size && router == null) {
            if (devices[i].deviceType == DeviceType.ROUTER)
                router = devices[i]
            i++
        }
        if (router == null) return
        viewState.showInternetSafetyProfileActivity(router)
    }
}
