/*
 * Hosts the editor screen for a DSL connection as the passive view of a Moxy MVP presenter. User
 * actions go to the presenter. The presenter calls back through the IDslScreen setters and
 * show…Dialog methods, and each dialog's selection is routed back to a presenter on…Change
 * handler. Up to three child pages (internet, IPTV, telephony) live in a ViewPager2 with tabs.
 * Most per-service setters are forwarded to whichever of those pages exists; when a page is
 * absent, the call does nothing. Saving first pushes busy VLAN and VPI/VCI data from every page
 * into the presenter, then validates each page, and only then hands the collected switch states
 * and page data to presenter.save.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayoutMediator
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionDslBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.PageAdapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslInetFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslIpTVFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslVoIpFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.infoBottomSheetDialog.InfoBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listDialog.ListDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.multiChoiseBottomSheet.MultiChoiseBottomSheetDialog
import javax.inject.Inject

class DslFragment : NewBaseFragmentWithSaveButton(),
    IDslScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        /**
         * Bundle key under which the tab titles survive recreation, so the TabLayoutMediator
         * callback can still index them after the view is rebuilt.
         */
        private const val STATE_VIEW_PAGER_TITLE_LIST = "STATE_VIEW_PAGER_TITLE_LIST"

        /**
         * Takes no arguments; everything shown on screen arrives later through presenter calls.
         */
        fun create() = DslFragment()
    }

    /**
     * A dagger.Lazy wrapper, so the presenter object is built only when providePresenter calls
     * get(), not when the component injects this field.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<DslPresenter>

    /**
     * Assigned by Moxy, which obtains new instances through providePresenter rather than
     * constructing the presenter itself.
     */
    @InjectPresenter
    lateinit var presenter: DslPresenter

    /**
     * Depends on component.inject(this) having already run in onCreate; otherwise daggerPresenter
     * is still an uninitialized lateinit and this call throws.
     */
    @ProvidePresenter
    fun providePresenter(): DslPresenter {
        return daggerPresenter.get()
    }

    // Looks for a DslProvider among the parent fragments first, then the host context
    val component: DslComponent by lazy {
        // Collects every ancestor fragment that was checked and is not a provider, used only to
        // build the error message if no provider is found.
        val hosts = mutableListOf<Any>()
        var currentFragment: Fragment = this

        // Climbs one parent at a time and returns the first ancestor that implements DslProvider,
        // so the nearest provider wins over any further up.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is DslProvider) {
                return@lazy (currentFragment as DslProvider).provideDslComponent()
            } else {
                hosts.add(currentFragment)
            }
        }

        // The context is null when the fragment is not attached, and then this check is skipped
        // and the lookup falls through to the exception.
        context?.let {
            if (it is DslProvider) {
                return@lazy it.provideDslComponent()
            }
        }

        // Reached only when neither any parent fragment nor the context provides the component;
        // the message lists what was checked.
        throw IllegalStateException("Host ($hosts or $context) must implement ${DslProvider::class.java}!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit daggerPresenter is already set if
        // presenter creation happens during the base class's onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Non-null only between onCreateView and the end of the view's life; the binding getter below
     * throws NullPointerException if used outside that window.
     */
    private var _binding: FragmentConnectionDslBinding? = null
    private val binding: FragmentConnectionDslBinding
        get() = _binding!!

    /**
     * Tab captions in page order, rebuilt in setFragments and restored from the saved state; the
     * mediator reads them by tab position.
     */
    private var viewPagerTitleList = listOf<String>()
    /**
     * The child pages in tab order; this same list is handed to PageAdapter, so its order decides
     * the tab order.
     */
    private val dslFragments = mutableListOf<DslBaseFragment>()

    /**
     * Picks the first internet page if one exists; null means the presenter did not request that
     * tab, which turns every internet setter below into a no-op.
     */
    private val dslInetFragment: DslInetFragment?
        get() = dslFragments.filterIsInstance<DslInetFragment>().firstOrNull()

    private val dslIptvFragment: DslIpTVFragment?
        get() = dslFragments.filterIsInstance<DslIpTVFragment>().firstOrNull()

    private val dslVoipFragment: DslVoIpFragment?
        get() = dslFragments.filterIsInstance<DslVoIpFragment>().firstOrNull()

    /**
     * Created in onViewCreated, so setFragments must not run before the view exists or this
     * lateinit access throws.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConnectionDslBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Closing finishes the whole host activity instead of popping this fragment, so the screen is
     * assumed to be the activity's only content.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the titles before any tab is bound, so the mediator callback finds text for
        // each restored position.
        savedInstanceState?.let {
            viewPagerTitleList =
                it.getStringArrayList(STATE_VIEW_PAGER_TITLE_LIST)?.toList() ?: emptyList()
        }
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        // The cast requires an AppCompatActivity host; any other activity type throws
        // ClassCastException here.
        requireActivity().let {
            (it as AppCompatActivity).setSupportActionBar(toolbar)
            it.title = it.getString(R.string.fragment_connection_dsl_title)
        }
        // Toolbar navigation and system back both pass the unsaved-changes flag to the presenter,
        // so leaving always goes through the same presenter path.
        toolbar.setNavigationOnClickListener {
            presenter.close(isDataChanged())
        }

        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged())
        }

        // Header rows only notify the presenter; it answers by calling the matching show…Dialog
        // method on this view.
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.llIfaceOrder.setOnClickListener { presenter.onOrderClick() }
        binding.llDslMode.setOnClickListener { presenter.onDslModeClick() }

        // Each description label reports its own event, so the presenter can choose the title and
        // text for showInfoDialog.
        binding.includeParams.tvGVectorDesc.setOnClickListener { presenter.onGVectorDescClick() }
        binding.includeParams.tvGVectorNonStdDesc.setOnClickListener { presenter.onGVectorNonStdDescClick() }
        binding.includeParams.tvUpboDesc.setOnClickListener { presenter.onUpboDescClick() }
        binding.includeParams.tvGinpDesc.setOnClickListener { presenter.onGinpDescClick() }
        binding.includeParams.tvSnrMarginAdslDesc.setOnClickListener { presenter.onSnrMarginAdslDescClick() }
        binding.includeParams.tvSnrMarginVdslDesc.setOnClickListener { presenter.onSnrMarginVdslDescClick() }
        binding.tvModeDesc.setOnClickListener { presenter.onModeDescClick() }

        // Parameter rows ask the presenter to open pickers; the dialogs below pass the chosen
        // index straight to the presenter's matching on…Change handler.
        binding.includeParams.llSnrMarginAdsl.setOnClickListener { presenter.onSnrMarginAdslClick() }
        binding.includeParams.llSnrMarginVdsl.setOnClickListener { presenter.onSnrMarginVdslClick() }
        binding.includeParams.llDslMode.setOnClickListener { presenter.onAdslModeClick() }
        binding.includeParams.llAnnex.setOnClickListener { presenter.onAnnexClick() }
        binding.includeParams.llVdslProfile.setOnClickListener { presenter.onVdslProfilesClick() }
        binding.includeParams.llCarrier.setOnClickListener { presenter.onVdslCarriersClick() }

        binding.btnDiagnostics.setOnClickListener { presenter.onDiagnosticClick() }

        // Only created here; attaching waits until setFragments has set an adapter, because
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, pos -> tab.text = viewPagerTitleList[pos] }

        // Unlike the other parameter switches, which are read only when saving, G.Vector reports
        // each change immediately, so the presenter can react to it while the user edits.
        binding.includeParams.swGVector.setOnCheckedChangeListener { _, isChecked -> presenter.onGVectorCheckChange(isChecked) }
    }

    /**
     * Opens the DSL diagnostics screen for the device the presenter supplies.
     */
    override fun startDiagnosticActivity(deviceModel: DeviceModel) {
        startActivity(DslDiagnosticsActivity.startIntent(requireContext(), deviceModel))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type.
        outState.putStringArrayList(STATE_VIEW_PAGER_TITLE_LIST, ArrayList(viewPagerTitleList))
    }

    override fun showDataNotSavedAlert() {
        // Unsaved-changes prompt: ::saveData is passed as the first action and presenter::close as
        // the last, and the dialog is owned by this fragment's child manager.
        ConfirmDialog.newInstance(
            ::saveData,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            left = null,
            presenter::close
        ).show(childFragmentManager, null)
    }

    /**
     * Before checking anything, pushes the busy VDSL and ADSL VLANs and the VPI/VCI pairs of all
     * three pages into the presenter, so cross-page conflicts can be detected; a missing page
     * contributes empty lists.
     */
    fun isValid(): Boolean {
        presenter.setValidPreData(
            dslInetFragment?.busyVdslVlans.orEmpty(),
            dslInetFragment?.busyAdslVlans.orEmpty(),
            dslIptvFragment?.busyVdslVlans.orEmpty(),
            dslIptvFragment?.busyAdslVlans.orEmpty(),
            dslVoipFragment?.busyVdslVlans.orEmpty(),
            dslVoipFragment?.busyAdslVlans.orEmpty(),
            dslInetFragment?.vpiVciPairs.orEmpty(),
            dslIptvFragment?.vpiVciPairs.orEmpty(),
            dslVoipFragment?.vpiVciPairs.orEmpty()
        )
        // The list is built eagerly before all{}, so every page is validated and its result
        // reported even when an earlier check fails. For example, an invalid name with valid pages
        // still sends inetFragmentValid(true) and the other reports, and the method returns false.
        return listOf(
            binding.tilConnectionName.isValid(),
            (dslInetFragment?.isValid() ?: true).also {
                presenter.inetFragmentValid(it)
            },
            (dslIptvFragment?.isValid() ?: true).also {
                presenter.iptvFragmentValid(it)
            },
            (dslVoipFragment?.isValid() ?: true).also {
                presenter.voipFragmentValid(it)
            }
        ).all { it }
    }

    /**
     * Three cases: show with an existing badge does nothing; hide removes the badge; show without
     * a badge creates one and clears its number, leaving a plain dot. An out-of-range pos makes
     * getTabAt return null, so nothing happens.
     */
    override fun showTabBadge(show: Boolean, pos: Int) {
        if (show && binding.tabLayout.getTabAt(pos)?.badge != null)
            return
        else if (!show) {
            binding.tabLayout.getTabAt(pos)?.removeBadge()
        } else {
            binding.tabLayout.getTabAt(pos)?.getOrCreateBadge()?.clearNumber()
        }
    }

    /**
     * Returns silently when validation fails; the per-page error states set during isValid are the
     * only feedback.
     */
    override fun saveData() {
        if (!isValid()) return
        // The argument order must match presenter.save; a page that is absent passes null data.
        presenter.save(
            binding.swActive.isChecked,
            binding.etConnectionName.text.toString(),
            binding.includeParams.swOlrBitswap.isChecked,
            binding.includeParams.swOlrSra.isChecked,
            binding.includeParams.swGinp.isChecked,
            binding.includeParams.swGVector.isChecked,
            binding.includeParams.swGVectorNonStd.isChecked,
            binding.includeParams.swUpbo.isChecked,
            dslInetFragment?.data,
            dslIptvFragment?.data,
            dslVoipFragment?.data
        )
    }

    /**
     * Single-choice schedule picker whose neutral button asks the presenter to open the schedule
     * editor instead of picking a schedule.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        val listener = object : SelectElementDialog.OnElementSelectedListener {
            override fun onElementSelected(selectedElementPosition: Int) {
                presenter.onScheduleChange(selectedElementPosition)
            }
        }
        val neutralCLickListener = object : SelectElementDialog.OnNeutralButtonClick {
            override fun onNeutralButtonClick() {
                presenter.onScheduleEditSelected()
            }
        }
        val tag = SelectElementDialog.TAG
        // The two leading nulls are passed straight through for the first two parameters, and
        // selected marks the current schedule.
        SelectElementDialog.newInstance(
            null,
            null,
            schedules,
            listener,
            selected,
            R.string.activity_schedule_element_edit,
            neutralCLickListener
        ).show(childFragmentManager, tag)
    }

    override fun setActiveState(active: Boolean) {
        binding.swActive.isChecked = active
    }

    override fun setLabel(label: String) {
        binding.etConnectionName.setText(label)
    }

    override fun setOrder(order: String) {
        binding.tvIfaceOrder.text = order
    }

    override fun showOrderDialog(list: List<String>, selected: Int) {
        // The selected position goes straight to presenter.onOrderChange, with no handling in this
        // fragment.
        ListDialog.create(
            getString(R.string.fragment_connection_ifaceOrder),
            list,
            selected,
            presenter::onOrderChange
        ).show(parentFragmentManager, null)
    }

    override fun showInfoDialog(title: String, info: String) {
        // Shared by every description label; title and text come from the presenter.
        InfoBottomSheetDialog.create(title, info).show(parentFragmentManager, null)
    }

    override fun setDslMode(mode: String) {
        binding.tvDslMode.text = mode
    }

    override fun showDslModeDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_mode),
            list,
            selected,
            presenter::onDslModeChange
        ).show(parentFragmentManager, null)
    }

    /**
     * setVisible is the project's extension for toggling view visibility from a boolean.
     */
    override fun setOlrVisibility(visible: Boolean) {
        binding.includeParams.llOlr.setVisible(visible)
    }

    /**
     * The row and its description label are always toggled together, so no description is left
     * visible for a hidden setting.
     */
    override fun setSnrMarginAdslVisibility(visible: Boolean) {
        binding.includeParams.llSnrMarginAdsl.setVisible(visible)
        binding.includeParams.tvSnrMarginAdslDesc.setVisible(visible)
    }

    override fun setSnrMarginVdslVisibility(visible: Boolean) {
        binding.includeParams.llSnrMarginVdsl.setVisible(visible)
        binding.includeParams.tvSnrMarginVdslDesc.setVisible(visible)
    }

    override fun setGinpVisibility(visible: Boolean) {
        // Here the switch itself is hidden together with its description, because G.INP has no
        // separate row layout.
        binding.includeParams.swGinp.setVisible(visible)
        binding.includeParams.tvGinpDesc.setVisible(visible)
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
        binding.includeParams.tvGVectorDesc.setVisible(visible)
    }

    override fun setGVectorNonStdVisibility(visible: Boolean) {
        binding.includeParams.swGVectorNonStd.setVisible(visible)
        binding.includeParams.tvGVectorNonStdDesc.setVisible(visible)
    }

    override fun setUpboVisibility(visible: Boolean) {
        binding.includeParams.swUpbo.setVisible(visible)
        binding.includeParams.tvUpboDesc.setVisible(visible)
    }

    override fun setUpbo(checked: Boolean) {
        // Setting isChecked from code may fire listeners attached by registerDataChangeListeners,
        // depending on when the presenter calls it relative to registration.
        binding.includeParams.swUpbo.isChecked = checked
    }

    override fun setSchedule(schedule: String) {
        binding.tvSchedule.text = schedule
    }

    /**
     * The extra keys are plain strings that must match what SchedulesListActivity reads; the
     * current schedule id lets the editor show the present choice.
     */
    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    override fun showSnrMarginAdslDialog(values: List<String>, selected: Int) {
        // The chosen index is passed to presenter.onSnrMarginAdslChange, which then sets the new
        // text through setSnrMarginAdsl.
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
            values,
            selected,
            presenter::onSnrMarginAdslChange
        ).show(parentFragmentManager, null)
    }

    override fun showSnrMarginVdslDialog(values: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
            values,
            selected,
            presenter::onSnrMarginVdslChange
        ).show(parentFragmentManager, null)
    }

    override fun setSnrMarginAdsl(value: String) {
        binding.includeParams.tvSnrMarginAdsl.text = value
    }

    override fun setSnrMarginVdsl(value: String) {
        binding.includeParams.tvSnrMarginVdsl.text = value
    }

    override fun setGinp(value: Boolean) {
        binding.includeParams.swGinp.isChecked = value
    }

    override fun setAdslMode(mode: String) {
        // This writes to the parameter-section mode text, a different view from the header mode
        // written by setDslMode.
        binding.includeParams.tvDslMode.text = mode
    }

    override fun showAdslModeDialog(modes: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_operationMode_title),
            modes,
            selected,
            presenter::onAdslModeChange
        ).show(parentFragmentManager, null)
    }

    override fun setAnnex(annex: String) {
        binding.includeParams.tvAnnex.text = annex
    }

    override fun showAnexDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_annex_title),
            list,
            selected,
            presenter::onAnnexChange
        ).show(parentFragmentManager, null)
    }

    override fun setBitswap(checked: Boolean) {
        binding.includeParams.swOlrBitswap.isChecked = checked
    }

    override fun setSra(checked: Boolean) {
        binding.includeParams.swOlrSra.isChecked = checked
    }

    override fun setVdslProfiles(profiles: String) {
        binding.includeParams.tvVdslProfile.text = profiles
    }

    /**
     * Multi-choice: selected holds several indices, and presenter.onVdslProfilesChange receives
     * the whole chosen set.
     */
    override fun showVdslProfilesDialog(list: List<String>, selected: List<Int>) {
        MultiChoiseBottomSheetDialog.create(
            getString(R.string.fragment_connection_dsl_vdslProfile_title),
            list,
            selected,
            presenter::onVdslProfilesChange
        ).show(parentFragmentManager, null)
    }

    override fun setVdslCarrier(carrier: String) {
        binding.includeParams.tvCarrier.text = carrier
    }

    override fun showVdslCarrierDialog(list: List<String>, selected: Int) {
        // Carrier is a single choice, so the single-choice list dialog is used, unlike the
        // multi-choice profile picker above.
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_carrier_title),
            list,
            selected,
            presenter::onVdslCarrierChange
        ).show(parentFragmentManager, null)
    }

    override fun setGVector(checked: Boolean) {
        binding.includeParams.swGVector.isChecked = checked
    }

    override fun setGVectorNonStd(checked: Boolean) {
        binding.includeParams.swGVectorNonStd.isChecked = checked
    }

    /**
     * Rebuilds the tab set from the presenter's list. Each page type reuses a child fragment
     * already held by childFragmentManager (for example, one restored after recreation), and
     * creates a new one only when none exists.
     */
    override fun setFragments(
        pagerList: List<DslBaseFragment.Companion.DslFragment>,
        inetFragmentCreateListener: () -> Unit,
        iptvFragmentCreateListener: () -> Unit,
        voipFragmentCreateListener: () -> Unit
    ) {
        // Cleared first, so repeated calls do not pile up pages, including those added in
        // onViewStateRestored.
        dslFragments.clear()
        // With at most three pages, a limit of 3 keeps every page alive, so the delegating setters
        // and validation always reach created page views.
        binding.viewPager.offscreenPageLimit = 3
        pagerList.forEach { page ->
            when (page) {
                DslBaseFragment.Companion.DslFragment.INTERNET -> {
                    binding.tabLayout.newTab()
                    // A new internet page gets ::onDataChanged for dirty tracking, the presenter's
                    // ready callback, and one lambda per user action, each forwarding to the
                    // matching presenter method.
                    dslFragments.add(
                        childFragmentManager.fragments.filterIsInstance<DslInetFragment>()
                            .firstOrNull()
                            ?: DslInetFragment.create(
                                ::onDataChanged,
                                inetFragmentCreateListener,
                                { presenter.onAdslEncapsulationClick() },
                                { presenter.onIpv4ModeClick() },
                                { presenter.onIpv4MaskClick() },
                                { presenter.onAuthClick() },
                                { presenter.onPingcheckClick() },
                                { presenter.onMaptDescClick() },
                                { presenter.onIgnoreDnsDescClick() },
                                { presenter.onPingCheckDescClick() },
                                { presenter.onIpv6CheckChange(it) },
                                { presenter.onCreateAuthClick() },
                                { presenter.onEditAuthClick() },
                                { isVlanOverPvc, vlan ->
                                    presenter.onVlanOverPvcListener(isVlanOverPvc, vlan)
                                },
                                { presenter.onInetVdslVlanChangeListener(it) }
                            )
                    )
                }

                DslBaseFragment.Companion.DslFragment.TV -> {
                    binding.tabLayout.newTab()
                    // IPTV actions carry an index where needed, so the presenter knows which IPTV
                    // connection the tap belongs to.
                    dslFragments.add(
                        childFragmentManager.fragments.filterIsInstance<DslIpTVFragment>()
                            .firstOrNull()
                            ?: DslIpTVFragment.create(
                                ::onDataChanged,
                                iptvFragmentCreateListener,
                                { presenter.onIptvEncapsulationClick(it) },
                                { presenter.onIptvDeleteClickListener(it) },
                                { presenter.onIptvIpv4ModeClickListener() },
                                { presenter.onIptvIpv4MaskClickListener() },
                                { presenter.onAddIptvConnectionClickListener() },
                                { presenter.onIptvPortClickListener(it) })
                    )
                }

                DslBaseFragment.Companion.DslFragment.TELEPHONY -> {
                    binding.tabLayout.newTab()
                    // Telephony actions pass no connection index except for port clicks, because
                    // only one telephony connection is addressed.
                    dslFragments.add(
                        childFragmentManager.fragments.filterIsInstance<DslVoIpFragment>()
                            .firstOrNull()
                            ?: DslVoIpFragment.create(
                                ::onDataChanged,
                                voipFragmentCreateListener,
                                { presenter.onVoipEncapsulationClick() },
                                { presenter.onVoipDeleteClickListener() },
                                { presenter.onVoipIpv4ModeClickListener() },
                                { presenter.onVoipIpv4MaskClickListener() },
                                { presenter.onAddVoipConnectionClickListener() },
                                { presenter.onVoipPortClickListener(it) })
                    )
                }

                else -> {}
            }
        }
        // A fresh adapter over the rebuilt list replaces the old one, so the pager shows exactly
        // the pages in dslFragments.
        binding.viewPager.adapter =
            PageAdapter(childFragmentManager, lifecycle, dslFragments)
        binding.viewPager.invalidate()
        // Titles come from each entry's titleResId, in the order of pagerList.
        viewPagerTitleList = pagerList
            .map {
                getString(it.titleResId)
            }
        // Attached only on the first call; calling attach on an already attached mediator throws
        // IllegalStateException.
        if (!tabLayoutMediator.isAttached) tabLayoutMediator.attach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Collects child pages restored by the fragment manager before super runs, so delegating
        // setters can reach them even before setFragments is called again.
        dslFragments.addAll(childFragmentManager.fragments.filterIsInstance<DslBaseFragment>())
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Top-level widgets report edits to onDataChanged; the child pages get the same listener
     * through their create calls, so both feed one dirty state.
     */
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

    override fun setVpiVsiError(msg: String) {
        // Errors target the internet page only; with no internet tab the message is dropped.
        dslInetFragment?.setVpiVsiError(msg)
    }

    override fun setIptvVpiVsiError(pos: Int, msg: String) {
        // pos selects which IPTV connection shows the VPI/VCI error.
        dslIptvFragment?.setIptvVpiVsiError(pos, msg)
    }

    override fun setVoipVpiVsiError(msg: String) {
        dslVoipFragment?.setVoipVpiVsiError(msg)
    }

    override fun setVpiVisibility(visible: Boolean) {
        dslInetFragment?.setVpiVisibility(visible)
    }

    override fun setVciVisibility(visible: Boolean) {
        dslInetFragment?.setVciVisibility(visible)
    }

    override fun setEncapsulationVisibility(visible: Boolean) {
        dslInetFragment?.setEncapsulationVisibility(visible)
    }

    override fun setAdslVlanVisibility(visible: Boolean) {
        dslInetFragment?.setAdslVlanVisibility(visible)
    }

    override fun setAdslVlanEditable(editable: Boolean) {
        dslInetFragment?.setAdslVlanEditable(editable)
    }

    override fun setVdslVlanVisibility(visible: Boolean) {
        dslInetFragment?.setVdslVlanVisibility(visible)
    }

    /**
     * This screen shows no traffic statistics, so this call changes nothing in the view.
     */
    override fun setStatVisibility(visible: Boolean) {}

    /**
     * The setters from here to the auth ones simply forward the presenter's values to the internet
     * page and do nothing if that page is absent.
     */
    override fun setVpi(info: String) {
        dslInetFragment?.setVpi(info)
    }

    override fun setVci(info: String) {
        dslInetFragment?.setVci(info)
    }

    override fun setEncapsulation(info: String) {
        dslInetFragment?.setEncapsulation(info)
    }

    override fun setAdslVlan(info: String) {
        dslInetFragment?.setAdslVlan(info)
    }

    override fun setVdslVlan(info: String) {
        dslInetFragment?.setVdslVlan(info)
    }

    /**
     * Does nothing here; the internet page receives its values through the individual setters
     * instead.
     */
    override fun setInternetFragmentData() {}

    override fun setUseSameVlanForAdslPvc(enabled: Boolean) {
        dslInetFragment?.setUseSameVlanForAdslPvc(enabled)
    }

    override fun setEnabledIpv6(enabled: Boolean) {
        dslInetFragment?.setEnabledIpv6(enabled)
    }

    override fun setIpv6Checked(checked: Boolean) {
        dslInetFragment?.setIpv6Checked(checked)
    }

    override fun setMapt(enabled: Boolean) {
        dslInetFragment?.setMapt(enabled)
    }

    override fun setMaptVisibility(visible: Boolean) {
        dslInetFragment?.setMaptVisibility(visible)
    }

    override fun setIpv4Mode(info: String) {
        dslInetFragment?.setIpv4Mode(info)
    }

    override fun setIpAddress(info: String) {
        dslInetFragment?.setIpAddress(info)
    }

    override fun setIpSubnetMask(info: String) {
        dslInetFragment?.setIpSubnetMask(info)
    }

    override fun setIpDefaultGateway(info: String) {
        dslInetFragment?.setIpDefaultGateway(info)
    }

    override fun setIpAddressVisibility(visible: Boolean) {
        dslInetFragment?.setIpAddressVisibility(visible)
    }

    override fun setIpSubnetMaskVisibility(visible: Boolean) {
        dslInetFragment?.setIpSubnetMaskVisibility(visible)
    }

    override fun setIpDefaultGatewayVisibility(visible: Boolean) {
        dslInetFragment?.setIpDefaultGatewayVisibility(visible)
    }

    override fun setDnsVisibility(visible: Boolean) {
        dslInetFragment?.setDnsVisibility(visible)
    }

    override fun setHostNameVisibility(visible: Boolean) {
        dslInetFragment?.setHostNameVisibility(visible)
    }

    override fun setMtuVisibility(visible: Boolean) {
        dslInetFragment?.setMtuVisibility(visible)
    }

    override fun setIgnoreDnsVisibility(visible: Boolean) {
        dslInetFragment?.setIgnoreDnsVisibility(visible)
    }

    override fun setVlanOverPvcVisibility(visible: Boolean) {
        dslInetFragment?.setVlanOverPvcVisibility(visible)
    }

    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String) {
        dslInetFragment?.setDns(dnsOne, dnsTwo, dnsThree)
    }

    override fun setHostName(info: String) {
        dslInetFragment?.setHostName(info)
    }

    override fun setMtu(info: String) {
        dslInetFragment?.setMtu(info)
    }

    override fun setIgnoreDns(enabled: Boolean) {
        dslInetFragment?.setIgnoreDns(enabled)
    }

    override fun setAuth(info: String) {
        dslInetFragment?.setAuth(info)
    }

    override fun setPingCheck(info: String) {
        dslInetFragment?.setPingCheck(info)
    }

    override fun setPingCheckVisibility(visible: Boolean) {
        dslInetFragment?.setPingCheckVisibility(visible)
    }

    override fun setPingCheckIntervalVisibility(visible: Boolean) {
        dslInetFragment?.setPingCheckIntervalVisibility(visible)
    }

    override fun setPingCheckFailsVisibility(visible: Boolean) {
        dslInetFragment?.setPingCheckFailsVisibility(visible)
    }

    override fun setPingCheckAddressVisibility(visible: Boolean) {
        dslInetFragment?.setPingCheckAddressVisibility(visible)
    }

    override fun setPingCheckPortVisibility(visible: Boolean) {
        dslInetFragment?.setPingCheckPortVisibility(visible)
    }

    override fun setPingCheckInterval(info: String) {
        dslInetFragment?.setPingCheckInterval(info)
    }

    override fun setPingCheckFails(info: String) {
        dslInetFragment?.setPingCheckFails(info)
    }

    override fun setPingCheckAddress(info: String) {
        dslInetFragment?.setPingCheckAddress(info)
    }

    override fun setPingCheckPort(info: String) {
        dslInetFragment?.setPingCheckPort(info)
    }

    override fun setAuthEditVisible(visible: Boolean) {
        dslInetFragment?.setAuthEditVisible(visible)
    }

    override fun showAdslEncapsulationDialog(list: List<String>, selected: Int) {
        // The title reuses the IP-mode string resource, while the selection goes to the
        // encapsulation handler.
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onAdslEncapsulationChange
        ).show(parentFragmentManager, null)
    }

    override fun showIpv4ModeDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showIpv4MaskDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    override fun showPingCheckDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_pingcheck),
            list,
            selected,
            presenter::onPingCheckChange
        ).show(parentFragmentManager, null)
    }

    override fun showCreateAuthListDialog(list: List<String>) {
        // Creating an authentication profile always starts with the first entry selected, since no
        // current choice exists yet.
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth),
            list,
            0,
            presenter::onCreateAuthChange
        ).show(parentFragmentManager, null)
    }

    override fun showAuthListDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_auth),
            list,
            selected,
            presenter::onAuthChange
        ).show(parentFragmentManager, null)
    }

    /**
     * The PPPoE editor receives the profile to edit plus the interfaces and device wrapped in one
     * RouterInfoContainer under fixed extra keys that the editor must read.
     */
    override fun openEditorPppoe(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        requireContext().let {
            val ePppoe = Intent(it, PppoeEditorActivity::class.java)
            ePppoe.putExtra("EXTRA_PROFILE", editIface)
            ePppoe.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList, deviceModel)
            )
            startActivity(ePppoe)
        }
    }

    /**
     * L2TP is opened through ConnectionsActivity's intent factory with the interface name, not
     * through a profile object as PPPoE and PPTP are.
     */
    override fun openEditorL2tp(
        editIface: String, interfacesList: InterfacesList, deviceModel: DeviceModel
    ) {
        startActivity(
            ConnectionsActivity.startEditL2TPIntent(
                requireContext(),
                deviceModel,
                editIface
            )
        )
    }

    /**
     * Same extras as the PPPoE editor, sent to the PPTP editor.
     */
    override fun openEditorPptp(
        editIface: InternetManagerProfile,
        interfacesList: InterfacesList,
        deviceModel: DeviceModel
    ) {
        requireContext().let {
            val ePptp = Intent(it, PptpEditorActivity::class.java)
            ePptp.putExtra("EXTRA_PROFILE", editIface)
            ePptp.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList, deviceModel)
            )
            startActivity(ePptp)
        }
    }

    /**
     * Differs from openEditorPppoe only by leaving out EXTRA_PROFILE, so the editor gets router
     * context without an existing profile.
     */
    override fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        requireContext().let {
            val cPppoe = Intent(it, PppoeEditorActivity::class.java)
            cPppoe.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList, deviceModel)
            )
            startActivity(cPppoe)
        }
    }

    override fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        // Creating L2TP needs only the device model, passed to ConnectionsActivity's create
        // factory.
        startActivity(ConnectionsActivity.startCreateL2TPIntent(requireContext(), deviceModel))
    }

    /**
     * Like createPppoe, this sends only the router info container and no profile.
     */
    override fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel) {
        requireContext().let {
            val cPptp = Intent(it, PptpEditorActivity::class.java)
            cPptp.putExtra(
                "EXTRA_ROUTER_INFO_CONTAINER",
                RouterInfoContainer(interfacesList, deviceModel)
            )
            startActivity(cPptp)
        }
    }

    /**
     * Statistics are not displayed, so incoming rx and tx values are dropped.
     */
    override fun setStat(rx: String, tx: String) {}

    /**
     * The IPTV setters below forward to the IPTV page and are ignored when there is no TV tab.
     */
    override fun setIptvVpiVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvVpiVisibility(visible)
    }

    override fun setIptvVciVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvVciVisibility(visible)
    }

    override fun setIptvEncapsulationVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvEncapsulationVisibility(visible)
    }

    override fun setIptvAdslVlanVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvAdslVlanVisibility(visible)
    }

    override fun setIptvVdslVlanVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvVdslVlanVisibility(visible)
    }

    override fun setIptvAddConnectionVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvAddConnectionVisibility(visible)
    }

    override fun setIptvIpv4Mode(info: String) {
        dslIptvFragment?.setIptvIpv4Mode(info)
    }

    override fun setIptvIpv4ModeVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvIpv4ModeVisibility(visible)
    }

    override fun setIptvIpAddress(info: String) {
        dslIptvFragment?.setIptvIpAddress(info)
    }

    override fun setIptvIpAddressVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvIpAddressVisibility(visible)
    }

    override fun setIptvIpSubnetMask(info: String) {
        dslIptvFragment?.setIptvIpSubnetMask(info)
    }

    override fun setIptvIpSubnetMaskVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvIpSubnetMaskVisibility(visible)
    }

    override fun setIptvIpDefaultGateway(info: String) {
        dslIptvFragment?.setIptvIpDefaultGateway(info)
    }

    override fun setIptvIpDefaultGatewayVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvIpDefaultGatewayVisibility(visible)
    }

    override fun setIptvEncapsulation(info: String, connectionPos: Int) {
        // connectionPos chooses which IPTV connection's encapsulation text changes.
        dslIptvFragment?.setIptvEncapsulation(info, connectionPos)
    }

    override fun setIptvPortData(list: List<SwitchModel>) {
        dslIptvFragment?.setIptvPortData(list)
    }

    override fun setIptvPortDataVisibility(visible: Boolean) {
        dslIptvFragment?.setIptvPortDataVisibility(visible)
    }

    override fun setIptvConnectionParam(param: IDslIpTVFragment.ConnectionParams, connectionPos: Int) {
        dslIptvFragment?.setIptvConnectionParam(param, connectionPos)
    }

    override fun setIptvConnectionVisibility(connectionPos: Int, visible: Boolean) {
        dslIptvFragment?.setIptvConnectionVisibility(connectionPos, visible)
    }

    /**
     * The lambda captures connectionPos, because the dialog reports only the picked index and the
     * presenter also needs to know which IPTV connection it belongs to.
     */
    override fun showIptvEncapsulationDialog(list: List<String>, selected: Int, connectionPos: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected
        ) { presenter.onIptvEncapsulationChange(it, connectionPos) }.show(
            parentFragmentManager,
            null
        )
    }

    override fun showIptvIpv4ModeDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onIptvIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showIptvIpv4MaskDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onIptvIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    /**
     * The telephony setters below forward to the VoIP page and do nothing when there is no
     * telephony tab.
     */
    override fun setVoipVpiVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipVpiVisibility(visible)
    }

    override fun setVoipVciVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipVciVisibility(visible)
    }

    override fun setVoipEncapsulationVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipEncapsulationVisibility(visible)
    }

    override fun setVoipAdslVlanVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipAdslVlanVisibility(visible)
    }

    override fun setVoipVdslVlanVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipVdslVlanVisibility(visible)
    }

    override fun setVoipVpi(info: String) {
        dslVoipFragment?.setVoipVpi(info)
    }

    override fun setVoipVci(info: String) {
        dslVoipFragment?.setVoipVci(info)
    }

    override fun setVoipEncapsulation(info: String) {
        dslVoipFragment?.setVoipEncapsulation(info)
    }

    override fun setVoipAdslVlan(info: String) {
        dslVoipFragment?.setVoipAdslVlan(info)
    }

    override fun setVoipVdslVlan(info: String) {
        dslVoipFragment?.setVoipVdslVlan(info)
    }

    override fun setVoipIpv4Mode(info: String) {
        dslVoipFragment?.setVoipIpv4Mode(info)
    }

    override fun setVoipIpAddress(info: String) {
        dslVoipFragment?.setVoipIpAddress(info)
    }

    override fun setVoipIpAddressVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipIpAddressVisibility(visible)
    }

    override fun setVoipIpSubnetMask(info: String) {
        dslVoipFragment?.setVoipIpSubnetMask(info)
    }

    override fun setVoipIpSubnetMaskVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipIpSubnetMaskVisibility(visible)
    }

    override fun setVoipIpDefaultGateway(info: String) {
        dslVoipFragment?.setVoipIpDefaultGateway(info)
    }

    override fun setVoipIpDefaultGatewayVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipIpDefaultGatewayVisibility(visible)
    }

    override fun setVoipAddConnectionVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipAddConnectionVisibility(visible)
    }

    override fun setVoipIpv4ModeVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipIpv4ModeVisibility(visible)
    }

    override fun setVoipDeleteConnectionVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipDeleteConnectionVisibility(visible)
    }

    override fun setVoipParamsVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipParamsVisibility(visible)
    }

    override fun setVoipPortData(list: List<SwitchModel>) {
        dslVoipFragment?.setVoipPortData(list)
    }

    override fun setVoipPortDataVisibility(visible: Boolean) {
        dslVoipFragment?.setVoipPortDataVisibility(visible)
    }

    /**
     * The title uses the IP-mode resource string; the choice goes to
     * presenter.onVoipEncapsulationChange.
     */
    override fun showVoipEncapsulationDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onVoipEncapsulationChange
        ).show(parentFragmentManager, null)
    }

    override fun showVoipIpv4ModeDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode),
            list,
            selected,
            presenter::onVoipIpv4ModeChange
        ).show(parentFragmentManager, null)
    }

    override fun showVoipIpv4MaskDialog(list: List<String>, selected: Int) {
        ListDialog.create(
            getString(R.string.fragment_connection_dsl_inet_ip_mode_mask),
            list,
            selected,
            presenter::onVoipIpv4MaskChange
        ).show(parentFragmentManager, null)
    }

    /**
     * The same busy ADSL list goes to all three pages, so each can reject a VLAN already taken
     * anywhere on the device.
     */
    override fun setBusyAdslVlan(list: List<Int>) {
        dslInetFragment?.setBusyAdslVlans(list)
        dslIptvFragment?.setBusyAdslVlans(list)
        dslVoipFragment?.setBusyAdslVlans(list)
    }

    /**
     * The VDSL counterpart works the same way: every present page receives the same list of busy
     * VLANs.
     */
    override fun setBusyVdslVlan(list: List<Int>) {
        dslInetFragment?.setBusyVdslVlans(list)
        dslIptvFragment?.setBusyVdslVlans(list)
        dslVoipFragment?.setBusyVdslVlans(list)
    }

    override fun setMustSelectAuthErrorVisibility(visible: Boolean) {
        // The authentication error belongs only to the internet page, the only page with an
        // authentication selector.
        dslInetFragment?.setMustSelectAuthErrorVisibility(visible)
    }
}
