/*
 * Builds NetworkSettingsPresenter instances for Dagger from seven providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() then pulls one value from each provider and hands them to newInstance, which
 * calls the presenter constructor. No presenter is cached here, so each get() call yields a new
 * presenter.
 */
package com.beldebex.knext.ui.refactored.networkSettings;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSettingsPresenter_Factory implements Factory<NetworkSettingsPresenter> {
    /**
     * Each field holds a provider, not a value, so every get() call fetches the dependency from it
     * again.
     */
    private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;
    private final Provider<NetworksManager> networkManagerProvider;
    private final Provider<DevicesManager> devicesManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;
    private final Provider<AndroidStringManager> androidStringManagerProvider;
    /**
     * Supplies the id string passed last to the presenter; a null from this provider reaches the
     * constructor unchecked.
     */
    private final Provider<String> networkUidProvider;


    /**
     * Only stores the providers; none is invoked here, so creating the factory never builds any
     * dependency.
     */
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
        // Each provider is called once, in constructor-argument order; if any of them throws, the
        // exception propagates and no presenter is built.
        return newInstance(
                authorizedFlowRouterProvider.get(),
                networkManagerProvider.get(),
                devicesManagerProvider.get(),
                userManagerProvider.get(),
                familyProfilesManagerProvider.get(),
                androidStringManagerProvider.get(),
                networkUidProvider.get());
    }

    /**
     * Same as calling the constructor, with no null checks on the providers.
     */
    public static NetworkSettingsPresenter_Factory create(Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
                                                          Provider<NetworksManager> networkManagerProvider,
                                                          Provider<DevicesManager> devicesManagerProvider,
                                                          Provider<UserManager> userManagerProvider,
                                                          Provider<FamilyProfilesManager> familyProfilesManagerProvider,
                                                          Provider<AndroidStringManager> androidStringManagerProvider,
                                                          Provider<String> networkUidProvider){
        return new NetworkSettingsPresenter_Factory(
                authorizedFlowRouterProvider,
                networkManagerProvider,
                devicesManagerProvider,
                userManagerProvider,
                familyProfilesManagerProvider,
                androidStringManagerProvider,
                networkUidProvider);
    }

    /**
     * Lets callers that already hold the dependencies build a presenter without providers. The
     * parameter order mirrors the presenter constructor, so it must change with it.
     */
    public static NetworkSettingsPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
                                                       NetworksManager networkManager,
                                                       DevicesManager devicesManager,
                                                       UserManager userManager,
                                                       FamilyProfilesManager familyProfilesManager,
                                                       AndroidStringManager androidStringManager,
                                                       String networkUid){
        return new NetworkSettingsPresenter(
                authorizedFlowRouter,
                networkManager,
                devicesManager,
                userManager,
                familyProfilesManager,
                androidStringManager,
                networkUid);
    }
}
