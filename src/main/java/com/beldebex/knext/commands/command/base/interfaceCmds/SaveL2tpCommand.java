/*
 * Builds one POST request to /rci/interface that saves an L2TP profile: the interface name goes in
 * the query string, and the body is filled from the profile's fields. The constructor sets the
 * route and method, then calls setL2tpParams. That method adds flat parameters and a tree of
 * nested CommandBuilder sub-commands (connect, peer, ip, ipv6cp, authentication, schedule). Each
 * optional setting either carries values or is sent as a "no" switch, so the saved interface is
 * fully specified whichever fields the profile leaves empty.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds;

import com.beldebex.knext.commands.command.CommandType;
import com.beldebex.knext.commands.command.base.builder.CommandBuilder;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;

import java.util.ArrayList;
import java.util.Arrays;

public class SaveL2tpCommand extends CommandBuilder {
    public SaveL2tpCommand(L2TPManagerProfile profile) {
        // The name is joined into the query string exactly as the profile returns it.
        super("", "/rci/interface" + "?name=" + profile.getName(), CommandType.POST);
        setL2tpParams(profile);
    }

    /**
     * The caller's profile can be changed here: a missing current mask is written back into it
     * below.
     */
    private void setL2tpParams(L2TPManagerProfile profile) {

        addParam("up", profile.isActive());
        addParam("ccp", false);
        addParam("description", profile.getDescription());

        // With an underlying interface, "no" is the inverse of isActive, so an inactive profile
        // sends connect via X with no=true. Without one, via is empty, no is false and the
        // interface gets the single role "misc".
        if (profile.getVia() != null) {
            addCommand(new CommandBuilder("connect").addParam("via", profile.getVia().getInnerInterfaceName()).addParam("no", !profile.isActive()));
        } else {
            addCommand(new CommandBuilder("connect").addParam("via", "").addParam("no", false));
            addParams("role", new ArrayList<>(Arrays.asList("misc")));
        }

        // A null or empty address turns into a "peer" sub-command that clears the peer; otherwise
        // peer is a plain top-level parameter.
        if (profile.serviceAddress == null || profile.serviceAddress.isEmpty()) {
            addCommand(new CommandBuilder("peer").addParam("no", true));
        } else {
            addParam("peer", profile.serviceAddress);
        }

        CommandBuilder ipCommand = new CommandBuilder("ip");

        CommandBuilder globalCommand = new CommandBuilder("global");
        // This choice decides whether the interface can take the global default route, with enable
        // and auto, or is kept out of it with no=true.
        if (profile.isUsedForInternet()) {
            globalCommand.addParam("enable", true);
            globalCommand.addParam("auto", true);
        } else {
            globalCommand.addParam("no", true);
        }
        ipCommand.addCommand(globalCommand);

        CommandBuilder addressCommand = new CommandBuilder("address");
        CommandBuilder remoteCommand = new CommandBuilder("remote");
        // Addresses are sent only when both ends are known. The single mask is used for both, so
        // with only the two IPs set, local and remote each go out with 255.255.255.255.
        if (profile.getCurrentIp() != null && profile.getRemoteIp() != null) {
            if (profile.getCurrentMask() == null) profile.setCurrentMask("255.255.255.255");
            addressCommand.addParam("address", profile.getCurrentIp());
            addressCommand.addParam("mask", profile.getCurrentMask());
            remoteCommand.addParam("address", profile.getRemoteIp());
            remoteCommand.addParam("mask", profile.getCurrentMask());
        } else {
            addressCommand.addParam("no", true);
            remoteCommand.addParam("no", true);
        }
        ipCommand.addCommand(addressCommand);
        ipCommand.addCommand(remoteCommand);

        CommandBuilder adjustMssCommand = new CommandBuilder("adjust-mss");
        // Nesting gives ip, then tcp, then adjust-mss: pmtu when auto MSS is on, otherwise
        // no=true.
        if (profile.getAutoTcpmss()) {
            adjustMssCommand.addParam("pmtu", true);
        } else {
            adjustMssCommand.addParam("no", true);
        }
        CommandBuilder tcpCommand = new CommandBuilder("tcp");
        tcpCommand.addCommand(adjustMssCommand);

        ipCommand.addCommand(tcpCommand);
        addCommand(ipCommand);

        // IPv6 negotiation is always turned off, whatever the profile holds.
        CommandBuilder ipv6cp = new CommandBuilder("ipv6cp");
        ipv6cp.addParam("no", true);
        addCommand(ipv6cp);

        CommandBuilder auth = new CommandBuilder("authentication");
        auth.addParam("identity", profile.getUsername());
        auth.addParam("password", profile.getPassword());
        // The method name itself becomes the parameter key set to true; with no method, only
        // identity and password are sent.
        if(profile.getAuthenticationMethod() != null) {
            auth.addParam(profile.getAuthenticationMethod(), true);
        }
        addCommand(auth);

        CommandBuilder scheduleDefault = new CommandBuilder("schedule");
        scheduleDefault.addParam("no", true);
        addCommand(scheduleDefault);

        // A set schedule is sent by its id as a top-level parameter.
        if(profile.getSchedule() == null) {
            addCommand(new CommandBuilder("schedule").addParam("no", true));
        } else {
            addParam("schedule", profile.getSchedule().getId());
        }
    }
}
