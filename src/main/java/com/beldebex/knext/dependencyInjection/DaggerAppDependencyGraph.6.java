package com.beldebex.knext.dependencyInjection;
import com.beldebex.knext.managers.IconsManager;
import com.beldebex.knext.managers.IconsManager_Factory;
import com.beldebex.knext.managers.IntelliQoSManager;
import com.beldebex.knext.managers.IntelliQoSManager_Factory;
import com.beldebex.knext.managers.connections.IKEv1Manager;
import com.beldebex.knext.managers.connections.IKEv1Manager_Factory;
import com.beldebex.knext.managers.connections.IKEv2Manager;
import com.beldebex.knext.managers.connections.IKEv2Manager_Factory;
import com.beldebex.knext.models.service.account.IconModel;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Presenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Presenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Presenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Presenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent;
import com.beldebex.knext.ui.refactored.events.EventListPresenter;
import com.beldebex.knext.ui.refactored.events.di.EventsComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DaggerAppDependencyGraph {

    /**
     * Creates the tunnel sub-component. It keeps both parent component references so the child can
     * reach bindings from the app graph and from the connections component.
     */
    private static final class Ip6ToIp4TunnelComponentFactory implements Ip6ToIp4TunnelComponent.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private Ip6ToIp4TunnelComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
        }

        @Override
        public Ip6ToIp4TunnelComponent create(String editIface) {
            // editIface must be non-null, otherwise NullPointerException is thrown before the
            // component is constructed.
            Preconditions.checkNotNull(editIface);
            return new Ip6ToIp4TunnelComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
        }
    }

    private static final class Ip6ToIp4TunnelComponentImpl implements Ip6ToIp4TunnelComponent {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private Provider<Ip6ToIp4TunnelPresenter> ip6ToIp4TunnelPresenterProvider;

        private Ip6ToIp4TunnelComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl, String editIface) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
        }

        @Override
        public void inject(Ip6ToIp4TunnelFragment fragment) {
            injectIp6ToIp4TunnelFragment(fragment);
        }

        private Ip6ToIp4TunnelFragment injectIp6ToIp4TunnelFragment(Ip6ToIp4TunnelFragment instance) {
            Ip6ToIp4TunnelFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ip6ToIp4TunnelPresenterProvider));
            return instance;
        }
    }

    /**
     * Creates the icon-picker sub-component. It holds the app, main and authorized-flow components
     * so the child can reach their providers.
     */
    private static final class IconsComponentFactory implements IconsComponent.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final MainComponentImpl mainComponentImpl;

        private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

        private IconsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
                MainComponentImpl mainComponentImpl,
                AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.mainComponentImpl = mainComponentImpl;
            this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
        }

        @Override
        public IconsComponent create(String selectedIcon, String mac, Function1<? super IconModel, Unit> onIconSelectListener) {
            // All three arguments must be non-null. A null one throws NullPointerException here,
            // before the component exists.
            Preconditions.checkNotNull(selectedIcon);
            Preconditions.checkNotNull(mac);
            Preconditions.checkNotNull(onIconSelectListener);
            return new IconsComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, selectedIcon, mac, onIconSelectListener);
        }
    }

    /**
     * One component per icon dialog. The selected icon, device MAC and selection callback given to
     * create are bound as fixed instances for the manager and presenter.
     */
    private static final class IconsComponentImpl implements IconsComponent {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final MainComponentImpl mainComponentImpl;

        private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

        private final IconsComponentImpl iconsComponentImpl = this;

        private Provider<String> macProvider;

        private Provider<IconsManager> iconsManagerProvider;

        private Provider<String> selectedIconProvider;

        private Provider<Function1<? super IconModel, Unit>> onIconSelectListenerProvider;

        private Provider<IconsPresenter> iconsPresenterProvider;

        private IconsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                MainComponentImpl mainComponentImpl, AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
                String selectedIcon, String mac, Function1<? super IconModel, Unit> onIconSelectListener) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.mainComponentImpl = mainComponentImpl;
            this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
            initialize(selectedIcon, mac, onIconSelectListener);
        }

        @SuppressWarnings("unchecked")
        private void initialize(String selectedIcon, String mac,
                Function1<? super IconModel, Unit> onIconSelectListener) {
            this.macProvider = InstanceFactory.create(mac);
            // The manager is not memoized, so every presenter built gets a new IconsManager bound
            // to this component's MAC. Only the app-graph provider references are shared between
            // them.
            this.iconsManagerProvider = IconsManager_Factory.create(appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.provideStorageProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, appDependencyGraphImpl.provideTokenStorageProvider, appDependencyGraphImpl.provideUtilityServiceProvider, macProvider);
            this.selectedIconProvider = InstanceFactory.create(selectedIcon);
            this.onIconSelectListenerProvider = InstanceFactory.create(onIconSelectListener);
            // Order matters: each factory keeps the provider references it is handed at creation,
            // so macProvider must be assigned before IconsManager_Factory.create and the three
            // inputs before IconsPresenter_Factory.create. Swapping these lines would pass a null
            // provider into the factory.
            this.iconsPresenterProvider = IconsPresenter_Factory.create(iconsManagerProvider, selectedIconProvider, (Provider) onIconSelectListenerProvider);
        }

        @Override
        public void inject(IconsFragmentDialog dialog) {
            injectIconsFragmentDialog(dialog);
        }

        private IconsFragmentDialog injectIconsFragmentDialog(IconsFragmentDialog instance) {
            // The lazy wrapper delays building the presenter until the dialog first calls get().
            // iconsPresenterProvider is unscoped, so each inject call makes a new Lazy and
            // therefore its own presenter and IconsManager.
            IconsFragmentDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(iconsPresenterProvider));
            return instance;
        }
    }

    /**
     * Creates IKEv1 components that share the parent connections component, and with it that
     * component's device model.
     */
    private static final class IKEv1ComponentFactory implements IKEv1Component.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private IKEv1ComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
        }

        @Override
        public IKEv1Component create(String editIface) {
            // editIface must be non-null. It names the interface this IKEv1 component edits.
            Preconditions.checkNotNull(editIface);
            return new IKEv1ComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
        }
    }

    /**
     * Sub-component for editing one IKEv1 interface. Its device model comes from the connections
     * component and its interface name from create.
     */
    private static final class IKEv1ComponentImpl implements IKEv1Component {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private final IKEv1ComponentImpl iKEv1ComponentImpl = this;

        private Provider<String> editIfaceProvider;

        private Provider<IKEv1Manager> iKEv1ManagerProvider;

        private Provider<IKEv1Presenter> iKEv1PresenterProvider;

        private IKEv1ComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl, String editIface) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
            initialize(editIface);
        }

        @SuppressWarnings("unchecked")
        private void initialize(String editIface) {
            this.editIfaceProvider = InstanceFactory.create(editIface);
            // The device model comes from the enclosing connections component rather than from a
            // create argument. Every IKEv1 screen opened under one ConnectionsComponentImpl
            // therefore works on the device held there, and editIface is the only per-screen
            // input. Manager and presenter receive the same device provider.
            this.iKEv1ManagerProvider = IKEv1Manager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
            this.iKEv1PresenterProvider = IKEv1Presenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, iKEv1ManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider);
        }

        @Override
        public void inject(IKEv1Fragment fragment) {
            injectIKEv1Fragment(fragment);
        }

        private IKEv1Fragment injectIKEv1Fragment(IKEv1Fragment instance) {
            // A new Lazy per inject call. Each IKEv1 fragment gets its own presenter, built on
            // first get(), with its own IKEv1Manager.
            IKEv1Fragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(iKEv1PresenterProvider));
            return instance;
        }
    }

    /**
     * Creates IKEv2 components that share the parent connections component, and with it that
     * component's device model.
     */
    private static final class IKEv2ComponentFactory implements IKEv2Component.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private IKEv2ComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
        }

        @Override
        public IKEv2Component create(String editIface) {
            // editIface must be non-null. It names the interface this IKEv2 component edits.
            Preconditions.checkNotNull(editIface);
            return new IKEv2ComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
        }
    }

    /**
     * Sub-component for editing one IKEv2 interface. Unlike IKEv1, its presenter also takes the
     * file manager.
     */
    private static final class IKEv2ComponentImpl implements IKEv2Component {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final ConnectionsComponentImpl connectionsComponentImpl;

        private final IKEv2ComponentImpl iKEv2ComponentImpl = this;

        private Provider<String> editIfaceProvider;

        private Provider<IKEv2Manager> iKEv2ManagerProvider;

        private Provider<IKEv2Presenter> iKEv2PresenterProvider;

        private IKEv2ComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                ConnectionsComponentImpl connectionsComponentImpl, String editIface) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.connectionsComponentImpl = connectionsComponentImpl;
            initialize(editIface);
        }

        @SuppressWarnings("unchecked")
        private void initialize(String editIface) {
            this.editIfaceProvider = InstanceFactory.create(editIface);
            // Wired like the IKEv1 manager: same device provider from the connections component,
            // same interface-control and dispatcher-pool providers.
            this.iKEv2ManagerProvider = IKEv2Manager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
            // provideAndroidStringManagerProvider appears twice, so both presenter parameters in
            // those positions receive the same provider.
            this.iKEv2PresenterProvider = IKEv2Presenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, iKEv2ManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.fileManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
        }

        @Override
        public void inject(IKEv2Fragment fragment) {
            injectIKEv2Fragment(fragment);
        }

        private IKEv2Fragment injectIKEv2Fragment(IKEv2Fragment instance) {
            IKEv2Fragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(iKEv2PresenterProvider));
            return instance;
        }
    }

    /**
     * Creates firmware update alert components that depend only on the app graph, not on an
     * intermediate component.
     */
    private static final class FirmwareUpdateAlertComponentFactory implements FirmwareUpdateAlertComponent.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private FirmwareUpdateAlertComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
        }

        @Override
        public FirmwareUpdateAlertComponent create(DeviceModel device, boolean isInternetAvailable,
                String sandbox, Function0<Unit> onStartUpdateClickListener) {
            // A null device or listener is rejected with NullPointerException before any provider
            // is built. sandbox is left unchecked and may be null.
            Preconditions.checkNotNull(device);
            Preconditions.checkNotNull(isInternetAvailable);
            Preconditions.checkNotNull(onStartUpdateClickListener);
            return new FirmwareUpdateAlertComponentImpl(appDependencyGraphImpl, device, isInternetAvailable, sandbox, onStartUpdateClickListener);
        }
    }

    /**
     * Component for the firmware update sheet. The device, internet flag, sandbox and listener are
     * fixed at creation, and the presenter is memoized per component.
     */
    private static final class FirmwareUpdateAlertComponentImpl implements FirmwareUpdateAlertComponent {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final FirmwareUpdateAlertComponentImpl firmwareUpdateAlertComponentImpl = this;

        private Provider<DeviceModel> deviceModelProvider;

        private Provider<Boolean> isInternetAvailableProvider;

        private Provider<String> sandboxProvider;

        private Provider<Function0<Unit>> onStartUpdateClickListenerProvider;

        private Provider<FirmwareUpdateAlertPresenter> firmwareUpdateAlertPresenterProvider;

        private FirmwareUpdateAlertComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                DeviceModel device, Boolean isInternetAvailable, String sandbox,
                Function0<Unit> onStartUpdateClickListener) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            initialize(device, isInternetAvailable, sandbox, onStartUpdateClickListener);
        }

        @SuppressWarnings("unchecked")
        private void initialize(DeviceModel device, Boolean isInternetAvailable, String sandbox,
                Function0<Unit> onStartUpdateClickListener) {
            this.deviceModelProvider = InstanceFactory.create(device);
            // The flag is captured once, when the component is created. The presenter sees that
            // value and not later connectivity changes; a fresh component is needed to pick up a
            // new state.
            this.isInternetAvailableProvider = InstanceFactory.create(isInternetAvailable);
            // createNullable is used because sandbox is the one create argument that is not
            // null-checked. A null sandbox reaches the presenter as null, whereas
            // InstanceFactory.create on the other lines throws NullPointerException on null.
            this.sandboxProvider = InstanceFactory.createNullable(sandbox);
            this.onStartUpdateClickListenerProvider = InstanceFactory.create(onStartUpdateClickListener);
            // DoubleCheck.provider memoizes. The first get() builds the presenter and every later
            // get() through this component returns that same instance, so several bottom sheets
            // injected from one component share one presenter and one start-update listener.
            this.firmwareUpdateAlertPresenterProvider = DoubleCheck.provider(FirmwareUpdateAlertPresenter_Factory.create(deviceModelProvider, isInternetAvailableProvider, appDependencyGraphImpl.fileManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideKeeneticAPIProvider, sandboxProvider, onStartUpdateClickListenerProvider));
        }

        @Override
        public void inject(FirmwareUpdateAlertBottomSheet bottomSheet) {
            injectFirmwareUpdateAlertBottomSheet(bottomSheet);
        }

        private FirmwareUpdateAlertBottomSheet injectFirmwareUpdateAlertBottomSheet(
                FirmwareUpdateAlertBottomSheet instance) {
            // Because the provider is memoized, this Lazy hands out the component's single
            // presenter rather than a new one per sheet.
            FirmwareUpdateAlertBottomSheet_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(firmwareUpdateAlertPresenterProvider));
            return instance;
        }
    }

    /**
     * Creates IntelliQoS components. The device model is passed in directly rather than taken from
     * a parent component.
     */
    private static final class IntelliQoSComponentFactory implements IntelliQoSComponent.Factory {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private IntelliQoSComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
        }

        @Override
        public IntelliQoSComponent create(DeviceModel deviceModel) {
            // deviceModel must be non-null. It becomes the only device binding for the IntelliQoS
            // manager.
            Preconditions.checkNotNull(deviceModel);
            return new IntelliQoSComponentImpl(appDependencyGraphImpl, deviceModel);
        }
    }

    /**
     * Component for the IntelliQoS screen. The device model given to create is the single device
     * binding for both manager and presenter.
     */
    private static final class IntelliQoSComponentImpl implements IntelliQoSComponent {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final IntelliQoSComponentImpl intelliQoSComponentImpl = this;

        private Provider<DeviceModel> deviceModelProvider;

        private Provider<IntelliQoSManager> intelliQoSManagerProvider;

        private Provider<IntelliQoSPresenter> intelliQoSPresenterProvider;

        private IntelliQoSComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                DeviceModel deviceModel) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            initialize(deviceModel);
        }

        @SuppressWarnings("unchecked")
        private void initialize(DeviceModel deviceModel) {
            this.deviceModelProvider = InstanceFactory.create(deviceModel);
            // The manager is unscoped and is rebuilt for every presenter, always with the device
            // model passed to create.
            this.intelliQoSManagerProvider = IntelliQoSManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
            this.intelliQoSPresenterProvider = IntelliQoSPresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, intelliQoSManagerProvider);
        }

        @Override
        public void inject(IntelliQoSFragment fragment) {
            injectIntelliQoSFragment(fragment);
        }

        private IntelliQoSFragment injectIntelliQoSFragment(IntelliQoSFragment instance) {
            // Each inject call creates a new Lazy, so each fragment builds its own presenter and
            // manager on first use.
            IntelliQoSFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(intelliQoSPresenterProvider));
            return instance;
        }
    }

    /**
     * Component for the event list. It keeps the app, main and authorized-flow components and
     * receives the network UID at construction.
     */
    private static final class EventsComponentImpl implements EventsComponent {
        private final AppDependencyGraphImpl appDependencyGraphImpl;

        private final MainComponentImpl mainComponentImpl;

        private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

        private final EventsComponentImpl eventsComponentImpl = this;

        private Provider<String> networkUidProvider;

        private Provider<EventListPresenter> eventListPresenterProvider;

        private EventsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
                MainComponentImpl mainComponentImpl, AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
                String networkUid) {
            this.appDependencyGraphImpl = appDependencyGraphImpl;
            this.mainComponentImpl = mainComponentImpl;
            this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
            initialize(networkUid);
        }

    }
}
