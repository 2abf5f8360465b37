package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.RuleViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.UpnpRuleViewHolder

import javax.inject.Inject

/**
 * Shows a device's port-forwarding rules in two lists: static rules, which can be tapped, and UPnP
 * rules, which are display only. The injected presenter receives every user action, and the editor
 * screen is opened through create and edit.
 */
class PortForwardingActivity : MvpActivity(), IPortForwardingScreen {
    /**
     * Null until the inject call in onCreate, so every presenter!! use before that call would
     * throw.
     */
    @JvmField
    @Inject
    var presenter: PortForwardingPresenter? = null

    @BindView(R.id.llStaticContainer)
    lateinit var llStaticContainer: LinearLayout

    @BindView(R.id.llUpnpContainer)
    lateinit var llUpnpContainer: LinearLayout

    @BindView(R.id.srlData)
    lateinit var srlData: SwipeRefreshLayout

    @BindView(R.id.btnClearAllRules)
    lateinit var btnClearAllRules: Button

    @BindView(R.id.llUpnpRootContainer)
    lateinit var llUpnpRootContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_port_forwarding)

        showTitle(getString(R.string.activity_port_forwarding_title))

        // Must run before setData, because the presenter field is still null until injection fills
        // it.
        dependencyGraph().inject(this)

        // Hands the launching intent to the presenter before any load is started.
        presenter!!.setData(intent)

        srlData.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
        // A pull-to-refresh reload goes without the loader; the spinner is turned off in
        // showStatic, or in hideLoading when the reload fails.
        srlData.setOnRefreshListener {
            presenter!!.loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, including coming back from the editor, so the
        // lists are reloaded with the loader every time.
        presenter!!.loadDataWithLoader()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_port_forwarding_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                presenter!!.onAddClick()
                // Only the add item is handled here; any other id falls through to the default
                // handling.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        super.hideLoading()
        // A failed reload shows no rules, so the refresh spinner is cleared here too.
        srlData.isRefreshing = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    @OnClick(R.id.btnClearAllRules)
    fun onClearAllRulesClicked() {
        presenter!!.onClearAllRulesClicked()
    }

    override fun showStatic(list: ArrayList<IPortForwardingModel>) {
        val inflater = LayoutInflater.from(this)
        // Rows from the previous load are removed first, so repeated loads replace the list
        // instead of appending to it.
        llStaticContainer.removeAllViews()

        val itemsIterator = list.iterator()
        var ruleIndex = 0
        while (itemsIterator.hasNext()) {
            val item = itemsIterator.next()
            val ruleVH = RuleViewHolder(inflater.inflate(R.layout.activity_port_forwarding_item, llStaticContainer, false))
            // Copies the counter into a fresh val so each click lambda keeps its own position.
            // Capturing the var ruleIndex directly would give every row its final value; for
            // example, with three rules every tap would report 3 instead of 0, 1 or 2.
            val i = ruleIndex
            // The index is the position in the list passed to this call, so the presenter must
            // resolve it against that same list.
            ruleVH.itemView.findViewById<View>(R.id.clContainer).setOnClickListener { presenter!!.onRuleClick(i) }
            ruleVH.setData(item)
            llStaticContainer.addView(ruleVH.itemView)
            ruleIndex++
        }

        // An empty list gets a single placeholder row, and the clear-all button is hidden because
        // there is nothing to clear.
        if (list.isEmpty()) {
            llStaticContainer.addView(inflater.inflate(R.layout.activity_port_forwarding_item_no_rules, llStaticContainer, false))
            btnClearAllRules.visibility = View.GONE
        } else {
            btnClearAllRules.visibility = View.VISIBLE
        }

        // A refresh ends when the static rules arrive (or, on a failure, in hideLoading).
        srlData.isRefreshing = false
    }

    override fun showUpnp(list: ArrayList<IPortForwardingModel>) {
        val inflater = LayoutInflater.from(this)
        llUpnpContainer.removeAllViews()

        // UPnP rows get no click listener, so these rules cannot be opened in the editor.
        for (item in list) {
            val ruleVH = UpnpRuleViewHolder(inflater.inflate(R.layout.activity_port_forwarding_item_upnp, llUpnpContainer, false))
            ruleVH.setData(item)
            llUpnpContainer.addView(ruleVH.itemView)
        }

        if (list.isEmpty()) {
            llUpnpContainer.addView(inflater.inflate(R.layout.activity_port_forwarding_item_no_open_ports, llStaticContainer, false))
        }
    }

    override fun setUpnpVisibility(visible: Boolean) {
        // GONE hides the whole UPnP section, not just its rows, and frees the space it took in the
        // layout.
        llUpnpRootContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showClearAllRulesAlert() {
        // Only the positive button reaches the presenter; the negative button passes a null
        // listener, so it just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_port_forwarding_dialog_deleteAll_title)
                .setPositiveButton(R.string.yes) { _, _ -> presenter!!.onClearRulesConfirmed() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Opens the editor without a RULE_FOR_EDIT extra, which separates creating a rule from edit
     * below; deviceModel is put in the intent even when it is null.
     */
    override fun create(deviceModel: DeviceModel?, interfacesList: InterfacesList) {
        startActivity(Intent(this, PortForwardingEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
        )
    }

    /**
     * Same extras as create plus the rule itself, so the editor starts from an existing static
     * rule.
     */
    override fun edit(deviceModel: DeviceModel?, interfacesList: InterfacesList, rule: IpStaticModel) {
        startActivity(Intent(this, PortForwardingEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
                .putExtra("RULE_FOR_EDIT", rule)
        )
    }
}
