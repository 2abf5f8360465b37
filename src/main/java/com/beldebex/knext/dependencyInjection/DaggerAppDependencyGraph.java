package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.coala.ICoalaStorage;
import com.beldebex.knext.ApplicationState;
import com.beldebex.knext.adapters.TcpProxyConfigAdapter;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.dependencyInjection.segmenteditor.SegmentEditorComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsModule;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsModule_ProvideSegmentInteractorFactory;
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.EventHelper;
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper;
import com.beldebex.knext.helpers.InterfaceListHelper;
import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.helpers.ServerErrorHelper;
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.helpers.parsing.ContentFilterParser;
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;
import com.beldebex.knext.helpers.parsing.DlnaManagerParser;
import com.beldebex.knext.helpers.parsing.NotificationsParser;
import com.beldebex.knext.helpers.parsing.NotificationsParser_Factory;
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser;
import com.beldebex.knext.helpers.parsing.UsbParser;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.infrastructure.storage.InRamStorage;
import com.beldebex.knext.infrastructure.storage.InRamStorage_Factory;
import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage;
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor_Factory;
import com.beldebex.knext.interactors.dns.DnsInteractor;
import com.beldebex.knext.interactors.segments.SegmentsInteractor;
import com.beldebex.knext.managers.AndroidColorManager;
import com.beldebex.knext.managers.AndroidColorManager_Factory;
import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.AndroidPermissionsManager_Factory;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.AppDataManager;
import com.beldebex.knext.managers.AppDataManager_Factory;
import com.beldebex.knext.managers.AppInitializeManager;
import com.beldebex.knext.managers.CrashManager_Factory;
import com.beldebex.knext.managers.CryptoManager;
import com.beldebex.knext.managers.CryptoManager_Factory;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.DeepLinkManager_Factory;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.DnsConfigurationManager;
import com.beldebex.knext.managers.DnsConfigurationManager_Factory;
import com.beldebex.knext.managers.DslManager;
import com.beldebex.knext.managers.DslManager_Factory;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.FileManager_Factory;
import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.IconsManager;
import com.beldebex.knext.managers.IconsManager_Factory;
import com.beldebex.knext.managers.InAppUpdateManager;
import com.beldebex.knext.managers.InAppUpdateManager_Factory;
import com.beldebex.knext.managers.IntelliQoSManager;
import com.beldebex.knext.managers.IntelliQoSManager_Factory;
import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.managers.KeenDnsManager_Factory;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager_Factory;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.LteManager_Factory;
import com.beldebex.knext.managers.MultimodesManager_Factory;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager_Factory;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.MwsManager_Factory;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.ServicesUrlProvider_Factory;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.StatisticManager_Factory;
import com.beldebex.knext.managers.TimeStringManager;
import com.beldebex.knext.managers.TimeStringManager_Factory;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.UrlManager_Factory;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.managers.UsbModemManager_Factory;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.AuthenticationManager_Factory;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.INetworksStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.NotificationsManager;
import com.beldebex.knext.managers.account.NotificationsManager_Factory;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.account.WarrantyManager;
import com.beldebex.knext.managers.account.WarrantyManager_Factory;
import com.beldebex.knext.managers.applications.AfpManager;
import com.beldebex.knext.managers.applications.AfpManager_Factory;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager;
import com.beldebex.knext.managers.applications.ApplicationStatisticManager_Factory;
import com.beldebex.knext.managers.applications.CifsManager;
import com.beldebex.knext.managers.applications.CifsManager_Factory;
import com.beldebex.knext.managers.applications.FtpManager;
import com.beldebex.knext.managers.applications.FtpManager_Factory;
import com.beldebex.knext.managers.applications.IpsecL2tpManager;
import com.beldebex.knext.managers.applications.IpsecL2tpManager_Factory;
import com.beldebex.knext.managers.applications.IpsecManager;
import com.beldebex.knext.managers.applications.IpsecManager_Factory;
import com.beldebex.knext.managers.applications.OpenConnectManager;
import com.beldebex.knext.managers.applications.OpenConnectManager_Factory;
import com.beldebex.knext.managers.applications.PptpManager;
import com.beldebex.knext.managers.applications.PptpManager_Factory;
import com.beldebex.knext.managers.applications.SFtpManager;
import com.beldebex.knext.managers.applications.SFtpManager_Factory;
import com.beldebex.knext.managers.applications.SstpManager;
import com.beldebex.knext.managers.applications.SstpManager_Factory;
import com.beldebex.knext.managers.applications.UdpProxyManager;
import com.beldebex.knext.managers.applications.UdpProxyManager_Factory;
import com.beldebex.knext.managers.applications.WebDavManager;
import com.beldebex.knext.managers.applications.WebDavManager_Factory;
import com.beldebex.knext.managers.connections.IKEv1Manager;
import com.beldebex.knext.managers.connections.IKEv1Manager_Factory;
import com.beldebex.knext.managers.connections.IKEv2Manager;
import com.beldebex.knext.managers.connections.IKEv2Manager_Factory;
import com.beldebex.knext.managers.connections.L2TPIPSECManager;
import com.beldebex.knext.managers.connections.L2TPIPSECManager_Factory;
import com.beldebex.knext.managers.connections.L2TPManager;
import com.beldebex.knext.managers.connections.L2TPManager_Factory;
import com.beldebex.knext.managers.connections.SSTPManager;
import com.beldebex.knext.managers.connections.SSTPManager_Factory;
import com.beldebex.knext.managers.connections.SmsManager;
import com.beldebex.knext.managers.connections.SmsManager_Factory;
import com.beldebex.knext.managers.connections.UsbDslManager;
import com.beldebex.knext.managers.connections.UsbDslManager_Factory;
import com.beldebex.knext.managers.connections.WireguardManager;
import com.beldebex.knext.managers.connections.WireguardManager_Factory;
import com.beldebex.knext.managers.contentFilters.DnsManager;
import com.beldebex.knext.managers.contentFilters.DnsManager_Factory;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager;
import com.beldebex.knext.managers.contentFilters.PaidDnsManager_Factory;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager;
import com.beldebex.knext.managers.contentFilters.PublicDnsManager_Factory;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager_Factory;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager_Factory;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager_Factory;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications;
import com.beldebex.knext.models.service.account.IconModel;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppPerformance;
import com.beldebex.knext.multipleFlavor.AppPush;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.others.errors.NdmErrorsFactory;
import com.beldebex.knext.providers.InternetSafetyProvider;
import com.beldebex.knext.ui.authentication.CloudEnterActivity;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.eula.EulaFragment;
import com.beldebex.knext.ui.authentication.eula.EulaFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter_Factory;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter_Factory;
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthFragment;
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthPresenter;
import com.beldebex.knext.ui.authentication.keycloakauth.KeyCloakAuthPresenter_Factory;
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity;
import com.beldebex.knext.ui.authentication.onboarding.OnboardingActivity_MembersInjector;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment_MembersInjector;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter_Factory;
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment;
import com.beldebex.knext.ui.refactored.authorizedflow.AuthorizedFlowFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowComponent;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowModule;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule_NavigatorHolderFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.di.AuthorizedFlowNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.di.ConnectedDevicesArchiveComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardModule;
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardModule_GetDeviceModelFactory;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsFragmentDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter_Factory;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.di.IconsComponent;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter_Factory;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsModule;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsModule_CdPreferenceViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment;
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardComponent;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardModule;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardModule_DashboardViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardNavigationModule;
import com.beldebex.knext.ui.refactored.dashboard.screen.di.DashboardNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen.RciSendActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di.DslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di.UsbDslComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di.Ip6ToIp4TunnelComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di.SmsComponent;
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
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di.L2TPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di.L2TPIPSECComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di.OpenConnectComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di.SSTPComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di.ProxyComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di.WireguardComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.DnsModule;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.DnsModule_ProvideDnsInteractorFactory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNameSheetDialog_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment.CreateSegmentDialogFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment.CreateSegmentDialogFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment.CreateSegmentDialogPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment.CreateSegmentDialogPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment.RenameSegmentDialogFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment.RenameSegmentDialogFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment.RenameSegmentDialogPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment.RenameSegmentDialogPresenter_Factory;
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
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter_Factory_Impl;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter;
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertPresenter;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter;
import com.beldebex.knext.ui.refactored.events.EventListFragment;
import com.beldebex.knext.ui.refactored.events.EventListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.events.EventListPresenter;
import com.beldebex.knext.ui.refactored.events.EventListPresenter_Factory;
import com.beldebex.knext.ui.refactored.events.di.EventsComponent;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter_Factory;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter_Factory;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter_Factory;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity;
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainModule;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainModule_MainScreenViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule_NavigatorHolderFactory;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory;
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment;
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListComponent;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListModule;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListModule_NetworksListViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListNavigationModule;
import com.beldebex.knext.ui.refactored.networks.di.NetworksListNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory;
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di.NetworkSettingsComponent;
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
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.WarrantyPresenter_Factory;
import com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di.WarrantyComponent;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter_Factory;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di.SelectDeviceForTorrentComponent;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter_Factory;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter_Factory;
import com.beldebex.knext.ui.refactored.test.TestArqSpeedTestActivity;
import com.beldebex.knext.ui.refactored.test.TestArqSpeedTestActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.test.cmd.CmdTestActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter_Factory;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter_Factory;
import com.beldebex.knext.ui.refactored.usb.di.UsbComponent;
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment;
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment_MembersInjector;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileComponent;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileModule;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileModule_UserProfileViewModelFactoryFactory;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileNavigationModule;
import com.beldebex.knext.ui.refactored.userprofile.di.UserProfileNavigationModule_RouterFactory;
import com.beldebex.knext.ui.refactored.userprofile.presentation.UserProfileViewModelFactory;
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity_MembersInjector;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter_Factory;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Root of the dependency graph. The constructor is private, so instances come only through
 * builder(); the nested classes below share the providers held by the top-level graph.
 */
public final class DaggerAppDependencyGraph {
  private DaggerAppDependencyGraph() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Per-device child scope for the wireless access control screen. The DeviceModel given at
   * creation is the only value it binds itself; all other presenter inputs come from the app
   * graph.
   */
  private static final class WirelessAccessControlComponentImpl implements WirelessAccessControlComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<WirelessAccessControlPresenter> wirelessAccessControlPresenterProvider;

    private final WirelessAccessControlComponentImpl wirelessAccessControlComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private WirelessAccessControlComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel model) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(model);
    }

    /**
     * deviceModelProvider has to be assigned before the presenter factory is created, because the
     * factory takes the field's current value; a reordering would pass null.
     */
    private void initialize(final DeviceModel model) {
      this.deviceModelProvider = InstanceFactory.create(model);
      // The presenter binding is unscoped, so every get() on this provider builds a new presenter
      // with the same device model.
      this.wirelessAccessControlPresenterProvider = WirelessAccessControlPresenter_Factory.create(deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.mwsManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    @Override
    public void inject(WirelessAccessControlActivity activity) {
      injectWirelessAccessControlActivity(activity);
    }

    /**
     * The activity receives the provider, not a presenter, so how many presenters exist depends on
     * how often the activity calls get(). This differs from the fragments below, which receive a
     * Lazy.
     */
    private WirelessAccessControlActivity injectWirelessAccessControlActivity(
        WirelessAccessControlActivity instance) {
      WirelessAccessControlActivity_MembersInjector.injectPresenterProvider(instance, wirelessAccessControlPresenterProvider);
      return instance;
    }
  }

  private static final class WirelessAccessControlComponentFactory implements WirelessAccessControlComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private WirelessAccessControlComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    /**
     * Rejects a null model here, at creation, rather than later when a presenter is first built.
     */
    @Override
    public WirelessAccessControlComponent create(DeviceModel model) {
      Preconditions.checkNotNull(model);
      return new WirelessAccessControlComponentImpl(appDependencyGraphImpl, model);
    }
  }

  /**
   * Child of the connections scope that binds one interface name. The device model comes from the
   * parent connections component, so every WireGuard screen opened under it works on that same
   * device.
   */
  private static final class WireguardComponentImpl implements WireguardComponent {
    private Provider<String> ifaceNameProvider;

    private Provider<WireguardManager> wireguardManagerProvider;

    private Provider<WireguardPresenter> wireguardPresenterProvider;

    private final WireguardComponentImpl wireguardComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private WireguardComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
      initialize(ifaceName);
    }

    /**
     * Fields are assigned in dependency order: ifaceNameProvider and wireguardManagerProvider must
     * exist before the presenter factory reads them. The manager is unscoped, so each presenter
     * built here gets its own WireguardManager.
     */
    private void initialize(final String ifaceName) {
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      this.wireguardManagerProvider = WireguardManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider);
      this.wireguardPresenterProvider = WireguardPresenter_Factory.create(appDependencyGraphImpl.provideContextProvider, connectionsComponentImpl.deviceModelProvider, ifaceNameProvider, wireguardManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, appDependencyGraphImpl.fileManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(WireguardFragment fragment) {
      injectWireguardFragment(fragment);
    }

    /**
     * DoubleCheck.lazy defers building the presenter until the fragment first calls get() and then
     * returns that same instance for that Lazy. Each inject call makes a new Lazy, so each
     * fragment instance gets its own presenter.
     */
    private WireguardFragment injectWireguardFragment(WireguardFragment instance) {
      WireguardFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(wireguardPresenterProvider));
      return instance;
    }
  }

  private static final class WireguardComponentFactory implements WireguardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private WireguardComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public WireguardComponent create(String ifaceName) {
      Preconditions.checkNotNull(ifaceName);
      return new WireguardComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, ifaceName);
    }
  }

  /**
   * Child of the authorized-flow scope. The presenter navigates through the authorized flow's
   * router, so it shares navigation with the other screens of that flow.
   */
  private static final class WarrantyComponentImpl implements WarrantyComponent {
    private Provider<WarrantyManager> warrantyManagerProvider;

    private Provider<WarrantyPresenter> warrantyPresenterProvider;

    private final WarrantyComponentImpl warrantyComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private WarrantyComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize();
    }

    /**
     * The manager provider has to be set before the presenter factory that takes it. Both are
     * unscoped, so every presenter gets a new WarrantyManager.
     */
    private void initialize() {
      this.warrantyManagerProvider = WarrantyManager_Factory.create(appDependencyGraphImpl.provideTokenStorageProvider, appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.provideUtilityServiceProvider);
      this.warrantyPresenterProvider = WarrantyPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, warrantyManagerProvider);
    }

    @Override
    public void inject(WarrantyFragment fragment) {
      injectWarrantyFragment(fragment);
    }

    /**
     * The presenter is created lazily, once per injected fragment. A second fragment injected by
     * the same component gets a separate presenter.
     */
    private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
      WarrantyFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(warrantyPresenterProvider));
      return instance;
    }
  }

  private static final class WarrantyComponentFactory implements WarrantyComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private WarrantyComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    /**
     * There are no runtime arguments, so no null check is needed; each call returns an independent
     * component.
     */
    @Override
    public WarrantyComponent create() {
      return new WarrantyComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  /**
   * Unlike the other child scopes, this one caches its bindings. The router and the view-model
   * factory are each built at most once per component instance.
   */
  private static final class UserProfileComponentImpl implements UserProfileComponent {
    private Provider<UserProfileRouter> routerProvider;

    private Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider;

    private final UserProfileComponentImpl userProfileComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UserProfileComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        UserProfileModule userProfileModuleParam,
        UserProfileNavigationModule userProfileNavigationModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize(userProfileModuleParam, userProfileNavigationModuleParam);
    }

    /**
     * routerProvider must be assigned first because the view-model factory binding takes it as an
     * input. Wrapping both in DoubleCheck.provider makes the view-model factory and every model it
     * creates use the same router instance within this component.
     */
    private void initialize(final UserProfileModule userProfileModuleParam,
        final UserProfileNavigationModule userProfileNavigationModuleParam) {
      this.routerProvider = DoubleCheck.provider(UserProfileNavigationModule_RouterFactory.create(userProfileNavigationModuleParam, appDependencyGraphImpl.servicesUrlProvider, authorizedFlowComponentImpl.routerProvider));
      this.userProfileViewModelFactoryProvider = DoubleCheck.provider(UserProfileModule_UserProfileViewModelFactoryFactory.create(userProfileModuleParam, appDependencyGraphImpl.provideUserManagerProvider, appDependencyGraphImpl.authenticationManagerProvider, appDependencyGraphImpl.sharedPrefManagerProvider, appDependencyGraphImpl.provideDeviceMetaDataProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideContextProvider));
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    /**
     * The factory is resolved eagerly with get() at injection time, not lazily. Fragments injected
     * from the same component therefore share one UserProfileViewModelFactory.
     */
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectUserProfileViewModelFactory(instance, userProfileViewModelFactoryProvider.get());
      return instance;
    }
  }

  private static final class UserProfileComponentFactory implements UserProfileComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UserProfileComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    /**
     * Fresh module instances are created on every call, so no module state carries over between
     * two user profile components.
     */
    @Override
    public UserProfileComponent create() {
      return new UserProfileComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, new UserProfileModule(), new UserProfileNavigationModule());
    }
  }

  /**
   * Child of the connections scope with no arguments of its own. Both the device model and the USB
   * DSL manager come from the parent, so they are shared with the parent's other screens in
   * whatever scope the parent gives them.
   */
  private static final class UsbDslComponentImpl implements UsbDslComponent {
    private Provider<UsbDslPresenter> usbDslPresenterProvider;

    private final UsbDslComponentImpl usbDslComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private UsbDslComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
      initialize();
    }

    /**
     * Only the presenter binding is local; it is unscoped, so each get() builds a new presenter
     * over the parent's shared manager.
     */
    private void initialize() {
      this.usbDslPresenterProvider = UsbDslPresenter_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, connectionsComponentImpl.usbDslManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.getDeviceControlManagerParserProvider);
    }

    @Override
    public void inject(UsbDslFragment fragment) {
      injectUsbDslFragment(fragment);
    }

    /**
     * The presenter is built on first access through the Lazy, one per injected fragment.
     */
    private UsbDslFragment injectUsbDslFragment(UsbDslFragment instance) {
      UsbDslFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(usbDslPresenterProvider));
      return instance;
    }
  }

  private static final class UsbDslComponentFactory implements UsbDslComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private UsbDslComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public UsbDslComponent create() {
      return new UsbDslComponentImpl(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  /**
   * Child of the authorized-flow scope that binds one network identifier. The USB list presenter
   * uses it together with the flow's router.
   */
  private static final class UsbComponentImpl implements UsbComponent {
    private Provider<String> networkUidProvider;

    private Provider<UsbListPresenter> usbListPresenterProvider;

    private final UsbComponentImpl usbComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UsbComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl, String networkUid) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize(networkUid);
    }

    /**
     * networkUidProvider has to exist before the presenter factory is created, since the factory
     * holds that provider rather than the string.
     */
    private void initialize(final String networkUid) {
      this.networkUidProvider = InstanceFactory.create(networkUid);
      this.usbListPresenterProvider = UsbListPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, networkUidProvider, appDependencyGraphImpl.provideUsbManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider);
    }

    @Override
    public void inject(UsbListFragment fragment) {
      injectUsbListFragment(fragment);
    }

    /**
     * Deferred creation gives one presenter per fragment instance, created when the fragment first
     * asks for it.
     */
    private UsbListFragment injectUsbListFragment(UsbListFragment instance) {
      UsbListFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(usbListPresenterProvider));
      return instance;
    }
  }

  private static final class UsbComponentFactory implements UsbComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private UsbComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public UsbComponent create(String networkUid) {
      Preconditions.checkNotNull(networkUid);
      return new UsbComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * Child scope keyed by a device identifier string. The settings presenter reads this identifier
   * together with the shared device repository.
   */
  private static final class UnregDevicesSettingsComponentImpl implements UnregDevicesSettingsComponent {
    private Provider<String> deviceCidProvider;

    private Provider<UnregDevicesSettingsPresenter> unregDevicesSettingsPresenterProvider;

    private final UnregDevicesSettingsComponentImpl unregDevicesSettingsComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private UnregDevicesSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        String deviceCid) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(deviceCid);
    }

    /**
     * deviceCidProvider is assigned before the presenter factory that depends on it. The presenter
     * binding is unscoped, so each get() creates a new presenter for the same identifier.
     */
    private void initialize(final String deviceCid) {
      this.deviceCidProvider = InstanceFactory.create(deviceCid);
      this.unregDevicesSettingsPresenterProvider = UnregDevicesSettingsPresenter_Factory.create(deviceCidProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider);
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
      this.selectDeviceForTorrentPresenterProvider = SelectDeviceForTorrentPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, torrentDataProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.multipleDeviceControlManagerProvider, appDependencyGraphImpl.provideDevicesManagerProvider);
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

    private Provider<CreateSegmentDialogPresenter> createSegmentDialogPresenterProvider;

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
      this.createSegmentDialogPresenterProvider = CreateSegmentDialogPresenter_Factory.create(provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    @Override
    public SegmentEditorComponent.Factory getSegmentEditorComponentFactory() {
      // Each call returns a new factory object, but all of them hold this component. Editor
      // components built from them therefore sit under the same segments scope and interactor.
      return new SegmentEditorComponentFactory(appDependencyGraphImpl, segmentsComponentImpl);
    }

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

    @Override
    public void inject(CreateSegmentDialogFragment fragment) {
      injectCreateSegmentDialogFragment(fragment);
    }

    private CreateSegmentDialogFragment injectCreateSegmentDialogFragment(
        CreateSegmentDialogFragment instance) {
      CreateSegmentDialogFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(createSegmentDialogPresenterProvider));
      return instance;
    }
  }  /**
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

    @SuppressWarnings("unchecked")
    private void initialize(final String editIface) {
      // Lets the plain interface name be passed where a provider is expected. Every get() returns
      // this same string.
      this.editIfaceProvider = InstanceFactory.create(editIface);
      // Built before the presenter provider below, which is handed this field's current value. If
      // the two steps were swapped, the presenter factory would receive null. This provider is not
      // cached, so each presenter gets its own SSTPManager.
      this.sSTPManagerProvider =
          SSTPManager_Factory.create(
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.sSTPPresenterProvider =
          SSTPPresenter_Factory.create(
              editIfaceProvider,
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              sSTPManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(SSTPFragment fragment) {
      injectSSTPFragment(fragment);
    }

    private SSTPFragment injectSSTPFragment(SSTPFragment instance) {
      // DoubleCheck.lazy defers building the presenter until the fragment first calls get(), and
      // that Lazy returns the same presenter on later calls. Each inject() call wraps a new Lazy,
      // so two fragments injected through one component get separate presenters.
      SSTPFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(sSTPPresenterProvider));
      return instance;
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

    private Provider<RenameSegmentDialogPresenter> renameSegmentDialogPresenterProvider;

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
      this.renameSegmentDialogPresenterProvider = RenameSegmentDialogPresenter_Factory.create(segmentIdProvider, segmentsComponentImpl.provideSegmentInteractorProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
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
    public void inject(RenameSegmentDialogFragment fragment) {
      injectRenameSegmentDialogFragment(fragment);
    }

    private RenameSegmentDialogFragment injectRenameSegmentDialogFragment(
        RenameSegmentDialogFragment instance) {
      RenameSegmentDialogFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(renameSegmentDialogPresenterProvider));
      return instance;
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

  /**
   * Several SSTP components with different interface names can be created from one factory. They
   * all share the same connections component and therefore the same device model.
   */
  private static final class SSTPComponentFactory implements SSTPComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private SSTPComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public SSTPComponent create(String editIface) {
      // Rejects a null name here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(editIface);
      return new SSTPComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for one proxy interface screen. Unlike SSTP it has no manager of its own; the
   * presenter takes the device interfaces control manager directly.
   */
  private static final class ProxyComponentImpl implements ProxyComponent {
    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ProxyComponentImpl proxyComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<ProxyPresenter> proxyPresenterProvider;

    private ProxyComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl,
        String editIface) {
      // Parent references must be set before initialize() reads them.
      this.connectionsComponentImpl = connectionsComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(editIface);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String editIface) {
      // Must be created before the presenter provider, which receives it.
      this.editIfaceProvider = InstanceFactory.create(editIface);
      this.proxyPresenterProvider =
          ProxyPresenter_Factory.create(
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              connectionsComponentImpl.deviceModelProvider,
              editIfaceProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider);
    }

    @Override
    public void inject(ProxyFragment fragment) {
      injectProxyFragment(fragment);
    }

    private ProxyFragment injectProxyFragment(ProxyFragment instance) {
      // Presenter creation is deferred to the fragment's first get(). Each injection gets its own
      // Lazy and so its own presenter.
      ProxyFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(proxyPresenterProvider));
      return instance;
    }
  }

  private static final class ProxyComponentFactory implements ProxyComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private ProxyComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public ProxyComponent create(String editIface) {
      Preconditions.checkNotNull(editIface);
      return new ProxyComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component bound to one device model and one application. Both are fixed for the component's
   * life.
   */
  private static final class PrivateCloudComponentImpl implements PrivateCloudComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private final PrivateCloudComponentImpl privateCloudComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<ApplicationInfo> applicationInfoProvider;

    private Provider<WebDavManager> webDavManagerProvider;

    private Provider<FtpManager> ftpManagerProvider;

    private Provider<SFtpManager> sFtpManagerProvider;

    private Provider<WebDavPresenter> webDavPresenterProvider;

    private Provider<FtpPresenter> ftpPresenterProvider;

    private Provider<SFtpPresenter> sFtpPresenterProvider;

    private PrivateCloudComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModel,
        ApplicationInfo application) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Kept as a field for the provide*Manager() methods. They use this exact object, which is
      // also the one wrapped in deviceModelProvider.
      this.deviceModel = deviceModel;
      initialize(deviceModel, application);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModel, final ApplicationInfo application) {
      // Must come first, since every manager and presenter provider below takes it.
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      this.webDavManagerProvider =
          WebDavManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      // Only the presenters use the application info. It must be set before the first presenter
      // provider reads it.
      this.applicationInfoProvider = InstanceFactory.create(application);
      this.webDavPresenterProvider =
          WebDavPresenter_Factory.create(
              webDavManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
      this.ftpManagerProvider =
          FtpManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.ftpPresenterProvider =
          FtpPresenter_Factory.create(
              ftpManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
      this.sFtpManagerProvider =
          SFtpManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.sFtpPresenterProvider =
          SFtpPresenter_Factory.create(
              sFtpManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              deviceModelProvider,
              applicationInfoProvider);
    }

    /**
     * Builds a new WebDavManager on every call and does not go through webDavManagerProvider. A
     * caller therefore never gets the instance a presenter holds. The shared dependencies are read
     * from the app graph at call time.
     */
    @Override
    public WebDavManager provideWebDavManager() {
      return new WebDavManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public FtpManager provideFtpManager() {
      // Same as provideWebDavManager(): a new FtpManager on each call, separate from any
      // presenter's manager.
      return new FtpManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public SFtpManager provideSFtpManager() {
      // Same as provideWebDavManager(): a new SFtpManager on each call, separate from any
      // presenter's manager.
      return new SFtpManager(
          deviceModel,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.deviceSystemControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public void inject(WebDavFragment fragment) {
      injectWebDavFragment(fragment);
    }

    @Override
    public void inject(FtpFragment fragment) {
      injectFtpFragment(fragment);
    }

    @Override
    public void inject(SFtpFragment fragment) {
      injectSFtpFragment(fragment);
    }

    private WebDavFragment injectWebDavFragment(WebDavFragment instance) {
      // Each injected fragment gets its own lazily built presenter, and that presenter gets its
      // own manager because the manager provider is not cached.
      WebDavFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(webDavPresenterProvider));
      return instance;
    }

    private FtpFragment injectFtpFragment(FtpFragment instance) {
      FtpFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(ftpPresenterProvider));
      return instance;
    }

    private SFtpFragment injectSFtpFragment(SFtpFragment instance) {
      SFtpFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(sFtpPresenterProvider));
      return instance;
    }
  }

  private static final class PrivateCloudComponentFactory implements PrivateCloudComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private PrivateCloudComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public PrivateCloudComponent create(DeviceModel deviceModel, ApplicationInfo application) {
      // Both arguments are required. A null device model or application fails here rather than
      // inside a presenter later.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(application);
      return new PrivateCloudComponentImpl(appDependencyGraphImpl, deviceModel, application);
    }
  }

  /**
   * Component for one OpenConnect interface screen. The presenter is given the interface name, the
   * device model from the connections component, and the app-wide managers.
   */
  private static final class OpenConnectComponentImpl implements OpenConnectComponent {
    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final OpenConnectComponentImpl openConnectComponentImpl = this;

    private Provider<String> ifaceNameProvider;

    private Provider<OpenConnectPresenter> openConnectPresenterProvider;

    private OpenConnectComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl,
        String ifaceName) {
      // Parent references must be set before initialize() reads them.
      this.connectionsComponentImpl = connectionsComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(ifaceName);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String ifaceName) {
      // Must be created before the presenter provider, which receives it.
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      this.openConnectPresenterProvider =
          OpenConnectPresenter_Factory.create(
              ifaceNameProvider,
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(OpenConnectFragment fragment) {
      injectOpenConnectFragment(fragment);
    }

    private OpenConnectFragment injectOpenConnectFragment(OpenConnectFragment instance) {
      // Presenter creation is deferred to the fragment's first get(). A new Lazy per injection
      // means a new presenter per fragment.
      OpenConnectFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(openConnectPresenterProvider));
      return instance;
    }
  }

  private static final class OpenConnectComponentFactory implements OpenConnectComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private OpenConnectComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public OpenConnectComponent create(String ifaceName) {
      Preconditions.checkNotNull(ifaceName);
      return new OpenConnectComponentImpl(
          appDependencyGraphImpl, connectionsComponentImpl, ifaceName);
    }
  }

  /**
   * Component for the networks list. The router and the view model factory are each created once
   * per component and then shared.
   */
  private static final class NetworksListComponentImpl implements NetworksListComponent {
    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final NetworksListComponentImpl networksListComponentImpl = this;

    private Provider<NetworksListRouter> routerProvider;

    private Provider<NetworksListViewModelFactory> networksListViewModelFactoryProvider;

    private final Boolean isNeedShowProfileAtStart;

    private NetworksListComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        NetworksListModule networksListModule,
        NetworksListNavigationModule networksListNavigationModule,
        Boolean isNeedShowProfileAtStart) {
      // authorizedFlowComponentImpl and appDependencyGraphImpl must be assigned before
      // initialize(), which reads their providers.
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Stored because injection reads it after initialize() has returned.
      this.isNeedShowProfileAtStart = isNeedShowProfileAtStart;
      initialize(networksListModule, networksListNavigationModule, isNeedShowProfileAtStart);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NetworksListModule networksListModule,
        final NetworksListNavigationModule networksListNavigationModule,
        final Boolean isNeedShowProfileAtStart) {
      // DoubleCheck.provider builds the router once per component and returns it on every later
      // get(). It must be assigned before the view model factory provider, which is given
      // routerProvider.
      this.routerProvider = DoubleCheck.provider(NetworksListNavigationModule_RouterFactory.create(
          networksListNavigationModule,
          authorizedFlowComponentImpl.routerProvider));
      // One factory per component, built on first get(). Later injections through this component
      // receive the same factory, which holds the same router.
      this.networksListViewModelFactoryProvider =
          DoubleCheck.provider(
              NetworksListModule_NetworksListViewModelFactoryFactory.create(
                  networksListModule,
                  appDependencyGraphImpl.provideEventsManagerProvider,
                  appDependencyGraphImpl.provideNetworksManagerProvider,
                  appDependencyGraphImpl.provideDeviceManagerProvider,
                  appDependencyGraphImpl.provideRegionsManagerProvider,
                  appDependencyGraphImpl.mwsManagerProvider,
                  appDependencyGraphImpl.androidPermissionsManagerProvider,
                  appDependencyGraphImpl.provideStorageProvider,
                  routerProvider,
                  appDependencyGraphImpl.provideAppRemoteConfigProvider,
                  appDependencyGraphImpl.provideRxSchedulersProvider));
    }

    @Override
    public void inject(NetworksListFragment fragment) {
      injectNetworksListFragment(fragment);
    }

    private NetworksListFragment injectNetworksListFragment(NetworksListFragment instance) {
      // Unlike the presenter screens, get() is called here immediately. The factory and its router
      // are therefore built during the first injection, not deferred.
      NetworksListFragment_MembersInjector.injectNetworksListViewModelFactory(
          instance, networksListViewModelFactoryProvider.get());
      // The flag is fixed when the component is created. Every fragment injected through this
      // component receives the same value.
      NetworksListFragment_MembersInjector.injectIsNeedShowProfileAtStart(
          instance, isNeedShowProfileAtStart);
      return instance;
    }
  }

  private static final class NetworksListComponentFactory implements NetworksListComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private NetworksListComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public NetworksListComponent create(boolean isNeedShowProfileAtStart) {
      Preconditions.checkNotNull(isNeedShowProfileAtStart);
      // Each component gets its own module instances, so separate network list components do not
      // share them.
      return new NetworksListComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl,
          new NetworksListModule(), new NetworksListNavigationModule(), isNeedShowProfileAtStart);
    }
  }
  /**
   * Component scoped to one network, keyed by the uid given to its factory. The uid reaches both
   * the presenter and the fragment.
   */
  private static final class NetworkSettingsComponentImpl implements NetworkSettingsComponent {
    private final NetworkSettingsComponentImpl networkSettingsComponentImpl = this;

    private Provider<String> networkUidProvider;

    private Provider<NetworkSettingsPresenter> networkSettingsPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final String networkUid;

    /**
     * The uid is stored as a field and also wrapped in a provider. The field is handed to the
     * fragment and the provider to the presenter factory, so both see the same string.
     */
    private NetworkSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainComponentImpl mainComponentImplParam,
        AuthorizedFlowComponentImpl authorizedFlowComponentImplParam, String networkUidParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.mainComponentImpl = mainComponentImplParam;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImplParam;
      this.networkUid = networkUidParam;
      initialize(networkUidParam);
      
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String networkUidParam) {
      // The uid is wrapped once here, so every presenter this component builds gets the same
      // value.
      this.networkUidProvider = InstanceFactory.create(networkUidParam);
      // This provider is not scoped, so each get() builds a new presenter. The router comes from
      // the authorized-flow component, and the managers come from the app graph.
      this.networkSettingsPresenterProvider = NetworkSettingsPresenter_Factory.create(authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideDevicesManagerProvider, appDependencyGraphImpl.provideUserManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, networkUidProvider);
    }

    @Override
    public void inject(NetworkSettingsFragment networkSettingsFragment) {
      injectNetworkSettingsFragment(networkSettingsFragment);
    }

    /**
     * The presenter is wrapped in DoubleCheck.lazy on each injection. Each fragment instance gets
     * its own presenter, created on its first get() and reused after that. The presenter is not
     * built during injection.
     */
    private NetworkSettingsFragment injectNetworkSettingsFragment(
        NetworkSettingsFragment instance) {
      NetworkSettingsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(networkSettingsPresenterProvider));
      NetworkSettingsFragment_MembersInjector.injectNetworkUid(instance, networkUid);
      return instance;
    }
  }

  private static final class NetworkSettingsComponentFactory implements NetworkSettingsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private NetworkSettingsComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainComponentImpl mainComponentImplParam,
        AuthorizedFlowComponentImpl authorizedFlowComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.mainComponentImpl = mainComponentImplParam;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImplParam;
    }

    @Override
    public NetworkSettingsComponent create(String networkUid) {
      // A null uid fails here with a NullPointerException, before any provider wiring runs.
      Preconditions.checkNotNull(networkUid);
      return new NetworkSettingsComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * Main screen component. Its router, navigator holder and view model factory are each created
   * once per component instance.
   */
  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<MainRouter> routerProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private Provider<MainScreenViewModelFactory> mainScreenViewModelFactoryProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private MainComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        MainNavigationModule mainNavigationModuleParam, MainModule mainModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      initialize(mainNavigationModuleParam, mainModuleParam);
      
    }

    /**
     * Order matters. routerProvider is passed into the view model factory, so it must be assigned
     * first. If it were still null here, the factory would hold a null provider and fail on its
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainNavigationModule mainNavigationModuleParam,
        final MainModule mainModuleParam) {
      this.routerProvider = DoubleCheck.provider(MainNavigationModule_RouterFactory.create(mainNavigationModuleParam));
      this.mainScreenViewModelFactoryProvider = DoubleCheck.provider(MainModule_MainScreenViewModelFactoryFactory.create(mainModuleParam, appDependencyGraphImpl.authenticationManagerProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider));
      // The navigator holder comes from the same module instance as the router. Both belong to
      // this component's navigation setup.
      this.navigatorHolderProvider = DoubleCheck.provider(MainNavigationModule_NavigatorHolderFactory.create(mainNavigationModuleParam));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * A new child factory is returned on every call. Every child it creates still shares this
     * component's single router and the app graph.
     */
    @Override
    public AuthorizedFlowComponent.Factory plusAuthorizedFlow() {
      return new AuthorizedFlowComponentFactory(appDependencyGraphImpl, mainComponentImpl);
    }

    /**
     * Both values come from scoped providers. Repeated injections through the same component hand
     * out the same factory and holder instances.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, mainScreenViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectNavigationHolder(instance, navigatorHolderProvider.get());
      return instance;
    }
  }

  private static final class MainComponentFactory implements MainComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private MainComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
    }

    @Override
    public MainComponent create() {
      // Fresh modules are made for each component. Every MainComponent gets its own router and
      // navigator holder, not shared with other MainComponents.
      return new MainComponentImpl(appDependencyGraphImpl, new MainNavigationModule(), new MainModule());
    }
  }

  /**
   * Component for one L2TP/IPsec interface, named by the editIface string. The device model comes
   * from the connections component.
   */
  private static final class L2TPIPSECComponentImpl implements L2TPIPSECComponent {
    private final L2TPIPSECComponentImpl l2TPIPSECComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<L2TPIPSECManager> l2TPIPSECManagerProvider;

    private Provider<L2TPIPSECPresenter> l2TPIPSECPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPIPSECComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String editIfaceParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(editIfaceParam);
      
    }

    /**
     * The manager provider must be assigned before the presenter provider, because the presenter
     * factory takes it as a dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String editIfaceParam) {
      this.editIfaceProvider = InstanceFactory.create(editIfaceParam);
      // Not scoped: every presenter built here gets its own manager instance.
      this.l2TPIPSECManagerProvider = L2TPIPSECManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.l2TPIPSECPresenterProvider = L2TPIPSECPresenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, l2TPIPSECManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(L2TPIPSECFragment l2TPIPSECFragment) {
      injectL2TPIPSECFragment(l2TPIPSECFragment);
    }

    /**
     * Each injected fragment gets its own lazily created presenter.
     */
    private L2TPIPSECFragment injectL2TPIPSECFragment(L2TPIPSECFragment instance) {
      L2TPIPSECFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(l2TPIPSECPresenterProvider));
      return instance;
    }
  }

  private static final class L2TPIPSECComponentFactory implements L2TPIPSECComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPIPSECComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
    }

    @Override
    public L2TPIPSECComponent create(String editIface) {
      // A null interface name fails here with a NullPointerException.
      Preconditions.checkNotNull(editIface);
      return new L2TPIPSECComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for one L2TP interface. It is wired the same way as the L2TP/IPsec component, with
   * L2TPManager in place of the IPsec manager.
   */
  private static final class L2TPComponentImpl implements L2TPComponent {
    private final L2TPComponentImpl l2TPComponentImpl = this;

    private Provider<String> editIfaceProvider;

    private Provider<L2TPManager> l2TPManagerProvider;

    private Provider<L2TPPresenter> l2TPPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String editIfaceParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(editIfaceParam);
      
    }

    /**
     * The manager provider is assigned before the presenter provider, which depends on it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String editIfaceParam) {
      this.editIfaceProvider = InstanceFactory.create(editIfaceParam);
      // Not scoped, so each presenter gets a separate manager. All of them share the connections
      // component's device model.
      this.l2TPManagerProvider = L2TPManager_Factory.create(connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider);
      this.l2TPPresenterProvider = L2TPPresenter_Factory.create(editIfaceProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideScheduleManagerProvider, l2TPManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.getInterfaceTypeHelperProvider, appDependencyGraphImpl.deviceControlManagerProvider);
    }

    @Override
    public void inject(L2TPFragment l2TPFragment) {
      injectL2TPFragment(l2TPFragment);
    }

    /**
     * Each injected fragment gets its own presenter, created on first access.
     */
    private L2TPFragment injectL2TPFragment(L2TPFragment instance) {
      L2TPFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(l2TPPresenterProvider));
      return instance;
    }
  }

  private static final class L2TPComponentFactory implements L2TPComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private L2TPComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
    }

    @Override
    public L2TPComponent create(String editIface) {
      // A null interface name fails here with a NullPointerException.
      Preconditions.checkNotNull(editIface);
      return new L2TPComponentImpl(appDependencyGraphImpl, connectionsComponentImpl, editIface);
    }
  }

  /**
   * Component for the KeenDNS screens of one device. The device model given to the factory is used
   * by the manager, the presenters and provideKeenDnsManager.
   */
  private static final class KeenDnsComponentImpl implements KeenDnsComponent {
    private final KeenDnsComponentImpl keenDnsComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<KeenDnsPresenter> keenDnsPresenterProvider;

    private Provider<BookKeenDnsNamePresenter> bookKeenDnsNamePresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private KeenDnsComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        DeviceModel deviceModelParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.deviceModel = deviceModelParam;
      initialize(deviceModelParam);
      
    }

    /**
     * Order matters. deviceModelProvider feeds the manager, and the manager provider feeds both
     * presenter providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // Not scoped: each get() builds a new manager. A KeenDnsPresenter and the
      // BookKeenDnsNamePresenter therefore never share a manager through this provider.
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      // Not scoped. Each fragment injection gets its own presenter through DoubleCheck.lazy.
      this.keenDnsPresenterProvider = KeenDnsPresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, keenDnsManagerProvider, deviceModelProvider);
      // Scoped with DoubleCheck.provider, unlike the other presenters. Every
      // BookKeenDnsNameSheetDialog injected by this component shares one presenter and one
      // manager, for the component's lifetime.
      this.bookKeenDnsNamePresenterProvider = DoubleCheck.provider(BookKeenDnsNamePresenter_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider, keenDnsManagerProvider));
    }

    @Override
    public void inject(KeenDnsFragment keenDnsFragment) {
      injectKeenDnsFragment(keenDnsFragment);
    }

    @Override
    public void inject(BookKeenDnsNameSheetDialog bookKeenDnsNameSheetDialog) {
      injectBookKeenDnsNameSheetDialog(bookKeenDnsNameSheetDialog);
    }

    /**
     * Builds a new manager on every call, outside keenDnsManagerProvider. The result is never the
     * instance any presenter holds, though it uses the same device model, dispatcher pool and
     * Gson.
     */
    @Override
    public KeenDnsManager provideKeenDnsManager() {
      return new KeenDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    private KeenDnsFragment injectKeenDnsFragment(KeenDnsFragment instance) {
      KeenDnsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(keenDnsPresenterProvider));
      return instance;
    }

    /**
     * The lazy wraps the scoped provider. Every dialog from this component resolves to the same
     * presenter on first get().
     */
    private BookKeenDnsNameSheetDialog injectBookKeenDnsNameSheetDialog(
        BookKeenDnsNameSheetDialog instance) {
      BookKeenDnsNameSheetDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(bookKeenDnsNamePresenterProvider));
      return instance;
    }
  }

  private static final class KeenDnsComponentFactory implements KeenDnsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private KeenDnsComponentFactory(AppDependencyGraphImpl appDependencyGraphImplParam) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
    }

    @Override
    public KeenDnsComponent create(DeviceModel deviceModel) {
      // A null device model fails here with a NullPointerException.
      Preconditions.checkNotNull(deviceModel);
      return new KeenDnsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Component for one IPv6-over-IPv4 tunnel interface, named by ifaceName. The device model comes
   * from the connections component.
   */
  private static final class Ip6ToIp4TunnelComponentImpl implements Ip6ToIp4TunnelComponent {
    private final Ip6ToIp4TunnelComponentImpl ip6ToIp4TunnelComponentImpl = this;

    private Provider<String> ifaceNameProvider;

    private Provider<Ip6ToIp4TunnelPresenter> ip6ToIp4TunnelPresenterProvider;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private Ip6ToIp4TunnelComponentImpl(AppDependencyGraphImpl appDependencyGraphImplParam,
        ConnectionsComponentImpl connectionsComponentImplParam, String ifaceName) {
      this.appDependencyGraphImpl = appDependencyGraphImplParam;
      this.connectionsComponentImpl = connectionsComponentImplParam;
      initialize(ifaceName);
      
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String ifaceName) {
      this.ifaceNameProvider = InstanceFactory.create(ifaceName);
      // Not scoped: each get() builds a new presenter for the same interface name and device
      // model.
      this.ip6ToIp4TunnelPresenterProvider = Ip6ToIp4TunnelPresenter_Factory.create(ifaceNameProvider, connectionsComponentImpl.deviceModelProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    @Override
    public void inject(Ip6ToIp4TunnelFragment ip6ToIp4TunnelFragment) {
      injectIp6ToIp4TunnelFragment(ip6ToIp4TunnelFragment);
    }

        private Ip6ToIp4TunnelFragment injectIp6ToIp4TunnelFragment(Ip6ToIp4TunnelFragment instance) {
            Ip6ToIp4TunnelFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ip6ToIp4TunnelPresenterProvider));
            return instance;
        }
  }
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

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * Each factory keeps the provider value it is handed, so the order of these assignments
     * matters. The uid provider must be assigned before the presenter provider, or the presenter
     * factory would hold null.
     */
    private void initialize(final String networkUid) {
      this.networkUidProvider = InstanceFactory.create(networkUid);
      this.eventListPresenterProvider =
          EventListPresenter_Factory.create(
              networkUidProvider,
              authorizedFlowComponentImpl.routerProvider,
              appDependencyGraphImpl.provideEventsManagerProvider,
              appDependencyGraphImpl.provideNetworksManagerProvider,
              appDependencyGraphImpl.deepLinkManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // The presenter factory is unscoped, so each injection gets its own Lazy and its own
      // presenter. Within one Lazy, the presenter is built on the first get() and then reused.
      // Injecting the same fragment twice replaces its presenter with a fresh, unbuilt one.
      EventListFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(eventListPresenterProvider));
      return instance;
    }
  }

  private static final class EventsComponentFactory implements EventsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private EventsComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public EventsComponent create(String networkUid) {
      // Rejects a null uid with NullPointerException before any component is built, so a missing
      // uid fails here and not later when the presenter is first constructed.
      Preconditions.checkNotNull(networkUid);
      return new EventsComponentImpl(
          appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, networkUid);
    }
  }

  /**
   * This is scoped to one device model. It builds its own DSL manager instead of borrowing one
   * from a parent component.
   */
  private static final class DslDiagnosticsComponentImpl implements DslDiagnosticsComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DslManager> dslManagerProvider;

    private Provider<DslDiagnosticsPresenter> dslDiagnosticsPresenterProvider;

    @Override
    public void inject(DslDiagnosticsFragment fragment) {
      injectDslDiagnosticsFragment(fragment);
    }

    private void initialize(final DeviceModel deviceModel) {
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      // This manager factory is unscoped and built from this component's own device model. Each
      // diagnostics presenter gets its own DslManager, separate from any built by the connections
      // component.
      this.dslManagerProvider =
          DslManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl
                  .deviceSystemControlManagerProvider,
              appDependencyGraphImpl.provideGsonProvider);
      this.dslDiagnosticsPresenterProvider =
          DslDiagnosticsPresenter_Factory.create(
              dslManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.fileManagerProvider);
    }

    private DslDiagnosticsFragment injectDslDiagnosticsFragment(DslDiagnosticsFragment instance) {
      DslDiagnosticsFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dslDiagnosticsPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DslDiagnosticsComponentImpl dslDiagnosticsComponentImpl = this;

    /**
     * Assign the graph field before initialize, which reads it to wire the manager factory.
     */
    private DslDiagnosticsComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel);
    }
  }

  private static final class DslDiagnosticsComponentFactory
      implements DslDiagnosticsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DslDiagnosticsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DslDiagnosticsComponent create(DeviceModel deviceModel) {
      // A null device model fails here with NullPointerException, before the component or any
      // provider exists.
      Preconditions.checkNotNull(deviceModel);
      return new DslDiagnosticsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * This has no inputs of its own. It depends on a live ConnectionsComponentImpl for the device
   * model and the DSL manager.
   */
  private static final class DslComponentImpl implements DslComponent {
    private Provider<DslPresenter> dslPresenterProvider;

    @Override
    public void inject(DslFragment fragment) {
      injectDslFragment(fragment);
    }

    private void initialize() {
      // The device model and DSL manager come from the enclosing connections component, so that
      // component must have assigned both providers before this one is built. Only the provider
      // objects are passed here; what get() returns depends on how the connections component built
      // them.
      this.dslPresenterProvider =
          DslPresenter_Factory.create(
              connectionsComponentImpl.deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.provideScheduleManagerProvider,
              connectionsComponentImpl.dslManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider,
              appDependencyGraphImpl.getDeviceControlManagerParserProvider);
    }

    private DslFragment injectDslFragment(DslFragment instance) {
      DslFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dslPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private final DslComponentImpl dslComponentImpl = this;

    /**
     * Both parents must be stored before initialize, which reads providers from each of them.
     */
    private DslComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;

      initialize();
    }
  }

  private static final class DslComponentFactory implements DslComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ConnectionsComponentImpl connectionsComponentImpl;

    private DslComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        ConnectionsComponentImpl connectionsComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.connectionsComponentImpl = connectionsComponentImpl;
    }

    @Override
    public DslComponent create() {
      // This takes no arguments because the device model and DSL manager come from the connections
      // component this factory was created with.
      return new DslComponentImpl(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  /**
   * This is scoped to one device model and one profile id. It builds a DNS configuration manager
   * separate from the one DnsConfigurationComponentImpl builds.
   */
  private static final class DnsServersComponentImpl implements DnsServersComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

    private Provider<String> profileIdProvider;

    private Provider<DnsServersPresenter> dnsServersPresenterProvider;

    @Override
    public void inject(DnsServersFragment fragment) {
      injectDnsServersFragment(fragment);
    }

    /**
     * The profile id reaches only the presenter. The device model reaches only the DNS
     * configuration manager, not the presenter.
     */
    private void initialize(final DeviceModel deviceModel, final String profileId) {
      this.profileIdProvider = InstanceFactory.create(profileId);
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      // The manager reads deviceModelProvider, so that field must be assigned first. The presenter
      // provider below in turn needs this one to be assigned.
      this.dnsConfigurationManagerProvider =
          DnsConfigurationManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl
                  .provideDeviceServiceControlManagerProvider,
              appDependencyGraphImpl.getDeviceServiceControlManagerParserProvider,
              appDependencyGraphImpl.provideGsonProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
      this.dnsServersPresenterProvider =
          DnsServersPresenter_Factory.create(
              profileIdProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              dnsConfigurationManagerProvider,
              appDependencyGraphImpl.getInterfaceTypeHelperProvider);
    }

    private DnsServersFragment injectDnsServersFragment(DnsServersFragment instance) {
      DnsServersFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dnsServersPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DnsServersComponentImpl dnsServersComponentImpl = this;

    /**
     * Assign the graph field first, because initialize wires the manager from its providers.
     */
    private DnsServersComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModel,
        String profileId) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel, profileId);
    }
  }

  private static final class DnsServersComponentFactory implements DnsServersComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DnsServersComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DnsServersComponent create(DeviceModel deviceModel, String profileId) {
      // Both arguments are checked before construction. If either is null, no component is
      // created.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(profileId);
      return new DnsServersComponentImpl(appDependencyGraphImpl, deviceModel, profileId);
    }
  }

  /**
   * This is scoped to one device model. The presenter and its DNS configuration manager both read
   * that same model.
   */
  private static final class DnsConfigurationComponentImpl implements DnsConfigurationComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsConfigurationManager> dnsConfigurationManagerProvider;

    private Provider<DnsConfigurationPresenter> dnsConfigurationPresenterProvider;

    @Override
    public void inject(DnsConfigurationFragment fragment) {
      injectDnsConfigurationFragment(fragment);
    }

    private void initialize(final DeviceModel deviceModel) {
      this.deviceModelProvider = InstanceFactory.create(deviceModel);
      this.dnsConfigurationManagerProvider =
          DnsConfigurationManager_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl
                  .provideCommandDispatcherPoolProvider,
              appDependencyGraphImpl
                  .provideDeviceServiceControlManagerProvider,
              appDependencyGraphImpl.getDeviceServiceControlManagerParserProvider,
              appDependencyGraphImpl.provideGsonProvider,
              appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
              appDependencyGraphImpl.deviceControlManagerProvider);
      // The same device model instance goes to both the manager and the presenter, so both always
      // see the model passed to create.
      this.dnsConfigurationPresenterProvider =
          DnsConfigurationPresenter_Factory.create(
              deviceModelProvider,
              appDependencyGraphImpl.provideAndroidStringManagerProvider,
              dnsConfigurationManagerProvider);
    }

    private DnsConfigurationFragment injectDnsConfigurationFragment(
        DnsConfigurationFragment instance) {
      DnsConfigurationFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(dnsConfigurationPresenterProvider));
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DnsConfigurationComponentImpl dnsConfigurationComponentImpl = this;

    private DnsConfigurationComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModel);
    }
  }

  private static final class DnsConfigurationComponentFactory
      implements DnsConfigurationComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DnsConfigurationComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public DnsConfigurationComponent create(DeviceModel deviceModel) {
      Preconditions.checkNotNull(deviceModel);
      return new DnsConfigurationComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * This holds memoized dashboard objects. It is the parent for CdSettings components created
   * through plusCdSettings.
   */
  private static final class DashboardComponentImpl implements DashboardComponent {
    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    private Provider<DashboardRouter> routerProvider;

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    /**
     * Each call returns a new factory. That factory holds this component, so the children it
     * creates can reach this component's memoized router and view model factory.
     */
    @Override
    public CdSettingsComponent.Factory plusCdSettings() {
      return new CdSettingsComponentFactory(
          appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, dashboardComponentImpl);
    }

    private void initialize(
        final DashboardModule dashboardModule,
        final DashboardNavigationModule dashboardNavigationModule) {
      // The router is memoized, so this component keeps one DashboardRouter. That same router goes
      // to the view model factory. It has to be assigned before dashboardViewModelFactoryProvider,
      // which takes it as an argument.
      this.routerProvider =
          DoubleCheck.provider(
              DashboardNavigationModule_RouterFactory.create(
                  dashboardNavigationModule, authorizedFlowComponentImpl.routerProvider));
      // This is memoized per component, so every DashboardFragment injected through one
      // DashboardComponent shares one view model factory. CrashManager_Factory.create() is built
      // inline here, so no other holder shares this crash manager factory.
      this.dashboardViewModelFactoryProvider =
          DoubleCheck.provider(
              DashboardModule_DashboardViewModelFactoryFactory.create(
                  dashboardModule,
                  appDependencyGraphImpl.provideContextProvider,
                  appDependencyGraphImpl.provideStorageProvider,
                  appDependencyGraphImpl.provideNetworksManagerProvider,
                  appDependencyGraphImpl.provideDevicesManagerProvider,
                  appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
                  appDependencyGraphImpl.provideEventsManagerProvider,
                  appDependencyGraphImpl.provideUsbManagerProvider,
                  appDependencyGraphImpl.provideDeviceManagerProvider,
                  appDependencyGraphImpl.provideDeviceRepositoryProvider,
                  appDependencyGraphImpl.multipleDeviceControlManagerProvider,
                  appDependencyGraphImpl.deviceControlManagerProvider,
                  appDependencyGraphImpl.deviceSystemControlManagerProvider,
                  appDependencyGraphImpl.getIConnectionsProvider,
                  appDependencyGraphImpl.multimodesManagerProvider,
                  appDependencyGraphImpl.sharedPrefManagerProvider,
                  appDependencyGraphImpl
                      .providePreferenceConnectedDeviceDisplaySettingsStorageProvider,
                  appDependencyGraphImpl.provideAndroidStringManagerProvider,
                  appDependencyGraphImpl.statisticManagerProvider,
                  appDependencyGraphImpl.provideConnectedDevicesManagerProvider,
                  routerProvider,
                  appDependencyGraphImpl.provideSessionStorageProvider,
                  appDependencyGraphImpl.provideOldRoutersManagerProvider,
                  appDependencyGraphImpl.provideRxSchedulersProvider,
                  appDependencyGraphImpl.mwsManagerProvider,
                  CrashManager_Factory.create(),
                  appDependencyGraphImpl.provideAppRemoteConfigProvider,
                  appDependencyGraphImpl.inAppUpdateManagerProvider,
                  appDependencyGraphImpl
                      .provideDeviceFirmwareControlManagerProvider,
                  appDependencyGraphImpl.keeneticLegalDocumentsManagerProvider,
                  appDependencyGraphImpl.provideAppPerformanceProvider));
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      // Unlike the other screens, this is resolved eagerly with get() during injection. The view
      // model factory and all of its providers are therefore built before inject returns.
      DashboardFragment_MembersInjector.injectDashboardViewModelFactory(
          instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl = this;

    /**
     * All three parents must be stored before initialize, which reads from the graph and the
     * authorized flow. plusCdSettings also later passes mainComponentImpl on to its factory.
     */
    private DashboardComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardModule dashboardModule,
        DashboardNavigationModule dashboardNavigationModule) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;

      initialize(dashboardModule, dashboardNavigationModule);
    }
  }

  private static final class DashboardComponentFactory implements DashboardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private DashboardComponentFactory(
        AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public DashboardComponent create() {
      // Every DashboardComponent gets fresh module instances. Nothing memoized in one dashboard
      // component is shared with another.
      return new DashboardComponentImpl(
          appDependencyGraphImpl,
          mainComponentImpl,
          authorizedFlowComponentImpl,
          new DashboardModule(),
          new DashboardNavigationModule());
    }
  }  /**
   * One instance is made per ContentFiltersComponent.Factory.create call. The select presenter and
   * the DnsInteractor are cached for the life of this instance. The DNS managers are built again
   * on every request.
   */
  private static final class ContentFiltersComponentImpl implements ContentFiltersComponent {
    private Provider<ContentFilterSelectPresenter> contentFilterSelectPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsManager> dnsManagerProvider;

    private Provider<String> fpUidProvider;

    private Provider<String> ifaceIdProvider;

    private Provider<String> macProvider;

    private Provider<PaidDnsManager> paidDnsManagerProvider;

    private Provider<String> profileOrPresetProvider;

    private Provider<DnsInteractor> provideDnsInteractorProvider;

    private Provider<PublicDnsManager> publicDnsManagerProvider;

    private final ContentFiltersComponentImpl contentFiltersComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    private final Boolean showSettingsButton;

    /**
     * The fields must be assigned before initialize runs, because initialize reads
     * appDependencyGraphImpl. Calling it earlier would dereference a null reference.
     */
    private ContentFiltersComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DnsModule module,
        DeviceModel deviceModel, String mac, String ifaceId, String fpUid, String unusedValue,
        String profileOrPreset, Boolean showSettingsButton) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModel;
      this.showSettingsButton = showSettingsButton;
      initialize(module, deviceModel, mac, ifaceId, fpUid, unusedValue, profileOrPreset, showSettingsButton);
    }

    /**
     * Builds a new PaidDnsManager on every call, so each DnsManager from getDnsManager gets its
     * own instance.
     */
    private PaidDnsManager paidDnsManager() {
      return new PaidDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(), appDependencyGraphImpl.inRamStorageProvider.get());
    }

    /**
     * Order matters here. Each factory captures the provider objects it is given. A provider has
     * to be assigned before any later line passes it on. For example, dnsManagerProvider takes the
     * public and paid providers, and the presenter factory takes all of them. Moving a line up
     * past something it uses would capture null.
     */
    private void initialize(DnsModule module, DeviceModel deviceModelParam, String mac, String ifaceId,
        String fpUid, String unusedValue, String profileOrPreset, Boolean showSettingsButtonParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.publicDnsManagerProvider = PublicDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.paidDnsManagerProvider = PaidDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      // The public and paid providers passed in are not cached. A DnsManager built through this
      // provider therefore gets its own sub-managers, not the ones the presenter receives
      // directly.
      this.dnsManagerProvider = DnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideGsonProvider,
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider);
      // DoubleCheck creates the interactor once, under a lock, on the first get. The module is the
      // new DnsModule passed in by the factory, so no other component shares this interactor.
      this.provideDnsInteractorProvider = DoubleCheck.provider(DnsModule_ProvideDnsInteractorFactory.create(module));
      // Wraps plain argument values as providers. Each of them returns the same object on every
      // get.
      this.macProvider = InstanceFactory.create(mac);
      this.ifaceIdProvider = InstanceFactory.create(ifaceId);
      this.fpUidProvider = InstanceFactory.create(fpUid);
      this.profileOrPresetProvider = InstanceFactory.create(profileOrPreset);
      // Wrapped in DoubleCheck, so every fragment injected from this component receives the same
      // presenter instance.
      this.contentFilterSelectPresenterProvider = DoubleCheck.provider(ContentFilterSelectPresenter_Factory.create(
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, dnsManagerProvider, provideDnsInteractorProvider,
          appDependencyGraphImpl.dnsEngineChangeInteractorProvider, deviceModelProvider, macProvider,
          ifaceIdProvider, fpUidProvider, profileOrPresetProvider));
    }

    @Override
    public PublicDnsManager getPublicDnsManager() {
      // Goes around the providers and builds a new object on each call. Two calls return two
      // distinct managers.
      return new PublicDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(), appDependencyGraphImpl.inRamStorageProvider.get());
    }

    @Override
    public DnsManager getDnsManager() {
      // Also builds a new PublicDnsManager and PaidDnsManager for every DnsManager returned.
      return new DnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get(),
          appDependencyGraphImpl.provideAndroidStringManagerProvider.get(), getPublicDnsManager(),
          paidDnsManager(), appDependencyGraphImpl.provideFamilyProfilesManagerProvider.get());
    }

    @Override
    public void inject(ContentFilterSelectFragment fragment) {
      injectContentFilterSelectFragment(fragment);
    }

    @Override
    public DnsInteractor getDnsInteractor() {
      // Returns the same cached interactor that the select presenter receives.
      return provideDnsInteractorProvider.get();
    }

    private ContentFilterSelectFragment injectContentFilterSelectFragment(ContentFilterSelectFragment instance) {
      // The fragment gets a Lazy, so the presenter is not created until the first get(). The
      // underlying provider is double-checked, so every Lazy made here resolves to the same
      // presenter.
      ContentFilterSelectFragment_MembersInjector.injectDaggerPresenter(instance,
          DoubleCheck.lazy(contentFilterSelectPresenterProvider));
      // The value comes from a primitive boolean in create, so it is never null here.
      ContentFilterSelectFragment_MembersInjector.injectSetShowSettingsButton(instance, showSettingsButton);
      return instance;
    }
  }

  private static final class ContentFiltersComponentFactory implements ContentFiltersComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFiltersComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ContentFiltersComponent create(DeviceModel deviceModel, String mac, String ifaceId, String fpUid,
        String unusedValue, String profileOrPreset, boolean showSettingsButton) {
      // Rejects null arguments at creation with a NullPointerException, before any provider is
      // asked for a value.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(mac);
      Preconditions.checkNotNull(ifaceId);
      Preconditions.checkNotNull(fpUid);
      Preconditions.checkNotNull(unusedValue);
      Preconditions.checkNotNull(profileOrPreset);
      Preconditions.checkNotNull(Boolean.valueOf(showSettingsButton));
      // A new DnsModule is made per component, which keeps each component's DnsInteractor
      // separate.
      return new ContentFiltersComponentImpl(appDependencyGraphImpl, new DnsModule(), deviceModel, mac, ifaceId,
          fpUid, unusedValue, profileOrPreset, showSettingsButton);
    }
  }

  /**
   * Nothing in this component is cached. The managers and the edit presenter are built fresh for
   * each request.
   */
  private static final class ContentFilterComponentImpl implements ContentFilterComponent {
    private Provider<ContentFilterEditPresenter> contentFilterEditPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<DnsManager> dnsManagerProvider;

    private Provider<PaidDnsManager> paidDnsManagerProvider;

    private Provider<PublicDnsManager> publicDnsManagerProvider;

    private final ContentFilterComponentImpl contentFilterComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFilterComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      initialize(deviceModel);
    }

    /**
     * Same ordering rule as above: the device provider, then the public and paid managers, then
     * DnsManager, then the presenter that consumes them.
     */
    private void initialize(DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.publicDnsManagerProvider = PublicDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.paidDnsManagerProvider = PaidDnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideFamilyProfilesManagerProvider,
          appDependencyGraphImpl.provideGsonProvider, appDependencyGraphImpl.inRamStorageProvider);
      this.dnsManagerProvider = DnsManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideGsonProvider,
          appDependencyGraphImpl.provideAndroidStringManagerProvider, publicDnsManagerProvider,
          paidDnsManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider);
      // Not wrapped in DoubleCheck. Each injection creates its own presenter, at the time its Lazy
      // is first read.
      this.contentFilterEditPresenterProvider = ContentFilterEditPresenter_Factory.create(deviceModelProvider,
          dnsManagerProvider, paidDnsManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.dnsEngineChangeInteractorProvider);
    }

    @Override
    public void inject(ContentFilterEditFragment fragment) {
      injectContentFilterEditFragment(fragment);
    }

    private ContentFilterEditFragment injectContentFilterEditFragment(ContentFilterEditFragment instance) {
      // The Lazy caches only for itself. Injecting the same fragment twice replaces its presenter
      // with a new instance.
      ContentFilterEditFragment_MembersInjector.injectDaggerPresenter(instance,
          DoubleCheck.lazy(contentFilterEditPresenterProvider));
      return instance;
    }
  }

  private static final class ContentFilterComponentFactory implements ContentFilterComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ContentFilterComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ContentFilterComponent create(DeviceModel deviceModel) {
      Preconditions.checkNotNull(deviceModel);
      return new ContentFilterComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Parent for the per-connection-type child components. All of them share this component's
   * DeviceModel.
   */
  private static final class ConnectionsComponentImpl implements ConnectionsComponent {
    private Provider<DeviceModel> deviceModelProvider;

    private Provider<com.beldebex.knext.managers.connections.DslManager> dslManagerProvider;

    private Provider<UsbDslManager> usbDslManagerProvider;

    private final ConnectionsComponentImpl connectionsComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final DeviceModel deviceModel;

    /**
     * appDependencyGraphImpl must be set before initialize, which reads its providers.
     */
    private ConnectionsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModel) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModel;
      initialize(deviceModel);
    }

    private void initialize(DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.dslManagerProvider = com.beldebex.knext.managers.connections.DslManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideGsonProvider);
      this.usbDslManagerProvider = UsbDslManager_Factory.create(deviceModelProvider,
          appDependencyGraphImpl.deviceControlManagerProvider,
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider,
          appDependencyGraphImpl.provideGsonProvider);
    }

    @Override
    public IKEv1Component.Factory plusIKEv1() {
      // Each child factory receives both the app graph and this component, so the child can reach
      // bindings from both levels.
      return new IKEv1ComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public IKEv2Component.Factory plusIKEv2() {
      return new IKEv2ComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public SSTPComponent.Factory plusSSTP() {
      return new SSTPComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public L2TPComponent.Factory plusL2TP() {
      return new L2TPComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public L2TPIPSECComponent.Factory plusL2TPIPSEC() {
      return new L2TPIPSECComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public WireguardComponent.Factory plusWireguard() {
      return new WireguardComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public DslComponent.Factory plusDsl() {
      return new DslComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public UsbDslComponent.Factory plusUsbDsl() {
      return new UsbDslComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public com.beldebex.knext.managers.connections.DslManager provideDslManager() {
      // Builds a new DslManager on every call, reading the current app-level providers at that
      // moment.
      return new com.beldebex.knext.managers.connections.DslManager(deviceModel,
          appDependencyGraphImpl.deviceControlManagerProvider.get(),
          appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(),
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public UsbDslManager provideUsbDslManager() {
      // Builds a new UsbDslManager on every call, in the same way as provideDslManager.
      return new UsbDslManager(deviceModel, appDependencyGraphImpl.deviceControlManagerProvider.get(),
          appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(),
          appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public SmsComponent.Factory plusSms() {
      return new SmsComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public OpenConnectComponent.Factory plusOpenConnect() {
      return new OpenConnectComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public ProxyComponent.Factory plusProxy() {
      return new ProxyComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }

    @Override
    public Ip6ToIp4TunnelComponent.Factory plusIp6ToIp4TunnelComponent() {
      return new Ip6ToIp4TunnelComponentFactory(appDependencyGraphImpl, connectionsComponentImpl);
    }
  }

  private static final class ConnectionsComponentFactory implements ConnectionsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ConnectionsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ConnectionsComponent create(DeviceModel deviceModel) {
      // Fails fast on a null device before the component is built.
      Preconditions.checkNotNull(deviceModel);
      return new ConnectionsComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Keeps references to all three enclosing levels so that its bindings can draw on any of them.
   */
  private static final class ConnectedDevicesArchiveComponentImpl implements ConnectedDevicesArchiveComponent {
    private Provider<ConnectedDevicesArchivePresenter> connectedDevicesArchivePresenterProvider;

    private final ConnectedDevicesArchiveComponentImpl connectedDevicesArchiveComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDevicesArchiveComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl, AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      // These references must be set before initialize runs.
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.connectedDevicesArchivePresenterProvider =
          ConnectedDevicesArchivePresenter_Factory.create(appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideConnectedDevicesManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideStorageProvider);

    }

    @Override
    public void inject(ConnectedDevicesArchiveFragment connectedDevicesArchiveFragment) {
      injectConnectedDevicesArchiveFragment(connectedDevicesArchiveFragment);
    }

    private ConnectedDevicesArchiveFragment injectConnectedDevicesArchiveFragment(
        ConnectedDevicesArchiveFragment instance) {
      // DoubleCheck.lazy defers building the presenter until the fragment first calls get(), then
      // returns that same instance from this Lazy. Each inject call wraps a new Lazy around an
      // unscoped provider, so injecting again yields a different presenter.
      ConnectedDevicesArchiveFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(connectedDevicesArchivePresenterProvider));
      return instance;
    }
  }

  /**
   * Keeps references to the parent components. Each create() builds a separate child component
   * with its own provider fields.
   */
  private static final class ConnectedDevicesArchiveComponentFactory implements ConnectedDevicesArchiveComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDevicesArchiveComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public ConnectedDevicesArchiveComponent create() {
      return new ConnectedDevicesArchiveComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }
  }

  /**
   * One component per ConnectedDevice. Device-specific providers are created here, while shared
   * managers come from the app graph.
   */
  private static final class ConnectedDeviceCardComponentImpl implements ConnectedDeviceCardComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final ConnectedDeviceCardComponentImpl connectedDeviceCardComponentImpl = this;

    private Provider<ConnectedDevice> connectedDeviceProvider;

    private Provider<AndroidColorManager> androidColorManagerProvider;

    private Provider<DeviceModel> getDeviceModelProvider;

    private Provider<IntelliQoSManager> intelliQoSManagerProvider;

    private Provider<ConnectedDeviceCardPresenter> connectedDeviceCardPresenterProvider;

    private ConnectedDeviceCardComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        ConnectedDeviceCardModule connectedDeviceCardModuleParam,
        ConnectedDevice connectedDevice) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;

      // Called after the parent fields are set, since the providers built in initialize read from
      // appDependencyGraphImpl and authorizedFlowComponentImpl.
      initialize(connectedDeviceCardModuleParam, connectedDevice);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConnectedDeviceCardModule connectedDeviceCardModuleParam,
        final ConnectedDevice connectedDevice) {
      // Binds the caller's ConnectedDevice as-is. Every consumer in this component gets this same
      // object, not a copy.
      this.connectedDeviceProvider = InstanceFactory.create(connectedDevice);
      this.androidColorManagerProvider = AndroidColorManager_Factory.create(appDependencyGraphImpl.provideContextProvider);
      // Wrapped in DoubleCheck.provider, so the module's getDeviceModel runs at most once per
      // component. The IntelliQoSManager and the presenter therefore receive the same DeviceModel
      // instance for this connected device.
      this.getDeviceModelProvider = DoubleCheck.provider(ConnectedDeviceCardModule_GetDeviceModelFactory.create(connectedDeviceCardModuleParam, connectedDeviceProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider));
      // Must be assigned after getDeviceModelProvider: the field is read here, and if it were
      // still null, null would be captured in place of a provider. This provider is unscoped, so
      // every get() builds a new IntelliQoSManager.
      this.intelliQoSManagerProvider = IntelliQoSManager_Factory.create(getDeviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      // Every provider field passed here must already be assigned above, so keep this line last in
      // initialize. The presenter provider itself is unscoped; a new presenter is built on each
      // get().
      this.connectedDeviceCardPresenterProvider = ConnectedDeviceCardPresenter_Factory.create(connectedDeviceProvider, androidColorManagerProvider, getDeviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideDeviceServiceControlManagerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.provideFamilyProfilesManagerProvider, appDependencyGraphImpl.getFamilyProfileAvatarHelperProvider, appDependencyGraphImpl.provideScheduleManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.geRouterModeHelperProvider, appDependencyGraphImpl.provideCurrentNetworkStorageProvider, appDependencyGraphImpl.statisticManagerProvider, appDependencyGraphImpl.provideConnectedDevicesManagerProvider, authorizedFlowComponentImpl.routerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.mwsManagerProvider, CrashManager_Factory.create(), appDependencyGraphImpl.provideStorageProvider, intelliQoSManagerProvider, appDependencyGraphImpl.provideResourcesProvider);

    }

    @Override
    public void inject(ConnectedDeviceCardFragment connectedDeviceCardFragment) {
      injectConnectedDeviceCardFragment(connectedDeviceCardFragment);
    }

    private ConnectedDeviceCardFragment injectConnectedDeviceCardFragment(
        ConnectedDeviceCardFragment instance) {
      ConnectedDeviceCardFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(connectedDeviceCardPresenterProvider));
      return instance;
    }
  }

  /**
   * Each create() call gets a new ConnectedDeviceCardModule and a new component. Scoped providers
   * are therefore never shared between two device cards.
   */
  private static final class ConnectedDeviceCardComponentFactory implements ConnectedDeviceCardComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private ConnectedDeviceCardComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
    }

    @Override
    public ConnectedDeviceCardComponent create(ConnectedDevice connectedDevice) {
      // Fails fast with a NullPointerException before any component state is built.
      Preconditions.checkNotNull(connectedDevice);
      // A fresh module per component, so getDeviceModel is invoked on an instance not shared with
      // other device cards.
      return new ConnectedDeviceCardComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, new ConnectedDeviceCardModule(), connectedDevice);
    }
  }

  /**
   * Built per firmware components screen from three runtime values: the device, an optional
   * sandbox name and a connectivity flag.
   */
  private static final class ComponentsComponentImpl implements ComponentsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ComponentsComponentImpl componentsComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<String> currentSandboxProvider;

    private Provider<Boolean> isInternetAvailableProvider;

    private Provider<ComponentsPresenter> componentsPresenterProvider;

    private ComponentsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, String currentSandboxParam, Boolean isInternetAvailableParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      // Must follow the assignment of appDependencyGraphImpl, which initialize reads.
      initialize(deviceModelParam, currentSandboxParam, isInternetAvailableParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam, final String currentSandboxParam,
        final Boolean isInternetAvailableParam) {
      // device was checked non-null in the factory, so create cannot fail here. get() always
      // returns this exact instance.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // currentSandbox is the only argument allowed to be null. createNullable hands null through
      // to the presenter, whereas create on the neighbouring lines rejects it.
      this.currentSandboxProvider = InstanceFactory.createNullable(currentSandboxParam);
      this.isInternetAvailableProvider = InstanceFactory.create(isInternetAvailableParam);
      this.componentsPresenterProvider = ComponentsPresenter_Factory.create(appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, deviceModelProvider, currentSandboxProvider, isInternetAvailableProvider);

    }

    @Override
    public void inject(ComponentsFragment componentsFragment) {
      injectComponentsFragment(componentsFragment);
    }

    private ComponentsFragment injectComponentsFragment(ComponentsFragment instance) {
      ComponentsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(componentsPresenterProvider));
      return instance;
    }
  }

  /**
   * Only the app graph is needed as a parent; every other input arrives through create().
   */
  private static final class ComponentsComponentFactory implements ComponentsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ComponentsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ComponentsComponent create(DeviceModel device, String currentSandbox,
        boolean isInternetAvailable) {
      // device must be non-null because it is bound with InstanceFactory.create. currentSandbox is
      // deliberately left unchecked.
      Preconditions.checkNotNull(device);
      Preconditions.checkNotNull(isInternetAvailable);
      return new ComponentsComponentImpl(appDependencyGraphImpl, device, currentSandbox, isInternetAvailable);
    }
  }

  /**
   * Per-device component for the change-password sheet. Its presenter is scoped to this component
   * instance.
   */
  private static final class ChangeUserPasswordComponentImpl implements ChangeUserPasswordComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final ChangeUserPasswordComponentImpl changeUserPasswordComponentImpl = this;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<ChangeUserPasswordPresenter> changeUserPasswordPresenterProvider;

    private ChangeUserPasswordComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      initialize(deviceModelParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam) {
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // Unlike the other presenters here, this one is scoped. Every bottom sheet injected through
      // one component instance shares a single presenter.
      this.changeUserPasswordPresenterProvider = DoubleCheck.provider(ChangeUserPasswordPresenter_Factory.create(deviceModelProvider, appDependencyGraphImpl.deviceControlManagerProvider));

    }

    @Override
    public void inject(ChangeUserPasswordBottomSheet changeUserPasswordBottomSheet) {
      injectChangeUserPasswordBottomSheet(changeUserPasswordBottomSheet);
    }

    private ChangeUserPasswordBottomSheet injectChangeUserPasswordBottomSheet(
        ChangeUserPasswordBottomSheet instance) {
      ChangeUserPasswordBottomSheet_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(changeUserPasswordPresenterProvider));
      return instance;
    }
  }

  /**
   * Builder-style entry point: deviceModel(...) must be called before build().
   */
  private static final class ChangeUserPasswordComponentBuilder implements ChangeUserPasswordComponent.Builder {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private DeviceModel deviceModel;

    private ChangeUserPasswordComponentBuilder(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ChangeUserPasswordComponentBuilder deviceModel(DeviceModel model) {
      // Null is rejected at the setter, so a non-null model is the only way to satisfy the check
      // in build().
      this.deviceModel = Preconditions.checkNotNull(model);
      return this;
    }

    @Override
    public ChangeUserPasswordComponent build() {
      // Throws IllegalStateException if deviceModel(...) was never called before build().
      Preconditions.checkBuilderRequirement(deviceModel, DeviceModel.class);
      return new ChangeUserPasswordComponentImpl(appDependencyGraphImpl, deviceModel);
    }
  }

  /**
   * Child of the dashboard component. It holds one CdSettingsModule, created by the factory, for
   * its lifetime.
   */
  private static final class CdSettingsComponentImpl implements CdSettingsComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl;

    private final CdSettingsComponentImpl cdSettingsComponentImpl = this;

    private Provider<CdSettingsViewModelFactory> cdPreferenceViewModelFactoryProvider;

    private CdSettingsComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardComponentImpl dashboardComponentImpl,
        CdSettingsModule cdSettingsModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.dashboardComponentImpl = dashboardComponentImpl;

      initialize(cdSettingsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CdSettingsModule cdSettingsModuleParam) {
      // Scoped, so the module method runs once per component even if several fragments are
      // injected.
      this.cdPreferenceViewModelFactoryProvider = DoubleCheck.provider(CdSettingsModule_CdPreferenceViewModelFactoryFactory.create(cdSettingsModuleParam, appDependencyGraphImpl.provideNetworksManagerProvider, appDependencyGraphImpl.providePreferenceConnectedDeviceDisplaySettingsStorageProvider, appDependencyGraphImpl.multimodesManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideDeviceRepositoryProvider, appDependencyGraphImpl.provideRxSchedulersProvider));

    }

    @Override
    public void inject(CdSettingsFragment cdSettingsFragment) {
      injectCdSettingsFragment(cdSettingsFragment);
    }

    private CdSettingsFragment injectCdSettingsFragment(CdSettingsFragment instance) {
      // Resolved eagerly at injection time, not lazily. Because the provider is scoped, every
      // fragment injected through this component receives the same view model factory.
      CdSettingsFragment_MembersInjector.injectViewModelFactory(instance, cdPreferenceViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Each create() supplies a new CdSettingsModule, so the scoped view model factory is not shared
   * across components.
   */
  private static final class CdSettingsComponentFactory implements CdSettingsComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl;

    private final DashboardComponentImpl dashboardComponentImpl;

    private CdSettingsComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl,
        AuthorizedFlowComponentImpl authorizedFlowComponentImpl,
        DashboardComponentImpl dashboardComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      this.authorizedFlowComponentImpl = authorizedFlowComponentImpl;
      this.dashboardComponentImpl = dashboardComponentImpl;
    }

    @Override
    public CdSettingsComponent create() {
      return new CdSettingsComponentImpl(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl, dashboardComponentImpl, new CdSettingsModule());
    }
  }

  /**
   * Setters may be called in any order and more than once; the last value given wins. Each setter
   * rejects null.
   */
  public static final class Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private PresentersModule presentersModule;

    private RepositoriesModule repositoriesModule;

    private StorageModule storageModule;

    private NdmApiModule ndmApiModule;

    private HelpersModule helpersModule;

    private ProvidersModule providersModule;

    private AndroidManagersModule androidManagersModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder ndmApiModule(NdmApiModule ndmApiModule) {
      this.ndmApiModule = Preconditions.checkNotNull(ndmApiModule);
      return this;
    }

    public Builder helpersModule(HelpersModule helpersModule) {
      this.helpersModule = Preconditions.checkNotNull(helpersModule);
      return this;
    }

    public Builder providersModule(ProvidersModule providersModule) {
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }

    public Builder androidManagersModule(AndroidManagersModule androidManagersModule) {
      this.androidManagersModule = Preconditions.checkNotNull(androidManagersModule);
      return this;
    }

    public AppDependencyGraph build() {
      // appModule is the only module with no default; build() throws IllegalStateException when it
      // was not supplied. Every other module falls back to a default-constructed instance below.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Modules set through the setters are kept; only ones left null are replaced here.
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (ndmApiModule == null) {
        this.ndmApiModule = new NdmApiModule();
      }
      if (helpersModule == null) {
        this.helpersModule = new HelpersModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (androidManagersModule == null) {
        this.androidManagersModule = new AndroidManagersModule();
      }
      // All nine modules are non-null by this point. The first is required and the rest are
      // defaulted above.
      return new AppDependencyGraphImpl(appModule, domainModule, presentersModule, repositoriesModule, storageModule, ndmApiModule, helpersModule, providersModule, androidManagersModule);
    }
  }
  /**
   * Scope for the authorized part of the app. It holds the app graph and the main component so
   * that it and every child component it creates can read their providers.
   */
  private static final class AuthorizedFlowComponentImpl implements AuthorizedFlowComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    /**
     * A reference to this component, handed to child component factories so that their bindings
     * can use this component's router and other scoped objects.
     */
    private final AuthorizedFlowComponentImpl authorizedFlowComponentImpl = this;

    private Provider<AuthorizedFlowViewModelFactory> authorizedFlowViewModelFactoryProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private Provider<AuthorizedFlowRouter> routerProvider;

    /**
     * Stores the parent graphs before initialize() runs, because initialize() reads providers from
     * both of them.
     */
    private AuthorizedFlowComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl, AuthorizedFlowModule authorizedFlowModuleParam,
        AuthorizedFlowNavigationModule authorizedFlowNavigationModuleParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
      initialize(authorizedFlowModuleParam, authorizedFlowNavigationModuleParam);

    }

    /**
     * Order matters: routerProvider is assigned first because the view model factory provider
     * takes it as an argument, and swapping the two would hand that factory a null provider. Each
     * DoubleCheck wrapper keeps its first result, so within one component the router, view model
     * factory and navigator holder each exist only once.
     */
    private void initialize(final AuthorizedFlowModule authorizedFlowModuleParam,
        final AuthorizedFlowNavigationModule authorizedFlowNavigationModuleParam) {
      // The flow router is built from the main component's router provider, so it reaches the
      // outer navigation through that router.
      this.routerProvider = DoubleCheck.provider(AuthorizedFlowNavigationModule_RouterFactory.create(authorizedFlowNavigationModuleParam, mainComponentImpl.routerProvider));
      this.authorizedFlowViewModelFactoryProvider = DoubleCheck.provider(AuthorizedFlowModule_AuthorizedFlowViewModelFactoryFactory.create(authorizedFlowModuleParam, appDependencyGraphImpl.provideDeviceManagerProvider, appDependencyGraphImpl.provideNetworksManagerProvider, routerProvider, appDependencyGraphImpl.provideRxSchedulersProvider));
      // The navigator holder depends only on the navigation module, so it has no ordering
      // constraint against the other two providers.
      this.navigatorHolderProvider = DoubleCheck.provider(AuthorizedFlowNavigationModule_NavigatorHolderFactory.create(authorizedFlowNavigationModuleParam));
    }

    @Override
    public void inject(AuthorizedFlowFragment frag) {
      injectAuthorizedFlowFragment(frag);
    }

    @Override
    public UserProfileComponent.Factory plusUserProfile() {
      return new UserProfileComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public NetworksListComponent.Factory plusNetworksList() {
      return new NetworksListComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public DashboardComponent.Factory plusDashboard() {
      return new DashboardComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public EventsComponent.Factory plusEvents() {
      return new EventsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public UsbComponent.Factory plusUsb() {
      return new UsbComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public SelectDeviceForTorrentComponent.Factory plusSelectDeviceForTorrent() {
      return new SelectDeviceForTorrentComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public NetworkSettingsComponent.Factory plusNetworkSettings() {
      return new NetworkSettingsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public ConnectedDeviceCardComponent.Factory plusConnectedDeviceCard() {
      return new ConnectedDeviceCardComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public ConnectedDevicesArchiveComponent.Factory plusConnectedDevicesArchiveCard() {
      return new ConnectedDevicesArchiveComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public IconsComponent.Factory plusIcons() {
      return new IconsComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public WarrantyComponent.Factory plusWarranty() {
      return new WarrantyComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public TelegramComponent.Factory plusTelegram() {
      return new TelegramComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    @Override
    public TechnicalSupportComponent.Factory plusTechnicalSupport() {
      return new TechnicalSupportComponentFactory(appDependencyGraphImpl, mainComponentImpl, authorizedFlowComponentImpl);
    }

    /**
     * The view model factory is taken first. The first get() also creates the scoped router it
     * depends on.
     */
    private AuthorizedFlowFragment injectAuthorizedFlowFragment(AuthorizedFlowFragment instance) {
      AuthorizedFlowFragment_MembersInjector.injectViewModelFactory(instance, authorizedFlowViewModelFactoryProvider.get());
      AuthorizedFlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
      return instance;
    }
  }

  /**
   * Creates authorized flow components on top of one main component.
   */
  private static final class AuthorizedFlowComponentFactory implements AuthorizedFlowComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private final MainComponentImpl mainComponentImpl;

    private AuthorizedFlowComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl,
        MainComponentImpl mainComponentImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.mainComponentImpl = mainComponentImpl;
    }

    @Override
    public AuthorizedFlowComponent create() {
      return new AuthorizedFlowComponentImpl(appDependencyGraphImpl, mainComponentImpl, new AuthorizedFlowModule(), new AuthorizedFlowNavigationModule());
    }
  }

  /**
   * Scope for the application subscreens of a single device. The device model and application info
   * are fixed at construction and passed into every manager and presenter built here.
   */
  private static final class ApplicationsSubscreensComponentImpl implements ApplicationsSubscreensComponent {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    /**
     * Kept as a plain field for the provide methods, which build managers directly instead of
     * going through deviceModelProvider. Both refer to the same object.
     */
    private final DeviceModel deviceModel;

    private final ApplicationsSubscreensComponentImpl applicationsSubscreensComponentImpl = this;

    private Provider<CryptoManager> cryptoManagerProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<IpsecManager> ipsecManagerProvider;

    private Provider<ApplicationInfo> applicationInfoProvider;

    private Provider<IpsecPresenter> ipsecPresenterProvider;

    private Provider<com.beldebex.knext.managers.applications.IKEv2Manager> iKEv2ManagerProvider;

    private Provider<com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter> iKEv2PresenterProvider;

    private Provider<IpsecL2tpManager> ipsecL2tpManagerProvider;

    private Provider<IpsecL2tpPresenter> ipsecL2tpPresenterProvider;

    private Provider<SstpManager> sstpManagerProvider;

    private Provider<SstpPresenter> sstpPresenterProvider;

    private Provider<PptpManager> pptpManagerProvider;

    private Provider<PptpPresenter> pptpPresenterProvider;

    private Provider<CifsManager> cifsManagerProvider;

    private Provider<CifsPresenter> cifsPresenterProvider;

    private Provider<AfpManager> afpManagerProvider;

    private Provider<AfpPresenter> afpPresenterProvider;

    private Provider<UdpProxyManager> udpProxyManagerProvider;

    private Provider<UdpProxyPresenter> udpProxyPresenterProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<OpenConnectManager> openConnectManagerProvider;

    private Provider<com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter> openConnectPresenterProvider;

    /**
     * Stores the app graph and device model before initialize(), since the provide methods read
     * these fields.
     */
    private ApplicationsSubscreensComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, ApplicationInfo applicationInfoParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      this.deviceModel = deviceModelParam;
      initialize(deviceModelParam, applicationInfoParam);

    }

    private KeenDnsManager keenDnsManager() {
      return new KeenDnsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    /**
     * Assignment order follows the dependencies: every provider has to be set before any later
     * factory that takes it. This means deviceModelProvider comes before the managers,
     * cryptoManagerProvider before the IPsec, IKEv2 and IPsec/L2TP managers,
     * applicationInfoProvider before the first presenter, and keenDnsManagerProvider before the
     * OpenConnect manager. None of these providers is wrapped in DoubleCheck, so repeated get()
     * calls are not cached and may build new objects.
     */
    private void initialize(final DeviceModel deviceModelParam,
        final ApplicationInfo applicationInfoParam) {
      // InstanceFactory always returns the one instance it was given and rejects null. A null
      // device model or application info therefore fails here, when the component is constructed,
      // rather than later during injection.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.cryptoManagerProvider = CryptoManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      this.ipsecManagerProvider = IpsecManager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.applicationInfoProvider = InstanceFactory.create(applicationInfoParam);
      // The presenter and its IpsecManager each receive a CryptoManager through the same unscoped
      // provider, so they are not guaranteed to share one instance.
      this.ipsecPresenterProvider = IpsecPresenter_Factory.create(ipsecManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.iKEv2ManagerProvider = com.beldebex.knext.managers.applications.IKEv2Manager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.iKEv2PresenterProvider = com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter_Factory.create(iKEv2ManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.ipsecL2tpManagerProvider = IpsecL2tpManager_Factory.create(deviceModelProvider, cryptoManagerProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider);
      this.ipsecL2tpPresenterProvider = IpsecL2tpPresenter_Factory.create(ipsecL2tpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, cryptoManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.sstpManagerProvider = SstpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.sstpPresenterProvider = SstpPresenter_Factory.create(sstpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.pptpManagerProvider = PptpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.pptpPresenterProvider = PptpPresenter_Factory.create(pptpManagerProvider, appDependencyGraphImpl.provideDeviceFirmwareControlManagerProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.cifsManagerProvider = CifsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.cifsPresenterProvider = CifsPresenter_Factory.create(cifsManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.afpManagerProvider = AfpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.afpPresenterProvider = AfpPresenter_Factory.create(afpManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
      this.udpProxyManagerProvider = UdpProxyManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      this.udpProxyPresenterProvider = UdpProxyPresenter_Factory.create(udpProxyManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, appDependencyGraphImpl.provideContextProvider);
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      // The OpenConnect manager is the only manager here that depends on another manager from this
      // component, the KeenDNS manager.
      this.openConnectManagerProvider = OpenConnectManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider, keenDnsManagerProvider);
      // The OpenConnect presenter receives no ApplicationInfo, unlike the other presenters built
      // in this component.
      this.openConnectPresenterProvider = com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter_Factory.create(openConnectManagerProvider, appDependencyGraphImpl.deviceControlManagerProvider, deviceModelProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider);
    }

    /**
     * A new CryptoManager is built on every call, bound to the device model given to this
     * component.
     */
    @Override
    public CryptoManager provideCryptoManager() {
      return new CryptoManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    /**
     * Calls provideCryptoManager(), so every IpsecManager gets its own new CryptoManager rather
     * than one shared with callers of provideCryptoManager().
     */
    @Override
    public IpsecManager provideIpsecManager() {
      return new IpsecManager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }

    /**
     * Like provideIpsecManager(), each call builds a fresh IKEv2Manager together with a fresh
     * CryptoManager.
     */
    @Override
    public com.beldebex.knext.managers.applications.IKEv2Manager provideIKEv2Manager() {
      return new com.beldebex.knext.managers.applications.IKEv2Manager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }

    /**
     * Each provide method builds a new manager on every call and keeps no copy. Two callers
     * therefore get two separate managers. They share only the device model and whatever the
     * graph-wide providers hand out, such as the command dispatcher pool, the system control
     * manager and Gson.
     */
    @Override
    public IpsecL2tpManager provideIpsecL2tpManager() {
      return new IpsecL2tpManager(deviceModel, provideCryptoManager(), appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get());
    }

    @Override
    public SstpManager provideSstpManager() {
      return new SstpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public PptpManager providePptpManager() {
      return new PptpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public CifsManager provideCifsManager() {
      return new CifsManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public AfpManager provideAfpManager() {
      return new AfpManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public UdpProxyManager provideUdpProxyManager() {
      // Unlike the managers above, this one also needs the interface control manager, which comes
      // from the graph.
      return new UdpProxyManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get());
    }

    @Override
    public OpenConnectManager provideOpenConnectManager() {
      // This one also takes the interface control manager. Its KeenDNS manager is requested afresh
      // each time this method runs.
      return new OpenConnectManager(deviceModel, appDependencyGraphImpl.provideCommandDispatcherPoolProvider.get(), appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider.get(), appDependencyGraphImpl.deviceSystemControlManagerProvider.get(), appDependencyGraphImpl.provideGsonProvider.get(), keenDnsManager());
    }

    /**
     * Each inject overload forwards to a private helper for the same fragment type. Adding a
     * screen means adding both the overload and its helper.
     */
    @Override
    public void inject(IpsecFragment ipsecFragment) {
      injectIpsecFragment(ipsecFragment);
    }

    @Override
    public void inject(com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment iKEv2Fragment) {
      injectIKEv2Fragment(iKEv2Fragment);
    }

    @Override
    public void inject(IpsecL2tpFragment ipsecL2tpFragment) {
      injectIpsecL2tpFragment(ipsecL2tpFragment);
    }

    @Override
    public void inject(SstpFragment sstpFragment) {
      injectSstpFragment(sstpFragment);
    }

    @Override
    public void inject(PptpFragment pptpFragment) {
      injectPptpFragment(pptpFragment);
    }

    @Override
    public void inject(CifsFragment cifsFragment) {
      injectCifsFragment(cifsFragment);
    }

    @Override
    public void inject(AfpFragment afpFragment) {
      injectAfpFragment(afpFragment);
    }

    @Override
    public void inject(UdpProxyFragment udpProxyFragment) {
      injectUdpProxyFragment(udpProxyFragment);
    }

    @Override
    public void inject(com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment openConnectFragment) {
      injectOpenConnectFragment(openConnectFragment);
    }

    /**
     * The fragment receives a Lazy rather than a presenter, so nothing is built until the fragment
     * first calls get(). After that, the same Lazy keeps returning the presenter it got the first
     * time.
     */
    private IpsecFragment injectIpsecFragment(IpsecFragment instance) {
      IpsecFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipsecPresenterProvider));
      return instance;
    }

    private com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment injectIKEv2Fragment(com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment instance) {
      com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(iKEv2PresenterProvider));
      return instance;
    }

    private IpsecL2tpFragment injectIpsecL2tpFragment(IpsecL2tpFragment instance) {
      IpsecL2tpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(ipsecL2tpPresenterProvider));
      return instance;
    }

    private SstpFragment injectSstpFragment(SstpFragment instance) {
      SstpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(sstpPresenterProvider));
      return instance;
    }

    private PptpFragment injectPptpFragment(PptpFragment instance) {
      PptpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(pptpPresenterProvider));
      return instance;
    }

    private CifsFragment injectCifsFragment(CifsFragment instance) {
      CifsFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(cifsPresenterProvider));
      return instance;
    }

    private AfpFragment injectAfpFragment(AfpFragment instance) {
      AfpFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(afpPresenterProvider));
      return instance;
    }

    private UdpProxyFragment injectUdpProxyFragment(UdpProxyFragment instance) {
      UdpProxyFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(udpProxyPresenterProvider));
      return instance;
    }

    private com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment injectOpenConnectFragment(com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment instance) {
      com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(openConnectPresenterProvider));
      return instance;
    }
  }

  private static final class ApplicationsSubscreensComponentFactory implements ApplicationsSubscreensComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ApplicationsSubscreensComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    /**
     * Both arguments are required. A null fails here with a NullPointerException before any
     * component exists, so a component never holds a null device or application.
     */
    @Override
    public ApplicationsSubscreensComponent create(DeviceModel deviceModelParam,
        ApplicationInfo applicationInfoParam) {
      Preconditions.checkNotNull(deviceModelParam);
      Preconditions.checkNotNull(applicationInfoParam);
      return new ApplicationsSubscreensComponentImpl(appDependencyGraphImpl, deviceModelParam, applicationInfoParam);
    }
  }

  /**
   * A component for one application's statistics on one router. Every binding is wired once, in
   * initialize, when the component is created.
   */
  private static final class ApplicationStatComponentImpl implements ApplicationStatComponent {
    private final ApplicationStatComponentImpl applicationStatComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private Provider<KeeneticRouterApplications> applicationProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<SstpManager> sstpManagerProvider;

    private Provider<KeenDnsManager> keenDnsManagerProvider;

    private Provider<OpenConnectManager> openConnectManagerProvider;

    private Provider<ApplicationStatisticManager> applicationStatisticManagerProvider;

    private Provider<TimeStringManager> timeStringManagerProvider;

    private Provider<ApplicationStatPresenter> applicationStatPresenterProvider;

    private ApplicationStatComponentImpl(
        AppDependencyGraphImpl appDependencyGraphImpl, DeviceModel deviceModelParam,
        KeeneticRouterApplications applicationParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;

      // initialize runs inside the constructor, so all providers are assigned before inject can be
      // called.
      initialize(deviceModelParam, applicationParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam,
        final KeeneticRouterApplications applicationParam) {
      // These wrap the exact objects passed to the factory, so every get() returns those same two
      // instances.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      // The order of these assignments matters. Each factory captures the provider references it
      // is given at the moment it is created. If keenDnsManagerProvider were assigned after
      // openConnectManagerProvider, the OpenConnect factory would hold a null provider and fail on
      // first use. For the same reason, the SSTP and OpenConnect providers must exist before the
      // statistic manager provider, and the time string provider must exist before the presenter
      // provider. The graph's own provider fields must also already be set when this component is
      // built.
      this.sstpManagerProvider = SstpManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider);
      // Not cached. Each OpenConnect manager built from this provider gets its own KeenDNS
      // manager.
      this.keenDnsManagerProvider = KeenDnsManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider);
      this.openConnectManagerProvider = OpenConnectManager_Factory.create(deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideDeviceInterfacesControlManagerProvider, appDependencyGraphImpl.deviceSystemControlManagerProvider, appDependencyGraphImpl.provideGsonProvider, keenDnsManagerProvider);
      // Not cached. Each get() builds a new statistic manager, with a new SSTP and OpenConnect
      // manager inside it.
      this.applicationStatisticManagerProvider = ApplicationStatisticManager_Factory.create(applicationProvider, deviceModelProvider, appDependencyGraphImpl.provideCommandDispatcherPoolProvider, appDependencyGraphImpl.provideGsonProvider, sstpManagerProvider, openConnectManagerProvider);
      this.timeStringManagerProvider = TimeStringManager_Factory.create(appDependencyGraphImpl.provideAndroidStringManagerProvider);
      // DoubleCheck.provider makes the presenter a single instance per component. The first get()
      // builds it, together with its statistic and time string managers, and later calls return
      // the same object.
      this.applicationStatPresenterProvider = DoubleCheck.provider(ApplicationStatPresenter_Factory.create(applicationProvider, applicationStatisticManagerProvider, appDependencyGraphImpl.provideAndroidStringManagerProvider, timeStringManagerProvider));
    }

    @Override
    public void inject(ApplicationStatBottomSheet applicationStatBottomSheet) {
      injectApplicationStatBottomSheet(applicationStatBottomSheet);
    }

    private ApplicationStatBottomSheet injectApplicationStatBottomSheet(
        ApplicationStatBottomSheet instance) {
      // Because the presenter provider above already caches, every bottom sheet injected through
      // this component shares one presenter. A bottom sheet that needs its own presenter needs its
      // own component.
      ApplicationStatBottomSheet_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(applicationStatPresenterProvider));
      return instance;
    }
  }

  private static final class ApplicationStatComponentFactory implements ApplicationStatComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private ApplicationStatComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public ApplicationStatComponent create(DeviceModel deviceModelParam,
        KeeneticRouterApplications applicationParam) {
      Preconditions.checkNotNull(deviceModelParam);
      Preconditions.checkNotNull(applicationParam);
      return new ApplicationStatComponentImpl(appDependencyGraphImpl, deviceModelParam, applicationParam);
    }
  }

  /**
   * The app-wide graph. Components built from it read these provider fields in two ways.
   * ApplicationStatComponentImpl captures them while it is being built.
   * ApplicationsSubscreensComponentImpl calls get() on them in each provide method. A field must
   * therefore be assigned before the first component that uses it is created or asked for a
   * manager.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    private Provider<ConnectivityManager> getConnectivityManagerProvider;

    private Provider<ServerErrorHelper> getErrorHelperProvider;

    private Provider<DeviceSystemControlManagerParser> getDeviceSystemControlManagerParserProvider;

    private Provider<DeviceInterfaceControlManagerParser> getDeviceInterfaceControlManagerParserProvider;

    private Provider<DeviceControlManagerParser> getDeviceControlManagerParserProvider;

    private Provider<DeviceServiceControlManagerParser> getDeviceServiceControlManagerParserProvider;

    private Provider<DeviceFirmwareControlManagerParser> getDeviceFirmwareControlManagerParserProvider;

    private Provider<DataServiceManagerParser> getDataServiceManagerParserHelperProvider;

    private Provider<DlnaManagerParser> getDlnaManagerParserProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    private Provider<ApplicationState> getApplicationStateProvider;

    /**
     * Handed to every application manager in both components, so all of them see the same system
     * control manager that this provider returns.
     */
    private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private Provider<DeviceLogsPresenter> deviceLogsPresenterProvider;

    private Provider<FileManager> fileManagerProvider;

    private Provider<AndroidPermissionsManager> androidPermissionsManagerProvider;

    private Provider<FindRemoteDevicePresenter> findRemoteDevicePresenterProvider;

    private Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;

    private Provider<FamilyProfileAvatarHelper> getFamilyProfileAvatarHelperProvider;

    private Provider<FamilyProfilesPresenter> familyProfilesPresenterProvider;

    private Provider<EventHelper> getEventHelperProvider;

    private Provider<FamilyProfilePresenter> familyProfilePresenterProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<AuthMainPresenter> authMainPresenterProvider;

    private Provider<IsComponentAvailable> geRouterModeHelperProvider;

    private Provider<IConnectionsProvider> getIConnectionsProvider;

    private Provider<DeviceControlManager> deviceControlManagerProvider;

    private Provider<DeviceCardPresenter> deviceCardPresenterProvider;

    private Provider<DlnaPresenter> dlnaPresenterProvider;
    /**
     * Every provider field below must be assigned before an inject call that reads it. For screens
     * injected with get(), a null field throws during inject(). For screens handed a Lazy or a
     * Provider, the failure comes later, on first use.
     */
    private Provider<ApplicationsPresenter> applicationsPresenterProvider;

    private Provider<DeepLinkManager> deepLinkManagerProvider;
    /**
     * Provider fields are not final because they are assigned in initialize and initialize2, after
     * the constructor starts. Each one stays null until its initialize step has run, so no method
     * here may be called from inside those steps before the field it reads is set.
     */
    private Provider<GumServerCache> provideGumServerCacheProvider;

    private Provider<AppPush> provideAppPushProvider;

    private Provider<AppPerformance> provideAppPerformanceProvider;

    private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;

    private Provider<StartScreenPresenter> startScreenPresenterProvider;

    private Provider<ICommandDispatchersPool> provideCommandDispatcherPoolProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<OldRoutersManager> provideOldRoutersManagerProvider;

    private Provider<KeeneticAPI> provideKeeneticAPIProvider;

    private Provider<SharedPrefManager> sharedPrefManagerProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<RxSchedulers> provideRxSchedulersProvider;

    private Provider<GumStartManager> provideGumStartManagerProvider;

    private Provider<SessionStorage> provideSessionStorageProvider;

    private Provider<GumService> provideGumServiceProvider;

    private Provider<ConnectedDeviceDisplaySettingsStorage> providePreferenceConnectedDeviceDisplaySettingsStorageProvider;

    private Provider<UtilityServiceProvider> provideUtilityServiceProvider;

    private Provider<InRamStorage> inRamStorageProvider;

    private Provider<ServicesUrlProvider> servicesUrlProvider;

    private Provider<TokenStorage> provideTokenStorageProvider;

    private Provider<InternetWithoutLoginCheckerPresenter> internetWithoutLoginCheckerPresenterProvider;

    private Provider<UrlManager> urlManagerProvider;

    private Provider<INetworksStorage> provideNetworksStorageProvider;

    private Provider<InternetSafetyProvider> getInternetSafetyProvider;

    private Provider<NetworksManager> provideNetworksManagerProvider;

    private Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

    private Provider<ConnectedDevicesManager> provideConnectedDevicesManagerProvider;

    private Provider<DeviceInterfacesControlManager> provideDeviceInterfacesControlManagerProvider;

    private Provider<UsbManager> provideUsbManagerProvider;

    private Provider<DlnaManager> provideDlnaManagerProvider;

    private Provider<IpoeEditorPresenter> ipoeEditorPresenterProvider;

    private Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

    private Provider<ManagementPresenter> managementPresenterProvider;

    /**
     * None of the Provider fields is final. Each must be assigned before any getter or inject
     * method reads it, or the first get() on it throws NullPointerException.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DataServiceManager> provideDataServiceManagerProvider;

    private Provider<NatConnectionsPresenter> provideNatConnectionsPresenterProvider;

    private Provider<OpenVpnPresenter> openVpnPresenterProvider;

    private Provider<FirmwarePresenter> provideFirmwarePresenterProvider;

    private Provider<DevicesManager> provideDevicesManagerProvider;

    private Provider<AssignDevicePresenter> provideAssignDevicePresenterProvider;

    private Provider<UsersListPresenter> usersListPresenterProvider;

    private Provider<PptpEditorPresenter> pptpEditorPresenterProvider;

    private Provider<TestPagePresenter> testPagePresenterProvider;

    private Provider<FamilyProfileDevicesPresenter> provideFamilyProfileDevicesPresenterProvider;

    private Provider<PortForwardingEditorPresenter> providePortForwardingEditorPresenterProvider;

    private Provider<NetworkRulesPresenter> networkRulesPresenterProvider;

    private Provider<RegionsManager> provideRegionsManagerProvider;

    private Provider<SetupMasterWebViewPresenter> provideSetupMasterWebViewPresenterProvider;

    private Provider<UserEditorPresenter> userEditorPresenterProvider;

    private Provider<PppoeEditorPresenter> pppoeEditorPresenterProvider;

    private Provider<FireWallEditorPresenter> provideFireWallEditorPresenterProvider;

    private Provider<RoutingEditorPresenter> provideRoutingEditorPresenterProvider;

    private Provider<EventsManager> provideEventsManagerProvider;

    private Provider<SharedPreferencesStorage> getSharedPreferencesStorageProvider;

    private Provider<EmptyPasswordPresenter> provideSetupMasterWebViewEmptyPasswordPresenterProvider;

    private Provider<ScheduleManagerParser> getScheduleManagerParserProvider;

    private Provider<FamilyProfilesManager> provideFamilyProfilesManagerProvider;

    private Provider<StatisticPresenter> statisticPresenterProvider;

    private Provider<SchedulesListPresenter> provideSchedulesListPresenterProvider;

    private Provider<InterfaceListHelper> getInterfaceListHelperProvider;

    private Provider<TcpProxyConfigAdapter> provideTcpProxyConfigAdapterProvider;

    private Provider<DeviceSegmentsControlManager> provideDeviceSegmentsControlManagerProvider;

    private Provider<ICoalaStorage> provideICoalaStorageProvider;

    private Provider<DeviceServiceControlManager> provideDeviceServiceControlManagerProvider;

    private Provider<DeviceRepository> provideDeviceRepositoryProvider;

    private Provider<TransitionLogPresenter> provideTransitionLogPresenterProvider;

    private Provider<IStorage> provideStorageProvider;

    private Provider<MasterServerClient.IsInternetOnDeviceConnected> provideIsInternetOnDeviceAvailableProvider;

    private Provider<SandboxNameHelper> getSandboxNameHelperProvider;

    private Provider<AndroidStringManager> provideAndroidStringManagerProvider;

    private Provider<NotificationsManager> notificationsManagerProvider;

    private Provider<ScheduleEditPresenter> provideScheduleEditPresenterProvider;

    private Provider<ScheduleManager> provideScheduleManagerProvider;

    private Provider<StatisticManager> statisticManagerProvider;

    private Provider<RoutingPresenter> provideRoutingPresenterProvider;

    private Provider<RegionLegalsPresenter> regionLegalsPresenterProvider;

    private Provider<KeyCloakAuthPresenter> keyCloakAuthPresenterProvider;


    private Provider<InternetPresenter> internetPresenterProvider;

    private Provider<WifiSystemPresenter> wifiSystemPresenterProvider;

    private Provider<ICurrentActiveDeviceModelStorage> provideActiveDeviceModelStorageProvider;

    private Provider<SearchDevicePresenter> provideSearchDevicePresenterProvider;

    private Provider<MultipleNetworkManager.NetworkRestartHandler> getNetworkRestartHandlerProvider;

    private Provider<ICurrentNetworkStorage> provideCurrentNetworkStorageProvider;

    private Provider<MasterServerClient> provideMasterServerClientProvider;

    private Provider<ProtocolNameHelper> getProtocolNameHelperProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<DeviceMetaDataProvider> provideDeviceMetaDataProvider;

    private Provider<DisplayStringHelper> getInterfaceTypeHelperProvider;

    private Provider<AppInitializeManager> provideAppInitializeManagerProvider;

    private Provider<ModemEditorPresenter> modemEditorPresenterProvider;

    private Provider<WrongLoginOrPasswordPresenter> provideWrongLoginOrPasswordPresenterProvider;

    private Provider<UsbModemManager> usbModemManagerProvider;

    private Provider<TorrentManager> provideTorrentManagerProvider;

    private Provider<WispEditorPresenter> wispEditorPresenterProvider;

    private Provider<InAppUpdateManager> inAppUpdateManagerProvider;

    private Provider<MwsManager> mwsManagerProvider;

    private Provider<IInternetSafetyServicesProvider> getIInternetSafetyServicesProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<MultimodesManager> multimodesManagerProvider;

    private Provider<InternetSafetyPresenter> provideInternetSafetyPresenterProvider;

    private Provider<DeviceFirmwareControlManager> provideDeviceFirmwareControlManagerProvider;

    private Provider<WifiManager> provideWifiManagerProvider;

    private Provider<ContentFilterParser> provideContentFilterParserProvider;

    private Provider<WrongPeerKeyPresenter> provideWrongPeerKeyPresenterProvider;

    private Provider<PeerMismatchAlertPresenter> providePeerMismatchAlertPresenterProvider;

    private Provider<UsbParser> getUsbParserProvider;

    private Provider<NotificationsParser> notificationsParserProvider;

    private Provider<NdmErrorsFactory> getNdmErrorsFactoryProvider;

    private Provider<TelephonyManager> getTelephonyManagerProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<MultipleNetworkManager> provideMultipleNetworkManagerProvider;

    /**
     * Set by a field initializer, so it always refers to this instance before any constructor
     * statement runs. Provider wiring can therefore hand out the component reference without
     * depending on constructor order.
     */
    private final AppDependencyGraphImpl appDependencyGraphImpl = this;

    /**
     * Only this module and presentersModule outlive construction; the other modules are used
     * during initialize and are not kept.
     */
    private final HelpersModule helpersModule;

    /**
     * Kept because the presenter builders below pass it to the static PresentersModule factory
     * methods on every call. A null here would be forwarded to each of those calls.
     */
    private final PresentersModule presentersModule;

    /**
     * All modules must be non-null, since they are handed straight to the initialize steps.
     */
    private AppDependencyGraphImpl(AppModule appModule, DomainModule domainModule,
        PresentersModule presentersModuleParam, RepositoriesModule repositoriesModule,
        StorageModule storageModule, NdmApiModule ndmApiModule, HelpersModule helpersModuleParam,
        ProvidersModule providersModule, AndroidManagersModule androidManagersModule) {
      // Both module fields are assigned before either initialize step runs, so any provider built
      // there that reads them sees a value rather than null.
      this.presentersModule = presentersModuleParam;

      this.helpersModule = helpersModuleParam;

      // Split into two steps with a fixed order: providers created in initialize2 may take
      // providers created in initialize as inputs. Swapping the calls would pass still-null fields
      // into those bindings.
      initialize(appModule, domainModule, presentersModuleParam, repositoriesModule, storageModule, ndmApiModule, helpersModuleParam, providersModule, androidManagersModule);

      initialize2(appModule, domainModule, presentersModuleParam, repositoriesModule, storageModule, ndmApiModule, helpersModuleParam, providersModule, androidManagersModule);

    }

    /**
     * Unscoped builder: each call constructs a new KeeneticLegalDocumentsManager. Only its three
     * arguments come from providers, so whether those arguments are shared between calls depends
     * on how each provider is scoped, not on this method.
     */
    private KeeneticLegalDocumentsManager keeneticLegalDocumentsManager() {
      // Arguments follow the constructor's parameter order: command dispatcher pool, Gson, then
      // device control manager. Reordering them compiles only where adjacent types match, so keep
      // the order tied to the constructor signature.
      return new KeeneticLegalDocumentsManager(this.provideCommandDispatcherPoolProvider.get(), this.provideGsonProvider.get(), this.deviceControlManagerProvider.get());
    }

    /**
     * New instance per call, built from ten providers. Every provider named here must already be
     * set by the initialize steps before this runs, or the call fails on a null field.
     */
    private MultipleDeviceControlManager multipleDeviceControlManager() {
      // Argument order mirrors the MultipleDeviceControlManager constructor. Adding a dependency
      // there needs a matching provider field and a matching position here.
      return new MultipleDeviceControlManager(this.provideNetworksManagerProvider.get(), this.deviceControlManagerProvider.get(), this.getDeviceControlManagerParserProvider.get(), this.deviceSystemControlManagerProvider.get(), this.provideCommandDispatcherPoolProvider.get(), this.provideDeviceRepositoryProvider.get(), this.provideStorageProvider.get(), this.provideDeviceManagerProvider.get(), this.provideTorrentManagerProvider.get(), this.provideDlnaManagerProvider.get());
    }

    /**
     * Each call wraps the Context from provideContextProvider in a fresh
     * AndroidPermissionsManager; no instance is cached here.
     */
    private AndroidPermissionsManager androidPermissionsManager() {
      return new AndroidPermissionsManager(this.provideContextProvider.get());
    }

    /**
     * Delegates to the PresentersModule provider method rather than calling a constructor, so
     * construction rules stay in that module. A new presenter is returned on every call.
     */
    private PortForwardingPresenter portForwardingPresenter() {
      // Order is device control manager, string manager, then display string helper. This matches
      // the port forwarding provider method, not the firewall one below.
      return PresentersModule_ProvidePortForwardingPresenterFactory.providePortForwardingPresenter(this.presentersModule, this.deviceControlManagerProvider.get(), this.provideAndroidStringManagerProvider.get(), this.getInterfaceTypeHelperProvider.get());
    }

    /**
     * Same pattern as portForwardingPresenter: fresh presenter per call, built through the module.
     */
    private FireWallPresenter fireWallPresenter() {
      // Here the display string helper comes before the string manager. The order differs from
      // portForwardingPresenter because each call follows its own provider method's parameter
      // list, so don't align them.
      return PresentersModule_ProvideFireWallPresenterFactory.provideFireWallPresenter(this.presentersModule, this.deviceControlManagerProvider.get(), this.getInterfaceTypeHelperProvider.get(), this.provideAndroidStringManagerProvider.get());
    }

    /**
     * Each call builds a new SharedPrefManager over the shared Context. Any shared state must live
     * in what the Context gives access to, not in the manager object.
     */
    private SharedPrefManager sharedPrefManager() {
      return new SharedPrefManager(this.provideContextProvider.get());
    }

        /**
         * First wiring step: the application-wide providers (context, storage, parsers, managers)
         * and the presenters that need only them, in dependency order. initialize2 builds on
         * these.
         */
        private void initialize(AppModule appModule, DomainModule domainModule,
                PresentersModule presentersModule, RepositoriesModule repositoriesModule,
                StorageModule storageModule, NdmApiModule ndmApiModule, HelpersModule helpersModule,
                ProvidersModule providersModule, AndroidManagersModule androidManagersModule) {
            this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
            this.getConnectivityManagerProvider = AndroidManagersModule_GetConnectivityManagerFactory.create(androidManagersModule, this.provideContextProvider);
            this.getErrorHelperProvider = DoubleCheck.provider(HelpersModule_GetErrorHelperFactory.create(helpersModule));
            this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
            this.getDeviceSystemControlManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDeviceSystemControlManagerParserFactory.create(helpersModule, this.provideGsonProvider));
            this.getDeviceInterfaceControlManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDeviceInterfaceControlManagerParserFactory.create(helpersModule, this.provideGsonProvider));
            this.getDeviceControlManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDeviceControlManagerParserFactory.create(helpersModule, this.provideGsonProvider));
            this.getDeviceServiceControlManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDeviceServiceControlManagerParserFactory.create(helpersModule));
            this.getDeviceFirmwareControlManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDeviceFirmwareControlManagerParserFactory.create(helpersModule, this.provideGsonProvider));
            this.getDataServiceManagerParserHelperProvider = DoubleCheck.provider(HelpersModule_GetDataServiceManagerParserHelperFactory.create(helpersModule));
            this.getDlnaManagerParserProvider = DoubleCheck.provider(HelpersModule_GetDlnaManagerParserFactory.create(helpersModule));
            this.getApplicationStateProvider = DoubleCheck.provider(AppModule_GetApplicationStateFactory.create(appModule));
            this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModule, this.provideContextProvider));
            this.provideStorageProvider = DoubleCheck.provider(AppModule_ProvideStorageFactory.create(appModule, this.provideGsonProvider, this.provideSharedPreferencesProvider));
            this.provideTokenStorageProvider = DoubleCheck.provider(DomainModule_ProvideTokenStorageFactory.create(domainModule, this.provideStorageProvider));
            this.getSharedPreferencesStorageProvider = DoubleCheck.provider(StorageModule_GetSharedPreferencesStorageFactory.create(storageModule, this.provideContextProvider));
            this.provideICoalaStorageProvider = DoubleCheck.provider(StorageModule_ProvideICoalaStorageFactory.create(storageModule, this.getSharedPreferencesStorageProvider));
            this.urlManagerProvider = UrlManager_Factory.create(this.provideSharedPreferencesProvider);
            this.provideAppRemoteConfigProvider = DoubleCheck.provider(DomainModule_ProvideAppRemoteConfigFactory.create(domainModule, this.provideGsonProvider, this.urlManagerProvider, CrashManager_Factory.create()));
            this.provideRegionsManagerProvider = DoubleCheck.provider(DomainModule_ProvideRegionsManagerFactory.create(domainModule, this.provideContextProvider, this.provideStorageProvider, this.provideAppRemoteConfigProvider, this.urlManagerProvider));
            this.servicesUrlProvider = ServicesUrlProvider_Factory.create(this.provideRegionsManagerProvider);
            this.provideIsInternetOnDeviceAvailableProvider = DoubleCheck.provider(DomainModule_ProvideIsInternetOnDeviceAvailableFactory.create(domainModule));
            this.provideDeviceMetaDataProvider = DoubleCheck.provider(DomainModule_ProvideDeviceMetaDataProviderFactory.create(domainModule, this.provideStorageProvider));
            this.provideTcpProxyConfigAdapterProvider = DoubleCheck.provider(DomainModule_ProvideTcpProxyConfigAdapterFactory.create(domainModule, this.provideAppRemoteConfigProvider));
            this.provideKeeneticAPIProvider = DoubleCheck.provider(NdmApiModule_ProvideKeeneticAPIFactory.create(ndmApiModule, this.provideContextProvider, this.provideICoalaStorageProvider, this.servicesUrlProvider, this.provideIsInternetOnDeviceAvailableProvider, this.provideDeviceMetaDataProvider, this.provideAppRemoteConfigProvider, this.provideTcpProxyConfigAdapterProvider, this.getConnectivityManagerProvider));
            this.provideGumServiceProvider = DoubleCheck.provider(NdmApiModule_ProvideGumServiceFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            this.provideUtilityServiceProvider = DoubleCheck.provider(NdmApiModule_ProvideUtilityServiceFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideDeviceRepositoryFactory.create(repositoriesModule, this.provideStorageProvider));
            this.provideSessionStorageProvider = DoubleCheck.provider(NdmApiModule_ProvideSessionStorageFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            this.provideAndroidStringManagerProvider = DoubleCheck.provider(PresentersModule_ProvideAndroidStringManagerFactory.create(presentersModule, this.provideContextProvider));
            this.provideUserManagerProvider = DoubleCheck.provider(DomainModule_ProvideUserManagerFactory.create(domainModule, this.provideStorageProvider, this.provideSessionStorageProvider, this.provideGsonProvider, this.provideTokenStorageProvider, this.provideUtilityServiceProvider, this.provideAndroidStringManagerProvider, this.provideRegionsManagerProvider));
            this.provideNetworksManagerProvider = DoubleCheck.provider(DomainModule_ProvideNetworksManagerFactory.create(domainModule, this.provideStorageProvider, this.provideTokenStorageProvider, this.provideGumServiceProvider, this.provideGsonProvider, this.provideUtilityServiceProvider, this.provideDeviceRepositoryProvider, this.provideUserManagerProvider));
            this.provideCurrentNetworkStorageProvider = DoubleCheck.provider(DomainModule_ProvideCurrentNetworkStorageFactory.create(domainModule, this.provideNetworksManagerProvider));
            this.provideNetworksStorageProvider = DoubleCheck.provider(DomainModule_ProvideNetworksStorageFactory.create(domainModule, this.provideNetworksManagerProvider));
            this.getEventHelperProvider = DoubleCheck.provider(HelpersModule_GetEventHelperFactory.create(helpersModule));
            this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModule));
            this.getNdmErrorsFactoryProvider = DoubleCheck.provider(HelpersModule_GetNdmErrorsFactoryFactory.create(helpersModule, this.provideResourcesProvider));
            this.provideDeviceManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceManagerFactory.create(domainModule, this.provideCurrentNetworkStorageProvider, this.provideNetworksStorageProvider, this.provideGsonProvider, this.provideSessionStorageProvider, this.provideGumServiceProvider, this.provideDeviceRepositoryProvider, this.getEventHelperProvider, this.getNdmErrorsFactoryProvider));
            this.provideCommandDispatcherPoolProvider = DoubleCheck.provider(DomainModule_ProvideCommandDispatcherPoolFactory.create(domainModule, this.provideDeviceManagerProvider));
            this.deviceSystemControlManagerProvider = DoubleCheck.provider(DeviceSystemControlManager_Factory.create(this.getDeviceSystemControlManagerParserProvider, this.provideCommandDispatcherPoolProvider, this.provideGsonProvider));
            this.deviceLogsPresenterProvider = DeviceLogsPresenter_Factory.create(this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider);
            this.findRemoteDevicePresenterProvider = FindRemoteDevicePresenter_Factory.create(this.provideDeviceManagerProvider);
            this.getFamilyProfileAvatarHelperProvider = DoubleCheck.provider(HelpersModule_GetFamilyProfileAvatarHelperFactory.create(helpersModule));
            this.provideFamilyProfilesManagerProvider = DoubleCheck.provider(DomainModule_ProvideFamilyProfilesManagerFactory.create(domainModule, this.provideCurrentNetworkStorageProvider, this.provideTokenStorageProvider, this.provideUtilityServiceProvider, this.provideGsonProvider, this.provideStorageProvider, this.getFamilyProfileAvatarHelperProvider));
            this.familyProfilesPresenterProvider = DoubleCheck.provider(FamilyProfilesPresenter_Factory.create(this.provideFamilyProfilesManagerProvider, this.provideAndroidStringManagerProvider, this.provideAppRemoteConfigProvider));
            this.inRamStorageProvider = DoubleCheck.provider(InRamStorage_Factory.create(this.provideGsonProvider));
            this.provideDeviceFirmwareControlManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceFirmwareControlManagerFactory.create(domainModule, this.getDeviceFirmwareControlManagerParserProvider, this.provideCommandDispatcherPoolProvider, this.inRamStorageProvider));
            this.provideDeviceInterfacesControlManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceInterfacesControlManagerFactory.create(domainModule, this.getDeviceInterfaceControlManagerParserProvider, this.provideCommandDispatcherPoolProvider));
            this.deviceControlManagerProvider = DoubleCheck.provider(DeviceControlManager_Factory.create(this.provideDeviceFirmwareControlManagerProvider, this.getDeviceControlManagerParserProvider, this.provideDeviceInterfacesControlManagerProvider, this.getDeviceInterfaceControlManagerParserProvider, this.getDeviceSystemControlManagerParserProvider, this.provideCommandDispatcherPoolProvider, this.provideGsonProvider));
            this.getInternetSafetyProvider = DoubleCheck.provider(HelpersModule_GetInternetSafetyProviderFactory.create(helpersModule));
            this.getIInternetSafetyServicesProvider = DoubleCheck.provider(ProvidersModule_GetIInternetSafetyServicesProviderFactory.create(providersModule, this.getInternetSafetyProvider));
            this.provideDeviceServiceControlManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceServiceControlManagerFactory.create(domainModule, this.deviceControlManagerProvider, this.getIInternetSafetyServicesProvider, this.provideCommandDispatcherPoolProvider, this.getDeviceServiceControlManagerParserProvider, this.provideGsonProvider));
            this.getScheduleManagerParserProvider = DoubleCheck.provider(HelpersModule_GetScheduleManagerParserFactory.create(helpersModule, this.provideGsonProvider));
            this.provideScheduleManagerProvider = DoubleCheck.provider(DomainModule_ProvideScheduleManagerFactory.create(domainModule, this.getScheduleManagerParserProvider, this.provideCommandDispatcherPoolProvider));
            this.provideActiveDeviceModelStorageProvider = DoubleCheck.provider(DomainModule_ProvideActiveDeviceModelStorageFactory.create(domainModule, this.provideDeviceManagerProvider));
            this.provideContentFilterParserProvider = DoubleCheck.provider(HelpersModule_ProvideContentFilterParserFactory.create(helpersModule));
            this.geRouterModeHelperProvider = DoubleCheck.provider(HelpersModule_GeRouterModeHelperFactory.create(helpersModule));
            this.statisticManagerProvider = StatisticManager_Factory.create(this.provideUtilityServiceProvider, this.provideDeviceRepositoryProvider, this.provideNetworksManagerProvider, this.provideGsonProvider, this.provideTokenStorageProvider, this.provideAndroidStringManagerProvider);
            this.familyProfilePresenterProvider = FamilyProfilePresenter_Factory.create(this.provideNetworksManagerProvider, this.provideDeviceRepositoryProvider, this.provideAndroidStringManagerProvider, this.provideDeviceServiceControlManagerProvider, this.provideFamilyProfilesManagerProvider, this.getFamilyProfileAvatarHelperProvider, this.provideScheduleManagerProvider, this.provideActiveDeviceModelStorageProvider, this.provideContentFilterParserProvider, this.geRouterModeHelperProvider, this.statisticManagerProvider, this.deviceControlManagerProvider);
            this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(this.provideStorageProvider, this.provideTokenStorageProvider, this.provideUtilityServiceProvider, this.provideDeviceMetaDataProvider, this.provideSessionStorageProvider, this.provideRegionsManagerProvider, this.provideGsonProvider, this.urlManagerProvider, this.provideGumServiceProvider));
            this.getInterfaceListHelperProvider = DoubleCheck.provider(HelpersModule_GetInterfaceListHelperFactory.create(helpersModule));
            this.getIConnectionsProvider = DoubleCheck.provider(ProvidersModule_GetIConnectionsProviderFactory.create(providersModule, this.getInterfaceListHelperProvider));
            this.provideDataServiceManagerProvider = DoubleCheck.provider(DomainModule_ProvideDataServiceManagerFactory.create(domainModule, this.provideUtilityServiceProvider, this.provideStorageProvider, this.getDataServiceManagerParserHelperProvider, this.provideTokenStorageProvider));
            this.provideDevicesManagerProvider = DoubleCheck.provider(DomainModule_ProvideDevicesManagerFactory.create(domainModule, this.provideDeviceRepositoryProvider, this.provideTokenStorageProvider, this.provideCurrentNetworkStorageProvider, this.provideUtilityServiceProvider, this.provideGsonProvider, this.provideNetworksManagerProvider));
            this.sharedPrefManagerProvider = SharedPrefManager_Factory.create(this.provideContextProvider);
            this.provideOldRoutersManagerProvider = DoubleCheck.provider(DomainModule_ProvideOldRoutersManagerFactory.create(domainModule, this.provideGsonProvider));
            this.multimodesManagerProvider = MultimodesManager_Factory.create(this.provideDeviceRepositoryProvider, this.provideDeviceServiceControlManagerProvider);
            this.deviceCardPresenterProvider = DeviceCardPresenter_Factory.create(this.deviceControlManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceFirmwareControlManagerProvider, this.provideDataServiceManagerProvider, this.provideDevicesManagerProvider, this.provideDeviceManagerProvider, this.provideDeviceRepositoryProvider, this.provideSessionStorageProvider, this.sharedPrefManagerProvider, this.provideOldRoutersManagerProvider, this.multimodesManagerProvider, this.statisticManagerProvider, this.provideNetworksManagerProvider, this.provideAndroidStringManagerProvider);
            this.provideGumServerCacheProvider = DoubleCheck.provider(NdmApiModule_ProvideGumServerCacheFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            this.provideAppPushProvider = DoubleCheck.provider(DomainModule_ProvideAppPushFactory.create(domainModule));
            this.provideAppPerformanceProvider = DoubleCheck.provider(DomainModule_ProvideAppPerformanceFactory.create(domainModule));
            this.provideGumStartManagerProvider = DoubleCheck.provider(DomainModule_ProvideGumStartManagerFactory.create(domainModule));
            this.keeneticLegalDocumentsManagerProvider = KeeneticLegalDocumentsManager_Factory.create(this.provideCommandDispatcherPoolProvider, this.provideGsonProvider, this.deviceControlManagerProvider);
            this.provideConnectedDevicesManagerProvider = DoubleCheck.provider(DomainModule_ProvideConnectedDevicesManagerFactory.create(domainModule, this.provideStorageProvider, this.provideTokenStorageProvider, this.provideGumServiceProvider, this.provideGsonProvider, this.provideUtilityServiceProvider, this.provideDeviceRepositoryProvider, this.deviceControlManagerProvider, this.provideDeviceFirmwareControlManagerProvider, this.provideNetworksManagerProvider, this.provideAppRemoteConfigProvider, this.provideCommandDispatcherPoolProvider));
            this.provideDlnaManagerProvider = DoubleCheck.provider(DomainModule_ProvideDlnaManagerFactory.create(domainModule, this.provideCommandDispatcherPoolProvider, this.getDlnaManagerParserProvider, this.getDeviceControlManagerParserProvider, this.deviceSystemControlManagerProvider));
            this.getInterfaceTypeHelperProvider = DoubleCheck.provider(HelpersModule_GetInterfaceTypeHelperFactory.create(helpersModule, this.provideContextProvider));
            this.ipoeEditorPresenterProvider = IpoeEditorPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider, this.getDeviceControlManagerParserProvider, this.provideScheduleManagerProvider);
            this.provideNatConnectionsPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideNatConnectionsPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.getDeviceControlManagerParserProvider, this.provideContextProvider, this.provideDeviceManagerProvider));
            this.provideAssignDevicePresenterProvider = DoubleCheck.provider(PresentersModule_ProvideAssignDevicePresenterFactory.create(presentersModule, this.provideFamilyProfilesManagerProvider, this.provideStorageProvider));
            this.pptpEditorPresenterProvider = PptpEditorPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.provideScheduleManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.getInterfaceTypeHelperProvider, this.deviceControlManagerProvider);
            this.provideFamilyProfileDevicesPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideFamilyProfileDevicesPresenterFactory.create(presentersModule, this.provideFamilyProfilesManagerProvider, this.provideConnectedDevicesManagerProvider, this.provideStorageProvider));
            this.getNetworkRestartHandlerProvider = DoubleCheck.provider(ProvidersModule_GetNetworkRestartHandlerFactory.create(providersModule));
            this.provideMultipleNetworkManagerProvider = DoubleCheck.provider(DomainModule_ProvideMultipleNetworkManagerFactory.create(domainModule, this.getNetworkRestartHandlerProvider, this.provideGumServiceProvider));
            this.provideSetupMasterWebViewPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideSetupMasterWebViewPresenterFactory.create(presentersModule, this.authenticationManagerProvider, this.deviceControlManagerProvider, this.provideMultipleNetworkManagerProvider, this.provideDevicesManagerProvider, this.provideDeviceRepositoryProvider));
            this.pppoeEditorPresenterProvider = PppoeEditorPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.provideScheduleManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.getInterfaceTypeHelperProvider, this.deviceControlManagerProvider);
            this.provideSetupMasterWebViewEmptyPasswordPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideSetupMasterWebViewEmptyPasswordPresenterFactory.create(presentersModule, this.provideOldRoutersManagerProvider, this.authenticationManagerProvider, this.deviceControlManagerProvider, this.provideDeviceManagerProvider, this.provideSessionStorageProvider, this.provideMultipleNetworkManagerProvider, this.provideDevicesManagerProvider, this.provideDeviceRepositoryProvider));
            this.provideSchedulesListPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideSchedulesListPresenterFactory.create(presentersModule, this.provideScheduleManagerProvider, this.provideActiveDeviceModelStorageProvider, this.provideAndroidStringManagerProvider));
            this.mwsManagerProvider = DoubleCheck.provider(MwsManager_Factory.create(this.provideCommandDispatcherPoolProvider, this.provideGsonProvider, this.provideConnectedDevicesManagerProvider, this.provideStorageProvider));
            this.provideTransitionLogPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideTransitionLogPresenterFactory.create(presentersModule, this.provideNetworksManagerProvider, this.mwsManagerProvider, this.deviceControlManagerProvider, this.provideDeviceManagerProvider));
            this.provideScheduleEditPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideScheduleEditPresenterFactory.create(presentersModule, this.provideScheduleManagerProvider, this.provideActiveDeviceModelStorageProvider));
            this.wifiSystemPresenterProvider = DoubleCheck.provider(WifiSystemPresenter_Factory.create(this.provideDeviceManagerProvider, this.mwsManagerProvider, this.provideNetworksManagerProvider, this.deviceControlManagerProvider, this.keeneticLegalDocumentsManagerProvider));
            this.provideWifiManagerProvider = DoubleCheck.provider(AppModule_ProvideWifiManagerFactory.create(appModule));
            this.provideSearchDevicePresenterProvider = DoubleCheck.provider(PresentersModule_ProvideSearchDevicePresenterFactory.create(presentersModule, this.provideDeviceManagerProvider, this.provideWifiManagerProvider, this.authenticationManagerProvider, this.provideOldRoutersManagerProvider, this.provideMultipleNetworkManagerProvider, this.provideNetworksManagerProvider));
            this.provideAppInitializeManagerProvider = DoubleCheck.provider(DomainModule_ProvideAppInitializeManagerFactory.create(domainModule, this.provideStorageProvider, this.authenticationManagerProvider, this.provideUserManagerProvider, this.provideAppPushProvider, this.provideGumStartManagerProvider));
            this.usbModemManagerProvider = UsbModemManager_Factory.create(this.provideCommandDispatcherPoolProvider, this.provideGsonProvider);
            this.modemEditorPresenterProvider = ModemEditorPresenter_Factory.create(this.provideContextProvider, this.provideDeviceInterfacesControlManagerProvider, this.provideScheduleManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.usbModemManagerProvider, LteManager_Factory.create(), this.provideAndroidStringManagerProvider, this.provideDeviceServiceControlManagerProvider, this.deviceControlManagerProvider);
            this.provideWrongLoginOrPasswordPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideWrongLoginOrPasswordPresenterFactory.create(presentersModule, this.provideDeviceManagerProvider, this.provideDevicesManagerProvider, this.provideDeviceRepositoryProvider));
            this.provideTorrentManagerProvider = DoubleCheck.provider(DomainModule_ProvideTorrentManagerFactory.create(domainModule, this.provideCommandDispatcherPoolProvider, this.provideGsonProvider, this.getDeviceControlManagerParserProvider, this.deviceSystemControlManagerProvider));
            this.wispEditorPresenterProvider = WispEditorPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.deviceControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.provideScheduleManagerProvider);
            this.provideWrongPeerKeyPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideWrongPeerKeyPresenterFactory.create(presentersModule, this.provideDeviceManagerProvider, this.provideDevicesManagerProvider, this.provideDeviceRepositoryProvider, this.provideSessionStorageProvider));
        }

        /**
         * Continues wiring the provider fields. Each create() call captures the provider
         * references as they are at that moment, not the fields. Every field passed as an argument
         * must therefore be assigned before the statement that uses it. If a field is still null
         * when captured, the dependent provider keeps that null. This method and the statements
         * inside it have to stay in dependency order. Bindings wrapped in DoubleCheck.provider are
         * created lazily on first get(), and the same instance is returned afterwards, including
         * across threads.
         */
        private void initialize2(AppModule appModule, DomainModule domainModule,
                PresentersModule presentersModule, RepositoriesModule repositoriesModule,
                StorageModule storageModule, NdmApiModule ndmApiModule, HelpersModule helpersModule,
                ProvidersModule providersModule, AndroidManagersModule androidManagersModule) {
            this.usersListPresenterProvider = UsersListPresenter_Factory.create(this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider);
            this.userEditorPresenterProvider = UserEditorPresenter_Factory.create(this.deviceSystemControlManagerProvider, this.provideDevicesManagerProvider, this.provideAndroidStringManagerProvider);
            // This helper is held once per graph. It must be assigned here, before the firmware
            // presenter on the next line captures this field.
            this.getSandboxNameHelperProvider = DoubleCheck.provider(HelpersModule_GetSandboxNameHelperFactory.create(helpersModule, this.provideResourcesProvider));
            // Takes the sandbox helper assigned just above. Swapping these two lines would hand
            // the presenter factory a null provider.
            this.provideFirmwarePresenterProvider = PresentersModule_ProvideFirmwarePresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.provideDeviceFirmwareControlManagerProvider, this.getSandboxNameHelperProvider, this.provideScheduleManagerProvider, this.provideAndroidStringManagerProvider, this.provideDeviceRepositoryProvider, this.provideDeviceManagerProvider);
            this.openVpnPresenterProvider = OpenVpnPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.provideScheduleManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.getInterfaceTypeHelperProvider);
            // The multiple-device manager provider is assigned inside the argument list. The field
            // and the applications presenter therefore share the same provider object. It is
            // unscoped, so each get() still builds a new manager.
            this.applicationsPresenterProvider = ApplicationsPresenter_Factory.create(this.multipleDeviceControlManagerProvider = MultipleDeviceControlManager_Factory.create(this.provideNetworksManagerProvider, this.deviceControlManagerProvider, this.getDeviceControlManagerParserProvider, this.deviceSystemControlManagerProvider, this.provideCommandDispatcherPoolProvider, this.provideDeviceRepositoryProvider, this.provideStorageProvider, this.provideDeviceManagerProvider, this.provideTorrentManagerProvider, this.provideDlnaManagerProvider), this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.provideNetworksManagerProvider, this.provideDeviceRepositoryProvider);
            this.dlnaPresenterProvider = DlnaPresenter_Factory.create(this.provideDlnaManagerProvider, this.provideAndroidStringManagerProvider, this.provideTorrentManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.deviceControlManagerProvider);
            this.provideInternetSafetyPresenterProvider = PresentersModule_ProvideInternetSafetyPresenterFactory.create(presentersModule, this.provideDeviceServiceControlManagerProvider, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            // Unscoped, so each presenter that receives it gets its own FileManager. It must
            // precede the management presenter on the next line.
            this.fileManagerProvider = FileManager_Factory.create(this.provideContextProvider);
            this.managementPresenterProvider = ManagementPresenter_Factory.create(this.provideDeviceManagerProvider, this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider, this.fileManagerProvider);
            // The crash manager factory is created inline and not kept in a field. Only this
            // presenter binding uses this provider instance.
            this.internetPresenterProvider = InternetPresenter_Factory.create(this.provideContextProvider, this.deviceControlManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.deviceSystemControlManagerProvider, this.getIConnectionsProvider, this.multimodesManagerProvider, this.provideAndroidStringManagerProvider, this.provideScheduleManagerProvider, CrashManager_Factory.create());
            this.networkRulesPresenterProvider = NetworkRulesPresenter_Factory.create(this.deviceControlManagerProvider, this.geRouterModeHelperProvider);
            this.provideRoutingPresenterProvider = PresentersModule_ProvideRoutingPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            // Unlike the sandbox helper, this one is not wrapped in DoubleCheck. Every get() asks
            // the module for a new ProtocolNameHelper. Both editor presenters below depend on it
            // being assigned first.
            this.getProtocolNameHelperProvider = HelpersModule_GetProtocolNameHelperFactory.create(helpersModule, this.provideAndroidStringManagerProvider);
            this.provideFireWallEditorPresenterProvider = PresentersModule_ProvideFireWallEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider, this.getProtocolNameHelperProvider, this.provideScheduleManagerProvider);
            this.provideRoutingEditorPresenterProvider = PresentersModule_ProvideRoutingEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            this.providePortForwardingEditorPresenterProvider = PresentersModule_ProvidePortForwardingEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider, this.getProtocolNameHelperProvider, this.provideScheduleManagerProvider);
            this.providePeerMismatchAlertPresenterProvider = PresentersModule_ProvidePeerMismatchAlertPresenterFactory.create(presentersModule, this.provideDeviceRepositoryProvider);
            // Kept as a single instance, so all consumers such as the test page see the same app
            // data state. It depends on the storage and session storage providers already being
            // set.
            this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(this.provideStorageProvider, this.provideSessionStorageProvider));
            // One MasterServerClient per graph, built lazily from the KeeneticAPI provider on
            // first use.
            this.provideMasterServerClientProvider = DoubleCheck.provider(NdmApiModule_ProvideMasterServerClientFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            // Unscoped, so each get() asks the module for the TelephonyManager again instead of
            // caching it here.
            this.getTelephonyManagerProvider = AndroidManagersModule_GetTelephonyManagerFactory.create(androidManagersModule, this.provideContextProvider);
            // This binding pulls in the most collaborators. Every provider listed, including
            // servicesUrlProvider and urlManagerProvider, must already be non-null when this line
            // runs.
            this.testPagePresenterProvider = TestPagePresenter_Factory.create(this.provideContextProvider, this.provideDeviceManagerProvider, this.appDataManagerProvider, this.provideGumServiceProvider, this.provideMasterServerClientProvider, this.servicesUrlProvider, this.provideRegionsManagerProvider, this.urlManagerProvider, this.provideDeviceMetaDataProvider, this.getTelephonyManagerProvider, this.getConnectivityManagerProvider, this.provideAndroidStringManagerProvider);
            // The parser must be built before the notifications manager on the next line, which
            // captures this field.
            this.notificationsParserProvider = NotificationsParser_Factory.create(this.provideGsonProvider);
            // Gson reaches the manager twice: directly, and through the parser, which was built
            // from the same Gson provider.
            this.notificationsManagerProvider = NotificationsManager_Factory.create(this.provideTokenStorageProvider, this.provideUtilityServiceProvider, this.provideCurrentNetworkStorageProvider, this.notificationsParserProvider, this.provideGsonProvider);
            this.notificationsPresenterProvider = NotificationsPresenter_Factory.create(this.notificationsManagerProvider, this.provideAndroidStringManagerProvider);
            this.authMainPresenterProvider = AuthMainPresenter_Factory.create(this.servicesUrlProvider, this.authenticationManagerProvider, this.provideGumStartManagerProvider, this.provideAppRemoteConfigProvider, this.provideAndroidStringManagerProvider, this.urlManagerProvider);
            this.statisticPresenterProvider = StatisticPresenter_Factory.create(this.statisticManagerProvider, this.provideNetworksManagerProvider, this.provideFamilyProfilesManagerProvider, this.provideConnectedDevicesManagerProvider, this.provideAndroidStringManagerProvider);
            this.regionLegalsPresenterProvider = RegionLegalsPresenter_Factory.create(this.provideRegionsManagerProvider, this.provideUserManagerProvider, this.provideNetworksManagerProvider, this.provideTokenStorageProvider, this.provideGumStartManagerProvider);
            this.internetWithoutLoginCheckerPresenterProvider = InternetWithoutLoginCheckerPresenter_Factory.create(this.servicesUrlProvider);
            this.keyCloakAuthPresenterProvider = KeyCloakAuthPresenter_Factory.create(this.authenticationManagerProvider, this.provideNetworksManagerProvider, this.provideUserManagerProvider, this.provideAndroidStringManagerProvider, this.servicesUrlProvider);
            // Assigned before the start screen presenter below, which captures this field. The
            // deep-link manager is unscoped, so each start screen presenter gets its own instance.
            this.deepLinkManagerProvider = DeepLinkManager_Factory.create(this.provideContextProvider, this.provideNetworksManagerProvider, this.authenticationManagerProvider, this.provideDeviceManagerProvider, this.provideDevicesManagerProvider, this.provideFamilyProfilesManagerProvider, this.provideConnectedDevicesManagerProvider);
            // Single instance per graph, so update state stays the same for every screen that asks
            // for it.
            this.inAppUpdateManagerProvider = DoubleCheck.provider(InAppUpdateManager_Factory.create(this.provideAppRemoteConfigProvider, this.provideContextProvider));
            // Relies on deepLinkManagerProvider and inAppUpdateManagerProvider from the two lines
            // above. Keep those assignments above this one.
            this.startScreenPresenterProvider = StartScreenPresenter_Factory.create(this.authenticationManagerProvider, this.provideNetworksManagerProvider, this.deepLinkManagerProvider, this.sharedPrefManagerProvider, this.inAppUpdateManagerProvider);
            // Shared scheduler set. Because every consumer gets the same RxSchedulers, it can be
            // replaced in one place.
            this.provideRxSchedulersProvider = DoubleCheck.provider(AppModule_ProvideRxSchedulersFactory.create(appModule));
            // Single events manager for the whole graph, built lazily on first get().
            this.provideEventsManagerProvider = DoubleCheck.provider(DomainModule_ProvideEventsManagerFactory.create(domainModule, this.provideGsonProvider, this.provideContextProvider, this.provideUtilityServiceProvider, this.provideTokenStorageProvider));
            this.androidPermissionsManagerProvider = AndroidPermissionsManager_Factory.create(this.provideContextProvider);
            // Unscoped parser. It is consumed only through the USB manager below, which is a
            // single instance. In practice, then, one parser ends up held by that manager.
            this.getUsbParserProvider = HelpersModule_GetUsbParserFactory.create(helpersModule, this.provideGsonProvider);
            // Depends on the USB parser assigned on the previous line.
            this.provideUsbManagerProvider = DoubleCheck.provider(DomainModule_ProvideUsbManagerFactory.create(domainModule, this.provideDeviceRepositoryProvider, this.provideCommandDispatcherPoolProvider, this.getUsbParserProvider));
            // One display settings storage over the shared preferences. Screens that read and
            // write these settings therefore see the same object.
            this.providePreferenceConnectedDeviceDisplaySettingsStorageProvider = DoubleCheck.provider(PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory.create(presentersModule, this.provideSharedPreferencesProvider));
            // Single segments manager built from the command dispatcher pool.
            this.provideDeviceSegmentsControlManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceSegmentsControlManagerFactory.create(domainModule, this.provideCommandDispatcherPoolProvider));
            // Has no dependencies. Wrapping it in DoubleCheck makes every injection point share
            // one interactor and whatever state it holds.
            this.dnsEngineChangeInteractorProvider = DoubleCheck.provider(DnsEngineChangeInteractor_Factory.create());
        }

        /**
         * Each call returns a new factory for the main subcomponent. The subcomponent resolves its
         * parent bindings through the graph held in appDependencyGraphImpl, so singletons stay
         * shared with it.
         */
        @Override
        public MainComponent.Factory plusMainComponent() {
            return new MainComponentFactory(appDependencyGraphImpl);
        }

    /**
     * Each call returns a new factory bound to this graph. Keeping the factory does not keep a
     * subcomponent alive; only the components it creates hold the graph.
     */
    @Override
    public SegmentsComponent.Factory getSegmentsListComponent() {
      return new SegmentsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public UnregDevicesSettingsComponent.Factory getUnregDevicesSettingsFactory() {
      return new UnregDevicesSettingsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DslDiagnosticsComponent.Factory getDslDiagnosticsComponent() {
      return new DslDiagnosticsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public PrivateCloudComponent.Factory getPrivateCloudComponent() {
      return new PrivateCloudComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ApplicationsSubscreensComponent.Factory getApplicationsSubscreensComponent() {
      return new ApplicationsSubscreensComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ContentFilterComponent.Factory getContentFilterComponent() {
      return new ContentFilterComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public AirScanComponent.Factory getAirScanComponent() {
      return new AirScanComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ContentFiltersComponent.Factory getContentFiltersComponent() {
      return new ContentFiltersComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ComponentsComponent.Factory getComponentsComponent() {
      return new ComponentsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public FirmwareUpdateAlertComponent.Factory getFirmwareUpdateAlertComponent() {
      return new FirmwareUpdateAlertComponentFactory(appDependencyGraphImpl);
    }

    /**
     * Unlike the other subcomponents, this one is obtained through a Builder rather than a
     * Factory.
     */
    @Override
    public ChangeUserPasswordComponent.Builder getChangeUserPasswordComponent() {
      return new ChangeUserPasswordComponentBuilder(appDependencyGraphImpl);
    }

    @Override
    public ConnectionsComponent.Factory getConnectionsComponent() {
      return new ConnectionsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public KeenDnsComponent.Factory getKeenDnsComponent() {
      return new KeenDnsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public IntelliQoSComponent.Factory getIntelliQoSComponent() {
      return new IntelliQoSComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DnsConfigurationComponent.Factory getDnsConfigurationComponent() {
      return new DnsConfigurationComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DnsServersComponent.Factory getDnsServersComponent() {
      return new DnsServersComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ApplicationStatComponent.Factory getApplicationStatComponent() {
      return new ApplicationStatComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public WirelessAccessControlComponent.Factory getWirelessAccessControlComponent() {
      return new WirelessAccessControlComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public SignalInformationBottomSheetComponent.Factory getSignalInformationBottomSheetComponentFactory() {
      return new SignalInformationBottomSheetComponentFactory(appDependencyGraphImpl);
    }

    /**
     * Returns whatever the regions Provider yields. Sharing across calls depends on that Provider,
     * not on this method.
     */
    @Override
    public RegionsManager getRegionsManager() {
      return provideRegionsManagerProvider.get();
    }

    /**
     * Built with new on every call, so each screen gets its own presenter even though all its
     * managers come from shared Providers. The argument order must match the LoginDevicePresenter
     * constructor's parameter order, since several arguments are managers of similar kinds.
     */
    @Override
    public LoginDevicePresenter getLoginDevicePresenter() {
      return new LoginDevicePresenter(provideDeviceManagerProvider.get(), deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), provideDeviceFirmwareControlManagerProvider.get(), authenticationManagerProvider.get(), provideMultipleNetworkManagerProvider.get(), provideDevicesManagerProvider.get(), provideDeviceRepositoryProvider.get(), keeneticLegalDocumentsManager());
    }

    /**
     * Unlike getLoginDevicePresenter, this goes through a Provider, so whether callers share one
     * presenter depends on that Provider's binding.
     */
    @Override
    public SearchDevicePresenter getSearchDevicesPresenter() {
      return provideSearchDevicePresenterProvider.get();
    }

    /**
     * A fresh presenter on each call, built from the same system-control and device managers that
     * getLoginDevicePresenter uses.
     */
    @Override
    public DeviceLogsPresenter getDeviceLogsPresenter() {
      return new DeviceLogsPresenter(deviceSystemControlManagerProvider.get(), provideDeviceManagerProvider.get(), provideAndroidStringManagerProvider.get());
    }

    @Override
    public FamilyProfileDevicesPresenter getFamilyProfileDevicesPresenter() {
      return provideFamilyProfileDevicesPresenterProvider.get();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
      return authenticationManagerProvider.get();
    }

    @Override
    public UserManager getUserManager() {
      return provideUserManagerProvider.get();
    }

    @Override
    public NetworksManager getNetworksManager() {
      return provideNetworksManagerProvider.get();
    }

    @Override
    public ICurrentNetworkStorage getCurrentNetworkStorage() {
      return provideCurrentNetworkStorageProvider.get();
    }

    /**
     * A fresh presenter on each call. The first argument comes from multipleDeviceControlManager()
     * rather than from a Provider field, so it is obtained anew on every call.
     */
    @Override
    public ApplicationsPresenter getApplicationPresenter() {
      return new ApplicationsPresenter(multipleDeviceControlManager(), provideDeviceManagerProvider.get(), provideAndroidStringManagerProvider.get(), provideNetworksManagerProvider.get(), provideDeviceRepositoryProvider.get());
    }

    @Override
    public DataServiceManager getDataServiceManager() {
      return provideDataServiceManagerProvider.get();
    }

    /**
     * A fresh presenter on each call. It shares the torrent manager with
     * getTorrentSettingsPresenter and getTorrentAddPresenter, so all torrent screens see the same
     * manager that this Provider yields.
     */
    @Override
    public TorrentsListPresenter getTorrentsListPresenter() {
      return new TorrentsListPresenter(provideTorrentManagerProvider.get(), androidPermissionsManager());
    }

    /**
     * Routed through PresentersModule rather than a direct constructor, so the module's provide
     * method decides how the presenter is built. It runs on every call with the module instance
     * held in presentersModule.
     */
    @Override
    public TorrentSettingsPresenter getTorrentSettingsPresenter() {
      return PresentersModule_ProvideTorrentSettingsPresenterFactory.provideTorrentSettingsPresenter(presentersModule, provideTorrentManagerProvider.get(), provideAndroidStringManagerProvider.get(), deviceControlManagerProvider.get());
    }

    /**
     * A fresh presenter on each call. Its only dependency is the torrent manager.
     */
    @Override
    public TorrentAddPresenter getTorrentAddPresenter() {
      return new TorrentAddPresenter(provideTorrentManagerProvider.get());
    }

    /**
     * Returns the Provider's instance. Whether schedule screens share one presenter depends on
     * that binding.
     */
    @Override
    public SchedulesListPresenter getSchedulesListPresenter() {
      return provideSchedulesListPresenterProvider.get();
    }

    @Override
    public ScheduleEditPresenter getScheduleEditPresenter() {
      return provideScheduleEditPresenterProvider.get();
    }

    @Override
    public WifiSystemPresenter getWifiSystemPresenter() {
      return wifiSystemPresenterProvider.get();
    }

    @Override
    public TransitionLogPresenter getTransitionLogPresenter() {
      return provideTransitionLogPresenterProvider.get();
    }

    @Override
    public WrongLoginOrPasswordPresenter getWrongLoginOrPasswordPresenter() {
      return provideWrongLoginOrPasswordPresenterProvider.get();
    }

    @Override
    public WrongPeerKeyPresenter getWrongPeerKeyPresenter() {
      return provideWrongPeerKeyPresenterProvider.get();
    }

    @Override
    public PeerMismatchAlertPresenter getPeerMismatchAlertPresenter() {
      return providePeerMismatchAlertPresenterProvider.get();
    }

    @Override
    public SetupMasterWebViewPresenter getSetupMasterWebViewPresenter() {
      return provideSetupMasterWebViewPresenterProvider.get();
    }

    @Override
    public ApplicationState getApplicationState() {
      return getApplicationStateProvider.get();
    }

    @Override
    public IStorage getStorage() {
      return provideStorageProvider.get();
    }

    @Override
    public GumService getGumService() {
      return provideGumServiceProvider.get();
    }

    @Override
    public GumServerCache getGumServerCache() {
      return provideGumServerCacheProvider.get();
    }

    @Override
    public EventHelper getEventHelper() {
      return getEventHelperProvider.get();
    }

    @Override
    public ServerErrorHelper getErrorHelper() {
      return getErrorHelperProvider.get();
    }

    @Override
    public AssignDevicePresenter getAssignDevicePresenter() {
      return provideAssignDevicePresenterProvider.get();
    }

    /**
     * Backed by provideSetupMasterWebViewEmptyPasswordPresenterProvider. The field name and the
     * getter name differ, but this is the only EmptyPasswordPresenter source in this graph.
     */
    @Override
    public EmptyPasswordPresenter getEmptyPasswordPresenter() {
      return provideSetupMasterWebViewEmptyPasswordPresenterProvider.get();
    }

    /**
     * Returns the IsComponentAvailable binding held in geRouterModeHelperProvider.
     */
    @Override
    public IsComponentAvailable getComponentHelper() {
      return geRouterModeHelperProvider.get();
    }

    /**
     * The getter and the Provider field share the name getIConnectionsProvider. Inside this method
     * the bare name refers to the field.
     */
    @Override
    public IConnectionsProvider getIConnectionsProvider() {
      return getIConnectionsProvider.get();
    }

    @Override
    public OldRoutersManager getOldRoutersManager() {
      return provideOldRoutersManagerProvider.get();
    }

    @Override
    public SessionStorage getSessionStorage() {
      return provideSessionStorageProvider.get();
    }

    /**
     * Returns the DisplayStringHelper binding held in getInterfaceTypeHelperProvider.
     */
    @Override
    public DisplayStringHelper getDisplayStringHelper() {
      return getInterfaceTypeHelperProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public AppInitializeManager getAppInitializeManager() {
      return provideAppInitializeManagerProvider.get();
    }

    /**
     * Nothing caches this helper. Each call runs both HelpersModule methods again, including a new
     * getStringHelper call, and passes the shared AndroidStringManager to the notifications
     * helper.
     */
    @Override
    public NotificationsHelper getNotificationsHelper() {
      return HelpersModule_GetNotificationsHelperFactory.getNotificationsHelper(helpersModule, provideAndroidStringManagerProvider.get(), HelpersModule_GetStringHelperFactory.getStringHelper(helpersModule));
    }

    @Override
    public AndroidStringManager getAndroidStringManager() {
      return provideAndroidStringManagerProvider.get();
    }

    @Override
    public AppRemoteConfig getAppRemoteConfig() {
      return provideAppRemoteConfigProvider.get();
    }

    @Override
    public AppPerformance getAppPerformanceManager() {
      return provideAppPerformanceProvider.get();
    }

    @Override
    public DeviceMetaDataProvider getDeviceMetaProviderImpl() {
      return provideDeviceMetaDataProvider.get();
    }

    /**
     * A new DeepLinkManager on each call. It takes the Context from provideContextProvider, so it
     * lives no longer than whatever Context that Provider supplies. All seven manager arguments
     * come from shared Providers.
     */
    @Override
    public DeepLinkManager getDeepLinkManager() {
      return new DeepLinkManager(provideContextProvider.get(), provideNetworksManagerProvider.get(), authenticationManagerProvider.get(), provideDeviceManagerProvider.get(), provideDevicesManagerProvider.get(), provideFamilyProfilesManagerProvider.get(), provideConnectedDevicesManagerProvider.get());
    }

    /**
     * Each inject overload fills the given activity's injected members from this graph. The
     * activity must not be null, and it must call inject before it first reads those members.
     */
    @Override
    public void inject(DeviceCardActivity activity) {
      injectDeviceCardActivity(activity);
    }

    @Override
    public void inject(FindRemoteDeviceActivity activity) {
      injectFindRemoteDeviceActivity(activity);
    }

    @Override
    public void inject(FamilyProfileActivity activity) {
      injectFamilyProfileActivity(activity);
    }

    @Override
    public void inject(FamilyProfilesActivity activity) {
      injectFamilyProfilesActivity(activity);
    }

    /**
     * DeviceLogsActivity is injected here, while its presenter can also be built per call through
     * getDeviceLogsPresenter.
     */
    @Override
    public void inject(DeviceLogsActivity activity) {
      injectDeviceLogsActivity(activity);
    }

    /**
     * LoginDeviceActivity is injected here, while getLoginDevicePresenter builds a separate
     * presenter on every call.
     */
    @Override
    public void inject(LoginDeviceActivity activity) {
      injectLoginDeviceActivity(activity);
    }

    /**
     * Java picks the overload by the argument's static type at compile time. A subclass instance
     * passed here is injected only with the members declared for IpoeEditorActivity.
     */
    @Override
    public void inject(IpoeEditorActivity activity) {
      injectIpoeEditorActivity(activity);
    }

    @Override
    public void inject(PppoeEditorActivity activity) {
      injectPppoeEditorActivity(activity);
    }

    @Override
    public void inject(ModemEditorActivity activity) {
      injectModemEditorActivity(activity);
    }

    @Override
    public void inject(PptpEditorActivity activity) {
      injectPptpEditorActivity(activity);
    }

    @Override
    public void inject(WispEditorActivity activity) {
      injectWispEditorActivity(activity);
    }

    @Override
    public void inject(NatConnectionsActivity activity) {
      injectNatConnectionsActivity(activity);
    }

    @Override
    public void inject(UsersListActivity activity) {
      injectUsersListActivity(activity);
    }

    @Override
    public void inject(UserEditorActivity activity) {
      injectUserEditorActivity(activity);
    }

    @Override
    public void inject(FirmwareActivity activity) {
      injectFirmwareActivity(activity);
    }

    @Override
    public void inject(OpenVpnActivity activity) {
      injectOpenVpnActivity(activity);
    }

    @Override
    public void inject(ApplicationsActivity activity) {
      injectApplicationsActivity(activity);
    }

    @Override
    public void inject(SchedulesListActivity activity) {
      injectSchedulesListActivity(activity);
    }

    @Override
    public void inject(ScheduleEditActivity activity) {
      injectScheduleEditActivity(activity);
    }

    @Override
    public void inject(DlnaActivity activity) {
      injectDlnaActivity(activity);
    }

    @Override
    public void inject(WifiSystemActivity activity) {
      injectWifiSystemActivity(activity);
    }

    @Override
    public void inject(TransitionLogActivity activity) {
      injectTransitionLogActivity(activity);
    }

    @Override
    public void inject(InternetSafetyActivity activity) {
      injectInternetSafetyActivity(activity);
    }

    @Override
    public void inject(ManagementActivity activity) {
      injectManagementActivity(activity);
    }

    @Override
    public void inject(InternetActivity activity) {
      injectInternetActivity(activity);
    }

    @Override
    public void inject(NetworkRulesActivity activity) {
      injectNetworkRulesActivity(activity);
    }

    @Override
    public void inject(PortForwardingActivity activity) {
      injectPortForwardingActivity(activity);
    }

    @Override
    public void inject(FireWallActivity activity) {
      injectFireWallActivity(activity);
    }

    @Override
    public void inject(RoutingActivity activity) {
      injectRoutingActivity(activity);
    }

    @Override
    public void inject(FireWallEditorActivity activity) {
      injectFireWallEditorActivity(activity);
    }

    @Override
    public void inject(RoutingEditorActivity activity) {
      injectRoutingEditorActivity(activity);
    }

    @Override
    public void inject(PortForwardingEditorActivity activity) {
      injectPortForwardingEditorActivity(activity);
    }

    @Override
    public void inject(TestPageActivity activity) {
      injectTestPageActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    @Override
    public void inject(AuthMainFragment fragment) {
      injectAuthMainFragment(fragment);
    }

    @Override
    public void inject(SelectTorrentStorageDialog dialog) {
      injectSelectTorrentStorageDialog(dialog);
    }

    @Override
    public void inject(RciSendActivity activity) {
      injectRciSendActivity(activity);
    }

    @Override
    public void inject(StatisticActivity activity) {
      injectStatisticActivity(activity);
    }

    @Override
    public void inject(RegionLegalsFragment fragment) {
      injectRegionLegalsFragment(fragment);
    }

    @Override
    public void inject(InternetWithoutLoginCheckerFragment fragment) {
      injectInternetWithoutLoginCheckerFragment(fragment);
    }

    @Override
    public void inject(EulaFragment fragment) {
      injectEulaFragment(fragment);
    }

    @Override
    public void inject(KeyCloakAuthFragment fragment) {
      injectKeyCloakAuthFragment(fragment);
    }

    @Override
    public void inject(TestArqSpeedTestActivity activity) {
      injectTestArqSpeedTestActivity(activity);
    }

    @Override
    public void inject(StartScreenActivity activity) {
      injectStartScreenActivity(activity);
    }

    /**
     * DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once and then caches
     * the result. The presenter is built on first access, not during injection. A new Lazy is made
     * on every call, so the caching applies to one activity instance, not across instances.
     */
    private DeviceCardActivity injectDeviceCardActivity(DeviceCardActivity instance) {
      DeviceCardActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(deviceCardPresenterProvider));
      // The same instance is returned so the call can be chained. The inject overloads ignore the
      // return value.
      return instance;
    }

    private FindRemoteDeviceActivity injectFindRemoteDeviceActivity(
        FindRemoteDeviceActivity instance) {
      FindRemoteDeviceActivity_MembersInjector
          .injectDaggerPresenter(
              instance, DoubleCheck.lazy(findRemoteDevicePresenterProvider));
      return instance;
    }

    private FamilyProfileActivity injectFamilyProfileActivity(FamilyProfileActivity instance) {
      // Same lazy form as the device card screen: nothing is built until the activity first reads
      // its presenter.
      FamilyProfileActivity_MembersInjector
          .injectDaggerPresenter(
              instance, DoubleCheck.lazy(familyProfilePresenterProvider));
      return instance;
    }

    private FamilyProfilesActivity injectFamilyProfilesActivity(FamilyProfilesActivity instance) {
      // The presenter is deferred here, but the avatar helper on the next statement is not.
      FamilyProfilesActivity_MembersInjector
          .injectDaggerPresenter(
              instance,
              DoubleCheck.lazy(familyProfilesPresenterProvider));
      // Resolved immediately with get(), so this provider is read on every injection, even if the
      // screen never uses the avatar. Errors from building the helper surface inside inject().
      FamilyProfilesActivity_MembersInjector.injectFamilyProfileAvatar(
          instance, getFamilyProfileAvatarHelperProvider.get());
      return instance;
    }

    private DeviceLogsActivity injectDeviceLogsActivity(DeviceLogsActivity instance) {
      // The raw Provider is handed over, and the activity decides when to call get(). Each call
      // may return a new presenter unless the binding behind the provider caches one. Screens that
      // keep one presenter across calls must hold on to the first result themselves.
      DeviceLogsActivity_MembersInjector.injectPresenterProvider(
          instance, deviceLogsPresenterProvider);
      return instance;
    }

    private LoginDeviceActivity injectLoginDeviceActivity(LoginDeviceActivity instance) {
      // The presenter comes from getLoginDevicePresenter(), called once per injection and before
      // this method returns. It is not deferred like the lazy screens.
      LoginDeviceActivity_MembersInjector.injectPresenter(
          instance, getLoginDevicePresenter());
      return instance;
    }

    private IpoeEditorActivity injectIpoeEditorActivity(IpoeEditorActivity instance) {
      // Provider form, as for device logs: the editor controls when presenters are created and how
      // many.
      IpoeEditorActivity_MembersInjector.injectPresenterProvider(
          instance, ipoeEditorPresenterProvider);
      return instance;
    }

    private PppoeEditorActivity injectPppoeEditorActivity(PppoeEditorActivity instance) {
      PppoeEditorActivity_MembersInjector.injectPresenterProvider(
          instance, pppoeEditorPresenterProvider);
      return instance;
    }

    private ModemEditorActivity injectModemEditorActivity(ModemEditorActivity instance) {
      ModemEditorActivity_MembersInjector.injectPresenterProvider(
          instance, modemEditorPresenterProvider);
      return instance;
    }

    private PptpEditorActivity injectPptpEditorActivity(PptpEditorActivity instance) {
      PptpEditorActivity_MembersInjector.injectPresenterProvider(
          instance, pptpEditorPresenterProvider);
      return instance;
    }

    private WispEditorActivity injectWispEditorActivity(WispEditorActivity instance) {
      // Lazy form, unlike the other connection editors, which receive a Provider. This editor gets
      // one cached presenter per activity instance.
      WispEditorActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(wispEditorPresenterProvider));
      return instance;
    }

    private NatConnectionsActivity injectNatConnectionsActivity(NatConnectionsActivity instance) {
      // Eager form: the presenter is built while inject() runs. Any exception from its
      // construction is thrown here, before the activity's own setup continues.
      NatConnectionsActivity_MembersInjector.injectPresenter(
          instance, provideNatConnectionsPresenterProvider.get());
      return instance;
    }

    private UsersListActivity injectUsersListActivity(UsersListActivity instance) {
      // Lazy form: the list presenter is built on first access and then reused for this activity
      // instance.
      UsersListActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(usersListPresenterProvider));
      return instance;
    }

    private UserEditorActivity injectUserEditorActivity(UserEditorActivity instance) {
      UserEditorActivity_MembersInjector.injectPresenterProvider(
          instance, userEditorPresenterProvider);
      return instance;
    }

    private FirmwareActivity injectFirmwareActivity(FirmwareActivity instance) {
      // The provider is passed on without calling get(), so no presenter exists until the activity
      // asks for one.
      FirmwareActivity_MembersInjector.injectPresenterProvider(
          instance, provideFirmwarePresenterProvider);
      return instance;
    }

    private OpenVpnActivity injectOpenVpnActivity(OpenVpnActivity instance) {
      OpenVpnActivity_MembersInjector.injectPresenterProvider(instance, openVpnPresenterProvider);
      return instance;
    }

    private ApplicationsActivity injectApplicationsActivity(ApplicationsActivity instance) {
      ApplicationsActivity_MembersInjector.injectPresenterProvider(
          instance, applicationsPresenterProvider);
      return instance;
    }

    private SchedulesListActivity injectSchedulesListActivity(SchedulesListActivity instance) {
      // Eager form, as for NAT connections: the presenter is built during injection, and a failure
      // surfaces in inject().
      SchedulesListActivity_MembersInjector.injectPresenter(
          instance, provideSchedulesListPresenterProvider.get());
      return instance;
    }

    private ScheduleEditActivity injectScheduleEditActivity(ScheduleEditActivity instance) {
      // Also eager. Each injection calls get() once and stores that single result on the activity.
      ScheduleEditActivity_MembersInjector.injectPresenter(
          instance, provideScheduleEditPresenterProvider.get());
      return instance;
    }

    private DlnaActivity injectDlnaActivity(DlnaActivity instance) {
      DlnaActivity_MembersInjector.injectPresenterProvider(instance, dlnaPresenterProvider);
      return instance;
    }

    private WifiSystemActivity injectWifiSystemActivity(WifiSystemActivity instance) {
      // Eager form. The WiFi system list gets its presenter at injection time, not on first use.
      WifiSystemActivity_MembersInjector.injectPresenter(
          instance, wifiSystemPresenterProvider.get());
      return instance;
    }

    private TransitionLogActivity injectTransitionLogActivity(TransitionLogActivity instance) {
      // Eager form. Unlike the lazy screens, a new call to inject() on the same activity replaces
      // the stored presenter with whatever get() returns.
      TransitionLogActivity_MembersInjector.injectPresenter(
          instance, provideTransitionLogPresenterProvider.get());
      return instance;
    }

    /**
     * The activity receives the Provider itself rather than a presenter, so it decides when and
     * how often get() is called.
     */
    private InternetSafetyActivity injectInternetSafetyActivity(InternetSafetyActivity instance) {
      InternetSafetyActivity_MembersInjector.injectPresenterProvider(
          instance, provideInternetSafetyPresenterProvider);
      return instance;
    }

    private ManagementActivity injectManagementActivity(ManagementActivity instance) {
      // A Lazy caches the first value it gets, so this activity sees one presenter for its
      // lifetime, built only on first use.
      ManagementActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(managementPresenterProvider));
      return instance;
    }

    private InternetActivity injectInternetActivity(InternetActivity instance) {
      InternetActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(internetPresenterProvider));
      // Unlike the presenter, these two helpers are fetched right away, during injection.
      InternetActivity_MembersInjector.injectDisplayStringHelper(
          instance, getInterfaceTypeHelperProvider.get());
      InternetActivity_MembersInjector.injectAndroidStringManager(
          instance, provideAndroidStringManagerProvider.get());
      return instance;
    }

    private NetworkRulesActivity injectNetworkRulesActivity(NetworkRulesActivity instance) {
      NetworkRulesActivity_MembersInjector.injectPresenterProvider(
          instance, networkRulesPresenterProvider);
      return instance;
    }

    private PortForwardingActivity injectPortForwardingActivity(PortForwardingActivity instance) {
      // The presenter is built during injection, not deferred, so its construction cost is paid
      // before the activity uses it.
      PortForwardingActivity_MembersInjector.injectPresenter(instance, portForwardingPresenter());
      return instance;
    }

    private FireWallActivity injectFireWallActivity(FireWallActivity instance) {
      FireWallActivity_MembersInjector.injectPresenter(instance, fireWallPresenter());
      return instance;
    }

    private RoutingActivity injectRoutingActivity(RoutingActivity instance) {
      RoutingActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(provideRoutingPresenterProvider));
      return instance;
    }

    private FireWallEditorActivity injectFireWallEditorActivity(FireWallEditorActivity instance) {
      // The editor screens below receive Providers, not instances, and control when each presenter
      // is created.
      FireWallEditorActivity_MembersInjector.injectPresenterProvider(
          instance, provideFireWallEditorPresenterProvider);
      return instance;
    }

    private RoutingEditorActivity injectRoutingEditorActivity(RoutingEditorActivity instance) {
      RoutingEditorActivity_MembersInjector.injectPresenterProvider(
          instance, provideRoutingEditorPresenterProvider);
      return instance;
    }

    private PortForwardingEditorActivity injectPortForwardingEditorActivity(
        PortForwardingEditorActivity instance) {
      PortForwardingEditorActivity_MembersInjector.injectPresenterProvider(
          instance, providePortForwardingEditorPresenterProvider);
      return instance;
    }

    private TestPageActivity injectTestPageActivity(TestPageActivity instance) {
      TestPageActivity_MembersInjector.injectPresenterProvider(
          instance, testPagePresenterProvider);
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The shared preference manager is set directly during injection; nothing is deferred.
      OnboardingActivity_MembersInjector.injectSharedPrefManager(instance, sharedPrefManager());
      return instance;
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      // The presenter is lazy, but the notifications helper is fetched eagerly during the same
      // call.
      NotificationsActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(notificationsPresenterProvider));
      NotificationsActivity_MembersInjector.injectNotificationsHelper(
          instance, getNotificationsHelper());
      return instance;
    }

    private AuthMainFragment injectAuthMainFragment(AuthMainFragment instance) {
      AuthMainFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(authMainPresenterProvider));
      return instance;
    }

    private SelectTorrentStorageDialog injectSelectTorrentStorageDialog(
        SelectTorrentStorageDialog instance) {
      // The torrent manager is fetched during injection, so the dialog has it before any of its
      // own setup runs.
      SelectTorrentStorageDialog_MembersInjector.injectTorrentManager(
          instance, provideTorrentManagerProvider.get());
      return instance;
    }

    private RciSendActivity injectRciSendActivity(RciSendActivity instance) {
      // Both managers are fetched eagerly here; this screen gets no presenter from the graph.
      RciSendActivity_MembersInjector.injectDeviceSystemControlManager(
          instance, deviceSystemControlManagerProvider.get());
      RciSendActivity_MembersInjector.injectDeviceManager(
          instance, provideDeviceManagerProvider.get());
      return instance;
    }

    private StatisticActivity injectStatisticActivity(StatisticActivity instance) {
      StatisticActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(statisticPresenterProvider));
      return instance;
    }

    private RegionLegalsFragment injectRegionLegalsFragment(RegionLegalsFragment instance) {
      RegionLegalsFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(regionLegalsPresenterProvider));
      return instance;
    }

    private InternetWithoutLoginCheckerFragment injectInternetWithoutLoginCheckerFragment(
        InternetWithoutLoginCheckerFragment instance) {
      InternetWithoutLoginCheckerFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(internetWithoutLoginCheckerPresenterProvider));
      return instance;
    }

    private EulaFragment injectEulaFragment(EulaFragment instance) {
      EulaFragment_MembersInjector.injectSharedPrefManager(instance, sharedPrefManager());
      return instance;
    }

    private KeyCloakAuthFragment injectKeyCloakAuthFragment(KeyCloakAuthFragment instance) {
      KeyCloakAuthFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(keyCloakAuthPresenterProvider));
      return instance;
    }

    private TestArqSpeedTestActivity injectTestArqSpeedTestActivity(
        TestArqSpeedTestActivity instance) {
      TestArqSpeedTestActivity_MembersInjector.injectDeviceManager(
          instance, provideDeviceManagerProvider.get());
      TestArqSpeedTestActivity_MembersInjector.injectDeviceControlManager(
          instance, deviceControlManagerProvider.get());
      return instance;
    }

    private StartScreenActivity injectStartScreenActivity(StartScreenActivity instance) {
      StartScreenActivity_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(startScreenPresenterProvider));
      return instance;
    }

    /**
     * Required by AppDependencyGraph; no fields of this activity are set here, so the call has no
     * effect.
     */
    @Override
    public void inject(CloudEnterActivity cloudEnterActivity) {
    }

    /**
     * Same as above: declared by the interface, sets nothing on the activity.
     */
    @Override
    public void inject(TorrentSettingsActivity torrentSettingsActivity) {
    }

    /**
     * Declared by the interface; no fields of this activity are set here.
     */
    @Override
    public void inject(TorrentsListActivity torrentsListActivity) {
    }

    /**
     * Declared by the interface; calling it leaves the activity unchanged.
     */
    @Override
    public void inject(CmdTestActivity cmdTestActivity) {
    }
  }  /**
   * Component bound to one device model and one interface name. Each create call builds a new
   * instance, so its memoized presenter is shared only inside that instance, never across
   * components.
   */
  private static final class AirScanComponentImpl implements AirScanComponent {
    private Provider<AirScanPresenter> airScanPresenterProvider;

    private Provider<DeviceModel> deviceModelProvider;

    private Provider<String> ifaceNameProvider;

    private final AirScanComponentImpl airScanComponentImpl = this;

    private final AppDependencyGraphImpl appDependencyGraphImpl;

    /**
     * The parent graph is passed in so this component can reuse the app-wide managers instead of
     * building its own.
     */
    private AirScanComponentImpl(AppDependencyGraphImpl appDependencyGraphImpl,
        DeviceModel deviceModelParam, String ifaceNameParam) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
      // Must run after appDependencyGraphImpl is assigned, because initialize reads the parent's
      // providers; swapping the two lines would fail with a NullPointerException.
      initialize(deviceModelParam, ifaceNameParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceModel deviceModelParam, final String ifaceNameParam) {
      // The create arguments are wrapped as providers so the presenter factory can take them like
      // any other dependency; every get() returns the same object that was passed in.
      this.deviceModelProvider = InstanceFactory.create(deviceModelParam);
      this.ifaceNameProvider = InstanceFactory.create(ifaceNameParam);
      // DoubleCheck.provider builds the presenter on the first get() and returns that same
      // instance afterwards, with locking, so every fragment injected through this component
      // shares one presenter.
      this.airScanPresenterProvider =
          DoubleCheck.provider(
              AirScanPresenter_Factory.create(
                  deviceModelProvider,
                  ifaceNameProvider,
                  appDependencyGraphImpl.usbModemManagerProvider,
                  appDependencyGraphImpl.deviceSystemControlManagerProvider,
                  appDependencyGraphImpl.provideAndroidStringManagerProvider));
    }

    @Override
    public void inject(AirScanFragment airScanFragment) {
      injectAirScanFragment(airScanFragment);
    }

    private AirScanFragment injectAirScanFragment(AirScanFragment instance) {
      // The presenter is wrapped in a Lazy, so it is not built until the fragment first calls
      // get(). Because the Lazy sits on the memoized provider above, repeated injections still
      // reach the same presenter.
      AirScanFragment_MembersInjector.injectDaggerPresenter(
          instance, DoubleCheck.lazy(airScanPresenterProvider));
      return instance;
    }
  }

  /**
   * Factory for AirScanComponent; it holds the parent graph so every new component shares the
   * app-wide managers.
   */
  private static final class AirScanComponentFactory implements AirScanComponent.Factory {
    private final AppDependencyGraphImpl appDependencyGraphImpl;

    private AirScanComponentFactory(AppDependencyGraphImpl appDependencyGraphImpl) {
      this.appDependencyGraphImpl = appDependencyGraphImpl;
    }

    @Override
    public AirScanComponent create(DeviceModel deviceModel, String ifaceName) {
      // Null arguments fail here with a NullPointerException, before any component exists, so the
      // instance providers never hold null.
      Preconditions.checkNotNull(deviceModel);
      Preconditions.checkNotNull(ifaceName);
      return new AirScanComponentImpl(appDependencyGraphImpl, deviceModel, ifaceName);
    }
  }
}
