/*
 * Injects a SegmentsListFragment by assigning its daggerPresenter field a Lazy wrapper around the
 * presenter provider, so the presenter is obtained only when the fragment first asks for it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentsListFragment_MembersInjector implements MembersInjector<SegmentsListFragment> {
    private final Provider<SegmentsListPresenter> daggerPresenterProvider;

    public SegmentsListFragment_MembersInjector(Provider<SegmentsListPresenter> daggerPresenterProvider){
        this.daggerPresenterProvider = daggerPresenterProvider;
    }

    public static MembersInjector<SegmentsListFragment> create(Provider<SegmentsListPresenter> daggerPresenterProvider){
        return new SegmentsListFragment_MembersInjector(daggerPresenterProvider);
    }

    @Override
    public void injectMembers(SegmentsListFragment segmentsListFragment) {
        // DoubleCheck.lazy keeps the first value the provider returns, so repeated get calls on
        // this Lazy yield one presenter. A fresh Lazy is built on each injectMembers call, so each
        // injected fragment gets its own wrapper.
        injectDaggerPresenter(segmentsListFragment, DoubleCheck.lazy(daggerPresenterProvider));
    }

    /**
     * Writes the field directly, so daggerPresenter must stay visible to this package.
     */
    public static void injectDaggerPresenter(SegmentsListFragment segmentsListFragment, Lazy<SegmentsListPresenter> lazy) {
        segmentsListFragment.daggerPresenter = lazy;
    }
}
