/*
 * Gives a RoutingEditorActivity its presenter Provider: injectMembers forwards the stored provider
 * unchanged to injectPresenterProvider, which writes it to the activity's field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingEditorActivity_MembersInjector implements MembersInjector<RoutingEditorActivity> {
  private final Provider<RoutingEditorPresenter> presenterProvider;

  public RoutingEditorActivity_MembersInjector(
      Provider<RoutingEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoutingEditorActivity> create(
      Provider<RoutingEditorPresenter> presenterProvider) {
    return new RoutingEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoutingEditorActivity instance) {
    // Passing the provider rather than calling get() leaves the timing and number of presenters to
    // the activity; the static setter lets code holding its own provider assign the field
    // directly.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(RoutingEditorActivity instance,
      Provider<RoutingEditorPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
