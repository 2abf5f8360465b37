/*
 * Drives a screen that creates a user on a router or edits an existing one. setData reads the
 * device and an optional user from the Intent, sets the title, and starts loadInfo. loadInfo pairs
 * the device's user list with its tag names and attaches the resulting tag entries to editableUser
 * before showing them. onCheckChanged toggles tags and cascades to their dependent tags. saveUser
 * checks the name and password against the loaded users and then sends editableUser through
 * deviceControlManager.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

@InjectViewState
class UserEditorPresenter(
        private val deviceControlManager: DeviceControlManager,
        private val devicesManager: DevicesManager
) : BasePresenter<IUserEditorScreen>() {

    /**
     * Kept so that a repeated load replaces the previous one and destroyView can cancel both
     * requests.
     */
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    private var deviceModel: DeviceModel? = null

    /**
     * Null until setData runs, and every other method dereferences it with !!, so setData must be
     * called first.
     */
    private var editableUser: RouterUserInfo? = null
    /**
     * Users already on the device, filled by loadInfo and read only by saveUser's duplicate-name
     * check. It stays empty until loading succeeds.
     */
    private val usersInfoArrayList = ArrayList<RouterUserInfo>()

    fun setData(intent: Intent) {
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        // EXTRA_USER being present selects edit mode; otherwise a fresh RouterUserInfo stands for
        // the user to be created.
        if (intent.hasExtra("EXTRA_USER")) {
            editableUser = intent.getSerializableExtra("EXTRA_USER") as RouterUserInfo
            viewState.setTitleText(R.string.activity_user_editor_title_edit)
            viewState.setUserName(editableUser!!.name)
        } else {
            editableUser = RouterUserInfo()
            viewState.setTitleText(R.string.activity_user_editor_title_create)
        }
        // Loading must run after editableUser is set, because the zip function reads its tags and
        // admin flag.
        loadInfo()
    }

    override fun destroyView(view: IUserEditorScreen) {
        super.destroyView(view)
        loadDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        saveDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * position indexes tagsSorted, the list loadSuccess passes to setTags. Only direct
     * dependencies cascade: checking A with dependUserTagsToCheck = [B] checks B if it is
     * unchecked, but B's own dependencies are not followed. Only dependents whose state actually
     * changes get updateTagByPosition; the toggled tag does not.
     */
    fun onCheckChanged(position: Int, isChecked: Boolean) {
        viewState.onDataChanged()
        val tagList = editableUser!!.tagsSorted
        val t = tagList[position]
        t.isChecked = isChecked
        if (isChecked) {
            t.dependUserTagsToCheck.forEach {
                for (pos in 0..(tagList.size - 1)) {
                    val _t = tagList[pos]
                    if (_t.name == it && !_t.isChecked) {
                        _t.isChecked = true
                        viewState.updateTagByPosition(pos)
                    }
                }
            }
        } else {
            t.dependUserTagsToUncheck.forEach {
                for (pos in 0..(tagList.size - 1)) {
                    val _t = tagList[pos]
                    if (_t.name == it && _t.isChecked) {
                        _t.isChecked = false
                        viewState.updateTagByPosition(pos)
                    }
                }
            }
        }
    }


    /**
     * zip emits once both getUsers and getTags have emitted, and an error from either goes to
     * loadUnsuccess. The function rebuilds editableUser.tags from the device's tag names, marking
     * a tag checked when the user already had one with that name.
     */
    private fun loadInfo() {
        viewState.showLoading()
        // Cancels any earlier load so that only one result rewrites the shared list and tags.
        loadDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        loadDisposable = Observable.zip(deviceControlManager.getUsers(deviceModel), deviceControlManager.getTags(deviceModel), BiFunction<ArrayList<RouterUserInfo>, ArrayList<String>, Int> { usersList, tags ->
            usersInfoArrayList.clear()
            usersInfoArrayList.addAll(usersList)
            val tags1 = editableUser!!.tags
            val _tags = ArrayList<RouterUserTagInfo>()
            val isAdmin = editableUser!!.isAdmin
            tags.forEach {
                var hasThisTagChecked = false
                var t = 0
                // Linear search through the user's current tags that stops at the first name
                // match.
                while (t < tags1.size && !hasThisTagChecked) {
                    hasThisTagChecked = it == tags1[t].name
                    t++
                }
                // For admins, excluded tags are dropped, and mandatory tags get false as the third
                // constructor argument.
                if (isAdmin) {
                    if (!RouterUserTagInfo.isAdminExcludedTag(it)) {
                        _tags.add(RouterUserTagInfo(it, hasThisTagChecked, !RouterUserTagInfo.isAdminMandatoryTag(it)))
                    }
                } else {
                    _tags.add(RouterUserTagInfo(it, hasThisTagChecked))
                }
            }
            editableUser!!.tags = _tags
            // The zip result carries no data; 0 only reaches loadSuccess for logging.
            0
        })
                .subscribe({ loadSuccess(it) }, { loadUnsuccess(it) })
    }

    private fun loadSuccess(result: Int) {
        LogHelper.d("loadSuccess::result:$result")
        viewState.hideLoading()
        viewState.setTags(editableUser!!.tagsSorted)
    }

    private fun loadUnsuccess(err: Throwable) {
        err.printStackTrace()
        handleThrowable(err)
        viewState.hideLoading()
    }

    /**
     * Name and password are checked independently, so both errors can show at once. For the name,
     * only the first failure is shown, in the order empty, format, duplicate, reserved.
     */
    fun saveUser(name: String, psw: String) {
        viewState.clearErrorName()
        viewState.clearErrorPsw()

        // The check is case-insensitive and applies only to new users, so an edited user keeps its
        // own name. For example, "Admin" clashes with an existing "admin".
        var isUserExistsOnDevice = false
        if (editableUser!!.isNewUser) {
            usersInfoArrayList.forEach {
                if (it.name.equals(name, true)) {
                    isUserExistsOnDevice = true
                }
            }
        }

        var isValid = true
        if (name.isEmpty()) {
            viewState.showErrorName(R.string.activity_user_editor_et_name_psw_error_empty)
            isValid = false
        } else if (!ValidationHelper.isUserNameValid(name)) {
            viewState.showErrorName(R.string.activity_user_editor_et_name_psw_error_invalid)
            isValid = false
        } else if (isUserExistsOnDevice) {
            viewState.showErrorName(R.string.activity_user_editor_et_name_user_exists)
            isValid = false
        } else if (name.equals("root", true) || name.equals("nobody", true)) {
            viewState.showErrorName(R.string.activity_user_editor_et_name_user_unavailable)
            isValid = false
        }

        // An empty password is rejected for a new user but means "unchanged" when editing. A
        // non-empty password must pass isPasswordValid.
        if (editableUser!!.isNewUser && psw.isEmpty()) {
            viewState.showErrorPsw(R.string.activity_user_editor_et_name_psw_error_empty)
            isValid = false
        } else if (psw.isNotEmpty() && !ValidationHelper.isPasswordValid(psw)) {
            viewState.showErrorPsw(R.string.activity_user_editor_et_name_psw_error_invalid)
            isValid = false
        }

        if (!isValid) return

        // Fields are written only after every check passes, so a rejected save leaves editableUser
        // untouched.
        editableUser!!.name = name
        if (psw.isNotEmpty())
            editableUser!!.password = psw

        if (editableUser!!.isNewUser) {
            viewState.logEvent(AnalyticsHelper.EVENT.keeneticCreateUser_save)
        } else {
            viewState.logEvent(AnalyticsHelper.EVENT.keeneticEditUser_save)
        }

        viewState.showLoading()
        saveDisposable = deviceControlManager.saveUser(deviceModel, editableUser!!)
                .doOnNext {
                    // The edited user is the one the app signs in with, so keep the stored credentials in sync
                    if (psw.isNotEmpty() && deviceModel!!.login.equals(editableUser!!.name, true)) {
                        devicesManager
                                .updateDeviceAuthorizedUserCredentials(deviceModel!!, deviceModel!!.login, psw)
                                .subscribe()
                    }
                }
                .subscribe({
                    saveSuccess(it)
                }, {
                    saveUnsuccess(it)
                })
    }

    /**
     * The response is only logged; onDataSaved is sent before the loading indicator is hidden.
     */
    private fun saveSuccess(response: Int) {
        LogHelper.d("saveSuccess::response:$response")
        viewState.showToast(R.string.global_msg_savedSuccessfully)
        viewState.onDataSaved()
        viewState.hideLoading()
    }

    /**
     * Same failure path as loading: the error goes to handleThrowable and loading ends.
     */
    private fun saveUnsuccess(err: Throwable) {
        err.printStackTrace()
        handleThrowable(err)
        viewState.hideLoading()
    }
}
