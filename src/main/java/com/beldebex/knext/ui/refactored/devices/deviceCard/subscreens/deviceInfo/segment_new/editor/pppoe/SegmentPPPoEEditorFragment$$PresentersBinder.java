/*
 * Tells the Moxy library how to attach the single presenter of SegmentPPPoEEditorFragment.
 * getPresenterFields hands Moxy one field description. Moxy uses that description to get a
 * presenter from the fragment's providePresenter and then writes it into the fragment's presenter
 * property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe;

public class SegmentPPPoEEditorFragment$$PresentersBinder extends moxy.PresenterBinder<com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment> {

    public class PresenterBinder extends moxy.presenter.PresenterField<com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment> {
        public PresenterBinder() {
            // Registers the field under the tag "presenter" and the presenter class
            // SegmentPPPoEEditorPresenter; the null middle argument is passed to PresenterField as
            // is.
            super("presenter", null, com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter.class);
        }

        @Override
        public void bind(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment target, moxy.MvpPresenter presenter) {
            // The cast holds because the presenter Moxy passes here is the one returned by
            // providePresenter below, which is typed as SegmentPPPoEEditorPresenter.
            target.presenter = (com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment target) {
            // Delegates to the fragment, which reads its Dagger Lazy, so the fragment must already
            // be injected when Moxy calls this.
            return target.providePresenter();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field the fragment declares.
        java.util.ArrayList<moxy.presenter.PresenterField<? super com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment>> result = new java.util.ArrayList<>(1);
        result.add(new PresenterBinder());
        return result;
    }
}
