/*
 * Shows a menu of network rule screens for one device and routes each tap to its detail activity.
 * Row taps go to the presenter, which gets its data from the launching Intent. The presenter then
 * calls back into this screen to show or hide rows and section titles, and to open a chosen screen
 * with the device model. Injection must finish before the presenter is created, since
 * providePresenter takes a new instance from the injected provider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityNetworkRulesBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.ContentFilterActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NetworkRulesActivity :
    MvpActivity<ActivityNetworkRulesBinding>(),
    INetworkRulesScreen {

    /**
     * Source of fresh presenter instances, read only inside providePresenter, so it must be
     * injected before any presenter is requested.
     */
    @Inject lateinit var presenterProvider: Provider<NetworkRulesPresenter>
    @InjectPresenter lateinit var presenter: NetworkRulesPresenter

    /**
     * Called by the binder when Moxy needs a new presenter, so the Intent is handed over once at
     * creation and setData is not called again for a presenter Moxy keeps across recreation.
     */
    @ProvidePresenter
    fun providePresenter() = presenterProvider.get().also {
        it.setData(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is already set if the
        // base class's creation path asks for the presenter, because reading the lateinit earlier
        // throws UninitializedPropertyAccessException.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_netwok_rules_title))

        // Taps carry no row data: the presenter chooses the target and answers with one of the
        // show or start methods below, which pass along its device model.
        binding.iSafety.setOnClickListener { presenter.onISafetyClicked() }
        binding.connections.setOnClickListener { presenter.onConnectionsClick() }
        binding.portForwarding.setOnClickListener { presenter.onPortForwardingClicked() }
        binding.fireWall.setOnClickListener { presenter.onFireWallClicked() }
        binding.routing.setOnClickListener { presenter.onRoutingClicked() }
        binding.wirelessAccessControl.setOnClickListener { presenter.onWirelessAccessControlClicked() }
        binding.keenDns.setOnClickListener { presenter.onKeenDnsClicked() }
        binding.intelliQoS.setOnClickListener { presenter.onIntelliQoSClicked() }
        binding.knaDnsConfiguration.setOnClickListener { presenter.onDnsConfigurationClicked() }
    }

    /**
     * Most targets receive the device model under the literal "DEVICE_MODEL" extra key, so the
     * receiving screens must read that same key and changing it here alone would break them.
     */
    override fun startNatConnections(deviceModel: DeviceModel) {
        startActivity(Intent(this, NatConnectionsActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun showInternetSafetyActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, InternetSafetyActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    /**
     * The content filter editor builds its own Intent from the device model instead of using the
     * DEVICE_MODEL extra that showInternetSafetyActivity puts in.
     */
    override fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel) {
        startActivity(ContentFilterActivity.startEditorIntent(this, deviceModel!!))
    }

    override fun showPortForwardingActivity(deviceModel: DeviceModel, deviceInfoForShown: DeviceInfoForShown) {
        startActivity(Intent(this, PortForwardingActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun showFireWallActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, FireWallActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun showRoutingActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, RoutingActivity::class.java).putExtra("DEVICE_MODEL", deviceModel))
    }

    /**
     * Each visibility setter maps one presenter flag onto one view through setVisible, so the
     * presenter alone decides which rows this device shows.
     */
    override fun setInternetSafetyVisibility(visibility: Boolean) {
        binding.iSafety.setVisible(visibility)
    }

    override fun setPortForwardingVisibility(visibility: Boolean) {
        binding.portForwarding.setVisible(visibility)
    }

    override fun setFireWallVisibility(visibility: Boolean) {
        binding.fireWall.setVisible(visibility)
    }

    override fun setConnectionsVisibility(visibility: Boolean) {
        binding.connections.setVisible(visibility)
    }

    override fun setRoutingVisibility(visibility: Boolean) {
        binding.routing.setVisible(visibility)
    }

    override fun setLoadingVisibility(visibility: Boolean) {
        binding.knProgressBar.setVisible(visibility)
    }

    /**
     * Section titles are toggled apart from their rows, so a title stays visible unless the
     * presenter hides it, even when every row under it is hidden.
     */
    override fun setAccessTitleVisibility(visibility: Boolean) {
        binding.knaAccessTitle.setVisible(visibility)
    }

    override fun setConnectionsAndRoutesTitleVisibility(visibility: Boolean) {
        binding.knaConnectionsAndRoutesTitle.setVisible(visibility)
    }

    override fun setWACVisible(visible: Boolean) {
        binding.wirelessAccessControl.setVisible(visible)
    }

    override fun showWirelessAccessControlActivity(deviceModel: DeviceModel) {
        startActivity(Intent(this, WirelessAccessControlActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel))
    }

    /**
     * These targets build their Intent through their own static helpers, which take this activity
     * and the device model.
     */
    override fun showKeenDnsActivity(deviceModel: DeviceModel) {
        startActivity(KeenDnsActivity.startIntent(this, deviceModel))
    }

    override fun showIntelliQoSActivity(deviceModel: DeviceModel) {
        startActivity(IntelliQoSActivity.startIntent(this, deviceModel))
    }

    override fun showDnsConfigurationActivity(deviceModel: DeviceModel) {
        startActivity(DnsConfigurationActivity.startDnsConfigurationIntent(this, deviceModel))
    }

    override fun setDnsConfigurationVisibility(visible: Boolean) {
        binding.knaDnsConfiguration.setVisible(visible)
    }

    override fun setIntelliQoSVisible(visible: Boolean) {
        binding.intelliQoS.setVisible(visible)
    }

    override fun setKeenDnsVisible(visible: Boolean) {
        binding.keenDns.setVisible(visible)
    }

    /**
     * Supplies the binding whose views onCreate wires and the visibility setters toggle.
     */
    override fun getViewBinding() = ActivityNetworkRulesBinding.inflate(layoutInflater)
}
