/*
 * Builds a NotificationsPresenter from a notifications manager and a string manager by delegating
 * to PresentersModule.provideNotificationsPresenter. get resolves both providers and passes them
 * through the static provideNotificationsPresenter. Callers that already hold resolved managers
 * can call that static method directly, and either way a null result is rejected.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.NotificationsManager;
import com.beldebex.knext.ui.refactored.notifications.NotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideNotificationsPresenterFactory implements Factory<NotificationsPresenter> {
    /**
     * Module that performs the construction; held so each get call uses the same instance.
     */
    private final PresentersModule module;

    private final Provider<NotificationsManager> notificationsManagerProvider;

    private final Provider<AndroidStringManager> stringManagerProvider;

    public PresentersModule_ProvideNotificationsPresenterFactory(
            PresentersModule module,
            Provider<NotificationsManager> notificationsManagerProvider,
            Provider<AndroidStringManager> stringManagerProvider) {
        this.module = module;
        this.notificationsManagerProvider = notificationsManagerProvider;
        this.stringManagerProvider = stringManagerProvider;
    }

    @Override
    public NotificationsPresenter get() {
        // Providers are resolved on each call, notifications manager first, and the module method
        // runs again every time.
        return provideNotificationsPresenter(
                module,
                notificationsManagerProvider.get(),
                stringManagerProvider.get());
    }

    public static PresentersModule_ProvideNotificationsPresenterFactory create(
            PresentersModule module,
            Provider<NotificationsManager> notificationsManagerProvider,
            Provider<AndroidStringManager> stringManagerProvider) {
        // Only stores its arguments; neither provider is resolved until get is called.
        return new PresentersModule_ProvideNotificationsPresenterFactory(
                module, notificationsManagerProvider, stringManagerProvider);
    }

    public static NotificationsPresenter provideNotificationsPresenter(
            PresentersModule instance,
            NotificationsManager notificationsManager,
            AndroidStringManager stringManager) {
        // Throws a NullPointerException when the module method returns null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideNotificationsPresenter(
                        notificationsManager, stringManager));
    }
}
