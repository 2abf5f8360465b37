/*
 * Shows a device's routing rules in three stacked lists (static, IPv4, IPv6) and passes every user
 * action to an injected presenter, which answers through the IRoutingScreen methods implemented
 * here. The presenter is injected and given the launch intent in onCreate, then asked to load with
 * a loader on every onResume, so data is requested again each time the screen returns to view.
 * Each show method clears its container and inflates one row per model, or a placeholder row when
 * the list is empty. Adding or editing a rule starts the editor activity with the device and
 * interface list as extras, plus the rule when editing.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.OnClick
import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.RoutingViewHolder
import javax.inject.Inject

class RoutingActivity : MvpActivity(), IRoutingScreen {

    @JvmField
    @Inject
    var presenter: RoutingPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_routing)

        showTitle(getString(R.string.activity_routing_title))

        // Injection must come before setData: until it runs the presenter is null and the !! on
        // the next line would throw.
        dependencyGraph().inject(this)
        // The intent reaches the presenter here, before the first loadDataWithLoader call in
        // onResume.
        presenter!!.setData(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.loadDataWithLoader()
    }

    /**
     * The unchecked cast lets the generic base activity work with this screen's presenter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    /**
     * These lateinit views throw UninitializedPropertyAccessException if read before they are
     * bound.
     */
    @BindView(R.id.llIpv6RootContainer)
    lateinit var llIpv6RootContainer: LinearLayout

    @BindView(R.id.llStaticContainer)
    lateinit var llStaticContainer: LinearLayout

    @BindView(R.id.btnClearAllRules)
    lateinit var btnClearAllRules: Button

    @BindView(R.id.llIpv4Container)
    lateinit var llIpv4Container: LinearLayout

    @BindView(R.id.llIpv6Container)
    lateinit var llIpv6Container: LinearLayout

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_routing_menu, menu)
        // Returns the superclass result rather than true after inflating the add action.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                presenter!!.onAddClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.btnClearAllRules)
    fun onClearAllRulesClicked() {
        presenter!!.onClearAllRulesClicked()
    }

    /**
     * The container is emptied first so repeated loads replace rows instead of appending. An empty
     * list gives one placeholder row and hides the clear-all button; three rules give three rows
     * and show it.
     */
    override fun showStatic(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)
        llStaticContainer.removeAllViews()
        list.forEachIndexed { pos, i ->
            val vh = RoutingViewHolder(inflater.inflate(R.layout.activity_routing_item, llStaticContainer, false)).apply {
                setData(i)
                // Only static rows get a click handler; pos is the index in the list passed in, so
                // the presenter must resolve it against the same ordering it sent.
                itemView.findViewById<View>(R.id.clRoot).isClickable = true
                itemView.findViewById<View>(R.id.clRoot).setOnClickListener { presenter!!.onStaticClick(pos) }
            }
            llStaticContainer.addView(vh.itemView)
        }
        if (list.isEmpty()) {
            llStaticContainer.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, llStaticContainer, false))
            btnClearAllRules.visibility = View.GONE
        } else {
            btnClearAllRules.visibility = View.VISIBLE
        }
    }

    /**
     * IPv4 rows are display-only, with no click listener.
     */
    override fun showIpv4(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)
        llIpv4Container.removeAllViews()
        list.forEach {
            val vh = RoutingViewHolder(inflater.inflate(R.layout.activity_routing_item, llIpv4Container, false)).apply {
                setData(it)
            }
            llIpv4Container.addView(vh.itemView)
        }
        if (list.isEmpty()) {
            llIpv4Container.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, llIpv4Container, false))
        }
    }

    /**
     * Same rebuild as IPv4; the section can also be hidden entirely through setIpv6Visibility.
     */
    override fun showIpv6(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)
        llIpv6Container.removeAllViews()
        list.forEach {
            val vh = RoutingViewHolder(inflater.inflate(R.layout.activity_routing_item, llIpv6Container, false)).apply {
                setData(it)
            }
            llIpv6Container.addView(vh.itemView)
        }
        if (list.isEmpty()) {
            llIpv6Container.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, llIpv6Container, false))
        }
    }

    override fun setIpv6Visibility(visible: Boolean) {
        // GONE removes the whole IPv6 root container from layout, not just its rows.
        llIpv6RootContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showClearAllRulesAlert() {
        AlertDialog
                .Builder(this)
                .setTitle(R.string.activity_routing_dialog_deleteAll_title)
                .setPositiveButton(R.string.yes) { _, _ -> presenter!!.onClearRulesConfirmed() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Uses the same extra keys as edit but without ROUTING_MODEL.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        startActivity(Intent(this, RoutingEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList))
    }

    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel) {
        startActivity(Intent(this, RoutingEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
                .putExtra("ROUTING_MODEL", rule))
    }
}
