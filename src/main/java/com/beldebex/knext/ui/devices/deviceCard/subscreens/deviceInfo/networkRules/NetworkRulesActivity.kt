/*
 * Shows the network-rules menu for one device and opens the matching settings screen when a row is
 * tapped. ButterKnife binds the layout rows, and each tap goes to the injected
 * NetworkRulesPresenter. The presenter decides what to do and calls back through the
 * INetworkRulesScreen methods here. Those callbacks either change row visibility or start another
 * activity, passing the device model under the "DEVICE_MODEL" extra. The presenter must be
 * injected before setData is called, because every access to it goes through presenter!!.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.ContentFilterActivity

import javax.inject.Inject

class NetworkRulesActivity : MvpActivity(), INetworkRulesScreen {

    /**
     * Stays null until dependencyGraph().inject runs in onCreate, and every later use dereferences
     * it with !!.
     */
    @Inject
    @JvmField
    var presenter: NetworkRulesPresenter? = null

    @BindView(R.id.llISafety)
    lateinit var llISafety: LinearLayout
    @BindView(R.id.llConnections)
    lateinit var llConnections: LinearLayout
    /**
     * Wraps the internet-safety row. setISafetyVisible toggles this container, while
     * hideAllExceptRouting hides only the inner llISafety row.
     */
    @BindView(R.id.llISafetyContainer)
    lateinit var llISafetyContainer: LinearLayout
    @BindView(R.id.llPortForwarding)
    lateinit var llPortForwarding: LinearLayout
    @BindView(R.id.llFireWall)
    lateinit var llFireWall: LinearLayout
    @BindView(R.id.llRouting)
    lateinit var llRouting: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind, or the @BindView lookups find no views
        // to bind.
        setContentView(R.layout.activity_network_rules)
        ButterKnife.bind(this)

        showTitle( getString(R.string.activity_netwok_rules_title) )

        // Injection has to come before setData below, because presenter is still null until this
        // call.
        dependencyGraph().inject(this)

        // Hands over the launch intent so the presenter can read the device model and the optional
        // device info extras.
        presenter!!.setData(intent)
    }

    override fun getPresenter(): BasePresenter<IScreen> {
        // Unchecked cast of the injected presenter to the generic base type that MvpActivity works
        // with.
        return this.presenter as BasePresenter<IScreen>
    }

    @OnClick(R.id.llISafety, R.id.llConnections,
            R.id.llPortForwarding, R.id.llFireWall, R.id.llRouting
    )
    /**
     * One handler serves all five rows, and the view id picks the presenter action. The
     * llISafetyContainer wrapper itself is not a click target.
     */
    fun onViewClicked(view: View) {
        when(view.id) {
            R.id.llConnections -> presenter!!.onConnectionsClick()
            R.id.llISafety -> presenter!!.onISafetyClicked()
            R.id.llPortForwarding -> presenter!!.onPortForwardingClicked()
            R.id.llFireWall -> presenter!!.onFireWallClicked()
            R.id.llRouting -> presenter!!.onRoutingClicked()
        }
    }

    override fun setISafetyVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden container takes no space in the layout.
        llISafetyContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun startNatConnections(deviceModel: DeviceModel?) {
        val intent = Intent(this, NatConnectionsActivity::class.java)
        // The "DEVICE_MODEL" key matches the one the presenter reads, and every child screen
        // launched here receives the model under the same key.
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    override fun showInternetSafetyActivity(deviceModel: DeviceModel?) {
        startActivity(
                Intent(this, InternetSafetyActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * Unlike the other launchers, this one builds its intent through
     * ContentFilterActivity.startEditorIntent, which takes a non-null model, so a null deviceModel
     * throws at !!.
     */
    override fun showInternetSafetyFor3_8andAboveActivity(deviceModel: DeviceModel?) {
        startActivity(
                ContentFilterActivity.startEditorIntent(this, deviceModel!!)
        )
    }

    override fun showPortForwardingActivity(deviceModel: DeviceModel?, deviceInfoForShown: DeviceInfoForShown) {
        startActivity(
                Intent(this, PortForwardingActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showFireWallActivity(deviceModel: DeviceModel?) {
        startActivity(
                Intent(this, FireWallActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showRoutingActivity(deviceModel: DeviceModel?) {
        startActivity(
                Intent(this, RoutingActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * Hides four of the five rows and leaves llRouting and the llISafetyContainer wrapper
     * untouched. The presenter calls this when the device's network-rules state is not ALL.
     */
    override fun hideAllExceptRouting() {
        llISafety.visibility = View.GONE
        llConnections.visibility = View.GONE
        llFireWall.visibility = View.GONE
        llPortForwarding.visibility = View.GONE
    }
}
