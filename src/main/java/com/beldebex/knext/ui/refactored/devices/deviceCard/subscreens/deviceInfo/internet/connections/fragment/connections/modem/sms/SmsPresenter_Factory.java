/*
 * Builds a new SmsPresenter from the SmsManager provider each time get is called, with newInstance
 * as the one call to the presenter constructor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms;

import com.beldebex.knext.managers.connections.SmsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsPresenter_Factory implements Factory<SmsPresenter> {
  private final Provider<SmsManager> smsManagerProvider;

  public SmsPresenter_Factory(Provider<SmsManager> smsManagerProvider) {
    this.smsManagerProvider = smsManagerProvider;
  }

  @Override
  public SmsPresenter get() {
    // The provider is resolved only here, not when the factory is created.
    return newInstance(smsManagerProvider.get());
  }

  public static SmsPresenter_Factory create(Provider<SmsManager> smsManagerProvider) {
    return new SmsPresenter_Factory(smsManagerProvider);
  }

  public static SmsPresenter newInstance(SmsManager smsManager) {
    return new SmsPresenter(smsManager);
  }
}
