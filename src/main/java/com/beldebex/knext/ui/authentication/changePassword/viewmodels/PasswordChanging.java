/*
 * Immutable holder of the change-password form's three entries, set once in the constructor and
 * only read afterwards. It does no checking itself, so it does not compare the new password with
 * its repeat.
 */
package com.beldebex.knext.ui.authentication.changePassword.viewmodels;

/**
 * The three fields of the change-password form.
 */
public class PasswordChanging {
    private final String currentPassword;
    private final String newPassword;
    private final String repeatNewPassword;

    public PasswordChanging(String currentPassword, String newPassword, String repeatNewPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.repeatNewPassword = repeatNewPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getRepeatNewPassword() {
        return repeatNewPassword;
    }
}
