/*
 * Injects a CloudEnterPresenter into a CloudEnterActivity's cloudEnterPresenter field.
 * injectMembers fetches one from the provider and passes it to injectCloudEnterPresenter, which
 * assigns it.
 */
package com.beldebex.knext.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudEnterActivity_MembersInjector implements MembersInjector<CloudEnterActivity> {
  private final Provider<CloudEnterPresenter> cloudEnterPresenterProvider;

  public CloudEnterActivity_MembersInjector(
      Provider<CloudEnterPresenter> cloudEnterPresenterProvider) {
    this.cloudEnterPresenterProvider = cloudEnterPresenterProvider;
  }

  public static MembersInjector<CloudEnterActivity> create(
      Provider<CloudEnterPresenter> cloudEnterPresenterProvider) {
    return new CloudEnterActivity_MembersInjector(cloudEnterPresenterProvider);
  }

  @Override
  public void injectMembers(CloudEnterActivity instance) {
    injectCloudEnterPresenter(instance, cloudEnterPresenterProvider.get());
  }

  /**
   * Assigns without a null check, and the direct write needs the field to be visible from this
   * package.
   */
  public static void injectCloudEnterPresenter(CloudEnterActivity instance,
      CloudEnterPresenter cloudEnterPresenter) {
    instance.cloudEnterPresenter = cloudEnterPresenter;
  }
}
