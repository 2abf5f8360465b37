/*
 * Edits one WireGuard interface on a router, or prepares a new one. load() zips the interface
 * list, the schedules, their show states and a refreshed device model, and hands them to
 * proceedData, which fills the view. The presenter keeps the working state until saveData passes
 * it all to WireguardManager: IPv4 mask, peer list, removed peer keys, schedule id and IPv6 mode.
 * Key-pair generation and private-key saves go through the same manager and then call load()
 * again. While an existing interface is shown, startStatUpdate keeps its statistics fresh.
 * importConfigFromFile can replace the peers and address fields from an INI-style config file.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.UriHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getNextFreeIfaceId
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.WireguardManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AllowIp
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PeerModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.designItems.IKNTextStyle
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import moxy.InjectViewState
import kotlin.text.Charsets

/**
 * Moxy presenter: commands go through viewState, so they are replayed to a view that attaches
 * later. An empty ifaceName marks a new interface, and proceedData then replaces it with a
 * generated name.
 */
@InjectViewState
class WireguardPresenter @Inject constructor(
    private val context: Context,
    private val deviceModel: DeviceModel,
    private var ifaceName: String,
    private val wireguardManager: WireguardManager,
    private val stringManager: AndroidStringManager,
    private val deviceScheduleManager: ScheduleManager,
    private val fileManager: FileManager,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IWireguardScreen>() {

    /**
     * The last list received in proceedData. importConfigFromFile reads it only as a fallback
     * source for a description.
     */
    private var ifaceList: InterfacesList? = null

    /** The description typed before a key pair is made; the reload after it shows this, not the router's. */
    private var typedDescription: String? = null
    /**
     * Set from the refreshed device model in proceedData. It decides whether the IPv6 section is
     * visible, and it is passed to saveData and to both peer dialogs.
     */
    private var isIpv6SetupSupport = false

    /**
     * Set by onScheduleEditSelected, so the next attachView, after returning from the schedule
     * editor, fetches the schedules again.
     */
    private var needUpdateScheduleList = false

    /**
     * Receives raw private-key text from privateKeyChange. The debounce in init means
     * setPrivateKey validates only once typing has paused for 300 ms.
     */
    private val privateKeyChangeSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Setting a new subscription disposes the previous one. Each reload that reaches showIface
     * therefore restarts polling instead of adding a second poll.
     */
    private val statUpdateDisposable = SerialDisposable().also { addOnDestroyDisposable(it) }

    /**
     * NetHelper's list in reverse order. Index 0 is the default mask for new interfaces and the
     * fallback whenever no mask can be read.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).asReversed()
    private var ipv4Mask = availableSubnetMasks[0]

    /**
     * Public keys of peers removed by peerRemoveConfirm. They are sent to saveData so the router
     * can drop them too.
     */
    private val removedPeerKeys: MutableList<String> = mutableListOf()
    /**
     * Working copy of the peers. The view's list shows their comments in this same order, so view
     * positions index straight into it.
     */
    private val peerList: MutableList<PeerModel> = mutableListOf()

    /**
     * Public key last read from the router. It is copied by copyPublicKey and shown again when the
     * private-key field is cleared.
     */
    private var publicKey = ""

    private val availableSchedules: ArrayList<Schedule> = arrayListOf()
    /**
     * An empty string means no schedule; the view then shows the "any time" text.
     */
    private var selectedScheduleId: String = ""

    /**
     * Only these two modes can be chosen. A router mode outside this list falls back to DISABLED
     * in showIface.
     */
    private val inetIpv6ModeList: List<Ipv6.MODE> =
        listOf(Ipv6.MODE.MANUAL, Ipv6.MODE.DISABLED)
    private var inetIpv6Mode: Ipv6.MODE = Ipv6.MODE.DISABLED


    /**
     * Loading is shown before load() starts and is hidden only in proceedData or in load's error
     * handler.
     */
    init {
        viewState.showLoading()
        load()

        addOnDestroyDisposable(
            privateKeyChangeSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setPrivateKey(it)
                }
        )
    }

    /**
     * The schedule refetch only replaces availableSchedules; the schedule text on screen is not
     * recomputed here. The IPv4 fields are made visible, and the current mask re-sent, on every
     * attach.
     */
    override fun attachView(view: IWireguardScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(deviceScheduleManager.getSchedulesList(deviceModel)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnSuccess {
                    viewState.hideLoading()
                    availableSchedules.clear()
                    availableSchedules.addAll(it)
                }
                .subscribe())
        }
        viewState.setIpv4Visibility(true)
        viewState.setIpv4IpAddressVisibility(true)
        viewState.setIpv4DnsVisibility(true)
        viewState.setIpv4DnsListVisibility(true)
        viewState.setIpv4MaskVisibility(true)
        viewState.setIpv4IpSubnetMask(maskToCidrString(this.ipv4Mask))
    }

    fun close() {
        viewState.close()
    }

    /**
     * Validates the typed key without blocking anything. Non-base64 text gives the base64 error;
     * for example, a valid 43-character key gives the length error. Any non-empty text hides the
     * saved-key info and shows the save button. Emptying the field restores the router's public
     * key through setPublicKey.
     */
    fun setPrivateKey(key: String) {
        viewState.showPrivateKeyError("")
        if (key.isNotEmpty()) {
            if (key.isNotEmpty() && !NetHelper.checkWireguardKey(key)) {
                viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            } else if (key.length < 44) {
                viewState.showPrivateKeyError(
                    stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError)
                )
            }
            viewState.showPublicKeyInfo(
                stringManager.getString(R.string.fragment_connection_wireguard_publicKeySavePrivateToUpdatePublic)
            )
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
            viewState.showPrivateKeySaveVisibility(true)
        } else {
            setPublicKey(this.publicKey)
        }
    }

    /**
     * With a key: shows it with its copy button, hides the private-key save button and clears the
     * validation flags. Without one: shows the "generate or fill" hint and sets the flags to 1.
     */
    private fun setPublicKey(key: String?) {
        if (key != null && key.isNotEmpty()) {
            viewState.showPrivateKeyInfo(
                stringManager.getString(R.string.fragment_connection_wireguard_privateKeySetted)
            )
            viewState.showPrivateKeyInfoVisibility(true)
            viewState.showPrivateKeySaveVisibility(false)
            viewState.showPublicKey(key)
            viewState.showPublicKeyCopyVisible(true)
            viewState.clearPrivateKeyValidationFlags()
        } else {
            viewState.showPublicKeyInfo(
                stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill)
            )
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
            viewState.setPrivateKeyValidationFlags(1)
        }
    }

    /**
     * zip waits until all four sources have emitted and pairs their emissions in order.
     * proceedData then runs for each complete tuple, and the Any result is ignored. An error from
     * any source hides loading and goes to handleThrowable.
     */
    private fun load() {
        addOnDestroyDisposable(
            Observable.zip(
                wireguardManager.getInterfaceList(),
                deviceScheduleManager.getSchedulesList(deviceModel).toObservable(),
                deviceScheduleManager.getShowSchedule(deviceModel).toObservable(),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                Function4<InterfacesList, List<Schedule>, Map<String, ShowScheduleModel>, DeviceModel, Any> { t1, t2, t3, t4 ->
                    proceedData(t1, t2, t3, t4)
                })
                .doOnError {
                    viewState.hideLoading()
                    this.handleThrowable(it)
                }
                .subscribe()
        )
    }

    private fun maskToCidrString(mask: String): String {
        return "$mask (/${NetHelper.convertNetmaskToCIDR(mask)})"
    }

    /**
     * Runs on every load, including the reloads after key generation. Schedules and the support
     * flag are replaced on each run. An existing interface is filled through showIface; a new one
     * gets a name, the key hint, the default mask and the import button.
     */
    fun proceedData(
        ifaceList: InterfacesList,
        schedules: List<Schedule>,
        getShowSchedule: Map<String, ShowScheduleModel>,
        updDeviceModel: DeviceModel
    ) {
        this.ifaceList = ifaceList
        isIpv6SetupSupport = updDeviceModel.isIpv6SetupSupport()
        availableSchedules.clear()
        availableSchedules.addAll(schedules)
        with(viewState) {
            showPrivateKey()
            if (ifaceName.isNotEmpty()) {
                showIface(ifaceList.getInterfaceByName(ifaceName), getShowSchedule)
            } else {
                // New interface: name it after the highest existing Wireguard index
                val oldWireguards =
                    ifaceList.interfaceList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WIREGUARD }
                // A WireGuard interface with a null index counts as 0. For example, indices 0 and
                // 2 give Wireguard3, and no WireGuard interfaces at all gives a null maximum and
                // the name Wireguard0.
                val maxIndex = oldWireguards.map { it.index ?: 0 }.maxOrNull()
                this@WireguardPresenter.ifaceName = "Wireguard${(maxIndex?.plus(1) ?: 0)}"
                viewState.showPublicKeyInfo(
                    stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill)
                )
                viewState.showPublicKeyCopyVisible(false)
                viewState.showPrivateKeyInfoVisibility(false)
                ipv4Mask = availableSubnetMasks[0]
                viewState.showImportConfigButton(true)
                viewState.onDataChanged()
            }
        }
        // inetIpv6Mode has already been updated by showIface for an existing interface. For a new
        // one it keeps its current value, DISABLED on the first load.
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        // selectedScheduleId is reset, then set as a side effect of finding the interface's
        // schedule. When nothing matches, it stays empty and the text shows "any time".
        selectedScheduleId = ""
        viewState.setSchedule(
            this.availableSchedules
                .firstOrNull { schedule ->
                    val oi =
                        ifaceList.interfacesList.firstOrNull { it.interfaceName == ifaceName }
                    schedule.id == oi?.schedule
                }?.let {
                    selectedScheduleId = it.id
                    it.description
                        ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
                }
                ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )

        // Re-applies IPv6 section visibility for the mode and support flag just loaded.
        inetIpv6ConfigurationChange()

        // The view receives the network part of every interface except the one being edited.
        viewState.setIpv4BusyIpAddressOneInterfaceList(
            ifaceList.interfacesList
                .filter { it.interfaceName != ifaceName }
                .map { OneInterfaceNetworkPart(it) }
                .toMutableList()
        )

        viewState.setIpv4IpSubnetMask(maskToCidrString(ipv4Mask))

        viewState.hideLoading()
        // Listeners are attached only after every field above has been filled.
        viewState.setListeners()
    }

    /**
     * A null interface falls back to empty or false values throughout. A description typed before
     * key generation wins once and is then discarded, so later reloads show the router's name
     * again.
     */
    private fun showIface(wireguardIface: OneInterface?, getShowSchedule: Map<String, ShowScheduleModel>) {
        viewState.showDescription(typedDescription ?: wireguardIface?.displayedName ?: "")
        typedDescription = null
        viewState.setEnabled(wireguardIface?.isActive ?: false)
        // The warning text appears only when the interface is down because of its schedule.
        // Nothing here clears a warning shown earlier.
        if (wireguardIface?.getInterfaceState(getShowSchedule) == OneInterfaceStatus.DOWN_ON_SCHEDULE) {
            viewState.setEnabledInfo(
                stringManager.getString(OneInterfaceStatus.DOWN_ON_SCHEDULE.stateResId),
                IKNTextStyle.InfoTextStyle.WARNING
            )
        }
        viewState.showForInternet(wireguardIface?.isGlobal ?: false)

        publicKey = wireguardIface?.wireguard?.publicKey ?: ""
        setPublicKey(publicKey)

        // The router's mask is kept as given, even if it is not among availableSubnetMasks;
        // onMaskClick then preselects index -1.
        ipv4Mask = wireguardIface?.ip?.address?.mask ?: availableSubnetMasks[0]
        viewState.setIpv4IpAddress(wireguardIface?.ip?.address?.address ?: "")
        viewState.showPort(wireguardIface?.wireguardRc?.listenPort?.port?.toString() ?: "")
        viewState.showMtu(wireguardIface?.mtu?.toString() ?: "")

        // A missing pmtu flag counts as off.
        viewState.showAdjustTcpMss(wireguardIface?.ip?.tcp?.adjustMss?.pmtu == true)

        viewState.setIpv4DnsList(wireguardIface?.ip?.nameServer?.map { it?.nameServer ?: "" } ?: listOf())

        // The peer list is replaced with the router's peers, dropping any unsaved local edits.
        peerList.clear()
        peerList.addAll(wireguardIface?.wireguard?.peer ?: arrayListOf())
        viewState.showPeerList(peerList.map { it.comment ?: "" })

        viewState.showRemoveButton(true)

        inetIpv6Mode = inetIpv6ModeList
            .firstOrNull { it == wireguardIface?.ipv6?.mode } ?: Ipv6.MODE.DISABLED

        // IPv6 fields are only filled when the router returns an ipv6 block. Each field takes the
        // first address or prefix entry that has a value. Ignore-remote-DNS is on only when
        // nameServersBool is explicitly false; null counts as off.
        wireguardIface?.ipv6?.let { ipv6 ->
            viewState.setIpv6Address(
                ipv6.address
                    ?.firstOrNull { it.block != null }
                    ?.block ?: ""
            )
            viewState.setIpv6Prefix(
                ipv6.prefix
                    ?.firstOrNull { it.prefix != null }
                    ?.prefix ?: ""
            )
            viewState.setIpv6DefaultGateway(ipv6.gateway ?: "")
            viewState.setIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            viewState.setIpv6DnsList(
                ipv6.nameServer?.map { it.nameServer ?: "" }
                    ?.filter { it.isNotEmpty() } ?: listOf()
            )
        }

        // Polling starts only for an existing interface, because only showIface calls it.
        startStatUpdate()
    }

    /**
     * Fetches the interface list again through repeatDelayed and pushes uptime and per-peer
     * statistics to the view. doOnError sits before retryOnError, so each failure is reported and
     * hides loading before the retry logic sees it.
     */
    private fun startStatUpdate() {
        statUpdateDisposable.set(
            wireguardManager.getInterfaceList()
                .repeatDelayed(5)
                .doOnError {
                    viewState.hideLoading()
                    this@WireguardPresenter.handleThrowable(it)
                }
                .retryOnError(15)
                .doOnNext {
                    val wireguardIface = it.getInterfaceByName(ifaceName)
                    viewState.showStat(
                        uptime = wireguardIface.uptime?.run { ConvertHelper.getHumanReadableUptimeString(this) }
                            ?: "",
                        peersStat = wireguardIface.wireguard?.peer?.map {
                            PeerStatModel(
                                name = it.comment ?: "",
                                rx = it.rxbytes?.run { ConvertHelper.getHumanReadableByteString(this) } ?: "",
                                tx = it.txbytes?.run { ConvertHelper.getHumanReadableByteString(this) } ?: "",
                                addressAndPort = if (!NetHelper.isAnyIp(it.remote)) "${it.remote ?: ""}:${it.remotePort ?: ""}" else "-",
                                lastHandshake = if (it.online == true && it.lastHandshake != null) {
                                    ConvertHelper.getHumanReadableUptimeString(it.lastHandshake!!)
                                } else {
                                    "-"
                                }
                            )
                        } ?: listOf()
                    )
                }
                .subscribe()
        )
    }

    fun copyPublicKey() {
        // The constant "Wireguard" is passed as the clipboard label.
        viewState.copyToClipboard("Wireguard", publicKey)
    }

    fun generatePair() {
        viewState.showGenerateKeyPairConfirmDialog()
    }

    /**
     * After the device generates the pair, load() refreshes everything, including publicKey, but
     * the description shown is the one typed.
     */
    fun generateKeyPairConfirm(description: String) {
        // Must be stored before load() runs, because showIface consumes it on the reload.
        typedDescription = description
        viewState.showLoading()
        addOnDestroyDisposable(
            wireguardManager.generateKeyPair(ifaceName)
                .doOnError {
                    this@WireguardPresenter.handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    // Loading is not hidden here; the reload's proceedData hides it.
                    load()
                    viewState.onDataChanged()
                }
                .subscribe()
        )
    }

    /**
     * On success the screen closes without hiding loading. On failure the error is handled and
     * loading is hidden.
     */
    fun removeInterface() {
        viewState.showLoading()
        addOnDestroyDisposable(
            wireguardManager.deleteInterface(ifaceName)
                .doOnError {
                    this@WireguardPresenter.handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    close()
                }
                .subscribe()
        )
    }

    /**
     * Only forwards the text; validation happens after the debounce set up in init.
     */
    fun privateKeyChange(text: String) {
        privateKeyChangeSubject.onNext(text)
    }

    /**
     * Same two checks as setPrivateKey, but each one stops the save. An empty key passes both
     * checks and is sent unchanged.
     */
    fun savePrivateKey(privateKey: String) {
        if (privateKey.isNotEmpty() && !NetHelper
                .checkWireguardKey(privateKey)
        ) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        }
        if (privateKey.isNotEmpty() && privateKey.length < 44) {
            viewState.showPrivateKeyError(
                stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError)
            )
            return
        }

        viewState.showLoading()
        addOnDestroyDisposable(
            wireguardManager.generateKeyPair(ifaceName, privateKey)
                .doOnError {
                    this@WireguardPresenter.handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    load()
                    viewState.onDataChanged()
                }
                .subscribe()
        )
    }

    /**
     * Repeats the private-key checks, then sends every field together with the presenter's working
     * state. On success it hides loading and closes the screen.
     */
    @SuppressLint("CheckResult")
    fun saveData(
        desc: String,
        enabled: Boolean,
        forInternet: Boolean,
        privateKey: String,
        port: String,
        ipv4Data: Ipv4Data,
        ipv6Data: Ipv6Data,
        mtu: String,
        adjustTcpMss: Boolean
    ) {
        if (privateKey.isNotEmpty() && !NetHelper.checkWireguardKey(privateKey)) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        }
        if (privateKey.isNotEmpty() && privateKey.length < 44) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            return
        }

        viewState.showLoading()

        // peer receives a copy of peerList taken at call time. removedPeerKeys,
        // selectedScheduleId, ipv4Mask and inetIpv6Mode come from state built up on this screen.
        wireguardManager.save(
            ifaceName = ifaceName,
            desc = desc,
            enabled = enabled,
            forInternet = forInternet,
            privateKey = privateKey,
            port = port,
            adjustTcpMss = adjustTcpMss,
            peer = ArrayList(peerList),
            removedPeerKeys = removedPeerKeys,
            selectedScheduleId = selectedScheduleId,
            ipv4Data = ipv4Data,
            ipv4Mask = ipv4Mask,
            mtu = mtu,
            isIpv6SetupSupport = isIpv6SetupSupport,
            inetIpv6Mode = inetIpv6Mode,
            ipv6Data = ipv6Data
        )
            .doOnError {
                this@WireguardPresenter.handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnComplete {
                viewState.hideLoading()
                close()
            }
            .subscribe()
    }

    /**
     * The preselected index is the current mask's position, or -1 if that mask is not in the list.
     */
    fun onMaskClick() {
        with(viewState) {
            showChooseMaskDialog(
                availableSubnetMasks.map { maskToCidrString(it) },
                availableSubnetMasks.indexOf(ipv4Mask)
            )
        }
    }

    /**
     * Passes the non-empty public keys already present, plus IPv6 support, to the add-peer dialog.
     */
    fun onAddPeerClick() {
        viewState.addPeer(
            peerList.map { it.publicKey ?: "" }.filter { it.isNotEmpty() },
            isIpv6SetupSupport
        )
    }

    /**
     * Choosing the mask already set changes nothing and does not mark the data as changed.
     */
    fun onChooseSubnetMask(selectedIndex: Int) {
        val newMask = availableSubnetMasks[selectedIndex]
        if (ipv4Mask == newMask) return
        ipv4Mask = newMask
        viewState.onDataChanged()
        viewState.setIpv4IpSubnetMask(maskToCidrString(ipv4Mask))
    }

    fun addPeer(
        names: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        ipv4AddressList: List<String>,
        ipv6AddressList: List<String>,
        keepAlive: String,
        position: Int
    ) {
        peerList.add(
            PeerModel().apply {
                comment = names
                publicKey = publicKm
                presharedKey = separateK
                endpoint = addressPort
                allowIps = ArrayList((ipv4AddressList.map {
                    val split = it.split("/")
                    AllowIp(
                        address = split[0],
                        mask = NetHelper.convertCIDRToNetmask(split[1].toInt())
                    )
                } + ipv6AddressList.map {
                    val split = it.split("/")
                    AllowIp(
                        address = split[0],
                        mask = split[1]
                    )
                }).toMutableList())
                keepaliveInterval = if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(
                        keepAlive
                    )
                ) keepAlive.toInt() else null
            }
        )
        with(viewState) {
            showPeerList(peerList.map { it.comment ?: "" })
            onDataChanged()
        }
    }

    /**
     * Overwrites the peer at position in place, with the same parsing rules as addPeer.
     */
    fun editPeer(
        names: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        ipv4AddressList: List<String>,
        ipv6AddressList: List<String>,
        keepAlive: String,
        position: Int
    ) {
        with(peerList[position], {
            comment = names
            publicKey = publicKm
            presharedKey = separateK
            endpoint = addressPort
            allowIps = ArrayList((ipv4AddressList.map {
                val split = it.split("/")
                AllowIp(
                    address = split[0],
                    mask = NetHelper.convertCIDRToNetmask(split[1].toInt())
                )
            } + ipv6AddressList.map {
                val split = it.split("/")
                AllowIp(
                    address = split[0],
                    mask = split[1]
                )
            }).toMutableList())
            keepaliveInterval = if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(
                    keepAlive
                )
            ) keepAlive.toInt() else null
        })
        with(viewState) {
            showPeerList(peerList.map { it.comment ?: "" })
            onDataChanged()
        }
    }

    fun removePeer(peerPosition: Int) {
        viewState.showPeerRemoveConfirmDialog(peerPosition)
    }

    /**
     * A removed peer without a public key is not recorded, so the save has no key with which to
     * remove it from the router.
     */
    fun peerRemoveConfirm(peerPosition: Int) {
        peerList.removeAt(peerPosition).publicKey?.let { removedPeerKeys.add(it) }
        with(viewState) {
            showPeerList(peerList.map { it.comment ?: "" })
            onDataChanged()
        }
    }

    /**
     * Turns the stored peer back into dialog text. Allowed IPs missing an address or mask are
     * dropped, and the rest are split by the IPv4 and IPv6 validators. IPv4 masks go back to
     * prefix lengths, and IPv6 masks are kept as stored. The key list excludes this peer so its
     * own key is not treated as a duplicate.
     */
    fun onPeerClick(peerPosition: Int) {
        val editPeer = peerList[peerPosition]
        viewState.editPeer(
            position = peerPosition,
            name = editPeer.comment ?: "",
            publicKm = editPeer.publicKey ?: "",
            separateK = editPeer.presharedKey ?: "",
            addressPort = editPeer.endpoint ?: "",
            ipv4AddressList = editPeer.allowIps
                ?.filter { !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty() }
                ?.filter { ValidationHelper.isIpV4Valid(it.address) }
                ?.map {
                    "${it.address}/${
                        NetHelper.convertNetmaskToCIDR(
                            it.mask
                        )
                    }"
                } ?: listOf(),
            ipv6AddressList = editPeer.allowIps
                ?.filter { !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty() }
                ?.filter { ValidationHelper.isIpV6Valid(it.address) }
                ?.map { "${it.address}/${it.mask}" } ?: listOf(),
            keepAlive = editPeer.keepaliveInterval,
            peerPublicKeyList = peerList
                .map { it.publicKey ?: "" }
                .filter { it.isNotEmpty() && it != editPeer.publicKey },
            isIpv6SetupSupport = isIpv6SetupSupport
        )
    }

    /**
     * A null uri does nothing. Bytes are read on the io scheduler, then parsed and applied on the
     * main thread.
     */
    fun importConfigFromFile(data: Uri?) {
        data?.let { uri ->
            addOnDestroyDisposable(
                fileManager.getOutFileBytes(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // Parse the INI-like config, skipping empty and comment-only lines
                        val lines = it.toString(Charsets.UTF_8)
                            .lines()
                            .filter { it.isNotEmpty() && !it.contains("^[#;]+$".toRegex()) }

                        // Matches a whole line such as "[Peer]", with optional surrounding spaces;
                        // group 1 is the name inside the brackets.
                        val patternTitle = Pattern.compile("\\s*\\[([^]]*)]\\s*")
                        // The key is everything before the first "=" and the value is the rest.
                        // For example, "PrivateKey = abc=" gives the key "PrivateKey" and the
                        // value "abc=".
                        val patternValue = Pattern.compile("\\s*([^=]*)=(.*)")
                        val sections: MutableList<Pair<String, MutableList<Pair<String, String>>>> = mutableListOf()
                        var currentTitle = ""

                        // The line filter above drops only lines made up entirely of "#" or ";"
                        // characters, besides empty lines.
                        lines.forEach { line ->
                            val titleMatcher = patternTitle.matcher(line)
                            // The suffix counts stored sections whose title contains this name.
                            // For example, the first [Peer] becomes Peer_0 and the next becomes
                            // Peer_1, but only if Peer_0 had at least one key line, because
                            // sections are stored on their first key.
                            if (titleMatcher.matches()) {
                                // Repeated section names get a numeric suffix to keep them apart
                                currentTitle = titleMatcher.group(1)?.trim()?.let {
                                    "${it}_${sections.count { sec -> sec.first.contains(it) }}"
                                } ?: ""
                            } else if (currentTitle.isNotEmpty()) {
                                val valueMatcher = patternValue.matcher(line)
                                if (valueMatcher.matches()) {
                                    (valueMatcher.group(1)?.trim() ?: "").let { key ->
                                        sections.find { sec -> sec.first == currentTitle }
                                            .let { section ->
                                                Pair(section, Pair(key, valueMatcher.group(2)?.trim() ?: ""))
                                            }
                                            .let {
                                                if (it.first == null)
                                                    sections.add(Pair(currentTitle, mutableListOf(it.second)))
                                                else
                                                    it.first!!.second.add(it.second)
                                            }
                                    }
                                }
                            }
                        }
                        // A file with no key lines under any header changes nothing except showing
                        // the toast.
                        if (sections.isEmpty()) {
                            viewState.showToast(R.string.fragment_connection_wireguard_importFileInvalid)
                            return@doOnSuccess
                        }

                        // Uses the file name up to its first dot, so "office.conf" gives "office".
                        // Otherwise it uses the next free interface id, and after that
                        // "WireGuard#" plus the last two digits of the current time in
                        // milliseconds.
                        var ifaceDescription =
                            UriHelper.getFileNameFromUri(context, uri)?.split(".")?.firstOrNull()
                                ?: this.ifaceList?.getNextFreeIfaceId("Wireguard")
                                ?: "WireGuard#${System.currentTimeMillis().toString().run { this.drop(this.length - 2) }}"
                        viewState.showDescription(ifaceDescription)

                        // Only the first section whose title contains "Interface" is used.
                        sections.find { it.first.contains("Interface") }
                            ?.let { interfaceSection ->
                                interfaceSection.second
                                    .find { it.first == "PrivateKey" }
                                    ?.let {
                                        // The key is put in the field and then validated, which
                                        // switches the key UI as if it had been typed.
                                        viewState.showPrivateKey(it.second)
                                        setPrivateKey(it.second)
                                    }
                                interfaceSection.second
                                    .find { it.first == "Address" }
                                    ?.let {
                                        viewState.setIpv4IpAddress(it.second.split(",").firstOrNull()?.split("/")?.firstOrNull()
                                                ?: it.second)
                                        ipv4Mask = it.second.split(",").firstOrNull()?.split("/")?.getOrNull(1)
                                                ?.let { cidr ->
                                                    if (TextUtils.isDigitsOnly(cidr)) NetHelper.convertCIDRToNetmask(
                                                        cidr.toInt()
                                                    ) else null
                                                } ?: availableSubnetMasks[0]
                                        viewState.setIpv4IpSubnetMask(maskToCidrString(ipv4Mask))
                                    }
                                interfaceSection.second
                                    .find { it.first == "DNS" }
                                    ?.let {
                                        viewState.setIpv4DnsList(it.second.split(",").map { dns -> dns.trim() })
                                    }
                            }

                        // Each section whose title contains "Peer" becomes a PeerModel. The
                        // comment is never set from the file, so imported peers are listed with
                        // empty names.
                        val newPeers: MutableList<PeerModel> = mutableListOf()
                        sections.filter { it.first.contains("Peer") }
                            .forEach { peerSection ->
                                val peerModel = PeerModel()

                                peerSection.second
                                    .find { it.first == "PublicKey" }
                                    ?.let { peerModel.publicKey = it.second }
                                peerSection.second
                                    .find { it.first == "PresharedKey" }
                                    ?.let { peerModel.presharedKey = it.second }
                                peerSection.second
                                    .find { it.first == "Endpoint" }
                                    ?.let { peerModel.endpoint = it.second }
                                peerSection.second
                                    .find { it.first == "PersistentKeepalive" }
                                    ?.let {
                                        // A non-numeric keepalive value is ignored.
                                        it.second.toIntOrNull()?.let {
                                            peerModel.keepaliveInterval = it
                                        }
                                    }
                                peerSection.second
                                    .find { it.first == "AllowedIPs" }
                                    ?.let {
                                        peerModel.allowIps = ArrayList(it.second.split(",")
                                                .map { in4ipValue -> in4ipValue.trim() }
                                                .filter { in4ipValue ->
                                                    in4ipValue.contains("/")
                                                }
                                                .map { in4ipValue ->
                                                    in4ipValue.split("/")
                                                        .let { splitIp ->
                                                            AllowIp(
                                                                address = splitIp.getOrNull(0)
                                                                    ?: "",
                                                                mask = splitIp.getOrNull(1)
                                                                    ?.let { cidr ->
                                                                        if (!TextUtils.isDigitsOnly(
                                                                                cidr
                                                                            )
                                                                        ) "" else if (ValidationHelper.isIpV6Valid(splitIp[0])) cidr
                                                                        else NetHelper.convertCIDRToNetmask(
                                                                            cidr.toInt()
                                                                        )
                                                                    } ?: ""
                                                            )
                                                        }
                                                }
                                                .filter { !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty() }
                                        )
                                    }

                                // Peer sections without a PublicKey are discarded.
                                if (!peerModel.publicKey.isNullOrEmpty()) {
                                    newPeers.add(peerModel)
                                }
                            }

                        // Imported peers replace the whole working list; removedPeerKeys is left
                        // as it was.
                        peerList.clear()
                        peerList.addAll(newPeers)
                        with(viewState) {
                            showPeerList(newPeers.map { it.comment ?: "" })
                            onDataChanged()
                        }
                    }
                    .doOnError {
                        this.handleThrowable(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            )
        }
    }

    /**
     * Row 0 is "any time" and row n is availableSchedules[n-1]. The selected index adds 1 to
     * indexOfFirst, so an empty or unknown id (-1) selects row 0.
     */
    fun onScheduleClick() {
        val schedulesList = mutableListOf<String>()
        schedulesList.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { schedulesList.add(it.description) }
        viewState.showScheduleDialog(
            list = schedulesList,
            selectedIndex = availableSchedules.indexOfFirst {
                it.id == selectedScheduleId
            } + 1
        )
    }

    /**
     * Uses the same offset as onScheduleClick. For example, pos 2 selects availableSchedules[1],
     * and pos 0 clears the id.
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = if (pos > 0) {
            availableSchedules[pos - 1].id
        } else ""
        viewState.setSchedule(
            if (pos > 0) {
                availableSchedules[pos - 1].description
            } else {
                stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
            }
        )
    }

    fun onScheduleEditSelected() {
        // The flag must be set before the editor opens, so that returning to this screen reloads
        // the edited schedules in attachView.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Hides every IPv6 row first, then shows the rows the mode needs. DISABLED leaves only the
     * mode selector visible. The outer section follows isIpv6SetupSupport.
     */
    private fun inetIpv6ConfigurationChange() {

        viewState.setIpv6Visibility(isIpv6SetupSupport)

        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)


        when (inetIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6IgnoreRemoteDnsVisibility(true)
            }
            Ipv6.MODE.MANUAL -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6AddressVisibility(true)
                viewState.setIpv6PrefixVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
            }
            Ipv6.MODE.DISABLED -> {
                viewState.setIPv6ConfigurationVisibility(true)
            }
        }
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    /**
     * The preselected row is the current mode's position in inetIpv6ModeList.
     */
    fun onInetIpv6ConfigurationClickListener() {
        viewState
            .showInetIpv6ConfigurationDialog(
                inetIpv6ModeList.map { stringManager.getString(it.resId) },
                inetIpv6ModeList.indexOf(inetIpv6Mode)
            )
    }

    /**
     * Only marks the data as changed; the DNS entry itself stays in the view until saveData.
     */
    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState
            .showInfoDialog(
                stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
                stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
            )
    }

    fun onInetIpv6ConfigurationChange(position: Int) {
        // position indexes inetIpv6ModeList, so only 0 (MANUAL) and 1 (DISABLED) are valid.
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }

    /**
     * Only marks the data as changed; the view keeps the DNS list.
     */
    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }


}
