/*
 * Lists firewall rules grouped by interface and opens an editor to change a rule or add one. An
 * injected FireWallPresenter does the work. onCreate injects the presenter and hands it the
 * launching intent, and both swipe-to-refresh and every resume ask it to reload. The presenter
 * then calls back into showList to rebuild the rows, or into edit or create to start
 * FireWallEditorActivity. Because onResume reloads, returning from the editor refreshes the list.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFirewallBinding
import com.beldebex.knext.databinding.ActivityFirewallItemIfaceBinding
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.OnRuleClickListener
import javax.inject.Inject

class FireWallActivity : MvpActivity<ActivityFirewallBinding>(), IFireWallScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate; every presenter!! use throws if it runs
     * before that.
     */
    @JvmField
    @Inject
    var presenter: FireWallPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitle(getString(R.string.activity_firewall_title))
        // Must come before presenter!!.setData below, which needs the injected presenter.
        dependencyGraph().inject(this)


        presenter!!.setData(intent)

        binding.srlData.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.base_yellow,
            R.color.base_red
        )
        // A swipe calls loadData, while onResume uses loadDataWithLoader.
        binding.srlData.setOnRefreshListener { presenter!!.loadData() }
    }


    override fun getViewBinding(): ActivityFirewallBinding = ActivityFirewallBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, both on first start and on return from the editor.
        presenter!!.loadDataWithLoader()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> = presenter as BasePresenter<IScreen>

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_firewall_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // Returning true marks the add item as handled; any other item falls through to
                // default handling.
                presenter!!.onAddClick()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showList(list: ArrayList<IIFaceModel>) {
        val layoutInflater = LayoutInflater.from(this)
        // Every row is dropped and rebuilt on each call, so the container mirrors the latest list;
        // an empty list leaves it blank.
        binding.llContainer.removeAllViews()
        for (model in list) {
            // Inflated with attachToRoot false, so each row joins the container only once, through
            // addView below.
            val itemBinding =
                ActivityFirewallItemIfaceBinding.inflate(
                    layoutInflater,
                    binding.llContainer,
                    false
                )
            val holder = IFaceViewHolder(
                itemBinding,
                object : OnRuleClickListener {
                    // Row clicks pass the ACL name and index unchanged to the presenter.
                    override fun onItemClick(aclName: String, index: String) {
                        presenter!!.onItemClick(aclName, index)
                    }
                })
            holder.setData(model)
            binding.llContainer.addView(holder.itemView)
        }
        // Stops the swipe spinner once rows are shown; a failed reload stops it in hideLoading.
        binding.srlData.isRefreshing = false
    }

    override fun hideLoading() {
        super.hideLoading()
        // A failed reload shows no rules, so the refresh spinner is cleared here too.
        binding.srlData.isRefreshing = false
    }

    override fun edit(
        deviceModel: DeviceModel,
        interfacesList: InterfacesList,
        item: AccessListItem?,
        totalRulesCount: Int,
        rulePosition: Int
    ) {
        // Passes the chosen rule, which may be null, with the total rule count and its position,
        // next to the device and interface list.
        startActivity(
            Intent(this, FireWallEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
                .putExtra("ACCESS_LIST_ITEM", item)
                .putExtra("TOTAL_RULES_COUNT", totalRulesCount)
                .putExtra("RULE_POSITION", rulePosition)
        )
    }

    /**
     * Sends only the device and interface list, leaving out the rule, count and position extras
     * that edit adds.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        startActivity(
            Intent(this, FireWallEditorActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
                .putExtra("IFACE_LIST", interfacesList)
        )
    }

}
