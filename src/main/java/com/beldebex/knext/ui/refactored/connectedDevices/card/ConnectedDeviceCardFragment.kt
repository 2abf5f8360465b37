/*
 * Shows one connected device as a card screen: a header with name, MAC, IP and icon;
 * internet-access buttons; parameter rows; a traffic chart; and rows that open pickers and dialogs
 * for schedules, speed limits, Wi-Fi restrictions, fixed IP, policies and content filtering. The
 * fragment is a passive Moxy view: it forwards every click, switch change and dialog result to
 * ConnectedDeviceCardPresenter, and the presenter calls the screen methods here to fill in text,
 * visibility and colours. The Dagger component is built lazily from the device passed in the
 * arguments and is found on a parent fragment or the host. The view binding and traffic chart
 * exist only between onCreateView and onDestroyView, so presenter calls that touch views must come
 * in that window.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.core.navigation.OnBackPressListener
import com.beldebex.knext.databinding.FragmentConnectedDeviceCardBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.TrafficShape
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.service.account.IconModel
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.designItems.KNCdInternetButtonLikeView
import com.beldebex.knext.ui.designItems.KNOneParamView
import com.beldebex.knext.ui.refactored.connectedDevices.card.cdClientDetails.CdClientDetailsDialog
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardProvider
import com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit.SpeedLimitBottomSheet
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiBandRestriction
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WifiNodeRestrictions
import com.beldebex.knext.ui.refactored.connectedDevices.card.model.WirelessAccessControl
import com.beldebex.knext.ui.refactored.connectedDevices.card.wifiBandRestriction.WifiBandRestrictionBottomFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.wifiNodeRestriction.WifiNodeRestrictionBottomFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.wirelessAccessControl.WirelessAccessControlBottomFragment
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponentProvider
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.IpDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.chart.TrafficPart
import com.squareup.picasso.Picasso
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Also a back-press listener, so the presenter decides how back navigation works. It also supplies
 * the content-filter component to its child filter-selection dialog.
 */
class ConnectedDeviceCardFragment : NewBaseFragment(), ConnectedDeviceCardScreen, OnBackPressListener,
    ContentFiltersComponentProvider {
    companion object {
        const val CONNECTED_DEVICE = "connectedDevice"

        /**
         * Stores the device as a Serializable argument under CONNECTED_DEVICE, which is the only
         * way the component gets the device.
         */
        fun create(connectedDevice: ConnectedDevice): ConnectedDeviceCardFragment {
            val fragment = ConnectedDeviceCardFragment()
            val args = Bundle()
            args.putSerializable(CONNECTED_DEVICE, connectedDevice)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Wrapped in Lazy so the presenter is built only when Moxy asks for it through
     * providePresenter, not when it is injected.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<ConnectedDeviceCardPresenter>

    /**
     * Assigned by Moxy from providePresenter. It stays unset until the fragment has been injected.
     */
    @InjectPresenter
    lateinit var presenter: ConnectedDeviceCardPresenter

    @get:LayoutRes
    override val layoutRes = R.layout.fragment_connected_device_card

    /**
     * Built once on first access, which is the inject call in onCreate, so the provider lookup and
     * argument read happen once per fragment instance. On API 33+ the typed getSerializable is
     * used; below that the deprecated untyped call is cast. Either branch throws if the argument
     * is missing.
     */
    val component: ConnectedDeviceCardComponent by lazy {
        val provider = findConnectedDeviceCardProvider()
        val connectedDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(CONNECTED_DEVICE, ConnectedDevice::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(CONNECTED_DEVICE) as ConnectedDevice
        }
        provider.provideConnectedDeviceCardComponent(connectedDevice)
    }

    // Walks up the parent fragments, falling back to the host context
    private fun findConnectedDeviceCardProvider(): ConnectedDeviceCardProvider {
        // Parent fragments that did not implement the provider. They are collected only so the
        // error message can name them.
        val skippedParents = mutableListOf<Fragment>()
        var current: Fragment = this
        while (true) {
            // At the top of the fragment chain. This fragment's own context (normally its
            // activity) is the last place to look.
            if (current.parentFragment == null) {
                val hostContext = context
                if (hostContext !is ConnectedDeviceCardProvider) {
                    throw IllegalStateException(
                        "Host ($skippedParents or $hostContext) must implement ${ConnectedDeviceCardProvider::class.java}!"
                    )
                }
                return hostContext
            }
            // Moves one level up and returns the closest ancestor fragment that implements the
            // provider, so a nearer parent wins over the host.
            current = current.requireParentFragment()
            if (current is ConnectedDeviceCardProvider) {
                return current
            }
            skippedParents.add(current)
        }
    }

    @ProvidePresenter
    fun providePresenter(): ConnectedDeviceCardPresenter = daggerPresenter.get()

    /**
     * Set in onCreateView. Calling setTrafficStatsData before the view exists would throw on this
     * lateinit.
     */
    private lateinit var trafficPart: TrafficPart

    private var _binding: FragmentConnectedDeviceCardBinding? = null
    /**
     * Non-null accessor. It throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentConnectedDeviceCardBinding get() = _binding!!
    /**
     * Written by setEditable. The code here does not read it back.
     */
    private var isEditable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that daggerPresenter is set by the time the
        // presenter is requested.
        component.inject(this)
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view only forwards user intent to the presenter. No screen state is changed here
        // directly.
        with(binding) {
            btnBack.setOnClickListener {
                presenter.onBackPress()
            }
            ibStatistic.setOnClickListener {
                presenter.scrollAtStatisticClick()
            }
            ibTrack.setOnClickListener {
                presenter.scrollAtTrackClick()
            }
            ibWol.setOnClickListener {
                presenter.onWolClick()
            }
            tvDeviceName.setOnClickListener {
                presenter.onNameClick()
            }
            tvMac.setOnClickListener {
                presenter.onMacClick()
            }
            tvIp.setOnClickListener {
                presenter.onIpClick()
            }
            deviceIcon.setOnClickListener {
                presenter.onIconClick()
            }
            cdInternetOn.setClickListener {
                presenter.onInternetAccessChanged(true)
            }
            cdInternetOff.setClickListener {
                presenter.onInternetAccessChanged(false)
            }
            cdInternetSchedule.setClickListener {
                presenter.onScheduleManageClick()
            }
            avSchedule.setOnClickListener {
                presenter.showSchedulePicker()
            }
            avSpeedLimit.setOnClickListener {
                presenter.onSpeedLimitClick()
            }
            avISProfile.setOnClickListener {
                presenter.onISProfileClick()
            }
            avTrafficPriority.setOnClickListener {
                presenter.onTrafficPriorityClick()
            }
            avFixedIp.setOnClickListener {
                presenter.onFixedIpClick()
            }
            avAccessPoliy.setOnClickListener {
                presenter.showPolicyPicker()
            }
            avWifiSystemNodesRestriction.setOnClickListener {
                presenter.onWifiNodeRestrictionClick()
            }
            avWifiBandsRestriction.setOnClickListener {
                presenter.onWifiBandRestrictionClick()
            }
            avWirelessAccessControl.setOnClickListener {
                presenter.onWirelessAccessControlClick()
            }
            avFamilyProfile.setOnClickListener {
                presenter.onFamilyProfileClicked()
            }
            knbRegister.setClickListener {
                presenter.onRegisteredChanged(true)
            }
            knbUnregister.setClickListener {
                presenter.onRegisteredChanged(false)
            }
            // CompoundButton also fires this listener when setChecked changes the state from code.
            // So a setTracked call that flips the switch also reports onTrackChanged back to the
            // presenter.
            swTracked.setOnCheckedChangeListener { _, isChecked ->
                presenter.onTrackChanged(isChecked)
            }
        }
    }

    override fun setCDIconCircleDrawable(@DrawableRes resId: Int) {
        binding.flDeviceIcon.setBackgroundResource(resId)
    }

    override fun setAdvancedDividerVisibility(visible: Boolean) {
        binding.knDividerAdvanced.setVisible(visible)
    }

    override fun setCDMac(mac: String) {
        binding.tvMac.text = mac
    }

    override fun setCDIp(ip: String) {
        binding.tvIp.text = ip
    }

    override fun setUnregisterDeviceButtonVisibility(visible: Boolean) {
        binding.knbUnregister.setVisible(visible)
    }

    override fun setRegisterDeviceButtonVisibility(visible: Boolean) {
        binding.knbRegister.setVisible(visible)
    }

    override fun setHeaderNameColorStateList(@ColorRes resId: Int) {
        // Resolves a colour state list rather than a single colour, so pressed or disabled states
        // of the name text can differ.
        binding.tvDeviceName.setTextColor(ContextCompat.getColorStateList(requireContext(), resId))
    }

    override fun setHeaderMacAndIpTintStateList(@ColorRes resId: Int) {
        with(binding) {
            tvMac.setTextColor(ContextCompat.getColorStateList(requireContext(), resId))
            tvIp.setTextColor(ContextCompat.getColorStateList(requireContext(), resId))
        }
    }

    override fun setHeaderIconsTintStateList(@ColorRes resId: Int) {
        with(binding) {
            // Each header button gets the same state list, resolved again for each assignment.
            btnBack.imageTintList = ContextCompat.getColorStateList(requireContext(), resId)
            ibStatistic.imageTintList = ContextCompat.getColorStateList(requireContext(), resId)
            ibTrack.imageTintList = ContextCompat.getColorStateList(requireContext(), resId)
            ibWol.imageTintList = ContextCompat.getColorStateList(requireContext(), resId)
        }
    }

    override fun setHeaderBg(
        @DrawableRes resId: Int,
        collapsingToolbarLayoutContentScrimColor: Int
    ) {
        with(binding) {
            appBarLayout.setBackgroundResource(resId)
            // The content scrim colour is what the collapsing toolbar shows once collapsed,
            // alongside the drawable background set for the expanded app bar.
            collapsingToolbarLayout.setContentScrimColor(collapsingToolbarLayoutContentScrimColor)
        }
    }

    override fun setMoveToStatisticIconVisibility(visible: Boolean) {
        binding.ibStatistic.setVisible(visible)
    }

    override fun setMoveToTrackIconVisibility(visible: Boolean) {
        binding.ibTrack.setVisible(visible)
    }

    override fun setWolIconVisibility(visible: Boolean) {
        binding.ibWol.setVisible(visible)
    }

    override fun setMoveToStatisticIconVisibilityWithScaleAnimation(visible: Boolean) {
        // Animates the button only. The presenter is notified when the animation ends, and the
        // presenter's callback is where the final state is applied.
        startScaleAnimWithVisibilityChange(binding.ibStatistic, visible) {
            presenter.moveToStatisticIconVisibilityWithScaleAnimationEnd(visible)
        }
    }

    override fun setMoveToTrackIconVisibilityWithScaleAnimation(visible: Boolean) {
        startScaleAnimWithVisibilityChange(binding.ibTrack, visible) {
            presenter.moveToTrackIconVisibilityWithScaleAnimationEnd(visible)
        }
    }

    override fun setWolIconVisibilityWithScaleAnimation(visible: Boolean) {
        startScaleAnimWithVisibilityChange(binding.ibWol, visible) {
            presenter.wolIconVisibilityWithScaleAnimationEnd(visible)
        }
    }

    /**
     * Runs a 150 ms scale animation around the button's centre: 0→1 when showing and 1→0 when
     * hiding. It does not change the view's visibility itself.
     */
    private fun startScaleAnimWithVisibilityChange(
        button: AppCompatImageButton,
        visible: Boolean,
        animationEndListener: () -> Unit
    ) {
        val scaleAnimation = ScaleAnimation(
            if (visible) 0f else 1f, if (visible) 1f else 0f,
            if (visible) 0f else 1f, if (visible) 1f else 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        with(scaleAnimation) {
            duration = 150L
            // Keeps the final scale after the animation, so a hidden button stays at scale 0 until
            // something else resets it.
            fillAfter = true
            // Showing decelerates into full size. Hiding eases in and out.
            interpolator =
                if (visible)
                    DecelerateInterpolator()
                else
                    AccelerateDecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                // The only hook used. It hands control back to the caller's presenter callback.
                override fun onAnimationEnd(animation: Animation?) = animationEndListener()

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }

        button.startAnimation(scaleAnimation)
    }

    /**
     * View.top is measured from the view's direct parent, so the scroll lands on the view only as
     * far as that parent starts at the top of the scroll content.
     */
    override fun scrollAtRegistrationButton() = binding.nestedScrollView.smoothScrollTo(0, binding.knbRegister.top)

    override fun scrollAtTrackView() = binding.nestedScrollView.smoothScrollTo(0, binding.swTracked.top)

    override fun scrollAtStatisticView() = binding.nestedScrollView.smoothScrollTo(0, binding.traffic.root.top)

    override fun setTrafficVisibility(visible: Boolean) {
        binding.traffic.root.setVisible(visible)
    }

    override fun setWifiZoneRestrictionsVisibility(visible: Boolean) {
        binding.avWifiSystemNodesRestriction.setVisible(visible)
    }

    override fun setWifiBandsVisibility(visible: Boolean) {
        binding.avWifiBandsRestriction.setVisible(visible)
    }

    override fun setParametersDividerVisibility(visible: Boolean) {
        binding.knDividerParameters.setVisible(visible)
    }

    override fun setRestrictionsDividerVisibility(visible: Boolean) {
        binding.knDividerRestrictions.setVisible(visible)
    }

    override fun setInternetDividerVisibility(visible: Boolean) {
        binding.knDividerInternet.setVisible(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectedDeviceCardBinding.inflate(inflater, container, false)

        // The listener passes chart interval changes to the presenter only while the fragment is
        // at least RESUMED. Changes reported earlier are dropped.
        trafficPart = TrafficPart(binding.traffic.root, {
            currentInterval ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                presenter.onIntervalChanged(currentInterval)
            }
        })
        trafficPart.initPart()
        // Because early changes are filtered out, the starting interval is sent to the presenter
        // explicitly right after initPart.
        presenter.onIntervalChanged(trafficPart.selectedInterval)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment instance can outlive its view. Any binding
        // access after this throws.
        _binding = null
    }

    /**
     * Called by the child content-filter dialog. The presenter is prepared first, then the shared
     * component is fetched by the same key that closeScope releases.
     */
    override fun provide(): ContentFiltersComponent {
        presenter.initContentFilterComponent()
        return KNextApplication
            .componentManager
            .getContentFiltersComponent("ContentFiltersComponentCd")
    }

    override fun showSelectContentFilterDialog() {
        ContentFilterSelectFragment.create().show(childFragmentManager, null)
    }

    /**
     * Releases the content-filter component under the same key used in provide, so the two keys
     * must stay identical.
     */
    override fun closeScope() {
        super.closeScope()
        KNextApplication.componentManager.releaseContentFiltersComponent("ContentFiltersComponentCd")
    }

    override fun showDeviceIcon(url: String, contentDescription: String) {
        // An empty URL goes straight to the generic drawable. A non-empty URL loads through
        // Picasso, falls back to the same drawable on error, and is scaled to fill the view.
        if (url.isNotEmpty()) {
            Picasso
                .get()
                .load(url)
                .fit()
                .centerCrop()
                .error(R.drawable.device_generic)
                .into(binding.deviceIcon)
        } else {
            binding.deviceIcon.setImageResource(R.drawable.device_generic)
        }
        binding.deviceIcon.contentDescription = contentDescription
    }

    override fun setNewDeviceIconStatusColor(statusColor: Int) {
        // SRC_IN paints the status colour over the icon's opaque pixels while keeping the icon's
        // shape.
        binding.deviceIcon.setColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
    }

    override fun setSchedule(scheduleName: String) {
        binding.avSchedule.setBottomInfoText(scheduleName)
    }

    override fun setScheduleVisibility(visible: Boolean) {
        binding.avSchedule.setVisible(visible)
    }

    override fun setInternetAccessAvailabilitySelected(style: KNCdInternetButtonLikeView.Style) {
        // The container's content description mirrors the selected style. The `when` covers every
        // Style value, so adding a style makes it fail to compile until a description is given.
        binding.llKNCdInternetButtonLikeViewConytainer.contentDescription =
            when (style) {
                KNCdInternetButtonLikeView.Style.On -> "cdInternetOn"
                KNCdInternetButtonLikeView.Style.Off -> "cdInternetOff"
                KNCdInternetButtonLikeView.Style.Schedule -> "cdInternetScheduled"
            }
        // Exactly one of the three buttons is marked selected per call.
        binding.cdInternetOn.setIsCurrentSelected(style == KNCdInternetButtonLikeView.Style.On)
        binding.cdInternetOff.setIsCurrentSelected(style == KNCdInternetButtonLikeView.Style.Off)
        binding.cdInternetSchedule.setIsCurrentSelected(style == KNCdInternetButtonLikeView.Style.Schedule)
    }

    override fun setInternetAccessAvailabilityOnReset() {
        // Clears only the On button. The other two are left as they were.
        binding.cdInternetOn.setIsCurrentSelected(false)
    }

    override fun setInternetAccessAvailabilityOffReset() {
        binding.cdInternetOff.setIsCurrentSelected(false)
    }

    override fun setInternetAccessAvailabilityScheduleReset() {
        binding.cdInternetSchedule.setIsCurrentSelected(false)
    }

    override fun setInternetAccessAvailabilityVisibility(visible: Boolean) {
        binding.llKNCdInternetButtonLikeViewConytainer.setVisible(visible)
    }

    override fun setCDName(name: String) {
        binding.tvDeviceName.text = name
    }

    override fun setCDNameClickable(clickable: Boolean) {
        // Only toggles the arrow next to the name. Whether the name reacts to taps is set in
        // setEditable.
        binding.ivEndArrow.setVisibleOrInvisible(clickable)
    }

    override fun setVendor(vendor: String) {
        binding.tvVendor.text = vendor
    }

    override fun setTracked(tracked: Boolean) {
        binding.swTracked.setChecked(tracked)
    }

    override fun setTrackedVisibility(visible: Boolean) {
        binding.swTracked.setVisible(visible)
    }

    override fun showParameters(parameters: List<Parameter>) {
        // Old rows are cleared first, so each call fully replaces the list. An empty list leaves
        // the section empty.
        binding.parametersContainer.removeAllViews()
        parameters.forEach { item ->
            binding.parametersContainer.addView(
                KNOneParamView(requireContext()).apply {
                    setText(item.name)
                    setParamValue(item.value)
                }
            )
        }
    }

    override fun setInternetSafetyProfileName(profileName: String) {
        binding.avISProfile.setBottomInfoText(profileName)
    }

    override fun setInternetSafetyProfileAvailabilityError(text: String) {
        binding.avISProfile.setBottomErrorText(text)
    }

    override fun setInternetSafetyVisibility(visible: Boolean) {
        binding.avISProfile.setVisible(visible)
    }

    override fun setIpFixedStatus(text: String) {
        binding.avFixedIp.setBottomInfoText(text)
    }

    override fun setIpFixedVisibility(visible: Boolean) {
        binding.avFixedIp.setVisible(visible)
    }

    override fun showAccessPolicy(value: String) {
        binding.avAccessPoliy.setBottomInfoText(value)
    }

    override fun showAccessPolicyVisibility(visible: Boolean) {
        binding.avAccessPoliy.setVisible(visible)
    }

    override fun setSpeedLimitVisibility(visible: Boolean) {
        binding.avSpeedLimit.setVisible(visible)
    }

    override fun setSpeedLimit(limit: String) {
        binding.avSpeedLimit.setBottomInfoText(limit)
    }

    override fun setRandomMacWarningVisibility(visible: Boolean) {
        binding.tvRndMac.setVisible(visible)
    }

    override fun setRegisteredDeviceFeaturesVisibility(visible: Boolean) {
        binding.knInfoNotRegistered.setVisible(visible)
    }

    override fun setFamilyProfileVisibility(visible: Boolean) {
        binding.avFamilyProfile.setVisible(visible)
    }

    /**
     * The avatar file is shown at the end of the row, with avatar_change passed for both drawable
     * arguments.
     */
    override fun setFamilyProfileName(name: String, avatarImgFile: File) {
        binding.avFamilyProfile.setEndInfoText(name)
        binding.avFamilyProfile.setEndImageFile(
            avatarImgFile,
            R.drawable.avatar_change,
            R.drawable.avatar_change
        )
    }

    /**
     * The min and max bounds, in bits per second, are passed through unchanged. The sheet reports
     * back through the presenter's set and reset methods.
     */
    override fun showSpeedLimitDialog(
        trafficShape: TrafficShape,
        schedules: List<Schedule>,
        minSpeedInBitsPerSecond: Int,
        maxSpeedInBitsPerSecond: Int
    ) {
        SpeedLimitBottomSheet.create(
            trafficShape,
            schedules,
            minSpeedInBitsPerSecond,
            maxSpeedInBitsPerSecond,
            presenter::setSpeedLimit,
            presenter::resetSpeedLimit
        ).show(childFragmentManager, null)
    }

    override fun showWifiBandRestrictions(isWifiBandRestrictionsNotSet: Boolean) {
        // True means no band restriction, shown with the "all" text. Otherwise the one-band text
        // is shown. The specific band is not named here.
        binding.avWifiBandsRestriction.setBottomInfoText(
            getString(
                if (isWifiBandRestrictionsNotSet) {
                    R.string.activity_connected_device_card_wifi_band_restriction_all
                } else {
                    R.string.activity_connected_device_card_wifi_band_restriction_oneBand
                }
            )
        )
    }

    override fun showWifiBandDialog(
        wifiBandRestrictions: List<WifiBandRestriction>,
        isVht40Enabled: Boolean?
    ) {
        WifiBandRestrictionBottomFragment.show(
            childFragmentManager,
            wifiBandRestrictions,
            isVht40Enabled,
            presenter::onWifiBandRestrictionUpdated,
            presenter::onVht40Updated
        )
    }

    override fun showWAClDialog(wirelessAccessControls: List<WirelessAccessControl>) {
        WirelessAccessControlBottomFragment.show(
            childFragmentManager,
            wirelessAccessControls,
            presenter::onWAClUpdated
        )
    }

    override fun showIconListScreen(selectedIcon: String, mac: String,
                                    onIconSelectListener: (IconModel) -> Unit,
                                    iconModel: IconModel, isAutoIcon: Boolean)
    = IconsFragmentDialog.show(childFragmentManager,
        selectedIcon, mac, onIconSelectListener, iconModel, isAutoIcon)

    override fun showWifiNodeRestrictions(wifiNodeRestrictionsList: List<WifiNodeRestrictions>?) {
        // Null list, or no disabled node, shows the "all" text. Otherwise the enabled nodes' names
        // are joined. For example, A enabled, B disabled and C enabled gives "A, C". If every node
        // is disabled, the text is empty.
        binding.avWifiSystemNodesRestriction.setBottomInfoText(
            wifiNodeRestrictionsList
                ?.firstOrNull { !(it.isEnabled) }
                ?.let {
                    wifiNodeRestrictionsList.orEmpty()
                        .filter { it.isEnabled }
                        .joinToString(", ") { it.nameForShown }
                }
            ?: getString(R.string.activity_connected_device_card_wifi_band_restriction_all)
        )
    }

    override fun showWifiNodeRestrictionsDialog(wifiNodeRestrictions: List<WifiNodeRestrictions>) {
        WifiNodeRestrictionBottomFragment.show(
            childFragmentManager,
            wifiNodeRestrictions,
            presenter::onWifiNodeRestrictionUpdated
        )
    }

    override fun startFamilyProfile(familyProfile: FamilyProfile) {
        // CLEAR_TOP finishes any activities above an existing FamilyProfileActivity in the task
        // instead of stacking a second one.
        startActivity(
            Intent(activity, FamilyProfileActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("familyProfile", familyProfile)
        )
    }

    override fun showSchedulesList(schedules: List<Schedule>, currentSchedule: String?) {
        // Index 0 is always the "not selected" entry, so schedule i sits at list index i + 1.
        val list: MutableList<String> = ArrayList()
        val noneScheduleStr = getString(R.string.activity_connected_device_card_access_schedule_not_selected)
        list.add(noneScheduleStr)
        // Finds the list index of the current schedule, keeping the first match. For example, with
        // schedules [id "1", id "2"] and current "2", i=0 leaves 0 and i=1 gives 2, which is the
        // second schedule's row. No match or a null current leaves 0, the "not selected" row.
        val selectedID = schedules.foldIndexed(0) { i, selected, schedule ->
            list.add(schedule.description)
            if (selected == 0 && schedule.id == currentSchedule) i + 1 else selected
        }

        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            list,
            selectedID,
            {
                // The reverse of the mapping above: row 0 clears the schedule, and row n picks
                // schedules[n - 1].
                if (it == 0) {
                    presenter.onScheduleChanged(null)
                } else {
                    presenter.onScheduleChanged(schedules[it - 1])
                }
            },
            R.string.activity_schedule_element_edit,
            presenter::onSchedulesEditSelected,
            onCancelOrDismissListener = presenter::onSchedulesSelectCancerOrDismiss
        )
    }

    override fun showScheduleEditor(currentSchedule: String?) {
        // The current schedule id is passed as an extra and may be null.
        startActivity(Intent(activity, SchedulesListActivity::class.java)
            .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule))
    }

    override fun showScheduleUnavailable() {
        Toast.makeText(requireContext(), R.string.connected_device_card_router_unavailable, Toast.LENGTH_LONG)
            .show()
    }

    override fun showPolicyChooseDialog(policies: List<String>, preselected: Int) {
        // The presenter supplies both the labels and the preselected index, so the index it
        // receives back refers to its own list.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "policySelect",
            getString(R.string.activity_connected_device_card_connection_policy),
            policies,
            preselected,
            presenter::onPolicyChanged
        )
    }

    override fun setTrafficStatsData(
        trafficDeviceData: List<RxTxData>,
        intervalOfData: StatisticManager.Companion.Period
    ) {
        trafficPart.setData(trafficDeviceData, intervalOfData)
    }

    override fun showClientDetailsDialog(
        currentName: String,
        iconModel: IconModel,
        isAutoIcon: Boolean
    ) {
        CdClientDetailsDialog.show(
            childFragmentManager,
            "CdClientDetailsDialog",
            currentName,
            iconModel,
            isAutoIcon,
            presenter::onNameChanged,
            presenter::onIconClick
        )
    }

    /**
     * Looks the dialog up by the tag used in showClientDetailsDialog. If that dialog is not
     * showing, nothing happens.
     */
    override fun updateIconInDetailsDialog(iconModel: IconModel, isAutoIcon: Boolean) {
        (childFragmentManager
            .findFragmentByTag("CdClientDetailsDialog") as? CdClientDetailsDialog)
            ?.updateIcon(iconModel, isAutoIcon)
    }

    /**
     * Toggles the options menu and forces the activity to rebuild it. It also controls whether the
     * name text reacts to taps.
     */
    override fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        setHasOptionsMenu(isEditable)
        requireActivity().invalidateOptionsMenu()
        binding.tvDeviceName.isClickable = isEditable
    }

    override fun onBackPress(): Boolean {
        presenter.onBackPress()
        // Always reports the back press as handled. The presenter alone decides whether and where
        // to navigate.
        return true
    }

    override fun setTrafficPriority(priority: String) {
        binding.avTrafficPriority.setBottomInfoText(priority)
    }

    override fun setTrafficPriorityVisibility(visible: Boolean) {
        binding.avTrafficPriority.setVisible(visible)
    }

    override fun showTrafficPrioritySelector(list: List<String>, selected: Int) {
        // Unlike the other pickers, this one is shown on the parent fragment manager without a
        // tag.
        ListBottomSheetDialog.create(
            title = getString(R.string.activity_connected_device_card_traffic_prioritySelectDialog_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onTrafficPriorityChange
        ).show(parentFragmentManager, null)
    }

    override fun setWirelessAccessListVisibility(visible: Boolean) {
        binding.avWirelessAccessControl.setVisible(visible)
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel) {
        startActivity(
            Intent(requireContext(), InternetSafetyActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * With no profiles, one default entry is shown. Otherwise each non-null profile becomes
     * "<service type name>.<profile name>", using the profile's own name if it has one and its
     * resource name if not.
     */
    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel, position: Int) =

        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "profileSelect",
            list =
            if (service.profiles.isEmpty()) {
                listOf(
                    getString(R.string.internet_safety_all_type_default)
                )
            } else {
                service.profiles.filterNotNull().map {
                    "${getString(service.type.nameResId)}." +
                            if (it.haveName()) {
                                it.profileName
                            } else {
                                getString(it.nameResId)
                            }
                }
            },
            selectedItem = position,
            selectListener = presenter::onInternetSafetyProfileSelected,
            neutralButtonTextResource = R.string.dialog_select_internet_safety_profile_tvSettings,
            onNeutralButtonClickListener = presenter::showInternetSafetyProfileActivity
        )

    override fun showSetIpDialog(
        isFixed: Boolean,
        ip: String,
        cdRouterIFaceNetworkDataList: ArrayList<OneInterfaceNetworkPart>,
        knownHostInfoList: ArrayList<KnownHostInfo>
    ) {
        // The dialog result (fixed flag and IP) goes straight to the presenter. The trailing
        // argument is passed as null.
        IpDialog.show(
            getString(R.string.activity_connected_device_card_fixedIp),
            childFragmentManager,
            "IpDialog",
            isFixed, ip, cdRouterIFaceNetworkDataList, knownHostInfoList,
            { fixed, fixedIp -> presenter.setIpFixed(fixed, fixedIp) },
            null
        )
    }
}
