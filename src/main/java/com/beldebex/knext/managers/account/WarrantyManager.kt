/*
 * Wraps the account service's warranty endpoints: register, list and unregister a device by
 * service tag. Each call is a GET whose parameters carry the stored token as "t" when one exists.
 * Each call parses the string result with Gson into a response model. Each exposes only the first
 * emission as a Single, which fails with NoSuchElementException if the stream completes without
 * one.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.userAccount.warranty.GetWarrantyListRes
import com.beldebex.knext.models.userAccount.warranty.RegisterRes
import com.beldebex.knext.models.userAccount.warranty.UnregisterWarrantyRes
import io.reactivex.Single
import javax.inject.Inject

class WarrantyManager @Inject constructor(private val tokenStorage: TokenStorage,
                                          private val gson: Gson,
                                          utilityServiceProvider: UtilityServiceProvider) {
    /**
     * This uses the same ACCOUNT service and error handler as UserManager.
     */
    private val accountService = utilityServiceProvider.get(UtilityServiceProvider.Service.ACCOUNT, KNextApplication.instance.utilityServiceErrorHandler)

    fun addWarranty(serviceTag: String): Single<RegisterRes> {
        val params = HashMap<String, String>()

        // The service tag goes into the parameters only inside this token block, together with the
        // token.
        tokenStorage.get()?.let { token ->
            params["t"] = token
            params["servicetag"] = serviceTag
        }

        // Here composeBase is applied before parsing, while the other two calls parse first and
        // then apply it.
        return accountService.request(CoAPMessageCode.GET, "/warranty/register", params)
                .composeBase()
                .map { gson.fromJson(it.result as String, RegisterRes::class.java) }
                .firstOrError()
    }

    fun getWarrantyList(): Single<List<GetWarrantyListRes>> {
        val params = HashMap<String, String>()

        tokenStorage.get()?.let {
            params["t"] = it
        }

        // The result is a JSON array and becomes a list with one entry per warranty.
        return accountService.request(CoAPMessageCode.GET, "/warranty/list", params)
                .map { gson.fromJson<List<GetWarrantyListRes>>(it.result as String, object: TypeToken<List<GetWarrantyListRes>>(){}.type) }
                .composeBase()
                .firstOrError()
    }

    fun deleteWarranty(servicetag: String): Single<UnregisterWarrantyRes> {
        val params = HashMap<String, String>()

        tokenStorage.get()?.let {
            params["t"] = it
            params["servicetag"] = servicetag
        }

        // Unregistering uses GET with the tag in the parameters, the same way as registering.
        return accountService.request(CoAPMessageCode.GET, "/warranty/unregister", params)
                .map { gson.fromJson(it.result as String, UnregisterWarrantyRes::class.java) }
                .composeBase()
                .firstOrError()
    }
}
