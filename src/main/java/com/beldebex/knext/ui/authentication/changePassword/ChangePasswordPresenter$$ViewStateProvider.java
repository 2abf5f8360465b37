/*
 * Builds the view state for ChangePasswordPresenter: every getViewState call returns a new
 * IChangePasswordScreen$$State.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChangePasswordPresenter$$ViewStateProvider
		extends ViewStateProvider {

	public ChangePasswordPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IChangePasswordScreen$$State();
	}

}
