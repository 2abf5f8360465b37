/*
 * Shows one device's firewall rules grouped by interface and routes the user's actions to the
 * injected FireWallPresenter. onCreate injects the presenter, hands it the launch intent and wires
 * swipe-to-refresh to a quiet reload, while every onResume reloads with the full loader. The
 * presenter answers through showList, hideLoading, edit and create. showList rebuilds the
 * container with one inflated interface view holder per model. Rule taps and the add menu item go
 * back to the presenter, which calls edit or create to open the editor activity.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.OnRuleClickListener

import javax.inject.Inject

class FireWallActivity : MvpActivity(), IFireWallScreen {

    @JvmField
    @Inject
    var presenter: FireWallPresenter? = null

    @JvmField
    @BindView(R.id.srlData)
    var srlData: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.llContainer)
    var llContainer: LinearLayout? = null

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firewall)

        showTitle(getString(R.string.activity_firewall_title))

        // Injection has to come before setData below, because presenter stays null until then and
        // every later presenter!! would throw.
        dependencyGraph().inject(this)

        // The presenter reads the device from this intent and its loads dereference it, so this
        // must run before onResume triggers the first load.
        presenter!!.setData(intent)

        srlData!!.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.base_yellow, R.color.base_red)
        // A pull reloads without the full loader; the spinner itself is stopped by showList or
        // hideLoading.
        srlData!!.setOnRefreshListener {
            presenter!!.loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the editor reloads the rules from the device.
        presenter!!.loadDataWithLoader()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_firewall_menu, menu)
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

    override fun showList(list: ArrayList<IIFaceModel>) {
        val inflater = LayoutInflater.from(this)
        // Clears earlier rows so each load replaces the list instead of appending to it.
        llContainer!!.removeAllViews()

        list.forEach { item ->
            val ifaceViewHolder = IFaceViewHolder(inflater.inflate(R.layout.activity_firewall_item_iface, llContainer, false)
                    ,object:OnRuleClickListener {
                override fun onItemClick(index: String) {
                    // The rule's index string is passed on, and the presenter looks it up in its
                    // access list to find the rule and its place within its acl.
                    presenter!!.onItemClick(index)
                }
            })

            ifaceViewHolder.setData(item)

            llContainer!!.addView(ifaceViewHolder.itemView)
        }

        // Stops the swipe spinner after a successful list; the error path resets it in
        // hideLoading.
        srlData!!.isRefreshing = false
    }

    override fun hideLoading() {
        super.hideLoading()
        // A failed reload shows no rules, so the refresh spinner is cleared here too.
        srlData?.isRefreshing = false
    }

    override fun edit(deviceModel: DeviceModel?, interfacesList: InterfacesList, item: AccessListItem, totalRulesCount: Int, rulePosition: Int) {
        startActivity(Intent(this, FireWallEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
                .putExtra("ACCESS_LIST_ITEM", item)
                .putExtra("TOTAL_RULES_COUNT", totalRulesCount)
                .putExtra("RULE_POSITION", rulePosition))
    }

    override fun create(deviceModel: DeviceModel?, interfacesList: InterfacesList) {
        // Unlike edit, only the device and interface list are sent; no rule, count or position
        // extras are added.
        startActivity(Intent(this, FireWallEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList))
    }
}
