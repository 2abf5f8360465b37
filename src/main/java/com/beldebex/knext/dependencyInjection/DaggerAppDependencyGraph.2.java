package com.beldebex.knext.dependencyInjection;

import android.net.Uri;
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsModule;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsModule_ProvideSegmentInteractorFactory;
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.connections.SmsManager;
import com.beldebex.knext.managers.connections.SmsManager_Factory;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter_Factory_Impl;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.di.TechnicalSupportComponent;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di.TelegramComponent;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter_Factory;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/*
 * Nested component implementations and factories for several screens (unregistered devices
 * settings, Telegram, technical support, SMS, signal information, torrent device
 * selection and segments), which wire their presenters and fragment injectors.
 */
public final class DaggerAppDependencyGraph {
  private static final class UnregDevicesSettingsComponentImpl implements UnregDevicesSettingsComponent {
    private Provider<UnregDevicesSettingsPresenter> unregDevicesSettingsPresenterProvider;

    private UnregDevicesSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        String ifaceName) {
    }

    @Override
    public void inject(UnregDevicesSettingsFragment fragment) {
      injectUnregDevicesSettingsFragment(fragment);
    }

    private UnregDevicesSettingsFragment injectUnregDevicesSettingsFragment(
        UnregDevicesSettingsFragment instance) {
      UnregDevicesSettingsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(unregDevicesSettingsPresenterProvider));
      return instance;
    }
  }

  /**
   * Holds only the application graph. Each create() call binds one interface name into a new
   * component.
   */
  private static final class UnregDevicesSettingsComponentFactory implements UnregDevicesSettingsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private UnregDevicesSettingsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public UnregDevicesSettingsComponent create(String ifaceName) {
      // Rejects a null interface name at creation with a NullPointerException, before any
      // component exists.
      Preconditions.checkNotNull(ifaceName);
      return new UnregDevicesSettingsComponentImpl(appDependencyGraphImpl, ifaceName);
    }
  }

  private static final class TelegramComponentImpl implements TelegramComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final TelegramComponentImpl telegramComponentImpl = this;

    private Provider<TelegramPresenter> telegramPresenterProvider;

    private TelegramComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;


      // initialize reads authorizedFlowComponentImpl and appDependencyGraphImpl, so it must stay
      // after the field assignments above.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The presenter factory holds these providers and resolves them each time a presenter is
      // built, so managers that are unscoped upstream are fetched anew per presenter.
      this.telegramPresenterProvider = TelegramPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.notificationsManagerProvider, appDependencyGraphImpl.provideUserManagerProvider);
    }

    @Override
    public void inject(TelegramFragment fragment) {
      injectTelegramFragment(fragment);
    }

    private TelegramFragment injectTelegramFragment(TelegramFragment instance) {
      // A new Lazy per inject call over an unscoped provider gives each fragment its own
      // TelegramPresenter, created on first use.
      TelegramFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(telegramPresenterProvider));
      return instance;
    }
  }

  /**
   * Carries the three parent components so each TelegramComponent it creates resolves the router
   * from the same authorized flow.
   */
  private static final class TelegramComponentFactory implements TelegramComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private TelegramComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public TelegramComponent create() {
      // Every create() call yields an independent component. Scoped bindings are not shared across
      // components, and the parent components are shared by reference.
      return new TelegramComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  private static final class TechnicalSupportComponentImpl implements TechnicalSupportComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final TechnicalSupportComponentImpl technicalSupportComponentImpl = this;

    private Provider<TechnicalSupportPresenter> technicalSupportPresenterProvider;

    private TechnicalSupportComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;


      // Kept after the field assignments, because the presenter factory reads the router provider
      // from authorizedFlowComponentImpl.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.technicalSupportPresenterProvider = TechnicalSupportPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideRegionsManagerProvider);
    }

    @Override
    public void inject(TechnicalSupportFragment fragment) {
      injectTechnicalSupportFragment(fragment);
    }

    private TechnicalSupportFragment injectTechnicalSupportFragment(
        TechnicalSupportFragment instance) {
      // The presenter is created only when the fragment first calls get() on the Lazy, not during
      // injection.
      TechnicalSupportFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(technicalSupportPresenterProvider));
      return instance;
    }
  }

  private static final class TechnicalSupportComponentFactory implements TechnicalSupportComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private TechnicalSupportComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public TechnicalSupportComponent create() {
      // Builds a fresh component per call and shares the parent graph and flow components by
      // reference.
      return new TechnicalSupportComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  /**
   * Binds one interface name per instance and builds SmsManager and SmsPresenter from it and from
   * the connections component's device model.
   */
  private static final class SmsComponentImpl implements SmsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final SmsComponentImpl smsComponentImpl = this;

    private Provider<String> ifaceNameProvider;

    private Provider<SmsManager> smsManagerProvider;

    private Provider<SmsPresenter> smsPresenterProvider;

    private SmsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;


      initialize(ifaceName);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final String ifaceName) {
      // Must be assigned before SmsManager_Factory.create, because the factory keeps the provider
      // reference it is given at creation.
      this.ifaceNameProvider = dagger.internal.InstanceFactory.create(ifaceName);
      // SmsManager is unscoped, so each SmsPresenter built from this component gets its own
      // manager for the same interface name.
      this.smsManagerProvider = SmsManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider, ifaceNameProvider);
      this.smsPresenterProvider = SmsPresenter_Factory.create(smsManagerProvider);
    }

    @Override
    public void inject(SmsFragment fragment) {
      injectSmsFragment(fragment);
    }

    private SmsFragment injectSmsFragment(SmsFragment instance) {
      // DoubleCheck.lazy builds the presenter on the first get() and returns that same instance
      // afterwards. Each inject call makes a new Lazy, and the provider here is unscoped, so two
      // fragments injected by one component get two presenters.
      SmsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(smsPresenterProvider));
      return instance;
    }
  }

  /**
   * The ConnectionsComponentImpl held here supplies the DeviceModel provider used by every
   * SmsComponent it creates.
   */
  private static final class SmsComponentFactory implements SmsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private SmsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public SmsComponent create(String ifaceName) {
      // Null is refused here, so the InstanceFactory binding for ifaceName in the component always
      // wraps a non-null String.
      Preconditions.checkNotNull(ifaceName);
      // The interface name is fixed for the life of the returned component. A different interface
      // needs another create() call.
      return new SmsComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, ifaceName);
    }
  }

  /**
   * Binds one DeviceModel and interface name per instance and keeps a single presenter for them.
   */
  private static final class SignalInformationBottomSheetComponentImpl implements SignalInformationBottomSheetComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final SignalInformationBottomSheetComponentImpl signalInformationBottomSheetComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<String> ifaceNameProvider;

    private Provider<SignalInformationBottomSheetPresenter> signalInformationBottomSheetPresenterProvider;

    private SignalInformationBottomSheetComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel model, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;


      initialize(model, ifaceName);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel model, final String ifaceName) {
      this.deviceModelProvider = dagger.internal.InstanceFactory.create(model);
      this.ifaceNameProvider = dagger.internal.InstanceFactory.create(ifaceName);
      // Scoped with DoubleCheck.provider, so every fragment injected through one component
      // instance gets the same presenter. A new component from the factory starts with a fresh
      // presenter.
      this.signalInformationBottomSheetPresenterProvider = DoubleCheck.provider(SignalInformationBottomSheetPresenter_Factory.create(appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.usbModemManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideDeviceServiceControlManagerProvider, deviceModelProvider, ifaceNameProvider));
    }

    @Override
    public void inject(SignalInformationBottomSheetFragment fragment) {
      injectSignalInformationBottomSheetFragment(fragment);
    }

    private SignalInformationBottomSheetFragment injectSignalInformationBottomSheetFragment(
        SignalInformationBottomSheetFragment instance) {
      // Even through a fresh Lazy, all fragments injected by this component resolve to the single
      // scoped presenter.
      SignalInformationBottomSheetFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(signalInformationBottomSheetPresenterProvider));
      return instance;
    }
  }

  /**
   * Holds only the application graph. The device model and interface name come from each create()
   * call.
   */
  private static final class SignalInformationBottomSheetComponentFactory implements SignalInformationBottomSheetComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private SignalInformationBottomSheetComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public SignalInformationBottomSheetComponent create(DeviceModel model, String ifaceName) {
      // Both arguments are checked before the component is built. A null model or interface name
      // fails here rather than when the presenter is first created.
      Preconditions.checkNotNull(model);
      Preconditions.checkNotNull(ifaceName);
      // A new component per call means a new scoped presenter per model and interface pair.
      return new SignalInformationBottomSheetComponentImpl(appDependencyGraphImpl, model, ifaceName);
    }
  }

  /**
   * Binds one torrent Uri per instance and hands it to both the presenter and the fragment.
   */
  private static final class SelectDeviceForTorrentComponentImpl implements SelectDeviceForTorrentComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final Uri torrentData;

    private final SelectDeviceForTorrentComponentImpl selectDeviceForTorrentComponentImpl = this;

    private Provider<Uri> torrentDataProvider;

    private Provider<SelectDeviceForTorrentPresenter> selectDeviceForTorrentPresenterProvider;

    private SelectDeviceForTorrentComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl, Uri torrentData) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.torrentData = torrentData;


      // Runs after all final fields are set, because initialize reads authorizedFlowComponentImpl
      // when building the presenter factory.
      initialize(torrentData);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final Uri torrentData) {
      // Both the presenter (through this provider) and the fragment field (line 372) receive this
      // same Uri instance.
      this.torrentDataProvider = dagger.internal.InstanceFactory.create(torrentData);
      this.selectDeviceForTorrentPresenterProvider = SelectDeviceForTorrentPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, torrentDataProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.multipleDeviceControlManagerProvider);
    }

    @Override
    public void inject(SelectDeviceForTorrentFragment fragment) {
      injectSelectDeviceForTorrentFragment(fragment);
    }

    private SelectDeviceForTorrentFragment injectSelectDeviceForTorrentFragment(
        SelectDeviceForTorrentFragment instance) {
      SelectDeviceForTorrentFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(selectDeviceForTorrentPresenterProvider));
      // The fragment gets the Uri directly as well as through its presenter, so both see the value
      // passed to the factory.
      SelectDeviceForTorrentFragment_MembersInjector.injectTorrentData(instance, torrentData);
      return instance;
    }
  }

  /**
   * Passes the same parent components to every component it builds, and only the torrent Uri
   * varies between calls.
   */
  private static final class SelectDeviceForTorrentComponentFactory implements SelectDeviceForTorrentComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private SelectDeviceForTorrentComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public SelectDeviceForTorrentComponent create(Uri torrentData) {
      // A null Uri is refused before construction, so both the presenter binding and the field
      // injection on line 372 always receive a non-null value.
      Preconditions.checkNotNull(torrentData);
      return new SelectDeviceForTorrentComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, torrentData);
    }
  }

  /**
   * Binds one DeviceModel per instance and shares one segments interactor among the presenters
   * built from it.
   */
  private static final class SegmentsComponentImpl implements SegmentsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final SegmentsComponentImpl segmentsComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<SegmentsInteractor> provideSegmentInteractorProvider;

    private Provider<SegmentsListPresenter> segmentsListPresenterProvider;

    private Provider<WiFiGeneralEditorPresenter.Factory> factoryProvider;

    private WiFiGeneralEditorPresenter_Factory wiFiGeneralEditorPresenterProvider;

    private SegmentsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        SegmentsModule segmentsModule, DeviceModel model) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;


      initialize(segmentsModule, model);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final SegmentsModule segmentsModule, final DeviceModel model) {
      // Assigned first because both the interactor and the presenter factories below take this
      // provider when they are created. If it were assigned later, they would hold a null
      // provider.
      this.deviceModelProvider = dagger.internal.InstanceFactory.create(model);
      // The segments interactor is scoped to this component. All SegmentsListPresenter instances
      // built here share one interactor and, through it, the one DeviceModel given to the factory.
      this.provideSegmentInteractorProvider = DoubleCheck.provider(SegmentsModule_ProvideSegmentInteractorFactory.create(segmentsModule, deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceSegmentsControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideConnectedDevicesManagerProvider, appDependencyGraphImpl.getDeviceControlManagerParserProvider));
      // This provider is unscoped, so every Lazy that resolves it builds a new list presenter.
      // Only the interactor inside it is shared.
      this.segmentsListPresenterProvider = SegmentsListPresenter_Factory.create(deviceModelProvider, provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.multimodesManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider);
      // Must exist before line 430 wraps it, because createFactoryProvider keeps this instance.
      this.wiFiGeneralEditorPresenterProvider = WiFiGeneralEditorPresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceSegmentsControlManagerProvider, deviceModelProvider);
      // Exposes the presenter factory as a Provider of WiFiGeneralEditorPresenter.Factory.
      // Presenters made through it read the same DeviceModel provider as the list presenter.
      this.factoryProvider = WiFiGeneralEditorPresenter_Factory_Impl.createFactoryProvider(wiFiGeneralEditorPresenterProvider);
    }

    @Override
    public SegmentEditorComponent.Factory getSegmentEditorComponentFactory() {
      // Each call returns a new factory object, but all of them hold this component. Editor
      // components built from them therefore sit under the same segments scope and interactor.
      return new SegmentEditorComponentFactory(appDependencyGraphImpl, segmentsComponentImpl);
    }
  }
}
