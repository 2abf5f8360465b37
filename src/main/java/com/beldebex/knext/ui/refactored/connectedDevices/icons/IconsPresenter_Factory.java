/*
 * Builds IconsPresenter instances for Dagger from three providers: the icons manager, the selected
 * icon string and a Kotlin callback that takes an IconModel. get() resolves each provider and
 * hands the values to newInstance, which calls the constructor directly.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons;

import com.beldebex.knext.managers.IconsManager;
import com.beldebex.knext.models.service.account.IconModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconsPresenter_Factory implements Factory<IconsPresenter> {
  private final Provider<IconsManager> iconsManagerProvider;

  private final Provider<String> selectedIconProvider;

  /**
   * This is a Kotlin Function1 returning Unit. The wildcard lets any callback that accepts a
   * supertype of IconModel be bound here.
   */
  private final Provider<Function1<? super IconModel, Unit>> onIconSelectListenerProvider;

  public IconsPresenter_Factory(Provider<IconsManager> iconsManagerProvider,
      Provider<String> selectedIconProvider,
      Provider<Function1<? super IconModel, Unit>> onIconSelectListenerProvider) {
    this.iconsManagerProvider = iconsManagerProvider;
    this.selectedIconProvider = selectedIconProvider;
    this.onIconSelectListenerProvider = onIconSelectListenerProvider;
  }

  @Override
  public IconsPresenter get() {
    return newInstance(iconsManagerProvider.get(), selectedIconProvider.get(), onIconSelectListenerProvider.get());
  }

  public static IconsPresenter_Factory create(Provider<IconsManager> iconsManagerProvider,
      Provider<String> selectedIconProvider,
      Provider<Function1<? super IconModel, Unit>> onIconSelectListenerProvider) {
    return new IconsPresenter_Factory(iconsManagerProvider, selectedIconProvider, onIconSelectListenerProvider);
  }

  /**
   * The arguments are positional and forwarded unchanged, so their order must match the
   * IconsPresenter constructor. No null check is done on them here.
   */
  public static IconsPresenter newInstance(IconsManager iconsManager, String selectedIcon,
      Function1<? super IconModel, Unit> onIconSelectListener) {
    return new IconsPresenter(iconsManager, selectedIcon, onIconSelectListener);
  }
}
