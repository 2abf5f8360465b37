/*
 * Gives the presenter a new, empty users-list view state on every getViewState call.
 */
package com.beldebex.knext.ui.devices.users.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UsersListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IUsersListScreen$$State();
    }
}
