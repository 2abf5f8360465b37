/*
 * Backs the WireGuard interface editor screen. It loads the router's interface list through
 * WireguardManager and either fills the view from the interface named ifaceName or, when the name
 * is empty, picks the next free "WireguardN" name for a new one. The editable peer list, the
 * public keys of removed peers and the chosen subnet mask stay in memory until saveData sends them
 * together. Typed private keys are validated through a debounced subject, and key generation or
 * key saving reloads everything through loadIface. An existing interface also starts a repeating
 * statistics poll, and a config file can be imported to prefill the fields and replace the peers.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.model.PeerStatModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * ifaceName is a var because a new interface gets its generated name assigned in loadIface, and
 * every later manager call uses that name.
 */
@InjectViewState
class WireguardPresenter @Inject constructor(
        private var ifaceName: String,
        private val wireguardManager: WireguardManager,
        private val stringManager: AndroidStringManager,
        private val fileManager: FileManager) : BasePresenter<IWireguardScreen>() {

    /**
     * Receives every private key edit from privateKeyChange; the init chain passes on only the
     * last text after 300 ms without a new one, so validation runs once per pause in typing.
     */
    private val privateKeyChangeSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Element 0 of this reversed list is the fallback mask wherever no usable mask is known: new
     * interface, device without an address, or an unparsable prefix in an imported file.
     */
    private val availableSubnetMasks = NetHelper.provideSubnetMasks(1).asReversed()
    /**
     * Assigned in both branches of loadIface's success path, so onMaskClick, onChooseSubnetMask
     * and saveData need that first load to have finished.
     */
    private lateinit var mask: String
    /**
     * Public keys of peers deleted in this session, handed to wireguardManager.save together with
     * the remaining peers; it is never cleared.
     */
    private val removedPeerKeys: MutableList<String> = mutableListOf()
    /**
     * Working copy of the peers; its order matches the list shown by showPeerList, so positions
     * coming from the view index straight into it.
     */
    private val peerList: MutableList<PeerModel> = mutableListOf()
    /**
     * Public key as last loaded from the device, empty for a new interface; it restores the key
     * hints when the private key field is cleared and is what copyPublicKey copies.
     */
    private var publicKey: String = ""

    init {
        // The loading indicator is shown before the first fetch and hidden in loadIface, on either
        // success or error.
        viewState.showLoading()
        loadIface()
        privateKeyChangeSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setPrivateKey(it)
                }.let {
                    addDisposable(it)
                }

    }

    fun close() {
        viewState.close()
    }

    /**
     * For non-empty text, the format check runs first and the length check only if it passes, so
     * at most one error is shown. Any non-empty text marks the shown public key as stale and shows
     * the save button. Empty text restores the hints for the stored publicKey.
     */
    private fun setPrivateKey(it: String) {
        viewState.showPrivateKeyError(null)
        if (it.isNotEmpty()) {
            if (it.isNotEmpty() && !NetHelper.checkWireguardKey(it)) {
                viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            } else if (it.length < 44) {
                viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            }
            viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeySavePrivateToUpdatePublic))
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
            viewState.showPrivateKeySaveVisibility(true)
        } else {
            setPublicKey(publicKey)
        }
    }

    /**
     * A non-empty key shows the private key as set, hides the save button and shows the key with
     * copying enabled. Null or empty shows the generate-or-fill prompt and leaves the save
     * button's visibility as it was.
     */
    private fun setPublicKey(it: String?) {
        if (!it.isNullOrEmpty()) {
            viewState.showPrivateKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_privateKeySetted))
            viewState.showPrivateKeyInfoVisibility(true)
            viewState.showPrivateKeySaveVisibility(false)
            viewState.showPublicKey(it)
            viewState.showPublicKeyCopyVisible(true)
        } else {
            viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill))
            viewState.showPublicKeyCopyVisible(false)
            viewState.showPrivateKeyInfoVisibility(false)
        }
    }

    /**
     * One-shot fetch used at start and again after every key generation or key save, so each call
     * fills all fields again from the device.
     */
    private fun loadIface() {
        wireguardManager.getInterfaceList()
                .doOnNext {
                    viewState.showPrivateKey()
                    if (ifaceName.isNotEmpty()) {
                        showIface(it.getInterfaceByName(ifaceName))
                    } else {
                        // The index is the highest index among interfaces of type WIREGUARD, plus
                        // 1: indices 0 and 2 give "Wireguard3"; no such interfaces gives a null
                        // max and "Wireguard0".
                        ifaceName = "Wireguard" + ((it.interfaceList
                                .filter { it.interfaceType == InternetManagerProfile.InterfaceType.WIREGUARD }
                                .map { it.index }
                                .maxOrNull())?.plus(1) ?: 0)
                        viewState.showPublicKeyInfo(stringManager.getString(R.string.fragment_connection_wireguard_publicKeyGenOrFill))
                        viewState.showPublicKeyCopyVisible(false)
                        viewState.showPrivateKeyInfoVisibility(false)
                        mask = availableSubnetMasks[0]
                        // Import is offered only on this new-interface path; the
                        // existing-interface path never calls showImportConfigButton.
                        viewState.showImportConfigButton(true)
                        viewState.onDataChanged()
                    }
                    // Lists every interface except this one, compared by name, so for a new
                    // interface the generated name is the one left out.
                    viewState.setIfaceListToTil(it.interfacesList.filter { oneInterface -> oneInterface.name != ifaceName })
                    viewState.showMask(mask)
                    viewState.hideLoading()
                    // Listeners are attached only after all fields above have been filled.
                    viewState.setListeners()
                    viewState.validFields()

                }
                .doOnError {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe()
                .let {
                    addDisposable(it)
                }
    }

    /**
     * Every field falls back to an empty or false value, so a name missing from the list gives a
     * blank form. The peer list is replaced, not merged, and each call starts another stats poll.
     */
    private fun showIface(wireguardIface: OneInterface?) {
        viewState.showDescription(wireguardIface?.displayedName ?: "")
        viewState.showEnabled(wireguardIface?.isLinkUp ?: false)
        viewState.showForInternet(wireguardIface?.isGlobal ?: false)
        publicKey = wireguardIface?.wireguard?.publicKey ?: ""
        setPublicKey(publicKey)
        // The device's mask is kept even when it is not in availableSubnetMasks, in which case
        // onMaskClick preselects index -1.
        mask = wireguardIface?.ip?.address?.mask ?: availableSubnetMasks[0]
        viewState.showAddress(wireguardIface?.ip?.address?.address ?: "")
        viewState.showPort(wireguardIface?.wireguard?.listenPort?.toString() ?: "")
        viewState.showMtu(wireguardIface?.mtu?.toString() ?: "")
        // Checked only when adjustMss.pmtu is exactly true; null counts as off.
        viewState.showAdjustTcpMss(wireguardIface?.ip?.tcp?.adjustMss?.pmtu == true)
        viewState.showDnsList(wireguardIface?.ip?.nameServer?.map { it.nameServer ?: "" }
                ?: listOf())
        peerList.apply {
            clear()
            addAll(wireguardIface?.wireguard?.peer ?: arrayListOf())
        }
        viewState.showPeerList(peerList.map { peerModel -> peerModel.comment ?: "" })
        viewState.showRemoveButton(true)
        startStatUpdate()
    }

    /**
     * Keeps fetching the interface list through the project's repeatDelayed(5) and
     * retryOnError(15) operators; each error is shown through doOnError before retryOnError
     * handles it.
     */
    private fun startStatUpdate() {
        addDisposable(
                wireguardManager.getInterfaceList().repeatDelayed(5)
                        .doOnError {
                            viewState.hideLoading()
                            viewState.showError(it)
                            handleThrowable(it)
                        }
                        .retryOnError(15)
                        .doOnNext {
                            // Looks up the current ifaceName on every tick and turns each peer
                            // into one stats row.
                            val iface = it.getInterfaceByName(ifaceName)
                            viewState.showStat(
                                    iface.uptime?.let {
                                        ConvertHelper.getHumanReadableUptimeString(it)
                                    } ?: "",
                                    iface.wireguard?.peer?.map { peerModel ->
                                        PeerStatModel(
                                                peerModel.comment ?: "",
                                                peerModel.rxbytes?.let {
                                                    ConvertHelper.getHumanReadableByteString(it)
                                                } ?: "",
                                                peerModel.txbytes?.let {
                                                    ConvertHelper.getHumanReadableByteString(it)
                                                } ?: "",
                                                if (NetHelper.isAnyIp(peerModel.remote))
                                                    "-"
                                                else
                                                    (peerModel.remote ?: "") + ":" + (peerModel.remotePort
                                                            ?: ""),
                                                (if (peerModel.online == true)
                                                    peerModel.lastHandshake?.let {
                                                        ConvertHelper.getHumanReadableUptimeString(it)
                                                    }
                                                else
                                                    null) ?: "-"
                                        )
                                    } ?: listOf()

                            )
                        }
                        .subscribe())
    }

    fun copyPublicKey() {
        // Copies the stored device key, not one derived from a private key typed but not yet
        // saved.
        viewState.copyToClipboard("Wireguard", publicKey)
    }

    fun generatePair() {
        viewState.showGenerateKeyPairConfirmDialog()
    }

    /**
     * Asks the device to generate a pair for ifaceName; on completion loadIface refills the form,
     * including the new public key, and hides the loading indicator.
     */
    fun generateKeyPairConfirm() {
        viewState.showLoading()
        addDisposable(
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
                        .subscribe({}, {}))
    }

    fun removeInterface() {
        viewState.showLoading()
        addDisposable(
                wireguardManager.deleteInterface(ifaceName)
                        .doOnComplete {
                            // The screen closes only after the delete completes.
                            close()
                        }
                        .subscribe())
    }

    fun privateKeyChange(text: String) {
        // Only forwards the raw text; validation happens in setPrivateKey after the debounce.
        privateKeyChangeSubject.onNext(text)
    }

    /**
     * Uses the same two checks as setPrivateKey, but an empty key passes them and is sent as is.
     * On completion the form reloads so the derived public key appears.
     */
    fun savePrivateKey(privateKey: String) {
        if (privateKey.isNotEmpty() && !NetHelper.checkWireguardKey(privateKey)) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        }
        if (privateKey.isNotEmpty()
                && privateKey.length < 44) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            return
        }
        viewState.showLoading()
        addDisposable(
                wireguardManager.generateKeyPair(ifaceName, privateKey)
                        .doOnComplete {
                            loadIface()
                            viewState.onDataChanged()
                        }.subscribe()
        )
    }

    /**
     * Validates the private key like savePrivateKey, then sends every field in one call with the
     * current mask, a snapshot copy of peerList and the live removedPeerKeys list. The screen
     * closes only on completion, while errors are shown and the screen stays open.
     */
    fun saveData(desc: String, enabled: Boolean, forInternet: Boolean, privateKey: String, address: String, port: String, mtu: String, adjustTcpMss: Boolean, dnsList: List<String>) {
        if (privateKey.isNotEmpty() && !NetHelper.checkWireguardKey(privateKey)) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.global_error_base64Only))
            return
        }
        if (privateKey.isNotEmpty()
                && privateKey.length < 44) {
            viewState.showPrivateKeyError(stringManager.getString(R.string.fragment_connection_wireguard_keyLengthError))
            return
        }
        viewState.showLoading()
        wireguardManager.save(
                ifaceName,
                desc,
                enabled,
                forInternet,
                privateKey,
                address,
                mask,
                port,
                mtu,
                adjustTcpMss,
                dnsList,
                ArrayList(peerList),
                removedPeerKeys)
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
        // Preselects the current mask; indexOf returns -1 when the mask is not in the list.
        viewState.showChooseMaskDialog(availableSubnetMasks, availableSubnetMasks.indexOf(mask))

    }

    fun onChooseSubnetMask(selectedIndex: Int) {
        val selectedMask = availableSubnetMasks[selectedIndex]
        // Picking the mask that is already set does not mark the form as changed.
        if (mask == selectedMask)
            return
        mask = selectedMask
        viewState.onDataChanged()
        viewState.showMask(mask)


    }

    fun addPeer(names: String, publicKm: String, separateK: String, addressPort: String, addressList: List<String>, keepAlive: String, position: Int) {
        PeerModel().apply {
            this.comment = names
            this.publicKey = publicKm
            this.presharedKey = separateK
            this.endpoint = addressPort
            this.allowIps = ArrayList(addressList.map {
                AllowIp(it.split("/")[0], NetHelper.convertCIDRToNetmask(it.split("/")[1].toInt()))
            })
            this.keepaliveInterval = if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(keepAlive))
                keepAlive.toInt()
            else
                30
        }.let { peerList.add(it) }
        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    /**
     * Applies the same mapping as addPeer to the PeerModel already at position, changing that
     * object in peerList in place.
     */
    fun editPeer(names: String, publicKm: String, separateK: String, addressPort: String, addressList: List<String>, keepAlive: String, position: Int) {
        peerList[position].apply {
            this.comment = names
            this.publicKey = publicKm
            this.presharedKey = separateK
            this.endpoint = addressPort
            this.allowIps = ArrayList(addressList.map {
                AllowIp(it.split("/")[0], NetHelper.convertCIDRToNetmask(it.split("/")[1].toInt()))
            })
            this.keepaliveInterval = if (keepAlive.isNotEmpty() && TextUtils.isDigitsOnly(keepAlive))
                keepAlive.toInt()
            else
                30
        }

        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    fun removePeer(peerPosition: Int) {
        viewState.showPeerRemoveConfirmDialog(peerPosition)
    }

    fun peerRemoveConfirm(peerPosition: Int) {
        // The removed peer's key is recorded only if it is non-null, including peers that were
        // added in this session and never saved.
        peerList.removeAt(peerPosition).apply {
            publicKey?.let {
                removedPeerKeys.add(it)
            }
        }
        viewState.showPeerList(peerList.map { it.comment ?: "" })
        viewState.onDataChanged()
    }

    /**
     * Does the reverse of addPeer's mapping for the edit dialog. Allowed IPs missing an address or
     * mask are left out, so they are lost if that peer is then edited and saved, and a null
     * keepalive shows as 30.
     */
    fun onPeerClick(peerPosition: Int) {
        peerList[peerPosition].apply {
            viewState.editPeer(
                    peerPosition,
                    comment ?: "",
                    publicKey ?: "",
                    presharedKey ?: "",
                    endpoint ?: "",
                    allowIps?.filter { !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty() }?.map { it.address + "/" + NetHelper.convertNetmaskToCIDR(it.mask) }
                            ?: listOf(),
                    keepaliveInterval ?: 30
            )
        }
    }

    fun importConfigFromFile(data: Uri?) {
        // A null Uri does nothing. The bytes are read on the io scheduler, and parsing and view
        // updates run on the main thread.
        data?.let { uri ->
            fileManager.getOutFileBytes(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { fBytes: ByteArray ->
                        val file = String(fBytes, Charsets.UTF_8)
                        // Lines are split on "\n". Blank lines and lines made only of '#' or ';'
                        // characters are dropped; other comment lines stay but are ignored unless
                        // they contain '='.
                        file
                                .split(("\n"))
                                .filter { str ->
                                    str.isNotEmpty() && !"^[#;]+$".toRegex().containsMatchIn(str)
                                }
                                .let { lines ->
                                    val rgxTitle = Pattern.compile("\\s*\\[([^]]*)]\\s*")
                                    // The key stops at the first '=' and the value keeps the rest,
                                    // so base64 padding survives: "PrivateKey = abc=" gives key
                                    // "PrivateKey" and value "abc=".
                                    val rgxKeyValue = Pattern.compile("\\s*([^=]*)=(.*)")
                                    var lastTitle = ""
                                    val preParsedSettings: MutableList<Pair<String, MutableList<Pair<String, String>>>> = mutableListOf()

                                    lines.forEach {
                                        val m = rgxTitle.matcher(it)
                                        if (m.matches()) {
                                            // The header name is taken from inside the brackets
                                            // and trimmed, then numbered: the first [Peer] becomes
                                            // "Peer_0" and the second "Peer_1".
                                            lastTitle = m.group(1).trim()
                                            // Repeated sections (e.g. several [Peer]) get a running index suffix
                                            preParsedSettings.count { p -> p.first.contains(lastTitle) }.let {
                                                // The count covers only sections already stored, and
                                                // a section is stored only once a key line follows
                                                // it, so a header with no key lines does not advance
                                                // the numbering.
                                                lastTitle = "${lastTitle}_$it"
                                            }
                                        } else if (lastTitle.isNotEmpty()) {
                                            val m2 = rgxKeyValue.matcher(it)
                                            if (m2.matches()) {
                                                val key = m2.group(1).trim()
                                                val value = m2.group(2).trim()
                                                // Appends the pair to the section's entry or creates
                                                // that entry; duplicate keys are all kept, but later
                                                // lookups read only the first one.
                                                preParsedSettings.firstOrNull { it.first == lastTitle }?.apply {
                                                    this.second.add(Pair(key, value))
                                                } ?: preParsedSettings.add(
                                                        Pair(lastTitle, mutableListOf(Pair(key, value)))
                                                )

                                            }
                                        }
                                    }

                                    // With no key lines under any header, a toast is shown and the
                                    // form is left untouched.
                                    if (preParsedSettings.isEmpty()) {
                                        viewState.showToast(R.string.fragment_connection_wireguard_importFileInvalid)
                                        return@doOnSuccess
                                    }

                                    // Only the first section whose name contains "Interface" is
                                    // read.
                                    preParsedSettings.firstOrNull { section -> section.first.contains("Interface") }?.let {
                                        it.second.firstOrNull { param -> param.first == "PrivateKey" }?.let {
                                            viewState.showPrivateKey(it.second)
                                            // Calls validation directly, without the debounce, so
                                            // key errors and hints appear at once.
                                            setPrivateKey(it.second)
                                        }
                                        it.second.firstOrNull { param -> param.first == "Address" }?.let {
                                            viewState.showAddress(
                                                    it.second.split(",").firstOrNull()?.split("/")?.first()
                                                            ?: ""
                                            )
                                            // The prefix of that first address becomes the mask:
                                            // "/24" goes through convertCIDRToNetmask(24), while a
                                            // missing or non-digit prefix falls back to the
                                            // default mask.
                                            mask = it.second.split(",").firstOrNull()?.split("/")?.getOrNull(1)
                                                    ?.let {
                                                        if (TextUtils.isDigitsOnly(it)) NetHelper.convertCIDRToNetmask(it.toInt()) else null
                                                    } ?: availableSubnetMasks[0]
                                            viewState.showMask(mask)
                                        }

                                        it.second.firstOrNull { param -> param.first == "DNS" }?.let {
                                            // DNS entries are split on commas and trimmed,
                                            // replacing the shown list.
                                            viewState.showDnsList(it.second.split(",").map { dns -> dns.trim() })
                                        }
                                    }
                                    // Imported peers get no comment, so their list rows show empty
                                    // labels.
                                    val parsedPeers = mutableListOf<PeerModel>()
                                    preParsedSettings.filter { section -> section.first.contains("Peer") }
                                            .forEach {
                                                PeerModel().apply {
                                                    it.second.firstOrNull { param -> param.first == "PublicKey" }?.let {
                                                        publicKey = it.second
                                                    }
                                                    it.second.firstOrNull { param -> param.first == "PresharedKey" }?.let {
                                                        presharedKey = it.second
                                                    }
                                                    it.second.firstOrNull { param -> param.first == "Endpoint" }?.let {
                                                        endpoint = it.second
                                                    }
                                                    it.second.firstOrNull { param -> param.first == "PersistentKeepalive" }?.let {
                                                        // PersistentKeepalive is applied only if it parses
                                                        // as an Int; otherwise the PeerModel's own default
                                                        // stays.
                                                        it.second.toIntOrNull()?.let { keepaliveInterval = it }
                                                    }
                                                    it.second.firstOrNull { param -> param.first == "AllowedIPs" }?.let { it ->
                                                        allowIps = ArrayList(it.second.split(",")
                                                                .map { address -> address.trim() }
                                                                .filter {
                                                                    it.contains("/")
                                                                }
                                                                .map {
                                                                    it.split("/").let {
                                                                        AllowIp(it.getOrNull(0)
                                                                                ?: "", it.getOrNull(1)
                                                                                ?.let {
                                                                                    if (TextUtils.isDigitsOnly(it)) NetHelper.convertCIDRToNetmask(it.toInt()) else ""
                                                                                })
                                                                    }
                                                                }
                                                                .filter {
                                                                    !it.address.isNullOrEmpty() && !it.mask.isNullOrEmpty()
                                                                }
                                                        )
                                                    }
                                                }.let {
                                                    // Peers without a PublicKey are left out.
                                                    if (!it.publicKey.isNullOrEmpty())
                                                        parsedPeers.add(it)
                                                }
                                            }
                                    // Imported peers replace all current peers; removedPeerKeys is
                                    // not touched.
                                    peerList.apply {
                                        clear()
                                        addAll(parsedPeers)
                                    }
                                    viewState.showPeerList(parsedPeers.map { it.comment ?: "" })
                                    viewState.onDataChanged()
                                }
                    }
                    .doOnError {
                        handleThrowable(it)
                        viewState.showError(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                    .let { addDisposable(it) }
        }
    }

}
