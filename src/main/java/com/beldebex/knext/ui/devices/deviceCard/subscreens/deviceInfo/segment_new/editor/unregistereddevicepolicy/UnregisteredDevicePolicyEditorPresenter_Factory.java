/*
 * Builds UnregisteredDevicePolicyEditorPresenter from four providers: the segment id string, the
 * segments interactor, the display string helper and the Android string manager. get() pulls one
 * value from each provider on every call and hands them to newInstance. newInstance calls the
 * presenter constructor in that same argument order. The static create is the usual way to obtain
 * the factory, and newInstance lets callers that already hold resolved values build a presenter
 * without providers.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidStringManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregisteredDevicePolicyEditorPresenter_Factory implements Factory<UnregisteredDevicePolicyEditorPresenter> {
  /**
   * The segment id is a plain String, so the value returned depends entirely on whichever String
   * binding the enclosing graph supplies.
   */
  private final Provider<String> segmentIdProvider;

  private final Provider<SegmentsInteractor> segmentsInteractorProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public UnregisteredDevicePolicyEditorPresenter_Factory(Provider<String> segmentIdProvider,
      Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.segmentsInteractorProvider = segmentsInteractorProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public UnregisteredDevicePolicyEditorPresenter get() {
    // Every get() builds a new presenter. Whether the interactor and helpers are shared between
    // presenters depends on how their own providers are scoped, not on this factory.
    return newInstance(segmentIdProvider.get(), segmentsInteractorProvider.get(), displayStringHelperProvider.get(), androidStringManagerProvider.get());
  }

  public static UnregisteredDevicePolicyEditorPresenter_Factory create(
      Provider<String> segmentIdProvider, Provider<SegmentsInteractor> segmentsInteractorProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new UnregisteredDevicePolicyEditorPresenter_Factory(segmentIdProvider, segmentsInteractorProvider, displayStringHelperProvider, androidStringManagerProvider);
  }

  public static UnregisteredDevicePolicyEditorPresenter newInstance(String segmentId,
      SegmentsInteractor segmentsInteractor, DisplayStringHelper displayStringHelper,
      AndroidStringManager androidStringManager) {
    // The argument order here must match the presenter constructor exactly. All four parameters
    // share no type, so a mismatch fails to compile rather than swapping values silently.
    return new UnregisteredDevicePolicyEditorPresenter(segmentId, segmentsInteractor, displayStringHelper, androidStringManager);
  }
}
