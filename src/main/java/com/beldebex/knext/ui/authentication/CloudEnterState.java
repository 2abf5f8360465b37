/*
 * Three sign-in states in fixed order; next() and prev() move one step and stop at SIGNUP or LOGIN
 * instead of wrapping.
 */
package com.beldebex.knext.ui.authentication;

public enum CloudEnterState {

    LOGIN, SIGNIN, SIGNUP;

    private static CloudEnterState vals[] = values();

    public CloudEnterState next() {

        int val = this.ordinal() + 1;

        // From SIGNUP the step gives 3, which is clamped back to 2.
        if (val > SIGNUP.ordinal())
            val = SIGNUP.ordinal();

        return vals[val];
    }

    public CloudEnterState prev() {

        int val = this.ordinal() - 1;

        if (val < LOGIN.ordinal())
            val = LOGIN.ordinal();

        return vals[val];
    }
}
