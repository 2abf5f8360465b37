/*
 * Drives the WireGuard interface editor screen. It loads the interface list from WireguardManager,
 * then either fills the view from the interface named ifaceName or derives a name for a new one,
 * and for an existing interface it polls uptime and per-peer traffic. Peer edits, removed peer
 * keys, the subnet mask and the public key live in presenter fields until saveData hands them all
 * to WireguardManager.save in one call. Private key typing is debounced before validation. A
 * WireGuard config file can be imported to prefill the interface fields and replace the peer list.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import android.net.Uri
import android.text.TextUtils
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.core.rx.retryOnError
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.connections.WireguardManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AllowIp
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PeerModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * ifaceName is a var because an empty name means a new interface; loadIface then assigns a
 * generated name that every later manager call uses.
 */
@InjectViewState
class WireguardPresenter @Inject constructor(
    private var ifaceName: String,
    private val wireguardManager: WireguardManager,
    private val stringManager: AndroidStringManager,
    private val fileManager: FileManager
): BasePresenter<IWireguardScreen>() {

    /**
     * Carries raw private key text from privateKeyChange to setPrivateKey through a 300 ms
     * debounce.
     */
    private val privateKeyChangeSubject = PublishSubject.create<String>()
    /**
     * Assigned on every loadIface path, by showIface or by the new-interface branch, before
     * showMask reads it; the config import also assigns it.
     */
    private lateinit var mask: String
    /**
     * The candidate masks, in the order shown by the mask dialog; index 0 is the default for new
     * interfaces and for imports without a usable prefix.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).asReversed()
    /**
     * Public keys of peers deleted in this session, passed to save alongside the remaining peers.
     */
    private val removedPeerKeys = mutableListOf<String>()
    /**
     * The working copy of peers; positions here match the positions shown in the view's peer list.
     */
    private val peerList = mutableListOf<PeerModel>()

    /**
     * Last public key read from the device; used to restore the key display when the private key
     * field is cleared.
     */
    private var publicKey = ""

    init {
        viewState.showLoading()
        loadIface()
        // debounce emits on a background scheduler, so observeOn moves setPrivateKey back to the
        // main thread before it touches the view.
        privateKeyChangeSubject.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setPrivateKey)
            .let { addDisposable(it) }
    }

    fun close() {
        viewState.close()
    }

    /**
     * Validates typed key text and switches the key widgets between "unsaved private key" and
     * "stored key" modes.
     */
    private fun setPrivateKey(key: String) {
        // Clears any earlier error first, so a key that now passes shows no stale message.
        viewState.showPrivateKeyError(null)
        if (key.isNotEmpty()) {
            if (key.isNotEmpty() && !NetHelper.checkWireguardKey(key)) {
                viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            } else if (key.length < 44) {
                viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            }

            // Any non-empty input, valid or not, hides the public key copy and offers Save, since
            // the shown public key no longer matches the typed private key.
            viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeySavePrivateToUpdatePublic))
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
            viewState.showPrivateKeySaveVisibility(true)
        } else {
            // An empty field falls back to the stored key's display state.
            setPublicKey(publicKey)
        }
    }

    /**
     * A non-empty key shows it with a copy action and marks the private key as set; null or empty
     * shows the "generate or fill" hint instead.
     */
    private fun setPublicKey(key: String?) {
        if (key?.isNotEmpty() == true) {
            viewState.showPrivateKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_privateKeySetted))
            viewState.showPrivateKeyInfoVisibility(true)
            viewState.showPrivateKeySaveVisibility(false)

            viewState.showPublicKey(key)
            viewState.showPublicKeyCopyVisible(true)
        } else {
            viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill))
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
        }
    }

    /**
     * Runs on every interfaceList emission; it is also called again after key generation or a
     * private key save to refresh the screen.
     */
    private fun loadIface() {
        wireguardManager.interfaceList
            .doOnNext { interfacesList ->
                viewState.run {
                    showPrivateKey()

                    if (ifaceName.isNotEmpty()) {
                        showIface(interfacesList.getInterfaceByName(ifaceName))
                    } else {
                        // Next free name from WIREGUARD interfaces: the highest index plus one,
                        // e.g. indices 0 and 2 give "Wireguard3"; no such interface gives
                        // "Wireguard0", and a null index counts as 0.
                        ifaceName =
                            "Wireguard${interfacesList.interfaceList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.WIREGUARD }.maxByOrNull { it.index ?: 0 }?.run { index ?: 0 }?.inc() ?: 0}"

                        viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill))
                        viewState.showPublicKeyCopyVisible(false)
                        viewState.showPrivateKeyInfoVisibility(false)
                        // Only new interfaces get the import button and an immediate
                        // onDataChanged, so the unsaved new interface is treated as modified.
                        mask = availableSubnetMasks[0]

                        viewState.showImportConfigButton(true)
                        viewState.onDataChanged()
                    }

                    // Offers the other interfaces to the view, excluding the one being edited.
                    viewState.setIfaceListToTil(interfacesList.interfacesList.filter { it.interfaceName != ifaceName })
                    viewState.showMask(mask)

                    viewState.hideLoading()
                    viewState.setListeners()
                }
            }
            .doOnError {
                viewState.hideLoading()
                viewState.showError(it)

                handleThrowable(it)
            }
            .subscribe()
            .let { addDisposable(it) }
    }

    /**
     * Each field falls back to an empty or false default when the interface or a nested part is
     * missing.
     */
    private fun showIface(wireguardIface: OneInterface?) {
        viewState.showDescription(wireguardIface?.displayedName ?: "")
        viewState.showEnabled(wireguardIface?.isLinkUp ?: false)
        viewState.showForInternet(wireguardIface?.isGlobal ?: false)

        publicKey = wireguardIface?.wireguard?.publicKey ?: ""
        setPublicKey(publicKey)

        val peerList = wireguardIface?.wireguard?.peer
        // Reads the device's mask, falling back to the first available mask.
        mask = wireguardIface?.ip?.address?.mask ?: availableSubnetMasks[0]

        viewState.showAddress(wireguardIface?.ip?.address?.address ?: "")
        viewState.showPort(wireguardIface?.wireguard?.listenPort?.toString() ?: "")
        viewState.showMtu(wireguardIface?.mtu?.toString() ?: "")
        viewState.showAdjustTcpMss(wireguardIface?.ip?.tcp?.adjustMss?.pmtu == true)
        viewState.showDnsList(wireguardIface?.ip?.nameServer?.map { it.nameServer ?: "" } ?: listOf())

        // Replaces the working peer list with the device's peers, so unsaved local peer edits are
        // discarded on reload.
        this.peerList.clear()
        this.peerList.addAll(peerList ?: arrayListOf())
        viewState.showPeerList(this.peerList.map { peer -> peer.comment ?: "" })

        // The remove button appears only here, i.e. only for an interface that exists on the
        // device.
        viewState.showRemoveButton(true)

        startStatUpdate()
    }

    /**
     * Polls the interface list and pushes uptime plus a per-peer stats row for ifaceName each
     * time.
     */
    private fun startStatUpdate() {
        wireguardManager.interfaceList.repeatDelayed(5)
            .doOnError {
                viewState.hideLoading()
                viewState.showError(it)

                handleThrowable(it)
            }
            .retryOnError(15)
            .doOnNext {
                val wireguardIface = it.getInterfaceByName(ifaceName)
                // Rows use empty strings for missing values and "-" when there is nothing to show.
                viewState.showStat(wireguardIface?.uptime?.run { ConvertHelper.getHumanReadableUptimeString(this) } ?: "",
                    wireguardIface?.wireguard?.peer?.map { peer ->
                        PeerStatModel(peer.comment ?: "",
                            peer.rxbytes?.run { ConvertHelper.getHumanReadableByteString(this) } ?: "",
                            peer.txbytes?.run { ConvertHelper.getHumanReadableByteString(this) } ?: "",
                            if (!NetHelper.isAnyIp(peer.remote)) "${peer.remote ?: ""}:${peer.remotePort ?: ""}" else "-",
                            if (peer.online == true && peer.lastHandshake != null) peer.lastHandshake!!.run { ConvertHelper.getHumanReadableUptimeString(this) } else "-"
                        )
                    } ?: listOf()
                )
            }
            .subscribe()
            .let { addDisposable(it) }
    }

    fun copyPublicKey() {
        viewState.copyToClipboard("Wireguard", publicKey)
    }

    fun generatePair() {
        viewState.showGenerateKeyPairConfirmDialog()
    }

    /**
     * Asks the manager to create keys for ifaceName, then reloads so the new public key appears
     * and marks the screen changed.
     */
    fun generateKeyPairConfirm() {
        viewState.showLoading()
        wireguardManager.generateKeyPair(ifaceName)
            .doOnComplete {
                loadIface()
                viewState.onDataChanged()
            }
            .doOnError {
                viewState.hideLoading()
                viewState.showError(it)
                handleThrowable(it)
            }
            .subscribe({}, {})
            .let { addDisposable(it) }
    }

    fun removeInterface() {
        viewState.showLoading()
        wireguardManager.deleteInterface(ifaceName)
            .doOnComplete {
                close()
            }
            .subscribe()
            .let { addDisposable(it) }
    }

    fun privateKeyChange(text: String) {
        privateKeyChangeSubject.onNext(text)
    }

    /**
     * An empty key skips validation and is passed to generateKeyPair as an empty string.
     */
    fun savePrivateKey(privateKey: String) {
        if (privateKey.isNotEmpty() && !NetHelper.checkWireguardKey(privateKey)) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        } else if (privateKey.isNotEmpty() && privateKey.length < 44) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            return
        }
        viewState.showLoading()
        wireguardManager.generateKeyPair(ifaceName, privateKey)
            .doOnComplete {
                loadIface()
                viewState.onDataChanged()
            }
            .subscribe()
            .let { addDisposable(it) }
    }

    /**
     * Sends the whole form in one save call, with the presenter-held mask, peers and removed peer
     * keys; the view closes only on success.
     */
    fun saveData(
        desc: String,
        enabled: Boolean,
        forInternet: Boolean,

        privateKey: String,
        address: String,
        port: String,
        mtu: String,
        adjustTcpMss: Boolean,
        dnsList: MutableList<String>
    ) {
        // Same private key checks as savePrivateKey; an empty key is allowed through.
        if (privateKey.isNotEmpty() && !NetHelper.checkWireguardKey(privateKey)) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        } else if (privateKey.isNotEmpty() && privateKey.length < 44) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            return
        }
        viewState.showLoading()
        // ArrayList copies the peer list container, though the PeerModel objects inside are
        // shared.
        wireguardManager.save(ifaceName, desc, enabled, forInternet,
            privateKey, address, mask, port, mtu, adjustTcpMss, dnsList,
            ArrayList(peerList), removedPeerKeys)
            .doOnError {
                handleThrowable(it)
                viewState.showError(it)
            }
            .doOnComplete {
                viewState.hideLoading()
                close()
            }
            .subscribe()
    }

    fun onMaskClick() {
        // indexOf yields -1 when the current mask is not among the available masks.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(mask))
    }

    fun onChooseSubnetMask(selectedIndex: Int) {
        // selectedIndex must be within availableSubnetMasks.
        val newMask = availableSubnetMasks[selectedIndex]
        if (mask == newMask) {
            // те же самые данные
            return
        }
        mask = newMask
        viewState.onDataChanged()
        viewState.showMask(mask)
    }

    fun addPeer(
        names: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        addressList: MutableList<String>,
        keepAlive: String,
        position: Int
    ) {
        val peerModel = PeerModel()
        peerModel.comment = names
        peerModel.publicKey = publicKm
        peerModel.presharedKey = separateK
        peerModel.endpoint = addressPort
        peerModel.allowIps = ArrayList(addressList.map {
            with(it.split("/")) {
                AllowIp(this[0], NetHelper.convertCIDRToNetmask(this[1].toInt()))
            }
        })
        // Empty or non-digit keepalive text falls back to 30.
        peerModel.keepaliveInterval =
            if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(keepAlive)) {
                keepAlive.toInt()
            } else {
                30
            }

        peerList.add(peerModel)
        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    fun editPeer(
        names: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        addressList: MutableList<String>,
        keepAlive: String,
        position: Int
    ) {
        // Mutates the existing PeerModel in place; position must be a valid index into peerList.
        peerList[position].let { peerModel ->
            peerModel.comment = names
            peerModel.publicKey = publicKm
            peerModel.presharedKey = separateK
            peerModel.endpoint = addressPort
            peerModel.allowIps = ArrayList(addressList.map {
                with(it.split("/")) {
                    AllowIp(this[0], NetHelper.convertCIDRToNetmask(this[1].toInt()))
                }
            })
            peerModel.keepaliveInterval =
                if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(keepAlive)) {
                    keepAlive.toInt()
                } else {
                    30
                }
        }
        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    fun removePeer(peerPosition: Int) {
        viewState.showPeerRemoveConfirmDialog(peerPosition)
    }

    /**
     * Records the removed peer's public key so save can be told about it; a peer with a null key
     * is removed locally only.
     */
    fun peerRemoveConfirm(peerPosition: Int) {
        peerList.removeAt(peerPosition).also { removedPeer ->
            removedPeer.publicKey?.let { removedPeerKeys.add(it) }
        }
        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    /**
     * Converts the peer back to the form the edit dialog uses: allowed IPs as "address/prefix"
     * strings, dropping entries missing an address or a mask, and keepalive defaulting to 30.
     */
    fun onPeerClick(peerPosition: Int) {
        with(peerList[peerPosition]) {
            viewState.editPeer(
                peerPosition,
                comment ?: "", publicKey ?: "", presharedKey ?: "", endpoint ?: "",
                allowIps?.filter { !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty() }
                    ?.map { "${it.address}/${NetHelper.convertNetmaskToCIDR(it.mask)}" } ?: listOf(),
                keepaliveInterval ?: 30
            )
        }
    }

    /**
     * Reads the file on the io scheduler and parses it on the main thread.
     */
    fun importConfigFromFile(data: Uri?) {
        if (data == null) {
            return
        }

        fileManager.getOutFileBytes(data)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Drops empty lines and lines made only of '#' and ';' characters.
                val configLines = String(it).split("\n")
                    .filter { wgKeyVal -> wgKeyVal.isNotEmpty() && !"^[#;]+$".toRegex().containsMatchIn(wgKeyVal) }

                val sectionPattern = Pattern.compile("\\s*\\[([^]]*)]\\s*")
                // The key stops at the first '=', so a base64 value keeps its padding, e.g.
                // "PrivateKey = abc=" gives key "PrivateKey" and value "abc=".
                val keyValuePattern = Pattern.compile("\\s*([^=]*)=(.*)")

                // Ordered list of (section, key/value pairs), kept as a list so repeated sections
                // such as several [Peer] blocks stay separate.
                val configMap = arrayListOf<Pair<String, MutableList<Pair<String, String>>>>()

                var section = ""
                for (line in configLines) {
                    val sectionMatcher = sectionPattern.matcher(line)
                    if (sectionMatcher.matches()) {
                        // Tags the section with a count of stored sections containing the same
                        // name, e.g. the first [Peer] becomes "Peer_0" and the next "Peer_1"; a
                        // section is stored only once it has a key line.
                        section = sectionMatcher.group(1).trim() + "_" + configMap.count { it.first.contains(sectionMatcher.group(1).trim()) }
                    } else {
                        // Key lines before the first section header are ignored.
                        if (section.isNotEmpty()) {
                            val keyValueMatcher = keyValuePattern.matcher(line)
                            if (keyValueMatcher.matches()) {
                                val key = keyValueMatcher.group(1)?.trim() ?: ""
                                val value = keyValueMatcher.group(2)?.trim() ?: ""

                                val keyValue = Pair(key, value)
                                val sect = configMap.firstOrNull { it.first == section }
                                if (sect == null) {
                                    configMap.add(
                                        Pair(
                                            section,
                                            mutableListOf(keyValue)
                                        )
                                    )
                                } else {
                                    sect.second.add(keyValue)
                                }
                            }
                        }
                    }
                }

                // A file with no section holding a key line is rejected with a toast and changes
                // nothing.
                if (configMap.isEmpty()) {
                    viewState.showToast(R.string.fragment_connection_wireguard_importFileInvalid)
                    return@doOnSuccess
                }

                // Interface
                configMap.firstOrNull { it.first.contains("Interface") }
                    ?.also {
                        // PrivateKey
                        it.second.firstOrNull { pair -> pair.first == "PrivateKey" }
                            ?.let { pair ->
                                viewState.showPrivateKey(pair.second)
                                // Running the key through setPrivateKey validates it and switches
                                // the key widgets into the unsaved-key state.
                                setPrivateKey(pair.second)
                            }

                        // Address
                        it.second.firstOrNull { pair -> pair.first == "Address" }
                            ?.let { pair ->
                                viewState.showAddress(
                                    pair.second.split(",")
                                        .firstOrNull()
                                        ?.split("/")
                                        ?.firstOrNull() ?: ""
                                )

                                pair.second
                                    .split(",")
                                    .firstOrNull()
                                    ?.split("/")
                                    ?.getOrNull(1)
                                    ?.run {
                                        if (TextUtils.isDigitsOnly(this)) {
                                            NetHelper.convertCIDRToNetmask(this.toInt())
                                        } else {
                                            null
                                        }
                                    }
                                    .let { newMask ->
                                        mask = newMask ?: availableSubnetMasks[0]
                                        viewState.showMask(mask)
                                    }
                            }

                        //DNS
                        it.second.firstOrNull { pair -> pair.first == "DNS" }
                            ?.let { pair ->
                                viewState.showDnsList(pair.second.split(",").map { dns -> dns.trim() })
                            }
                    }

                // Peer
                val newPeers = arrayListOf<PeerModel>()

                // Builds one PeerModel per Peer section; keys are matched case-sensitively and
                // exactly.
                configMap
                    .filter { it.first.contains("Peer") }
                    .forEach { peer ->
                        val newPeer = PeerModel()

                        // PublicKey
                        peer.second.firstOrNull { pair -> pair.first == "PublicKey" }
                            ?.let { pair ->
                                newPeer.publicKey = pair.second
                            }

                        // PreschareKey
                        peer.second.firstOrNull { pair -> pair.first == "PresharedKey" }
                            ?.let { pair ->
                                newPeer.presharedKey = pair.second
                            }

                        // Endpoint
                        peer.second.firstOrNull { pair -> pair.first == "Endpoint" }
                            ?.let { pair ->
                                newPeer.endpoint = pair.second
                            }

                        // PersistentKeepalive
                        peer.second.firstOrNull { pair -> pair.first == "PersistentKeepalive" }
                            ?.let { pair ->
                                pair.second.toIntOrNull()?.let { ka -> newPeer.keepaliveInterval = ka }
                            }

                        // AllowIPs
                        peer.second.firstOrNull { pair -> pair.first == "AllowedIPs" }
                            ?.let { pair ->
                                newPeer.allowIps = ArrayList(pair.second
                                    .split(",")
                                    .map { address -> address.trim() }
                                    .filter { address -> address.contains("/") }
                                    .map { address ->
                                        val ad = address.split("/")
                                        // Entries without "/" were already dropped; a non-digit
                                        // prefix yields an empty mask, which the later filter
                                        // removes.
                                        val ip = ad.getOrNull(0) ?: ""
                                        val mask = ad.getOrNull(1)?.run {
                                            if (TextUtils.isDigitsOnly(this)) {
                                                NetHelper.convertCIDRToNetmask(this.toInt())
                                            } else {
                                                ""
                                            }
                                        }

                                        AllowIp(ip, mask)
                                    }
                                    .filter { ad -> !ad.address.isNullOrEmpty() && !ad.mask.isNullOrEmpty() })
                            }

                        // Peers without a PublicKey are skipped.
                        if (!newPeer.publicKey.isNullOrEmpty()) {
                            newPeers.add(newPeer)
                        }
                    }

                // добавляем пиров к конфигу
                with(peerList) {
                    // Imported peers replace the current list instead of being added to it.
                    clear()
                    addAll(newPeers)
                }

                viewState.showPeerList(newPeers.map { it.comment ?: "" })
                viewState.onDataChanged()
            }
            .doOnError {
                handleThrowable(it)
                viewState.showError(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .also { addDisposable(it) }
    }
}
