// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.presenter;

/**
 * Where Moxy 1 kept a presenter. Moxy 2 keeps every presenter under its view delegate's tag plus
 * the field's tag, so LOCAL, WEAK and GLOBAL presenters all live as long as their view.
 */
public enum PresenterType {
    LOCAL,
    WEAK,
    GLOBAL
}
