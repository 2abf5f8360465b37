/*
 * Drives the screen that creates or edits a router user and chooses which tags that user holds.
 * attachView reads the device and the optional user from the intent. loadInfo then fetches the
 * router's users and tags together, and setData rebuilds editableUser's tag list, which the view
 * shows through getTagsSorted. onCheckChanged toggles entries in that same sorted list by
 * position, and saveUser validates the input, writes the name and password into editableUser and
 * sends it to the router. destroyView disposes both subscriptions so pending requests stop
 * reporting to a destroyed view.
 */
package com.beldebex.knext.ui.devices.users.editor;

import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class UserEditorPresenter extends BasePresenter<IUserEditorScreen> {

    /**
     * The user being edited, or a fresh RouterUserInfo when the intent has no EXTRA_USER; setData
     * replaces its tags after each load.
     */
    private RouterUserInfo editableUser;
    /**
     * All users currently on the router, refilled on every load; saveUser checks new names against
     * it, so before a load finishes the duplicate check sees an empty list.
     */
    private ArrayList<RouterUserInfo> usersInfoArrayList = new ArrayList<>();
    private DeviceModel deviceModel;

    private DeviceControlManager deviceControlManager;
    private DevicesManager devicesManager;

    private Disposable loadDisposable;
    private Disposable saveDisposable;

    public UserEditorPresenter(DeviceControlManager deviceControlManager, DevicesManager devicesManager){
        super();
        this.deviceControlManager = deviceControlManager;
        this.devicesManager = devicesManager;
    }

    public void attachView(IUserEditorScreen view, Intent getData){
        super.attachView(view);

        deviceModel = (DeviceModel) getData.getSerializableExtra("EXTRA_DEVICE");
        // Whether EXTRA_USER is present decides between edit mode and create mode.
        if(getData.hasExtra("EXTRA_USER")) {
            editableUser = (RouterUserInfo) getData.getSerializableExtra("EXTRA_USER");
            getViewState().setTitleText(R.string.activity_user_editor_title_edit);
            getViewState().setUserName(editableUser.getName());
        }
        else {
            editableUser = new RouterUserInfo();
            getViewState().setTitleText(R.string.activity_user_editor_title_create);
        }

        // Loading runs on every attach, so the tags are fetched again and rebuilt from
        // editableUser each time.
        loadInfo();
    }

    @Override
    public void destroyView(IUserEditorScreen view) {
        super.destroyView(view);

        if(loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();

        if(saveDisposable != null && !saveDisposable.isDisposed())
            saveDisposable.dispose();
    }

    /**
     * Indexes getTagsSorted() with the adapter position, so it relies on that call returning the
     * tags in the order the view was given in loadSuccess.
     */
    void onCheckChanged(int position, boolean checked){
        editableUser.getTagsSorted().get(position).setChecked(checked);
    }

    private void loadInfo(){
        getViewState().showLoading();
        // Cancels a load that is still running so two responses can't both rebuild the tag list.
        if(loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();

        // zip pairs one users emission with one tags emission; if either source errors,
        // loadUnsuccess runs and the view gets no tags.
        loadDisposable = Observable.zip(
                deviceControlManager.getUsers(deviceModel),
                deviceControlManager.getTags(deviceModel),
                (users, tags) -> setData(users, tags)
                ).subscribe(
                        this::loadSuccess,
                        this::loadUnsuccess
                );
    }

    /**
     * A router tag is marked checked when editableUser already has a tag with the same name. For
     * example, router tags [a, b] and current tags [b] give a non-admin a=unchecked and b=checked.
     * For an admin, tags that isAdminExcludedTag flags are dropped, and tags that
     * isAdminMandatoryTag flags get false as the third constructor argument. The return value 0
     * only gives zip something to emit.
     */
    private int setData(ArrayList<RouterUserInfo> users, ArrayList<String> tags){
        usersInfoArrayList.clear();
        usersInfoArrayList.addAll(users);

        ArrayList<RouterUserTagInfo> tagInfoArrayList = new ArrayList<>();
        List<RouterUserTagInfo> currentTags = editableUser.getTags();
        boolean isAdmin = editableUser.isAdmin();

        for (String tagName: tags) {

            boolean checked = false;

            int count = 0;
            // Stops at the first name match, so duplicate names in currentTags don't change the
            // result.
            while (count < currentTags.size() && !checked) {
                RouterUserTagInfo currentTag = currentTags.get(count);
                if(tagName.equals(currentTag.getName())){
                    checked = true;
                }
                count++;
            }

            if(isAdmin){
                if(!RouterUserTagInfo.isAdminExcludedTag(tagName)) {
                    tagInfoArrayList.add(new RouterUserTagInfo(
                            tagName,
                            checked,
                            !RouterUserTagInfo.isAdminMandatoryTag(tagName)));
                }
            }
            else {
                tagInfoArrayList.add(new RouterUserTagInfo(
                        tagName,
                        checked
                ));
            }
        }

        // The new list holds only tags the router reported, so a tag the user had that the router
        // no longer lists is dropped.
        editableUser.setTags(tagInfoArrayList);
        return 0;
    }

    private void loadSuccess(int response){
        LogHelper.d("loadSuccess::result:" + response);
        getViewState().hideLoading();
        getViewState().setTags(editableUser.getTagsSorted());
    }

    private void loadUnsuccess(Throwable throwable){
        throwable.printStackTrace();
        handleThrowable(throwable);
        getViewState().hideLoading();
    }


    /**
     * Every check runs before the early return so all errors show at once. Name errors follow a
     * priority order: empty, invalid format, already taken (new users only), then the reserved
     * names root and nobody. A password is required only for a new user; for an existing user an
     * empty password keeps the old one, because setPassword is skipped.
     */
    void saveUser(String name, String password){

        boolean isValid = true;
        boolean isExist = false;
        // Clears errors from the previous attempt before the new checks run.
        getViewState().clearErrorName();
        getViewState().clearErrorPsw();

        if(editableUser.isNewUser()) {
            for (RouterUserInfo userInfo : usersInfoArrayList) {
                // The comparison ignores case, so Admin collides with an existing admin.
                if (userInfo.getName().equalsIgnoreCase(name))
                    isExist = true;
            }
        }

        if(name.isEmpty()){
            isValid = false;
            getViewState().showErrorName(R.string.activity_user_editor_et_name_psw_error_empty);
        }
        else if(!ValidationHelper.isLoginValid(name)){
            isValid = false;
            getViewState().showErrorName(R.string.activity_user_editor_et_name_psw_error_invalid);
        }
        else if(isExist){
            isValid = false;
            getViewState().showErrorName(R.string.activity_user_editor_et_name_user_exists);
        }
        else if(name.equalsIgnoreCase("root") || name.equalsIgnoreCase("nobody")){
            isValid = false;
            getViewState().showErrorName(R.string.activity_user_editor_et_name_user_unavailable);
        }

        if(editableUser.isNewUser()) {
            if (password.isEmpty()) {
                isValid = false;
                getViewState().showErrorPsw(R.string.activity_user_editor_et_name_psw_error_empty);
            }
        }
        // A non-empty password is validated in both create and edit mode.
        if(!password.isEmpty()){
            if(!ValidationHelper.isPasswordValid(password)) {
                isValid = false;
                getViewState().showErrorPsw(R.string.activity_user_editor_et_name_psw_error_invalid);
            }
        }

        // On failure editableUser stays unchanged and nothing is sent.
        if(!isValid) return;

        editableUser.setName(name);
        if(!password.isEmpty())
            editableUser.setPassword(password);

        if (editableUser.isNewUser()) {
            getViewState().logEvent(AnalyticsHelper.EVENT.keeneticCreateUser_save);
        }
        else getViewState().logEvent(AnalyticsHelper.EVENT.keeneticEditUser_save);

        // The loading indicator is hidden again in saveSuccess or saveUnsuccess.
        getViewState().showLoading();
        // Errors from saveUser and errors thrown in doOnNext reach saveUnsuccess.
        saveDisposable = deviceControlManager.saveUser(deviceModel, editableUser)
                .doOnNext(code -> {
                    // Keep stored credentials in sync when the logged-in user was edited
                    if(deviceModel.getLogin().equalsIgnoreCase(editableUser.getName()) && !password.isEmpty())
                        devicesManager.updateDeviceAuthorizedUserCredentials(deviceModel, deviceModel.getLogin(), password)
                                .subscribe(result -> {}, this::handleThrowable);
                }).subscribe(
                        this::saveSuccess,
                        this::saveUnsuccess
                );
    }

    /**
     * onDataSaved tells the view the save went through.
     */
    private void saveSuccess(int response){
        LogHelper.d("saveSuccess::response:" + response);

        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();
        getViewState().hideLoading();
    }

    /**
     * Logs the error and hands it to the shared handleThrowable before hiding loading.
     */
    private void saveUnsuccess(Throwable throwable){
        throwable.printStackTrace();
        handleThrowable(throwable);
        getViewState().hideLoading();
    }

}
