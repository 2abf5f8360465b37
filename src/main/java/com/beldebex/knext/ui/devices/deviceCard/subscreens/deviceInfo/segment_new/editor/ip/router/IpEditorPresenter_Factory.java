/*
 * Creates IpEditorPresenter from a segment id, the segments interactor and the string manager,
 * each read from its own provider. create() wraps the three providers in a factory, get() resolves
 * them, and newInstance() runs the constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router;

import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpEditorPresenter_Factory implements Factory<IpEditorPresenter> {
  /**
   * The segment id arrives as a provided String, so which segment the presenter edits depends on
   * what this provider is bound to.
   */
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<AndroidStringManager> stringsProvider;

  public IpEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public IpEditorPresenter get() {
    // Each call resolves all three providers anew and returns a distinct presenter; this factory
    // keeps no instance.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), stringsProvider.get());
  }

  public static IpEditorPresenter_Factory create(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<AndroidStringManager> stringsProvider) {
    return new IpEditorPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, stringsProvider);
  }

  public static IpEditorPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, AndroidStringManager strings) {
    return new IpEditorPresenter(segmentId, segmentsInteractor, strings);
  }
}
