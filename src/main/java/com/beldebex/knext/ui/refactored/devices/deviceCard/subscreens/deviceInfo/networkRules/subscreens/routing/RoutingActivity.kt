/*
 * Shows a device's routing rules in three lists (static, IPv4 and IPv6) and forwards user actions
 * to RoutingPresenter through the Moxy view interface IRoutingScreen. The presenter is built
 * lazily by Dagger and receives the launching intent before Moxy binds it. The presenter then
 * pushes lists back through the show methods, and each call rebuilds its container from scratch.
 * The create and edit callbacks open RoutingEditorActivity with the device and interface list as
 * extras, and edit also passes the chosen rule.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityRoutingBinding
import com.beldebex.knext.databinding.ActivityRoutingItemBinding
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.IRoutingModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model.RoutingViewHolder
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RoutingActivity: MvpActivity<ActivityRoutingBinding>(), IRoutingScreen {

    /**
     * Resolved only inside providePresenter, so field injection must already have run by the time
     * Moxy asks for a presenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<RoutingPresenter>

    @InjectPresenter
    lateinit var presenter: RoutingPresenter

    override fun getViewBinding(): ActivityRoutingBinding = ActivityRoutingBinding.inflate(layoutInflater)

    /**
     * Moxy calls this when it needs a new presenter instance, and setData gives it the intent
     * extras before any view command is sent.
     */
    @ProvidePresenter
    fun providePresenter(): RoutingPresenter {
        return daggerPresenter.get().apply {
            setData(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is set if the base setup
        // creates the presenter there; reading the lateinit field earlier would throw.
        dependencyGraph().inject(this)

        super.onCreate(savedInstanceState)

        val title = getString(R.string.activity_routing_title)
        showTitle(title)

        binding.btnClearAllRules.setOnClickListener {
            presenter.onClearAllRulesClicked()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_routing_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                presenter.onAddClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rebuilds the static list on every call. The click index is the position in this list, so for
     * three rules a tap on the second row sends 1, and the presenter must resolve it against the
     * same list it passed in. An empty list shows the no-routes placeholder and hides the
     * clear-all button, which only applies to static rules.
     */
    override fun showStatic(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llStaticContainer.removeAllViews()

        list.forEachIndexed { index, rule ->
            val item = ActivityRoutingItemBinding.inflate(inflater, binding.llStaticContainer, false)

            RoutingViewHolder(item).run {
                this.setData(rule)
                // Only static rows get a click handler; IPv4 and IPv6 rows are display-only.
                itemView.findViewById<View>(R.id.clRoot).isClickable = true
                itemView.findViewById<View>(R.id.clRoot).setOnClickListener {
                    presenter.onStaticClick(index)
                }
                this@RoutingActivity.binding.llStaticContainer.addView(this.itemView)
            }
        }
        if (list.isEmpty()) {
            binding.llStaticContainer.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, binding.llStaticContainer, false))
            binding.btnClearAllRules.visibility = View.GONE
        } else {
            binding.btnClearAllRules.visibility = View.VISIBLE
        }
    }

    /**
     * Same rebuild-and-placeholder pattern as showStatic, but it has no click handling and does
     * not touch the clear-all button.
     */
    override fun showIpv4(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llIpv4Container.removeAllViews()

        list.forEach {
            val item = ActivityRoutingItemBinding.inflate(inflater, binding.llIpv4Container, false)
            RoutingViewHolder(item).run {
                this.setData(it)
                this@RoutingActivity.binding.llIpv4Container.addView(this.itemView)
            }
        }
        if (list.isEmpty()) {
            binding.llIpv4Container.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, binding.llIpv4Container, false))
        }
    }

    override fun showIpv6(list: ArrayList<IRoutingModel>) {
        val inflater = LayoutInflater.from(this)

        binding.llIpv6Container.removeAllViews()

        list.forEach {
            val item = ActivityRoutingItemBinding.inflate(inflater, binding.llIpv6Container, false)
            RoutingViewHolder(item).run {
                this.setData(it)
                this@RoutingActivity.binding.llIpv6Container.addView(this.itemView)
            }
        }
        if (list.isEmpty()) {
            binding.llIpv6Container.addView(inflater.inflate(R.layout.activity_routing_item_no_routes, binding.llIpv6Container, false))
        }
    }

    /**
     * GONE hides the whole IPv6 section, heading included, and removes its space from the layout
     * rather than leaving a gap.
     */
    override fun setIpv6Visibility(visible: Boolean) {
        binding.llIpv6RootContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the positive button reaches the presenter, through onClearRulesConfirmed; no handler is
     * given for the negative button.
     */
    override fun showClearAllRulesAlert() {
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_routing_dialog_deleteAll_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onClearRulesConfirmed,
            negativeButtonText = getString(R.string.no),
        )
    }

    /**
     * Unlike edit, sends no ROUTING_MODEL extra, which is the only difference between the two
     * launches.
     */
    override fun create(deviceModel: DeviceModel, interfacesList: InterfacesList) {
        startActivity(Intent(this, RoutingEditorActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("IFACE_LIST", interfacesList)
        )
    }

    override fun edit(deviceModel: DeviceModel, interfacesList: InterfacesList, rule: IpRouteModel) {
        startActivity(Intent(this, RoutingEditorActivity::class.java)
            .putExtra("DEVICE_MODEL", deviceModel)
            .putExtra("IFACE_LIST", interfacesList)
            .putExtra("ROUTING_MODEL", rule)
        )
    }
}
