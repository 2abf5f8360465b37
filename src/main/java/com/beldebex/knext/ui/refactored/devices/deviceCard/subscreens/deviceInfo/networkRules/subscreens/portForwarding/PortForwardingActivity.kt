/*
 * Shows one device's port-forwarding rules in two lists, static rules and UPnP open ports, and
 * passes every user action to an injected presenter. onCreate injects the presenter, gives it the
 * launching intent, then wires pull-to-refresh and the clear-all button, and each onResume asks
 * the presenter to reload. The presenter pushes results back through showStatic, showUpnp and
 * setUpnpVisibility, and calls create or edit to open the editor screen. Clearing all rules goes
 * through a confirmation bottom sheet whose positive button calls back into the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityPortForwardingBinding
import com.beldebex.knext.databinding.ActivityPortForwardingItemBinding
import com.beldebex.knext.databinding.ActivityPortForwardingItemUpnpBinding
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.IPortForwardingModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.RuleViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model.UpnpRuleViewHolder
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import javax.inject.Inject

class PortForwardingActivity : MvpActivity<ActivityPortForwardingBinding>(), IPortForwardingScreen {

    /**
     * Filled by dependencyGraph().inject in onCreate; every use dereferences it with !!, so
     * nothing may touch it before that injection runs.
     */
    @Inject
    @JvmField
    var presenter: PortForwardingPresenter? = null

    override fun getViewBinding(): ActivityPortForwardingBinding {
        return ActivityPortForwardingBinding.inflate(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> {
        // The cast relies on injection having run, since the presenter field starts out null.
        return presenter as BasePresenter<IScreen>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_port_forwarding_title))
        // Injection has to come before setData on the next line and before any listener that uses
        // the presenter is attached.
        dependencyGraph().inject(this)
        // The presenter reads its input from the launching intent here; loading starts only in
        // onResume, which runs after onCreate, so the data is set before the first load.
        presenter!!.setData(intent)
        binding.srlData.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.base_yellow,
            R.color.base_red
        )
        // A swipe calls loadData, while onResume calls loadDataWithLoader.
        binding.srlData.setOnRefreshListener { presenter!!.loadData() }
        binding.btnClearAllRules.setOnClickListener { presenter!!.onClearAllRulesClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the editor started by create or edit shows
        // the changed rules.
        presenter!!.loadDataWithLoader()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_port_forwarding_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add action is consumed here; any other item, such as the toolbar's up button,
        // falls through to the base class.
        if (item.itemId == R.id.action_add) {
            presenter!!.onAddClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        super.hideLoading()
        // A failed reload shows no rules, so the refresh spinner is cleared here too.
        binding.srlData.isRefreshing = false
    }

    override fun showStatic(list: ArrayList<IPortForwardingModel>) {
        val inflater = LayoutInflater.from(this)
        // Clearing first makes each call replace the rows instead of appending, since the
        // presenter can call this on every reload.
        binding.llStaticContainer.removeAllViews()
        // The index is the row's position in the list passed in, so tapping the third row calls
        // onRuleClick(2); the presenter must resolve it against that same order.
        list.forEachIndexed { index, model->
            binding.llStaticContainer.addView(
                RuleViewHolder(
                    ActivityPortForwardingItemBinding.inflate(
                        inflater, binding.llStaticContainer, false
                    ))
                    .apply {
                        // The tap target is the clContainer view inside the row, not the whole
                        // itemView.
                        itemView.findViewById<View>(R.id.clContainer)
                            .setOnClickListener { presenter!!.onRuleClick(index) }
                        setData(model)
                    }
                    .itemView
            )
        }
        // With no rules a placeholder row is shown and clear-all is hidden because there is
        // nothing to delete.
        if (list.isEmpty()) {
            binding.llStaticContainer.addView(inflater.inflate(
                R.layout.activity_port_forwarding_item_no_rules,
                binding.llStaticContainer,
                false
            ))
            binding.btnClearAllRules.visibility = View.GONE
        } else {
            binding.btnClearAllRules.visibility = View.VISIBLE
        }
        // showStatic stops the swipe refresh spinner, and so does hideLoading when a reload fails.
        binding.srlData.isRefreshing = false
    }

    override fun showUpnp(list: ArrayList<IPortForwardingModel>) {
        val inflater = LayoutInflater.from(this)
        binding.llUpnpContainer.removeAllViews()
        // UPnP rows get no click listener, so these entries can be viewed but not opened for
        // editing.
        list.forEach { model->
            binding.llUpnpContainer.addView(
                UpnpRuleViewHolder(
                    ActivityPortForwardingItemUpnpBinding.inflate(
                        inflater, binding.llUpnpContainer, false
                    ))
                    .apply { setData(model) }
                    .itemView
            )
        }
        // An empty UPnP list gets its own placeholder but leaves the clear-all button untouched.
        if (list.isEmpty()) {
            binding.llUpnpContainer.addView(inflater.inflate(
                R.layout.activity_port_forwarding_item_no_open_ports,
                binding.llUpnpContainer,
                false
            ))
        }
    }

    override fun setUpnpVisibility(visible: Boolean) {
        // GONE, unlike INVISIBLE, also removes the section's space from the layout.
        binding.llUpnpRootContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showClearAllRulesAlert() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_port_forwarding_dialog_deleteAll_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter!!::onClearRulesConfirmed,
            negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * The extra keys must match what PortForwardingEditorActivity reads. create passes only the
     * device and interface list, and edit adds the rule under RULE_FOR_EDIT.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        startActivity(Intent(this, PortForwardingEditorActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("IFACE_LIST", interfacesList))
    }

    override fun edit(
        deviceModel: DeviceModel,
        interfacesList: InterfacesList,
        rule: IpStaticModel
    ) {
        startActivity(Intent(this, PortForwardingEditorActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("IFACE_LIST", interfacesList)
            .putExtra("RULE_FOR_EDIT", rule))
    }
}
