/*
 * Supplies ApplicationStatisticManager instances to the Dagger graph from six dependencies. These
 * include the SstpManager and OpenConnectManager from this package, alongside the applications
 * model, device model, dispatcher pool and Gson. get() resolves each stored provider in field
 * order and forwards the values through newInstance() to the ApplicationStatisticManager
 * constructor. Since SstpManager and OpenConnectManager are themselves taken from providers, this
 * manager depends on whatever those bindings return when get() runs. The factory holds only its
 * final provider fields.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationStatisticManager_Factory
    implements Factory<ApplicationStatisticManager> {
  /**
   * Provider for the router applications model, passed as the first constructor argument.
   */
  private final Provider<KeeneticRouterApplications> applicationProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The two managers are held as providers too, so constructing this factory never builds them.
   * They are only resolved inside get().
   */
  private final Provider<SstpManager> sstpManagerProvider;

  private final Provider<OpenConnectManager> openConnectManagerProvider;

  public ApplicationStatisticManager_Factory(
      Provider<KeeneticRouterApplications> applicationProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<SstpManager> sstpManagerProvider,
      Provider<OpenConnectManager> openConnectManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.sstpManagerProvider = sstpManagerProvider;
    this.openConnectManagerProvider = openConnectManagerProvider;
  }

  /**
   * Evaluation runs left to right: applications model, device model, dispatcher pool, Gson, then
   * SstpManager and OpenConnectManager last. A throw from an early provider means the two managers
   * are never requested.
   */
  @Override
  public ApplicationStatisticManager get() {
    return newInstance(
        applicationProvider.get(),
        deviceModelProvider.get(),
        commandDispatchersPoolProvider.get(),
        gsonProvider.get(),
        sstpManagerProvider.get(),
        openConnectManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static ApplicationStatisticManager_Factory create(
      Provider<KeeneticRouterApplications> applicationProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<SstpManager> sstpManagerProvider,
      Provider<OpenConnectManager> openConnectManagerProvider) {
    return new ApplicationStatisticManager_Factory(
        applicationProvider,
        deviceModelProvider,
        commandDispatchersPoolProvider,
        gsonProvider,
        sstpManagerProvider,
        openConnectManagerProvider);
  }

  /**
   * Forwards the six values unchanged and in order to the ApplicationStatisticManager constructor,
   * with no validation here.
   */
  public static ApplicationStatisticManager newInstance(
      KeeneticRouterApplications application,
      DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      Gson gson,
      SstpManager sstpManager,
      OpenConnectManager openConnectManager) {
    return new ApplicationStatisticManager(
        application,
        deviceModel,
        commandDispatchersPool,
        gson,
        sstpManager,
        openConnectManager);
  }
}
