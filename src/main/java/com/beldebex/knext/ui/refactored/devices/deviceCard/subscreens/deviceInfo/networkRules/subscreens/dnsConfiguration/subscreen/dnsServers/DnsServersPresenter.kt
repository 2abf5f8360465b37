/*
 * Presenter for a screen that lists and edits the DNS upstream servers of one profile: the system
 * profile when profileId is "system", otherwise the user profile stored under that key. On first
 * attach it loads the profile data from DnsConfigurationManager and turns each upstream list into
 * ServerModel rows, which it keeps in list fields and pushes to the view. Click handlers open an
 * editor whose interface picker has "any interface" at position 0 and suitableInterfaceList
 * entries after it. Create, edit and delete build a candidate list and send it to the manager, and
 * only on success replace the fields and redraw. System changes go through per-type manager calls,
 * while user changes send the IPv4, TLS and HTTPS lists together.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.append
import com.beldebex.knext.helpers.ktExtensions.ifNullOrEmptyReturnNull
import com.beldebex.knext.helpers.ktExtensions.maxInt
import com.beldebex.knext.helpers.ktExtensions.prepend
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DnsConfigurationManager
import com.beldebex.knext.managers.DnsConfigurationManager.SystemProfileData
import com.beldebex.knext.managers.DnsConfigurationManager.UserProfileData
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile.InterfaceType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState

/**
 * profileId chooses the data source: "system" selects the system profile and any other value,
 * including the default "", is looked up as a user profile key.
 */
@InjectViewState
class DnsServersPresenter @Inject constructor(
    @param:Named("profileId") private val profileId: String = "",
    private val stringManager: AndroidStringManager,
    private val dnsConfigurationManager: DnsConfigurationManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IDnsServersScreen>() {
    /**
     * Each type has a long label resource, and only TLS and HTTPS also have a short one, so
     * shortNameResId is null for IPV4 and IPV6.
     */
    enum class ServerType(@param:StringRes val longNameResId: Int, @param:StringRes val shortNameResId: Int? = null) {
        IPV4(R.string.fragment_dnsServers_editor_serverType_dns53),
        IPV6(R.string.fragment_dnsServers_editor_serverType_ipv6),
        TLS(R.string.fragment_dnsServers_editor_serverType_dnsOverTls,
            R.string.fragment_dnsServers_editor_serverType_dnsOverTls_short),
        HTTPS(R.string.fragment_dnsServers_editor_serverType_dnsOverHttps,
            R.string.fragment_dnsServers_editor_serverType_dnsOverHttps_short)
    }

    /**
     * System-profile rows built per interface rather than per server: each row joins that
     * interface's name server addresses. None of this presenter's click handlers reads this list.
     */
    var goldServers: List<ServerModel> = listOf()
    /**
     * Rows in these four lists carry ids made from their index at load time ("0", "1", …). After a
     * successful save the affected list is replaced as a whole.
     */
    var ipv4Servers: List<ServerModel> = listOf()
    var ipv6Servers: List<ServerModel> = listOf()
    var tlsServers: List<ServerModel> = listOf()
    var httpsServers: List<ServerModel> = listOf()
    /**
     * Addresses of the device's segments, with missing ones dropped. Every editor call receives
     * this list.
     */
    var segmentBusyIpAddressList: List<String> = listOf()
    /**
     * Pairs of (interface id, display name). Only the system-profile load fills this list, so for
     * a user profile it stays empty and the editor offers only "any interface".
     */
    var suitableInterfaceList: List<Pair<String, String>> = listOf()

    /**
     * Both branches subscribe once and register the disposable so it ends with the presenter, and
     * errors go to handleThrowable. The system title is set at once, while a user profile gets its
     * name only after loading, from the profile's description.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Same test as isSystemProfile(), which every later branch uses.
        if (profileId == "system"){
            viewState.setProfileName(stringManager.getString(R.string.fragment_dnsConfiguration_systemProfileTitle))
            addOnDestroyDisposable(dnsConfigurationManager.getSystemProfileServerList()
                .doOnSuccess { successLoadSystemProfileServers(it) }.subscribe({}, { handleThrowable(it) }))
        }
        else {
            addOnDestroyDisposable(dnsConfigurationManager.getUserProfileServerList()
                .doOnSuccess { successLoadUserProfileServers(it) }.subscribe({}, { handleThrowable(it) }))
        }
    }

    private fun isSystemProfile()
    = profileId == "system"

    /**
     * "address:port", with an IPv6 address in brackets when a port follows, so the two can be told
     * apart again on save.
     */
    private fun tlsAddress(address: String?, port: String?): String =
        address?.ifNullOrEmptyReturnNull()?.let { a -> if (a.contains(":") && !port.isNullOrEmpty()) "[$a]" else a }
            ?.append(port?.ifNullOrEmptyReturnNull()?.prepend(":") ?: "") ?: ""

    /**
     * Only system flows call this, so the add button ends up enabled. Sorting is by the id string,
     * so "10" comes before "2".
     */
    private fun showSystemProfileServers() {
        viewState.setAddServerEnabled(isSystemProfile())
        viewState.setSystemProfileServerList(goldServers.sortedBy { it.id },
            ipv4Servers.sortedBy { it.id },
            ipv6Servers.sortedBy { it.id },
            tlsServers.sortedBy { it.id },
            httpsServers.sortedBy { it.id })
    }

    /**
     * The cap counts IPv4, TLS and HTTPS together, with no IPv6 for user profiles. For example, 3
     * + 3 + 1 = 7 keeps adding enabled, and one more server (8) disables it.
     */
    private fun showUserProfileServers() {
        val size = ipv4Servers.size + tlsServers.size + httpsServers.size
        viewState.setAddServerEnabled(size < 8)
        viewState.setProfileServerList(ipv4Servers, tlsServers, httpsServers)
    }

    /**
     * setDataFromInterfaceList must run first because every getSystemProfile*Servers call below
     * looks up interface labels in suitableInterfaceList.
     */
    private fun successLoadSystemProfileServers(systemProfileData: SystemProfileData) {
        setDataFromInterfaceList(systemProfileData)
        goldServers = getGoldBgServerList(systemProfileData)
        ipv4Servers = getSystemProfileIpv4Servers(systemProfileData)
        ipv6Servers = getSystemProfileIpv6Servers(systemProfileData)
        tlsServers = getSystemProfileTlsServers(systemProfileData)
        httpsServers = getSystemProfileHttpsServers(systemProfileData)
        showSystemProfileServers()
    }

    /**
     * The label is found as 1 + the position of the row's interface id in suitableInterfaceList.
     * When the id is missing or null, indexOfFirst gives -1 and the label becomes entry 0, "any
     * interface". An interface at index 2 gives entry 3.
     */
    private fun getSystemProfileHttpsServers(systemProfileData: SystemProfileData): List<ServerModel> {
        return systemProfileData.showScDnsProxyHttpsUpstreamRes.mapIndexed { index, it ->
            ServerModel(index.toString(),
                getSuitableInterfaceListForServerEditor()[suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace} + 1],
                ServerType.HTTPS,
                R.drawable.ic_lock_new,
                R.color.text_color_success_default,
                iFace = it.iFace ?: "",
                isSystemProfile = isSystemProfile(),
                httpsServer = it.url ?: "",
                httpsFingerPrint = it.hash ?: "",
                httpsDomain = it.domain ?: "")
        }
    }

    /**
     * Same label lookup as the HTTPS rows. The address is built by tlsAddress so that an IPv6
     * address followed by a port stays bracketed.
     */
    private fun getSystemProfileTlsServers(systemProfileData: SystemProfileData): List<ServerModel> {
        return systemProfileData.showScDnsProxyTlsUpstreamRes.mapIndexed { index, it ->
            ServerModel(index.toString(),
                getSuitableInterfaceListForServerEditor()[suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace} + 1],
                ServerType.TLS,
                R.drawable.ic_lock_new,
                R.color.text_color_success_default,
                iFace = it.iFace ?: "",
                isSystemProfile = isSystemProfile(),
                tlsAddress = tlsAddress(it.address, it.port),
                tlsDomainName = it.fqdn ?: "",
                tlsFingerPrint = it.hash ?: "",
                tlsDomain = it.domain ?: "")
        }
    }

    /**
     * IPv6 rows use the same interface label lookup. The address is taken as given, with no port
     * handling.
     */
    private fun getSystemProfileIpv6Servers(systemProfileData: SystemProfileData): List<ServerModel> {
        return systemProfileData.showScIpv6NameServerRes.mapIndexed { index, it ->
            ServerModel(index.toString(),
                getSuitableInterfaceListForServerEditor()[suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace} + 1],
                ServerType.IPV6,
                R.drawable.ic_lock_new,
                R.color.text_color_secondary_disabled,
                iFace = it.iFace ?: "",
                isSystemProfile = isSystemProfile(),
                ipv6Address = it.address ?: "",
                ipv6Domain = it.domain ?: "")
        }
    }

    private fun getSystemProfileIpv4Servers(systemProfileData: SystemProfileData): List<ServerModel> {
        return systemProfileData.showScIpNameServerRes.mapIndexed { index, it ->
            ServerModel(index.toString(),
                getSuitableInterfaceListForServerEditor()[suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                        shortInterfaceNamePair.first == it.iFaceName} + 1],
                ServerType.IPV4,
                R.drawable.ic_lock_new,
                R.color.text_color_secondary_disabled,
                iFace = it.iFaceName,
                isSystemProfile = isSystemProfile(),
                ipv4Address = it.address?.ifNullOrEmptyReturnNull()?.append(it.port?.ifNullOrEmptyReturnNull()?.prepend(":") ?: "") ?: "",
                ipv4Domain = it.domain ?: "")
        }
    }

    /**
     * A row is built only for an interface whose global IP order is set, whose type is in
     * goldIfaceNames, and which owns at least one name server kept by the filter below.
     */
    private fun getGoldBgServerList(systemProfileData: SystemProfileData): List<ServerModel> {
        val goldIfaceNames = listOf(InterfaceType.ETHERNET,
            InterfaceType.WISP, InterfaceType.DSL,
            InterfaceType.PVC_NO_ROLE, InterfaceType.PVC_INET,
            InterfaceType.PVC_MISC, InterfaceType.PVC_IPTV,
            InterfaceType.PVC_VOIP, InterfaceType.ACCESSPOINT,
            InterfaceType.MODEM, InterfaceType.PPTP,
            InterfaceType.L2TP, InterfaceType.PPPOE,
            InterfaceType.SSTP, InterfaceType.OPEN_VPN,
            InterfaceType.IKE)

        // Keeps name servers with a non-empty interface name and a service that is present and
        // does not start with "Dns::". A null service is also dropped, because null == false is
        // false.
        val systemProfileServersMap = systemProfileData.showIpNameServerRes
            .filter { ipNameServerModel ->
                ipNameServerModel.iFaceName.isNotEmpty() && ipNameServerModel.service?.startsWith("Dns::") == false }

        // Ids are renumbered from 0 after filtering. goldIpv4Interfaces joins the interface's
        // non-null addresses, e.g. two servers give "a, b". The label is requested with true as
        // the second argument, while the editor list uses false.
        return systemProfileData.getInterfacesReq.interfacesList.filter { it.ip?.global?.order != null }
            .filter { oneInterface -> goldIfaceNames.contains(oneInterface.interfaceType) }
            .filter { oneInterface -> systemProfileServersMap.map { it.iFaceName }.contains(oneInterface.id) }
            .mapIndexed { index, oneInterface ->
            ServerModel(index.toString(),
                displayStringHelper.getInterfaceNameForShow(oneInterface, true, systemProfileData.getInterfacesReq),
                ServerType.IPV4,
                R.drawable.ic_lock_new,
                R.color.text_color_secondary_disabled,
                true,
                isSystemProfile = isSystemProfile(),
                goldIpv4Interfaces = systemProfileServersMap.filter { it.iFaceName == oneInterface.id }.mapNotNull { it.address }.joinToString(", ")) }
    }

    /**
     * A segment with no address maps to "" and is then filtered out.
     */
    private fun setupSegmentBusyIpAddressList(interfacesList: InterfacesList) {
        segmentBusyIpAddressList = interfacesList.segments
            .map { it.ip?.address?.address ?: "" }.filter { it.isNotEmpty() }
    }

    /**
     * Fills both the busy-address list and the interface picker data.
     */
    private fun setDataFromInterfaceList(systemProfileData: SystemProfileData) {
        setupSegmentBusyIpAddressList(systemProfileData.getInterfacesReq)
        // The elvis binds tighter than <=, so an access point passes when its index is 0, 1 or
        // null (null becomes -1). Other types need only isGlobal set and a public security level.
        // distinctBy keeps the first entry for each id.
        suitableInterfaceList = systemProfileData.getInterfacesReq.interfacesList.filter {
            it.isGlobal != null &&
                    (if (it.interfaceType == InterfaceType.ACCESSPOINT) it.index ?: -1 <= 1 else true) &&
                    it.isSecurityLevelPublic
        }.distinctBy { it.id }
            .map { Pair(it.id, displayStringHelper.getInterfaceNameForShow(it, false, systemProfileData.getInterfacesReq)) }
    }

    /**
     * Only the busy-address list comes from the interfaces, so suitableInterfaceList keeps its
     * current value. If profileId is not a key of showIpNameServerRes, nothing is shown and the
     * name stays unset.
     */
    private fun successLoadUserProfileServers(userProfileData: UserProfileData) {
        setupSegmentBusyIpAddressList(userProfileData.getInterfacesReq)

        userProfileData.showIpNameServerRes[profileId]?.let {
            viewState.setProfileName(it.description ?: "")

            // User-profile rows always show "any interface" and leave iFace at its default. A
            // missing dns53 or upstream gives an empty list.
            ipv4Servers = it.dns53?.upstream?.mapIndexed { index, upstreamAddressModel ->
                ServerModel(index.toString(),
                    stringManager.getString(R.string.fragment_dnsServers_editor_server_anyIface),
                    ServerType.IPV4,
                    R.drawable.ic_lock_new,
                    R.color.text_color_secondary_disabled,
                    isSystemProfile = isSystemProfile(),
                    ipv4Address = upstreamAddressModel.address ?: "") } ?: listOf()

            // As with the system rows, tlsAddress brackets an IPv6 address when a port follows. No
            // tlsDomain is set for user rows.
            tlsServers = it.tlsModel?.upstream?.mapIndexed { index, upstreamAddressModel ->
                ServerModel(index.toString(),
                    stringManager.getString(R.string.fragment_dnsServers_editor_server_anyIface),
                    ServerType.TLS,
                    R.drawable.ic_lock_new,
                    R.color.text_color_success_default,
                    isSystemProfile = isSystemProfile(),
                    tlsAddress = tlsAddress(upstreamAddressModel.address, upstreamAddressModel.port),
                    tlsDomainName = upstreamAddressModel.fqdn ?: "",
                    tlsFingerPrint = upstreamAddressModel.hash ?: "") } ?: listOf()

            // An HTTPS row keeps its URL, hash and domain, with each null replaced by "".
            httpsServers = it.httpsModel?.upstream?.mapIndexed { index, upstreamAddressModel ->
                ServerModel(index.toString(),
                    stringManager.getString(R.string.fragment_dnsServers_editor_server_anyIface),
                    ServerType.HTTPS,
                    R.drawable.ic_lock_new,
                    R.color.text_color_success_default,
                    isSystemProfile = isSystemProfile(),
                    httpsServer = upstreamAddressModel.url ?: "",
                    httpsFingerPrint = upstreamAddressModel.hash ?: "",
                    httpsDomain = upstreamAddressModel.domain ?: "") } ?: listOf()

            showUserProfileServers()
        }
    }

    fun close() {
        viewState.close()
    }

    /**
     * An id not found in the list is ignored. The picker position is 1 + the interface's index in
     * suitableInterfaceList, so an unknown interface, or any user-profile row, opens at 0 ("any
     * interface").
     */
    fun onIpv4ServerClick(id: String) {
        ipv4Servers.firstOrNull { it.id == id }?.let {
            viewState.editIpv4Server(id,
                isSystemProfile(),
                ServerType.IPV4,
                stringManager.getString(R.string.fragment_dnsServers_editor_titleEdit),
                getSuitableInterfaceListForServerEditor(),
                1 + suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace },
                segmentBusyIpAddressList,
                it.ipv4Address,
                it.ipv4Domain)
        }
    }

    /**
     * Same lookup and position rule as the IPv4 handler, but for the IPv6 list, which only the
     * system profile fills.
     */
    fun onIpv6ServerClick(id: String) {
        ipv6Servers.firstOrNull { it.id == id }?.let {
            viewState.editIpv6Server(id,
                isSystemProfile(),
                ServerType.IPV6,
                stringManager.getString(R.string.fragment_dnsServers_editor_titleEdit),
                getSuitableInterfaceListForServerEditor(),
                1 + suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace },
                segmentBusyIpAddressList,
                it.ipv6Address,
                it.ipv6Domain)
        }
    }

    /**
     * Same lookup and position rule as the IPv4 handler. The editor also receives the stored
     * address, domain name, fingerprint and domain.
     */
    fun onTlsServerClick(id: String) {
        tlsServers.firstOrNull { it.id == id }?.let {
            viewState.editTlsServer(id,
                isSystemProfile(),
                ServerType.TLS,
                stringManager.getString(R.string.fragment_dnsServers_editor_titleEdit),
                getSuitableInterfaceListForServerEditor(),
                1 + suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace },
                segmentBusyIpAddressList,
                it.tlsAddress,
                it.tlsDomainName,
                it.tlsFingerPrint,
                it.tlsDomain)
        }
    }

    /**
     * Same lookup and position rule as the IPv4 handler, applied to the HTTPS list.
     */
    fun onHttpServerClick(id: String) {
        httpsServers.firstOrNull { it.id == id }?.let {
            viewState.editHttpsServer(
                id,
                isSystemProfile(),
                ServerType.HTTPS,
                stringManager.getString(R.string.fragment_dnsServers_editor_titleEdit),
                getSuitableInterfaceListForServerEditor(),
                1 + suitableInterfaceList.indexOfFirst { shortInterfaceNamePair ->
                    shortInterfaceNamePair.first == it.iFace },
                segmentBusyIpAddressList,
                it.httpsServer,
                it.httpsFingerPrint,
                it.httpsDomain)
        }
    }

    /**
     * A new server opens as IPv4 with the picker at position 0 ("any interface") and the create
     * title rather than the edit title.
     */
    fun onAddServerClick() {
        viewState.createNewDnsServer(
            isSystemProfile(),
            ServerType.IPV4,
            stringManager.getString(R.string.fragment_dnsServers_editor_title),
            getSuitableInterfaceListForServerEditor(),
            0,
            segmentBusyIpAddressList)
    }

    /**
     * Builds the picker labels fresh on each call: "any interface" first, then display names in
     * suitableInterfaceList order. Two interfaces give three labels, so positions 0..size are
     * valid indices for the callers below.
     */
    fun getSuitableInterfaceListForServerEditor(): List<String> {
        val list = mutableListOf<String>()
        list.add(stringManager.getString(R.string.fragment_dnsServers_editor_server_anyIface))
        suitableInterfaceList.forEach { list.add(it.second) }
        return list
    }

    // Editor position 0 is "any interface", so position N maps to suitableInterfaceList[N - 1]
    private fun getSuitableInterfaceNameByPosition(pos: Int): String {
        // Any position outside 1..size, including 0 and negatives, gives "". With two interfaces,
        // position 3 also gives "".
        return if (pos in 1..suitableInterfaceList.size) suitableInterfaceList[pos - 1].first else ""
    }

    /**
     * Only the fields for serverType are used. id is read only by the system HTTPS branch, which
     * drops a row with that id before appending. selectedIfacePosition indexes the picker list
     * directly, so it must lie in 0..suitableInterfaceList.size.
     */
    fun createNewDnsServer(
        id: String,
        serverType: ServerType,
        ipv4Address: String,
        ipv4Domain: String,
        ipv6Address: String,
        ipv6Domain: String,
        tlsAddress: String,
        tlsDomainName: String,
        tlsFingerPrint: String,
        tlsDomain: String,
        httpsServer: String,
        httpsSFingerPrint: String,
        httpsDomain: String,
        selectedIfacePosition: Int) {
        when (serverType) {
            // The system path saves this one server and appends it after success. The user path
            // sends the whole candidate list instead.
            ServerType.IPV4 -> {
                // A new id takes one more than the largest current id, e.g. ids "0" and "2" give "3".
                val newServer =
                    ServerModel(
                        maxInt(ipv4Servers.size, (ipv4Servers.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: -1) + 1).toString(),
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_secondary_disabled,
                        false,
                        getSuitableInterfaceNameByPosition(selectedIfacePosition),
                        isSystemProfile(),
                        ipv4Address = ipv4Address, ipv4Domain = ipv4Domain)

                // The interface id is derived from the position the same way as in
                // getSuitableInterfaceNameByPosition, so position 0 sends "".
                if (isSystemProfile()) {
                    addOnDestroyDisposable(
                        dnsConfigurationManager.saveNewSystemIpv4Dns(
                            newServer.ipv4Address,
                            newServer.ipv4Domain,
                            suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                            tlsServers,
                            httpsServers
                        )
                            .subscribe({
                                // The list changes only after the manager reports success, so a
                                // failed save leaves the shown rows unchanged.
                                ipv4Servers = ipv4Servers.plus(newServer)
                                showSystemProfileServers()
                            }, { handleThrowable(it) }))
                } else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers.plus(newServer), tlsServers, httpsServers)
                }
            }
            // Only the system profile has an IPv6 branch, so for a user profile this choice does
            // nothing.
            ServerType.IPV6 -> {
                if (isSystemProfile()) {
                    addOnDestroyDisposable(
                        dnsConfigurationManager.saveNewSystemIpv6Dns(ipv6Address, ipv6Domain, tlsServers, httpsServers)
                            .subscribe({
                                // The IPv6 row is built only after success. Its id is size + 1,
                                // e.g. two servers give "3", or above the largest current id.
                                ipv6Servers = ipv6Servers.plus(ServerModel(
                                    maxInt(ipv6Servers.size + 1, (ipv6Servers.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: -1) + 1).toString(),
                                    getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                                    serverType,
                                    R.drawable.ic_lock_new,
                                    R.color.text_color_secondary_disabled,
                                    false,
                                    getSuitableInterfaceNameByPosition(selectedIfacePosition),
                                    isSystemProfile(),
                                    ipv6Address = ipv6Address,
                                    ipv6Domain= ipv6Domain))
                                showSystemProfileServers()
                            }, { handleThrowable(it) }))
                }
            }
            // The id rule is the same as for IPv4. For the system profile, the whole TLS list
            // including the new row is sent and becomes current on success.
            ServerType.TLS -> {
                val newServer =
                    ServerModel(
                        maxInt(tlsServers.size, (tlsServers.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: -1) + 1).toString(),
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_success_default,
                        false,
                        suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                        isSystemProfile(),
                        tlsAddress = tlsAddress,
                        tlsDomainName = tlsDomainName,
                        tlsFingerPrint = tlsFingerPrint,
                        tlsDomain = tlsDomain)
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers.plus(newServer), httpsServers)
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers.plus(newServer), httpsServers)
                }
            }
            // The id rule is the same as for IPv4. The system branch removes any row that already
            // has the passed id before appending the new one.
            ServerType.HTTPS -> {
                val newServer =
                    ServerModel(
                        maxInt(httpsServers.size, (httpsServers.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: -1) + 1).toString(),
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_success_default,
                        false,
                        suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                        isSystemProfile(),
                        httpsServer = httpsServer,
                        httpsFingerPrint = httpsSFingerPrint,
                        httpsDomain = httpsDomain)
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers, httpsServers.filter { it.id != id }.plus(newServer))
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers, httpsServers.plus(newServer))
                }
            }
        }
    }

    /**
     * Each branch replaces the row by filtering out the id and appending the new model. The edited
     * row therefore moves to the end of the list; the system view re-sorts by id but the user view
     * keeps list order.
     */
    fun editServer(
        id: String,
        serverType: ServerType,
        ipv4Address: String,
        ipv4Domain: String,
        ipv6Address: String,
        ipv6Domain: String,
        tlsAddress: String,
        tlsDomainName: String,
        tlsFingerPrint: String,
        tlsDomain: String,
        httpsServer: String,
        httpsSFingerPrint: String,
        httpsDomain: String,
        selectedIfacePosition: Int) {
        when (serverType) {
            ServerType.IPV4 -> {
                val editedServer = ServerModel(
                        id,
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_secondary_disabled,
                        false,
                        getSuitableInterfaceNameByPosition(selectedIfacePosition),
                        isSystemProfile(),
                        ipv4Address = ipv4Address,
                        ipv4Domain = ipv4Domain)
                // The stored old address, domain and interface are sent together with the new
                // values. An id that is not in the list ends the call without any request.
                if (isSystemProfile()) {
                    val oldEditedServer = ipv4Servers.firstOrNull { it.id == id } ?: return
                    addOnDestroyDisposable(
                        dnsConfigurationManager.editSystemIpv4Dns(
                            oldEditedServer.ipv4Address,
                            oldEditedServer.ipv4Domain,
                            oldEditedServer.iFace,
                            ipv4Address,
                            ipv4Domain,
                            suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                            tlsServers,
                            httpsServers
                        )
                            .subscribe({
                                // The local list is replaced only after success. editedServer was
                                // built before the call, using the interface labels current at
                                // that time.
                                ipv4Servers = ipv4Servers.filter { it.id != id }.plus(editedServer)
                                showSystemProfileServers()
                            }, { handleThrowable(it) }))
                } else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers.filter { it.id != id }.plus(editedServer), tlsServers, httpsServers)
                }
            }
            // This is a system-only branch: an unknown id sends nothing, and a user profile does
            // nothing at all. The replacement row is built inside the success callback.
            ServerType.IPV6 -> {
                if(isSystemProfile())
                    ipv6Servers.firstOrNull { it.id == id }?.let { oldEditedServer ->
                        addOnDestroyDisposable(
                            dnsConfigurationManager.editSystemIpv6Dns(
                                oldEditedServer.ipv6Address,
                                oldEditedServer.ipv6Domain,
                                ipv6Address,
                                ipv6Domain,
                                tlsServers,
                                httpsServers
                            )
                                .subscribe({
                                    ipv6Servers = ipv6Servers.filter { server -> server.id != id }.plus(ServerModel(
                                        id,
                                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                                        serverType,
                                        R.drawable.ic_lock_new,
                                        R.color.text_color_secondary_disabled,
                                        false,
                                        getSuitableInterfaceNameByPosition(selectedIfacePosition),
                                        isSystemProfile(),
                                        ipv6Address = ipv6Address,
                                        ipv6Domain = ipv6Domain))
                                    showSystemProfileServers()
                                }, { handleThrowable(it) }))
                    }
            }
            // For the system profile, the TLS list with the row replaced is sent whole, while
            // HTTPS is passed unchanged.
            ServerType.TLS -> {
                val editedServer =
                    ServerModel(
                        id,
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_success_default,
                        false,
                        suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                        isSystemProfile(),
                        tlsAddress = tlsAddress,
                        tlsDomainName = tlsDomainName,
                        tlsFingerPrint = tlsFingerPrint,
                        tlsDomain = tlsDomain)
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers.filter { it.id != id }.plus(editedServer), httpsServers)
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers.filter { it.id != id }.plus(editedServer), httpsServers)
                }
            }
            // This mirrors the TLS branch, with HTTPS now the list that is changed.
            ServerType.HTTPS -> {
                val editedServer =
                    ServerModel(
                        id,
                        getSuitableInterfaceListForServerEditor()[selectedIfacePosition],
                        serverType,
                        R.drawable.ic_lock_new,
                        R.color.text_color_success_default,
                        false,
                        suitableInterfaceList.getOrNull(selectedIfacePosition - 1)?.first ?: "",
                        isSystemProfile(),
                        httpsServer = httpsServer,
                        httpsFingerPrint = httpsSFingerPrint,
                        httpsDomain = httpsDomain)
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers, httpsServers.filter { it.id != id }.plus(editedServer))
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers, httpsServers.filter { it.id != id }.plus(editedServer))
                }
            }
        }
    }

    /**
     * Deleting follows the same routes as editing: single-record calls for system IPv4 and IPv6,
     * and whole lists otherwise. An unknown id is ignored by the single-record calls and leaves
     * the whole lists unchanged.
     */
    fun delete(
        serverType: ServerType,
        id: String) {
        when (serverType) {
            ServerType.IPV4 -> {
                if (isSystemProfile()) {
                    ipv4Servers.firstOrNull { it.id == id }?.let { oldEditedServer ->
                        addOnDestroyDisposable(
                            dnsConfigurationManager.deleteSystemIpv4Dns(
                                oldEditedServer.ipv4Address,
                                oldEditedServer.ipv4Domain,
                                oldEditedServer.iFace,
                                tlsServers,
                                httpsServers
                            )
                                .subscribe({
                                    ipv4Servers = ipv4Servers.filter { it.id != id }
                                    showSystemProfileServers()
                                }, { handleThrowable(it) }))
                    }
                } else {
                    createOrDeleteOrEditCustomProfileHttpsDns(
                        ipv4Servers.filter { it.id != id },
                        tlsServers,
                        httpsServers
                    )
                }
            }
            // Only the system profile has IPv6 rows, so a user-profile delete of this type does
            // nothing.
            ServerType.IPV6 -> {
                if(isSystemProfile())
                    ipv6Servers.firstOrNull { it.id == id }?.let { oldEditedServer ->
                        addOnDestroyDisposable(
                            dnsConfigurationManager.deleteSystemIpv6Dns(
                                oldEditedServer.ipv6Address,
                                oldEditedServer.ipv6Domain,
                                tlsServers,
                                httpsServers
                            )
                                .subscribe({
                                    ipv6Servers = ipv6Servers.filter { server -> server.id != id }
                                    showSystemProfileServers()
                                }, { handleThrowable(it) }))
                    }
            }
            ServerType.TLS -> {
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers.filter { it.id != id }, httpsServers)
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers.filter { it.id != id }, httpsServers)
                }
            }
            ServerType.HTTPS -> {
                if (isSystemProfile()) {
                    addEditDeleteSystemTlsHttpsDns(tlsServers, httpsServers.filter { it.id != id })
                }
                else {
                    createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers, tlsServers, httpsServers.filter { it.id != id })
                }
            }
        }
    }

    /**
     * The manager gets the full TLS and HTTPS lists after the change. The fields are overwritten
     * and the screen redrawn only on success.
     */
    private fun addEditDeleteSystemTlsHttpsDns(
        tlsServers: List<ServerModel>,
        httpsServers: List<ServerModel>,
    ) {
        addOnDestroyDisposable(
            dnsConfigurationManager.addEditDeleteSystemTlsHttpsDns(tlsServers, httpsServers)
                .subscribe({
                    // The parameters shadow the fields, so the explicit `this.` is required here;
                    // without it the assignments would not compile.
                    this.tlsServers = tlsServers
                    this.httpsServers = httpsServers
                    showSystemProfileServers()
                }, { handleThrowable(it) }))
    }

    /**
     * Sends the profile key and all three user lists in one call, whether the change is a create,
     * edit or delete. On success it replaces all three fields and redraws, which also rechecks the
     * cap of eight servers.
     */
    private fun createOrDeleteOrEditCustomProfileHttpsDns(ipv4Servers: List<ServerModel>,
                                                          tlsServers: List<ServerModel>,
                                                          httpsServers: List<ServerModel>) {
        addOnDestroyDisposable(
            dnsConfigurationManager.createOrDeleteOrEditCustomProfileHttpsDns(
                profileId,
                ipv4Servers,
                tlsServers,
                httpsServers
            )
                .subscribe({
                    // `this.` is needed because the parameters shadow these fields.
                    this.ipv4Servers = ipv4Servers
                    this.tlsServers = tlsServers
                    this.httpsServers = httpsServers
                    showUserProfileServers()
                }, { handleThrowable(it) }))
    }

}
