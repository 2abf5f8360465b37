// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.presenter;

/**
 * One presenter field of a view, as the generated binders declare it: Moxy 2 asks it for the
 * presenter's tag, creates the presenter through providePresenter and hands it to bind; Moxy 1's
 * presenterType has no counterpart in Moxy 2 (see PresenterType).
 */
public abstract class PresenterField<PresentersContainer> extends moxy.presenter.PresenterField<PresentersContainer> {
    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends moxy.MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }
}
