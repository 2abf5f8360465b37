/*
 * Supplies a FamilyProfilesPresenter for dependency injection: each get call takes a
 * FamilyProfilesManager from its provider and passes it to
 * PresentersModule.provideFamilyProfilesController, rejecting a null result. The static create and
 * provide methods let callers build the factory or obtain a presenter without holding one.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideFamilyProfilesControllerFactory implements Factory<FamilyProfilesPresenter> {
    private final PresentersModule module;
    private final Provider<FamilyProfilesManager> managerProvider;

    public PresentersModule_ProvideFamilyProfilesControllerFactory(PresentersModule module,
                                                                   Provider<FamilyProfilesManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public FamilyProfilesPresenter get() {
        // The manager is fetched from the provider on every call rather than stored, so whether
        // instances are shared is decided by that provider.
        return provideFamilyProfilesController(module, managerProvider.get());
    }

    public static PresentersModule_ProvideFamilyProfilesControllerFactory create(PresentersModule module,
                                                                                 Provider<FamilyProfilesManager> managerProvider) {
        return new PresentersModule_ProvideFamilyProfilesControllerFactory(module, managerProvider);
    }

    public static FamilyProfilesPresenter provideFamilyProfilesController(PresentersModule instance,
                                                                          FamilyProfilesManager manager) {
        FamilyProfilesPresenter result = instance.provideFamilyProfilesController(manager);
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null presenter.
        return Preconditions.checkNotNullFromProvides(result);
    }

}
