package com.beldebex.knext.helpers

import android.content.Context
import android.content.res.Resources
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.helpers.parsing.JsonParserHelper
import com.beldebex.knext.infrastructure.router.IConnectionNameProvider
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import java.util.Locale

class DisplayStringHelper : IConnectionNameProvider {

    private val ctx: Context

    constructor(ctx: Context) {
        this.ctx = ctx
    }

    /**
     * Возвращает имя подключения для отображения
     *
     * @param iFace интерфейс
     * @param routerInAdditionalModeWithoutMws роутер в дополнительном режиме без MWS
     * @param inetIface интернет-интерфейс, описание которого используется для DSL
     * @return имя подключения для отображения
     */
    override fun getConnectionNameForShow(iFace: OneInterface, routerInAdditionalModeWithoutMws: Boolean, inetIface: OneInterface?): String {
        val name = when (iFace.interfaceType) {
            // WISP prefers the stored description. The additional-mode string is formatted with an
            // empty argument.
            InternetManagerProfile.InterfaceType.WISP ->
                if (!iFace.description.isNullOrEmpty()) iFace.description
                else if (routerInAdditionalModeWithoutMws) ctx.getString(R.string.WiFi_additional_mode, "")
                else ctx.getString(R.string.interface_type_helper_wispEmptyDescription)
            InternetManagerProfile.InterfaceType.DSL ->
                if (!inetIface?.description.isNullOrEmpty()) inetIface?.description else iFace.displayedName
            else -> iFace.displayedName
        }
        // The when result is nullable, and toString() turns it into a String. A null would become
        // the text "null".
        return name.toString()
    }

    /**
     * Возвращает строковое описание интерфейса для списка
     *
     * @param iFace               интерфейс
     * @return название интерфейса для отображения
     */
    fun getTypeString(iFace: OneInterface, viaIFace: OneInterface?): String {
        // A missing type yields an empty string rather than a label.
        val type = iFace.type ?: return ""
        val lowerType = type.lowercase(Locale.ROOT)

        return when {
            // The first matching branch wins, so more specific substrings must stay above broader
            // ones. For example, "usbdsl" and "usbqmi" must stay above "usb", and exact "dsl" must
            // stay above the "adsl" check.
            lowerType.contains("openconnect") -> {
                ctx.resources.getString(R.string.interface_type_helper_openconnect, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            }
            lowerType.contains("pptp") -> {
                ctx.resources.getString(R.string.interface_type_helper_pptp, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            }
            lowerType.contains("pppoe") -> {
                ctx.resources.getString(R.string.interface_type_helper_pppoe, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            }
            lowerType.contains("openvpn") -> {
                ctx.resources.getString(R.string.interface_type_helper_openVpn, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            }
            lowerType.contains("isp") -> {
                ctx.resources.getString(R.string.interface_type_helper_isp)
            }
            lowerType.contains("vlan") || lowerType.contains("gigabitethernet")-> {
                ctx.resources.getString(R.string.interface_type_helper_ipoe)
            }
            lowerType.contains("wifi") -> {
                if (iFace.wifiType == WifiNetworkInfo.WifiType.Wifi2Network)
                    ctx.resources.getString(R.string.interface_type_helper_wifi2)
                else
                    ctx.resources.getString(R.string.interface_type_helper_wifi5)
            }
            lowerType.contains("l2tp") -> {
                // The IPsec variant is chosen only when a non-empty pre-shared key is present. A
                // missing ipsec block counts as plain L2TP.
                ctx.resources.getString(if (iFace.ipsec?.presharedKey?.key.isNullOrEmpty())
                    R.string.interface_type_helper_l2tp else
                    R.string.interface_type_helper_l2tp_ipsec, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            }
            lowerType.contains("lte") -> {
                ctx.resources.getString(R.string.interface_type_helper_lte)
            }
            lowerType.contains("usbdsl") -> {
                ctx.resources.getString(R.string.interface_type_helper_usbdsl)
            }
            lowerType == "dsl" -> {
                ctx.resources.getString(R.string.interface_type_helper_dsl)
            }
            lowerType.contains("usbqmi") -> {
                ctx.resources.getString(R.string.interface_type_helper_usbqmi)
            }
            lowerType.contains("usb") -> {
                ctx.resources.getString(R.string.interface_type_helper_usb)
            }
            lowerType.contains("adsl") || lowerType.contains("pvc") -> {
                // The original-case type is passed to the parser. Anything other than PVC_INET
                // shows the raw type.
                val pvcInetType = InternetManagerProfileParser.getTypeFromString(type, iFace.roles)
                when (pvcInetType) {
                    InternetManagerProfile.InterfaceType.PVC_INET ->
                        ctx.resources.getString(R.string.interface_type_helper_adsl)
                    else -> type
                }
            }
            lowerType.contains("ike") -> {
                // A null ikev2Enabled is treated as IKEv1.
                ctx.resources.getString(if (iFace.ipsec?.ikev2Enabled == true)
                    R.string.interface_type_helper_ike2 else
                    R.string.interface_type_helper_ike)
            }
            lowerType.contains("sstp") ->
                ctx.resources.getString(R.string.interface_type_helper_sstp, viaIFace?.displayedName ?:
                ctx.resources.getString(R.string.interface_type_helper_viaAny))
            lowerType.contains("proxy") -> ctx.resources.getString(R.string.interface_type_helper_proxy)
            else -> type
        }
    }

    /**
     * Возвращает отображаемое имя интерфейса для идентификатора интерфейса
     *
     * @param iFace                  идентификатор интерфейса
     * @return отображаемое имя интерфейса
     */
    fun getInterfaceNameForShow(iFace: OneInterface): String {
        return getInterfaceNameForShow(iFace, false, null as InterfacesList?)
    }

    /**
     * Возвращает отображаемое имя интерфейса для идентификатора интерфейса
     *
     * @param iFace                  идентификатор интерфейса
     * @param showIFaceId            показывать идентификатор интерфейса внутри строки
     * @return отображаемое имя интерфейса
     */
    fun getInterfaceNameForShow(iFace: OneInterface, showIFaceId: Boolean): String {
        return getInterfaceNameForShow(iFace, showIFaceId, null as InterfacesList?)
    }

    /**
     * Возвращает отображаемое имя интерфейса для идентификатора интерфейса
     *
     * @param iFace                  идентификатор интерфейса
     * @param showIFaceId            показывать идентификатор интерфейса внутри строки
     * @param interfacesList список интерфейсов, в котором необходимо найти соответствующий интерфейс
     * @return отображаемое имя интерфейса
     */
    fun getInterfaceNameForShow(iFace: OneInterface, showIFaceId: Boolean, interfacesList: InterfacesList?): String {
        // By default the description is shown and the full WISP name is built.
        return getInterfaceNameForShow(iFace, showIFaceId, interfacesList, true, false)
    }


    /**
     * Если используется описание по умолчанию, то следует показывать тип интерфейса после описания
     * @param iFace - интерфейс который проверяем
     * @return информация нужно ли показать тип интерфейса после описания
     */
    fun isInterfaceHasDefaultTranslateDescription(iFace: OneInterface): Boolean {
        return HOME_INTERFACE_NAME == iFace.interfaceName
                || HOME_INTERFACE_NAME == iFace.innerInterfaceName
                || HOME_INTERFACE_NAME == iFace.rename
                || GUEST_INTERFACE_NAME == iFace.interfaceName
                || GUEST_INTERFACE_NAME == iFace.innerInterfaceName
                || GUEST_INTERFACE_NAME == iFace.rename
    }

    /**
     * Возвращает отображаемое имя интерфейса для идентификатора интерфейса
     *
     * @param iFace                  идентификатор интерфейса
     * @param showIFaceId            показывать идентификатор интерфейса внутри строки
     * @param interfacesList список интерфейсов, в котором необходимо найти соответствующий интерфейс
     * @param showDescription показывать поле description
     * @param showOnlyWispId показывать только идентификатор инетерфейса ISP без имени беспроводной сети точки доступа
     * @return отображаемое имя интерфейса
     */
    fun getInterfaceNameForShow(iFace: OneInterface, showIFaceId: Boolean, interfacesList: List<OneInterface>, showDescription: Boolean, showOnlyWispId: Boolean): String {
        // When showDescription is set, a non-empty description overrides every other rule below.
        if (showDescription && !iFace.description.isNullOrEmpty())
            return iFace.description!!

        return when {
            // Home and Guest match on any of the interface name, inner name or rename.
            HOME_INTERFACE_NAME == iFace.interfaceName || HOME_INTERFACE_NAME == iFace.innerInterfaceName || HOME_INTERFACE_NAME == iFace.rename ->
                ctx.getString(R.string.home_interface_default_displayed_name)
            GUEST_INTERFACE_NAME == iFace.interfaceName || GUEST_INTERFACE_NAME == iFace.innerInterfaceName || GUEST_INTERFACE_NAME == iFace.rename ->
                ctx.getString(R.string.guest_interface_default_displayed_name)
            // The contains check covers both WifiMaster0 and WifiMaster1.
            iFace.interfaceName.contains(WIFI_MASTER_NAME) ->
                (if (showOnlyWispId) iFace.id else getWispDnsNameForShow(iFace, showIFaceId)).toString()
            else -> getConnectionName(iFace, interfacesList, ctx.resources)
        }
    }

    /**
     * Возвращает отображаемое имя интерфейса для идентификатора интерфейса
     *
     * @param iFace                  идентификатор интерфейса
     * @param showIFaceId            показывать идентификатор интерфейса внутри строки
     * @param interfacesList список интерфейсов, в котором необходимо найти соответствующий интерфейс
     * @param showDescription показывать поле description
     * @param showOnlyWispId показывать только идентификатор инетерфейса ISP без имени беспроводной сети точки доступа
     * @return отображаемое имя интерфейса
     */
    fun getInterfaceNameForShow(iFace: OneInterface, showIFaceId: Boolean, interfacesList: InterfacesList?, showDescription: Boolean, showOnlyWispId: Boolean): String {
        // A null list is treated as empty, so no via or parent lookup can match.
        return getInterfaceNameForShow(iFace, showIFaceId, interfacesList?.interfacesList ?: emptyList(), showDescription, showOnlyWispId)
    }

    /**
     * Возвращает список отображаемых имен интерфейсов для идентификаторов интерфесов
     * Для повторяющихся встречающихся имен добавляется тип интерфейса
     *
     * @param showIFaceId            показывать идентификатор интерфейса внутри строки
     * @param interfacesList список интерфейсов, в котором необходимо найти соответствующий интерфейс
     * @param showOnlyWispId показывать только идентификатор инетерфейса ISP без имени беспроводной сети точки доступа
     * @return список отображаемых имен интерфейсов интерфейса
     */
    fun getDetailedInterfaceNamesForShowWithTypeIfNeeded(showIFaceId: Boolean, interfacesList: List<OneInterface>,
                                                         showOnlyWispId: Boolean): List<String> {
        val names = interfacesList.map {
            // Home and Guest segments are shown without their description, so the localized
            // default name is used instead of the stored text.
            getInterfaceNameForShow(it, showIFaceId, interfacesList, !isInterfaceHasDefaultTranslateDescription(it), showOnlyWispId)
        }
        // Every copy of a repeated name gets the type suffix, including the first one. For
        // example, two "Office" entries of types PPPoE and PPTP become "Office (PPPoE)" and
        // "Office (PPTP)". If the types also match, the results stay identical. The counting is
        // quadratic in list size.
        return names.mapIndexed { index, s ->
            if (names.count { it == s } > 1)
                "$s (${getSimpleInterfaceTypeString(interfacesList[index])})"
            else s
        }
    }

    /**
     * Only Vlan and GigabitEthernet are translated, and other types are shown raw. A null type
     * gives "", so the caller appends " ()".
     */
    private fun getSimpleInterfaceTypeString(iFace: OneInterface): String {

        val type = iFace.type ?: return ""
        val lowerType = type.lowercase(Locale.ROOT)

        return when {
            lowerType.contains("vlan") || lowerType.contains("gigabitethernet")-> {
                ctx.resources.getString(R.string.interface_type_helper_ipoe)
            }
            else -> type
        }
    }

    private fun getWispDnsNameForShow(iFace: OneInterface, showIFaceId: Boolean): String {
        // WifiMaster0 maps to the wisp2 label, and any other WifiMaster maps to wisp5. The result
        // is label + " (ssid)" + " (id)", each part optional. For example, ssid "Cafe" with
        // showIFaceId off gives "<wisp5 label> (Cafe)".
        val iFaceName = ctx.getString(if (iFace.interfaceName.contains(WIFI_MASTER_0_NAME))
            R.string.global_wisp2 else R.string.global_wisp5)
        // An empty SSID is omitted rather than shown as "()".
        val ssid = if (iFace.ssid != null && iFace.ssid!!.isNotEmpty()) " (%s)".format(iFace.ssid) else ""
        val id = if (showIFaceId) " (%s)".format(iFace.id) else ""

        return "%s%s%s".format(iFaceName, ssid, id)
    }

    /**
     * Сравнивает имена сегментов с учетом того, что имена могут различаться (Home и Bridge0)
     *
     * @param firstIdentifier имя первого сегмента
     * @param secondIdentifier имя второго сегмента
     * @return признак, что это имена одного и тогоже сегмента
     */
    fun isSegmentsIdentifiersIsSame(firstIdentifier: String, secondIdentifier: String) : Boolean =
            firstIdentifier == secondIdentifier
                    || (firstIdentifier == HOME_INTERFACE_NAME && secondIdentifier == HOME_BRIDGE_NAME)
                    || (firstIdentifier == HOME_BRIDGE_NAME && secondIdentifier == HOME_INTERFACE_NAME)
                    || (firstIdentifier == GUEST_INTERFACE_NAME && secondIdentifier == GUEST_BRIDGE_NAME)
                    || (firstIdentifier == GUEST_BRIDGE_NAME && secondIdentifier == GUEST_INTERFACE_NAME)

    companion object {

        private const val HOME_INTERFACE_NAME = "Home"
        private const val GUEST_INTERFACE_NAME = "Guest"
        private const val HOME_BRIDGE_NAME = "Bridge0"
        private const val GUEST_BRIDGE_NAME = "Bridge1"
        private const val WIFI_MASTER_NAME = "WifiMaster"
        private const val WIFI_MASTER_1_NAME = "WifiMaster1"
        private const val WIFI_MASTER_0_NAME = "WifiMaster0"

        @JvmStatic
        fun getApplicationNameFromRes(resources: Resources, info: ApplicationInfo): String {
            // Applications without a mapped resource fall back to their own name.
            return when (info.application) {
                KeeneticRouterApplications.TORRENT -> resources.getString(R.string.application_name_torrent)
                KeeneticRouterApplications.DLNA -> resources.getString(R.string.application_name_dlna)
                KeeneticRouterApplications.WEBDAV -> resources.getString(R.string.application_name_webdav)
                KeeneticRouterApplications.FTP -> resources.getString(R.string.application_name_ftp)
                KeeneticRouterApplications.SFTP -> resources.getString(R.string.application_name_sftp)
                KeeneticRouterApplications.IKEV1 -> resources.getString(R.string.application_name_ipsec)
                KeeneticRouterApplications.IKEV2 -> resources.getString(R.string.application_name_ikev2)
                KeeneticRouterApplications.IPSEC_L2TP -> resources.getString(R.string.application_name_ipsecL2tp)
                KeeneticRouterApplications.SSTP -> resources.getString(R.string.application_name_sstp)
                KeeneticRouterApplications.PPTP -> resources.getString(R.string.application_name_pptp)
                KeeneticRouterApplications.CIFS -> resources.getString(R.string.application_name_cifs)
                KeeneticRouterApplications.AFP -> resources.getString(R.string.application_name_aft)
                KeeneticRouterApplications.UDP_PROXY -> resources.getString(R.string.application_name_udpProxy)
                KeeneticRouterApplications.OPEN_CONNECT_SERVER -> resources.getString(R.string.fragment_app_openconnect_title)
                else -> info.name
            }
        }

        /**
         * Возвращает подстроку для типа коннекта
         *
         * @param iFace интерфейс для которого нужно получить название
         * @return имя подключения для показа в списках
         */
        @JvmStatic
        fun getConnectionName(iFace: OneInterface): String {
            return getConnectionName(iFace, null as InterfacesList?)
        }

        /**
         * Возвращает подстроку для типа коннекта
         *
         * @param iFace интерфейс для которого нужно получить название
         * @param interfacesList список интерфейсов в котором нужно искать родительский
         * @return имя подключения для показа в списках
         */
        @JvmStatic
        fun getConnectionName(iFace: OneInterface, interfacesList: InterfacesList?): String {
            return getConnectionName(iFace, interfacesList?.interfacesList ?: emptyList())
        }

        /**
         * Возвращает подстроку для типа коннекта
         *
         * @param iFace интерфейс для которого нужно получить название
         * @param interfacesList список интерфейсов в котором нужно искать родительский
         * @param resources ресурсы для получения надписи для роли интерфейся, если ресурсы
         * не пришли интерфейс не вернет роль интерфеса (сейчас обрабатываются
         * только интерфейсы типа бридж и Pvc)
         * @return имя подключения для показа в списках
         */
        @JvmStatic
        fun getConnectionName(iFace: OneInterface, interfacesList: List<OneInterface>, resources: Resources? = null): String {
            // Interfaces without a type are shown by displayedName only.
            val connectionType = iFace.type ?: return iFace.displayedName
            
            when (connectionType) {
                "DsLite" -> return interfacesList.firstOrNull {
                    it.getUsedby().contains(iFace.interfaceName) &&
                            !it.description.isNullOrEmpty()
                }?.description ?: iFace.displayedName
                "Bridge" -> {

                    // A role label is produced only when resources are passed; without them the
                    // role is left out. Only the first role entry is used.
                    val role = if (resources != null) {
                        val r = iFace.roleListFromShow?.getOrNull(0)?.role ?: ""
                        getInterfaceRoleName(r, resources)
                    } else null

                    // Each include entry keeps only the text between the first and second "/Vlan".
                    // For example, "A/Vlan2" gives "2". Entries without "/Vlan" become empty and
                    // are dropped, and distinct() removes repeats.
                    val children = iFace
                            .include
                            ?.map { it.iFace?.split("/Vlan")?.getOrElse(1) {""} ?: "" }
                            ?.filter { it.isNotEmpty() }
                            ?.distinct() // Удаляем повторения

                    // A non-empty children list always returns here and skips
                    // the role JSON. With children ["2","3"] and an inet role this gives "Name
                    // (VLAN 2, 3 - <inet label>) (Bridge)".
                    if (!children.isNullOrEmpty()) {
                        val modifiers = listOf(children.joinToString(", "), role).filterNot { it.isNullOrEmpty() }
                        return "${iFace.displayedName} (VLAN ${modifiers.joinToString(" - ")}) (${iFace.type})"
                    }

                    if (!iFace.role.isNullOrEmpty()){
                        // JsonParser.parseString throws on malformed JSON, and asJsonArray throws
                        // if the value is not an array. Neither exception is caught here.
                        val jsonArray: JsonArray = JsonParser.parseString(iFace.role).asJsonArray
                        for (i in 0 until jsonArray.size()) {
                            if (!jsonArray[i].isJsonObject) {
                                LogHelper.e("incorrect role object:" + iFace.role)
                                continue
                            }
                            val jsonObject = jsonArray[i].asJsonObject
                            // The role comparison ignores case. The first object with role "inet"
                            // and a "for" key decides the result, and later objects are not read.
                            if (JsonParserHelper.getString(jsonObject,"role","").equals("inet",true) && jsonObject.has("for")) {
                                return JsonParserHelper.getString(jsonObject,"for",iFace.displayedName)
                            }
                        }
                    }
                    return iFace.displayedName
                }
                "Pvc" -> {
                    // Both vpi and vci are needed. For example, vpi 0 and vci 35 give "0/35", so
                    // the result is "Name (Pvc 0/35 - <role>) (Pvc)". With neither value nor role
                    // it is "Name (Pvc ) (Pvc)".
                    val vpiVci = with(iFace) { if (vpi != null && vci != null) "$vpi/$vci" else null }

                    val role = if (resources != null) {
                        val r = iFace.roles.getOrNull(0) ?: ""
                        getInterfaceRoleName(r, resources)
                    } else null

                    val modifiers = listOf(vpiVci, role).filterNot { it.isNullOrEmpty() }

                    return "${iFace.displayedName} (Pvc ${modifiers.joinToString(" - ")}) (Pvc)"
                }
                else -> {
                    val via = interfacesList.firstOrNull { it.interfaceName == iFace.via }
                    // If no via interface is found, its description reads as null. In that case a
                    // null iFace description counts as equal, and the let falls back to
                    // displayedName.
                    return if (via?.description != iFace.description) {
                        iFace.displayedName
                    } else {
                        // This runs only when the via interface carries the same description. The
                        // type is appended so the two can be told apart, e.g. "Office (PPTP)".
                        via?.let { "${it.description} ${"(${iFace.type})"}" } ?: iFace.displayedName
                    }
                }
            }
        }

        // Unknown roles are returned unchanged.
        private fun getInterfaceRoleName(role: String, resources: Resources): String {
            return when (role) {
                "inet" -> resources.getString(R.string.global_role_inet)
                "iptv" -> resources.getString(R.string.global_role_iptv)
                "misc" -> resources.getString(R.string.global_role_misc)
                "voip" -> resources.getString(R.string.global_role_voip)
                "iptv2" -> resources.getString(R.string.global_role_iptv2)
                else -> role
            }
        }

        /**
         * Возвращает имя сегмента для отображения
         *
         * @param innerName значение параметра interface-name в конфиге
         * @param description значение параметра description в конфиге
         * @return необходимое строковое значение
         */
        @JvmStatic
        fun getSegmentNameForDisplay(resources: Resources, innerName: String?, description: String?) : String {
            // A description is replaced by the localized name only when it equals the default text
            // for that segment. Otherwise the user's description is kept.
            return if (!description.isNullOrEmpty()) {
                // Если значение description совпадает со значением по умолчанию для данного interface-name,
                // выводим локализованное название
                when {
                    (innerName == "Home" || innerName == "Bridge0")
                            && description == "Home network" ->
                        resources.getString(R.string.home_interface_default_displayed_name)
                    (innerName == "Guest" || innerName == "Bridge1")
                            && description == "Guest network" ->
                        resources.getString(R.string.guest_interface_default_displayed_name)
                    // N/A is always localized, whatever its description says.
                    innerName == "N/A" || innerName == "n/a" ->
                        resources.getString(R.string.na_interface_default_displayed_name)
                    else -> description
                }
            } else {
                // With no description, the name alone decides, and a null name gives "".
                getSegmentNameFromResources(resources, innerName)
            }
        }

        private fun getSegmentNameFromResources(resources: Resources, name: String?) : String {
            return when (name) {
                "Home", "Bridge0" -> resources.getString(R.string.home_interface_default_displayed_name)
                "Guest", "Bridge1" -> resources.getString(R.string.guest_interface_default_displayed_name)
                "N/A", "n/a" -> resources.getString(R.string.na_interface_default_displayed_name)
                null -> ""
                else -> name
            }
        }


    }
}
