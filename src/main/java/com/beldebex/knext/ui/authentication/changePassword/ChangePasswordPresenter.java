/*
 * Checks and submits a password change. onSave verifies that the two new passwords match, shows
 * loading, calls AuthenticationManager.changePassword, and then reports success or routes any
 * failure through reactToError. Every view call goes through getViewState(), so it reaches the
 * screen through the view state rather than directly.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.ui.authentication.changePassword.viewmodels.PasswordChanging;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

@InjectViewState
public class ChangePasswordPresenter extends BasePresenter<IChangePasswordScreen> {

    private AuthenticationManager manager;

    public ChangePasswordPresenter(AuthenticationManager manager) {
        this.manager = manager;
    }

    private void reactToError(Throwable th) {
        LogHelper.w("reactToError " + th);
        // A mismatch travels down the same error channel as a failed request, marked by the
        // private PasswordsAreNotMatch throwable.
        if (th instanceof PasswordsAreNotMatch) {
            getViewState().showPasswordsAreNotMatch();
        } else {
            String msg = th.getMessage();
            // A non-empty message goes to the inherited handleThrowable; a null or empty one falls
            // back to the screen's default error.
            if (msg != null && !msg.isEmpty())
                handleThrowable(th);
            else
                getViewState().showDefaultError();
        }
        // This runs for every error, including a mismatch, where showLoading was never called.
        getViewState().hideLoading();
    }

    private Observable<Integer> changePassword(PasswordChanging passwordChanging) {
        LogHelper.d("changePassword");
        // Only the current and new passwords are sent; the repeat has already been compared.
        return manager.changePassword(passwordChanging.getCurrentPassword(), passwordChanging.getNewPassword());
    }

    private Observable<PasswordChanging> checkPasswords(PasswordChanging passwordChanging) {
        LogHelper.d("checkPasswords");
        // Exact, case-sensitive comparison; two empty strings match and go on to the manager.
        if (passwordChanging.getNewPassword().equals(passwordChanging.getRepeatNewPassword())) {
            return Observable.just(passwordChanging);
        } else {
            return Observable.error(new PasswordsAreNotMatch());
        }
    }

    public void onSave(PasswordChanging passwordChanging) {
        // showLoading is placed after checkPasswords, so a mismatch fails before any loading is
        // shown. Success hides loading only after the confirmation dialog is requested.
        Observable.just(passwordChanging)
                .flatMap(changing -> checkPasswords(changing))
                .doOnNext(o -> getViewState().showLoading())
                .flatMap(changing -> changePassword(changing))
                .subscribe(status -> {
                    // Runs for each status the manager emits; the Integer value is not inspected.
                    getViewState().showPasswordChanged();
                    getViewState().hideLoading();
                }, th -> reactToError(th));
    }

    public void onPasswordChangedClosed() {
        getViewState().close();
    }

    /**
     * A plain Throwable with no message, used only to mark the mismatch case inside reactToError.
     */
    private class PasswordsAreNotMatch extends Throwable {
    }
}
