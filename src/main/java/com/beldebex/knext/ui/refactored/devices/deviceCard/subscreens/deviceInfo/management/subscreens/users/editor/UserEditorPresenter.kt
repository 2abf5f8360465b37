/*
 * Runs a screen that creates or edits a router user. It reads the device and an optional user from
 * the launch intent, then loads the router's users and tags together and turns them into a
 * checkable tag list for the view. Toggling a tag also toggles the tags that depend on it. Saving
 * checks the name and password before sending the user to the device. setData(intent) must run
 * first, because later calls unwrap deviceModel and editableUser with !!.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.helpers.ktExtensions.isNewIkev1Ikev2UserTags
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.models.show.ShowTagsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.designItems.KNButtonView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class UserEditorPresenter @Inject constructor(
        private val deviceSystemControlManager: DeviceSystemControlManager,
        private val devicesManager: DevicesManager,
        private val stringManager: AndroidStringManager)
    : BasePresenter<IUserEditorScreen>() {

    private var deviceModel: DeviceModel? = null
    private var editableUser: RouterUserInfo? = null
    /**
     * Throws if read before setData(intent) has assigned editableUser.
     */
    private val user: RouterUserInfo get() = editableUser!!
    /**
     * Copy of the router's current users, used only to reject a new user whose name already
     * exists.
     */
    private val usersInfoArrayList = ArrayList<RouterUserInfo>()
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    /**
     * Empty means no password was chosen in this session, and setUserPsw is the only place that
     * sets it.
     */
    private var userPassword = ""

    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel

        // The presence of EXTRA_USER selects edit mode; without it a blank RouterUserInfo is
        // created and the screen opens in create mode.
        if (intent.hasExtra("EXTRA_USER")) {
            editableUser = intent.getSerializableExtra("EXTRA_USER") as RouterUserInfo
            viewState.setTitleText(R.string.activity_user_editor_title_edit)
            viewState.setUserName(editableUser!!.name)
            viewState.setChangePasswordBtnText(stringManager.getString(R.string.activity_user_editor_btn_changePsw))
        } else {
            editableUser = RouterUserInfo()
            viewState.setTitleText(R.string.activity_user_editor_title_create)
            viewState.setChangePasswordBtnText(stringManager.getString(R.string.activity_user_editor_btn_setPsw))
        }

        loadInfo()
    }

    override fun destroyView(view: IUserEditorScreen) {
        super.destroyView(view)

        // Disposing both subscriptions stops load or save callbacks from reaching a destroyed
        // view.
        loadDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        saveDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * position indexes editableUser.tags, which is the sorted list passed to setTags. Checking a
     * tag checks the tags named in dependUserTagsToCheck, and unchecking one unchecks those named
     * in dependUserTagsToUncheck. The cascade goes one level only, so dependents of dependents are
     * not followed.
     */
    fun onCheckChanged(position: Int, isChecked: Boolean) {
        viewState.onDataChanged()

        val userTags = editableUser!!.tags
        userTags[position].isChecked = isChecked

        if (isChecked) {
            userTags[position].dependUserTagsToCheck.forEach { tagToCheck ->
                for (i in userTags.indices) {
                    if (userTags[i].name == tagToCheck) {
                        // Only tags whose state actually changes are redrawn through
                        // updateTagByPosition.
                        if (!userTags[i].isChecked) {
                            userTags[i].isChecked = true
                            viewState.updateTagByPosition(i)
                        }
                    }
                }
            }
        } else {
            userTags[position].dependUserTagsToUncheck.forEach { tagToUncheck ->
                for (i in userTags.indices) {
                    if (userTags[i].name == tagToUncheck) {
                        if (userTags[i].isChecked) {
                            userTags[i].isChecked = false
                            viewState.updateTagByPosition(i)
                        }
                    }
                }
            }
        }
    }

    private fun loadInfo() {
        viewState.showLoading()

        // Any earlier load is cancelled so that only the latest result rewrites the tags.
        loadDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        // zip waits until both requests have emitted and pairs their values, so the tags are built
        // only once the users are known too.
        loadDisposable = Observable.zip(
                deviceSystemControlManager.getUsers(deviceModel),
                deviceSystemControlManager.getTags(deviceModel),
                BiFunction { users: ArrayList<RouterUserInfo>, tags: ShowTagsModel ->
                    usersInfoArrayList.clear()
                    usersInfoArrayList.addAll(users)

                    // The Int result exists only because zip needs a value to emit; the real
                    // output is the new editableUser.tags.
                    setData(users, tags)
                }
        ).subscribe(
                { loadSuccess(it) },
                { loadUnsuccess(it) }
        )
    }

    private fun setData(users: ArrayList<RouterUserInfo>, tags: ShowTagsModel): Int {
        val userTags = ArrayList<RouterUserTagInfo>()

        (tags.tag?.filterNotNull() ?: emptyList())
                .filterNot {
                    // When the device reports isNewIkev1Ikev2UserTags, the IPSEC_XAUTH tag is
                    // hidden unless this user already holds it, which keeps an existing grant
                    // visible.
                    it == ShowTagsModel.TAGS.IPSEC_XAUTH.tag && deviceModel!!.isNewIkev1Ikev2UserTags() && editableUser!!.tags.none { i -> i.name == ShowTagsModel.TAGS.IPSEC_XAUTH.tag }
                }
                .forEach { tag ->
                    if (editableUser!!.isAdmin) {
                        // For an admin, excluded tags are left out entirely, and mandatory tags
                        // get false as the third constructor argument while all other tags get
                        // true.
                        if (!RouterUserTagInfo.isAdminExcludedTag(tag)) {
                            userTags.add(
                                    RouterUserTagInfo(
                                            tag,
                                            editableUser!!.tags.any { it.name == tag },
                                            !RouterUserTagInfo.isAdminMandatoryTag(tag)
                                    )
                            )
                        }
                    } else {
                        userTags.add(
                                RouterUserTagInfo(
                                        tag,
                                        editableUser!!.tags.any { it.name == tag }
                                )
                        )
                    }
                }

        // Tags missing from the order list go to the end.
        userTags.sortBy { tag ->
            val sortIndex = ShowTagsModel.TAGS.getTagsOrderList().indexOfFirst { it.tag == tag.name }
            // Example: a tag at index 2 of the order list sorts before any unlisted tag, which
            // gets Int.MAX_VALUE. Because sortBy is stable, unlisted tags keep the router's order
            // among themselves.
            if (sortIndex < 0) Int.MAX_VALUE else sortIndex
        }

        // Tags the user held that the router no longer lists are dropped here.
        editableUser!!.tags = userTags

        return 0
    }

    private fun loadSuccess(result: Int) {
        viewState.hideLoading()
        viewState.setTags(editableUser!!.tags)
    }

    private fun loadUnsuccess(err: Throwable) {
        err.printStackTrace()
        handleThrowable(err)
        viewState.hideLoading()
    }

    fun saveUser(name: String, adminPswChangeConfirmed: Boolean = false) {
        // Changing an admin's password first needs confirmation. The view is expected to call
        // saveUser again with adminPswChangeConfirmed = true.
        if (editableUser?.isAdmin == true && userPassword.isNotEmpty() && !adminPswChangeConfirmed) {
            viewState.showAdminPasswordChangeWarningAndSaveIfConfirm()
            return
        }
        viewState.clearErrorName()
        viewState.setChangePasswordBtnStyle(KNButtonView.Style.STROKE_BLUE)
        var isInputCorrect = true

        // The duplicate check applies only to new users and ignores case, so "Admin" clashes with
        // an existing "admin".
        val doesExist = editableUser!!.isNewUser && usersInfoArrayList.any { it.name.equals(name, true) }

        when {
            // Only the first failing rule is reported, checked in this order: empty, invalid,
            // duplicate, reserved.
            name.isEmpty() -> {
                viewState.showErrorName(R.string.activity_user_editor_et_name_psw_error_empty)
                isInputCorrect = false
            }
            !ValidationHelper.isUserNameValid(name) -> {
                viewState.showErrorName(R.string.activity_user_editor_et_name_psw_error_invalid)
                isInputCorrect = false
            }
            doesExist -> {
                viewState.showErrorName(R.string.activity_user_editor_et_name_user_exists)
                isInputCorrect = false
            }
            // The names "root" and "nobody" are refused in any letter case.
            name.equals("root", true) || name.equals("nobody", true) -> {
                viewState.showErrorName(R.string.activity_user_editor_et_name_user_unavailable)
                isInputCorrect = false
            }
        }

        // This check runs separately from the name checks, so a new user with no password can show
        // a name error and a red password button at the same time.
        if (editableUser!!.isNewUser && userPassword.isEmpty()) {
            viewState.setChangePasswordBtnStyle(KNButtonView.Style.STROKE_RED)
            isInputCorrect = false
        }

        if (!isInputCorrect) return

        editableUser!!.name = name
        // When editing, an empty password leaves the user's existing password untouched.
        if (userPassword.isNotEmpty()) {
            editableUser!!.password = userPassword
        }
                val logEvent = if (editableUser!!.isNewUser) {
                    AppAnalytics.EVENT.keeneticCreateUser_save
                } else {
                    AppAnalytics.EVENT.keeneticEditUser_save
                }
        viewState.logEvent(logEvent)

        viewState.showLoading()

        val stream = deviceSystemControlManager.saveUser(getCurrentDeviceModel(), editableUser!!)

        saveDisposable = stream.doOnNext {
            // If the saved user is the account the app logs in with and the password changed, the
            // stored device credentials are updated. A failure in that update only goes to
            // handleThrowable and does not fail the save.
            if (getCurrentDeviceModel().login.equals(editableUser!!.name, true) && userPassword.isNotEmpty()) {
                devicesManager.updateDeviceAuthorizedUserCredentials(getCurrentDeviceModel(), getCurrentDeviceModel().login!!, userPassword).subscribe({ }, { handleThrowable(it) })
            }
        }.subscribe(
                { saveSuccess() },
                { saveUnsuccess(it) }
        )

    }

    private fun saveSuccess() {
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    private fun saveUnsuccess(err: Throwable) {
        err.printStackTrace()
        handleThrowable(err)
        viewState.hideLoading()
    }

    fun onChangePswClick() {
        viewState.showChangePasswordDialog(
                user.name,
                user.isNewUser,
                if (user.isAdmin && deviceModel?.login == user.name) deviceModel?.password ?: "" else "")
    }

    fun setUserPsw(psw: String) {
        userPassword = psw
        // Resets the red style that saveUser sets when a new user has no password.
        viewState.setChangePasswordBtnStyle(KNButtonView.Style.STROKE_BLUE)
        viewState.setChangePasswordBtnText(stringManager.getString(R.string.activity_user_editor_btn_changePsw))
        viewState.onDataChanged()
    }

    fun getCurrentDeviceModel(): DeviceModel {
        // Throws if called before setData(intent).
        return deviceModel!!
    }
}
