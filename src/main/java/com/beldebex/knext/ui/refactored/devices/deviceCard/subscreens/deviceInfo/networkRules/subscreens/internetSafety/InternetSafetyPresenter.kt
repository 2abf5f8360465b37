/*
 * Drives a screen for choosing a device's internet safety service and for managing its DNS,
 * DNS-over-TLS and DNS-over-HTTPS server entries. setDeviceModel must run before
 * onFirstViewAttach, which loads services, DNS servers, interfaces and the DoT/DoH lists in one
 * zipped request and turns them into display models kept in the presenter's lists. The interface
 * list built there backs every editor: iFaceNames carries an extra "any interface" entry at
 * position 0, so editor positions are one past iFaceList indexes. Service selection, profile
 * choice and login change the selected service in place, and save sends the whole service list.
 * DNS, DoT and DoH edits and removals go to the device at once and update the local lists only on
 * completion.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.hasSupportDoh
import com.beldebex.knext.helpers.ktExtensions.hasSupportDot
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import com.beldebex.knext.models.router.dns.DnsOverTlsModel
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class InternetSafetyPresenter(
        private val deviceServiceControlManager: DeviceServiceControlManager,
        private val deviceControlManager: DeviceControlManager,
        private val displayStringHelper: DisplayStringHelper,
        private val stringManager: AndroidStringManager
) : BasePresenter<InternetSafetyScreen>() {
    /**
     * Read from the intent extra; every load, save and remove request is made for this device.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Services returned by the device; after onServiceSelected only the chosen one keeps isActive
     * set.
     */
    private var serviceList: ArrayList<BaseInternetSafetyModel>? = null
    private var selectedService: BaseInternetSafetyModel? = null
    /**
     * dotModels, dohModels and dnsList mirror what the view shows, so edits and removals can
     * update them locally without reloading.
     */
    private val dotModels = ArrayList<DotModel>()
    private val dohModels = ArrayList<DohModel>()
    private val dnsList = ArrayList<NameServerModel>()
    /**
     * Interfaces offered in the editors, filtered and then sorted by display name in
     * onFirstViewAttach.
     */
    private val iFaceList = ArrayList<OneInterface>()
    /**
     * Display names aligned with iFaceList but shifted by one, since index 0 holds the "any
     * interface" entry after loading.
     */
    private val iFaceNames = ArrayList<String>()
    /**
     * Full interface list from the device, used to resolve interface ids to objects; stays null
     * until the first load finishes.
     */
    private var interfacesList: InterfacesList? = null
    /**
     * Filled by editDohParam in enum order and read by position in createOrEditDohParam.
     */
    private val dohFormatList = ArrayList<DnsOverHttpsModel.FORMAT>()

    /**
     * Must be called before the view attaches, because onFirstViewAttach loads nothing without a
     * device model.
     */
    fun setDeviceModel(dataIntent: Intent) {
        deviceModel = dataIntent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        if (deviceModel == null) viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Data stays hidden behind the loading state until the zipped request applies all results.
        viewState.hideData()
        viewState.showLoadingAnyway()
        deviceModel?.let { device ->
            val servicesSource = deviceServiceControlManager.loadAvailableServices(device)
            val dnsSource = deviceServiceControlManager.getDnsList(device)
            val ifacesSource = deviceControlManager.getInterfaces(device)
            // Devices without DoT or DoH support get an empty list, so zip still receives one
            // emission from every source.
            val dotSource =
                if (device.hasSupportDot()) deviceServiceControlManager.getDotList(device) else Observable.just(
                    ArrayList()
                )
            val dohSource =
                if (device.hasSupportDoh()) deviceServiceControlManager.getDohList(device) else Observable.just(
                    ArrayList()
                )

            // zip waits for one result from each of the five sources; an error from any of them
            // skips the zipper and shows the error state.
            addOnDestroyDisposable(
                    Observable.zip(
                            servicesSource, dnsSource, ifacesSource, dotSource, dohSource
                    ) { newServiceList: ArrayList<BaseInternetSafetyModel>,
                        dnsList: ArrayList<NameServerModel>,
                        interfacesList: InterfacesList,
                        dotList: ArrayList<DnsOverTlsModel>,
                        dohList: ArrayList<DnsOverHttpsModel> ->

                        this.interfacesList = interfacesList
                        iFaceList.clear()
                        // Keeps only interfaces that have both a security level and a global
                        // object; access points also need a non-null index below 2, e.g. index 0
                        // or 1 is kept, 2 is dropped.
                        interfacesList.interfacesList.forEach { oneInterface ->
                            if (oneInterface.securityLevelObj != null && oneInterface.globalObj != null) {
                                if ("AccessPoint" == oneInterface.type) {
                                    if (oneInterface.index != null && oneInterface.index!! < 2) {
                                        iFaceList.add(oneInterface)
                                    }
                                } else {
                                    iFaceList.add(oneInterface)
                                }
                            }
                        }
                        iFaceNames.clear()
                        // A name gets the interface id appended when the same plain name was
                        // already added before it; e.g. two interfaces both named "Home": the
                        // first stays "Home", the second is shown with its id.
                        iFaceList.forEach { oneInterface ->
                            iFaceNames.add(
                                displayStringHelper.getInterfaceNameForShow(
                                    iFace = oneInterface,
                                    showIFaceId = iFaceNames.indexOf(
                                        displayStringHelper.getInterfaceNameForShow(
                                            iFace = oneInterface,
                                            showIFaceId = false,
                                            interfacesList = null,
                                            showOnlyWispId = false,
                                            showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                                                oneInterface
                                            )
                                        )
                                    ) != -1,
                                    interfacesList = interfacesList,
                                    showOnlyWispId = false,
                                    showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                                        oneInterface
                                    )
                                )
                            )
                        }
                        // Pairs each interface with its name and sorts by name, then sorts
                        // iFaceNames the same way so both lists stay aligned index by index.
                        val sortedIFaces = iFaceList.zip(iFaceNames).sortedBy { it.second }.map { it.first }
                        iFaceList.clear()
                        iFaceList.addAll(sortedIFaces)
                        iFaceNames.sort()
                        // Inserted after sorting so "any interface" always stays first; from here
                        // iFaceNames[i + 1] names iFaceList[i].
                        iFaceNames.add(0, stringManager.getString(R.string.activity_routing_editor_anyIFace))

                        // Labels each DNS server with the display name of the interface it is
                        // bound to, looked up by id in the full interface list.
                        dnsList.forEach {
                            it.nameForShow = displayStringHelper.getInterfaceNameForShow(
                                iFace = interfacesList.getInterfaceByName(it.iFaceName),
                                showIFaceId = false,
                                interfacesList = interfacesList,
                                showOnlyWispId = false,
                                showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                                    interfacesList.getInterfaceByName(it.iFaceName)
                                )
                            )
                        }
                        // Orders DNS servers ascending by the value NetHelper.ipToLong gives their
                        // address.
                        dnsList.sortWith { left, right ->
                            val leftLong = NetHelper.ipToLong(left.address)
                            val rightLong = NetHelper.ipToLong(right.address)
                            leftLong.compareTo(rightLong)
                        }
                        // The unqualified dnsList here is the lambda parameter; the field is
                        // reached through this.
                        this.dnsList.clear()
                        this.dnsList.addAll(dnsList)
                        viewState.setDnsList(dnsList)

                        // services
                        loadServiceList(newServiceList)

                        //dot
                        val newDotList = ArrayList<DotModel>()
                        // A null or empty interface id is shown with the "other" label, any other
                        // id with the bound interface's display name.
                        dotList.forEach { dnsOverTlsModel ->
                            val iFaceNameForShow = ((dnsOverTlsModel.iFace?.let {
                                if (it.isEmpty())
                                    stringManager.getString(R.string.activity_internet_safety_layout_item_other)
                                else displayStringHelper.getInterfaceNameForShow(
                                    iFace = interfacesList.getInterfaceByName(it),
                                    showIFaceId = false,
                                    interfacesList = interfacesList,
                                    showOnlyWispId = false,
                                    showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                                        interfacesList.getInterfaceByName(it)
                                    )
                                )
                            } ?: stringManager.getString(R.string.activity_internet_safety_layout_item_other)))
                            newDotList.add(DotModel(dnsOverTlsModel, iFaceNameForShow))
                        }
                        // Visibility follows device support, not list size, so a supported but
                        // empty list is still shown.
                        viewState.setDotVisibility(deviceModel!!.hasSupportDot())
                        this.dotModels.clear()
                        this.dotModels.addAll(newDotList)
                        viewState.setDotList(newDotList)

                        //doh
                        val newDohList = ArrayList<DohModel>()
                        dohList.forEach { dnsOverHttpsModel ->
                            val iFaceNameForShow = ((dnsOverHttpsModel.iFace?.let {
                                if (it.isEmpty())
                                    stringManager.getString(R.string.activity_internet_safety_layout_item_other)
                                else displayStringHelper.getInterfaceNameForShow(
                                    iFace = interfacesList.getInterfaceByName(it),
                                    showIFaceId = false,
                                    interfacesList = interfacesList,
                                    showOnlyWispId = false,
                                    showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                                        interfacesList.getInterfaceByName(it)
                                    )
                                )
                            } ?: stringManager.getString(R.string.activity_internet_safety_layout_item_other)))
                            newDohList.add(DohModel(dnsOverHttpsModel, iFaceNameForShow))
                        }
                        viewState.setDohVisibility(deviceModel!!.hasSupportDoh())
                        this.dohModels.clear()
                        this.dohModels.addAll(newDohList)
                        viewState.setDohList(newDohList)
                        // The zipped stream only signals completion; all results are applied
                        // inside the zipper above.
                        Unit
                    }.subscribe(
                            {
                                //SUCCESS
                            },
                            {
                                //ERROR
                                it.printStackTrace()
                                handleThrowable(it)
                                viewState.showError()
                            }
                    ))
        }
    }

    private fun loadServiceList(newServiceList: ArrayList<BaseInternetSafetyModel>) {
        serviceList = newServiceList
        val count = serviceList!!.size
        for (i in 0 until count) {
            if (serviceList!![i].isActive) selectedService = serviceList!![i]
        }
        if (selectedService == null) {
            for (i in serviceList!!.indices) {
                if (serviceList!![i].type == InternetSafetyType.NOSECURITY) {
                    selectedService = serviceList!![i]
                }
            }
        }
        // Goes through onServiceSelected so all view fields are filled, which also flags the data
        // as changed.
        onServiceSelected(serviceList!!.indexOf(selectedService))
        viewState.hideLoading()
        viewState.showData()

        // 100 ms later on the main thread the view is told the data is unchanged, so the change
        // flagged while filling the screen does not count as a user edit.
        addOnDestroyDisposable(
                Observable
                        .timer(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewState.setUnchangedDataStatus()
                        }
        )
    }

    /**
     * pos is an index into serviceList, matching the order the service selector was given.
     */
    fun onServiceSelected(pos: Int) {
        viewState.onDataChanged()
        viewState.clearErrors()
        // Clears isActive on every service before setting it on the chosen one, so the saved list
        // marks exactly that one.
        serviceList!!.let { serviceList ->
            serviceList.forEach {
                it.isActive = false
            }
            selectedService = serviceList[pos]
            selectedService!!.isActive = true

            viewState.setServiceName(stringManager.getString(selectedService!!.type.nameResId))
            viewState.setProfilesVisibility(selectedService!!.profiles.isNotEmpty())
            viewState.setAuthDataVisibility(selectedService!!.isWithAccount())
            viewState.setServiceUrlButtonVisibility(selectedService!!.serviceUrl.isNotEmpty())
            // Auth fields lock only when the service has auth data and reports being logged in;
            // without auth data the account fields get empty strings.
            viewState.setAuthorityLockState(selectedService!!.haveAuthData() && selectedService!!.getAuthData()!!.isLogIn)
            viewState.setAccountData(
                login = if (selectedService!!.haveAuthData()) selectedService!!.getAuthData()!!.login else "",
                psw = if (selectedService!!.haveAuthData()) selectedService!!.getAuthData()!!.getPassword() else "",
                tariff = if (selectedService!!.haveAuthData()) selectedService!!.getAuthData()!!.tariff else ""
            )


            viewState.showAvailabilityError(
                    visible = selectedService!!.type != InternetSafetyType.NOSECURITY && !selectedService!!.isAvailable,
                    text = stringManager.getString(R.string.activity_internet_safety_layout_serviseNotAvailable, stringManager.getString(selectedService!!.type.nameResId)))

            showServiceProfileName()

            // For a service with auth data that is not logged in, the data is marked unchanged and
            // the auth error is shown if not authorized, otherwise the connection error if not
            // connected.
            if (selectedService!!.haveAuthData() && !selectedService!!.getAuthData()!!.isLogIn) {
                viewState.setUnchangedDataStatus()
                if (selectedService!!.getAuthData() == null || !selectedService!!.getAuthData()!!.isAuth) {
                    viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_auth)
                } else if (selectedService!!.getAuthData() == null || !selectedService!!.getAuthData()!!.isConn) {
                    viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_conn)
                }
            }
        }
    }

    /**
     * The profile choice is stored on the selected service itself and reaches the device only
     * through save.
     */
    fun onServiceDefaultProfileSelected(profilePos: Int) {
        viewState.onDataChanged()
        selectedService!!.setDefaultProfile(profilePos)
        showServiceProfileName()
    }

    /**
     * With no default set (position -1) the first profile is shown; with no profiles and no
     * default the name is empty. A profile's own name is used when present, else its string
     * resource.
     */
    private fun showServiceProfileName() {
        var profile =
                if (selectedService!!.getDefaultProfilePosition() == -1 && selectedService!!.profiles.isNotEmpty()) {
                    selectedService!!.profiles[0]
                } else {
                    selectedService!!.defaultProfile
                }
        if (profile != null) {
            viewState.setProfileName(
                    profile.let { if (it.haveName()) it.profileName else stringManager.getString(it.nameResId) }
            )
        } else {
            viewState.setProfileName("")
        }
    }

    /**
     * Does nothing when no service is selected or its URL is empty.
     */
    fun openServiceUrl() {
        selectedService?.apply {
            if (serviceUrl.isNotEmpty()) {
                viewState.openUrl(serviceUrl)
            }
        }
    }

    /**
     * Both empty-field errors can show at once; the request is sent only when login and password
     * are both non-empty.
     */
    fun logIn(login: String, psw: String) {
        viewState.onDataChanged()
        viewState.clearErrors()
        var isValid = true
        if (login.isEmpty()) {
            viewState.showLoginError(R.string.activity_internet_safety_layout_account_error_login_empty)
            isValid = false
        }
        if (psw.isEmpty()) {
            viewState.showPswError(R.string.activity_internet_safety_layout_account_error_psw_empty)
            isValid = false
        }
        if (!isValid) return
        // apply returns the same object, so the selected service's auth data is changed before the
        // request and stays changed even if it fails.
        val updatedService = selectedService!!.apply {
            getAuthData()?.login = login
            getAuthData()?.setPsw(psw)
        }
        viewState.showLoading()
        addOnDestroyDisposable(
                deviceServiceControlManager.saveServiceAuthInfo(deviceModel, updatedService)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Re-running selection refreshes lock state, account fields and auth
                            // errors from the updated service.
                            onServiceSelected(serviceList!!.indexOf(selectedService))
                            viewState.hideLoading()
                        }, {
                            it.printStackTrace()
                            viewState.hideLoading()
                            viewState.showError()
                        })
        )
    }

    fun switchAccount() {
        viewState.onDataChanged()
        viewState.setAuthorityLockState(false)
    }

    /**
     * Saving proceeds for services without an account, or with auth data that is authorized;
     * otherwise a "need auth" error is shown and nothing is sent.
     */
    fun save() {
        selectedService?.let {
            if (!it.isWithAccount() || (it.getAuthData() != null && it.getAuthData()!!.isAuth)) {
                // The whole list is sent, so the isActive flags set by onServiceSelected tell the
                // device which service is chosen.
                serviceList?.let { serviceList ->
                    addOnDestroyDisposable(
                            deviceServiceControlManager.saveService(deviceModel, serviceList)
                                    .doOnSubscribe { viewState.showLoading() }
                                    .doOnComplete {
                                        viewState.hideLoading()
                                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                                        // The selected service is handed back to the caller under
                                        // "EXTRA_INTERNET_SECURITY_SERVICE" once the save
                                        // completes.
                                        viewState.setDataToReturn(
                                                Intent()
                                                        .putExtra(
                                                                "EXTRA_INTERNET_SECURITY_SERVICE",
                                                                selectedService as Serializable?
                                                        )
                                        )
                                        viewState.onDataSaved()
                                    }
                                    .doOnError {
                                        // On failure only the loading state is cleared; the local
                                        // selection and edits stay as they are.
                                        handleThrowable(it)
                                        viewState.hideLoading()
                                    }
                                    .subscribe()
                    )
                }
            } else {
                viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_needAuth)
            }
        }
    }

    /**
     * Names follow serviceList order, so the index the selector returns can go straight to
     * onServiceSelected.
     */
    fun onServiceClick() {
        serviceList?.let { serviceList ->
            if (serviceList.isNotEmpty()) {
                val servicesName = ArrayList<String>()
                serviceList.forEach {
                    servicesName.add(stringManager.getString(it.type.nameResId))
                }
                viewState.showServiceSelector(
                    servicesName,
                    serviceList.indexOf(selectedService)
                )
            }
        }
    }

    /**
     * Null profiles are skipped when building the names; the preselected position comes from the
     * service's default profile position.
     */
    fun onProfileClick() {
        serviceList?.let { _ ->
            if (serviceList!!.isNotEmpty()) {
                val profiles = ArrayList<String>()
                selectedService!!.profiles.forEach {
                    it?.let {
                        profiles.add(if (it.haveName()) it.profileName else stringManager.getString(it.nameResId))
                    }
                }
                viewState.showProfileSelector(profiles, selectedService!!.getDefaultProfilePosition())
            }
        }
    }

    /**
     * Removes by DoH URL; the local list and the view change only after the device confirms.
     */
    fun removeDohParam(item: DohModel) {
        addOnDestroyDisposable(
                deviceServiceControlManager.removeDnsOverHttps(deviceModel, item.url)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            dohModels.remove(item)
                            viewState.setDohList(dohModels)
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .subscribe()
        )
    }

    /**
     * Removes by DoT address and port; the local list and the view change only after the device
     * confirms.
     */
    fun removeDotParam(item: DotModel) {
        addOnDestroyDisposable(
                deviceServiceControlManager.removeDnsOverTls(deviceModel, item.address, item.port)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            dotModels.remove(item)
                            viewState.setDotList(dotModels)
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .subscribe()
        )
    }

    /**
     * The local DNS list and the view change only after the device confirms the removal.
     */
    fun removeDnsParam(item: NameServerModel) {
        addOnDestroyDisposable(
                deviceServiceControlManager.removeDns(deviceModel, item)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            dnsList.remove(item)
                            viewState.setDnsList(dnsList)
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .subscribe()
        )
    }

    /**
     * Passing null opens an empty editor with "any interface" preselected.
     */
    fun addDnsServerClick() {
        editDnsParam(null)
    }

    fun addDotServerClick() {
        editDotParam(null)
    }

    fun addDohServerClick() {
        editDohParam(null)
    }


    /**
     * Maps an interface id to its position in iFaceNames: one past its iFaceList index, or 0 ("any
     * interface") for a null, empty or unknown id; e.g. with iFaceList [A, B], B's id gives 2.
     */
    private fun getIFaceListPosition(idInterface: String?): Int {
        if (idInterface == null || idInterface.isEmpty()) return 0
        iFaceList.indices.forEach { index ->
            if (idInterface == iFaceList[index].id) return index + 1
        }
        return 0
    }

    /**
     * The preselected interface comes from the server's bound interface id.
     */
    fun editDnsParam(item: NameServerModel?) {
        viewState.showDnsEditor(
            param = item,
            iFaceNames = iFaceNames,
            selection = if (item != null) getIFaceListPosition(item.iFaceName) else 0
        )
    }

    fun editDotParam(item: DotModel?) {
        viewState.showDotEditor(item, iFaceNames, if (item != null) getIFaceListPosition(item.iFace) else 0)
    }

    /**
     * Rebuilds dohFormatList on every call, so it must run before createOrEditDohParam reads it by
     * position; the preselected format is the one whose code matches the item's, else the first.
     */
    fun editDohParam(item: DohModel?) {
        dohFormatList.clear()
        val formatsForShowList = ArrayList<String>()
        var defaultFormatListPosition = 0
        DnsOverHttpsModel.FORMAT.entries.forEachIndexed { index, format ->
            dohFormatList.add(format)
            formatsForShowList.add(stringManager.getString(format.resId))
            if (item != null && format.code == item.format) {
                defaultFormatListPosition = index
            }
        }

        viewState.showDohEditor(
            param = item,
            iFaceNames = iFaceNames,
            iFaceNamesSelection = if (item != null) getIFaceListPosition(item.iFace) else 0,
            formatNames = formatsForShowList,
            formatNamesSelection = defaultFormatListPosition
        )
    }

    /**
     * iFacePosition is a position in iFaceNames: 0 gives an empty interface id, otherwise
     * iFaceList[iFacePosition - 1]; needs interfacesList from the first load.
     */
    fun createOrEditDnsParam(nameServerModel: NameServerModel?, address: String?, domain: String?, iFacePosition: Int) {
        val newItem = NameServerModel()
        newItem.address = address
        newItem.domain = domain
        newItem.iFaceName = if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id
        newItem.nameForShow = displayStringHelper.getInterfaceNameForShow(
            iFace = interfacesList!!.getInterfaceByName(newItem.iFaceName),
            showIFaceId = false,
            interfacesList = null,
            showOnlyWispId = false,
            showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(
                interfacesList!!.getInterfaceByName(newItem.iFaceName)
            )
        )

        // When editing, the old server is removed first and the new one is added only if removal
        // completes; a new entry skips the removal.
        addOnDestroyDisposable(
                (nameServerModel?.let {
                    deviceServiceControlManager.removeDns(deviceModel, nameServerModel)
                } ?: Completable.complete())
                        .andThen(deviceServiceControlManager.addDns(deviceModel, newItem))
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            // The old item is dropped and the new one appended at the end, so the
                            // local list is not re-sorted by address.
                            nameServerModel?.let { dnsList.remove(it) }
                            dnsList.add(newItem)
                            viewState.setDnsList(dnsList)
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.hideLoading()
                        }
                        .subscribe()
        )
    }

    /**
     * Editing passes the old address and port and creating passes empty strings; one manager call
     * covers both cases.
     */
    fun createOrEditDotParam(model: DotModel?, address: String?, domain: String?, hash: String?, iFacePosition: Int, port: String?) {
        // With iFacePosition 0 both the interface id and the human-readable name are empty.
        val newItem = DotModel(
            src = DnsOverTlsModel(
                address = address,
                fqdn = domain,
                hash = hash,
                iFace = if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id,
                port = port
            ),
            iFaceHumanName = if (iFacePosition == 0) ""
                else displayStringHelper.getInterfaceNameForShow(
                    iFace = iFaceList[iFacePosition - 1],
                    showIFaceId = false,
                    interfacesList = null,
                    showOnlyWispId = false,
                    showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFaceList[iFacePosition - 1])
                )
        )

        addOnDestroyDisposable(
            deviceServiceControlManager.removeDnsOverTlsAndAddNew(deviceModel, model?.address ?: "", model?.port ?: "", newItem)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    // The edited entry moves to the end of the list rather than keeping its place.
                    model?.let { dotModels.remove(it) }
                    dotModels.add(newItem)
                    viewState.setDotList(dotModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .subscribe()
        )
    }

    /**
     * formatPosition indexes dohFormatList as filled by the last editDohParam call.
     */
    fun createOrEditDohParam(model: DohModel?, domain: String?, formatPosition: Int, hash: String?, iFacePosition: Int) {
        val newItem = DohModel(
            src = DnsOverHttpsModel(
                url = domain,
                format = dohFormatList[formatPosition].code,
                hash = hash,
                iFace = if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id
            ),
            iFaceHumanName = if (iFacePosition == 0) ""
            else displayStringHelper.getInterfaceNameForShow(
                iFace = iFaceList[iFacePosition - 1],
                showIFaceId = false,
                interfacesList = null,
                showOnlyWispId = false,
                showDescription = !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFaceList[iFacePosition - 1]))
        )
        // Editing passes the old URL and creating passes an empty string; the local list changes
        // only on completion.
        addOnDestroyDisposable(
            deviceServiceControlManager.removeDnsOverHttpsAndAddNew(deviceModel, model?.url ?: "", newItem)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    model?.let { dohModels.remove(it) }
                    dohModels.add(newItem)
                    viewState.setDohList(dohModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .subscribe()
        )
    }
}
