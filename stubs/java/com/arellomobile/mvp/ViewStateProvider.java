// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp;

/**
 * Base of the generated X$$ViewStateProvider classes. Moxy 2 finds a presenter's provider by that
 * name and sets the view state it makes on the new presenter.
 */
public abstract class ViewStateProvider extends moxy.ViewStateProvider {
}
