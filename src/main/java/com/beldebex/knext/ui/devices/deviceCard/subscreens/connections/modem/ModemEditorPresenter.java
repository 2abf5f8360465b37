/*
 * Presenter for the modem connection editor, which joins two independent loads: an operator table
 * built on a background thread from JSON string resources, and the modem profile passed in the
 * Intent, which parseInterfaceData fills with ping-check and interface info. The loads can finish
 * in either order, and profileSuccessPending lets loadProfileSuccess run once both are done, when
 * it picks the country and operator spinner positions from the profile's USB comment. save writes
 * the form values back into that same profile object, validates AT commands and ping-check fields,
 * then sends it to the device. All subscriptions share one CompositeDisposable, which is cleared
 * on destroy and before a modem reboot.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.AuthenticationType;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModelByName;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceScheduledPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

@InjectViewState
public class ModemEditorPresenter extends InterfaceScheduledPresenter<ModemEditorScreen> {

    /**
     * Each entry is ((country code, display name), operators). Index 0 is the "other" country,
     * holding a single "other" operator, and every operator list starts with an "other" entry. The
     * list stays empty until manageOperators emits, and loadProfileSuccess treats empty as "table
     * not ready".
     */
    private ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>> operators = new ArrayList<>();
    private Context context;
    private CompositeDisposable compositeDisposable;

    private ModemManagerProfile profile;
    /**
     * Set when profile data arrives before the operator table, and cleared by the table subscriber
     * in attachView, which then replays loadProfileSuccess.
     */
    private boolean profileSuccessPending = false;

    @NonNull
    @Override
    public InternetManagerProfile getCurrentProfile() {
        // This is the same mutable object that parseInterfaceData and save change in place.
        return profile;
    }

    /**
     * deviceControlManager is assigned to the field inherited from the base presenter, after the
     * super call.
     */
    public ModemEditorPresenter(final Context applicationContext, final DeviceControlManager deviceControlManager, final DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
        this.context = applicationContext;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The operator table load is subscribed before the profile is read. When the Intent has no
     * profile, only the table loads and no loading indicator is shown.
     */
    public void attachView(final ModemEditorScreen view, final RouterInfoContainer routerInfoContainer, final Intent intent) {
        super.attachView(view, routerInfoContainer);

        // This loads apart from the profile. If the profile data is handled first,
        // loadProfileSuccess waits and runs again once the table is loaded.
        compositeDisposable.add(
                manageOperators(context)
                        .subscribe(result -> {
                            operators = result;
                            getViewState().setCountryList(getCountryList());
                            // Position 0 is the "other" country, so this initially shows just the
                            // "other" operator.
                            getViewState().setOperatorList(getOperatorList(0));
                            // The profile arrived first and is waiting for this table, so its
                            // spinner selection is applied now.
                            if (profileSuccessPending) {
                                profileSuccessPending = false;
                                loadProfileSuccess();
                            }
                        })
        );

        // getProfile returns null when the Intent lacks EXTRA_PROFILE. In that case no profile
        // data or statistics are loaded.
        profile = getProfile(intent);
        if (profile != null) {
            showDataLoading();
            compositeDisposable.add(
                    loadProfileData()
                            .subscribe()
            );
            // Started right after the profile load is subscribed, without waiting for it to
            // finish.
            startStatLoad();
        }

        checkIncreasePriorityVisibility();
    }

    @Override
    protected void parseInterfaceData(JsonObject showConfig, SystemDeviceInfo systemDeviceInfo) {
        // zipWith emits only once both the ping-check info and the interface info for profile.name
        // have arrived. The parser updates profile in place, and the returned 0 is only a signal
        // value. If either request fails, the loading indicator is hidden and the error goes to
        // handleThrowable.
        compositeDisposable.add(
                deviceControlManager.getPingCheckInfo(routerInfoContainer.getDeviceModel())
                        .zipWith(deviceControlManager.getShowInterfaceInfo(routerInfoContainer.getDeviceModel(), profile.name),
                                (pingCheckInfo, interfaceInfo) -> {
                                    InternetManagerProfileParser.updateModemProfile(showConfig, pingCheckInfo, interfaceInfo, profile);
                                    return 0;
                                })
                        .subscribe(integer -> loadProfileSuccess(), throwable -> {
                            hideDataLoading();
                            handleThrowable(throwable);
                        })
        );
    }

    @Override
    protected void loadProfileSuccess() {
        // With the operator table not loaded yet, this call is deferred rather than selecting
        // positions in an empty table.
        if (operators.isEmpty()) {
            profileSuccessPending = true;
            return;
        }
        // Position 0 means "other" in both spinners, so any comment that finds no match falls back
        // to "other".
        int spCountryPosition = 0;
        int spOperatorPosition = 0;

        if (profile.getUsbComment() != null
                && !profile.getUsbComment().isEmpty()
                && profile.getUsbComment().contains(".")) {

            // With a limit of 2, the split happens only at the first dot. For example, "abc.Op.X"
            // gives country "abc" and operator "Op.X", so later dots stay in the operator name.
            String country = profile.getUsbComment().split("\\.", 2)[0];
            String operator = profile.getUsbComment().split("\\.", 2)[1];

            // "other" is the code of index 0 and is stored by save, so it keeps both positions at
            // 0.
            if (!country.equals("other")) {
                // The loop stops at the first country whose position becomes non-zero. Index 0 can
                // never match here because "other" was excluded above.
                for (int i = 0; i < operators.size() && spCountryPosition == 0; i++) {
                    if (operators.get(i).first.first.equals(country)) {
                        spCountryPosition = i;

                        if (!operator.equals("other")) {
                            // Stops at the first operator match with a non-zero index. A name that
                            // is not in the country's list leaves the operator at "other".
                            for (int j = 0; j < operators.get(i).second.size() && spOperatorPosition == 0; j++) {
                                if (operators.get(i).second.get(j).getName().equals(operator)) {
                                    spOperatorPosition = j;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Fields are filled before change listeners are attached, and the loading indicator is
        // hidden last.
        getViewState().setModemData(profile, getCountryList(), getOperatorList(spCountryPosition), spCountryPosition, spOperatorPosition);

        getViewState().setDataChangeListeners();

        hideDataLoading();
    }

    @Override
    protected Schedule getProfileSchedule() {
        return profile.getSchedule();
    }

    void rebootModem() {
        // Clearing disposes every pending subscription, including in-flight loads or a save,
        // before the reboot request starts. The screen closes only on success.
        compositeDisposable.clear();
        compositeDisposable.add(
                deviceControlManager.rebootModemInterface(routerInfoContainer.getDeviceModel(), profile.id)
                        .subscribe(integer -> getViewState().close(), throwable -> handleThrowable(throwable))
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    private ModemManagerProfile getProfile(final Intent intent) {
        if(intent != null && intent.hasExtra("EXTRA_PROFILE"))
            return (ModemManagerProfile)intent.getSerializableExtra("EXTRA_PROFILE");

        return null;
    }

    /**
     * The spinner position equals the table index because getCountryList keeps the table order.
     */
    void changeCountry(int spCountryPosition) {
        getViewState().setOperatorList(getOperatorList(spCountryPosition));
    }

    void changeOperator(int spCountryPosition, int spOperatorPosition) {
        // Both positions index the table directly, so they must be within range of the currently
        // loaded table.
        getViewState().setOperatorInfo(operators.get(spCountryPosition).second.get(spOperatorPosition));
    }

    private ArrayList<String> getCountryList() {
        ArrayList<String> countryList = new ArrayList<String>();
        for (Pair<Pair<String, String>, ArrayList<OperatorModel>> oneCountryProvider : operators) {
            // Display names are taken in table order, so a spinner position maps straight back to
            // an operators index.
            countryList.add(oneCountryProvider.first.second);
        }
        return countryList;
    }

    private ArrayList<String> getOperatorList(int spCountryPosition) {
        ArrayList<String> operatorsList = new ArrayList<String>();
        // Returns an empty list while the table is empty or when the position is past its end.
        if (spCountryPosition >= operators.size()) {
            return operatorsList;
        }

        for (OperatorModel operator : operators.get(spCountryPosition).second) {
            operatorsList.add(operator.getName());
        }
        return operatorsList;
    }

    /**
     * Builds the table once on the io scheduler and delivers it on the Android main thread. A
     * malformed JSON resource throws inside the lambda, so the Observable signals an error instead
     * of emitting a value.
     */
    private Observable<ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>> manageOperators(final Context applicationContext) {
        return Observable.create(
                (ObservableEmitter<ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>>> emitter) -> {

                            ArrayList<Pair<Pair<String, String>, ArrayList<OperatorModel>>> resultList = new ArrayList<>();

                            String other = applicationContext.getString(R.string.activity_modem_editor_con_settings_other_country);
                            String otherOperator = applicationContext.getString(R.string.activity_modem_editor_con_settings_other_operator);

                            //Получаем два json: для локали и для модемов
                            String lang = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
                            // The two resources are concatenated into one JSON object keyed by
                            // country code, then by operator name. Each operator object must have
                            // apn, identity, password and phone, or getString throws.
                            String modems = applicationContext.getString(R.string.modem_providers_p1) + applicationContext.getString(R.string.modem_providers_p2);

                            // Country display names come from the Russian resource when the device
                            // language is "ru", and from the English one otherwise. Both are keyed
                            // by the same codes as the operators JSON.
                            JSONObject jCountries = (lang.equals("ru")) ?
                                    new JSONObject(applicationContext.getString(R.string.countryRu)).getJSONObject("country") :
                                    new JSONObject(applicationContext.getString(R.string.countryEng)).getJSONObject("country");
                            JSONObject jOperators = new JSONObject(modems);

                            for (Iterator<String> kCountry = jOperators.keys(); kCountry.hasNext(); ) {

                                String countryCode3 = kCountry.next();
                                // A code with no display name gets "", which sorts ahead of named
                                // countries at the later sort.
                                String countryName = jCountries.has(countryCode3) ? jCountries.getString(countryCode3) : "";
                                ArrayList<OperatorModel> operators = new ArrayList<>();

                                JSONObject jOneCountry = jOperators.getJSONObject(countryCode3);
                                for (Iterator<String> kOperator = jOneCountry.keys(); kOperator.hasNext(); ) {

                                    String operatorName = kOperator.next();
                                    JSONObject jOneOperator = jOneCountry.getJSONObject(operatorName);

                                    OperatorModel operator = new OperatorModel(operatorName, jOneOperator.getString("apn"), jOneOperator.getString("identity"), jOneOperator.getString("password"), jOneOperator.getString("phone"));
                                    operators.add(operator);
                                }

                                Collections.sort(operators, new OperatorModelByName());
                                // Inserted after sorting so the "other" operator stays at index 0,
                                // the position save maps to "other".
                                operators.add(0, new OperatorModel(otherOperator, "", "", "", ""));
                                Pair cp = new Pair(new Pair(countryCode3, countryName), operators);
                                resultList.add(countryCode3.toLowerCase(Locale.getDefault()).equals(lang) ? 0 : resultList.size(), cp);
                            }

                            // Sorted by display name using String.compareTo, which compares char
                            // codes and is case-sensitive.
                            Collections.sort(resultList, (o1, o2) -> ((String) ((Pair) o1.first).second).compareTo((String) ((Pair) o2.first).second));
                            ArrayList<OperatorModel> arrayListOther = new ArrayList<>();
                            arrayListOther.add(new OperatorModel(otherOperator, "", "", "", ""));
                            Pair cpOther = new Pair(new Pair("other", other), arrayListOther);
                            // Added after the sort so "other" is always index 0, which save and
                            // loadProfileSuccess depend on.
                            resultList.add(0, cpOther);

                            emitter.onNext(resultList);
                            emitter.onComplete();
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void save(
            final String etInterfaceDescription,
            final boolean swIsActive,
            final boolean swIsUsedForInternet,
            final int spCountry,
            final int spOperator,
            final String etApn,
            final int spAuth,
            final String etLogin,
            final String etPassword,
            final String etPhone,
            final boolean swExtraInit,
            final String etAt1,
            final String etAt2,
            final String etAt3,
            final int spSchedule,
            final int spPingCheck,
            final String etPingCheckInterval,
            final String etPingCheckFails,
            final String etPingCheckHost,
            final String etPingCheckPort) {
        // The password is masked in this log line, but the login, APN and other fields are written
        // as typed.
        LogHelper.d("save() called with: etInterfaceDescription = [" + etInterfaceDescription + "], swIsActive = [" + swIsActive + "], swIsUsedForInternet = [" + swIsUsedForInternet + "], spCountry = [" + spCountry + "], spOperator = [" + spOperator + "], etApn = [" + etApn + "], spAuth = [" + spAuth + "], etLogin = [" + etLogin + "], etPassword = [***], etPhone = [" + etPhone + "], swExtraInit = [" + swExtraInit + "], etAt1 = [" + etAt1 + "], etAt2 = [" + etAt2 + "], etAt3 = [" + etAt3 + "], spSchedule = [" + spSchedule + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]");

        getViewState().clearErrors();

        // The profile is changed in place before validation, so rejected input still leaves these
        // values on the object.
        profile.description = etInterfaceDescription;
        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;
        // The comment is "<country code>.<operator name>", with position 0 on either side written
        // as "other". For example, spCountry 0 and spOperator 0 give "other.other". Non-zero
        // positions must be valid indices into operators.
        profile.setUsbComment(
                (spCountry == 0 ? "other" : operators.get(spCountry).first.first)
                        + "."
                        + (spOperator == 0 ? "other" : operators.get(spCountry).second.get(spOperator).getName())
        );

        profile.setUsbApn(etApn);
        // spAuth is used as an AuthenticationType ordinal.
        profile.setAuthenticationType(AuthenticationType.fromOrdinal(spAuth));
        profile.setLogin(etLogin);
        profile.setPassword(etPassword);
        profile.setPhone(etPhone);
        profile.setSchedule(getScheduleByPosition(spSchedule));
        // The list is rebuilt from scratch, so turning off swExtraInit saves no AT commands.
        // Non-empty commands are added even when they fail validation, and errors are reported by
        // field number 1 to 3.
        profile.clearAtList();

        boolean fieldsValid = true;

        if (swExtraInit) {
            if (!etAt1.isEmpty()) {
                profile.addAt(etAt1);
            }
            if (!etAt2.isEmpty()) {
                profile.addAt(etAt2);
            }
            if (!etAt3.isEmpty()) {
                profile.addAt(etAt3);
            }
            if (!etAt1.isEmpty() && !ValidationHelper.regExp_1(etAt1)) {
                fieldsValid = false;
                getViewState().showErrorAt(1);
            }
            if (!etAt2.isEmpty() && !ValidationHelper.regExp_1(etAt2)) {
                fieldsValid = false;
                getViewState().showErrorAt(2);
            }
            if (!etAt3.isEmpty() && !ValidationHelper.regExp_1(etAt3)) {
                fieldsValid = false;
                getViewState().showErrorAt(3);
            }
        }

        // The call comes before && fieldsValid, so ping-check fields are still set and validated
        // when an AT command has already failed.
        fieldsValid = setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost, etPingCheckPort, profile) && fieldsValid;

        LogHelper.d("profile:" + profile.toString());
        LogHelper.d("fieldsValid:" + fieldsValid);

        // When any field is invalid, nothing is sent, and the errors shown above stay on screen.
        if (fieldsValid) {
            getViewState().showLoading();
            compositeDisposable.add(deviceControlManager.saveModem(routerInfoContainer.getDeviceModel(), profile)
                    .subscribe(
                            this::saveSuccess,
                            this::saveUnsuccess
                    )
            );
        }
    }

    private void saveSuccess(int response) {
        LogHelper.d("save response:" + response);
        // The toast and the onDataSaved callback come before the loading indicator is hidden.
        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();
        getViewState().hideLoading();
    }

    private void saveUnsuccess(Throwable throwable) {
        throwable.printStackTrace();
        // The loading indicator is hidden before the error is passed to the shared handler.
        getViewState().hideLoading();
        handleThrowable(throwable);
    }
}
