/*
 * Gives a PortForwardingEditorActivity the presenter Provider itself rather than a presenter:
 * injectMembers passes the stored provider to injectPresenterProvider, which assigns it to the
 * activity's field, so no presenter is built during injection.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortForwardingEditorActivity_MembersInjector implements MembersInjector<PortForwardingEditorActivity> {
  private final Provider<PortForwardingEditorPresenter> presenterProvider;

  public PortForwardingEditorActivity_MembersInjector(
      Provider<PortForwardingEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PortForwardingEditorActivity> create(
      Provider<PortForwardingEditorPresenter> presenterProvider) {
    return new PortForwardingEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PortForwardingEditorActivity instance) {
    // No get() call happens here, so the activity's own later get() calls decide when presenters
    // are obtained and how many.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(PortForwardingEditorActivity instance,
      Provider<PortForwardingEditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
