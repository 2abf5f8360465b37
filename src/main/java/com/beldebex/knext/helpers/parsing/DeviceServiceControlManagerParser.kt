/*
 * Reads router JSON responses into internet safety service models, changing them in place:
 * availability, active flag, credentials, default profile, profile list and auth/connection flags.
 * It also turns DNS server responses into model lists. The success and error paths of the
 * user-info call end in the shared step that maps an error code to auth flags, and so does the
 * status array inside the profile response. updateServiceInfo picks the default by matching
 * against the profiles the service holds at that moment, so the profile list it sees decides which
 * default is chosen.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getBoolean
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getInteger
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getIntegerOrNull
import com.beldebex.knext.helpers.parsing.JsonParserHelper.getString
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import com.beldebex.knext.models.router.dns.DnsOverTlsModel
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType
import com.beldebex.knext.models.router.internetSafety.service.profile.InternetSafetyGlobalProfile
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.others.errors.NdmError

class DeviceServiceControlManagerParser {

    fun updateServiceAvailability(service: BaseInternetSafetyModel, res: JsonObject) {
        // A missing available field counts as unavailable.
        service.isAvailable = getBoolean(res, "available", false)
    }

    fun updateServiceInfo(service: BaseInternetSafetyModel, res: JsonObject) {
        service.isActive = getBoolean(res, "enable", false)

        // Credentials are copied only when both fields are present, and nothing is stored if the
        // service has no auth data object.
        if (res.has("login") && res.has("password")) {
            service.getAuthData()?.login = getString(res, "login", "")
            service.getAuthData()?.setPsw(getString(res, "password", ""))
        }

        if (res.has("assign")) {
            val rulesArray = res.getAsJsonArray("assign")
            for (i in 0 until rulesArray.size()) {
                val rule = rulesArray.get(i).asJsonObject
                val interfaceName = getString(rule, "host", "")
                // id holds an Int or a String depending on the JSON type of the assign property,
                // and the check below matches a profile only when its code equals that value.
                val id =
                    if (rule.get(service.type.assignProp).asJsonPrimitive.isNumber) {
                        getInteger(rule, service.type.assignProp, 0)
                    } else {
                        getString(rule, service.type.assignProp, "")
                    }
                // Only rules with an empty or missing host change the default profile; rules for a
                // named host are read but have no effect here.
                if (interfaceName.isEmpty()) {
                    for ((index, s:IInternetSafetyProfileType?) in service.profiles.withIndex()) {
                        if (s?.code == id) service.setDefaultProfile(index)
                    }
                }
            }
        }
        // Falls back to the first profile when no rule matched. An empty profile list leaves the
        // default unset.
        if (service.defaultProfile == null && service.profiles.isNotEmpty()) service.setDefaultProfile(0)
    }

    fun updateServiceUserInfo(service: BaseInternetSafetyModel, res: JsonObject) {
        // The plan name is stored as tariff only for services that use an account.
        if (service.isWithAccount()) {
            if (res.has("plan")) {
                service.getAuthData()?.tariff = getString(res.getAsJsonObject("plan"), "name", "")
            }
        }
    }

    /**
     * Only NdmError codes are mapped; any other throwable leaves the auth flags as they were.
     */
    fun updateServiceUserInfo(service: BaseInternetSafetyModel, err: Throwable) {
        if (err is NdmError) {
            updateServiceProfileInfoByCode(service, err.code)
        }
    }

    fun updateServiceProfileInfo(service: BaseInternetSafetyModel, res: JsonObject) {
        // Services without dynamic profiles are not changed by this response.
        if (service.isDynamicProfiles) {
            if (res.has("profiles") && res.getAsJsonObject("profiles").has("profile")) {
                val profilesObj = res.getAsJsonObject("profiles").getAsJsonObject("profile")
                val profiles = ArrayList<IInternetSafetyProfileType>()
                // Each entry key is used as the localised name and the assign property value as
                // the code. Code 0 gets the fixed default label instead. The rebuilt list replaces
                // the previous one entirely.
                for ((key, value) in profilesObj.entrySet()) {
                    val profile = value.asJsonObject
                    val code = profile.get(service.type.assignProp).asInt
                    val safetyProfile = InternetSafetyGlobalProfile(code)
                    if (code == 0) safetyProfile.nameResId = R.string.internet_safety_all_type_default
                    else safetyProfile.setLocalisedName(key)
                    profiles.add(safetyProfile)
                }
                service.profiles = profiles.toTypedArray()
            }
            if (res.has("status")) {
                val statusArray = res.getAsJsonArray("status")
                // Only the first status entry is checked. A missing code reads as 0, which marks
                // the account as both authorised and connected.
                if (statusArray.size() > 0) {
                    val status = statusArray.get(0).asJsonObject
                    val errCode = getInteger(status, "code", 0)
                    updateServiceProfileInfoByCode(service, errCode)
                }
            }
        }
    }

    fun updateServiceProfileInfo(service: BaseInternetSafetyModel) {
        // After this, updateServiceInfo has no profiles to choose a default from.
        service.profiles = arrayOf()
    }

    private fun updateServiceProfileInfoByCode(service: BaseInternetSafetyModel, err: Int) {
        // Two specific codes clear isAuth and a third clears isConn. Code 0 or any other code sets
        // both flags true. Services without an account are skipped.
        if (!service.isWithAccount()) return
        service.getAuthData()?.isAuth = err != 0x18000B && err != 0x2D000B
        service.getAuthData()?.isConn = err != 0x18000F
    }

    /**
     * Missing fields become empty strings, except global, which stays null when absent; port is
     * kept as a string.
     */
    fun getDnsList(res: JsonArray): ArrayList<NameServerModel> {
        val dnsList = ArrayList<NameServerModel>()
        for (i in 0 until res.size()) {
            val nameServer = res[i].asJsonObject
            val dns = NameServerModel()
            dns.address = getString(nameServer, "address", "")
            dns.port = getString(nameServer, "port", "")
            dns.domain = getString(nameServer, "domain", "")
            dns.iFaceName = getString(nameServer, "interface", "")
            dns.global = getIntegerOrNull(nameServer, "global")
            dns.service = getString(nameServer , "service", "")
            dnsList.add(dns)
        }

        return dnsList
    }

    fun getDnsListNoRc(res: JsonObject): ArrayList<NameServerModel> {
        // Takes the server array out of a response object, then parses it the same way as
        // getDnsList.
        val servers = res.getAsJsonArray("server")
        return getDnsList(servers)
    }

    fun getDotList(gson: Gson, res: JsonArray): ArrayList<DnsOverTlsModel> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DnsOverTlsModel objects; the result is copied into a mutable ArrayList.
        val sType = object : TypeToken<List<DnsOverTlsModel>>() {}.type
        val list = gson.fromJson<List<DnsOverTlsModel>>(res, sType)
        return ArrayList(list)
    }

    fun getDohList(gson: Gson, res: JsonArray): ArrayList<DnsOverHttpsModel> {
        val sType = object : TypeToken<List<DnsOverHttpsModel>>() {}.type
        val list = gson.fromJson<List<DnsOverHttpsModel>>(res, sType)
        return ArrayList(list)
    }

}
