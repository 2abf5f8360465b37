/*
 * Declares what the WireGuard connection screen can be told to show or do, in addition to the
 * calls it inherits from IScreen. The interface-level annotation makes add-to-end-single the
 * default strategy, so field values such as keys, address, port, DNS, MTU and the peer list are
 * kept for replay. The methods annotated one-execution are delivered once. IWireguardScreen$$State
 * implements every method declared here and mirrors these strategies in its command classes.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel

/**
 * This default applies to every method below that has no annotation of its own.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IWireguardScreen : IScreen {

    fun showDescription(value: String)

    fun showForInternet(isGlobal: Boolean)

    fun showEnabled(isEnabled: Boolean)

    fun showPrivateKeyInfo(value: String)

    fun showPrivateKeyInfoVisibility(isVisible: Boolean)

    fun showPrivateKeySaveVisibility(isVisible: Boolean)

    fun showPrivateKeyError(value: String)

    fun showPrivateKey(value: String = "")

    fun showPublicKey(value: String)

    fun showPublicKeyInfo(value: String)

    fun showPublicKeyCopyVisible(isVisible: Boolean)

    fun showAddress(value: String)

    fun showPort(value: String)

    fun showDnsList(values: List<String>)

    fun showMtu(value: String)

    fun showAdjustTcpMss(isActive: Boolean)

    fun showRemoveButton(isVisible: Boolean)

    /**
     * Dialog requests override the default with one-execution, so recreating the view does not
     * reopen them.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChooseMaskDialog(masks: List<String>, preselected: Int)

    fun showMask(value: String)

    fun checkForValidIpAddress()

    fun setIfaceListToTil(list: List<OneInterface>)

    fun showPeerList(peers: List<String>)

    fun addPeer()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPeerRemoveConfirmDialog(peerPosition: Int)

    /**
     * editPeer is also one-execution, so a pending peer edit reaches a view once and is then
     * dropped.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editPeer(position: Int, name: String, publicKm: String, separateK: String, addressPort: String, addressList: List<String>, keepAlive: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGenerateKeyPairConfirmDialog()

    fun showImportConfigButton(isVisible: Boolean)

    fun onDataChanged()

    fun showStat(uptime: String, peersStat: List<PeerStatModel>)

    /**
     * Left on the default strategy, so this call is replayed for each view that attaches.
     */
    fun setListeners()

    fun validFields()

}
