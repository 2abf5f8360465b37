/*
 * Builds three static lookup tables once, when the class is first initialized, and answers lookups
 * against them by exact Class key. One table maps presenter classes to provider objects whose
 * getViewState result is handed back to callers. A second maps view classes to lists of binder
 * objects. A third maps strategy classes to a single shared instance of each. The three public
 * getters only read these tables, and no shown code writes to them after the static block
 * finishes. An unregistered class, a subclass of a registered class, or a null argument yields
 * null from every getter.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment;
import com.beldebex.knext.ui.authentication.authmain.AuthMainFragment$$PresentersBinder;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerFragment$$PresentersBinder;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsFragment$$PresentersBinder;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.afp.AfpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp.IpsecL2tpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.OpenConnectPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.pptp.PptpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp.FtpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp.SFtpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav.WebDavPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.smb.CifsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.sstp.SstpPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.ApplicationStatPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy.UdpProxyPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec.IpsecPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Fragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2.IKEv2Presenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchivePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.icons.IconsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter;
import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.UsbDslPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Presenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Presenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwareActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.ContentFilterSelectPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.KeenDnsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.BookKeenDnsNamePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModeFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode.IpEditorAdditionalModePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions.SegmentRestrictionEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDevicePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.events.EventListFragment;
import com.beldebex.knext.ui.refactored.events.EventListFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.events.EventListPresenter;
import com.beldebex.knext.ui.refactored.events.EventListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfilePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter;
import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter;
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity;
import com.beldebex.knext.ui.refactored.stat.StatisticActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity;
import com.beldebex.knext.ui.refactored.test.testPage.TestPageActivity$$PresentersBinder;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment;
import com.beldebex.knext.ui.refactored.usb.UsbListFragment$$PresentersBinder;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter;
import com.beldebex.knext.ui.refactored.usb.UsbListPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter$$ViewStateProvider;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state, so everything goes through the static getters. The first call to any of
 * them triggers class initialization, which runs the static block below to completion before that
 * call continues.
 */
public final class MoxyReflector {
    /**
     * Presenter class to view-state provider. Values are typed Object, and getViewState casts each
     * one it finds to ViewStateProvider. A stored value of any other type would therefore fail
     * with ClassCastException only when it is looked up, not when it is put here.
     */
    private static Map<Class<?>, Object> sViewStateProviders;
    /**
     * View class to its list of binders. Each value is a one-element list from Arrays.asList, so
     * its size is fixed: callers can read or set the element, but add or remove throws
     * UnsupportedOperationException. Keys are view classes only, so a presenter class finds
     * nothing here.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Strategy class to one instance of that strategy. getStrategy hands out the stored object
     * rather than a new one, so every caller asking for the same class receives the identical
     * instance. Any state a strategy keeps is therefore shared among all of those callers.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // All three tables are filled inside this static block. The JVM finishes class
        // initialization before any other thread can use the class, so threads reading later see
        // complete maps even though HashMap is unsynchronized. Every provider, binder and strategy
        // is constructed here eagerly. If any of those constructors throws, initialization fails
        // with ExceptionInInitializerError, and every later use of the class fails with
        // NoClassDefFoundError.
        sViewStateProviders = new HashMap<>();
        // Worked lookup: getViewState(AuthMainPresenter.class) hashes the Class object, finds this
        // entry, casts the provider and returns what its getViewState produces. The view class
        // AuthMainFragment has its own entry in the binder table. Both lookups for this screen
        // succeed only because each table holds its own entry; one does not imply the other.
        sViewStateProviders.put(AuthMainPresenter.class, new AuthMainPresenter$$ViewStateProvider());
        // Class keys compare by identity. A subclass of InternetWithoutLoginCheckerPresenter, or
        // this same class loaded by a different class loader, is a different key. Either one gets
        // null from getViewState even though this entry exists.
        sViewStateProviders.put(InternetWithoutLoginCheckerPresenter.class, new InternetWithoutLoginCheckerPresenter$$ViewStateProvider());
        // The provider object is created once here and kept for the life of the class, so repeated
        // getViewState calls for RegionLegalsPresenter all go through this one instance. Whether
        // each call yields a fresh view state or a shared one is up to the provider, not this
        // table.
        sViewStateProviders.put(RegionLegalsPresenter.class, new RegionLegalsPresenter$$ViewStateProvider());
        // The applications list screen is registered in both tables: this presenter key here, and
        // the ApplicationsActivity view key in the binder table further down.
        // getPresenterBinders(ApplicationsPresenter.class) still returns null, because that table
        // is keyed by view classes.
        sViewStateProviders.put(ApplicationsPresenter.class, new ApplicationsPresenter$$ViewStateProvider());
        // HashMap.put replaces any earlier value for the same key and the replaced value is
        // discarded. Listing a presenter class twice would therefore silently keep only the later
        // provider. Every key in this block is a distinct class, including the same-named
        // presenters below that come from other packages.
        sViewStateProviders.put(AfpPresenter.class, new AfpPresenter$$ViewStateProvider());
        // Insertion order has no effect on lookups, since HashMap neither keeps nor consults it.
        // An entry can sit anywhere between this map's creation and the start of the binder table
        // with the same result.
        sViewStateProviders.put(DlnaPresenter.class, new DlnaPresenter$$ViewStateProvider());
        sViewStateProviders.put(IpsecL2tpPresenter.class, new IpsecL2tpPresenter$$ViewStateProvider());
        sViewStateProviders.put(OpenConnectPresenter.class, new OpenConnectPresenter$$ViewStateProvider());
        // PptpPresenter here and PptpEditorPresenter further down are unrelated keys despite the
        // shared prefix. Each is found only by its own exact class, and each has its own view in
        // the binder table (PptpFragment and PptpEditorActivity).
        sViewStateProviders.put(PptpPresenter.class, new PptpPresenter$$ViewStateProvider());
        // FtpPresenter, SFtpPresenter and WebDavPresenter live under one parent package, but
        // package nesting plays no part in lookup. Each needs its own entry, and registering one
        // says nothing about the others.
        sViewStateProviders.put(FtpPresenter.class, new FtpPresenter$$ViewStateProvider());
        sViewStateProviders.put(SFtpPresenter.class, new SFtpPresenter$$ViewStateProvider());
        sViewStateProviders.put(WebDavPresenter.class, new WebDavPresenter$$ViewStateProvider());
        sViewStateProviders.put(CifsPresenter.class, new CifsPresenter$$ViewStateProvider());
        // SstpPresenter and the SSTPPresenter registered later differ only in letter case. Java
        // names are case-sensitive, so both import cleanly by simple name and form two separate
        // keys with separate providers.
        sViewStateProviders.put(SstpPresenter.class, new SstpPresenter$$ViewStateProvider());
        // ApplicationStatPresenter and the three torrent presenters after it have providers here.
        // However, no view class from their packages is among the binder keys below. Their
        // view-state lookup works, while getPresenterBinders returns null for any view class that
        // is not registered there.
        sViewStateProviders.put(ApplicationStatPresenter.class, new ApplicationStatPresenter$$ViewStateProvider());
        sViewStateProviders.put(TorrentAddPresenter.class, new TorrentAddPresenter$$ViewStateProvider());
        sViewStateProviders.put(TorrentSettingsPresenter.class, new TorrentSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(TorrentsListPresenter.class, new TorrentsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(UdpProxyPresenter.class, new UdpProxyPresenter$$ViewStateProvider());
        // IpsecPresenter, IpsecL2tpPresenter and the later L2TPIPSECPresenter are three distinct
        // classes. Each lookup matches exactly one of them and never falls back to a similarly
        // named entry.
        sViewStateProviders.put(IpsecPresenter.class, new IpsecPresenter$$ViewStateProvider());
        // This unqualified IKEv2Presenter is the one imported from the applications VPN package. A
        // second class with the same simple name, from the device connection package, is
        // registered a few entries below under its fully qualified name.
        sViewStateProviders.put(IKEv2Presenter.class, new IKEv2Presenter$$ViewStateProvider());
        sViewStateProviders.put(ConnectedDevicesArchivePresenter.class, new ConnectedDevicesArchivePresenter$$ViewStateProvider());
        sViewStateProviders.put(ConnectedDeviceCardPresenter.class, new ConnectedDeviceCardPresenter$$ViewStateProvider());
        // IconsPresenter is another key with a provider but no view class from its package in the
        // binder table.
        sViewStateProviders.put(IconsPresenter.class, new IconsPresenter$$ViewStateProvider());
        sViewStateProviders.put(UnregDevicesSettingsPresenter.class, new UnregDevicesSettingsPresenter$$ViewStateProvider());
        // DeviceCardPresenter heads many screens whose packages nest beneath it. Registering it
        // covers only this exact class, not any of the nested presenters, each of which has its
        // own line.
        sViewStateProviders.put(DeviceCardPresenter.class, new DeviceCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(InternetPresenter.class, new InternetPresenter$$ViewStateProvider());
        sViewStateProviders.put(DslDiagnosticsPresenter.class, new DslDiagnosticsPresenter$$ViewStateProvider());
        // DslPresenter and UsbDslPresenter sit in sibling packages and are separate keys, as is
        // DslDiagnosticsPresenter just above them. Removing any one of these lines leaves only
        // that presenter without a provider.
        sViewStateProviders.put(DslPresenter.class, new DslPresenter$$ViewStateProvider());
        sViewStateProviders.put(UsbDslPresenter.class, new UsbDslPresenter$$ViewStateProvider());
        sViewStateProviders.put(Ip6ToIp4TunnelPresenter.class, new Ip6ToIp4TunnelPresenter$$ViewStateProvider());
        sViewStateProviders.put(SmsPresenter.class, new SmsPresenter$$ViewStateProvider());
        sViewStateProviders.put(IKEv1Presenter.class, new IKEv1Presenter$$ViewStateProvider());
        // Written with its fully qualified name because the simple name IKEv2Presenter is already
        // taken by the import from the applications VPN package, and Java allows one single-type
        // import per simple name. The two are different classes and so different keys, and both
        // stay registered; getViewState on either returns its own provider's result.
        sViewStateProviders.put(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Presenter.class, new com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Presenter$$ViewStateProvider());
        sViewStateProviders.put(L2TPPresenter.class, new L2TPPresenter$$ViewStateProvider());
        sViewStateProviders.put(L2TPIPSECPresenter.class, new L2TPIPSECPresenter$$ViewStateProvider());
        // Same situation for OpenConnectPresenter: the imported class belongs to the applications
        // screens, this fully qualified one to the device connection screens. Writing the simple
        // name here would register the imported class a second time, replacing its earlier
        // provider and leaving this class with no entry at all.
        sViewStateProviders.put(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter.class, new com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectPresenter$$ViewStateProvider());
        sViewStateProviders.put(SSTPPresenter.class, new SSTPPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProxyPresenter.class, new ProxyPresenter$$ViewStateProvider());
        sViewStateProviders.put(WireguardPresenter.class, new WireguardPresenter$$ViewStateProvider());
        sViewStateProviders.put(IpoeEditorPresenter.class, new IpoeEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(ModemEditorPresenter.class, new ModemEditorPresenter$$ViewStateProvider());
        // AirScanPresenter, SignalInformationBottomSheetPresenter and NatConnectionsPresenter have
        // providers, but no view from their packages is among the binder keys. Only getViewState
        // resolves anything for them in this class.
        sViewStateProviders.put(AirScanPresenter.class, new AirScanPresenter$$ViewStateProvider());
        sViewStateProviders.put(SignalInformationBottomSheetPresenter.class, new SignalInformationBottomSheetPresenter$$ViewStateProvider());
        sViewStateProviders.put(NatConnectionsPresenter.class, new NatConnectionsPresenter$$ViewStateProvider());
        // OpenVpnPresenter is paired in the binder table with OpenVpnActivity from the same
        // package, so both getters resolve an entry for that screen.
        sViewStateProviders.put(OpenVpnPresenter.class, new OpenVpnPresenter$$ViewStateProvider());
        sViewStateProviders.put(PppoeEditorPresenter.class, new PppoeEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(PptpEditorPresenter.class, new PptpEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(WispEditorPresenter.class, new WispEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(ManagementPresenter.class, new ManagementPresenter$$ViewStateProvider());
        sViewStateProviders.put(DeviceLogsPresenter.class, new DeviceLogsPresenter$$ViewStateProvider());
        sViewStateProviders.put(FirmwarePresenter.class, new FirmwarePresenter$$ViewStateProvider());
        sViewStateProviders.put(ComponentsPresenter.class, new ComponentsPresenter$$ViewStateProvider());
        // FirmwareUpdateAlertPresenter and ChangeUserPasswordPresenter also appear only in this
        // table; their packages contribute no view key to the binder table.
        sViewStateProviders.put(FirmwareUpdateAlertPresenter.class, new FirmwareUpdateAlertPresenter$$ViewStateProvider());
        sViewStateProviders.put(ChangeUserPasswordPresenter.class, new ChangeUserPasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(UserEditorPresenter.class, new UserEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(UsersListPresenter.class, new UsersListPresenter$$ViewStateProvider());
        // NetworkRulesPresenter is matched by NetworkRulesActivity in the binder table. The
        // sub-screen presenters that follow under its package each need, and have, their own
        // entries here.
        sViewStateProviders.put(NetworkRulesPresenter.class, new NetworkRulesPresenter$$ViewStateProvider());
        // FireWallPresenter has a provider, while the binder table holds only
        // FireWallEditorActivity from this area. The list and editor presenters are separate keys,
        // so a lookup for one never returns the other's provider.
        sViewStateProviders.put(FireWallPresenter.class, new FireWallPresenter$$ViewStateProvider());
        sViewStateProviders.put(FireWallEditorPresenter.class, new FireWallEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(IntelliQoSPresenter.class, new IntelliQoSPresenter$$ViewStateProvider());
        // InternetSafetyPresenter and the two content-filter presenters after it come from
        // different packages and are independent keys. InternetSafetyActivity and
        // ContentFilterEditFragment carry the matching view entries, while
        // ContentFilterSelectPresenter has no view key from its package.
        sViewStateProviders.put(InternetSafetyPresenter.class, new InternetSafetyPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContentFilterEditPresenter.class, new ContentFilterEditPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContentFilterSelectPresenter.class, new ContentFilterSelectPresenter$$ViewStateProvider());
        sViewStateProviders.put(KeenDnsPresenter.class, new KeenDnsPresenter$$ViewStateProvider());
        // The name-booking dialog presenter and PortForwardingPresenter have providers but no view
        // from their own packages among the binder keys. PortForwardingEditorPresenter, next, does
        // have its activity registered.
        sViewStateProviders.put(BookKeenDnsNamePresenter.class, new BookKeenDnsNamePresenter$$ViewStateProvider());
        sViewStateProviders.put(PortForwardingPresenter.class, new PortForwardingPresenter$$ViewStateProvider());
        sViewStateProviders.put(PortForwardingEditorPresenter.class, new PortForwardingEditorPresenter$$ViewStateProvider());
        // RoutingPresenter and RoutingEditorPresenter are a list screen and an editor from
        // separate packages. Each has its own activity registered in the binder table, and each
        // resolves only its own provider here.
        sViewStateProviders.put(RoutingPresenter.class, new RoutingPresenter$$ViewStateProvider());
        sViewStateProviders.put(RoutingEditorPresenter.class, new RoutingEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(WirelessAccessControlPresenter.class, new WirelessAccessControlPresenter$$ViewStateProvider());
        // The segment editor presenters from here through WiFiGeneralEditorPresenter each have a
        // fragment from the same package registered in the binder table. Both getters therefore
        // return an entry for every one of these screens.
        sViewStateProviders.put(SegmentIgmpEditorPresenter.class, new SegmentIgmpEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(IpEditorAdditionalModePresenter.class, new IpEditorAdditionalModePresenter$$ViewStateProvider());
        sViewStateProviders.put(IpEditorPresenter.class, new IpEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(SegmentPortsEditorPresenter.class, new SegmentPortsEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(SegmentPPPoEEditorPresenter.class, new SegmentPPPoEEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(SegmentRestrictionEditorPresenter.class, new SegmentRestrictionEditorPresenter$$ViewStateProvider());
        // RoamingEditorPresenter's key is its Class object alone. Reading the provider back
        // requires passing exactly RoamingEditorPresenter.class; an instance's getClass() matches
        // only if the instance is not of a subclass.
        sViewStateProviders.put(RoamingEditorPresenter.class, new RoamingEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(SegmentDetailsPresenter.class, new SegmentDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(UnregisteredDevicePolicyEditorPresenter.class, new UnregisteredDevicePolicyEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(WiFiEditorPresenter.class, new WiFiEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(SegmentsListPresenter.class, new SegmentsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(WiFiGeneralEditorPresenter.class, new WiFiGeneralEditorPresenter$$ViewStateProvider());
        // The presenters from here to SetupMasterWebViewPresenter, apart from
        // FindRemoteDevicePresenter, have providers only. FindRemoteDeviceActivity is the single
        // view from the device-search area in the binder table.
        sViewStateProviders.put(WrongLoginOrPasswordPresenter.class, new WrongLoginOrPasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(WrongPeerKeyPresenter.class, new WrongPeerKeyPresenter$$ViewStateProvider());
        sViewStateProviders.put(FindRemoteDevicePresenter.class, new FindRemoteDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(LoginDevicePresenter.class, new LoginDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(SearchDevicePresenter.class, new SearchDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(EmptyPasswordPresenter.class, new EmptyPasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(SetupMasterWebViewPresenter.class, new SetupMasterWebViewPresenter$$ViewStateProvider());
        // EventListPresenter and NotificationsPresenter are matched by EventListFragment and
        // NotificationsActivity in the binder table. Both getters resolve for those two screens.
        sViewStateProviders.put(EventListPresenter.class, new EventListPresenter$$ViewStateProvider());
        sViewStateProviders.put(NotificationsPresenter.class, new NotificationsPresenter$$ViewStateProvider());
        // Of the family-profile presenters, only FamilyProfilesPresenter has a view
        // (FamilyProfilesActivity) in the binder table. AssignDevicePresenter,
        // FamilyProfilePresenter and FamilyProfileDevicesPresenter resolve through getViewState
        // alone.
        sViewStateProviders.put(AssignDevicePresenter.class, new AssignDevicePresenter$$ViewStateProvider());
        sViewStateProviders.put(FamilyProfilePresenter.class, new FamilyProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(FamilyProfileDevicesPresenter.class, new FamilyProfileDevicesPresenter$$ViewStateProvider());
        sViewStateProviders.put(FamilyProfilesPresenter.class, new FamilyProfilesPresenter$$ViewStateProvider());
        // ScheduleEditPresenter and SchedulesListPresenter also have providers without any view
        // key from their packages.
        sViewStateProviders.put(ScheduleEditPresenter.class, new ScheduleEditPresenter$$ViewStateProvider());
        sViewStateProviders.put(SchedulesListPresenter.class, new SchedulesListPresenter$$ViewStateProvider());
        sViewStateProviders.put(NetworkSettingsPresenter.class, new NetworkSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SelectDeviceForTorrentPresenter.class, new SelectDeviceForTorrentPresenter$$ViewStateProvider());
        // StartScreenPresenter and StatisticPresenter each have an activity registered in the
        // binder table. Their providers, like every other, are built when the class initializes,
        // not when the screen first appears.
        sViewStateProviders.put(StartScreenPresenter.class, new StartScreenPresenter$$ViewStateProvider());
        sViewStateProviders.put(StatisticPresenter.class, new StatisticPresenter$$ViewStateProvider());
        // TestPagePresenter is registered unconditionally like every other entry. Nothing in this
        // block depends on configuration, so its provider exists whenever the class is
        // initialized.
        sViewStateProviders.put(TestPagePresenter.class, new TestPagePresenter$$ViewStateProvider());
        sViewStateProviders.put(UsbListPresenter.class, new UsbListPresenter$$ViewStateProvider());
        // TransitionLogPresenter and WifiSystemPresenter have providers only; no view from their
        // packages appears in the binder table.
        sViewStateProviders.put(TransitionLogPresenter.class, new TransitionLogPresenter$$ViewStateProvider());
        // Last provider entry. No shown code adds to, removes from or clears this map afterwards,
        // so its contents at this point are what getViewState sees for the life of the class.
        sViewStateProviders.put(WifiSystemPresenter.class, new WifiSystemPresenter$$ViewStateProvider());
        // Created only after the provider table is complete. The two tables do not depend on each
        // other; each map only has to exist before its own put calls. Every value below holds a
        // single binder, but the List type would let a view carry several, returned in list order.
        sPresenterBinders = new HashMap<>();
        // Arrays.asList over an explicit Object[] gives a List<Object>, matching the map's value
        // type whatever the binder's own class is. The list is backed by that one-element array.
        // set replaces the binder in place and is seen by every later caller, while add and remove
        // throw UnsupportedOperationException. getPresenterBinders(AuthMainFragment.class) returns
        // this list of size 1.
        sPresenterBinders.put(AuthMainFragment.class, Arrays.asList(new Object[]{new AuthMainFragment$$PresentersBinder()}));
        sPresenterBinders.put(InternetWithoutLoginCheckerFragment.class, Arrays.asList(new Object[]{new InternetWithoutLoginCheckerFragment$$PresentersBinder()}));
        sPresenterBinders.put(RegionLegalsFragment.class, Arrays.asList(new Object[]{new RegionLegalsFragment$$PresentersBinder()}));
        // Each key gets its own array and list, so no two views share a list object. Replacing
        // ApplicationsActivity's binder through set leaves every other view's list untouched.
        sPresenterBinders.put(ApplicationsActivity.class, Arrays.asList(new Object[]{new ApplicationsActivity$$PresentersBinder()}));
        sPresenterBinders.put(AfpFragment.class, Arrays.asList(new Object[]{new AfpFragment$$PresentersBinder()}));
        // Worked lookups: getPresenterBinders(DlnaActivity.class) returns this single-binder list.
        // getPresenterBinders(DlnaPresenter.class) returns null, since that presenter appears only
        // in the provider table.
        sPresenterBinders.put(DlnaActivity.class, Arrays.asList(new Object[]{new DlnaActivity$$PresentersBinder()}));
        sPresenterBinders.put(IpsecL2tpFragment.class, Arrays.asList(new Object[]{new IpsecL2tpFragment$$PresentersBinder()}));
        sPresenterBinders.put(OpenConnectFragment.class, Arrays.asList(new Object[]{new OpenConnectFragment$$PresentersBinder()}));
        sPresenterBinders.put(PptpFragment.class, Arrays.asList(new Object[]{new PptpFragment$$PresentersBinder()}));
        sPresenterBinders.put(FtpFragment.class, Arrays.asList(new Object[]{new FtpFragment$$PresentersBinder()}));
        sPresenterBinders.put(SFtpFragment.class, Arrays.asList(new Object[]{new SFtpFragment$$PresentersBinder()}));
        sPresenterBinders.put(WebDavFragment.class, Arrays.asList(new Object[]{new WebDavFragment$$PresentersBinder()}));
        sPresenterBinders.put(CifsFragment.class, Arrays.asList(new Object[]{new CifsFragment$$PresentersBinder()}));
        // SstpFragment here and SSTPFragment further down differ only in case. They are distinct
        // classes and distinct keys, each with its own binder.
        sPresenterBinders.put(SstpFragment.class, Arrays.asList(new Object[]{new SstpFragment$$PresentersBinder()}));
        sPresenterBinders.put(UdpProxyFragment.class, Arrays.asList(new Object[]{new UdpProxyFragment$$PresentersBinder()}));
        sPresenterBinders.put(IpsecFragment.class, Arrays.asList(new Object[]{new IpsecFragment$$PresentersBinder()}));
        // This unqualified IKEv2Fragment is the imported one from the applications VPN package.
        // The same-named fragment from the device connection package is registered below under its
        // full name.
        sPresenterBinders.put(IKEv2Fragment.class, Arrays.asList(new Object[]{new IKEv2Fragment$$PresentersBinder()}));
        sPresenterBinders.put(ConnectedDevicesArchiveFragment.class, Arrays.asList(new Object[]{new ConnectedDevicesArchiveFragment$$PresentersBinder()}));
        sPresenterBinders.put(ConnectedDeviceCardFragment.class, Arrays.asList(new Object[]{new ConnectedDeviceCardFragment$$PresentersBinder()}));
        sPresenterBinders.put(UnregDevicesSettingsFragment.class, Arrays.asList(new Object[]{new UnregDevicesSettingsFragment$$PresentersBinder()}));
        // DeviceCardActivity's entry covers that exact class only. Activities and fragments nested
        // beneath it in the package tree are listed separately, and a missing line for one of them
        // makes its lookup return null.
        sPresenterBinders.put(DeviceCardActivity.class, Arrays.asList(new Object[]{new DeviceCardActivity$$PresentersBinder()}));
        sPresenterBinders.put(InternetActivity.class, Arrays.asList(new Object[]{new InternetActivity$$PresentersBinder()}));
        sPresenterBinders.put(DslDiagnosticsFragment.class, Arrays.asList(new Object[]{new DslDiagnosticsFragment$$PresentersBinder()}));
        sPresenterBinders.put(DslFragment.class, Arrays.asList(new Object[]{new DslFragment$$PresentersBinder()}));
        sPresenterBinders.put(UsbDslFragment.class, Arrays.asList(new Object[]{new UsbDslFragment$$PresentersBinder()}));
        sPresenterBinders.put(Ip6ToIp4TunnelFragment.class, Arrays.asList(new Object[]{new Ip6ToIp4TunnelFragment$$PresentersBinder()}));
        sPresenterBinders.put(SmsFragment.class, Arrays.asList(new Object[]{new SmsFragment$$PresentersBinder()}));
        sPresenterBinders.put(IKEv1Fragment.class, Arrays.asList(new Object[]{new IKEv1Fragment$$PresentersBinder()}));
        // Fully qualified for the same reason as the matching presenter entry: the simple name
        // IKEv2Fragment already refers to the applications fragment. Using the simple name here
        // would overwrite that fragment's list and leave this class unregistered.
        sPresenterBinders.put(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment.class, Arrays.asList(new Object[]{new com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment$$PresentersBinder()}));
        sPresenterBinders.put(L2TPFragment.class, Arrays.asList(new Object[]{new L2TPFragment$$PresentersBinder()}));
        sPresenterBinders.put(L2TPIPSECFragment.class, Arrays.asList(new Object[]{new L2TPIPSECFragment$$PresentersBinder()}));
        // Fully qualified because OpenConnectFragment already names the imported applications
        // fragment. This device-connection fragment is a separate key with its own one-element
        // list.
        sPresenterBinders.put(com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment.class, Arrays.asList(new Object[]{new com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment$$PresentersBinder()}));
        sPresenterBinders.put(SSTPFragment.class, Arrays.asList(new Object[]{new SSTPFragment$$PresentersBinder()}));
        sPresenterBinders.put(ProxyFragment.class, Arrays.asList(new Object[]{new ProxyFragment$$PresentersBinder()}));
        sPresenterBinders.put(WireguardFragment.class, Arrays.asList(new Object[]{new WireguardFragment$$PresentersBinder()}));
        // The connection editor activities from here through WispEditorActivity each sit in the
        // same package as a presenter registered in the provider table, so both getters resolve
        // for those screens.
        sPresenterBinders.put(IpoeEditorActivity.class, Arrays.asList(new Object[]{new IpoeEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(ModemEditorActivity.class, Arrays.asList(new Object[]{new ModemEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(OpenVpnActivity.class, Arrays.asList(new Object[]{new OpenVpnActivity$$PresentersBinder()}));
        sPresenterBinders.put(PppoeEditorActivity.class, Arrays.asList(new Object[]{new PppoeEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(PptpEditorActivity.class, Arrays.asList(new Object[]{new PptpEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(WispEditorActivity.class, Arrays.asList(new Object[]{new WispEditorActivity$$PresentersBinder()}));
        // ManagementActivity and the management sub-screen activities after it are keyed
        // separately. The users dialog presenter has a provider but contributes no view key here.
        sPresenterBinders.put(ManagementActivity.class, Arrays.asList(new Object[]{new ManagementActivity$$PresentersBinder()}));
        sPresenterBinders.put(DeviceLogsActivity.class, Arrays.asList(new Object[]{new DeviceLogsActivity$$PresentersBinder()}));
        sPresenterBinders.put(FirmwareActivity.class, Arrays.asList(new Object[]{new FirmwareActivity$$PresentersBinder()}));
        sPresenterBinders.put(ComponentsFragment.class, Arrays.asList(new Object[]{new ComponentsFragment$$PresentersBinder()}));
        sPresenterBinders.put(UserEditorActivity.class, Arrays.asList(new Object[]{new UserEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(UsersListActivity.class, Arrays.asList(new Object[]{new UsersListActivity$$PresentersBinder()}));
        sPresenterBinders.put(NetworkRulesActivity.class, Arrays.asList(new Object[]{new NetworkRulesActivity$$PresentersBinder()}));
        // FireWallEditorActivity is the only firewall view in this table. Asking for binders of
        // any other firewall class returns null.
        sPresenterBinders.put(FireWallEditorActivity.class, Arrays.asList(new Object[]{new FireWallEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(IntelliQoSFragment.class, Arrays.asList(new Object[]{new IntelliQoSFragment$$PresentersBinder()}));
        // InternetSafetyActivity and ContentFilterEditFragment are independent keys, each with its
        // own single-binder list.
        sPresenterBinders.put(InternetSafetyActivity.class, Arrays.asList(new Object[]{new InternetSafetyActivity$$PresentersBinder()}));
        sPresenterBinders.put(ContentFilterEditFragment.class, Arrays.asList(new Object[]{new ContentFilterEditFragment$$PresentersBinder()}));
        sPresenterBinders.put(KeenDnsFragment.class, Arrays.asList(new Object[]{new KeenDnsFragment$$PresentersBinder()}));
        sPresenterBinders.put(PortForwardingEditorActivity.class, Arrays.asList(new Object[]{new PortForwardingEditorActivity$$PresentersBinder()}));
        // RoutingActivity and RoutingEditorActivity both appear, so the routing list and editor
        // each resolve their own binder list.
        sPresenterBinders.put(RoutingActivity.class, Arrays.asList(new Object[]{new RoutingActivity$$PresentersBinder()}));
        sPresenterBinders.put(RoutingEditorActivity.class, Arrays.asList(new Object[]{new RoutingEditorActivity$$PresentersBinder()}));
        sPresenterBinders.put(WirelessAccessControlActivity.class, Arrays.asList(new Object[]{new WirelessAccessControlActivity$$PresentersBinder()}));
        // The segment editor fragments from here through WiFiGeneralEditorFragment mirror the
        // segment presenters in the provider table, one view key for each presenter package.
        sPresenterBinders.put(SegmentIgmpEditorFragment.class, Arrays.asList(new Object[]{new SegmentIgmpEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(IpEditorAdditionalModeFragment.class, Arrays.asList(new Object[]{new IpEditorAdditionalModeFragment$$PresentersBinder()}));
        sPresenterBinders.put(IpEditorFragment.class, Arrays.asList(new Object[]{new IpEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(SegmentPortsEditorFragment.class, Arrays.asList(new Object[]{new SegmentPortsEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(SegmentPPPoEEditorFragment.class, Arrays.asList(new Object[]{new SegmentPPPoEEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(SegmentRestrictionEditorFragment.class, Arrays.asList(new Object[]{new SegmentRestrictionEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(RoamingEditorFragment.class, Arrays.asList(new Object[]{new RoamingEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(SegmentDetailsFragment.class, Arrays.asList(new Object[]{new SegmentDetailsFragment$$PresentersBinder()}));
        sPresenterBinders.put(UnregisteredDevicePolicyEditorFragment.class, Arrays.asList(new Object[]{new UnregisteredDevicePolicyEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(WiFiEditorFragment.class, Arrays.asList(new Object[]{new WiFiEditorFragment$$PresentersBinder()}));
        sPresenterBinders.put(SegmentsListFragment.class, Arrays.asList(new Object[]{new SegmentsListFragment$$PresentersBinder()}));
        sPresenterBinders.put(WiFiGeneralEditorFragment.class, Arrays.asList(new Object[]{new WiFiGeneralEditorFragment$$PresentersBinder()}));
        // FindRemoteDeviceActivity is the only view from the device-search area. The other search
        // screens' views, whatever they are, find no entry here.
        sPresenterBinders.put(FindRemoteDeviceActivity.class, Arrays.asList(new Object[]{new FindRemoteDeviceActivity$$PresentersBinder()}));
        sPresenterBinders.put(EventListFragment.class, Arrays.asList(new Object[]{new EventListFragment$$PresentersBinder()}));
        sPresenterBinders.put(NotificationsActivity.class, Arrays.asList(new Object[]{new NotificationsActivity$$PresentersBinder()}));
        // FamilyProfilesActivity is the only family-profile view key. Other family-profile screens
        // have presenters in the provider table but no binder list.
        sPresenterBinders.put(FamilyProfilesActivity.class, Arrays.asList(new Object[]{new FamilyProfilesActivity$$PresentersBinder()}));
        sPresenterBinders.put(NetworkSettingsFragment.class, Arrays.asList(new Object[]{new NetworkSettingsFragment$$PresentersBinder()}));
        sPresenterBinders.put(SelectDeviceForTorrentFragment.class, Arrays.asList(new Object[]{new SelectDeviceForTorrentFragment$$PresentersBinder()}));
        sPresenterBinders.put(StartScreenActivity.class, Arrays.asList(new Object[]{new StartScreenActivity$$PresentersBinder()}));
        sPresenterBinders.put(StatisticActivity.class, Arrays.asList(new Object[]{new StatisticActivity$$PresentersBinder()}));
        // TestPageActivity is built and registered like every other view, with no condition around
        // it.
        sPresenterBinders.put(TestPageActivity.class, Arrays.asList(new Object[]{new TestPageActivity$$PresentersBinder()}));
        // Last binder entry. From here on the binder table is complete and only read, through
        // getPresenterBinders.
        sPresenterBinders.put(UsbListFragment.class, Arrays.asList(new Object[]{new UsbListFragment$$PresentersBinder()}));
        // Built last, independently of the other two tables. It holds one entry per strategy
        // class, each constructed once.
        sStrategies = new HashMap<>();
        // getStrategy(AddToEndSingleStrategy.class) returns this object on every call; no second
        // instance is ever made here.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        // OneExecutionStateStrategy is likewise a single stored instance. Every caller that asks
        // for it receives this same object.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
        // AddToEndSingleTagStrategy comes from the application's own package rather than the
        // library's strategy package, yet it is registered the same way. A strategy class left out
        // of this table makes getStrategy return null for it.
        sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
    }

    /**
     * Looks up the provider for the exact class passed and delegates to it.
     * getViewState(SmsPresenter.class) finds the SmsPresenter provider, casts it and returns its
     * getViewState result. getViewState(String.class) finds nothing and returns null without
     * touching any provider. ViewStateProvider needs no import because it is in this same package.
     */
    public static Object getViewState(Class<?> cls) {
        // The cast runs before the null check. Casting null always succeeds in Java, so a missing
        // entry reaches the next line as null instead of throwing.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(cls);
        // A null argument also ends here. HashMap.get(null) looks up the null key, which this
        // table never holds, so the result is null rather than a NullPointerException.
        if (viewStateProvider == null) return null;
        // The provider's result is passed through untouched and typed Object, so the caller has to
        // cast it to the view-state type it expects for that presenter.
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the stored list itself, not a copy, so the caller gets the shared fixed-size list
     * built in the static block. Null means no binders are registered for that exact class, which
     * covers presenter classes, subclasses of registered views, and null.
     */
    public static List<Object> getPresenterBinders(Class<?> cls) {
        return sPresenterBinders.get(cls);
    }

    /**
     * Returns the one shared instance stored for that strategy class, typed Object. The result is
     * null for any class other than the five listed in the static block.
     * getStrategy(SkipStrategy.class) returns the same SkipStrategy object on every call.
     */
    public static Object getStrategy(Class<?> cls) {
        return sStrategies.get(cls);
    }
}
