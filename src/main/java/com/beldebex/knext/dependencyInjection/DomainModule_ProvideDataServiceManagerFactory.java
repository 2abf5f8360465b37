/*
 * Produces a DataServiceManager from four dependencies: a UtilityServiceProvider, storage, a
 * DataServiceManagerParser and token storage. The factory holds the module and one Provider per
 * dependency. get resolves them in that order and passes them to the static
 * provideDataServiceManager, which calls the module and fails on a null result. Nothing is cached,
 * so each get call asks the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDataServiceManagerFactory implements Factory<DataServiceManager> {
  private final DomainModule module;

  /**
   * Calling get on this Provider yields the UtilityServiceProvider instance; the field name refers
   * to that wrapped type, not to the Provider itself.
   */
  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<DataServiceManagerParser> dataServiceManagerParserProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Only stores references; none of the four dependencies is resolved until get runs.
   */
  public DomainModule_ProvideDataServiceManagerFactory(DomainModule module,
      Provider<UtilityServiceProvider> utilityServiceProvider, Provider<IStorage> storageProvider,
      Provider<DataServiceManagerParser> dataServiceManagerParserProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.utilityServiceProvider = utilityServiceProvider;
    this.storageProvider = storageProvider;
    this.dataServiceManagerParserProvider = dataServiceManagerParserProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public DataServiceManager get() {
    // The argument order matches the static method's parameter list: utility service, storage,
    // parser, token storage. Each provider is called afresh on every get.
    return provideDataServiceManager(module, utilityServiceProvider.get(), storageProvider.get(), dataServiceManagerParserProvider.get(), tokenStorageProvider.get());
  }

  public static DomainModule_ProvideDataServiceManagerFactory create(DomainModule module,
      Provider<UtilityServiceProvider> utilityServiceProvider, Provider<IStorage> storageProvider,
      Provider<DataServiceManagerParser> dataServiceManagerParserProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new DomainModule_ProvideDataServiceManagerFactory(module, utilityServiceProvider, storageProvider, dataServiceManagerParserProvider, tokenStorageProvider);
  }

  public static DataServiceManager provideDataServiceManager(DomainModule instance,
      UtilityServiceProvider utilityServiceProvider, IStorage storage,
      DataServiceManagerParser dataServiceManagerParser, TokenStorage tokenStorage) {
    // Throws a NullPointerException with the stated message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideDataServiceManager(utilityServiceProvider, storage, dataServiceManagerParser, tokenStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
