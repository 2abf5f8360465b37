/*
 * Creates FamilyProfilesPresenter objects from a profiles manager, a string manager and the app
 * remote config, pulling each from its provider whenever get() is called.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyProfilesPresenter_Factory implements Factory<FamilyProfilesPresenter> {
  private final Provider<FamilyProfilesManager> managerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Holds the AppRemoteConfig provider; the field name says remoteConfigManager, but newInstance
   * receives the value as appRemoteConfig.
   */
  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  public FamilyProfilesPresenter_Factory(Provider<FamilyProfilesManager> managerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider) {
    this.managerProvider = managerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public FamilyProfilesPresenter get() {
    // A new presenter is constructed on every call, reading the three providers in the same order
    // as the constructor parameters; the factory caches nothing.
    return newInstance(managerProvider.get(), stringManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  public static FamilyProfilesPresenter_Factory create(
      Provider<FamilyProfilesManager> managerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider) {
    return new FamilyProfilesPresenter_Factory(managerProvider, stringManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Constructs a presenter directly from ready objects, for callers that do not go through
   * providers.
   */
  public static FamilyProfilesPresenter newInstance(FamilyProfilesManager familyProfilesManager,
      AndroidStringManager androidStringManager, AppRemoteConfig appRemoteConfig) {
    return new FamilyProfilesPresenter(familyProfilesManager, androidStringManager, appRemoteConfig);
  }
}
