/*
 * Implements the presenter's nested Factory interface by forwarding create to the assisted
 * factory, so callers pass a WifiType and receive a presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral;

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WiFiGeneralEditorPresenter_Factory_Impl implements WiFiGeneralEditorPresenter.Factory {
  private final WiFiGeneralEditorPresenter_Factory delegateFactory;

  WiFiGeneralEditorPresenter_Factory_Impl(WiFiGeneralEditorPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WiFiGeneralEditorPresenter create(WifiType type) {
    return delegateFactory.get(type);
  }

  public static Provider<WiFiGeneralEditorPresenter.Factory> create(
      WiFiGeneralEditorPresenter_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get on the returned provider yields the
    // same factory object.
    return InstanceFactory.create(new WiFiGeneralEditorPresenter_Factory_Impl(delegateFactory));
  }
}
