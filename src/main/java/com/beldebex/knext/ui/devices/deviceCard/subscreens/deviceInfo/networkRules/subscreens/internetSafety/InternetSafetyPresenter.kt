/*
 * Drives a screen that picks one internet safety service for a device and manages its DNS,
 * DNS-over-TLS and DNS-over-HTTPS server entries. On first attach it zips five loads (services,
 * DNS servers, interfaces, DoT and DoH lists), and onLoad fills the presenter's lists, sorts the
 * interfaces by display name and pushes everything to the view. Selecting a service leaves exactly
 * one entry in the shared serviceList marked active, and login and save send that state back
 * through DeviceServiceControlManager. Each server edit or removal goes to the device first and
 * changes the local list and the view only when the call completes. setDeviceModel has to run
 * before the first view attach, because loading is skipped while deviceModel is null.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import com.beldebex.knext.models.router.dns.DnsOverTlsModel
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Keeps the loaded lists as mutable state between calls, so the editor and remove methods work on
 * whatever onLoad and earlier edits left in them.
 */
@InjectViewState
class InternetSafetyPresenter(private val deviceServiceControlManager: DeviceServiceControlManager,
                              private val deviceControlManager: DeviceControlManager,
                              private val displayStringHelper: DisplayStringHelper,
                              private val stringManager: AndroidStringManager) : BasePresenter<InternetSafetyScreen>() {

    private var interfacesList: InterfacesList? = null
    /**
     * Holds the same list instance that onServiceSelected mutates and that save sends to the
     * device.
     */
    private var serviceList: ArrayList<BaseInternetSafetyModel>? = null
    private var selectedService: BaseInternetSafetyModel? = null
    private var deviceModel: DeviceModel? = null
    private val dotModels = ArrayList<DotModel>()
    private val dohModels = ArrayList<DohModel>()
    private val dnsList = ArrayList<NameServerModel>()
    /**
     * Filtered interfaces, sorted by display name and index-aligned with iFaceNames shifted by
     * one, because iFaceNames gains an "any interface" entry at position 0.
     */
    private val iFaceList = ArrayList<OneInterface>()
    private val iFaceNames = ArrayList<String>()
    /**
     * Filled by editDohParam in enum order so the format position picked in the DoH editor can be
     * mapped back to a code in createOrEditDohParam.
     */
    private val dohFormatList = ArrayList<DnsOverHttpsModel.FORMAT>()

    fun setDeviceModel(dataIntent: Intent) {
        this.deviceModel = dataIntent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        if (deviceModel == null) {
            viewState.close()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The data stays hidden and loading stays shown until loadServiceList swaps them after the
        // zip delivers.
        viewState.hideData()
        viewState.showLoadingAnyway()
        deviceModel?.let {
            val servicesSource = deviceServiceControlManager.loadAvailableServices(it)

            val dnsSource = deviceServiceControlManager.getDnsList(it)
            val ifaceSource = deviceControlManager.getInterfaces(it)

            // When the device does not support DoT, an already-completed empty list stands in so
            // the zip below still gets its fifth item without querying the device.
            val dotSource = if (it.isSupportDot)
                deviceServiceControlManager.getDotList(it)
            else
                Observable.just(ArrayList<DnsOverTlsModel>())

            val dohSource = if (it.isSupportDoh)
                deviceServiceControlManager.getDohList(it)
            else
                Observable.just(ArrayList<DnsOverHttpsModel>())

            // zip waits for one item from every source before calling onLoad, so nothing is shown
            // until all five loads succeed; an error from any source goes to the error branch
            // instead. The Int result only satisfies Function5 and is ignored by the empty onNext.
            addDisposable(Observable.zip(servicesSource, dnsSource, ifaceSource, dotSource, dohSource,
                    Function5<ArrayList<BaseInternetSafetyModel>, ArrayList<NameServerModel>, InterfacesList, ArrayList<DnsOverTlsModel>, ArrayList<DnsOverHttpsModel>, Int> { t1, t2, t3, t4, t5 -> onLoad(t1, t2, t3, t4, t5) })
                    .subscribe({ }, {
                        it.printStackTrace()
                        handleThrowable(it)
                        viewState.showError()
                    })
            )
        }
    }

    private fun onLoad(newServiceList: ArrayList<BaseInternetSafetyModel>,
                       dnsList: ArrayList<NameServerModel>,
                       interfacesList: InterfacesList,
                       dotList: ArrayList<DnsOverTlsModel>,
                       dohList: ArrayList<DnsOverHttpsModel>): Int {

        this.interfacesList = interfacesList


        iFaceList.clear()
        for (oi in interfacesList.interfacesList) {
            // Interfaces without a security level or a global object are left out of every
            // interface picker.
            if (oi.securityLevelObj == null || oi.globalObj == null) continue
            // Access points are listed only up to index 1
            if ("AccessPoint" == oi.type && (oi.index == null || oi.index!! > 1)) {
                continue
            }
            iFaceList.add(oi)
        }

        iFaceNames.clear()
        for (oi in iFaceList) {
            // The second argument is true when the plain name of this interface (computed with
            // false and no list) already appears among the names added before it, which lets
            // getInterfaceNameForShow render a repeated name differently.
            iFaceNames.add(displayStringHelper.getInterfaceNameForShow(oi, iFaceNames.contains(displayStringHelper.getInterfaceNameForShow(oi, false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(oi), false)), interfacesList, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(oi), false))
        }
        val sortedIFaces = iFaceList.zip(iFaceNames).sortedBy { it.second }.map { it.first }
        iFaceList.clear()
        iFaceList.addAll(sortedIFaces)
        iFaceNames.sort()
        iFaceNames.add(0, stringManager.getString(R.string.activity_routing_editor_anyIFace))

        // Each DNS entry gets its display name from the interface it is bound to, looked up by the
        // stored interface name.
        for (model in dnsList) {
            model.nameForShow = displayStringHelper.getInterfaceNameForShow(
                    interfacesList.getInterfaceByName(model.iFaceName),
                    false,
                    interfacesList,
                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(interfacesList.getInterfaceByName(model.iFaceName)), false
            )
        }
        // Orders entries by the long values NetHelper.ipToLong returns for their addresses, not by
        // the address strings.
        dnsList.sortWith(Comparator { o1, o2 -> NetHelper.ipToLong(o1.address).compareTo(NetHelper.ipToLong(o2.address)) })
        this.dnsList.clear()
        this.dnsList.addAll(dnsList)
        viewState.setDnsList(dnsList)

        loadServiceList(newServiceList)

        // Entries without an interface are labelled with the "other" string rather than an
        // interface name.
        val dohModelsForShowing = dotList.mapTo(ArrayList<DotModel>()) {
            DotModel(it, if (it.iFace != null && it.iFace!!.isNotEmpty())
                displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(it.iFace!!), false, interfacesList, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(interfacesList.getInterfaceByName(it.iFace!!)), false)
            else
                stringManager.getString(R.string.activity_internet_safety_layout_item_other))
        }
        // deviceModel is non-null here, because onLoad is reached only from the deviceModel?.let
        // block.
        viewState.setDotVisibility(deviceModel!!.isSupportDot)
        dotModels.clear()
        dotModels.addAll(dohModelsForShowing)

        viewState.setDotList(dohModelsForShowing)


        val dohModelsForShowingDoh = dohList.mapTo(ArrayList<DohModel>()) {
            DohModel(it, if (it.iFace != null && it.iFace!!.isNotEmpty())
                displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(it.iFace!!), false, interfacesList, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(interfacesList.getInterfaceByName(it.iFace!!)), false)
            else
                stringManager.getString(R.string.activity_internet_safety_layout_item_other))
        }
        viewState.setDohVisibility(deviceModel!!.isSupportDoh)
        dohModels.clear()
        dohModels.addAll(dohModelsForShowingDoh)

        viewState.setDohList(dohModelsForShowingDoh)

        return 0
    }

    private fun loadServiceList(newServiceList: ArrayList<BaseInternetSafetyModel>) {
        serviceList = newServiceList

        for (i2 in 0..serviceList!!.size - 1) {
            if (serviceList!![i2].isActive) {
                selectedService = serviceList!![i2]
            }

        }

        if (selectedService == null) {
            for (i1 in 0 until serviceList!!.size) {
                if (serviceList!![i1].type == InternetSafetyType.NOSECURITY) {
                    selectedService = serviceList!![i1]
                }
            }
        }
        // Routing the initial choice through onServiceSelected fills all service fields the same
        // way a user pick does, and it also calls onDataChanged.
        onServiceSelected(serviceList!!.indexOf(selectedService))

        viewState.hideLoading()
        viewState.showData()

        // 100 ms after the programmatic selection, the view is set back to the unchanged status on
        // the main thread, so the flag set by the onDataChanged call above is cleared.
        addDisposable(Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewState.setUnchangedDataStatus() })
    }


    /**
     * pos indexes serviceList; the same index order is used by showServiceSelector in
     * onServiceClick.
     */
    fun onServiceSelected(pos: Int) {
        viewState.onDataChanged()
        viewState.clearErrors()


        // Clearing every flag before setting one keeps a single active service in the list that
        // save sends.
        serviceList!!.forEach { item ->
            item?.isActive = false
        }
        selectedService = serviceList!![pos]
        selectedService!!.isActive = true

        viewState.setServiceName(stringManager.getString(selectedService!!.type.nameResId))
        viewState.setProfilesVisibility(selectedService!!.profiles.isNotEmpty())
        viewState.setAuthDataVisibility(selectedService!!.isWithAccount)
        viewState.setServiceUrlButtonVisibility(selectedService!!.serviceUrl?.isNotEmpty() == true)

        // The account fields are locked only when the service has auth data and reports it is
        // logged in; without auth data, the login, password and tariff are shown as empty strings.
        viewState.setAuthorityLockState(if (selectedService!!.haveAuthData()) selectedService!!.authData!!.isLogIn else false)
        viewState.setAccountData(if (selectedService!!.haveAuthData()) selectedService!!.authData!!.login else "",
                if (selectedService!!.haveAuthData()) selectedService!!.authData!!.password else "",
                if (selectedService!!.haveAuthData()) selectedService!!.authData!!.tariff else "")

        viewState.showAvailabilityError(selectedService?.let { it.type != InternetSafetyType.NOSECURITY && !it.isAvailable }
                ?: false, stringManager.getString(R.string.activity_internet_safety_layout_serviseNotAvailable, stringManager.getString(selectedService!!.type.nameResId)))

        showServiceProfileName()

        // For a service with auth data that is not logged in, the unchanged status is set again
        // and one error is shown: the auth error when isAuth is not true, otherwise the connection
        // error when isConn is not true.
        if (selectedService!!.haveAuthData() && !selectedService!!.authData!!.isLogIn) {
            viewState.setUnchangedDataStatus()
            if (selectedService!!.authData?.isAuth != true) {
                viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_auth)
            } else if (selectedService!!.authData?.isConn != true) {
                viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_conn)
            }
        }
    }


    fun onServiceDefaultProfileSelected(profilePos: Int) {
        viewState.onDataChanged()

        // setDefaultProfile receives the index chosen in the selector built by onProfileClick.
        selectedService!!.setDefaultProfile(profilePos)
        showServiceProfileName()
    }

    private fun showServiceProfileName() {
        // Position -1 means no default is stored, so the first profile is shown when there is one;
        // otherwise defaultProfile is used. A null result shows an empty name.
        val curProfileName = if (selectedService!!.defaultProfilePosition == -1)
            if (selectedService!!.profiles.isNotEmpty())
                selectedService!!.profiles.get(0)
            else
                selectedService!!.defaultProfile
        else
            selectedService!!.defaultProfile
        if (curProfileName != null) {
            // A profile's own name takes priority over its resource-based name.
            viewState.setProfileName(if (curProfileName.haveName()) curProfileName.profileName else stringManager.getString(curProfileName.nameResId))
        } else {
            viewState.setProfileName("")
        }
    }

    fun openServiceUrl() {
        if (selectedService != null && selectedService!!.serviceUrl!!.isNotEmpty()) {
            viewState.openUrl(selectedService!!.serviceUrl!!)
        }
    }

    fun logIn(login: String, psw: String) {
        viewState.onDataChanged()
        viewState.clearErrors()

        // Both checks run before returning, so an empty login and an empty password are reported
        // together.
        var isOk = true
        if (login.isEmpty()) {
            viewState.showLoginError(R.string.activity_internet_safety_layout_account_error_login_empty)
            isOk = false
        }
        if (psw.isEmpty()) {
            viewState.showPswError(R.string.activity_internet_safety_layout_account_error_psw_empty)
            isOk = false
        }
        if (!isOk) return

        // Credentials are written into the selected service's auth data before sending; when
        // authData is null, nothing is stored and the service is sent as is.
        selectedService!!.authData?.login = login
        selectedService!!.authData?.psw = psw
        viewState.showLoading()
        addDisposable(deviceServiceControlManager.saveServiceAuthInfo(deviceModel, selectedService)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onServiceSelected(serviceList!!.indexOf(selectedService)); viewState.hideLoading() }, {
                    it.printStackTrace()
                    viewState.hideLoading()
                    viewState.showError()
                }))
    }


    fun switchAccount() {
        viewState.onDataChanged()
        // Only unlocks the account fields for editing; nothing is sent until logIn.
        viewState.setAuthorityLockState(false)
    }


    fun save() {
        if (selectedService == null) return

        var isOk = true
        // A service that needs an account can be saved only once its auth data reports isAuth
        // true.
        if (selectedService!!.isWithAccount) {
            if (selectedService!!.authData?.isAuth != true) {
                viewState.showProfileLoadError(R.string.activity_internet_safety_layout_account_error_needAuth)
                isOk = false
            }
        }
        if (!isOk) return

        // The whole list is sent, so the device receives the active flag of every service, not
        // only the chosen one.
        serviceList?.let { list ->
            addDisposable(deviceServiceControlManager.saveService(deviceModel, list)
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doOnComplete {
                        viewState.hideLoading()
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        // The selected service is returned to the caller under
                        // "EXTRA_INTERNET_SECURITY_SERVICE".
                        viewState.setDataToReturn(Intent().putExtra("EXTRA_INTERNET_SECURITY_SERVICE", selectedService as Serializable?))
                        viewState.onDataSaved()
                    }
                    .doOnError {
                        handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                    }
                    .subscribe())
        }
    }

    /**
     * The entry is removed on the device by its URL; the local list and the view change only after
     * the call completes, and they stay as they were on error.
     */
    fun removeDohParam(item: DohModel) {
        addDisposable(deviceServiceControlManager.removeDnsOverHttps(deviceModel, item.url)
                .doOnSubscribe { viewState!!.showLoading() }
                .doOnComplete {
                    viewState!!.hideLoading()
                    dohModels.remove(item)
                    viewState!!.setDohList(dohModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState!!.showError(it)
                    viewState!!.hideLoading()
                }
                .subscribe())
    }

    /**
     * DoT entries are removed by address and port together.
     */
    fun removeDotParam(item: DotModel) {
        addDisposable(deviceServiceControlManager.removeDnsOverTls(deviceModel, item.address, item.port)
                .doOnSubscribe { viewState!!.showLoading() }
                .doOnComplete {
                    viewState!!.hideLoading()
                    dotModels.remove(item)
                    viewState!!.setDotList(dotModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState!!.showError(it)
                    viewState!!.hideLoading()
                }
                .subscribe())
    }


    /**
     * On error, the local DNS list and the view are left unchanged.
     */
    fun removeDnsParam(item: NameServerModel) {
        addDisposable(deviceServiceControlManager.removeDns(deviceModel, item)
                .doOnSubscribe { viewState!!.showLoading() }
                .doOnComplete {
                    viewState!!.hideLoading()
                    dnsList.remove(item)
                    viewState!!.setDnsList(dnsList)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState!!.showError(it)
                    viewState!!.hideLoading()
                }
                .subscribe())
    }


    fun addDnsServerClick() { editDnsParam(null) }

    fun addDotServerClick() { editDotParam(null) }

    fun addDohServerClick() { editDohParam(null) }

    /**
     * Maps an interface id to its picker position, where 0 is "any interface"; for example, with
     * iFaceList [Home, Guest], the id Guest gives 2. An empty, null or unknown id also gives 0.
     */
    private fun getIFaceListPosition(iFaceId: String?): Int {
        if (iFaceId == null || iFaceId.isEmpty()) return 0

        for (i1 in iFaceList.indices) {
            if (iFaceId == iFaceList[i1].id)
                return i1 + 1
        }
        return 0
    }

    fun editDnsParam(item: NameServerModel?) {
        // New entries open the editor with "any interface" preselected.
        viewState.showDnsEditor(item, iFaceNames, if (item != null) getIFaceListPosition(item?.iFaceName) else 0)
    }

    fun editDotParam(item: DotModel?) {
        viewState.showDotEditor(item, iFaceNames, if (item != null) getIFaceListPosition(item?.iFace) else 0)
    }

    fun editDohParam(item: DohModel?) {
        dohFormatList.clear()
        val formatNamesList = ArrayList<String>()
        var selectedFormat = 0
        // selectedFormat stays 0 for a new entry or when the entry's format code matches no enum
        // value.
        for ((i2, format) in DnsOverHttpsModel.FORMAT.values().withIndex()) {
            dohFormatList.add(format)
            formatNamesList.add(stringManager.getString(format.resId))
            if (item != null && format.code == item.format) {
                selectedFormat = i2
            }
        }

        viewState.showDohEditor(item, iFaceNames, if (item != null) getIFaceListPosition(item?.iFace) else 0, formatNamesList, selectedFormat)
    }

    fun createOrEditDnsParam(nameServerModel: NameServerModel?, address: String, domain: String, iFacePosition: Int) {
        val model = NameServerModel()
        model.address = address
        model.domain = domain
        // Position 0 means "any interface" and is stored as an empty name; position p maps to
        // iFaceList[p - 1], so position 2 with [Home, Guest] stores Guest.
        model.iFaceName = if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id ?: ""
        model.nameForShow = displayStringHelper.getInterfaceNameForShow(interfacesList!!.getInterfaceByName(model.iFaceName), false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(interfacesList!!.getInterfaceByName(model.iFaceName)), false)

        // When editing, the old entry is removed first and the new one is added only if that
        // removal completes; when creating, an already-completed source is used instead.
        val deleteSource = nameServerModel?.let { deviceServiceControlManager.removeDns(deviceModel, nameServerModel) } ?: Completable.complete()
        addDisposable(deleteSource.andThen(deviceServiceControlManager.addDns(deviceModel, model))
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnComplete {
                    // The local list swaps the old entry for the new one only after both device
                    // calls succeed, so the view matches the device.
                    viewState.hideLoading()
                    if (nameServerModel != null)
                        dnsList.remove(nameServerModel)
                    dnsList.add(model)
                    viewState.setDnsList(dnsList)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .subscribe())
    }

    fun createOrEditDotParam(model: DotModel?,
                             address: String,
                             domain: String,
                             hash: String,
                             iFacePosition: Int,
                             port: String) {

        // Position 0 gives an empty interface, the same "any interface" mapping used for plain DNS
        // entries.
        val dotModel = DnsOverTlsModel(address,
                domain,
                hash,
                if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id,
                port)

        val dotDisplayModel = DotModel(dotModel,
                if (iFacePosition == 0)
                    ""
                else
                    displayStringHelper.getInterfaceNameForShow(iFaceList[iFacePosition - 1], false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFaceList[iFacePosition - 1]), false))


        // For a new entry, empty address and port are passed as the entry to remove, and the
        // device call replaces or adds in one step.
        addDisposable(deviceServiceControlManager.removeDnsOverTlsAndAddNew(deviceModel,
                if (model != null) model.address else "",
                if (model != null) model.port else "",
                dotDisplayModel)
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnComplete {
                    viewState.hideLoading()
                    if (model != null)
                        dotModels.remove(model)
                    dotModels.add(dotDisplayModel)
                    viewState.setDotList(dotModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .subscribe())
    }

    fun createOrEditDohParam(model: DohModel?,
                             domain: String,
                             formatPosition: Int,
                             hash: String,
                             iFacePosition: Int) {

        // formatPosition indexes dohFormatList, which is filled only by editDohParam, so the DoH
        // editor has to be opened through that method first.
        val formatCode = dohFormatList[formatPosition].code
        val dohModel = DnsOverHttpsModel(domain,
                formatCode,
                hash,
                if (iFacePosition == 0) "" else iFaceList[iFacePosition - 1].id)


        val dohDisplayModel = DohModel(dohModel,
                if (iFacePosition == 0)
                    ""
                else
                    displayStringHelper.getInterfaceNameForShow(iFaceList[iFacePosition - 1], false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFaceList[iFacePosition - 1]), false))

        // The old URL, or an empty string for a new entry, identifies what the device should
        // replace with the new entry.
        addDisposable(deviceServiceControlManager.removeDnsOverHttpsAndAddNew(deviceModel,
                if (model != null) model.url else "",
                dohDisplayModel)
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnComplete {
                    viewState.hideLoading()
                    if (model != null)
                        dohModels.remove(model)
                    dohModels.add(dohDisplayModel)
                    viewState.setDohList(dohModels)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                    viewState.hideLoading()
                }
                .subscribe())
    }

    fun onServiceClick() {
        if (serviceList != null && serviceList!!.isNotEmpty()) {
            val serviceNameList = ArrayList<String>()
            serviceList!!.forEach {
                serviceNameList.add(stringManager.getString(it.type.nameResId))
            }
            // Names follow serviceList order, so the index the selector returns can be passed
            // straight to onServiceSelected.
            viewState.showServiceSelector(serviceNameList, serviceList!!.indexOf(selectedService))
        }
    }

    fun onProfileClick() {
        if (serviceList != null && serviceList!!.isNotEmpty()) {
            val profileNameList = ArrayList<String>()
            selectedService!!.profiles.forEach {
                // Null profiles are skipped when building the name list.
                if (it == null) return@forEach
                profileNameList.add(if (it.haveName()) it.profileName else stringManager.getString(it.nameResId))
            }
            viewState.showProfileSelector(profileNameList, selectedService!!.defaultProfilePosition)
        }
    }
}
