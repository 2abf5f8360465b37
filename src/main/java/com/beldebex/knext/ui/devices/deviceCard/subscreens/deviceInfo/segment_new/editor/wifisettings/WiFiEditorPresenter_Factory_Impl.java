/*
 * Adapts WiFiEditorPresenter_Factory to the WiFiEditorPresenter.Factory interface by forwarding
 * create(type) to the delegate's get(type). The static create wraps one adapter in
 * InstanceFactory, so every request for that provider yields the same adapter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings;

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WiFiEditorPresenter_Factory_Impl implements WiFiEditorPresenter.Factory {
  private final WiFiEditorPresenter_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code obtains the adapter only through the
   * static create below.
   */
  WiFiEditorPresenter_Factory_Impl(WiFiEditorPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WiFiEditorPresenter create(WifiType type) {
    return delegateFactory.get(type);
  }

  public static Provider<WiFiEditorPresenter.Factory> create(
      WiFiEditorPresenter_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get(). Each call to create(type) on it
    // still builds a new presenter.
    return InstanceFactory.<WiFiEditorPresenter.Factory>create(new WiFiEditorPresenter_Factory_Impl(delegateFactory));
  }
}
