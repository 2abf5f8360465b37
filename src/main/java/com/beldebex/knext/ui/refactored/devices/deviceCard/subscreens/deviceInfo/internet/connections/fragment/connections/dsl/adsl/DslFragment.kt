/*
 * Backs the editor screen for one DSL connection. The header holds the active switch, the name,
 * the schedule, the interface order and the DSL line settings, and below it a ViewPager2 shows one
 * child tab for each service: Internet, IPTV and VoIP. The Moxy presenter drives the screen
 * through the IDslScreen methods. Most of them either fill a header view here or pass their
 * arguments unchanged to the matching tab found in dslFragments. User actions flow back as
 * presenter calls. setFragments builds the pager and depends on onViewCreated having created the
 * tab mediator, and saving collects validity and data from the header and from every tab before
 * calling presenter.save.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ConnectionParameterNameFixedProgressBinding
import com.beldebex.knext.databinding.ConnectionParameterNameValueBinding
import com.beldebex.knext.databinding.FragmentConnectionDslBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.PageAdapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslInetFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslVoIpFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.MultiChoiseBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Implementing OnDataChangeListener lets registerDataChangeListeners pass this fragment's
 * onDataChanged as a function reference to DataChangedListenerHelper for each editable header
 * control.
 */
class DslFragment :
    NewBaseFragmentWithSaveButton(),
    IDslScreen,
    DataChangedListenerHelper.OnDataChangeListener
{
    // Nullable backing field filled in onCreateView; the non-null accessor below is what the rest
    // of the class reads.
    private var _binding: FragmentConnectionDslBinding? = null
    // The !! throws if this is read before onCreateView has inflated the layout, so any presenter
    // command that touches binding must arrive after the view exists.
    private val binding get() = _binding!!

    // Wrapped in Lazy so injection does not build the presenter; the instance is only created when
    // providePresenter first calls get().
    @Inject
    lateinit var daggerPresenter: Lazy<DslPresenter>

    // Filled by Moxy from providePresenter; every click handler and dialog callback in this class
    // goes through this field.
    @InjectPresenter
    lateinit var presenter: DslPresenter

    // Moxy calls this when it needs a presenter instance; a dagger Lazy returns the same object on
    // every get(), so repeated calls never produce a second presenter from this Lazy.
    @ProvidePresenter
    fun providePresenter(): DslPresenter = daggerPresenter.get()

    // Called by the presenter when the screen should go away; it finishes the whole host activity
    // instead of popping this fragment.
    override fun close() {
        requireActivity().finish()
    }

    // Built in onViewCreated against tabLayout and viewPager, but only attached in setFragments
    // once the titles exist; lateinit, so setFragments must not run before onViewCreated.
    private lateinit var tabLayoutMediator: TabLayoutMediator
    // Tab titles indexed by page position, kept in the same order as dslFragments and the
    // pagerList they came from; saved and restored through the instance state bundle.
    private var viewPagerTitleList: List<String> = arrayListOf()

    // Registered as a property initializer so the launcher exists before the fragment is started,
    // which the Activity Result API requires; createPppoe and editPppoe launch through it so the
    // editor's result comes back here.
    private val getPppoeRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A canceled editor, or one that finishes without a data intent, leaves the
                // presenter untouched.
                if (data != null) {
                    // A returned profile replaces the presenter's PPPoE profile; the cast expects
                    // the extra to hold a PPPoEManagerProfile.
                    if (data.hasExtra("ARG_RETURN_PROFILE")) {
                        presenter.setPppoeProfile(data.getSerializableExtra("ARG_RETURN_PROFILE") as PPPoEManagerProfile)
                    } else if (data.hasExtra("ARG_RETURN_PROFILE_CLEAR")) {
                        // The clear flag calls the no-argument overload instead; if neither extra
                        // is present nothing happens.
                        presenter.setPppoeProfile()
                    }
                }
            }
        }

    // Looks for a DslProvider among the parent fragments first, then in the host context
    private val component: DslComponent by lazy {
        // Collected only so the exception message can list every ancestor that was checked.
        val checkedParents = arrayListOf<Fragment>()
        var current: Fragment = this
        // Walks upward from the nearest parent, and the first DslProvider wins. For example, with
        // this fragment inside A inside B and both implementing DslProvider, A's component is used
        // and B is never asked.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is DslProvider) {
                return@lazy current.provideDslComponent()
            }
            checkedParents.add(current)
        }
        // Without a providing parent the host context is tried; if that is not a DslProvider
        // either, an IllegalStateException names the checked parents and the context.
        val provider = context as? DslProvider
            ?: throw IllegalStateException("Host ($checkedParents or $context) must implement ${DslProvider::class.java}!")
        provider.provideDslComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set if anything in
        // the superclass's onCreate asks providePresenter for the presenter; otherwise the
        // lateinit read would throw.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentConnectionDslBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the tab titles written by onSaveInstanceState; a missing key gives an empty
        // list rather than null.
        if (savedInstanceState != null) {
            viewPagerTitleList = savedInstanceState
                .getStringArrayList(STATE_VIEW_PAGER_TITLE_LIST)
                ?.toList()
                ?: listOf()
        }

        // The toolbar is found through the root view by id rather than through a binding property,
        // then installed as the activity's action bar with the DSL title.
        binding.root.findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            val activity = (requireActivity() as AppCompatActivity)
            activity.setSupportActionBar(toolbar)
            activity.title = activity.getString(R.string.fragment_connection_dsl_title)
            // The navigation arrow and the system back button both route to presenter.close with
            // the unsaved-changes flag, so the presenter alone decides whether to ask before
            // leaving.
            toolbar.setNavigationOnClickListener {
                presenter.close(isDataChanged)
            }
        }

        // Bound to this fragment's lifecycle, so the callback is only active while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        // Header rows open their selection dialogs through the presenter, which answers with the
        // show...Dialog methods below.
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.llIfaceOrder.setOnClickListener { presenter.onOrderClick() }
        // This llDslMode is the header row of the root binding; the llDslMode inside includeParams
        // is a separate row that calls onAdslModeClick.
        binding.llDslMode.setOnClickListener { presenter.onDslModeClick() }

        // Help icons on the switches only ask the presenter for description text; they do not
        // change the switch state.
        binding.includeParams.swGVector.setOnHelpClickListener { presenter.onGVectorDescClick() }
        binding.includeParams.swGVectorNonStd.setOnHelpClickListener { presenter.onGVectorNonStdDescClick() }
        binding.includeParams.swUpbo.setOnHelpClickListener { presenter.onUpboDescClick() }
        binding.includeParams.swGinp.setOnHelpClickListener { presenter.onGinpDescClick() }

        // End-icon taps ask for a description, while a tap on the row body opens the value picker.
        binding.includeParams.llSnrMarginAdsl.setEndIconOnClickListener { presenter.onSnrMarginAdslDescClick() }
        binding.includeParams.llSnrMarginVdsl.setEndIconOnClickListener { presenter.onSnrMarginVdslDescClick() }
        binding.llDslMode.setEndIconOnClickListener { presenter.onModeDescClick() }

        binding.includeParams.llSnrMarginAdsl.setOnClickListener { presenter.onSnrMarginAdslClick() }
        binding.includeParams.llSnrMarginVdsl.setOnClickListener { presenter.onSnrMarginVdslClick() }
        // Inside includeParams the DSL mode row is the ADSL operating-mode picker, which is why it
        // reaches onAdslModeClick.
        binding.includeParams.llDslMode.setOnClickListener { presenter.onAdslModeClick() }
        binding.includeParams.llAnnex.setOnClickListener { presenter.onAnnexClick() }
        binding.includeParams.llVdslProfile.setOnClickListener { presenter.onVdslProfilesClick() }
        binding.includeParams.llCarrier.setOnClickListener { presenter.onVdslCarriersClick() }

        binding.btnDiagnostics.setOnClickListener { presenter.onDiagnosticClick() }

        // Labels each tab by position from viewPagerTitleList, so that list must hold at least as
        // many entries as the adapter has pages when the mediator populates the tabs, or the
        // lookup throws.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = viewPagerTitleList[position]
        }

        // G.vector is forwarded as soon as it toggles rather than only at save time; the other
        // switches are only read in saveData.
        binding.includeParams.swGVector.setOnCheckedChangeListener { _, isChecked ->
            presenter.onGVectorCheckChange(isChecked)
        }

        binding.reloadDhcp.btnReloadDhcp.setOnClickListener {
            presenter.onReloadDhcpClick()
        }
    }

    // Only the positive button gets a listener, which confirms the DHCP reload through the
    // presenter; the negative button is given text only.
    override fun dhcpReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = warningText,
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onReloadDhcpConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        binding.reloadDhcp.clRoot.setVisible(visible)
    }

    override fun startDiagnosticActivity(deviceModel: DeviceModel) {
        // DslDiagnosticsActivity builds the intent from the device model; no result is expected
        // back.
        startActivity(DslDiagnosticsActivity.startIntent(requireContext(), deviceModel))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        outState.putStringArrayList(STATE_VIEW_PAGER_TITLE_LIST, ArrayList(viewPagerTitleList))
    }

    // Like every set... method that names a tab, this forwards to the child fragment of that kind;
    // when dslFragments holds no such tab the call is dropped without error.
    override fun setInetIpv4ValidGatewayParam(address: String, mask: String) {
        getDslInetFragment()?.apply {
            setInetIpv4ValidGatewayParam(address, mask)
        }
    }

    override fun setInetIpv4BusyIpAddressListAddress(list: List<String>) {
        getDslInetFragment()?.apply {
            setInetIpv4BusyIpAddressListAddress(list)
        }
    }

    override fun setInetIpv4BusyIpAddressListGateway(list: List<String>) {
        getDslInetFragment()?.apply {
            setInetIpv4BusyIpAddressListGateway(list)
        }
    }

    // position selects which DNS entry of the Internet tab receives the busy-address list.
    override fun setInetIpv4BusyIpAddressListDns(position: Int, list: List<String>) {
        getDslInetFragment()?.apply {
            setInetIpv4BusyIpAddressListDns(position, list)
        }
    }

    override fun setInetIpv4ValidAddressMaskParam(mask: String) {
        getDslInetFragment()?.apply {
            setInetIpv4ValidAddressMaskParam(mask)
        }
    }

    // IPTV counterpart of the Internet forwarding above, reaching the first DslIpTVFragment in
    // dslFragments.
    override fun setIptvIpv4ValidGatewayParam(address: String, mask: String) {
        getDslIptvFragment()?.apply {
            setIptvIpv4ValidGatewayParam(address, mask)
        }
    }

    override fun setIptvIpv4BusyIpAddressListAddress(list: List<String>) {
        getDslIptvFragment()?.apply {
            setIptvIpv4BusyIpAddressListAddress(list)
        }
    }

    override fun setIptvIpv4BusyIpAddressListGateway(list: List<String>) {
        getDslIptvFragment()?.apply {
            setIptvIpv4BusyIpAddressListGateway(list)
        }
    }

    override fun setIptvIpv4ValidAddressMaskParam(mask: String) {
        getDslIptvFragment()?.apply {
            setIptvIpv4ValidAddressMaskParam(mask)
        }
    }

    // VoIP counterpart, reaching the first DslVoIpFragment in dslFragments.
    override fun setVoipIpv4ValidGatewayParam(address: String, mask: String) {
        getDslVoipFragment()?.apply {
            setVoipIpv4ValidGatewayParam(address, mask)
        }
    }

    override fun setVoipIpv4BusyIpAddressListAddress(list: List<String>) {
        getDslVoipFragment()?.apply {
            setVoipIpv4BusyIpAddressListAddress(list)
        }
    }

    override fun setVoipIpv4BusyIpAddressListGateway(list: List<String>) {
        getDslVoipFragment()?.apply {
            setVoipIpv4BusyIpAddressListGateway(list)
        }
    }

    override fun setVoipIpv4ValidAddressMaskParam(mask: String) {
        getDslVoipFragment()?.apply {
            setVoipIpv4ValidAddressMaskParam(mask)
        }
    }

    // Reading this property has side effects. It first sends every tab's busy VLANs, VPI/VCI pairs
    // and IPv4 pre-data to the presenter, then validates the name field and each tab, reporting
    // each tab's result to the presenter. saveData reads it once per save attempt.
    val isValid: Boolean
        get() {
            // listOf<Int>().plus(...) yields a fresh list holding the tab's values, or an empty
            // list when the tab is absent.
            val busyVdslVlans = listOf<Int>()
                .plus(getDslInetFragment()?.busyVdslVlans ?: listOf())
            val busyAdslVlans = listOf<Int>()
                .plus(getDslInetFragment()?.busyAdslVlans ?: listOf())
            val iptvBusyVdslVlans = listOf<Int>()
                .plus(getDslIptvFragment()?.busyVdslVlans ?: listOf())
            val iptvBusyAdslVlans = listOf<Int>()
                .plus(getDslIptvFragment()?.busyAdslVlans ?: listOf())
            val voipBusyVdslVlans = listOf<Int>()
                .plus(getDslVoipFragment()?.busyVdslVlans ?: listOf())
            val voipBusyAdslVlans = listOf<Int>()
                .plus(getDslVoipFragment()?.busyAdslVlans ?: listOf())
            // VPI/VCI pairs are gathered per tab so the presenter gets the PVCs in use on each
            // service separately.
            val inetBusyPvcVpiVcis = getDslInetFragment()?.getVpiVciPairs() ?: listOf()
            val iptvBusyPvcVpiVcis = getDslIptvFragment()?.getVpiVciPairs() ?: listOf()
            val voipBusyPvcVpiVcis = getDslVoipFragment()?.getVpiVciPairs() ?: listOf()
            // Pre-data stays null for a tab that is not present.
            val inetPreData = getDslInetFragment()?.getIpv4PreData()
            val iptvPreData = getDslIptvFragment()?.getIpv4PreData()
            val voipPreData = getDslVoipFragment()?.getIpv4PreData()
            // Called before the per-tab isValid calls below, so the presenter already holds the
            // current cross-tab values when the tabs are checked.
            presenter.setValidPreData(
                busyVdslVlans,
                busyAdslVlans,
                iptvBusyVdslVlans,
                iptvBusyAdslVlans,
                voipBusyVdslVlans,
                voipBusyAdslVlans,
                inetBusyPvcVpiVcis,
                iptvBusyPvcVpiVcis,
                voipBusyPvcVpiVcis,
                inetPreData,
                iptvPreData,
                voipPreData
            )
            // listOf evaluates all four entries eagerly, so every tab is validated and reported
            // even when an earlier one fails. A missing tab counts as valid; for example, a valid
            // name, an invalid Internet tab and no IPTV or VoIP tab give [true, false, true,
            // true], and the property is false.
            val validList = listOf(
                binding.etConnectionName.isValid(),
                (getDslInetFragment()?.isValid() ?: true).also { presenter.inetFragmentValid(it) },
                (getDslIptvFragment()?.isValid() ?: true).also { presenter.iptvFragmentValid(it) },
                (getDslVoipFragment()?.isValid() ?: true).also { presenter.voipFragmentValid(it) },
            )

            return validList.all { it }
        }

    override fun showTabBadge(show: Boolean, pos: Int) {
        // A badge is created only when the tab has none yet; clearNumber makes it a plain dot
        // without a count. Asking to show a badge that already exists does nothing.
        if (show && binding.tabLayout.getTabAt(pos)?.badge == null) {
            binding.tabLayout.getTabAt(pos)?.orCreateBadge?.clearNumber()
        }
        // Hiding removes the badge entirely; a position with no tab makes getTabAt return null, so
        // both branches are no-ops.
        if (!show) {
            binding.tabLayout.getTabAt(pos)?.removeBadge()
        }
    }

    override fun saveData() {
        // An invalid form returns silently; the error display comes from the validation calls that
        // isValid makes.
        if (!isValid) return

        // The active switch is read through checked, the other switches through isChecked.
        val active = binding.swActive.checked
        val name = binding.etConnectionName.text
        val olrBitswap = binding.includeParams.swOlrBitswap.isChecked
        val olrSra = binding.includeParams.swOlrSra.isChecked
        val ginp = binding.includeParams.swGinp.isChecked
        val gVector = binding.includeParams.swGVector.isChecked
        val gVectorNonStd = binding.includeParams.swGVectorNonStd.isChecked
        val upbo = binding.includeParams.swUpbo.isChecked

        // Tab data is null for any service tab that is not present.
        presenter.save(
            active,
            name,
            olrBitswap,
            olrSra,
            ginp,
            gVector,
            gVectorNonStd,
            upbo,
            getDslInetFragment()?.getData(),
            getDslIptvFragment()?.getData(),
            getDslVoipFragment()?.getData(),
        )

    }

    override fun showScheduleDialog(
        schedules: List<String>,
        selected: Int
    ) {
        // Unlike the other pickers, this dialog lives in childFragmentManager under a fixed tag
        // and has an extra edit action that goes to onScheduleEditSelected.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            schedules,
            selected,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
        )
    }

    override fun setActiveState(active: Boolean) {
        binding.swActive.checked = active
    }

    override fun setLabel(label: String) {
        binding.etConnectionName.setText(label)
    }

    override fun setOrder(order: String) {
        binding.llIfaceOrder.setBottomTextInfo(order)
    }

    override fun showOrderDialog(
        list: List<String>,
        selected: Int
    ) {
        // Single-choice picker shown on the parent fragment manager without a tag; the chosen item
        // is handed to presenter.onOrderChange. The other single-choice pickers below follow the
        // same pattern.
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_ifaceOrder),
            list,
            selected,
            presenter::onOrderChange
        ).show(parentFragmentManager, null)
    }

    override fun setDslMode(mode: String) {
        binding.llDslMode.setBottomTextInfo(mode)
    }

    override fun showDslModeDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_mode),
            list,
            selected,
            presenter::onDslModeChange
        ).show(parentFragmentManager, null)
    }

    override fun setOlrVisibility(visible: Boolean) {
        binding.includeParams.llOlr.setVisible(visible)
    }

    override fun setSnrMarginAdslVisibility(visible: Boolean) {
        binding.includeParams.llSnrMarginAdsl.setVisible(visible)
    }

    override fun setSnrMarginVdslVisibility(visible: Boolean) {
        binding.includeParams.llSnrMarginVdsl.setVisible(visible)
    }

    override fun setGinpVisibility(visible: Boolean) {
        binding.includeParams.swGinp.setVisible(visible)
    }

    override fun setAnexVisibility(visible: Boolean) {
        binding.includeParams.llAnnex.setVisible(visible)
    }

    override fun setAdslModeVisibility(visible: Boolean) {
        binding.includeParams.llDslMode.setVisible(visible)
    }

    override fun setVdslProfilesVisibility(visible: Boolean) {
        binding.includeParams.llVdslProfile.setVisible(visible)
    }

    override fun setCarrierVisibility(visible: Boolean) {
        binding.includeParams.llCarrier.setVisible(visible)
    }

    override fun setGVectorVisibility(visible: Boolean) {
        binding.includeParams.swGVector.setVisible(visible)
    }

    override fun setGVectorNonStdVisibility(visible: Boolean) {
        binding.includeParams.swGVectorNonStd.setVisible(visible)
    }

    override fun setUpboVisibility(visible: Boolean) {
        binding.includeParams.swUpbo.setVisible(visible)
    }

    override fun setUpbo(checked: Boolean) {
        binding.includeParams.swUpbo.setChecked(checked)
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The schedule editor is started without a result callback; the current schedule id and
        // the device travel as intent extras.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showSnrMarginAdslDialog(
        values: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
            values,
            selected,
            presenter::onSnrMarginAdslChange
        ).show(parentFragmentManager, null)
    }

    override fun showSnrMarginVdslDialog(
        values: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
            values,
            selected,
            presenter::onSnrMarginVdslChange
        ).show(parentFragmentManager, null)
    }

    override fun setSnrMarginAdsl(value: String) {
        binding.includeParams.llSnrMarginAdsl.setBottomTextInfo(value)
    }

    override fun setSnrMarginVdsl(value: String) {
        binding.includeParams.llSnrMarginVdsl.setBottomTextInfo(value)
    }

    override fun setGinp(value: Boolean) {
        binding.includeParams.swGinp.setChecked(value)
    }

    override fun setAdslMode(mode: String) {
        binding.includeParams.llDslMode.setBottomTextInfo(mode)
    }

    override fun showAdslModeDialog(
        modes: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_operationMode_title),
            modes,
            selected,
            presenter::onAdslModeChange
        ).show(parentFragmentManager, null)
    }

    override fun setAnnex(annex: String) {
        binding.includeParams.llAnnex.setBottomTextInfo(annex)
    }

    override fun showAnexDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_annex_title),
            list,
            selected,
            presenter::onAnnexChange
        ).show(parentFragmentManager, null)
    }

    override fun setBitswap(checked: Boolean) {
        binding.includeParams.swOlrBitswap.setChecked(checked)
    }

    override fun setSra(checked: Boolean) {
        binding.includeParams.swOlrSra.setChecked(checked)
    }

    override fun setVdslProfiles(profiles: String) {
        binding.includeParams.llVdslProfile.setBottomTextInfo(profiles)
    }

    override fun showVdslProfilesDialog(
        list: List<String>,
        selections: List<Int>
    ) {
        // Multi-choice picker, so the presenter receives the set of chosen VDSL profiles rather
        // than a single index.
        MultiChoiseBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_vdslProfile_title),
            list,
            selections,
            presenter::onVdslProfilesChange
        ).show(parentFragmentManager, null)
    }

    override fun setVdslCarrier(carrier: String) {
        binding.includeParams.llCarrier.setBottomTextInfo(carrier)
    }

    override fun showVdslCarrierDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_carrier_title),
            list,
            selected,
            presenter::onVdslCarrierChange
        ).show(parentFragmentManager, null)
    }

    override fun setGVector(checked: Boolean) {
        binding.includeParams.swGVector.setChecked(checked)
    }

    override fun setGVectorNonStd(checked: Boolean) {
        binding.includeParams.swGVectorNonStd.setChecked(checked)
    }

    // Tab fragments in page order; each getDsl...Fragment helper picks the first instance of its
    // type from here.
    private val dslFragments: MutableList<DslBaseFragment> = arrayListOf()

    // Remembered so the next setFragments can unregister it before adding a new one.
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // Rebuilds the pager from pagerList. Each entry adds exactly one fragment to dslFragments and
    // one title, in the same order, so page i, dslFragments[i] and viewPagerTitleList[i] always
    // match.
    override fun setFragments(
        pagerList: List<DslBaseFragment.Companion.DslFragment>,
        inetFragmentCreateListener: () -> Unit,
        iptvFragmentCreateListener: () -> Unit,
        voipFragmentCreateListener: () -> Unit
    ) {
        // Cleared first so repeated calls, or entries added in onViewStateRestored, do not leave
        // duplicates ahead of the new list.
        dslFragments.clear()
        // Keeps pages up to three positions away attached, which covers every page when there are
        // at most three tabs, so the forwarding setters can reach tabs that are not on screen.
        binding.viewPager.offscreenPageLimit = 3

        pagerList
            .forEach {
                // If pagerList names the same kind twice, the helpers below only ever reach the
                // first fragment of that kind.
                when (it) {
                    DslBaseFragment.Companion.DslFragment.INTERNET -> {
                        binding.tabLayout.newTab()
                        // A fragment already restored in childFragmentManager after recreation is
                        // reused as is; only when none exists is a new one created with the
                        // presenter callbacks and the given create listener.
                        dslFragments.add(
                            childFragmentManager.fragments
                                .filterIsInstance<DslInetFragment>()
                                .firstOrNull()
                                ?: DslInetFragment.create(
                                    presenter::onDataChange,
                                    inetFragmentCreateListener,
                                    presenter::onAdslEncapsulationClick,
                                    presenter::onIpv4ModeClick,
                                    presenter::onIpv4MaskClick,
                                    presenter::onAuthClick,
                                    presenter::onPingcheckClick,
                                    presenter::onMaptDescClick,
                                    presenter::onIgnoreDnsDescClick,
                                    presenter::onPingCheckDescClick,
                                    presenter::onIpv6CheckChange,
                                    presenter::onCreateAuthClick,
                                    presenter::onEditAuthClick,
                                    presenter::onVlanOverPvcListener,
                                    presenter::onInetVdslVlanChangeListener,
                                    presenter::onInetIpv6TitleInfoClickListener,
                                    presenter::onInetIpv6ConfigurationClickListener,
                                    presenter::onInetIpv6AddDnsClickListener,
                                    presenter::onInetIpv6RemoveDnsClickListener,
                                    presenter::onInetIpv6IgnoreRemoteDnsInfoClickListener,
                                    presenter::onInetIpv4AddDnsClickListener,
                                    presenter::onInetIpv4RemoveDnsClickListener
                                )
                        )
                    }

                    DslBaseFragment.Companion.DslFragment.TV -> {
                        binding.tabLayout.newTab()

                        // IPTV tab: reuse the restored instance or create it with the IPTV
                        // callbacks, including add and delete for its connections.
                        dslFragments.add(
                            childFragmentManager.fragments
                                .filterIsInstance<DslIpTVFragment>()
                                .firstOrNull()
                                ?: DslIpTVFragment.create(
                                    presenter::onDataChange,
                                    iptvFragmentCreateListener,
                                    presenter::onIptvEncapsulationClick,
                                    presenter::onIptvDeleteClickListener,
                                    presenter::onIptvIpv4ModeClickListener,
                                    presenter::onIptvIpv4MaskClickListener,
                                    presenter::onAddIptvConnectionClickListener,
                                    presenter::onIptvPortClickListener,
                                    presenter::onIptvIpv6TitleInfoClickListener,
                                    presenter::onIptvIpv6ConfigurationClickListener,
                                    presenter::onIptvIpv6AddDnsClickListener,
                                    presenter::onIptvIpv6RemoveDnsClickListener,
                                    presenter::onIptvIpv6IgnoreRemoteDnsInfoClickListener
                                )
                        )
                    }

                    DslBaseFragment.Companion.DslFragment.TELEPHONY -> {
                        binding.tabLayout.newTab()
                        // VoIP tab, built the same way with the VoIP callbacks.
                        dslFragments.add(
                            childFragmentManager.fragments
                                .filterIsInstance<DslVoIpFragment>()
                                .firstOrNull()
                                ?: DslVoIpFragment.create(
                                    presenter::onDataChange,
                                    voipFragmentCreateListener,
                                    presenter::onVoipEncapsulationClick,
                                    presenter::onVoipDeleteClickListener,
                                    presenter::onVoipIpv4ModeClickListener,
                                    presenter::onVoipIpv4MaskClickListener,
                                    presenter::onAddVoipConnectionClickListener,
                                    presenter::onVoipPortClickListener,
                                    presenter::onVoipIpv6TitleInfoClickListener,
                                    presenter::onVoipIpv6ConfigurationClickListener,
                                    presenter::onVoipIpv6AddDnsClickListener,
                                    presenter::onVoipIpv6RemoveDnsClickListener,
                                    presenter::onVoipIpv6IgnoreRemoteDnsInfoClickListener,
                                )
                        )
                    }
                }
            }

        // A new adapter is built on every call, over the same dslFragments list object.
        val viewPagerAdapter = PageAdapter(
            childFragmentManager,
            lifecycle,
            dslFragments
        )
        binding.viewPager.adapter = viewPagerAdapter

        // Unregistering the previous callback keeps repeated calls from stacking several page
        // listeners.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Clearing the focused view first moves focus off a field on the page being left
            // before the presenter hears about the new position.
            override fun onPageSelected(position: Int) {
                (requireActivity() as AppCompatActivity).currentFocus?.clearFocus()
                presenter.onPageSelected(position)
            }
        }.also { pageChangeCallback = it })
        binding.viewPager.invalidate()
        // Titles are set after the adapter but before the mediator is attached, so the first tab
        // population finds a title for every page.
        viewPagerTitleList = pagerList.map { getString(it.titleResId) }

        // TabLayoutMediator.attach throws if it is already attached, so later calls reuse the
        // attached mediator.
        if (!tabLayoutMediator.isAttached) {
            tabLayoutMediator.attach()
        }
    }

    // After recreation the pager's fragments are already back in childFragmentManager; adding them
    // here lets the forwarding setters reach them before setFragments runs again.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        dslFragments.addAll(
            childFragmentManager.fragments
                .filterIsInstance<DslBaseFragment>()
        )

        super.onViewStateRestored(savedInstanceState)
    }

    // Hooks each editable header control to onDataChanged. This is kept apart from onViewCreated
    // so the presenter decides when change tracking starts, and each tab gets its own register...
    // method.
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swOlrBitswap)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swOlrSra)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swGinp)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swGVector)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swGVectorNonStd)
        DataChangedListenerHelper.addListenerToChange(::onDataChanged, binding.includeParams.swUpbo)
    }

    override fun registerInetDataChangeListeners() {
        getDslInetFragment()?.setDataChangeListeners()
    }

    override fun registerVoipDataChangeListeners() {
        getDslVoipFragment()?.setDataChangeListeners()
    }

    override fun registerIptvDataChangeListeners() {
        getDslIptvFragment()?.setDataChangeListeners()
    }

    // Returns null when no Internet tab has been added, which is what turns every Internet
    // forwarder into a no-op.
    private fun getDslInetFragment(): DslInetFragment? {
        return dslFragments
            .filterIsInstance<DslInetFragment>()
            .firstOrNull()
    }

    private fun getDslIptvFragment(): DslIpTVFragment? {
        return dslFragments
            .filterIsInstance<DslIpTVFragment>()
            .firstOrNull()
    }

    private fun getDslVoipFragment(): DslVoIpFragment? {
        return dslFragments
            .filterIsInstance<DslVoIpFragment>()
            .firstOrNull()
    }

    override fun setVpiVsiError(msg: String) {
        getDslInetFragment()?.setVpiVsiError(msg)
    }

    override fun setIptvVpiVsiError(pos: Int, msg: String) {
        getDslIptvFragment()?.setIptvVpiVsiError(pos, msg)
    }

    override fun setVoipVpiVsiError(msg: String) {
        getDslVoipFragment()?.setVoipVpiVsiError(msg)
    }

    override fun setVpiVisibility(visible: Boolean) {
        getDslInetFragment()?.setVpiVisibility(visible)
    }

    override fun setVciVisibility(visible: Boolean) {
        getDslInetFragment()?.setVciVisibility(visible)
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        getDslInetFragment()?.setEncapsulationVisibility(visible)
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        getDslInetFragment()?.setAdslVlanVisibility(visible)
    }

    override fun setAdslVlanEditable(editable: Boolean) {
        getDslInetFragment()?.setAdslVlanEditable(editable)
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        getDslInetFragment()?.setVdslVlanVisibility(visible)
    }

    override fun setVpi(vpi: String) {
        getDslInetFragment()?.setVpi(vpi)
    }

    override fun setVci(vci: String) {
        getDslInetFragment()?.setVci(vci)
    }

    override fun setEncapsulation(value: String) {
        getDslInetFragment()?.setEncapsulation(value)
    }

    override fun setAdslVlan(vlan: String) {
        getDslInetFragment()?.setAdslVlan(vlan)
    }

    override fun setVdslVlan(vlan: String) {
        getDslInetFragment()?.setVdslVlan(vlan)
    }

    override fun setUseSameVlanForAdslPvc(isUseSameVlan: Boolean) {
        getDslInetFragment()?.setUseSameVlanForAdslPvc(isUseSameVlan)
    }

    override fun setEnabledIpv6(enabled: Boolean) {
        getDslInetFragment()?.setEnabledIpv6(enabled)
    }

    override fun setIpv6Checked(checked: Boolean) {
        getDslInetFragment()?.setIpv6Checked(checked)
    }

    override fun setMapt(checked: Boolean) {
        getDslInetFragment()?.setMapt(checked)
    }

    override fun setMaptVisibility(visible: Boolean) {
        getDslInetFragment()?.setMaptVisibility(visible)
    }

    override fun setIpv4Mode(mode: String) {
        getDslInetFragment()?.setIpv4Mode(mode)
    }

    override fun setIpAddress(ip: String) {
        getDslInetFragment()?.setIpAddress(ip)
    }

    override fun setIpSubnetMask(mask: String) {
        getDslInetFragment()?.setIpSubnetMask(mask)
    }

    override fun setIpDefaultGateway(address: String) {
        getDslInetFragment()?.setIpDefaultGateway(address)
    }

    override fun setInetIpV4Visibility(
        visibilityIpV4Address: Boolean,
        visibilityIpV4Mask: Boolean,
        visibilityIpV4Defg: Boolean,
        visibilityIpV4Dns: Boolean,
        visibilityIpV4DnsList: Boolean,
        visibilityIpV4IgnoreRemoteDns: Boolean
    ) {
        getDslInetFragment()?.setInetIpV4Visibility(
            visibilityIpV4Address,
            visibilityIpV4Mask,
            visibilityIpV4Defg,
            visibilityIpV4Dns,
            visibilityIpV4DnsList,
            visibilityIpV4IgnoreRemoteDns
        )
    }

    override fun setInetIpv4DnsList(dnsList: List<String>) {
        getDslInetFragment()?.setInetIpv4DnsList(dnsList)
    }

    override fun setHostNameVisibility(visible: Boolean) {
        getDslInetFragment()?.setHostNameVisibility(visible)
    }

    override fun setMtuVisibility(visible: Boolean) {
        getDslInetFragment()?.setMtuVisibility(visible)
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        getDslInetFragment()?.setVlanOverPvcVisibility(visible)
    }

    override fun setHostName(hostName: String) {
        getDslInetFragment()?.setHostName(hostName)
    }

    override fun setMtu(mtu: String) {
        getDslInetFragment()?.setMtu(mtu)
    }

    override fun setIgnoreDns(checked: Boolean) {
        getDslInetFragment()?.setIgnoreDns(checked)
    }

    override fun setAuth(auth: String) {
        getDslInetFragment()?.setAuth(auth)
    }

    override fun setPingCheck(pingCheck: String) {
        getDslInetFragment()?.setPingCheck(pingCheck)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        getDslInetFragment()?.setPingCheckVisibility(visible)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        getDslInetFragment()?.setPingCheckIntervalVisibility(visible)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        getDslInetFragment()?.setPingCheckFailsVisibility(visible)
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        getDslInetFragment()?.setPingCheckAddressVisibility(visible)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        getDslInetFragment()?.setPingCheckPortVisibility(visible)
    }

    override fun setPingCheckInterval(interval: String) {
        getDslInetFragment()?.setPingCheckInterval(interval)
    }

    override fun setPingCheckFails(fails: String) {
        getDslInetFragment()?.setPingCheckFails(fails)
    }

    override fun setPingCheckAddress(address: String) {
        getDslInetFragment()?.setPingCheckAddress(address)
    }

    override fun setPingCheckPort(port: String) {
        getDslInetFragment()?.setPingCheckPort(port)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        getDslInetFragment()?.setAuthEditVisible(visible)
    }

    override fun showAdslEncapsulationDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_role_encapsulation),
            list,
            selected,
            presenter::onAdslEncapsulationChange
        ).show(parentFragmentManager, null)
    }

    override fun showIpv4ModeDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showIpv4MaskDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    override fun showPingCheckDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_pingcheck),
            list,
            selected,
            presenter::onPingCheckChange
        ).show(parentFragmentManager, null)
    }

    override fun showCreateAuthListDialog(list: List<String>) {
        // Preselects the first entry and cannot be dismissed by a tap outside or by back, so the
        // user has to pick an authentication type.
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth),
            list,
            0,
            presenter::onCreateAuth
        ).apply { isCancelable = false }.show(parentFragmentManager, null)
    }

    override fun showAuthListDialog(
        list: List<String>,
        selected: Int
    ) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth),
            list,
            selected,
            presenter::onAuthChange
        ).show(parentFragmentManager, null)
    }

    // Opens the PPPoE editor with a plain startActivity, so nothing comes back through
    // getPppoeRequest; interfaces and device travel together in one RouterInfoContainer extra.
    override fun openEditorPppoe(
        profile: InternetManagerProfile?,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        startActivity(
            Intent(requireContext(), PppoeEditorActivity::class.java)
                .apply {
                    putExtra("EXTRA_PROFILE", profile)
                    putExtra(
                        "EXTRA_ROUTER_INFO_CONTAINER",
                        RouterInfoContainer(interfacesList, deviceModel)
                    )
                }
        )
    }

    // A null interface name is sent as an empty string.
    override fun openEditorL2tp(
        interfaceName: String?,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        startActivity(
            ConnectionsActivity.startEditL2TPIntent(
                requireContext(),
                deviceModel,
                interfaceName.orEmpty()
            )
        )
    }

    override fun openEditorPptp(
        profile: InternetManagerProfile?,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        startActivity(
            Intent(requireContext(), PptpEditorActivity::class.java)
                .apply {
                    putExtra("EXTRA_PROFILE", profile)
                    putExtra(
                        "EXTRA_ROUTER_INFO_CONTAINER",
                        RouterInfoContainer(interfacesList, deviceModel)
                    )
                }
        )
    }

    // Launched for a result: with the return flag set, the created profile comes back through
    // getPppoeRequest and goes to presenter.setPppoeProfile.
    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        getPppoeRequest.launch(
            Intent(requireContext(), PppoeEditorActivity::class.java)
                .apply {
                    putExtra(
                        "EXTRA_ROUTER_INFO_CONTAINER",
                        RouterInfoContainer(interfacesList, deviceModel)
                    )
                    putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
                }
        )
    }

    // Same result path as createPppoe, but the existing profile is passed in for editing.
    override fun editPppoe(
        interfacesList: InterfacesList,
        deviceModel: DeviceModel,
        pppoeProfile: PPPoEManagerProfile
    ) {
        getPppoeRequest.launch(
            Intent(requireContext(), PppoeEditorActivity::class.java)
                .apply {
                    putExtra(
                        "EXTRA_ROUTER_INFO_CONTAINER",
                        RouterInfoContainer(interfacesList, deviceModel)
                    )
                    putExtra("EXTRA_PROFILE", pppoeProfile)
                    putExtra("ARG_RETURN_BACK_CREATED_PROFILE", true)
                }
        )
    }

    // L2TP creation goes through ConnectionsActivity and returns no result here.
    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(
            ConnectionsActivity.startCreateL2TPIntent(
                requireContext(),
                deviceModel
            )
        )
    }

    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        startActivity(
            Intent(requireContext(), PptpEditorActivity::class.java)
                .apply {
                    putExtra(
                        "EXTRA_ROUTER_INFO_CONTAINER",
                        RouterInfoContainer(interfacesList, deviceModel)
                    )
                }
        )
    }

    override fun setIptvVpiVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvVpiVisibility(visible)
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvVciVisibility(visible)
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvEncapsulationVisibility(visible)
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvAdslVlanVisibility(visible)
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvVdslVlanVisibility(visible)
    }

    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvAddConnectionVisibility(visible)
    }

    override fun setIptvIpv4Visibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvIpv4Visibility(visible)
    }

    override fun setIptvIpv4Mode(ipv4Mode: String) {
        getDslIptvFragment()?.setIptvIpv4Mode(ipv4Mode)
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvIpv4ModeVisibility(visible)
    }

    override fun setIptvIpAddress(address: String) {
        getDslIptvFragment()?.setIptvIpAddress(address)
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvIpAddressVisibility(visible)
    }

    override fun setIptvIpSubnetMask(mask: String) {
        getDslIptvFragment()?.setIptvIpSubnetMask(mask)
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvIpSubnetMaskVisibility(visible)
    }

    override fun setIptvIpDefaultGateway(defGateway: String) {
        getDslIptvFragment()?.setIptvIpDefaultGateway(defGateway)
    }

    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvIpDefaultGatewayVisibility(visible)
    }

    override fun setIptvEncapsulation(encapsulation: String, connectionPos: Int) {
        getDslIptvFragment()?.setIptvEncapsulation(encapsulation, connectionPos)
    }

    override fun setIptvPortData(list: List<SwitchModel>) {
        getDslIptvFragment()?.setIptvPortData(list)
    }

    override fun setIptvPortDataVisibility(visible: Boolean) {
        getDslIptvFragment()?.setIptvPortDataVisibility(visible)
    }

    override fun setIptvConnectionParam(param: IDslIpTVFragment.ConnectionParams, connectionPos: Int) {
        getDslIptvFragment()?.setIptvConnectionParam(param, connectionPos)
    }

    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        getDslIptvFragment()?.setIptvConnectionVisibility(connectionPos, visible)
    }

    // The IPTV tab can hold several connections, so the lambda captures connectionPos and sends it
    // with the chosen index.
    override fun showIptvEncapsulationDialog(list: List<String>, selected: Int, connectionPos: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_role_encapsulation),
            list,
            selected,
            {
                presenter.onIptvEncapsulationChange(it, connectionPos)
            }
        ).show(parentFragmentManager, null)
    }

    override fun showIptvIpv4ModeDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onIptvIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showIptvIpv4MaskDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onIptvIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    override fun setVoipVpiVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipVpiVisibility(visible)
    }

    override fun setVoipVciVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipVciVisibility(visible)
    }

    override fun setVoipEncapsulationVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipEncapsulationVisibility(visible)
    }

    override fun setVoipAdslVlanVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipAdslVlanVisibility(visible)
    }

    override fun setVoipVdslVlanVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipVdslVlanVisibility(visible)
    }

    override fun setVoipVpi(vpi: String) {
        getDslVoipFragment()?.setVoipVpi(vpi)
    }

    override fun setVoipVci(vci: String) {
        getDslVoipFragment()?.setVoipVci(vci)
    }

    override fun setVoipEncapsulation(encapsulation: String) {
        getDslVoipFragment()?.setVoipEncapsulation(encapsulation)
    }

    override fun setVoipAdslVlan(value: String) {
        getDslVoipFragment()?.setVoipAdslVlan(value)
    }

    override fun setVoipVdslVlan(vlan: String) {
        getDslVoipFragment()?.setVoipVdslVlan(vlan)
    }

    override fun setVoipIpv4Visibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipIpv4Visibility(visible)
    }

    override fun setVoipIpv4Mode(ipv4Mode: String) {
        getDslVoipFragment()?.setVoipIpv4Mode(ipv4Mode)
    }

    override fun setVoipIpAddress(address: String) {
        getDslVoipFragment()?.setVoipIpAddress(address)
    }

    override fun setVoipIpAddressVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipIpAddressVisibility(visible)
    }

    override fun setVoipIpSubnetMask(mask: String) {
        getDslVoipFragment()?.setVoipIpSubnetMask(mask)
    }

    override fun setVoipIpSubnetMaskVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipIpSubnetMaskVisibility(visible)
    }

    override fun setVoipIpDefaultGateway(defGateway: String) {
        getDslVoipFragment()?.setVoipIpDefaultGateway(defGateway)
    }

    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipIpDefaultGatewayVisibility(visible)
    }

    override fun setVoipAddConnectionVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipAddConnectionVisibility(visible)
    }

    override fun setVoipIpv4ModeVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipIpv4ModeVisibility(visible)
    }

    override fun setVoipDeleteConnectionVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipDeleteConnectionVisibility(visible)
    }

    override fun setVoipParamsVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipParamsVisibility(visible)
    }

    override fun setVoipPortData(list: List<SwitchModel>) {
        getDslVoipFragment()?.setVoipPortData(list)
    }

    override fun setVoipPortDataVisibility(visible: Boolean) {
        getDslVoipFragment()?.setVoipPortDataVisibility(visible)
    }

    override fun showVoipEncapsulationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_role_encapsulation),
            list,
            selected,
            presenter::onVoipEncapsulationChange
        ).show(parentFragmentManager, null)
    }

    override fun showVoipIpv4ModeDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onVoipIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showVoipIpv4MaskDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onVoipIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    // The IPTV tab gets its own mutable copy of the list, while the Internet and VoIP tabs receive
    // the same list instance.
    override fun setBusyAdslVlan(list: List<Int>) {
        getDslInetFragment()?.setBusyAdslVlans(list)
        getDslIptvFragment()?.setBusyAdslVlans(list.toMutableList())
        getDslVoipFragment()?.setBusyAdslVlans(list)
    }

    override fun setBusyVdslVlan(list: List<Int>) {
        getDslInetFragment()?.setBusyVdslVlans(list)
        getDslIptvFragment()?.setBusyVdslVlans(list.toMutableList())
        getDslVoipFragment()?.setBusyVdslVlans(list)
    }

    // Called when saving is cancelled; it calls close without the unsaved-changes flag, unlike the
    // back and navigation handlers.
    override fun onSaveCancel() {
        presenter.close()
    }

    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        getDslInetFragment()?.setMustSelectAuthErrorVisibility(visible)
    }

    // Each flag shows or hides one IPv6 field of the Internet tab; all eight go through in a
    // single call.
    override fun setInetIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        getDslInetFragment()?.setInetIpV6Visibility(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
    }

    override fun setInetIpv6Configuration(configuration: String) {
        getDslInetFragment()?.setInetIpv6Configuration(configuration)
    }

    override fun setInetIpv6Address(address: String) {
        getDslInetFragment()?.setInetIpv6Address(address)
    }

    override fun setInetIpv6Prefix(prefix: String) {
        getDslInetFragment()?.setInetIpv6Prefix(prefix)
    }

    override fun setInetIpv6DefaultGateway(defaultGateway: String) {
        getDslInetFragment()?.setInetIpv6DefaultGateway(defaultGateway)
    }

    override fun setInetIpv6DnsList(dnsList: List<String>) {
        getDslInetFragment()?.setInetIpv6DnsList(dnsList)
    }

    override fun setInetIpv6IgnoreRemoteDns(isChecked: Boolean) {
        getDslInetFragment()?.setInetIpv6IgnoreRemoteDns(isChecked)
    }

    override fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list,
            selected,
            presenter::onInetIpv6ConfigurationChange,
        ).show(parentFragmentManager, null)
    }

    override fun setIptvIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        getDslIptvFragment()?.setIptvIpV6Visibility(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
    }

    override fun showIptvIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list,
            selected,
            presenter::onIptvIpv6ConfigurationChange,
        ).show(parentFragmentManager, null)
    }

    override fun setIptvIpv6Configuration(configuration: String) {
        getDslIptvFragment()?.setIptvIpv6Configuration(configuration)
    }

    override fun setIptvIpv6Address(address: String) {
        getDslIptvFragment()?.setIptvIpv6Address(address)
    }

    override fun setIptvIpv6Prefix(prefix: String) {
        getDslIptvFragment()?.setIptvIpv6Prefix(prefix)
    }

    override fun setIptvIpv6DefaultGateway(defaultGateway: String) {
        getDslIptvFragment()?.setIptvIpv6DefaultGateway(defaultGateway)
    }

    override fun setIptvIpv6DnsList(dnsList: List<String>) {
        getDslIptvFragment()?.setIptvIpv6DnsList(dnsList)
    }

    override fun setIptvIpv6IgnoreRemoteDns(isChecked: Boolean) {
        getDslIptvFragment()?.setIptvIpv6IgnoreRemoteDns(isChecked)
    }

    override fun setVoipIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    ) {
        getDslVoipFragment()?.setVoipIpV6Visibility(
            visibilityIpV6,
            visibilityIpV6Configuration,
            visibilityIpV6Address,
            visibilityIpV6Prefix,
            visibilityIpV6Defg,
            visibilityIpV6Dns,
            visibilityIpV6DnsList,
            visibilityIpV6IgnoreRemoteDns
        )
    }

    override fun showVoipIpv6ConfigurationDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ipv6_mode),
            list,
            selected,
            presenter::onVoipIpv6ConfigurationChange,
        ).show(parentFragmentManager, null)
    }

    override fun setVoipIpv6Configuration(configuration: String) {
        getDslVoipFragment()?.setVoipIpv6Configuration(configuration)
    }

    override fun setVoipIpv6Address(address: String) {
        getDslVoipFragment()?.setVoipIpv6Address(address)
    }

    override fun setVoipIpv6Prefix(prefix: String) {
        getDslVoipFragment()?.setVoipIpv6Prefix(prefix)
    }

    override fun setVoipIpv6DefaultGateway(defaultGateway: String) {
        getDslVoipFragment()?.setVoipIpv6DefaultGateway(defaultGateway)
    }

    override fun setVoipIpv6DnsList(dnsList: List<String>) {
        getDslVoipFragment()?.setVoipIpv6DnsList(dnsList)
    }

    override fun setVoipIpv6IgnoreRemoteDns(isChecked: Boolean) {
        getDslVoipFragment()?.setVoipIpv6IgnoreRemoteDns(isChecked)
    }

    override fun showParamList(list: List<ConnectionParameter>) {
        // Rebuilds the parameter list from scratch on each call; see setParamsInto.
        binding.llParameters.setParamsInto(list)
    }

    override fun setStatVisibility(visible: Boolean) {
    }

    override fun showStat(list: List<ConnectionParameter>) {
        // Statistics reuse the same row builder as the parameter list.
        binding.llStats.setParamsInto(list)
    }

    override fun setStatDividerVisibility(visible: Boolean) {
        binding.kndStat.setVisible(visible)
    }

    // Replaces all children of the receiver group. An empty list simply clears it; otherwise every
    // row is built first and then added in list order.
    private fun ViewGroup.setParamsInto(statList: List<ConnectionParameter>) {
        removeAllViews()
        // Each parameter type maps to its own row layout: a OneValue becomes a name and value row,
        // and a Progress becomes a name with a bar filled to progress out of maxProgress.
        statList.map { stat ->
            when (stat) {
                is ConnectionParameter.OneValue -> {
                    // Inflated with attachToRoot false; the row is added to the group by addView
                    // below.
                    ConnectionParameterNameValueBinding.inflate(layoutInflater, binding.llParameters, false).apply {
                        root.setText(stat.name)
                        root.setParamValue(stat.value)
                    }.root
                }

                is ConnectionParameter.Progress -> {
                    ConnectionParameterNameFixedProgressBinding.inflate(
                        layoutInflater,
                        binding.llParameters,
                        false
                    ).apply {
                        root.setText(stat.name)
                        root.setProgress(stat.progress, stat.maxProgress)
                    }.root
                }
            }

        }.forEach {
            addView(it)
        }
    }

    override fun setStat(rx: String, tx: String) {
    }

    override fun setInternetFragmentData() {

    }

    companion object {
        /**
         * Bundle key for the saved tab titles.
         */
        private const val STATE_VIEW_PAGER_TITLE_LIST = "STATE_VIEW_PAGER_TITLE_LIST"

        /**
         * Builds the fragment with no arguments; all of its data arrives through the presenter.
         */
        fun create() = DslFragment()
    }
}
