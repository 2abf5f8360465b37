/*
 * Builds NetworkSettingsPresenter instances from seven providers: a router, five managers and the
 * network UID string. get pulls one value from each provider in constructor-argument order and
 * hands them to newInstance, which calls the presenter's constructor. create and newInstance are
 * static entry points for callers that hold either providers or ready-made values. The factory
 * keeps no presenter of its own, so each get call constructs a new one unless a caller caches it.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSettingsPresenter_Factory implements Factory<NetworkSettingsPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<NetworksManager> networkManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  /**
   * Supplies the UID string passed as the last constructor argument; it is read again on every get
   * call, so different values from it yield presenters with different UIDs.
   */
  private final Provider<String> networkUidProvider;

  public NetworkSettingsPresenter_Factory(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<String> networkUidProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.networkUidProvider = networkUidProvider;
  }

  @Override
  public NetworkSettingsPresenter get() {
    // Every provider is queried on each call, and arguments are evaluated left to right, so an
    // exception from one provider stops the later providers from being reached and no presenter is
    // built. Whether a manager instance is shared between presenters depends on its provider, not
    // on this factory.
    return newInstance(authorizedFlowRouterProvider.get(), networkManagerProvider.get(), devicesManagerProvider.get(), userManagerProvider.get(), familyProfilesManagerProvider.get(), androidStringManagerProvider.get(), networkUidProvider.get());
  }

  public static NetworkSettingsPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<NetworksManager> networkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<String> networkUidProvider) {
    return new NetworkSettingsPresenter_Factory(authorizedFlowRouterProvider, networkManagerProvider, devicesManagerProvider, userManagerProvider, familyProfilesManagerProvider, androidStringManagerProvider, networkUidProvider);
  }

  /**
   * Passes its arguments straight through in the same positions, so nulls reach the presenter
   * constructor unchecked here.
   */
  public static NetworkSettingsPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      NetworksManager networkManager, DevicesManager devicesManager, UserManager userManager,
      FamilyProfilesManager familyProfilesManager, AndroidStringManager androidStringManager,
      String networkUid) {
    return new NetworkSettingsPresenter(authorizedFlowRouter, networkManager, devicesManager, userManager, familyProfilesManager, androidStringManager, networkUid);
  }
}
