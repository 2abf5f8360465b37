/*
 * Keeps the user's network list by fetching it page by page from the account service over CoAP,
 * merging it with the copy saved in IStorage and publishing it through networksSubject. That
 * subject starts with the saved list and replays its latest value to each new observer. Calls that
 * change a network (delete, rename, reorder, billing month) send a request first and rewrite the
 * saved list only after a reply arrives. That rewrite goes through storeNetworks, which also
 * passes each network's devices to the device repository. The current network is stored only as a
 * uid, resolved against the saved list on each read, and new selections are announced on
 * currentNetworkSubject.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.beldebex.api.gum.GumService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no network list in memory; every read goes through storage.get, so each getSavedNetworks
 * call reflects writes made before it.
 */
class NetworksManager(
    private val tokenStorage: TokenStorage,
    private val storage: IStorage,
    private val gumService: GumService,
    private val gson: Gson,
    utilityServiceProvider: UtilityServiceProvider,
    private val deviceRepository: DeviceRepository,
    private val userManager: UserManager
) : ICurrentNetworkStorage, INetworksStorage {

    /**
     * Resolved once at construction, so KNextApplication.instance must already exist when this
     * manager is built.
     */
    private val accountService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * A PublishSubject gives subscribers only selections made after they subscribe, which is why
     * observeForNetworkChange prepends the current value.
     */
    private val currentNetworkSubject: Subject<NetworkModel> = PublishSubject.create()
    /**
     * Seeded from storage at construction, so the first subscriber gets the saved list at once,
     * before any server refresh.
     */
    private val networksSubject: Subject<List<NetworkModel>> = BehaviorSubject.createDefault(getSavedNetworks())

    //region saving and getting

    fun hasNetworks(): Boolean {
        return getSavedNetworks().size > 0
    }

    fun observeNetworks(): Observable<List<NetworkModel>> {
        // Each call starts its own server refresh, whose result reaches callers only through
        // networksSubject; errors are just logged, and the discarded subscription keeps running
        // after the caller stops observing.
        retrieveNetworks().subscribe({ }, { LogHelper.w("retrieveNetworks error: $it") })

        return networksSubject.observeOn(AndroidSchedulers.mainThread())
    }

    //region retrieve from server

    private fun getNetworksList(pageSize: Int = 10): Observable<List<NetworkModel>> {
        // Without a token no request is sent; the single empty list that is emitted is stored and
        // published by retrieveNetworks like a server result.
        val parameters = mutableMapOf<String, String>()
        val token = tokenStorage.get()
        if (token.isNullOrEmpty()) {
            LogHelper.w("token `t` is null or empty")
            return Observable.just(mutableListOf())
        }
        parameters["t"] = token
        parameters["pageSize"] = pageSize.toString()

        // These are captured by the chain and shared across repeats; they are created per call,
        // not per subscription, so a second subscription to the same observable resumes from the
        // first one's page and list.
        var page = 0
        var doContinue = true
        val networks = mutableListOf<NetworkModel>()

        // Each repeat requests the next page; only the accumulated list of the last page is emitted
        return Observable.fromCallable {
            // Runs on every resubscription, so each repeat sends the page that the previous map
            // left behind, for example "0" first and then "1".
            parameters["page"] = page.toString()
        }.flatMap {
            accountService.request(CoAPMessageCode.GET, "/network/pagelist", parameters)
        }.map {
            LogHelper.d("Received page ${page} with size $pageSize")
            // The response result is a JSON string; has_next_page maps to hasNextPage through the
            // SerializedName.
            val response = gson.fromJson<NetworkPage>(it.result as String, object : TypeToken<NetworkPage>() {}.type)
            // A page without a networks array ends paging and emits whatever has been gathered so
            // far, possibly nothing.
            if (response.networks == null) {
                doContinue = false
                return@map networks
            }
            networks.addAll(response.networks)

            // Trace with pageSize 10: page 0 returns 10 networks with has_next_page true, so the
            // list holds 10, page becomes 1, the filter drops the value and repeatUntil
            // resubscribes. Page 1 returns 4 with has_next_page false, so the full 14-item list
            // passes and the stream completes.
            if (!response.hasNextPage) {
                doContinue = false
                networks
            } else {
                page++
                response.networks
            }
        }.filter { !doContinue }
            .repeatUntil { !doContinue }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If has_next_page is absent, Gson leaves hasNextPage false, which ends paging after that
     * page.
     */
    data class NetworkPage(
        val networks: List<NetworkModel>?,
        @SerializedName("has_next_page")
        val hasNextPage: Boolean
    )

    /**
     * Pipeline: fetch all pages, tag devices, carry over sync times, persist and publish; on any
     * failure or timeout it falls back to the saved list.
     */
    fun retrieveNetworks(): Observable<List<NetworkModel>> {
        return this.getNetworksList()
            .map {
                // Stamps each device with the uid of the network it arrived in, before
                // storeNetworks passes those devices on.
                for (networkModel in it) {
                    for (deviceModel in networkModel.deviceModelList) {
                        deviceModel.network = networkModel.uid
                    }
                }
                it
            }
            .map {
                val savedNetworks = getSavedNetworks()

                // for new networks set last sync time to -7days
                for (networkModel in it) {
                    // Matching uses NetworkModel's equals. A known network keeps its saved sync
                    // time, or gets the current time if the saved copy had none.
                    if (savedNetworks.contains(networkModel)) {
                        val saved = savedNetworks[savedNetworks.indexOf(networkModel)]
                        networkModel.lastEventSyncTime = saved.lastEventSyncTime ?: Date().time
                    } else {
                        // Example: a new network fetched at time T gets T minus 604800000 ms,
                        // which is seven days.
                        networkModel.lastEventSyncTime = Date().time - TimeUnit.DAYS.toMillis(7)
                    }
                }
                // Persists before emitting, so observers that read getSavedNetworks on the
                // emission already see the new list.
                storeNetworks(it)
                networksSubject.onNext(it)

                it
            }
            .timeout(90, TimeUnit.SECONDS)
            .onErrorResumeNext { throwable: Throwable ->
                throwable.printStackTrace()

                // On failure the saved list is re-emitted and returned; the error propagates only
                // when nothing is saved.
                val savedNetworks = getSavedNetworks()
                if (savedNetworks.isNotEmpty()) {
                    networksSubject.onNext(savedNetworks)
                    return@onErrorResumeNext Observable.just(savedNetworks)
                }

                return@onErrorResumeNext Observable.error<List<NetworkModel>>(throwable)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Posts the cids as a JSON array to the server that gumService resolves, and parses the reply
     * into a map from cid to active flag. An empty input returns an empty map without a request.
     */
    @Suppress("unchecked_cast")
    fun retrieveDeviceActiveStatus(deviceCids: List<String>): Observable<Map<String, Boolean>> {
        if (deviceCids.isEmpty()) {
            return Observable.just(emptyMap())
        }
        val array = JsonArray()
        deviceCids.forEach { array.add(it) }

        return gumService.getGumServerAddressAndSendRequest(CoAPMessageCode.POST, CoAPMessage.Scheme.SECURE, "/status", uriQueryParamsMap = null, payload = array.toString())
                .map {
                    gson.fromJson<Map<String, Boolean>>(it.result as String, object : TypeToken<Map<String, Boolean>>() {}.type)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits 0 once the server replies. Because observeOn comes first, the local cleanup in
     * doOnNext runs on the main thread.
     */
    fun deleteNetwork(network: NetworkModel): Observable<Int> {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("uid", network.uid)
        return accountService
                .request(CoAPMessageCode.DELETE, "/network/delete", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { 0 }
                .doOnNext {
                    val savedNetworks = getSavedNetworks()
                    // Removal relies on NetworkModel's equals, like the contains check in
                    // retrieveNetworks.
                    savedNetworks.remove(network)

                    // Clears the stored selection when the deleted network was the current one, so
                    // currentNetworkUid no longer names a removed network.
                    if (currentNetworkUid != null && currentNetworkUid == network.uid) {
                        clearCurrentNetwork()
                    }
                    storeNetworks(savedNetworks)
                    networksSubject.onNext(savedNetworks)
                }
    }

    //endregion

    fun updateNetwork(network: NetworkModel,
                      networkName: String,
                      networkNote: String,
                      networkTags: List<String>): Completable {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("uid", network.uid)
        params.put("name", networkName)
        params.put("note", networkNote)
        // Tags are sent as one comma-joined string, for example ["home","kids"] becomes
        // "home,kids".
        params.put("tags", networkTags.joinToString(","))

        return accountService
                .request(CoAPMessageCode.POST, "/network/set", params)
                .composeBase()
                .doOnNext {
                    // Local fields change only after the server accepts the update: the caller's
                    // network and the saved list's copy. Changes to the loaded list persist only
                    // through storeNetworks.
                    network.setName(networkName)
                    network.note = networkNote
                    network.tags = networkTags
                    val savedNetworks = getSavedNetworks()
                    for (savedNetwork in savedNetworks) {
                        if (savedNetwork.uid == network.uid) {
                            savedNetwork.setName(networkName)
                            savedNetwork.note = networkNote
                            savedNetwork.tags = networkTags
                        }
                    }

                    storeNetworks(savedNetworks)
                    networksSubject.onNext(savedNetworks)
                }
                .firstOrError()
                .ignoreElement()
    }

    /**
     * Returns a mutable list that callers edit and write back through storeNetworks; a missing key
     * yields a new empty ArrayList.
     */
    fun getSavedNetworks() =
            storage.get<MutableList<NetworkModel>>(
                    PREFS_SAVED_NETWORKS,
                    object : TypeToken<List<NetworkModel>>() {}.type)
                    ?: arrayListOf()

    /**
     * True whenever the key exists, even if the saved list is empty.
     */
    fun getHaveSavedNetworks() = storage.contains(PREFS_SAVED_NETWORKS)

    /**
     * Writes only to storage and emits nothing on networksSubject; an unknown uid changes nothing
     * but the list is still rewritten.
     */
    fun updateNetworkEventsSyncTime(networkId: String, lastSyncTime: Long) {
        val networks = getSavedNetworks()

        for (network in networks) {
            if (network.uid == networkId) {
                network.lastEventSyncTime = lastSyncTime
            }
        }

        storeNetworks(networks)
    }

    /**
     * Does not emit; each caller decides whether to push the new list to networksSubject.
     */
    private fun storeNetworks(networks: List<NetworkModel>) {
        storage.put(PREFS_SAVED_NETWORKS, networks)

        for (network in networks) {
            deviceRepository.updateShortDevicesForNetwork(network.deviceModelList, network.uid)
        }
    }

    fun clearCurrentNetwork(): Boolean {
        LogHelper.i("clearCurrentNetwork ")
        // Writes null under the uid key and returns the storage result as it is.
        return storage.putImmediately(PREFS_CURRENT_NETWORK_UID, null)
    }

    override val currentNetworkUid: String? get() = storage.get<String>(PREFS_CURRENT_NETWORK_UID, String::class.java)

    fun getRememberNetworkFlag(): Boolean {
        // Defaults to false when the flag was never stored.
        return storage.get<Boolean>(PREFS_REMEMBER_NETWORK, Boolean::class.java) ?: false
    }

    fun setRememberNetworkFlag(rememberNetwork: Boolean) {
        storage.put(PREFS_REMEMBER_NETWORK, rememberNetwork)
    }

    override var currentNetwork: NetworkModel?
        get() = getNetwork(currentNetworkUid)
        set(networkModel) {
            // null clears the selection.
            if (networkModel == null) {
                clearCurrentNetwork()
                return
            }
            LogHelper.d("setCurrentNetwork ${networkModel.uid} ${networkModel.name}")
            // Re-selecting the current uid writes nothing and emits nothing; clearing through null
            // never emits on the subject.
            if (networkModel.uid == (currentNetworkUid ?: "")) return
            // Writes before emitting, so observers reading currentNetwork on the emission get the
            // new network.
            storage.putImmediately(PREFS_CURRENT_NETWORK_UID, networkModel.uid)

            currentNetworkSubject.onNext(networkModel)
        }

    fun currentUserIsCurrentNetworkOwner(): Boolean {
        // False when there is no current network, the network has no owner, or no user is stored.
        val currentNetwork = this.currentNetwork ?: return false
        val owner = currentNetwork.owner ?: return false
        return owner == userManager.getStoredUser()?.uid
    }

    /**
     * Scans the saved list and returns the first network with that uid; a uid that is not saved
     * yields null.
     */
    fun getNetwork(networkUid: String?): NetworkModel? {
        if (networkUid == null) return null
        val networks = getSavedNetworks()
        for (network in networks) {
            if (network.uid == networkUid) {
                return network
            }
        }

        return null
    }

    /**
     * The current network is sampled once at call time and emitted first; later selections follow
     * from the subject.
     */
    override fun observeForNetworkChange(): Observable<NetworkModel> {
        val currentNetwork = this.currentNetwork
        return if (currentNetwork != null) {
            Observable.just(currentNetwork).mergeWith(currentNetworkSubject)
        } else {
            currentNetworkSubject
        }
    }

    fun setTrack(connectedDevice: ConnectedDevice, isActive: Boolean): Completable {
        // The local flag is set before the request and is not reverted if the request fails.
        connectedDevice.isTrack = isActive

        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        // Sends an empty network value when no network is selected.
        params.put("network", currentNetworkUid ?: "")
        params.put("mac", connectedDevice.mac)
        params.put("track", isActive.toString())

        return accountService
                .request(CoAPMessageCode.POST, "/cd/track", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { Completable.complete() }
    }

    /**
     * Uids come in the order of the saved list.
     */
    override fun getNetworkIds() = getSavedNetworks().map { it.uid }

    /**
     * Sends the desired uid order as a JSON array body, then reorders the saved list without
     * emitting on networksSubject.
     */
    fun setNetworksOrder(networkUidList: ArrayList<String>): Completable {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }

        val array = JsonArray()
        networkUidList.forEach { array.add(it) }

        return accountService
                .request(CoAPMessageCode.POST, "/network/set-order", params, array.toString())
                .doOnNext {
                    val sourceNetworks = getSavedNetworks().toMutableList()
                    val resultNetworks = arrayListOf<NetworkModel>()

                    // Trace: saved [A,B,C,D] and order [C,X,A] give C, then A, with X skipped as
                    // unknown, and the leftover B and D are appended to make [C,A,B,D].
                    for (uidFromApi in networkUidList) {
                        val networkIndexInList = sourceNetworks.indexOfFirst { it.uid == uidFromApi }
                        if (networkIndexInList >= 0) {
                            resultNetworks.add(sourceNetworks.removeAt(networkIndexInList))
                        }
                    }

                    resultNetworks.addAll(sourceNetworks)

                    storeNetworks(resultNetworks)
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    //region - managers

    fun setNetworkMonthBeginning(network: NetworkModel, beginning_month: Int): Completable {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("uid", network.uid)
        params.put("beginning_month", beginning_month.toString())

        // Uses the same endpoint as updateNetwork but sends only uid and beginning_month; only the
        // saved copy is changed, not the network passed in.
        return accountService.request(CoAPMessageCode.POST, "/network/set", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val savedNetworks = getSavedNetworks()
                for (savedNetwork in savedNetworks) {
                    if (savedNetwork.uid == network.uid) {
                        savedNetwork.setBeginningMonth(beginning_month)
                    }
                }

                storeNetworks(savedNetworks)
                networksSubject.onNext(savedNetworks)
            }.firstOrError()
            .ignoreElement()
    }

    fun addManagerToNetwork(network: NetworkModel, email: String): Completable {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params["network"] = network.uid
        params["email"] = email

        // Only sends the request; no local network data changes.
        return accountService.request(CoAPMessageCode.POST, "/network/manager", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    fun deleteManagerFromNetwork(network: NetworkModel, identification: String): Completable {
        val params = mutableMapOf<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params["network"] = network.uid
        params["manager"] = identification

        // Like addManagerToNetwork, this changes nothing locally.
        return accountService.request(CoAPMessageCode.DELETE, "/network/manager", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Unlike getNetworksList, a missing token here fails at once instead of emitting an empty
     * result.
     */
    fun retrieveOneNetwork(networkUid: String): Observable<NetworkModel> {
        val parameters = mutableMapOf<String, String>()
        val token = tokenStorage.get()
        if (token.isNullOrEmpty()) {
            LogHelper.w("token `t` is null or empty")
            return Observable.error(Exception("token is null or empty"))
        }
        parameters["t"] = token
        parameters["uid"] = networkUid

        return accountService.request(CoAPMessageCode.GET, "/network", parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                LogHelper.d("Received one network $networkUid")
                // Gson yields null for a JSON null body, and the throw turns that into an error so
                // the fallback below runs.
                return@map gson.fromJson<NetworkModel>(
                    it.result as String,
                    object : TypeToken<NetworkModel>() {}.type
                ) ?: throw Exception("Received network is null!")
            }
            .timeout(10, TimeUnit.SECONDS)
            .onErrorResumeNext { throwable: Throwable ->
                throwable.printStackTrace()
                LogHelper.i("Error then try to get one network: $throwable")

                val savedNetworks = getSavedNetworks()
                // Falls back only when the saved list holds a network with this uid; otherwise the
                // original error propagates.
                if (savedNetworks.isNotEmpty()) {
                    val network = savedNetworks.firstOrNull { it.uid == networkUid }
                    return@onErrorResumeNext if (network == null) {
                        Observable.error(throwable)
                    } else {
                        Observable.just(network)
                    }
                }

                return@onErrorResumeNext Observable.error<NetworkModel>(throwable)
            }
            .composeBase()
    }

    //endregion

    companion object {
        /**
         * Changing any key leaves values already saved under the old key unread.
         */
        private const val PREFS_REMEMBER_NETWORK = "PREFS_REMEMBER_NETWORK"
        private const val PREFS_CURRENT_NETWORK_UID = "PREFS_CURRENT_NETWORK_UID"
        private const val PREFS_SAVED_NETWORKS = "networks"
    }
}
