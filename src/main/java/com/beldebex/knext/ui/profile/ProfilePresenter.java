/*
 * Drives the profile screen. While a view is attached it polls the user account every ten seconds
 * and pushes each result to the view, and it also handles language changes, client removal, logout
 * and opening the account management page. attachView starts the polling and detachView disposes
 * both the poll and any pending language change, so the two calls must come in pairs. The last
 * fetched UserModel is kept in profile, so a client removal can update the screen without waiting
 * for the next poll. All view output goes through getViewState().
 */
package com.beldebex.knext.ui.profile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.InjectViewState;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.models.userAccount.MobileClientModel;
import com.beldebex.knext.models.userAccount.UserModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.deviceCard.Locale;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@InjectViewState
public class ProfilePresenter extends BasePresenter<IProfileScreen> {

    /**
     * These two are kept apart from addDisposable so each can be replaced on its own: a new poll
     * or language change first disposes the old one.
     */
    private Disposable profileSubscription, profileLocaleDisposable;
    private UserManager manager;
    private AuthenticationManager authenticationManager;
    private ICurrentNetworkStorage currentNetworkStorage;
    private SessionStorage sessionStorage;
    private IStorage storage;
    private final ServicesUrlProvider servicesUrlProvider;
    private UserModel profile;

    public ProfilePresenter(UserManager manager, AuthenticationManager authenticationManager, ICurrentNetworkStorage currentNetworkStorage, SessionStorage sessionStorage, IStorage storage, ServicesUrlProvider servicesUrlProvider) {
        this.manager = manager;
        this.authenticationManager = authenticationManager;
        this.currentNetworkStorage = currentNetworkStorage;
        this.sessionStorage = sessionStorage;
        this.storage = storage;
        this.servicesUrlProvider = servicesUrlProvider;
    }

    @Override
    public void attachView(IProfileScreen view) {
        super.attachView(view);
        // A null network uid means no network is selected, so the view is told to remove its side
        // menu.
        if (currentNetworkStorage.getCurrentNetworkUid() == null) getViewState().removeLeftMenu();
        getProfile();
    }

    @Override
    public void detachView(IProfileScreen view) {
        super.detachView(view);
        if (profileSubscription != null) profileSubscription.dispose();
        if (profileLocaleDisposable != null) profileLocaleDisposable.dispose();
    }

    // Polls the user profile every 10 seconds
    private void getProfile() {
        getViewState().showLoading();
        if (profileSubscription != null && !profileSubscription.isDisposed()) profileSubscription.dispose();
        // interval(0, 10, SECONDS) emits at once and then every ten seconds, so the first fetch is
        // immediate and later ones follow at 10 s, 20 s and so on. flatMap turns each tick into a
        // getUser request.
        profileSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap(aLong -> manager.getUser()).subscribe(
                        userAccountEntity -> {
                            profile = userAccountEntity;
                            if (newUserName != null){
                                profile.setName(newUserName);
                            }
                            // The same object is stored in profile so that onClientDelete can edit
                            // it and redraw the screen.
                            getViewState().showProfile(userAccountEntity);
                            getViewState().hideLoading();
                        },
                        e -> {
                            // An error ends the interval stream, so polling stays stopped until
                            // the view is attached again.
                            handleThrowable(e);
                            getViewState().hideLoading();
                        });
    }

    /**
     * The dialog lists the items in the order English, Russian, Turkish, and the position the user
     * picks is passed to setLocale.
     */
    void onChangeLanguageSelected(ProfileActivity activity) {
        new MaterialDialog.Builder(activity)
                .title(R.string.activity_profile_change_changeLocale)
                .items(Locale.ENGLISH.getLocaleName(), Locale.RUSSIAN.getLocaleName(), Locale.TURKISH.getLocaleName())
                .itemsCallback((dialog, view, which, text) -> setLocale(which))
                .show();
    }

    private void setLocale(final int item){
        // item is the dialog position, which is mapped to a Locale to choose the analytics event.
        // A result that matches no case logs nothing, but the locale change below still runs.
        switch (Locale.getLocaleOrdinal(item)){
            case ENGLISH:
                getViewState().logEvent(AnalyticsHelper.EVENT.account_notificationLang_en);
                break;
            case RUSSIAN:
                getViewState().logEvent(AnalyticsHelper.EVENT.account_notificationLang_ru);
                break;
            case TURKISH:
                getViewState().logEvent(AnalyticsHelper.EVENT.account_notificationLang_tr);
        }

        // A language change that is still running is cancelled, so only the callback for the last
        // choice refreshes the profile.
        if (profileLocaleDisposable != null && !profileLocaleDisposable.isDisposed()) profileLocaleDisposable.dispose();
        profileLocaleDisposable =
                manager.changeLocale(Locale.getLocaleCodeByOrdinal(item)).subscribe(
                        userAccountEntity -> getProfile(),
                        e -> {
                            handleThrowable(e);
                            getViewState().hideLoading();
                        });
    }
    private String newUserName;

    void openManageAccount(){
        // The URL from getKeyCloakAuthUrl is handed to the view, and the activity opens it with
        // openUrl.
        getViewState().goToManageAccountPage(servicesUrlProvider.getKeyCloakAuthUrl());
    }

    void onLogout() {
        getViewState().logEvent(AnalyticsHelper.EVENT.account_quit);
        // Local storage and sessions are cleared only after the server logout succeeds. If it
        // fails, the user stays on this screen and an error is shown.
        addDisposable(
                authenticationManager.logout().subscribe(() -> {
                    storage.clear();
                    sessionStorage.clearSessions();
                    getViewState().goToCloudEnterScreen();
                    getViewState().close();
                },e -> {
                    e.printStackTrace();
                    handleThrowable(e);
                    getViewState().showError(e);
                })
        );
    }

    void onClientDelete(MobileClientModel client){
        getViewState().logEvent(AnalyticsHelper.EVENT.account_removeClient);
        getViewState().showLoading();
        // Errors are handled in doOnError. The empty error consumer in subscribe only stops RxJava
        // from treating the error as unhandled.
        addDisposable(manager.deleteClient(client)
                .doOnError(e -> {
                    handleThrowable(e);
                    getViewState().hideLoading();
                }).subscribe(aBoolean -> {
                    getViewState().hideLoading();
                    // The client is removed from the cached profile and redrawn at once, instead
                    // of waiting up to ten seconds for the next poll.
                    profile.removeClient(client);
                    getViewState().showProfile(profile);
        }, e -> {}));
    }

}
