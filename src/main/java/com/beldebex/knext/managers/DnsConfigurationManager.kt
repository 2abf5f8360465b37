/*
 * Builds and sends router configuration batches for DNS settings. These cover the system IPv4 and
 * IPv6 name-server entries, the DNS-over-TLS and DNS-over-HTTPS upstream lists, and DNS filter
 * profiles with their intercept flag and upstream lists. Each write method gets a dispatcher for
 * the injected device and fills a MultiCommandBuilder, then appends SystemConfigSaveCommand last
 * and sends the batch, discarding the response bodies. The two list-loading methods first refresh
 * the device model through its show-version call. They then zip the interface list with either one
 * batch of show queries or the filter-profile map, and return SystemProfileData or
 * UserProfileData. Device capability checks decide which subtrees enter a batch, and the private
 * builders turn ServerModel lists into upstream parameter lists.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.addCommandBuilderTreeFromQueryPath
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.getScOrRcRequestPartByDeviceVersion
import com.beldebex.knext.helpers.ktExtensions.hasComponentDnsFilter
import com.beldebex.knext.helpers.ktExtensions.hasComponentDsl
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentUsbDsl
import com.beldebex.knext.helpers.ktExtensions.hasSupportDoh
import com.beldebex.knext.helpers.ktExtensions.hasSupportDot
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.router.DnsProxyFilterProfileModel
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import com.beldebex.knext.models.router.dns.DnsOverTlsModel
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.models.router.ip.ShowRcIpv6NameServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every request targets the single deviceModel supplied at injection, and no method takes a device
 * argument, so one instance serves one device.
 */
class DnsConfigurationManager @Inject constructor(
    private val deviceModel: DeviceModel,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceServiceControlManager: DeviceServiceControlManager,
    private val parser: DeviceServiceControlManagerParser,
    private val gson: Gson,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceControlManager: DeviceControlManager,
) {

    /**
     * Plain delegation for the bound device. Unlike getUserProfileServerList, it has no version
     * refresh and no hasComponentDnsFilter check first.
     */
    fun getConfigListWithoutSystem() =
        deviceServiceControlManager.getDnsProxyFilterProfile(deviceModel)

    /**
     * Plain delegation for the bound device, with no version refresh before it.
     */
    fun getSystemConfigIntercept() =
        deviceServiceControlManager.getDnsProxyIntercept(deviceModel)

    /**
     * The batch holds one dns-proxy → filter → profile node carrying addNoTrueParam and the
     * profile name, followed by the save. addNoTrueParam is the same marker that the delete
     * methods below put on name-server entries.
     */
    fun deleteProfile(profileId: String) = commandDispatchersPool.getDispatcher(deviceModel)
        .flatMap { dispatcher ->
            val multiCommandBuilder = MultiCommandBuilder().apply {
                // Each CommandBuilder nests the next one through addCommand, so the three nodes
                // form a single path rather than three siblings.
                addCommand(
                    CommandBuilder("dns-proxy")
                        .addCommand(
                            CommandBuilder("filter")
                                .addCommand(
                                    CommandBuilder("profile")
                                        .addNoTrueParam()
                                        .addParam("name", profileId)
                                )
                        )
                )
                // SystemConfigSaveCommand goes after the change in the same batch. Every write
                // method in this class ends this way, so a new write method should keep the save
                // last.
                addCommand(
                    SystemConfigSaveCommand()
                )
            }
            // sendCommand receives the whole builder at once. The ignoreElements below waits for
            // the send stream to complete, unlike the firstOrError used by createOrEditProfile and
            // editSystemProfile.
            dispatcher.sendCommand(multiCommandBuilder)
        }
        .composeBase()
        .ignoreElements()

    /**
     * profileId is sent as the profile name and profileName as its description. The intercept flag
     * is the inverse of transitReq, so transitReq = true sends enable = false. There is no
     * separate create or edit branch; the same POST batch is sent in both cases.
     */
    fun createOrEditProfile(profileId: String, profileName: String, transitReq: Boolean) =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder(CommandType.POST).apply {
                    addCommand(
                        CommandBuilder("dns-proxy")
                            .addCommand(
                                CommandBuilder("filter")
                                    .addCommand(
                                        CommandBuilder("profile")
                                            .addParam("name", profileId)
                                            .addParam("description", profileName)
                                            .addCommand(
                                                CommandBuilder("intercept")
                                                    .addParam("enable", !transitReq)
                                            )
                                    )
                            )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()

    /**
     * Writes only dns-proxy intercept at the top level, outside any filter profile, with enable =
     * !transitReq. For example, transitReq = false gives enable = true.
     */
    fun editSystemProfile(transitReq: Boolean) =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder(CommandType.POST).apply {
                    addCommand(
                        CommandBuilder("dns-proxy")
                            .addCommand(
                                CommandBuilder("intercept")
                                    .addParam("enable", !transitReq)
                            )
                    )

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()

    /**
     * Refreshes the device model first. It then asks, in one POST batch, for every DNS-related
     * show path the device supports, and zips the parsed answers with the interface list.
     */
    fun getSystemProfileServerList(): Single<SystemProfileData> =
        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .firstOrError()
            .flatMap {
                // The paths are built inside flatMap, so getScOrRcRequestPartByDeviceVersion reads
                // deviceModel only after the version refresh has emitted. Each string is reused
                // below to find its answer in the response, so a path changed here changes its
                // lookup too.
                val ipNameServer = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/ip/name-server"
                val ipv6NameServer = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/ipv6/name-server"
                val tlsUpstreamReq = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/dns-proxy/tls/upstream"
                val httpsUpstreamReq = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/dns-proxy/https/upstream"
                val ifaceReq = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/interface/ipoe"
                // The parent is UsbDsl0 whenever hasComponentUsbDsl is true, even if
                // hasComponentDsl is also true; otherwise it is Dsl0. This string is built for
                // every device but is only queried under the router-and-DSL check below.
                val ipvcIfaceReq = "show/${deviceModel.getScOrRcRequestPartByDeviceVersion()}/interface/ipvc?parent=${if (deviceModel.hasComponentUsbDsl()) "UsbDsl0" else "Dsl0"}"

                // Runs separately from the batch. The two Singles are zipped, so a failure in
                // either fails the whole result.
                val getInterfaces = deviceInterfacesControlManager.getInterfaces(deviceModel).firstOrError()

                val request = commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { dispatcher ->
                        val multiCommandBuilder = MultiCommandBuilder(CommandType.POST).apply {
                            // The unprefixed show/ip/name-server path and the version-specific one
                            // are both always queried. The lookups for them below therefore assume
                            // an answer and use !!, and the literal here must stay identical to
                            // the one in the zip function.
                            addCommandBuilderTreeFromQueryPath("show/ip/name-server")
                            addCommandBuilderTreeFromQueryPath(ipNameServer)

                            // Each optional query sits behind a capability check, and its lookup
                            // below uses ?. with an empty list or map as fallback. A device
                            // without IPv6, DoT, DoH or DSL still yields a complete
                            // SystemProfileData.
                            if (deviceModel.hasComponentIpv6()) {
                                addCommandBuilderTreeFromQueryPath(ipv6NameServer)
                            }

                            if (deviceModel.hasSupportDot()) {
                                addCommandBuilderTreeFromQueryPath(tlsUpstreamReq)
                            }

                            if (deviceModel.hasSupportDoh()) {
                                addCommandBuilderTreeFromQueryPath(httpsUpstreamReq)
                            }
                            // The ipoe interfaces are always queried and their answer is read with
                            // !!, so a missing answer fails the Single.
                            addCommandBuilderTreeFromQueryPath(ifaceReq)

                            // ipvc is asked only on router-type devices that have DSL or USB DSL.
                            // The ?: mapOf() fallback below covers every other device.
                            if (deviceModel.isRouterType && (deviceModel.hasComponentDsl() || deviceModel.hasComponentUsbDsl())) {
                                addCommandBuilderTreeFromQueryPath(ipvcIfaceReq)
                            }
                        }

                        dispatcher.sendCommand(multiCommandBuilder)
                    }.firstOrError()

                // Single.zip waits for both sources. An exception thrown in this function, such as
                // the NullPointerException from !! when a required answer is missing, is delivered
                // as an error of the resulting Single.
                Single.zip(
                    getInterfaces,
                    request,
                    { getInterfacesReq, req ->
                        var showIpNameServerRes = req.getResByPathList(CommandBuilder.getMainPathList("show/ip/name-server"))!!.asJsonObject["server"]!!.asJsonArray
                            .let {  parser.getDnsList(it) }

                        var showScIpNameServerRes = req.getResByPathList(CommandBuilder.getMainPathList(ipNameServer))!!.asJsonArray
                            .let {  parser.getDnsList(it) }

                        // IPv6 entries are decoded directly with Gson. The anonymous TypeToken
                        // keeps the List element type that erasure would otherwise lose.
                        var showScIpv6NameServerRes = req.getResByPathList(CommandBuilder.getMainPathList(ipv6NameServer))?.asJsonArray
                            ?.let { gson.fromJson<List<ShowRcIpv6NameServerModel>>(it, object : TypeToken<List<ShowRcIpv6NameServerModel>>() {}.type) }
                            ?: mutableListOf()

                        // The DoT and DoH answers go through the parser with the shared Gson.
                        // Absent answers become empty ArrayLists, matching the ArrayList field
                        // types in SystemProfileData.
                        var showScDnsProxyTlsUpstreamRes = req.getResByPathList(CommandBuilder.getMainPathList(tlsUpstreamReq))
                            ?.let {  parser.getDotList(gson, it.asJsonArray)} ?: arrayListOf()

                        var showScDnsProxyHttpsUpstreamRes = req.getResByPathList(CommandBuilder.getMainPathList(httpsUpstreamReq))
                            ?.let {  parser.getDohList(gson, it.asJsonArray)} ?: arrayListOf()

                        // The ipoe answer must be a JSON object, decoded as a string-keyed Map of
                        // Ipoe. asJsonObject throws if the device returns another shape.
                        val showScIfaceIpoeRes = req.getResByPathList(CommandBuilder.getMainPathList(ifaceReq))!!
                            .asJsonObject
                            .let {
                                gson.fromJson<Map<String, Ipoe>>(
                                    it,
                                    object : TypeToken<Map<String, Ipoe>>() {}.type
                                )
                            }

                        // The ipvc answer reuses the Ipoe model and map shape of the ipoe query.
                        val showScIfaceIpvcParentDslRes = req.getResByPathList(CommandBuilder.getMainPathList(ipvcIfaceReq))
                            ?.let {
                                gson.fromJson<Map<String, Ipoe>>(it, object : TypeToken<Map<String, Ipoe>>() {}.type)
                            } ?: mapOf()

                        // Arguments are positional and must follow the SystemProfileData field
                        // order. The two name-server lists share a type, and so do the two Ipoe
                        // maps, so swapping either pair would still compile.
                        SystemProfileData(
                            getInterfacesReq,
                            showIpNameServerRes,
                            showScIpNameServerRes,
                            showScIpv6NameServerRes,
                            showScDnsProxyTlsUpstreamRes,
                            showScDnsProxyHttpsUpstreamRes,
                            showScIfaceIpoeRes,
                            showScIfaceIpvcParentDslRes,
                        )
                    })
            }
            .composeBase()

    /**
     * Same refresh-then-zip shape as getSystemProfileServerList, but only the interface list and
     * the filter-profile map are loaded.
     */
    fun getUserProfileServerList(): Single<UserProfileData> =
        deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .firstOrError()
            .flatMap {
                val getInterfaces = deviceInterfacesControlManager.getInterfaces(deviceModel).firstOrError()

                // A device without the DNS filter component gets an empty map from Single.just
                // instead of a request. The zip still emits, and callers simply see no profiles.
                val request = if (!deviceModel.hasComponentDnsFilter()) {
                    Single.just(emptyMap<String, DnsProxyFilterProfileModel>())
                } else {
                    deviceServiceControlManager.getDnsProxyFilterProfile(deviceModel)
                }

                Single.zip(
                    getInterfaces,
                    request,
                    { getInterfacesReq, req ->

                        UserProfileData(
                            getInterfacesReq,
                            req,
                        )
                    })
            }
            .composeBase()

    /**
     * Sends one IPv4 name-server entry marked with addNoFalseParam, carrying address, domain and
     * interface. In the same batch it re-sends the DoT and DoH upstream lists from the given
     * server lists when the device supports them.
     */
    fun saveNewSystemIpv4Dns(ipv4Address: String, ipv4Domain: String, iFace: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ip")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoFalseParam()
                                        .addParam("address", ipv4Address)
                                        .addParam("domain", ipv4Domain)
                                        .addParam("interface", iFace)
                                )
                            })
                    )

                    // The upstream lists always travel with the name-server change. Passing an
                    // empty list still sends its upstream block, holding only the leading
                    // addNoTrueParam entry built by getTlsCommand or getHttpsCommand.
                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * Same batch as saveNewSystemIpv4Dns, except that the name-server entry carries addNoTrueParam
     * instead of addNoFalseParam.
     */
    fun deleteSystemIpv4Dns(ipv4Address: String, ipv4Domain: String, iFace: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ip")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoTrueParam()
                                        .addParam("address", ipv4Address)
                                        .addParam("domain", ipv4Domain)
                                        .addParam("interface", iFace)
                                )
                            })
                    )

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * One name-server list with two entries: first the old values under addNoTrueParam, then the
     * new values under addNoFalseParam. This pairs the markers of deleteSystemIpv4Dns and
     * saveNewSystemIpv4Dns in one batch, and the order of the two add calls fixes their order in
     * the list.
     */
    fun editSystemIpv4Dns(oldIpv4Address: String, oldIpv4Domain: String, oldIFace: String,
                          newIpv4Address: String, newIpv4Domain: String, newIFace: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ip")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoTrueParam()
                                        .addParam("address", oldIpv4Address)
                                        .addParam("domain", oldIpv4Domain)
                                        .addParam("interface", oldIFace)
                                )
                                add(
                                    CommandBuilder()
                                        .addNoFalseParam()
                                        .addParam("address", newIpv4Address)
                                        .addParam("domain", newIpv4Domain)
                                        .addParam("interface", newIFace)
                                )
                            })
                    )

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * IPv6 counterpart of deleteSystemIpv4Dns. The ipv6 name-server entry carries only address and
     * domain, with no interface parameter.
     */
    fun deleteSystemIpv6Dns(ipv6Address: String, ipv6Domain: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ipv6")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoTrueParam()
                                        .addParam("address", ipv6Address)
                                        .addParam("domain", ipv6Domain)
                                )
                            })
                    )

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * IPv6 counterpart of saveNewSystemIpv4Dns, again without an interface parameter.
     */
    fun saveNewSystemIpv6Dns(ipv6Address: String, ipv6Domain: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ipv6")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoFalseParam()
                                        .addParam("address", ipv6Address)
                                        .addParam("domain", ipv6Domain)
                                )
                            })
                    )

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * Same old-then-new pairing as editSystemIpv4Dns, under ipv6 and without interfaces.
     */
    fun editSystemIpv6Dns(oldIpv6Address: String, oldIpv6Domain: String,
                          newIpv6Address: String, newIpv6Domain: String, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {
                    addCommand(
                        CommandBuilder("ipv6")
                            .addParamsList("name-server", arrayListOf<CommandBuilder>().apply {
                                add(
                                    CommandBuilder()
                                        .addNoTrueParam()
                                        .addParam("address", oldIpv6Address)
                                        .addParam("domain", oldIpv6Domain)
                                )
                                add(
                                    CommandBuilder()
                                        .addNoFalseParam()
                                        .addParam("address", newIpv6Address)
                                        .addParam("domain", newIpv6Domain)
                                )
                            })
                    )

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()

    /**
     * Sends only the upstream blocks and the save. On a device that supports neither DoT nor DoH,
     * the batch holds SystemConfigSaveCommand alone.
     */
    fun addEditDeleteSystemTlsHttpsDns(tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val multiCommandBuilder = MultiCommandBuilder().apply {

                    if (deviceModel.hasSupportDot()) {
                        addCommand(getTlsCommand(tlsServers))
                    }

                    if (deviceModel.hasSupportDoh()) {
                        addCommand(getHttpsCommand(httpsServers))
                    }

                    addCommand(
                        SystemConfigSaveCommand()
                    )
                }

                dispatcher.sendCommand(multiCommandBuilder)
            }.ignoreElements().composeBase()


    /**
     * Builds dns-proxy → tls with an upstream list. The list starts with an entry holding only
     * addNoTrueParam, followed by one entry per server. For each server, address and an optional
     * port come from tlsAddress, followed by fqdn, hash, domain and interface.
     */
    private fun getTlsCommand(tlsServers: List<ServerModel>): CommandBuilder {
        return CommandBuilder("dns-proxy")
            .addCommand(
                CommandBuilder("tls")
                    .addParamsList("upstream", arrayListOf<CommandBuilder>().apply {
                        add(CommandBuilder()
                            .addNoTrueParam()
                        )
                        tlsServers.forEach {
                            add(
                                CommandBuilder()
                                    .apply {
                                        // An address without a colon skips splitting and is sent
                                        // whole, with no port parameter.
                                        var urlServer = it.tlsAddress
                                        var port = ""
                                        if (it.tlsAddress.contains(":")) {
                                            // splitTlsAddress always returns two elements, so
                                            // indexes 0 and 1 are in range. For example, host:853
                                            // gives host and 853; [x::1]:853 gives x::1 and 853;
                                            // [x::1] gives x::1 and an empty port; x::1 stays
                                            // whole with an empty port.
                                            val list = splitTlsAddress(it.tlsAddress)
                                            urlServer = list[0]
                                            port = list[1]
                                        }
                                        addParam("address", urlServer)
                                        // An empty port leaves the port parameter out. This
                                        // happens for a bare or bracketed IPv6 address without a
                                        // port, or a trailing colon such as host:.
                                        if (port.isNotEmpty()) {
                                            addParam("port", port)
                                        }
                                        addParam("fqdn", it.tlsDomainName)
                                        addParam("hash", it.tlsFingerPrint)
                                        addParam("domain", it.tlsDomain)
                                        addParam("interface", it.iFace)
                                    }
                            )
                        }
                    })
            )
    }

    /**
     * Returns [address, port]. "[v6]:port" and "[v6]" drop the brackets, "host:port" splits at
     * its single colon, and a bare IPv6 address is kept whole with an empty port.
     */
    private fun splitTlsAddress(address: String): List<String> = when {
        // For [x::1]:853, indexOf("]") is 5, so substring(1, 5) gives x::1, and substringAfter
        // gives :853, which is trimmed to 853. An opening bracket without a closing one falls
        // through to the colon count.
        address.startsWith("[") && address.contains("]") ->
            listOf(address.substring(1, address.indexOf("]")), address.substringAfter("]").removePrefix(":"))
        // split yields exactly two parts here; for example, host: gives host and an empty string.
        // Two or more colons without brackets reach the else branch.
        address.count { c -> c == ':' } == 1 -> address.split(":")
        else -> listOf(address, "")
    }

    /**
     * DoH counterpart of getTlsCommand. It uses the same leading addNoTrueParam entry, then url,
     * hash, domain and interface per server. URLs are sent as given, with no colon splitting.
     */
    private fun getHttpsCommand(httpsServers: List<ServerModel>): CommandBuilder {
        return CommandBuilder("dns-proxy")
            .addCommand(
                CommandBuilder("https")
                    .addParamsList("upstream", arrayListOf<CommandBuilder>().apply {
                        add(CommandBuilder()
                            .addNoTrueParam()
                        )
                        httpsServers.forEach {
                            add(
                                CommandBuilder()
                                    .apply {
                                        addParam("url", it.httpsServer)
                                        addParam("hash", it.httpsFingerPrint)
                                        addParam("domain", it.httpsDomain)
                                        addParam("interface", it.iFace)
                                    }
                            )
                        }
                    })
            )
    }

    /**
     * Writes one filter profile named dnsProfileName with its dns53 upstream list, adds its DoT
     * and DoH lists when the device supports them, and saves. Unlike createOrEditProfile, it sets
     * no description and no intercept flag.
     */
    fun createOrDeleteOrEditCustomProfileHttpsDns(dnsProfileName: String, ipv4Servers: List<ServerModel>, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>): Completable =
    commandDispatchersPool.getDispatcher(deviceModel)
        .flatMap { dispatcher ->
            val multiCommandBuilder = MultiCommandBuilder().apply {
                addCommand(
                    CommandBuilder("dns-proxy")
                        .addCommand(
                            CommandBuilder("filter")
                                .addCommand(
                                    CommandBuilder("profile")
                                        .addParam("name", dnsProfileName)
                                        .addCommand(getCustomProfileIpv4CreateAndEditCommand(ipv4Servers))
                                        .apply {
                                            if (deviceModel.hasSupportDot()) {
                                                this.addCommand(getCustomProfileTlsCreateAndEditCommand(tlsServers))
                                            }

                                            if (deviceModel.hasSupportDoh()) {
                                                this.addCommand(getCustomProfileHttpsCreateAndEditCommand(httpsServers))
                                            }
                                        }
                                )
                        )
                )

                addCommand(
                    SystemConfigSaveCommand()
                )
            }

            dispatcher.sendCommand(multiCommandBuilder)
        }.ignoreElements().composeBase()


    /**
     * dns53 upstream list: the leading addNoTrueParam entry, then one entry per server carrying
     * only ipv4Address. Other ServerModel fields are not used here.
     */
    private fun getCustomProfileIpv4CreateAndEditCommand(ipv4Servers: List<ServerModel>): CommandBuilder {
        return CommandBuilder("dns53")
            .addParamsList("upstream", arrayListOf<CommandBuilder>().apply {
                add(CommandBuilder()
                    .addNoTrueParam()
                )
                ipv4Servers.forEach {
                    add(
                        CommandBuilder()
                            .apply {
                                addParam("address", it.ipv4Address)
                            }
                    )
                }
            })
    }

    /**
     * Same address and port splitting as getTlsCommand. Entries carry only address, port, fqdn and
     * hash, without the domain and interface that the system-level list adds.
     */
    private fun getCustomProfileTlsCreateAndEditCommand(tlsServers: List<ServerModel>): CommandBuilder {
        return CommandBuilder("tls")
            .addParamsList("upstream", arrayListOf<CommandBuilder>().apply {
                add(CommandBuilder()
                    .addNoTrueParam()
                )
                tlsServers.forEach {
                    add(
                        CommandBuilder()
                            .apply {
                                var urlServer = it.tlsAddress
                                var port = ""
                                if (it.tlsAddress.contains(":")) {
                                    val list = splitTlsAddress(it.tlsAddress)
                                    urlServer = list[0]
                                    port = list[1]
                                }
                                addParam("address", urlServer)
                                if (port.isNotEmpty()) {
                                    addParam("port", port)
                                }
                                addParam("fqdn", it.tlsDomainName)
                                addParam("hash", it.tlsFingerPrint)
                            }
                    )
                }
            })
    }

    /**
     * Profile-level DoH list: the leading addNoTrueParam entry, then url and hash per server,
     * without domain or interface.
     */
    private fun getCustomProfileHttpsCreateAndEditCommand(httpsServers: List<ServerModel>): CommandBuilder {
        return CommandBuilder("https")
            .addParamsList("upstream", arrayListOf<CommandBuilder>().apply {
                add(CommandBuilder()
                    .addNoTrueParam()
                )
                httpsServers.forEach {
                    add(
                        CommandBuilder()
                            .apply {
                                addParam("url", it.httpsServer)
                                addParam("hash", it.httpsFingerPrint)
                            }
                    )
                }
            })
    }

    /**
     * Result of getUserProfileServerList. showIpNameServerRes holds the filter-profile map, which
     * is empty when the device lacks the DNS filter component.
     */
    data class UserProfileData(
        val getInterfacesReq: InterfacesList,
        val showIpNameServerRes: Map<String, DnsProxyFilterProfileModel>
    )

    /**
     * Result of getSystemProfileServerList. The first two lists come from the unprefixed and the
     * version-specific name-server paths. The IPv6, DoT, DoH and ipvc fields are empty whenever
     * their lookup found no answer.
     */
    data class SystemProfileData(
        val getInterfacesReq: InterfacesList,
        val showIpNameServerRes: ArrayList<NameServerModel>,
        val showScIpNameServerRes: ArrayList<NameServerModel>,
        val showScIpv6NameServerRes: List<ShowRcIpv6NameServerModel>,
        val showScDnsProxyTlsUpstreamRes: ArrayList<DnsOverTlsModel>,
        val showScDnsProxyHttpsUpstreamRes: ArrayList<DnsOverHttpsModel>,
        val showScIfaceIpoeRes: Map<String, Ipoe>,
        val showScIfaceIpvcParentDslRes: Map<String, Ipoe>,
    )
}
