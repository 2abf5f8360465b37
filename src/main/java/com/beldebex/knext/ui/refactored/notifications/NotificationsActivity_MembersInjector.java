/*
 * Fills the presenter and notifications helper fields of a NotificationsActivity, taking each from
 * a provider given at construction. injectMembers resolves both at once and passes them to static
 * setters that write the fields directly.
 */
package com.beldebex.knext.ui.refactored.notifications;

import com.beldebex.knext.ui.refactored.notifications.helper.NotificationsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
    private final Provider<NotificationsPresenter> presenterProvider;
    private final Provider<NotificationsHelper> notificationsHelperProvider;

    public NotificationsActivity_MembersInjector(Provider<NotificationsPresenter> presenterProvider, Provider<NotificationsHelper> notificationsHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
    }

    public static MembersInjector<NotificationsActivity> create(Provider<NotificationsPresenter> presenterProvider, Provider<NotificationsHelper> notificationsHelperProvider) {
        return new NotificationsActivity_MembersInjector(presenterProvider, notificationsHelperProvider);
    }

    @Override
    public void injectMembers(NotificationsActivity instance) {
        // Unlike the lazy presenter in the network settings injector, this presenter is obtained
        // eagerly, so it is built during injection.
        injectPresenter(instance, presenterProvider.get());
        injectNotificationsHelper(instance, notificationsHelperProvider.get());
    }

    public static void injectPresenter(NotificationsActivity instance, NotificationsPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Because this class writes the activity's fields directly, they must not be private; a null
     * from the provider is stored as is.
     */
    public static void injectNotificationsHelper(NotificationsActivity instance, NotificationsHelper notificationsHelper) {
        instance.notificationsHelper = notificationsHelper;
    }
}
