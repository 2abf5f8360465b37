/*
 * Shows and edits one family profile: its name, avatar, active/blocked switch, access schedule,
 * internet safety profile, connected device count and traffic chart. The activity acts as a
 * passive Moxy view. Clicks are forwarded to FamilyProfilePresenter, which calls back through
 * IFamilyProfileScreen methods such as show, setBlocked and showSchedulesList to render state or
 * open dialogs. The presenter comes from a Dagger lazy provider and is seeded with the
 * FamilyProfile passed in the launching intent. An avatar change takes two round trips through the
 * presenter: first the picked image URI, then the cropped result. The content filter component is
 * created when the presenter asks, handed out through provide, and released in onDestroy, all
 * under one fixed tag.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.DrawableCompat
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityFamilyProfileBinding
import com.beldebex.knext.helpers.picasso.CircularTransform
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponentProvider
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesActivity
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.chart.TrafficPart
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FamilyProfileActivity : MvpActivity<ActivityFamilyProfileBinding>(), IFamilyProfileScreen,
    ContentFiltersComponentProvider {

    override fun getViewBinding() = ActivityFamilyProfileBinding.inflate(layoutInflater)

    companion object {
        // Intent extra key for the Serializable FamilyProfile this screen shows. The same key is
        // reused when forwarding the profile to FamilyProfileDevicesActivity.
        const val FAMILY_PROFILE = "familyProfile"
    }

    /**
     * Created in onCreate, so setTrafficStatsData relies on onCreate having already run.
     */
    private var trafficPart: TrafficPart? = null

    /**
     * Wrapped in dagger.Lazy so the presenter instance is built only when providePresenter asks
     * for it.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<FamilyProfilePresenter>

    /**
     * Filled by Moxy through the PresenterBinder's bind, not by Dagger.
     */
    @InjectPresenter
    lateinit var presenter: FamilyProfilePresenter

    @ProvidePresenter
    fun providePresenter(): FamilyProfilePresenter {
        return daggerPresenter.get().apply {
            // The extra must be present, because casting null to the non-null FamilyProfile type
            // throws.
            setData(intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Success, user cancel and failure are handled separately,
     * and only success reaches the presenter.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            LogHelper.d("Original bitmap: ${result.originalBitmap}")
            LogHelper.d("Original uri: ${result.originalUri}")
            LogHelper.d("Output bitmap: ${result.bitmap}")
            LogHelper.d("Output uri: ${result.getUriFilePath(context = this)}")
            handleCropImageResult(result.uriContent)
        } else if (result is CropImage.CancelledResult) {
            LogHelper.i("cropping image was cancelled by the user")
        } else {
            LogHelper.e("cropping image failed")
        }
    }

    /**
     * GetContent yields a null URI when the user backs out. The value is passed unchanged, so the
     * presenter decides what to do with null.
     */
    private val getAvatarImageFileRequest = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        presenter.selectAvatarImageFileRequest(activity = this, file = uri)
    }

    private fun handleCropImageResult(uri: Uri?) {
        presenter.onCropSuccess(activity = this, uri = uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set if the base class
        // requests the presenter during its own onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        actionBarShowOnlyArrow()
        binding.knbDelete.setOnClickListener { showDeleteConfirmDialog() }
        // The interval picked in the chart is reported to the presenter; the matching data comes
        // back later through setTrafficStatsData.
        trafficPart = TrafficPart(parentView = binding.trafficPart.root) { intervalOfData ->
            presenter.onIntervalChanged(
                intervalOfData
            )
        }
        binding.knavSchedule.setOnClickListener { presenter.onScheduleSelected() }
        // The new checked value is ignored; the presenter toggles based on its own profile state.
        binding.swStatus.setOnCheckedChangeListener { _, _ -> presenter.onTogglePause() }
        binding.ibMenu.setOnClickListener {
            onMenuClick()
        }
        binding.name.setOnClickListener {
            onNameClick()
        }
        binding.knavISProfile.setOnClickListener {
            onISProfile()
        }
        binding.knavDevices.setOnClickListener {
            onDevicesClick()
        }
        binding.ivAvatar.setOnClickListener {
            onAvatarClick()
        }
        binding.ibBack.setOnClickListener {
            onBackClick()
        }

        // Runs after every listener is wired, so the chart starts with its interval callback in
        // place.
        trafficPart?.initPart()
    }

    private fun onMenuClick() {
        ListBottomSheetDialog.showMenuLikeDialog(
            supportFragmentManager,
            list = presenter.getMenuList(),
            selectListener = presenter::onMenuItemClick
        )
    }

    private fun onNameClick() {
        presenter.onNameClick()
    }

    private fun onISProfile() {
        presenter.onISProfileClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter gets the first chance at the result, including request code 2 from
        // InternetSafetyActivity. The default handling runs only when the presenter returns false.
        if (!presenter.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Deletion happens only through the positive button; the cancel button just closes the sheet.
     */
    override fun showDeleteConfirmDialog() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_family_profile_delete_dialog_title),
            positiveButtonText = getString(R.string.activity_family_profile_delete_dialog_delete),
            onPositiveButtonClickListener = presenter::onDelete,
            negativeButtonText = getString(R.string.activity_family_profile_delete_dialog_cancel),
        )
    }

    override fun showCropActivity(uri: Uri) {
        // The image is already chosen, so gallery and camera sources are off. The crop is locked
        // to a square, and the output is resized to fit within 300x300, e.g. a 1200x1200 crop
        // comes back as 300x300.
        val cropImageOptions = CropImageOptions(
            imageSourceIncludeGallery = false,
            imageSourceIncludeCamera = false,
            guidelines = CropImageView.Guidelines.ON,
            fixAspectRatio = true,
            aspectRatioX = 1,
            aspectRatioY = 1,
            outputRequestWidth = 300,
            outputRequestHeight = 300,
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_FIT,
        )
        val cropImageContractOptions =
            CropImageContractOptions(uri = uri, cropImageOptions = cropImageOptions)
        // The outcome arrives in the cropImage callback above.
        cropImage.launch(cropImageContractOptions)
    }

    private fun onDevicesClick() {
        goToFamilyProfileDeviceList()
    }

    private fun onBackClick() {
        close()
    }

    /**
     * Shows the "not selected" text when the schedule description is null or empty. The internet
     * safety row is hidden entirely when the service is not installed.
     */
    override fun show(familyProfile: FamilyProfile, internetSafetyInstalled: Boolean) {
        setBlocked(familyProfile!!.isBlocked)
        binding.name.setText(familyProfile.getName())
        familyProfile.getConnectedDevices().size.apply {
            LogHelper.d("Show, number of devices: ${this}")
            binding.knavDevices.setBottomTextInfo(this.toString())
        }
        binding.knavSchedule.setBottomTextInfo(
            if (familyProfile.getScheduleDescription().isNullOrEmpty()) {
                getString(R.string.activity_connected_device_card_access_schedule_not_selected)
            } else {
                familyProfile.getScheduleDescription().orEmpty()
            }
        )
        binding.knavISProfile.visibility = if (internetSafetyInstalled) View.VISIBLE else View.GONE
    }

    /**
     * Both the placeholder and the error image are the avatar_change drawable, and
     * CircularTransform rounds the loaded photo.
     */
    override fun showAvatar(avatarFile: File) {
        Picasso.get()
            .load(avatarFile!!)
            .placeholder(R.drawable.avatar_change)
            .transform(CircularTransform(0f))
            .fit()
            .centerCrop()
            .error(R.drawable.avatar_change)
            .into(binding.ivAvatar, object : Callback {
                override fun onSuccess() {
                    // Clears any tint on the loaded drawable so the photo shows its own colors.
                    DrawableCompat.setTintList(binding.ivAvatar.drawable, null)
                }

                override fun onError(e: Exception) {

                }
            })
    }

    override fun setBlocked(blocked: Boolean) {
        // The switch shows "active", so it is the inverse of blocked. KNSwitch keeps a change set
        // here from the change listener set in onCreate, so only user taps reach the presenter.
        binding.swStatus.isChecked = !blocked
        // The status bar and app bar share one color: gray when blocked, light blue when active.
        setStatusBarColor(if (blocked) R.color.base_gray_offline else R.color.base_blue_light)
        binding.appBarLayout.setBackgroundResource(if (blocked) R.color.base_gray_offline else R.color.base_blue_light)
    }

    override fun setTrafficStatsData(
        trafficDeviceData: List<RxTxData>,
        intervalOfData: StatisticManager.Companion.Period,
    ) {
        trafficPart!!.setData(trafficDeviceData, intervalOfData)
    }

    private fun goToFamilyProfileDeviceList() {
        // Reads the profile from this activity's own launching intent; the local intent declared
        // next shadows Activity.intent only after this line.
        val familyProfile = intent.getSerializableExtra(FAMILY_PROFILE) as FamilyProfile
        val intent = Intent(this, FamilyProfileDevicesActivity::class.java)
        intent.putExtra(FAMILY_PROFILE, familyProfile)
        startActivity(intent)
    }

    override fun getScreen(): AppAnalytics.SCREEN =
        AppAnalytics.SCREEN.familyProfile

    private fun onAvatarClick() {
        presenter.onAvatarChangeClick()
    }

    override fun startSelectAvatarImageFile() {
        // Restricts the picker to image MIME types; the chosen URI goes to
        // getAvatarImageFileRequest.
        getAvatarImageFileRequest.launch("image/*")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are forwarded, not the permission names.
        presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Index 0 is always "not selected", and schedule i sits at index i+1. For example, with
     * schedules [A, B, C] and currentSchedule equal to B's id, items are [none, A, B, C] and
     * selectedIndex is 2. Picking 3 sends C to the presenter, and picking 0 sends null. If no id
     * matches, the selection stays at 0.
     */
    override fun showSchedulesList(schedules: List<Schedule>, currentSchedule: String) {
        val items = mutableListOf<String>()
        items.add(getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        var selectedIndex = 0
        schedules.forEachIndexed { index, schedule ->
            items.add(schedule.description)
            // The selectedIndex == 0 check keeps the first matching schedule if ids repeat.
            if (selectedIndex == 0 && schedule.id == currentSchedule) {
                selectedIndex = index + 1
            }
        }

        ListBottomSheetDialog.show(
            supportFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_connected_device_card_access_schedule),
            list = items,
            selectedItem = selectedIndex,
            selectListener = {
                if (it == 0) {
                    presenter.onScheduleChanged(null)
                } else {
                    presenter.onScheduleChanged(schedules[it - 1])
                }
            },
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onSchedulesEditSelected
        )
    }

    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String) {
        // Passes only the current schedule id, under EXTRA_CURRENT_SCHEDULE_ID.
        startActivity(
            Intent(this, SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule)
        )
    }

    override fun showRouterUnavailable() {
        Toast.makeText(
            this,
            R.string.connected_device_card_router_unavailable,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showTryLater() {
        Toast.makeText(
            this,
            R.string.connected_device_card_try_again_later,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showChangeNamePopup(currentName: String) {
        GetTextBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_family_profile_dialog_nameEdit_title),
            text = currentName,
            onPositiveButtonClickListener = presenter::onNameChanged
        )
    }

    /**
     * Each label is "<service type name>.<profile name>". It uses profileName when haveName() is
     * true and the profile's string resource otherwise, and null profiles are dropped. With no
     * profiles, a single default entry is shown and preselected at 0. The chosen index goes to
     * onInternetSafetyProfileSelected.
     */
    override fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel) {
        val profiles: List<String>
        val currentProfile: Int
        if (service.profiles.isNotEmpty()) {
            profiles = service.profiles
                .filterNotNull()
                .map { "${getString(service.type.nameResId)}.${if (it.haveName()) it.profileName else getString(it.nameResId)}" }
            currentProfile = service.getDefaultProfilePosition()
        } else {
            profiles =
                listOf(getString(R.string.internet_safety_all_type_default))
            currentProfile = 0
        }
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "internetSafetuSelector",
            title = getString(R.string.activity_connected_device_card_access_internetSafety),
            list = profiles,
            selectedItem = currentProfile,
            selectListener = presenter::onInternetSafetyProfileSelected,
            neutralButtonTextResource = R.string.dialog_select_internet_safety_profile_tvSettings,
            onNeutralButtonClickListener = presenter::showInternetSafetyProfileActivity
        )
    }

    override fun showInternetSafetyProfileActivity(deviceModel: DeviceModel) {
        // Request code 2 brings the result back through onActivityResult to the presenter.
        startActivityForResult(
            Intent(this@FamilyProfileActivity, InternetSafetyActivity::class.java)
                .putExtra("DEVICE_MODEL", deviceModel),
            2
        )
    }

    override fun setInternetSafetyProfileName(profileName: String) {
        binding.knavISProfile.setBottomTextInfo(profileName)
    }

    override fun initContentFilterComponent(
        deviceModel: DeviceModel,
        fpUid: String,
        engine: String,
        profileOrPreset: String,
    ) {
        // Registers the component under the tag "ContentFiltersComponentFp". provide and onDestroy
        // look it up by the same literal, so the three must stay equal.
        KNextApplication.componentManager.contentFiltersComponent(
            device = deviceModel,
            fpUid = fpUid,
            engine = engine,
            profileOrPreset = profileOrPreset,
            componentTagName = "ContentFiltersComponentFp"
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Release depends on needCloseScope(), so the component survives any destroy where that
        // returns false.
        if (needCloseScope()) {
            KNextApplication.componentManager.releaseContentFiltersComponent("ContentFiltersComponentFp")
        }
    }

    override fun showSelectContentFilterDialog() {
        // The fragment is shown with a null tag. This activity implements
        // ContentFiltersComponentProvider, which is where the content filter component can be
        // obtained.
        ContentFilterSelectFragment.create().show(supportFragmentManager, null)
    }

    override fun provide(): ContentFiltersComponent {
        // Expects initContentFilterComponent to have registered the component under this tag
        // first.
        return KNextApplication.componentManager.getContentFiltersComponent("ContentFiltersComponentFp")
    }
}
