/*
 * Supplies the view state for the advanced segment editor presenter; each getViewState call
 * returns a new IAdvancedSegmentEditScreen$$State.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import moxy.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AdvancedSegmentEditPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IAdvancedSegmentEditScreen$$State();
	}
}
