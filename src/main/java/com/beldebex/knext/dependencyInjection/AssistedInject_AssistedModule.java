/*
 * Declares the Dagger bindings that map each presenter's Factory interface to its matching
 * _AssistedFactory class. Code that asks for WiFiEditorPresenter.Factory or
 * WiFiGeneralEditorPresenter.Factory receives the corresponding implementation. The class only
 * declares bindings and holds no state.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter_AssistedFactory;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_AssistedModule {
  private AssistedInject_AssistedModule() {
  }

  @Binds
  abstract WiFiEditorPresenter.Factory bindWiFiEditorPresenter(WiFiEditorPresenter_AssistedFactory factory);

  @Binds
  abstract WiFiGeneralEditorPresenter.Factory bindWiFiGeneralEditorPresenter(WiFiGeneralEditorPresenter_AssistedFactory factory);
}
