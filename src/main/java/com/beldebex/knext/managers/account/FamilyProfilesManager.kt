/*
 * Wraps the account utility service's family profile endpoints in RxJava streams for listing,
 * creating, renaming, blocking, scheduling and deleting profiles, assigning devices, handling
 * avatars, content filtering and DNS proxy settings. Most methods build a string map with the
 * current network uid and, when one is stored, the token under "t", send it as a CoAP request with
 * an optional JSON or byte payload, reshape the reply, run the work on the io scheduler and
 * deliver results on the Android main thread. Listing also writes the parsed list to storage,
 * which restoreFamilyProfiles reads back without a network call. The two bulk DNS methods fetch
 * the list first and then merge one request per profile.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.UnassignedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * The network uid and token are read when a method is called, not when its stream is subscribed,
 * so a stream created before the current network changes still targets the old one.
 */
class FamilyProfilesManager(private val currentNetworkStorage: ICurrentNetworkStorage,
                                 private val tokenStorage: TokenStorage,
                                 utilityServiceProvider: UtilityServiceProvider,
                                 private val gson: Gson,
                                 private val storage: IStorage,
                                 private val avatarHelper: FamilyProfileAvatarHelper) {

    /**
     * Resolved once at construction, so KNextApplication.instance and its error handler must
     * already exist when this manager is created.
     */
    private val accountService: UtilityService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * The current network uid may be null; the overload below handles that case.
     */
    fun getFamilyProfiles(): Observable<List<FamilyProfile>> = getFamilyProfiles(currentNetworkStorage.currentNetworkUid)

    fun getFamilyProfiles(networkUid: String?): Observable<List<FamilyProfile>> =
            HashMap<String, String>().apply {
                // A null uid is sent as an empty string, but the raw nullable value is what
                // reaches storeFamilyProfiles.
                put("network", networkUid ?: "")

                // When no token is stored the "t" entry is simply left out of the map.
                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->
                accountService.request(CoAPMessageCode.GET, "familyProfile/list", params)
                        .map { response ->
                            gson.fromJson<List<FamilyProfile>>(response.result as String, object : TypeToken<List<FamilyProfile>>() {}.type)
                        }
                        .doOnNext { familyProfiles ->
                            // save result to storage
                            storeFamilyProfiles(networkUid, familyProfiles)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Returns the list saved by the last successful getFamilyProfiles for this uid, or an empty
     * list when nothing is stored.
     */
    fun restoreFamilyProfiles(networkUid: String): List<FamilyProfile> =
        storage.get(networkUid + "FamilyProfiles", object : TypeToken<List<FamilyProfile>>() {}.type)
                ?: ArrayList()

    private fun storeFamilyProfiles(networkUid: String?, familyProfiles: List<FamilyProfile>) {
        // The key is the uid followed by "FamilyProfiles", the same key restoreFamilyProfiles
        // reads; a null uid is concatenated as the text null.
        storage.put(networkUid + "FamilyProfiles", familyProfiles)
    }

    /**
     * The uid is generated here on the client, and each response is mapped to 0, so the emitted
     * value carries no data from the reply.
     */
    fun addFamilyProfile(familyProfileName: String): Observable<Int> =
            HashMap<String, String>().apply {
                put("uid", UUID.randomUUID().toString())
                put("network", currentNetworkStorage.currentNetworkUid ?: "")
                put("name", familyProfileName)

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->
                accountService.request(CoAPMessageCode.POST, "familyProfile", params)
                        .map { 0 }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * The local model is changed to the new access value before the request is built, and the
     * change is not undone if the request fails.
     */
    fun setBlocked(familyProfile: FamilyProfile, blocked: Boolean): Completable {
        val accessValue = if (blocked) "deny" else "permit"
        familyProfile.access = accessValue
        return HashMap<String, String>().apply {
            put("uid", familyProfile.uid)
            put("network", currentNetworkStorage.currentNetworkUid ?: "")

            tokenStorage.get()?.let { token ->
                put("t", token)
            }

        }.let { params ->
            val messagePayload = JsonObject().apply {
                addProperty("access", accessValue)
                // An explicit JsonNull keeps the key in the output, so blocked = true sends
                // {"access":"deny","speedLimit":null}.
                add("speedLimit", JsonNull.INSTANCE)
            }

            accountService
                    .request(CoAPMessageCode.POST, "familyProfile/set", params, messagePayload.toString())
                    .flatMapCompletable {
                        // Response content is discarded; the returned Completable finishes only
                        // after the upstream Observable completes.
                        Completable.complete()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Sends {"name": name} to the same set endpoint used by setBlocked and setSchedule, without
     * touching the local model.
     */
    fun setName(familyProfile: FamilyProfile, name: String): Completable =
            HashMap<String, String>().apply {
                put("uid", familyProfile.uid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->

                val messagePayload = JsonObject().apply {
                    addProperty("name", name)
                }

                accountService
                        .request(CoAPMessageCode.POST, "familyProfile/set", params, messagePayload.toString())
                        .flatMapCompletable {
                            Completable.complete()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    fun setSchedule(familyProfile: FamilyProfile, schedule: String?): Completable =
            HashMap<String, String>().apply {
                put("uid", familyProfile.uid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->

                val messagePayload = JsonObject().apply {
                    // The inner object is handed to also, whose parameter is named addProperty;
                    // add then runs on the outer object, so a null schedule yields
                    // {"schedule":{"name":""}}.
                    JsonObject().apply {
                        addProperty("name", schedule ?: "")
                    }.also { addProperty ->
                        add("schedule", addProperty)
                    }
                }

                accountService
                        .request(CoAPMessageCode.POST, "familyProfile/set", params, messagePayload.toString())
                        .flatMapCompletable {
                            Completable.complete()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Deletion is keyed only by the profile uid and network; the local profile is left as is.
     */
    fun deleteFamilyProfile(familyProfile: FamilyProfile): Completable =
            HashMap<String, String>().apply {
                put("uid", familyProfile.uid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->
                accountService
                        .request(CoAPMessageCode.DELETE, "familyProfile", params)
                        .flatMapCompletable {
                            Completable.complete()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Unlike the other profile calls, the profile is sent under "familyProfile" and the device is
     * identified by its mac.
     */
    fun assignDevice(device: UnassignedDevice, familyProfile: FamilyProfile): Observable<Int> =
            HashMap<String, String>().apply {
                put("familyProfile", familyProfile.uid)
                put("mac", device.mac)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->
                accountService.request(CoAPMessageCode.POST, "familyProfile/assignDevice", params)
                        .map { 0 }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * The device is removed from the profile and its fp cleared before the request is even
     * subscribed, and neither change is restored on failure.
     */
    fun unassignDeviceFromFamilyProfile(device: ConnectedDevice, familyProfile: FamilyProfile): Observable<Int> {
        familyProfile.removeDevice(device)
        device.fp = null
        return HashMap<String, String>().apply {
            put("familyProfile", familyProfile.uid)
            put("mac", device.mac)
            put("network", currentNetworkStorage.currentNetworkUid ?: "")

            tokenStorage.get()?.let { token ->
                put("t", token)
            }
        }.let { params ->
            accountService.request(CoAPMessageCode.DELETE, "familyProfile/assignDevice", params)
                    .map { 0 }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The reply is parsed and sorted by name on the client, ascending, into a new list; nothing is
     * cached.
     */
    fun getUnassignedDevices(): Observable<List<UnassignedDevice>> =
            HashMap<String, String>().apply {
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }
            }.let { params ->
                accountService.request(CoAPMessageCode.GET, "familyProfile/unassignedList", params)
                        .map { response ->
                            gson.fromJson<List<UnassignedDevice>>(response.result as String, object : TypeToken<List<UnassignedDevice>>() {}.type)
                                    .sortedBy { it.name }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * The raw bytes are sent as the payload and the stream emits the reply's result as a String.
     */
    fun updateFamilyProfileAvatar(familyProfile: FamilyProfile, bytes: ByteArray) =
            HashMap<String, String>().apply {
                put("uid", familyProfile.uid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }

            }.let { params ->
                accountService.request(CoAPMessageCode.POST, "familyProfile/avatar", params, bytes)
                        .map { response ->
                            response.result as String
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Sends only the image id, with no network or token, and emits whatever saveAvatarBytes
     * returns after writing the downloaded bytes.
     */
    fun getAvatar(imgId: String) =
            HashMap<String, String>().apply {
                put("img", imgId)
            }.let { params ->
                accountService.requestByte(CoAPMessageCode.GET, "/static", params)
                        .map { response ->
                            avatarHelper.saveAvatarBytes(imgId, response.result as ByteArray)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Builds {"content_filter":{"name":..., plus "type" or "token"}} from the service type and its
     * default profile, if it has one.
     */
    fun setInternetSafetyProfile(familyProfile: FamilyProfile, service: BaseInternetSafetyModel): Completable =
            HashMap<String, String>().apply {
                put("uid", familyProfile.uid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")

                tokenStorage.get()?.let { token ->
                    put("t", token)
                }
            }.let { params ->

                val messagePayload = JsonObject().apply {
                    JsonObject().apply {

                        addProperty("name", service.type.serviceName)

                        service.defaultProfile?.let {
                            // A String code goes under "type", any other code is cast to Int and
                            // goes under "token"; a code of another type throws here, while the
                            // method is building the payload.
                            if (it.code is String) {
                                addProperty("type", it.code.toString())
                            } else {
                                addProperty("token", it.code as Int)
                            }
                        }
                    }.also { addProperty ->
                        add("content_filter", addProperty)
                    }
                }

                // firstOrError takes the first reply and fails with NoSuchElementException if none
                // arrives; placing subscribeOn after observeOn still runs the request on io.
                accountService
                        .request(CoAPMessageCode.POST, "/familyProfile/set", params, messagePayload.toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .firstOrError()
                        .ignoreElement()
            }

    /**
     * The token is put first here, unlike the other methods; map order makes no difference to the
     * lookups.
     */
    fun setDns(familyUid: String, engine: String?, mode: String?, profileHumanName: String?): Completable =
            HashMap<String, String>().apply {
                tokenStorage.get()?.let { token ->
                    put("t", token)
                }
                put("uid", familyUid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")
            }.let { params ->

                val messagePayload = JsonObject().apply {
                    // Gson's addProperty turns a null string into JSON null, so null engine, mode
                    // or name are sent as explicit nulls.
                    addProperty("engine", engine)
                    addProperty("mode", mode)
                    addProperty("name", profileHumanName)
                }

                accountService.request(CoAPMessageCode.POST, "familyProfile/dnsproxy", params, messagePayload.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .firstOrError()
                        .ignoreElement()
            }

    /**
     * Removes the DNS proxy setting for one profile by sending DELETE with no payload.
     */
    fun resetDns(familyUid: String): Completable =
            HashMap<String, String>().apply {
                tokenStorage.get()?.let { token ->
                    put("t", token)
                }
                put("uid", familyUid)
                put("network", currentNetworkStorage.currentNetworkUid ?: "")
            }.let { params ->
                accountService.request(CoAPMessageCode.DELETE, "familyProfile/dnsproxy", params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .firstOrError()
                        .ignoreElement()
            }

    /**
     * Fetches the list, which also refreshes the stored copy, then runs one reset per profile in
     * parallel; an empty list completes at once and any single failure fails the whole
     * Completable.
     */
    fun resetDnsOnAllFamilyProfiles(): Completable =
            getFamilyProfiles().flatMapCompletable { familyProfiles ->
                Completable.merge(familyProfiles.map { familyProfile ->
                    resetDns(familyProfile.uid)
                })
            }

    /**
     * Mode and name are passed as empty strings, not null, so they are sent as "" for every
     * profile.
     */
    fun setSegmentDefaultDnsOnAllFamilyProfiles(engine: String): Completable =
            getFamilyProfiles().flatMapCompletable { familyProfiles ->
                Completable.merge(familyProfiles.map { familyProfile ->
                    setDns(familyProfile.uid, engine, "", "")
                })
            }
}
