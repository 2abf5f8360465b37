/*
 * Shows the wireless access control settings for one device: the segment, the method and a
 * checkable list of hosts. It builds its component from the DeviceModel in the intent and injects
 * itself before super.onCreate, so presenterProvider is ready when the presenter is requested
 * through providePresenter. User actions become presenter calls, and the presenter sends state
 * back through the show/hide methods. Checkbox toggles and the select-all and select-none controls
 * mark the screen as changed, and saveData hands saving to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityWirelessAccessControlBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.WirelessAccessControlDeviceListItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponentProvider
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WirelessAccessControlActivity: BaseActivityWithSaveLogic<ActivityWirelessAccessControlBinding>(),
        IWirelessAccessControlScreen,
        WirelessAccessControlComponentProvider {
    /**
     * Lazy, so it is first read when provide() runs in onCreate; the cast throws if the
     * "DEVICE_MODEL" extra is absent or is not a DeviceModel.
     */
    private val deviceModel: DeviceModel by lazy {
        intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    override fun getViewBinding(): ActivityWirelessAccessControlBinding {
        return ActivityWirelessAccessControlBinding.inflate(layoutInflater)
    }

    // аннотация для Moxy, чтобы она автоматически создавала
    // и подсоединяла presenter для этой активити
    @InjectPresenter
    lateinit var presenter: WirelessAccessControlPresenter

    // указание его создать
    @ProvidePresenter
    fun providePresenter(): WirelessAccessControlPresenter {
        // Relies on presenterProvider already being injected, which the order of steps in onCreate
        // ensures.
        return presenterProvider.get()
    }

    // инъекция, которая нам даст нужный нам инстанс презентера
    @Inject
    lateinit var presenterProvider: Provider<WirelessAccessControlPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because presenterProvider has to be set before the
        // presenter can be created through providePresenter.
        provide().inject(this)
        super.onCreate(savedInstanceState)

        val screenTitle = getString(R.string.activity_wireless_access_control_title)
        showTitle(screenTitle)


        binding.tvSegmentSelection.setOnClickListener {
            // With unsaved changes, both actions passed to the alert do the same thing: clear the
            // changed flag, then open segment selection. The user always reaches the segment
            // picker, and the changed state never carries over to the next segment.
            if (isDataChanged)
                showIsSaveAlert(
                    { setUnchangedDataStatus(); presenter.onSegmentSelectionClicked() },
                    { setUnchangedDataStatus(); presenter.onSegmentSelectionClicked() }
                )
            else
                presenter.onSegmentSelectionClicked()
        }
        binding.tvMethodSelection.setOnClickListener { presenter.onMethodSelectionClicked() }
        // Each bulleted chunk, including its leading tab, gets its own BulletSpan, so two bullet
        // lines follow the main text; EXCLUSIVE_EXCLUSIVE keeps each span to exactly its appended
        // text.
        binding.tvBottomText.setText(SpannableStringBuilder()
            .append(getString(R.string.activity_wireless_access_control_bottom_text_main))
            .append("\n")
            .append("\t${getString(R.string.activity_wireless_access_control_bottom_text_blacklist)}\n", BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("\t${getString(R.string.activity_wireless_access_control_bottom_text_whitelist)}", BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE))
        binding.tvSelectAll.setOnClickListener { presenter.selectAllClicked() }
        binding.tvSelectNone.setOnClickListener { presenter.selectNoneClicked() }

        binding.rvDevices.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified this is needed because a bare `adapter` inside apply would refer to
            // the RecyclerView's own adapter property.
            adapter = this@WirelessAccessControlActivity.adapter
        }

        binding.btnAddDevice.setOnClickListener { presenter.onAddDeviceSelected() }

        binding.tvDevicesList.setOnClickListener { presenter.onDeviceSelectedClick() }
        binding.ivDevicesList.setOnClickListener { presenter.onDeviceSelectedClick() }
        addChangeListeners()
    }
    private fun addChangeListeners() {
        // Registers onDataChanged for these two views through DataChangedListenerHelper; checkbox
        // changes are reported separately by the adapter callback.
        DataChangedListenerHelper.addListenerToChange(this::onDataChanged, binding.tvSelectAll)
        DataChangedListenerHelper.addListenerToChange(this::onDataChanged, binding.tvSelectNone)
    }

    override fun saveData() {
        presenter.saveData()
    }

    override fun showSegmentData(currentSelectedSegment: String) {
        binding.tvSegmentSelection.setNameText(currentSelectedSegment)
    }

    override fun showMethodsData(currentMethod: String) {
        binding.tvMethodSelection.setBottomInfoText(currentMethod)
    }

    override fun showSelectSegmentDialog(values: List<String>, selection: Int) {
        val title = getString(R.string.activity_wireless_access_control_select_segment_title)
        // The selection index preselects the current entry, and the chosen item goes to
        // presenter::onSegmentSelected.
        ListBottomSheetDialog.create(title, values, selection, presenter::onSegmentSelected)
                .show(supportFragmentManager, null)
    }

    override fun showSelectMethodDialog(methodsList: List<String>, selectedItemPos: Int) {
        val title = getString(R.string.activity_wireless_access_control_select_method_title)
        ListBottomSheetDialog.create(title, methodsList, selectedItemPos, presenter::onMethodSelected)
            .show(supportFragmentManager, null)
    }

    /**
     * Lazy, so it is first created when onCreate attaches it to rvDevices. Each toggle first marks
     * the data changed, then passes the MAC and its new checked state to the presenter.
     */
    private val adapter: WirelessAccessControlAdapter by lazy {
        WirelessAccessControlAdapter { mac, isChecked -> onDataChanged(); presenter.onElementSelectedChanged(mac, isChecked) }
    }
    override fun showDevicesForSegment(hosts: MutableList<WirelessAccessControlDeviceListItemWrapper.DeviceItem>) {
        adapter.setData(hosts)
        // setData replaces the whole list, so the full notifyDataSetChanged refresh is used rather
        // than item-level updates.
        adapter.notifyDataSetChanged()
    }

    override fun showAddDeviceDialog(
        alreadyRegisteredMacList: List<String>,
        alreadyRegisteredHostnameList: List<String>
    ) {
        // The hostname list is passed before the MAC list, which is the reverse of this method's
        // parameter order.
        WirelessAccessControlAddDeviceBottomFragment.create(
            alreadyRegisteredHostnameList,
            alreadyRegisteredMacList,
            presenter::onDeviceRegisterSelected
        ).show(supportFragmentManager, null)
    }

    override fun showNoWifiMessage() {
        // The no-wifi message and the segment data section are always shown one at a time;
        // hideNoWifiMessage reverses both.
        binding.tvNoWifi.visibility = View.VISIBLE
        binding.segmentWACData.visibility = View.GONE
    }

    override fun hideNoWifiMessage() {
        binding.tvNoWifi.visibility = View.GONE
        binding.segmentWACData.visibility = View.VISIBLE
    }

    override fun showDevicesList() {
        // Starts MainActivity with its default start action.
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(this))
    }

    /**
     * Creates a new component from deviceModel on every call.
     */
    override fun provide(): WirelessAccessControlComponent =
        KNextApplication.dependencyGraph.wirelessAccessControlComponent.create(deviceModel)

}
