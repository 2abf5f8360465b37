/*
 * Shows and edits the general Wi-Fi radio settings for one WifiType, as the passive view of a Moxy
 * presenter that pushes values in through the setX and showX methods. Taps on the value rows go to
 * the presenter's click handlers. The list dialogs it opens report the chosen index back to
 * presenter callbacks. Switch changes reach presenter.setDataChange through
 * DataChangedListenerHelper, and setDataChangeStatus then brightens or dims the save icon. Saving
 * reads the country text and every switch into presenter.save. Both the back press and the toolbar
 * arrow go to presenter.close instead of popping the screen directly.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment

class WiFiGeneralEditorFragment : NewBaseFragment(), WifiGeneralEditorView,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        /**
         * Key for the serialized WifiType argument: getStartBundle writes it and wifiType reads it
         * back.
         */
        private const val ARG_WIFI_TYPE = "arg_wifiType"
        /**
         * Builds the arguments this fragment requires; without them, requireArguments in wifiType
         * throws as soon as the presenter is created.
         */
        fun getStartBundle(wifiType: WifiType) = Bundle().apply {
            putSerializable(ARG_WIFI_TYPE, wifiType)
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_wifi_general_editor

    @BindView(R.id.tvStandard)
    lateinit var tvStandard: TextView

    @BindView(R.id.tvChannelNumber)
    lateinit var tvChannelNumber: TextView

    @BindView(R.id.tvChannelWidth)
    lateinit var tvChannelWidth: TextView

    @BindView(R.id.tvCountry)
    lateinit var tvCountry: TextView

    @BindView(R.id.tvSignalLevel)
    lateinit var tvSignalLevel: TextView

    @BindView(R.id.tvCurrentChannel)
    lateinit var tvCurrentChannel: TextView

    @BindView(R.id.tvOptimalChannel)
    lateinit var tvOptimalChannel: TextView

    @BindView(R.id.tvDfsWarning)
    lateinit var tvDfsWarning: TextView

    @BindView(R.id.llChannelSelection)
    lateinit var llChannelSelection: LinearLayout

    @BindView(R.id.svContent)
    lateinit var svContent: ScrollView

    @BindView(R.id.swTxBurst)
    lateinit var swTxBurst: Switch

    @BindView(R.id.sw256Qam)
    lateinit var sw256Qam: Switch

    @BindView(R.id.swBeamforming)
    lateinit var swBeamforming: Switch

    @BindView(R.id.swDlMumimo)
    lateinit var swDlMumimo: Switch

    @BindView(R.id.swDlOfdma)
    lateinit var swDlOfdma: Switch

    @BindView(R.id.swUlMumimo)
    lateinit var swUlMumimo: Switch

    @BindView(R.id.swUlOfdma)
    lateinit var swUlOfdma: Switch

    @BindView(R.id.swAirtimeFairness)
    lateinit var swAirtimeFairness: Switch

    @BindView(R.id.swInbound)
    lateinit var swInbound: Switch

    @BindView(R.id.llChannelNumber)
    lateinit var llChannelNumber: LinearLayout

    @BindView(R.id.llChannelWidth)
    lateinit var llChannelWidth: LinearLayout

    @BindView(R.id.llCountry)
    lateinit var llCountry: ViewGroup

    @BindView(R.id.llChannelDetermination)
    lateinit var llChannelDetermination: LinearLayout

    @BindView(R.id.tvChannelDetermination)
    lateinit var tvChannelDetermination: TextView

    @BindView(R.id.my_toolbar)
    lateinit var myToolbar: Toolbar

    @InjectPresenter
    lateinit var presenter: WiFiGeneralEditorPresenter

    /**
     * Lazy, so the argument is read on first use, which is when providePresenter runs. The cast
     * throws if the argument is missing or holds another type.
     */
    private val wifiType: WifiType by lazy {
        requireArguments().getSerializable(ARG_WIFI_TYPE) as WifiType
    }

    /**
     * Moxy calls this to build the presenter, passing wifiType to the factory so the presenter
     * works on that one WifiType.
     */
    @ProvidePresenter
    fun providePresenter() = KNextApplication.componentManager.segmentsComponent.wifiGeneralEditorPresenterFactory.create(wifiType)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that dependencies are in place before the base
        // class does its own creation work.
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the save action appears.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so every back press goes to presenter.close. Registering it with
        // this fragment as lifecycle owner removes it when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.close()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // Dialogs still held by the parent fragment manager, for example after recreation, are
        // found by the tag they were shown with and given fresh presenter callbacks. These tags
        // must match the strings passed in the showXDialog methods below.
        for (f in parentFragmentManager.fragments){
            if(f is SimpleListDialogFragment){
                when(f.tag){
                    "showSignalLevelDialog" -> f.setOnClickListener(presenter::onSignalLevelChange)
                    "showCountryDialog" -> f.setOnClickListener(presenter::onCountryChanged)
                    "showStandardsDialog" -> f.setOnClickListener(presenter::onStandardSelect)
                    "showOptimalChannelDialog" -> f.setOnClickListener(presenter::onOptimalChannelChange)
                    "showChannelsDialog" -> f.setOnClickListener(presenter::onChannelNumberSelect)
                    "showChannelWidthsDialog" -> f.setOnClickListener(presenter::onChannelWidthChange)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come first, because every lateinit view field throws until it has run.
        ButterKnife.bind(this, view)
        // Only these two switches report each toggle straight to the presenter; the other switches
        // are read only in saveData.
        swBeamforming.setOnCheckedChangeListener{ _, isChecked ->
            presenter.beamformingCheckChange(isChecked)
        }
        swAirtimeFairness.setOnCheckedChangeListener { _, isChecked ->
            presenter.airtimeFairnessCheckChange(isChecked)
        }
        (requireActivity() as AppCompatActivity).setSupportActionBar(myToolbar)
        // Used when navigate-up has nowhere to go: it pops the back stack, or finishes the
        // activity if nothing was popped. Returning true marks the up action as handled.
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
            if(!findNavController().popBackStack()){
                requireActivity().finish()
            }
            true
        }
            .build()
        myToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Set after setupWithNavController, which installs its own navigation listener; this
        // replaces it so the toolbar arrow also goes through presenter.close, like a back press.
        myToolbar.setNavigationOnClickListener {
            presenter.close()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // The icon is kept so its alpha can mark unsaved changes: 125 of 255 is roughly half
        // opacity, the no-changes look that setDataChangeStatus also uses.
        saveIcon = menu.findItem(R.id.action_save).icon
        saveIcon?.alpha = 125
        // The presenter is notified only after saveIcon is set, so any setDataChangeStatus call it
        // makes already reaches the icon.
        presenter.onOptionsMenuCreated()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only action_save is handled here; saving from the menu passes autoExit as false.
        return if (id != R.id.action_save) {
            super.onOptionsItemSelected(item)
        } else {
            saveData()
            true
        }
    }

    override fun showTitle(title: String) {
        myToolbar.title = title
    }

    /**
     * One handler serves all six value rows, mapping each view id to the matching presenter click
     * method.
     */
    @OnClick(R.id.tvStandard, R.id.tvChannelNumber, R.id.tvCountry, R.id.tvSignalLevel, R.id.tvChannelWidth, R.id.tvOptimalChannel)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tvStandard -> presenter.onStandardClick()
            R.id.tvChannelNumber -> presenter.onChannelNumberClick()
            R.id.tvCountry -> presenter.onCountryClick()
            R.id.tvSignalLevel -> presenter.onSignalLevelClick()
            R.id.tvChannelWidth -> presenter.onChannelWidthClick()
            R.id.tvOptimalChannel -> presenter.onOptimalChannelClick()
        }
    }

    override fun setCountry(country: String) {
        tvCountry.text = country
    }

    /**
     * selectedItem is the index preselected in the list. The tag string ties a restored dialog
     * back to onCountryChanged in onResume.
     */
    override fun showCountryDialog(values: List<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values,
            presenter::onCountryChanged, "showCountryDialog", selectedItem
        )
    }

    override fun setStandard(standard: String) {
        tvStandard.text = standard
    }

    /**
     * The array is copied into a list because SimpleListDialogFragment.show takes a List. The same
     * applies to the other array-based dialogs below.
     */
    override fun showStandardsDialog(values: Array<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values.toList(),
            presenter::onStandardSelect, "showStandardsDialog", selectedItem
        )
    }

    override fun setChannel(channel: String) {
        tvChannelNumber.text = channel
    }

    override fun showChannelsDialog(values: Array<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values.toList(),
            presenter::onChannelNumberSelect, "showChannelsDialog", selectedItem
        )
    }

    override fun setCurrentChannel(value: String) {
        tvCurrentChannel.text = value
    }

    override fun setCurrentChannelVisibility(visible: Boolean) {
        // GONE collapses the row, so the rows below it move up.
        tvCurrentChannel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setChannelSelectionVisibility(visible: Boolean) {
        llChannelSelection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setChannelWidth(channelWidth: String) {
        tvChannelWidth.text = channelWidth
    }

    override fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values.toList(),
            presenter::onChannelWidthChange, "showChannelWidthsDialog", selectedItem
        )
    }

    override fun setOptimalChannel(optimalChannel: String) {
        tvOptimalChannel.text = optimalChannel
    }

    override fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values.toList(),
            presenter::onOptimalChannelChange, "showOptimalChannelDialog", selectedItem
        )
    }

    override fun setSignalLevel(signalLevel: String) {
        tvSignalLevel.text = signalLevel
    }

    override fun showSignalLevelDialog(values: Array<String>, selectedItem: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager, values.toList(),
            presenter::onSignalLevelChange, "showSignalLevelDialog", selectedItem
        )
    }

    override fun setTxBurstChecked(value: Boolean) {
        swTxBurst.isChecked = value
    }

    override fun set256QamVisible(visible: Boolean) {
        sw256Qam.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun set256QamChecked(value: Boolean) {
        sw256Qam.isChecked = value
    }

    /**
     * The DL MU-MIMO switch shares the beamforming switch's visibility.
     */
    override fun setBeamformingVisible(visible: Boolean) {
        swBeamforming.visibility = if (visible) View.VISIBLE else View.GONE
        swDlMumimo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBeamformingChecked(value: Boolean) {
        swBeamforming.isChecked = value
    }

    override fun setMimoChecked(value: Boolean) {
        swDlMumimo.isChecked = value
    }

    override fun setMimoEnable(value: Boolean) {
        swDlMumimo.isEnabled = value
    }

    /**
     * The inbound switch shares the airtime fairness switch's visibility.
     */
    override fun setAirtimeFairnessVisible(visible: Boolean) {
        swAirtimeFairness.visibility = if (visible) View.VISIBLE else View.GONE
        swInbound.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAirtimeFairnessChecked(value: Boolean) {
        swAirtimeFairness.isChecked = value
    }

    override fun setInboundChecked(value: Boolean) {
        swInbound.isChecked = value
    }

    override fun setInboundEnable(value: Boolean) {
        swInbound.isEnabled = value
    }

    /**
     * Stays null until the options menu is created; until then, setDataChangeStatus has no visible
     * effect.
     */
    private var saveIcon: Drawable? = null

    /**
     * autoExit is true only when saving from the unsaved-changes dialog. Country is sent as its
     * displayed text. Standard, channel, width, optimal channel and signal level are not passed
     * here; they go to the presenter through the dialog callbacks when chosen.
     */
    fun saveData(autoExit: Boolean = false) {
        presenter.save(
            tvCountry.text.toString(),
            swTxBurst.isChecked,
            sw256Qam.isChecked,
            swBeamforming.isChecked,
            swDlMumimo.isChecked,
            swDlOfdma.isChecked,
            swUlMumimo.isChecked,
            swUlOfdma.isChecked,
            swAirtimeFairness.isChecked,
            swInbound.isChecked,
            autoExit
        )
    }

    override fun setContentVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the scroll view's space in the layout while the content
        // is hidden.
        svContent.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Nine switches are watched, and each change leads to onDataChanged. Switches set before the
     * presenter calls this are not covered by these listeners, and the country and list rows are
     * not watched here.
     */
    override fun setContentChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swTxBurst)
        DataChangedListenerHelper.addListenerToChange(this, sw256Qam)
        DataChangedListenerHelper.addListenerToChange(this, swBeamforming)
        DataChangedListenerHelper.addListenerToChange(this, swDlMumimo)
        DataChangedListenerHelper.addListenerToChange(this, swDlOfdma)
        DataChangedListenerHelper.addListenerToChange(this, swUlMumimo)
        DataChangedListenerHelper.addListenerToChange(this, swUlOfdma)
        DataChangedListenerHelper.addListenerToChange(this, swAirtimeFairness)
        DataChangedListenerHelper.addListenerToChange(this, swInbound)
    }

    override fun onDataChanged() {
        presenter.setDataChange()
    }

    override fun showDataChangeDialog() {
        // Yes saves with autoExit set to true; No tells the presenter to exit without saving.
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage(R.string.dialog_save_settings)
            .setPositiveButton(R.string.yes) { _, _ -> saveData(true) }
            .setNegativeButton(R.string.no) { _, _ ->
                presenter.exitWithoutDataSaveConfirm()
            }.show()
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // Full opacity (255) signals unsaved changes; 125 restores the dimmed look set when the
        // menu was created.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun setChannelNumberVisibility(visible: Boolean) {
        llChannelNumber.setVisible(visible)
    }

    override fun setChannelWidthVisibility(visible: Boolean) {
        llChannelWidth.setVisible(visible)
    }

    override fun setChannelOptimalVisibility(visible: Boolean) {
        llChannelSelection.setVisible(visible)
    }

    /**
     * The text is updated even when the row is being hidden.
     */
    override fun setChannelDeterminationVisibility(visible: Boolean, text: String) {
        llChannelDetermination.setVisible(visible)
        tvChannelDetermination.text = text
    }

    override fun setCountryVisibility(countryVisibility: Boolean) {
        llCountry.visibility = if(countryVisibility) View.VISIBLE else View.GONE
    }

    override fun showDFSWarning(channelNumber: Int) {
        // The channel number is formatted into the warning string resource, and the warning is
        // shown until hideDFSWarning runs.
        tvDfsWarning.text =
            getString(R.string.fragment_wifi_settings_dfs_warning, channelNumber)
        tvDfsWarning.visibility = View.VISIBLE
    }

    override fun hideDFSWarning() {
        tvDfsWarning.visibility = View.GONE
    }

    /**
     * A null value leaves that switch's checked state unchanged, but all three switches are made
     * visible regardless.
     */
    override fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?) {
        ulMumimo?.let { swUlMumimo.isChecked = it }
        dlOfdma?.let { swDlOfdma.isChecked = it }
        ulOfdma?.let { swUlOfdma.isChecked = it }
        swDlOfdma.visibility = View.VISIBLE
        swUlMumimo.visibility = View.VISIBLE
        swUlOfdma.visibility = View.VISIBLE
    }

    /**
     * Hiding keeps the checked states, and saveData still reads and sends them.
     */
    override fun hideWifi6AXParams() {
        swDlOfdma.visibility = View.GONE
        swUlMumimo.visibility = View.GONE
        swUlOfdma.visibility = View.GONE
    }
}
