/*
 * Builds DslDiagnosticsPresenter objects from three providers. get() pulls a DslManager, an
 * AndroidStringManager and a FileManager and passes them to newInstance, which calls the
 * presenter's constructor. The static create and newInstance let callers build the factory, or a
 * presenter from ready instances, without going through get().
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DslManager;
import com.beldebex.knext.managers.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslDiagnosticsPresenter_Factory implements Factory<DslDiagnosticsPresenter> {
  private final Provider<DslManager> dslManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public DslDiagnosticsPresenter_Factory(Provider<DslManager> dslManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.dslManagerProvider = dslManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public DslDiagnosticsPresenter get() {
    // Each call asks every provider again and returns a new presenter, so nothing is cached here;
    // the argument order must match the constructor's parameters.
    return newInstance(dslManagerProvider.get(), stringManagerProvider.get(), fileManagerProvider.get());
  }

  public static DslDiagnosticsPresenter_Factory create(Provider<DslManager> dslManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new DslDiagnosticsPresenter_Factory(dslManagerProvider, stringManagerProvider, fileManagerProvider);
  }

  /**
   * Takes instances rather than providers, so no provider is consulted on this path.
   */
  public static DslDiagnosticsPresenter newInstance(DslManager dslManager,
      AndroidStringManager stringManager, FileManager fileManager) {
    return new DslDiagnosticsPresenter(dslManager, stringManager, fileManager);
  }
}
