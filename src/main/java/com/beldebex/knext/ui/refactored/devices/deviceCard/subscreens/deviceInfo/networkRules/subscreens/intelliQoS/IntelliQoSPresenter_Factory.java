/*
 * Creates IntelliQoSPresenter objects from a string manager provider and an IntelliQoS manager
 * provider. get() resolves both and hands them to the static newInstance, which calls the
 * presenter constructor. create and the constructor only keep the providers.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.IntelliQoSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntelliQoSPresenter_Factory implements Factory<IntelliQoSPresenter> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<IntelliQoSManager> intelliQoSManagerProvider;

  public IntelliQoSPresenter_Factory(Provider<AndroidStringManager> stringManagerProvider,
      Provider<IntelliQoSManager> intelliQoSManagerProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.intelliQoSManagerProvider = intelliQoSManagerProvider;
  }

  @Override
  public IntelliQoSPresenter get() {
    // Each call resolves both providers again and returns a new presenter. The string manager is
    // taken first.
    return newInstance(stringManagerProvider.get(), intelliQoSManagerProvider.get());
  }

  public static IntelliQoSPresenter_Factory create(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<IntelliQoSManager> intelliQoSManagerProvider) {
    return new IntelliQoSPresenter_Factory(stringManagerProvider, intelliQoSManagerProvider);
  }

  /**
   * Builds a presenter directly from ready values. The argument order mirrors the presenter
   * constructor.
   */
  public static IntelliQoSPresenter newInstance(AndroidStringManager stringManager,
      IntelliQoSManager intelliQoSManager) {
    return new IntelliQoSPresenter(stringManager, intelliQoSManager);
  }
}
