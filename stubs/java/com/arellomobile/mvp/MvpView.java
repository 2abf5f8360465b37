// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp;

/** A Moxy 1 view is a Moxy 2 view, so Moxy 2's delegates attach it. */
public interface MvpView extends moxy.MvpView {
}
