/*
 * An Android screen that shows one family profile and lets the user act on it: its name, avatar,
 * device count, access schedule, pause switch, internet safety profile and a traffic chart. The
 * activity forwards each tap to FamilyProfilePresenter, and the presenter calls back through the
 * IFamilyProfileScreen methods to fill views, open dialogs or start other screens. The presenter
 * is attached on each onResume, with the FamilyProfile from the starting intent and the chart's
 * current interval, and detached on each onPause. The content filters component is created when
 * the presenter calls initContentFilterComponent, handed to the filter dialog through provide(),
 * and released in onDestroy.
 */
package com.beldebex.knext.ui.familyProfile.card

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.picasso.CircularTransform
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.chart.TrafficPart
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.familyProfile.devices.FamilyProfileDevicesActivity
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.ContentFilterSelectFragment
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFiltersComponentProvider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject

/**
 * Implements IFamilyProfileScreen so the presenter can drive the views, and
 * ContentFiltersComponentProvider so ContentFilterSelectFragment can fetch its dependency
 * component from this activity.
 */
class FamilyProfileActivity : MvpActivity(), IFamilyProfileScreen, ContentFiltersComponentProvider {
    @BindView(R.id.appBarLayout)
    lateinit var appBarLayout: AppBarLayout
    @BindView(R.id.ivAvatar)
    lateinit var ivAvatar: ImageView
    @BindView(R.id.ibMenu)
    lateinit var ibMenu: ImageButton
    @BindView(R.id.name)
    lateinit var name: TextView
    @BindView(R.id.delete)
    lateinit var delete: ImageView
    @BindView(R.id.devices)
    lateinit var devices: TextView
    @BindView(R.id.schedule)
    lateinit var schedule: TextView
    @BindView(R.id.llSchedule)
    lateinit var llSchedule: ViewGroup
    @BindView(R.id.swStatus)
    lateinit var swStatus: Switch
    @BindView(R.id.tvISProfile)
    lateinit var tvISProfile: TextView
    @BindView(R.id.pbISLoader)
    lateinit var pbISLoader: ProgressBar
    @BindView(R.id.llISProfile)
    lateinit var llISProfile: ViewGroup
    @BindView(R.id.trafficPart)
    lateinit var trafficPartView: View
    /**
     * Wraps trafficPartView and is built in onCreate. Its selectedInterval is read on every
     * onResume, so it must exist before the first resume.
     */
    private lateinit var trafficPart: TrafficPart

    companion object {
        /**
         * Intent extra key. The starting intent must hold a serializable FamilyProfile under it,
         * because onResume and goToFamilyProfileDeviceList cast the extra without a check.
         */
        const val FAMILY_PROFILE = "familyProfile"
    }

    @Inject
    internal lateinit var presenter: FamilyProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_profile)
        actionBarShowOnlyArrow()
        dependencyGraph().inject(this)

        delete.setOnClickListener({ onDeleteClick() })
        // Each interval the user picks on the chart goes to the presenter, which answers through
        // setTrafficStatsData.
        trafficPart = TrafficPart(trafficPartView, { intervalOfData -> presenter.onIntervalChanged(intervalOfData) })

        llSchedule.setOnClickListener({ presenter.onScheduleSelected() })
        // The switch's own checked state is not read here. The presenter toggles the pause state,
        // and setBlocked then sets the switch.
        swStatus.setOnClickListener({ presenter.onTogglePause() })
    }

    override fun getPresenter(): BasePresenter<IScreen> {
        // Unchecked cast that lets the base MvpActivity treat the typed presenter as a generic
        // one.
        return presenter as BasePresenter<IScreen>;
    }

    @OnClick(R.id.ibMenu)
    fun onMenuClick() {
        val popup = PopupMenu(this, ibMenu)
        popup.inflate(R.menu.activity_family_profile_menu)
        // The popup treats the click as handled only when onMenuItemClick returns true.
        popup.setOnMenuItemClickListener { onMenuItemClick(it) }

        popup.show()
    }

    /**
     * Returns true for the three known items and false for any other id. R.id.delete names both
     * this menu item and the trash icon, and both lead to the same confirmation dialog.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.changeAvatar -> onAvatarClick()
            R.id.rename -> onNameClick()
            R.id.delete -> onDeleteClick()
            else -> return false
        }
        return true
    }

    @OnClick(R.id.name)
    fun onNameClick() {
        presenter.onNameClick()
    }

    @OnClick(R.id.llISProfile)
    fun onISProfile() = presenter.onISProfileClick()

    override fun onResume() {
        super.onResume()
        // The profile is read again from the intent on every resume, so the presenter always
        // starts from the object the screen was opened with. The current chart interval is passed
        // too, so reloaded traffic keeps the period the user chose.
        presenter.attachView(this, intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile, trafficPart.selectedInterval)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter gets the result first. Only results it reports as unhandled fall through
        // to the framework.
        if (!presenter.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onDeleteClick() {
        // The presenter deletes only after the user confirms; cancelling the dialog does nothing.
        ConfirmDialog.newInstance({
            presenter.onDelete()
        },
                getString(R.string.activity_family_profile_delete_dialog_title),
                getString(R.string.activity_family_profile_delete_dialog_delete),
                getString(R.string.activity_family_profile_delete_dialog_cancel))
                .show(supportFragmentManager, null)
    }

    @OnClick(R.id.devices_wrap)
    fun onDevicesClick() {
        goToFamilyProfileDeviceList()
    }

    @OnClick(R.id.ivAvatar)
    fun onAvatarClick() {
        // When permission is missing, a request is issued and nothing happens now. The chooser is
        // started later from onRequestPermissionsResult if the user grants access.
        if (isStoragePermissionGranted()) {
            presenter.startAvatarImageChooser(this)
        }
    }

    @OnClick(R.id.back_arrow)
    fun onBackClick() {
        close()
    }

    override fun show(familyProfile: FamilyProfile?, internetSafetyInstalled: Boolean) {
        // The presenter must pass a non-null profile, since the !! throws otherwise.
        setBlocked(familyProfile!!.isBlocked)
        name.text = familyProfile.name
        // A null device list is shown as 0 devices.
        val countOfDevices = familyProfile.connectedDevices?.let { it.size } ?: 0
        LogHelper.d("Show, number of devices: $countOfDevices")
        devices.text = countOfDevices.toString()
        schedule.text = familyProfile.scheduleDescription ?: getString(R.string.activity_connected_device_card_access_schedule_not_selected)
        // The internet safety row is shown only when that service is installed.
        llISProfile.visibility = if (!internetSafetyInstalled) View.GONE else View.VISIBLE
    }

    override fun showAvatar(avatarFile: File?) {
        // The file must be non-null. The avatar_change drawable is shown while the image loads and
        // again if loading fails, and the image is cropped into a circle that fills the view.
        Picasso.get()
                .load(avatarFile!!)
                .placeholder(R.drawable.avatar_change)
                .transform(CircularTransform(0f))
                .fit()
                .centerCrop()
                .error(R.drawable.avatar_change)
                .into(ivAvatar, object : Callback {
                    override fun onSuccess() {
                        // Clears any tint on the loaded drawable so the photo keeps its own
                        // colours. On error the tinted placeholder stays.
                        DrawableCompat.setTintList(ivAvatar.drawable, null)
                    }

                    override fun onError(e: Exception) {
                    }

                })
    }

    override fun setBlocked(blocked: Boolean) {
        // A checked switch means the profile is active, so it is the inverse of blocked. The
        // status bar and app bar turn gray when blocked and light blue otherwise.
        swStatus.isChecked = !blocked
        setStatusBarColor(if (blocked) R.color.base_gray_offline else R.color.base_blue_light)
        appBarLayout.setBackgroundResource(if (blocked) R.color.base_gray_offline else R.color.base_blue_light)
    }

    override fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period?) {
        trafficPart.setData(trafficDeviceData, intervalOfData)
    }

    fun goToFamilyProfileDeviceList() {
        startActivity(Intent(this, FamilyProfileDevicesActivity::class.java).apply {
            // Passes on the same FamilyProfile extra this activity was started with.
            putExtra(FAMILY_PROFILE, intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile)
        })
    }

    override fun getScreen(): AnalyticsHelper.SCREEN {
        return AnalyticsHelper.SCREEN.familyProfile
    }

    protected fun isStoragePermissionGranted(): Boolean {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true
            } else {
                // The result arrives in onRequestPermissionsResult with request code 3
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                return false
            }
        } else return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.firstOrNull()} 0")
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as from a cancelled
        // request, gives null, so the chooser does not open.
        if (requestCode == 3 && grantResults.firstOrNull() == 0) {
            presenter.startAvatarImageChooser(this)
        }
    }

    override fun showSchedulesList(schedules: List<Schedule>, currentSchedule: String?) {
        // Stays 0, the "not selected" entry, when no schedule id matches currentSchedule.
        var currentValue = 0
        val elements: ArrayList<String> = arrayListOf()
        // The first element means "no schedule", so schedule positions are shifted by one
        elements.add(getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        for (i in 0..(schedules.size - 1)) {
            val schedule = schedules[i]
            elements.add(schedule.description)
            // The first matching id wins. For schedules [A, B] with currentSchedule equal to B's
            // id, the list is [none, A, B] and currentValue becomes 2.
            if (currentValue == 0 && schedule.id == currentSchedule) {
                currentValue = i + 1
            }
        }
        SelectElementDialog.newInstance(
                null,
                null,
                elements,
                object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        if (selectedElementPosition == 0) {
                            presenter.onScheduleChanged(null)
                        } else {
                            // Undoes the one-place shift, so position 2 maps to schedules[1].
                            presenter.onScheduleChanged(schedules[selectedElementPosition - 1])
                        }
                    }
                },
                currentElementPosition = currentValue,
                neutralButtonText = R.string.activity_schedule_element_edit,
                neutralButtonAction = object : SelectElementDialog.OnNeutralButtonClick {
                    override fun onNeutralButtonClick() {
                        presenter.onSchedulesEditSelected()
                    }
                }
        )
                .show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String?) {
        // Opens the schedules list with the current schedule id, which may be null, under
        // "EXTRA_CURRENT_SCHEDULE_ID".
        startActivity(Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule))
    }

    override fun showRouterUnavailable() {
        Toast.makeText(this, R.string.connected_device_card_router_unavailable, Toast.LENGTH_LONG).show()
    }

    override fun showTryLater() {
        Toast.makeText(this, R.string.connected_device_card_try_again_later, Toast.LENGTH_LONG).show()
    }

    override fun showChangeNamePopup(currentName: String?) {
        GetTextDialogFragment.newInstance(this, getString(R.string.activity_family_profile_dialog_nameEdit_title), currentName, { name ->
            presenter.onNameChanged(name)
        }).show(supportFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel) {
        var currentPosition = 0
        // With no profiles the dialog shows a single default entry at position 0. Otherwise it
        // shows one "type.name" entry per profile and preselects defaultProfilePosition.
        val profileNames = if (service.profiles.isEmpty()) {
            listOf<String>(getString(R.string.internet_safety_all_type_default))
        } else {
            val type = getString(service.type.nameResId)
            currentPosition = service.defaultProfilePosition
            // Null profiles are dropped, so dialog positions count only non-null profiles. A
            // profile's own name is used if it has one; otherwise its resource name is used. For a
            // type label T and a profile named Kids, the entry reads "T.Kids".
            service.profiles.filterNotNull().map { profile ->
                val name = if (profile.haveName()) profile.profileName else getString(profile.nameResId)
                "$type.$name"
            }
        }
        SelectElementDialog.newInstance(
                null,
                null,
                profileNames,
                object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        // The dialog position is passed unchanged; the presenter maps it to a
                        // profile.
                        presenter?.onInternetSafetyProfileSelected(selectedElementPosition)
                    }
                },
                currentElementPosition = currentPosition,
                neutralButtonText = R.string.dialog_select_internet_safety_profile_tvSettings,
                neutralButtonAction = object : SelectElementDialog.OnNeutralButtonClick {
                    override fun onNeutralButtonClick() {
                        presenter?.showInternetSafetyProfileActivity()
                    }
                }
        ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel?) {
        // Started with request code 2. Its result comes back through onActivityResult, which
        // offers it to the presenter first.
        startActivityForResult(
                Intent(this, InternetSafetyActivity::class.java)
                        .putExtra("DEVICE_MODEL", deviceModel),
                2
        )
    }

    override fun setInternetSafetyProfileName(profileName: String) {
        // Replaces the loading spinner with the profile name.
        tvISProfile.text = profileName
        tvISProfile.visibility = View.VISIBLE
        pbISLoader.visibility = View.GONE
    }

    override fun initContentFilterComponent(deviceModel: DeviceModel, fpUid: String, engine: String, profileOrPreset: String) {
        // Builds the content filters component in the application's component manager for this
        // family profile. It must exist before ContentFilterSelectFragment calls provide().
        KNextApplication.componentManager.contentFiltersComponent(deviceModel, profileUid = fpUid, profileEngine = engine, profileName = profileOrPreset)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component is released only when needCloseScope() reports true.
        if (needCloseScope()) {
            KNextApplication.componentManager.releaseContentFiltersComponent()
        }
    }

    override fun showSelectContentFilterDialog() {
        // The fragment gets its dependencies through provide() on this activity.
        ContentFilterSelectFragment.create().show(supportFragmentManager, null)
    }

    /**
     * Returns whatever component the manager currently holds; initContentFilterComponent is what
     * creates it.
     */
    override fun provide(): ContentFiltersComponent = KNextApplication.componentManager.contentFiltersComponent
}
