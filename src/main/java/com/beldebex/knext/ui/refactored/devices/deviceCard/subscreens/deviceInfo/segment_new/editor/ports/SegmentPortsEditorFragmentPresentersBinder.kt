package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SegmentPortsEditorFragment$$PresentersBinder`: moxy.PresenterBinder<SegmentPortsEditorFragment>() {

    inner class PresenterBinder : PresenterField<SegmentPortsEditorFragment>(
        "presenter",
        null,
        SegmentPortsEditorPresenter::class.java
    ) {
        /**
         * Provide unbinded presenter in presenter field.
         */
        override fun providePresenter(target: SegmentPortsEditorFragment): MvpPresenter<*> {
            // Relies on the fragment's own providePresenter, so injection must already be done.
            return target.providePresenter()
        }

        /**
         * Save presenter in presenter field.
         * @param target View where provided presenter is saved.
         * @param presenter Presenter provided by [providePresenter].
         */
        override fun bind(target: SegmentPortsEditorFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if given any other presenter type.
            target.presenter = presenter as SegmentPortsEditorPresenter
        }
    }

    /**
     * Unchecked cast; the list holds only this fragment's binder.
     */
    override fun getPresenterFields() = listOf(PresenterBinder()) as List<PresenterField<in SegmentPortsEditorFragment>>
}
