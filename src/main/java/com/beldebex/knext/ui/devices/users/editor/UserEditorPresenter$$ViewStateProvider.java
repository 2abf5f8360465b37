/*
 * Supplies the view-state object for the user editor presenter, returning a new
 * IUserEditorScreen$$State on every getViewState call.
 */
package com.beldebex.knext.ui.devices.users.editor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IUserEditorScreen$$State();
    }
}
