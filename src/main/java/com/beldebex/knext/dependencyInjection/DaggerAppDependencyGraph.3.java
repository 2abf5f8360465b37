package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsModule;
import com.beldebex.knext.managers.connections.SSTPManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModePresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter_Factory_Impl;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component implementations. Child components keep references to their parent components
 * and build their own providers from the parent's provider fields.
 */
public final class DaggerAppDependencyGraph {
  /**
   * Component for one interface being edited. The interface name is fixed when the component is
   * created.
   */
  private static final class SSTPComponentImpl implements SSTPComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final SSTPComponentImpl sSTPComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<SSTPManager> sSTPManagerProvider;

    private Provider<SSTPPresenter> sSTPPresenterProvider;

    private SSTPComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl, String editIfaceParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;

      // The parent references are stored before initialize runs, so anything initialize builds
      // from them sees assigned fields.
      initialize(editIfaceParam);

    }

  }

  /**
   * Builds one segments component per DeviceModel. Every component it creates shares the same
   * AppDependencyGraphImpl.
   */
  private static final class SegmentsComponentFactory implements SegmentsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private SegmentsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public SegmentsComponent create(DeviceModel deviceModel) {
      // A null deviceModel fails here with NullPointerException, at creation, instead of later
      // when a presenter is first built.
      Preconditions.checkNotNull(deviceModel);
      // Each call gets a fresh SegmentsModule, so two components made for different devices share
      // no module state.
      return new SegmentsComponentImpl(appDependencyGraphImpl, new SegmentsModule(), deviceModel);
    }
  }

  /**
   * SegmentEditorComponentImpl reads deviceModelProvider and provideSegmentInteractorProvider from
   * this component, so every editor opened under it works on the same device model and segment
   * interactor.
   */
  private static final class SegmentsComponentImpl implements SegmentsComponent {
    private Provider<SegmentsListPresenter> segmentsListPresenterProvider;

    private Provider<WiFiGeneralEditorPresenter.Factory> factoryProvider;

    @Override
    public void inject(SegmentsListFragment segmentListFragment) {
      injectSegmentsListFragment(segmentListFragment);
    }

    @Override
    public WiFiGeneralEditorPresenter.Factory getWifiGeneralEditorPresenterFactory() {
      return factoryProvider.get();
    }

    private SegmentsListFragment injectSegmentsListFragment(SegmentsListFragment instance) {
      // The presenter is built on the first get() of the Lazy, not during injection. Later calls
      // on that same Lazy return the cached instance.
      SegmentsListFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentsListPresenterProvider));
      return instance;
    }

    @Override
    public void inject(WiFiGeneralEditorFragment wiFiGeneralEditorFragment) {
      // No members to inject
    }
  }

  /**
   * Bound to one SegmentsComponentImpl, so editor components inherit that component's device model
   * and segment interactor.
   */
  private static final class SegmentEditorComponentFactory implements SegmentEditorComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final SegmentsComponentImpl segmentsComponentImpl;

    private SegmentEditorComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        SegmentsComponentImpl segmentsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.segmentsComponentImpl = segmentsComponentImpl;
    }

    @Override
    public SegmentEditorComponent create(String segmentId, boolean isRunBandSteeringAtStart) {
      Preconditions.checkNotNull(segmentId);
      // Boxing a primitive never yields null, so this check always passes. The value is carried as
      // Boolean because InstanceFactory wraps objects.
      Preconditions.checkNotNull(Boolean.valueOf(isRunBandSteeringAtStart));
      // isRunBandSteeringAtStart is autoboxed to match the Boolean constructor parameter.
      return new SegmentEditorComponentImpl(appDependencyGraphImpl, segmentsComponentImpl, segmentId, isRunBandSteeringAtStart);
    }
  }

  /**
   * One editor scope per (segmentId, isRunBandSteeringAtStart) pair. All presenters below see the
   * segmentId and flag given to the factory.
   */
  private static final class SegmentEditorComponentImpl implements SegmentEditorComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final SegmentsComponentImpl segmentsComponentImpl;

    private final SegmentEditorComponentImpl segmentEditorComponentImpl = this;

    private Provider<String> segmentIdProvider;

    private Provider<Boolean> isRunBandSteeringAtStartProvider;

    private Provider<SegmentDetailsPresenter> segmentDetailsPresenterProvider;

    private Provider<SegmentPPPoEEditorPresenter> segmentPPPoEEditorPresenterProvider;

    private Provider<IpEditorPresenter> ipEditorPresenterProvider;

    private Provider<SegmentPortsEditorPresenter> segmentPortsEditorPresenterProvider;

    private Provider<RoamingEditorPresenter> roamingEditorPresenterProvider;

    private Provider<UnregisteredDevicePolicyEditorPresenter> unregisteredDevicePolicyEditorPresenterProvider;

    private Provider<SegmentIgmpEditorPresenter> segmentIgmpEditorPresenterProvider;

    private Provider<SegmentRestrictionEditorPresenter> segmentRestrictionEditorPresenterProvider;

    private Provider<IpEditorAdditionalModePresenter> ipEditorAdditionalModePresenterProvider;

    /**
     * Kept as the concrete factory type because line 201 wraps exactly this object into
     * WiFiEditorPresenter.Factory. WiFiEditorPresenter is reached through that Factory and is not
     * field-injected.
     */
    private WiFiEditorPresenter_Factory wiFiEditorPresenterProvider;

    private Provider<WiFiEditorPresenter.Factory> factoryProvider;

    private SegmentEditorComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        SegmentsComponentImpl segmentsComponentImpl, String segmentIdParam,
        Boolean isRunBandSteeringAtStartParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.segmentsComponentImpl = segmentsComponentImpl;

      // Both parent fields must be assigned before this call. initialize reads
      // segmentsComponentImpl and appDependencyGraphImpl, and would throw NullPointerException on
      // an unassigned field.
      initialize(segmentIdParam, isRunBandSteeringAtStartParam);

    }

    /**
     * Order matters. Each _Factory.create captures the provider references it is given at that
     * moment. segmentIdProvider and isRunBandSteeringAtStartProvider must be assigned first, or
     * the presenter factories would hold null. Likewise, wiFiEditorPresenterProvider must exist
     * before factoryProvider wraps it.
     */
    private void initialize(final String segmentIdParam, final Boolean isRunBandSteeringAtStartParam) {
      // The provider returns this same String on every get(). All presenters in this component
      // therefore share one segmentId.
      this.segmentIdProvider = InstanceFactory.create(segmentIdParam);
      this.isRunBandSteeringAtStartProvider = InstanceFactory.create(isRunBandSteeringAtStartParam);
      // Argument order follows each presenter factory's create signature, and it differs between
      // presenters. For example, IpEditorPresenter takes the device model before segmentId. Match
      // the signature, not the neighbouring lines.
      this.segmentDetailsPresenterProvider = SegmentDetailsPresenter_Factory.create(segmentIdProvider, isRunBandSteeringAtStartProvider, segmentsComponentImpl.deviceModelProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider);
      this.segmentPPPoEEditorPresenterProvider = SegmentPPPoEEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.ipEditorPresenterProvider = IpEditorPresenter_Factory.create(segmentsComponentImpl.deviceModelProvider, segmentIdProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider);
      // The ports presenter takes no segmentIdProvider, so it does not depend on the segmentId
      // passed to create. It takes the device segments control manager instead of the segment
      // interactor.
      this.segmentPortsEditorPresenterProvider = SegmentPortsEditorPresenter_Factory.create(segmentsComponentImpl.deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceSegmentsControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.roamingEditorPresenterProvider = RoamingEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.deviceModelProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.unregisteredDevicePolicyEditorPresenterProvider = UnregisteredDevicePolicyEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      // The IGMP presenter needs only the segment, the interactor and strings. It takes no device
      // model.
      this.segmentIgmpEditorPresenterProvider = SegmentIgmpEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.segmentRestrictionEditorPresenterProvider = SegmentRestrictionEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.deviceModelProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider);
      this.ipEditorAdditionalModePresenterProvider = IpEditorAdditionalModePresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider);
      // The only presenter here wired with both the segment interactor and the device segments
      // control manager.
      this.wiFiEditorPresenterProvider = WiFiEditorPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, appDependencyGraphImpl.provideDeviceSegmentsControlManagerProvider, segmentsComponentImpl.provideSegmentInteractorProvider);
      // Wraps the concrete factory from line 200 into the WiFiEditorPresenter.Factory interface
      // that getWifiEditorPresenterFactory returns.
      this.factoryProvider = WiFiEditorPresenter_Factory_Impl.createFactoryProvider(wiFiEditorPresenterProvider);
    }

    @Override
    public void inject(SegmentDetailsFragment segmentDetailsFragment) {
      injectSegmentDetailsFragment(segmentDetailsFragment);
    }

    @Override
    public void inject(SegmentPPPoEEditorFragment segmentPPPoEEditorFragment) {
      injectSegmentPPPoEEditorFragment(segmentPPPoEEditorFragment);
    }

    @Override
    public void inject(IpEditorFragment ipEditorFragment) {
      injectIpEditorFragment(ipEditorFragment);
    }

    @Override
    public void inject(SegmentPortsEditorFragment segmentPortsEditorFragment) {
      injectSegmentPortsEditorFragment(segmentPortsEditorFragment);
    }

    @Override
    public void inject(RoamingEditorFragment roamingEditorFragment) {
      injectRoamingEditorFragment(roamingEditorFragment);
    }

    @Override
    public void inject(UnregisteredDevicePolicyEditorFragment unregisteredDevicePolicyEditorFragment) {
      injectUnregisteredDevicePolicyEditorFragment(unregisteredDevicePolicyEditorFragment);
    }

    @Override
    public void inject(SegmentIgmpEditorFragment segmentIgmpEditorFragment) {
      injectSegmentIgmpEditorFragment(segmentIgmpEditorFragment);
    }

    @Override
    public void inject(SegmentRestrictionEditorFragment segmentRestrictionEditorFragment) {
      injectSegmentRestrictionEditorFragment(segmentRestrictionEditorFragment);
    }

    @Override
    public void inject(IpEditorAdditionalModeFragment ipEditorAdditionalModeFragment) {
      injectIpEditorAdditionalModeFragment(ipEditorAdditionalModeFragment);
    }

    @Override
    public void inject(WiFiEditorFragment wiFiEditorFragment) {
      // No members to inject
    }

    @Override
    public WiFiEditorPresenter.Factory getWifiEditorPresenterFactory() {
      // The returned Factory builds presenters from this component's providers, so they use the
      // segmentId and device model this component was created with.
      return factoryProvider.get();
    }

    /**
     * Every injectX method below follows one pattern: it hands the fragment a Lazy over its
     * presenter provider. The presenter is created when the fragment first asks for it, not when
     * inject is called.
     */
    private SegmentDetailsFragment injectSegmentDetailsFragment(SegmentDetailsFragment instance) {
      SegmentDetailsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentDetailsPresenterProvider));
      return instance;
    }

    private SegmentPPPoEEditorFragment injectSegmentPPPoEEditorFragment(
        SegmentPPPoEEditorFragment instance) {
      SegmentPPPoEEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentPPPoEEditorPresenterProvider));
      return instance;
    }

    private IpEditorFragment injectIpEditorFragment(IpEditorFragment instance) {
      IpEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipEditorPresenterProvider));
      return instance;
    }

    private SegmentPortsEditorFragment injectSegmentPortsEditorFragment(
        SegmentPortsEditorFragment instance) {
      SegmentPortsEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentPortsEditorPresenterProvider));
      return instance;
    }

    private RoamingEditorFragment injectRoamingEditorFragment(RoamingEditorFragment instance) {
      RoamingEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(roamingEditorPresenterProvider));
      return instance;
    }

    private UnregisteredDevicePolicyEditorFragment injectUnregisteredDevicePolicyEditorFragment(
        UnregisteredDevicePolicyEditorFragment instance) {
      UnregisteredDevicePolicyEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(unregisteredDevicePolicyEditorPresenterProvider));
      return instance;
    }

    private SegmentIgmpEditorFragment injectSegmentIgmpEditorFragment(
        SegmentIgmpEditorFragment instance) {
      SegmentIgmpEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentIgmpEditorPresenterProvider));
      return instance;
    }

    private SegmentRestrictionEditorFragment injectSegmentRestrictionEditorFragment(
        SegmentRestrictionEditorFragment instance) {
      SegmentRestrictionEditorFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(segmentRestrictionEditorPresenterProvider));
      return instance;
    }

    private IpEditorAdditionalModeFragment injectIpEditorAdditionalModeFragment(
        IpEditorAdditionalModeFragment instance) {
      IpEditorAdditionalModeFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipEditorAdditionalModePresenterProvider));
      return instance;
    }
  }
}
