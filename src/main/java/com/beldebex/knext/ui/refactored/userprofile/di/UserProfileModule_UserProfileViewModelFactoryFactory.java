/*
 * Produces the UserProfileViewModelFactory by delegating to a provider method on a
 * UserProfileModule instance. The constructor stores the module and eight dependency providers.
 * get() resolves all eight and passes them, together with the module, to the static
 * userProfileViewModelFactory helper. The helper calls the module method and rejects a null
 * result. create() only wraps the constructor, and the static helper can be called directly with
 * plain values when no providers are at hand.
 */
package com.beldebex.knext.ui.refactored.userprofile.di;

import android.content.Context;

import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory;
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_UserProfileViewModelFactoryFactory implements Factory<UserProfileViewModelFactory> {
  /**
   * The module instance whose userProfileViewModelFactory method actually builds the result; any
   * state it holds can affect what is returned.
   */
  private final UserProfileModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  /**
   * Despite its name, this field is a Provider wrapping a DeviceMetaDataProvider, not the metadata
   * provider itself.
   */
  private final Provider<DeviceMetaDataProvider> deviceMetaDataProvider;

  private final Provider<UserProfileRouter> routerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Resolved on every get(), so the factory receives whichever Android Context this binding
   * supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  public UserProfileModule_UserProfileViewModelFactoryFactory(UserProfileModule module,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<UserProfileRouter> routerProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.deviceMetaDataProvider = deviceMetaDataProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileViewModelFactory get() {
    // Nothing is cached, so each call resolves every provider again and asks the module for a new
    // factory. For example, two get() calls mean two module calls and up to two factories, unless
    // the module itself returns a shared one. The argument order must match the module method's
    // parameters.
    return userProfileViewModelFactory(module, userManagerProvider.get(), authenticationManagerProvider.get(), sharedPrefManagerProvider.get(), deviceMetaDataProvider.get(), routerProvider.get(), schedulersProvider.get(), stringManagerProvider.get(), contextProvider.get());
  }

  public static UserProfileModule_UserProfileViewModelFactoryFactory create(
      UserProfileModule module, Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<DeviceMetaDataProvider> deviceMetaDataProvider,
      Provider<UserProfileRouter> routerProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    return new UserProfileModule_UserProfileViewModelFactoryFactory(module, userManagerProvider, authenticationManagerProvider, sharedPrefManagerProvider, deviceMetaDataProvider, routerProvider, schedulersProvider, stringManagerProvider, contextProvider);
  }

  /**
   * The static form lets other graph code call the module method with values it already has,
   * without building this factory object.
   */
  public static UserProfileViewModelFactory userProfileViewModelFactory(UserProfileModule instance,
      UserManager userManager, AuthenticationManager authenticationManager,
      SharedPrefManager sharedPrefManager, DeviceMetaDataProvider deviceMetaDataProvider,
      UserProfileRouter router, RxSchedulers schedulers, AndroidStringManager stringManager,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing factory therefore fails here at resolution instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.userProfileViewModelFactory(userManager, authenticationManager, sharedPrefManager, deviceMetaDataProvider, router, schedulers, stringManager, context));
  }
}
