// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp;

/**
 * Base of the generated X$$PresentersBinder classes. Moxy 2 finds a view's binder by that name
 * and asks it for the view's presenter fields.
 */
public abstract class PresenterBinder<PresentersContainer> extends moxy.PresenterBinder<PresentersContainer> {
}
