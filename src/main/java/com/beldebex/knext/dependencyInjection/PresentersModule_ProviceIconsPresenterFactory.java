/*
 * Supplies IconsPresenter instances by calling PresentersModule.proviceIconsPresenter on every
 * get, with no other dependencies; the static method works without a factory instance and throws
 * NullPointerException if the module returns null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.ui.connectedDevices.icons.IconsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentersModule_ProviceIconsPresenterFactory implements Factory<IconsPresenter> {
  private final PresentersModule module;

  public PresentersModule_ProviceIconsPresenterFactory(PresentersModule module) {
    this.module = module;
  }

  @Override
  public IconsPresenter get() {
    return proviceIconsPresenter(module);
  }

  public static PresentersModule_ProviceIconsPresenterFactory create(PresentersModule module) {
    return new PresentersModule_ProviceIconsPresenterFactory(module);
  }

  public static IconsPresenter proviceIconsPresenter(PresentersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proviceIconsPresenter());
  }
}
