/*
 * Drives the cloud sign-in screen as a small state machine over LOGIN, SIGNIN and SIGNUP. onLogin
 * validates an email and checks it with the authentication manager, which moves the state to
 * SIGNIN or SIGNUP. onOkClick then asks the view to act for the current state, and onSignIn or
 * onSignUp receive the entered values and send the requests. All screen commands go through
 * getViewState. The login-name check is kept in loginDisposable, and other requests go to
 * addDisposable. Going back, a finished sign-in and closing the welcome screen all return the
 * state to LOGIN.
 */
package com.beldebex.knext.ui.authentication;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.apache.commons.validator.routines.EmailValidator;

@InjectViewState
public class CloudEnterPresenter extends BasePresenter<ICloudEnterScreen> {
    private AuthenticationManager authenticationManager;
    private NetworksManager networksManager;
    private UserManager userManager;
    private final SharedPrefManager sharedPrefManager;
    /**
     * Holds only the latest login-name check, which is disposed when a newer check starts or in
     * onDestroy.
     */
    private Disposable loginDisposable;
    /**
     * Kept across view re-attachment, because attachView redraws the screen from it.
     */
    private CloudEnterState cloudEnterState = CloudEnterState.LOGIN;

    public CloudEnterPresenter(AuthenticationManager authenticationManager, NetworksManager networksManager, UserManager userManager, SharedPrefManager sharedPrefManager) {
        this.authenticationManager = authenticationManager;
        this.networksManager = networksManager;
        this.userManager = userManager;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void attachView(ICloudEnterScreen view) {
        super.attachView(view);
        if (!sharedPrefManager.isEulaAccepted()) {
            getViewState().showEula();
        }
        showCurrentState();
        getViewState().registerOnEditorActionListener(getOnKeyListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // loginDisposable is not handed to addDisposable, so it is ended here; a null or already
        // disposed one is skipped.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    /**
     * Once setIsEulaAccepted has stored acceptance, later attaches no longer show the EULA.
     */
    void onEulaConfirmed() {
        getViewState().hideEula();
        sharedPrefManager.setIsEulaAccepted();
    }

    /**
     * Old field errors are cleared and the toolbar shown before acting. Example: after a check
     * finds the account, the state is SIGNIN, so a press calls the view's onSigIn and logs
     * button_signin.
     */
    void onOkClick() {
        getViewState().clearAllErrors();
        getViewState().setToolbarVisibility(true);
        switch (cloudEnterState) {
            case LOGIN:
                getViewState().onLogin();
                AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_start_enter);
                break;
            case SIGNIN:
                getViewState().onSigIn();
                AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signin);
                break;
            case SIGNUP:
                signUp();
                AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signup);
                break;
        }
    }

    private void signUp() {
        getViewState().onSignUp();
    }

    /**
     * LOGIN hides the toolbar, while SIGNIN and SIGNUP show it.
     */
    private void showCurrentState() {
        switch (cloudEnterState) {
            case LOGIN:
                getViewState().showLogin();
                getViewState().setToolbarVisibility(false);
                break;
            case SIGNIN:
                getViewState().showSignIn();
                getViewState().setToolbarVisibility(true);
                break;
            case SIGNUP:
                getViewState().showSignUp();
                getViewState().setToolbarVisibility(true);
                break;
        }
    }

    void onForgotPswClick() {
        getViewState().logEvent(AnalyticsHelper.EVENT.authLogin_restorePassword);
        getViewState().showRestorePassword();
    }

    void onNetfriendClick() {
        getViewState().showNetfrend();
    }

    void onRestore(String email) {
        getViewState().showLoading();
        // Loading is hidden on both the success path and the error path; the emitted value is
        // ignored.
        addDisposable(authenticationManager
                .restorePassword(email)
                .subscribe(
                        integer -> {
                            getViewState().hideLoading();
                            getViewState().showPasswordSent();
                        }, e -> {
                            getViewState().hideLoading();
                            handleThrowable(e);
                        })
        );
    }

    /**
     * Back from SIGNIN or SIGNUP returns to the email step; only back in LOGIN closes the screen.
     */
    void onBackPressed() {
        LogHelper.d("onBackPressed, cloudEnterState:" + cloudEnterState);
        if (cloudEnterState == CloudEnterState.LOGIN) {
            getViewState().close();
        } else {
            cloudEnterState = CloudEnterState.LOGIN;
            getViewState().showLogin();
            getViewState().setToolbarVisibility(false);
        }
    }

    /**
     * An email that fails the validator shows the email error and logs the invalid event, and no
     * request is made.
     */
    void onLogin(String email) {
        if (isLoginValid(email)) {
            startLoginCheck(email);
        } else {
            getViewState().showErrorIncorrectLogin(R.string.activity_cloud_enter_cloud_error_incorrectLogin_email);
            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_start_enter_error_invalid);
        }
    }

    private boolean isLoginValid(String email) {
        return isValidEmail(email);
    }

    /**
     * Apache Commons EmailValidator returns false for null, so a null email counts as invalid.
     */
    private boolean isValidEmail(String email) {
        return EmailValidator.getInstance().isValid(email);
    }

    /**
     * Any check still running is cancelled first, so only the latest answer changes
     * cloudEnterState.
     */
    private void startLoginCheck(String login) {
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }

        getViewState().showLoading();

        loginDisposable = authenticationManager.checkLoginName(login)
                .subscribe(this::checkLogin, this::checkLoginError);
    }

    /**
     * true leads to SIGNIN and false to SIGNUP.
     */
    private void checkLogin(boolean success) {
        if (success) {
            checkLoginSuccess();
        } else {
            checkLoginUnsuccess();
        }
    }

    /**
     * On an error the state is left as it was, so the user stays on the current step.
     */
    private void checkLoginError(Throwable throwable) {
        handleThrowable(throwable);
        getViewState().hideLoading();
    }

    private void checkLoginSuccess() {
        getViewState().hideLoading();
        getViewState().showSignIn();

        cloudEnterState = CloudEnterState.SIGNIN;
    }

    private void checkLoginUnsuccess() {
        getViewState().hideLoading();
        getViewState().showSignUp();

        cloudEnterState = CloudEnterState.SIGNUP;
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_start_enter_error_invalid);
    }

    void onSignIn(String email, String password, String eulaVersion) {
        LogHelper.d("onSignIn, email:" + email + ", eulaVer:" + eulaVersion);
        // Both fields are checked before returning so that both errors can show together; the
        // email format is not checked at this step.
        boolean valid = true;
        if (email == null || email.isEmpty()) {
            valid = false;
            getViewState().showErrorIncorrectLogin(R.string.activity_cloud_enter_cloud_error_incorrectLogin_email);
        }

        if (password == null || password.isEmpty()) {
            valid = false;
            getViewState().showErrorIncorrectPassword(R.string.activity_cloud_enter_cloud_error_incorrectLogin_psw);
        }

        if (!valid) {
            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signin_error_invalid_emal_or_password);
            return;
        }

        getViewState().showLoading();
        // login runs first, then loadInitialData. The screen closes only after both succeed, and
        // the state returns to LOGIN so a later attach starts at the email step.
        addDisposable(authenticationManager
                .login(email, password)
                .flatMap(
                        integer -> loadInitialData(eulaVersion))
                .subscribe(
                        integer -> {
                            cloudEnterState = CloudEnterState.LOGIN;
                            getViewState().hideLoading();
                            getViewState().showNetworksList();
                            getViewState().close();
                        },
                        e -> {
                            getViewState().hideLoading();
                            handleThrowable(e);
                            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signin_error_wrong_data_or_network_error);
                        })
        );
    }

    /**
     * zip waits for one item from each of the three sources and maps them to 0. firstElement then
     * keeps only the first combined item, so the result ends even if the networks source keeps
     * emitting. An error from any source reaches onSignIn's error handler.
     */
    private Observable<Integer> loadInitialData(String eulaVersion) {
        return Observable.zip(
                userManager.setEulaConfirmed(eulaVersion),
                userManager.getUser(),
                networksManager.observeNetworks(),
                (aVoid, userModel, networkModels) -> 0).firstElement().toObservable();
    }

    void onSignUp(String email, String password, String name, String eulaVersion) {
        LogHelper.d("onSignUp() called with: email = [" + email + "], name = [" + name + "], eulaVer = [" + eulaVersion + "]");
        // As in onSignIn, every empty-field error is shown before the method returns.
        boolean valid = true;
        if (email == null || email.isEmpty()) {
            valid = false;
            getViewState().showErrorIncorrectLogin(R.string.activity_cloud_enter_cloud_error_incorrectLogin_email);
        }

        if (password == null || password.isEmpty()) {
            valid = false;
            getViewState().showErrorIncorrectPassword(R.string.activity_cloud_enter_cloud_error_incorrectLogin_psw);
        }

        if (name == null || name.isEmpty()) {
            valid = false;
            getViewState().showErrorIncorrectName(R.string.activity_cloud_enter_cloud_error_incorrectLogin_name);
        }

        if (!valid) {
            AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signup_error_invalid_data);
            return;
        }

        getViewState().showLoading();
        // Success only shows the welcome view, and the state change waits for onWelcomeClosed.
        addDisposable(authenticationManager
        .register(email, password, name, eulaVersion)
        .subscribe(
                integer -> {
                    getViewState().hideLoading();
                    getViewState().showWelcome();
                }, e -> {
                    getViewState().hideLoading();
                    handleThrowable(e);
                    AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_signup_error_wrong_data_or_network_error);
                }));
    }

    /**
     * Resets to LOGIN, then shows the networks list and closes, matching the end of a successful
     * sign-in.
     */
    void onWelcomeClosed(){
        cloudEnterState = CloudEnterState.LOGIN;
        getViewState().showNetworksList();
        getViewState().close();
    }

    private TextView.OnEditorActionListener getOnKeyListener() {
        // Only IME_ACTION_DONE is consumed and acts like the OK button; any other action returns
        // false so the view handles it.
        return (v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                onOkClick();
                return true;
            }else return false;
        };
    }

    void onTestPageClicked() {
        getViewState().showTestPage();
    }
}
