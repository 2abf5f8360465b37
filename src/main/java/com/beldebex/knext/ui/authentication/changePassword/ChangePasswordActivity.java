/*
 * Password-change screen: the save button reads the three text fields into a PasswordChanging
 * value and hands it to the presenter. The presenter answers through the IChangePasswordScreen
 * methods, which show field errors, a generic error or a confirmation dialog. The presenter comes
 * from dependencyGraph() and is attached in onCreate and detached in onDestroy.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.ui.authentication.changePassword.viewmodels.PasswordChanging;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.widgets.OkDialog;

public class ChangePasswordActivity extends MvpActivity implements IChangePasswordScreen {
    private ChangePasswordPresenter presenter;
    @BindView(R.id.currentPassword)
    protected EditText currentPassword;
    @BindView(R.id.newPasswordLayout)
    protected TextInputLayout newPasswordLayout;
    @BindView(R.id.newPassword)
    protected EditText newPassword;
    @BindView(R.id.repeatNewPasswordLayout)
    protected TextInputLayout repeatPasswordLayout;
    @BindView(R.id.repeatNewPassword)
    protected EditText repeatPassword;
    @BindView(R.id.save)
    protected View save;

    @OnClick(R.id.save)
    protected void onSaveClicked() {
        // The fields are read at tap time, so the presenter gets what is typed, empty strings
        // included.
        presenter.onSave(composePasswordChanging());
    }

    private PasswordChanging composePasswordChanging() {
        return new PasswordChanging(
                currentPassword.getText().toString(),
                newPassword.getText().toString(),
                repeatPassword.getText().toString());
    }

    @Override
    public void showDefaultError() {
        // The presenter reaches this only when a failure carries no message text.
        showError(getString(R.string.activity_change_password_cant_change));
    }

    @Override
    public void showPasswordsAreNotMatch() {
        // The same message goes on both layouts because a mismatch belongs to neither field alone.
        newPasswordLayout.setError(getString(R.string.activity_change_password_are_not_match));
        repeatPasswordLayout.setError(getString(R.string.activity_change_password_are_not_match));
    }

    @Override
    public void showPasswordChanged() {
        // Closing the dialog calls onPasswordChangedClosed, which closes the screen through the
        // view state.
        OkDialog.newInstance(
                () -> presenter.onPasswordChangedClosed(),
                getString(R.string.activity_change_password_ok),
                true
        ).show(getFragmentManager(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // The presenter is obtained and attached here, before the save button can be tapped,
        // because onSaveClicked uses it.
        presenter = dependencyGraph().getChangePasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the presenter stops addressing this activity once it is
        // gone.
        presenter.detachView(this);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.changePassword;
    }
}
